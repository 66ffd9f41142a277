/*
 * Loads the current user's orders page by page into an OrderListAdapter placed inside a
 * QuickRecyclerView, covering pull-to-refresh and load-more. bindQuickRecyclerView must run before
 * any request, because it creates the adapter and stores the view whose context requestData reads.
 * Refresh and load-more both go through requestData, which uses the loading flag to keep requests
 * from overlapping. The observer's callbacks hand results to onRequestSuccess, or update the empty
 * view and error state on failure. pageNum holds the next page to ask for.
 */
package com.tormevio.artplanet.ui.mine.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.bean.OrderResultBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.mine.adapter.OrderListAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class OrderListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    protected BaseQRViewInterface viewInterface;
    protected QuickRecyclerView quickRecyclerView;
    public OrderListAdapter listAdapter; // 列表数据适配器
    /**
     * Set at the start of requestData and cleared by the success or failure path. While it is set,
     * further refresh or load-more calls are dropped.
     */
    protected boolean loading;
    /**
     * The observer of the latest request, kept so onDestroy can cancel it.
     */
    private MyObserver<OrderResultBean> myObserver;
    /**
     * Set to the requested page plus one after each non-null result.
     */
    protected int pageNum;
    private int number;
    private int firstPageIndex;       // 第一页的页码
    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public OrderListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<OrderBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the list without a request, then puts the empty view on status 1 for a null or
     * empty list and 0 otherwise. quickRecyclerView must already be bound, since only the adapter
     * is null-checked.
     */
    public void setData(List<OrderBean> list) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(list);
            if (list == null || list.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    public OrderListDataProvider(BaseQRViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Header, footer and empty views are read from the QuickRecyclerView, so they must be
     * configured there before binding. Item clicks are passed to the view interface with the
     * adapter, view and position unchanged.
     */
    private void initAdapterView() {
        listAdapter = new OrderListAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // Copies the QuickRecyclerView's loadMoreEnd setting into the load-more module when the
        // adapter is created.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels the pending request if there is one. The loading flag is not reset here.
     */
    public void onDestroy() {
        if (myObserver != null) {
            myObserver.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int index, OrderBean bean) {
        listAdapter.addData(index, bean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * A refresh always asks for firstPageIndex and a load-more asks for pageNum, with 10 items per
     * page. For example, with firstPageIndex 1 a refresh requests page 1, and once it succeeds
     * pageNum becomes 2 for the next load-more.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Captured as a local so the callback works with the page number chosen when the request
        // was made, not a later pageNum.
        int requestPageNum = (requestType == RequestType.REQUEST_TYPE_REFRESH) ? firstPageIndex : pageNum;
        myObserver = new MyObserver<OrderResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(OrderResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                onRequestSuccess(requestType, requestPageNum, result.itemList);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // If rows are already shown, the error goes to a toast. With no rows, the empty
                // view switches to status 2 and shows the message.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(errorMsg);
                } else if (quickRecyclerView.getEmptyView() != null) {
                    quickRecyclerView.getEmptyView().setStatus(2);
                    quickRecyclerView.getEmptyView().setErrorText(errorMsg);
                }
                // Only a load-more marks the module as failed, which lets it be retried. A failed
                // refresh just stops the spinner below.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        UserRequestUtils.getMyOrderList(quickRecyclerView.getContext(), requestPageNum, 10, userId, myObserver);
    }

    /**
     * A null list keeps existing rows on load-more and clears them on refresh. pageNum advances
     * only when data arrived.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<OrderBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum + 1;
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
        // This check runs after either branch, so an empty refresh result or a cleared list always
        // ends on status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // Fewer than 10 items marks the last page. For example, a page of 7 ends load-more,
            // while exactly 10 leaves it open, so the next call may return an empty page that then
            // ends it.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        // Cleared only after the adapter and empty view are updated, so the next refresh or
        // load-more is accepted from here on.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
