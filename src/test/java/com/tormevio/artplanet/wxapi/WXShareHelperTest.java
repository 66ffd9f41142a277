/*
 * Robolectric test that the share dialog opens from each screen that offers sharing: the course
 * detail, a circle post through both of its share controls, and the web screen when asked to show
 * sharing. tapUntilShareDialog clears Robolectric's record of dialogs and clicks the given control
 * until the newest dialog is showing. It then checks that the dialog's title is the share prompt
 * and hands the dialog back so the caller can dismiss it.
 */
package com.tormevio.artplanet.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The share dialog from each of its callers. */
public class WXShareHelperTest extends AppTestCase {

    /** Taps the control until the screen's data has arrived and the share dialog shows. */
    public static AlertDialog tapUntilShareDialog(View control) {
        // Cleared first, so that a dialog left by an earlier screen cannot satisfy the check.
        ShadowDialog.reset();
        waitFor("the share dialog", () -> {
            // The click is repeated on every round of the check, since a tap before the screen's
            // data has arrived shows no dialog.
            control.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        // The cast fails with ClassCastException if the share dialog is a platform dialog rather
        // than an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("分享到", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void eachCallerOpensTheShareDialog() {
        Context app = RuntimeEnvironment.getApplication();
        // Signed in before any screen opens, so every screen below opens with that session.
        signInAs("1");
        LibraryDetailActivity course = open(LibraryDetailActivity.class, new Intent(app, LibraryDetailActivity.class).putExtra("courseId", "1"));
        // Each dialog is dismissed before the next screen opens; the web screen's dialog is left
        // showing because the test ends there.
        tapUntilShareDialog(course.findViewById(R.id.right_btn)).dismiss();

        CircleDetailActivity post = open(CircleDetailActivity.class, new Intent(app, CircleDetailActivity.class).putExtra("THREAD_ID", "2"));
        // The post screen offers sharing from two controls, ll_share and save, and both must lead
        // to the same dialog.
        tapUntilShareDialog(post.findViewById(R.id.ll_share)).dismiss();
        tapUntilShareDialog(post.findViewById(R.id.save)).dismiss();

        // The web screen is opened with SHOW_SHARE true, and its save control must then open the
        // share dialog.
        WebViewActivity page = open(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("URL", WebUrl.getAboutUsUrl()).putExtra("SHOW_SHARE", true));
        tapUntilShareDialog(page.findViewById(R.id.save));
    }
}
