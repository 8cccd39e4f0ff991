/*
 * Shows a modal alert with the given title and message and one OK button that only closes it; the
 * tests read such dialogs as "title: message".
 */
package com.valletia.subsidymonitoring.Utility;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.valletia.subsidymonitoring.R;

public class CustomResponseDialog {

    public static void showDropDownNotificationError(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.OK, null)
                .show();
    }
}
