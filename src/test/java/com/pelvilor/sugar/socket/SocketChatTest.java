/*
 * Joins several socket clients to the same room through RoomClients, which records each client's
 * callbacks in a Calls list. The tests then check what each side receives for entering, chat,
 * lights, leaving, gifts, danmu and guard buying, along with the HTTP effects on balances and the
 * user list. call turns an HttpCallback request into a blocking reply of code, msg and parsed
 * first info. shown renders a chat line through LiveChatAdapter so its text can be read. Signing
 * in changes the current user in CommonAppConfig, so the order of signIn, join and request calls
 * decides who acts.
 */
package com.pelvilor.sugar.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.LiveChatAdapter;
import com.pelvilor.sugar.bean.LiveBuyGuardMsgBean;
import com.pelvilor.sugar.bean.LiveDanMuBean;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.sugar.bean.LiveReceiveGiftBean;
import com.pelvilor.sugar.http.LiveHttpUtil;

import com.pelvilor.sugar.presenter.LiveDanmuPresenter;
import com.pelvilor.sugar.presenter.LiveGiftAnimPresenter;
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
public class SocketChatTest {

    /**
     * Holds the clients joined during a test, and tearDown releases them afterwards.
     */
    private final RoomClients mRoom = new RoomClients();

    @After
    public void tearDown() {
        mRoom.release();
    }

