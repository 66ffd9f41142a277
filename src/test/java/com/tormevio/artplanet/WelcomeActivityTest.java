/*
 * Tests the splash screen. After the permission request it counts down one second per step from
 * three and then starts the main screen and finishes, and a tap on the counter skips the rest. It
 * draws behind the status bar and pushes the counter down by that bar's height. A stored account
 * the backend does not know brings up the kicked-off toast.
 */
package com.tormevio.artplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The splash, its full screen and notch margin, and the kicked-off notice. */
public class WelcomeActivityTest extends AppTestCase {

    private WelcomeActivity openAfterPermissions() {
        WelcomeActivity activity = open(WelcomeActivity.class);
        // The splash asks for three permissions as soon as it opens.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // Answers with the second permission denied. The tests that follow show the countdown
        // still runs after a partial grant.
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Takes one queued start intent off the queue, so later null checks see only what the
        // countdown starts.
        nextStarted();
        return activity;
    }

    @Test
    public void countsDownFromThreeAndOpensTheMainScreen() {
        WelcomeActivity activity = openAfterPermissions();
        TextView count = activity.findViewById(R.id.count_tv);
        // Runs the posts that are already due, which put the first count on screen.
        ShadowLooper.idleMainLooper();
        assertEquals("跳过 3", count.getText().toString());
        // Advances a little over one second so each one-second tick has surely fired.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("跳过 2", count.getText().toString());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("跳过 1", count.getText().toString());
        // After two ticks nothing has been started yet. The main screen waits for the third tick.
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapSkipsAtOnce() {
        WelcomeActivity activity = openAfterPermissions();
        activity.findViewById(R.id.count_tv).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Four more seconds of the timer start nothing else, so the tap also stopped the
        // countdown.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }

    @Test
    public void drawsFullScreenAndMovesTheSkipBelowTheNotch() {
        // Opened without answering permissions, since the layout is set up whatever the answer.
        WelcomeActivity activity = open(WelcomeActivity.class);
        ShadowLooper.idleMainLooper();
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // The layout's 20dp margin converted to pixels with the same rounding.
        int layoutMargin = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        View count = activity.findViewById(R.id.count_tv);
        // The counter's top margin is its layout margin plus the status bar height. At density 2
        // with a 48px bar, for example, that is 40 + 48 = 88.
        assertEquals(layoutMargin + statusBar, ((ConstraintLayout.LayoutParams) count.getLayoutParams()).topMargin);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
    }

    @Test
    public void anUnusableAccountShowsTheKickedOffNotice() {
        // An id the backend has no student for, stored as the logged-in user before the splash
        // opens.
        UserInfoBean gone = new UserInfoBean();
        gone.stuId = "no-such-student";
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), gone);
        open(WelcomeActivity.class);
        waitFor("the notice", () -> "账号已在另一个设备登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
