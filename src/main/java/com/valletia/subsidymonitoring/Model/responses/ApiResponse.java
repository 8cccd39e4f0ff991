/*
 * Gson model of a reply: inherited status and message, plus a "data" payload of type T.
 */
package com.valletia.subsidymonitoring.Model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> extends ServerResponse {

    @SerializedName("data")
    @Expose
    private T data;

    public T getData() {
        return data;
    }
}
