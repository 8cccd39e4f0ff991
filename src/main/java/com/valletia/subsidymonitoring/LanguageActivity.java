/*
 * Home screen after login. Nothing loads in onCreate: the English or Urdu button first stores the
 * language and then posts the saved user id to the project-list endpoint. apiCallResponse turns
 * the reply into a SubsidyAdapter built with that language, or shows the error dialog. The
 * farmer-subsidy button passes the current language on as "nameOfLocale", and logout goes through
 * the base class's confirmation dialog.
 */
package com.valletia.subsidymonitoring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valletia.subsidymonitoring.Adapter.SubsidyAdapter;
import com.valletia.subsidymonitoring.Model.Subsidy;
import com.valletia.subsidymonitoring.Model.responses.ApiResponse;
import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.Utility.CustomResponseDialog;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Home screen: the chosen language (English or Urdu) lists the subsidy projects, a tap on one opens
 * its apply form; it also opens a farmer's subsidies and logs out.
 */
public class LanguageActivity extends ParentActivity3 implements View.OnClickListener {

    ListView subsidyListView;
    /**
     * Starts as English, so opening the farmer screen before any language is chosen passes
     * "English".
     */
    String language = "English";

    /** Starts LanguageActivity as the only activity in a fresh task, as LoginActivity.getInstance does. */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so Back
        // from this screen does not return to the login or OTP screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        subsidyListView = findViewById(R.id.listSubsidy);
        findViewById(R.id.btnEnglish).setOnClickListener(this);
        findViewById(R.id.btnUrdu).setOnClickListener(this);
        findViewById(R.id.btnFarmerSubsidy).setOnClickListener(this);
        findViewById(R.id.btnLogout).setOnClickListener(this);
    }

    private void callApiProjectList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id saved under "UserId"; 0 is sent if none has been saved.
            jsonObject.put("user_id", AppSP.getInstance(this).readInt("UserId", 0));
            String[] parameters = {KeysHidden.readUrl() + Constant.GET_PROJECT_LIST, jsonObject.toString()};
            new APICall(true, this, true).execute(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void apiCallResponse(String response, String url) {
        Type type = new TypeToken<ApiResponse<ArrayList<Subsidy>>>() {
        }.getType();
        ApiResponse<ArrayList<Subsidy>> webResponse = new Gson().fromJson(response, type);
        if (webResponse.getStatus().equalsIgnoreCase("success") && webResponse.getData() != null) {
            // The adapter keeps the language it is built with, so switching language needs a new
            // request and a new adapter, which each language button triggers.
            subsidyListView.setAdapter(new SubsidyAdapter(webResponse.getData(), this, language));
        } else {
            CustomResponseDialog.showDropDownNotificationError(this, "Error", Constant.getErrorMessage(this, webResponse));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEnglish:
                // The language is set before the request, so the adapter built in the reply uses
                // the new choice.
                language = "English";
                callApiProjectList();
                break;
            case R.id.btnUrdu:
                language = "Urdu";
                callApiProjectList();
                break;
            case R.id.btnFarmerSubsidy:
                Intent intent = new Intent(this, FarmerSubsidyActivity.class);
                // The receiving screen reads this key with getSerializableExtra; a String
                // qualifies because it is Serializable.
                intent.putExtra("nameOfLocale", language);
                startActivity(intent);
                break;
            case R.id.btnLogout:
                showAlertDialogForLogout();
                break;
            default:
                break;
        }
    }
}
