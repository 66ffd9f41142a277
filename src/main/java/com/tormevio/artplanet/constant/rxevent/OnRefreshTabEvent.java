/*
 * Immutable pair of tab index and module code, fixed at construction. Neither value is checked
 * here, so the receiver has to match the module and keep the index within its pager itself.
 */
package com.tormevio.artplanet.constant.rxevent;

/**
 * Switches the tab at index in a module's pager: module 1001 the library tabs, 1002 the circle tabs.
 */
public class OnRefreshTabEvent {
    private int index;
    private int module;

    public OnRefreshTabEvent(int index, int module) {
        this.index = index;
        this.module = module;
    }

    public int getIndex() {
        return index;
    }

    public int getModule() {
        return module;
    }
}
