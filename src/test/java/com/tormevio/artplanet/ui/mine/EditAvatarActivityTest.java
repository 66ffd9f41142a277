/*
 * Tests the avatar screen opened from the child's profile: a tap on a system avatar, a picked
 * picture that is uploaded, and a non-picture file whose upload fails. A picked picture goes
 * through the picture selector. The test opens the selector, then gives a cropped file path
 * straight to the static listener the upload tap registered, as the gallery would. Success is read
 * from the toast, from the activity finishing, and from the stored user's fullImgPhoto.
 */
package com.tormevio.artplanet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.repository.CurrentUserRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/** The avatar changed to a system one or to an uploaded picture. */
public class EditAvatarActivityTest extends AppTestCase {

    private EditAvatarActivity openFromTheProfile() {
        signIn(newPhone());
        // The avatar screen is opened the way users reach it, with a tap on the profile's avatar.
        open(EditBoyInfoActivity.class).findViewById(R.id.img_avatar).performClick();
        return openNext(EditAvatarActivity.class);
    }

    /** The gallery's answer: the cropped picture it wrote. The picker's double-tap guard sees a first tap. */
    private static void pick(EditAvatarActivity activity, File picture) {
        // The selector's double-tap guard compares against this static time. Resetting it means an
        // upload tap right after another test is not ignored.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        activity.findViewById(R.id.txt_upload).performClick();
        // The selector must have been started, which also means its result listener was set.
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCutPath(picture.getPath());
        // A cropped result with its cut path, as the upload flow reads it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void aSystemAvatarIsSavedAndTheUserSynced() {
        EditAvatarActivity activity = openFromTheProfile();
        RecyclerView grid = ((QuickRecyclerView) activity.findViewById(R.id.quick_recycler_view)).getRecyclerView();
        // The system avatars number eight.
        waitFor("the avatars", () -> grid.getAdapter().getItemCount() == 8);
        // Row 2 is the third avatar, so the saved photo ends in avatar3.png.
        tapRow(grid, 2);
        waitFor("the sync", activity::isFinishing);
        assertEquals("更新头像成功", ShadowToast.getTextOfLatestToast());
        assertEquals(backend.baseUrl() + "files/seed/avatar3.png", CurrentUserRepository.getUserBean(activity).fullImgPhoto);
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheAvatar() throws IOException {
        EditAvatarActivity activity = openFromTheProfile();
        File picture = new File(activity.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64 by 64 PNG, so the upload is accepted.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, picture);
        waitFor("the upload and sync", activity::isFinishing);
        assertEquals("更新头像成功", ShadowToast.getTextOfLatestToast());
        // Uploaded files get a backend URL under files/u/, unlike the seeded system avatars.
        assertTrue(CurrentUserRepository.getUserBean(activity).fullImgPhoto.startsWith(backend.baseUrl() + "files/u/"));
    }

    @Test
    public void aFileThatIsNoPictureFailsToUpload() throws IOException {
        EditAvatarActivity activity = openFromTheProfile();
        String before = CurrentUserRepository.getUserBean(activity).fullImgPhoto;
        File notes = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            // Plain text under a cropped picture's name, which the upload rejects.
            out.write("not a picture at all".getBytes("UTF-8"));
        }
        pick(activity, notes);
        waitFor("the failure", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen stays open and the stored avatar is left unchanged.
        assertFalse(activity.isFinishing());
        assertEquals(before, CurrentUserRepository.getUserBean(activity).fullImgPhoto);
    }
}
