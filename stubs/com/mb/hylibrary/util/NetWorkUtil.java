// Stand-in for com.mb.hylibrary (the maker's library, not served): the network state.
package com.mb.hylibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mb.hylibrary.HyLibrary;

public final class NetWorkUtil {

    private NetWorkUtil() {
    }

    public static boolean IsNetWorkEnable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "MOBILE" (any other connection), or "NONE" when not connected.
     */
    public static String getCurrentNetworkType() {
        NetworkInfo info = getActiveNetworkInfo(HyLibrary.getContext());
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
