/*
 * Runs the login screen. Each time the screen resumes it asks the server for the current version
 * code, and each Login click validates the CNIC and password fields before posting them. Both
 * requests go through ParentActivity3.APICall with the base URL from KeysHidden. Their replies
 * return to apiCallResponse, which tells them apart by the endpoint constant contained in the URL.
 * A successful login with a positive user id opens OtpActivity with that id. A version code above
 * 7 shows a dialog that either opens the store listing or exits the process, and other failures
 * show a drop-down error.
 */
package com.valletia.subsidymonitoring.ui.login;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.valletia.subsidymonitoring.KeysHidden;
import com.valletia.subsidymonitoring.Model.ApplicationVersion;
import com.valletia.subsidymonitoring.Model.WebResponseVersion;
import com.valletia.subsidymonitoring.Model.responses.LoginResponse;
import com.valletia.subsidymonitoring.Model.responses.ServerResponse;
import com.valletia.subsidymonitoring.ParentActivity3;
import com.valletia.subsidymonitoring.R;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.Utility.CustomResponseDialog;
import com.valletia.subsidymonitoring.Utility.TextWatcherCNIC;
import com.valletia.subsidymonitoring.databinding.ActivityLoginBinding;

import org.json.JSONObject;

public class LoginActivity extends ParentActivity3 implements View.OnClickListener {
    /**
     * Set in onCreate and read by every other method, so no method may run before setContentView
     * has filled it.
     */
    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The CNIC watcher is given both the CNIC field and the NTN field, and is attached before
        // any input can arrive.
        addCnicTextWatcher();
        binding.btnLogin.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on first launch, so the version check repeats after
        // returning from OtpActivity or the store.
        callApiVersion();
    }

    private void callApiLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any '-' characters are stripped only here, so the server receives digits while the
            // field keeps whatever the watcher inserted.
            jsonObject.put("user_name", binding.edtCNIC.getText().toString().replace("-", ""));
            jsonObject.put("password", binding.edtPassword.getText().toString());

            String sign_url = Constant.LOGIN_USER;
            String url = KeysHidden.readUrl();

            // APICall takes a two-element array: the full endpoint URL first, then the JSON body
            // as a string.
            String[] parameters = {url + sign_url, jsonObject.toString()};
            new APICall(true, this, true).execute(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callApiVersion() {
        JSONObject jsonObject = new JSONObject();
        try {
            String sign_url = Constant.VERSION_UPDATE;
            String url = KeysHidden.readUrl();

            // The version request sends an empty body, so only the URL identifies it when the
            // reply reaches apiCallResponse.
            String[] parameters = {url + sign_url, ""};
            new ParentActivity3.APICall(true, this,true).execute(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, leaving this login screen as its
     * only activity, and the caller needs no Activity context.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isValidData() {
        String cnic = binding.edtCNIC.getText().toString();
        String password = binding.edtPassword.getText().toString();
        String errorMessage = "";
        boolean isValidData = false;

        if (cnic.equalsIgnoreCase("")) {
            errorMessage = "Please enter cnic";
            binding.edtCNIC.setError(errorMessage);
        }
        else if(cnic.length()!=15){
            errorMessage = "Please enter 13 digit cnic";
            binding.edtCNIC.setError(errorMessage);
        }
        else if (password.equalsIgnoreCase("")) {
            errorMessage = "Please enter password";
            binding.edtPassword.setError(errorMessage);
        }
        else {
            isValidData = true;
        }

        // Only the first failing check sets a message, so at most one field gets an error marker
        // and the dialog repeats that same text.
        if (!isValidData) {
            CustomResponseDialog.showDropDownNotificationError(this, "Validation Error", errorMessage);
        }
        return isValidData;
    }
    /*-------------------------------App Version check---------------------------------*/
    private void showAlertMessage(String version) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must pick either Update or Close to get past
        // it.
        alert.setTitle("New Version Available")
                .setCancelable(false)
                .setMessage("" + "Please, update the app from Play Store.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        openPlayStore();
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Close ends the whole process, not just this activity.
                        System.exit(0);
                    }
                });
        android.app.AlertDialog alert1 = alert.create();
        alert1.show();
    }

    @Override
    public void apiCallResponse(String response, String url) {
        Log.d("Login respone", response);
        ServerResponse serverResponse = new Gson().fromJson(response, ServerResponse.class);
        String message = "";
        // Any non-success status skips both endpoint branches and shows the message from
        // Constant.getErrorMessage.
        if (serverResponse.getStatus().equalsIgnoreCase("success")) {
            if (url.contains(Constant.LOGIN_USER)) {
                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
                if (loginResponse != null) {
                    if (loginResponse.getData() != null) {
                        // A successful login reply whose user id is zero or below does nothing
                        // visible, because the return that follows skips the error dialog.
                        if (loginResponse.getData().getUserId() > 0){
                        Intent intent = new Intent(LoginActivity.this, OtpActivity.class);
                        intent.putExtra("userId", loginResponse.getData().getUserId());
                        startActivity(intent);
                    }
                    }
                }
                return;
            } else if (url.contains(Constant.VERSION_UPDATE)) {
                WebResponseVersion webResponse = new Gson().fromJson(response, WebResponseVersion.class);
                if (webResponse != null) {
                    if (webResponse.getReponse() != null && webResponse.getReponse().getApplicationVersion() != null) {
                        ApplicationVersion applicationVersion = webResponse.getReponse().getApplicationVersion();
                        String currentVersion = applicationVersion.getVersionCode();
                        if (currentVersion != null && !currentVersion.equalsIgnoreCase("")) {
                            // A non-numeric version code makes parseDouble throw
                            // NumberFormatException out of this method. For example, "8" parses to
                            // 8.0, which is greater than 7 and shows the alert, while "7" shows
                            // nothing.
                            double serverVersion = Double.parseDouble(currentVersion);
                            if (serverVersion > 7) {
                                showAlertMessage(applicationVersion.getApplicationLink());
                            }
                        }
                        return;
                    } else {
                        // Reached when the reply or its application version is missing. The
                        // leading "" turns a null message into the text "null" rather than
                        // failing.
                        message = "" + webResponse.getMessage();
                    }
                } else {
                    message = "Some thing went wrong";
                }
            } else {
                // A success reply from any other URL is ignored silently.
                return;
            }
        } else {
            message = Constant.getErrorMessage(LoginActivity.this, serverResponse);
        }

        CustomResponseDialog.showDropDownNotificationError(this, "Error", message);
    }

    void openPlayStore() {
        final String appPackageName = getPackageName();
        Log.e(LoginActivity.class.getName(), "appPackageName = " + appPackageName);
        try {
            // The market scheme opens a store app if one is installed. If no activity handles it,
            // ActivityNotFoundException falls back to the web listing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // The login screen finishes after opening the store, so coming back starts it fresh.
        finish();
    }

    void addCnicTextWatcher() {

        EditText cnicEditText = binding.edtCNIC;

        cnicEditText.addTextChangedListener(new TextWatcherCNIC(cnicEditText, binding.edtNTN));
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnLogin) {
            // The login request is sent only when isValidData passes. On failure isValidData has
            // already shown the error.
            if (isValidData()) {
                callApiLogin();
            }
        }
    }

}
