// Stand-in for com.mb.hylibrary (the maker's library, not served): its one-time start.
package com.mb.hylibrary;

import android.content.Context;

import com.mb.hylibrary.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.reactivex.plugins.RxJavaPlugins;

public final class HyLibrary {
    private static Context context;
    private static String appName;

    private HyLibrary() {
    }

    /**
     * Keeps the application context for the context-less helpers, logs RxJava errors that no
     * subscriber takes instead of ending the process, and starts the image loader.
     */
    public static void init(Context ctx, String name) {
        context = ctx.getApplicationContext();
        appName = name;
        RxJavaPlugins.setErrorHandler(LogUtil::e);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppName() {
        return appName;
    }
}
