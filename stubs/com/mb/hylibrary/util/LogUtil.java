// Stand-in for com.mb.hylibrary (the maker's library, not served): logging, tagged with the app name by default.
package com.mb.hylibrary.util;

import android.util.Log;

import com.mb.hylibrary.HyLibrary;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String msg) {
        d(HyLibrary.getAppName(), msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void e(Throwable t) {
        Log.e(HyLibrary.getAppName(), String.valueOf(t.getMessage()), t);
    }
}
