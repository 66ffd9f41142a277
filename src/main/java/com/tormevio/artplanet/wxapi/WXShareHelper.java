/*
 * Shares a web page to WeChat. A dialog offers either a chat or the timeline, and the choice sends
 * a page message with the given title, description and link, using the launcher icon as its
 * thumbnail.
 */
package com.tormevio.artplanet.wxapi;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormevio.artplanet.BuildConfig;
import com.tormevio.artplanet.R;

/**
 * 分享网页到微信好友或朋友圈
 */
public class WXShareHelper {

    /**
     * The order matters: in showShareDialog, index 0 maps to the chat scene and any other index to
     * the timeline.
     */
    private static final String[] SHARE_TARGETS = {"微信好友", "朋友圈"};

    public static void showShareDialog(Activity activity, String title, String description, String url) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(SHARE_TARGETS, (dialog, which) -> share(activity, title, description, url,
                        which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline))
                .setNegativeButton("取消", null)
                .show();
    }

    private static void share(Activity activity, String title, String description, String url, int scene) {
        // A new handle is created for each share, so it is registered again below before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, BuildConfig.WECHAT_APP_ID);
        // Without the client installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(BuildConfig.WECHAT_APP_ID);
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        // The thumbnail is decoded from the launcher mipmap on every share.
        message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current-time suffix gives each share's transaction a different tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
