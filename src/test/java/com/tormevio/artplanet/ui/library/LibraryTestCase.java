/*
 * Shared helpers for the library tests, built on AppTestCase's open and waitFor. openLibrary taps
 * the library tab of the main screen and waits until its two child pages exist. page,
 * recommendPage and listPage find those pages by type, and rows, selectedCategory and texts read
 * what a list or view shows. tapPosition and tapDialog idle the main looper after acting, so
 * layout and posted callbacks have run before a test asserts. Most helpers are static and only
 * reach the app through RuntimeEnvironment.
 */
package com.tormevio.artplanet.ui.library;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The library tab, taps on list rows and the texts a screen shows. */
abstract class LibraryTestCase extends AppTestCase {

    /** The main screen with the library tab tapped, once its pages have loaded. */
    protected MainActivity openLibrary() {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation_bar)).getChildAt(1).performClick();
        // Two child fragments means both the 推荐 and 全部 pages have been attached.
        waitFor("the library pages", () -> LibraryFragment.getInstance().getChildFragmentManager().getFragments().size() == 2);
        return main;
    }

    /** The rows of a list's adapter, once its first page has come. */
    protected static int rows(QuickRecyclerView list) {
        // Counts the adapter's data, so header, footer and load-more rows are left out; ten rows
        // is a full first page.
        return ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData().size();
    }

    /** The category selected in the 全部 page's strip. */
    protected static String selectedCategory() {
        ViewGroup strip = listPage().headerView.findViewById(R.id.course_category_listView);
        // Only laid-out strip children are checked, so a selected entry scrolled out of view gives
        // null.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView name = strip.getChildAt(i).findViewById(R.id.course_category_listitem_textview);
            if (name.isSelected()) {
                return name.getText().toString();
            }
        }
        return null;
    }

    protected static LibraryRecommendFragment recommendPage() {
        return page(LibraryRecommendFragment.class);
    }

    protected static LibraryListFragment listPage() {
        return page(LibraryListFragment.class);
    }

    private static <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : LibraryFragment.getInstance().getChildFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so a page that is not yet created or has been
            // torn down is never returned.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the list to the row at that adapter position and taps it. */
    protected static void tapPosition(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling lets the scroll lay the row out. Without it the view holder lookup below can
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts shown in a view and its children, joined by "|". */
    protected static String texts(View view) {
        // GONE and INVISIBLE views add nothing, so hidden parts of a header do not show up in the
        // joined text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty TextViews are skipped. Buttons are TextViews too, so a header with two counts
        // reads "0|我的藏品箱|0|我的独印箱|".
        String all = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }

    /** Taps a button of an open dialog; the dialog hands the tap on through the main looper. */
    protected static void tapDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // The button's listener is posted to the main looper, so idling runs it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The course detail screen as the lists open it. */
    protected LibraryDetailActivity openDetail(String courseId) {
        LibraryDetailActivity detail = open(LibraryDetailActivity.class, new Intent(app(), LibraryDetailActivity.class).putExtra("courseId", courseId));
        // The header title is filled in only once the course has loaded.
        waitFor("the course", () -> ((TextView) detail.headerView.findViewById(R.id.txt_title)).length() > 0);
        return detail;
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
