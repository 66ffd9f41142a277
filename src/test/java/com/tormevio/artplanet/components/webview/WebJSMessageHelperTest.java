/*
 * Tests how the web screen answers a page's prompt() messages. Each test opens WebViewActivity on
 * some app URL, then calls the web chrome client's onJsPrompt directly with a message name and
 * data, as the page's script would. The tests then check the screen started, the dialogs shown,
 * the toasts and the title bar. prompt() records the string the app confirms with and reports
 * whether the prompt was cancelled. Messages that act without replying cancel the prompt, while
 * NJCW_NET_STATE and NJCW_GET_USER_INFO confirm it with an answer.
 */
package com.tormevio.artplanet.components.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.display.ZoomImageShowActivity;
import com.tormevio.artplanet.ui.library.LibraryCourseTakeActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.mine.MyOrderDetailActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.tormevio.artplanet.ui.web.WebViewActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** A page's prompt() messages and what the app does with each. */
public class WebJSMessageHelperTest extends AppTestCase {
    /**
     * Receives the string the app confirms a prompt with. Null means no answer has come yet.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    private WebViewActivity page;

    private void openPage(String url) {
        page = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url));
    }

    /** The page calls prompt(name, data); true when the app cancelled it. */
    private boolean prompt(String name, String data) {
        // The listener fires when the app confirms or cancels the prompt. It stores the result
        // string, which carries a value only when the prompt was confirmed.
        JsPromptResult result = new JsPromptResult(r -> answer.set(((JsPromptResult) r).getStringResult()));
        WebView webView = page.getWebView();
        // Every message must be claimed by the chrome client, which then returns true.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, webView.getUrl(), name, data, result));
        // Cancelled means the app acted without replying. Messages that reply confirm instead, so
        // this returns false for them.
        return ((ShadowJsResult) Shadow.extract(result)).wasCancelled();
    }

