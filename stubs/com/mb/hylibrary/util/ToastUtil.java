// Stand-in for com.mb.hylibrary (the maker's library, not served): short toasts.
package com.mb.hylibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mb.hylibrary.HyLibrary;

public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * A null or empty text shows nothing.
     */
    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(HyLibrary.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        showToast(HyLibrary.getContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
