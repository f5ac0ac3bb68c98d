package com.pelvilor.sugar.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.live.R;
import com.pelvilor.test.RoomClients;
import com.pelvilor.test.RoomClients.Calls;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveUserDialogFragmentTest {

    private final RoomClients mRoom = new RoomClients();

    @After
    public void tearDown() {
        mRoom.release();
    }

    private LiveUserDialogFragment show(FragmentActivity activity, String room, String toUid) {
        LiveUserDialogFragment fragment = new LiveUserDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", room);
        bundle.putString("stream", room + "_1");
        bundle.putString("toUid", toUid);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "LiveUserDialogFragment");
        return fragment;
    }

    @Test
    public void cardShowsTheUserAndLetsTheAnchorShutUp() {
        Map<String, Object> b = StubUsers.signIn(0);
        Calls viewer = new Calls();
        String room = (String) StubUsers.signIn(0).get("id");
        Map<String, Object> a = StubUsers.signIn(0);
        // the viewer sees the anchor's card: no anchor's actions
        CommonAppConfig.getInstance().setLoginInfo((String) b.get("id"), (String) b.get("token"), false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveUserDialogFragment card = show(activity, (String) a.get("id"), (String) a.get("id"));
        Wait.until(() -> card.getDialog() != null && ((TextView) card.getDialog().findViewById(R.id.name)).getText().length() > 0);
        assertEquals(a.get("user_nicename"), ((TextView) card.getDialog().findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, card.getDialog().findViewById(R.id.group_manage).getVisibility());
        assertEquals(View.VISIBLE, card.getDialog().findViewById(R.id.btn_follow).getVisibility());
        card.dismiss();

        // in the anchor's room, the viewer is there; the anchor opens the viewer's card and shuts it up
        String anchorRoom = (String) a.get("id");
        mRoom.join(anchorRoom, viewer);
        CommonAppConfig.getInstance().setLoginInfo(anchorRoom, (String) a.get("token"), false);
        LiveUserDialogFragment viewerCard = show(activity, anchorRoom, (String) b.get("id"));
        Wait.until(() -> viewerCard.getDialog() != null
                && viewerCard.getDialog().findViewById(R.id.group_manage).getVisibility() == View.VISIBLE);
        viewerCard.getDialog().findViewById(R.id.btn_shut_up).performClick();
        viewer.await("onShutUp");
        assertEquals(b.get("id"), viewer.last("onShutUp")[1]);
    }
}
