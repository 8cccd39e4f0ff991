/*
 * Carries the object found under the "applicationVersion" key of a version reply so that
 * WebResponseVersion can nest it; the field stays null if that key is missing.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @SerializedName("applicationVersion")
    @Expose
    private ApplicationVersion applicationVersion;

    public ApplicationVersion getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(ApplicationVersion applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

}
