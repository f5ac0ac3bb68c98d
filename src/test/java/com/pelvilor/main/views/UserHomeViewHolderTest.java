/*
 * Opens user home pages by the toUid extra and checks two things: the live button, which opens the
 * audience room for that anchor, and the follow button. Each test first sets an empty config and
 * signs in a new user. Clicks wait for Wait.untilTapsPass, because the app's click guard is shared
 * across tests.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.UserHomeActivity;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHomeViewHolderTest {

    @Test
    public void theHomeOfAUserWhoIsLiveOpensTheRoomOnlyThen() throws InterruptedException {
        // no watch-time limit for guests here (the guest limit has its own test)
        CommonAppConfig.getInstance().setConfig(new ConfigBean());
        // The id of a first new user becomes the page to open. The second sign-in makes the viewer
        // a different user.
        String notLive = (String) StubUsers.signIn(0).get("id");
        StubUsers.signIn(0);
        UserHomeActivity off = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("toUid", notLive)).setup().get();
        TextView name = off.findViewById(R.id.name);
        // Waits for the name to load first, so the check that the live button is hidden happens
        // after the data has arrived rather than before.
        Wait.until(() -> name.length() > 0);
        assertFalse(off.findViewById(R.id.btn_live).isShown());

        // the seeded anchor 20001 is live in a free room
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("toUid", "20001")).setup().get();
        Wait.until(() -> home.findViewById(R.id.btn_live).isShown());
        // ClickUtil drops a click within 500 ms of the one before (another test's, too)
        Wait.untilTapsPass();
        home.findViewById(R.id.btn_live).performClick();
        // Waits by peeking at the started activity, then takes it off the queue to inspect it.
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent room = shadowOf(home).getNextStartedActivity();
        // The room activity is named by string and checked by class name, and the liveBean extra
        // must carry the anchor's uid.
        assertEquals("com.pelvilor.sugar.activity.LiveAudienceActivity", room.getComponent().getClassName());
        assertEquals("20001", ((LiveBean) room.getParcelableExtra("liveBean")).getUid());
    }

    @Test
    public void aRankedAnchorWhoIsNotLiveHasAHomeToFollowFrom() throws InterruptedException {
        CommonAppConfig.getInstance().setConfig(new ConfigBean());
        StubUsers.signIn(0);
        // Lana (20014), in the anchors' ranking, is not live; a ranking row opens her home by uid
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("toUid", "20014")).setup().get();
        TextView name = home.findViewById(R.id.name);
        Wait.until(() -> "Lana".contentEquals(name.getText()));
        TextView follow = home.findViewById(R.id.btn_follow);
        // The button starts as follow. After the click, the wait ends only when the server's reply
        // has changed it to following.
        assertEquals(home.getString(R.string.follow), follow.getText().toString());
        Wait.untilTapsPass();
        follow.performClick();
        Wait.until(() -> home.getString(R.string.following).contentEquals(follow.getText()));
    }
}
