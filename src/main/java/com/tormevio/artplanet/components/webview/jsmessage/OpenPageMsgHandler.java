/*
 * Parses the page's JSON and hands it to WebOpenPageHelper.openPage to open another page.
 * Malformed JSON shows a failure toast instead, and the prompt is cancelled either way.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.components.webview.WebOpenPageHelper;
import com.mb.hylibrary.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生打开页面 调用本地式打开其他webview页面
 */
public class OpenPageMsgHandler {

    public static void handle(Activity context, String webData, JsPromptResult result) {
        try {
            JSONObject object = new JSONObject(webData);


            WebOpenPageHelper.openPage(context, object);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, R.string.handle_data_failed);
        }
        result.cancel();
    }
}
