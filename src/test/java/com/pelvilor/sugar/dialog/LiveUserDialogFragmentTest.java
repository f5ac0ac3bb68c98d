/*
 * Checks the user card dialog from both sides. A guest viewing the anchor's card sees no manage
 * actions. The anchor viewing the guest's card can shut the guest up and put it out, and the
 * guest's room socket receives both. In the second test the anchor makes a viewer an admin and
 * black-lists it, checked against the server's lists. Who is signed in when the card opens decides
 * which actions show.
 */
package com.pelvilor.sugar.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.bean.UserGuestBean;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Guests;
import com.pelvilor.test.RoomClients;
import com.pelvilor.test.RoomClients.Calls;
import com.pelvilor.test.StubAnchors;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveUserDialogFragmentTest {

    /**
     * Room sockets opened during a test, released after each test.
     */
    private final RoomClients mRoom = new RoomClients();

    @After
    public void tearDown() {
        mRoom.release();
    }

    /**
     * Only starts the show, so the dialog appears later and callers wait for getDialog.
     */
    private LiveUserDialogFragment show(FragmentActivity activity, String room, String toUid) {
        LiveUserDialogFragment fragment = new LiveUserDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", room);
        // The stream is the room id with "_1" added, as for the seeded rooms.
        bundle.putString("stream", room + "_1");
        bundle.putString("toUid", toUid);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "LiveUserDialogFragment");
        return fragment;
    }

    @Test
    public void cardShowsTheUserAndLetsTheAnchorShutUpAndPutOutAGuest() {
        // a guest watching seeded room 20004 (live: the anchor can put users out of it)
        String anchor = "20004";
        UserGuestBean b = Guests.signIn("card-guest-viewer");
        Calls viewer = new Calls();
        // the viewer sees the anchor's card: no anchor's actions
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveUserDialogFragment card = show(activity, anchor, anchor);
        // The name being filled in marks the user data as loaded.
        Wait.until(() -> card.getDialog() != null && ((TextView) card.getDialog().findViewById(R.id.name)).getText().length() > 0);
        assertEquals(View.GONE, card.getDialog().findViewById(R.id.group_manage).getVisibility());
        assertEquals(View.VISIBLE, card.getDialog().findViewById(R.id.btn_follow).getVisibility());
        card.dismiss();

        // in the anchor's room, the guest is there; the anchor opens the guest's card, shuts it up and puts it out
        mRoom.join(anchor, viewer);
        // Signing in as the anchor comes after the join, so the room socket stays the guest's
        // while the card now opens as the anchor's.
        StubAnchors.signInAs(anchor);
        LiveUserDialogFragment viewerCard = show(activity, anchor, b.getId());
        Wait.until(() -> viewerCard.getDialog() != null
                && viewerCard.getDialog().findViewById(R.id.group_manage).getVisibility() == View.VISIBLE);
        assertEquals(b.getUserNicename(), ((TextView) viewerCard.getDialog().findViewById(R.id.name)).getText().toString());
        viewerCard.getDialog().findViewById(R.id.btn_shut_up).performClick();
        // The guest's socket listener gets the shut-up with the guest's id, and await returns that
        // id.
        assertEquals(b.getId(), viewer.await("onShutUp"));
        Wait.until(() -> "Shut up.".equals(ShadowToast.getTextOfLatestToast()));
        viewerCard.getDialog().findViewById(R.id.btn_kick).performClick();
        assertEquals(b.getId(), viewer.await("onKick"));
        Wait.until(() -> "Put out of the room.".equals(ShadowToast.getTextOfLatestToast()));
        // Putting the user out also closes the card.
        assertFalse(viewerCard.isAdded());
    }

    @Test
    public void theAnchorMakesAViewerAnAdminAndBlackListsItFromTheCard() {
        Map<String, Object> viewer = StubUsers.signIn(0);
        // The anchor signs in last, so the card opens with the anchor signed in and the anchor's
        // own id as the room.
        String anchor = (String) StubUsers.signIn(0).get("id");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveUserDialogFragment card = show(activity, anchor, (String) viewer.get("id"));
        Wait.until(() -> card.getDialog() != null && card.getDialog().findViewById(R.id.group_manage).getVisibility() == View.VISIBLE);
        card.getDialog().findViewById(R.id.btn_admin).performClick();
        Wait.until(() -> (viewer.get("user_nicename") + " is an admin now.").equals(ShadowToast.getTextOfLatestToast()));
        // The third reply entry holds the admin list, and the quoted id must appear in it.
        assertTrue(AppUsers.request(cb -> LiveHttpUtil.getAdminList(anchor, cb))[2].contains("\"" + viewer.get("id") + "\""));
        card.getDialog().findViewById(R.id.btn_black).performClick();
        Wait.until(() -> (viewer.get("user_nicename") + " is on the black list.").equals(ShadowToast.getTextOfLatestToast()));
        // The black list is read the same way, from page 1.
        assertTrue(AppUsers.request(cb -> LiveHttpUtil.getBlackList(anchor, 1, cb))[2].contains("\"" + viewer.get("id") + "\""));
    }
}
