// Stand-in for com.mb.hylibrary (the maker's library, not served): sizes and checks.
package com.mb.hylibrary.util;

import android.content.Context;

public final class Utils {

    private Utils() {
    }

    /**
     * Rounded to the nearest pixel; negative values stay negative.
     */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
