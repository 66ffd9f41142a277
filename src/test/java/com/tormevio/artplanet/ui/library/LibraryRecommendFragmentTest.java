/*
 * Covers the 推荐 page header (hot-category menu, banner, hot courses, my box counts) and its paged
 * new-course grid. Views are looked up inside the page's headerView once the library tab has
 * loaded. The tests also check that the menu is cached and read back offline, that a category tap
 * switches to the 全部 page with that category selected, and that a destroyed page ignores later
 * purchases.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.UserTakeSummaryBean;
import com.tormevio.artplanet.helper.CacheDataHelper;
import com.tormevio.artplanet.request.LibraryRequestUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The 推荐 page's hot-category menu, banner, hot courses, new-course grid and my box counts. */
public class LibraryRecommendFragmentTest extends LibraryTestCase {

    @Test
    public void hotCategoryMenuIsSyncedAndCachedAndATapSelectsTheCategoryOnTheAllPage() {
        signInAs("1");
        openLibrary();
        View menu = recommendPage().headerView.findViewById(R.id.menu_container);
        // The texts helper joins the five category names, each followed by "|".
        waitFor("the hot categories", () -> texts(menu).equals("创意绘画|手工折纸|国画启蒙|陶艺泥塑|拼贴艺术|"));
        // The cache is written after the menu is shown, so the test waits for it separately.
        waitFor("the cache", () -> CacheDataHelper.getCacheListData(app(), "LIBRARY_HOT_CATEGORY_0", CourseCategoryBean.class) != null);
        assertEquals(5, CacheDataHelper.getCacheListData(app(), "LIBRARY_HOT_CATEGORY_0", CourseCategoryBean.class).size());
        // The 全部 page must have its first page and a selected category before the tap, so the
        // check below sees the tapped category.
        waitFor("the 全部 page", () -> rows(listPage().quickRecyclerView) == 10 && selectedCategory() != null);

        ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(1).performClick();
        // The 手工折纸 list must contain a paper-folding course and drop 四季的颜色, which the unfiltered
        // list showed.
        waitFor("the 手工折纸 courses", () -> texts(listPage().quickRecyclerView).contains("动物折纸乐园")
                && !texts(listPage().quickRecyclerView).contains("四季的颜色"));
        // The tap also moves the library's view pager to item 1, the 全部 page.
        assertEquals(1, LibraryFragment.getInstance().binding.viewpager.getCurrentItem());
        assertEquals("手工折纸", selectedCategory());
    }

    @Test
    public void offlineTheMenuComesFromTheCacheAndTheGridShowsTheError() {
        signInAs("1");
        CourseCategoryBean cached = new CourseCategoryBean();
        cached.categoryId = "3";
        cached.categoryName = "上次的分类";
        // Seeds the cache under the key the menu uses, with a single entry the backend would not
        // send.
        CacheDataHelper.cacheData(app(), "LIBRARY_HOT_CATEGORY_0", Collections.singletonList(cached));
        // Set before the library opens, so every request from these pages goes to a local address
        // and fails.
        System.setProperty("artplanet.api.url", "http://127.0.0.1:9/");
        openLibrary();
        // The grid shows its error in the empty view, while the menu still shows the cached entry.
        waitFor("the grid's error", () -> recommendPage().quickRecyclerView.getEmptyView().getText().toString().equals("网络异常"));
        assertEquals("上次的分类|", texts(recommendPage().headerView.findViewById(R.id.menu_container)));
    }

    @Test
    public void bannerHotCoursesAndTheNewCourseGridOpenTheirCourse() {
        signInAs("1");
        openLibrary();
        LibraryRecommendFragment page = recommendPage();
        ViewGroup hot = page.headerView.findViewById(R.id.hot_course_container);
        ViewGroup banner = page.headerView.findViewById(R.id.banner_container);
        // Six hot-course children and one banner child mean the header is filled in.
        waitFor("the header and the grid", () -> rows(page.quickRecyclerView) == 10 && hot.getChildCount() == 6 && banner.getChildCount() == 1);

        // The banner holds a paging view. The page whose left edge equals the scroll offset is the
        // one on screen, and only that one is tapped.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        // The page on screen opens course 1, the second hot course opens course 3, and grid row 2
        // opens course 2.
        assertEquals("1", started(LibraryDetailActivity.class).getStringExtra("courseId"));
        hot.getChildAt(1).performClick();
        assertEquals("3", started(LibraryDetailActivity.class).getStringExtra("courseId"));
        tapPosition(page.quickRecyclerView.getRecyclerView(), 2);
        assertEquals("2", started(LibraryDetailActivity.class).getStringExtra("courseId"));

        // As on the 全部 page, scrolling past row ten loads four more rows.
        page.quickRecyclerView.getRecyclerView().scrollToPosition(11);
        waitFor("the second page", () -> rows(page.quickRecyclerView) == 14);
    }

    @Test
    public void myBoxCountsAndTheirShortcuts() {
        signIn(newPhone());
        openLibrary();
        View header = recommendPage().headerView;
        // A new student owns nothing, so both boxes read 0.
        waitFor("the counts", () -> texts(header.findViewById(R.id.ll_user_take_view)).equals("0|我的藏品箱|0|我的独印箱|"));
        header.findViewById(R.id.ll_zhuti_box).performClick();
        Intent courses = started(LibraryMyCoursesActivity.class);
        // The default is true, so the check only passes if the shortcut sets IS_SELECT_COURSE to
        // false explicitly.
        assertFalse(courses.getBooleanExtra("IS_SELECT_COURSE", true));
        assertEquals("0", courses.getStringExtra("CATEGORY_TYPE"));
        header.findViewById(R.id.ll_take_box).performClick();
        started(LibraryMyTakeListActivity.class);
    }

    @Test
    public void aNextPageThatFailsOffersARetry() {
        signInAs("1");
        openLibrary();
        LibraryRecommendFragment page = recommendPage();
        waitFor("the first page", () -> rows(page.quickRecyclerView) == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) page.quickRecyclerView.getRecyclerView().getAdapter());
    }

    @Test
    public void aClosedPageNoLongerFollowsPurchases() {
        UserInfoBean user = signIn(newPhone());
        // Built through a controller so the test can later destroy the main activity itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.navigation_bar)).getChildAt(1).performClick();
        waitFor("the library pages", () -> LibraryFragment.getInstance().getChildFragmentManager().getFragments().size() == 2);
        View box = recommendPage().headerView.findViewById(R.id.ll_zhuti_box);
        waitFor("the counts", () -> texts(box).equals("0|我的藏品箱|"));
        // Destroys the activity, and with it the library pages, before anything is bought.
        main.pause().stop().destroy();

        backend.addCourseCode("J22-" + user.stuId, "6");
        LibraryExchangeActivity exchange = open(LibraryExchangeActivity.class);
        exchange.binding.editCode.setText("J22-" + user.stuId);
        exchange.binding.txtPublish.performClick();
        waitFor("the exchange", exchange::isFinishing);
        // The backend now counts one subject box, so a live page would have a new number to show.
        UserTakeSummaryBean counts = answer(o -> LibraryRequestUtils.loadMyTakeSummaryInfo(app(), user.stuId, o));
        assertEquals(1, (int) counts.zTBoxNum);
        // Runs any updates still queued on the main thread before checking that the old view still
        // reads 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0|我的藏品箱|", texts(box));
    }
}
