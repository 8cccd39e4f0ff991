/*
 * Shows an application form for one subsidy and sends the filled form to the server. The launching
 * intent supplies the subsidy's name, numeric id, locale and base URL, and the id also picks the
 * screen colour and the submit button style. Submit works only after the declaration box is
 * ticked. submit then checks the CNIC, cell and coupon fields in a fixed order and stops at the
 * first one that fails. A valid form with a known location goes to callApplySubsidyApi, which
 * sends a nested JSON request through APICall; the reply comes back in apiCallResponse. Session
 * handling links onResume, onUserInteraction and doLogout through MyApplication and the stored
 * login flags.
 */
package com.valletia.subsidymonitoring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.valletia.subsidymonitoring.Model.responses.ServerResponse;
import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.Utility.CustomResponseDialog;
import com.valletia.subsidymonitoring.Utility.LogOutTimerUtil;
import com.valletia.subsidymonitoring.sessions.ForegroundCheckTask;
import com.valletia.subsidymonitoring.ui.login.LoginActivity;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class SubsidyActivity extends ParentActivity3 implements View.OnClickListener, LogOutTimerUtil.LogOutListener {

    ImageView backImage;
    RelativeLayout topLayout;

    Button submitButton;
    EditText cnicField;
    EditText cellField;
    EditText couponField;

    /**
     * Twenty colour strings that repeat a cycle of four and are read at index subsidyId - 1, so
     * only ids 1 to 20 map to an entry; id 2, for example, reads colors[1].
     */
    String[] colors;
    /**
     * Parallel to colors: the same index gives the submit button's border drawable, so id 2 gets
     * border_dap_button.
     */
    int[] backgroundDrawables;

    String subsidyName;
    /**
     * Sent unchanged as imei_number in the app_details part of the request.
     */
    String imeiNumber = "";
    /**
     * Serves twice: as the 1-based index into colors and backgroundDrawables, and as project_id in
     * the request.
     */
    int subsidyId;
    /**
     * Prefix of the request URL, joined directly with "api/" and the endpoint constant.
     */
    String baseUrl;
    CheckBox declarationCheckBox;
    NestedScrollView parentScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidy);

        subsidyName = (String) getIntent().getSerializableExtra("nameOfSubsidy");
        // The cast unboxes the extra to int, so the launching intent must carry idOfSubsidy; a
        // missing value would unbox null and throw.
        subsidyId = (Integer) getIntent().getSerializableExtra("idOfSubsidy");
        String language = (String) getIntent().getSerializableExtra("nameOfLocale");
        baseUrl = (String) getIntent().getSerializableExtra("urlOfSubsidy");


        colors = new String[] { "#541b22", "#314758", "#694334", "#48032e",
                "#541b22", "#314758", "#694334", "#48032e",
                "#541b22", "#314758", "#694334","#48032e",
                "#541b22", "#314758", "#694334", "#48032e", "#541b22", "#314758", "#694334","#48032e"};

        backgroundDrawables = new int[] {R.drawable.border_potassium_button, R.drawable.border_dap_button,
                R.drawable.border_seed_button, R.drawable.border_phosphate_button,
                R.drawable.border_potassium_button, R.drawable.border_dap_button,
                R.drawable.border_seed_button, R.drawable.border_phosphate_button,
                R.drawable.border_potassium_button, R.drawable.border_dap_button,
                R.drawable.border_seed_button, R.drawable.border_phosphate_button,
                R.drawable.border_potassium_button, R.drawable.border_dap_button,
                R.drawable.border_seed_button, R.drawable.border_phosphate_button, R.drawable.border_potassium_button, R.drawable.border_dap_button,
                R.drawable.border_seed_button, R.drawable.border_phosphate_button};


        parentScrollView = findViewById(R.id.parent);
        submitButton = findViewById(R.id.btnSubmit);
        declarationCheckBox = findViewById(R.id.DesCheckBox);
        backImage = findViewById(R.id.imgBack);
        topLayout = findViewById(R.id.layoutTop);

        ((TextView) findViewById(R.id.tvTitle)).setText(subsidyName);

        // Every branch indexes by subsidyId - 1, so the chosen colour and drawable depend only on
        // the id, whatever name matched.
        if(subsidyId == 3) {
            parentScrollView.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            topLayout.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            submitButton.setBackgroundResource(backgroundDrawables[subsidyId - 1]);
        } else if(subsidyName.equalsIgnoreCase(getString(R.string.dap_subsidy))) {
            parentScrollView.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            topLayout.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            submitButton.setBackgroundResource(backgroundDrawables[subsidyId - 1]);
        } else if(subsidyName.equalsIgnoreCase(getString(R.string.potassium_subsidy))) {
            parentScrollView.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            submitButton.setBackgroundResource(backgroundDrawables[subsidyId - 1]);
        } else if(subsidyName.equalsIgnoreCase(getString(R.string.phosphate_subsidy))) {
            parentScrollView.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            topLayout.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            submitButton.setBackgroundResource(backgroundDrawables[subsidyId - 1]);
        } else if (subsidyId >= 5) {
            parentScrollView.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            topLayout.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            submitButton.setBackgroundResource(backgroundDrawables[subsidyId - 1]);
        } else {
            parentScrollView.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            topLayout.setBackgroundColor(Color.parseColor(colors[subsidyId - 1]));
            submitButton.setBackgroundResource(backgroundDrawables[subsidyId - 1]);
        }
        // Must follow setContentView so the whole inflated tree is walked, and it must come before
        // the listeners set just below, which replace its keyboard handler on the submit button
        // and back image.
        setupUI(findViewById(R.id.parent));
        cnicField = findViewById(R.id.etCNIC);
        cellField = findViewById(R.id.etCellNo);
        couponField = findViewById(R.id.etCouponNo);

        // Both views share this activity's onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        backImage.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume, so the session listener points at this screen whenever it
        // comes back to the front.
        MyApplication.registerSessionListener(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Runs on every touch or key event the activity receives, so session activity is recorded
        // from the user's last action.
        MyApplication.resetSession();
    }

    /**
     * Walks the view tree depth first. It gives every view that is not an EditText, containers
     * included, a click listener that hides the soft keyboard. Because setOnClickListener replaces
     * any earlier listener, a view that needs its own handler must get it after this walk.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Constant.hideKeyboard(SubsidyActivity.this, v);
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. All three fields empty
     * gives one general message. Otherwise the first empty or too-short field, in the order CNIC,
     * cell, coupon, gets an inline error and focus. Lengths are measured after trimming, so "
     * 12345 " counts as 5 and fails the 13-character CNIC minimum.
     */
    public void submit() {
        String error = getString(R.string.validateError);
        boolean valid = true;
        String message = "";

        String cnicText = cnicField.getText().toString().trim();
        String cellText = cellField.getText().toString().trim();
        String couponText = couponField.getText().toString().trim();
        if (TextUtils.isEmpty(cnicText) && TextUtils.isEmpty(cellText) && TextUtils.isEmpty(couponText)) {
            message = getString(R.string.enter_all_fields);
            valid = false;
        } else if (TextUtils.isEmpty(cnicText)) {
            cnicField.setError(getString(R.string.enter_CNIC));
            cnicField.requestFocus();
            valid = false;
            message = getString(R.string.enter_CNIC);
        } else if (!TextUtils.isEmpty(cnicText) && cnicText.length() < 13) {
            cnicField.setError(getString(R.string.valid_CNIC));
            cnicField.requestFocus();
            valid = false;
            message = getString(R.string.valid_CNIC);
        } else if (TextUtils.isEmpty(cellText)) {
            cellField.setError(getString(R.string.enter_cell_no));
            cellField.requestFocus();
            valid = false;
            message = getString(R.string.enter_cell_no);
        } else if (!TextUtils.isEmpty(cellText) && cellText.length() < 11) {
            cellField.setError(getString(R.string.valid_cell_no));
            cellField.requestFocus();
            valid = false;
            message = getString(R.string.valid_cell_no);
        } else if (TextUtils.isEmpty(couponText)) {
            couponField.setError(getString(R.string.enter_coupon_no));
            couponField.requestFocus();
            valid = false;
            message = getString(R.string.enter_coupon_no);
        } else if (!TextUtils.isEmpty(couponText) && couponText.length() < 15 && couponText.length() != 12) {
            couponField.setError(getString(R.string.valid_coupon_no));
            couponField.requestFocus();
            valid = false;
            message = getString(R.string.valid_coupon_no);
        }

        // A valid form is sent only when both coordinates are set; if either is null, nothing is
        // sent and no message is shown.
        if (valid) {
            if (Constant.latitude != null && Constant.longitude != null) {
                callApplySubsidyApi();
            }
        } else {
            // The title is the general validation text and the body is the message of the check
            // that failed.
            CustomResponseDialog.showDropDownNotificationError(this, error, message);
        }

    }

    /* Apply subsidy API call */
    private void callApplySubsidyApi() {
        // Builds {"app_details": {imei_number, location}, "form_data": {project_id, farmer_cnic,
        // farmer_phone, voucher_number, user_id}}. user_id is read from AppSP under "UserId" and
        // is 0 if nothing was stored. Location is the two coordinates joined by a comma, for
        // example "31.5,74.3".
        JSONObject requestJSONObject = null;
        JSONObject appDetailObject = null;
        JSONObject formDetailObject = null;

        try {
            appDetailObject = new JSONObject();
            formDetailObject = new JSONObject();
            requestJSONObject = new JSONObject();

            // Form Data
            formDetailObject.put("project_id",subsidyId);
            formDetailObject.put("farmer_cnic",cnicField.getText().toString());
            formDetailObject.put("farmer_phone",cellField.getText().toString());
            formDetailObject.put("voucher_number",couponField.getText().toString());
            formDetailObject.put("user_id", AppSP.getInstance(this).readInt("UserId", 0));

            // App Details
            appDetailObject.put("imei_number", imeiNumber);
            appDetailObject.put("location", Constant.latitude + "," + Constant.longitude);

            // Make Final Request JSON Object
            requestJSONObject.put("app_details", appDetailObject);
            // After this the request string is posted to baseUrl + "api/" + APPLY_SUBSIDY, with no
            // separator added between the parts.
            requestJSONObject.put("form_data", formDetailObject);

            // Start Asyntask to hit api
            new APICall(true, this, true).execute(baseUrl + "api/" + Constant.APPLY_SUBSIDY, requestJSONObject.toString());


        } catch (Exception e) {
            // A failure while building the request is only printed; the user gets no message and
            // nothing is sent.
            e.printStackTrace();
        }


    }

    /**
     * The dialog cannot be cancelled, so the user must press Ok. Ok only dismisses it and the form
     * stays open.
     */
    private void showAlertMessage(String message) {

        AlertDialog.Builder alertDialogBuild = new AlertDialog.Builder(this);
        alertDialogBuild.setTitle("Success");
        alertDialogBuild.setMessage(message);
        alertDialogBuild.setCancelable(false);
        alertDialogBuild.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        arg0.dismiss();

                    }
                });

        AlertDialog alert = alertDialogBuild.create();
        alert.show();
    }

    /**
     * Parses the raw reply into ServerResponse and compares status with "success" ignoring case. A
     * success reply for any URL other than the apply endpoint shows nothing.
     */
    @Override
    public void apiCallResponse(String response, String callingUrl) {


        Log.d("ApplySubsidy Response", response);

        Gson gson = new Gson();
        ServerResponse serverResponse = gson.fromJson(response, ServerResponse.class);

        if (serverResponse.getStatus().equalsIgnoreCase("success")) {

            if (callingUrl.contains(Constant.APPLY_SUBSIDY)) {
                showAlertMessage(serverResponse.getMessage());
            }

        } else {

            // Constant.getErrorMessage turns the failed response into the text shown in the error
            // notification.
            String message = Constant.getErrorMessage(this, serverResponse);
            CustomResponseDialog.showDropDownNotificationError(this, "Error", message);

        }
    }

    @Override
    public void doLogout() {
        AppSP.getInstance(this).savePreferences("IsLoggedIn", false);
        AppSP.getInstance(this).savePreferences("AccessToken", "");
        this.runOnUiThread(() -> {
            try {
                boolean isForegroundCheck = new ForegroundCheckTask().execute(SubsidyActivity.this).get();
                if (isForegroundCheck) {
                    logout();
                } else {
                    System.exit(0);
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    void logout() {
        AppSP.getInstance(this).savePreferences("IsLoggedIn", false);
        AppSP.getInstance(this).savePreferences("AccessToken", "");

        LoginActivity.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen; the form is not sent.
        finish();
    }

    @Override
    public void onClick(View v) {

        // Submit goes to validation only when the declaration box is ticked; otherwise a short
        // toast asks for it and no field is checked. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.btnSubmit:
                if(declarationCheckBox.isChecked()) {
                    submit();
                } else {
                    Toast.makeText(SubsidyActivity.this, getString(R.string.selectCheckBox), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }

    }
}
