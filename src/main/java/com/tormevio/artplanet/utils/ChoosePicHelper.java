/*
 * Opens the PictureSelector gallery for one activity and passes the chosen media to a callback.
 * Both startPicker overloads and startSinglePicker build their request through open. open sets the
 * mime type, the Glide image engine, the count limit, and single or multiple mode. All three share
 * resultListener, which posts results to the main looper after setting the engine again.
 */
package com.tormevio.artplanet.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * 相册选择图片/视频，结果经 OnChoosePicCallback 回到主线程
 */
public class ChoosePicHelper {

    private final Activity activity;
    private final OnChoosePicCallback callback;

    /**
     * Shared by every picker this helper opens. A cancel does nothing, so the callback hears only
     * selections.
     */
    private final OnResultCallbackListener<LocalMedia> resultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // The picker clears its image engine as it closes, after this call. The callers'
            // grids and the preview still load through it, so it is set again once it has closed.
            new Handler(Looper.getMainLooper()).post(() -> {
                PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                callback.choosePicSuccess(result);
            });
        }

        @Override
        public void onCancel() {
        }
    };

    public ChoosePicHelper(Activity activity, OnChoosePicCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Images only.
     */
    public void startPicker(boolean enableCrop, int maxSelectNum, boolean isCamera, List<LocalMedia> selectionData, boolean isCompress) {
        // Passes on with the image mime type. The crop flag comes first here but fifth in the
        // general overload, so the arguments are reordered.
        startPicker(PictureMimeType.ofImage(), maxSelectNum, isCamera, selectionData, enableCrop, isCompress);
    }

    public void startPicker(int mimeType, int maxSelectNum, boolean isCamera, List<LocalMedia> selectionData, boolean enableCrop, boolean isCompress) {
        // The count and the selection mode come from open. The camera entry, the items passed in
        // selectionData, crop and compression come from the caller.
        open(mimeType, maxSelectNum)
                .isCamera(isCamera)
                .selectionData(selectionData)
                .isEnableCrop(enableCrop)
                .isCompress(isCompress)
                .forResult(resultListener);
    }

    /**
     * One image, cropped square; circleCrop dims all but a circle while cropping.
     */
    public void startSinglePicker(boolean enableCrop, boolean circleCrop) {
        // Always exactly one image, so open chooses single mode. The 1:1 ratio matters only when
        // crop is on.
        open(PictureMimeType.ofImage(), 1)
                .isEnableCrop(enableCrop)
                .circleDimmedLayer(circleCrop)
                .withAspectRatio(1, 1)
                .forResult(resultListener);
    }

    /**
     * More than 1 gives multiple mode; for example, 9 gives MULTIPLE. A value of 1, 0 or below
     * gives SINGLE.
     */
    private PictureSelectionModel open(int mimeType, int maxSelectNum) {
        return PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE);
    }

    /**
     * Called on the main thread with the picker's result list.
     */
    public interface OnChoosePicCallback {
        void choosePicSuccess(List<LocalMedia> result);
    }
}
