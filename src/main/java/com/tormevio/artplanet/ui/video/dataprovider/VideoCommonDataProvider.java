/*
 * Fetches paged video courses for a chosen category and feeds them into a VideoCommonCourseAdapter
 * inside a QuickGridView. It also handles pull-to-refresh, load-more and the empty or error view.
 * bindQuickRecyclerView must be called first: it stores the view, registers this provider and
 * creates the adapter, and most other methods use those without null checks. A refresh asks for
 * firstPageIndex and replaces the data, while load-more asks for the stored pageNum and appends.
 * Only one request runs at a time. Toasts, item clicks and refresh notices are passed out through
 * QuickRecyclerViewInterface.
 */
package com.tormevio.artplanet.ui.video.dataprovider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseResultBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.video.adapter.VideoCommonCourseAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class VideoCommonDataProvider implements QuickGridView.DataProvider , OnLoadMoreListener {
    /**
     * This flag is true while a request is in flight. requestData returns early while it is set,
     * and both the success and the failure paths clear it.
     */
    protected boolean loading;
    protected QuickGridView quickRecyclerView;
    protected QuickRecyclerViewInterface viewInterface;
    /**
     * Holds the next page to ask for on load-more. It becomes requested page + 1 after each
     * non-null result and starts at 0.
     */
    protected int pageNum;
    /**
     * 第一页页码
     */
    private int firstPageIndex;
    public VideoCommonCourseAdapter listAdapter;
    private MyObserver<CourseResultBean> myObserver;
    private String selCategoryId; //精选分类id
    /**
     * Page size sent with every request. A result shorter than this marks the end of load-more.
     */
    private int number = 10; //每页的条数
    public VideoCommonDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        // The empty string is sent as the category until setSelectCategory changes it.
        this.selCategoryId = "";
    }

    /**
     * 设置起始页页码
     */
    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public VideoCommonCourseAdapter getListAdapter() {
        return listAdapter;
    }

    public void setSelectCategory(String selValue) {
        this.selCategoryId = selValue;
    }

    /**
     * Returns null before bindQuickRecyclerView has created the adapter.
     */
    public List<CourseBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    public void setData(List<CourseBean> datas) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(datas);
            // Empty view status 1 is used whenever the list is empty, 0 once there is data, and 2
            // for a failure with nothing shown.
            if (datas == null || datas.size() == 0)
                quickRecyclerView.getEmptyView().setStatus(1);
            else
                quickRecyclerView.getEmptyView().setStatus(0);
        }
    }

    public int getDataSize() {
        return listAdapter != null ? listAdapter.getData().size() : 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Wires the adapter to the grid. The header, footer and empty view come from the
     * QuickGridView, and load-more callbacks are routed back to this provider.
     */
    private void initAdapterView() {
        listAdapter=new VideoCommonCourseAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible while the empty view is shown follows the grid's
            // own setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Item clicks are forwarded unchanged to the screen through viewInterface.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                viewInterface.onItemClick(adapter,view,position);
            }
        });
    }

    /**
     * Cancels only the latest observer, because each call to requestData replaces myObserver.
     */
    public void onDestroy() {
        if (myObserver != null){
            myObserver.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        // Starts the reload before notifying the screen. If a request is already running, the
        // reload is skipped but the screen is still notified.
        requestData(RequestType.REQUEST_TYPE_REFRESH);
        viewInterface.onPullRefresh();
    }

    public void getRefreshData(){
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Inserts straight into the adapter without changing pageNum, so paging continues from the
     * same page.
     */
    public void addData(int pos,CourseBean bean){
        listAdapter.addData(pos,bean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }


    /**
     * Builds an observer that captures the request type and page, then asks LibraryRequestUtils
     * for one page of video courses in the selected category.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // For example, with firstPageIndex 1, a refresh asks for page 1 and success sets pageNum
        // to 2, so the next load-more asks for page 2.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        myObserver = new MyObserver<CourseResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // If items are already shown, the error is only toasted and the list stays.
                // Otherwise the empty view switches to its error state with the message.
                if(listAdapter.getData().size() > 0 ) {
                    viewInterface.showToast(errorMsg);
                }else {
                    if(quickRecyclerView.getEmptyView() != null) {
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(errorMsg);
                    }
                }
                // Only a load-more request resets the load-more footer to its failed state so it
                // can be retried.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(CourseResultBean data) {
                if (quickRecyclerView == null) {
                    return;
                }
                // A null itemList is passed on and handled as "no items" below.
                List<CourseBean> itemList = data.itemList;
                onRequestSuccess(requestType, requestPageNum, itemList);
            }
        };
        LibraryRequestUtils.loadCourseListByCategory(quickRecyclerView.getContext(),requestPageNum,number,selCategoryId,Constans.CATEGORY_TYPE_VIDEO,myObserver);
    }

    /**
     * Applies a page result: a refresh replaces the list and a load-more appends to it. It then
     * advances pageNum, updates the empty view and footer, and ends the refresh spinner.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum,List<CourseBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // pageNum advances only when a list arrived, so a null result repeats the same page on
            // the next load-more.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                // A null result on refresh clears the list. A null result on load-more leaves the
                // list as it was.
                listAdapter.setNewInstance(null);
            }
        }
        // Runs after the branches above, so an empty list, even a non-null one, ends with empty
        // status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // For example, with number 10, a page of 7 items or a null page ends load-more, while a
        // page of exactly 10 allows another request.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < number)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // The flag is cleared last, after all adapter updates, so a new request cannot start
        // midway through applying this one.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Callbacks the hosting screen must provide for messages, item clicks and pull-to-refresh.
     */
    public interface QuickRecyclerViewInterface {
        public void showToast(String text);
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
        void onPullRefresh();
    }
}
