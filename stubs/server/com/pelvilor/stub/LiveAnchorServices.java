/*
 * The stand-in server's services of broadcasting as an anchor: creating a room (it joins the rooms
 * that HomeServices lists and checks, through HomeServices.putRoom), changing its room type while
 * live, stopping it (the end data: the votes the anchor got while live, the time live and the
 * viewers, who entered it), and the room's admins, shut-up list, black list and kicks. Only a
 * certified anchor (anchor_review_status 2 on the user record) can create a room; nothing here
 * certifies anyone.
 * The room's other services ask isManager, isShutUp, isKicked and ended, and tell entered.
 * Each stopped live is added to the anchor's "lives" on the user record, which the agency reads.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class LiveAnchorServices {

    /** anchor_review_status of a certified anchor. */
    private static final int CERTIFIED = 2;
    private static final int MAX_ADMINS = 5;
    private static final int PAGE_SIZE = 20;
    /** When the seeded rooms, which have no starttime, went live: the server's start. */
    private static final long SEEDED_START = System.currentTimeMillis();

    private final StubServer mServer;
    private final HomeServices mHome;
    private final LiveChatServices mChat;
    /** The end data of each stopped live, by its stream (ended(stream) gives it to the viewers' end). */
    private final Map<String, JSONObject> mEnded = new HashMap<>();
    /** The users who entered each live, by its stream (its viewers at its end). */
    private final Map<String, Set<String>> mEntered = new HashMap<>();
    /** Each anchor's admins, shut-up users and black list, by the anchor's uid. */
    private final Map<String, Set<String>> mAdmins = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> mShutUps = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> mBlacks = new HashMap<>();
    /** The users kicked out of each anchor's live, until the anchor's next live. */
    private final Map<String, Set<String>> mKicked = new HashMap<>();

    LiveAnchorServices(StubServer server, HomeServices home, LiveChatServices chat) {
        mServer = server;
        mHome = home;
        mChat = chat;
        server.service("createRoom", Services.signedIn(server.store, this::createRoom));
        server.service("changeLiveType", Services.signedIn(server.store, this::changeLiveType));
        server.service("stopRoom", Services.signedIn(server.store, this::stopRoom));
        server.service("getAdminList", Services.signedIn(server.store, this::getAdminList));
        server.service("setAdmin", Services.signedIn(server.store, this::setAdmin));
        server.service("getMyAdminRooms", Services.signedIn(server.store, this::getMyAdminRooms));
        server.service("setShutUp", Services.signedIn(server.store, this::setShutUp));
        server.service("getShutUpList", Services.signedIn(server.store, (req, user) -> userList(req, user, mShutUps)));
        server.service("cancelShutUp", Services.signedIn(server.store, (req, user) -> cancel(req, user, mShutUps)));
        server.service("setBlack", Services.signedIn(server.store, this::setBlack));
        server.service("getBlackList", Services.signedIn(server.store, (req, user) -> userList(req, user, mBlacks)));
        server.service("cancelBlack", Services.signedIn(server.store, (req, user) -> cancel(req, user, mBlacks)));
        server.service("kicking", Services.signedIn(server.store, this::kicking));
    }

    // ---- the room ----

    /**
     * Opens the user's room from the ready screen's fields (title, thumb, type and type_val,
     * liveclassid, game_action, ta_country, the contact card): type 1 needs a password (kept as
     * its MD5, for checkLivePwd), types 2 and 3 a price above 0.
     */
    private Reply createRoom(Req req, JSONObject user) {
        if (user.getIntValue("anchor_review_status") != CERTIFIED) {
            return Reply.fail(1001, "Pass the anchor certification before going live.");
        }
        int type = req.getInt("type", 0);
        String typeVal = req.get("type_val").trim();
        if (type < 0 || type > 3) {
            return Reply.fail(1002, "No such room type.");
        }
        if (type == 1 && typeVal.isEmpty()) {
            return Reply.fail(1003, "Set the room's password.");
        }
        if ((type == 2 || type == 3) && !isPrice(typeVal)) {
            return Reply.fail(1004, "Set the room's price.");
        }
        String uid = user.getString("id");
        String stream = uid + "_" + System.currentTimeMillis();
        String title = req.get("title").trim();
        String thumb = req.get("thumb");
        JSONObject anchor = new JSONObject(true);
        for (String key : new String[]{"id", "user_nicename", "avatar", "avatar_thumb", "sex", "level", "level_anchor"}) {
            anchor.put(key, user.get(key) == null ? "" : user.get(key));
        }
        JSONObject room = new JSONObject(true);
        room.put("uid", uid);
        room.put("user_nicename", user.getString("user_nicename"));
        room.put("avatar", anchor.getString("avatar"));
        room.put("title", title);
        room.put("city", req.get("city"));
        room.put("stream", stream);
        room.put("pull", "rtmp://127.0.0.1/live/" + stream);
        room.put("thumb", thumb.isEmpty() || thumb.startsWith("http") ? thumb
                : "http://127.0.0.1:" + StubServer.PORT + "/appapi/?service=getUploadFile&name=" + thumb);
        room.put("nums", "0");
        room.put("type", type);
        room.put("type_val", type == 1 ? md5(typeVal) : type == 0 ? "" : typeVal);
        room.put("goodnum", "0");
        room.put("game_action", req.getInt("game_action", 0));
        room.put("isshop", req.getInt("isshop", 0));
        room.put("level_anchor", user.getIntValue("level_anchor"));
        room.put("ta_country", req.get("ta_country").replaceAll("[\\[\\]\" ]", ""));
        room.put("userinfo", anchor);
        room.put("lat", parse(req.get("lat")));
        room.put("lng", parse(req.get("lng")));
        room.put("voice", req.getInt("live_type", 0) == 1 ? 1 : 0);
        room.put("liveclassid", req.getInt("liveclassid", 0));
        room.put("im_id", req.getInt("im_id", 0));
        room.put("im_note", req.get("im_note"));
        room.put("card_desc", req.get("card_desc"));
        room.put("gift_val", req.get("gift_val"));
        room.put("starttime", System.currentTimeMillis());
        mHome.putRoom(room);
        room.put("votes_start", votes(user));
        mKicked.remove(uid);

        JSONObject obj = new JSONObject(true);
        obj.put("stream", stream);
        obj.put("push", "rtmp://127.0.0.1/live/" + stream);
        obj.put("pull", room.getString("pull"));
        obj.put("chatserver", ChatServer.URL);
        obj.put("thumb", room.getString("thumb"));
        obj.put("votestotal", String.valueOf(HomeServices.votes(uid)));
        obj.put("guard_nums", String.valueOf(mChat.guardNum(uid)));
        obj.put("userlist_time", "60");
        obj.put("barrage_fee", "10");
        obj.put("sensitive_words", new ArrayList<>());
        obj.put("game_switch", new ArrayList<>());
        return Reply.ok(obj);
    }

    /** What the anchor has got: gifts and room charges. */
    private long votes(JSONObject user) {
        return HomeServices.votes(user.getString("id"));
    }

    private static boolean isPrice(String value) {
        try {
            return Long.parseLong(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's own room that stream names, or null. */
    private JSONObject ownRoom(JSONObject user, Req req) {
        JSONObject room = HomeServices.liveRoom(user.getString("id"));
        return room != null && room.getString("stream").equals(req.get("stream")) ? room : null;
    }

    /** Makes the live room free (type 0) or charged per minute (type 3, type_val the price). */
    private Reply changeLiveType(Req req, JSONObject user) {
        JSONObject room = ownRoom(user, req);
        if (room == null) {
            return Reply.fail(HomeServices.LIVE_ENDED, "The live has ended.");
        }
        int type = req.getInt("type", -1);
        String typeVal = req.get("type_val").trim();
        if (type != 0 && type != 3) {
            return Reply.fail(1001, "A live room can only be made free or charged per minute.");
        }
        if (type == 3 && !isPrice(typeVal)) {
            return Reply.fail(1002, "Set the room's price.");
        }
        room.put("type", type);
        room.put("type_val", type == 0 ? "" : typeVal);
        JSONObject obj = new JSONObject(true);
        obj.put("type", type);
        obj.put("type_val", room.getString("type_val"));
        return Reply.ok(obj);
    }

    /**
     * Ends the user's live: the room leaves the lists, and its end data is the reply: the votes got
     * while live (gifts, on the user record's "votes", and room charges), the time live as
     * "HH:mm:ss" and the viewers (the room's own count, "0" for a room opened here, and the users
     * who entered). Asked again, it gives the same data.
     */
    private Reply stopRoom(Req req, JSONObject user) {
        JSONObject room = ownRoom(user, req);
        if (room == null) {
            JSONObject ended = mEnded.get(req.get("stream"));
            return ended != null ? Reply.ok(ended) : Reply.fail(HomeServices.LIVE_ENDED, "The live has ended.");
        }
        mHome.removeRoom(user.getString("id"));
        long seconds = (System.currentTimeMillis() - (room.containsKey("starttime") ? room.getLongValue("starttime") : SEEDED_START)) / 1000;
        long got = votes(user) - room.getLongValue("votes_start");
        JSONObject end = new JSONObject(true);
        end.put("votes", String.valueOf(got));
        end.put("length", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        end.put("nums", String.valueOf(Integer.parseInt(room.getString("nums")) + mEntered.getOrDefault(room.getString("stream"), new LinkedHashSet<>()).size()));
        mEnded.put(room.getString("stream"), end);
        // the agency's live records read each live on the user record: start (s), time live (s), votes got
        JSONObject live = new JSONObject(true);
        live.put("time", System.currentTimeMillis() / 1000 - seconds);
        live.put("live_time", seconds);
        live.put("income", got);
        ((JSONArray) user.computeIfAbsent("lives", k -> new JSONArray())).add(live);
        return Reply.ok(end);
    }

    /** uid entered the live of stream (for its end's viewers). */
    void entered(String stream, String uid) {
        mEntered.computeIfAbsent(stream, k -> new LinkedHashSet<>()).add(uid);
    }

    /** The end data of the stopped live that stream names, or null. */
    JSONObject ended(String stream) {
        return mEnded.get(stream);
    }

    // ---- admins ----

    /** What a list shows of a user: the app user's record, or the seeded anchor's. */
    private JSONObject userInfo(String uid) {
        JSONObject user = mServer.store.users.get(uid);
        if (user == null) {
            user = mHome.anchor(uid);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("id", uid);
        obj.put("uid", uid);
        obj.put("user_nicename", user == null ? uid : user.getString("user_nicename"));
        obj.put("avatar", user == null || user.getString("avatar") == null ? "" : user.getString("avatar"));
        obj.put("avatar_thumb", user == null || user.getString("avatar_thumb") == null ? "" : user.getString("avatar_thumb"));
        obj.put("sex", user == null ? 0 : user.getIntValue("sex"));
        obj.put("level", user == null ? 1 : Math.max(1, user.getIntValue("level")));
        return obj;
    }

    private boolean isUser(String uid) {
        return mServer.store.users.containsKey(uid) || mHome.anchor(uid) != null;
    }

    /** The admins of liveuid's room: {"list": [...], "nums": count, "total": the most}. */
    private Reply getAdminList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (String uid : mAdmins.getOrDefault(req.get("liveuid"), new LinkedHashSet<>())) {
            list.add(userInfo(uid));
        }
        JSONObject obj = new JSONObject(true);
        obj.put("list", list);
        obj.put("nums", list.size());
        obj.put("total", MAX_ADMINS);
        return Reply.ok(obj);
    }

    /** The anchor makes touid an admin of the room, or no longer one: {"isadmin": 1 or 0}. */
    private Reply setAdmin(Req req, JSONObject user) {
        if (!user.getString("id").equals(req.get("liveuid"))) {
            return Reply.fail(1001, "Only the anchor sets the room's admins.");
        }
        String touid = req.get("touid");
        if (touid.equals(user.getString("id")) || !isUser(touid)) {
            return Reply.fail(1002, "No such user.");
        }
        Set<String> admins = mAdmins.computeIfAbsent(user.getString("id"), k -> new LinkedHashSet<>());
        boolean admin = !admins.remove(touid);
        if (admin) {
            if (admins.size() >= MAX_ADMINS) {
                return Reply.fail(1003, "The room has " + MAX_ADMINS + " admins already.");
            }
            admins.add(touid);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("isadmin", admin ? 1 : 0);
        return Reply.ok(obj);
    }

    /** The anchors whose rooms the user is an admin of, live or not. */
    private Reply getMyAdminRooms(Req req, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : mAdmins.entrySet()) {
            if (entry.getValue().contains(user.getString("id"))) {
                JSONObject anchor = userInfo(entry.getKey());
                anchor.put("islive", HomeServices.liveRoom(entry.getKey()) != null ? 1 : 0);
                list.add(anchor);
            }
        }
        return Reply.list(list);
    }

    private boolean canManage(JSONObject user, String liveUid) {
        return isManager(liveUid, user.getString("id"));
    }

    /** Whether uid is the anchor of liveUid's room or one of its admins (for the chat server too). */
    boolean isManager(String liveUid, String uid) {
        return uid.equals(liveUid) || mAdmins.getOrDefault(liveUid, new LinkedHashSet<>()).contains(uid);
    }

    /** Whether uid is shut up in liveUid's room (for the chat server). */
    boolean isShutUp(String liveUid, String uid) {
        return mShutUps.getOrDefault(liveUid, new LinkedHashMap<>()).containsKey(uid);
    }

    // ---- shut-up and black lists, kicks ----

    private Reply addTo(Req req, JSONObject user, Map<String, Map<String, JSONObject>> lists) {
        String liveUid = req.get("liveuid");
        String touid = req.get("touid");
        if (!canManage(user, liveUid)) {
            return Reply.fail(1001, "Only the anchor and the room's admins can do that.");
        }
        if (touid.equals(liveUid) || !isUser(touid)) {
            return Reply.fail(1002, "No such user.");
        }
        JSONObject row = userInfo(touid);
        row.put("addtime", System.currentTimeMillis() / 1000);
        lists.computeIfAbsent(liveUid, k -> new LinkedHashMap<>()).put(touid, row);
        return Reply.ok(row);
    }

    /** Shuts touid up in liveuid's room (type 0 for this live, 1 for good); the row says so in msg. */
    private Reply setShutUp(Req req, JSONObject user) {
        Reply reply = addTo(req, user, mShutUps);
        if (reply.code == 0) {
            ((JSONObject) reply.info.get(0)).put("type", req.getInt("type", 0));
            ((JSONObject) reply.info.get(0)).put("msg", "Shut up.");
            mChat.tellShutUp(req.get("liveuid"), user, req.get("touid"));
        }
        return reply;
    }

    /** Puts touid on the black list of liveuid's room: out of the anchor's lives for good. */
    private Reply setBlack(Req req, JSONObject user) {
        return addTo(req, user, mBlacks);
    }

    /** Page p of the users on one of liveuid's lists, newest first. */
    private Reply userList(Req req, JSONObject user, Map<String, Map<String, JSONObject>> lists) {
        if (!canManage(user, req.get("liveuid"))) {
            return Reply.fail(1001, "Only the anchor and the room's admins can see that.");
        }
        List<JSONObject> rows = new ArrayList<>(lists.getOrDefault(req.get("liveuid"), new LinkedHashMap<>()).values());
        java.util.Collections.reverse(rows);
        int from = (Math.max(req.getInt("p", 1), 1) - 1) * PAGE_SIZE;
        return Reply.list(from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** Takes touid off one of liveuid's lists. */
    private Reply cancel(Req req, JSONObject user, Map<String, Map<String, JSONObject>> lists) {
        if (!canManage(user, req.get("liveuid"))) {
            return Reply.fail(1001, "Only the anchor and the room's admins can do that.");
        }
        Map<String, JSONObject> list = lists.get(req.get("liveuid"));
        if (list == null || list.remove(req.get("touid")) == null) {
            return Reply.fail(1002, "The user is not on the list.");
        }
        return Reply.ok();
    }

    /** Kicks touid out of liveuid's live (the anchor or an admin does it): {"msg": ...}. */
    private Reply kicking(Req req, JSONObject user) {
        String liveUid = req.get("liveuid");
        if (HomeServices.liveRoom(liveUid) == null) {
            return Reply.fail(HomeServices.LIVE_ENDED, "The live has ended.");
        }
        if (!canManage(user, liveUid) || req.get("touid").equals(liveUid)) {
            return Reply.fail(1001, "Only the anchor and the room's admins can do that.");
        }
        mKicked.computeIfAbsent(liveUid, k -> new LinkedHashSet<>()).add(req.get("touid"));
        mChat.tellKick(liveUid, user, req.get("touid"));
        return Reply.ok(LiveChatServices.msgInfo("Put out of the room."));
    }

    /** Whether uid may not enter liveUid's live: kicked out of it or on the black list. */
    boolean isKicked(String liveUid, String uid) {
        return mKicked.getOrDefault(liveUid, new LinkedHashSet<>()).contains(uid)
                || mBlacks.getOrDefault(liveUid, new LinkedHashMap<>()).containsKey(uid);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
