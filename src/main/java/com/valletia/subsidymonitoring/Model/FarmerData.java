/*
 * Carries one farmer's record as Gson decodes it from JSON: identity and contact fields, location
 * fields, land-record numbers and verification flags, each bound to its snake_case key. Being
 * Serializable lets the whole object be placed in an Intent extra or Bundle, which needs every
 * field to be serializable too; String and Integer are.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FarmerData implements Serializable {

    /**
     * Gson sets fields by reflection, so these keys must match the JSON names exactly; a key that
     * does not match leaves its field null without any error.
     */
    @Expose
    @SerializedName("cell")
    private String cell;
    @Expose
    @SerializedName("cnic")
    private String cnic;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("farmer_id")
    private String farmerId;
    @Expose
    @SerializedName("farmer_name")
    private String farmerName;
    /**
     * A boxed Integer, so a missing or null JSON value stays null; unboxing it to int, for example
     * in a comparison with 1, throws NullPointerException.
     */
    @Expose
    @SerializedName("is_verified")
    private Integer is_verified;
    @Expose
    @SerializedName("khasra_no")
    private String khasraNo;
    @Expose
    @SerializedName("khewat_no")
    private String khewatNo;
    /**
     * Kept as the raw string from JSON, so arithmetic on the acreage needs parsing first.
     */
    @Expose
    @SerializedName("land_holding_acres")
    private String landHoldingAcres;
    @Expose
    @SerializedName("mauza")
    private String mauza;
    /**
     * Unlike is_verified, this flag is a string, so it is compared as text, not as a number.
     */
    @Expose
    @SerializedName("plra_verified")
    private String plraVerified;
    @Expose
    @SerializedName("present_address")
    private String presentAddress;
    @Expose
    @SerializedName("relationship_name")
    private String relationshipName;
    @Expose
    @SerializedName("tehsil")
    private String tehsil;

    public String getCell() {
        return cell;
    }

    public String getCnic() {
        return cnic;
    }

    public String getDistrict() {
        return district;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public Integer getIs_verified() {
        return is_verified;
    }

    public String getKhasraNo() {
        return khasraNo;
    }

    public String getKhewatNo() {
        return khewatNo;
    }

    public String getLandHoldingAcres() {
        return landHoldingAcres;
    }

    public String getMauza() {
        return mauza;
    }

    public String getPlraVerified() {
        return plraVerified;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setIs_verified(Integer is_verified) {
        this.is_verified = is_verified;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public void setKhewatNo(String khewatNo) {
        this.khewatNo = khewatNo;
    }

    public void setLandHoldingAcres(String landHoldingAcres) {
        this.landHoldingAcres = landHoldingAcres;
    }

    public void setMauza(String mauza) {
        this.mauza = mauza;
    }

    public void setPlraVerified(String plraVerified) {
        this.plraVerified = plraVerified;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }
}
