/*
 * Loads a paged list of threads for one tab into a QuickRecyclerView. bindQuickRecyclerView must
 * be called first: it stores the view, registers this provider with it, and builds the adapter
 * with header, footer, empty view, load-more listener and item clicks. The request path uses both
 * the view and the adapter without null checks. Pull-to-refresh and load-more both go through
 * requestData, which allows one request at a time, picks a server function from the tab type, and
 * passes results to onRequestSuccess. onRequestSuccess replaces or appends rows, advances pageNum,
 * and updates the empty view, the load-more footer and the refresh spinner.
 */
package com.tormevio.artplanet.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.DetailsListBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.tormevio.artplanet.ui.circle.adapter.CircleListItemAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class CircleListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Stays 0 unless setFirstPageIndex is called; every refresh asks for this page.
     */
    private int firstPageIndex;

    protected QuickRecyclerView quickRecyclerView;
    /**
     * Set when a request starts and cleared in both onRequestSuccess and onFailure; while it is
     * set, further refresh or load-more calls are dropped.
     */
    protected boolean loading;
    /**
     * The page the next load-more asks for. For example, with firstPageIndex 1, a refresh requests
     * page 1 and sets this to 2, so the next load-more asks for page 2.
     */
    protected int pageNum;
    protected BaseQRViewInterface viewInterface;
    public CircleListItemAdapter listAdapter;
    protected MyObserver<ThreadForCircleResultBean> myObserver;
    /**
     * Compared with "2" and "3" in requestData to choose the server function; any other value uses
     * GetThreadList. It must not be null, because equals is called on it.
     */
    private String currTabType;

    public CircleListDataProvider(String type, BaseQRViewInterface inf) {
        this.viewInterface = inf;
        currTabType = type;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null until bindQuickRecyclerView has created the adapter.
     */
    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }

        return null;
    }

    /**
     * Replaces the rows without changing pageNum or the load-more state. Empty status 1 is set for
     * a null or empty list and 0 otherwise; before binding this does nothing.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);

            if (null != data && data.size() != 0) {
                quickRecyclerView.getEmptyView().setStatus(0);
            } else {
                quickRecyclerView.getEmptyView().setStatus(1);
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
        // Registering here lets the view call onPullRefresh on this provider.
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new CircleListItemAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);// 添加头部
            // Whether the header stays visible next to the empty view is taken from the view's own
            // setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }

        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }

        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        // The starting load-more end state comes from the view before the listener is attached.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this); // 加载更多监听
//        设置item监听
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * myObserver is replaced on each requestData, so only the latest request can be cancelled
     * here.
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


    /**
     * Inserts one row into the adapter; pageNum and the load-more state are left unchanged.
     */
    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    // 获取数据
    protected void requestData(final RequestType requestType) {

        // A refresh or load-more that arrives while another request is pending is ignored, not
        // queued.
        if (loading) {
            return;
        }

        loading = true;

        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Fixed here and captured by the observer, so the response is tied to the page it asked
        // for even if pageNum changes in the meantime.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        myObserver = new MyObserver<ThreadForCircleResultBean>(quickRecyclerView.getContext()) {

            @Override
            public void onSuccess(ThreadForCircleResultBean resultBean) {

                // Skips the update when the provider has no view.
                if (null == quickRecyclerView) {
                    return;
                }
                List<ThreadInfoBean> responseData = resultBean.itemList;

                onRequestSuccess(requestType, requestPageNum, responseData);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null == quickRecyclerView) {
                    return;
                }
                // On failure the list and empty view are left as they were; only the flag, the
                // spinner and a load-more's footer are reset.
                loading = false;
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (null != quickRecyclerView && null != quickRecyclerView.getSwipeRefreshLayout()) {
                    // 结束动画
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };

        // Tab "2" uses the recommended list, "3" the followed list, and anything else the general
        // list.
        String functionName = "GetThreadList";
        if (currTabType.equals("2")) {
            functionName = "GetRecommendThreadList";
        } else if (currTabType.equals("3")) {
            functionName = "GetFollowThreadList";
        }

        // The page size of 10 sent here has to match the 10 in onRequestSuccess's end-of-list
        // check.
        ThreadRequestUtils.loadThreadList(quickRecyclerView.getContext(),
                functionName,
                requestPageNum,
                10,
                userId,
                myObserver);
    }

    /**
     * A null list leaves the rows and pageNum unchanged on load-more, but clears all rows on
     * refresh.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            ArrayList<CircleItemEntity> list = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                // 重置新数据
                listAdapter.setNewInstance(list);
            } else {
                // 添加到队列尾部
                listAdapter.addData(list);
            }

            // Advances even when the page is empty; it counts from the page that was asked for,
            // not from the current value.
            pageNum = requestPageNum + 1;

            // 更新加载更多状态
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            if (null != quickRecyclerView.getEmptyView()) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                // 无数据
                listAdapter.setNewInstance(null);
            }
        }


        // Runs after both branches, so an empty list that set status 0 above still ends with
        // status 1 when no rows remain.
        if (null != quickRecyclerView.getEmptyView() && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A short page ends paging. For example, 7 items call loadMoreEnd(true), while exactly 10
        // items leave paging open, so the next page may come back empty.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        // 结束动画
        if (null != quickRecyclerView && null != quickRecyclerView.getSwipeRefreshLayout()) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    // 条目类型：无详情为 1，首项为视频为 5，否则为 3
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> circleItemEntities = new ArrayList<>();
        for (ThreadInfoBean threadInfoBean : listBean) {
            int type = CircleItemEntity.TYPE_SINGLE_BIG;
            List<DetailsListBean> detailsList = threadInfoBean.detailsList;
            if (detailsList != null && detailsList.size() > 0) {
                // Only the first detail's type decides the row layout, and that type must not be
                // null.
                type = detailsList.get(0).type.equals("video") ? CircleItemEntity.TYPE_SINGLE_VIDEO : CircleItemEntity.TYPE_SINGLE_THREE;
            }
            CircleItemEntity circleItemEntity = new CircleItemEntity(type, threadInfoBean);
            circleItemEntities.add(circleItemEntity);
        }
        return circleItemEntities;
    }

    /**
     * Uses the same page choice as requestData.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

}
