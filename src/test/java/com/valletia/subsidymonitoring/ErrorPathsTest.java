/*
 * Robolectric tests of failure handling: no network when the app launches, an access token the
 * server does not know, and the older ParentActivity2 base's APICall with a success reply, an
 * error reply and no network.
 */
package com.valletia.subsidymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.Constant;
import com.valletia.subsidymonitoring.ui.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ErrorPathsTest extends AppTestBase {

    @Test
    public void offlineCallSaysCheckInternetAndClosesLoader() throws Exception {
        // Offline from the start, so the request that the login screen makes on launch is the one
        // that fails.
        setActiveNetwork(null);
        LoginActivity login = (LoginActivity) startLauncher();
        waitForDialog("Error: " + login.getString(R.string.please_check_internet));

        // Exactly one progress loader must have been shown, and it must be closed again once the
        // error appears.
        int loaders = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ParentActivity3.TransparentProgressDialog) {
                assertFalse(dialog.isShowing());
                loaders++;
            }
        }
        assertEquals(1, loaders);
    }

    @Test
    public void unknownTokenSaysSessionExpiredAndLoginOpensLogin() throws Exception {
        LanguageActivity home = login();
        // Replaces the saved token with one the server does not know, so the next project-list
        // request is rejected.
        AppSP.getInstance(app).savePreferences("AccessToken", "expired-token");
        home.findViewById(R.id.btnEnglish).performClick();
        waitForDialog("Error: Session expired, Please login user");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The session-expired dialog's positive button must read "Login" and must lead to the
        // login screen.
        assertEquals("Login", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted click work so that the start of LoginActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The older base, as a screen that extends it would use it. */
    public static class OlderScreen extends ParentActivity2 {
        JSONObject reply;
        String method;

        @Override
        public void apiCallResponse(JSONObject jsonObject, String methodName) {
            reply = jsonObject;
            method = methodName;
        }
    }

    @Test
    public void olderBaseHandsSuccessOnAndAlertsErrors() throws Exception {
        OlderScreen screen = Robolectric.buildActivity(OlderScreen.class).setup().get();
        String versionUrl = KeysHidden.readUrl() + Constant.VERSION_UPDATE;
        // APICall is an inner class of the base, so it is created through the screen instance;
        // execute gets the URL and an empty body.
        screen.new APICall(true, screen, "English", R.color.white, Constant.NORMAL_API).execute(versionUrl, "");
        waitUntil(() -> screen.reply != null);
        // The method name passed back is the full URL given to execute.
        assertEquals(versionUrl, screen.method);
        // The reply reaches the screen unchanged, with the data nested under "reponse" as the
        // server sends it.
        assertEquals("7", screen.reply.getJSONObject("reponse").getJSONObject("applicationVersion").getString("version_code"));

        JSONObject wrongLogin = new JSONObject().put("user_name", OFFICER_CNIC).put("password", "wrong");
        screen.new APICall(true, screen, "English", R.color.white, Constant.NORMAL_API)
                .execute(KeysHidden.readUrl() + Constant.LOGIN_USER, wrongLogin.toString());
        // An error reply is not passed on; it shows as an "Alert" dialog carrying the server's
        // message.
        waitForDialog("Alert: Invalid CNIC or password.");

        setActiveNetwork(null);
        screen.new APICall(true, screen, "English", R.color.white, Constant.NORMAL_API).execute(versionUrl, "");
        // With no network the same Alert dialog shows the check-internet string.
        waitForDialog("Alert: " + screen.getString(R.string.please_check_internet));
    }
}
