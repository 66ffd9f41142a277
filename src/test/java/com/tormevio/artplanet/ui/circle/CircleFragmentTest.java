/*
 * Walks through the circle tab's pager pages: the newest list, with paging to its end and opening
 * a post; the recommended and followed lists; and following an author from a card. The card test
 * switches the stored user to null and back, to check that a follow needs a login and that the
 * followed list follows the server.
 */
package com.tormevio.artplanet.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The circle tab's three post lists, and following an author from a card. */
public class CircleFragmentTest extends CircleTestCase {

    @Test
    public void threeListsPageAndOpenAPost() {
        signInAs("1");
        CircleFragment circle = openCircleTab();
        QuickRecyclerView latest = list(circle, 0);
        // The first page of the newest list holds 10 posts.
        waitFor("the newest posts", () -> posts(latest).size() == 10);
        tapRow(latest.getRecyclerView(), 3);
        Intent detail = nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping row 3 opens that post's detail by its thread id.
        assertEquals(posts(latest).get(3).getData().threadId, detail.getStringExtra("THREAD_ID"));
        scrollToEnd(latest);
        waitFor("page 2", () -> posts(latest).size() == 20);
        // Each check scrolls to the end again, which asks for another page, until load-more
        // reports End.
        waitFor("the last page", () -> {
            scrollToEnd(latest);
            return ((BaseQuickAdapter<?, ?>) latest.getRecyclerView().getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        assertTrue(posts(latest).size() >= 24);
        // No post appears twice across the pages.
        assertEquals(posts(latest).size(), posts(latest).stream().map(p -> p.getData().threadId).distinct().count());

        page(circle, 1);
        waitFor("the recommended posts", () -> !posts(list(circle, 1)).isEmpty());
        assertTrue(posts(list(circle, 1)).stream().allMatch(p -> p.getData().isRecommend));
        page(circle, 2);
        waitFor("the followed authors' posts", () -> !posts(list(circle, 2)).isEmpty());
        // Signed in as "1", the followed list shows only posts by authors "2", "3" and "4", each
        // marked as followed.
        assertTrue(posts(list(circle, 2)).stream().allMatch(p -> p.getData().isFollow == 1
                && Arrays.asList("2", "3", "4").contains(p.getData().stuId)));
    }

    @Test
    public void failedNextPageOffersARetry() {
        signInAs("1");
        CircleFragment circle = openCircleTab();
        QuickRecyclerView latest = list(circle, 0);
        waitFor("the newest posts", () -> posts(latest).size() == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) latest.getRecyclerView().getAdapter());
    }

    @Test
    public void followFromACardNeedsALogin() {
        UserInfoBean me = signIn(newPhone());
        CircleFragment circle = openCircleTab();
        QuickRecyclerView recommended = list(circle, 1);
        RecyclerView cards = recommended.getRecyclerView();
        waitFor("the recommended posts", () -> cards.findViewHolderForAdapterPosition(0) != null
                && cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.care_tv) != null);
        TextView care = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.care_tv);
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null); // logged out, as a logout leaves it
        care.performClick();
        assertEquals("关注", care.getText());
        // Logged out, the tap changes neither the label nor the post's isFollow.
        assertEquals(0, (int) posts(recommended).get(0).getData().isFollow);

        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), me);
        String author = posts(recommended).get(0).getData().stuId;
        care.performClick();
        // With the user restored, the label changes as soon as the card is tapped, without
        // waiting.
        assertEquals("已关注", care.getText());
        page(circle, 2);
        QuickRecyclerView followed = list(circle, 2);
        refreshUntil(followed, () -> !posts(followed).isEmpty());
        // The new user follows only this author, so every followed post is theirs.
        assertTrue(posts(followed).stream().allMatch(p -> p.getData().stuId.equals(author)));

        care.performClick();
        assertEquals("关注", care.getText());
        refreshUntil(followed, () -> posts(followed).isEmpty());
    }

    /** Pulls the list again until it shows what the server now holds. */
    private static void refreshUntil(QuickRecyclerView list, BooleanSupplier condition) {
        // One refresh may not yet reflect the change on the server, so every check pulls the list
        // again.
        waitFor("the list refreshed", () -> {
            list.getDataProvider().onPullRefresh();
            return condition.getAsBoolean();
        });
    }
}
