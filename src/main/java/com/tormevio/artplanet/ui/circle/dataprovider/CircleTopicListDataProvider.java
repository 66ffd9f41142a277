/*
 * Feeds a QuickRecyclerView with a list of thread topics. Binding builds an adapter and hands row
 * binding and item clicks to the view interface. Pull-to-refresh and load-more both go through
 * requestData, which loads the topic list through ThreadRequestUtils and then runs either
 * onRequestSuccess or the observer's failure branch. The loading flag stops requests from
 * overlapping and is cleared at the end of either branch. bindQuickRecyclerView must run before
 * setData, addData or any request, because they use quickRecyclerView and listAdapter. The empty
 * view gets status 0 when data is shown, 1 when the list is empty and 2 with an error text on
 * failure.
 */
package com.tormevio.artplanet.ui.circle.dataprovider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewListInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class CircleTopicListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    protected QuickRecyclerView quickRecyclerView;
    protected BaseQRViewListInterface<ThreadTopicBean> viewInterface;

    protected boolean loading;// 是否正在加载中（避免重复加载）
    /**
     * Holds the observer of the latest request so onDestroy can cancel it; each requestData
     * replaces it.
     */
    protected MyObserver<List<ThreadTopicBean>> myObserver;

    /**
     * Stays null until bindQuickRecyclerView; getData, getDataSize and setData handle that case,
     * while addData and the request callbacks need a bound adapter.
     */
    public BaseListAdapter listAdapter;

    public CircleTopicListDataProvider(BaseQRViewListInterface<ThreadTopicBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<ThreadTopicBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Replaces the whole list and sets the empty view to status 1 for a null or empty list,
     * otherwise 0; before binding it does nothing.
     */
    public void setData(List<ThreadTopicBean> listBean) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(listBean);
            if (listBean == null || listBean.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        return listAdapter != null ? (listAdapter.getData()).size() : 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Header, footer and empty views all come from the bound QuickRecyclerView; load-more is wired
     * only when the view interface enables it, so onLoadMore never fires otherwise.
     */
    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        if (quickRecyclerView.getHeaderView() != null) {
            listAdapter.setHeaderView(quickRecyclerView.getHeaderView());
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        if (quickRecyclerView.getFooterView() != null) {
            listAdapter.setFooterView(quickRecyclerView.getFooterView());
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        if (viewInterface.isEnableLoadMore()) {
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels the request in flight; the loading flag is left as it is.
     */
    public void onDestroy() {
        if (myObserver != null) {
            myObserver.cancleRequest();
        }
    }

    // -----------------------------------下拉刷新----------------------------------------

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Inserts one item at the given position without touching the empty view status.
     */
    public void addData(int position, ThreadTopicBean bean) {
        listAdapter.addData(position, bean);
    }

    // -----------------------------------加载更多----------------------------------------

    @Override
    public void onLoadMore() {//加载更多
        requestData(RequestType.REQUEST_TYPE_MORE);
    }


    protected void requestData(final RequestType requestType) {
        // While a request is outstanding, a new one is dropped, so a load-more started during a
        // refresh is ignored instead of queued.
        if (loading) {//加载中，退出
            return;
        }
        loading = true;
        myObserver = new MyObserver<List<ThreadTopicBean>>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(List<ThreadTopicBean> result) {
                // The callbacks do no work when no view is bound.
                if (quickRecyclerView == null) {
                    return;
                }

                onRequestSuccess(requestType, result);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (quickRecyclerView == null) {
                    return;
                }

                // With items already on screen the error is only a toast; on an empty list the
                // empty view shows status 2 with the message instead.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(msg);
                } else {
                    if (quickRecyclerView.getEmptyView() != null) {
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(msg);
                    }
                }
                loading = false;
                // Only a load-more request puts the load-more footer into its failed state; a
                // failed refresh leaves it alone.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                // The refresh spinner is stopped on every outcome, whichever kind of request
                // failed.
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }

            }
        };
        ThreadRequestUtils.loadThreadTopicList(quickRecyclerView.getContext(), myObserver);
    }

    /**
     * A refresh replaces the list and a load-more appends to it; a null result clears the list on
     * refresh and leaves it unchanged on load-more.
     */
    protected void onRequestSuccess(final RequestType requestType, List<ThreadTopicBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }

        // Runs after the status 0 set above, so a refresh returning an empty list ends at status
        // 1.
        if ((quickRecyclerView.getEmptyView() != null) && (listAdapter.getData().size() == 0)) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A page of fewer than 10 items counts as the last page: 7 items call loadMoreEnd(true),
        // while exactly 10 keep load-more open; a null result also ends it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            //存在加载更多 && 最后一页 ，则显示已经加载完毕
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }

    }


    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule() usable on this adapter.
     */
    class BaseListAdapter extends BaseQuickAdapter<ThreadTopicBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ThreadTopicBean item) {
            // Each row's views are filled by the view interface, not by this class.
            viewInterface.convert(helper, item);
        }

    }
}
