/*
 * Looks up one farmer's subsidy applications by CNIC and lists them in the RecyclerView through
 * FarmerSubsidyAdapter. A tap on the search button, or a RESULT_OK return under VERIFY_SUBSIDY,
 * posts the field's CNIC to the farmer-detail endpoint through APICall. apiCallResponse parses the
 * reply as a list of SubsidyEntity and installs a fresh adapter, or shows the error dialog. The
 * locale name handed over by the home screen is passed unchanged to every adapter built here.
 */
package com.valletia.subsidymonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valletia.subsidymonitoring.Adapter.FarmerSubsidyAdapter;
import com.valletia.subsidymonitoring.Model.SubsidyEntity;
import com.valletia.subsidymonitoring.Model.responses.ApiResponse;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.Utility.CustomResponseDialog;
import com.valletia.subsidymonitoring.Utility.TextWatcherCNIC;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A farmer's subsidies: the CNIC is looked up and each row opens its verification; a verification
 * that returns RESULT_OK searches again, so the row shows its new status.
 */
public class FarmerSubsidyActivity extends ParentActivity3 implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult; only a RESULT_OK under this code triggers a fresh
     * search.
     */
    public static final int VERIFY_SUBSIDY = 1;

    EditText cnicField;
    RecyclerView subsidyRecyclerView;
    /**
     * Read from the "nameOfLocale" extra, so it is null when the starting intent did not set it.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_subsidy);
        language = (String) getIntent().getSerializableExtra("nameOfLocale");

        cnicField = findViewById(R.id.etFarmerCnic);
        cnicField.addTextChangedListener(new TextWatcherCNIC(cnicField));
        subsidyRecyclerView = findViewById(R.id.recyclerView);
        subsidyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnSearch).setOnClickListener(this);
    }

    private void callApiFarmerDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Dashes are dropped before sending, so "35201-5555555-1" goes out as "3520155555551".
            jsonObject.put("farmer_cnic", cnicField.getText().toString().replace("-", ""));
            // execute gets two values: the full endpoint URL (base URL from backend.properties
            // plus the path) and the JSON body as a string.
            String[] parameters = {KeysHidden.readUrl() + Constant.GET_FARMER_DETAIL, jsonObject.toString()};
            new APICall(true, this, true).execute(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void apiCallResponse(String response, String url) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // SubsidyEntity objects rather than plain maps.
        Type type = new TypeToken<ApiResponse<ArrayList<SubsidyEntity>>>() {
        }.getType();
        ApiResponse<ArrayList<SubsidyEntity>> webResponse = new Gson().fromJson(response, type);
        // Status is compared ignoring case; a success reply with null data also takes the error
        // branch.
        if (webResponse.getStatus().equalsIgnoreCase("success") && webResponse.getData() != null) {
            // Every successful search replaces the adapter, so a repeat search after a
            // verification shows fresh rows instead of adding to the old ones.
            subsidyRecyclerView.setAdapter(new FarmerSubsidyAdapter(webResponse.getData(), this, language));
        } else {
            CustomResponseDialog.showDropDownNotificationError(this, "Error", Constant.getErrorMessage(this, webResponse));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the list as it is; the new search reads the field
        // again, so an edited CNIC is searched instead of the old one.
        if (requestCode == VERIFY_SUBSIDY && resultCode == RESULT_OK) {
            callApiFarmerDetail();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSearch) {
            callApiFarmerDetail();
        }
    }
}
