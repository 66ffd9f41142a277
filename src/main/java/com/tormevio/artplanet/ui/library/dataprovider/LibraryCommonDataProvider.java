/*
 * Loads a paged list of courses for one selected category into a QuickGridView, ten per page, and
 * handles pull-to-refresh and load-more. After bindQuickRecyclerView installs the adapter, each
 * refresh or load-more goes through requestData. requestData asks LibraryRequestUtils for one page
 * and hands the result to onRequestSuccess or to the inline failure handler. These calls share the
 * loading flag, pageNum and firstPageIndex: loading blocks a second request while one is pending,
 * and pageNum holds the next page to fetch. setSelectCategory and setFirstPageIndex should be
 * called before a refresh, because each request reads them when it starts.
 */
package com.tormevio.artplanet.ui.library.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseResultBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.adapter.LibraryCommonCourseAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class LibraryCommonDataProvider implements QuickGridView.DataProvider, OnLoadMoreListener {

    protected QuickGridView quickRecyclerView;
    /**
     * Category id sent with every request; it stays empty until setSelectCategory is called.
     */
    private String selCategoryId;
    /**
     * Next page for load-more; set to the page just received plus one.
     */
    protected int pageNum;
    private int number;
    protected boolean loading;
    private int firstPageIndex;
    /**
     * Kept so onDestroy can cancel the most recent request.
     */
    private MyObserver<CourseResultBean> myObserver;
    public LibraryCommonCourseAdapter listAdapter;
    protected QuickRecyclerViewInterface viewInterface;

    public LibraryCommonDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        this.selCategoryId = "";
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public LibraryCommonCourseAdapter getListAdapter () {
        return this.listAdapter;
    }

    public void setSelectCategory (String selValue) {
        this.selCategoryId = selValue;
    }

    public List<CourseBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    public void setData(List<CourseBean> listBean) {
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
        if (listAdapter!=null){
            return listAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        this.initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new LibraryCommonCourseAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView!=null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView!=null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(LibraryCommonDataProvider.this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels the last request created by requestData, if there is one.
     */
    public void onDestroy () {
        if (this.myObserver != null) {
            this.myObserver.cancleRequest();
        }
    }
    /**
     * Refetches the first page, then lets the view interface react to the pull.
     */
    @Override
    public void onPullRefresh() {
        this.requestData(RequestType.REQUEST_TYPE_REFRESH);
        viewInterface.onPullRefresh();
    }
    public void getRefreshData() {
        this.requestData(RequestType.REQUEST_TYPE_REFRESH);
    }
    public void addData(int position, CourseBean dataBean) {
        listAdapter.addData(position, dataBean);
    }
    @Override
    public void onLoadMore() {
        this.requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Drops the call while another request is pending. A refresh asks for firstPageIndex and a
     * load-more asks for pageNum. For example, with firstPageIndex 1 a refresh fetches page 1 and
     * leaves pageNum at 2, so the next load-more fetches page 2. Each call replaces myObserver.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) return;
        loading = true;
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        myObserver = new MyObserver<CourseResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(CourseResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<CourseBean> itemList = result.itemList;
                onRequestSuccess(requestType, requestPageNum, itemList);
            }

            // If items are already listed, the error shows as a toast; if none are, it shows as
            // empty-view status 2 with the error text. A failed load-more is also marked as failed
            // in the load-more module, and then loading is cleared.
            @Override
            public void onFailure(int status, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(errorMsg);
                } else if (quickRecyclerView.getEmptyView() != null) {
                    quickRecyclerView.getEmptyView().setStatus(2);
                    quickRecyclerView.getEmptyView().setErrorText(errorMsg);
                }
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView!=null && quickRecyclerView.getSwipeRefreshLayout()!=null){
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // The page size of 10 here must match the threshold of 10 in onRequestSuccess that ends
        // load-more.
        LibraryRequestUtils.loadCourseListByCategory(quickRecyclerView.getContext(),requestPageNum, 10, selCategoryId, Constans.CATEGORY_TYPE_BOX, myObserver);
    }

    /**
     * A refresh replaces the items and a load-more appends them, and pageNum advances only when a
     * list arrives. A null list on refresh clears the grid; on load-more it leaves the items as
     * they were.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<CourseBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            this.pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()){
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (this.quickRecyclerView.getEmptyView() != null) {
                this.quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }
        // Whichever branch ran, an empty adapter gets empty-view status 1, overriding the status 0
        // set above.
        if (this.quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // A short page ends load-more: for example 7 items, or a null list, call loadMoreEnd,
        // while exactly 10 items keep it open.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean==null || listBean.size()<10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // Releasing the flag lets the next refresh or load-more through, and the swipe spinner is
        // stopped for both kinds of request.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout()!=null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Callbacks the host screen implements: item taps, a user pull-to-refresh, and error messages
     * shown while items are on screen.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick (BaseQuickAdapter adapter, View view, int position);
        void onPullRefresh ();
        void showToast(String errorMsg);
    }

}
