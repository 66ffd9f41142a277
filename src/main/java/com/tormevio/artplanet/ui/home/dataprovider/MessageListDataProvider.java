/*
 * Loads the current user's messages page by page into a MessageListAdapter hosted by a
 * QuickRecyclerView. bindQuickRecyclerView must run before any other call, because it creates the
 * adapter. Pull-to-refresh and load-more both call requestData, which sends one request at a time
 * under the loading flag and hands the reply to onRequestSuccess to replace or extend the list.
 * The QuickRecyclerView's empty view is attached to the adapter and given a status: 0 with items,
 * 1 for an empty list, and 2 with the error text when a request fails while the list is empty.
 */
package com.tormevio.artplanet.ui.home.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.MessageResultBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.tormevio.artplanet.ui.home.adapter.MessageListAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class MessageListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    protected BaseQRViewInterface viewInterface;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * Page the next load-more asks for; it moves to one past the last page that came back with a
     * non-null list.
     */
    protected int pageNum;
    public MessageListAdapter listAdapter;
    /**
     * Set while a request is in flight; requestData returns without doing anything while it is
     * true.
     */
    protected boolean loading;
    /**
     * Observer of the latest request, cancelled through cancleRequest in onDestroy.
     */
    private MyObserver<MessageResultBean> myObserver;
    private int number;

    public MessageListDataProvider(BaseQRViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public MessageListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<MessageResultBean.MessageBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * Page a refresh asks for; 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;

    /**
     * Sets the list without a request and sets the empty view to status 1 when the list is null or
     * empty, 0 otherwise; does nothing before the adapter exists.
     */
    public void setData(List<MessageResultBean.MessageBean> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);
            if (data == null || data.size() == 0) {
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

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        // Registers this provider so the view's refresh gesture reaches onPullRefresh, then builds
        // the adapter.
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new MessageListAdapter();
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
        // The adapter displays this view when it has no items, and the status codes set in this
        // class change what it shows.
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    public void onDestroy() {
        if (myObserver != null) {
            myObserver.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, MessageResultBean.MessageBean dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // A refresh restarts at firstPageIndex and load-more continues at pageNum: e.g. after
        // pages 0 and 1 load with the default first index, the next load-more asks for page 2.
        final int requestPageNum=requestType==RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
        myObserver = new MyObserver<MessageResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(MessageResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<MessageResultBean.MessageBean> itemList = result.itemList;

                onRequestSuccess(requestType,requestPageNum,itemList);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // With items showing, the list stays and the error is toasted; with none, the
                // empty view switches to status 2 and shows the error text instead.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(errorMsg);
                } else {
                    if (quickRecyclerView.getEmptyView() != null) {
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(errorMsg);
                    }
                }
                loading = false;
                // Only load-more marks the footer as failed; pageNum is unchanged, so a retry asks
                // for the same page.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (quickRecyclerView != null) {
                    if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                        quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            }
        };
        // Asks for 10 messages per page; onRequestSuccess uses the same 10 to detect the last
        // page.
        MainRequestUtils.loadAllMessagedList(quickRecyclerView.getContext(), requestPageNum, 10, currentUserId, myObserver);
    }

    protected void onRequestSuccess(final RequestType requestType, int requestPageNum,List<MessageResultBean.MessageBean> listBean){
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Advances only when a list came back, so a null reply leaves the next page unchanged.
            pageNum = requestPageNum+1;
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

        // Checked after the update, so a refresh that returns an empty list, or a null one that
        // clears the adapter, ends with status 1 and overrides the 0 set above.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // A null list, or one with fewer than 10 messages, ends load-more: e.g. a page of 4 stops
        // further requests from scrolling.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // Released only after the list is updated; the refresh spinner is then stopped for both
        // refresh and load-more.
        loading = false;
        if (quickRecyclerView != null) {
            if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
            }
        }


    }


}
