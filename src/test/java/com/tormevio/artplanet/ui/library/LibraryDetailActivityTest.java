/*
 * Checks the course detail screen against a seeded backend: the header texts and price, switching
 * to the lesson list, opening a lesson, and reloading after study time is saved or a course code
 * is redeemed elsewhere. The other tests cover a missing or unknown course id and the share dialog
 * when WeChat is absent. They also cover the buy button's three cases: a first purchase, a repeat
 * box purchase behind a confirmation, and a refused second purchase of a video course. The last
 * test covers the exchange button, which leads to VIP for a video course and to the code screen
 * for a box. Purchases are made through the app's own order request and then marked paid in the
 * backend.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.constant.rxevent.OnRefreshLessonStudyEvent;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.tormevio.artplanet.request.RetrofitUtils;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.mine.UserVipListActivity;
import com.mb.hylibrary.util.RxBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Course detail, sharing it, starting a purchase and the exchange or VIP button. */
public class LibraryDetailActivityTest extends LibraryTestCase {

    @Test
    public void detailShowsTheCourseAndItsLessonsAndReloadsOnStudyAndPurchase() {
        UserInfoBean user = signIn(newPhone());
        LibraryDetailActivity detail = openDetail("1");
        assertEquals("四季的颜色", ((TextView) detail.headerView.findViewById(R.id.txt_title)).getText().toString());
        // The header's texts come joined by '|', so the pattern needs the lesson count of 5 next
        // to a joined-user count of any size.
        assertTrue(texts(detail.headerView).matches(".*\\|5课节·\\d+人已加入\\|.*"));
        assertEquals("129.00", detail.binding.txtCoursePrice.getText().toString());
        // A course the user has not bought shows the buy label and the redeem label.
        assertEquals("购买|兑换视频", detail.binding.txtPriceStatus.getText() + "|" + detail.binding.txtExchangeStatus.getText());
        // Course 1 is seeded with three images, and the container makes one child for each.
        assertEquals(3, ((ViewGroup) detail.headerView.findViewById(R.id.fl_image_container)).getChildCount());
        assertTrue(texts(detail.headerView).contains("|用色彩描绘春夏秋冬。课程为4-12岁的孩子设计"));

        // Selecting the lessons tab hides both the buy bar and the course info block.
        detail.binding.llLesson.performClick();
        assertEquals(View.GONE, detail.binding.llBottomBuy.getVisibility());
        assertEquals(View.GONE, detail.llCourseInfo.getVisibility());
        // For a user who has not bought the course, lesson 1 is a free trial and lesson 2 is
        // locked.
        waitFor("the lessons", () -> texts(detail.quickRecyclerView).contains("第1课 认识工具|未播放|免费试看|第2课 观察与构思|未播放|未解锁|"));
        tapPosition(detail.quickRecyclerView.getRecyclerView(), 1);
        // Position 1 in the list opens lesson id 11, the course's first lesson.
        assertEquals("11", started(LibraryLessonStudyActivity.class).getStringExtra("lessonId"));

        // Sixty seconds are saved for lesson 11 straight through the web API, and then the refresh
        // event is posted; only the event makes the open screen reload and mark the lesson as
        // played.
        RetrofitUtils.getWebApi().saveLessonStudyDuration("UpdateViewDuration", "11", "60", user.stuId).blockingFirst();
        RxBus.getDefault().post(new OnRefreshLessonStudyEvent());
        waitFor("the studied lesson", () -> texts(detail.quickRecyclerView).contains("第1课 认识工具|已播放"));

        // The code is redeemed in a separate exchange screen, yet the detail screen that is still
        // open must pick up the change: it shows the redeemed label and unlocks lesson 2.
        backend.addCourseCode("J27-" + user.stuId, "1");
        LibraryExchangeActivity exchange = open(LibraryExchangeActivity.class);
        exchange.binding.editCode.setText("J27-" + user.stuId);
        exchange.binding.txtPublish.performClick();
        waitFor("the redeemed course", () -> detail.binding.txtExchangeStatus.getText().toString().equals("已兑换")
                && texts(detail.quickRecyclerView).contains("第2课 观察与构思|未播放|可学习|"));
        // After the study time and the redemption, the header shows its study users row.
        assertEquals(View.VISIBLE, detail.headerView.findViewById(R.id.ll_study_users).getVisibility());
    }

