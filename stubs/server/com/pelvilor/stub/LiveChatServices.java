/*
 * The room's social services of the stand-in server: who is in a room (joined through the chat
 * server), the user card, the gift list and gifts (paid in the user's "coin", the diamonds; the
 * anchor gets the votes), danmu, guards, the contribution list computed from the gifts given,
 * impressions, and shutting a user up or putting one out. The room is told of each gift,
 * danmu, guard, shut-up and user put out through the chat server, with its system line.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class LiveChatServices {

    /** data.code of a gift, danmu or guard the user's coins don't cover. */
    static final int COIN_NOT_ENOUGH = 1008;
    /** mark of a gift that every room is told of. */
    static final int MARK_GLOBAL = 2;
    private static final int PAGE_SIZE = 20;
    private static final int DANMU_FEE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer mServer;
    private final List<JSONObject> mGifts = new ArrayList<>();
    private final List<JSONObject> mGuardOptions = new ArrayList<>();
    private final List<JSONObject> mImpressions = new ArrayList<>();
    /** Who is in each room (by the anchor's uid), in the order they came. */
    private final Map<String, Map<String, JSONObject>> mRooms = new HashMap<>();
    /** The rooms' admins, shut-up and black lists (set by Services.register). */
    LiveAnchorServices mAnchor;
    /** What each user gave each anchor: anchor uid -> user uid -> coins. */
    private final Map<String, Map<String, Long>> mContributions = new HashMap<>();
    /** The guards of each anchor: anchor uid -> user uid -> {type, name, endtime}. */
    private final Map<String, Map<String, JSONObject>> mGuards = new HashMap<>();
    /** Impressions given: target uid -> giver uid -> impression ids. */
    private final Map<String, Map<String, Set<Integer>>> mImpressed = new HashMap<>();

    LiveChatServices(StubServer server) {
        mServer = server;
        server.chat = new ChatServer(server, this);
        seed();
        server.service("getUserList", Services.signedIn(server.store, this::getUserList));
        server.service("getLiveUser", Services.signedIn(server.store, this::getLiveUser));
        server.service("getGiftList", Services.signedIn(server.store, this::getGiftList));
        server.service("getGiftFile", this::getGiftFile);
        server.service("sendGift", Services.signedIn(server.store, this::sendGift));
        server.service("sendBarrage", Services.signedIn(server.store, this::sendBarrage));
        server.service("getGuardBuyList", Services.signedIn(server.store, this::getGuardBuyList));
        server.service("buyGuard", Services.signedIn(server.store, this::buyGuard));
        server.service("getContributeList", Services.signedIn(server.store, this::getContributeList));
        server.service("getAllImpress", Services.signedIn(server.store, this::getAllImpress));
        server.service("setImpress", Services.signedIn(server.store, this::setImpress));
    }

    private void seed() {
        Object[][] gifts = {
                {"1", 0, 0, "Rose", "1", "", 0},
                {"2", 0, 0, "Heart", "5", "", 0},
                {"3", 0, 0, "Kiss", "20", "", 0},
                {"4", 1, 0, "Sports car", "200", "car.svga", 1},
                {"5", 1, MARK_GLOBAL, "Rocket", "1000", "rocket.svga", 1},
        };
        for (Object[] g : gifts) {
            JSONObject gift = new JSONObject(true);
            gift.put("id", g[0]);
            gift.put("type", g[1]);
            gift.put("mark", g[2]);
            gift.put("giftname", g[3]);
            gift.put("needcoin", g[4]);
            gift.put("gifticon", "");
            gift.put("swf", ((String) g[5]).isEmpty() ? "" : "http://127.0.0.1:" + StubServer.PORT + "/appapi/?service=getGiftFile&name=" + g[5]);
            gift.put("swftype", g[6]);
            gift.put("swftime", ((String) g[5]).isEmpty() ? 0 : 3);
            mGifts.add(gift);
        }
        Object[][] guards = {{1, 1, "Monthly guard", 300, 30}, {2, 2, "Yearly guard", 3000, 365}};
        for (Object[] g : guards) {
            JSONObject guard = new JSONObject(true);
            guard.put("id", g[0]);
            guard.put("type", g[1]);
            guard.put("name", g[2]);
            guard.put("coin", g[3]);
            guard.put("days", g[4]);
            mGuardOptions.add(guard);
        }
        String[][] impressions = {{"Funny", "#F5A623"}, {"Kind", "#7ED321"}, {"Cute", "#FF6FA8"}, {"Talented", "#4A90E2"}, {"Cool", "#9013FE"}, {"Chatty", "#50E3C2"}};
        for (int i = 0; i < impressions.length; i++) {
            JSONObject impression = new JSONObject(true);
            impression.put("id", i + 1);
            impression.put("name", impressions[i][0]);
            impression.put("colour", impressions[i][1]);
            mImpressions.add(impression);
        }
    }

    // ---- the room, for the chat server ----

    void enter(String room, JSONObject user) {
        mRooms.computeIfAbsent(room, k -> new LinkedHashMap<>()).put(user.getString("id"), user);
    }

    void leave(String room, String uid) {
        Map<String, JSONObject> users = mRooms.get(room);
        if (users != null) {
            users.remove(uid);
        }
    }

    /** How uid appears in room: name, avatar, level, pretty number, vip, guard and user type. */
    JSONObject sender(String room, String uid) {
        JSONObject user = mServer.store.users.get(uid);
        JSONObject obj = new JSONObject(true);
        obj.put("id", uid);
        obj.put("user_nicename", user == null ? uid : user.getString("user_nicename"));
        obj.put("avatar", user == null ? "" : str(user, "avatar"));
        obj.put("level", user == null ? 0 : user.getIntValue("level"));
        JSONObject liang = user == null ? null : user.getJSONObject("liang");
        obj.put("liangname", liang == null ? "0" : liang.getString("name"));
        JSONObject vip = user == null ? null : user.getJSONObject("vip");
        obj.put("vip_type", vip == null ? 0 : vip.getIntValue("type"));
        JSONObject guard = guardOf(room, uid);
        obj.put("guard_type", guard == null ? 0 : guard.getIntValue("type"));
        obj.put("usertype", uid.equals(room) ? 50 : 30);
        return obj;
    }

    /** Shut up in the room: on the shut-up list of LiveAnchorServices. */
    boolean isShutUp(String room, String uid) {
        return mAnchor != null && mAnchor.isShutUp(room, uid);
    }

    /** The anchor of the room or one of its admins. */
    boolean isManager(String room, String uid) {
        return room.equals(uid) || mAnchor != null && mAnchor.isManager(room, uid);
    }

    /** The name of the user uid (the room's anchor when uid is a room). */
    String name(String uid) {
        JSONObject user = mServer.store.users.get(uid);
        return user == null ? uid : user.getString("user_nicename");
    }

    /** uid's guard of the room's anchor while it lasts, else null. */
    JSONObject guardOf(String room, String uid) {
        Map<String, JSONObject> guards = mGuards.get(room);
        JSONObject guard = guards == null ? null : guards.get(uid);
        if (guard == null || guard.getLongValue("end") < System.currentTimeMillis()) {
            return null;
        }
        return guard;
    }

    int guardNum(String room) {
        Map<String, JSONObject> guards = mGuards.get(room);
        if (guards == null) {
            return 0;
        }
        int n = 0;
        for (String uid : guards.keySet()) {
            if (guardOf(room, uid) != null) {
                n++;
            }
        }
        return n;
    }

    String votes(String room) {
        return String.valueOf(HomeServices.votes(room));
    }

    // ---- the user list and the user card ----

    /** The room's audience, who gave most first: {"userlist": page p, "nums": all of them}. */
    private Reply getUserList(Req req) {
        String room = req.get("liveuid");
        Map<String, Long> given = mContributions.getOrDefault(room, new HashMap<>());
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject user : mRooms.getOrDefault(room, new HashMap<>()).values()) {
            String uid = user.getString("id");
            if (uid.equals(room)) {
                continue;
            }
            JSONObject obj = publicInfo(user);
            obj.put("contribution", String.valueOf(given.getOrDefault(uid, 0L)));
            JSONObject guard = guardOf(room, uid);
            obj.put("guard_type", guard == null ? 0 : guard.getIntValue("type"));
            users.add(obj);
        }
        users.sort(Comparator.comparingLong((JSONObject u) -> Long.parseLong(u.getString("contribution"))).reversed());
        int from = (Math.max(req.getInt("p", 1), 1) - 1) * PAGE_SIZE;
        JSONObject obj = new JSONObject(true);
        obj.put("userlist", users.subList(Math.min(from, users.size()), Math.min(from + PAGE_SIZE, users.size())));
        obj.put("nums", users.size());
        return Reply.ok(obj);
    }

    /**
     * The card of touid in the room of liveuid: the profile, follows and fans, what touid gave
     * (consumption) and got (votestotal), whether the user follows touid, touid's impressions,
     * and action: what the user may do to touid (0 nothing, 50 the anchor may shut up and put
     * out; the anchor's own card and the user's own card 0).
     */
    private Reply getLiveUser(Req req, JSONObject user) {
        String touid = req.get("touid");
        String room = req.get("liveuid");
        JSONObject touser = mServer.store.users.get(touid);
        JSONObject liveRoom = HomeServices.liveRoom(touid);
        if (touser == null && liveRoom != null) {
            // a seeded anchor, who is no user of the store
            touser = liveRoom.getJSONObject("userinfo");
        }
        if (touser == null) {
            return Reply.fail(1001, "No such user.");
        }
        JSONObject obj = publicInfo(touser);
        obj.put("follows", list(touser, "follows").size());
        int fans = 0;
        for (JSONObject other : mServer.store.users.values()) {
            if (list(other, "follows").contains(touid)) {
                fans++;
            }
        }
        obj.put("fans", fans);
        obj.put("isattention", list(user, "follows").contains(touid) ? 1 : 0);
        long given = 0;
        for (Map<String, Long> byUser : mContributions.values()) {
            given += byUser.getOrDefault(touid, 0L);
        }
        obj.put("consumption", String.valueOf(given));
        obj.put("votestotal", votes(touid));
        JSONObject guard = guardOf(room, touid);
        obj.put("guard_type", guard == null ? 0 : guard.getIntValue("type"));
        String uid = user.getString("id");
        obj.put("action", isManager(room, uid) && !uid.equals(touid) ? 50 : 0);
        obj.put("isshutup", isShutUp(room, touid) ? 1 : 0);
        obj.put("label", impressionsOf(touid, null));
        return Reply.ok(obj);
    }

    // ---- gifts and danmu ----

    /** The gifts and the user's coins: {"giftlist": [...], "coin": "..."}. */
    private Reply getGiftList(Req req, JSONObject user) {
        JSONObject obj = new JSONObject(true);
        obj.put("giftlist", mGifts);
        obj.put("coin", coin(user));
        return Reply.ok(obj);
    }

    /** A gift's animation file (a plain placeholder: the stand-in renderer shows nothing). */
    private Reply getGiftFile(Req req) {
        return Reply.raw("application/octet-stream", ("SVGA " + req.get("name")).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Gives giftcount of giftid to the anchor of liveuid: takes the price from the user's coins
     * (refused with 1008 when they don't cover it) and adds it to the anchor's votes and to what
     * the user gave the anchor, and tells the room (SendGift; every room for a gift marked
     * MARK_GLOBAL). Replies the coins left and the user's level.
     */
    private Reply sendGift(Req req, JSONObject user) {
        String room = req.get("liveuid");
        String uid = user.getString("id");
        if (room.isEmpty() || room.equals(uid)) {
            return Reply.fail(1001, "You can't give yourself a gift.");
        }
        JSONObject gift = null;
        for (JSONObject g : mGifts) {
            if (g.getString("id").equals(req.get("giftid"))) {
                gift = g;
            }
        }
        int count = req.getInt("giftcount", 0);
        if (gift == null || count <= 0) {
            return Reply.fail(1002, "No such gift.");
        }
        long total = gift.getLongValue("needcoin") * count;
        if (!pay(user, room, total, WalletServices.SPENT_GIFT, gift.getString("giftname"))) {
            return Reply.fail(COIN_NOT_ENOUGH, "Not enough diamonds.");
        }
        JSONObject paid = new JSONObject(true);
        paid.put("uid", uid);
        paid.put("giftid", gift.getString("id"));
        paid.put("type", gift.getIntValue("type"));
        paid.put("mark", gift.getIntValue("mark"));
        paid.put("giftcount", count);
        paid.put("giftname", gift.getString("giftname"));
        paid.put("gifticon", gift.getString("gifticon"));
        paid.put("swf", gift.getString("swf"));
        paid.put("swftype", gift.getIntValue("swftype"));
        paid.put("swftime", gift.getFloatValue("swftime"));
        paid.put("level", user.getIntValue("level"));
        paid.put("votes", votes(room));
        JSONObject msg = mServer.chat.from(room, uid, "SendGift");
        msg.put("ct", paid.toJSONString());
        msg.put("roomnum", room);
        JSONObject pk = LiveVoiceServices.pkInfo(room);
        msg.put("ifpk", pk.getIntValue("ifpk"));
        if (pk.getIntValue("ifpk") == 1) {
            // both rooms of a PK see the scores: pktotal1 is the room named by roomnum
            msg.put("pktotal1", pk.getLongValue("pk_gift_liveuid"));
            msg.put("pktotal2", pk.getLongValue("pk_gift_pkuid"));
            mServer.chat.toRoom(pk.getString("pkuid"), msg);
        }
        mServer.chat.toRoom(room, msg);
        if (gift.getIntValue("mark") == MARK_GLOBAL) {
            JSONObject global = ChatServer.method("Sendplatgift");
            global.put("uname", user.getString("user_nicename"));
            global.put("liveuid", room);
            global.put("livename", name(room));
            global.put("giftname", gift.getString("giftname"));
            global.put("gifticon", gift.getString("gifticon"));
            global.put("giftcount", count);
            mServer.chat.toAll(global);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("coin", coin(user));
        obj.put("level", user.getIntValue("level"));
        obj.put("votestotal", votes(room));
        return Reply.ok(obj);
    }

    /** A danmu in the room of liveuid for DANMU_FEE coins, shown to the room (SendBarrage). */
    private Reply sendBarrage(Req req, JSONObject user) {
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return Reply.fail(1001, "Say something.");
        }
        String room = req.get("liveuid");
        if (!pay(user, room, DANMU_FEE, WalletServices.SPENT_DANMU, "")) {
            return Reply.fail(COIN_NOT_ENOUGH, "Not enough diamonds.");
        }
        JSONObject danmu = new JSONObject(true);
        danmu.put("content", content);
        danmu.put("votes", votes(room));
        JSONObject msg = mServer.chat.from(room, user.getString("id"), "SendBarrage");
        msg.put("ct", danmu.toJSONString());
        mServer.chat.toRoom(room, msg);
        JSONObject obj = new JSONObject(true);
        obj.put("coin", coin(user));
        obj.put("level", user.getIntValue("level"));
        return Reply.ok(obj);
    }

    // ---- guards ----

    /** The guards on sale, the user's coins and the user's guard of liveuid. */
    private Reply getGuardBuyList(Req req, JSONObject user) {
        String room = req.get("liveuid");
        JSONObject obj = new JSONObject(true);
        obj.put("list", mGuardOptions);
        obj.put("coin", coin(user));
        JSONObject guard = guardOf(room, user.getString("id"));
        obj.put("type", guard == null ? 0 : guard.getIntValue("type"));
        obj.put("endtime", guard == null ? "" : guard.getString("endtime"));
        obj.put("guard_nums", guardNum(room));
        return Reply.ok(obj);
    }

    /**
     * Buys guard guardid of the anchor of liveuid: a yearly guard can't be bought down to a monthly
     * one while it lasts; buying the same type again adds its days. The room is told (BuyGuard and
     * a system line).
     */
    private Reply buyGuard(Req req, JSONObject user) {
        String room = req.get("liveuid");
        String uid = user.getString("id");
        if (room.isEmpty() || room.equals(uid)) {
            return Reply.fail(1001, "You can't guard yourself.");
        }
        JSONObject option = null;
        for (JSONObject o : mGuardOptions) {
            if (o.getString("id").equals(req.get("guardid"))) {
                option = o;
            }
        }
        if (option == null) {
            return Reply.fail(1002, "No such guard.");
        }
        JSONObject held = guardOf(room, uid);
        if (held != null && held.getIntValue("type") > option.getIntValue("type")) {
            return Reply.fail(1003, "You hold a higher guard already.");
        }
        if (!pay(user, room, option.getLongValue("coin"), WalletServices.SPENT_GUARD, option.getString("name"))) {
            return Reply.fail(COIN_NOT_ENOUGH, "Not enough diamonds.");
        }
        long from = held != null && held.getIntValue("type") == option.getIntValue("type")
                ? held.getLongValue("end") : System.currentTimeMillis();
        long end = from + option.getLongValue("days") * DAY;
        JSONObject guard = new JSONObject(true);
        guard.put("type", option.getIntValue("type"));
        guard.put("name", option.getString("name"));
        guard.put("end", end);
        guard.put("endtime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(end)));
        mGuards.computeIfAbsent(room, k -> new HashMap<>()).put(uid, guard);
        JSONObject msg = mServer.chat.from(room, uid, "BuyGuard");
        msg.put("votestotal", votes(room));
        msg.put("guard_nums", guardNum(room));
        mServer.chat.toRoom(room, msg);
        mServer.chat.toRoom(room, ChatServer.system(user.getString("user_nicename") + " became the anchor's " + guard.getString("name") + "."));
        JSONObject obj = new JSONObject(true);
        obj.put("coin", coin(user));
        obj.put("votestotal", votes(room));
        obj.put("guard_nums", guardNum(room));
        obj.put("type", guard.getIntValue("type"));
        obj.put("endtime", guard.getString("endtime"));
        return Reply.ok(obj);
    }

    // ---- the contribution list ----

    /** Who gave touid most, page p: each user with "total", the coins given. */
    private Reply getContributeList(Req req) {
        List<Map.Entry<String, Long>> given = new ArrayList<>(mContributions.getOrDefault(req.get("touid"), new HashMap<>()).entrySet());
        given.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : given) {
            JSONObject giver = mServer.store.users.get(entry.getKey());
            if (giver == null) {
                continue;
            }
            JSONObject row = publicInfo(giver);
            row.put("total", String.valueOf(entry.getValue()));
            rows.add(row);
        }
        int from = (Math.max(req.getInt("p", 1), 1) - 1) * PAGE_SIZE;
        return Reply.list(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    // ---- impressions ----

    /** Every impression, with how often touid got it and whether the user gave it (isChecked). */
    private Reply getAllImpress(Req req, JSONObject user) {
        return Reply.list(impressionsOf(req.get("touid"), user.getString("id")));
    }

    /** The user's impressions of touid become impressids (ids joined with commas), at most 3. */
    private Reply setImpress(Req req, JSONObject user) {
        String touid = req.get("touid");
        if (touid.equals(user.getString("id")) || !mServer.store.users.containsKey(touid)) {
            return Reply.fail(1001, "You can't give this user an impression.");
        }
        Set<Integer> ids = new HashSet<>();
        for (String id : req.get("impressids").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        if (ids.isEmpty() || ids.size() > 3 || ids.stream().anyMatch(id -> id < 1 || id > mImpressions.size())) {
            return Reply.fail(1002, "Choose one to three impressions.");
        }
        mImpressed.computeIfAbsent(touid, k -> new HashMap<>()).put(user.getString("id"), ids);
        return Reply.ok();
    }

    /** The impressions touid got, with their counts; all of them, checked for giver, when giver is set. */
    private List<JSONObject> impressionsOf(String touid, String giver) {
        Map<String, Set<Integer>> byGiver = mImpressed.getOrDefault(touid, new HashMap<>());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject impression : mImpressions) {
            int id = impression.getIntValue("id");
            int nums = (int) byGiver.values().stream().filter(ids -> ids.contains(id)).count();
            if (giver == null && nums == 0) {
                continue;
            }
            JSONObject obj = new JSONObject(true);
            obj.putAll(impression);
            obj.put("nums", nums);
            Set<Integer> mine = giver == null ? null : byGiver.get(giver);
            obj.put("isChecked", mine != null && mine.contains(id) ? 1 : 0);
            list.add(obj);
        }
        return list;
    }

    // ---- shutting up and putting out (LiveAnchorServices keeps the lists) ----

    /** Tells the room of room that user shut touid up (ShutUpUser); the chat server refuses touid's lines. */
    void tellShutUp(String room, JSONObject user, String touid) {
        JSONObject msg = mServer.chat.from(room, user.getString("id"), "ShutUpUser");
        msg.put("touid", touid);
        msg.put("ct", name(touid) + " was shut up by " + user.getString("user_nicename") + ".");
        mServer.chat.toRoom(room, msg);
    }

    /** Takes touid out of the room's audience and tells the room (KickUser). */
    void tellKick(String room, JSONObject user, String touid) {
        leave(room, touid);
        JSONObject msg = mServer.chat.from(room, user.getString("id"), "KickUser");
        msg.put("touid", touid);
        msg.put("ct", name(touid) + " was put out of the room.");
        mServer.chat.toRoom(room, msg);
    }

    // ---- helpers ----

    /**
     * Takes amount from the user's coins for the anchor of room; false when they don't cover it.
     * The payment goes to the user's diamond records (action, name).
     */
    private boolean pay(JSONObject user, String room, long amount, int action, String name) {
        long coin = user.getLongValue("coin");
        if (amount <= 0 || coin < amount) {
            return false;
        }
        user.put("coin", String.valueOf(coin - amount));
        HomeServices.addVotes(room, amount);
        mContributions.computeIfAbsent(room, k -> new HashMap<>()).merge(user.getString("id"), amount, Long::sum);
        // the user record's "contributions" (coins by anchor uid) open the anchor's contact note
        JSONObject given = user.getJSONObject("contributions");
        if (given == null) {
            given = new JSONObject(true);
            user.put("contributions", given);
        }
        given.put(room, String.valueOf(given.getLongValue(room) + amount));
        WalletServices.coinSpent(user).add(WalletServices.obj("touid", room, "action", action, "giftname", name,
                "totalcoin", amount, "addtime", System.currentTimeMillis() / 1000));
        JSONObject anchor = mServer.store.users.get(room);
        if (anchor != null) {
            anchor.put("votes", votes(room));
        }
        return true;
    }

    private static String coin(JSONObject user) {
        return String.valueOf(user.getLongValue("coin"));
    }

    private static String str(JSONObject obj, String key) {
        String value = obj.getString(key);
        return value == null ? "" : value;
    }

    /** The list under key; a new guest's "follows" is the number 0 until it follows someone. */
    private static List<Object> list(JSONObject user, String key) {
        Object value = user.get(key);
        return value instanceof com.alibaba.fastjson.JSONArray ? (com.alibaba.fastjson.JSONArray) value : new ArrayList<>();
    }

    static JSONObject msgInfo(String msg) {
        JSONObject obj = new JSONObject(true);
        obj.put("msg", msg);
        return obj;
    }

    private static JSONObject publicInfo(JSONObject user) {
        JSONObject obj = new JSONObject(true);
        for (String key : Arrays.asList("id", "user_nicename", "avatar", "avatar_thumb", "sex", "signature", "level", "level_anchor", "city", "vip", "liang")) {
            if (user.containsKey(key)) {
                obj.put(key, user.get(key));
            }
        }
        if (!obj.containsKey("vip")) {
            JSONObject vip = new JSONObject(true);
            vip.put("type", 0);
            vip.put("level", 0);
            obj.put("vip", vip);
        }
        return obj;
    }
}
