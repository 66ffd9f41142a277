/*
 * Turns a page's share request into a share dialog by reading the title, description and URL from
 * its JSON. When the data is not valid JSON, it asks the page for its share info through
 * WebJSFunctionHelper instead.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.tormevio.artplanet.components.webview.WebJSFunctionHelper;
import com.tormevio.artplanet.wxapi.WXShareHelper;
import com.mb.hylibrary.util.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS分享
 */
public class ShareMsgHandler {

    public static void handle(Activity context, WebView webView, String webData, JsPromptResult result) {
        // Cancelling first releases the prompt even when the method returns early.
        result.cancel();
        if (context == null) return;
        JSONObject object = null;
        try {
            object = new JSONObject(webData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object != null) {
            String title = JSONUtils.getString(object, "title");
            String desc = JSONUtils.getString(object, "desc");
            String image = JSONUtils.getString(object, "image");
            String url = JSONUtils.getString(object, "url");

            // An empty title falls back to the description. With no URL, no dialog is shown.
            if (TextUtils.isEmpty(title)) {
                title = desc;
            }

            if (!TextUtils.isEmpty(url)) {
                WXShareHelper.showShareDialog(context, title, desc, url);
            }
        }else {
            WebJSFunctionHelper.shareHtmlInfo(webView);
        }
    }
}
