/*
 * Opens the video tab of MainActivity and one page of its ViewPager, then checks the lists shown
 * there. The recommend page has a header with a banner and a category strip above a paged course
 * grid. The strip, the more button with its category picker, and the result sent back to
 * MainActivity each change the grid's courses. The 我的 page lists only some of the courses the
 * student redeemed. Rows open LibraryDetailActivity with the row's course id.
 */
package com.tormevio.artplanet.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.LibraryCategoryListActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The video tab's 推荐 and 我的 pages. */
public class VideoFragmentTest extends AppTestCase {

    /**
     * Kept from openPage so the picker's result can be delivered back to the same MainActivity.
     */
    private MainActivity main;

    /** Opens the video tab and its page; gives the page's list. */
    private QuickRecyclerView openPage(int page) {
        main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation_bar)).getChildAt(2).performClick();
        // The tab layout's first child holds one view per page tab, so its children are clicked by
        // page index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) VideoFragment.getInstance().getView().findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(page).performClick();
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // which is how the chosen page's fragment is found.
        Fragment fragment = VideoFragment.getInstance().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        View root = fragment.getView();
        // A page's root is either the QuickRecyclerView itself or a layout that contains one.
        return root instanceof QuickRecyclerView ? (QuickRecyclerView) root : root.findViewById(R.id.quick_recycler_view);
    }

    private static List<?> data(RecyclerView list) {
        // Works only for lists whose adapter is a BaseQuickAdapter; any other adapter throws
        // ClassCastException.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String firstCourse(RecyclerView list) {
        return ((CourseBean) data(list).get(0)).courseName;
    }

    private static void assertOpensDetail(RecyclerView list, int row, String courseId) {
        tapRow(list, row);
        Intent detail = nextStarted();
        assertEquals(LibraryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(courseId, detail.getStringExtra("courseId"));
    }

    @Test
    public void recommendPageShowsBannerCategoriesAndPagedGrid() {
        signInAs("1");
        QuickRecyclerView page = openPage(0);
        RecyclerView grid = page.getRecyclerView();
        waitFor("the first page", () -> data(grid).size() == 10);
        View header = page.getHeaderView();
        RecyclerView strip = header.findViewById(R.id.course_category_listView);
        waitFor("the categories", () -> strip.getAdapter().getItemCount() == 6);
        waitFor("the banner", () -> header.findViewById(R.id.banner_container).getVisibility() == View.VISIBLE);

        // Scrolling to the last row loads more: the first page holds 10 courses and the second
        // adds 4, giving 14.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> data(grid).size() == 14);

        // The strip's row 2 may not be laid out yet, so the test waits for its view holder before
        // clicking.
        waitFor("the strip", () -> strip.findViewHolderForAdapterPosition(2) != null);
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("the category's courses", () -> data(grid).size() == 3 && firstCourse(grid).equals("水彩晕染"));

        header.findViewById(R.id.img_tab_more).performClick();
        Intent picker = nextStarted();
        assertEquals(LibraryCategoryListActivity.class.getName(), picker.getComponent().getClassName());
        List<CourseCategoryBean> sent = picker.getParcelableArrayListExtra("categoryData");
        assertEquals("全部", sent.get(0).categoryName);
        LibraryCategoryListActivity list = open(LibraryCategoryListActivity.class, picker);
        // Row 3 of the picker selects a category, and the picker finishes with result code 2010.
        tapRow(((QuickRecyclerView) list.findViewById(R.id.quick_recycler_view)).getRecyclerView(), 3);
        assertEquals(2010, shadowOf(list).getResultCode());
        // The picker was opened as a separate activity, so its result intent is handed to
        // MainActivity by hand.
        shadowOf(main).receiveResult(picker, 2010, shadowOf(list).getResultIntent());
        waitFor("the picked category's courses", () -> data(grid).size() == 3 && firstCourse(grid).equals("Q版人物"));

        assertOpensDetail(grid, 0, ((CourseBean) data(grid).get(0)).courseId);
    }

    @Test
    public void recommendGridOffersARetryWhenTheNextPageFails() {
        signInAs("1");
        RecyclerView grid = openPage(0).getRecyclerView();
        waitFor("the first page", () -> data(grid).size() == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) grid.getAdapter());
    }

    @Test
    public void myPageListsOnlyTheStudentsVideoCourses() {
        UserInfoBean user = signIn(newPhone());
        // Courses 15 and 1 are both redeemed, each with a code carrying its id and the student id;
        // only course 15 is expected on the page.
        for (String courseId : new String[]{"15", "1"}) {
            backend.addCourseCode("J48-" + courseId + "-" + user.stuId, courseId);
            answer(o -> LibraryRequestUtils.exchangeCourse(RuntimeEnvironment.getApplication(), "J48-" + courseId + "-" + user.stuId, user.stuName, "", user.stuId, o));
        }
        RecyclerView grid = openPage(1).getRecyclerView();
        waitFor("my courses", () -> data(grid).size() == 1);
        assertEquals("铅笔握法与排线", firstCourse(grid));
        assertOpensDetail(grid, 0, "15");
    }
}
