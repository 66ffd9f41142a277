/*
 * Opens post details by thread id and checks what is shown against the seeded server data. That
 * covers video and picture posts, the lesson and topic rows, paged comments and the picture
 * viewer. It also checks how likes, follows and comments change after each server answer. openPost
 * waits until a post has fully loaded, because every test reads the screen right after opening it.
 * rebindHead redraws the header so a test can check that a change lives in the screen's data and
 * not just in one view.
 */
package com.tormevio.artplanet.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.ui.display.tiktok.JzvdStdVideoItem;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post's detail, its like, its author's follow and its comments. */
public class CircleDetailActivityTest extends CircleTestCase {

    @Test
    public void showsThePostItsTagsAndPagedComments() {
        CircleDetailActivity video = openPost("1");
        JzvdStdVideoItem player = video.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/seed/v1.mp4"));
        assertEquals("第1课 认识工具", text(video, R.id.circle_tv));
        // Post 1 has 23 comments.
        assertEquals("全部评论（23）", text(video, R.id.commentCount));
        video.findViewById(R.id.circle_Ll).performClick();
        Intent lesson = nextStarted();
        assertEquals(LibraryDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1", lesson.getStringExtra("courseId"));
        // Comments arrive in pages of 10. The first page is already loaded, so the list grows to
        // 20 and then to 23 when the end is reached.
        scrollToEnd(list(video));
        waitFor("comment page 2", () -> video.dataProvider.getData().size() == 20);
        scrollToEnd(list(video));
        waitFor("comment page 3", () -> video.dataProvider.getData().size() == 23);
        assertEquals("全部评论（23）", text((TextView) list(video).getHeaderView().findViewById(R.id.commentCount)));

        CircleDetailActivity pictures = openPost("3");
        ViewGroup grid = pictures.findViewById(R.id.flexBox);
        assertEquals(3, grid.getChildCount());
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.circle_subject_Ll).getVisibility());
        // A picture post shows its topic row and hides its lesson row.
        assertEquals(View.GONE, pictures.findViewById(R.id.circle_Ll).getVisibility());
        grid.getChildAt(2).performClick();
        Intent viewer = nextStarted();
        // Tapping the third picture opens the viewer with all 3 pictures and index 2.
        assertEquals(3, viewer.getStringArrayListExtra("pic_array").size());
        assertEquals(2, viewer.getIntExtra("pic_cur", 0));
    }

    @Test
    public void failedNextCommentPageOffersARetry() {
        CircleDetailActivity video = openPost("1");
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) list(video).getRecyclerView().getAdapter());
    }

    @Test
    public void missingOrUnknownPostIsReported() {
        // With no THREAD_ID, the screen reports the missing data at once. An unknown id is refused
        // only after the server answers.
        open(CircleDetailActivity.class);
        assertTrue(ShadowToast.showedToast("数据异常！"));
        open(CircleDetailActivity.class, intent("999999"));
        waitFor("the refusal", () -> "帖子信息不存在！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeAndUnlikeCountOnce() {
        signIn(newPhone());
        // Both screens load the post before the like. The second one therefore still shows the old
        // count when it tries to like again.
        CircleDetailActivity post = openPost("6"), again = openPost("6");
        // Keeps only the digits, so "赞 (5)" gives 5.
        int before = Integer.parseInt(text(post, R.id.supportBtn).replaceAll("\\D", ""));
        post.findViewById(R.id.ll_like).performClick();
        waitFor("the like", () -> text(post, R.id.supportBtn).equals("赞 (" + (before + 1) + ")"));
        rebindHead(post);
        // After the header is redrawn it still shows the new count, so the screen's data was
        // changed and not just the label.
        assertEquals("赞 (" + (before + 1) + ")", text(post, R.id.supportBtn));

        again.findViewById(R.id.ll_like).performClick();
        waitFor("the refusal", () -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second like leaves that screen's count as it was.
        assertEquals("赞 (" + before + ")", text(again, R.id.supportBtn));

        // Tapping the count on a liked post takes the like back.
        post.findViewById(R.id.supportBtn).performClick();
        waitFor("the unlike", () -> text(post, R.id.supportBtn).equals("赞 (" + before + ")"));
        rebindHead(post);
        assertEquals("赞 (" + before + ")", text(post, R.id.supportBtn));
    }

    @Test
    public void followTheAuthorOnlyAsTheServerAgrees() {
        signIn(newPhone());
        CircleDetailActivity post = openPost("6");
        TextView care = post.findViewById(R.id.care_tv);
        care.performClick();
        waitFor("the follow", () -> care.getText().equals("已关注"));
        // A freshly opened screen gets the followed state from the server.
        assertEquals("已关注", ((TextView) openPost("6").findViewById(R.id.care_tv)).getText());
        care.performClick();
        waitFor("the unfollow", () -> care.getText().equals("关注"));

        // User "3" wrote post 2. Following oneself is refused, and the label stays "关注".
        signInAs("3");
        TextView own = openPost("2").findViewById(R.id.care_tv);
        own.performClick();
        waitFor("the refusal", () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", own.getText());
    }

    @Test
    public void commentIsStoredAndListedFirst() {
        UserInfoBean me = signIn(newPhone());
        CircleDetailActivity post = openPost("5");
        View box = post.findViewById(R.id.fl_comment);
        EditText edit = post.findViewById(R.id.edit_comment);
        post.findViewById(R.id.ll_comment).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        post.findViewById(R.id.txt_submit_comment).performClick();
        // An empty box is refused before anything is sent. Blank text is refused by the answer
        // awaited below, and the box stays open.
        assertEquals("不说点啥?", ShadowToast.getTextOfLatestToast());
        edit.setText("  ");
        post.findViewById(R.id.txt_submit_comment).performClick();
        waitFor("the refusal", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, box.getVisibility());

        edit.setText("画得真像！");
        post.findViewById(R.id.txt_submit_comment).performClick();
        // The new comment is put first in the list, and the box closes.
        waitFor("the comment", () -> !post.dataProvider.getData().isEmpty() && post.dataProvider.getData().get(0).postMessage.equals("画得真像！"));
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(me.stuName, post.dataProvider.getData().get(0).stuName);

        post.findViewById(R.id.ll_comment).performClick();
        post.findViewById(R.id.txt_cancel_comment).performClick();
        assertEquals(View.GONE, box.getVisibility());
    }

    private CircleDetailActivity openPost(String threadId) {
        CircleDetailActivity post = open(CircleDetailActivity.class, intent(threadId));
        // The post counts as loaded once its share link is known and it has comments or shows its
        // footer. The footer case covers posts without comments.
        waitFor("post " + threadId, () -> !post.dataProvider.getShareLinkPath().isEmpty()
                && (post.dataProvider.getData().size() > 0 || post.footerView.getVisibility() == View.VISIBLE));
        return post;
    }

    private static Intent intent(String threadId) {
        return new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("THREAD_ID", threadId);
    }

    private static void rebindHead(CircleDetailActivity post) {
        ((RecyclerView) post.findViewById(R.id.headRecyclerView)).getAdapter().notifyItemChanged(0);
        waitFor("the header", () -> true);
    }

    private static String text(CircleDetailActivity activity, int id) {
        return text((TextView) activity.findViewById(id));
    }
}
