/*
 * Loads the lessons of one selected course page by page into a QuickRecyclerView through
 * LibraryRequestUtils.loadMyLessonListByCourse, always with the category
 * Constans.CATEGORY_TYPE_BOX. bindQuickRecyclerView builds the adapter and gives it the view's
 * header, footer and empty view; refresh and load-more then both call requestData, which runs one
 * request at a time. onRequestSuccess replaces or appends the lessons and advances pageNum, and
 * the empty view shows status 1 for an empty list or, on failure with nothing shown, status 2 with
 * the message.
 */
package com.tormevio.artplanet.ui.library.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.bean.LessonResultBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.adapter.LibraryLessonListAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

/**
 * 我的课堂
 */
public class LibraryMyLessonDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    /**
     * Observer of the latest request; requestData replaces it each time, so onDestroy cancels only
     * that one.
     */
    private MyObserver<LessonResultBean> myObserver;
    /**
     * Guards requestData: set when a request starts and cleared when it succeeds or fails, so
     * overlapping calls are ignored.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;
    public LibraryLessonListAdapter listAdapter;
    /**
     * Next page for load-more, one past the last page that returned a non-null list.
     */
    protected int pageNum;
    private int firstPageIndex;
    protected BaseQRViewInterface viewInterface;
    /**
     * Course id sent with every request; starts empty until setSelectCourse sets it.
     */
    private String selCourseId;
    private int number;

    public LibraryMyLessonDataProvider(BaseQRViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        selCourseId = "";
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public LibraryLessonListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Stores the course only; the shown lessons change after the caller triggers a refresh, which
     * asks for firstPageIndex.
     */
    public void setSelectCourse(String selValue) {
        selCourseId = selValue;
    }

    public List<LessonBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces items without a request; empty status 1 for a null or empty list, 0 otherwise, so
     * the view must provide an empty view.
     */
    public void setData(List<LessonBean> list) {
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
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new LibraryLessonListAdapter();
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
        // Lets the adapter show the empty view whose status the request paths update.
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

    public void addData(int index, LessonBean item) {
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
        // With firstPageIndex 0, a refresh asks for page 0; after it succeeds, load-more asks for
        // page 1.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        myObserver = new MyObserver<LessonResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(LessonResultBean data) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<LessonBean> listBean = data.itemList;
                onRequestSuccess(requestType, requestPageNum, listBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // Shown lessons are kept and the message is toasted; with no lessons, the empty
                // view gets status 2 and the message.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(msg);
                } else if (quickRecyclerView.getEmptyView() != null) {
                    quickRecyclerView.getEmptyView().setStatus(2);
                    quickRecyclerView.getEmptyView().setErrorText(msg);
                }
                // Only load-more is marked failed; pageNum stays, so the next attempt asks for the
                // same page.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // Page size 10 matches the last-page test in onRequestSuccess.
        LibraryRequestUtils.loadMyLessonListByCourse(quickRecyclerView.getContext(), requestPageNum, 10, selCourseId, Constans.CATEGORY_TYPE_BOX,
                currentUserId, myObserver);
    }

    /**
     * Example: load-more of page 2 with 7 lessons appends them, sets pageNum 3 and, as 7 is under
     * 10, ends load-more. A null list clears the adapter on refresh but leaves items and pageNum
     * on load-more.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<LessonBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Derived from the page requested, so a successful refresh resets paging to
            // firstPageIndex plus one.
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
        // Runs after the merge and replaces the status 0 set above whenever the adapter ends up
        // empty.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
