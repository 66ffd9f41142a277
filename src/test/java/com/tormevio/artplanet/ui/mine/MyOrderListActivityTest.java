/*
 * Checks MyOrderListActivity and MyOrderDetailActivity against the test backend. The first order
 * of student 1 is opened and its detail compared with the listed order. A detail screen with no
 * OrderId, or an unknown one, closes with a toast. A student with ten redeemed course codes gets a
 * full first page, and the test checks the next page failing.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order list: the student's orders, each opening its detail from the backend. */
public class MyOrderListActivityTest extends AppTestCase {

    @Test
    public void listedOrderOpensItsDetail() {
        signInAs("1");
        MyOrderListActivity screen = open(MyOrderListActivity.class);
        waitFor("the orders", () -> screen.dataProvider.getData().size() > 0);
        OrderBean listed = screen.dataProvider.getData().get(0);
        tapRow(screen.binding.quickRecyclerView.getRecyclerView(), 0);
        MyOrderDetailActivity detail = openNext(MyOrderDetailActivity.class);
        // The detail loads on its own, so the test waits for the order number to match the listed
        // order before reading the other fields.
        waitFor("the order", () -> detail.binding.txtOrderNo.getText().toString().equals(listed.orderCode));
        // All detail fields are joined with spaces and compared in one assertion; the pay amount
        // is the course price plus the express fee, 119.00 + 10.00 = 129.00.
        assertEquals("未付款 小明妈妈  13800000000 动物折纸乐园 ¥ 119.00 ¥ 10.00 ¥ 129.00 无", detail.binding.txtOrderStatus.getText() + " "
                + detail.binding.txtUserName.getText() + " " + detail.binding.txtCourseName.getText() + " " + detail.binding.txtCoursePrice.getText()
                + " " + detail.binding.txtExpressFee.getText() + " " + detail.binding.txtPayAmount.getText() + " " + detail.binding.txtLeaveMessage.getText());
        detail.binding.txtCourseName.performClick();
        Intent course = nextStarted();
        assertEquals(LibraryDetailActivity.class.getName() + " 3", course.getComponent().getClassName() + " " + course.getStringExtra("courseId"));
    }

    @Test
    public void detailWithoutAKnownOrderCloses() {
        // Without an OrderId extra the screen is already finishing when open returns, so no wait
        // is needed.
        assertTrue(open(MyOrderDetailActivity.class).isFinishing());
        assertEquals("订单信息不存在", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion cannot pass on the toast left by the first case.
        ShadowToast.reset();
        MyOrderDetailActivity unknown = open(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("OrderId", "0"));
        waitFor("the answer", unknown::isFinishing);
        assertEquals("订单信息不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedNextPageOffersARetry() {
        String phone = newPhone();
        String stuId = signIn(phone).stuId;
        for (int i = 0; i < 10; i++) {
            // Each code includes its index and the fresh phone, so all ten are distinct and
            // redeeming them gives ten orders.
            String code = "ORDER" + i + phone;
            backend.addCourseCode(code, "1");
            answer(o -> LibraryRequestUtils.exchangeCourse(RuntimeEnvironment.getApplication(), code, "", "", stuId, o));
        }
        MyOrderListActivity screen = open(MyOrderListActivity.class);
        waitFor("a full page", () -> screen.dataProvider.getData().size() == 10);
        assertLoadMoreFails(screen.dataProvider.getListAdapter());
    }
}
