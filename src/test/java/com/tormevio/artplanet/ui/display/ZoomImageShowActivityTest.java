/*
 * Opens a post's detail screen by thread id, taps its second picture to reach the zoom viewer, and
 * checks that the page counter and the saved file follow the page shown. The save helper registers
 * an output stream at the gallery URI the next insert will get, then taps download and waits for
 * the toast, so the captured bytes are exactly what the viewer wrote. Pictures are compared on the
 * red value of one pixel within a tolerance of 8, not byte for byte.
 */
package com.tormevio.artplanet.ui.display;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

/** The picture viewer opened from a post, swiped and saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomImageShowActivityTest extends AppTestCase {

    @Test
    public void savesThePictureShown() throws IOException {
        CircleDetailActivity post = open(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("THREAD_ID", "3"));
        waitFor("the pictures", () -> post.findViewById(R.id.flexBox) != null);
        ((ViewGroup) post.findViewById(R.id.flexBox)).getChildAt(1).performClick();
        ZoomImageShowActivity viewer = openNext(ZoomImageShowActivity.class);
        List<String> pictures = viewer.getIntent().getStringArrayListExtra("pic_array");
        TextView counter = viewer.findViewById(R.id.currentPage);
        assertEquals("2/3", text(counter));
        // The expected colour comes from downloading the same URL the viewer's intent carries.
        assertEquals(colour(new URL(pictures.get(1)).openStream().readAllBytes()), colour(save(viewer)), 8);

        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("3/3", text(counter));
        assertEquals(colour(new URL(pictures.get(2)).openStream().readAllBytes()), colour(save(viewer)), 8);
    }

    /** Taps save and returns the picture written to the gallery, which numbers its pictures from 1. */
    private static byte[] save(ZoomImageShowActivity viewer) {
        ShadowContentResolver gallery = shadowOf(viewer.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The gallery numbers inserts from 1, so after one earlier save the next insert gets id 2;
        // registering that URI before the tap makes the viewer's write land in saved.
        String next = String.valueOf(gallery.getInsertStatements().size() + 1);
        gallery.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next), saved);
        // Clearing toasts first makes the wait below react only to this save's toast.
        ShadowToast.reset();
        viewer.findViewById(R.id.download_btn).performClick();
        waitFor("the save", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        return saved.toByteArray();
    }

    private static int colour(byte[] picture) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        // Shifting by 16 and masking with 0xFF keeps the red byte of the ARGB pixel at (10, 10),
        // so the image must be at least 11 pixels in each direction.
        return image.getRGB(10, 10) >> 16 & 0xFF;
    }
}
