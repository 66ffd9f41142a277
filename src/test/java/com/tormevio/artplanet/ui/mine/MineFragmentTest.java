/*
 * Drives the Mine tab of MainActivity against the test backend. Codes are registered with the
 * backend and redeemed through the same request helpers the app uses. The tab is then shown or
 * told to refresh, and the test checks the profile card, the web entries, the share dialog and the
 * course-bought event. showMine keeps one MainActivity per test. View lookups go through the
 * current MineFragment instance, so a view exists only after showMine or a built MainActivity.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mb.hylibrary.util.RxBus;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserTakeSummaryBean;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCourseBuyEvent;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.library.LibraryMyCoursesActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.tormevio.artplanet.ui.web.WebViewActivityTest;
import com.tormevio.artplanet.wxapi.WXShareHelperTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The Mine tab's profile card, its web pages and sharing the app. */
public class MineFragmentTest extends AppTestCase {
    /**
     * Counts every code made by exchange across all tests in the run, so each code is unique and
     * none is redeemed twice: the first call makes MINE1, the second MINE2, and so on.
     */
    private static int codes;
    /**
     * Opened on the first showMine of a test and reused by later calls; JUnit builds a new test
     * instance per test, so it starts null in each one.
     */
    private MainActivity main;

    private void showMine() {
        if (main == null) {
            main = open(MainActivity.class);
        }
        ViewGroup tabs = main.findViewById(R.id.navigation_bar);
        // Selecting tab 0 before tab 4 makes each call a real change of tab, not a repeat click on
        // the tab already shown.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(4).performClick();
    }

    private View mine(int id) {
        // Looks up views in whatever MineFragment instance is current, so a shown Mine tab or a
        // built MainActivity must come first.
        return MineFragment.getInstance().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) mine(id)).getText().toString();
    }

    private static void exchange(String stuId, String courseId, int vipType) {
        String code = "MINE" + ++codes;
        Context app = RuntimeEnvironment.getApplication();
        // A course id redeems a course code and ignores vipType. A null course id redeems a VIP
        // code of type vipType instead, such as 3 or 99 in the profile test.
        if (courseId != null) {
            backend.addCourseCode(code, courseId);
            answer(o -> LibraryRequestUtils.exchangeCourse(app, code, "", "", stuId, o));
        } else {
            backend.addVipCode(code, vipType);
            answer(o -> UserRequestUtils.exchangeUserVip(app, code, stuId, o));
        }
    }

    @Test
    public void profileCardShowsNameVipStateAndBoxCount() {
        String stuId = signIn(newPhone()).stuId;
        exchange(stuId, "1", 0);
        showMine();
        // The card loads from the backend, so the wait comes before the checks; after one course
        // code the box count is 1 and the user is not yet VIP.
        waitFor("the box count", () -> text(R.id.txt_box_count).equals("1"));
        assertEquals("匿名用户", text(R.id.txt_name));
        assertEquals(View.VISIBLE, mine(R.id.img_unvip).getVisibility());
        assertEquals("开通会员", text(R.id.txt_buy));

        // A VIP code of type 3 gives a dated membership, shown by its end date and by a renew
        // label on a buy button that stays enabled.
        exchange(stuId, null, 3);
        showMine();
        waitFor("the VIP state", () -> text(R.id.txt_vip_remark).startsWith("会员截止日期：20"));
        assertEquals(View.VISIBLE, mine(R.id.img_vip).getVisibility());
        assertEquals("续费会员", text(R.id.txt_buy));
        assertTrue(mine(R.id.txt_buy).isEnabled());

        exchange(stuId, "2", 0);
        // There is no showMine here: the posted event alone must make the tab reload the count,
        // which goes from 1 to 2.
        RxBus.getDefault().post(new OnRefreshCourseBuyEvent());
        waitFor("the new box count", () -> text(R.id.txt_box_count).equals("2"));

        // Type 99 gives the lifetime state, in which the buy button is disabled.
        exchange(stuId, null, 99);
        showMine();
        waitFor("the lifetime VIP state", () -> text(R.id.txt_vip_remark).equals("您已是永久会员"));
        assertFalse(mine(R.id.txt_buy).isEnabled());

        mine(R.id.ll_my_box_count).performClick();
        Intent courses = nextStarted();
        assertEquals(LibraryMyCoursesActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("0", courses.getStringExtra("CATEGORY_TYPE"));
    }

    @Test
    public void eachWebEntryOpensTheStudentsPage() throws IOException {
        signInAs("1");
        showMine();
        // Each row holds the view id to click, the expected URL and the expected title; the
        // student-specific URLs are built for student 1, the signed-in user.
        Object[][] entries = {
                {R.id.ll_my_box, WebUrl.getMyOrderListUrl("1"), "我的订单"},
                {R.id.ll_my_coupon, WebUrl.getStudentCouponUrl("1"), "我的优惠券"},
                {R.id.ll_my_circle, WebUrl.getStudentCircleUrl("1"), "我的圈子"},
                {R.id.ll_my_points, WebUrl.getStudentPointUrl("1"), "我的积分"},
                {R.id.ll_exchange_about, WebUrl.getExchangeAboutUrl(), "如何兑换教学视频"},
                {R.id.ll_my_about, WebUrl.getAboutUsUrl(), "关于我们"},
                {R.id.ll_my_cancel, WebUrl.getStudentCancelUrl("1"), "注销账号"},
                {R.id.img_hotline, WebUrl.getHotlineUrl(), "客服热线"}};
        for (Object[] entry : entries) {
            mine((Integer) entry[0]).performClick();
            WebViewActivity page = openNext(WebViewActivity.class);
            assertEquals(entry[1], page.getIntent().getStringExtra("URL"));
            assertEquals(entry[2], page.getIntent().getStringExtra("TITLE"));
            WebViewActivityTest.load(page);
        }
    }

    @Test
    public void sharingTheAppOffersWeChatWhichIsNotInstalled() {
        signInAs("1");
        showMine();
        AlertDialog dialog = WXShareHelperTest.tapUntilShareDialog(mine(R.id.ll_my_share));
        ListView targets = dialog.getListView();
        assertEquals("微信好友", targets.getAdapter().getItem(0));
        targets.performItemClick(null, 0, 0);
        // The toast from the item click is posted to the main looper, so the looper is idled
        // before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedMainScreenNoLongerTakesTheCourseBoughtEvent() {
        String stuId = signIn(newPhone()).stuId;
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        TextView count = MineFragment.getInstance().getView().findViewById(R.id.txt_box_count);
        waitFor("the box count", () -> text(count).equals("0"));
        // The count view is kept before the activity is destroyed. After the event, and with the
        // backend confirming a box count of 1, the view must still read 0, which shows the
        // destroyed screen no longer takes the event.
        closed.pause().stop().destroy();
        exchange(stuId, "1", 0);
        RxBus.getDefault().post(new OnRefreshCourseBuyEvent());
        UserTakeSummaryBean now = answer(o -> LibraryRequestUtils.loadMyTakeSummaryInfo(RuntimeEnvironment.getApplication(), stuId, o));
        assertEquals(1, now.zTBoxNum.intValue());
        assertEquals("0", text(count));
    }
}
