/*
 * Robolectric tests of the in-app web screen and the video player screen, driven through their
 * Intent extras and through the shadows of WebView, Dialog and ConnectivityManager. Robolectric's
 * WebView loads nothing, so load() fetches the last requested page from backend itself. It then
 * hands the page's title and full progress to the activity's WebChromeClient, the way a real page
 * load would. The tests check the title bar text, the progress bar, the back key stepping through
 * pushed history before finishing, the blank view on a load error, the no-network dialog, and the
 * query the video player builds for its bundled HTML page.
 */
package com.tormevio.artplanet.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.constant.WebUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web container, and the video player's asset page. */
public class WebViewActivityTest extends AppTestCase {

    /** Fetches the page the web view was given from the stand-in, as the browser would, and reports its title. */
    public static String load(WebViewActivity activity) throws IOException {
        WebView webView = activity.getWebView();
        // The web view never fetches anything under Robolectric, so the shadow's record of the
        // last loadUrl call is the only source of the address.
        String url = shadowOf(webView).getLastLoadedUrl();
        String html;
        // The scheme, the host and the slash after the host are replaced by backend.baseUrl(), so
        // a path such as app/thread/7 on any host is read from backend; this only joins correctly
        // when baseUrl() ends in a slash, as the history entry built in the first test also
        // assumes.
        try (InputStream in = new URL(url.replaceFirst("^https?://[^/]+/", backend.baseUrl())).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty body would throw NoSuchElementException rather than
            // give an empty string.
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Reluctant match of the first title element; without DOTALL, a title broken across lines
        // is not found and the assertion below fails.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue("no page at " + url, title.find());
        // Calls the activity's own WebChromeClient as a real WebView would after loading: the
        // title first, then progress 100, which the first test expects to replace the title text
        // and hide the progress bar.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title.group(1));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // The whole HTML is returned so that a caller can search it for links.
        return html;
    }

    private static String title(WebViewActivity activity) {
        // Reads the title bar's text view, which the activity fills first from the TITLE extra and
        // later from page titles.
        return ((TextView) activity.findViewById(R.id.txt_main_title)).getText().toString();
    }

    @Test
    public void pageShowsItsTitleAndBackStepsThroughHistory() throws IOException {
        String url = WebUrl.getStudentCircleUrl("2");
        // TITLE is what the title bar shows before any page has loaded; URL is the page the
        // activity must load.
        WebViewActivity activity = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "我的圈子"));
        WebView webView = activity.getWebView();
        assertEquals("我的圈子", title(activity));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The activity must pass extra HTTP headers with its load, and the VersionCode header is
        // compared as the string 115.
        assertEquals("115", shadowOf(webView).getLastAdditionalHttpHeaders().get("VersionCode"));
        // A partial progress such as 30 keeps the bar visible; only the 100 that load() reports
        // should hide it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 30);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());

