/*
 * Loads the user's courses page by page into a QuickGridView, filtered by categoryType and fetched
 * through LibraryRequestUtils.loadMyCourseList. After bindQuickRecyclerView builds the adapter and
 * hands it the view's header, footer and empty view, refresh and load-more both call requestData,
 * which runs one request at a time and pages from firstPageIndex or pageNum. Results go straight
 * into the adapter in onRequestSuccess; the empty view gets status 1 when the list ends up empty,
 * and a failure shows a toast when items exist, or status 2 with the error text when none do.
 */
package com.tormevio.artplanet.ui.library.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseResultBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.adapter.LibraryMyCourseAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

/**
 * 课程库
 */
public class LibraryMyCourseDataProvider implements QuickGridView.DataProvider, OnLoadMoreListener {
    /**
     * Observer of the latest request, replaced by each requestData call, so onDestroy cancels only
     * that request.
     */
    private MyObserver<CourseResultBean> myObserver;
    /**
     * True from the start of requestData until the success or failure path clears it; calls made
     * meanwhile are dropped.
     */
    protected boolean loading;
    protected QuickGridView quickRecyclerView;
    public LibraryMyCourseAdapter listAdapter;
    protected int pageNum;
    private int firstPageIndex;
    protected BaseQRViewInterface viewInterface;
    /**
     * Category sent with every request; starts empty until setSelectCategoryType sets it.
     */
    private String categoryType;

    public LibraryMyCourseDataProvider(BaseQRViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        categoryType = "";
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public LibraryMyCourseAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CourseBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Only stores the value; items already shown stay until the caller triggers a refresh, which
     * then asks for firstPageIndex with the new category.
     */
    public void setSelectCategoryType(String selValue) {
        categoryType = selValue;
    }

    /**
     * Replaces items without a request; sets empty status 1 for a null or empty list and 0
     * otherwise, so the view must supply an empty view.
     */
    public void setData(List<CourseBean> list) {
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

    @Override
    public void bindQuickRecyclerView(QuickGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new LibraryMyCourseAdapter();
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
        // The adapter shows the same empty view whose status the request paths set.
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

    public void addData(int index, CourseBean item) {
        listAdapter.addData(index, item);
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
        // Refresh restarts at firstPageIndex; load-more continues at pageNum.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        myObserver = new MyObserver<CourseResultBean>(quickRecyclerView.getContext()) {

            @Override
            public void onSuccess(CourseResultBean data) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<CourseBean> listBean = data.itemList;
                onRequestSuccess(requestType, requestPageNum, listBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // Items already shown are kept and the message goes to a toast; with nothing
                // shown, the empty view carries status 2 and the message instead.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(msg);
                } else if (quickRecyclerView.getEmptyView() != null) {
                    quickRecyclerView.getEmptyView().setStatus(2);
                    quickRecyclerView.getEmptyView().setErrorText(msg);
                }
                // Only a load-more is marked failed; pageNum is unchanged, so the same page is
                // asked for again.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // The page size of 10 matches the short-page test in onRequestSuccess.
        LibraryRequestUtils.loadMyCourseList(quickRecyclerView.getContext(), requestPageNum, 10, categoryType,
                currentUserId, myObserver);
    }


    /**
     * Example: refresh of page 0 with 10 courses replaces the data and sets pageNum 1; load-more
     * of page 1 with 3 courses appends them, sets pageNum 2 and ends load-more. A null list on
     * load-more keeps the items and pageNum.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<CourseBean> listBean) {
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
        // Checked after the merge and overrides the status 0 set above: a refresh returning an
        // empty list first sets 0, then 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // A null list or fewer than 10 items ends paging; exactly 10 leaves load-more on.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
