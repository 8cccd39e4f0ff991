package com.valletia.subsidymonitoring.Utility;

import android.os.Handler;
import android.os.Looper;

public class LogOutTimerUtil {

    public interface LogOutListener {
        void doLogout();
    }

    /** No touch for this long logs the user out. */
    public static final long LOGOUT_TIME = 5 * 60 * 1000;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable logoutRunnable;

    /** Starts the timer again for the listener, dropping the one that was running. */
    public static synchronized void startLogoutTimer(final LogOutListener listener) {
        if (logoutRunnable != null) {
            handler.removeCallbacks(logoutRunnable);
        }
        logoutRunnable = new Runnable() {
            @Override
            public void run() {
                listener.doLogout();
            }
        };
        handler.postDelayed(logoutRunnable, LOGOUT_TIME);
    }
}
