/*
 * A JzvdStd player whose full screen stays portrait, done by changing the orientation setting only
 * for the duration of the base call.
 */
package com.tormevio.artplanet.ui.display.tiktok;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 竖版视频播放器，全屏时保持竖屏
 */
public class JzvdStdVideoLandItem extends JzvdStd {

    // Jzvd clones the player through this constructor when it goes full screen.
    public JzvdStdVideoLandItem(Context context) {
        super(context);
    }

    public JzvdStdVideoLandItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void gotoFullscreen() {
        // The previous value is kept so it can be put back once full screen has been entered;
        // other players then still use it.
        int orientation = FULLSCREEN_ORIENTATION;
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        super.gotoFullscreen();
        // Restored even though this player is now full screen, so the change never outlives this
        // one call.
        FULLSCREEN_ORIENTATION = orientation;
    }
}
