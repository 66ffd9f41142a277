/*
 * Feeds a paged grid of courses into a QuickGridView, requesting them with the
 * Constans.CATEGORY_TYPE_BOX category and 10 items per page. After bindQuickRecyclerView registers
 * this provider and builds the adapter around the grid's header, footer and empty view,
 * pull-to-refresh and load-more both call requestData, whose observer routes results to
 * onRequestSuccess or to a failure handler. The loading flag and pageNum carry state across calls:
 * one request runs at a time, and each load-more asks for the page after the last successful one.
 * Pull-to-refresh also notifies the host through QuickRecyclerViewInterface.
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
import com.tormevio.artplanet.ui.library.adapter.LibraryRecommendCourseAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class LibraryRecommendDataProvider implements QuickGridView.DataProvider, OnLoadMoreListener {
    protected QuickRecyclerViewInterface viewInterface;
    public LibraryRecommendCourseAdapter listAdapter;
    protected QuickGridView quickRecyclerView;
    private String selCategoryId;
    /**
     * Next page for load-more; it advances only after a non-null result, so a failed page is
     * requested again.
     */
    protected int pageNum;
    /**
     * Page number used by refresh and by getRequestPageNum; it stays 0 unless it is set before the
     * first request.
     */
    private int firstPageIndex;
    protected boolean loading;
    private MyObserver<CourseResultBean> myObserver;
    private int number;

    /**
     * Host callbacks: an error toast used when items are already shown, item taps forwarded from
     * the adapter, and a notice on every pull-to-refresh.
     */
    public interface QuickRecyclerViewInterface {
        void showToast(String errorMsg);
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
        void onPullRefresh();
    }

    public LibraryRecommendDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        this.selCategoryId = "";
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public LibraryRecommendCourseAdapter getListAdapter() {
        return listAdapter;
    }

    public void setSelectCategory(String selValue) {
        this.selCategoryId = selValue;
    }

    public List<CourseBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the items without a request and needs bindQuickRecyclerView first, because it
     * writes status 1 (null or empty list) or status 0 to the grid's empty view.
     */
    public void setData(List<CourseBean> data) {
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
        } else {
            return 0;
        }
    }

    @Override
    public void bindQuickRecyclerView(QuickGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new LibraryRecommendCourseAdapter();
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
        // The grid's own empty view object is handed to the adapter, so the status calls made
        // later through the grid change what the adapter shows.
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Only the most recent observer is kept, so cancleRequest reaches just the latest request.
     */
    public void onDestroy() {
        if (myObserver != null) {
            myObserver.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        // The request starts before the host is told, and the host is told even when requestData
        // dropped the call because one was already running.
        requestData(RequestType.REQUEST_TYPE_REFRESH);
        viewInterface.onPullRefresh();
    }

    public void addData(int position, CourseBean dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        // Concurrent triggers are dropped, not queued, until the success or failure path clears
        // the flag.
        if (loading) {
            return;
        }
        loading = true;

        final int requestPageNum;
        // Same choice as getRequestPageNum: with firstPageIndex 0, a refresh asks for page 0,
        // success sets pageNum to 1, and load-more then asks for page 1.
        if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            requestPageNum = firstPageIndex;
        } else {
            requestPageNum = pageNum;
        }
        myObserver = new MyObserver<CourseResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(CourseResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<CourseBean> listBean = result.itemList;
                onRequestSuccess(requestType, requestPageNum, listBean);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }

                // Items already shown stay and the message is toasted; an empty list instead gets
                // status 2 and the message on the empty view.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(errorMsg);
                } else {
                    if (quickRecyclerView.getEmptyView() != null) {
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(errorMsg);
                    }
                }
                // Only a load-more marks the footer as failed; both request types clear loading
                // and stop the refresh spinner.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // The 10 is the page size that onRequestSuccess compares against to end paging.
        LibraryRequestUtils.loadNewCourseList(quickRecyclerView.getContext(),
            requestPageNum, 10, Constans.CATEGORY_TYPE_BOX, myObserver);
    }

    /**
     * Refresh replaces the items and load-more appends them; a null list clears the items on
     * refresh but leaves the items and pageNum unchanged on load-more.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<CourseBean> listBean) {
        if (listBean != null) {

            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Based on the page that was requested, so a refresh restarts paging from
            // firstPageIndex.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            // Status 0 is set first and is overridden to 1 below when the list ends up empty, as
            // with a refresh that returns zero items.
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }

        // no results found
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A page shorter than 10 items, or a null one, marks load-more as ended: a reply of 4
            // items calls loadMoreEnd(true).
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Reports which page requestData would ask for with the given type, without starting a
     * request.
     */
    public int getRequestPageNum(RequestType requestType) {
        if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            return firstPageIndex;
        } else {
            return pageNum;
        }
    }
}
