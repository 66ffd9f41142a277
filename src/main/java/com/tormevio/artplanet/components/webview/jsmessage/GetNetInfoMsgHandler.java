/*
 * Answers a page's prompt with the current network type wrapped in a one-field JSON object, built
 * by string concatenation. If building or confirming that answer throws, the prompt is cancelled
 * instead.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.NetWorkUtil;

/**
 * 调用本地式获取网络信息
 */
public class GetNetInfoMsgHandler {

    public static void handle(Activity context, JsPromptResult result) {
        try {
		    	String networkType = "{\"netInfo\": \"" + NetWorkUtil.getCurrentNetworkType() + "\"}";
        	LogUtil.d("networkType = " + networkType);
        	result.confirm(networkType);
		} catch (Exception e) {
			e.printStackTrace();
			result.cancel();
		}
    }
}
