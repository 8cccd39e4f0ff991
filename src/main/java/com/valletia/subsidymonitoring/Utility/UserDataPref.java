/*
 * Saves and restores one UserDetail as JSON under the key "UserProfile" in the private preferences
 * file named by PrefName, mostly through the lazily created shared instance.
 */
package com.valletia.subsidymonitoring.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valletia.subsidymonitoring.Model.responses.UserDetail;


public class UserDataPref {

    public SharedPreferences instanceSP;


    private String PrefName = "Imdad";

    private Context context = null;
    private SharedPreferences pref = null;
    private final static String TAG = UserDataPref.class.getCanonicalName();
    private static UserDataPref instance = null;

    public static UserDataPref getInstance(Context context) {
        if (instance == null) {
            instance = new UserDataPref(context);
        }
        return instance;
    }

    public UserDataPref(Context context) {
        this.context = context;
        // Every instance opens the same file by name, so all instances see the same saved data.
        this.pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
    }


    public void saveUserData(UserDetail userdata) {

        SharedPreferences.Editor prefsEditor = pref.edit();
        Gson gson = new Gson();
        // Gson writes the @SerializedName keys, and a null userdata is stored as the text "null".
        String value = gson.toJson(userdata);
        prefsEditor.putString("UserProfile", value);
        prefsEditor.commit();
    }


    public UserDetail getUserData() {
        Gson gson = new Gson();
        String userData = pref.getString("UserProfile", "");
        // With nothing saved, the default "" makes Gson return null, as does a stored "null", so
        // callers must check for null.
        return gson.fromJson(userData, UserDetail.class);
    }

    public void clearSearchParam() {
        SharedPreferences.Editor prefsEditor = pref.edit();
        // Stores "" rather than removing the key, so later reads get "" instead of their own
        // default.
        prefsEditor.putString("searchParam", "");
        prefsEditor.commit();
    }

}
