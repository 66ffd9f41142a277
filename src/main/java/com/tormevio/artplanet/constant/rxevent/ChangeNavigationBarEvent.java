/*
 * Event object carrying a bottom-bar visibility flag and an index; each single-argument
 * constructor leaves the other value at its default, true for the flag and 0 for the index.
 */
package com.tormevio.artplanet.constant.rxevent;

public class ChangeNavigationBarEvent {
    public boolean isVisBottomBar = true;//是否显示底部bar
    private int index;

    public ChangeNavigationBarEvent(int index) {
        this.index = index;
    }

    public ChangeNavigationBarEvent(boolean isVisBottomBar) {
        this.isVisBottomBar = isVisBottomBar;
    }

    public ChangeNavigationBarEvent(int index, boolean isVisBottomBar) {
        this.index = index;
        this.isVisBottomBar = isVisBottomBar;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
