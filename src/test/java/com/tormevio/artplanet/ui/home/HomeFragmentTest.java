/*
 * Drives the home tab of the main screen against the backend: the user card in the header, the
 * paged feed, the news and course rows, the subscription card, the continue-learning bar and the
 * shortcuts to other tabs. openHome builds a MainActivity and takes HomeFragment.getInstance() as
 * the tab under test, and every helper reads through the current main and home fields, so they
 * must be called after it. closeMain tears the screen down after each test. row lays a
 * RecyclerView out at a fixed size so a holder exists for the asked position, and assertOpened
 * checks the next started intent against a class and key and value pairs of string extras.
 */
package com.tormevio.artplanet.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.util.ConfigUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.NewsBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.circle.CircleFragment;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.library.LibraryExchangeActivity;
import com.tormevio.artplanet.ui.library.LibraryFragment;
import com.tormevio.artplanet.ui.library.LibraryLessonStudyActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The home tab's header, feed, rows and shortcuts. */
public class HomeFragmentTest extends AppTestCase {
    /**
     * Kept so openHome and closeMain can pause, stop and destroy the previous screen before
     * another is built or the test ends.
     */
    private ActivityController<MainActivity> main;
    private HomeFragment home;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the main screen on its home tab; with a live backend, waits for the feed and the courses. */
    private void openHome(boolean answered) {
        // A second call in one test tears down the earlier screen first, so getInstance afterwards
        // refers to the tab of the new screen; reopenedMainScreenBuildsFreshTabs relies on this.
        if (main != null) {
            main.pause().stop().destroy();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        home = HomeFragment.getInstance();
        // Tests that break the backend or compare only instances pass false, because the feed and
        // courses would never arrive and the wait would time out.
        if (answered) {
            waitFor("the home tab", () -> home.dataProvider.getDataSize() > 0 && courses().getChildCount() > 0);
        }
    }

    private ViewGroup courses() {
        return (ViewGroup) header(R.id.hot_course_container);
    }

    private View header(int id) {
        return home.headerView.findViewById(id);
    }

    private int tab() {
        return ((ViewPager) main.get().findViewById(R.id.viewpager)).getCurrentItem();
    }

    /** The row at an adapter position, laid out as the list shows it. */
    static View row(RecyclerView list, int position) {
        // Scrolling first brings the position into the window; measuring and laying out at 1080 by
        // 1920 then binds its holder, so findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpened(Class<?> cls, String... extras) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Extras alternate key then value, so ("URL", u, "TITLE", t) checks two extras; an odd
        // count would read past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    @Test
    public void headerCardShowsTheStoredUser() {
        UserInfoBean demo = signInAs("1");
        openHome(true);
        assertEquals("小明", ((TextView) header(R.id.txt_user)).getText().toString());
        assertEquals(View.VISIBLE, header(R.id.img_unvip).getVisibility());
        ImageView avatar = (ImageView) header(R.id.avatar_user);
        // The avatar starts as the empty-header mipmap and changes once the image loader sets the
        // downloaded picture; the disk cache check then shows it went through that loader.
        waitFor("the avatar", () -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.header_empty);
        assertNotNull(DiskCacheUtils.findInCache(demo.fullImgPhoto, ImageLoader.getInstance().getDiskCache()));

        UserInfoBean user = signIn(newPhone());
        user.isVIP = 1;
        // Saving a VIP user and cycling pause and resume shows the header rereads the stored user
        // on resume, not only when it is created.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), user);
        main.pause().resume();
        assertEquals("匿名用户", ((TextView) header(R.id.txt_user)).getText().toString());
        assertEquals(View.VISIBLE, header(R.id.img_vip).getVisibility());
        assertEquals(View.GONE, header(R.id.img_unvip).getVisibility());
    }

    @Test
    public void feedPagesRefreshesAndOpensAPost() {
        signInAs("1");
        openHome(true);
        assertEquals(10, home.dataProvider.getDataSize());
        Set<Integer> kinds = new HashSet<>();
        RecyclerView list = home.quickRecyclerView.getRecyclerView();
        for (int i = 0; i < 10; i++) {
            CircleItemEntity item = home.dataProvider.getData().get(i);
            kinds.add(item.getItemType());
            // Position i + 1 because list position 0 is the header, so feed item i sits one row
            // lower.
            View row = row(list, i + 1);
            assertEquals(item.getData().title, ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
            // Item type 5 has a video as its first detail and shows the video mark, type 3 an
            // image and shows the first image frame, and any other type has no details.
            if (item.getItemType() == 5) {
                assertEquals("video", item.getData().detailsList.get(0).type);
                assertEquals(View.VISIBLE, row.findViewById(R.id.img_video_sign).getVisibility());
            } else if (item.getItemType() == 3) {
                assertEquals("image", item.getData().detailsList.get(0).type);
                assertEquals(View.VISIBLE, row.findViewById(R.id.imgFl1).getVisibility());
            } else {
                assertTrue(item.getData().detailsList.isEmpty());
            }
        }
        // The first page must mix all three kinds, so each branch above runs at least once.
        assertEquals(3, kinds.size());

        row(list, 11); // the load-more row at the end asks for the next page
        // The second page adds 2 items for 12 in total; the pull refresh then drops back to the
        // first 10.
        waitFor("page 2", () -> home.dataProvider.getDataSize() == 12);
        home.quickRecyclerView.getDataProvider().onPullRefresh();
        waitFor("the refresh", () -> home.dataProvider.getDataSize() == 10);

        // Row 3 is feed item 2, again shifted by the header.
        row(list, 3).performClick();
        assertOpened(CircleDetailActivity.class, "THREAD_ID", home.dataProvider.getData().get(2).getData().threadId);
    }

    @Test
    public void failedNextPageOfTheFeedOffersARetry() {
        signInAs("1");
        openHome(true);
        assertLoadMoreFails(home.dataProvider.listAdapter);
    }

    @Test
    public void reopenedMainScreenBuildsFreshTabs() {
        signInAs("1");
        // No wait is needed since only the fragment instances are compared.
        openHome(false);
        HomeFragment first = home;
        CircleFragment circle = CircleFragment.getInstance();
        openHome(false);
        // Each new main screen must get new tab fragments rather than those of the destroyed
        // screen.
        assertNotSame(first, home);
        assertNotSame(circle, CircleFragment.getInstance());
    }

    @Test
    public void unreadDotFollowsTheBackendOnEachRefresh() {
        signInAs("1");
        openHome(true);
        View dot = header(R.id.tt_redpoint);
        waitFor("the dot", () -> dot.getVisibility() == View.VISIBLE);
        // The new phone's user has no unread messages, so the dot hides after the refresh, showing
        // each refresh recomputes it instead of keeping the earlier state.
        signIn(newPhone());
        home.quickRecyclerView.getDataProvider().onPullRefresh();
        waitFor("no dot", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void newsRowOpensTheNewsAndTheirList() {
        signInAs("1");
        openHome(true);
        RecyclerView news = ((QuickRecyclerView) header(R.id.news_container)).getRecyclerView();
        waitFor("the news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() == 6);
        NewsBean first = (NewsBean) ((BaseQuickAdapter<?, ?>) news.getAdapter()).getItem(0);
        assertEquals(first.title, ((TextView) row(news, 0).findViewById(R.id.txt_name)).getText().toString());
        row(news, 0).performClick();
        assertOpened(WebViewActivity.class, "URL", first.linkUrl, "TITLE", first.title);
        header(R.id.txt_more_news).performClick();
        // The more link opens the news list URL from WebUrl with a fixed title rather than any
        // item's.
        assertOpened(WebViewActivity.class, "URL", WebUrl.getHomeNmewsListUrl(), "TITLE", "新闻");
    }

    @Test
    public void recommendedCoursesReloadOpenAndLeadToTheLibrary() {
        signInAs("1");
        openHome(true);
        waitFor("six courses", () -> courses().getChildCount() == 6);
        View first = courses().getChildAt(0);
        first.performClick();
        Intent course = nextStarted();
        assertEquals(LibraryDetailActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getStringExtra("courseId").length() > 0);
        header(R.id.txt_refresh_recommend).performClick();
        // Reloading replaces the course views, so the first child is a different view while the
        // count stays 6.
        waitFor("new courses", () -> courses().getChildAt(0) != first && courses().getChildCount() == 6);

        ViewPager library = LibraryFragment.getInstance().getView().findViewById(R.id.viewpager);
        // Setting the library pager to page 1 first shows the more-courses link both switches the
        // main screen to tab 1 and resets the library to page 0.
        library.setCurrentItem(1);
        header(R.id.txt_more_recommend).performClick();
        assertEquals(1, tab());
        assertEquals(0, library.getCurrentItem());
    }

    @Test
    public void subscriptionCardFollowsTheBackendSwitch() {
        signInAs("1");
        openHome(true);
        View card = header(R.id.ll_take_bg);
        waitFor("the card", () -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        assertOpened(WebViewActivity.class, "URL", WebUrl.getProductTakeUrl(), "TITLE", "订阅");
        // The finally block turns the switch back on so later tests still see the subscription
        // card.
        backend.enableSubscriptionLogo(false);
        try {
            openHome(true);
            // The news row turning visible marks that the header calls have answered, so the
            // card's GONE is not just its state before loading.
            waitFor("the news", () -> header(R.id.ll_hot_news).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, header(R.id.ll_take_bg).getVisibility());
        } finally {
            backend.enableSubscriptionLogo(true);
        }
    }

    @Test
    public void continueLearningBarFollowsTheStoredLesson() {
        ConfigUtil config = new ConfigUtil(RuntimeEnvironment.getApplication());
        // The bar reads the stored lesson id and name when the tab opens, so they are written
        // before openHome.
        config.put("STUDING_LESSON_ID", "11");
        config.put("STUDING_LESSON_NAME", "第1课 认识工具");
        signInAs("1");
        openHome(true);
        assertEquals(View.VISIBLE, home.binding.llHomeBottom.getVisibility());
        assertEquals("第1课 认识工具", home.binding.txtVideoTitle.getText().toString());
        home.binding.llHomeBottom.performClick();
        assertOpened(LibraryLessonStudyActivity.class, "lessonId", "11");

        // Closing the bar clears the stored name; storing only the id again and resuming keeps the
        // bar hidden because the name stays empty.
        home.binding.imgVideoClose.performClick();
        assertEquals(View.GONE, home.binding.llHomeBottom.getVisibility());
        config.put("STUDING_LESSON_ID", "11");
        main.pause().resume();
        assertEquals("", config.get("STUDING_LESSON_NAME"));
        assertEquals(View.GONE, home.binding.llHomeBottom.getVisibility());
    }

    @Test
    public void headerShortcutsSwitchTabsAndOpenTheExchange() {
        signInAs("1");
        openHome(true);
        header(R.id.img_setting).performClick();
        // The settings icon leads to tab 4; the list's more link leads to tab 3 with the circle
        // pager on its second page.
        assertEquals(4, tab());
        header(R.id.txt_list_more).performClick();
        assertEquals(3, tab());
        assertEquals(1, ((ViewPager) CircleFragment.getInstance().getView().findViewById(R.id.viewpager)).getCurrentItem());
        home.binding.llTopBar.imgScan.performClick();
        assertOpened(LibraryExchangeActivity.class);
    }

    @Test
    public void failedCallsHideTheEmptyPartsAndKeepTheLoadedOnes() {
        signInAs("1");
        String live = backend.baseUrl();
        // With the API property pointed at port 1 on the local host every call fails; the first
        // load hides the circle and news sections and shows no toast.
        System.setProperty("artplanet.api.url", "http://127.0.0.1:1/");
        openHome(false);
        waitFor("the failures", () -> header(R.id.ll_hot_circle).getVisibility() == View.GONE
                && header(R.id.ll_hot_news).getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Restoring the live URL and reloading both the feed and the courses fills every section
        // again.
        System.setProperty("artplanet.api.url", live);
        home.quickRecyclerView.getDataProvider().onPullRefresh();
        header(R.id.txt_refresh_recommend).performClick();
        waitFor("the answers", () -> home.dataProvider.getDataSize() == 10 && courses().getChildCount() == 6
                && header(R.id.tt_redpoint).getVisibility() == View.VISIBLE && header(R.id.ll_hot_news).getVisibility() == View.VISIBLE);

        // A failure after a good load hides the dot and the news, still rebuilds the course views
        // and shows the network toast, while the feed, the circle section and the six courses stay
        // as loaded.
        System.setProperty("artplanet.api.url", "http://127.0.0.1:1/");
        home.quickRecyclerView.getDataProvider().onPullRefresh();
        View first = courses().getChildAt(0);
        header(R.id.txt_refresh_recommend).performClick();
        waitFor("the failures", () -> header(R.id.tt_redpoint).getVisibility() == View.GONE
                && header(R.id.ll_hot_news).getVisibility() == View.GONE && courses().getChildAt(0) != first);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(10, home.dataProvider.getDataSize());
        assertEquals(View.VISIBLE, header(R.id.ll_hot_circle).getVisibility());
        assertEquals(6, courses().getChildCount());
    }
}
