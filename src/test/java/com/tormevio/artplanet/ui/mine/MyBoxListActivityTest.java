/*
 * Builds one student's boxes by redeeming course codes and shipping some through the test backend,
 * then checks MyBoxListActivity. It covers the list, the status tabs that filter it, which rows
 * open a delivery page, and a failing next page. Codes carry the fresh phone number, so they never
 * clash with codes from other tests.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.bean.BoxBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The box list with its status tabs (all, not sent, sent), a sent box opening its delivery page. */
public class MyBoxListActivityTest extends AppTestCase {

    private static void redeemBox(String code, String courseId, String stuId) {
        backend.addCourseCode(code, courseId);
        answer(o -> LibraryRequestUtils.exchangeCourse(RuntimeEnvironment.getApplication(), code, "", "", stuId, o));
    }

    private static void showTab(MyBoxListActivity screen, android.view.View tab, int status) {
        tab.performClick();
        // Waits until the list holds exactly one box with the tab's status; the box test sets up
        // one shipped box (status 1) and one unshipped box (status 0).
        waitFor("the tab", () -> screen.dataProvider.getData().size() == 1 && screen.dataProvider.getData().get(0).status == status);
    }

    @Test
    public void boxesAreListedByStatusAndASentOneOpensItsDelivery() {
        String phone = newPhone();
        String stuId = signIn(phone).stuId;
        redeemBox("BOXA" + phone, "3", stuId);
        // Shipping comes between the two redemptions, so only the first box is sent.
        backend.shipBoxes(stuId);
        redeemBox("BOXB" + phone, "4", stuId);

        MyBoxListActivity screen = open(MyBoxListActivity.class);
        waitFor("the boxes", () -> screen.dataProvider.getData().size() == 2);
        showTab(screen, screen.binding.txtUnSend, 0);
        tapRow(screen.binding.quickRecyclerView.getRecyclerView(), 0);
        // An unsent box starts no screen.
        assertNull(nextStarted());

        showTab(screen, screen.binding.txtIsSend, 1);
        BoxBean sent = screen.dataProvider.getData().get(0);
        assertEquals("动物折纸乐园 顺丰速运", sent.courseName + " " + sent.expressCompanyName);
        tapRow(screen.binding.quickRecyclerView.getRecyclerView(), 0);
        Intent delivery = nextStarted();
        assertEquals(WebViewActivity.class.getName(), delivery.getComponent().getClassName());
        // URL and title are joined into one string so a single assertion covers both; the URL ends
        // with the sent box's detailId.
        assertEquals("https://portal.drawing-app.example/app/delivery/" + sent.detailId + " 物流信息",
                delivery.getStringExtra("URL") + " " + delivery.getStringExtra("TITLE"));
        screen.binding.txtAll.performClick();
        waitFor("all boxes", () -> screen.dataProvider.getData().size() == 2);
    }

    @Test
    public void aFailedNextPageOffersARetry() {
        String phone = newPhone();
        String stuId = signIn(phone).stuId;
        // Ten boxes exactly fill the first page, so the list asks for a next page, and
        // assertLoadMoreFails checks that request failing.
        for (int i = 0; i < 10; i++) {
            redeemBox("BOX" + i + phone, "3", stuId);
        }
        MyBoxListActivity screen = open(MyBoxListActivity.class);
        waitFor("a full page", () -> screen.dataProvider.getData().size() == 10);
        assertLoadMoreFails(screen.dataProvider.getListAdapter());
    }
}
