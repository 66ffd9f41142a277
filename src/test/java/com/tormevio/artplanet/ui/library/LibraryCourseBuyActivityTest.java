/*
 * Walks course checkout from the detail screen through the order to the payment answer, for both
 * Alipay and WeChat. checkout opens LibraryDetailActivity, keeps tapping buy until that starts an
 * activity, and takes the LibraryCourseBuyActivity it started. buy taps the buy text and waits for
 * the progress dialog to close, which marks the order as created and handed on. Alipay results are
 * set with PayTask.setTestResultStatus before buying; answerAsWeChat plays back WeChat's answer by
 * sending a PayResp to WXPayEntryActivity.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.ui.mine.MyOrderDetailActivity;
import com.tormevio.artplanet.ui.mine.UserAddressActivity;
import com.tormevio.artplanet.ui.mine.UserAddressActivityTest;
import com.tormevio.artplanet.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Course checkout, paid by Alipay or WeChat. */
public class LibraryCourseBuyActivityTest extends AppTestCase {

    /** The checkout as the course's detail screen opens it. */
    private LibraryCourseBuyActivity checkout(String courseId) {
        LibraryDetailActivity detail = open(LibraryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LibraryDetailActivity.class).putExtra("courseId", courseId));
        // Tapping inside the wait retries until the course has loaded and the tap starts the
        // checkout; peeking leaves the intent for openNext to take.
        waitFor("the course", () -> {
            detail.binding.llBuy.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return openNext(LibraryCourseBuyActivity.class);
    }

    /** Taps buy and waits until the order is created and handed to the payment. */
    private static void buy(LibraryCourseBuyActivity screen) {
        screen.binding.txtBuy.performClick();
        // Read right after the tap, the latest dialog is this purchase's progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the order", () -> !progress.isShowing());
    }

    @Test
    public void shippedCourseIsOrderedToTheAddressWithItsFeeAndPaid() {
        String phone = newPhone();
        String stuId = signIn(phone).stuId;
        LibraryCourseBuyActivity screen = checkout("3");
        // A new user has no address and no coupons, so the address prompt shows and the coupon
        // line reports none.
        waitFor("the address", () -> screen.binding.llAddBg.getVisibility() == View.VISIBLE && "暂无优惠券".equals(text(screen.binding.txtSelCoupon)));
        screen.binding.txtSelCoupon.performClick();
        assertEquals("暂无可以使用的优惠券", ShadowToast.getTextOfLatestToast());
        // Buying without an address is refused with a toast.
        screen.binding.txtBuy.performClick();
        assertEquals("请填写收货人信息", ShadowToast.getTextOfLatestToast());

        screen.binding.llAddBg.performClick();
        UserAddressActivity address = openNext(UserAddressActivity.class);
        // The address is saved on its own screen and its result fed back with receiveResult, as
        // returning from that screen would.
        UserAddressActivityTest.save(address, phone, 0, 0, 3);
        shadowOf(screen).receiveResult(address.getIntent(), shadowOf(address).getResultCode(), null);
        assertEquals("北京市北京市海淀区人民路8号", text(screen.binding.txtAddress));
        // This course ships, so a 10.00 express fee is added and included in the 129.00 total.
        assertEquals("¥ 10.00", text(screen.binding.txtExpressFee));
        assertEquals("129.00", text(screen.binding.txtTotalPrice));

        // Status 9000 leads to the success toast and finishes the checkout; the leave message is
        // set before buying so it is stored with the order.
        PayTask.setTestResultStatus("9000");
        screen.binding.txtLeaveMessage.setText("周末送");
        screen.binding.txtBuy.performClick();
        waitFor("the payment", screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent result = nextStarted();
        // The result screen gets the id of the order just created for this user.
        assertEquals(backend.lastOrderId(stuId), result.getStringExtra("OrderId"));
        // Marking the order paid lets the order detail show the paid status.
        backend.markOrderPaid(result.getStringExtra("OrderId"));

        open(LibraryOrderResultActivity.class, result).binding.btnSave.performClick();
        MyOrderDetailActivity order = openNext(MyOrderDetailActivity.class);
        TextView status = order.findViewById(R.id.txt_order_status);
        waitFor("the order", () -> "已付款".equals(text(status)));
        // The order keeps the address, fee, amount and leave message entered at checkout.
        assertEquals("北京市北京市海淀区人民路8号 ¥ 10.00 ¥ 129.00 周末送", text(order.findViewById(R.id.txt_address)) + " "
                + text(order.findViewById(R.id.txt_express_fee)) + " " + text(order.findViewById(R.id.txt_pay_amount)) + " "
                + text(order.findViewById(R.id.txt_leave_message)));
    }

    @Test
    public void checkoutRulesCouponsAndMissingCourse() {
        // Without a course id the screen toasts and finishes at once.
        LibraryCourseBuyActivity none = open(LibraryCourseBuyActivity.class);
        assertEquals("主题信息不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        signInAs("1");
        LibraryCourseBuyActivity screen = checkout("3");
        waitFor("the address and coupons", () -> screen.binding.txtSelCoupon.getCurrentTextColor() == screen.getColor(R.color.textColorPrimary)
                && "小明妈妈  13800000000".equals(text(screen.binding.txtUserName)));
        assertEquals("129.00", text(screen.binding.txtTotalPrice));
        screen.binding.txtSelCoupon.performClick();
        pick(2);
        // Coupon entry 2 takes 20.00 off, 129.00 to 109.00; entry 0 clears the coupon and restores
        // the full price.
        assertEquals("满减优惠券(¥ 20.00) 109.00", text(screen.binding.txtSelCoupon) + " " + text(screen.binding.txtTotalPrice));
        screen.binding.txtSelCoupon.performClick();
        pick(0);
        assertEquals("请选择 129.00", text(screen.binding.txtSelCoupon) + " " + text(screen.binding.txtTotalPrice));

        LibraryCourseBuyActivity video = checkout("15");
        // This course hides the address and coupon sections and totals 19.00.
        assertEquals(View.GONE, video.binding.llEdigBg.getVisibility());
        assertEquals(View.GONE, video.binding.llCoupon.getVisibility());
        assertEquals("19.00", text(video.binding.txtTotalPrice));

        LibraryCourseBuyActivity subscription = checkout("29");
        waitFor("the address", () -> subscription.binding.llEdigBg.getVisibility() == View.VISIBLE);
        // The course held as subscription loads normally, but its order is refused with a toast.
        buy(subscription);
        assertEquals("该课程不可单独购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAnswersOtherThanSuccessOnlyTellTheUser() {
        signIn(newPhone());
        LibraryCourseBuyActivity screen = checkout("15");
        // Each pair is a status to set and the toast it must produce; none of them finishes the
        // checkout.
        String[][] answers = {{"4000", "支付失败"}, {"6001", "支付已取消"}, {"5000", "请勿重复支付"}};
        for (String[] answer : answers) {
            PayTask.setTestResultStatus(answer[0]);
            buy(screen);
            waitFor("the answer " + answer[0], () -> answer[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(screen.isFinishing());
    }

    /** Answers the payment as WeChat does: it opens the app's WXPayEntryActivity with its PayResp. */
    private void answerAsWeChat(int errCode) {
        // Drains every pending started intent, so openNext below gets the WXPayEntryActivity that
        // send starts.
        while (nextStarted() != null) {
            // WeChat's own screen, which the SDK started
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The entry activity handles the response and finishes straight away.
        assertTrue(openNext(WXPayEntryActivity.class).isFinishing());
    }

    @Test
    public void weChatPaysThroughItsAnswerOrIsCancelledWhenMissing() throws ClassNotFoundException {
        String stuId = signIn(newPhone()).stuId;
        LibraryCourseBuyActivity screen = checkout("15");
        screen.binding.txtPaymentType.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("微信支付", text(screen.binding.txtPaymentType));
        buy(screen);
        // With no WeChat app installed the user is told so and the payment counts as cancelled.
        assertTrue(ShadowToast.showedToast("未安装微信客户端"));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package with WeChat's name and the signature the SDK reads from WXApiImplComm makes
        // the SDK treat WeChat as installed.
        weChat.signatures = new Signature[]{new Signature(ReflectionHelpers.<String>getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        buy(screen);
        // Codes -2, -1 and 0 give the cancelled, failed and success toasts; only 0 finishes the
        // checkout and opens the result with the order id.
        answerAsWeChat(-2);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        buy(screen);
        answerAsWeChat(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        buy(screen);
        answerAsWeChat(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(backend.lastOrderId(stuId), nextStarted().getStringExtra("OrderId"));
    }
}
