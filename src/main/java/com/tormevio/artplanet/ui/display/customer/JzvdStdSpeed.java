/*
 * A JzvdStd player with an extra speed label in its bottom bar. Clicks on the label go to a
 * JzVideoListener, which is expected to pick a speed and report it back through speedChange. The
 * state and progress overrides forward playback events to a JzvdStdListener after the parent has
 * handled them.
 */
package com.tormevio.artplanet.ui.display.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tormevio.artplanet.ui.display.tiktok.JzvdStdListener;

import cn.jzvd.JzvdStd;

/**
 * 带倍速按钮的播放器，播放状态和进度交给 JzvdStdListener
 */
public class JzvdStdSpeed extends JzvdStd {

    private TextView speedTextView;
    private JzVideoListener jzVideoListener;
    private JzvdStdListener jzvdStdListener;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The speed button sits in the bottom bar just before the full-screen button.
        speedTextView = new TextView(context);
        speedTextView.setText("倍速");
        speedTextView.setTextColor(Color.WHITE);
        // A left gap of 20 dp, converted to pixels with the screen density.
        speedTextView.setPadding((int) (20 * getResources().getDisplayMetrics().density), 0, 0, 0);
        // The player itself handles the click, so onClick below must tell this label apart from
        // the parent's own buttons.
        speedTextView.setOnClickListener(this);
        bottomContainer.addView(speedTextView, bottomContainer.indexOfChild(fullscreenButton));
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    public void setOnJzvdStdListener(JzvdStdListener jzvdStdListener) {
        this.jzvdStdListener = jzvdStdListener;
    }

    public void speedChange(float speed) {
        // The label shows the float as Java prints it: 1.25 gives "1.25X" and 1 gives "1.0X".
        speedTextView.setText(speed + "X");
    }

    @Override
    public void onClick(View v) {
        // jzVideoListener must be set before the label is tapped during playback, while
        // jzvdStdListener may stay null.
        if (v != speedTextView) {
            super.onClick(v);
        } else if (mediaInterface != null) {
            // The speed is set on mediaInterface, which exists only once playback has started.
            jzVideoListener.speedClick();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (jzvdStdListener != null) {
            jzvdStdListener.onPlayStartMethod();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (jzvdStdListener != null) {
            jzvdStdListener.onPlayStopMethod();
        }
    }

    @Override
    public void onStateError() {
        // Errors are reported as a stop, the same as a pause.
        super.onStateError();
        if (jzvdStdListener != null) {
            jzvdStdListener.onPlayStopMethod();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (jzvdStdListener != null) {
            jzvdStdListener.onPlayCompleteMethod();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (jzvdStdListener != null) {
            // Milliseconds are cut to whole seconds, so a position of 61,500 reports 61.
            jzvdStdListener.onPlayProcessMethod((int) (position / 1000));
        }
    }

    public interface JzVideoListener {
        void speedClick();
    }
}
