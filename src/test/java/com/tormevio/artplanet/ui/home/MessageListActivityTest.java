/*
 * Checks the message list reached from the home header: how each row labels its message type and
 * shows an unread dot, paging, what a tap opens, and how failed loads show. openFromHome opens the
 * main screen, waits for the header's courses so the header is built, taps the all-messages entry
 * and leaves home set for tests that watch the header's dot. Other tests open MessageListActivity
 * directly. Several make loads fail by setting the artplanet.api.url system property to a port
 * where calls fail, restoring the live URL before later steps.
 */
package com.tormevio.artplanet.ui.home;

import static com.tormevio.artplanet.ui.home.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.tormevio.artplanet.bean.MessageResultBean.MessageBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.mine.MyOrderDetailActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The message list and opening a message. */
public class MessageListActivityTest extends AppTestCase {
    /**
     * Set only by openFromHome; tests that open the list directly leave it null.
     */
    private HomeFragment home;

    private MessageListActivity openFromHome() {
        open(MainActivity.class);
        home = HomeFragment.getInstance();
        // Waiting for course rows is how the test knows the header finished loading before its
        // message entry is tapped.
        waitFor("the home tab", () -> ((ViewGroup) home.headerView.findViewById(R.id.hot_course_container)).getChildCount() > 0);
        home.headerView.findViewById(R.id.ll_message_all).performClick();
        return openNext(MessageListActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheMessagesWithTheirLabelsAndPages() {
        signInAs("1");
        MessageListActivity screen = openFromHome();
        waitFor("the messages", () -> screen.dataProvider.getDataSize() == 10);
        RecyclerView list = screen.binding.quickRecyclerView.getRecyclerView();
        // This list has no header, so row i shows data item i; row 0 is unread and row 3 read.
        assertEquals("支付失败（会员）", text(row(list, 0), R.id.txt_type));
        assertEquals(screen.dataProvider.getData().get(0).message, text(row(list, 0), R.id.txt_remark));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.v_redpoint).getVisibility());
        assertEquals("支付失败", text(row(list, 1), R.id.txt_type));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.v_redpoint).getVisibility());
        row(list, 10); // the load-more row at the end asks for the next page
        // The second page adds 2 messages for 12 in total.
        waitFor("page 2", () -> screen.dataProvider.getDataSize() == 12);
    }

    @Test
    public void labelsAndTapsFollowTheMessageType() {
        signInAs("1");
        MessageListActivity screen = openFromHome();
        waitFor("the messages", () -> screen.dataProvider.getDataSize() == 10);
        List<MessageBean> messages = new ArrayList<>();
        // Types 1 to 7, all read; only type 3 gets a link, to the backend's delivery page.
        for (int type = 1; type <= 7; type++) {
            MessageBean bean = new MessageBean();
            bean.messageType = type;
            bean.isRead = 1;
            bean.linkUrl = type == 3 ? backend.baseUrl() + "app/delivery/1" : "";
            messages.add(bean);
        }
        screen.dataProvider.setData(messages);
        RecyclerView list = screen.binding.quickRecyclerView.getRecyclerView();
        // labels[i] is the expected label for type i + 1; types 1 and 7 share a label.
        String[] labels = {"支付成功", "支付失败", "发货", "兑换成功", "支付成功（会员）", "支付失败（会员）", "支付成功"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(row(list, i), R.id.txt_type));
        }
        // Tapping the type 3 and type 5 rows starts no activity, so nextStarted returns null.
        row(list, 2).performClick();
        row(list, 4).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsOrderOrPage() {
        UserInfoBean user = signIn(newPhone());
        // Appending stuId gives each new user its own exchange code.
        String code = "J22" + user.stuId;
        backend.addCourseCode(code, "15");
        // Exchanging a course and paying an order leave this new user exactly two unread messages:
        // the payment at row 0 and the exchange at row 1.
        answer(o -> LibraryRequestUtils.exchangeCourse(RuntimeEnvironment.getApplication(), code, "", "", user.stuId, o));
        AppTestCase.<OrderPayBean>answer(o -> UserRequestUtils.createOrder(RuntimeEnvironment.getApplication(), "16", "1", "39", "0", "", "", "", "", "", "", "", "",
                user.stuId, "", o));
        String orderId = backend.lastOrderId(user.stuId);
        backend.markOrderPaid(orderId);

        MessageListActivity screen = openFromHome();
        View dot = home.headerView.findViewById(R.id.tt_redpoint);
        waitFor("the dot", () -> dot.getVisibility() == View.VISIBLE);
        waitFor("the messages", () -> screen.dataProvider.getDataSize() == 2);
        RecyclerView list = screen.binding.quickRecyclerView.getRecyclerView();
        MessageBean exchanged = screen.dataProvider.getData().get(1);
        assertEquals("兑换成功", text(row(list, 1), R.id.txt_type));
        // The tap clears the row's dot at once and opens the message's link in the web view under
        // a fixed title.
        row(list, 1).performClick();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.v_redpoint).getVisibility());
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(exchanged.linkUrl, page.getStringExtra("URL"));
        assertEquals("查看详情", page.getStringExtra("TITLE"));

        assertEquals("支付成功", text(row(list, 0), R.id.txt_type));
        row(list, 0).performClick();
        // A paid-order message opens its order detail instead, which loads the course name.
        MyOrderDetailActivity order = openNext(MyOrderDetailActivity.class);
        waitFor("the order", () -> "立方体的光影".equals(((TextView) order.findViewById(R.id.txt_course_name)).getText().toString()));
        // Refreshing the home tab rereads the unread state; the dot goes only once both messages
        // were opened.
        home.quickRecyclerView.getDataProvider().onPullRefresh();
        waitFor("both read", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void failedNextPageOffersARetry() {
        signInAs("1");
        MessageListActivity screen = open(MessageListActivity.class);
        waitFor("the messages", () -> screen.dataProvider.getDataSize() == 10);
        assertLoadMoreFails(screen.dataProvider.listAdapter);
    }

    @Test
    public void openingAMessageOfflineRaisesNoError() {
        signInAs("1");
        MessageListActivity screen = open(MessageListActivity.class);
        waitFor("the messages", () -> screen.dataProvider.getDataSize() == 10);
        View message = row(screen.binding.quickRecyclerView.getRecyclerView(), 0);
        // unhandledErrorsOffline runs the tap while calls fail and collects uncaught errors; an
        // empty list means the tap raised none.
        assertEquals(Collections.emptyList(), unhandledErrorsOffline(message::performClick));
    }

    @Test
    public void failedLoadsShowInTheEmptyPageOrAsAToast() {
        // A new user has no messages, so the empty view shows the no-data text; with the API
        // unreachable it shows the network error text instead.
        signIn(newPhone());
        String live = backend.baseUrl();
        MessageListActivity empty = open(MessageListActivity.class);
        waitFor("no messages", () -> "暂无数据".contentEquals(empty.binding.quickRecyclerView.getEmptyView().getText()));
        System.setProperty("artplanet.api.url", "http://127.0.0.1:1/");
        MessageListActivity failed = open(MessageListActivity.class);
        waitFor("the error", () -> "网络异常".contentEquals(failed.binding.quickRecyclerView.getEmptyView().getText()));

        System.setProperty("artplanet.api.url", live);
        signInAs("1");
        MessageListActivity screen = open(MessageListActivity.class);
        waitFor("the messages", () -> screen.dataProvider.getDataSize() == 10);
        // Failing the next page after a good first page shows only a toast and keeps the 10 loaded
        // messages.
        System.setProperty("artplanet.api.url", "http://127.0.0.1:1/");
        row(screen.binding.quickRecyclerView.getRecyclerView(), 10);
        waitFor("the toast", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, screen.dataProvider.getDataSize());
    }
}
