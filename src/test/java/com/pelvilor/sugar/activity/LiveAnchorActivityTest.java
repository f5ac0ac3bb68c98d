/*
 * Drives the anchor's ready screen and live room against the server. Users are created through
 * StubUsers, and the test certifies an anchor by writing anchor_review_status into the returned
 * record map. Results are checked through the home list (homeRoom), checkLive and the end screen.
 * The click helper waits out the app's 500 ms guard. The layout helper gives the room type list a
 * size so its rows exist as children. The enter helper lets a second user join a room and waits on
 * a latch rather than the main looper.
 */
package com.pelvilor.sugar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.live.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubAnchors;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LiveAnchorActivityTest {

    private static LiveAnchorActivity open() {
        // Extras of the ready screen: liveSdk 1, haveStore 0 and isVoice false.
        Intent intent = new Intent().putExtra("liveSdk", 1).putExtra("haveStore", 0).putExtra("isVoice", false);
        return Robolectric.buildActivity(LiveAnchorActivity.class, intent).setup().get();
    }

    /** A new user, signed in (its record on the server). */
    private static Map<String, Object> signIn() {
        Map<String, Object> user = StubUsers.signIn(0);
        UserBean bean = new UserBean();
        bean.setId((String) user.get("id"));
        bean.setUserNiceName((String) user.get("user_nicename"));
        // Sets a local UserBean with only the id and nickname, so the activity has a current user
        // without a profile request.
        CommonAppConfig.getInstance().setUserBean(bean);
        return user;
    }

    /** A certified anchor, signed in. */
    private static Map<String, Object> anchor() {
        Map<String, Object> user = signIn();
        user.put("anchor_review_status", 2);
        return user;
    }

    /** Clicks past the app's 500 ms click guard. */
    private static void click(View view) {
        Wait.untilTapsPass();
        view.performClick();
    }

    /**
     * Measures the list exactly at 1080 by 1920 and lays it out, so getChildAt returns the row
     * views before any click or isSelected check.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Picks room type i; a password or a price is typed into the dialog that asks for it. */
    private static void pickType(LiveAnchorActivity activity, int i, String value) {
        RecyclerView types = activity.findViewById(R.id.room_type_list);
        layout(types);
        types.getChildAt(i).performClick();
        if (value != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText(value);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        }
    }

    private static boolean checked(LiveAnchorActivity activity, int i) {
        RecyclerView types = activity.findViewById(R.id.room_type_list);
        layout(types);
        // A row counts as picked when its view is selected.
        return types.getChildAt(i).isSelected();
    }

    /** The anchor's room as the home list (hot, two pages) shows it, or null. */
    private static JSONObject homeRoom(String uid) {
        // Scans pages 1 and 2 of the hot list. reply[2] is the JSON data with a list array, and
        // the first room whose uid matches is returned. The copy into page gives the lambda an
        // effectively final value.
        for (int p = 1; p <= 2; p++) {
            int page = p;
            String[] reply = AppUsers.request(cb -> MainHttpUtil.getHot(page, Collections.emptyList(), cb));
            for (Object room : JSON.parseObject(reply[2]).getJSONArray("list")) {
                if (uid.equals(((JSONObject) room).getString("uid"))) {
                    return (JSONObject) room;
                }
            }
        }
        return null;
    }

    private static LiveAnchorActivity startLive() {
        LiveAnchorActivity activity = open();
        click(activity.findViewById(R.id.btn_start_live));
        // mStartLive turns true once the start succeeds.
        Wait.until(() -> activity.mStartLive);
        return activity;
    }

    @Test
    public void theReadyScreenCreatesARoomOfEachTypeForACertifiedAnchor() {
        Map<String, Object> user = signIn();
        String uid = (String) user.get("id");
        LiveAnchorActivity refused = open();
        click(refused.findViewById(R.id.btn_start_live));
        // Without certification, starting shows the toast, mStartLive stays false and no room
        // reaches the home list. The next line then certifies the user in the server's record.
        Wait.until(() -> "Pass the anchor certification before going live.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.mStartLive);
        assertEquals(null, homeRoom(uid));
        user.put("anchor_review_status", 2);

        // Each entry gives the row index and type, the value typed into the dialog (null for none)
        // and the expected type_val. For example, {"2","30","30"} types 30 and expects type_val
        // 30, while the password room {"1","1234",""} expects an empty type_val.
        String[][] types = {{"1", "1234", ""}, {"2", "30", "30"}, {"3", "5", "5"}, {"0", null, ""}};
        for (String[] type : types) {
            int i = Integer.parseInt(type[0]);
            LiveAnchorActivity activity = open();
            if (type[1] != null) {
                // a password room needs its password, a paid room its price
                pickType(activity, i, "");
                // Confirming an empty value leaves the row unselected. Only the second pick, with
                // the real value, selects it.
                assertFalse(checked(activity, i));
                pickType(activity, i, type[1]);
            } else {
                pickType(activity, i, null);
            }
            assertTrue(checked(activity, i));
            ((EditText) activity.findViewById(R.id.edit_title)).setText("Room " + i);
            click(activity.findViewById(R.id.btn_start_live));
            Wait.until(() -> activity.mStartLive);
            JSONObject room = homeRoom(uid);
            assertEquals("Room " + i, room.getString("title"));
            assertEquals(i, room.getIntValue("type"));
            assertEquals(type[2], room.getString("type_val"));
            // checkLive on the new stream must answer code 0 with the same type.
            String[] check = AppUsers.request(cb -> LiveHttpUtil.checkLive(uid, activity.mStream, cb));
            assertEquals("0", check[0]);
            assertEquals(i, JSON.parseObject(check[2]).getIntValue("type"));
            if (i == 1) {
                // the password is the server's to check: no reply shows it, not even its MD5
                assertEquals("0", AppUsers.request(cb -> LiveHttpUtil.checkLivePwd(uid, activity.mStream, "1234", cb))[0]);
            }
        }
    }

    @Test
    public void thePushStartsAndTheLiveTimeRuns() throws Exception {
        anchor();
        LiveAnchorActivity activity = startLive();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.anchor_bottom).getVisibility());
        TextView liveTime = activity.findViewById(R.id.live_time);
        // the room's hearts (the light, every 500 ms) end at once: the clock moves by seconds
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // With animations ending at once, idling three seconds moves the hh:mm:ss clock to exactly
        // 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", liveTime.getText().toString());
    }

    /**
     * The signed-in user enters the live, waiting for the reply off the main looper: the anchor's
     * hearts keep the looper busy while live.
     */
    private static void enter(String liveUid, String stream) throws InterruptedException {
        // convertResponse runs off the main looper, so the latch can be released while the looper
        // is busy. If the code assert throws, countDown is skipped and await returns false after
        // 30 seconds.
        CountDownLatch entered = new CountDownLatch(1);
        LiveHttpUtil.enterRoom(liveUid, stream, new HttpCallback() {
            @Override
            public JsonBean convertResponse(okhttp3.Response response) throws Throwable {
                JsonBean bean = super.convertResponse(response);
                assertEquals(0, bean.getData().getCode());
                entered.countDown();
                return bean;
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
        assertTrue(entered.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void closingTheLiveShowsItsEndData() throws InterruptedException {
        Map<String, Object> user = anchor();
        LiveAnchorActivity activity = startLive();
        String stream = activity.mStream;
        // what gifts brought while live, and a viewer who entered (twice)
        StubAnchors.addVotes((String) user.get("id"), 25);
        // A new viewer signs in and enters twice. The next steps restore the anchor's login so the
        // close request goes out as the anchor.
        StubUsers.signIn(0);
        enter((String) user.get("id"), stream);
        enter((String) user.get("id"), stream);
        CommonAppConfig.getInstance().setLoginInfo((String) user.get("id"), (String) user.get("token"), false);

        click(activity.findViewById(R.id.btn_close));
        // Close asks for confirmation first, and confirm ends the live.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        View end = activity.findViewById(R.id.end_group);
        Wait.until(() -> end.getVisibility() == View.VISIBLE);
        assertEquals("25", ((TextView) activity.findViewById(R.id.end_votes)).getText().toString());
        // The viewer who entered twice counts once. After the end, the room is gone from the home
        // list, and checkLive answers 1005.
        assertEquals("1", ((TextView) activity.findViewById(R.id.end_nums)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.end_length)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(null, homeRoom((String) user.get("id")));
        assertEquals("1005", AppUsers.request(cb -> LiveHttpUtil.checkLive((String) user.get("id"), stream, cb))[0]);

        // a seeded room has been live since the server began
        StubAnchors.signInAs("20010");
        String seededStream = JSON.parseObject(AppUsers.request(cb -> LiveHttpUtil.getLiveInfo("20010", cb))[2]).getString("stream");
        String[] seeded = AppUsers.request(cb -> LiveHttpUtil.stopRoom(seededStream, cb));
        // Stopping a room that started with the server reports a length beginning with 00:.
        assertTrue(JSON.parseObject(seeded[2]).getString("length").startsWith("00:"));
    }
}
