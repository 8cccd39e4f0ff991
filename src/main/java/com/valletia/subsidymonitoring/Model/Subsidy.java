/*
 * Represents one subsidy project from JSON, with English and Urdu names, a code, an ID and a URL,
 * all held as strings; it is Serializable so it can travel in an Intent or Bundle.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subsidy implements Serializable {

    @Expose
    @SerializedName("Project_Code")
    private String projectCode;
    @Expose
    @SerializedName("Project_ID")
    private String projectID;
    @Expose
    @SerializedName("Project_Name")
    private String projectName;
    @Expose
    @SerializedName("Project_Name_Urdu")
    private String projectUrduName;
    @Expose
    @SerializedName("Project_Url")
    private String projectUrl;

    /**
     * No-argument constructor for Gson and for code that fills the fields through setters.
     */
    public Subsidy() {
    }

    /**
     * Sets only the ID and the English name; the code, Urdu name and URL stay null.
     */
    public Subsidy(String projectID, String projectName) {
        this.projectID = projectID;
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectID() {
        return projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUrduName() {
        return projectUrduName;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUrduName(String projectUrduName) {
        this.projectUrduName = projectUrduName;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    /**
     * Anything that renders an item through toString, such as an ArrayAdapter row, shows the
     * English name or an empty label instead of "null".
     */
    @Override
    public String toString() {
        return projectName == null ? "" : projectName;
    }
}
