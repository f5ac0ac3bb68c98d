/*
 * The stand-in server's services of watching a room: entering it (its pull address, votes,
 * viewers, whether the user follows the anchor, the chat server, the guards, the mics, link mic
 * and PK of the room), the room's info with the anchor's contact card, leaving, the figures of an
 * ended live and the contact note. The rooms are HomeServices' seeded ones.
 * An anchor's contact note is handed out only to a user whose gifts to the anchor (the user
 * record's "contributions", coins by anchor uid) reach the card's price (gift_val).
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class LiveWatchServices {

    /** data.code of a room that is not live. */
    static final int LIVE_ENDED = 1005;
    /** Seconds a viewer may watch a room made paid while live before paying. */
    static final int PREVIEW_SECONDS = 60;
    private static final String[] IM_IDS = {"line", "telegram", "whatsapp"};

    private final StubServer mServer;
    private final HomeServices mHome;
    private final LiveChatServices mChat;
    private final LiveAnchorServices mAnchor;
    /** The viewers in each room (by the anchor's uid), and the room each user entered last. */
    private final Map<String, Set<String>> mViewers = new HashMap<>();
    private final Map<String, String> mWatching = new HashMap<>();
    /** When each room was first entered: its live began then, as far as this server knows. */
    private final Map<String, Long> mStarted = new HashMap<>();
    /** When each user ("uid stream") first asked for the preview left in a stream. */
    private final Map<String, Long> mPreviews = new HashMap<>();

    LiveWatchServices(StubServer server, HomeServices home, LiveChatServices chat, LiveAnchorServices anchor) {
        mServer = server;
        mHome = home;
        mChat = chat;
        mAnchor = anchor;
        server.service("enterRoom", Services.signedIn(server.store, this::enterRoom));
        server.service("getLiveInfo", Services.signedIn(server.store, this::getLiveInfo));
        server.service("signOutWatchLive", Services.signedIn(server.store, this::signOutWatchLive));
        server.service("getLiveEndInfo", Services.signedIn(server.store, this::getLiveEndInfo));
        server.service("getLiveIMNote", Services.signedIn(server.store, this::getLiveIMNote));
        server.service("getLeftTime", Services.signedIn(server.store, this::getLeftTime));
    }

    /** The live room of liveuid if stream is its stream, else null. */
    private JSONObject room(Req req, String liveUid, String stream) {
        JSONObject room = mHome.liveRoom(req, liveUid);
        if (room == null || !room.getString("stream").equals(stream)) {
            return null;
        }
        return room;
    }

    private void leave(String uid) {
        String liveUid = mWatching.remove(uid);
        if (liveUid != null) {
            mViewers.getOrDefault(liveUid, new LinkedHashSet<>()).remove(uid);
        }
    }

    private Reply enterRoom(Req req, JSONObject user) {
        JSONObject room = room(req, req.get("liveuid"), req.get("stream"));
        if (room == null) {
            return Reply.fail(LIVE_ENDED, "The live has ended.");
        }
        String uid = user.getString("id");
        String liveUid = room.getString("uid");
        if (mAnchor.isKicked(liveUid, uid)) {
            return Reply.fail(1001, "You were put out of this room.");
        }
        if (!mHome.mayEnter(uid, room)) {
            return Reply.fail(1001, "This room needs its password.");
        }
        leave(uid);
        mWatching.put(uid, liveUid);
        Set<String> viewers = mViewers.computeIfAbsent(liveUid, k -> new LinkedHashSet<>());
        viewers.add(uid);
        mStarted.putIfAbsent(liveUid, System.currentTimeMillis());
        mAnchor.entered(room.getString("stream"), uid);
        JSONArray users = new JSONArray();
        for (String viewer : viewers) {
            JSONObject u = mServer.store.users.get(viewer);
            if (u != null) {
                JSONObject item = new JSONObject(true);
                item.put("id", viewer);
                item.put("user_nicename", u.getString("user_nicename"));
                item.put("avatar", u.getString("avatar"));
                item.put("level", u.getIntValue("level"));
                item.put("contribution", "0");
                users.add(item);
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("pull", room.getString("pull"));
        obj.put("votestotal", room.getString("votestotal"));
        obj.put("isattention", room.getIntValue("isattention"));
        obj.put("nums", Integer.parseInt(room.getString("nums")) + viewers.size());
        obj.put("userlists", users);
        obj.put("userlist_time", 60);
        obj.put("chatserver", ChatServer.URL);
        obj.put("barrage_fee", "10");
        obj.put("usertype", 30);
        obj.put("speak_limit", 0);
        obj.put("barrage_limit", 0);
        obj.put("guard_nums", mChat.guardNum(liveUid));
        JSONObject guard = mChat.guardOf(liveUid, uid);
        if (guard != null) {
            obj.put("guard", guard);
        }
        obj.put("mic_list", LiveVoiceServices.micList(room.getString("stream")));
        obj.putAll(LiveVoiceServices.linkMicInfo(liveUid));
        obj.put("pkinfo", LiveVoiceServices.pkInfo(liveUid));
        obj.put("contribution", "");
        return Reply.ok(obj);
    }

    /** The anchor's contact card: its price in coins given, words and messenger. */
    private static void putCard(JSONObject obj, String liveUid) {
        int n = Integer.parseInt(liveUid) % IM_IDS.length;
        obj.put("gift_val", String.valueOf(50 * (n + 1)));
        obj.put("card_desc", "Send me " + 50 * (n + 1) + " coins of gifts and get my " + IM_IDS[n] + ".");
        obj.put("im_id", IM_IDS[n]);
    }

    private Reply getLiveInfo(Req req) {
        JSONObject room = mHome.liveRoom(req, req.get("liveuid"));
        if (room == null) {
            return Reply.fail(LIVE_ENDED, "The live has ended.");
        }
        JSONObject obj = new JSONObject(true);
        obj.putAll(room);
        obj.remove("userinfo");
        obj.put("avatar_thumb", room.getJSONObject("userinfo").getString("avatar_thumb"));
        obj.put("isvideo", "0");
        putCard(obj, room.getString("uid"));
        return Reply.ok(obj);
    }

    private Reply signOutWatchLive(Req req, JSONObject user) {
        leave(user.getString("id"));
        return Reply.ok();
    }

    /** length: how long the room has been live here (hh:mm:ss), nums: viewers, votes. */
    private Reply getLiveEndInfo(Req req) {
        String stream = req.get("stream");
        JSONObject ended = mAnchor.ended(stream);
        if (ended != null) {
            // an anchor of the app ended it: the figures it was closed with
            return Reply.ok(ended);
        }
        int cut = stream.indexOf('_');
        String liveUid = cut > 0 ? stream.substring(0, cut) : "";
        JSONObject room = room(req, liveUid, stream);
        if (room == null) {
            return Reply.fail(1001, "No such live.");
        }
        long seconds = (System.currentTimeMillis() - mStarted.getOrDefault(liveUid, System.currentTimeMillis())) / 1000;
        JSONObject obj = new JSONObject(true);
        obj.put("length", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        obj.put("nums", String.valueOf(Integer.parseInt(room.getString("nums")) + mViewers.getOrDefault(liveUid, new LinkedHashSet<>()).size()));
        obj.put("votes", room.getString("votestotal"));
        return Reply.ok(obj);
    }

    /** What the user has given the anchor, and the anchor's note once that reaches the card's price. */
    private Reply getLiveIMNote(Req req, JSONObject user) {
        String liveUid = req.get("liveuid");
        JSONObject room = room(req, liveUid, req.get("stream"));
        if (room == null) {
            return Reply.fail(LIVE_ENDED, "The live has ended.");
        }
        JSONObject card = new JSONObject();
        putCard(card, liveUid);
        JSONObject contributions = user.getJSONObject("contributions");
        String given = contributions == null || contributions.getString(liveUid) == null ? "0" : contributions.getString(liveUid);
        JSONObject obj = new JSONObject(true);
        obj.put("contribution", given);
        if (new BigDecimal(given).compareTo(new BigDecimal(card.getString("gift_val"))) >= 0) {
            obj.put("im_note", card.getString("im_id") + ": " + room.getString("user_nicename").toLowerCase(Locale.ROOT) + "_" + liveUid);
        } else {
            obj.put("im_note", "");
        }
        return Reply.ok(obj);
    }

    /** The preview seconds the user has left in stream, counted from the first ask. */
    private Reply getLeftTime(Req req, JSONObject user) {
        long first = mPreviews.computeIfAbsent(user.getString("id") + " " + req.get("stream"), k -> System.currentTimeMillis());
        JSONObject obj = new JSONObject(true);
        obj.put("left_time", Math.max(0, PREVIEW_SECONDS - (int) ((System.currentTimeMillis() - first) / 1000)));
        return Reply.ok(obj);
    }
}
