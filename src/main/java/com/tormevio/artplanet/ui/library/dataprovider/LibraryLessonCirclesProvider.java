/*
 * Fills a QuickRecyclerView with pages of threads for one lesson and thread type, fetched through
 * LibraryRequestUtils.loadLessonThreadList with the current user's id. bindQuickRecyclerView must
 * run first: it keeps the view, registers this provider and builds the adapter with header,
 * footer, load-more listener and item clicks forwarded to viewInterface. Pull-to-refresh and
 * load-more both go through requestData, which lets one request run at a time and picks the page
 * from firstPageIndex or pageNum. onRequestSuccess turns each thread into a CircleItemEntity,
 * replaces or appends the data, advances pageNum and ends paging on a short page.
 */
package com.tormevio.artplanet.ui.library.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.DetailsListBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.adapter.LibraryCircleItemAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class LibraryLessonCirclesProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    /**
     * Observer of the latest request; each requestData call replaces it, so onDestroy cancels only
     * that one.
     */
    protected MyObserver<ThreadForCircleResultBean> myObserver;
    /**
     * Set at the start of requestData and cleared by the success or failure path; while true,
     * further refresh or load-more calls return at once and are not queued.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;
    public LibraryCircleItemAdapter listAdapter;
    /**
     * Page asked for by the next load-more; set to one past the page that last came back with a
     * non-null list.
     */
    protected int pageNum;
    /**
     * Page asked for by a refresh; stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;
    protected BaseQRViewInterface viewInterface;
    private String currLessonId;
    private String currThreadType;
    /**
     * Footer taken from the view and used to mark an empty list: hidden at setup, then shown or
     * hidden after each successful response by the adapter's item count.
     */
    protected View footerEmptyView;

    public LibraryLessonCirclesProvider(String lessonId, String threadType, BaseQRViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        currLessonId = lessonId;
        currThreadType = threadType;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public LibraryCircleItemAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the items without a request and leaves pageNum and loading alone; sets the empty
     * view to status 1 for a null or empty list and 0 otherwise, so the bound view must supply an
     * empty view.
     */
    public void setData(List<CircleItemEntity> list) {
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
        CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        listAdapter = new LibraryCircleItemAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            footerEmptyView = footerView;
            footerEmptyView.setVisibility(View.GONE);
            listAdapter.setFooterView(footerView);
        }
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

    public void addData(int index, CircleItemEntity item) {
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
        // Refresh goes back to firstPageIndex, load-more uses pageNum: with firstPageIndex 1, a
        // refresh asks for page 1 and, once it succeeds, the next load-more asks for page 2.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
        myObserver = new MyObserver<ThreadForCircleResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(ThreadForCircleResultBean data) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<ThreadInfoBean> listBean = data.itemList;
                onRequestSuccess(requestType, requestPageNum, listBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // Only a load-more is marked failed; for either type the items and pageNum stay
                // unchanged, so the same page is asked for next time.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // The page size of 10 matches the 10 in onRequestSuccess that detects the last page.
        LibraryRequestUtils.loadLessonThreadList(quickRecyclerView.getContext(), requestPageNum, 10, currLessonId, currThreadType,
                currentUserId, myObserver);
    }

    /**
     * A null list on refresh empties the adapter, while a null list on load-more keeps the items
     * and pageNum. Example: refresh of page 0 with 10 threads sets pageNum 1; load-more of page 1
     * with 4 threads appends them, sets pageNum 2 and, since 4 is under 10, ends load-more.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            ArrayList<CircleItemEntity> list = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(list);
            } else {
                listAdapter.addData(list);
            }
            // Computed from the page asked for rather than by adding to pageNum, so a refresh
            // resets paging.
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
        // Uses the count after the merge, so an empty load-more page does not show the footer
        // while earlier items remain.
        if(footerEmptyView != null) {
            if (listAdapter.getData().size() == 0) {
                footerEmptyView.setVisibility(View.VISIBLE);
            } else {
                footerEmptyView.setVisibility(View.GONE);
            }
        }
        // A null list or fewer than 10 items means no further page; a full page of exactly 10
        // keeps load-more on until a later, shorter page ends it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Builds one entity per thread in the order given; only the first detail is looked at to
     * choose the layout.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> list = new ArrayList<>();
        for (ThreadInfoBean bean : listBean) {
            // Big picture with no details, video when the first detail is one, otherwise three
            // images.
            int itemType = CircleItemEntity.TYPE_SINGLE_BIG;
            List<DetailsListBean> detailsList = bean.detailsList;
            if (detailsList != null && detailsList.size() > 0) {
                itemType = detailsList.get(0).type.equals("video") ? CircleItemEntity.TYPE_SINGLE_VIDEO : CircleItemEntity.TYPE_SINGLE_THREE;
            }
            list.add(new CircleItemEntity(itemType, bean));
        }
        return list;
    }

    /**
     * Gives the same page choice as requestData without sending anything.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
    }
}
