/*
 * Runs one full PK round through LiveLinkMicPkPresenter inside a Robolectric activity, reading
 * every result from the PK container of a LinkMicPicture that the presenter fills. The server is
 * first told that the logged-in anchor is linked with anchor 20002, and a LinkMicAnchorEvent then
 * brings up the PK button. An incoming PK apply is confirmed, votes are added and reported, and
 * the main looper is advanced past the PK time so the result shows and later clears. At the end
 * the presenter is released and the link is closed on the server.
 */
package com.pelvilor.sugar.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.live.R;
import com.pelvilor.main.activity.InsufficientPermissionsActivity;
import com.pelvilor.sugar.event.LinkMicAnchorEvent;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubAnchors;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * An anchor linked with anchor 20002 accepts its PK; the votes 20002's room receives meanwhile
 * decide it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkMicPkPresenterTest {

    @Test
    public void aPkStartsIsScoredAndEndsWithTheServersResult() {
        // login returns the logged-in user's id, and the room stream for the link request is built
        // from it as id plus "_live".
        String me = StubUsers.login();
        InsufficientPermissionsActivity host = Robolectric.buildActivity(InsufficientPermissionsActivity.class).setup().get();
        LinkMicPicture picture = new LinkMicPicture(host);
        LiveLinkMicPkPresenter pk = new LiveLinkMicPkPresenter(host, picture, true, null);
        // request returns the reply's fields with the code at index 0, and "0" means the server
        // accepted the link. The link has to be registered before the event below is posted.
        assertEquals("0", AppUsers.request(cb -> LiveHttpUtil.setLinkMicAnchor(me + "_live", "20002", "20002_1", cb))[0]);
        // The presenter learns of the link from this post on the default EventBus. After it, the
        // PK button in the PK container is expected to be visible.
        EventBus.getDefault().post(new LinkMicAnchorEvent("20002"));
        assertEquals(View.VISIBLE, picture.mPk.findViewById(R.id.btn_pk).getVisibility());

        UserBean other = new UserBean();
        other.setId("20002");
        other.setUserNiceName("Bea");
        // An apply from the linked anchor opens a confirm dialog, and clicking its confirm button
        // accepts the PK.
        pk.onLinkMicPkApply(other, "20002_1");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TextView time = picture.mPk.findViewById(R.id.pk_time);
        // The timer appears asynchronously, so the test polls for it. Its first text is
        // live_pk_time formatted with the arguments 5 and 0, and the PK button is gone while the
        // round runs.
        Wait.until(() -> time.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.live_pk_time, 5, 0), time.getText().toString());
        assertEquals(View.GONE, picture.mPk.findViewById(R.id.btn_pk).getVisibility());

        // The votes are recorded on the server for 20002, and the presenter is told the progress
        // separately, as 0 for this side and 30 for the other. The other side's score then reads
        // 30.
        StubAnchors.addVotes("20002", 30);
        pk.onPkProgressChanged(0, 30);
        assertEquals("30", ((TextView) picture.mPk.findViewById(R.id.pk_score_other)).getText().toString());

        // Advancing the main looper by PK_TIME seconds runs the countdown to its end without real
        // waiting. The result shown comes from the server, which weighs the other side's 30 votes
        // against none here, so this side loses. The score stays at 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LiveLinkMicPkPresenter.PK_TIME));
        TextView result = picture.mPk.findViewById(R.id.pk_result);
        Wait.until(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.live_pk_lose), result.getText().toString());
        assertEquals("30", ((TextView) picture.mPk.findViewById(R.id.pk_score_other)).getText().toString());

        // the result goes, the link stays: another PK may start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds of looper time hide the result and bring back the PK button, because
        // the link itself was never closed.
        assertEquals(View.GONE, result.getVisibility());
        assertEquals(View.VISIBLE, picture.mPk.findViewById(R.id.btn_pk).getVisibility());
        // The presenter is released first and the server link is closed afterwards; the close
        // reply is expected to be "0".
        pk.release();
        assertEquals("0", AppUsers.request(LiveHttpUtil::closeLinkMicAnchor)[0]);
    }
}
