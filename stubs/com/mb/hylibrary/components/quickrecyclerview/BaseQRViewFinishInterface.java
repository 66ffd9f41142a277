// Stand-in for com.mb.hylibrary (the maker's library, not served): a screen told when loading succeeded.
package com.mb.hylibrary.components.quickrecyclerview;

public interface BaseQRViewFinishInterface extends BaseQRViewInterface {
    void loadFinish();
}
