/*
 * Gives the view an outline that is a rounded rectangle over its full size, with a fixed corner
 * radius in pixels.
 */
package com.tormevio.artplanet.ui.display.tiktok;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 播放器圆角裁剪
 */
public class JzViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public JzViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The view is clipped to this shape only if it has setClipToOutline(true).
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
