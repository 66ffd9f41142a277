/*
 * Routes a named message from page JavaScript, which arrives together with a JsPromptResult, to
 * the handler class for that name. webData carries the message payload, and the WebView is passed
 * on only for sharing.
 */
package com.tormevio.artplanet.components.webview;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.tormevio.artplanet.components.webview.jsmessage.GetNetInfoMsgHandler;
import com.tormevio.artplanet.components.webview.jsmessage.GetUserInfoMsgHandler;
import com.tormevio.artplanet.components.webview.jsmessage.JSMessageKey;
import com.tormevio.artplanet.components.webview.jsmessage.OpenImgMsgHandler;
import com.tormevio.artplanet.components.webview.jsmessage.OpenPageMsgHandler;
import com.tormevio.artplanet.components.webview.jsmessage.ShareMsgHandler;
import com.tormevio.artplanet.components.webview.jsmessage.WindowMsgHandler;
import com.mb.hylibrary.util.LogUtil;

public class WebJSMessageHelper {
    public static final String TAG = "JS_MSG";

    public static void handlerJSMessage(final Activity context, String messageName,
                                        String webData, final WebView webView, final JsPromptResult result) {
        LogUtil.d(TAG, "message = " + messageName + ";  webData = " + webData);
        // A String switch throws NullPointerException when messageName is null. The case labels
        // must be compile-time String constants in JSMessageKey.
        switch (messageName) {
            // Only window closing, page opening, image opening and sharing receive webData; the
            // other handlers work from the context and the result alone.
            case JSMessageKey.CLOSE_WINDOW:
                WindowMsgHandler.closeWindow(context, webData, result);
                break;
            case JSMessageKey.HIDE_TITLE_BAR:
                WindowMsgHandler.hideTitleBar(context, result);
                break;
            case JSMessageKey.OPEN_LOADING:
                WindowMsgHandler.showLoadingDialog(context, result);
                break;
            case JSMessageKey.CLOSE_LOADING:
                WindowMsgHandler.dismissLoadingDialog(context, result);
                break;
            case JSMessageKey.GET_USER_INFO:
                GetUserInfoMsgHandler.handle(context, result);
                break;
            case JSMessageKey.NET_STATE:
                GetNetInfoMsgHandler.handle(context, result);
                break;
            case JSMessageKey.OPEN_PAGE:
                OpenPageMsgHandler.handle(context, webData, result);
                break;
            case JSMessageKey.OPEN_IMAGE:
                OpenImgMsgHandler.openSingle(context, webData, result);
                break;
            case JSMessageKey.OPEN_IMAGE_LIST:
                OpenImgMsgHandler.openMulti(context, webData, result);
                break;
            case JSMessageKey.SHARE:
                ShareMsgHandler.handle(context, webView, webData, result);
                break;
            // An unknown name cancels the prompt result, the same as if the user dismissed the
            // prompt.
            default:
                result.cancel();
                break;
        }
    }
}
