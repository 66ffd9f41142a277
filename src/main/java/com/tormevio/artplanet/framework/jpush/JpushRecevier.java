/*
 * Receives JPush broadcasts and handles only the notification-opened action. The other handled
 * actions (registration, custom message, notification received) and any unhandled action are only
 * logged. On open, openNotification turns the push extras into a PushDataBean. If an activity is
 * on ActivityStackManager's stack, the bean goes straight to jump. Otherwise WelcomeActivity is
 * started with the bean, so the app can launch first.
 */
package com.tormevio.artplanet.framework.jpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormevio.artplanet.MainApplication;
import com.tormevio.artplanet.WelcomeActivity;
import com.tormevio.artplanet.bean.PushDataBean;
import com.tormevio.artplanet.components.webview.WebOpenPageHelper;
import com.mb.hylibrary.baseui.manager.ActivityStackManager;
import com.mb.hylibrary.util.LogUtil;

import org.json.JSONObject;

public class JpushRecevier extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        // Each action is compared as a literal string, so the order of the branches does not
        // matter. Only the opened branch does more than log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.d(TAG, "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            LogUtil.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * A null bundle does nothing. Otherwise "cn.jpush.android.EXTRA" must be a JSON object whose
     * "data" field is a JSON-encoded string. For example
     * {"data":"{\"NewsType\":\"3\",\"NewsUrl\":\"...\"}"} is parsed twice. A missing "data" gives
     * "" from optString, and new JSONObject("") throws. Every such failure ends in the catch and
     * is only logged.
     */
    private void openNotification(Context context, Bundle bundle) {
        if (bundle != null) {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String title = bundle.getString("cn.jpush.android.TITLE");
            try {
                JSONObject jsonObject = new JSONObject(extras);
                String jsonData = jsonObject.optString("data");
                JSONObject jdata = new JSONObject(jsonData);
                String newsType = jdata.optString("NewsType");
                String newsUrl = jdata.optString("NewsUrl");
                String ftitle = title;
                // has() tests presence, so a "title" key overrides the notification title even
                // when its value is empty.
                if (jdata.has("title"))
                    ftitle = jdata.optString("title");
                // Missing keys give false here and "" for the optString fields, so the bean's
                // fields are never null.
                boolean isVideo = jdata.optBoolean("IsVideo");
                String id = jdata.optString("Id");
                PushDataBean data = new PushDataBean();
                data.id = id;
                data.title = ftitle;
                data.newsType = newsType;
                data.isVideo = isVideo;
                data.newsUrl = newsUrl;
                Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                if (topActivity != null) {
                    jump(topActivity, data);
                } else {
                    Intent intent = new Intent(MainApplication.getInstance(), WelcomeActivity.class);
                    intent.putExtra("PUSH_DATA", data);
                    intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
                    // NEW_TASK is needed because this context is the receiver's, not an
                    // activity's. WelcomeActivity finds the bean under "PUSH_DATA", with the
                    // action copied from the broadcast.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "Unexpected: extras is not a valid json", e);
            }
        }
    }


    /**
     * newsType must be non-null. Types "1" and "2" do nothing. Every other type, including "",
     * opens newsUrl in a web page under the bean's title.
     */
    public static void jump(Context context, PushDataBean data) {
        String newsType = data.newsType;
        String title = data.title;
        if (newsType.equals("1") || newsType.equals("2")) {// these news types are not opened as a web page
        } else {
            WebOpenPageHelper.goWebPage(context, title, data.newsUrl);
        }
    }

}
