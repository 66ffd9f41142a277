// Stand-in for com.mb.hylibrary (the maker's library, not served): the paging list as a two-column grid.
package com.mb.hylibrary.components.quickrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * QuickRecyclerView with a 2-span GridLayoutManager and its own DataProvider type.
 */
public class QuickGridView extends QuickRecyclerView {

    public interface DataProvider {
        void bindQuickRecyclerView(QuickGridView quickGridView);

        void onPullRefresh();
    }

    public QuickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRecyclerView().setLayoutManager(new GridLayoutManager(context, 2));
    }

    public void setDataProvider(DataProvider dataProvider) {
        getSwipeRefreshLayout().setOnRefreshListener(dataProvider::onPullRefresh);
    }
}
