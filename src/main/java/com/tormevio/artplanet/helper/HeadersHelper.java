/*
 * Builds a new header map on each call, so callers may add to it without affecting other requests.
 */
package com.tormevio.artplanet.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tormevio.artplanet.BuildConfig;
import com.tormevio.artplanet.repository.CurrentUserRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers sent with every page the app opens: the app's version and platform ("2", Android), and
 * the student when one is logged in.
 */
public class HeadersHelper {

    public static Map<String, String> getHeaderData(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("VersionCode", String.valueOf(BuildConfig.VERSION_CODE));
        headers.put("PlatformType", "2");
        String stuId = CurrentUserRepository.getCurrentUserId(context);
        // With no logged-in user the StuId key is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(stuId)) {
            headers.put("StuId", stuId);
        }
        return headers;
    }
}
