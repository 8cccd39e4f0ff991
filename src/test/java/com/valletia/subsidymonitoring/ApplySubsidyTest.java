/*
 * Robolectric tests of the subsidy apply form, reached through login and the English project list
 * against the BackendServer that AppTestBase starts. They check that a submission is stored as a
 * pending application and a reused voucher is refused, that an added project's form gets its own
 * background colour, that validation messages come in a fixed order, and that touches restart the
 * inactivity timer while idling for the full timeout logs out.
 */
package com.valletia.subsidymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.Utility.LogOutTimerUtil;
import com.valletia.subsidymonitoring.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

public class ApplySubsidyTest extends AppTestBase {

    /** Logs in, lists the projects in English and opens the apply form of the DAP project. */
    private SubsidyActivity openDapForm() throws Exception {
        LanguageActivity home = login();
        // Row 1 is the DAP project, as the success message in the first test confirms; a click on
        // a row starts its form.
        chooseLanguage(home, R.id.btnEnglish).getChildAt(1).performClick();
        return (SubsidyActivity) follow(home);
    }

    private static void fill(Activity form, String cnic, String cell, String voucher) {
        type(form, R.id.etCNIC, cnic);
        type(form, R.id.etCellNo, cell);
        type(form, R.id.etCouponNo, voucher);
    }

    @Test
    public void applyStoresPendingApplicationAndRefusesUsedVoucher() throws Exception {
        SubsidyActivity form = openDapForm();
        fill(form, "3520155555551", "03001234567", "123456789012");
        // The declaration box must be ticked, or submit only shows a toast.
        form.findViewById(R.id.DesCheckBox).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        waitForDialog("Success: Application submitted for DAP Subsidy.");

        assertEquals(1, server.applications.size());
        BackendServer.Application application = server.applications.get(0);
        assertEquals("Pending", application.status);
        assertEquals("3520155555551", application.farmerCnic);
        assertEquals("123456789012", application.voucher);

        ShadowDialog.getLatestDialog().dismiss();
        // The same fields are still in the form, so this second submit reuses voucher
        // 123456789012; the server refuses it and the count stays at one.
        form.findViewById(R.id.btnSubmit).performClick();
        waitForDialog("Error: Voucher number already used.");
        assertEquals(1, server.applications.size());
    }

    @Test
    public void projectAfterTheFourOpensInTheColoursOfItsId() throws Exception {
        // Added to the server's data before login so that the project list includes it.
        server.data.projects.add(new Gson().fromJson("{\"id\": \"20\", \"code\": \"CANE\", \"name\": \"Cane Subsidy\","
                + " \"name_urdu\": \"گنا سبسڈی\", \"amount\": \"900\"}", BackendServer.Project.class));
        LanguageActivity home = login();
        // Row 4 is taken to be the added project, id "20".
        chooseLanguage(home, R.id.btnEnglish).getChildAt(4).performClick();
        SubsidyActivity form = (SubsidyActivity) follow(home);
        // The root view's background must be a ColorDrawable of exactly this colour; the cast
        // fails if the form uses any other drawable.
        assertEquals(Color.parseColor("#48032e"), ((ColorDrawable) form.findViewById(R.id.parent).getBackground()).getColor());
    }

    @Test
    public void declarationAndFieldsAreCheckedInOrder() throws Exception {
        SubsidyActivity form = openDapForm();
        // With no box ticked, the declaration check comes first and gives a toast rather than a
        // dialog.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals(form.getString(R.string.selectCheckBox), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.DesCheckBox).performClick();
        // Each row holds CNIC, cell, voucher and the expected message's resource id as a string.
        // Each row breaks one more check than the row below it (empty fields, a 5-digit CNIC, no
        // cell, a 4-digit cell, a 4-digit voucher), so the asserted message shows which check runs
        // first.
        String[][] cases = {
                {"", "", "", R.string.enter_all_fields + ""},
                {"35201", "03001234567", "123456789012", R.string.valid_CNIC + ""},
                {"3520155555551", "", "123456789012", R.string.enter_cell_no + ""},
                {"3520155555551", "0300", "123456789012", R.string.valid_cell_no + ""},
                {"3520155555551", "03001234567", "1234", R.string.valid_coupon_no + ""},
        };
        for (String[] fields : cases) {
            fill(form, fields[0], fields[1], fields[2]);
            form.findViewById(R.id.btnSubmit).performClick();
            // dialogText is read straight after the click, so the validation dialog must appear at
            // once, with the title "Validation Error".
            assertEquals("Validation Error: " + form.getString(Integer.parseInt(fields[3])), dialogText());
        }
        // None of the refused submits may reach the server.
        assertTrue(server.applications.isEmpty());
    }

    @Test
    public void touchRestartsTheTimerAndNoTouchForTheTimeoutLogsOut() throws Exception {
        SubsidyActivity form = openDapForm();
        // 5 × 60 × 1000 − 60000 = 240000 ms, four minutes of idle after each touch.
        Duration almostTimeout = Duration.ofMillis(LogOutTimerUtil.LOGOUT_TIME - 60000);
        for (int touches = 0; touches < 2; touches++) {
            long now = SystemClock.uptimeMillis();
            // After two touches eight idle minutes pass in total, longer than LOGOUT_TIME, so the
            // user stays logged in only if each touch restarted the countdown.
            form.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(almostTimeout);
            assertTrue(AppSP.getInstance(app).readBool("IsLoggedIn", false));
        }
        // No screen has been started yet, so no logout has run.
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        // One more minute makes five since the last touch, so the logout fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The default is true, so a missing key also fails this check.
        assertFalse(AppSP.getInstance(app).readBool("IsLoggedIn", true));
        assertEquals("", AppSP.getInstance(app).readString("AccessToken"));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
