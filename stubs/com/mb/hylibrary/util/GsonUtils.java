// Stand-in for com.mb.hylibrary (the maker's library, not served): object to JSON text.
package com.mb.hylibrary.util;

import com.google.gson.Gson;

public final class GsonUtils {

    private GsonUtils() {
    }

    public static String GsonString(Object object) {
        return new Gson().toJson(object);
    }
}
