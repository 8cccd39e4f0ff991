/*
 * Holds a user's ids, name and token as read by Gson; UserDataPref writes the whole object to
 * preferences with Gson and reads it back, so the @SerializedName keys here are also the keys of
 * that stored JSON.
 */
package com.valletia.subsidymonitoring.Model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetail implements Serializable{

    /**
     * Integer rather than int, so a missing key stays null instead of 0; auto-unboxing a null one
     * throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("role_id")
    @Expose
    private Integer roleId;
    @SerializedName("district_id")
    @Expose
    private Integer districtId;

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * The key matches the field name, but the annotation fixes it, so renaming the field leaves
     * received and stored JSON unchanged.
     */
    @SerializedName("tehsil_id")
    @Expose
    private Integer tehsil_id;

    public Integer getDistrictId() {
        return districtId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getTehsil_id() {
        return tehsil_id;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTehsil_id(Integer tehsil_id) {
        this.tehsil_id = tehsil_id;
    }
}
