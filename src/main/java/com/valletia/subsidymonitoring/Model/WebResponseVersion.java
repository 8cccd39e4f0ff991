/*
 * Top-level Gson shape of a version reply: message, status and status code strings plus the nested
 * VersionResponse, each with a plain getter and setter.
 */
package com.valletia.subsidymonitoring.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebResponseVersion {


    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key is spelled "reponse" and must match the JSON exactly; any other spelling in the
     * annotation leaves this null.
     */
    @SerializedName("reponse")
    @Expose
    private VersionResponse reponse;

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A numeric status_code arrives as its text, so compare it as a String.
     */
    @SerializedName("status_code")
    @Expose
    private String statusCode;









    public String getMessage() {
        return message;
    }

    public VersionResponse getReponse() {
        return reponse;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReponse(VersionResponse reponse) {
        this.reponse = reponse;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
