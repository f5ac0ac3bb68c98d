/*
 * Tests the moments feed held by MainActiveViewHolder. After loadData, the newest-first list must
 * hold two sample posts, the games post above the welcome post and labelled Games, and the hot
 * topics list must not be empty. The welcome post is then liked through
 * MainHttpUtil.addDynamicLike. After btn_hot is tapped, the list must place it above the games
 * post and mark it liked. The each helper maps the adapter's beans to one field for these index
 * checks.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MainActiveViewHolderTest {

    @Test
    public void feedListsTheServersPostsNewestFirstOrHottestFirst() {
        StubUsers.login();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        MainActiveViewHolder holder = new MainActiveViewHolder(activity, parent);
        holder.addToParent();
        holder.loadData();
        RecyclerView topics = parent.findViewById(R.id.hot_topics);
        CommonRefreshView refreshView = parent.findViewById(R.id.refreshView);
        ActiveAdapter adapter = (ActiveAdapter) refreshView.getRecyclerView().getAdapter();
        // At least three items are expected, since the feed is shared and posts from other tests
        // may be in it too.
        Wait.until(() -> adapter.getItemCount() >= 3 && topics.getAdapter().getItemCount() > 0);
        List<String> titles = each(adapter.getList(), ActiveBean::getTitle);
        int game = titles.indexOf("Post your best game moment under #Games.");
        int welcome = titles.indexOf("Welcome to Moments: share what you are up to.");
        // With newest first, welcome > game means the games post is the newer of the two.
        assertTrue(game >= 0 && welcome > game);
        assertEquals("Games", adapter.getList().get(game).getLabel());

        // a like lifts the oldest sample post above the newer one in the hot feed (other tests' posts
        // may have more)
        String welcomeId = adapter.getList().get(welcome).getId();
        String gameId = adapter.getList().get(game).getId();
        boolean[] liked = new boolean[1];
        MainHttpUtil.addDynamicLike(welcomeId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a reply code of 0 counts as a successful like.
                liked[0] = code == 0;
            }
        });
        Wait.until(() -> liked[0]);
        parent.findViewById(R.id.btn_hot).performClick();
        Wait.until(() -> {
            List<String> ids = each(adapter.getList(), ActiveBean::getId);
            // Only the relative order is checked, since other posts may sit between them or above
            // them.
            return ids.contains(gameId) && ids.indexOf(welcomeId) >= 0 && ids.indexOf(welcomeId) < ids.indexOf(gameId);
        });
        // getIslike is 1 for a post the signed-in user has liked.
        assertEquals(1, adapter.getList().get(each(adapter.getList(), ActiveBean::getId).indexOf(welcomeId)).getIslike());
    }

    private static List<String> each(List<ActiveBean> list, Function<ActiveBean, String> field) {
        List<String> values = new ArrayList<>();
        for (ActiveBean bean : list) {
            values.add(field.apply(bean));
        }
        return values;
    }
}
