/*
 * Tests the version check MainActivity runs at start. The backend publishes version 116 while the
 * app is at 115, which makes the check show an update dialog. The positive button opens the
 * download address in a viewer, and the negative button only closes the dialog.
 */
package com.tormevio.artplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The version check at start. */
public class VersionCheckTest extends AppTestCase {

    private AlertDialog updateDialog() {
        // Publishes a newer version, then restores 115 in finally. The backend is shared, so every
        // later test in the JVM would otherwise meet the update dialog, even after a timeout here.
        backend.publishVersion(116, "1.1.6");
        try {
            open(MainActivity.class);
            waitFor("the update dialog", () -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing();
            });
        } finally {
            backend.publishVersion(115, "1.1.5");
        }
        // Casts the newest dialog, which must be the update AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionOffersItsDownloadAtStart() {
        signInAs("1");
        AlertDialog dialog = updateDialog();
        assertEquals("发现新版本 1.1.6", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("修复已知问题，提升稳定性", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download address is the backend's base URL with app/download appended.
        assertEquals(backend.baseUrl() + "app/download", download.getDataString());

        // Opens a second MainActivity to get a fresh dialog, because the first one was closed by
        // its button.
        dialog = updateDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Null shows the negative button started no screen, since the download intent was already
        // taken off the queue above.
        assertNull(nextStarted());
    }
}
