/*
 * Base activity that runs HTTP POST calls off the main thread and hands successful JSON replies to
 * the subclass, with helpers for stored user data and the soft keyboard. A subclass creates an
 * APICall and executes it with a URL and a request body. onPreExecute shows a
 * TransparentProgressDialog; doInBackground checks connectivity, posts the body and reads the
 * reply's "status"; onPostExecute dismisses the dialog and then either calls apiCallResponse or
 * shows an alert. The status and errorMsgAPI fields are written on the worker thread and read
 * later in onPostExecute, so each APICall instance carries the outcome of exactly one request.
 */
package com.valletia.subsidymonitoring;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valletia.subsidymonitoring.Model.UserInfo;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Subclasses must implement apiCallResponse, which receives every reply whose "status" is
 * "success". APICall and TransparentProgressDialog are inner classes, so they use this activity
 * for string resources and as the owner of the alert dialogs.
 */
public abstract class ParentActivity2 extends AppCompatActivity {
    //check if an imei is stored
    public boolean checkIMEI(Context context){
        // Returns true only when the value stored under "userimei" is not the empty string.
        if (!Constant.getSharedPrefData("userimei",context).equals(""))
            return true;

        return false;
    }
    public UserInfo getUserInfo(){
        // The anonymous TypeToken subclass captures the UserInfo type so that Gson can rebuild the
        // object from the JSON text saved under "userInfo".
        Type myType  = new TypeToken<UserInfo>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(Constant.getSharedPrefData("userInfo",ParentActivity2.this),myType);
    }
    /**
     * Called on the main thread from onPostExecute with the parsed reply and the request URL,
     * which is stored as apiMethodName. This lets one activity tell apart the replies to different
     * endpoints.
     */
    public abstract void apiCallResponse(JSONObject jsonObject, String methodName);
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        View focusedView = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
    /**
     * Runs as a one-shot task through execute(url, body). strings[0] is the URL; strings[1] is a
     * JSON document for normal calls, or else the IMEI value sent as a form field. onPostExecute
     * decides success from the status field, not from the returned string, which may be the raw
     * reply, an error message, an empty string or null.
     */
    public class APICall extends AsyncTask<String, Void, String> {

        private TransparentProgressDialog mProgress;
        private boolean showLoader = true;
        /**
         * status holds the reply's "status" value once the reply parses. It stays "" when parsing
         * never succeeds, and that sends onPostExecute to the alert branch.
         */
        private String errorMsgAPI = "", apiMethodName = "", apiType = "normal",status="";
        private String lang;
        private Context ctx;
        /**
         * color is a color resource ID that TransparentProgressDialog resolves.
         */
        private int color;

        public APICall(boolean showLoader, Context ctx, String lang, int color, String apiType) {
            this.showLoader = showLoader;
            this.ctx = ctx;
            this.lang = lang;
            this.color = color;
            this.apiType = apiType;

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (showLoader) {
                mProgress = new TransparentProgressDialog(ctx, color);
                mProgress.setCancelable(showLoader);

                // The transparent window background leaves only the layout's loading indicator
                // visible over the screen.
                mProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                // If the dialog is ever cancelled, the task is cancelled without interrupting the
                // worker thread. onPostExecute, and with it apiCallResponse, is then skipped.
                mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        APICall.this.cancel(false);
                    }
                });
                // This overrides the setCancelable(showLoader) call above, so back presses and
                // outside touches never dismiss the loader while the request runs.
                mProgress.setCancelable(false);
                mProgress.show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            String status = "";
            // Without a network, errorMsgAPI gets the connectivity message and the empty status is
            // returned, so the alert shows that message.
            if (haveNetworkConnection(ctx)) {
                errorMsgAPI = "";
                apiMethodName = strings[0];
                Log.d("", "request response " + strings[0] + "  " + strings[1]);
                try {
                    // requestWebService returns null when it catches a network error. new
                    // JSONObject(null) then throws in the next block, which swaps in the generic
                    // error text.
                    status = requestWebService(strings[0], strings[1]);
                    Log.d("", "response " + strings[0] + "  " + status);
                } catch (Exception ex) {
                    // Catches runtime failures that requestWebService does not handle itself.
                    errorMsgAPI = getString(R.string.error);
                    return status;
                }
                try {
                    JSONObject rootObject = new JSONObject(status);
                    this.status = rootObject.getString("status");
                    // An "error" reply returns its message instead of the JSON. The field stays
                    // "error", so onPostExecute shows errorMsgAPI in an alert.
                    if (this.status.equalsIgnoreCase("error")) {
                        String message = rootObject.getString("message");
                        errorMsgAPI = message;

                        // The blank substitute changes only the returned string; errorMsgAPI keeps
                        // the empty message.
                        if (message.equals(""))
                            message = " ";
                        // For "User not activated" the field becomes "true" and the raw reply is
                        // returned. Because "true" is not "success", onPostExecute still takes the
                        // alert path and shows this message.
                        if(errorMsgAPI.equals("User not activated")){
                            this.status = "true";
                            return status;
                        }
                        return message;
                    }
                } catch (Exception ex) {
                    // Also reached when the reply has no "status" key. The field then stays "" and
                    // the generic error is shown.
                    errorMsgAPI = getString(R.string.error);
                    ex.printStackTrace();
                    ex.getMessage();
                }
                return status;
            } else {
                errorMsgAPI = getString(R.string.please_check_internet);
            }

