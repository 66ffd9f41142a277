/*
 * Sends this build's version code to the server and compares the returned code with it. It then
 * either shows an update dialog or reports that no update exists, and request failures go to
 * onCheckError. Each response ends with onCheckFinish, so it pairs with the earlier onCheckStart.
 */
package com.tormevio.artplanet.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.BuildConfig;
import com.tormevio.artplanet.bean.AppVersionBean;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.mb.hylibrary.retrofit.MyObserver;

/**
 * 检查新版本: asks the server for the newest version and, when it is newer than this build, offers
 * the update in a dialog that opens its download address. The callback, which must be set, hears
 * onCheckStart first, then onShowDialog, onCheckNoNewVersion or onCheckError, then onCheckFinish.
 */
public class CheckVersionHelper {
    private Activity activity;
    private CheckVersionCallback callback;

    public CheckVersionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(CheckVersionCallback callback) {
        this.callback = callback;
    }

    /**
     * setCallback must be called first, since the callback is used at once and on every response
     * path.
     */
    public void checkVersion() {
        callback.onCheckStart();
        MainRequestUtils.checkAppVersion(activity, String.valueOf(BuildConfig.VERSION_CODE), new MyObserver<AppVersionBean>(activity) {
            @Override
            public void onSuccess(AppVersionBean result) {
                // A missing version code counts as no newer version.
                if (result == null || result.versionCode == null || result.versionCode <= BuildConfig.VERSION_CODE) {
                    // For example, with this build at 12, a server code of 12 or 11 lands here and
                    // 13 shows the dialog.
                    callback.onCheckNoNewVersion("当前已是最新版本");
                } else if (!activity.isFinishing()) {
                    // When a newer version exists but the activity is finishing, no dialog and no
                    // onShowDialog happen; only onCheckFinish follows.
                    showUpdateDialog(result);
                    callback.onShowDialog();
                }
                callback.onCheckFinish();
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onCheckError(msg);
                callback.onCheckFinish();
            }
        });
    }

    private void showUpdateDialog(final AppVersionBean versionBean) {
        // A null versionName leaves the title as the bare prefix. The dialog closes on either
        // button, and the second button does nothing else.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (versionBean.versionName == null ? "" : versionBean.versionName))
                .setMessage(versionBean.versionDetail)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no download address the update button only closes the dialog;
                        // otherwise the address goes to whatever app handles ACTION_VIEW.
                        if (!TextUtils.isEmpty(versionBean.downloadUrl)) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.downloadUrl)));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    public interface CheckVersionCallback {
        void onCheckStart();

        void onCheckFinish();

        void onShowDialog();

        void onCheckNoNewVersion(String message);

        void onCheckError(String errorMsg);
    }
}
