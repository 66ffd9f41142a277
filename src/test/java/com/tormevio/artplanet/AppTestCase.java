/*
 * Base class for the app's Robolectric tests. Before every test it starts one backend server for
 * the whole JVM if none is running, points the app's API URL system property at it, and drops the
 * in-memory current user. After every test it tears down each activity opened through open(). The
 * helpers drive the app as a user would: they open screens, follow started intents, tap list rows
 * and turn picker wheels. answer() runs the app's own request code and blocks on it, pumping the
 * main looper through waitFor until the backend's reply arrives from another thread. The backend,
 * the phone counter and the last picked dialog are static, so they carry over between tests in one
 * JVM.
 */
package com.tormevio.artplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.mb.hylibrary.retrofit.MyObserver;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

import server.BackendServer;

/**
 * Boots the app as its manifest names it, with the stand-in backend (one per test JVM) behind the
 * app's one setting. Activities opened here are closed after each test, so no screen of one test
 * listens on the bus in the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Null until the first startBackend call and never stopped here, so one server and whatever it
     * stores serve every test that follows in the JVM.
     */
    protected static BackendServer backend;
    /**
     * Only ever grows; newPhone pre-increments it, so the first number handed out ends in 1.
     */
    private static int phoneCounter;
    /**
     * Every controller created by open(), in the order opened, so closeActivities can tear them
     * down newest first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The dialog pick() handled last. pick() compares the newest dialog against it so it never
     * acts twice on a dialog that is still the latest one.
     */
    private static Dialog picked;

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Set again before every test because offline() overwrites the property. Without this, one
        // offline test would leave every later test with no network.
        System.setProperty("artplanet.api.url", backend.baseUrl());
        // Drops the user an earlier test left in memory, so each test starts from what is stored.
        CurrentUserRepository.CURRENT_USER = null;
    }

    @After
    public void closeActivities() {
        // Walks the list backwards so a screen opened on top is torn down before the one beneath
        // it.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // A controller the test already finished or destroyed throws at this point. That
                // exception is swallowed, so teardown still reaches the rest of the controllers.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the test itself
            }
        }
    }

    /** Payments answer unpaid again after a test that set another answer. */
    @After
    public void unpaid() {
        PayTask.setTestResultStatus(null);
    }

    /** Opens a screen the way the system does: created, started, resumed and shown. */
    protected <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in order. The controller is
        // kept so that teardown can destroy it later.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> activityClass) {
        // The default intent names only the class and carries no extras.
        return open(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The intent of the screen the app asked to start last, or null. */
    protected static Intent nextStarted() {
        // Robolectric removes the intent it returns from the queue. A second call therefore yields
        // the next request or null, and tests use this to drain intents they have already checked.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent of the screen the app asked to start last, which must be of the given class. */
    protected static Intent started(Class<?> activityClass) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        // Compares the class name only, so the intent's action and extras are left to the caller
        // to check.
        org.junit.Assert.assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app asked to start, which must be of the given class. */
    protected <T extends Activity> T openNext(Class<T> activityClass) {
        // Reuses the app's own intent so its extras reach the new screen.
        return open(activityClass, started(activityClass));
    }

    /** Runs the main looper until the condition holds: the backend answers on another thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Fifteen seconds of wall time, since the backend replies on a real thread and not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles before checking, so callbacks the backend thread posted get to run and change
            // the state the condition reads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Sleeps briefly so the backend thread can make progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A phone number no test has used before in this JVM. */
    protected static String newPhone() {
        // %08d zero-pads the counter. The first call gives 139 followed by 00000001, an 11-digit
        // number.
        return String.format("139%08d", ++phoneCounter);
    }

    /** Signs a student in through the app's own login call with the code the backend sent. */
    protected static UserInfoBean signIn(String phone) {
        // The code has to be requested first so the backend has one on record for smsCode(phone)
        // to return at login.
        answer(o -> UserRequestUtils.sendMobileCode(RuntimeEnvironment.getApplication(), phone, o));
        UserInfoBean user = answer(o -> UserRequestUtils.userLogin(RuntimeEnvironment.getApplication(), phone, backend.smsCode(phone), o));
        // Saved so that screens opened afterwards find a logged-in user.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Stores the seeded student of that id as the logged-in user, as a sync would. */
    protected static UserInfoBean signInAs(String stuId) {
        // Fetches the user from the backend by id, with no login step.
        UserInfoBean user = answer(o -> UserRequestUtils.getUserInfo(RuntimeEnvironment.getApplication(), stuId, o));
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Turns the wheel of the picker shown next to the index and confirms it. */
    protected static void pick(int index) {
        // Waits for a showing dialog that holds a NumberPicker and is not the one handled last.
        // This covers a picker that opens only once data has loaded.
        waitFor("a picker", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != picked && d != null && d.isShowing() && find(d.getWindow().getDecorView(), NumberPicker.class, null) != null;
        });
        picked = ShadowDialog.getLatestDialog();
        View root = picked.getWindow().getDecorView();
        // Sets the wheel's value directly, so index must lie within the picker's min and max
        // values.
        find(root, NumberPicker.class, null).setValue(index);
        // Looks the confirm button up by its exact label text.
        find(root, Button.class, "确定").performClick();
        // Lets the confirm callbacks run before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps the row at that index of a list's data, as a finger would. */
    protected static void tapRow(RecyclerView list, int index) {
        // A RecyclerView builds no view holders until it is measured and laid out. This gives it a
        // fixed 1080 by 1920 pixel area, so only rows laid out inside it can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Adapter positions count the adapter's header views. With one header, data index 0 sits
        // at position 1.
        int position = index + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first view of the type (with that text, unless null) in a view tree, or null. */
    protected static <V extends View> V find(View view, Class<V> type, String text) {
        // When text is non-null, a match is cast to TextView to compare its text, so type must
        // then be a TextView kind.
        if (type.isInstance(view) && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) {
            return type.cast(view);
        }
        // Depth-first and children in order. The ViewGroup check in the loop condition ends the
        // loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the backend answered ("" for no data) to a call of the app's request code; a refusal fails the test. */
    @SuppressWarnings("unchecked")
    protected static <T> T answer(Consumer<MyObserver<T>> request) {
        // Holds the data, an empty string for null data, or the failure. Null means the backend
        // has not answered yet.
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(new MyObserver<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(T data) {
                // Null data is stored as an empty string because null would keep waitFor spinning
                // until it timed out.
                got.set(data == null ? "" : data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure is stored and not thrown, because this callback runs on the looper
                // inside waitFor. It is thrown on the test's own path once waiting ends.
                got.set(new AssertionError("backend refused: " + code + " " + msg));
            }
        });
        waitFor("the backend", () -> got.get() != null);
        if (got.get() instanceof AssertionError) {
            throw (AssertionError) got.get();
        }
        return (T) got.get();
    }

    /** Takes the network away: every later call of the app fails as with no connection. */
    protected static void offline() {
        // Port 1 on the loopback address, where the app's calls find no server. It stays in effect
        // until the next startBackend resets the property.
        System.setProperty("artplanet.api.url", "http://127.0.0.1:1/");
    }

    /** Scrolls a list that holds a full page to its end with no network: its footer must offer a retry. */
    protected static void assertLoadMoreFails(BaseQuickAdapter<?, ?> adapter) {
        // The list must have loaded a full first page and be ready for more before the network
        // goes away.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        offline();
        // Starts the next-page load directly, as scrolling to the footer would.
        adapter.getLoadMoreModule().loadMoreToLoading();
        // Waits only until the module leaves the loading state, then checks that it landed on a
        // failure.
        waitFor("the next page to fail", () -> adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        assertEquals(LoadMoreStatus.Fail, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /** The errors that reached RxJava's global handler, untaken by any subscriber, while the action ran with no network. */
    protected static List<Throwable> unhandledErrorsOffline(Runnable action) {
        List<Throwable> unhandled = new ArrayList<>();
        // Collects every error RxJava hands to its global handler. The handler is not reset here.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        offline();
        action.run();
        // No event marks the end, so the looper is pumped for one fixed second. Errors that arrive
        // later are not collected.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return unhandled;
    }
}
