/*
 * Configures a MyWebView once and wires its callbacks to the app. WebViewClient and
 * WebChromeClient events go to the OnWebViewListener given at construction, and a JavaScript
 * object named mobile lets a page open the share dialog. Every window.prompt call goes to
 * WebJSMessageHelper instead of a native dialog. Construct the helper with the owning Activity and
 * listener, then call initWebView before loading any URL so the settings and bridges are in place.
 * Beyond those two references the helper keeps no state.
 */
package com.tormevio.artplanet.components.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormevio.artplanet.components.webview.interfaces.OnWebViewListener;
import com.tormevio.artplanet.wxapi.WXShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up a MyWebView for the app's pages: page and chrome events go to the listener, and a page
 * talks to the app through prompt(name, jsonData), which WebJSMessageHelper answers.
 */
public class WebViewHelper {
    /**
     * Used to move bridge work onto the UI thread, to own the share dialog and to pass to the
     * prompt handler.
     */
    private Activity activity;
    /**
     * Receives every forwarded page and chrome event. It must not be null, because each callback
     * calls it without a check.
     */
    private OnWebViewListener listener;

    public WebViewHelper(Activity activity, OnWebViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView(final MyWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Turns on localStorage and sessionStorage for pages, which stay off otherwise.
        settings.setDomStorageEnabled(true);
        // Together with overview mode below, the page uses its viewport meta width and opens
        // zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets a page loaded over HTTPS also load HTTP resources instead of having them blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // window.mobile receives the page info that WebJSFunctionHelper.shareHtmlInfo gathers.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onShareHtml(final String json) {
                // JavascriptInterface methods run on a WebView background thread. Parsing, the
                // dialog and webView.getUrl are therefore moved to the UI thread, where WebView
                // methods must be called.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Malformed JSON throws here and is only logged, so no dialog opens. A
                            // missing key becomes an empty string through optString: for example,
                            // {"title":"A"} shares title A, empty content and the current page
                            // URL.
                            JSONObject object = new JSONObject(json);
                            WXShareHelper.showShareDialog(activity, object.optString("title"), object.optString("content"), webView.getUrl());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, "mobile");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinish();
            }

            // Called for the page itself only, not for the images or scripts it loads.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onWebViewReceivedError();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Forwards each title the page reports. BaseWebActivity gives this no body, so the
                // concrete screen must handle it.
                listener.onReceivedTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onWebViewProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Passes the full-screen view and its callback on. The listener is then in charge
                // of showing the view and later calling callback.onCustomViewHidden.
                listener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                listener.onHideCustomView();
            }

            // message is the message name, defaultValue its JSON data; the handler answers result.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // WebJSMessageHelper handles the whole prompt, including answering result.
                WebJSMessageHelper.handlerJSMessage(activity, message, defaultValue, view, result);
                // Returning true tells WebView the app answers the prompt, so no native dialog
                // appears. The page's prompt call waits until result is confirmed or cancelled.
                return true;
            }
        });
    }
}
