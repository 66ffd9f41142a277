/*
 * Loads images into an ImageView through the shared ImageLoader, with options from getOptions that
 * also cache in memory and on disk. displayCornerImg adds a displayer that crops the loaded bitmap
 * to a shape before rounding its corners.
 */
package com.tormevio.artplanet.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mb.hylibrary.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 图片加载. The placeholder shows while loading, for an empty url and when loading fails.
 */
public class ImageLoaderHelper {

    public static void displayImage(String url, ImageView view, int placeholderResId) {
        ImageLoader.getInstance().displayImage(url, view, getOptions(placeholderResId).build());
    }

    /**
     * radius is in dp. ratio is width / height: the picture is cut to that shape around its centre
     * and then drawn with rounded corners over the whole view.
     */
    public static void displayCornerImg(Context context, String url, ImageView view, int placeholderResId, int radius, final float ratio) {
        ImageLoader.getInstance().displayImage(url, view, getOptions(placeholderResId)
                .displayer(new RoundedBitmapDisplayer(Utils.dip2px(context, radius)) {
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        // Width is capped by height times ratio and height by width over ratio, so
                        // one side stays whole. For a 400×300 bitmap and ratio 16/9, width =
                        // min(400, 533) = 400 and height = min(300, 225) = 225, with a top offset
                        // of (300 - 225) / 2 = 37. A ratio of zero makes width 0, which
                        // createBitmap rejects, so ratio must be positive.
                        int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratio));
                        int height = Math.min(bitmap.getHeight(), Math.round(bitmap.getWidth() / ratio));
                        super.display(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                                (bitmap.getHeight() - height) / 2, width, height), imageAware, loadedFrom);
                    }
                }).build());
    }

    /**
     * A new builder is returned on each call, so displayCornerImg can add its displayer without
     * touching displayImage.
     */
    private static DisplayImageOptions.Builder getOptions(int placeholderResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }
}
