/*
 * Builds the library's recommend tab: a header with a category menu, a banner, a two-column grid
 * of recommended courses and two box counts, placed above a paged QuickGridView whose list
 * LibraryRecommendDataProvider fills. onViewCreated inflates the header before it wires the grid,
 * because initRecyclerView attaches that header and every refresh method finds its views inside
 * it. getData starts the header loaders, and each callback redraws only its own section. It runs
 * once at start and again on every pull refresh. A purchase event on RxBus reloads only the box
 * counts, and onDestroyView releases the provider, that subscription and the banner slider.
 */
package com.tormevio.artplanet.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.BannerBean;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.bean.CourseResultBean;
import com.tormevio.artplanet.bean.UserTakeSummaryBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCategoryEvent;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCourseBuyEvent;
import com.tormevio.artplanet.constant.rxevent.OnRefreshTabEvent;
import com.tormevio.artplanet.databinding.FragmentLibraryRecommendBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.repository.LibraryCategoryRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryRecommendDataProvider;
import com.tormevio.artplanet.ui.library.helper.LibraryRecommendBannerHelper;
import com.tormevio.artplanet.ui.library.helper.LibraryRecommendMenuHelper;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.RxBus;
import com.mb.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

public class LibraryRecommendFragment extends BaseFragment
        implements LibraryRecommendDataProvider.QuickRecyclerViewInterface,
        LibraryRecommendMenuHelper.OnMenuClickListener {
    /**
     * Kept so onDestroyView can unsubscribe from purchase events when the view goes away.
     */
    private Subscription eventSb;
    /**
     * Set only when a non-empty banner list arrives, so it can still be null at onDestroyView;
     * each banner refresh replaces it.
     */
    private LibraryRecommendBannerHelper bannerViewHelper;
    FragmentLibraryRecommendBinding binding;
    QuickGridView quickRecyclerView;
    /**
     * Every refresh method looks up its views inside this header, so it has to be inflated before
     * any request callback runs.
     */
    LinearLayout headerView;
    private LibraryRecommendDataProvider dataProvider;

    public static LibraryRecommendFragment newInstance() {
        return new LibraryRecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryRecommendBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root view is the QuickGridView itself.
        quickRecyclerView = binding.getRoot();
        // The header must exist before initRecyclerView attaches it and before getData's callbacks
        // touch its child views.
        initHeaderView();
        initRecyclerView();
        initObserverableEvent();
        getData();
    }

    /**
     * Runs from onViewCreated and from every pull refresh. The four loaders are started one after
     * another without waiting on each other.
     */
    private void getData() {
        getMenuData();
        getBannerData();
        getRecommendCourseData();
        getMyBoxInfoData();
    }

    private void initObserverableEvent() {
        // Only purchase events are heard here, and each one re-requests the box counts so the
        // header numbers reflect the new purchase.
        eventSb = RxBus.getDefault().toObserverable(OnRefreshCourseBuyEvent.class)
                .subscribe(new Action1<OnRefreshCourseBuyEvent>() {
                    @Override
                    public void call(OnRefreshCourseBuyEvent onRefreshCourseBuyEvent) {
                        getMyBoxInfoData();
                    }
                });
    }

    private void initHeaderView() {
        // The grid is passed as parent only so layout params are created; attachToRoot is false
        // because initRecyclerView adds the view as the grid's header.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_library_recommend_header,
                quickRecyclerView, false);
        //我的藏品箱
        LinearLayout zhutiBox = headerView.findViewById(R.id.ll_zhuti_box);
        //我的独印箱
        LinearLayout takeBox = headerView.findViewById(R.id.ll_take_box);
        zhutiBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the course list in browse mode, not selection mode, for the box category type.
                bundle.putBoolean("IS_SELECT_COURSE", false);
                bundle.putString("CATEGORY_TYPE", Constans.CATEGORY_TYPE_BOX);
                startActivity(LibraryMyCoursesActivity.class, bundle);
            }
        });
        takeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // An empty bundle, so the take list opens with no arguments.
                startActivity(LibraryMyTakeListActivity.class, bundle);
            }
        });
    }

    private void getMenuData() {
        // The cached category list is drawn first, then the server sync draws the menu again, so
        // the menu can be built twice. A failure on either path leaves the current menu as it is.
        LibraryCategoryRepository.readCachedHotCategoryList(getActivity(), Constans.CATEGORY_TYPE_BOX, new Observer<ArrayList<CourseCategoryBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ArrayList<CourseCategoryBean> courseCategoryBeans) {
                refreshMenuView(courseCategoryBeans);
            }
        });

        LibraryCategoryRepository.syncHotCategoryList(getActivity(), Constans.CATEGORY_TYPE_BOX, new LibraryCategoryRepository.OnSyncCategoryCallback() {
            @Override
            public void onSyncSuccess(ArrayList<CourseCategoryBean> listItemBeans) {
                refreshMenuView(listItemBeans);
            }

            @Override
            public void onSyncFailed(String msg) {

            }
        });
    }

    /**
     * A new helper is created on each call, and this fragment is set as its listener so menu taps
     * reach onMenuClick.
     */
    private void refreshMenuView(List<CourseCategoryBean> data) {
        LibraryRecommendMenuHelper helper = new LibraryRecommendMenuHelper(getActivity());
        helper.setMenuItems(headerView.findViewById(R.id.menu_container), (ArrayList<CourseCategoryBean>) data);
        helper.setOnMenuClickListener(this);
    }

    private void getRecommendCourseData() {
        LibraryRequestUtils.loadRecommendCourseList(getContext(), Constans.CATEGORY_TYPE_BOX, new MyObserver<CourseResultBean>(getContext()) {
            @Override
            public void onSuccess(CourseResultBean result) {
                // The list is kept in a field because refreshRecommendCourseView reads it from
                // there.
                listRecommendCourse = result.itemList;
                refreshRecommendCourseView();
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                // A failure still redraws from whatever list is held: the previous result if there
                // was one, or null, which hides the section.
                refreshRecommendCourseView();
            }
        });
    }

    private List<CourseBean> listRecommendCourse;

    private void refreshRecommendCourseView() {
        final FlexboxLayout hotCourseContainer = headerView.findViewById(R.id.hot_course_container);
        final RelativeLayout hotCourseLayout = headerView.findViewById(R.id.rl_hot_course);
        // Available width is the screen width minus dp_40. For example, 1080 px minus 120 px gives
        // 960, so each item is 960 / 2 - 1 = 479 px wide and two items share one flex row.
        int width = Utils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_40);
        int itemWidth = width / 2 - 1;
        LogUtil.d("hotSeriesViewContainer.getMeasuredWidth() : " + width);
        // Old items are cleared first so a repeated refresh does not append a second copy of the
        // list.
        hotCourseContainer.removeAllViews();
        if (null != listRecommendCourse && listRecommendCourse.size() > 0) {
            hotCourseLayout.setVisibility(View.VISIBLE);
            int size = listRecommendCourse.size();
            for (int i = 0; i < size; i++) {
                CourseBean courseBean = listRecommendCourse.get(i);
                View courseItem = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_course_item, hotCourseContainer, false);
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) courseItem.getLayoutParams();
                params.width = itemWidth;//设置Item的宽度
                // Even indexes form the left column and odd indexes the right one. Each column
                // gets 10 dp at the outer edge and 5 dp on the inner side, so the gap between
                // columns is 10 dp.
                if (i % 2 == 0) {
                    params.rightMargin = Utils.dip2px(courseItem.getContext(), 5f);
                    params.leftMargin = Utils.dip2px(courseItem.getContext(), 10f);
                } else {
                    params.leftMargin = Utils.dip2px(courseItem.getContext(), 5f);
                    params.rightMargin = Utils.dip2px(courseItem.getContext(), 10f);
                }
                courseItem.setLayoutParams(params);
                ImageView imgCourse = courseItem.findViewById(R.id.img_course);
                TextView courseName = courseItem.findViewById(R.id.txt_course_name);
                ImageLoaderHelper.displayImage(courseBean.fullImgCover, imgCourse, R.mipmap.image_normal);
                courseName.setText(courseBean.courseName);
                courseItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goCourseDetail(courseBean);
                    }
                });
                hotCourseContainer.addView(courseItem);
            }
        } else {
            // A null or empty list hides the whole hot-course block, header title included.
            hotCourseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used by both the header course tiles and the grid rows; only the course id is passed on,
     * under the key courseId.
     */
    private void goCourseDetail(CourseBean courseBean) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseBean.courseId);
        startActivity(LibraryDetailActivity.class, bundle);
    }

    private void getBannerData() {
        LibraryRequestUtils.loadLibraryBannerList(getContext(), Constans.CATEGORY_TYPE_BOX, new MyObserver<List<BannerBean>>(getContext()) {
            @Override
            public void onSuccess(List<BannerBean> result) {
                refreshBannerView(result);
            }

            @Override
            public void onFailure(int status, String errorMsg) {

            }
        });
    }

    private void refreshBannerView(List<BannerBean> bannerBeans) {
        CardView layoutBanner = headerView.findViewById(R.id.banner_container);
        // The old banner view is removed before a new one is added, so a refresh never stacks two
        // banners.
        layoutBanner.removeAllViews();
        if (null != bannerBeans && bannerBeans.size() > 0) {
            layoutBanner.setVisibility(View.VISIBLE);
            // A new helper replaces the old reference each time, so onDestroyView stops only the
            // latest slider.
            bannerViewHelper = new LibraryRecommendBannerHelper(getActivity());
            bannerViewHelper.setData(bannerBeans);
            layoutBanner.addView(bannerViewHelper.getBanner());
        } else {
            layoutBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 获取我的筐
     */
    private void getMyBoxInfoData() {
        // The user id is read at call time, so every refresh asks for the counts of whichever user
        // is current.
        String userId = CurrentUserRepository.getCurrentUserId(getContext());
        LibraryRequestUtils.loadMyTakeSummaryInfo(getContext(), userId, new MyObserver<UserTakeSummaryBean>(getContext()) {
            @Override
            public void onSuccess(UserTakeSummaryBean result) {
                refreshTakeSummaryView(result);
            }

            @Override
            public void onFailure(int status, String errorMsg) {

            }
        });
    }

    private void refreshTakeSummaryView(UserTakeSummaryBean result) {
        TextView txtZhutiCount = headerView.findViewById(R.id.txt_zhuti_count);
        TextView txtDuyinCount = headerView.findViewById(R.id.txt_take_count);
        // A null result leaves the previous counts on screen. Concatenating with an empty string
        // turns each count into a String before it goes to setText.
        if (null != result) {
            txtZhutiCount.setText("" + result.zTBoxNum);
            txtDuyinCount.setText("" + result.dYBoxNum);
        }
    }

    private void initRecyclerView() {
        // The header is attached before the provider binds the grid, so it sits above the list
        // items.
        quickRecyclerView.setHeaderView(headerView, true);
        dataProvider = new LibraryRecommendDataProvider(this);
        // Paging for the list starts at page 1, and the category is set to the empty string before
        // binding.
        dataProvider.setFirstPageIndex(1);
        dataProvider.setSelectCategory("");
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        // Starts the first load of the grid's list right after binding.
        dataProvider.onPullRefresh();
    }

    /**
     * Releases the provider and the purchase subscription, and stops the banner sliding once the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each null check covers a member that may never have been set, for example the banner
        // helper when no banners arrived.
        if (null != dataProvider) {
            dataProvider.onDestroy();
        }
        if (null != eventSb) {
            eventSb.unsubscribe();
        }
        if (null != bannerViewHelper) {
            bannerViewHelper.stopSlideBanner();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        // The adapter's data at this position is cast to CourseBean, so the grid's adapter must
        // hold CourseBean items.
        goCourseDetail((CourseBean) quickAdapter.getData().get(position));
    }

    @Override
    public void onPullRefresh() {
        getData();
    }

    @Override
    public void onMenuClick(CourseCategoryBean mainMenuBean) {
        // Two events are posted in this order: a tab refresh built from the fixed values 1 and
        // 1001, then the tapped category's id.
        RxBus.getDefault().post(new OnRefreshTabEvent(1, 1001));
        OnRefreshCategoryEvent categoryEvent = new OnRefreshCategoryEvent(mainMenuBean.categoryId);
        RxBus.getDefault().post(categoryEvent);
    }
}
