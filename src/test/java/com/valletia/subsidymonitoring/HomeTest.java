/*
 * Checks the home screen that login reaches: after Urdu is chosen, the project list shows Urdu
 * names and a tap starts SubsidyActivity carrying the project's name, locale, id and URL, and
 * logout, once its dialog is confirmed, clears the stored session and starts LoginActivity with
 * the task cleared.
 */
package com.valletia.subsidymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestBase {

    @Test
    public void urduListsProjectsByUrduNameAndTapOpensApplyForm() throws Exception {
        LanguageActivity home = login();
        ListView list = chooseLanguage(home, R.id.btnUrdu);
        assertEquals(4, list.getChildCount());
        assertEquals("ڈی اے پی سبسڈی", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());

        list.getChildAt(1).performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(SubsidyActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("ڈی اے پی سبسڈی", form.getSerializableExtra("nameOfSubsidy"));
        assertEquals("Urdu", form.getSerializableExtra("nameOfLocale"));
        // Compared with the boxed Integer 2, so the extra has to be stored as an int; a String or
        // Long with the same value would fail.
        assertEquals(2, form.getSerializableExtra("idOfSubsidy"));
        assertEquals(KeysHidden.readUrl(), form.getSerializableExtra("urlOfSubsidy"));
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        LanguageActivity home = login();
        home.findViewById(R.id.btnLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what is queued on the main looper, so the work behind the confirm button finishes
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppSP.getInstance(app).readBool("IsLoggedIn", true));
        assertEquals("", AppSP.getInstance(app).readString("AccessToken"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only the clear-task bit, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
