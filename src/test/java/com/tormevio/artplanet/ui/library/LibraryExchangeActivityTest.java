/*
 * Tests the code redemption screen reached from the home scan icon. A valid code raises the
 * library page's box count from 0 to 1 and starts the exchange result screen with the course id.
 * That screen's button then opens the course detail on its lessons tab. Other checks cover the
 * publish button, which follows whether the code field is empty, and an unknown code, which the
 * backend refuses while the screen stays open. A result screen opened without a course id closes
 * at once.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a course code and the exchange result opening the course. */
public class LibraryExchangeActivityTest extends LibraryTestCase {

    @Test
    public void aCodeFromTheHomeScanIconRedeemsTheCourseAndOpensItsLessons() {
        UserInfoBean user = signIn(newPhone());
        MainActivity main = openLibrary();
        // A new phone starts with an empty box count; the later wait for 1 shows that the library
        // page refreshes by itself after a redemption.
        waitFor("the counts", () -> texts(recommendPage().headerView.findViewById(R.id.ll_zhuti_box)).equals("0|我的藏品箱|"));
        main.findViewById(R.id.img_scan).performClick();
        LibraryExchangeActivity exchange = open(LibraryExchangeActivity.class, started(LibraryExchangeActivity.class));
        backend.addCourseCode("J34-" + user.stuId, "6");
        exchange.binding.editCode.setText("J34-" + user.stuId);
        exchange.binding.txtPublish.performClick();
        waitFor("the exchange", exchange::isFinishing);
        // The redeemed course id, 6, is handed on to the result screen.
        Intent result = started(LibraryExchangeResultActivity.class);
        assertEquals("6", result.getStringExtra("CourseId"));
        waitFor("the new count", () -> texts(recommendPage().headerView.findViewById(R.id.ll_zhuti_box)).equals("1|我的藏品箱|"));

        open(LibraryExchangeResultActivity.class, result).binding.btnSave.performClick();
        LibraryDetailActivity detail = open(LibraryDetailActivity.class, started(LibraryDetailActivity.class));
        waitFor("the open lessons", () -> detail.binding.txtLesson.isSelected()
                && texts(detail.quickRecyclerView).contains("第2课 观察与构思|未播放|可学习|"));
    }

    @Test
    public void theButtonWaitsForACodeAndTheBackendRefusesAnUnknownOne() {
        signIn(newPhone());
        LibraryExchangeActivity exchange = open(LibraryExchangeActivity.class);
        assertFalse(exchange.binding.txtPublish.isEnabled());
        exchange.binding.editCode.setText("A");
        assertTrue(exchange.binding.txtPublish.isEnabled());
        exchange.binding.editCode.setText("");
        assertFalse(exchange.binding.txtPublish.isEnabled());
        // performClick calls the listener even on a disabled view, so this still reaches the
        // screen's own empty code check.
        exchange.binding.txtPublish.performClick();
        assertEquals("请输入兑换码!", ShadowToast.getTextOfLatestToast());

        exchange.binding.editCode.setText("NO-SUCH-CODE");
        exchange.binding.txtPublish.performClick();
        waitFor("the refusal", () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the screen open for another try.
        assertFalse(exchange.isFinishing());

        assertTrue(open(LibraryExchangeResultActivity.class).isFinishing());
        assertEquals("视频信息不存在", ShadowToast.getTextOfLatestToast());
    }
}
