/*
 * Opens app screens from a JSON request of the form {pageName, data}. openPage matches pageName
 * against WebJumpPage constants, reads the needed ids from data and starts the matching Activity.
 * The goWebPage overloads start WebViewActivity with URL, TITLE and SHOW_TITLE extras, and one of
 * them also sets SHOW_SHARE.
 */
package com.tormevio.artplanet.components.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.library.LibraryCourseTakeActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.mine.MyOrderDetailActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.mb.hylibrary.util.ToastUtil;

import org.json.JSONObject;

public class WebOpenPageHelper {
    public static void openPage(Context context, JSONObject webJo) {
        try {
            // optString returns "" when pageName is missing, so no branch matches and nothing
            // opens, with no toast.
            String pageName = webJo.optString("pageName");
            // data is null when absent. Branches that read it then throw NullPointerException,
            // which the catch turns into the handle_data_failed toast. The subscribe branch does
            // not read data, so it works without it.
            JSONObject data = webJo.optJSONObject("data");
            if (pageName.equals(WebJumpPage.OPEN_WEB_PAGE)) {
                String title = data.optString("title");
                String url = data.optString("url");
                // optInt gives 0 when the key is missing. A value of 1 hides the title bar
                // (showTitle false); any other value, such as 0, shows it.
                int statusBarStyle = data.optInt("statusBarStyle");
                goWebPage(context, title, url, (statusBarStyle != 1));
            } else if (pageName.equals(WebJumpPage.OPEN_ORDER_DETAIL)) {
                String orderId = data.optString("orderId");
                // An empty or missing id returns silently, without starting anything or showing a
                // toast.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                // Extra key spelling differs per target ("OrderId", "courseId", "THREAD_ID"), so
                // keep each exactly as written.
                intent.putExtra("OrderId", orderId);
                context.startActivity(intent);
            } else if (pageName.equals(WebJumpPage.OPEN_COURSE_DETAIL)) {
                String courseId = data.optString("courseId");
                if (TextUtils.isEmpty(courseId)) {
                    return;
                }
                Intent intent = new Intent(context, LibraryDetailActivity.class);
                intent.putExtra("courseId", courseId);
                context.startActivity(intent);
            } else if (pageName.equals(WebJumpPage.OPEN_THREAD_DETAIL)) {
                String threadId = data.optString("threadId");
                if (TextUtils.isEmpty(threadId)) {
                    return;
                }
                Intent intent = new Intent(context, CircleDetailActivity.class);
                intent.putExtra("THREAD_ID", threadId);
                context.startActivity(intent);
            } else if (pageName.equals(WebJumpPage.OPEN_SUBSCRIBE)) {
                Intent intent = new Intent(context, LibraryCourseTakeActivity.class);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.handle_data_failed);
        }
    }


    /**
     * Title, URL and title visibility go into one Bundle; SHOW_SHARE is not set here.
     */
    public static void goWebPage(Context context, String title, String url, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("SHOW_TITLE", showTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form, with the title always shown.
     */
    public static void goWebPage(Context context, String title, String url) {
        // ---------- 常规页面跳转
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("SHOW_TITLE", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转到web页面
     *
     * @param context
     * @param title
     * @param url
     * @param showTitle 标题是否显示
     * @param showShare 是否显示分享按钮
     */
    public static void goWebPage(Context context, String title, String url, boolean showTitle, boolean showShare) {
        // The only overload that also sets SHOW_SHARE.
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("SHOW_TITLE", showTitle);
        bundle.putBoolean("SHOW_SHARE", showShare);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
