/*
 * Checks UserVipListActivity for a new student. Picking a term changes the price and end date
 * shown. A payment reported as successful, plus the order marked paid on the backend, ends in a
 * confirmed purchase. The info links open their web pages, and a VIP code is either refused or
 * redeemed. Both purchase and redemption end in the outcome dialog handled by confirm, after which
 * the stored user is VIP. The last test runs the payment-success callback offline.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;

/** Buying VIP, with its web pages, and redeeming a VIP code. */
public class UserVipListActivityTest extends AppTestCase {

    /** Confirms the dialog that tells the outcome, after which the user is synced and the screen closes. */
    private static void confirm(UserVipListActivity screen, String message) {
        // The instanceof check passes over any other kind of dialog that is latest, waiting for
        // the outcome AlertDialog itself.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.findViewById(android.R.id.message)));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the sync", screen::isFinishing);
        // isVIP of 1 on the stored user shows the sync reached it after the dialog.
        assertEquals(1, CurrentUserRepository.getUserBean(screen).isVIP.intValue());
    }

    @Test
    public void vipIsBoughtForTheChosenTermAndTheUserSynced() {
        String stuId = signIn(newPhone()).stuId;
        UserVipListActivity screen = open(UserVipListActivity.class);
        // The four term choices come from the backend, so the test waits until all four are shown.
        waitFor("the prices", () -> screen.binding.ffVipList.getChildCount() == 4);
        assertEquals("会员未开通", text(screen.binding.txtVipStatus));
        // The first term is chosen on opening: 30.00 and an end date one month from today.
        assertEquals("确认协议并立即以30.00元开通", text(screen.binding.btnBuy));
        assertEquals("开通后，会员有效期至：" + LocalDate.now().plusMonths(1), text(screen.binding.txtVipEnddate));
        // The fourth term is lifetime, so no date is shown; the third costs 268.00 and, once
        // bought, ends twelve months from today.
        screen.binding.ffVipList.getChildAt(3).performClick();
        assertEquals("开通后，会员有效期至：永久会员", text(screen.binding.txtVipEnddate));
        screen.binding.ffVipList.getChildAt(2).performClick();
        assertEquals("确认协议并立即以268.00元开通", text(screen.binding.btnBuy));

        // Makes the next payment report status 9000, which the screen takes as paid and toasts.
        // The backend order is then marked paid before the outcome dialog is awaited.
        PayTask.setTestResultStatus("9000");
        screen.binding.btnBuy.performClick();
        waitFor("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        backend.markOrderPaid(backend.lastOrderId(stuId));
        confirm(screen, "购买成功");
        // Only the date part of the stored end date, its first 10 characters, is compared.
        assertEquals(LocalDate.now().plusMonths(12).toString(), CurrentUserRepository.getUserBean(screen).strVIPEndDate.substring(0, 10));
    }

    @Test
    public void vipPagesOpenAndACodeIsRedeemed() {
        String phone = newPhone();
        String stuId = signIn(phone).stuId;
        UserVipListActivity screen = open(UserVipListActivity.class);
        View[] links = {screen.binding.txtVipInfo, screen.binding.btnReadXieyi, screen.binding.txtVipRecord};
        // Path and title for each link, in the order of links; the record page's path ends with
        // the student id.
        String[] pages = {"app/MemberRights 会员权益", "app/MemberAgreement 会员协议", "app/MemberOpenRecord/" + stuId + " 会员开通记录"};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("https://portal.drawing-app.example/" + pages[i], page.getStringExtra("URL") + " " + page.getStringExtra("TITLE"));
        }

        screen.binding.llVipExchange.performClick();
        assertEquals(View.VISIBLE, screen.binding.llExchangeBg.getVisibility());
        // The exchange button stays disabled until a code is typed.
        assertFalse(screen.binding.btnExchange.isEnabled());
        screen.binding.editCode.setText("NO" + phone);
        assertTrue(screen.binding.btnExchange.isEnabled());
        screen.binding.btnExchange.performClick();
        waitFor("the refusal", () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));

        String code = "VIP" + phone;
        // A 3-month VIP code: typing it shows its term and the end date it would give, before the
        // exchange is pressed.
        backend.addVipCode(code, 3);
        screen.binding.editCode.setText(code);
        waitFor("the code", () -> "兑换码有效期 3个月".equals(text(screen.binding.txtCodeInfo)));
        assertEquals("兑换后会员有效期至 " + LocalDate.now().plusMonths(3), text(screen.binding.txtCodeEnddate));
        screen.binding.btnExchange.performClick();
        waitFor("the exchange", () -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        confirm(screen, "兑换成功");
    }

    @Test
    public void aVipSyncThatFailsAfterPayingReachesNoGlobalHandler() {
        signIn(newPhone());
        UserVipListActivity screen = open(UserVipListActivity.class);
        // unhandledErrorsOffline runs onWXPaySuccess with no backend to reach; the empty list
        // means the failing sync left no error for a global handler.
        assertEquals(Collections.emptyList(), unhandledErrorsOffline(screen::onWXPaySuccess));
    }
}
