package com.tormevio.artplanet.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.ThreadTopicBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J51, J52: the topic list and a topic with its posts. */
public class CircleTopicDetailActivityTest extends CircleTestCase {

    @Test
    public void topicTabOpensATopicWithItsPosts() {
        signInAs("1");
        CircleFragment circle = openCircleTab();
        page(circle, 3);
        waitFor("the topics", () -> rows(list(circle, 3)).size() == 6);
        tapRow(list(circle, 3).getRecyclerView(), 1);
        CircleTopicDetailActivity topic = openNext(CircleTopicDetailActivity.class);
        waitFor("the topic", () -> !posts(list(topic)).isEmpty() && text(topic, R.id.talk_title).equals("色彩游戏"));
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
        CircleTopicDetailActivity topic = open(CircleTopicDetailActivity.class, new Intent().putExtra("SUBJECT_ID", "1"));
        topic.findViewById(R.id.more_talk).performClick();
        CircleTopicListActivity all = openNext(CircleTopicListActivity.class);
        waitFor("the topics", () -> rows(list(all)).size() == 6);
        assertEquals("周末手工坊", ((ThreadTopicBean) rows(list(all)).get(2)).subjectName);
        tapRow(list(all).getRecyclerView(), 2);
        assertEquals("3", openNext(CircleTopicDetailActivity.class).getIntent().getStringExtra("SUBJECT_ID"));

        assertTrue(open(CircleTopicDetailActivity.class).isFinishing());
        assertEquals("数据异常！", ShadowToast.getTextOfLatestToast());
    }

    private static String text(CircleTopicDetailActivity topic, int id) {
        return text((TextView) topic.findViewById(id));
    }
}
