/*
 * Drives the launch and login flow against the server field's backend. Validation messages for the
 * login button arrive one per click in a fixed order, a higher server version code brings an
 * update prompt and the current one none, and a wrong password shows the server's message. The
 * right credentials open OtpActivity with the user id. A wrong code keeps the user logged out,
 * while the code the server issued opens LanguageActivity and stores the session, flags and user
 * name, with the token kept out of the logs.
 */
package com.valletia.subsidymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.UserDataPref;
import com.valletia.subsidymonitoring.ui.login.LoginActivity;
import com.valletia.subsidymonitoring.ui.login.OtpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class LoginTest extends AppTestBase {

    @Test
    public void launcherOpensLoginAndChecksFieldsInOrder() throws Exception {
        Activity login = startLauncher();
        assertTrue(login instanceof LoginActivity);

        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Validation Error: Please enter cnic", dialogText());

        type(login, R.id.edtCNIC, "352021");
        // Typing 352021 reads back as 35202-1: a dash goes in after the fifth digit.
        assertEquals("35202-1", ((EditText) login.findViewById(R.id.edtCNIC)).getText().toString());
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Validation Error: Please enter 13 digit cnic", dialogText());

        type(login, R.id.edtCNIC, OFFICER_CNIC);
        // The full number is grouped 5-7-1, with a second dash after the twelfth digit.
        assertEquals("35202-1234567-1", ((EditText) login.findViewById(R.id.edtCNIC)).getText().toString());
        login.findViewById(R.id.btnLogin).performClick();
        // With a valid CNIC the password is checked next, so the messages come one per click in
        // this order.
        assertEquals("Validation Error: Please enter password", dialogText());
    }

    @Test
    public void newerServerVersionAsksForUpdate() throws Exception {
        server.data.version.put("version_code", "8");
        startLauncher();
        waitForDialog("New Version Available: Please, update the app from Play Store.");
    }

    @Test
    public void currentVersionShowsNoPrompt() throws Exception {
        startLauncher();
        // The loader closes once the version reply is handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Waits a further second so that a dialog shown late would still be caught by the check
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", dialogText());
    }

    @Test
    public void loginOpensOtpWithUserIdAndWrongPasswordShowsServerMessage() throws Exception {
        Activity login = startLauncher();
        type(login, R.id.edtCNIC, OFFICER_CNIC);
        type(login, R.id.edtPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The app shows the server's message with an Error: prefix in front.
        waitForDialog("Error: Invalid CNIC or password.");

        Activity otp = loginToOtp(login);
        assertTrue(otp instanceof OtpActivity);
        assertEquals(1, otp.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void otpStoresSessionAndOpensHome() throws Exception {
        Activity otp = loginToOtp(startLauncher());
        // Submit stays disabled until a code is typed.
        assertFalse(otp.findViewById(R.id.btnSubmit).isEnabled());
        String code = server.otps.get(1);
        // Picks a code sure to differ from the issued one: 1111 if the server issued 0000, else
        // 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        type(otp, R.id.otp_view, wrong);
        assertTrue(otp.findViewById(R.id.btnSubmit).isEnabled());
        otp.findViewById(R.id.btnSubmit).performClick();
        waitForDialog("Error: Invalid OTP.");
        assertFalse(AppSP.getInstance(app).readBool("IsLoggedIn", false));

        // BackendServer drops an OTP only once it is verified, so the code read above still works
        // after the failed try.
        type(otp, R.id.otp_view, code);
        otp.findViewById(R.id.btnSubmit).performClick();
        assertTrue(follow(otp) instanceof LanguageActivity);
        AppSP preferences = AppSP.getInstance(app);
        assertTrue(preferences.readBool("IsLoggedIn", false));
        assertTrue(preferences.readBool("IS_AGENT", false));
        assertEquals(1, preferences.readInt("UserId", 0));
        String token = preferences.readString("AccessToken");
        // 36 is the length of the UUID string the backend issues as the token.
        assertEquals(36, token.length());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
        assertEquals("Field Officer", new UserDataPref(app).getUserData().getUserName());
    }
}
