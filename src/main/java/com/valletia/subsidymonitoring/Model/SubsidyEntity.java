/*
 * Holds one farmer's subsidy application as decoded by Gson: the project in both languages, the
 * status text in both languages, the farmer's CNIC and phone, the subsidy amount and a transaction
 * ID, all as strings. FarmerSubsidyAdapter reads these to fill a row and forwards the CNIC and
 * project ID to verification. The class is not Serializable, so those fields travel as separate
 * extras rather than as the whole object.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubsidyEntity {

    /**
     * Bound to the JSON key exactly as spelled here; if the payload spells it differently, the
     * field stays null and the adapter hides the transaction row.
     */
    @Expose
    @SerializedName("Tranaction_ID")
    private String transcationId;
    /**
     * Kept as a string, not a number; the adapter hides it only for null, empty, "0" and "0.0".
     */
    @Expose
    @SerializedName("Subsidy_Amount")
    private String amount;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Status_Urdu")
    private String statusUrdu;
    @Expose
    @SerializedName("Farmer_Cnic")
    private String farmerCNIC;
    @Expose
    @SerializedName("Farmer_Phone")
    private String farmerPhone;
    @Expose
    @SerializedName("Project_ID")
    private String projectID;
    @Expose
    @SerializedName("Project_Name")
    private String projectName;
    @Expose
    @SerializedName("Project_Name_Urdu")
    private String projectNameUrdu;

    public String getAmount() {
        return amount;
    }

    public String getFarmerCNIC() {
        return farmerCNIC;
    }

    public String getFarmerPhone() {
        return farmerPhone;
    }

    public String getProjectID() {
        return projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNameUrdu() {
        return projectNameUrdu;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusUrdu() {
        return statusUrdu;
    }

    public String getTranscationId() {
        return transcationId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFarmerCNIC(String farmerCNIC) {
        this.farmerCNIC = farmerCNIC;
    }

    public void setFarmerPhone(String farmerPhone) {
        this.farmerPhone = farmerPhone;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNameUrdu(String projectNameUrdu) {
        this.projectNameUrdu = projectNameUrdu;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusUrdu(String statusUrdu) {
        this.statusUrdu = statusUrdu;
    }

    public void setTranscationId(String transcationId) {
        this.transcationId = transcationId;
    }

}
