// Stand-in for com.mb.hylibrary (the maker's library, not served): safe reads from a JSONObject.
package com.mb.hylibrary.util;

import org.json.JSONObject;

public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * A missing key reads as "".
     */
    public static String getString(JSONObject object, String key) {
        return object.optString(key);
    }
}
