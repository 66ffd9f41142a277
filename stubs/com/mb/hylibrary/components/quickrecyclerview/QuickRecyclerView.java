// Stand-in for com.mb.hylibrary (the maker's library, not served): the pull-to-refresh paging list.
package com.mb.hylibrary.components.quickrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a SwipeRefreshLayout around a RecyclerView (a vertical list until the caller sets another
 * layout manager). The header, footer and empty view are only kept here, with no parent: the
 * DataProvider hands them to its adapter, and a pull calls the DataProvider's onPullRefresh.
 */
public class QuickRecyclerView extends FrameLayout {

    public interface DataProvider {
        void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView);

        void onPullRefresh();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final EmptyPageView emptyView;
    private DataProvider dataProvider;
    private View headerView;
    private boolean headerAndEmpty;
    private View footerView;
    private boolean loadMoreEnd;

    public QuickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(swipeRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyView = new EmptyPageView(context);
    }

    /**
     * Inside another list (no height limit) the list's own height is used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        swipeRefreshLayout.setOnRefreshListener(dataProvider::onPullRefresh);
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public EmptyPageView getEmptyView() {
        return emptyView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView, boolean headerAndEmpty) {
        this.headerView = headerView;
        this.headerAndEmpty = headerAndEmpty;
    }

    public boolean isHeaderAndEmpty() {
        return headerAndEmpty;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public boolean loadMoreEnd() {
        return loadMoreEnd;
    }

    public void setLoadMoreEnd(boolean loadMoreEnd) {
        this.loadMoreEnd = loadMoreEnd;
    }

    public void setEnableRefresh(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setEmptyPageColor(int color) {
        emptyView.setBackgroundColor(color);
    }
}
