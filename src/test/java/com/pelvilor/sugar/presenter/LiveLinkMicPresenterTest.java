/*
 * Checks a viewer's link-mic request through LiveLinkMicPresenter. The anchor's refuse, accept and
 * close answers are fed in by calling the presenter's callbacks directly. A refusal leaves no
 * link, and an accept that arrives when no apply is pending is ignored. An accepted apply adds one
 * view to the small container and turns the bottom-bar button into a close button, and the
 * anchor's close undoes both.
 */
package com.pelvilor.sugar.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.live.R;
import com.pelvilor.main.activity.InsufficientPermissionsActivity;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A viewer of anchor 20001 asks to link mic; the anchor's answers arrive as the room's socket
 * hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkMicPresenterTest {

    @Test
    public void aViewersRequestRefusedLinksNothingAndAcceptedItPushesInTheCorner() {
        // Camera and audio permissions are granted before anything else, so the accepted link
        // later in the test is expected to go through without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StubUsers.login();
        InsufficientPermissionsActivity host = Robolectric.buildActivity(InsufficientPermissionsActivity.class).setup().get();
        LinkMicPicture picture = new LinkMicPicture(host);
        LinearLayout bottomBar = new LinearLayout(host);
        // The presenter puts its link-mic button into bottomBar, and the next lines find it there
        // by id.
        LiveLinkMicPresenter linkMic = new LiveLinkMicPresenter(host, picture, false, 1, bottomBar);
        linkMic.setLiveUid("20001");
        TextView button = bottomBar.findViewById(R.id.btn_link_mic);

        button.performClick();
        // Idling the main looper lets the apply's reply be handled, so the apply-sent toast is the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.live_link_mic_apply_sent), ShadowToast.getTextOfLatestToast());
        linkMic.onAnchorRefuseLinkMic();
        assertEquals(host.getString(R.string.live_link_mic_refused), ShadowToast.getTextOfLatestToast());
        assertFalse(linkMic.isLinkMic());
        // an answer nobody waits for changes nothing
        linkMic.onAnchorAcceptLinkMic();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(linkMic.isLinkMic());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        linkMic.onAnchorAcceptLinkMic();
        // The link is set up asynchronously, and polling isLinkMic avoids a fixed wait.
        Wait.until(linkMic::isLinkMic);
        // An accepted link adds exactly one child view to the small container, and the same button
        // then reads live_link_mic_close.
        assertEquals(1, picture.mSmall.getChildCount());
        assertEquals(host.getString(R.string.live_link_mic_close), button.getText().toString());

        // the anchor ends it
        linkMic.onAnchorCloseLinkMic(com.pelvilor.common.CommonAppConfig.getInstance().getUid(), "");
        // The close names this viewer's own uid, so it ends this viewer's link. The small
        // container empties, the button reads live_link_mic again, and the anchor-close toast has
        // been shown.
        assertFalse(linkMic.isLinkMic());
        assertEquals(0, picture.mSmall.getChildCount());
        assertEquals(host.getString(R.string.live_link_mic), button.getText().toString());
        assertTrue(ShadowToast.showedToast(host.getString(R.string.live_link_mic_anchor_close)));
    }
}
