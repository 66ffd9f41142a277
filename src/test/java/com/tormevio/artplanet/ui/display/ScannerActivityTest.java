/*
 * Feeds the QR scanner its two inputs and reads the result code and text it finishes with. One
 * input is a preview frame built from a QR matrix; the other is a PNG picked through the gallery.
 * Both are built at the same side length as the matrix, so the code's cells map to pixels one to
 * one. backCamera must run before the screen opens, because the screen only uses the camera when
 * the permission and a back camera are there. resultOf waits for the screen to finish, advancing
 * the clock as decoding goes on.
 */
package com.tormevio.artplanet.ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tormevio.artplanet.AppTestCase;
import com.welrano.zxing.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/** The QR scanner, from a camera frame and from a picked picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest extends AppTestCase {
    /**
     * The one side length used for the QR matrix, the preview size, the frame and the picked
     * picture.
     */
    private static final int SIDE = 240;

    private static BitMatrix qr(String text) throws WriterException {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIDE, SIDE);
    }

    /** The result code the scanner closes with, once it has closed. */
    private static int resultOf(ScannerActivity activity) {
        waitFor("the scan result", () -> {
            // Each check moves the main looper 500 ms ahead, so delayed decoding and finishing get
            // their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.isFinishing();
        });
        return shadowOf(activity).getResultCode();
    }

    private static void assertScanned(ScannerActivity activity, String text) {
        assertEquals(ScannerActivity.RESULT_CODE_FOR_SCAN_SUCCESS, resultOf(activity));
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra("scanResult"));
    }

    /** Grants the camera and gives the device a back camera. */
    private static void backCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers the info as camera 0, facing back.
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Shows the preview and hands it a camera frame holding a QR code of the text. */
    private static void showFrame(ScannerActivity activity, String text) throws WriterException {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.camera_preview)).getFakeSurfaceHolder();
        // Loops over a copy, so a callback may add or remove callbacks without breaking the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Takes the camera that the scanner view opened when the surface was created.
        Camera camera = ReflectionHelpers.getField(activity.binding.scannerView, "camera");
        // Sets the preview size to 240×240 so the frame below is read at that size.
        camera.getParameters().setPreviewSize(SIDE, SIDE);
        BitMatrix code = qr(text);
        // A YUV 4:2:0 frame holds the luminance plane plus half as much again for colour:
        // 240·240·3/2 = 86,400 bytes. Only the luminance plane is filled, with 0 for the code's
        // dark cells and 255 for the light ones.
        byte[] frame = new byte[SIDE * SIDE * 3 / 2];
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                frame[y * SIDE + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Taps the photo button and picks a picture of the code, or a blank one for null. The picker's double-tap guard sees a first tap. */
    private void pickPicture(ScannerActivity activity, BitMatrix code) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(SIDE, SIDE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                // Dark cells are opaque black and everything else is opaque white. A null code
                // gives an all-white picture.
                bitmap.setPixel(x, y, code != null && code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clears the gallery's double-click guard so the tap on the photo button counts.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        activity.binding.photoBtn.performClick();
        PictureSelectorActivity picker = openNext(PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the picked file to the picker under request code 166, in a "selectList" extra, the
        // way the result of its own child screen arrives.
        shadowOf(picker).callOnActivityResult(166, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectList", picked));
    }

    @Test
    public void cameraFrameWithQrCodeReturnsItsText() throws WriterException {
        backCamera();
        ScannerActivity activity = open(ScannerActivity.class);
        showFrame(activity, "ART-2024-001");
        assertScanned(activity, "ART-2024-001");
    }

    @Test
    public void cameraScansAgainAfterThePageWasPaused() throws WriterException {
        backCamera();
        // Builds the screen by hand so it can be paused and resumed, and finishes it in finally
        // even when an assertion fails.
        ActivityController<ScannerActivity> screen = Robolectric.buildActivity(ScannerActivity.class).setup();
        try {
            screen.pause().resume();
            showFrame(screen.get(), "ART-2024-002");
            assertScanned(screen.get(), "ART-2024-002");
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void pickedPictureIsDecoded() throws WriterException, IOException {
        ScannerActivity activity = open(ScannerActivity.class);
        pickPicture(activity, qr("ART-PIC-7"));
        assertScanned(activity, "ART-PIC-7");
    }

    @Test
    public void pickedPictureWithoutACodeIsNoScan() throws IOException {
        ScannerActivity activity = open(ScannerActivity.class);
        pickPicture(activity, null);
        // A picture without a code closes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, resultOf(activity));
    }

    @Test
    public void cameraNeedsPermissionAndACameraAndCancelReturnsNothing() {
        ScannerActivity activity = open(ScannerActivity.class);
        // Without the camera permission, the screen stays open, and cancelling returns
        // RESULT_CANCELED.
        assertFalse(activity.isFinishing());
        activity.binding.cancelBtn.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted but no camera was added, so the screen closes at once with
        // RESULT_CODE_FOR_NO_CAMERA.
        activity = open(ScannerActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(ScannerActivity.RESULT_CODE_FOR_NO_CAMERA, shadowOf(activity).getResultCode());
    }
}
