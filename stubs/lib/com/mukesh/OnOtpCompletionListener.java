// Stand-in for com.mukesh.OnOtpCompletionListener (not served here).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
