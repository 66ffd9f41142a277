/*
 * Goes from the topic list to a topic's detail and from there to a post. It also covers reaching
 * another topic through "more topics", and opening the detail without a topic id. The paging test
 * first creates enough posts in topic 6 through the request layer, so that a full first page
 * exists before a next page is made to fail.
 */
package com.tormevio.artplanet.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.request.ThreadRequestUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** The topic list and a topic with its posts. */
public class CircleTopicDetailActivityTest extends CircleTestCase {

    @Test
    public void topicTabOpensATopicWithItsPosts() {
        signInAs("1");
        CircleFragment circle = openCircleTab();
        page(circle, 3);
        // The topic page lists six topics. Row 1 is "色彩游戏", whose posts all have subject "2".
        waitFor("the topics", () -> rows(list(circle, 3)).size() == 6);
        tapRow(list(circle, 3).getRecyclerView(), 1);
        CircleTopicDetailActivity topic = openNext(CircleTopicDetailActivity.class);
        waitFor("the topic", () -> !posts(list(topic)).isEmpty() && text(topic, R.id.talk_title).equals("色彩游戏"));
        // The view count reads like "123次围观".
        assertTrue(text(topic, R.id.see_count).matches("\\d+次围观"));
        assertEquals("用颜色表达心情", text(topic, R.id.talk_content));
        assertTrue(posts(list(topic)).stream().allMatch(p -> p.getData().subjectId.equals("2")));
        tapRow(list(topic).getRecyclerView(), 0);
        Intent post = nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(posts(list(topic)).get(0).getData().threadId, post.getStringExtra("THREAD_ID"));
    }

    @Test
    public void moreTopicsBrowseToAnother() {
        // The intent has no component; open supplies the activity class.
        CircleTopicDetailActivity topic = open(CircleTopicDetailActivity.class, new Intent().putExtra("SUBJECT_ID", "1"));
        topic.findViewById(R.id.more_talk).performClick();
        CircleTopicListActivity all = openNext(CircleTopicListActivity.class);
        waitFor("the topics", () -> rows(list(all)).size() == 6);
        assertEquals("周末手工坊", ((ThreadTopicBean) rows(list(all)).get(2)).subjectName);
        tapRow(list(all).getRecyclerView(), 2);
        // Row 2, "周末手工坊", opens the topic with SUBJECT_ID "3".
        assertEquals("3", openNext(CircleTopicDetailActivity.class).getIntent().getStringExtra("SUBJECT_ID"));

        // Without a SUBJECT_ID, the screen reports the missing data and finishes.
        assertTrue(open(CircleTopicDetailActivity.class).isFinishing());
        assertEquals("数据异常！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedNextPageOfATopicOffersARetry() throws IOException {
        UserInfoBean me = signIn(newPhone());
        String picture = backend.baseUrl() + "files/seed/topic6.png";
        try (InputStream in = new URL(picture).openStream()) {
            in.readAllBytes(); // a seeded picture is kept once it has been asked for
        }
        // Adds eight picture posts to topic 6, enough for it to fill its first page of 10 and to
        // have a next page to ask for.
        for (int i = 0; i < 8; i++) {
            String title = "第" + i + "幅";
            // Each post points at the seeded picture. The "6" is the topic opened below.
            AppTestCase.<String>answer(o -> ThreadRequestUtils.createThread(RuntimeEnvironment.getApplication(), title, "", "6", "2",
                    "[{\"type\":\"photo\",\"value\":\"" + picture + "\"}]", me.stuId, o));
        }
        CircleTopicDetailActivity topic = open(CircleTopicDetailActivity.class, new Intent().putExtra("SUBJECT_ID", "6"));
        waitFor("a full page", () -> posts(list(topic)).size() == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) list(topic).getRecyclerView().getAdapter());
    }

    private static String text(CircleTopicDetailActivity topic, int id) {
        return text((TextView) topic.findViewById(id));
    }
}
