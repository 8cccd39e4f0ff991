/*
 * Gathers API endpoint names, shared mutable flags and static helpers for error text,
 * default-preference strings, keyboard hiding and the app's signing-key hash. Fields such as
 * latitude, longitude, loadNewRegData and isDataProcessing are public, static and non-final, so
 * any code may change them and every reader sees one process-wide value. The preference helpers
 * use the same default file as AppSP, so a key written through either one is read by the other.
 */
package com.valletia.subsidymonitoring.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valletia.subsidymonitoring.Model.responses.ServerResponse;
import com.valletia.subsidymonitoring.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Iterator;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Constant {

    public static final String ENC_KEY = "ENC_KEY_PLACEHOLDER";
    public static int ISSTAGGING = 0;
    /**
     * Coordinates are text and read "0.0" until some code assigns them.
     */
    public static String latitude = "0.0";
    public static String longitude = "0.0";
    public static final String BASE_URL_LOC = "https://ip-api.com/json";
    /**
     * Endpoint names are non-final Strings and can be reassigned at run time.
     */
    public static String LOGIN_USER = "userLoginSecured";
    public static String AGENT_LOGIN_API = "agentLogin";
    public static String OTP_VERIFICATION = "userOtpVerificationSecured";
    public static String GET_FARMER_DETAIL = "getFarmerSubsidyDetailsSecured";
    public static String APPLY_SUBSIDY = "applyForSubsidySecured";
    public static String SAVE_SUBSIDY_VERIFICATION = "saveSubsidyVerificationFormSecured";
    public static String GET_PROJECT_LIST = "getProjectListSecured";
    public static String VERSION_UPDATE = "getApplicationVersionSecured";

    public static boolean loadNewRegData = true;
    public static String NORMAL_API = "normal";

    public static String getErrorMessage(Context context, ServerResponse res) {
        // A null res gives "", which falls back to the context's R.string.error text; with context
        // also null, "" is returned. getMessage() must not return null, since msg is used at once.
        String msg = res != null ? res.getMessage() : "";
        if (msg.equalsIgnoreCase("") && context != null)
            msg = context.getString(R.string.error);
        return msg;
    }

    public static boolean isDataProcessing = false;

    /**
     * Fetches a preferences handle on each call; a missing key reads as "".
     */
    public static String getSharedPrefData(String key, Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(key, "");
    }

    public static void putDataSharedPreferences(String key_SP, String value, Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key_SP, value);
        // commit() writes before returning; its result is not passed to callers.
        editor.commit();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps the keyboard up if the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static String generateHashkey(Context context) {
        String hash = "";
        try {

            // Signatures are read for that fixed package name; if it is not installed,
            // NameNotFoundException is caught and "" is returned.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.valletia.subsidymonitoring", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1, so each 20-byte digest becomes 28 Base64 characters; with
                // several signatures every hash is logged but only the last one is kept.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("MY KEY HASH:", "hashKey " + hash);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT ends the text with a newline, removed here so that a bare 28-character
        // hash comes back.
        if (hash.contains("\n"))
            return hash.replace("\n", "");
        else
            return hash;
    }

    private static String encodeParams(JSONObject jsonObject) throws UnsupportedEncodingException, JSONException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> itr = jsonObject.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            Object value = jsonObject.get(key);
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

    private static void disableSSLCertificateChecking() {
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

            @Override
            public void checkServerTrusted(X509Certificate[] arg0, String arg1) {

            }

            @Override
            public void checkClientTrusted(X509Certificate[] arg0, String arg1) {

            }
        }};
    }
}
