/*
 * Tests MainActivity. Clicking each bottom bar item selects the matching pager page, and each
 * item's label matches its string resource. Bus events hide or show the bar and switch the page,
 * and back moves the task behind without finishing it. On the mine tab, a stale stored name is
 * replaced by the one the backend returns for student 1.
 */
package com.tormevio.artplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mb.hylibrary.util.RxBus;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.constant.rxevent.ChangeNavigationBarEvent;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.mine.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs and bar, and the user synced on the mine tab. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void tabsTurnThePagerTheBarFollowsItsEventAndBackLeavesTheTask() {
        signInAs("1");
        MainActivity activity = open(MainActivity.class);
        ViewGroup bar = activity.findViewById(R.id.navigation_bar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        String[] titles = {"title_home", "title_library", "title_video", "title_circle", "title_mine"};
        // Clicks from the last tab to the first, so every click moves the pager away from the page
        // then shown, tab 0 included.
        for (int i = titles.length - 1; i >= 0; i--) {
            // The label is taken to be the second child of each bar item.
            TextView title = (TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            // Resolves each resource name to its string, so a renamed or retranslated label still
            // matches.
            assertEquals(activity.getString(activity.getResources().getIdentifier(titles[i], "string", activity.getPackageName())),
                    title.getText().toString());
            bar.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
        }

        // The event is asserted on straight after posting, so the bar reacts without any looper
        // idling. The boolean form hides the bar, and the int form shows it and selects that page.
        RxBus.getDefault().post(new ChangeNavigationBarEvent(false));
        assertEquals(View.GONE, bar.getVisibility());
        RxBus.getDefault().post(new ChangeNavigationBarEvent(3));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(3, pager.getCurrentItem());

        // Back moves the task behind other apps and leaves the main screen running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theMineTabShowsTheUserSyncedFromTheBackend() {
        // Stores student 1 under an old name, then clears the in-memory copy so the screen starts
        // from the stale stored record.
        UserInfoBean stale = signInAs("1");
        stale.stuName = "旧名字";
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), stale);
        CurrentUserRepository.CURRENT_USER = null;

        MainActivity activity = open(MainActivity.class);
        ((ViewGroup) activity.findViewById(R.id.navigation_bar)).getChildAt(4).performClick();
        TextView name = MineFragment.getInstance().getView().findViewById(R.id.txt_name);
        waitFor("the synced name", () -> "小明".equals(name.getText().toString()));
        // Clears memory again so getUserBean has to reread storage, proving the synced name was
        // saved and not only shown.
        CurrentUserRepository.CURRENT_USER = null;
        assertEquals("小明", CurrentUserRepository.getUserBean(activity).stuName);
    }
}
