/*
 * Holds the application-version record that Gson reads from JSON, with each field bound to its
 * snake_case key by @SerializedName and carried as a string.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationVersion {

    @Expose
    @SerializedName("application_link")
    private String applicationLink;
    /**
     * The version code arrives as a string, so it must be parsed before comparing: as strings,
     * "10" sorts before "9".
     */
    @Expose
    @SerializedName("version_code")
    private String versionCode;
    @Expose
    @SerializedName("version_last_updated")
    private String versionLastUpdated;
    @Expose
    @SerializedName("version_name")
    private String versionName;

    public String getApplicationLink() {
        return applicationLink;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionLastUpdated() {
        return versionLastUpdated;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApplicationLink(String applicationLink) {
        this.applicationLink = applicationLink;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionLastUpdated(String versionLastUpdated) {
        this.versionLastUpdated = versionLastUpdated;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
