/*
 * Holds one listener for the inactivity logout. Registering stores it and starts LogOutTimerUtil's
 * timer; resetSession restarts the timer for the stored listener, so registerSessionListener must
 * be called first.
 */
package com.valletia.subsidymonitoring;

import android.app.Application;

import com.valletia.subsidymonitoring.Utility.LogOutTimerUtil;

public class MyApplication extends Application {

    private static LogOutTimerUtil.LogOutListener listener;

    public static void registerSessionListener(LogOutTimerUtil.LogOutListener logOutListener) {
        listener = logOutListener;
        LogOutTimerUtil.startLogoutTimer(listener);
    }

    public static void resetSession() {
        LogOutTimerUtil.startLogoutTimer(listener);
    }
}
