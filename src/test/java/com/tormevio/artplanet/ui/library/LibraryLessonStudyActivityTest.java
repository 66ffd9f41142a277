/*
 * Tests the lesson player screen with Robolectric's media player shadow, extended here so that it
 * keeps a playback speed. play waits for the lesson, registers a fake video of the chosen length
 * under the lesson's URL, taps start and supplies a surface so playback begins. playFor advances
 * the main looper by whole seconds and waits for the screen's position counter to match. The
 * progress timer runs on the RxJava 1 computation scheduler, which some tests swap for the clock
 * field. The stored study time is then read back through the app's lesson detail call. resetHooks
 * undoes every scheduler hook after each test.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.util.ConfigUtil;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.tormevio.artplanet.ui.circle.CircleCreateActivity;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.display.customer.JzvdStdSpeed;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import io.reactivex.plugins.RxJavaPlugins;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Watching a lesson, its study progress, its speed and its posts. */
@Config(shadows = LibraryLessonStudyActivityTest.ShadowSpeedMediaPlayer.class)
public class LibraryLessonStudyActivityTest extends LibraryTestCase {

    /** The device's player also keeps a playback speed, which the shadow lacks. */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Each shadowed player has its own params object; setPlaybackParams replaces it whole, and
         * getPlaybackParams returns it as is.
         */
        PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // The caller's own object is kept, so the test reads back exactly what the player set.
            this.params = params;
        }
    }

    /**
     * Virtual time for the progress timer: it moves only when a test calls advanceTimeBy, after
     * the computation hook has handed this clock out.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetHooks() {
        // Both the RxJava 1 hooks and the RxJava 2 IO handler are reset, so one test's schedulers
        // cannot leak into the next.
        RxJavaHooks.reset();
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private static Intent lessonIntent(String lessonId) {
        return new Intent(app(), LibraryLessonStudyActivity.class).putExtra("lessonId", lessonId);
    }

    /** Taps play on the loaded lesson; the shadow player plays a video of that length. */
    private static JzvdStdSpeed play(LibraryLessonStudyActivity activity, int seconds) {
        JzvdStdSpeed player = activity.findViewById(R.id.videoplayer);
        // The player's data source appears only after the lesson detail has arrived.
        waitFor("the lesson", () -> player.jzDataSource != null);
        // The duration is given in milliseconds, so 60 seconds becomes 60000; the rendering start
        // info is scheduled 1 ms into playback.
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0);
        video.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // The info is registered under the lesson's own URL, so the shadow player accepts that
        // source when the player sets it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.jzDataSource.getCurrentUrl().toString()), video);
        // Marking the network tip as already shown lets start go ahead without that dialog.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        player.startButton.performClick();
        // The texture view gets no surface by itself here, so its listener is called by hand with
        // a 320 by 180 surface.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        waitFor("playback", () -> {
            // The main looper is idled 1 ms at a time, so the shadow player's scheduled events
            // arrive until the state becomes playing.
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            return player.state == Jzvd.STATE_PLAYING;
        });
        return player;
    }

    private static void playFor(LibraryLessonStudyActivity activity, int seconds) {
        // The target is the current position plus the given seconds; for example, at 5 with 3 more
        // to play, the wait ends when the counter reads 8.
        int until = activity.currDuration + seconds;
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        waitFor("the position", () -> activity.currDuration == until);
    }

    /** The lesson's stored study time, read back through the app's own call. */
    private static int viewed(String lessonId, UserInfoBean user) {
        // Goes through the app's own request, so the value checked is what the screen's reports
        // stored in the backend.
        LessonBean lesson = answer(o -> LibraryRequestUtils.getLessonDetail(app(), lessonId, user.stuId, o));
        return lesson.viewDuration;
    }

    @Test
    public void watchesTheLessonFromTheBackend() {
        signIn(newPhone());
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("11"));
        JzvdStdSpeed player = play(activity, 60);
        // The lesson's video is served by the local backend from a seeded file.
        assertEquals(backend.baseUrl() + "files/seed/v2.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("第1课 认识工具", text((TextView) activity.findViewById(R.id.txt_main_title)));
        assertEquals("四季的颜色", text((TextView) activity.findViewById(R.id.txt_course_name)));
        // The length label shows the lesson's stored length, not the fake video's 60 seconds.
        assertEquals("时长：04:17", text((TextView) activity.findViewById(R.id.txt_lesson_length)));
    }

    @Test
    public void lessonNotBoughtIsRefusedUntilRedeemed() {
        UserInfoBean user = signIn(newPhone());
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("12"));
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lesson 12 belongs to course 1, which this user has not bought; the refusal cannot be
        // cancelled, and confirming it closes the screen.
        assertEquals("请先购买或兑换视频", text((TextView) dialog.findViewById(android.R.id.message)));
        assertFalse(shadowOf(dialog).isCancelable());
        tapDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        backend.addCourseCode("J41-" + user.stuId, "1");
        // Course 1 is redeemed through the app's request, and after that the same lesson opens and
        // plays.
        answer(o -> LibraryRequestUtils.exchangeCourse(app(), "J41-" + user.stuId, user.stuName, "", user.stuId, o));
        LibraryLessonStudyActivity again = open(LibraryLessonStudyActivity.class, lessonIntent("12"));
        assertEquals(Jzvd.STATE_PLAYING, play(again, 60).state);
        assertFalse(again.isFinishing());
    }

    @Test
    public void missingOrUnknownLessonCloses() {
        signIn(newPhone());
        // A null lessonId fails at once, with no wait, while an unknown id fails only after its
        // request answers.
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent(null));
        assertTrue(ShadowToast.showedToast("视频信息不存在"));
        assertTrue(activity.isFinishing());

        // The toasts are cleared so the next check cannot pass on the toast left by the first
        // case.
        ShadowToast.reset();
        LibraryLessonStudyActivity unknown = open(LibraryLessonStudyActivity.class, lessonIntent("999"));
        waitFor("the failure", unknown::isFinishing);
        assertEquals("视频信息不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressIsSentEveryFivePlayingSecondsAndOnCompletion() {
        // With this hook in place, the progress timer ticks only when the clock is advanced.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        UserInfoBean user = signIn(newPhone());
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("11"));
        play(activity, 10);
        ConfigUtil prefs = new ConfigUtil(activity);
        // Starting playback stores the lesson's id and name in preferences.
        assertEquals("11", prefs.get("STUDING_LESSON_ID"));
        assertEquals("第1课 认识工具", prefs.get("STUDING_LESSON_NAME"));

        // Five seconds are played and then the timer is ticked by five seconds, so the report
        // stores a position of 5.
        playFor(activity, 5);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor("the report at five seconds", () -> viewed("11", user) == 5);

        // The video is 10 seconds long: after 5 and then 3 seconds of play, 3 more looper seconds
        // reach the end. The end clears the stored lesson and sends a final report of at least 8.
        playFor(activity, 3);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor("the end", () -> prefs.get("STUDING_LESSON_ID").isEmpty());
        assertEquals("", prefs.get("STUDING_LESSON_NAME"));
        waitFor("the report at the end", () -> viewed("11", user) >= 8);
    }

    @Test
    public void pausedPlaybackCountsNothingAndLeavingReportsIt() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        UserInfoBean user = signIn(newPhone());
        ActivityController<LibraryLessonStudyActivity> screen = Robolectric.buildActivity(LibraryLessonStudyActivity.class, lessonIntent("11")).setup();
        LibraryLessonStudyActivity activity = screen.get();
        JzvdStdSpeed player = play(activity, 60);
        playFor(activity, 3);
        // A second tap on the start button pauses playback.
        player.startButton.performClick();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        // Ten timer seconds pass while paused and TIMING_INDEX stays at 0, so paused time is not
        // counted.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.TIMING_INDEX);

        // Pausing the activity reports the 3 seconds played; unlike the end of the video, it keeps
        // the stored lesson id.
        screen.pause();
        waitFor("the report on leaving", () -> viewed("11", user) == 3);
        assertEquals("11", new ConfigUtil(activity).get("STUDING_LESSON_ID"));
        screen.stop().destroy();
    }

    @Test
    public void leavingWithNoNetworkLosesTheReportQuietly() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        signIn(newPhone());
        ActivityController<LibraryLessonStudyActivity> screen = Robolectric.buildActivity(LibraryLessonStudyActivity.class, lessonIntent("11")).setup();
        play(screen.get(), 60);
        playFor(screen.get(), 3);
        // With the network off, the report sent on pause must fail without any unhandled error.
        assertEquals(Collections.emptyList(), unhandledErrorsOffline(screen::pause));
        screen.stop().destroy();
    }

    @Test
    public void speedPopupSetsThePlayerSpeed() {
        signIn(newPhone());
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("11"));
        JzvdStdSpeed player = play(activity, 60);
        // The speed button is found by its place in the bottom bar, as the child just before the
        // fullscreen button.
        View speedButton = player.bottomContainer.getChildAt(player.bottomContainer.indexOfChild(player.fullscreenButton) - 1);
        speedButton.performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(3).performClick();

        // Child 3 of the popup is the 1.5X entry; choosing it closes the popup, shows a toast,
        // relabels the button and sets the media speed.
        assertFalse(popup.isShowing());
        assertEquals("正在以1.5X倍速播放", ShadowToast.getTextOfLatestToast());
        assertEquals("1.5X", text((TextView) speedButton));
        MediaPlayer media = ((JZMediaSystem) player.mediaInterface).mediaPlayer;
        // The speed can only be read back because the shadow above records setPlaybackParams.
        assertEquals(1.5f, media.getPlaybackParams().getSpeed(), 0);
    }

    @Test
    public void lessonPostsOpenAndPublishCarriesTheLesson() {
        signInAs("1");
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("11"));
        // The lesson name label fills only once the lesson detail has arrived.
        waitFor("the lesson", () -> ((TextView) activity.findViewById(R.id.txt_lesson_name)).length() > 0);
        // The posts list is the first page of the view pager.
        QuickRecyclerView posts = (QuickRecyclerView) ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(0);
        waitFor("the posts", () -> rows(posts) > 0);
        tapPosition(posts.getRecyclerView(), 0);
        CircleItemEntity first = (CircleItemEntity) ((BaseQuickAdapter<?, ?>) posts.getRecyclerView().getAdapter()).getData().get(0);
        // Tapping a post opens its own thread.
        assertEquals(first.getData().threadId, started(CircleDetailActivity.class).getStringExtra("THREAD_ID"));

        activity.findViewById(R.id.txt_publish).performClick();
        Intent publish = started(CircleCreateActivity.class);
        // Publishing from a lesson passes thread type 1 together with the lesson's id and name.
        assertEquals("1", publish.getStringExtra("THREAD_TYPE"));
        assertEquals("11", publish.getStringExtra("LESSON_ID"));
        assertEquals("第1课 认识工具", publish.getStringExtra("LESSON_NAME"));
    }

    @Test
    public void publishBeforeTheLessonHasComeDoesNothing() {
        signIn(newPhone());
        // Every RxJava 2 IO task lands on a TestScheduler that is never advanced, so requests made
        // on it never run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new io.reactivex.schedulers.TestScheduler());
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("11"));
        activity.findViewById(R.id.txt_publish).performClick();
        // Before the lesson arrives, publish starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void aNextPageOfPostsThatFailsOffersARetry() throws IOException {
        UserInfoBean user = signIn(newPhone());
        // The backend draws a seeded picture when it is first asked for; a post may then carry it.
        new URL(backend.baseUrl() + "files/seed/p2_0.png").openStream().close();
        // Nine posts with the seeded picture are created so that the first page holds 10 rows,
        // which makes the list ask for a next page.
        for (int i = 0; i < 9; i++) {
            String threadId = answer(o -> ThreadRequestUtils.createThread(app(), "练习", "11", "", "1", "[{\"type\":\"image\",\"value\":\"seed/p2_0.png\",\"desc\":\"\"}]", user.stuId, o));
        }
        LibraryLessonStudyActivity activity = open(LibraryLessonStudyActivity.class, lessonIntent("11"));
        QuickRecyclerView posts = (QuickRecyclerView) ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(0);
        waitFor("the first page of posts", () -> rows(posts) == 10);
        // This helper checks the failed load of the next page.
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) posts.getRecyclerView().getAdapter());
    }
}
