/*
 * Checks that the 全部 page's category strip and the separate category picker both decide which
 * courses the paged grid shows, and that a failed next page offers a retry. The first test runs
 * one chain: load the strip and the first grid page, page further, choose a category from the
 * strip, open a course, then choose another category through the picker. Robolectric does not pass
 * results between activities on its own, so the test forwards the picker's result to the main
 * activity by hand.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;

import org.junit.Test;

/** The 全部 page's category strip, the category picker and the paged course grid. */
public class LibraryListFragmentTest extends LibraryTestCase {

    @Test
    public void stripAndPickerChooseTheCategoryOfThePagedGrid() {
        signInAs("1");
        MainActivity main = openLibrary();
        LibraryListFragment page = listPage();
        RecyclerView grid = page.quickRecyclerView.getRecyclerView(), strip = page.headerView.findViewById(R.id.course_category_listView);
        // Seven strip entries and ten grid rows mark a loaded page; ten rows is the first page's
        // size.
        waitFor("the strip and the first page", () -> strip.getAdapter().getItemCount() == 7 && rows(page.quickRecyclerView) == 10);
        assertEquals("全部", selectedCategory());
        // Scrolling past the tenth row fetches the next page, which brings four more rows (10 to
        // 14).
        grid.scrollToPosition(11);
        waitFor("the second page", () -> rows(page.quickRecyclerView) == 14);

        tapPosition(strip, 3);
        waitFor("the 国画启蒙 courses", () -> rows(page.quickRecyclerView) == 3);
        assertEquals("国画启蒙", selectedCategory());
        // Row 1 of the 国画启蒙 grid is expected to be course 5.
        tapPosition(grid, 1);
        assertEquals("5", started(LibraryDetailActivity.class).getStringExtra("courseId"));

        page.headerView.findViewById(R.id.img_tab_more).performClick();
        Intent pick = started(LibraryCategoryListActivity.class);
        LibraryCategoryListActivity picker = open(LibraryCategoryListActivity.class, pick);
        assertEquals(7, picker.binding.quickRecyclerView.getRecyclerView().getAdapter().getItemCount());
        tapPosition(picker.binding.quickRecyclerView.getRecyclerView(), 4);
        assertEquals(2010, shadowOf(picker).getResultCode());
        // The picker answered with code 2010, and the result is handed to the main activity that
        // started it, so the list page can read the chosen category.
        shadowOf(main).receiveResult(pick, 2010, shadowOf(picker).getResultIntent());
        // Two rows alone could be stale, so the wait also requires a course that belongs to 陶艺泥塑.
        waitFor("the 陶艺泥塑 courses", () -> rows(page.quickRecyclerView) == 2 && texts(page.quickRecyclerView).contains("泥巴小怪兽|"));
        assertEquals("陶艺泥塑", selectedCategory());
    }

    @Test
    public void aNextPageThatFailsOffersARetry() {
        signInAs("1");
        openLibrary();
        LibraryListFragment page = listPage();
        // Same readiness check as the first test: the whole strip and a full first page.
        waitFor("the strip and the first page", () -> page.headerView.<RecyclerView>findViewById(R.id.course_category_listView).getAdapter().getItemCount() == 7
                && rows(page.quickRecyclerView) == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) page.quickRecyclerView.getRecyclerView().getAdapter());
    }
}
