/*
 * Serializes the stored current user to JSON with Gson and returns it as the page's prompt value.
 * The read, the serialization and the confirm all run on a newly started thread.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.mb.hylibrary.util.GsonUtils;

/**
 * Answers the page with the stored user as JSON.
 */
public class GetUserInfoMsgHandler {

    public static void handle(final Activity context, final JsPromptResult result) {
        new Thread() {
        	@Override
        	public void run() {
        		result.confirm(GsonUtils.GsonString(CurrentUserRepository.getUserBean(context)));
        	}
        }.start();
    }
}
