/*
 * Verifies the one-time code for the user id that LoginActivity passes under the "userId" extra.
 * The submit button gets a new background and is enabled once the OTP view reports completion. A
 * click posts user_id and otp through APICall only when exactly four characters are entered. A
 * success reply stores the user detail through UserDataPref and writes the token, agent flag,
 * logged-in flag and user id to AppSP before LanguageActivity starts. A non-success reply shows a
 * drop-down error.
 */
package com.valletia.subsidymonitoring.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mukesh.OnOtpCompletionListener;
import com.valletia.subsidymonitoring.KeysHidden;
import com.valletia.subsidymonitoring.LanguageActivity;
import com.valletia.subsidymonitoring.Model.responses.ApiResponse;
import com.valletia.subsidymonitoring.Model.responses.ServerResponse;
import com.valletia.subsidymonitoring.Model.responses.UserDetail;
import com.valletia.subsidymonitoring.ParentActivity3;
import com.valletia.subsidymonitoring.R;
import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.Utility.CustomResponseDialog;
import com.valletia.subsidymonitoring.Utility.UserDataPref;
import com.valletia.subsidymonitoring.databinding.ActivityOtpBinding;

import org.json.JSONObject;

import java.lang.reflect.Type;

public class OtpActivity extends ParentActivity3 implements View.OnClickListener {

    ActivityOtpBinding binding;
    /**
     * Remains 0 when the launching intent has no "userId" extra, and that 0 is then sent as
     * user_id.
     */
    private int userID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        userID = getIntent().getIntExtra("userId", 0);
        binding.btnSubmit.setOnClickListener(this);
        binding.otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                // Only completion of the OTP view enables the button, so submitting depends on
                // that callback having fired at least once.
                binding.btnSubmit.setBackground(ContextCompat.getDrawable(OtpActivity.this, R.drawable.square_native_color));
                binding.btnSubmit.setEnabled(true);
                Log.d("onOtpCompleted=>", otp);
            }
        });
        binding.otpView.setFocusable(true);
    }

    private void callApiOTPVerifcation() {
        JSONObject jsonObject = new JSONObject();
        try {
            String otp = binding.otpView.getText().toString();
            // The user id is sent as a JSON number and the OTP as a string, exactly as typed.
            jsonObject.put("user_id", userID);
            jsonObject.put("otp", otp);

            String sign_url = Constant.OTP_VERIFICATION;
            String url = KeysHidden.readUrl();

            String[] parameters = {url + sign_url, jsonObject.toString()};
            new APICall(true, this, true).execute(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void apiCallResponse(String response, String url) {
        Log.d("OTP verificaton respone", url);
        ServerResponse serverResponse = new Gson().fromJson(response, ServerResponse.class);
        // Gson returns null for empty input, so the null check routes an empty reply to the error
        // branch instead of calling getStatus on null.
        if (serverResponse != null && serverResponse.getStatus().equalsIgnoreCase("success")) {
            if (url.contains(Constant.OTP_VERIFICATION)) {
                // An anonymous TypeToken subclass keeps the generic type UserDetail at runtime,
                // which Gson needs to build the typed data field.
                Type responseType = new TypeToken<ApiResponse<UserDetail>>() {
                }.getType();
                ApiResponse<UserDetail> webResponse = new Gson().fromJson(response, responseType);
                if (webResponse != null) {
                    if (webResponse.getData() != null) {
                        UserDetail userDetail = webResponse.getData();
                        new UserDataPref(this).saveUserData(userDetail);
                        AppSP.getInstance(this).savePreferences("AccessToken", userDetail.getToken());
                        // IS_AGENT is stored as true only when the role id equals 1, and false for
                        // every other role.
                        AppSP.getInstance(this).savePreferences("IS_AGENT", userDetail.getRoleId() == 1);
                        AppSP.getInstance(this).savePreferences("IsLoggedIn", true);
                        AppSP.getInstance(this).savePreferences("UserId", userDetail.getUserId().intValue());
                        // LanguageActivity opens only after all preferences are saved, so the next
                        // screen reads a logged-in state with its token.
                        LanguageActivity.getInstance(this);
                    }
                }
            }
        } else {
            CustomResponseDialog.showDropDownNotificationError(this, "Error", Constant.getErrorMessage(OtpActivity.this, serverResponse));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The length is checked again at click time, because the text can still be edited
            // after the completion callback enabled the button.
            if (binding.otpView.getText().length() == 4) {
                callApiOTPVerifcation();
            } else {
                CustomResponseDialog.showDropDownNotificationError(this, "Error", "Enter 4 digits OTP code");
            }
        }
    }
}
