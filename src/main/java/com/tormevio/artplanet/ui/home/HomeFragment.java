/*
 * Builds the home tab: a list of circle posts from HomeCircleProvider, with a large header view
 * above it that holds the user card, the unread-message dot, hot news, recommended courses and a
 * subscription banner. onViewCreated sets up the views first and then starts the loads, and each
 * network result fills or hides one section of the header. The provider's onPullRefresh callback
 * reloads the message dot and the news. onResume redraws the user card and the "continue studying"
 * bar, which is driven by two keys saved in ConfigUtil. A single static instance is handed out and
 * then cleared when that instance is destroyed.
 */
package com.tormevio.artplanet.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.HomeTakeBean;
import com.tormevio.artplanet.bean.MessageResultBean;
import com.tormevio.artplanet.bean.NewsBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.constant.rxevent.ChangeNavigationBarEvent;
import com.tormevio.artplanet.constant.rxevent.OnRefreshTabEvent;
import com.tormevio.artplanet.databinding.FragmentHomeBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.home.dataprovider.HomeCircleProvider;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.library.LibraryExchangeActivity;
import com.tormevio.artplanet.ui.library.LibraryLessonStudyActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.SimpleDataProvider;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ConfigUtil;
import com.mb.hylibrary.util.RxBus;
import com.mb.hylibrary.util.Utils;

import java.util.List;

import rx.Subscription;

public class HomeFragment extends BaseFragment implements HomeCircleProvider.QuickRecyclerViewInterface {
    /**
     * The shared instance returned by getInstance; onDestroy resets it.
     */
    private static HomeFragment instance;

    FragmentHomeBinding binding;

    QuickRecyclerView quickRecyclerView;
    LinearLayout headerView;
    HomeCircleProvider dataProvider;

    private TextView txtRedPoint;
    LinearLayout llHomeNews;

    private Subscription eventSb;

    /**
     * The first unread message in the last list that was loaded, or null; it decides whether the
     * red dot shows.
     */
    private MessageResultBean.MessageBean currUnReadMessage;
    private List<MessageResultBean.MessageBean> listUnReadMessage;
    private List<NewsBean> listNews;
    private List<CourseBean> listRecommendCourse;

    /**
     * Creates the instance lazily, then returns that same instance on every later call until it is
     * destroyed with its screen. There is no synchronization.
     */
    public static HomeFragment getInstance() {
        if (instance == null)
            instance = new HomeFragment();
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first, because it creates headerView, and every later step looks up
        // its views inside that header.
        initView();
        refreshUserInfoView();
        getRecommendCourseData();
        getLibraryTakeInfo();
    }


