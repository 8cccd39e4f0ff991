/*
 * Holds string constants such as keys and status labels; where one serves as a stored preference
 * key, changing its text leaves values saved under the old text unreachable.
 */
package com.valletia.subsidymonitoring.Utility;

public class AppGlobal {

    public static final String ACCESS_TOKEN = "AccessToken";
    public static final String IS_LOGGED_IN = "IsLoggedIn";
    public static final String USER_ID = "UserId";
    public static final String REMEMBER_ME = "RemeberMe";
    public static final String UserRole = "UserRole";

    public static final String IS_AGENT = "IS_AGENT";

    public static final String CROP_APPROVED = "Approved";
    public static final String CROP_PENDDING = "Pending";
    public static final String CROP_INCOMPLETE = "Incomplete";

    public static final String IMEI_NUMBER = "imei_number";
    public static final String DEVICE_ID = "N/A";


}