    private static String shareDialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void subscribeButtonOfAPageOpensTheSubscriptionScreen() throws IOException {
        openPage(WebUrl.getProductTakeUrl());
        // Checks that the served page really calls go('SUBSCRIBE',{}), the call behind the message
        // sent below.
        assertTrue(WebViewActivityTest.load(page).contains("go('SUBSCRIBE',{})"));
        assertTrue(prompt("NJCW_OPEN_PAGE", "{\"pageName\":\"SUBSCRIBE\",\"data\":{}}"));
        assertEquals(LibraryCourseTakeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Handled, but no screen is started.
        assertTrue(prompt("NJCW_LOCATION", "{}"));
        assertNull(nextStarted());
    }

    @Test
    public void windowMessagesAndAnswers() {
        signInAs("1");
        openPage(WebUrl.getAboutUsUrl());
        assertTrue(prompt("NJCW_HIDE_TITLE_BAR", ""));
        // The title bar stays gone after hiding, and only the loading dialog comes and goes.
        assertEquals(View.GONE, page.findViewById(R.id.title_main).getVisibility());
        assertTrue(prompt("NJCW_OPEN_LOADING", ""));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(prompt("NJCW_CLOSE_LOADING", ""));
        assertFalse(loading.isShowing());

        assertFalse(prompt("NJCW_NET_STATE", ""));
        // The network state is answered at once, and getAndSet clears the slot for the next
        // answer.
        assertEquals("{\"netInfo\": \"MOBILE\"}", answer.getAndSet(null));
        assertFalse(prompt("NJCW_GET_USER_INFO", ""));
        // The user info answer waits on the backend, so it comes later through the same listener.
        waitFor("the user info answer", () -> answer.get() != null);
        assertTrue(answer.get().contains("\"StuId\":\"1\"") && answer.get().contains("\"StuName\":\"小明\""));

        assertTrue(prompt("NJCW_CLOSE_WINDOW", "{}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void openPageNamesAndTheirErrors() {
        openPage(WebUrl.getMyOrderListUrl("1"));
        // Each row gives the page name, its data, the screen expected, the extra to read and that
        // extra's value. The data uses single quotes and unquoted keys, which the message parser
        // accepts.
        String[][] pages = {
                {"ORDER_DETAIL", "{orderId:'7'}", MyOrderDetailActivity.class.getName(), "OrderId", "7"},
                {"COURSE_DETAIL", "{courseId:'3'}", LibraryDetailActivity.class.getName(), "courseId", "3"},
                {"THREAD_DETAIL", "{threadId:'5'}", CircleDetailActivity.class.getName(), "THREAD_ID", "5"},
                {"WEB_PAGE", "{title:'新闻',url:'" + WebUrl.getHomeNmewsListUrl() + "',statusBarStyle:1}", WebViewActivity.class.getName(), "TITLE", "新闻"}};
        Intent next = null;
        for (String[] p : pages) {
            assertTrue(prompt("NJCW_OPEN_PAGE", "{pageName:'" + p[0] + "',data:" + p[1] + "}"));
            next = nextStarted();
            assertEquals(p[2], next.getComponent().getClassName());
            assertEquals(p[4], next.getStringExtra(p[3]));
        }
        // The last row passed statusBarStyle 1, which turns the title off. The next call leaves it
        // out, and the title stays on.
        assertFalse(next.getBooleanExtra("SHOW_TITLE", true));
        assertTrue(prompt("NJCW_OPEN_PAGE", "{pageName:'WEB_PAGE',data:{title:'a',url:'" + WebUrl.getAboutUsUrl() + "'}}"));
        assertTrue(nextStarted().getBooleanExtra("SHOW_TITLE", false));

        // An empty order id and an unknown page name are dropped quietly: nothing starts and no
        // toast appears.
        prompt("NJCW_OPEN_PAGE", "{pageName:'ORDER_DETAIL',data:{orderId:''}}");
        prompt("NJCW_OPEN_PAGE", "{pageName:'CAR_NEWS',data:{id:'1'}}");
        assertNull(nextStarted());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Missing data, and data that is not JSON at all, produce the same error toast and start
        // nothing.
        assertTrue(prompt("NJCW_OPEN_PAGE", "{pageName:'COURSE_DETAIL'}"));
        assertEquals("数据处理失败", ShadowToast.getTextOfLatestToast());
        // Cleared so the next check proves the toast was shown again.
        ShadowToast.reset();
        assertTrue(prompt("NJCW_OPEN_PAGE", "not json"));
        assertEquals("数据处理失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void imagesAndSharing() throws Exception {
        openPage(WebUrl.getExchangeAboutUrl());
        String one = backend.baseUrl() + "files/seed/help1.png", two = backend.baseUrl() + "files/seed/help2.png";
        assertTrue(prompt("NJCW_OPEN_IMAGE", "{imgUrl:'" + one + "'}"));
        Intent viewer = nextStarted();
        assertEquals(ZoomImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        // A single image is passed on as a one-item list.
        assertEquals(one, ((ArrayList<?>) viewer.getSerializableExtra("pic_array")).get(0));
        assertTrue(prompt("NJCW_OPEN_IMAGE_LIST", "{currImgUrl:'" + two + "',data:['" + one + "','" + two + "']}"));
        viewer = nextStarted();
        assertEquals(2, ((ArrayList<?>) viewer.getSerializableExtra("pic_array")).size());
        // The current index is where currImgUrl sits in the list, 1 here.
        assertEquals(1, viewer.getIntExtra("pic_cur", 0));
        assertTrue(prompt("NJCW_OPEN_IMAGE_LIST", "{currImgUrl:'" + two + "',data:['','" + one + "','" + two + "']}"));
        // With an empty entry in front, the index is still 1, so blank entries do not count.
        assertEquals(1, nextStarted().getIntExtra("pic_cur", 0));

        // A complete share opens the share dialog. Sharing with only a title opens none, so the
        // latest dialog stays the dismissed one.
        assertTrue(prompt("NJCW_SHARE", "{title:'新闻',desc:'d',image:'',url:'" + WebUrl.getHomeNmewsListUrl() + "'}"));
        assertEquals("分享到", shareDialogTitle());
        ShadowDialog.getLatestDialog().dismiss();
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(prompt("NJCW_SHARE", "{title:'新闻'}"));
        assertSame(before, ShadowDialog.getLatestDialog());

        assertTrue(prompt("NJCW_SHARE", "not json"));
        // Share data that is not JSON makes the app load script asking the page for its share info
        // through the mobile interface.
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().contains("window.mobile.onShareHtml(JSON.stringify(htmlInfo))"));
        Object mobile = shadowOf(page.getWebView()).getJavascriptInterface("mobile");
        // Calls the interface method by reflection, the way the page's script would reply.
        // setAccessible allows the call even when the class itself is not public.
        Method onShareHtml = mobile.getClass().getMethod("onShareHtml", String.class);
        onShareHtml.setAccessible(true);
        onShareHtml.invoke(mobile, "{\"title\":\"如何兑换教学视频\",\"content\":\"刮开涂层\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("分享到", shareDialogTitle());
    }
}
