/*
 * Robolectric tests of the farmer subsidy screen, opened from the home screen after login. Before
 * each test the server is seeded with one application by FARMER_CNIC for the second project. One
 * test checks the not-found error and a row shown in Urdu. The other walks a verification through
 * its checkboxes, save, and save-and-pay, then checks that the RESULT_OK sent back refreshes the
 * row.
 */
package com.valletia.subsidymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

public class FarmerSubsidyTest extends AppTestBase {

    private static final String FARMER_CNIC = "3520155555551";

    @Before
    public void farmerHasApplied() {
        BackendServer.Application application = new BackendServer.Application();
        // The same project as the DAP row of the project list; its id reaches the verification
        // intent as project_id "2".
        application.project = server.data.projects.get(1);
        application.farmerCnic = FARMER_CNIC;
        application.farmerPhone = "03001234567";
        application.voucher = "123456789012";
        server.applications.add(application);
    }

    private FarmerSubsidyActivity openFarmerSubsidies(int languageButton) throws Exception {
        LanguageActivity home = login();
        // The language chosen here reaches the farmer screen through the "nameOfLocale" extra.
        chooseLanguage(home, languageButton);
        home.findViewById(R.id.btnFarmerSubsidy).performClick();
        return (FarmerSubsidyActivity) follow(home);
    }

    private static View searchFirstRow(Activity farmer, String cnic) {
        type(farmer, R.id.etFarmerCnic, cnic);
        farmer.findViewById(R.id.btnSearch).performClick();
        RecyclerView rows = farmer.findViewById(R.id.recyclerView);
        // The search counts as done once the list shows a single row, the seeded application.
        waitUntil(() -> rows.getChildCount() == 1);
        return rows.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsRowsInChosenLanguageOrSaysNoRecord() throws Exception {
        FarmerSubsidyActivity farmer = openFarmerSubsidies(R.id.btnUrdu);
        // No application exists for this CNIC, so the server's "No record found." appears as an
        // error dialog.
        type(farmer, R.id.etFarmerCnic, "3520199999991");
        farmer.findViewById(R.id.btnSearch).performClick();
        waitForDialog("Error: No record found.");
        // Closed so that the next search's rows are checked with no dialog on screen.
        ShadowDialog.getLatestDialog().dismiss();

        View row = searchFirstRow(farmer, FARMER_CNIC);
        // In Urdu the labels stay English while the values come from the project's Urdu name and
        // an Urdu status.
        assertEquals("Subsidy: ڈی اے پی سبسڈی", text(row, R.id.category));
        assertEquals("Status: زیر التواء", text(row, R.id.status));
        assertEquals("CNIC: " + FARMER_CNIC, text(row, R.id.cnic));
        // Before approval the amount and transaction id are hidden and the right-hand icon is
        // shown.
        assertEquals(View.GONE, row.findViewById(R.id.tvAmount).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvTranscationId).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.dateImageViewRight).getVisibility());
    }

    @Test
    public void verificationNeedsAllThreeBoxesThenSavesPaysAndUpdatesTheRow() throws Exception {
        FarmerSubsidyActivity farmer = openFarmerSubsidies(R.id.btnEnglish);
        searchFirstRow(farmer, FARMER_CNIC).performClick();
        // The row click starts verification for a result; its string extras carry the farmer's
        // CNIC, emp_id and the project id.
        ShadowActivity.IntentForResult started = shadowOf(farmer).getNextStartedActivityForResult();
        assertEquals("3520155555551", started.intent.getStringExtra("farmer_cnic"));
        assertEquals("1", started.intent.getStringExtra("emp_id"));
        assertEquals("2", started.intent.getStringExtra("project_id"));
        // Robolectric records the intent without starting it, so the test starts the verification
        // screen itself.
        VerificationSubsidyActivity verify = (VerificationSubsidyActivity) start(started.intent);

        verify.findViewById(R.id.chekFarmer).performClick();
        verify.findViewById(R.id.chekLand).performClick();
        verify.findViewById(R.id.btnSave).performClick();
        // With two of three boxes ticked, save is refused at once with an error dialog and nothing
        // is sent.
        assertEquals("Error: " + verify.getString(R.string.valid_CheckBox), dialogText());

        verify.findViewById(R.id.chekVoucher).performClick();
        verify.findViewById(R.id.btnSave).performClick();
        waitForDialog("Success: Subsidy verification saved.");
        // Save alone approves the application but leaves the transaction id empty.
        assertEquals("Approved", server.applications.get(0).status);
        assertEquals("", server.applications.get(0).transactionId);
        ShadowDialog.getLatestDialog().dismiss();

        verify.findViewById(R.id.btnSavePay).performClick();
        waitForDialog("Success: Subsidy verified and paid.");
        // OK on the success dialog sets RESULT_OK and finishes the verification screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(verify.isFinishing());

        // Hands the result back to the farmer screen as the system would, which starts a new
        // search.
        shadowOf(farmer).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        RecyclerView rows = farmer.findViewById(R.id.recyclerView);
        // Waits for the refreshed row; once approved and paid it shows amount 1500 and transaction
        // TX000001, both visible.
        waitUntil(() -> text(rows.getChildAt(0), R.id.status).equals("Status: Approved"));
        View row = rows.getChildAt(0);
        assertEquals("Amount: 1500", text(row, R.id.tvAmount));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvAmount).getVisibility());
        assertEquals("Transaction ID: TX000001", text(row, R.id.tvTranscationId));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvTranscationId).getVisibility());
    }
}
