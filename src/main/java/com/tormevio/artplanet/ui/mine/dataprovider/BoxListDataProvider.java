/*
 * Loads the current user's boxes page by page through UserRequestUtils.getMyBoxList, filtered by
 * currStatus, and feeds them into a QuickRecyclerView. bindQuickRecyclerView must run first: it
 * stores the view, registers this provider and builds the BoxListAdapter with header, footer,
 * empty view, load-more listener and click forwarding. Pull-to-refresh and load-more both go
 * through requestData, where the loading flag drops overlapping requests. onRequestSuccess then
 * merges the page, advances pageNum and sets the empty-view and load-more states, while onDestroy
 * cancels the latest observer.
 */
package com.tormevio.artplanet.ui.mine.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.BoxBean;
import com.tormevio.artplanet.bean.BoxResultBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.mine.adapter.BoxListAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class BoxListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    public BoxListAdapter listAdapter;//赋值给列表的Adapter
    protected QuickRecyclerView quickRecyclerView;//UI控件
    /**
     * Next page to ask for on load-more, set to one past the last page that loaded; a failure
     * leaves it unchanged, so a retry asks for the same page.
     */
    protected int pageNum;//请求的分页数
    protected BaseQRViewInterface viewInterface;
    /**
     * True from the start of requestData until the success or failure callback finishes; while
     * true, any further refresh or load-more call returns at once.
     */
    protected boolean loading;
    /**
     * Page asked for on every refresh; stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;
    private MyObserver<BoxResultBean> myObserver;
    /**
     * Sent as the status filter with every request; setSelectStatus only changes it and does not
     * reload the list.
     */
    public String currStatus = "";

    public BoxListDataProvider(BaseQRViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public void setSelectStatus(String status) {
        currStatus = status;
    }

    public BoxListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<BoxBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Needs a bound view, since it uses quickRecyclerView whenever listAdapter exists; both are
     * set together in bindQuickRecyclerView.
     */
    public void setData(List<BoxBean> newData) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(newData);
            // empty view status: 0 = has data, 1 = empty
            if (newData == null || newData.size() == 0) {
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
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new BoxListAdapter();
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
        // Seeds the load-more end state from the view's own setting before any page has loaded.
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

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Refresh always asks for firstPageIndex, while load-more asks for pageNum; for example,
        // after pages 0 and 1 have loaded, load-more asks for page 2.
        int requestPageNum = pageNum;
        if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            requestPageNum = firstPageIndex;
        }
        // The callbacks use this copy, so onRequestSuccess records the page this request asked for
        // rather than whatever pageNum holds when the reply arrives.
        final int finalRequestPageNum = requestPageNum;
        myObserver = new MyObserver<BoxResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(BoxResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                onRequestSuccess(requestType, finalRequestPageNum, result.itemList);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // With rows already shown, the error becomes a toast so the list stays; with none,
                // the empty view switches to its error state and shows the message.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(errMsg);
                } else {
                    if (quickRecyclerView.getEmptyView() != null) {
                        // 2 = error status
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(errMsg);
                    }
                }
                // Only load-more marks the footer as failed; a refresh just stops the spinner
                // below.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // Page size 10 matches the end-of-list threshold in onRequestSuccess.
        UserRequestUtils.getMyBoxList(quickRecyclerView.getContext(), requestPageNum, 10, currStatus, userId, myObserver);
    }

    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<BoxBean> mDataList) {
        // A null list clears the adapter on refresh, but on load-more it leaves the data and
        // pageNum as they were.
        if (mDataList != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(mDataList);
            } else {
                listAdapter.addData(mDataList);
            }
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewInstance(null);
        }
        // Runs after either branch and overrides the status 0 set above whenever the adapter ends
        // up empty, such as a refresh that returns an empty list.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A page shorter than 10, say 7 items, or a null list ends load-more; a full page of
            // exactly 10 leaves it open, so one more request is needed to find the end.
            if (mDataList == null || mDataList.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Inserts straight into the adapter without touching pageNum or the empty-view status.
     */
    public void addData(int position, BoxBean data) {
        listAdapter.addData(position, data);
    }
}
