/*
 * Callbacks a video player makes as playback starts, stops and completes, and as its position
 * advances.
 */
package com.tormevio.artplanet.ui.display.tiktok;

/**
 * 播放器状态回调
 */
public interface JzvdStdListener {
    void onPlayStartMethod();

    void onPlayStopMethod();

    void onPlayCompleteMethod();

    /**
     * The playback position in whole seconds.
     */
    void onPlayProcessMethod(int second);
}
