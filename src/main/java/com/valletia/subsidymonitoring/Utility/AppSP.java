/*
 * Lazily created singleton over the app's default SharedPreferences offering typed save and read
 * calls; each save commits on the calling thread and returns whether the write succeeded.
 */
package com.valletia.subsidymonitoring.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppSP {
    public SharedPreferences instanceSP;



    private static AppSP instance ;
    private Context mContext ;
    private AppSP(Context mContext) {
        super();
        // Keeps the application context, not the one passed in, since the singleton outlives any
        // single screen.
        this.mContext = mContext.getApplicationContext();

        instanceSP = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
    }

    public static AppSP getInstance(Context mContext)
    {
        if(instance == null)
        {
            instance = new AppSP(mContext);
        }
        return instance;
    }


    public boolean savePreferences(String key, String value) {
        return instanceSP.edit().putString(key, value).commit();
    }

    public boolean savePreferences(String key, int value) {
        return instanceSP.edit().putInt(key, value).commit();
    }

    public boolean savePreferences(String key, boolean value) {
        return instanceSP.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns value when the key is missing; reading a key stored with another type throws
     * ClassCastException.
     */
    public String readString(String key, String value) {
        return instanceSP.getString(key, value);
    }

    public String readString(String key) {
        return instanceSP.getString(key, "");
    }

    public int readInt(String key, int value) {
        return instanceSP.getInt(key, value);
    }

    public int readInt(String key) {
        // Missing keys read as -1, which cannot be told apart from a stored -1.
        return instanceSP.getInt(key, -1);
    }

    public boolean readBool(String key, boolean value) {
        return instanceSP.getBoolean(key, value);
    }

}
