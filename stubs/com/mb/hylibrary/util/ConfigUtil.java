// Stand-in for com.mb.hylibrary (the maker's library, not served): the app's stored settings.
package com.mb.hylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {
    private final SharedPreferences preferences;

    public ConfigUtil(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "".
     */
    public String get(String key) {
        return get(key, "");
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