    @Test
    public void noIdClosesAtOnceAndAnUnknownCourseSaysSo() {
        signInAs("1");
        // Without a courseId extra, the screen finishes right after it is created.
        assertTrue(open(LibraryDetailActivity.class).isFinishing());
        LibraryDetailActivity detail = open(LibraryDetailActivity.class, new Intent(app(), LibraryDetailActivity.class).putExtra("courseId", "999"));
        // Course 999 is unknown to the backend; the dialog comes only after the request answers,
        // hence the wait, and its positive button closes the screen.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("暂未查到相关课程！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareOffersWeChatAndSaysWhenItIsNotInstalled() {
        signInAs("1");
        openDetail("1").binding.rightBtn.performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first share option is WeChat friends; WeChat is not installed in the test
        // environment, so tapping it only shows a toast.
        assertEquals("微信好友", share.getListView().getAdapter().getItem(0).toString());
        share.getListView().performItemClick(null, 0, 0);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingOpensCheckoutAndABoughtCourseAsksOrSaysSo() {
        UserInfoBean user = signIn(newPhone());
        openDetail("2").binding.llBuy.performClick();
        // A first purchase goes straight to checkout, with the course passed as a parcelable
        // extra.
        assertEquals("2", started(LibraryCourseBuyActivity.class).<CourseBean>getParcelableExtra("COURSE").courseId);

        // Box course 2 and video course 15 are each bought through the create order call with
        // fixed address data, and the student's newest order is marked paid each time, so both
        // count as bought.
        for (String courseId : new String[]{"2", "15"}) {
            LibraryTestCase.<OrderPayBean>answer(o -> UserRequestUtils.createOrder(app(), courseId, "1", "0", "0", "", "张三", "13800000000", "北京市", "北京市", "海淀区",
                    "北京市北京市海淀区中关村大街2号", "", user.stuId, user.stuName, o));
            backend.markOrderPaid(backend.lastOrderId(user.stuId));
        }
        LibraryDetailActivity box = openDetail("2");
        // A box course that has been bought offers buying again, but only behind a confirmation
        // dialog.
        assertEquals("再次购买", box.binding.txtPriceStatus.getText().toString());
        box.binding.llBuy.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您已经购买过该主题，确定要再次购买？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        started(LibraryCourseBuyActivity.class);

        // A video course that has been bought cannot be bought again: there is only a toast, and
        // no activity is started.
        openDetail("15").binding.llBuy.performClick();
        assertEquals("您已经购买过该主题", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void exchangeButtonOpensVipForAVideoCourseAndTheCodeScreenForABox() {
        UserInfoBean user = signIn(newPhone());
        LibraryDetailActivity video = openDetail("15");
        // A video course's exchange button offers VIP instead of a code screen.
        assertEquals("开通会员", video.binding.txtExchangeStatus.getText().toString());
        video.binding.llExchange.performClick();
        started(UserVipListActivity.class);

        LibraryDetailActivity box = openDetail("4");
        box.binding.llExchange.performClick();
        Intent intent = started(LibraryExchangeActivity.class);
        // The code is added after the intent is captured and before the exchange screen opens,
        // which is all that screen needs.
        backend.addCourseCode("J30-" + user.stuId, "4");
        LibraryExchangeActivity exchange = open(LibraryExchangeActivity.class, intent);
        exchange.binding.editCode.setText("J30-" + user.stuId);
        exchange.binding.txtPublish.performClick();
        waitFor("the exchange", exchange::isFinishing);
        assertEquals("兑换成功!", ShadowToast.getTextOfLatestToast());
        // The exchange screen finishes with result code 2015; passing that code back to the detail
        // screen makes it select the lessons tab and show lesson 2 unlocked.
        assertEquals(2015, shadowOf(exchange).getResultCode());
        shadowOf(box).receiveResult(intent, 2015, null);
        waitFor("the open lessons", () -> box.binding.txtLesson.isSelected() && texts(box.quickRecyclerView).contains("第2课 观察与构思|未播放|可学习|"));
    }
}
