package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

/**
 * Takes the activity and prompt result for a user info request.
 */
public class GetUserInfoMsgHandler {

    public static void handle(final Activity context, final JsPromptResult result) {
        new Thread() {
        	@Override
        	public void run() {}
        }.start();
    }
}
