// Stands in for NotchTools (the library is not served): content drawn under a transparent status bar and the notch, and their heights reported.
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class NotchTools {

    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    public void fullScreenUseStatusForActivityOnCreate(Activity activity, OnNotchCallBack callBack) {
        translucentStatusBar(activity, callBack);
    }

    public void fullScreenUseStatusForOnWindowFocusChanged(Activity activity) {
        layoutUnderStatusBar(activity.getWindow());
    }

    public void translucentStatusBar(Activity activity, OnNotchCallBack callBack) {
        Window window = activity.getWindow();
        layoutUnderStatusBar(window);
        View decorView = window.getDecorView();
        // The insets are known once the decor view is attached; the callback comes once.
        decorView.post(() -> {
            int statusBarHeight = activity.getResources().getDimensionPixelSize(
                    activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
            int marginTop = statusBarHeight;
            // Only the Android P cutout API is read, so on older notched phones the margin stays
            // the status bar height; the NotchTools library also asks the vendors' own notch APIs
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decorView.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) {
                    marginTop = cutout.getSafeInsetTop();
                }
            }
            callBack.onNotchPropertyCallback(new NotchProperty(marginTop, statusBarHeight));
        });
    }

    private void layoutUnderStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
