/*
 * Tests following across the app's profile screens. In the first test, one app user follows
 * another from that user's home page. The fan count and button update, the follower's follows list
 * names the other user, and the other user's fans list names only the follower. Viewing one's own
 * home shows the edit button instead of the follow button. In the second test, the user follows a
 * seeded anchor by HTTP and then finds each side in the other's list. Both helpers wait for the
 * list size and then idle the main looper so the rows are bound before reading names.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    /**
     * Fails by timeout unless the list holds exactly one entry, so it also checks that the fans
     * list has no extra followers.
     */
    private static String onlyRowName(FollowActivity activity) {
        RecyclerView list = activity.findViewById(R.id.refresh_recycler_view);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void followingFromTheUserHomeFillsBothLists() {
        // Account b is signed in first only to record its id and name. Account a stays signed in
        // for the rest of the test.
        String b = AppUsers.signIn("follow-b", 2).getId();
        String bName = AppUsers.baseInfo().getUserNiceName();
        String a = AppUsers.signIn("follow-a", 1).getId();
        String aName = AppUsers.baseInfo().getUserNiceName();

        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("toUid", b)).setup().get();
        TextView fans = home.findViewById(R.id.fans_num);
        TextView follow = home.findViewById(R.id.btn_follow);
        Wait.until(() -> bName.equals(((TextView) home.findViewById(R.id.name)).getText().toString()));
        assertEquals("0", fans.getText().toString());
        assertEquals(home.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        // The fan count updates after the follow request replies. The button text is checked only
        // after that.
        Wait.until(() -> "1".equals(fans.getText().toString()));
        assertEquals(home.getString(R.string.following), follow.getText().toString());

        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("toUid", a)).setup().get();
        // AppUsers.baseInfo() is the signed-in account a here. The expected row count is its
        // follow count from the server, so other follows held by a do not make the wait fail.
        assertTrue(rowNames(follows, AppUsers.baseInfo().getFollows()).contains(bName));
        FansActivity bFans = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("toUid", b)).setup().get();
        assertEquals(aName, onlyRowName(bFans));

        UserHomeActivity own = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("toUid", a)).setup().get();
        assertFalse(own.findViewById(R.id.btn_follow).isShown());
        assertTrue(own.findViewById(R.id.btn_edit).isShown());
    }

    /**
     * Waits until the adapter holds exactly count items, then reads the name of every child row.
     */
    private static List<String> rowNames(FollowActivity activity, long count) {
        RecyclerView list = activity.findViewById(R.id.refresh_recycler_view);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void anAnchorFollowedIsInMyFollowsAndHasListsOfHerOwn() {
        String me = AppUsers.signIn("follow-anchor", 1).getId();
        String myName = AppUsers.baseInfo().getUserNiceName();
        // Kiet (20013), a seeded anchor, is no user of the app
        AtomicInteger following = new AtomicInteger();
        // The callback receives the new follow state, and 1 means following. The wait ensures the
        // server recorded it before the lists are opened.
        CommonHttpUtil.setAttention("20013", following::set);
        Wait.until(() -> following.get() == 1);

        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("toUid", me)).setup().get();
        assertTrue(rowNames(follows, AppUsers.baseInfo().getFollows()).contains("Kiet"));
        FansActivity kietsFans = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("toUid", "20013")).setup().get();
        // The anchor's fans list is expected to hold exactly one entry, which must be this
        // account.
        assertTrue(rowNames(kietsFans, 1).contains(myName));
    }
}
