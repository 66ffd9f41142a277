/*
 * Lets web screens extend BaseActivity while acting as the OnWebViewListener that WebViewHelper
 * reports to. A subclass must supply getWebView and any listener callbacks not given a body here.
 */
package com.tormevio.artplanet.components.webview;

import android.webkit.WebView;

import com.tormevio.artplanet.components.webview.interfaces.OnWebViewListener;
import com.mb.hylibrary.baseui.BaseActivity;

/**
 * Base of a screen that shows pages in a MyWebView; WebViewHelper passes the page events on to it.
 * Error, progress and page-finished events are ignored unless the screen overrides them.
 */
public abstract class BaseWebActivity extends BaseActivity implements OnWebViewListener {

    public abstract MyWebView getWebView();

    @Override
    public void onWebViewReceivedError() {
    }

    @Override
    public void onWebViewProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onPageFinish() {
    }
}
