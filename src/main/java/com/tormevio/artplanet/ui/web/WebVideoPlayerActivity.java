/*
 * Plays a video by loading a bundled HTML player page in the inherited web view. The video
 * address, poster and autoplay flag from the intent are passed as query parameters, with a dark
 * status bar and a hidden title bar.
 */
package com.tormevio.artplanet.ui.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mb.hylibrary.helper.StatusBarHelper;

/**
 * 视频播放页面
 */

public class WebVideoPlayerActivity extends WebViewActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDark(this);
    }

    @Override
    protected void handlerIntent(){
        String videoUrl = getIntent().getStringExtra("VIDEO_URL");
        String poster = getIntent().getStringExtra("poster");
        boolean autoplay = getIntent().getBooleanExtra("AUTOPLAY",false);
        title = "";
        // Uri.encode escapes the address and poster so characters such as & or ? inside them
        // cannot split the query string.
        url = "file:///android_asset/videoPlayerHtml/index.html?videourl=" + Uri.encode(videoUrl) + "&autoplay=" + autoplay + "&poster=" + Uri.encode(poster);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title bar is hidden again on every resume, after the base onResume has run.
        topBar.setVisibility(View.GONE);
    }
}
