/*
 * Drives the post-creation screen the way a user would: writing text, picking media through the
 * gallery's result listener, choosing a lesson or a topic, and saving. It then checks that the
 * saved post reaches the server's lists. One test covers a picture post started from the circle
 * tab, one covers a video post tied to a topic, and one covers the checks that refuse a save, plus
 * a failed upload. The helpers at the bottom create real files in a temporary folder and turn them
 * into LocalMedia objects. The gallery itself is never driven; its static listener is called
 * directly.
 */
package com.tormevio.artplanet.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.ui.library.LibraryLessonSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Creating a post of pictures or of one video, with its lesson or topic. */
public class CircleCreateActivityTest extends CircleTestCase {
    /**
     * Holds the files that media() writes. JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void picturesWithALessonArePublishedFromTheCircleTab() throws IOException {
        UserInfoBean me = signIn(newPhone());
        CircleFragment circle = openCircleTab();
        circle.getView().findViewById(R.id.img_add_post).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        CircleCreateActivity create = openNext(CircleCreateActivity.class);
        ((EditText) create.findViewById(R.id.txt_input)).setText("春天的花园");
        pick(create, picture("a.png"), picture("b.png"));
        // Two pictures plus the add tile give 3 grid items.
        assertEquals(3, grid(create).getAdapter().getItemCount());
        create.findViewById(R.id.btn_save).performClick();
        // Text and pictures are not enough to save: without a lesson or a topic, the save is
        // refused.
        assertEquals("请选择相关主题！", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.txt_course_name).performClick();
        Intent lessons = nextStarted();
        assertEquals(LibraryLessonSelectActivity.class.getName(), lessons.getComponent().getClassName());
        // Hands the lesson screen's answer back under request code 2014, with the id and name it
        // returns.
        shadowOf(create).receiveResult(lessons, 2014, new Intent().putExtra("LESSON_ID", "11").putExtra("LESSON_NAME", "第1课 认识工具"));
        assertEquals("第1课 认识工具", text((TextView) create.findViewById(R.id.txt_course_name)));
        create.findViewById(R.id.btn_save).performClick();
        // The screen finishes once the upload and the post have succeeded.
        waitFor("the post", create::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());

        QuickRecyclerView latest = list(circle, 0);
        // The newest list does not see the new post until it is pulled again.
        latest.getDataProvider().onPullRefresh();
        waitFor("the new post listed", () -> posts(latest).get(0).getData().title.equals("春天的花园"));
        CircleItemEntity mine = posts(latest).get(0);
        assertEquals(me.stuId, mine.getData().stuId);
        assertEquals("第1课 认识工具", mine.getData().lessonName);
        assertEquals(2, mine.getData().detailsList.size());
        // A post with two pictures is shown with the TYPE_SINGLE_THREE layout.
        assertEquals(CircleItemEntity.TYPE_SINGLE_THREE, mine.getItemType());
    }

    @Test
    public void oneVideoWithATopicIsPublished() throws IOException {
        signIn(newPhone());
        CircleCreateActivity create = open(CircleCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleCreateActivity.class).putExtra("THREAD_TYPE", "2"));
        ((EditText) create.findViewById(R.id.txt_input)).setText("我的陶泥小怪兽");
        // Sixteen bytes used as the clip's content. Its size is passed as their length.
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        pick(create, media("clip.mp4", "video/mp4", mp4, mp4.length));
        // After the video is picked, the grid holds a single item.
        assertEquals(1, grid(create).getAdapter().getItemCount());

        create.findViewById(R.id.txt_subject_name).performClick();
        Intent choose = nextStarted();
        CircleTopicListActivity topics = open(CircleTopicListActivity.class, choose);
        // Topic row 3 is "亲子共创". The post is looked up later under subject "4".
        waitFor("the topics", () -> rows(list(topics)).size() == 6);
        tapRow(list(topics).getRecyclerView(), 3);
        assertTrue(topics.isFinishing());
        // Robolectric does not carry the result from one activity to another, so the topic
        // screen's result code and intent are handed over by hand.
        shadowOf(create).receiveResult(choose, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("亲子共创", text((TextView) create.findViewById(R.id.txt_subject_name)));
        create.findViewById(R.id.btn_save).performClick();
        waitFor("the post", create::isFinishing);

        CircleTopicDetailActivity topic = open(CircleTopicDetailActivity.class,
                new Intent().putExtra(CircleTopicDetailActivity.SUBJECT_ID, "4"));
        waitFor("the topic's posts", () -> !rows(list(topic)).isEmpty());
        CircleItemEntity mine = posts(list(topic)).get(0);
        assertEquals("我的陶泥小怪兽", mine.getData().title);
        assertEquals(CircleItemEntity.TYPE_SINGLE_VIDEO, mine.getItemType());
    }

    @Test
    public void checksBeforeUploadingAndUploadFailure() throws IOException {
        signIn(newPhone());
        CircleCreateActivity create = open(CircleCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleCreateActivity.class).putExtra("THREAD_TYPE", "1"));
        create.findViewById(R.id.btn_save).performClick();
        // The text is checked before the media, so an empty post is refused for its text first.
        assertEquals("不说点什么?", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.txt_input)).setText("大海");
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("建议上传3-9张图片或一个视频！", ShadowToast.getTextOfLatestToast());

        // The declared size is 101L << 20 = 105,906,176 bytes, which is over 100 MB. The file on
        // disk holds only 16 bytes, so the refusal rests on the declared size alone. The grid
        // keeps just its one tile.
        pick(create, media("big.mp4", "video/mp4", new byte[16], 101L << 20));
        assertTrue(ShadowToast.showedToast("文件大小不能超过100M"));
        assertEquals(1, grid(create).getAdapter().getItemCount());
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("建议上传3-9张图片或一个视频！", ShadowToast.getTextOfLatestToast());

        // A text file declared as image/png passes the picker checks but fails to upload as a
        // picture.
        pick(create, media("notes.txt", "image/png", new byte[16], 16));
        create.findViewById(R.id.txt_type_dynamic).performClick();
        create.findViewById(R.id.btn_save).performClick();
        waitFor("the failed upload", () -> "图片上传失败！".equals(ShadowToast.getTextOfLatestToast()));

        tapTile(create, 0);
        Intent preview = shadowOf(create).getNextStartedActivity();
        // Returns the preview's result with isChangeSelectedData set. Afterwards the grid is back
        // to one item.
        shadowOf(create).receiveResult(preview, 0, new Intent().putExtra("isChangeSelectedData", true));
        assertEquals(1, grid(create).getAdapter().getItemCount());

        create.findViewById(R.id.img_close).performClick();
        AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定不发布你的精彩内容吗？", text((TextView) close.findViewById(android.R.id.message)));
        // On this dialog, the negative button is the one that closes the screen.
        close.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("the screen closed", create::isFinishing);
    }

    /** The gallery's part: the picker opens from the add tile and hands back what was picked. */
    private static void pick(CircleCreateActivity create, LocalMedia... picked) {
        // The last tile is the add tile, so tapping it opens the gallery.
        tapTile(create, grid(create).getAdapter().getItemCount() - 1);
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Calls the gallery's static result listener directly instead of driving the gallery's own
        // screens.
        PictureSelectionConfig.listener.onResult(Arrays.asList(picked));
        // The condition already holds. The call is there only for the work waitFor does before it
        // checks.
        waitFor("the picked media", () -> true);
    }

    /** A tap on a grid tile, after the wait the picker asks for between taps. */
    private static void tapTile(CircleCreateActivity create, int position) {
        // Clearing the double-click guard's last tap time makes the next tap count, even when it
        // comes right after an earlier one.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        grid(create).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView grid(CircleCreateActivity create) {
        return create.findViewById(R.id.recyclerView);
    }

    private LocalMedia picture(String name) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 40×30 RGB image as PNG in memory. Its byte count becomes the declared
        // size.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        return media(name, "image/png", png.toByteArray(), png.size());
    }

    private LocalMedia media(String name, String mimeType, byte[] data, long size) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), data);
        // Both path arguments point at the temporary file, and the numeric fields other than size
        // are zero.
        return LocalMedia.parseLocalMedia(0, file.getPath(), file.getPath(), name, "", 0, 0, mimeType, 0, 0, size, 0, 0);
    }
}
