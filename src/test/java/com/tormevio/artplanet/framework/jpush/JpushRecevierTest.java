/*
 * Checks where a tapped push notification leads, by sending the push service's broadcasts to the
 * app and reading which activity each one starts. push builds and delivers one broadcast, and
 * payload builds the extra it carries. The first test keeps an app screen open, so the news page
 * should start directly, and it also covers pushes that must start nothing. The second test starts
 * with no screen open, so the push should go through the welcome screen first, and the page should
 * follow once the splash is skipped.
 */
package com.tormevio.artplanet.framework.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.WelcomeActivity;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A push notification opened, with the app running and from a cold start. */
public class JpushRecevierTest extends AppTestCase {

    /**
     * Builds the broadcast with the app's category and a fixed notification title. The extra is
     * left off when data is null, so a push without any payload can be tested.
     */
    private static void push(String action, String data) {
        Intent intent = new Intent(action).addCategory("com.tormevio.artplanet")
                .putExtra("cn.jpush.android.TITLE", "艺术星球通知");
        if (data != null) {
            intent.putExtra("cn.jpush.android.EXTRA", data);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The receiver runs only when the main looper is drained. Without this, nextStarted would
        // find nothing queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Encodes the payload twice: the inner object is turned into a string and stored under "data".
     * For payload("3", "新课上线") that gives
     * {"data":"{\"NewsType\":\"3\",\"NewsUrl\":\"…app/news/2\",\"Id\":\"2\",\"title\":\"新课上线\"}"}.
     */
    private static String payload(String newsType, String title) throws Exception {
        JSONObject data = new JSONObject().put("NewsType", newsType).put("NewsUrl", backend.baseUrl() + "app/news/2").put("Id", "2");
        if (title != null) {
            data.put("title", title);
        }
        return new JSONObject().put("data", data.toString()).toString();
    }

    @Test
    public void openedPushShowsItsPageOverTheRunningApp() throws Exception {
        // A screen is already open here, so the push finds the app running.
        open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", WebUrl.getAboutUsUrl()));
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", payload("3", "新课上线"));
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "app/news/2", page.getStringExtra("URL"));
        assertEquals("新课上线", page.getStringExtra("TITLE"));

        // An empty type with no title still opens a page. Its title falls back to the broadcast's
        // TITLE extra.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", payload("", null));
        assertEquals("艺术星球通知", nextStarted().getStringExtra("TITLE"));
        // None of the next five pushes may start anything: type "1", data that is not JSON, no
        // extra at all, and the two actions that are not NOTIFICATION_OPENED. The single
        // assertNull below covers all five.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", payload("1", "t"));
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"data\":\"not json\"}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", payload("3", "t"));
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", payload("3", "t"));
        assertNull(nextStarted());
    }

    @Test
    public void pushOpenedFromColdStartReachesItsPageAfterTheSplash() throws Exception {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", payload("3", "新课上线"));
        // With no screen open, the push starts the welcome screen, and it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        Intent splash = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WelcomeActivity welcome = open(WelcomeActivity.class, splash);
        // Tapping the countdown skips the splash. The news page from the push is started before
        // MainActivity, and then the welcome screen finishes.
        welcome.findViewById(R.id.count_tv).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "app/news/2", page.getStringExtra("URL"));
        assertEquals("新课上线", page.getStringExtra("TITLE"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
