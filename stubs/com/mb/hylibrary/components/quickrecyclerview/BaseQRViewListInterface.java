// Stand-in for com.mb.hylibrary (the maker's library, not served): a screen that also draws the rows.
package com.mb.hylibrary.components.quickrecyclerview;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface BaseQRViewListInterface<T> extends BaseQRViewInterface {
    void convert(BaseViewHolder holder, T item);

    int getItemLayoutResId();

    boolean isEnableLoadMore();
}
