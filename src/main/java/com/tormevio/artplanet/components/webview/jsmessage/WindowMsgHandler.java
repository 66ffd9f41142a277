/*
 * Carries out a page's window-level requests on the hosting activity: finishing it, showing or
 * dismissing its common progress dialog, and hiding the title bar. Each action runs only when the
 * activity is of the type that offers it. Any exception is printed and swallowed, and the prompt
 * is then cancelled, so the page gets no value.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.mb.hylibrary.baseui.BaseActivity;

/**
 * JS消息处理辅助类
 */
public class WindowMsgHandler{

    public static void closeWindow(Activity context, String webData, JsPromptResult result){
        // A null activity skips finishing but still cancels the prompt.
        if(context != null){
            context.finish();
        }
        result.cancel();
    }

    public static void showLoadingDialog(Activity context, JsPromptResult result) {
        if(context instanceof BaseActivity){
            try {
                ((BaseActivity)context).showCommonProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.cancel();
    }

    public static void dismissLoadingDialog(Activity context, JsPromptResult result) {
        if(context instanceof BaseActivity){
            try {
                ((BaseActivity)context).dismissCommonProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.cancel();
    }

    public static void hideTitleBar(Activity context, JsPromptResult result) {
        if(context instanceof WebViewActivity){
            try {
                ((WebViewActivity)context).hideTitleBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.cancel();
    }
}
