/*
 * Connects a QuickRecyclerView to one thread's comment list. It builds the adapter, answers
 * pull-to-refresh and load-more, and hands each row to the view interface to fill. Both triggers
 * go through requestCommentData, which asks ThreadRequestUtils for a page and routes the answer
 * either to onRequestSuccess or to the failure branch. Both paths end in requestFinish, which
 * clears the loading flag and stops the refresh spinner. bindQuickRecyclerView must run before any
 * request, because requests use the bound view and its adapter; setThreadId must run before the
 * first request.
 */
package com.tormevio.artplanet.ui.display.tiktok;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.bean.CommentBean;
import com.tormevio.artplanet.bean.CommentResultBean;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewListInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

/**
 * Pages one thread's comments into the comment panel, 10 a page, with pull-to-refresh and
 * load-more, and reports the thread's comment total after each page.
 */
public class TiktokCommentDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Page that a refresh asks for; 1 unless setFirstPageIndex changes it.
     */
    private int firstPageIndex = 1;
    protected String threadId;
    /**
     * True from the start of a request until requestFinish runs on either the success or the
     * failure path.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * After a page returns a list, this becomes one past that page: after page 1 it is 2.
     */
    protected int pageNum = 0; //下一次请求的页
    /**
     * Null until bindQuickRecyclerView creates it.
     */
    public BaseListAdapter listAdapter;
    protected QuickRecyclerViewInterface<CommentBean> viewInterface;

    public TiktokCommentDataProvider(QuickRecyclerViewInterface<CommentBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        // Registering as data provider is what makes the view call onPullRefresh.
        quickRecyclerView.setDataProvider(this);
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        if (viewInterface.isEnableLoadMore()) {
            // The load-more listener is attached only when the view interface asks for it.
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    public void onPullRefresh() {
        requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
    }

    @Override
    public void onLoadMore() {
        requestCommentData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestCommentData(final RequestType requestType) {
        // One request at a time; a call made while one is running is dropped.
        if (loading) {
            return;
        }
        loading = true;
        // A refresh always restarts at firstPageIndex, and load-more asks for pageNum. The page is
        // kept in a final local so that the callback records the page this request asked for, even
        // though pageNum may change later.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        ThreadRequestUtils.loadCommentList(quickRecyclerView.getContext(), threadId, requestPageNum, 10, new MyObserver<CommentResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(CommentResultBean result) {
                onRequestSuccess(requestType, requestPageNum, result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // The page stays the same, so the next load-more asks for it again.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(msg);
                } else {
                    quickRecyclerView.getEmptyView().setStatus(2);
                    quickRecyclerView.getEmptyView().setErrorText(msg);
                }
                if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                requestFinish();
            }
        });
    }

    protected void onRequestSuccess(RequestType requestType, int requestPageNum, CommentResultBean result) {
        // A null result and a null list are both treated as no data.
        List<CommentBean> listBean = result == null ? null : result.itemList;
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                // A refresh replaces all rows, and load-more appends.
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            // A refresh that returned no list clears the old rows, while a load-more that returned
            // none leaves them.
            listAdapter.setNewInstance(null);
        }
        // 1 = empty, 0 = list shown
        quickRecyclerView.getEmptyView().setStatus(listAdapter.getData().size() == 0 ? 1 : 0);
        // A page shorter than the 10 asked for is the last one.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        if (result != null && result.totCount != null) {
            // The total is reported only when the server sent one.
            viewInterface.onLoadSuccess(result.totCount);
        }
        requestFinish();
    }

    /**
     * Runs on every outcome; without it, loading would stay true and block all further requests.
     */
    private void requestFinish() {
        loading = false;
        if (quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Besides the row layout, binding and toast it inherits, onLoadSuccess receives the thread's
     * totCount after each successful page.
     */
    public interface QuickRecyclerViewInterface<T> extends BaseQRViewListInterface<T> {
        void gotoComment();

        void commentSuccess();

        void onLoadSuccess(int total);
    }

    /**
     * An inner class so that convert can reach viewInterface. It implements LoadMoreModule so that
     * getLoadMoreModule is available.
     */
    class BaseListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            viewInterface.convert(helper, item);
        }
    }
}
