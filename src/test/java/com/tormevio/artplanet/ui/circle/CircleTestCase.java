/*
 * Shared helpers for the circle tests. They open MainActivity on the circle tab, switch its pager
 * pages, and find the QuickRecyclerView of a page or of an activity. They also read a list's
 * adapter data as rows or as posts, and scroll to a list's end to ask for its next page.
 */
package com.tormevio.artplanet.ui.circle;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The circle tab and its lists as the user reaches them. */
abstract class CircleTestCase extends AppTestCase {

    /** Opens the app's main screen on the circle tab, as a new start of the app makes it. */
    protected CircleFragment openCircleTab() {
        // Clearing the static instance makes getInstance return this MainActivity's fragment, not
        // one left over from an earlier test.
        ReflectionHelpers.setStaticField(CircleFragment.class, "instance", null);
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation_bar)).getChildAt(3).performClick();
        return CircleFragment.getInstance();
    }

    /** Turns the circle's pager to a page by its title. */
    protected static void page(CircleFragment circle, int index) {
        ((ViewGroup) ((ViewGroup) circle.getView().findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(index).performClick();
        waitFor("page " + index, () -> list(circle, index) != null);
    }

    /** The list of a circle page, or null before the page is made. */
    protected static QuickRecyclerView list(CircleFragment circle, int index) {
        // A pager's page fragments are tagged "android:switcher:<pager id>:<position>". The root
        // view of each page is its QuickRecyclerView.
        Fragment fragment = circle.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return fragment == null || fragment.getView() == null ? null : (QuickRecyclerView) fragment.getView();
    }

    protected static QuickRecyclerView list(Activity activity) {
        return activity.findViewById(R.id.quick_recycler_view);
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(QuickRecyclerView list) {
        // The cast is unchecked, so each caller chooses the row type it expects.
        return ((BaseQuickAdapter<T, ?>) list.getRecyclerView().getAdapter()).getData();
    }

    protected static List<CircleItemEntity> posts(QuickRecyclerView list) {
        return rows(list);
    }

    /** Scrolls to the list's end, where the next page is asked for. */
    protected static void scrollToEnd(QuickRecyclerView list) {
        // On an empty adapter this asks for position -1.
        list.getRecyclerView().scrollToPosition(list.getRecyclerView().getAdapter().getItemCount() - 1);
    }
}
