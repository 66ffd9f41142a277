package com.tormevio.artplanet;

import com.mb.hylibrary.HyLibrary;
import com.mb.hylibrary.baseui.HyApplication;
import com.mb.hylibrary.baseui.manager.MyActivityLifecycleCallbacks;
import com.mb.hylibrary.util.ToastUtil;

/**
 * Application entry point that keeps a static reference to itself, registers activity lifecycle
 * tracking and starts the shared library under the build's app name; getInstance returns null
 * until onCreate has run.
 */
public class MainApplication extends HyApplication {

    public static String APP_NAME = BuildConfig.APP_NAME;

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        HyLibrary.init(this, APP_NAME);
    }

    public void initPrivate() {
    }

    /**
     * APP被挤下线回调
     */
    @Override
    public void onNeedLogout(int code) {
        ToastUtil.showToast("账号已在另一个设备登录");
    }
}
