/*
 * Opens LiveAudienceActivity with the extras the home list passes, against seeded rooms. setUp
 * fixes the watch config, the stored phone and watch time, and a three-room list kept in
 * LiveStorge under liveHot. Each test waits until the room is playing (waitPlaying). It then
 * drives the main looper's clock to check moving to the next room, the per-minute charge, the
 * guest time limit, the diamond count after gifts and the end screen.
 */
package com.pelvilor.sugar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.utils.LiveStorge;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The room screen as the home list opens it (CheckLivePresenter's extras), against the stand-in
 * server's seeded rooms: 20001 Mali and 20002 Anh free, 20005 Aiko 5 coins a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudienceActivityTest {

    /**
     * Three rooms of the list: two of type 0 and one of type 3 with type_val 5.
     */
    private static final String HOME_LIST = "[{\"uid\":\"20001\",\"stream\":\"20001_1\",\"user_nicename\":\"Mali\",\"type\":0},"
            + "{\"uid\":\"20002\",\"stream\":\"20002_1\",\"user_nicename\":\"Anh\",\"type\":0},"
            + "{\"uid\":\"20005\",\"stream\":\"20005_1\",\"user_nicename\":\"Aiko\",\"type\":3,\"type_val\":\"5\"}]";

    private List<LiveBean> mList;

    @Before
    public void setUp() {
        CommonAppConfig.getInstance().setConfig(JSON.parseObject("{\"unregistered_watch_time\":300}", ConfigBean.class));
        // Stores the gesture hint as true and sets a phone and an empty watch time, so each test
        // starts from the same stored values. The guest test overrides the phone and watch time.
        SpUtil.getInstance().setBooleanValue("liveShowGestureHint", true);
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        SpUtil.getInstance().setStringValue("live_watch_time", "");
        mList = JSON.parseArray(HOME_LIST, LiveBean.class);
        // Stores the list under liveHot. Opening with that key and a position lets the room move
        // on to the next entry.
        LiveStorge.getInstance().put("liveHot", mList);
    }

    private static LiveAudienceActivity open(LiveBean bean, String key, int position, int liveType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class);
        intent.putExtra("liveBean", bean);
        intent.putExtra("liveType", liveType);
        intent.putExtra("liveKey", key);
        intent.putExtra("livePosition", position);
        intent.putExtra("liveSdk", 1);
        return Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
    }

    /** The room is playing: its pull address is known and the player's cover has faded out. */
    private static void waitPlaying(LiveAudienceActivity activity, String liveUid) {
        // Waits until mPull names the anchor's uid, then idles one second so the cover's fade ends
        // at alpha 0.
        Wait.until(() -> activity.mPull != null && activity.mPull.contains(liveUid));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cover = activity.findViewById(R.id.pull_container).findViewById(R.id.cover);
        assertEquals(0f, cover.getAlpha(), 0.01f);
    }

    @Test
    public void aFreeRoomOfTheHomeListPlaysAndShowsItsAnchor() {
        StubUsers.signIn(0);
        LiveAudienceActivity activity = open(mList.get(0), "", 0, 0);
        waitPlaying(activity, "20001");
        assertEquals("Mali", ((TextView) activity.findViewById(R.id.live_name)).getText().toString());
    }

    @Test
    public void swipingUpGoesOnToTheNextRoomOfTheList() {
        StubUsers.signIn(0);
        LiveAudienceActivity activity = open(mList.get(0), "liveHot", 0, 0);
        waitPlaying(activity, "20001");
        // From position 0 of liveHot, scrollNextPosition moves on and returns true. The next room,
        // 20002, must then play and show its name.
        assertTrue(activity.scrollNextPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitPlaying(activity, "20002");
        assertEquals("Anh", ((TextView) activity.findViewById(R.id.live_name)).getText().toString());
    }

    @Test
    public void aTimedRoomChargesEachMinuteAndStopsWhenTheCoinsRunOut() {
        // the first minute (5 coins) was paid on the way in; 7 coins are left for one more
        Map<String, Object> user = StubUsers.signIn(7);
        LiveAudienceActivity activity = open(mList.get(2), "", 0, 3);
        waitPlaying(activity, "20005");
        View blocker = activity.findViewById(R.id.blocker);
        // Sixty-one seconds pass the first minute mark. The charge takes the coin balance from 7
        // to 2, and the blocker stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Wait.until(() -> "2".equals(user.get("coin")));
        assertEquals(View.GONE, blocker.getVisibility());

        // the next minute finds too few coins: the app's clock runs on while the replies come
        Wait.until(() -> {
            // Each poll moves the clock one more second, so the next minute's charge can come due
            // while replies arrive. At that point the balance stays at 2, and the blocker and a
            // dialog are shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return blocker.getVisibility() == View.VISIBLE;
        });
        assertEquals("2", user.get("coin"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestWatchesOnlyUntilTheirTimeIsUsedUp() {
        // the room's opening animations move the clock by a few seconds too
        StubUsers.signIn(0);
        SpUtil.getInstance().setStringValue("phone", "");
        // An empty phone marks a guest, and 30 is the stored watch time. Thirty-one seconds later
        // the blocker and a dialog appear.
        SpUtil.getInstance().setStringValue("live_watch_time", "30");
        LiveAudienceActivity activity = open(mList.get(0), "", 0, 0);
        waitPlaying(activity, "20001");
        View blocker = activity.findViewById(R.id.blocker);
        assertEquals(View.GONE, blocker.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Wait.until(() -> blocker.getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The anchor's total that the room's Diamonds count shows. */
    private static String anchorTotal(String liveUid) {
        // Reads the anchor's votestotal from getLiveInfo and formats it with toThousands, the same
        // way the room's votes view shows it.
        String total = JSON.parseObject(AppUsers.request(cb -> LiveHttpUtil.getLiveInfo(liveUid, cb))[2]).getString("votestotal");
        return StringUtil.toThousands(Double.parseDouble(total));
    }

    @Test
    public void theRoomsDiamondsFollowAnotherViewersGiftsAndTheUsersOwn() {
        Map<String, Object> me = StubUsers.signIn(10);
        LiveBean room = JSON.parseObject(AppUsers.request(cb -> LiveHttpUtil.getLiveInfo("20006", cb))[2], LiveBean.class);
        LiveAudienceActivity activity = open(room, "", 0, 0);
        waitPlaying(activity, "20006");
        TextView votes = activity.findViewById(R.id.votes);
        Wait.until(() -> anchorTotal("20006").equals(votes.getText().toString()));
        // the room's socket has joined the chat
        Wait.until(() -> AppUsers.request(cb -> LiveHttpUtil.getUserList("20006", room.getStream(), 1, cb))[2].contains("\"" + me.get("id") + "\""));

        // another viewer's gift: the request goes out as that viewer, the room's socket is the user's
        StubUsers.signIn(10);
        // Sends the gift as the second viewer, then restores the first user's login inside the
        // same request.
        AppUsers.request(cb -> {
            LiveHttpUtil.sendGift("20006", room.getStream(), "1", 2, cb);
            CommonAppConfig.getInstance().setLoginInfo((String) me.get("id"), (String) me.get("token"), false);
        });
        Wait.until(() -> anchorTotal("20006").equals(votes.getText().toString()));

        String before = votes.getText().toString();
        // The user's own gift must succeed with code 0. The votes view must then change and match
        // the anchor's new total.
        assertEquals("0", AppUsers.request(cb -> LiveHttpUtil.sendGift("20006", room.getStream(), "2", 1, cb))[0]);
        Wait.until(() -> !before.equals(votes.getText().toString()));
        assertEquals(anchorTotal("20006"), votes.getText().toString());
    }

    @Test
    public void theEndOfTheLiveShowsTheEndScreenWithItsFiguresInARoomOfTheList() {
        StubUsers.signIn(0);
        LiveAudienceActivity activity = open(mList.get(0), "liveHot", 0, 0);
        waitPlaying(activity, "20001");
        // Ending the live drops the pull holder and fills in the end screen's duration.
        activity.onLiveEnd();
        assertNull(activity.mLivePullViewHolder);
        TextView duration = activity.findViewById(R.id.duration);
        Wait.until(() -> duration.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the list's layout is frozen at the end: the figures still take their room
        ViewGroup figures = (ViewGroup) duration.getParent().getParent();
        for (int id : new int[]{R.id.duration, R.id.watch_num, R.id.votes}) {
            assertTrue(figures.findViewById(id).getWidth() > 0);
        }
        // Back on the end screen finishes the activity.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
