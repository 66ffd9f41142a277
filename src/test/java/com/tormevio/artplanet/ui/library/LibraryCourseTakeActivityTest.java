/*
 * Drives the subscription screen under Robolectric, from a web page's prompt bridge through to
 * paying or redeeming a code. openFromPage opens the product page, sends the bridge message,
 * checks that buying without an address is refused, then saves an address and hands its result
 * back, so every test starts with an address set. pickGrade opens the grade dialog. Payment
 * succeeds because the PayTask test status is set before buy is tapped. The started result intent
 * must then carry the backend's newest order for the student.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.ui.mine.UserAddressActivity;
import com.tormevio.artplanet.ui.mine.UserAddressActivityTest;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The subscription box, opened from its web page, bought or redeemed with a code; the order result. */
public class LibraryCourseTakeActivityTest extends AppTestCase {

    /** Opens the subscription page as Home does and taps its button, which sends NJCW_OPEN_PAGE with SUBSCRIBE. */
    private LibraryCourseTakeActivity openFromPage(String phone) {
        // Opening the generic web screen on the product page URL gives the prompt below a real
        // page and address to come from.
        WebView page = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", WebUrl.getProductTakeUrl()).putExtra("TITLE", "订阅")).getWebView();
        // Calling onJsPrompt directly delivers the bridge message without running any JavaScript;
        // the result callback is empty because only the screen it opens matters.
        shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(), "NJCW_OPEN_PAGE",
                "{\"pageName\":\"SUBSCRIBE\",\"data\":{}}", new JsPromptResult(result -> { }));
        LibraryCourseTakeActivity screen = openNext(LibraryCourseTakeActivity.class);
        // The address row must be visible before buy is tapped, so the first click meets the
        // address check.
        waitFor("the address", () -> screen.binding.llAddBg.getVisibility() == View.VISIBLE);
        screen.binding.txtBuy.performClick();
        // The address is checked before months, name and grade: here nothing is chosen, yet only
        // the address toast shows.
        assertEquals("请填写收货人信息", ShadowToast.getTextOfLatestToast());
        screen.binding.llAddBg.performClick();
        UserAddressActivity address = openNext(UserAddressActivity.class);
        UserAddressActivityTest.save(address, phone, 0, 0, 3);
        // Saving alone does not reach this screen; the address screen's result code has to be
        // delivered by hand, as Android would after it finishes.
        shadowOf(screen).receiveResult(address.getIntent(), shadowOf(address).getResultCode(), null);
        return screen;
    }

    /**
     * Clicks the grade field until its dialog shows, because the grades may still be loading, then
     * takes entry 3, which the first test expects to be the first grade.
     */
    private static void pickGrade(LibraryCourseTakeActivity screen) {
        waitFor("the grades", () -> {
            screen.binding.txtStudentGrade.performClick();
            return ShadowDialog.getLatestDialog().isShowing();
        });
        pick(3);
    }

    @Test
    public void subscriptionBoughtFromItsPageOpensTheResultOfItsOrder() {
        String phone = newPhone();
        String stuId = signIn(phone).stuId;
        LibraryCourseTakeActivity screen = openFromPage(phone);
        // Click and pick are repeated until the month label leaves its placeholder, because the
        // month options come from the backend.
        waitFor("the months", () -> {
            screen.binding.txtTakeMonth.performClick();
            pick(1);
            return !"请选择".equals(text(screen.binding.txtTakeMonth));
        });
        // Entry 1 is the three-month plan: a price of 109.00 plus a fee of 30.00 gives the total
        // of 139.00, with the four labels joined by spaces.
        assertEquals("3个月 ¥ 109.00 ¥ 30.00 139.00", text(screen.binding.txtTakeMonth) + " " + text(screen.binding.txtPrice) + " "
                + text(screen.binding.txtFee) + " " + text(screen.binding.txtTotalPrice));
        pickGrade(screen);
        assertEquals("一年级", text(screen.binding.txtStudentGrade));
        screen.binding.txtStudentName.setText("小红");

        // Status 9000 makes the payment SDK report success, so buying finishes this screen and
        // starts the result screen.
        PayTask.setTestResultStatus("9000");
        screen.binding.txtBuy.performClick();
        waitFor("the payment", screen::isFinishing);
        Intent result = nextStarted();
        assertEquals(backend.lastOrderId(stuId), result.getStringExtra("OrderId"));
        // The order is marked paid before the result screen opens, so that screen stays open
        // instead of finishing.
        backend.markOrderPaid(result.getStringExtra("OrderId"));
        assertFalse(open(LibraryOrderResultActivity.class, result).isFinishing());
    }

    @Test
    public void subscriptionChecksAndRedeemingACode() {
        // Without an order id, the result screen closes at once and shows a toast.
        assertTrue(open(LibraryOrderResultActivity.class).isFinishing());
        assertEquals("订单信息不存在", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        signIn(phone);
        LibraryCourseTakeActivity screen = openFromPage(phone);
        // Once the address is set, the checks run in this order: months, then the student's name,
        // then the grade.
        screen.binding.txtBuy.performClick();
        assertEquals("请选择订阅时长", ShadowToast.getTextOfLatestToast());
        waitFor("the months", () -> {
            screen.binding.txtTakeMonth.performClick();
            pick(0);
            return !"请选择".equals(text(screen.binding.txtTakeMonth));
        });
        screen.binding.txtBuy.performClick();
        assertEquals("请填写学员姓名/昵称", ShadowToast.getTextOfLatestToast());
        screen.binding.txtStudentName.setText("小红");
        screen.binding.txtBuy.performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());

        // Item 1 of the take type dialog switches the screen to redeeming, which hides the buy
        // row.
        screen.binding.txtTakeType.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(View.GONE, screen.binding.llBuy.getVisibility());
        screen.binding.txtExchange.performClick();
        assertEquals("请输入兑换码!", ShadowToast.getTextOfLatestToast());
        // The code is unique to this phone, so it cannot collide with a code from another run, and
        // the backend stores 6 months for it.
        String code = "DY" + phone;
        backend.addSubscriptionCode(code, 6);
        screen.binding.editInputCode.setText(code);
        // Typing the code makes the screen look it up, and the month label then shows the 6 months
        // stored for it.
        waitFor("the code", () -> "6个月".equals(text(screen.binding.txtInputMonth)));
        pickGrade(screen);
        screen.binding.txtExchange.performClick();
        waitFor("the exchange", screen::isFinishing);
        assertEquals("兑换成功!", ShadowToast.getTextOfLatestToast());
        LibraryOrderResultActivity result = openNext(LibraryOrderResultActivity.class);
        assertEquals("您已成功兑换订阅", text(result.binding.txtOrderResult));
        // After a redemption, the result screen shows the redeemed message and keeps its button
        // hidden.
        assertEquals(View.GONE, result.binding.btnSave.getVisibility());
    }

    @Test
    public void theResultOfAPaymentOpensWithNoNetwork() {
        signIn(newPhone());
        // Order id 1 is opened with the network off, and this must raise no unhandled error.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), LibraryOrderResultActivity.class).putExtra("OrderId", "1");
        assertEquals(Collections.emptyList(), unhandledErrorsOffline(() -> open(LibraryOrderResultActivity.class, result)));
    }
}
