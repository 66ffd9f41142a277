/*
 * Opens UserSettingActivity as student 1 and checks its two agreement rows and the logout flow.
 * Each row opens a WebViewActivity whose title, loaded URL and page content are compared. Logout
 * is first cancelled, then confirmed. The test then checks that a later start through
 * AgreementActivity lands on the sign-up screen.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.mb.hylibrary.util.ConfigUtil;
import com.tormevio.artplanet.AgreementActivity;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.constant.SharedPreferencesKey;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.helper.UserHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.tormevio.artplanet.ui.web.WebViewActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** The settings screen, its two web pages and logging out. */
public class UserSettingActivityTest extends AppTestCase {

    @Test
    public void opensTheUserAgreementAndThePrivacyPolicy() throws IOException {
        signInAs("1");
        UserSettingActivity activity = open(UserSettingActivity.class);
        int[] rows = {R.id.ll_xieyi, R.id.ll_privacy};
        // Title and URL for each row, in the same order as rows.
        String[][] pages = {{"用户协议", WebUrl.getLicenceUrl()}, {"隐私政策", WebUrl.getPolicyUrl()}};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            WebViewActivity page = openNext(WebViewActivity.class);
            assertEquals(pages[i][0], text(page.findViewById(R.id.txt_main_title)));
            assertEquals(pages[i][1], shadowOf(page.getWebView()).getLastLoadedUrl());
            // The loaded page content must carry the title as its h3 heading.
            assertTrue(WebViewActivityTest.load(page).contains("<h3>" + pages[i][0] + "</h3>"));
        }
    }

    @Test
    public void logoutAsksFirstThenForgetsTheUserAndSignUpIsNext() {
        signInAs("1");
        UserSettingActivity activity = open(UserSettingActivity.class);
        activity.findViewById(R.id.txt_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗？", text(dialog.findViewById(android.R.id.message)));
        // Cancelling keeps the user logged in and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(UserHelper.isLogin(activity));
        assertNull(nextStarted());

        activity.findViewById(R.id.txt_logout).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent next = nextStarted();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The sign-up screen starts with FLAG_ACTIVITY_CLEAR_TASK, so the task's existing
        // activities are cleared behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Clearing the static CURRENT_USER, as a process restart would, makes isLogin answer from
        // what logout left behind, which must be logged out.
        CurrentUserRepository.CURRENT_USER = null;
        assertFalse(UserHelper.isLogin(activity));
        // With the agreement already accepted, AgreementActivity moves straight on, and a
        // logged-out user goes to sign-up.
        new ConfigUtil(activity).putBoolean(SharedPreferencesKey.IS_AGREE, true);
        open(AgreementActivity.class);
        assertEquals(SignUpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
