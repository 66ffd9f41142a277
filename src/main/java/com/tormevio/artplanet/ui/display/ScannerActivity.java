/*
 * Full-screen QR code scanner that returns its result to the calling activity. The camera is
 * started in onResume, only when the CAMERA permission is already held, and stopped in onPause. A
 * code read by the camera, or decoded from an image picked through ChoosePicHelper, is returned
 * under "scanResult" with RESULT_CODE_FOR_SCAN_SUCCESS. A missing camera finishes with
 * RESULT_CODE_FOR_NO_CAMERA, and the cancel button just finishes.
 */
package com.tormevio.artplanet.ui.display;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.welrano.zxing.ZXingScannerView;
import com.google.zxing.Result;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.databinding.ActivityScannerBinding;
import com.tormevio.artplanet.helper.QRCodeDecoder;
import com.tormevio.artplanet.utils.ChoosePicHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.mb.hylibrary.baseui.BaseActivity;
import com.mb.hylibrary.helper.StatusBarHelper;
import com.mb.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {

    private ZXingScannerView mScannerView;
    ActivityScannerBinding binding;
    public static final int REQUEST_CODE_FOR_SCAN = 33;// 扫描二维码的请求码
    public static final int RESULT_CODE_FOR_SCAN_SUCCESS = 88;// 扫描二维码成功
    public static final int RESULT_CODE_FOR_NO_CAMERA = 87;// 没有摄像头

    private ChoosePicHelper choosePicHelper;
    private List<LocalMedia> localMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.transparencyBar(ScannerActivity.this);
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mScannerView = binding.scannerView;

        // The picker's results arrive in this callback once the user has chosen from the photo
        // button's picker.
        choosePicHelper = new ChoosePicHelper(this, new ChoosePicHelper.OnChoosePicCallback() {
            @Override
            public void choosePicSuccess(List<LocalMedia> result) {
                // Cleared before refilling so index 0 is the image just chosen; the same list is
                // passed back to the picker as its current selection.
                localMedia.clear();
                localMedia.addAll(result);
                // After 500 ms, the first picked image is decoded and returned like a camera scan,
                // under "scanResult"; an image with no readable code returns RESULT_CANCELED.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 返回采集到的二维码数据
                        String qrcode = QRCodeDecoder.syncDecodeQRCode(localMedia.get(0).getRealPath());
                        LogUtil.d("choosePicSuccess", qrcode);
                        mScannerView.resumeCameraPreview(ScannerActivity.this);
                        Intent intent = new Intent();
                        intent.putExtra("scanResult", qrcode);
                        setResult(qrcode != null ? RESULT_CODE_FOR_SCAN_SUCCESS : RESULT_CANCELED, intent);
                        ScannerActivity.this.finish();
                    }
                }, 500);
            }
        });
        binding.cancelBtn.setOnClickListener(this);
        binding.photoBtn.setOnClickListener(this);

    }

    /**
     * Only checks the permission and never requests it; without it neither the result handler nor
     * the camera is set up, so nothing is scanned.
     */
    private void checkMyPermission() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            // The handler is set before the camera starts so that the first decoded frame reaches
            // handleResult.
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // Waits 500 ms, then returns the decoded text with RESULT_CODE_FOR_SCAN_SUCCESS and
        // closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(ScannerActivity.this);
                Intent intent = new Intent();
                intent.putExtra("scanResult", rawResult.getText());
                setResult(RESULT_CODE_FOR_SCAN_SUCCESS, intent);
                ScannerActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void onCameraNotFound(){
        // This result carries no intent, so the caller gets no "scanResult" extra.
        setResult(RESULT_CODE_FOR_NO_CAMERA);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, restarting the camera that onPause stopped.
        checkMyPermission();
    }

    /**
     * Releases the camera whenever the activity leaves the foreground; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.photo_btn:
                // Opens the picker with the current selection; the chosen image is handled in
                // choosePicSuccess.
                choosePicHelper.startPicker(false, 1, false, localMedia, false);
                break;
        }
    }

}
