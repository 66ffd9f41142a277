/*
 * Receives events from a web view's page loading and its full-screen custom view. onShowCustomView
 * hands over the WebChromeClient callback that is used to end that view.
 */
package com.tormevio.artplanet.components.webview.interfaces;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface OnWebViewListener {
	public void onReceivedTitle(String title);
	public void onWebViewProgressChanged(WebView view, int newProgress);
	public void onPageFinish();
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
	public void onHideCustomView();
	public void onWebViewReceivedError();
}
