/*
 * Base activity whose subclasses make JSON POST requests in the background and receive the results
 * through apiCallResponse. It also handles logout, hides a view while the soft keyboard is open,
 * and shows a logout confirmation. APICall runs as an AsyncTask with three steps. onPreExecute may
 * show a transparent loader, doInBackground checks connectivity and posts params[1] to the URL in
 * params[0], and onPostExecute dismisses the loader. It then either hands the body to
 * apiCallResponse or shows an error alert 100 ms later. Login state lives in the AppSP preferences
 * "IsLoggedIn" and "AccessToken": postJson reads them to add a bearer token, and logout clears
 * them.
 */
package com.valletia.subsidymonitoring;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.Constant;

import com.valletia.subsidymonitoring.ui.login.LoginActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.Scanner;


import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParentActivity3 extends AppCompatActivity {

    /**
     * Clears the logged-in flag and the token before calling LoginActivity.getInstance, so later
     * postJson calls send no Authorization header.
     */
    void logout(){
        AppSP.getInstance(this).savePreferences("IsLoggedIn", false);
        AppSP.getInstance(this).savePreferences("AccessToken", "");
        LoginActivity.getInstance(this);
    }

    /**
     * Runs on the UI thread from onPostExecute only when no error message was set; apiMethod is
     * the request URL (params[0]), and results is the raw body, or a built JSON object for an HTTP
     * 401.
     */
    public abstract void apiCallResponse(String results, String apiMethod);

    /**
     * Adds a global-layout listener on view that is never removed; each layout pass recomputes the
     * keyboard height and toggles view1.
     */
    public void myKeyboardObserver(final View view, final View view1){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d("", "keypadHeight = " + keypadHeight);

                // Treats more than 15% of the root height as a keyboard: root 2000 px with
                // r.bottom 1300 gives 700 > 300, so view1 is GONE; r.bottom 1900 gives 100, so it
                // is VISIBLE.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    view1.setVisibility(View.GONE);
                }
                else {
                    // keyboard is closed
                    view1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Run with execute(url, jsonBody). It is an inner class so that it can reach the activity's
     * getString and apiCallResponse. errorMsgAPI is set in the background and read in
     * onPostExecute, where an empty string means success.
     */
    public class APICall extends AsyncTask<String, Void, String> {

        private TransparentProgressDialog mProgress;
        private boolean showAlert=true;
        private Context ctx;
        private boolean showLoader=true;
        private String errorMsgAPI="";
        private String status="";
        private String apiMethodName="";

        /**
         * ctx is used for the loader, the connectivity check, the preferences behind the headers,
         * and the error dialog.
         */
        public APICall(boolean showLoader, Context ctx, boolean showAlert) {
            this.showLoader = showLoader;
            this.showAlert = showAlert;
            this.ctx = ctx;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // With a null ctx no loader is created; isNetworkAvailable then catches the failure
            // and reports no network.
            if (showLoader && ctx!=null) {
                mProgress = new TransparentProgressDialog(ctx);
                mProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                mProgress.setCancelable(false);
                mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        APICall.this.cancel(false);
                    }
                });
                mProgress.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // When offline, the task returns "" with the offline message. If getString itself
            // failed, the message stays empty, so onPostExecute treats the call as a success and
            // passes "" on.
            if (!isNetworkAvailable(ctx)) {

                String message = "";
                try {
                    message = ParentActivity3.this.getString(R.string.please_check_internet);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                errorMsgAPI = message;

                return "";

            } else {
                errorMsgAPI = "";
                // Only the online path records the method name; after the offline branch it stays
                // "".
                apiMethodName=params[0];
                Log.i("", "Request:   "+params[1]);
                String result = "";

                // postJson turns the failures it catches itself into a null return; anything else
                // it throws ends here with the generic error and an empty result.
                try {
                    result = postJson(params[0], params[1]);
                }catch (Exception e){
                    errorMsgAPI = ParentActivity3.this.getString(R.string.error);
                    return "";
                }

                Log.i("", "Response:   "+params[0]);

                try {
                    // A body that is not a JSON object makes this throw. The catch below sets the
                    // generic error, so the subclass never receives such a body, although it is
                    // still returned.
                    JSONObject jsonRootObject = new JSONObject(result);

                    if (result == null || result.equalsIgnoreCase("")) {
                        errorMsgAPI = ParentActivity3.this.getString(R.string.error);

                        return errorMsgAPI;
                    }

                    // This checks a status_code field inside the body, not the HTTP status. A
                    // value of 409 produces the session-expired text, which onPostExecute matches
                    // word for word to offer a Login button.
                    if (jsonRootObject.has("status_code")) {

                        if (jsonRootObject.getInt("status_code") == 409) {
                            String message = "Session expired, Please login user";
                            errorMsgAPI = message;
                            return errorMsgAPI;
                        }

                    }


                } catch (Exception e) {
                    errorMsgAPI = ParentActivity3.this.getString(R.string.error);
                    e.printStackTrace();
                    e.getMessage();
                }

                return result;
            }
        }

        /**
         * A connecting network counts as available; any exception, such as a null context, yields
         * false.
         */
        boolean isNetworkAvailable(Context context) {

            boolean connected = false;

            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                if ( activeNetwork != null &&
                        (activeNetwork.isConnectedOrConnecting() )) {
                    connected = true;
                    Log.i("Value", "Yes");
                } else
                    Log.i("Value", "No");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return connected;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                // The loader exists only when showLoader was set and ctx was non-null, so the null
                // check covers calls without a loader.
                if (showLoader && mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (errorMsgAPI.equalsIgnoreCase("")) {
                    apiCallResponse(result, apiMethodName);
                }else {
                    // With showAlert false, an error is dropped silently and the subclass gets no
                    // callback at all.
                    if(!showAlert){
                        return;
                    }
                    // onPostExecute runs on the main thread, so this Handler posts the dialog back
                    // to it 100 ms later. Failures while building or showing the dialog are caught
                    // and printed.
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run(){

                            try {
                                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);
                                dialogBuilder.setTitle("Error");
                                dialogBuilder.setMessage(errorMsgAPI);
                                String button="ok";
                                // This string must match the one set in doInBackground exactly
                                // (ignoring case), or the Login button never appears.
                                if("Session expired, Please login user".equalsIgnoreCase(errorMsgAPI)){
                                    button="Login";
                                    dialogBuilder.setPositiveButton(button, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            LoginActivity.getInstance(ctx);
                                        }
                                    });
                                }
                                else {
                                    dialogBuilder.setPositiveButton(button, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    });
                                }

                                dialogBuilder.show();


                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, 100);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends params as the JSON body. The headers carry the API key, a fixed version_code of
         * "7", and a hash key, plus a bearer token only while IsLoggedIn is true. Returns the body
         * text, or null after a caught failure.
         */
        String postJson(String url, String params) {
            disableConnectionReuseIfNecessary();


            HttpURLConnection urlConnection = null;
            try {
                /* forming th java.net.URL object */
                URL u = new URL(url);
                urlConnection = (HttpURLConnection) u.openConnection();

                // Allows 40 s to connect and 41 s to read, so a stalled call can keep the loader
                // up for over a minute.
                urlConnection.setConnectTimeout(40000);
                urlConnection.setReadTimeout(41000);

                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("X-API-KEY", KeysHidden.readApiKey());
                urlConnection.setRequestProperty("version_code", "7");
                urlConnection.setRequestProperty("hash_key", Constant.generateHashkey(ctx));


                if(AppSP.getInstance(ctx).readBool("IsLoggedIn", false))
                    urlConnection.setRequestProperty("Authorization", "Bearer "+ AppSP.getInstance(ctx).readString("AccessToken",""));

                OutputStream out = urlConnection.getOutputStream();

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                // The body bytes go straight to the connection stream. The writer holds no data,
                // and closing it and out completes the request before the response code is read.
                urlConnection.getOutputStream().write(params.getBytes("UTF-8"));

                writer.flush();
                writer.close();
                out.close();

                urlConnection.connect();
                int code = urlConnection.getResponseCode();
                // A 200 response returns the body, and a 401 returns a built object with status
                // false, statusCode 401 and a message. Any other code is logged and then read
                // below.
                if (code == HttpURLConnection.HTTP_OK){
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    return getResponseText(in);

                } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {

                    Log.d("", "request code: " + code);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("status", false);
                        jsonObject.put("statusCode", HttpURLConnection.HTTP_UNAUTHORIZED);
                        jsonObject.put("message", "Unathoried user");

                        return jsonObject.toString();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        // Returns null only if building the 401 object fails.
                        return null;
                    }


                } else {
                    Log.d("", "request code: " + code);
                }
                // Codes of 400 and above read the error stream and lower ones the normal stream;
                // for example, 500 reads getErrorStream and 204 reads getInputStream.
                InputStream in = new BufferedInputStream(code >= HttpURLConnection.HTTP_BAD_REQUEST ? urlConnection.getErrorStream() : urlConnection.getInputStream());
                return getResponseText(in);


            } catch (MalformedURLException e) {
                Log.d("", "MalformedURLException");

            } catch (SocketTimeoutException e) {
                Log.d("", "SocketTimeoutException");


            } catch (IOException e) {
                Log.d("", "IOException");


            } catch (NullPointerException e) {
                Log.d("", "NullPointerException");

            } catch (NoSuchElementException e) {
                Log.d("", "NoSuchElementException");
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

            }
            // Each caught exception is only logged and ends in null, after finally has
            // disconnected.
            return null;
        }

        private void disableConnectionReuseIfNecessary() {
        }

        /**
         * The \A delimiter matches only the start of input, so next() returns the whole remaining
         * text. An empty stream throws NoSuchElementException, which postJson catches and turns
         * into null.
         */
        private String getResponseText(InputStream inStream) {
            // reads the whole stream as one token
            return new Scanner(inStream).useDelimiter("\\A").next();
        }

    }

    /**
     * Loader dialog built only through APICall: it shows the progress_dialog layout with the
     * indicator tinted white, and it cannot be cancelled by the user.
     */
    public class TransparentProgressDialog extends Dialog {

        private TransparentProgressDialog(Context context) {
            super(context);
            new Handler();
            setTitle(null);
            setCancelable(false);
            setOnCancelListener(null);
            setContentView(R.layout.progress_dialog);
            AVLoadingIndicatorView avi = findViewById(R.id.avi_loader);
            avi.setIndicatorColor(ContextCompat.getColor(context, R.color.white));

        }
        @Override
        public void show() {
            super.show();

        }

    }

    /**
     * Asks before logging out. "yes" dismisses the dialog and then calls logout, while "No" only
     * dismisses it; this uses the framework AlertDialog rather than the androidx one used for API
     * errors.
     */
    public void showAlertDialogForLogout() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
// set title
        alertDialogBuilder.setTitle("Log out");
// set dialog message
        alertDialogBuilder
                .setMessage("Are you sure, you want to log out?")
                .setPositiveButton("yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                        logout();
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
// create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
// show it
        alertDialog.show();
    }
}
