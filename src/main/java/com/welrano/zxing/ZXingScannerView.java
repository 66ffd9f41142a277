/*
 * Scans codes from the back camera into a ResultHandler. The preview starts once both the camera
 * and the surface exist, whichever comes second; startCamera and surfaceCreated each check for the
 * other. Frames are requested one at a time with setOneShotPreviewCallback and decoded by ZXing on
 * a new thread. The outcome is posted back to the main thread: a miss asks for the next frame,
 * while a hit goes to the handler and ends the chain. A handler must be set before startCamera,
 * because failures are reported through it.
 */
package com.welrano.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

/**
 * 扫码视图：后置摄像头预览，逐帧识别，识别到一次即在主线程回调并暂停，直到 resumeCameraPreview
 */
public class ZXingScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null when no camera is open. Posted decode results are compared against it to drop frames
     * from a camera that has since been stopped.
     */
    private Camera camera;
    // Set while the preview surface exists.
    private SurfaceHolder surfaceHolder;
    /**
     * Hears results and camera failures; resumeCameraPreview can replace it.
     */
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The merged layout provides the camera_preview surface whose holder callbacks drive the
        // preview.
        inflate(context, R.layout.merge_camera_preview_view_finder, this);
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Opens the back camera; the preview starts once its surface exists. With no back camera, or
     * one that cannot be opened, the handler hears onCameraNotFound.
     */
    public void startCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Uses the first back-facing camera. If opening it throws, the loop breaks and the handler
        // hears onCameraNotFound, the same as when no back camera exists.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    break;
                }
                int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                // getRotation gives 0 to 3 quarter turns. For a sensor at 90: ROTATION_0 gives (90
                // - 0 + 360) % 360 = 90, and ROTATION_90 gives (90 - 90 + 360) % 360 = 0. Adding
                // 360 keeps the value from going negative.
                camera.setDisplayOrientation((info.orientation - rotation * 90 + 360) % 360);
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous focus is set only when the camera lists it; otherwise its default
                // focus mode stays.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(parameters);
                }
                // If the surface does not exist yet, surfaceCreated starts the preview later.
                if (surfaceHolder != null) {
                    startPreview();
                }
                return;
            }
        }
        resultHandler.onCameraNotFound();
    }

    /**
     * A second call finds camera null and does nothing.
     */
    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Scanning goes on after a result, reporting to the given handler.
     */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        // If either the camera or the surface is missing, nothing is requested; startPreview asks
        // for the first frame itself once both exist.
        if (camera != null && surfaceHolder != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void startPreview() {
        try {
            // If the surface cannot be attached, the camera is released and the handler is told as
            // if none were found.
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            stopCamera();
            resultHandler.onCameraNotFound();
            return;
        }
        camera.startPreview();
        // One frame at a time, so at most one decode thread runs for each requested frame.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open. A new surface restarts its preview through surfaceCreated, and
        // startCamera waits for one in the meantime.
        surfaceHolder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Each frame is decoded off the main thread; the next frame is asked for only when this one
     * held no code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Read here, before the thread starts, using the camera that delivered this frame.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        new Thread(() -> {
            Result result = decode(data, size.width, size.height);
            // post runs on the view's main thread, where camera and resultHandler are used.
            post(() -> {
                // The camera may have been stopped while the frame was decoded.
                if (frameCamera != camera) {
                    return;
                }
                if (result == null) {
                    // A miss requests the next frame, which keeps scanning going.
                    camera.setOneShotPreviewCallback(this);
                } else {
                    // A hit requests no further frame, so scanning pauses until
                    // resumeCameraPreview.
                    resultHandler.handleResult(result);
                }
            });
        }).start();
    }

    private static Result decode(byte[] data, int width, int height) {
        try {
            // The whole frame is searched. PlanarYUVLuminanceSource reads the leading width ×
            // height bytes as luminance and does not mirror them.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (NotFoundException e) {
            // No code in this frame; the caller asks for another.
            return null;
        }
    }

    public interface ResultHandler {
        void handleResult(Result rawResult);

        void onCameraNotFound();
    }

    /**
     * The frame over the preview: a dimmed mask around a square, its corners and a blinking laser
     * line across it.
     */
    public static class ViewFinderView extends View {

        /**
         * Laser alpha steps, rising to full and falling back, advanced by one step per draw.
         */
        private static final int[] LASER_ALPHAS = {0, 64, 128, 192, 255, 192, 128, 64};

        private final Paint paint = new Paint();
        private final int maskColor;
        private final int borderColor;
        private final int laserColor;
        private final float borderLength;
        /**
         * Index into LASER_ALPHAS; it wraps after 8 draws, about 640 ms at the 80 ms redraw.
         */
        private int laserIndex;

        public ViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            float density = getResources().getDisplayMetrics().density;
            maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
            borderColor = ContextCompat.getColor(context, R.color.viewfinder_border);
            laserColor = ContextCompat.getColor(context, R.color.viewfinder_laser);
            // Integer resources are treated as dp and scaled to pixels; for example, 20 at density
            // 3 gives 60 px.
            borderLength = getResources().getInteger(R.integer.viewfinder_border_length) * density;
            paint.setStrokeWidth(getResources().getInteger(R.integer.viewfinder_border_width) * density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // A centred square three quarters of the shorter side. For example, 1080 × 1920 gives
            // side 810, left 135, top 555, right 945 and bottom 1365.
            int side = Math.min(width, height) * 3 / 4;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            int right = left + side;
            int bottom = top + side;

            paint.setColor(maskColor);
            // Four rectangles cover the areas above, left of, right of and below the square
            // without overlapping.
            canvas.drawRect(0, 0, width, top, paint);
            canvas.drawRect(0, top, left, bottom, paint);
            canvas.drawRect(right, top, width, bottom, paint);
            canvas.drawRect(0, bottom, width, height, paint);

            paint.setColor(borderColor);
            // Corners 0 to 3 are top-left, top-right, bottom-left and bottom-right. The sign
            // choices make both strokes at each corner point into the square.
            for (int corner = 0; corner < 4; corner++) {
                float x = corner % 2 == 0 ? left : right;
                float y = corner < 2 ? top : bottom;
                canvas.drawLine(x, y, x + (corner % 2 == 0 ? borderLength : -borderLength), y, paint);
                canvas.drawLine(x, y, x, y + (corner < 2 ? borderLength : -borderLength), paint);
            }

            paint.setColor(laserColor);
            paint.setAlpha(LASER_ALPHAS[laserIndex]);
            laserIndex = (laserIndex + 1) % LASER_ALPHAS.length;
            int middle = (top + bottom) / 2;
            // A band 3 px tall across the square's middle.
            canvas.drawRect(left, middle - 1, right, middle + 2, paint);
            // Only the square is invalidated, so each later redraw is limited to that region while
            // the laser blinks.
            postInvalidateDelayed(80, left, top, right, bottom);
        }
    }
}
