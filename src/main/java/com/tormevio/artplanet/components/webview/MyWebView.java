/*
 * WebView that keeps pinch zoom but hides the on-screen zoom buttons, and lets an optional
 * GestureDetector see touches before the page does. Every constructor applies the same zoom
 * settings. A zoom-buttons controller found by reflection is hidden on each touch, but that field
 * stays null until getControllers runs, so the hiding only happens after that call.
 */
package com.tormevio.artplanet.components.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;

public class MyWebView extends WebView {
    private ZoomButtonsController zoomController = null;

    public interface OnSingleTapUpListener {
        void onSingleTapUp(MotionEvent event);
    }

    private GestureDetector gestureDetector;

    public MyWebView(Context context) {
        super(context);
        disableControls();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableControls();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableControls();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        disableControls();
    }

    /**
     * Built-in zoom must be on for pinch zoom to work; turning display controls off hides the
     * on-screen buttons.
     */
    private void disableControls() {
        WebSettings settings = this.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /**
     * Looks up WebView's getZoomButtonsController by reflection. If the method is missing or the
     * call fails, the stack trace is printed and zoomController keeps its previous value.
     */
    public void getControllers() {
        // 得到控制缩放图标的对象
        try {
            Class webViewClass = Class.forName("android.webkit.WebView");
            Method method = webViewClass.getMethod("getZoomButtonsController");
            zoomController = (ZoomButtonsController) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored and true is returned, so this view always reports the
        // touch as consumed.
        super.onTouchEvent(event);
        if (zoomController != null) {
            zoomController.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports an event as handled, super is skipped and the WebView itself
        // never sees it. With no detector set, every event goes to super.
        if(gestureDetector != null) {
            if (gestureDetector.onTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
