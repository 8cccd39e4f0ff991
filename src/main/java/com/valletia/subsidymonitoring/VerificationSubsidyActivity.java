/*
 * Records a verification of one farmer's subsidy application. The farmer CNIC, emp_id and project
 * id come from intent extras. Two buttons pass save action "1" or "2" to validateData, which needs
 * all three check boxes ticked and a known location before callVerificationApi posts a JSON
 * request through APICall. apiCallResponse parses the reply with Gson; on success a dialog's Ok
 * returns RESULT_OK to the calling screen and closes this one.
 */
package com.valletia.subsidymonitoring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.gson.Gson;
import com.valletia.subsidymonitoring.Model.responses.ServerResponse;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.Utility.CustomResponseDialog;
import com.valletia.subsidymonitoring.Utility.LogOutTimerUtil;

import org.json.JSONObject;

public class VerificationSubsidyActivity extends ParentActivity3 implements View.OnClickListener, LogOutTimerUtil.LogOutListener {

    private AppCompatCheckBox chekFarmer, chekLand, chekVoucher;
    private Button btnSave, btnSavePay;
    /**
     * Start as empty strings and are replaced in onCreate by the intent extras, which are sent as
     * is in the request.
     */
    private String farCNIC = "", emp_ID = "", projectID = "";
    String imeiNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farmer_subsidy_verification);

        String language = (String) getIntent().getSerializableExtra("nameOfLocale");
        farCNIC = (String) getIntent().getSerializableExtra("farmer_cnic");
        emp_ID= (String) getIntent().getSerializableExtra("emp_id");
        projectID= (String) getIntent().getSerializableExtra("project_id");

        chekFarmer = findViewById(R.id.chekFarmer);
        chekLand = findViewById(R.id.chekLand);
        chekVoucher = findViewById(R.id.chekVoucher);
        btnSave = findViewById(R.id.btnSave);
        btnSavePay = findViewById(R.id.btnSavePay);

        btnSave.setOnClickListener(this);
        btnSavePay.setOnClickListener(this);
    }


    /**
     * action is "1" or "2" from onClick and is passed through unchanged. If a box is unticked an
     * error notification appears. If the boxes are ticked but a coordinate is null, nothing is
     * sent and no message is shown.
     */
    public void validateData(String action)
    {
        if(chekFarmer.isChecked()&&chekLand.isChecked()&&chekVoucher.isChecked())
        {

            if (Constant.latitude != null && Constant.longitude != null) {
                callVerificationApi(action);
            }
        } else
        {
            CustomResponseDialog.showDropDownNotificationError(this, "Error", getString(R.string.valid_CheckBox));
        }

    }

    /* Subsidy verification API call */
    private void callVerificationApi(String action) {
        // Same nested shape as the apply request, with app_details and form_data. The three
        // verified flags are fixed at "1" because this method is only reached when all three boxes
        // are ticked.
        JSONObject requestJSONObject = null;
        JSONObject appDetailObject = null;
        JSONObject formDetailObject = null;

        try {
            appDetailObject = new JSONObject();
            formDetailObject = new JSONObject();
            requestJSONObject = new JSONObject();

            // Form Data
            formDetailObject.put("project_id",projectID);
            formDetailObject.put("farmer_cnic",farCNIC);
            formDetailObject.put("user_id", emp_ID);
            formDetailObject.put("is_farmer_verified", "1");
            formDetailObject.put("is_land_verified", "1");
            formDetailObject.put("is_voucher_verified", "1");

            // Tells the server which button was pressed: "1" for Save and "2" for Save and Pay.
            formDetailObject.put("save_action", action);

            // App Details
            appDetailObject.put("imei_number", imeiNumber);
            appDetailObject.put("location", Constant.latitude + "," + Constant.longitude);


            // Make Final Request JSON Object
            requestJSONObject.put("app_details", appDetailObject);
            // The URL here is KeysHidden.readUrl() joined with the endpoint constant, not a base
            // URL passed in the intent.
            requestJSONObject.put("form_data", formDetailObject);

            // Start Asyntask to hit api
            new APICall(true, this, true).execute(KeysHidden.readUrl() + Constant.SAVE_SUBSIDY_VERIFICATION, requestJSONObject.toString());

        } catch (Exception e) {
            // A failure while building the request is only printed; the user gets no message and
            // nothing is sent.
            e.printStackTrace();
        }


    }

    /**
     * The builder does not call setCancelable, so the dialog can be dismissed without Ok. In that
     * case no result is set and the screen stays open.
     */
    private void showSuccessDialog(String message) {

        AlertDialog.Builder alertDialogBuild = new AlertDialog.Builder(this);
        alertDialogBuild.setTitle("Success");
        alertDialogBuild.setMessage(message);
        alertDialogBuild.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        arg0.dismiss();

                        Intent intent = new Intent();
                        // RESULT_OK with an empty intent tells the screen that started this one
                        // that the save succeeded.
                        setResult(RESULT_OK, intent);

                        finish();

                    }
                });

        AlertDialog alert = alertDialogBuild.create();
        alert.show();
    }

    @Override
    public void apiCallResponse(String response, String callingUrl) {


        Log.d("Verification respone",response);

        Gson gson = new Gson();
        ServerResponse serverResponse = gson.fromJson(response, ServerResponse.class);

        if (serverResponse.getStatus().equalsIgnoreCase("success")) {

            if (callingUrl.contains(Constant.SAVE_SUBSIDY_VERIFICATION)) {
                // Uses a fixed text when the server's message is null.
                showSuccessDialog(serverResponse.getMessage() != null ? serverResponse.getMessage() : "Successfully verified");
            }

        } else {

            String message = Constant.getErrorMessage(this, serverResponse);
            CustomResponseDialog.showDropDownNotificationError(this, "Error", message);

        }
    }

    @Override
    public void doLogout() {

    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two save buttons are handled; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.btnSave:
                validateData("1");
                break;
            case R.id.btnSavePay:
                validateData("2");
                break;
        }

    }
}
