// Stand-in for com.mb.hylibrary (the maker's library, not served): a list of rows the screen already holds.
package com.mb.hylibrary.components.quickrecyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Makes no request: each refresh shows what getData() returns at that moment.
 */
public class SimpleDataProvider<T> implements QuickRecyclerView.DataProvider {

    public interface QuickRecyclerViewInterface<T> {
        void convert(BaseViewHolder holder, T item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        List<T> getData();

        int getItemLayoutResId();
    }

    private final QuickRecyclerViewInterface<T> viewInterface;
    private QuickRecyclerView quickRecyclerView;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    public SimpleDataProvider(QuickRecyclerViewInterface<T> viewInterface) {
        this.viewInterface = viewInterface;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(viewInterface.getItemLayoutResId()) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                viewInterface.convert(holder, item);
            }
        };
        adapter.setEmptyView(quickRecyclerView.getEmptyView());
        adapter.setOnItemClickListener(viewInterface::onItemClick);
        quickRecyclerView.getRecyclerView().setAdapter(adapter);
    }

    /**
     * The rows are copied, so a list changed in place shows its new content.
     */
    @Override
    public void onPullRefresh() {
        adapter.setList(viewInterface.getData());
        quickRecyclerView.getEmptyView().setStatus(adapter.getData().isEmpty() ? 1 : 0);
        quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }
}
