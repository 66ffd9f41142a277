/*
 * Callers build it with an activity, chain setHeightListener and init, and then hear a height on
 * every layout pass of the popup's view. The popup is shown only after the decor view has a window
 * token. heightMax keeps the largest visible bottom seen so far, so a pass made with the keyboard
 * closed sets the baseline.
 */
package com.tormevio.artplanet.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Reports the soft keyboard's height. An invisible, zero-width popup as tall as the window is
 * resized by the keyboard; the height it loses is the keyboard's, 0 when the keyboard is closed.
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity activity;
    private View rootView;
    private HeightListener listener;
    /**
     * Largest visible-frame bottom seen so far. It starts at 0, so the first layout pass sets it.
     */
    private int heightMax;

    public HeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        // The listener sits on the popup's own view, so the popup being resized is what triggers
        // onGlobalLayout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is set to resize for the keyboard instead of panning, which is what makes its
        // height change.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * Shows the popup once the activity's window is attached.
     */
    public HeightProvider init() {
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // If the popup is already showing, or the window has no token yet, the post does
                // nothing, and init would have to be called again.
                if (!isShowing() && decorView.getWindowToken() != null) {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > heightMax) {
            // For example, a bottom of 2000 with the keyboard closed and then 1200 with it open
            // reports 800, then 0 once it closes. If the keyboard is already open on the first
            // pass, the reported height stays 0 until a larger bottom is seen.
            heightMax = rect.bottom;
        }
        if (listener != null) {
            listener.onHeightChanged(heightMax - rect.bottom);
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
