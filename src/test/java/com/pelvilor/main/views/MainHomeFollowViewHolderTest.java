/*
 * Tests the follow tab held by MainHomeFollowViewHolder, which lists the live rooms of the anchors
 * the signed-in user follows. A new user starts with anchors 20001 and 20002. After one
 * CommonHttpUtil.setAttention call each follows 20005 and unfollows 20001, and the tab reloads, it
 * shows 20002 and 20005.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainHomeFollowAdapter;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainHomeFollowViewHolderTest {

    /**
     * Reads uids from the adapter's list rather than from laid-out rows, so no layout is needed.
     */
    private static List<String> shownUids(RecyclerView recyclerView) {
        List<String> uids = new ArrayList<>();
        for (LiveBean bean : ((MainHomeFollowAdapter) recyclerView.getAdapter()).getList()) {
            uids.add(bean.getUid());
        }
        return uids;
    }

    @Test
    public void showsTheLiveRoomsOfTheAnchorsTheUserFollows() {
        CommonAppConfig.getInstance().setConfig(new ConfigBean());
        StubUsers.signIn(0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        MainHomeFollowViewHolder holder = new MainHomeFollowViewHolder(activity, parent);
        holder.addToParent();
        RecyclerView recyclerView = holder.getContentView().findViewById(R.id.recyclerView);

        // a new user follows the first two anchors
        holder.loadData();
        // The null check keeps the wait from throwing until an adapter has been set.
        Wait.until(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("[20001, 20002]", shownUids(recyclerView).toString());

        // following anchor 20005 and unfollowing 20001 change what the tab shows
        int[] done = {0};
        CommonHttpUtil.setAttention("20005", state -> done[0]++);
        CommonHttpUtil.setAttention("20001", state -> done[0]++);
        // The counter reaches 2 only once both replies are in, so the reload sees both changes.
        Wait.until(() -> done[0] == 2);
        holder.loadData();
        // Waiting for 20005 and then checking the whole list also confirms that 20001 is gone and
        // the order is kept.
        Wait.until(() -> shownUids(recyclerView).contains("20005"));
        assertEquals("[20002, 20005]", shownUids(recyclerView).toString());
    }
}
