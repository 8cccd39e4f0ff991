/*
 * Holds the emp_ and empost_ groups of fields plus a few capitalised area keys, filled by Gson
 * from JSON whose keys are the @SerializedName values and read back through plain getters and
 * setters. No accessor converts or checks anything, so each field holds exactly what the JSON
 * carried, or null when its key was absent or null. Implementing Serializable lets a whole record
 * be passed on through Java serialization.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Gson matches keys exactly and case-sensitively, so "department" and "empost_department" are
     * separate keys, and nothing here keeps their values in step.
     */
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * The key is capitalised, "District": a lower-case "district" in the JSON is ignored and
     * leaves this null, and "empost_district" fills a different field.
     */
    @SerializedName("District")
    @Expose
    private String district;
    /**
     * Typed String even when the JSON sends a number, because Gson writes a JSON number's text
     * into a String field, so parse it before any numeric use.
     */
    @SerializedName("emp_bpscale")
    @Expose
    private String empBpscale;
    @SerializedName("emp_cnic")
    @Expose
    private String empCnic;
    /**
     * Date-like values stay unparsed strings here, so their format is whatever the JSON holds, and
     * ordering them needs parsing first.
     */
    @SerializedName("emp_date_of_joining")
    @Expose
    private String empDateOfJoining;
    @SerializedName("emp_dob")
    @Expose
    private String empDob;
    /**
     * Declared Object, so Gson stores whatever JSON type arrives: null stays null, a string
     * becomes a String, a number a Double, an object a map and an array a list.
     */
    @SerializedName("emp_effective_date")
    @Expose
    private Object empEffectiveDate;
    @SerializedName("emp_fullname")
    @Expose
    private String empFullname;
    /**
     * Same String typing as empBpscale: a JSON 25000 arrives as the text "25000", so it must be
     * parsed before any arithmetic.
     */
    @SerializedName("emp_gross_salary")
    @Expose
    private String empGrossSalary;
    @SerializedName("emp_type")
    @Expose
    private String empType;
    @SerializedName("empost_department")
    @Expose
    private String empostDepartment;
    @SerializedName("empost_designation")
    @Expose
    private String empostDesignation;
    @SerializedName("empost_district")
    @Expose
    private String empostDistrict;
    @SerializedName("empost_emp_id_FK")
    @Expose
    private String empostEmpIdFK;
    @SerializedName("empost_id")
    @Expose
    private String empostId;
    @SerializedName("empost_imei")
    @Expose
    private String empostImei;
    @SerializedName("empost_markaz")
    @Expose
    private String empostMarkaz;
    @SerializedName("empost_ph_id")
    @Expose
    private String empostPhId;
    /**
     * Handled like empEffectiveDate; a JSON null here cannot be told apart from a missing key,
     * because both leave null.
     */
    @SerializedName("empost_posting_date_end")
    @Expose
    private Object empostPostingDateEnd;
    @SerializedName("empost_posting_date_start")
    @Expose
    private String empostPostingDateStart;
    @SerializedName("empost_tehsil")
    @Expose
    private String empostTehsil;
    @SerializedName("empost_uc")
    @Expose
    private String empostUc;
    /**
     * Capitalised keys again: "Markaz", "Tehsil" and "UC" are distinct from the empost_ keys with
     * similar names.
     */
    @SerializedName("Markaz")
    @Expose
    private String markaz;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("Tehsil")
    @Expose
    private String tehsil;
    @SerializedName("UC")
    @Expose
    private String uC;

    public String getDepartment() {
        return department;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmpBpscale() {
        return empBpscale;
    }

    public String getEmpCnic() {
        return empCnic;
    }

    public String getEmpDateOfJoining() {
        return empDateOfJoining;
    }

    public String getEmpDob() {
        return empDob;
    }

    /**
     * Returns the raw Object that Gson stored, so check its runtime type with instanceof before
     * casting.
     */
    public Object getEmpEffectiveDate() {
        return empEffectiveDate;
    }

    public String getEmpFullname() {
        return empFullname;
    }

    public String getEmpGrossSalary() {
        return empGrossSalary;
    }

    public String getEmpType() {
        return empType;
    }

    public String getEmpostDepartment() {
        return empostDepartment;
    }

    public String getEmpostDesignation() {
        return empostDesignation;
    }

    public String getEmpostDistrict() {
        return empostDistrict;
    }

    public String getEmpostEmpIdFK() {
        return empostEmpIdFK;
    }

    public String getEmpostId() {
        return empostId;
    }

    public String getEmpostImei() {
        return empostImei;
    }

    public String getEmpostMarkaz() {
        return empostMarkaz;
    }

    public String getEmpostPhId() {
        return empostPhId;
    }

    public Object getEmpostPostingDateEnd() {
        return empostPostingDateEnd;
    }

    public String getEmpostPostingDateStart() {
        return empostPostingDateStart;
    }

    public String getEmpostTehsil() {
        return empostTehsil;
    }

    public String getEmpostUc() {
        return empostUc;
    }

    public String getMarkaz() {
        return markaz;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTehsil() {
        return tehsil;
    }

    /**
     * Named getUC while the field is uC; Gson reads and writes fields directly by reflection, so
     * accessor names play no part in the JSON mapping.
     */
    public String getUC() {
        return uC;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmpBpscale(String empBpscale) {
        this.empBpscale = empBpscale;
    }

    public void setEmpCnic(String empCnic) {
        this.empCnic = empCnic;
    }

    public void setEmpDateOfJoining(String empDateOfJoining) {
        this.empDateOfJoining = empDateOfJoining;
    }

    public void setEmpDob(String empDob) {
        this.empDob = empDob;
    }

    public void setEmpEffectiveDate(Object empEffectiveDate) {
        this.empEffectiveDate = empEffectiveDate;
    }

    public void setEmpFullname(String empFullname) {
        this.empFullname = empFullname;
    }

    public void setEmpGrossSalary(String empGrossSalary) {
        this.empGrossSalary = empGrossSalary;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setEmpostDepartment(String empostDepartment) {
        this.empostDepartment = empostDepartment;
    }

    public void setEmpostDesignation(String empostDesignation) {
        this.empostDesignation = empostDesignation;
    }

    public void setEmpostDistrict(String empostDistrict) {
        this.empostDistrict = empostDistrict;
    }

    public void setEmpostEmpIdFK(String empostEmpIdFK) {
        this.empostEmpIdFK = empostEmpIdFK;
    }

    public void setEmpostId(String empostId) {
        this.empostId = empostId;
    }

    public void setEmpostImei(String empostImei) {
        this.empostImei = empostImei;
    }

    public void setEmpostMarkaz(String empostMarkaz) {
        this.empostMarkaz = empostMarkaz;
    }

    public void setEmpostPhId(String empostPhId) {
        this.empostPhId = empostPhId;
    }

    public void setEmpostPostingDateEnd(Object empostPostingDateEnd) {
        this.empostPostingDateEnd = empostPostingDateEnd;
    }

    public void setEmpostPostingDateStart(String empostPostingDateStart) {
        this.empostPostingDateStart = empostPostingDateStart;
    }

    public void setEmpostTehsil(String empostTehsil) {
        this.empostTehsil = empostTehsil;
    }

    public void setEmpostUc(String empostUc) {
        this.empostUc = empostUc;
    }

    public void setMarkaz(String markaz) {
        this.markaz = markaz;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    /**
     * Stores any value, null included; Gson's default toJson then leaves the "UC" key out when it
     * is null.
     */
    public void setUC(String uC) {
        this.uC = uC;
    }
}
