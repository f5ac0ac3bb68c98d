/*
 * Checks that tapping a hot topic on the moments screen opens that topic's posts, with a post just
 * made on top. A stub user first posts with label id "3" through the HTTP helper. The hot-topic
 * row on the moments screen is then scanned for the "#Games" chip. The intent its tap records is
 * replayed by hand to build the topic screen, whose list must hold the new post and a seeded one,
 * all labelled "Games".
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.bean.DynamicSetDynamicReqBean;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActiveTopicActivityTest {

    @Test
    public void aHotTopicOpensItsPostsNewestFirst() {
        StubUsers.login();
        DynamicSetDynamicReqBean post = new DynamicSetDynamicReqBean();
        post.setTitle("Level 30 today");
        post.setLabelid("3");
        // The first value the callback reports must be "0" before any screen opens, so the post
        // already exists when the topic list loads.
        assertEquals("0", AppUsers.request(cb -> MainHttpUtil.setDynamic(post, cb))[0]);

        MainActiveViewActivity moments = Robolectric.buildActivity(MainActiveViewActivity.class).setup().get();
        RecyclerView topics = moments.findViewById(R.id.hot_topics);
        Wait.until(() -> topics.getAdapter().getItemCount() > 0);
        // Idling after the adapter fills lets the rows be laid out, so they can be searched as
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        View games = null;
        // Only laid-out children are scanned, and the last one named "#Games" wins; if none
        // matches, games stays null and the tap below fails the test.
        for (int i = 0; i < topics.getChildCount(); i++) {
            if ("#Games".contentEquals(((TextView) topics.getChildAt(i).findViewById(R.id.name)).getText())) {
                games = topics.getChildAt(i);
            }
        }
        Wait.untilTapsPass();
        games.performClick();
        // The click only records the started intent, so the topic screen is built from that
        // intent.
        Intent intent = shadowOf(moments).getNextStartedActivity();

        ActiveTopicActivity topic = Robolectric.buildActivity(ActiveTopicActivity.class, intent).setup().get();
        assertEquals("#Games", ((TextView) topic.findViewById(R.id.titleView)).getText().toString());
        CommonRefreshView refreshView = topic.findViewById(R.id.refreshView);
        ActiveAdapter adapter = (ActiveAdapter) refreshView.getRecyclerView().getAdapter();
        Wait.until(() -> adapter.getItemCount() >= 2);
        // Index 0 holding the post just made shows the list is newest first.
        assertEquals("Level 30 today", adapter.getList().get(0).getTitle());
        boolean seeded = false;
        for (ActiveBean bean : adapter.getList()) {
            assertEquals("Games", bean.getLabel());
            // The |= keeps seeded true once any row has the seeded title, while every row is still
            // checked for its label.
            seeded |= bean.getTitle().equals("Post your best game moment under #Games.");
        }
        assertTrue(seeded);
    }
}
