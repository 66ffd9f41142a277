// Stand-in for com.mb.hylibrary (the maker's library, not served): saves a shown image to the gallery.
package com.mb.hylibrary.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;

public class SaveImgUtil {
    private final Activity activity;

    public SaveImgUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes an http URL or a local file path, saves it in the background and toasts the result.
     */
    public void saveImage(String urlOrPath) {
        String uri = urlOrPath == null || urlOrPath.startsWith("http") ? urlOrPath : "file://" + urlOrPath;
        new Thread(() -> {
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(uri);
            boolean saved = bitmap != null && MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    bitmap, String.valueOf(System.currentTimeMillis()), null) != null;
            activity.runOnUiThread(() -> ToastUtil.showToast(saved ? "图片已保存到相册" : "图片保存失败"));
        }).start();
    }
}
