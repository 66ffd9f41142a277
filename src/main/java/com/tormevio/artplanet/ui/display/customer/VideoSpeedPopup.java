/*
 * Builds a vertical list of speed labels in code inside a PopupWindow, one label per SPEEDS entry.
 * A tap closes the window and passes that entry's value to the listener.
 */
package com.tormevio.artplanet.ui.display.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 右侧倍速选择弹窗，选中后回调 SpeedChangeListener 并关闭
 */
public class VideoSpeedPopup extends PopupWindow {

    /**
     * Shown top to bottom in this order, each label reading like "0.75X" or "1.0X".
     */
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private SpeedChangeListener speedChangeListener;

    public VideoSpeedPopup(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout speedList = new LinearLayout(context);
        speedList.setOrientation(LinearLayout.VERTICAL);
        speedList.setGravity(Gravity.CENTER);
        for (float speed : SPEEDS) {
            TextView speedView = new TextView(context);
            speedView.setText(speed + "X");
            speedView.setTextColor(Color.WHITE);
            // Each label gets 16 dp of padding above and below and 32 dp at the sides.
            speedView.setPadding(padding * 2, padding, padding * 2, padding);
            speedView.setOnClickListener(v -> {
                dismiss();
                // The listener must be set before the window is shown, since a tap calls it
                // without a null check.
                speedChangeListener.speedChange(speed);
            });
            speedList.addView(speedView);
        }
        setContentView(speedList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // Being focusable, with a background set and outside touches on, means a touch outside or
        // the back key closes the window.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setSpeedChangeListener(SpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    public interface SpeedChangeListener {
        void speedChange(float speed);
    }
}
