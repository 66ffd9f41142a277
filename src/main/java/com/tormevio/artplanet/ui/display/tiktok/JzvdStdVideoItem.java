/*
 * A JzvdStd player that adds nothing of its own, so going full screen keeps whatever orientation
 * the base class is set to use.
 */
package com.tormevio.artplanet.ui.display.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 横版视频播放器，全屏时横屏
 */
public class JzvdStdVideoItem extends JzvdStd {

    // Jzvd clones the player through this constructor when it goes full screen.
    public JzvdStdVideoItem(Context context) {
        super(context);
    }

    /**
     * Used when the player is inflated from a layout.
     */
    public JzvdStdVideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
