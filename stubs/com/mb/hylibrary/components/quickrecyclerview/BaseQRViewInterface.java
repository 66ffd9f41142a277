// Stand-in for com.mb.hylibrary (the maker's library, not served): what a paging list asks of its screen.
package com.mb.hylibrary.components.quickrecyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface BaseQRViewInterface {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);

    void showToast(String msg);
}
