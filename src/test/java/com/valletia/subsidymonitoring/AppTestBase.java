package com.valletia.subsidymonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.ui.login.OtpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the app from its launcher, as its host would, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String OFFICER_CNIC = "3520212345671";
    static final String OFFICER_PASSWORD = "field123";

    protected Application app;
    protected BackendServer server;

    @Before
    public void startHostAndServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // What a device gives and Robolectric's defaults lack: a signed package and a connected network.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122")};
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A process starts with no AppSP; Robolectric keeps static fields from one test to the next.
        Field instance = AppSP.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        server = new BackendServer(Paths.get("stubs/server/backend-data.json"));
        server.start();
    }

    /** The network the host reports as active; null is offline. */
    protected void setActiveNetwork(NetworkInfo network) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Activity startLauncher() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    protected Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity that the given one starts, and starts it. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main looper, with real time for the background calls, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; dialog: " + dialogText());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** "title: message" of the dialog on screen, or "" when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        if (dialog instanceof android.app.AlertDialog) {
            ShadowAlertDialog shadow = shadowOf((android.app.AlertDialog) dialog);
            return shadow.getTitle() + ": " + shadow.getMessage();
        }
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        return (title == null ? "" : title.getText()) + ": " + (message == null ? "" : message.getText());
    }

    protected static void waitForDialog(String expected) {
        waitUntil(() -> expected.equals(dialogText()));
    }

    /** Types the text one key at a time. */
    protected static void type(Activity activity, int fieldId, String text) {
        EditText field = activity.findViewById(fieldId);
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    protected Activity loginToOtp(Activity login) throws ClassNotFoundException {
        type(login, R.id.edtCNIC, OFFICER_CNIC);
        type(login, R.id.edtPassword, OFFICER_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        return follow(login);
    }

    /** Logs in from the launcher with the OTP that the server issued; returns the home screen. */
    protected LanguageActivity login() throws ClassNotFoundException {
        OtpActivity otp = (OtpActivity) loginToOtp(startLauncher());
        type(otp, R.id.otp_view, server.otps.get(1));
        otp.findViewById(R.id.btnSubmit).performClick();
        return (LanguageActivity) follow(otp);
    }

    /** Chooses the language on the home screen and waits for the projects to show. */
    protected static ListView chooseLanguage(LanguageActivity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        ListView list = home.findViewById(R.id.listSubsidy);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        return list;
    }
}
