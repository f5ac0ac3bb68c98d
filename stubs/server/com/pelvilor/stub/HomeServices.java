/*
 * The stand-in server's services of the home tab and what it opens: the room lists (hot, hall,
 * near, follow), follows (setAttention), banners, app links, notices, countries, search,
 * rankings, and the room check with its charges. A dozen live rooms in several countries are
 * seeded, of room types 0 to 3; the lists are computed from the request (page, countries,
 * gender, place, keyword) and the user's follows. Charges take coins from the user's "coin"; a
 * user who hasn't enough is refused (1008).
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class HomeServices {

    static final int PAGE_SIZE = 10;
    /** data.code of a charge the user's coins don't cover. */
    static final int COIN_NOT_ENOUGH = 1008;
    /** data.code of a room that is not live. */
    static final int LIVE_ENDED = 1005;
    private static final String[] PERIODS = {"day", "week", "month", "total"};

    private final StubServer mServer;
    /** Anchors by uid, live or not. */
    private final Map<String, JSONObject> mAnchors = new LinkedHashMap<>();
    /** The live rooms, by the anchor's uid. */
    private final Map<String, JSONObject> mRooms = new LinkedHashMap<>();
    /** What each anchor received and each spender spent, per period. */
    private final Map<String, int[]> mVotes = new HashMap<>();
    private final Map<String, JSONObject> mSpenders = new LinkedHashMap<>();
    private final Map<String, int[]> mSpent = new HashMap<>();
    /** The MD5 of each password room's password, by the anchor's uid; no reply shows it. */
    private final Map<String, String> mPasswords = new HashMap<>();
    /** The streams of the password rooms each user gave the password of. */
    private final Map<String, Set<String>> mUnlocked = new HashMap<>();
    /** The uids each user follows. */
    private final Map<String, Set<String>> mFollows = new HashMap<>();
    private final Random mRandom = new Random();
    private static HomeServices sInstance;

    HomeServices(StubServer server) {
        mServer = server;
        sInstance = this;
        seed();
        server.service("getHot", this::getHot);
        server.service("GetHallHost", this::getHallHost);
        server.service("GetRecommendHallList", this::getRecommendHallList);
        server.service("getNear", this::getNear);
        server.service("getFollow", Services.signedIn(server.store, this::getFollow));
        server.service("setAttention", Services.signedIn(server.store, this::setAttention));
        server.service("GetSlideItem", this::getSlideItem);
        server.service("GetAppLinkList", this::getAppLinkList);
        server.service("GetNewsTicker", this::getNewsTicker);
        server.service("GetCountryList", this::getCountryList);
        server.service("search", this::search);
        server.service("profitList", req -> ranking(req, mAnchors, mVotes));
        server.service("consumeList", req -> ranking(req, mSpenders, mSpent));
        server.service("getLiveSdk", this::getLiveSdk);
        server.service("checkLive", Services.signedIn(server.store, this::checkLive));
        server.service("checkLivePwd", Services.signedIn(server.store, this::checkLivePwd));
        server.service("roomCharge", Services.signedIn(server.store, (req, user) -> charge(req, user, 2)));
        server.service("timeCharge", Services.signedIn(server.store, (req, user) -> charge(req, user, 3)));
    }

    // ---- seed ----

    private void seed() {
        String[] names = {"Mali", "Anh", "Sari", "Joy", "Aiko", "Nok", "Linh", "Putri", "Bea", "Mei", "Dao", "Rina", "Kiet", "Lana"};
        String[] countries = {"TH", "VN", "ID", "PH", "MY", "TH,VN", "VN", "ID", "PH", "TH", "MY,ID", "TH", "VN", "PH"};
        String[] cities = {"Bangkok", "Hanoi", "Jakarta", "Manila", "Kuala Lumpur", "Chiang Mai", "Da Nang", "Bandung", "Cebu", "Phuket", "Penang", "Pattaya", "Hue", "Davao"};
        double[][] places = {{13.75, 100.50}, {21.03, 105.85}, {-6.20, 106.82}, {14.60, 120.98}, {3.14, 101.69}, {18.79, 98.98},
                {16.05, 108.20}, {-6.91, 107.61}, {10.32, 123.89}, {7.88, 98.39}, {5.41, 100.33}, {12.93, 100.88}, {16.46, 107.59}, {7.07, 125.61}};
        // room type and its value: 1 a password ("1234"), 2 a price per entry, 3 a price per minute
        int[] types = {0, 0, 2, 0, 3, 0, 1, 0, 2, 0, 3, 0};
        String[] typeVals = {"", "", "10", "", "5", "", md5("1234"), "", "20", "", "8", ""};
        for (int i = 0; i < names.length; i++) {
            String uid = String.valueOf(20001 + i);
            JSONObject anchor = new JSONObject(true);
            anchor.put("id", uid);
            anchor.put("user_nicename", names[i]);
            anchor.put("avatar", Pictures.url("avatar/" + uid));
            anchor.put("avatar_thumb", Pictures.url("avatar/" + uid));
            anchor.put("sex", i % 3 == 2 ? 1 : 2);
            anchor.put("level", 1 + i % 5);
            anchor.put("level_anchor", 1 + (i * 7) % 10);
            anchor.put("city", cities[i]);
            mAnchors.put(uid, anchor);
            mVotes.put(uid, new int[]{(i * 37) % 120, (i * 53) % 700 + 100, (i * 71) % 2500 + 800, (i * 97) % 9000 + 3000});
            // the last two anchors are not live
            if (i >= types.length) {
                continue;
            }
            JSONObject room = new JSONObject(true);
            room.put("uid", uid);
            room.put("user_nicename", names[i]);
            room.put("avatar", Pictures.url("avatar/" + uid));
            room.put("title", names[i] + "'s room");
            room.put("city", cities[i]);
            // of an anchor's shape, uid_<number> (the in-room games send the number as the show)
            room.put("stream", uid + "_1");
            room.put("pull", "rtmp://127.0.0.1/live/" + uid + "_1");
            room.put("thumb", Pictures.url("room/" + uid));
            room.put("nums", String.valueOf(500 - i * 37));
            room.put("type", types[i]);
            room.put("type_val", typeVals[i]);
            room.put("goodnum", "0");
            // the game its anchor plays in the room: ShaiBao
            room.put("game_action", 1);
            room.put("isshop", 0);
            room.put("level_anchor", anchor.getIntValue("level_anchor"));
            room.put("ta_country", countries[i]);
            room.put("userinfo", anchor);
            room.put("lat", places[i][0]);
            room.put("lng", places[i][1]);
            room.put("voice", i == 11 ? 1 : 0);
            putRoom(room);
        }
        String[] spenders = {"Kai", "Nam", "Tuan", "Budi", "Ploy", "Rizal", "Minh", "Ayu"};
        for (int i = 0; i < spenders.length; i++) {
            String uid = String.valueOf(30001 + i);
            JSONObject user = new JSONObject(true);
            user.put("id", uid);
            user.put("user_nicename", spenders[i]);
            user.put("avatar", Pictures.url("avatar/" + uid));
            user.put("avatar_thumb", Pictures.url("avatar/" + uid));
            user.put("sex", i % 2 == 0 ? 1 : 2);
            user.put("level", 3 + i % 7);
            mSpenders.put(uid, user);
            mSpent.put(uid, new int[]{(i * 41) % 300, (i * 67) % 1500 + 200, (i * 89) % 6000 + 900, (i * 113) % 20000 + 5000});
        }
    }

    // ---- room lists ----

    /** The rooms shown in one of the countries given (all when none is given). */
    private static Predicate<JSONObject> inCountries(Req req) {
        List<String> countries = req.get("country").isEmpty() ? Collections.emptyList() : JSON.parseArray(req.get("country"), String.class);
        if (countries.isEmpty() || countries.contains("")) {
            return room -> true;
        }
        return room -> {
            for (String c : room.getString("ta_country").split(",")) {
                if (countries.contains(c.trim())) {
                    return true;
                }
            }
            return false;
        };
    }

    private static <T> List<T> page(List<T> all, int p) {
        int from = (Math.max(p, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static int nums(JSONObject room) {
        return Integer.parseInt(room.getString("nums"));
    }

    /** The rooms of the countries asked, most viewers first: {"list": page p}. */
    private Reply getHot(Req req) {
        List<JSONObject> rooms = mRooms.values().stream().filter(inCountries(req))
                .sorted(Comparator.comparingInt(HomeServices::nums).reversed()).collect(Collectors.toList());
        JSONObject obj = new JSONObject(true);
        obj.put("list", page(rooms, req.getInt("p", 1)));
        return Reply.ok(obj);
    }

    /** The hall: the rooms of the countries asked, highest anchor level first, and a random few. */
    private Reply getHallHost(Req req) {
        List<JSONObject> rooms = mRooms.values().stream().filter(inCountries(req))
                .sorted(Comparator.comparingInt((JSONObject r) -> r.getIntValue("level_anchor")).reversed()).collect(Collectors.toList());
        JSONObject obj = new JSONObject(true);
        obj.put("list", page(rooms, req.getInt("p", 1)));
        obj.put("random", random(rooms, 6));
        return Reply.ok(obj);
    }

    /** A random few live rooms: {"random": [...]}. */
    private Reply getRecommendHallList(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("random", random(new ArrayList<>(mRooms.values()), 6));
        return Reply.ok(obj);
    }

    private List<JSONObject> random(List<JSONObject> rooms, int count) {
        List<JSONObject> shuffled = new ArrayList<>(rooms);
        Collections.shuffle(shuffled, mRandom);
        return shuffled.subList(0, Math.min(count, shuffled.size()));
    }

    /** The rooms nearest to lat/lng first, of the gender (1 men, 2 women), country and area asked. */
    private Reply getNear(Req req) {
        double lat = parse(req.get("lat"));
        double lng = parse(req.get("lng"));
        int gender = req.getInt("gender", 0);
        String country = req.get("country");
        String area = req.get("area");
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : mRooms.values()) {
            JSONObject anchor = room.getJSONObject("userinfo");
            if (gender > 0 && anchor.getIntValue("sex") != gender) {
                continue;
            }
            if (!country.isEmpty() && !room.getString("ta_country").contains(country)) {
                continue;
            }
            if (!area.isEmpty() && !area.equals(room.getString("city"))) {
                continue;
            }
            JSONObject near = new JSONObject(true);
            near.putAll(room);
            double dLat = room.getDoubleValue("lat") - lat;
            double dLng = room.getDoubleValue("lng") - lng;
            near.put("distance", String.format(Locale.US, "%.1f", Math.sqrt(dLat * dLat + dLng * dLng) * 111));
            rooms.add(near);
        }
        rooms.sort(Comparator.comparingDouble(r -> parse(r.getString("distance"))));
        return Reply.list(page(rooms, req.getInt("p", 1)));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- follows ----

    /** The uids the user follows; a new user starts following the first two anchors. */
    private Set<String> follows(JSONObject user) {
        return mFollows.computeIfAbsent(user.getString("id"), uid -> new LinkedHashSet<>(java.util.Arrays.asList("20001", "20002")));
    }

    /** The live rooms of the anchors the user follows, page p. */
    private Reply getFollow(Req req, JSONObject user) {
        Set<String> follows = follows(user);
        List<JSONObject> rooms = mRooms.values().stream().filter(r -> follows.contains(r.getString("uid"))).collect(Collectors.toList());
        return Reply.list(page(rooms, req.getInt("p", 1)));
    }

    /** Follows touid, or unfollows when already following: {"isattent": 1 or 0}. */
    private Reply setAttention(Req req, JSONObject user) {
        String touid = req.get("touid");
        if (touid.equals(user.getString("id"))) {
            return Reply.fail(1001, "You can't follow yourself.");
        }
        if (!mAnchors.containsKey(touid) && !mSpenders.containsKey(touid) && !mServer.store.users.containsKey(touid)) {
            return Reply.fail(1002, "No such user.");
        }
        Set<String> follows = follows(user);
        boolean following = !follows.remove(touid);
        if (following) {
            follows.add(touid);
        }
        // The user record's "follows" (a JSON array of uids) is what the follow and fans lists read.
        user.put("follows", new JSONArray(new ArrayList<Object>(follows)));
        JSONObject obj = new JSONObject(true);
        obj.put("isattent", following ? 1 : 0);
        return Reply.ok(obj);
    }

    private int isAttention(Req req, String touid) {
        JSONObject user = mServer.store.user(req);
        return user != null && follows(user).contains(touid) ? 1 : 0;
    }

    // ---- banners, links, notices, countries ----

    private static JSONObject link(String id, String name, String image, String url, int linkType, int linkId, int order) {
        JSONObject obj = new JSONObject(true);
        obj.put("id", id);
        obj.put("name", name);
        obj.put("image", image);
        obj.put("url", url);
        obj.put("status", 1);
        obj.put("link_type", linkType);
        obj.put("link_id", linkId);
        obj.put("list_order", String.valueOf(order));
        return obj;
    }

    /** The banners of one place (key). */
    private Reply getSlideItem(Req req) {
        List<JSONObject> slides = new ArrayList<>();
        switch (req.get("key")) {
            case "app_home":
                slides.add(link("1", "Weekly stars", Pictures.url("slide/1"), "", 1, 17, 2));
                slides.add(link("2", "Welcome", Pictures.url("slide/2"), "http://127.0.0.1:18765/welcome", 0, 0, 1));
                break;
            case "app_shop":
                slides.add(link("3", "Hot rooms", Pictures.url("slide/3"), "http://127.0.0.1:18765/hot", 0, 0, 1));
                break;
            case "app_agent":
                slides.add(link("4", "Agency", Pictures.url("slide/4"), "http://127.0.0.1:18765/agency", 0, 0, 1));
                break;
            case "app_start_dialog":
                slides.add(link("5", "Welcome", Pictures.url("slide/5"), "http://127.0.0.1:18765/welcome", 0, 0, 1));
                break;
            default:
                break;
        }
        return Reply.list(slides);
    }

    private Reply getAppLinkList(Req req) {
        List<JSONObject> links = new ArrayList<>();
        links.add(link("11", "Rankings", "icon_main_rank", "", 1, 17, 1));
        links.add(link("12", "Search", "icon_main_search", "http://127.0.0.1:18765/search", 0, 0, 2));
        links.add(link("13", "Messages", "icon_main_msg", "http://127.0.0.1:18765/messages", 0, 0, 3));
        return Reply.list(links);
    }

    /** The notices of a channel (1 hall, 2 recharge, 3 agency, 4 game). */
    private Reply getNewsTicker(Req req) {
        List<JSONObject> notices = new ArrayList<>();
        int channel = req.getInt("channel", 0);
        String[] words = {"", "Welcome to the hall!", "Recharge bonuses this week.", "Invite friends to your agency.", "New games every day."};
        if (channel > 0 && channel < words.length) {
            JSONObject obj = new JSONObject(true);
            obj.put("str", words[channel]);
            notices.add(obj);
        }
        return Reply.list(notices);
    }

    /** The countries rooms are shown in: one record of key to name. */
    private Reply getCountryList(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("TH", "Thailand");
        obj.put("VN", "Vietnam");
        obj.put("ID", "Indonesia");
        obj.put("PH", "Philippines");
        obj.put("MY", "Malaysia");
        return Reply.ok(obj);
    }

    // ---- search, rankings ----

    /** The users (name or id) and live rooms (title or anchor) matching key, page p of each. */
    private Reply search(Req req) {
        String key = req.get("key").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return Reply.fail(1001, "Type something to search.");
        }
        List<JSONObject> users = new ArrayList<>();
        List<JSONObject> everyone = new ArrayList<>(mAnchors.values());
        everyone.addAll(mSpenders.values());
        everyone.addAll(mServer.store.users.values());
        for (JSONObject u : everyone) {
            if (u.getString("id").equals(key) || u.getString("user_nicename").toLowerCase(Locale.ROOT).contains(key)) {
                JSONObject found = new JSONObject(true);
                found.put("id", u.getString("id"));
                found.put("user_nicename", u.getString("user_nicename"));
                found.put("avatar_thumb", u.getString("avatar_thumb"));
                found.put("sex", u.getIntValue("sex"));
                found.put("isattention", isAttention(req, u.getString("id")));
                users.add(found);
            }
        }
        List<JSONObject> lives = mRooms.values().stream()
                .filter(r -> r.getString("title").toLowerCase(Locale.ROOT).contains(key)
                        || r.getString("user_nicename").toLowerCase(Locale.ROOT).contains(key))
                .collect(Collectors.toList());
        int p = req.getInt("p", 1);
        JSONObject obj = new JSONObject(true);
        obj.put("users", page(users, p));
        obj.put("lives", page(lives, p));
        return Reply.ok(obj);
    }

    /** Page p of people ranked by their total in the period type (day, week, month, total). */
    private Reply ranking(Req req, Map<String, JSONObject> people, Map<String, int[]> totals) {
        int period = java.util.Arrays.asList(PERIODS).indexOf(req.get("type"));
        if (period < 0) {
            return Reply.fail(1001, "No such period.");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject person : people.values()) {
            int total = totals.get(person.getString("id"))[period];
            if (total <= 0) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.putAll(person);
            row.put("totalcoin", String.valueOf(total));
            row.put("isattention", isAttention(req, person.getString("id")));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JSONObject r) -> Integer.parseInt(r.getString("totalcoin"))).reversed());
        return Reply.list(page(rows, req.getInt("p", 1)));
    }

    // ---- entering a room ----

    private Reply getLiveSdk(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("isshop", 0);
        obj.put("live_sdk", 1);
        obj.put("android_tx", new JSONObject());
        return Reply.ok(obj);
    }

    /** Whether the room is live (status 0) and what entering takes (type, type_val, type_msg). */
    private Reply checkLive(Req req) {
        JSONObject room = mRooms.get(req.get("liveuid"));
        if (room == null || !room.getString("stream").equals(req.get("stream"))) {
            return Reply.fail(LIVE_ENDED, "The live has ended.");
        }
        int type = room.getIntValue("type");
        String typeVal = room.getString("type_val");
        JSONObject obj = new JSONObject(true);
        obj.put("status", 0);
        obj.put("pull", room.getString("pull"));
        obj.put("type", type);
        obj.put("type_val", typeVal);
        obj.put("type_msg", type == 1 ? "This room needs a password."
                : type == 2 ? "Entering this room costs " + typeVal + " coins."
                : type == 3 ? "This room costs " + typeVal + " coins a minute." : "");
        obj.put("live_sdk", 1);
        obj.put("voice", room.getIntValue("voice"));
        return Reply.ok(obj);
    }

    /** Lets the user into a password room whose password pwd is: checkLive doesn't give it. */
    private Reply checkLivePwd(Req req, JSONObject user) {
        JSONObject room = mRooms.get(req.get("liveuid"));
        if (room == null || !room.getString("stream").equals(req.get("stream"))) {
            return Reply.fail(LIVE_ENDED, "The live has ended.");
        }
        if (room.getIntValue("type") != 1 || !md5(req.get("pwd")).equals(mPasswords.get(room.getString("uid")))) {
            return Reply.fail(1001, "Wrong password.");
        }
        mUnlocked.computeIfAbsent(user.getString("id"), k -> new HashSet<>()).add(room.getString("stream"));
        return Reply.ok();
    }

    /** Whether the user uid may enter the room: it has no password, or the user gave it. */
    boolean mayEnter(String uid, JSONObject room) {
        return room.getIntValue("type") != 1 || mUnlocked.getOrDefault(uid, new HashSet<>()).contains(room.getString("stream"));
    }

    /** Takes a paid room's price (type 2: the entry, type 3: a minute) from the user's coins. */
    private Reply charge(Req req, JSONObject user, int type) {
        JSONObject room = mRooms.get(req.get("liveuid"));
        if (room == null || !room.getString("stream").equals(req.get("stream"))) {
            return Reply.fail(LIVE_ENDED, "The live has ended.");
        }
        if (room.getIntValue("type") != type) {
            return Reply.fail(1001, "This room doesn't charge that way.");
        }
        long price = Long.parseLong(room.getString("type_val"));
        long coin = user.getLongValue("coin");
        if (coin < price) {
            return Reply.fail(COIN_NOT_ENOUGH, "Not enough coins.");
        }
        user.put("coin", String.valueOf(coin - price));
        int[] votes = mVotes.get(room.getString("uid"));
        for (int i = 0; i < votes.length; i++) {
            votes[i] += price;
        }
        JSONObject obj = new JSONObject(true);
        obj.put("coin", user.getString("coin"));
        return Reply.ok(obj);
    }

    /**
     * A copy of the live room of the anchor uid with its total votes ("votestotal") and whether
     * the user of req follows the anchor ("isattention"), or null when the anchor isn't live.
     */
    JSONObject liveRoom(Req req, String uid) {
        JSONObject room = mRooms.get(uid);
        if (room == null) {
            return null;
        }
        JSONObject copy = new JSONObject(true);
        copy.putAll(room);
        copy.put("votestotal", String.valueOf(votes(uid)));
        copy.put("isattention", isAttention(req, uid));
        return copy;
    }

    // ---- rooms that anchors open and close (LiveAnchorServices) ----

    /**
     * Lists the anchor's room (by its "uid"), replacing one it had; a password room's type_val,
     * its password's MD5, is kept apart for checkLivePwd.
     */
    void putRoom(JSONObject room) {
        String uid = room.getString("uid");
        if (room.getIntValue("type") == 1) {
            mPasswords.put(uid, room.getString("type_val"));
            room.put("type_val", "");
        }
        mAnchors.put(uid, room.getJSONObject("userinfo"));
        mVotes.computeIfAbsent(uid, k -> new int[PERIODS.length]);
        mRooms.put(uid, room);
    }

    JSONObject removeRoom(String uid) {
        return mRooms.remove(uid);
    }

    JSONObject anchor(String uid) {
        return mAnchors.get(uid);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An anchor's live room as the lists show it, or null when the anchor is not live. Other areas'
     * services read it.
     */
    static JSONObject liveRoom(String liveUid) {
        return sInstance == null ? null : sInstance.mRooms.get(liveUid);
    }

    /** The live rooms, in the order they went live. */
    static List<JSONObject> liveRooms() {
        return sInstance == null ? new ArrayList<>() : new ArrayList<>(sInstance.mRooms.values());
    }

    /** All that the anchor uid has received (gifts, room charges). */
    static long votes(String uid) {
        int[] votes = sInstance == null ? null : sInstance.mVotes.get(uid);
        return votes == null ? 0 : votes[3];
    }

    /** Adds what a user gave the anchor uid to each period's votes. */
    static void addVotes(String uid, long amount) {
        if (sInstance != null) {
            int[] votes = sInstance.mVotes.computeIfAbsent(uid, k -> new int[PERIODS.length]);
            for (int i = 0; i < votes.length; i++) {
                votes[i] += amount;
            }
        }
    }
}
