/*
 * Drives the voice-room viewer screen against the server. The anchor joins its room's chat through
 * its own socket, the viewer opens the room, and the tests walk the mic cycle: apply, accept or
 * refuse, close, open and put down. Requests the anchor would make go through asAnchor, which
 * swaps the signed-in user only around the send. takeMic is the first step both tests share.
 * Socket messages reach the screen in two ways: some are handed to its listener methods directly,
 * and others go over the anchor's socket, in which case the test waits for the toast they raise.
 */
package com.pelvilor.sugar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketVoiceRoomUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.RoomClients;
import com.pelvilor.test.StubAnchors;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * A viewer in the seeded voice room (anchor 20012). What the room's socket delivers is handed to
 * the room screen as its socket listener gets it; the anchor's side goes to the server as the
 * anchor, signed in only while its request is sent (the room reads who is signed in as it runs).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVoiceRoomTest {

    private static final String ANCHOR = "20012";
    private static final String STREAM = "20012_1";

    private String mViewer;
    private ActivityController<LiveAudienceActivity> mScreen;
    private LiveAudienceActivity mRoom;
    private final RoomClients mAnchorRoom = new RoomClients();
    private SocketClient mAnchor;

    @Before
    public void enterRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // the anchor's voice room is in the chat before the viewer comes: its mic holder tells the
        // room through its own socket
        StubAnchors.signInAs(ANCHOR);
        mAnchor = mAnchorRoom.join(ANCHOR, new RoomClients.Calls());
        // The viewer logs in after the anchor's socket has joined. From here on the signed-in
        // user, and so the room screen, is the viewer.
        mViewer = StubUsers.login();
        AtomicBoolean config = new AtomicBoolean();
        CommonHttpUtil.getConfig(bean -> config.set(bean != null));
        // The app config must be loaded before the room screen is built.
        Wait.until(config::get);
        LiveBean bean = new LiveBean();
        bean.setUid(ANCHOR);
        bean.setStream(STREAM);
        bean.setUserNiceName("Rina");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class);
        intent.putExtra("liveBean", bean);
        intent.putExtra("liveSdk", 1);
        intent.putExtra("voiceChatRoom", true);
        mScreen = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup();
        mRoom = mScreen.get();
        Wait.until(() -> mRoom.mPull != null);
        // the room's socket has joined the chat as the viewer
        Wait.until(() -> AppUsers.request(cb -> LiveHttpUtil.getUserList(ANCHOR, STREAM, 1, cb))[2].contains("\"" + mViewer + "\""));
    }

    @After
    public void leaveRoom() {
        // The screen is torn down before the anchor's sockets are released.
        mScreen.pause().stop().destroy();
        mAnchorRoom.release();
    }

    /** Sends a request as the anchor and waits for its reply as the viewer. */
    private String[] asAnchor(Consumer<HttpCallback> request) {
        // The viewer's token is read before the swap so it can be restored.
        String viewerToken = CommonAppConfig.getInstance().getToken();
        return AppUsers.request(cb -> {
            StubAnchors.signInAs(ANCHOR);
            request.accept(cb);
            // The viewer is signed back in right after the request is sent, not when it answers.
            // The anchor is signed in only for that moment.
            CommonAppConfig.getInstance().setLoginInfo(mViewer, viewerToken, false);
        });
    }

    private boolean anchorHearsViewer() {
        String[] pulls = asAnchor(cb -> LiveHttpUtil.getVoiceLivePullStreams(STREAM, cb));
        // Entries from index 2 on are the pull streams, each a JSON object with a uid. The anchor
        // hears the viewer when one of them has the viewer's id.
        return Arrays.asList(pulls).subList(2, pulls.length).stream()
                .anyMatch(p -> mViewer.equals(JSON.parseObject(p).getString("uid")));
    }

    /**
     * The viewer asks, the anchor accepts and the room hears it; returns the viewer's mic.
     */
    private int takeMic() {
        mRoom.clickVoiceUpMic();
        // The apply must show on the anchor's list before it can be accepted, so the check repeats
        // until the quoted viewer id appears.
        Wait.until(() -> {
            String[] applies = asAnchor(cb -> LiveHttpUtil.getVoiceMicApplyList(STREAM, cb));
            return String.join(",", applies).contains("\"" + mViewer + "\"");
        });
        String[] accepted = asAnchor(cb -> LiveHttpUtil.handleVoiceMicApply(STREAM, mViewer, 1, cb));
        assertEquals("0", accepted[0]);
        // The seat the server gave is read from the third reply entry. It is passed to the screen
        // as the accept message would carry it.
        int position = JSON.parseObject(accepted[2]).getIntValue("position");
        mRoom.onVoiceRoomHandleApply(mViewer, "Viewer", "", position);
        return position;
    }

    @Test
    public void aViewerTakesAMicOnceTheAnchorAcceptsAndLeavesIt() {
        TextView micButton = mRoom.findViewById(R.id.btn_voice_mic);
        assertEquals(mRoom.getString(R.string.live_voice_up_mic), micButton.getText().toString());
        // each control shown on the viewer's bar does something
        ViewGroup bar = (ViewGroup) micButton.getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // A control passes when it is hidden or has a click listener.
            assertTrue(bar.getChildAt(i).getVisibility() != View.VISIBLE || bar.getChildAt(i).hasOnClickListeners());
        }

        int position = takeMic();
        assertEquals(mRoom.getString(R.string.a_046), ShadowToast.getTextOfLatestToast());
        assertEquals(position, mRoom.mLiveVoiceLinkMicViewHolder.getUserPosition(mViewer));
        assertEquals(mRoom.getString(R.string.live_voice_down_mic), micButton.getText().toString());
        // on the mic the viewer pushes: its pull is the anchor's to play
        Wait.until(this::anchorHearsViewer);

        // A second click while on the mic takes the viewer down. The test waits until the anchor
        // no longer has the viewer's pull.
        mRoom.clickVoiceUpMic();
        Wait.until(() -> !anchorHearsViewer());
        // The down-mic message is handed to the screen directly, so its seat reads -1 right after.
        mRoom.onVoiceRoomDownMic(mViewer, 0);
        assertEquals(-1, mRoom.mLiveVoiceLinkMicViewHolder.getUserPosition(mViewer));
        assertEquals(mRoom.getString(R.string.live_voice_up_mic), micButton.getText().toString());

        // a refused viewer stays off the mics
        mRoom.clickVoiceUpMic();
        Wait.until(() -> String.join(",", asAnchor(cb -> LiveHttpUtil.getVoiceMicApplyList(STREAM, cb))).contains("\"" + mViewer + "\""));
        String[] refused = asAnchor(cb -> LiveHttpUtil.handleVoiceMicApply(STREAM, mViewer, 0, cb));
        // Refusing is handle value 0, and the server then answers with position -1.
        assertEquals(-1, JSON.parseObject(refused[2]).getIntValue("position"));
        mRoom.onVoiceRoomHandleApply(mViewer, "Viewer", "", -1);
        assertEquals(mRoom.getString(R.string.a_047), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, mRoom.mLiveVoiceLinkMicViewHolder.getUserPosition(mViewer));
    }

    @Test
    public void theAnchorClosesOpensAndFreesTheMicOfASeatedViewer() {
        int position = takeMic();
        ImageView micState = mRoom.findViewById(R.id.voice_mic_state);
        assertEquals("0", asAnchor(cb -> LiveHttpUtil.controlVoiceMic(STREAM, mViewer, -1, cb))[0]);
        // Unlike in takeMic, this message goes through the anchor's real socket, so the test waits
        // for the screen's toast.
        SocketVoiceRoomUtil.controlMic(mAnchor, mViewer, position, -1);
        Wait.until(() -> mRoom.getString(R.string.a_055).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_live_voice_mic_close, shadowOf(micState.getDrawable()).getCreatedFromResId());

        assertEquals("0", asAnchor(cb -> LiveHttpUtil.controlVoiceMic(STREAM, mViewer, 1, cb))[0]);
        SocketVoiceRoomUtil.controlMic(mAnchor, mViewer, position, 1);
        Wait.until(() -> mRoom.getString(R.string.a_056).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_live_voice_mic_open, shadowOf(micState.getDrawable()).getCreatedFromResId());

        // only the anchor controls the mics
        assertFalse("0".equals(AppUsers.request(cb -> LiveHttpUtil.controlVoiceMic(STREAM, mViewer, -1, cb))[0]));
        // The viewer's own control request is refused, and its seat stays.
        assertTrue(mRoom.mLiveVoiceLinkMicViewHolder.getUserPosition(mViewer) >= 0);

        assertEquals("0", asAnchor(cb -> LiveHttpUtil.anchorDownVoiceMic(STREAM, mViewer, cb))[0]);
        // The anchor's socket tells the room the viewer was put down. The screen answers with
        // toast a_054 and frees the seat.
        SocketVoiceRoomUtil.userDownMic(mAnchor, mViewer, 1);
        Wait.until(() -> mRoom.getString(R.string.a_054).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, mRoom.mLiveVoiceLinkMicViewHolder.getUserPosition(mViewer));
    }
}
