/*
 * Checks the validation UserAddressActivity applies on saving. It then saves a full address whose
 * region is picked in three steps from the backend's lists, and reads back what the screen stored.
 * A new screen is opened last to see the stored address filled back in.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.mb.hylibrary.util.ConfigUtil;
import com.tormevio.artplanet.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The delivery address, its region picked from the backend's province, city and district lists. */
public class UserAddressActivityTest extends AppTestCase {

    /** Fills in the screen, picks the region by the indexes in the three lists and saves. */
    public static void save(UserAddressActivity screen, String phone, int province, int city, int district) {
        screen.binding.editUserName.setText("王芳");
        screen.binding.editPhone.setText(phone);
        screen.binding.editAddress.setText("人民路8号");
        // The region dialog opens only once the provinces have loaded, so the area field is
        // clicked again on each try until a dialog shows.
        waitFor("the provinces", () -> {
            screen.binding.txtArea.performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing();
        });
        // Province, then city, then district, each an index into the list the dialog shows at that
        // step.
        pick(province);
        pick(city);
        pick(district);
        screen.binding.btnSave.performClick();
    }

    @Test
    public void addressIsCheckedThenStoredWithTheFeeOfItsProvince() {
        UserAddressActivity screen = open(UserAddressActivity.class);
        // Each step fills one more field, so the toast names the first empty or bad field; a
        // 7-digit phone such as 1390000 is refused as malformed.
        String[][] steps = {{"", "", "", "请填写收货人姓名"}, {"王芳", "", "", "请填写收货人手机号码"},
                {"王芳", "1390000", "", "请填写正确的手机号码"}, {"王芳", "13900000000", "", "请填写收货人详细地址"},
                {"王芳", "13900000000", "人民路8号", "请选择收货人地区"}};
        for (String[] step : steps) {
            screen.binding.editUserName.setText(step[0]);
            screen.binding.editPhone.setText(step[1]);
            screen.binding.editAddress.setText(step[2]);
            screen.binding.btnSave.performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }

        save(screen, "13900000000", 2, 1, 2);
        // In the backend's lists, indexes 2, 1 and 2 give 广东省 深圳市 南山区, and that province carries a
        // 12.00 express fee. The screen stores these in ConfigUtil and finishes with result code
        // 2013.
        assertEquals(2013, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        ConfigUtil config = new ConfigUtil(screen);
        assertEquals("广东省 深圳市 南山区 人民路8号 12.00", config.get("ADDRESS_USER_PROV") + " " + config.get("ADDRESS_USER_CITY") + " "
                + config.get("ADDRESS_USER_AREA") + " " + config.get("ADDRESS_USER_ADDRESS") + " " + config.get("ADDRESS_EXPRESS_FEE"));

        // A new screen fills its fields from the stored address.
        UserAddressActivity again = open(UserAddressActivity.class);
        assertEquals("广东省 深圳市 南山区", again.binding.txtArea.getText().toString());
        assertEquals("13900000000", again.binding.editPhone.getText().toString());
    }
}