    private void initView() {
        initRecyclerView();
        // The header lookups below are only possible after initRecyclerView has inflated
        // headerView.
        txtRedPoint = headerView.findViewById(R.id.tt_redpoint);
        binding.llTopBar.imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LibraryExchangeActivity.class);
            }
        });
        headerView.findViewById(R.id.ll_message_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //前往消息列表
                startActivity(MessageListActivity.class);
            }
        });
        headerView.findViewById(R.id.img_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only posts a navigation event on the bus; whichever subscriber receives it does
                // the actual switch.
                RxBus.getDefault().post(new ChangeNavigationBarEvent(4));
            }
        });

        llHomeNews = headerView.findViewById(R.id.ll_hot_news);
        TextView txtHotNewsMore = headerView.findViewById(R.id.txt_more_news);
        txtHotNewsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getHomeNmewsListUrl());
                bundle.putString("TITLE", "新闻");
                startActivity(WebViewActivity.class, bundle);
            }
        });


        TextView txtListMore = headerView.findViewById(R.id.txt_list_more);
        txtListMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two bus events go out in this order: first the tab refresh, then the navigation
                // change.
                RxBus.getDefault().post(new OnRefreshTabEvent(1, 1002));
                RxBus.getDefault().post(new ChangeNavigationBarEvent(3));
            }
        });

        LinearLayout llTakeBg = headerView.findViewById(R.id.ll_take_bg);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTakeBg.getLayoutParams();
        // The banner keeps an 85:345 ratio across the screen width minus 30 dp. For example, a
        // 1080 px screen at density 3 gives 1080 - 90 = 990 and 990 * 85 / 345 = 243 px, since
        // integer division drops the fraction.
        int realWidth = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getContext(), 30);
        params.height = realWidth * 85 / 345;
        llTakeBg.setLayoutParams(params);

        // The same view is looked up again here and given a click handler that opens the
        // subscription page in the web view.
        headerView.findViewById(R.id.ll_take_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getProductTakeUrl());
                bundle.putString("TITLE", "订阅");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        binding.llHomeBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //继续学习
                ConfigUtil configUtil = new ConfigUtil(getContext());
                // The stored lesson id may be empty if nothing was saved. This bar is only visible
                // when refreshHomeBottomVideo found both keys set.
                String currLessonId = configUtil.get("STUDING_LESSON_ID");
                Bundle bundle = new Bundle();
                bundle.putString("lessonId", currLessonId);
                startActivity(LibraryLessonStudyActivity.class, bundle);
            }
        });
        binding.imgVideoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigUtil configUtil = new ConfigUtil(getContext());
                // Both keys are cleared, so the next refreshHomeBottomVideo, run in onResume,
                // keeps the bar hidden as well.
                configUtil.put("STUDING_LESSON_ID", "");
                configUtil.put("STUDING_LESSON_NAME", "");
                binding.llHomeBottom.setVisibility(View.GONE);
            }
        });
    }

    private void initRecyclerView() {
        quickRecyclerView = binding.quickRecyclerView;
        headerView = initHeaderView();
        quickRecyclerView.setHeaderView(headerView, true);
        // Turning off the item animator stops rows from running change animations when the list is
        // refreshed.
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        quickRecyclerView.getEmptyView().setBackgroundColor(getResources().getColor(R.color.colorBg));
        dataProvider = new HomeCircleProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        // The first page loads as soon as the list is bound.
        dataProvider.onPullRefresh();
    }

    private LinearLayout initHeaderView() {
        // The list is passed as the parent only so the header gets the right layout params. With
        // attach set to false, QuickRecyclerView.setHeaderView decides where it is placed.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_header,
                quickRecyclerView, false);
        return headerView;
    }


    private void refreshUserInfoView() {
        // The stored user bean is read again on every call, so changes made on other screens show
        // up when onResume runs.
        UserInfoBean currUserInfo = CurrentUserRepository.getUserBean(getContext());
        ShapeableImageView avatar = headerView.findViewById(R.id.avatar_user);
        TextView userName = headerView.findViewById(R.id.txt_user);
        ImageLoaderHelper.displayImage(WebUrl.getImgUrl(currUserInfo.fullImgPhoto), avatar, R.mipmap.header_empty);
        if (TextUtils.isEmpty(currUserInfo.stuName))
            userName.setText("匿名用户");
        else
            userName.setText(currUserInfo.stuName);
        ImageView imgVipFlag = headerView.findViewById(R.id.img_vip);
        ImageView imgVipUnFlag = headerView.findViewById(R.id.img_unvip);
        // Only the value 1 counts as VIP, and any other value shows the non-VIP mark.
        if (currUserInfo.isVIP == 1) {
            imgVipFlag.setVisibility(View.VISIBLE);
            imgVipUnFlag.setVisibility(View.GONE);
        } else {
            imgVipFlag.setVisibility(View.GONE);
            imgVipUnFlag.setVisibility(View.VISIBLE);
        }
    }

    private void refreshHomeBottomVideo() {
        ConfigUtil configUtil = new ConfigUtil(getContext());
        String currLessonId = configUtil.get("STUDING_LESSON_ID");
        String currLessonName = configUtil.get("STUDING_LESSON_NAME");
        // The bar needs both a lesson id and a lesson name. If either one is empty, for example
        // after the close button cleared them, it stays hidden.
        if (TextUtils.isEmpty(currLessonId) || TextUtils.isEmpty(currLessonName)) {
            binding.llHomeBottom.setVisibility(View.GONE);
        } else {
            binding.llHomeBottom.setVisibility(View.VISIBLE);
            binding.txtVideoTitle.setText(currLessonName);
        }
    }

    private void getUnReadMessageData() {
        MainRequestUtils.loadUnReadMessagedList(getContext(), CurrentUserRepository.getCurrentUserId(getContext()),
                new MyObserver<MessageResultBean>(getContext()) {
                    @Override
                    public void onSuccess(MessageResultBean result) {
                        refreshUnReadMessageInfo(result.itemList);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        // A failed request is handled like an empty result, so the red dot gets
                        // hidden.
                        refreshUnReadMessageInfo(null);
                    }
                });
    }

    private void refreshUnReadMessageInfo(List<MessageResultBean.MessageBean> messageBeanList) {
        // The value is reset first, so a list without any unread entry, or a null list, leaves it
        // null.
        currUnReadMessage = null;
        listUnReadMessage = messageBeanList;
        if (messageBeanList != null) {
            for (MessageResultBean.MessageBean bean : messageBeanList) {
                // Anything but 1 counts as unread, and the loop stops at the first such message.
                if (bean.isRead != 1) {
                    currUnReadMessage = bean;
                    break;
                }
            }
        }
        if (currUnReadMessage != null)
            txtRedPoint.setVisibility(View.VISIBLE);
        else
            txtRedPoint.setVisibility(View.GONE);
    }

    private void getRecommendNewsData() {
        // At most 6 news items are requested. An empty or null result hides the whole news
        // section, in the same way a failure does.
        MainRequestUtils.loadHomeNewsList(getContext(), 6, new MyObserver<List<NewsBean>>(getContext()) {
            @Override
            public void onSuccess(List<NewsBean> result) {
                if (result != null && result.size() > 0) {
                    // Must be set before initNewsListView, because the list's data provider reads
                    // this field through getData.
                    listNews = result;
                    initNewsListView();
                    llHomeNews.setVisibility(View.VISIBLE);
                } else
                    llHomeNews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int status, String msg) {
                llHomeNews.setVisibility(View.GONE);
            }
        });
    }

    private void initNewsListView() {
        QuickRecyclerView newsListView = headerView.findViewById(R.id.news_container);
        // The adapter is only created the first time. Later calls just refresh the provider that
        // already exists, and that refresh picks up the new listNews through getData.
        if (newsListView.getDataProvider() == null) {
            SimpleDataProvider provider = new SimpleDataProvider<NewsBean>(new SimpleDataProvider.QuickRecyclerViewInterface<NewsBean>() {
                @Override
                public void convert(BaseViewHolder helper, NewsBean item) {
                    View view = helper.itemView;
                    ImageView imgCover = view.findViewById(R.id.img_logo);
                    TextView txtTitle = view.findViewById(R.id.txt_name);
                    ImageLoaderHelper.displayImage(item.fullCoverImg, imgCover, R.mipmap.image_normal);
                    txtTitle.setText(item.title);
                }

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item's link and title are handed to the web view screen unchanged.
                    NewsBean bean = (NewsBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", bean.linkUrl);
                    bundle.putString("TITLE", bean.title);
                    startActivity(WebViewActivity.class, bundle);
                }

                @Override
                public List<NewsBean> getData() {
                    return listNews;
                }

                @Override
                public int getItemLayoutResId() {
                    return R.layout.fragment_home_news_list_item;
                }
            });
            // The news list scrolls sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            newsListView.getRecyclerView().setLayoutManager(layoutManager);
            provider.bindQuickRecyclerView(newsListView);
            provider.onPullRefresh();
        } else {
            newsListView.getDataProvider().onPullRefresh();
        }
    }

    private void getRecommendCourseData() {
        LibraryRequestUtils.loadHomeRecommendCourseList(getContext(), 6, new MyObserver<List<CourseBean>>(getContext()) {
            @Override
            public void onSuccess(List<CourseBean> result) {
                // A null or empty result is stored too, and this hides the course section.
                listRecommendCourse = result;
                refreshRecommendCourseView();
            }

            @Override
            public void onFailure(int status, String msg) {
                // On failure listRecommendCourse is left as it is, so the courses shown last are
                // drawn again.
                refreshRecommendCourseView();
            }
        });

    }

    private void refreshRecommendCourseView() {
        FlexboxLayout hotCourseView = headerView.findViewById(R.id.hot_course_container);
        RelativeLayout rlHotCourse = headerView.findViewById(R.id.rl_hot_course);
        // 计算item 宽度
        int itemWidth = (Utils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_40)) / 2 - 1;
        // Old items are removed first, so each refresh draws the course list from scratch and
        // nothing is added twice.
        hotCourseView.removeAllViews();
        if (listRecommendCourse != null && listRecommendCourse.size() > 0) {
            rlHotCourse.setVisibility(View.VISIBLE);
            for (int i = 0; i < listRecommendCourse.size(); i++) {
                final CourseBean bean = listRecommendCourse.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_course_item, hotCourseView, false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                lp.width = itemWidth;
                // Even indexes are laid out as the left column and odd ones as the right, so the
                // outer edges get 10 dp and the gap between columns gets 5 + 5 dp.
                if (i % 2 == 0) {
                    lp.rightMargin = Utils.dip2px(view.getContext(), 5);
                    lp.leftMargin = Utils.dip2px(view.getContext(), 10);
                } else {
                    lp.leftMargin = Utils.dip2px(view.getContext(), 5);
                    lp.rightMargin = Utils.dip2px(view.getContext(), 10);
                }
                view.setLayoutParams(lp);
                ImageView imgCover = view.findViewById(R.id.img_course);
                TextView txtName = view.findViewById(R.id.txt_course_name);
                ImageLoaderHelper.displayImage(bean.fullImgCover, imgCover, R.mipmap.image_normal);
                txtName.setText(bean.courseName);
                // bean is final so the click handler can read the course id for this item.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", bean.courseId);
                        startActivity(LibraryDetailActivity.class, bundle);
                    }
                });
                hotCourseView.addView(view);
            }
        } else {
            rlHotCourse.setVisibility(View.GONE);
        }

        TextView txtRefreshRecommend = headerView.findViewById(R.id.txt_refresh_recommend);
        // The button handlers are set again on every redraw, and each set replaces the one set
        // before it.
        txtRefreshRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads a new batch of courses, and that load redraws this section.
                getRecommendCourseData();
            }
        });
        TextView txtRecommendMore = headerView.findViewById(R.id.txt_more_recommend);
        txtRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(new OnRefreshTabEvent(0, 1001));
                RxBus.getDefault().post(new ChangeNavigationBarEvent(1));
            }
        });
    }

    private void getLibraryTakeInfo() {
        MainRequestUtils.getHomeTakeInfo(getContext(), new MyObserver<HomeTakeBean>(getContext()) {
            @Override
            public void onSuccess(HomeTakeBean result) {
                // A null result or a disabled banner is treated as having no image, and that hides
                // the banner.
                if (result == null || !result.isEnabled) {
                    refreshLibraryTakeInfo("");
                    return;
                }
                String picUrl = result.logoUrl;
                refreshLibraryTakeInfo(picUrl);
            }

            @Override
            public void onFailure(int status, String msg) {
                refreshLibraryTakeInfo("");
            }
        });
    }

    private void refreshLibraryTakeInfo(String picUrl) {
        final LinearLayout llTakeBg = headerView.findViewById(R.id.ll_take_bg);
        // An empty URL hides the banner, so a failure, a disabled banner and a missing logo all
        // hide it.
        if (TextUtils.isEmpty(picUrl)) {
            llTakeBg.setVisibility(View.GONE);
        } else {
            llTakeBg.setVisibility(View.VISIBLE);
            ShapeableImageView img = headerView.findViewById(R.id.img_take);
            ImageLoaderHelper.displayImage(picUrl, img, R.mipmap.image_normal);
        }
    }


    @Override
    public void onPullRefresh() {
        // Messages and news are fetched here, on each pull refresh. Courses and the banner are
        // only loaded in onViewCreated, plus the course refresh button.
        getUnReadMessageData();
        getRecommendNewsData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes straight into the provider's list. An entry with no data does nothing
        // when tapped.
        CircleItemEntity entity = dataProvider.getData().get(position);
        if (entity.getData() != null) {
            Intent intent = new Intent();
            intent.putExtra("THREAD_ID", entity.getData().threadId);
            intent.setClass(getContext(), CircleDetailActivity.class);
            startActivity(intent);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs again on each resume, so a lesson saved on another screen, or a changed user
        // profile, shows up when the user comes back.
        refreshHomeBottomVideo();
        refreshUserInfoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataProvider is null if the view was never created.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
        // The next screen gets a new fragment, not this one with the old screen's views.
        if (instance == this) {
            instance = null;
        }
    }

}
