/*
 * Drives a post detail screen: a paged list of comments in a QuickRecyclerView, plus a header
 * whose nested RecyclerView shows the post itself. bindQuickRecyclerView must be called before
 * anything else, because it stores the view and builds both adapters, and every request method
 * reads quickRecyclerView for its Context. A pull refresh requests the post info and the first
 * comment page side by side. A load-more requests the page kept in pageNum, which onRequestSuccess
 * advances. Follow and like actions from the header adapter become network calls; on success they
 * update the header views, change the ThreadInfoBean held by the header entities, and report the
 * like state through viewInterface.
 */
package com.tormevio.artplanet.ui.circle.dataprovider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CommentBean;
import com.tormevio.artplanet.bean.CommentResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.entity.PostDetailHeadItemEntity;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.circle.adapter.PostDetailHeadAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewListInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Page number sent on every refresh; after a successful refresh pageNum becomes this value
     * plus one.
     */
    private int firstPageIndex = 1;

    protected String threadId;
    protected ThreadInfoBean threadInfoBean;

    /**
     * Lets only one comment request run at a time: set before sending, and cleared in
     * onRequestSuccess and in the failure callback.
     */
    protected boolean loading;

    /**
     * The QuickRecyclerView footer, hidden when built and shown only when a response leaves the
     * comment list empty.
     */
    protected View footerEmptyView;

    protected QuickRecyclerView quickRecyclerView;

    /**
     * Starts at 0 and then holds the page after the last one that loaded. Example with
     * firstPageIndex 1: a refresh succeeds and pageNum is 2, a load-more asks for page 2, and on
     * success pageNum is 3.
     */
    protected int pageNum = 0; //下一次请求的页
    public BaseListAdapter listAdapter;

    /**
     * These keep only the latest post and comment requests, because each new request overwrites
     * the field; onDestroy cancels what they hold.
     */
    protected MyObserver<ThreadInfoBean> myObserverThread;
    protected MyObserver<CommentResultBean> myObserverComment;

    //回调
    protected QuickRecyclerViewInterface<CommentBean> viewInterface;
    /**
     * Empty until a post load succeeds, then set to that post's shareLink.
     */
    public String SHARE_PATH = "";
    /**
     * Seeded from each loaded post, then changed locally by like and unlike success without
     * reloading the post.
     */
    protected boolean isLike = false;
    private int praiseNum = 0;

    protected RecyclerView headRecyclerView;//RecyclerView
    protected PostDetailHeadAdapter postDetailHeadAdapter;
    /**
     * The header adapter gets this same list object, and refreshHeadView refills it in place; the
     * follow and like callbacks walk it to change the post data.
     */
    protected List<PostDetailHeadItemEntity> postDetailHeadItemEntities = new ArrayList<>();


    /**
     * viewInterface supplies the item layout, the load-more switch and item binding, and receives
     * item clicks, like state and comment success.
     */
    public CircleDetailDataProvider(QuickRecyclerViewInterface<CommentBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null before bindQuickRecyclerView has built the adapter.
     */
    public List<CommentBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Does nothing before binding; after it, the empty view gets status 1 for a null or empty list
     * and 0 otherwise.
     */
    public void setData(List<CommentBean> listData) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(listData);
            if (listData == null || listData.size() == 0) {
                //设置空页面
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    /**
     * Returns 0 before binding.
     */
    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    /**
     * Falls back to the app name until a post has loaded, or after a load returned no post.
     */
    public String getShareTitle() {
        return threadInfoBean != null ?
                threadInfoBean.title :
                quickRecyclerView.getContext().getResources().getString(R.string.app_name);
    }

    /**
     * Empty string until a post has loaded.
     */
    public String getShareLinkPath() {
        return threadInfoBean != null ?
                threadInfoBean.shareLink :
                "";
    }

    public boolean isLike() {
        return isLike;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        // The view must be stored before initAdapterView, which reads its header, footer and
        // RecyclerView.
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * 创建Adapter
     */
    private void initAdapterView() {
        // Each comment row uses the layout given by viewInterface.
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headView = quickRecyclerView.getHeaderView();
        if (headView != null) {
            listAdapter.setHeaderView(headView);
            // Whether the header stays visible while the empty view shows is taken from the
            // QuickRecyclerView.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            footerEmptyView = footerView;
            // Hidden here so that only onRequestSuccess decides, from the list size, whether it
            // shows.
            footerEmptyView.setVisibility(View.GONE);
            listAdapter.setFooterView(footerView);
        }
        // The load-more listener is wired only when viewInterface asks for it; without it
        // onLoadMore is never registered with the adapter.
        if (viewInterface.isEnableLoadMore()) {
            // 设置是否显示到底view
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
        // The header layout must contain a view with id headRecyclerView, since its result is used
        // at once without a null check.
        if (quickRecyclerView.getHeaderView() != null) {
            //设置head RecyclerView
            headRecyclerView =  quickRecyclerView.getHeaderView().findViewById(R.id.headRecyclerView);
            //设置为垂直方向
            headRecyclerView.setLayoutManager(new LinearLayoutManager(quickRecyclerView.getContext()));
            // The praiseNum arguments passed to addLike and cancelLike are ignored; the provider's
            // own praiseNum field is counted instead.
            postDetailHeadAdapter = new PostDetailHeadAdapter(postDetailHeadItemEntities, new PostDetailHeadAdapter.onPostDetailOptCallBack() {
                @Override
                public void follow(String currentUserId, String userId) {
                    followRequest(currentUserId, userId);
                }

                @Override
                public void unFollow(String currentUserId, String userId) {
                    unFollowRequest(currentUserId, userId);
                }

                @Override
                public void addLike(int praiseNum, String threadId, String userId) {
                    addLikeRequest(threadId, userId);
                }

                @Override
                public void cancelLike(int praiseNum, String threadId, String userId) {
                    cancelLikeRequest(threadId, userId);
                }
            });
            headRecyclerView.setAdapter(postDetailHeadAdapter);
        }
    }

    /**
     * Cancels the latest post and comment requests held in the two observer fields.
     */
    public void onDestroy() {
        if (myObserverThread != null) {
            myObserverThread.cancleRequest();
        }
        if (myObserverComment != null) {
            myObserverComment.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        // Both requests are sent together and complete in any order; the post request does not use
        // the loading flag.
        requestThreadInfo();
        requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, CommentBean data) {
        // Inserts one row at the given position without touching pageNum, the empty view or the
        // footer.
        listAdapter.addData(position, data);
    }

    @Override
    public void onLoadMore() {
        requestCommentData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * 这是请求帖子详情
     */
    protected void requestThreadInfo() {
        // The current user id goes with threadId, and the response's isLike field is read as liked
        // only when it equals 1.
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        myObserverThread = new MyObserver<ThreadInfoBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(ThreadInfoBean result) {
                // A null result is stored too, so the share title and link fall back to their
                // defaults while the header keeps its old content.
                threadInfoBean = result;
                if (threadInfoBean != null) {
                    isLike = threadInfoBean.isLike == 1;
                    if (viewInterface != null) {
                        viewInterface.isAddLike(isLike);
                    }
                    praiseNum = threadInfoBean.praiseNum;
                    //刷新头部数据
                    refreshHeadView(threadInfoBean);
                    SHARE_PATH = threadInfoBean.shareLink;
                } else {
                    ToastUtil.showToast("帖子信息不存在！");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        };
        //请求帖子基本信息
        ThreadRequestUtils.loadThreadInfo(quickRecyclerView.getContext(), threadId, userId, myObserverThread);
    }

    /**
     * 刷新帖子头部信息
     *
     * @param threadInfoBean
     */
    private void refreshHeadView(ThreadInfoBean threadInfoBean) {
        // Does nothing when the header had no headRecyclerView adapter, so a post load without a
        // header view only updates fields.
        if (postDetailHeadAdapter != null) {
            postDetailHeadItemEntities.clear();
            // The header always holds exactly one item: the video layout when the post has a
            // video, otherwise the image layout.
            int itemType = threadInfoBean.isExistVideo ? PostDetailHeadItemEntity.TYPE_THREAD_VIDEO : PostDetailHeadItemEntity.TYPE_THREAD_IMAGES;
            PostDetailHeadItemEntity postDetailHeadItemEntity = new PostDetailHeadItemEntity(itemType, threadInfoBean);
            postDetailHeadItemEntities.add(postDetailHeadItemEntity);

            // The adapter is handed the same list object it already holds, then told to redraw all
            // of it.
            postDetailHeadAdapter.setNewInstance(postDetailHeadItemEntities);
            postDetailHeadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求列表数据
     *
     * @param requestType
     */
    protected void requestCommentData(final RequestType requestType) {
        // A load-more that arrives while a refresh is running, or the reverse, is dropped rather
        // than queued.
        if (loading) {
            return;
        }
        loading = true;
        // Refresh always asks for firstPageIndex; load-more asks for pageNum. The page is captured
        // here so the callback knows which page it was.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        //请求评论列表
        myObserverComment = new MyObserver<CommentResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(CommentResultBean result) {
                // Stops the callback from touching views once the provider no longer has a
                // QuickRecyclerView.
                if (quickRecyclerView == null) {
                    return;
                }
                List<CommentBean> listBean = result.itemList;
                refreshCommentCount(result.totCount);
                onRequestSuccess(requestType, requestPageNum, listBean);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // On failure only the loading flag, the spinner and a load-more's footer are reset;
                // pageNum stays the same, so the next load-more asks for the same page again.
                loading = false;
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        // Ten comments per page; onRequestSuccess uses the same 10 to tell that the last page has
        // arrived.
        ThreadRequestUtils.loadCommentList(quickRecyclerView.getContext(), threadId, requestPageNum, 10, myObserverComment);
    }

    /**
     * A null total leaves the header text as it was.
     */
    private void refreshCommentCount(Integer totCount) {
        //刷新评论数目
        if (totCount != null && quickRecyclerView.getHeaderView() != null) {
            TextView textView = quickRecyclerView.getHeaderView().findViewById(R.id.commentCount);
            // Shows the post's total comment count, as the server gives it with each page.
            textView.setText("全部评论（" + totCount + "）");
        }
    }

    /**
     * A non-null page replaces the list on refresh or is appended on load-more. A null page clears
     * the list only on refresh; on load-more it leaves the list and pageNum alone.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<CommentBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Counts from the page actually requested, not the current pageNum, so a refresh of
            // page 1 always leads to page 2 next.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            //设置数据存在页面
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            // After this pageNum keeps its old value, so a later load-more asks for the page after
            // the last one that loaded.
            listAdapter.setNewInstance(null);
        }

        //设置尾部页面
        if (footerEmptyView != null && listAdapter.getData().size() == 0) {
            footerEmptyView.setVisibility(View.VISIBLE);
        } else if (footerEmptyView != null) {
            footerEmptyView.setVisibility(View.GONE);
        }

        // A short page ends paging. Example: 7 items means no more load-more. Exactly 10 items
        // allows one more request, and if that returns 0 items paging ends then.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        // Cleared only after the list is updated, so no new request can run against a half-updated
        // adapter.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 关注
     *
     * @param userId
     * @param followUserId
     */
    private void followRequest(String userId, String followUserId) {
        //去请求关注
        UserRequestUtils.setFollowUser(quickRecyclerView.getContext(), userId, followUserId, new MyObserver<Boolean>(quickRecyclerView.getContext()) {
            // userId is the current user and followUserId the post author. On success the button
            // shows followed, and every header entity's post data gets isFollow 1 so the data
            // matches the button.
            @Override
            public void onSuccess(Boolean result) {
                refreshFollow(true);
                for (PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities) {
                    postDetailHeadItemEntity.getData().isFollow = 1;
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param userId
     * @param followUserId
     */
    private void unFollowRequest(String userId, String followUserId) {
        //去请求 取消关注
        UserRequestUtils.setUnFollowUser(quickRecyclerView.getContext(), userId, followUserId, new MyObserver<Boolean>(quickRecyclerView.getContext()) {
            // On success the button shows not followed, and every header entity's post data gets
            // isFollow 0.
            @Override
            public void onSuccess(Boolean result) {
                refreshFollow(false);
                for (PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities) {
                    postDetailHeadItemEntity.getData().isFollow = 0;
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 刷新 关注按钮
     *
     * @param isFollow
     */
    private void refreshFollow(boolean isFollow) {
        // The header must contain care_tv. The selected state and the text are switched together,
        // so the styled and unstyled looks follow the follow state.
        if (quickRecyclerView != null && quickRecyclerView.getHeaderView() != null) {
            TextView followTv = quickRecyclerView.getHeaderView().findViewById(R.id.care_tv);
            if (!isFollow) {
                followTv.setSelected(false);
                followTv.setText("关注");
            } else {
                followTv.setText("已关注");
                followTv.setSelected(true);
            }
        }
    }

    /**
     * 点赞
     *
     * @param threadId
     * @param userId
     */
    public void addLikeRequest(String threadId, String userId) {
        // The count changes locally instead of being fetched again: with praiseNum at 5, a like
        // makes it 6, and the button and each header entity's post data show 6 with isLike 1.
        ThreadRequestUtils.setLikeThread(quickRecyclerView.getContext(), threadId, userId, new MyObserver(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(Object result) {
                isLike = true;
                praiseNum++;
                refreshLike(praiseNum, true);
                for (PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities) {
                    postDetailHeadItemEntity.getData().praiseNum = praiseNum;
                    postDetailHeadItemEntity.getData().isLike = 1;
                }
                if (viewInterface != null) {
                    viewInterface.isAddLike(isLike);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param threadId
     * @param userId
     */
    public void cancelLikeRequest(String threadId, String userId) {
        // Undoes a like locally: with praiseNum at 6 it becomes 5, the button gets the unliked
        // style, each header entity's post data gets isLike 0, and viewInterface hears false.
        ThreadRequestUtils.setUnLikeThread(quickRecyclerView.getContext(), threadId, userId, new MyObserver(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(Object result) {
                isLike = false;
                praiseNum--;
                refreshLike(praiseNum, false);
                for (PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities) {
                    postDetailHeadItemEntity.getData().praiseNum = praiseNum;
                    postDetailHeadItemEntity.getData().isLike = 0;
                }
                if (viewInterface != null) {
                    viewInterface.isAddLike(isLike);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Does nothing when there is no header view; otherwise the header must contain supportBtn.
     * Liked means white text, the support background and the white icon; unliked means the skin
     * color, the other background and the red icon.
     */
    public void refreshLike(int praiseNum, boolean isAdd) {
        if (quickRecyclerView != null && quickRecyclerView.getHeaderView() != null) {
            TextView supportBtn = quickRecyclerView.getHeaderView().findViewById(R.id.supportBtn);
            if (isAdd) {
                //点赞了
                supportBtn.setTextColor(
                        ContextCompat.getColor(quickRecyclerView.getContext(), R.color.colorWhite)
                );
                supportBtn.setBackgroundResource(R.drawable.support_bg_shape);
                Drawable drawable = quickRecyclerView.getContext().getResources().getDrawable(R.mipmap.btn_zan_white);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                supportBtn.setCompoundDrawables(drawable, null, null, null);
            } else {
                supportBtn.setTextColor(
                        ContextCompat.getColor(quickRecyclerView.getContext(), R.color.colorSkin)
                );
                supportBtn.setBackgroundResource(R.drawable.not_support_bg_shape);
                Drawable drawable = quickRecyclerView.getContext().getResources().getDrawable(R.mipmap.btn_zan_red);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                supportBtn.setCompoundDrawables(drawable, null, null, null);
            }
            // The count passed in is shown as given; the addLike and cancelLike callbacks pass the
            // updated praiseNum field.
            supportBtn.setText("赞 (" + praiseNum + ")");
        }
    }

    /**
     * 评论
     */
    public void comment(String threadId, String userId, String content, String replyId) {
        // After a posted comment, viewInterface is told first, then the list reloads from
        // firstPageIndex. That reload is dropped if another comment request is still running.
        ThreadRequestUtils.addComment(quickRecyclerView.getContext(), threadId, userId, content, replyId, new MyObserver<String>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(String result) {
                if (viewInterface != null) {
                    viewInterface.commentSuccess();
                }
                requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public int getRequestPageNum(RequestType requestType) {
        // Gives the page number by the same rule requestCommentData uses.
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * Adds screen callbacks to the base list interface: isAddLike receives the like state after
     * each post load and after each like or unlike success, and commentSuccess runs after a
     * comment is posted.
     */
    public interface QuickRecyclerViewInterface<T> extends BaseQRViewListInterface<T> {
        void gotoComment();

        void isAddLike(boolean isAddLike);

        void commentSuccess();
    }

    /**
     * Row binding is handed to viewInterface.convert. Implementing LoadMoreModule is what gives
     * this adapter the load-more module that getLoadMoreModule returns throughout this class.
     */
    class BaseListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

        /**
         * Private, yet the outer class can still create it because it is an inner class.
         */
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            viewInterface.convert(helper, item);
        }
    }
}
