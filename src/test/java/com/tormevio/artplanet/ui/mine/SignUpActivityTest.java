/*
 * Walks SignUpActivity through sending an SMS code and logging in with the code the test backend
 * issued, then checks where the app goes next. A new phone goes to the profile form, and a phone
 * with a complete profile goes to the main screen. Each refusal is checked in the order the screen
 * makes them: the unticked agreement, then the phone and its format, then the code.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.repository.CurrentUserRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The SMS code and the login. */
public class SignUpActivityTest extends AppTestCase {

    private static void waitForToast(String text) {
        // Used for toasts that appear only after a backend answer; other toasts are read right
        // after the click.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private SignUpActivity logIn(String phone) {
        SignUpActivity activity = open(SignUpActivity.class);
        // The agreement must be ticked first, or both buttons stop at the agreement toast.
        activity.findViewById(R.id.checkbox_agreement).performClick();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        TextView send = activity.findViewById(R.id.btnSendCode);
        send.performClick();
        // Sending starts a countdown that disables the button, first showing 60 seconds.
        waitFor("the countdown", () -> !send.isEnabled());
        assertEquals("重新获取(60)", send.getText().toString());
        ((EditText) activity.findViewById(R.id.edit_code)).setText(backend.smsCode(phone));
        activity.findViewById(R.id.btn_login).performClick();
        // The screen finishes once login succeeds, and by then the stored current user id matches
        // the backend's id for the phone.
        waitFor("the login", activity::isFinishing);
        assertEquals(backend.studentId(phone), CurrentUserRepository.getCurrentUserId(activity));
        return activity;
    }

    @Test
    public void aNewPhoneGetsTheCodeAndLogsInToTheProfile() {
        logIn(newPhone());
        Intent next = nextStarted();
        assertEquals(EditBoyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("PERFECTUSER", false));
    }

    @Test
    public void aCompleteProfileGoesStraightToTheMainScreen() {
        // A fixed phone whose student already has a complete profile in the test backend.
        logIn("13800000006");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusesUntilAgreedPhoneAndCodeAreGivenAndShowsTheBackendsMessage() {
        SignUpActivity activity = open(SignUpActivity.class);
        EditText phone = activity.findViewById(R.id.edit_phone);
        EditText code = activity.findViewById(R.id.edit_code);
        for (int id : new int[]{R.id.btnSendCode, R.id.btn_login}) {
            activity.findViewById(id).performClick();
            assertEquals("请先阅读并同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        }
        activity.findViewById(R.id.checkbox_agreement).performClick();
        for (int id : new int[]{R.id.btnSendCode, R.id.btn_login}) {
            // Without the reset, a click that raised no toast would still pass on the identical
            // toast left by the previous button.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        }
        // Five digits pass the empty check but fail the format check, whose toast only comes
        // later.
        phone.setText("12345");
        activity.findViewById(R.id.btnSendCode).performClick();
        waitForToast("手机号格式不正确");
        phone.setText(newPhone());
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("000000");
        activity.findViewById(R.id.btn_login).performClick();
        waitForToast("验证码错误");
        // No countdown ran in this test, so the send button is still enabled, and the failed login
        // stored no user.
        assertTrue(activity.findViewById(R.id.btnSendCode).isEnabled());
        assertNull(CurrentUserRepository.getCurrentUserId(activity));
    }
}
