/*
 * Formats a numeric EditText while typing into the shape 12345-1234567-1, letting through only
 * digits and dashes, at most 15 characters. onTextChanged strips dashes, re-inserts them and moves
 * the cursor to the end; its own setText runs the watcher again, which finds the text already
 * shaped and leaves it.
 */
package com.valletia.subsidymonitoring.Utility;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherCNIC implements TextWatcher {

    private EditText editText = null;
    private EditText edtNTN;
    private EditText edtChasisNumber;

    public TextWatcherCNIC(EditText editText) {
        this.editText = editText;
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 15 allows 13 digits plus two dashes.
        editText.setFilters(new InputFilter[]{new InputChar(), new InputFilter.LengthFilter(15)});
    }

    public TextWatcherCNIC(EditText edt_cnic, EditText edt_ntn) {
        this.editText = edt_cnic;
        this.edtNTN = edt_ntn;
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputChar(), new InputFilter.LengthFilter(15)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        try {

            String editString = this.editText.getText().toString().trim();
            String oldString = editString.replaceAll("-", "").trim();

            // Insert dashes to shape the digits as 12345-1234567-1
            if (oldString.length() >= 13 && (editString.length() <= oldString.length() || (editString.length() > 13 ? editString.charAt(13) : '`') != '-')) {
                editText.setText(oldString.substring(0, 5) + "-" + oldString.substring(5, 12) + "-" + oldString.substring(12));
                editText.setSelection(editText.getText().toString().length());
            } else if (oldString.length() >= 6 && (editString.length() <= oldString.length() || (editString.length() > 5 ? editString.charAt(5) : '`') != '-')) {
                editText.setText(oldString.substring(0, 5) + "-" + oldString.substring(5));
                editText.setSelection(editText.getText().toString().length());
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Drops the whole inserted chunk if any character is neither a digit nor '-' (returning ""
     * drops it, null keeps it), so pasting "12a45" inserts nothing.
     */
    class InputChar implements InputFilter {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean keepOriginal = true;
            String action = "";
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isDigit(c) && !(source.charAt(i) == '-')) {
                    keepOriginal = false;
                    action = "";
                    break;
                }
            }

            if (keepOriginal)
                return null;
            else
                return action;
        }
    }
}