            return status;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                if (showLoader) {
                    // dismiss() can throw if the activity's window has already gone away. The
                    // catch keeps that from stopping the result handling below.
                    if (mProgress != null && mProgress.isShowing()) {

                        mProgress.dismiss();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }
            try {
                // Only a "success" status reaches the subclass. Here s is the full reply text, so
                // parsing it again gives apiCallResponse the root object.
                if (status.equalsIgnoreCase("success")) {
                    JSONObject jsonObject = new JSONObject(s);
                    apiCallResponse(jsonObject, apiMethodName);
                } else {
                    Log.i("Error", errorMsgAPI);
                    // A reply saying that no record exists for the IMEI is dropped silently, with
                    // no alert. The text must match exactly, apart from letter case.
                    if(!errorMsgAPI.equalsIgnoreCase("No Record Found against IMEI.")) {
                        // onPostExecute runs on the main thread, so this Handler posts to the main
                        // looper, and the alert appears 100 ms later.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // The builder uses the enclosing activity rather than ctx, so
                                    // the alert attaches to this activity's window. The
                                    // surrounding catch covers a show() on an activity that is
                                    // finishing, which can throw.
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ParentActivity2.this, R.style.AppCompatAlertDialogStyle);
                                    alertDialogBuilder.setTitle(getString(R.string.alert_title));
                                    String strMsg = errorMsgAPI;
                                    // Only this one server message is replaced by a translated
                                    // string, and only when lang is Urdu; every other message is
                                    // shown exactly as the server sent it.
                                    if (errorMsgAPI.equalsIgnoreCase("No record found.") && lang.equalsIgnoreCase("Urdu"))
                                        strMsg = getString(R.string.no_record);
                                    alertDialogBuilder
                                            .setMessage(strMsg)
                                            .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }).show();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }, 100);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }


        /////////////////////////////////////////////
        private boolean haveNetworkConnection(Context context) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // isConnectedOrConnecting also counts a network that is still coming up as
                // available. Any exception while reading connectivity is treated as offline.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                    Log.i("Value", "Yes");
                    return true;
                } else {
                    Log.i("Value", "No");
                    return false;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;

        }

        /**
         * Posts jsonData to serviceUrl and returns the whole response body as text. It returns
         * null when one of the listed exceptions is caught. The connection is disconnected in
         * finally in every case.
         */
        private String requestWebService(String serviceUrl, String jsonData) {
            disableConnectionReuseIfNecessary();

            HttpURLConnection urlConnection = null;
            try {
                // create connection
                URL urlToRequest = new URL(serviceUrl);
                urlConnection = (HttpURLConnection) urlToRequest.openConnection();
                // The connect timeout is 120000 ms (2 minutes) and the read timeout is 180000 ms
                // (3 minutes per read).
                urlConnection.setConnectTimeout(120000);
                urlConnection.setReadTimeout(180000);
                // Normal calls send a JSON body with a JSON content type, an API key header and a
                // version header. Other calls send only a different key header and a form-encoded
                // body.
                if (apiType.equalsIgnoreCase(Constant.NORMAL_API)) {
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("X-API-KEY", "YOUR_X_API_KEY");
                    urlConnection.setRequestProperty("version_code", "7");
                } else {
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("HEADER-API-KEY", "YOUR_HEADER_API_KEY");
                }
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);


                // Open communications link (network traffic occurs here).
                if (!apiType.equalsIgnoreCase(Constant.NORMAL_API)) {
                    List<NameValuePair> params = new ArrayList<>();
                    // The body for these calls is a single form field, imei=<jsonData>,
                    // URL-encoded by getQuery.
                    params.add(new BasicNameValuePair("imei", jsonData));

                    OutputStream os = urlConnection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "UTF-8"));
                    writer.write(getQuery(params));
                    writer.flush();
                    writer.close();
                    os.close();
                    urlConnection.connect();


                } else {
                    OutputStream os = urlConnection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "UTF-8"));

                    // The JSON bytes are written straight to the connection's output stream in
                    // UTF-8. Nothing is written through the writer; closing it closes that stream
                    // and ends the request body.
                    urlConnection.getOutputStream().write(
                            jsonData.getBytes("UTF-8"));


                    writer.flush();
                    writer.close();
                    os.close();

                }

                // Writing the body has already opened the connection, so this call is ignored.
                // getResponseCode below sends the request and waits for the reply.
                urlConnection.connect();

                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    //
                } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Log.d("", "request code: " + responseCode);
                } else {
                    Log.d("", "request code: " + responseCode);
                }
                // For codes of 400 and above the body is read from the error stream. The server's
                // error JSON is therefore still returned and parsed for its message.
                InputStream in = new BufferedInputStream(responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? urlConnection.getErrorStream() : urlConnection.getInputStream());
                // The response code is only logged; the body is handled the same way whatever the
                // code.
                return getResponseText(in);

            } catch (MalformedURLException error) {
                Log.d("", "MalformedURLException URL is not valid!");
                //Handles an incorrectly entered URL
                error.printStackTrace();
            } catch (SocketTimeoutException error) {
                Log.d("", "SocketTimeoutException Please try again!");
                //Handles URL access timeout.
                error.printStackTrace();
            } catch (IOException error) {
                Log.d("", "IOException response body is not readable!");
                //Handles input and output errors
                error.printStackTrace();
            } catch (NullPointerException error) {
                Log.d("", "NullPointerException response body is no valid JSON string!");
                error.printStackTrace();
            } catch (NoSuchElementException error) {
                // This exception comes from getResponseText when the response body is empty.
                Log.d("", "NullPointerException response body is no valid JSON string!");
                error.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return null;
        }

        private void disableConnectionReuseIfNecessary() {
            // No-op.
        }

        /**
         * The "\\A" delimiter matches only at the start of the input, so next() returns everything
         * up to the end of the stream. An empty stream makes next() throw NoSuchElementException.
         */
        private String getResponseText(InputStream inStream) {
            // Reads the whole stream as a single token.
            return new Scanner(inStream).useDelimiter("\\A").next();
        }


    }

    /**
     * Builds an application/x-www-form-urlencoded string, joining the pairs with "&" and encoding
     * names and values as UTF-8. For example, [("imei","ab c")] becomes "imei=ab+c", and an empty
     * list gives "".
     */
    private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }


        return result.toString();
    }

    /**
     * Hides vHide while the soft keyboard is open and shows it again when the keyboard closes. On
     * every layout pass it compares the visible window frame with the root view's height. Each
     * call adds another listener, and none is removed here.
     */
    public void myKeyboardObserver(final View vMain, final View vHide) {

        // ContentView is the root view of the layout of this activity/fragment
        vMain.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        vMain.getWindowVisibleDisplayFrame(r);
                        int screenHeight = vMain.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        Log.d("", "keypadHeight = " + keypadHeight);

                        // Example with a root height of 2000 px: a visible frame bottom of 1200 px
                        // gives keypadHeight 800, above the 300 px threshold, so vHide is hidden.
                        // A 100 px navigation bar alone stays below the threshold and leaves vHide
                        // visible.
                        if (keypadHeight > screenHeight * 0.15) {
                            // 0.15 ratio is perhaps enough to determine keypad height.
                            vHide.setVisibility(View.GONE);
                        } else {
                            vHide.setVisibility(View.VISIBLE);

                        }
                    }
                });


    }

    ////////////////////////////////////////////

    public class TransparentProgressDialog extends Dialog {

        public TransparentProgressDialog(Context context, int color) {
            super(context);
            new Handler();
            setTitle(null);
            this.setCancelable(false);
            this.setOnCancelListener(null);
            // The layout must contain an AVLoadingIndicatorView with the ID avi_loader; otherwise
            // findViewById returns null and the next line throws.
            setContentView(R.layout.progress_dialog);
            AVLoadingIndicatorView progressBar = findViewById(R.id.avi_loader);
            // color must be a color resource ID, not a packed ARGB value, because
            // ContextCompat.getColor resolves it as a resource.
            progressBar.setIndicatorColor(ContextCompat.getColor(context, color));
        }

        @Override
        public void show(){
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
