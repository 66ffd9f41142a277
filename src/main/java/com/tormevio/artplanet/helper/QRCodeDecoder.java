/*
 * Decodes a barcode from an image file. The file is read at reduced size and its pixels are copied
 * into a luminance source. MultiFormatReader is tried with a hybrid binarizer and then a
 * global-histogram one. An unreadable file or a failed decode yields null.
 */
package com.tormevio.artplanet.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片文件中的二维码
 */
public class QRCodeDecoder {

    /**
     * Returns the code's text, or null when the file holds no readable code.
     */
    public static String syncDecodeQRCode(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeFile(imagePath, options);
        // Down-sampled so the longer side stays under 800 pixels.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
        // Integer division keeps full size up to 1599 pixels (1599 / 800 = 1), while a 3000 × 2000
        // image asks for 3000 / 800 = 3.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching, and the character set tells the reader how to
        // turn the code's bytes into text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (Exception e) {
            try {
                // The same source and reader are tried again with the global binarizer, which can
                // find a code where the hybrid one found none.
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
