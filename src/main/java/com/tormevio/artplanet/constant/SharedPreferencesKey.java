/*
 * String keys for stored values. The fields are not final, so any reassignment changes the key for
 * every later read.
 */
package com.tormevio.artplanet.constant;

public class SharedPreferencesKey {
    public static String USER_INFO = "user_info";

    public static String USER_MOBILE = "user_mobile";
    public static String IS_AGREE = "is_AGREE";

    public static String DOWNLOAD_ID = "download_id";
}
