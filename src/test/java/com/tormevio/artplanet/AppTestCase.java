package com.tormevio.artplanet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.hylibrary.retrofit.MyObserver;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.request.UserRequestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Boots the app as its manifest names it, with the stand-in backend (one per test JVM) behind the
 * app's one setting. Activities opened here are closed after each test, so no screen of one test
 * listens on the bus in the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer backend;
    private static int phoneCounter;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("artplanet.api.url", backend.baseUrl());
        CurrentUserRepository.CURRENT_USER = null;
    }

    @After
    public void closeActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the test itself
            }
        }
    }

    /** Opens a screen the way the system does: created, started, resumed and shown. */
    protected <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> activityClass) {
        return open(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The intent of the screen the app asked to start last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app asked to start, which must be of the given class. */
    protected <T extends Activity> T openNext(Class<T> activityClass) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        org.junit.Assert.assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return open(activityClass, intent);
    }

    /** Runs the main looper until the condition holds: the backend answers on another thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A phone number no test has used before in this JVM. */
    protected static String newPhone() {
        return String.format("139%08d", ++phoneCounter);
    }

    /** Signs a student in through the app's own login call with the code the backend sent. */
    protected static UserInfoBean signIn(String phone) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        UserRequestUtils.sendMobileCode(RuntimeEnvironment.getApplication(), phone, observer(answer));
        waitFor("the SMS code", () -> answer.get() != null);
        answer.set(null);
        UserRequestUtils.userLogin(RuntimeEnvironment.getApplication(), phone, backend.smsCode(phone), observer(answer));
        waitFor("the login", () -> answer.get() != null);
        UserInfoBean user = (UserInfoBean) answer.get();
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Stores the seeded student of that id as the logged-in user, as a sync would. */
    protected static UserInfoBean signInAs(String stuId) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        UserRequestUtils.getUserInfo(RuntimeEnvironment.getApplication(), stuId, observer(answer));
        waitFor("the user", () -> answer.get() != null);
        UserInfoBean user = (UserInfoBean) answer.get();
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Gives the student a course the way a code does: the backend adds one, the app redeems it. */
    protected static void redeemCourse(UserInfoBean user, String courseId) {
        String code = "C" + user.stuId + "X" + courseId;
        backend.addCourseCode(code, courseId);
        final AtomicReference<Object> answer = new AtomicReference<>();
        LibraryRequestUtils.exchangeCourse(RuntimeEnvironment.getApplication(), code, user.stuName, "", user.stuId, observer(answer));
        waitFor("the redemption", () -> answer.get() != null);
    }

    /** Taps a row of a list once it is laid out. */
    protected static void tapRow(RecyclerView list, int position) {
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static <T> MyObserver<T> observer(final AtomicReference<Object> answer) {
        return new MyObserver<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(T data) {
                answer.set(data == null ? "" : data);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError("backend refused: " + code + " " + msg);
            }
        };
    }
}
