/*
 * The stand-in server's services of the start and the account: the config, guest and phone login,
 * the user, profile fields, SMS codes (always 123456, and the reply says so), phone binding, the
 * country codes, language, push id, device log and its switch, and what the main screen asks for when it opens
 * (daily login record, install binding, the daily sign-in bonus). "StubAdmin.setConfig" changes the config the way the
 * server's operator would (tests).
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class StartServices {

    /** The SMS code that every request for one gets. */
    static final String SMS_CODE = "123456";
    /** The version that the config names as the latest; the app's manifest carries the same. */
    static final String APP_VERSION = "1.0.0";

    private static final String[][] COUNTRIES = {
            {"Australia", "61"}, {"Cambodia", "855"}, {"Canada", "1"}, {"China", "86"},
            {"Hong Kong", "852"}, {"India", "91"}, {"Indonesia", "62"}, {"Japan", "81"},
            {"Korea", "82"}, {"Laos", "856"}, {"Malaysia", "60"}, {"Myanmar", "95"},
            {"Philippines", "63"}, {"Singapore", "65"}, {"Taiwan", "886"}, {"Thailand", "66"},
            {"United Kingdom", "44"}, {"United States", "1"}, {"Vietnam", "84"},
    };

    private final StubServer mServer;
    private final JSONObject mConfig = new JSONObject(true);
    /** The guest of each device (phone_imei). */
    private final Map<String, String> mDeviceGuests = new HashMap<>();
    /** The SMS code last sent to each "countryCode-phone". */
    private final Map<String, String> mCodes = new HashMap<>();

    StartServices(StubServer server) {
        mServer = server;
        initConfig();
        server.service("getConfig", this::getConfig);
        server.service("StubAdmin.setConfig", this::setConfig);
        server.service("GetUserGuest", this::getUserGuest);
        server.service("setLoginInfo", this::setLoginInfo);
        server.service("getBaseInfo", Services.signedIn(server.store, this::getBaseInfo));
        server.service("updateFields", Services.signedIn(server.store, this::updateFields));
        server.service("getFindPwdCode", this::getFindPwdCode);
        server.service("getBindCode", Services.signedIn(server.store, this::getBindCode));
        server.service("setMobile", Services.signedIn(server.store, this::setMobile));
        server.service("checkUserMobile", Services.signedIn(server.store, this::checkUserMobile));
        server.service("getCountryCode", this::getCountryCode);
        server.service("UpdateLang", this::updateLang);
        server.service("UpdatePushId", this::updatePushId);
        server.service("SaveDeviceStatus", Services.signedIn(server.store, this::saveDeviceStatus));
        server.service("GetUserLogSwitch", Services.signedIn(server.store, this::getUserLogSwitch));
        server.service("DailyLoginRecord", Services.signedIn(server.store, this::dailyLoginRecord));
        server.service("BindCode", Services.signedIn(server.store, this::bindCode));
        server.service("GetNotLimitedTimeAnchor", this::getNotLimitedTimeAnchor);
        server.service("requestBonus", Services.signedIn(server.store, this::requestBonus));
        server.service("getBonus", Services.signedIn(server.store, this::getBonus));
    }

    private void initConfig() {
        mConfig.put("apk_ver", APP_VERSION);
        mConfig.put("apk_url", "");
        mConfig.put("force_update", 0);
        mConfig.put("maintain_switch", 0);
        mConfig.put("maintain_tips", "");
        mConfig.put("service_switch", "1");
        mConfig.put("service_url", "http://127.0.0.1:" + StubServer.PORT + "/service");
        mConfig.put("name_coin", "Diamonds");
        mConfig.put("name_votes", "Points");
        mConfig.put("name_score", "Score");
        mConfig.put("gold_show_ratio", 1);
        mConfig.put("exchange", 1);
        mConfig.put("need_bind_card_recharge", 0);
        mConfig.put("is_check_bankcard_img", 0);
        mConfig.put("is_verify_bankcard", 0);
        mConfig.put("verify_code_mobile_protect", 60);
        mConfig.put("unregistered_watch_time", 300);
        mConfig.put("guest_login", 1);
        mConfig.put("launcher_ad", new JSONArray());
        mConfig.put("level", levels(false));
        mConfig.put("levelanchor", levels(true));
        mConfig.put("liveim", liveIm());
        mConfig.put("liveclass", JSON.parseArray("[{\"id\":1,\"name\":\"Chat\",\"thumb\":\"\"},"
                + "{\"id\":2,\"name\":\"Music\",\"thumb\":\"\"},{\"id\":3,\"name\":\"Games\",\"thumb\":\"\"}]"));
    }

    /** The messengers an anchor's contact card can name (its im_id). */
    private static JSONArray liveIm() {
        JSONArray list = new JSONArray();
        String[] ids = {"line", "telegram", "whatsapp"};
        for (String id : ids) {
            JSONObject item = new JSONObject(true);
            item.put("id", id);
            item.put("thumb", "");
            list.add(item);
        }
        return list;
    }

    /** Ten levels, each from the experience the one before ends at. */
    private static JSONArray levels(boolean anchor) {
        JSONArray list = new JSONArray();
        for (int i = 1; i <= 10; i++) {
            JSONObject level = new JSONObject(true);
            level.put("level", i);
            level.put("level_up", i * i * 1000);
            level.put("thumb", Pictures.url((anchor ? "level_anchor/" : "level/") + i));
            level.put("thumb_icon", Pictures.url((anchor ? "level_anchor_icon/" : "level_icon/") + i));
            level.put("colour", anchor ? "FF3F7F" : "1E88E5");
            list.add(level);
        }
        return list;
    }

    private Reply getConfig(Req req) {
        return Reply.ok(mConfig);
    }

    /** Sets the config fields of the JSON object "fields" (e.g. {"guest_login":0}). */
    private Reply setConfig(Req req) {
        JSONObject fields = JSON.parseObject(req.get("fields"));
        if (fields != null) {
            mConfig.putAll(fields);
        }
        return Reply.ok(mConfig);
    }

    /** Whether the request carries no login at all (the app not signed in yet). */
    private static boolean anonymous(Req req) {
        String uid = req.get("uid");
        return uid.isEmpty() || "-1".equals(uid) || "null".equals(uid);
    }

    /** Starts a new session of the user: a new token, so the one before stops working. */
    private static void newToken(JSONObject user) {
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
    }

    private JSONObject newUser(boolean guest, String avatar) {
        JSONObject user = mServer.store.newUser(guest);
        // the app names one of the server's pictures by its path
        if (avatar.startsWith(Pictures.PREFIX)) {
            user.put("avatar", Pictures.at(avatar));
            user.put("avatar_thumb", Pictures.at(avatar));
        }
        user.put("sex", 0);
        user.put("signature", "");
        user.put("coin", "0");
        user.put("level", 1);
        user.put("level_anchor", 1);
        user.put("city", "");
        user.put("birthday", "");
        user.put("fans", 0);
        user.put("follows", 0);
        user.put("is_verify_mobile", 0);
        user.put("anchor_review_status", 0);
        user.put("avatar_review_status", 0);
        JSONObject vip = new JSONObject(true);
        vip.put("type", 0);
        vip.put("level", 0);
        user.put("vip", vip);
        JSONObject liang = new JSONObject(true);
        liang.put("name", "0");
        user.put("liang", liang);
        user.put("mobile", "");
        user.put("country_code", "");
        return user;
    }

    /** The login reply: who it is, the session token, and whether the account is new. */
    private static JSONObject login(JSONObject user, boolean isNew) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"id", "token", "user_nicename", "avatar", "avatar_thumb", "sex",
                "signature", "coin", "level", "level_anchor", "city", "birthday"}) {
            info.put(key, user.get(key));
        }
        info.put("isreg", isNew ? "1" : "0");
        info.put("login_type", user.getBooleanValue("isGuest") ? "guest" : "phone");
        return info;
    }

    /**
     * The guest of this device (phone_imei), made on its first call; a device that can't be told
     * gets a new guest each time. Registering starts with a guest too, so this serves whatever
     * the config says of guests.
     */
    private Reply getUserGuest(Req req) {
        String device = req.get("phone_imei");
        JSONObject user = device.isEmpty() ? null : mServer.store.users.get(mDeviceGuests.get(device));
        boolean isNew = user == null || !user.getBooleanValue("isGuest");
        if (isNew) {
            user = newUser(true, req.get("avatar"));
            user.put("lang", req.get("lang"));
            if (!device.isEmpty()) {
                mDeviceGuests.put(device, user.getString("id"));
            }
        } else {
            newToken(user);
        }
        return Reply.ok(login(user, isNew));
    }

    private JSONObject userByPhone(String countryCode, String phone) {
        for (JSONObject user : mServer.store.users.values()) {
            if (phone.equals(user.getString("mobile")) && countryCode.equals(user.getString("country_code"))) {
                return user;
            }
        }
        return null;
    }

    private boolean codeMatches(String countryCode, String phone, String code) {
        return !code.isEmpty() && code.equals(mCodes.get(countryCode + "-" + phone));
    }

    /** Phone login with the SMS code; the account is the one the phone is bound to. */
    private Reply setLoginInfo(Req req) {
        String phone = req.get("user_login");
        String countryCode = req.get("country_code");
        JSONObject user = userByPhone(countryCode, phone);
        if (user == null) {
            return Reply.fail(1001, "This phone number has no account yet.");
        }
        if (!codeMatches(countryCode, phone, req.get("user_pass"))) {
            return Reply.fail(1003, "The SMS code is wrong.");
        }
        mCodes.remove(countryCode + "-" + phone);
        newToken(user);
        return Reply.ok(login(user, false));
    }

    private static Reply sent(String countryCode, String phone) {
        Reply reply = Reply.ok();
        reply.msg = "The SMS code for +" + countryCode + " " + phone + " is " + SMS_CODE;
        return reply;
    }

    /** The SMS code to log in with a phone that has an account. */
    private Reply getFindPwdCode(Req req) {
        String phone = req.get("mobile");
        String countryCode = req.get("country_code");
        if (userByPhone(countryCode, phone) == null) {
            return Reply.fail(1004, "This phone number has no account yet.");
        }
        mCodes.put(countryCode + "-" + phone, SMS_CODE);
        return sent(countryCode, phone);
    }

    /** The SMS code to bind a phone that no other account holds. */
    private Reply getBindCode(Req req, JSONObject user) {
        String phone = req.get("mobile");
        String countryCode = req.get("country_code");
        JSONObject holder = userByPhone(countryCode, phone);
        if (holder != null && holder != user) {
            return Reply.fail(1001, "This phone number belongs to another account.");
        }
        mCodes.put(countryCode + "-" + phone, SMS_CODE);
        return sent(countryCode, phone);
    }

    /** Binds the phone with its SMS code: a guest becomes a registered user. */
    private Reply setMobile(Req req, JSONObject user) {
        String phone = req.get("mobile");
        String countryCode = req.get("country_code");
        JSONObject holder = userByPhone(countryCode, phone);
        if (holder != null && holder != user) {
            return Reply.fail(1001, "This phone number belongs to another account.");
        }
        if (!codeMatches(countryCode, phone, req.get("code"))) {
            return Reply.fail(1003, "The SMS code is wrong.");
        }
        String superior = req.get("superior_uid");
        if (!superior.isEmpty()) {
            if (!mServer.store.users.containsKey(superior) || superior.equals(user.getString("id"))) {
                return Reply.fail(1005, "There is no user with the ID " + superior + ".");
            }
            user.put("superior_uid", superior);
        }
        mCodes.remove(countryCode + "-" + phone);
        user.put("mobile", phone);
        user.put("country_code", countryCode);
        user.put("is_verify_mobile", 1);
        user.put("isGuest", false);
        if (user.getString("user_nicename").startsWith("Guest")) {
            user.put("user_nicename", "User" + user.getString("id"));
        }
        return Reply.ok();
    }

    /** Succeeds (code 0) only when the user has a phone bound. */
    private Reply checkUserMobile(Req req, JSONObject user) {
        if (user.getString("mobile").isEmpty()) {
            return Reply.fail(1001, "Bind a phone number first.");
        }
        JSONObject info = new JSONObject(true);
        info.put("mobile", user.getString("mobile"));
        info.put("country_code", user.getString("country_code"));
        return Reply.ok(info);
    }


    /** The user as the app reads it, without the session token; of the payment password only whether it is set. */
    private Reply getBaseInfo(Req req, JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.putAll(user);
        info.remove("token");
        // The record's "follows" lists the followed uids (setAttention); the app reads counts.
        Object follows = user.get("follows");
        if (follows instanceof JSONArray) {
            info.put("follows", ((JSONArray) follows).size());
        }
        int fans = 0;
        for (JSONObject other : mServer.store.users.values()) {
            Object theirs = other.get("follows");
            if (theirs instanceof JSONArray && ((JSONArray) theirs).contains(user.getString("id"))) {
                fans++;
            }
        }
        info.put("fans", fans);
        info.put("payment_password", info.remove("pay_pass") != null ? 1 : 0);
        return Reply.ok(info);
    }

    /** Stores the fields of the JSON object "fields" on the user; sex must be 1 or 2. */
    private Reply updateFields(Req req, JSONObject user) {
        JSONObject fields = JSON.parseObject(req.get("fields"));
        JSONObject result = new JSONObject(true);
        if (fields == null || fields.isEmpty()) {
            result.put("msg", "Nothing to change.");
            Reply reply = Reply.ok(result);
            reply.code = 1001;
            return reply;
        }
        if (fields.containsKey("sex")) {
            int sex = fields.getIntValue("sex");
            if (sex != 1 && sex != 2) {
                result.put("msg", "Choose a man or a woman.");
                Reply reply = Reply.ok(result);
                reply.code = 1001;
                return reply;
            }
            fields.put("sex", sex);
        }
        fields.remove("id");
        fields.remove("token");
        user.putAll(fields);
        result.put("msg", "Saved.");
        return Reply.ok(result);
    }

    /** The dialling codes in groups by initial, of the countries whose name or code holds "field". */
    private Reply getCountryCode(Req req) {
        String keyword = req.get("field").trim().toLowerCase(Locale.ROOT);
        Map<String, JSONArray> groups = new TreeMap<>();
        for (String[] country : COUNTRIES) {
            if (!keyword.isEmpty() && !country[0].toLowerCase(Locale.ROOT).contains(keyword) && !country[1].startsWith(keyword)) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("name", country[0]);
            item.put("tel", country[1]);
            groups.computeIfAbsent(country[0].substring(0, 1), k -> new JSONArray()).add(item);
        }
        List<JSONObject> info = new ArrayList<>();
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("title", group.getKey());
            item.put("lists", group.getValue());
            info.add(item);
        }
        return Reply.list(info);
    }

    /** Keeps the user's language ("lang"); the app asks this before anyone signs in too. */
    private Reply updateLang(Req req) {
        if (anonymous(req)) {
            return Reply.ok();
        }
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
        user.put("lang", req.get("lang"));
        return Reply.ok();
    }

    /**
     * Where to push to the user's device. Signing out clears it with the old session, so a
     * session that no longer holds only has nothing to clear.
     */
    private Reply updatePushId(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user != null) {
            user.put("push_id", req.get("pushid"));
        }
        return Reply.ok();
    }

    /** Whether the user's app keeps and sends its device-status log: "log_switch" of the record, off unless set. */
    private Reply getUserLogSwitch(Req req, JSONObject user) {
        JSONObject obj = new JSONObject(true);
        obj.put("switch", user.getIntValue("log_switch"));
        return Reply.ok(obj);
    }

    /** Keeps the device-status log (a JSON array) that the user's app sends. */
    private Reply saveDeviceStatus(Req req, JSONObject user) {
        JSONArray data = JSON.parseArray(req.get("data"));
        if (data == null) {
            return Reply.fail(1001, "No log sent.");
        }
        JSONArray log = user.getJSONArray("device_status");
        if (log == null) {
            log = new JSONArray();
            user.put("device_status", log);
        }
        log.addAll(data);
        return Reply.ok();
    }

    /** Records the day the user came in, once a day. */
    private Reply dailyLoginRecord(Req req, JSONObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JSONArray days = user.getJSONArray("login_days");
        if (days == null) {
            days = new JSONArray();
            user.put("login_days", days);
        }
        if (!days.contains(today)) {
            days.add(today);
        }
        return Reply.ok();
    }

    /** Binds the user to the agent or the channel of the install, the first time only. */
    private Reply bindCode(Req req, JSONObject user) {
        if (user.containsKey("channel_code") || user.containsKey("agent_uid")) {
            return Reply.fail(1001, "Already bound.");
        }
        user.put("agent_uid", req.get("agent_uid"));
        user.put("channel_code", req.get("channel_code"));
        return Reply.ok();
    }


    /** The anchors whose rooms guests may watch without the time limit: none. */
    private Reply getNotLimitedTimeAnchor(Req req) {
        JSONObject info = new JSONObject(true);
        info.put("uids", new JSONArray());
        return Reply.ok(info);
    }

    /** The coins of each day of the sign-in bonus, a week long. */
    private static final int[] BONUS_COINS = {10, 20, 30, 40, 50, 60, 100};

    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /**
     * The days signed in a row up to yesterday ("bonus_last" the day of the last sign-in,
     * "bonus_count" the days in a row then); 0 once a day has been missed.
     */
    private static int bonusCount(JSONObject user) {
        String last = user.getString("bonus_last");
        return day(0).equals(last) || day(1).equals(last) ? user.getIntValue("bonus_count") : 0;
    }

    /**
     * The week of the sign-in bonus, the day that today's sign-in takes (0 once signed in today)
     * and the days signed in a row.
     */
    private Reply requestBonus(Req req, JSONObject user) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < BONUS_COINS.length; i++) {
            JSONObject item = new JSONObject(true);
            item.put("day", i + 1);
            item.put("coin", String.valueOf(BONUS_COINS[i]));
            list.add(item);
        }
        int count = bonusCount(user);
        JSONObject obj = new JSONObject(true);
        obj.put("bonus_switch", 1);
        obj.put("bonus_day", day(0).equals(user.getString("bonus_last")) ? 0 : count % BONUS_COINS.length + 1);
        obj.put("count_day", String.valueOf(count));
        obj.put("bonus_list", list);
        return Reply.ok(obj);
    }

    /** Today's sign-in: adds the day's coins, once a day. */
    private Reply getBonus(Req req, JSONObject user) {
        if (day(0).equals(user.getString("bonus_last"))) {
            return Reply.fail(1001, "You have signed in today already.");
        }
        int count = bonusCount(user);
        int coins = BONUS_COINS[count % BONUS_COINS.length];
        user.put("coin", String.valueOf(user.getLongValue("coin") + coins));
        user.put("bonus_last", day(0));
        user.put("bonus_count", count + 1);
        JSONObject obj = new JSONObject(true);
        obj.put("coin", String.valueOf(coins));
        return Reply.ok(obj);
    }
}
