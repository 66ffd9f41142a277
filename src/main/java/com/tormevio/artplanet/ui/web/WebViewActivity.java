/*
 * Hosts a web page in a MyWebView created in code, with a toolbar title, an optional share button,
 * a progress bar, an offline dialog and an error overlay. init runs the setup in order:
 * handlerIntent fills title and url (subclasses override it to build other URLs), an empty url
 * finishes the activity, then the top bar and web view are built and the page loads with headers
 * from HeadersHelper. Web callbacks update the title and progress, show the error view, and show
 * or hide a fullscreen custom view for HTML video while switching orientation. The back key and
 * the toolbar home button both go through back().
 */
package com.tormevio.artplanet.ui.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.components.webview.BaseWebActivity;
import com.tormevio.artplanet.components.webview.MyWebView;
import com.tormevio.artplanet.components.webview.WebViewHelper;
import com.tormevio.artplanet.helper.HeadersHelper;
import com.tormevio.artplanet.wxapi.WXShareHelper;
import com.mb.hylibrary.util.NetWorkUtil;

/**
 * webview页面
 *
 */

public class WebViewActivity extends BaseWebActivity implements View.OnClickListener {

    /**
     * Starts as the intent extra and is replaced by the page title in onReceivedTitle. The share
     * dialog uses whichever value is current.
     */
    protected String title;
    protected String url;
    /**
     * Refers to the same title_main view that init later fetches as titleMain.
     */
    protected View topBar;
    MyWebView webView;
    private WebViewHelper webViewHelper;
    private ProgressBar progressBar;
    private RelativeLayout webContainer;
    private boolean showTitle = true;
    private boolean showShare = false;
    private View titleMain;
    private TextView titleTextView;
    protected LinearLayout rootLl;
    protected FrameLayout webVideoContainer;
    /**
     * Non-null only while a fullscreen custom view is shown. back() and onShowCustomView use it to
     * tell whether one is open.
     */
    protected View mWebCustomView;
    protected WebChromeClient.CustomViewCallback mCustomViewCallback;
    boolean scrollBarEnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        setContentView(R.layout.activity_webview);
        // Must run before initTopBar, which reads title and showShare from the fields it sets.
        handlerIntent();
        if (TextUtils.isEmpty(url)) {
            // Returns right after finish so that no views are set up and nothing loads for an
            // empty url.
            finish();
            return;
        }
        // Read before initWebView, which applies it to both scroll bars.
        scrollBarEnable = getIntent().getBooleanExtra("SCROLL_BAR_ENABLE", true);
        initTopBar();
        initWebView();
        titleMain = findViewById(R.id.title_main);
        if (!showTitle) {
            titleMain.setVisibility(View.GONE);
        }
        rootLl = findViewById(R.id.ll_root);
        webVideoContainer = findViewById(R.id.video_container);
        // The load starts only after rootLl and webVideoContainer are found, since the custom view
        // callbacks need them.
        webView.loadUrl(url, HeadersHelper.getHeaderData(this));
        // The offline dialog is shown after the load has already started. Pressing OK closes the
        // activity.
        if (!NetWorkUtil.IsNetWorkEnable(this)) {
            showNetErrorDialog();
        }
    }

    /**
     * 处理activity传递的参数Intent
     */
    protected void handlerIntent() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        url = intent.getStringExtra("URL");
        showTitle = intent.getBooleanExtra("SHOW_TITLE", true);
        showShare = intent.getBooleanExtra("SHOW_SHARE", false);
    }

    void showNetErrorDialog() {
        String message = getString(R.string.network_unavailable);
        // Skipped when the activity is already finishing, so no dialog is shown for a closing
        // window.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setTitle(message)
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes and pauses the WebView together with the activity, so page timers and media
            // follow the activity's lifecycle.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public MyWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The web view is removed from its container before its children are cleared and it is
            // destroyed. Any exception during this is only printed.
            if (webView != null) {
                if (webContainer != null) {
                    webContainer.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置标题栏
     */
    protected void initTopBar() {
        topBar = findViewById(R.id.title_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_nav_back);
            // The toolbar's own title is cleared so only txt_main_title shows text.
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        titleTextView = findViewById(R.id.txt_main_title);
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (showShare) { //判断是否显示分享
            TextView save = findViewById(R.id.save);
            // The share button shows only an icon: its text is cleared and the drawable is placed
            // on its left.
            save.setText("");
            save.setVisibility(View.VISIBLE);
            Drawable shareIcon = getResources().getDrawable(R.mipmap.nav_more_3);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the intrinsic
            // size is used.
            shareIcon.setBounds(0, 0, shareIcon.getIntrinsicWidth(), shareIcon.getIntrinsicHeight());
            save.setCompoundDrawables(shareIcon, null, null, null);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the current title, which may already be the page's own title,
                    // together with the url that was first loaded.
                    WXShareHelper.showShareDialog(WebViewActivity.this,title,"分享",url);
                }
            });
        }
    }

    /**
     * 初始化webview
     */
    void initWebView() {
        // The web view fills the container and is inserted at index 0, so other children of
        // web_container, and the error view added later, draw above it.
        webView = new MyWebView(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webViewHelper = new WebViewHelper(this, this);
        progressBar = findViewById(R.id.progress_bar);
        webContainer = findViewById(R.id.web_container);
        webContainer.addView(webView, 0);
        webViewHelper.initWebView(webView);
        // Scroll bars follow the SCROLL_BAR_ENABLE extra, which defaults to true.
        webView.setVerticalScrollBarEnabled(scrollBarEnable);
        webView.setHorizontalScrollBarEnabled(scrollBarEnable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onReceivedTitle(String pageTitle) {
        // A null page title becomes empty so the title view is cleared instead of showing null.
        if (pageTitle == null) {
            pageTitle = "";
        }
        title = pageTitle;
        titleTextView.setText(title);
    }

    /**
     * 网页接收到错误的处理
     */
    @Override
    public void onWebViewReceivedError() {
        super.onWebViewReceivedError();
        //网页错误显示错误页
        showErrorView();
    }

    /**
     * 显示错误的视图
     */
    void showErrorView() {
        // The error layout is added on top of the web view with a white background and full size,
        // so it covers the page.
        View view = View.inflate(this, R.layout.common_blank_view, null);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.addView(view);
    }

    /**
     * 进度改变回调
     *
     * @param webView  当前webview实体
     * @param progress 当前进度（0-100）
     */
    @Override
    public void onWebViewProgressChanged(WebView webView, int progress) {
        super.onWebViewProgressChanged(webView, progress);
        if (progressBar != null) {
            // At 100 the bar is hidden. Any lower value shows it again and sets it, for example 40
            // shows the bar at 40 after an earlier page had hidden it.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and consumed, so the system never finishes the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);

    }

    /**
     * 回到上一个页面
     */
    protected void back() {
        // Back works in three steps: it first closes an open fullscreen video, then goes back in
        // web history, and only finishes the activity when there is no history.
        if (mWebCustomView != null) {
            onHideCustomView();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            // Going back in history shows the title bar again if hideTitleBar had hidden it.
            if (topBar.getVisibility() == View.GONE) {
                topBar.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }


    /**
     * @param item item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returns false even after the home button has been handled.
        return false;
    }

    public void hideTitleBar() {
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (mWebCustomView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // The view is kept in the video container while the whole normal layout is hidden and the
        // screen is forced to landscape.
        mWebCustomView = view;
        webVideoContainer.setVisibility(View.VISIBLE);
        webVideoContainer.addView(mWebCustomView);
        mCustomViewCallback = customViewCallback;
        rootLl.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        // The normal layout is made visible even when no custom view is open.
        rootLl.setVisibility(View.VISIBLE);
        if (mWebCustomView == null) {
            return;
        }
        mWebCustomView.setVisibility(View.GONE);
        webVideoContainer.setVisibility(View.GONE);
        webVideoContainer.removeView(mWebCustomView);
        // Tells the WebView that its fullscreen view has been dismissed, then clears the field so
        // a new one can be shown.
        mCustomViewCallback.onCustomViewHidden();
        mWebCustomView = null;
        // Forces portrait rather than restoring whatever orientation was in use before the video
        // went fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置改变时手动隐藏现实的状态栏
        try {
            // Paired with the orientation requests above: landscape switches the window to
            // fullscreen, and portrait switches it back to forced non-fullscreen.
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE://横屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_PORTRAIT: //portrait-竖屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
