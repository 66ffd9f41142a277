/*
 * Tests the child-profile screen: a first-time fill-in that leads on to the main screen, the
 * checks that refuse a save, and edits that outlast a trip to the avatar screen. Birthdays are set
 * through the platform DatePickerDialog, whose month is zero-based. Saved values are read back by
 * signing in again, so the test reads what the backend kept rather than what the screen showed.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mb.hylibrary.util.ConfigUtil;
import com.tormevio.artplanet.AgreementActivity;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.WelcomeActivity;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.constant.SharedPreferencesKey;
import com.tormevio.artplanet.repository.CurrentUserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The child's profile filled in and saved. */
public class EditBoyInfoActivityTest extends AppTestCase {

    private static void pickBirthday(EditBoyInfoActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.ll_birthday).performClick();
        // The birthday row opens a DatePickerDialog, the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so (2018, 2, 9) appears as "2018-03-09".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's date callback, which fills in the birthday text.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewUserFillsInTheProfileAndIsNotAskedAgain() {
        UserInfoBean user = signIn(newPhone());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBoyInfoActivity.class);
        // PERFECTUSER marks the first-time fill-in, after which saving moves on to MainActivity.
        intent.putExtra("PERFECTUSER", true);
        EditBoyInfoActivity activity = open(EditBoyInfoActivity.class, intent);
        ((EditText) activity.findViewById(R.id.edit_user_name)).setText("小星");
        activity.findViewById(R.id.checkbox_female).performClick();
        pickBirthday(activity, 2018, 2, 9);
        assertEquals("2018-03-09", ((TextView) activity.findViewById(R.id.txt_birthday)).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        waitFor("the save", activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Clears the in-memory user and sets the agreement as accepted, so the agreement screen
        // goes straight on to WelcomeActivity.
        CurrentUserRepository.CURRENT_USER = null;
        new ConfigUtil(activity).putBoolean(SharedPreferencesKey.IS_AGREE, true);
        open(AgreementActivity.class);
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Signing in again reads the profile the backend stored.
        UserInfoBean saved = signInAs(user.stuId);
        assertEquals("小星", saved.stuName);
        // The female checkbox is saved as sex 2.
        assertEquals(2, saved.sex.intValue());
        assertEquals("2018-03-09", saved.birthday);
    }

    @Test
    public void refusesAnEmptyNameOrBirthdayAndShowsTheBackendsMessage() {
        signIn(newPhone());
        EditBoyInfoActivity activity = open(EditBoyInfoActivity.class);
        TextView save = activity.findViewById(R.id.btn_save);
        assertEquals(activity.getString(R.string.save), save.getText().toString());
        // The checks run in order: name first, then birthday, then the backend.
        save.performClick();
        assertEquals("请输入宝贝姓名/昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_user_name)).setText("小星");
        save.performClick();
        assertEquals("请选择宝贝生日", ShadowToast.getTextOfLatestToast());
        // January 1 of next year is always after today, which passes the screen's own checks but
        // is refused by the backend.
        pickBirthday(activity, Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        save.performClick();
        waitFor("the refusal", () -> "生日不能晚于今天".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused save starts no screen.
        assertNull(nextStarted());
    }

    @Test
    public void editsOnScreenOutliveAVisitToTheAvatarScreen() {
        signIn(newPhone());
        EditBoyInfoActivity activity = open(EditBoyInfoActivity.class);
        ((EditText) activity.findViewById(R.id.edit_user_name)).setText("小星");
        activity.findViewById(R.id.checkbox_female).performClick();
        pickBirthday(activity, 2018, 2, 9);
        // Leaves for the avatar screen with name, sex and birthday not yet saved.
        activity.findViewById(R.id.img_avatar).performClick();
        started(EditAvatarActivity.class);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Runs the lifecycle of leaving and coming back by hand, because the avatar screen is
        // never actually opened.
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
        // All three unsaved edits must still be on screen after the resume.
        assertEquals("小星", text(activity.findViewById(R.id.edit_user_name)));
        assertTrue(activity.findViewById(R.id.checkbox_female).isSelected());
        assertEquals("2018-03-09", text(activity.findViewById(R.id.txt_birthday)));
    }
}