    /** A reply of the stand-in server: code, msg and info[0] (null when none). */
    static Object[] call(java.util.function.Consumer<HttpCallback> request) {
        // The one-element array lets the anonymous callback hand its reply out. It stays null
        // until onSuccess runs, and that is what the wait below polls.
        Object[][] reply = new Object[1][];
        request.accept(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only info[0] is kept, parsed as JSON, and an empty info gives null in slot 2.
                reply[0] = new Object[]{code, msg, info.length > 0 ? JSON.parseObject(info[0]) : null};
            }
        });
        Wait.until(() -> reply[0] != null);
        return reply[0];
    }

    /** The text of a chat line as the room's chat list shows it. */
    private static String shown(LiveChatBean line) {
        // Each call builds its own activity and adapter, so the line is the only item and sits at
        // position 0.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveChatAdapter adapter = new LiveChatAdapter(activity);
        adapter.insertItem(line);
        // The view holder is created and bound by hand, without a RecyclerView, to read the text
        // as the list would show it.
        LiveChatAdapter.Vh vh = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(vh, 0);
        return ((TextView) vh.itemView.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void chatLineReachesTheOthersAndShowsInTheChatList() {
        Calls anchor = new Calls();
        Calls viewer = new Calls();
        Map<String, Object> a = StubUsers.signIn(0);
        String room = (String) a.get("id");
        SocketClient anchorClient = mRoom.join(room, anchor);
        // This three-argument join returns the joined user's map rather than the client, and the
        // test reads the viewer's id and name from it.
        Map<String, Object> b = mRoom.join(room, viewer, 0);
        // the anchor is told that the viewer entered, with the enter line
        LiveEnterRoomBean enter = (LiveEnterRoomBean) anchor.await("onEnterRoom");
        assertEquals(b.get("id"), enter.getUserBean().getId());
        assertEquals(3, enter.getLiveChatBean().getType());

        // the app writes no chat lines of its own: the anchor's line as another client sends it
        anchorClient.send(new SocketSendBean().param("_method_", "SendMsg").param("action", 0).param("msgtype", "2")
                .param("isAnchor", 1).param("usertype", 50).param("guard_type", 0).param("ct", "hello room"));
        // The SendMsg sent through the anchor's client reaches the viewer as onChat, with the
        // anchor's id and with isAnchor set from the message's isAnchor of 1.
        LiveChatBean line = (LiveChatBean) viewer.await("onChat");
        assertEquals("hello room", line.getContent());
        assertEquals(a.get("id"), line.getId());
        assertTrue(line.isAnchor());

        // A real RecyclerView is laid out at 600 by 800 so that its rows exist as child views
        // whose text can be read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LiveChatAdapter adapter = new LiveChatAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(600, 800));
        adapter.insertItem(enter.getLiveChatBean());
        adapter.insertItem(line);
        // Idling before measure and layout lets the inserted items be applied, so the layout
        // creates both rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(600, 800);
        list.layout(0, 0, 600, 800);
        // Child 1 is the chat line, placed after the enter line at child 0, and its row shows the
        // sender's name, a colon and the content.
        String shown = ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString();
        assertTrue(shown, shown.contains(a.get("user_nicename") + ": hello room"));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString().contains((String) b.get("user_nicename")));
    }

    @Test
    public void lineSentOfflineReachesTheRoomOnceOverLaterReconnects() {
        Calls anchor = new Calls();
        Calls viewer = new Calls();
        String room = (String) StubUsers.signIn(0).get("id");
        mRoom.join(room, anchor);
        StubUsers.signIn(0);
        SocketClient viewerClient = mRoom.join(room, viewer);

        // The line is sent after the first disconnect and is still expected at the anchor exactly
        // once.
        viewerClient.disconnect();
        Wait.until(() -> count(viewer, "onDisConnect") == 1);
        SocketChatUtil.sendSystemMessage(viewerClient, "sent offline");
        Wait.until(() -> count(anchor, "sent offline") == 1);

        viewerClient.disconnect();
        Wait.until(() -> count(viewer, "onDisConnect") == 2);
        // After the second disconnect, this explicit connect is counted by waiting for a third
        // onConnect. "sent offline" must still count only once at the anchor, so no reconnect
        // sends it again.
        viewerClient.connect(room, room + "_1");
        Wait.until(() -> count(viewer, "onConnect") == 3);
        SocketChatUtil.sendSystemMessage(viewerClient, "back again");
        Wait.until(() -> count(anchor, "back again") == 1);
        assertEquals(1, count(anchor, "sent offline"));
    }

    /** How many calls of name, or chat lines with that content, a client had. */
    private static long count(Calls calls, String name) {
        // A call counts if its name matches, or if it is an onChat whose line has that content, so
        // one helper counts both callbacks and chat text. Because && binds tighter than ||, the
        // onChat test and the content test go together.
        return calls.list.stream().filter(c -> name.equals(c[0])
                || c[0].equals("onChat") && name.equals(((LiveChatBean) c[1]).getContent())).count();
    }

    @Test
    public void lightAndUserList() {
        Calls anchor = new Calls();
        Calls viewer = new Calls();
        Map<String, Object> a = StubUsers.signIn(0);
        String room = (String) a.get("id");
        mRoom.join(room, anchor);
        Map<String, Object> b = StubUsers.signIn(0);
        SocketClient viewerClient = mRoom.join(room, viewer);

        // The 3 passed here comes back as the heart value of the light chat line, which has type
        // 4.
        SocketChatUtil.sendLightMessage(viewerClient, 3, 0);
        anchor.await("onLight");
        LiveChatBean heart = (LiveChatBean) anchor.await("onChat");
        assertEquals(4, heart.getType());
        assertEquals(3, heart.getHeart());
        // the one who lit plays the light itself: the server does not send it back
        viewer.await("onChat");
        assertNull(viewer.last("onLight"));

        // Index 2 of call's reply is the parsed info[0]. With one viewer joined, nums is 1 and the
        // single entry is that viewer.
        JSONObject users = (JSONObject) call(cb -> LiveHttpUtil.getUserList(room, room + "_1", 1, cb))[2];
        assertEquals(1, users.getIntValue("nums"));
        assertEquals(b.get("id"), users.getJSONArray("userlist").getJSONObject(0).getString("id"));
        viewerClient.disconnect();
        // Disconnecting the viewer makes the anchor get onLeaveRoom for it, and the user list
        // falls back to 0.
        assertEquals(b.get("id"), ((UserBean) anchor.await("onLeaveRoom")).getId());
        users = (JSONObject) call(cb -> LiveHttpUtil.getUserList(room, room + "_1", 1, cb))[2];
        assertEquals(0, users.getIntValue("nums"));
    }

    @Test
    public void giftTakesDiamondsAndShowsInTheRoom() {
        Calls anchor = new Calls();
        Map<String, Object> a = StubUsers.signIn(0);
        String room = (String) a.get("id");
        mRoom.join(room, anchor);
        // The viewer signs in last, with 100 coins, so the gift request below is sent as the
        // viewer.
        Map<String, Object> b = StubUsers.signIn(100);

        // the gift goes out as the viewer; the anchor's client then runs as the anchor (a client
        // takes a gift of its own user for its own and only updates the balance)
        Object[] reply = call(cb -> {
            // Inside the same lambda, the login is switched to the anchor right after the request
            // is sent, so the anchor's client handles the resulting gift as the anchor. Three
            // gifts of id "2" take 15 coins from 100, leaving 85, and the same 15 reach the anchor
            // as votes.
            LiveHttpUtil.sendGift(room, room + "_1", "2", 3, cb);
            CommonAppConfig.getInstance().setLoginInfo(room, (String) a.get("token"), false);
        });
        assertEquals(0, reply[0]);
        assertEquals("85", ((JSONObject) reply[2]).getString("coin"));
        LiveReceiveGiftBean gift = (LiveReceiveGiftBean) anchor.await("onSendGift");
        // last returns the whole recorded entry, and element 2 is its second value, the gift's
        // chat line of type 2.
        LiveChatBean line = (LiveChatBean) anchor.last("onSendGift")[2];
        assertEquals("Heart", gift.getGiftName());
        assertEquals(3, gift.getGiftCount());
        assertEquals("15", gift.getVotes());
        assertEquals(2, line.getType());
        assertEquals(b.get("id"), line.getId());
        assertEquals(b.get("user_nicename") + " sent a gift", shown(line));

        // the gift's banner
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner group is found by its id inside content, so a LinearLayout with
        // gift_banner_group as its id is supplied.
        FrameLayout content = new FrameLayout(activity);
        LinearLayout banners = new LinearLayout(activity);
        banners.setId(R.id.gift_banner_group);
        content.addView(banners);
        new LiveGiftAnimPresenter(activity, content, null, null, null).showGiftAnim(gift);
        assertEquals(1, banners.getChildCount());
        // One banner is added, and its count reads x3 for the three gifts.
        assertEquals("x3", ((TextView) banners.getChildAt(0).findViewById(R.id.count)).getText().toString());

        // not enough diamonds: refused, nothing taken
        CommonAppConfig.getInstance().setLoginInfo((String) b.get("id"), (String) b.get("token"), false);
        // The login is switched back to the viewer. Gift "5" costs more than the 85 coins left, so
        // the server answers 1008 and the balance stays at 85.
        reply = call(cb -> LiveHttpUtil.sendGift(room, room + "_1", "5", 1, cb));
        assertEquals(1008, reply[0]);
        assertEquals("85", b.get("coin"));
    }

    /** A paid danmu, as a client other than the app (which sends none) asks for it. */
    private static Object[] sendDanmu(String content, String room) {
        // The request is built by hand with the current user's uid and token, so whoever signed in
        // last is the sender.
        return call(cb -> HttpClient.getInstance().get("sendBarrage", "sendBarrage")
                .params("uid", CommonAppConfig.getInstance().getUid()).params("token", CommonAppConfig.getInstance().getToken())
                .params("liveuid", room).params("stream", room + "_1").params("content", content).execute(cb));
    }

    @Test
    public void danmuTakesItsFeeAndCrossesTheRoom() {
        Calls anchor = new Calls();
        String room = (String) StubUsers.signIn(0).get("id");
        mRoom.join(room, anchor);
        Map<String, Object> b = StubUsers.signIn(15);

        // With 15 coins the first danmu succeeds and leaves 5, a fee of 10. A second danmu then
        // costs more than is left and gets 1008.
        assertEquals(0, sendDanmu("hi all", room)[0]);
        assertEquals("5", b.get("coin"));
        LiveDanMuBean danmu = (LiveDanMuBean) anchor.await("onSendDanMu");
        assertEquals("hi all", danmu.getContent());
        assertEquals(b.get("user_nicename"), danmu.getUserNiceName());
        assertEquals(1008, sendDanmu("again", room)[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout lanes = new FrameLayout(activity);
        lanes.setId(R.id.danmu_container);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(lanes);
        // LiveDanmuPresenter finds danmu_container inside parent, and showing this danmu adds one
        // child view to it.
        new LiveDanmuPresenter(activity, parent).showDanmu(danmu);
        assertEquals(1, lanes.getChildCount());
    }

    @Test
    public void buyingGuardTellsTheRoom() {
        Calls anchor = new Calls();
        String room = (String) StubUsers.signIn(0).get("id");
        mRoom.join(room, anchor);
        Map<String, Object> b = StubUsers.signIn(400);

        // Guard type "1" bought with 400 coins leaves 100, a price of 300 that also comes back as
        // the guard's votes. The room gets both onBuyGuard and a chat line of type 1, and type "2"
        // is then refused with 1008.
        Object[] reply = call(cb -> LiveHttpUtil.buyGuard(room, room + "_1", "1", cb));
        assertEquals(0, reply[0]);
        assertEquals("100", ((JSONObject) reply[2]).getString("coin"));
        LiveBuyGuardMsgBean guard = (LiveBuyGuardMsgBean) anchor.await("onBuyGuard");
        assertEquals(b.get("id"), guard.getUid());
        assertEquals(1, guard.getGuardNum());
        assertEquals(1, guard.getGuardType());
        assertEquals("300", guard.getVotes());
        LiveChatBean line = (LiveChatBean) anchor.await("onChat");
        assertEquals(1, line.getType());
        // the yearly guard costs more than is left
        assertEquals(1008, call(cb -> LiveHttpUtil.buyGuard(room, room + "_1", "2", cb))[0]);
    }
}