        String html = load(activity);
        assertEquals("我的作品", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        // Takes the first thread link on the page; the captured path keeps its leading slash,
        // which is cut off before the path is appended to baseUrl().
        Matcher link = Pattern.compile("href=\"(/app/thread/\\d+)\"").matcher(html);
        assertTrue(link.find());
        // ShadowWebView only knows the entries pushed here, so two are pushed: the circle page and
        // a thread opened from it. The first back press then has one step to go back, which the
        // check for exactly one goBack call counts. Afterwards one entry is left, so the second
        // back press has no history and finishes the activity.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).pushEntryToHistory(backend.baseUrl() + link.group(1).substring(1));
        // Hidden first, so that the back step can be seen to show the title bar again.
        activity.hideTitleBar();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // true means the key was consumed by going back rather than passed on.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_main).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noUrlClosesNoNetworkAsksAndAPageErrorShowsTheBlankView() {
        Context app = RuntimeEnvironment.getApplication();
        // Without the URL extra, the activity finishes at once.
        assertTrue(open(WebViewActivity.class).isFinishing());

        WebViewActivity activity = open(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("URL", WebUrl.getAboutUsUrl()));
        ViewGroup container = activity.findViewById(R.id.web_container);
        // Child count before the error; the blank view is appended last, so it is found at this
        // index.
        int views = container.getChildCount();
        // Reported through the four-argument onReceivedError, as a host lookup failure for the
        // page itself.
        shadowOf(activity.getWebView()).getWebViewClient().onReceivedError(activity.getWebView(), -2, "net::ERR_NAME_NOT_RESOLVED", WebUrl.getAboutUsUrl());
        assertEquals(views + 1, container.getChildCount());
        // The blank view is a ViewGroup whose first child is the text view carrying the failure
        // message.
        assertEquals("页面加载失败", ((TextView) ((ViewGroup) container.getChildAt(views)).getChildAt(0)).getText().toString());

        // With no active network set, the next activity to open sees the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = open(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("URL", WebUrl.getAboutUsUrl()));
        // Even offline the page is still requested, and the dialog comes on top of it.
        assertEquals(WebUrl.getAboutUsUrl(), shadowOf(activity.getWebView()).getLastLoadedUrl());
        // getLatestDialog gives a platform Dialog; the cast holds only because the activity builds
        // an androidx AlertDialog, whose title is looked up by androidx's alertTitle id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.network_unavailable),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // AlertDialog buttons deliver their clicks through a Handler message, so the main looper
        // is idled before checking that the positive button finished the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlayerLoadsItsAssetPageWithoutTitleBar() throws IOException {
        // The player gets its address and autoplay flag as extras, and no poster.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebVideoPlayerActivity.class)
                .putExtra("VIDEO_URL", backend.baseUrl() + "files/seed/v1.mp4").putExtra("AUTOPLAY", true);
        WebVideoPlayerActivity activity = open(WebVideoPlayerActivity.class, intent);
        Uri url = Uri.parse(shadowOf(activity.getWebView()).getLastLoadedUrl());
        // Dropping the query leaves the bundled asset page that the player loads in place of the
        // video itself.
        assertEquals("file:///android_asset/videoPlayerHtml/index.html", url.buildUpon().clearQuery().build().toString());
        // The three parameters are joined with | so one assertion checks them all. The missing
        // poster comes back as null, which string concatenation writes as null, and AUTOPLAY true
        // gives true.
        assertEquals(backend.baseUrl() + "files/seed/v1.mp4|true|null",
                url.getQueryParameter("videourl") + "|" + url.getQueryParameter("autoplay") + "|" + url.getQueryParameter("poster"));
        assertEquals(View.GONE, activity.findViewById(R.id.title_main).getVisibility());
        // Reads the bundled page to check that it reads the same parameter names, videourl and
        // autoplay, that the activity writes.
        try (InputStream page = activity.getAssets().open("videoPlayerHtml/index.html")) {
            String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("q.get('videourl')") && html.contains("q.get('autoplay')"));
        }
    }

    @Test
    public void videoPlayerGetsAVideoAddressWithItsOwnQueryWhole() {
        // A video address with its own query and fragment. Unless the activity encodes it as one
        // parameter value, its & would split size=hd off as a parameter of the outer URL and #t=5
        // would become the outer fragment, so getQueryParameter would not return it whole.
        String video = backend.baseUrl() + "files/seed/v1.mp4?token=a1&size=hd#t=5";
        // The poster goes under the lowercase poster key, and AUTOPLAY is not set at all.
        WebVideoPlayerActivity activity = open(WebVideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebVideoPlayerActivity.class)
                .putExtra("VIDEO_URL", video).putExtra("poster", backend.baseUrl() + "files/seed/c1.png"));
        Uri url = Uri.parse(shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertEquals(video, url.getQueryParameter("videourl"));
        // With no AUTOPLAY extra the autoplay parameter is false, and the poster address comes
        // through unchanged.
        assertEquals("false|" + backend.baseUrl() + "files/seed/c1.png", url.getQueryParameter("autoplay") + "|" + url.getQueryParameter("poster"));
    }
}
