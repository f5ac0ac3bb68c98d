/*
 * The stand-in server's agency services: an agent's card and superior, the members bound under
 * an agent (each member gives the agent the code on the member's own card), the team's figures
 * of a month, live and game records (a member's game orders: the in-room bet record of
 * GameServices), the commission plan and report, gold transfers checked against the payment
 * password, and the transfer and recharge histories.
 * Gold lives on the user record under "gold" and the payment password under "pay_pass". The
 * members' live shows are the "lives" on their user records (LiveAnchorServices writes them as a
 * live ends), their bets and withdrawals the wallet's records (WalletServices: the in-room games'
 * bets and the "bets" on the user).
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class AgencyServices {

    private static final int PAGE_SIZE = 20;
    private static final long DAY = 86400;
    /** Gold limits of one transfer and of one day's transfers. */
    private static final long TRANSFER_MIN = 100;
    private static final long TRANSFER_MAX = 1000000;
    private static final long TRANSFER_DAILY_MAX = 5000000;

    private final Store mStore;
    /** The members' bets and withdrawals. */
    private final WalletServices mWallet;
    /** The in-room games, whose bet records are a member's game orders. */
    private final GameServices mGames;
    /** Member uid to the uid of the agent it is bound under, in the order of binding. */
    private final Map<String, String> mSuperior = new LinkedHashMap<>();
    /** Member uid to the time (s) it was bound. */
    private final Map<String, Long> mBoundAt = new HashMap<>();
    /** Uid to the code on the user's card, made on first use. */
    private final Map<String, String> mCodes = new HashMap<>();
    /** Uid to the card fields the user saved: social_app_id, social_number, phone_number, sign. */
    private final Map<String, JSONObject> mCards = new HashMap<>();
    /** Transfers: id, uid (from), touid, money, create_time (s). */
    private final List<JSONObject> mTransfers = new ArrayList<>();

    AgencyServices(StubServer server, WalletServices wallet, GameServices games) {
        mStore = server.store;
        mWallet = wallet;
        mGames = games;
        server.service("GetSelfProfile", Services.signedIn(server.store, this::getSelfProfile));
        server.service("GetSuperiorProfile", Services.signedIn(server.store, this::getSuperiorProfile));
        server.service("UpdateProfile", Services.signedIn(server.store, this::updateProfile));
        server.service("BindSubordinate", Services.signedIn(server.store, this::bindSubordinate));
        server.service("GetSubordinateDataThisMonth", Services.signedIn(server.store, (req, user) -> getSubordinateData(req, user, 0)));
        server.service("GetSubordinateDataLastMonth", Services.signedIn(server.store, (req, user) -> getSubordinateData(req, user, -1)));
        server.service("GetMemberManagementList", Services.signedIn(server.store, this::getMemberManagementList));
        server.service("GetLiveRecord", Services.signedIn(server.store, this::getLiveRecord));
        server.service("GetLiveDailySharing", Services.signedIn(server.store, this::getLiveDailySharing));
        server.service("GetUserAgentAllPlatformBetInfo", Services.signedIn(server.store, this::getAllPlatformBetInfo));
        server.service("GetUserAgentThirdPlatformBetInfo", Services.signedIn(server.store, this::getThirdPlatformBetInfo));
        server.service("GetGameRecord", Services.signedIn(server.store, this::getGameRecord));
        server.service("GetGameCommission", Services.signedIn(server.store, req -> Reply.list(commissionPlans())));
        server.service("GetCommissionReport", Services.signedIn(server.store, this::getCommissionReport));
        server.service("GetCoinTransferLimit", Services.signedIn(server.store, this::getCoinTransferLimit));
        server.service("TransferCoinTo", Services.signedIn(server.store, this::transferCoinTo));
        server.service("GetTransferRecords", Services.signedIn(server.store, this::getTransferRecords));
        server.service("GetTransferSubSummary", Services.signedIn(server.store, this::getTransferSubSummary));
        server.service("GetTransferSubDetail", Services.signedIn(server.store, this::getTransferSubDetail));
    }

    // ---- cards and hierarchy ----

    private Reply getSelfProfile(Req req, JSONObject user) {
        return Reply.ok(profile(user));
    }

    private Reply getSuperiorProfile(Req req, JSONObject user) {
        String superior = mSuperior.get(user.getString("id"));
        if (superior == null) {
            return Reply.fail(1, "You have no superior yet");
        }
        return Reply.ok(profile(mStore.users.get(superior)));
    }

    private Reply updateProfile(Req req, JSONObject user) {
        JSONObject card = card(user);
        for (String key : new String[]{"social_app_id", "social_number", "phone_number", "sign"}) {
            if (req.params.containsKey(key)) {
                card.put(key, req.get(key));
            }
        }
        return message("Your card is saved");
    }

    private JSONObject profile(JSONObject user) {
        String uid = user.getString("id");
        JSONObject card = card(user);
        JSONObject p = new JSONObject(true);
        p.put("uid", uid);
        p.put("user_nicename", user.getString("user_nicename"));
        p.put("avatar", text(user, "avatar"));
        p.put("agent_code", code(uid));
        p.put("sign", card.getString("sign"));
        p.put("phone_number", card.getString("phone_number"));
        p.put("social_app_id", card.getString("social_app_id"));
        p.put("social_number", card.getString("social_number"));
        JSONArray apps = messengers();
        String appName = "";
        for (int i = 0; i < apps.size(); i++) {
            if (apps.getJSONObject(i).getString("id").equals(card.getString("social_app_id"))) {
                appName = apps.getJSONObject(i).getString("name");
            }
        }
        p.put("social_app_name", appName);
        p.put("im_data", apps);
        return p;
    }

    /** The messengers a card can name. */
    private static JSONArray messengers() {
        JSONArray apps = new JSONArray();
        String[] names = {"Line", "Telegram", "WhatsApp"};
        for (int i = 0; i < names.length; i++) {
            JSONObject app = new JSONObject(true);
            app.put("id", String.valueOf(i + 1));
            app.put("name", names[i]);
            apps.add(app);
        }
        return apps;
    }

    private JSONObject card(JSONObject user) {
        return mCards.computeIfAbsent(user.getString("id"), uid -> {
            JSONObject card = new JSONObject(true);
            card.put("social_app_id", "");
            card.put("social_number", "");
            card.put("phone_number", text(user, "mobile"));
            card.put("sign", text(user, "signature"));
            return card;
        });
    }

    private String code(String uid) {
        return mCodes.computeIfAbsent(uid,
                u -> UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase());
    }

    /**
     * Binds touid under the caller when touid's card code matches, touid has no superior yet and
     * is not the caller or one of the caller's superiors.
     */
    private Reply bindSubordinate(Req req, JSONObject agent) {
        String agentUid = agent.getString("id");
        JSONObject member = mStore.users.get(req.get("touid"));
        if (member == null) {
            return Reply.fail(1, "No user has this ID");
        }
        String uid = member.getString("id");
        if (uid.equals(agentUid) || superiors(agentUid).contains(uid)) {
            return Reply.fail(2, "This user can't be your member");
        }
        if (mSuperior.containsKey(uid)) {
            return Reply.fail(3, "This user already has a superior");
        }
        if (!code(uid).equalsIgnoreCase(req.get("code").trim())) {
            return Reply.fail(4, "The code does not match this user");
        }
        long now = now();
        mSuperior.put(uid, agentUid);
        mBoundAt.put(uid, now);
        return message("Member bound");
    }

    /** The users' live shows between start and end (s): uid, time (the start), live_time (s), income. */
    private List<JSONObject> lives(List<String> uids, long start, long end) {
        List<JSONObject> lives = new ArrayList<>();
        for (String uid : uids) {
            JSONArray own = mStore.users.get(uid).getJSONArray("lives");
            for (JSONObject l : own == null ? new ArrayList<JSONObject>() : own.toJavaList(JSONObject.class)) {
                if (within(l.getLongValue("time"), start, end)) {
                    JSONObject live = new JSONObject(true);
                    live.putAll(l);
                    live.put("uid", uid);
                    lives.add(live);
                }
            }
        }
        return lives;
    }

    /** The users' bets between start and end (s): uid, id, platform ("" the in-room games), game, amount, win, time. */
    private List<JSONObject> bets(List<String> uids, long start, long end) {
        List<JSONObject> bets = new ArrayList<>();
        for (String uid : uids) {
            for (JSONObject b : mWallet.bets(mStore.users.get(uid), start, end)) {
                JSONObject bet = new JSONObject(true);
                bet.putAll(b);
                bet.put("uid", uid);
                bets.add(bet);
            }
        }
        return bets;
    }

    private Set<String> superiors(String uid) {
        Set<String> up = new LinkedHashSet<>();
        String s = mSuperior.get(uid);
        while (s != null && up.add(s)) {
            s = mSuperior.get(s);
        }
        return up;
    }

    /** The members bound under uid, the newest first. */
    private List<String> children(String uid) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> e : mSuperior.entrySet()) {
            if (e.getValue().equals(uid)) {
                list.add(e.getKey());
            }
        }
        Collections.reverse(list);
        return list;
    }

    private List<String> descendants(String uid) {
        List<String> all = new ArrayList<>();
        for (String child : children(uid)) {
            all.add(child);
            all.addAll(descendants(child));
        }
        return all;
    }

    private boolean inTeam(String agentUid, String uid) {
        return superiors(uid).contains(agentUid);
    }

    // ---- members and figures ----

    private Reply getMemberManagementList(Req req, JSONObject agent) {
        String agentUid = agent.getString("id");
        String search = String.valueOf(req.getInt("search_uid", 0));
        List<String> rows = new ArrayList<>();
        if (req.getInt("search_uid", 0) > 0) {
            if (inTeam(agentUid, search)) {
                rows.add(search);
            }
        } else {
            rows.addAll(children(agentUid));
        }
        JSONObject bean = teamCounts(agentUid);
        List<JSONObject> list = new ArrayList<>();
        for (String uid : rows) {
            JSONObject row = teamCounts(uid);
            row.put("uid", uid);
            row.put("userName", mStore.users.get(uid).getString("user_nicename"));
            list.add(row);
        }
        bean.put("list", list);
        return Reply.ok(bean);
    }

    /** teamMember (the user and everyone under), and the men and women among them. */
    private JSONObject teamCounts(String uid) {
        List<String> team = new ArrayList<>();
        team.add(uid);
        team.addAll(descendants(uid));
        int male = 0;
        int female = 0;
        for (String u : team) {
            int sex = mStore.users.get(u).getIntValue("sex");
            if (sex == 1) {
                male++;
            } else if (sex == 2) {
                female++;
            }
        }
        JSONObject counts = new JSONObject(true);
        counts.put("teamMember", team.size());
        counts.put("maleMember", male);
        counts.put("femaleMember", female);
        return counts;
    }

    /**
     * The figures of a month (0 this month, -1 the last): of the caller's team, or, with touid,
     * of that member and the member's team. with_sub=false keeps to the first level.
     */
    private Reply getSubordinateData(Req req, JSONObject user, int monthOffset) {
        String self = user.getString("id");
        boolean withSub = !"false".equals(req.get("with_sub"));
        String touid = req.get("touid");
        List<String> scope = new ArrayList<>();
        if (touid.isEmpty()) {
            scope.addAll(withSub ? descendants(self) : children(self));
        } else {
            if (!inTeam(self, touid)) {
                return Reply.fail(1, "This user is not your member");
            }
            scope.add(touid);
            if (withSub) {
                scope.addAll(descendants(touid));
            }
        }
        LocalDate first = LocalDate.now(zone()).withDayOfMonth(1).plusMonths(monthOffset);
        long start = seconds(first);
        long end = seconds(first.plusMonths(1));
        long yesterday = seconds(LocalDate.now(zone()).minusDays(1));

        double recharge = 0;
        for (JSONObject t : mTransfers) {
            if (scope.contains(t.getString("touid")) && within(t.getLongValue("create_time"), start, end)) {
                recharge += t.getLongValue("money");
            }
        }
        double withdraw = 0;
        for (String uid : scope) {
            for (JSONObject w : mWallet.withdrawals(mStore.users.get(uid))) {
                if (within(w.getLongValue("addtime"), start, end)) {
                    withdraw += w.getDoubleValue("votes");
                }
            }
        }
        double live = 0;
        for (JSONObject l : lives(scope, start, end)) {
            live += l.getLongValue("income");
        }
        double bets = 0;
        double winLose = 0;
        Set<String> players = new LinkedHashSet<>();
        for (JSONObject b : bets(scope, start, end)) {
            bets += b.getDoubleValue("amount");
            winLose += b.getDoubleValue("win") - b.getDoubleValue("amount");
            players.add(b.getString("uid"));
        }
        int newMonth = 0;
        int newYesterday = 0;
        for (String uid : scope) {
            long at = mBoundAt.get(uid);
            if (within(at, start, end)) {
                newMonth++;
            }
            if (within(at, yesterday, yesterday + DAY)) {
                newYesterday++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total_commission", commission(scope, start, end));
        data.put("team_recharge_amount", recharge);
        data.put("team_recharge_medium_amount", recharge);
        data.put("team_withdraw_amount", withdraw);
        data.put("number_of_team", scope.size());
        data.put("live_consumption_amount", live);
        data.put("new_number_of_yesterday", newYesterday);
        data.put("new_number_of_month", newMonth);
        data.put("active_players_of_month", players.size());
        data.put("game_bet_amount", bets);
        data.put("game_win_and_lose_amount", winLose);
        data.put("update_time", now());
        return Reply.ok(data);
    }

    // ---- live records ----

    /** The members' live shows on the day the app names by its UTC midnight ("date"). */
    private Reply getLiveRecord(Req req, JSONObject agent) {
        String agentUid = agent.getString("id");
        long start = seconds(utcDay(parseLong(req.get("date"))));
        int search = req.getInt("search_uid", 0);
        List<String> team = descendants(agentUid);
        List<JSONObject> rows = new ArrayList<>();
        for (String uid : team) {
            if (search > 0 && !uid.equals(String.valueOf(search))) {
                continue;
            }
            long time = 0;
            long income = 0;
            List<JSONObject> lives = lives(Collections.singletonList(uid), start, start + DAY);
            for (JSONObject l : lives) {
                time += l.getLongValue("live_time");
                income += l.getLongValue("income");
            }
            if (lives.isEmpty()) {
                continue;
            }
            JSONObject counts = teamCounts(uid);
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("nickname", mStore.users.get(uid).getString("user_nicename"));
            row.put("total_live_time", time);
            row.put("live_income_amount", income);
            row.put("male_member", counts.getIntValue("maleMember"));
            row.put("female_member", counts.getIntValue("femaleMember"));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** The caller's earnings of a day (local midnight "date"): own live income and team commission. */
    private Reply getLiveDailySharing(Req req, JSONObject user) {
        String uid = user.getString("id");
        long start = parseLong(req.get("date"));
        double live = 0;
        for (JSONObject l : lives(Collections.singletonList(uid), start, start + DAY)) {
            live += l.getLongValue("income");
        }
        double game = commission(descendants(uid), start, start + DAY);
        JSONObject sharing = new JSONObject(true);
        sharing.put("liveSharing", String.valueOf(live));
        sharing.put("gameSharing", String.valueOf(game));
        sharing.put("subTotalSharing", String.valueOf(live + game));
        return Reply.ok(sharing);
    }

    // ---- game records ----

    /**
     * A member's bets between start_time and end_time per platform: the in-room games first (in
     * hundredths, as the app reads that row), then the third-party platforms.
     */
    private Reply getAllPlatformBetInfo(Req req, JSONObject agent) {
        String member = String.valueOf(req.getInt("search_uid", 0));
        if (!inTeam(agent.getString("id"), member)) {
            return Reply.fail(1, "This user is not your member");
        }
        long start = parseLong(req.get("start_time"));
        long end = parseLong(req.get("end_time"));
        List<String> platforms = new ArrayList<>();
        platforms.add("");
        Collections.addAll(platforms, WalletServices.PLATFORMS);
        List<JSONObject> list = new ArrayList<>();
        if (req.getInt("page", 1) <= 1) {
            for (String platform : platforms) {
                double amount = 0;
                double win = 0;
                int count = 0;
                for (JSONObject b : bets(Collections.singletonList(member), start, end)) {
                    if (platform.equals(b.getString("platform"))) {
                        amount += b.getDoubleValue("amount");
                        win += b.getDoubleValue("win");
                        count++;
                    }
                }
                int scale = platform.isEmpty() ? 100 : 1;
                JSONObject row = new JSONObject(true);
                row.put("name", platform);
                row.put("img", platform.isEmpty() ? "" : Pictures.url("platform/" + platform));
                row.put("count", count);
                row.put("amount", amount * scale);
                row.put("win", win * scale);
                list.add(row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", list);
        return Reply.ok(info);
    }

    /** A member's bets on one third-party platform of a day, with their count, winnings (amountSum) and profit. */
    private Reply getThirdPlatformBetInfo(Req req, JSONObject agent) {
        String member = String.valueOf(req.getInt("search_uid", 0));
        if (!inTeam(agent.getString("id"), member)) {
            return Reply.fail(1, "This user is not your member");
        }
        long start = parseLong(req.get("start_time"));
        long end = parseLong(req.get("end_time"));
        List<JSONObject> bets = new ArrayList<>();
        double amountSum = 0;
        double profit = 0;
        for (JSONObject b : bets(Collections.singletonList(member), start, end)) {
            if (req.get("platform").equals(b.getString("platform"))) {
                JSONObject row = new JSONObject(true);
                row.put("unique_id", b.getString("id"));
                row.put("game_name", b.getString("game"));
                row.put("real_bet", b.getDoubleValue("amount"));
                row.put("real_win", b.getDoubleValue("win"));
                row.put("round_id", b.getString("id"));
                row.put("bet_time", b.getLongValue("time"));
                // settled, as the app reads 0 (1 is a failed bet)
                row.put("status", 0);
                bets.add(row);
                amountSum += b.getDoubleValue("win");
                profit += b.getDoubleValue("win") - b.getDoubleValue("amount");
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", page(bets, req.getInt("p", 1)));
        info.put("totalBets", String.valueOf(bets.size()));
        info.put("amountSum", String.valueOf(amountSum));
        info.put("profit", String.valueOf(profit));
        return Reply.ok(info);
    }

    /**
     * A member's game orders: the member's in-room bet record from start_time on (the page sends
     * end_time 0), of game_name and state if given, page "page".
     */
    private Reply getGameRecord(Req req, JSONObject agent) {
        String member = String.valueOf(req.getInt("search_uid", 0));
        if (!inTeam(agent.getString("id"), member)) {
            return Reply.fail(1, "This user is not your member");
        }
        req.params.put("p", req.get("page"));
        if (req.getInt("end_time", 0) <= 0) {
            req.params.remove("end_time");
        }
        return mGames.getBetRecord(req, mStore.users.get(member));
    }

    // ---- commission ----

    /** The plan of each kind of game: tiers by the team's bets of a month, each with its rate. */
    private static List<JSONObject> commissionPlans() {
        List<JSONObject> plans = new ArrayList<>();
        plans.add(plan("In-room games", new double[]{0.005, 0.008, 0.012}));
        plans.add(plan("Third-party games", new double[]{0.003, 0.005, 0.008}));
        return plans;
    }

    private static JSONObject plan(String type, double[] rates) {
        long[] mins = {0, 100000, 500000};
        JSONObject plan = new JSONObject(true);
        plan.put("type", type);
        plan.put("min_balance", "0");
        plan.put("min_valid_bet", String.valueOf(mins[0]));
        JSONArray levels = new JSONArray();
        for (int i = 0; i < rates.length; i++) {
            JSONObject level = new JSONObject(true);
            level.put("name", "Level " + (i + 1));
            level.put("min", String.valueOf(mins[i]));
            level.put("ratio", String.valueOf(rates[i]));
            levels.add(level);
        }
        plan.put("level", levels);
        return plan;
    }

    /** The rate of the highest tier that the team's bets reach. */
    private static double rate(JSONObject plan, double teamBets) {
        double rate = 0;
        JSONArray levels = plan.getJSONArray("level");
        for (int i = 0; i < levels.size(); i++) {
            if (teamBets >= levels.getJSONObject(i).getDoubleValue("min")) {
                rate = levels.getJSONObject(i).getDoubleValue("ratio");
            }
        }
        return rate;
    }

    /** The commission on the bets of the given users between start and end. */
    private double commission(List<String> team, long start, long end) {
        double total = 0;
        for (JSONObject c : commissions(team, start, end)) {
            total += c.getDoubleValue("commission");
        }
        return total;
    }

    /**
     * One record per member and day with bets: the day's bets of each kind times the rate that
     * the team's bets of that kind reach in the day's month. Days before today are paid (1).
     */
    private List<JSONObject> commissions(List<String> team, long start, long end) {
        List<JSONObject> plans = commissionPlans();
        Map<String, JSONObject> byMemberDay = new HashMap<>();
        List<JSONObject> records = new ArrayList<>();
        long today = seconds(LocalDate.now(zone()));
        for (JSONObject b : bets(team, start, end)) {
            long time = b.getLongValue("time");
            LocalDate day = Instant.ofEpochSecond(time).atZone(zone()).toLocalDate();
            JSONObject plan = plans.get(b.getString("platform").isEmpty() ? 0 : 1);
            double teamBets = 0;
            long monthStart = seconds(day.withDayOfMonth(1));
            long monthEnd = seconds(day.withDayOfMonth(1).plusMonths(1));
            for (JSONObject other : bets(team, monthStart, monthEnd)) {
                if (other.getString("platform").isEmpty() == b.getString("platform").isEmpty()) {
                    teamBets += other.getDoubleValue("amount");
                }
            }
            String key = b.getString("uid") + "/" + day;
            JSONObject record = byMemberDay.get(key);
            if (record == null) {
                record = new JSONObject(true);
                record.put("uid", b.getString("uid"));
                record.put("issued_at", seconds(day));
                record.put("issue_status", seconds(day) < today ? "1" : "0");
                record.put("commission", 0.0);
                byMemberDay.put(key, record);
                records.add(record);
            }
            record.put("commission", record.getDoubleValue("commission") + b.getDoubleValue("amount") * rate(plan, teamBets));
        }
        records.sort((a, b) -> Long.compare(b.getLongValue("issued_at"), a.getLongValue("issued_at")));
        return records;
    }

    /** The commission records of the caller's team, newest first; start and end (yyyy-MM-dd) are optional. */
    private Reply getCommissionReport(Req req, JSONObject user) {
        long start = req.get("start").isEmpty() ? 0 : seconds(LocalDate.parse(req.get("start")));
        long end = req.get("end").isEmpty() ? Long.MAX_VALUE : seconds(LocalDate.parse(req.get("end")).plusDays(1));
        List<JSONObject> records = commissions(descendants(user.getString("id")), start, end);
        return Reply.list(page(records, req.getInt("p", 1)));
    }

    // ---- transfers ----

    private Reply getCoinTransferLimit(Req req, JSONObject user) {
        JSONObject limit = new JSONObject(true);
        limit.put("money", String.valueOf(user.getLongValue("gold")));
        limit.put("gold_transfer_min", String.valueOf(TRANSFER_MIN));
        limit.put("gold_transfer_max", String.valueOf(TRANSFER_MAX));
        limit.put("gold_transfer_daily_max", String.valueOf(TRANSFER_DAILY_MAX));
        return Reply.ok(limit);
    }

    /** Moves coin gold from the caller to touid once the payment password and the limits allow it. */
    private Reply transferCoinTo(Req req, JSONObject user) {
        String payPass = user.getString("pay_pass");
        if (payPass == null || payPass.isEmpty()) {
            return Reply.fail(1, "Set a payment password first");
        }
        if (!payPass.equals(req.get("pay_pass"))) {
            return Reply.fail(2, "The payment password is wrong");
        }
        JSONObject to = mStore.users.get(req.get("touid"));
        if (to == null || to == user) {
            return Reply.fail(3, "No user has this ID");
        }
        long coin = parseLong(req.get("coin"));
        if (coin < TRANSFER_MIN || coin > TRANSFER_MAX) {
            return Reply.fail(4, "Each transfer is " + TRANSFER_MIN + " to " + TRANSFER_MAX + " gold");
        }
        long today = seconds(LocalDate.now(zone()));
        long sentToday = 0;
        for (JSONObject t : mTransfers) {
            if (t.getString("uid").equals(user.getString("id")) && within(t.getLongValue("create_time"), today, today + DAY)) {
                sentToday += t.getLongValue("money");
            }
        }
        if (sentToday + coin > TRANSFER_DAILY_MAX) {
            return Reply.fail(5, "This passes today's limit of " + TRANSFER_DAILY_MAX + " gold");
        }
        if (user.getLongValue("gold") < coin) {
            return Reply.fail(6, "Not enough gold");
        }
        user.put("gold", user.getLongValue("gold") - coin);
        to.put("gold", to.getLongValue("gold") + coin);
        JSONObject transfer = new JSONObject(true);
        transfer.put("id", String.valueOf(mTransfers.size() + 1));
        transfer.put("uid", user.getString("id"));
        transfer.put("touid", to.getString("id"));
        transfer.put("money", coin);
        transfer.put("create_time", now());
        mTransfers.add(transfer);
        return message("Transferred");
    }

    /**
     * The caller's transfers out (is_out) or in between start_time and end_time, newest first,
     * of the other party keyword if given; one record of JSON strings, as the app reads it.
     */
    private Reply getTransferRecords(Req req, JSONObject user) {
        String uid = user.getString("id");
        boolean out = "true".equals(req.get("is_out"));
        long start = parseLong(req.get("start_time"));
        long end = parseLong(req.get("end_time"));
        String keyword = req.get("keyword").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : newestFirst(mTransfers)) {
            String other = out ? t.getString("touid") : t.getString("uid");
            boolean mine = uid.equals(out ? t.getString("uid") : t.getString("touid"));
            if (mine && within(t.getLongValue("create_time"), start, end)
                    && (keyword.isEmpty() || keyword.equals(other))) {
                JSONObject row = record(t, other);
                row.put("uid", t.getString("uid"));
                row.put("touid", t.getString("touid"));
                rows.add(row);
            }
        }
        return Reply.ok(strings(page(rows, req.getInt("p", 1))));
    }

    /** What the caller transferred to each member (or to touid) on the day starting at "date". */
    private Reply getTransferSubSummary(Req req, JSONObject agent) {
        String agentUid = agent.getString("id");
        long start = parseLong(req.get("date"));
        String touid = req.get("touid").trim();
        Map<String, JSONObject> byMember = new HashMap<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : newestFirst(mTransfers)) {
            String member = t.getString("touid");
            if (!t.getString("uid").equals(agentUid) || !inTeam(agentUid, member)
                    || !within(t.getLongValue("create_time"), start, start + DAY)
                    || (!touid.isEmpty() && !touid.equals(member))) {
                continue;
            }
            JSONObject row = byMember.get(member);
            if (row == null) {
                row = record(t, member);
                row.put("money", 0L);
                row.remove("create_time");
                row.put("sex", mStore.users.get(member).getIntValue("sex"));
                byMember.put(member, row);
                rows.add(row);
            }
            row.put("money", row.getLongValue("money") + t.getLongValue("money"));
        }
        return Reply.ok(strings(page(rows, req.getInt("p", 1))));
    }

    /** Each transfer of the caller to member touid on the day starting at "date". */
    private Reply getTransferSubDetail(Req req, JSONObject agent) {
        String agentUid = agent.getString("id");
        String touid = req.get("touid");
        if (!inTeam(agentUid, touid)) {
            return Reply.fail(1, "This user is not your member");
        }
        long start = parseLong(req.get("date"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : newestFirst(mTransfers)) {
            if (t.getString("uid").equals(agentUid) && t.getString("touid").equals(touid)
                    && within(t.getLongValue("create_time"), start, start + DAY)) {
                rows.add(record(t, touid));
            }
        }
        return Reply.ok(strings(page(rows, req.getInt("p", 1))));
    }

    /** A transfer as a row about the user uid: uid, name, money, create_time. */
    private JSONObject record(JSONObject transfer, String uid) {
        JSONObject row = new JSONObject(true);
        row.put("uid", uid);
        row.put("user_nicename", mStore.users.get(uid).getString("user_nicename"));
        row.put("money", transfer.getLongValue("money"));
        row.put("create_time", transfer.getLongValue("create_time"));
        return row;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> transfers) {
        List<JSONObject> list = new ArrayList<>(transfers);
        Collections.reverse(list);
        return list;
    }

    /** The rows as an array of JSON texts (the transfer lists are read that way). */
    private static List<String> strings(List<JSONObject> rows) {
        List<String> list = new ArrayList<>();
        for (JSONObject row : rows) {
            list.add(JSON.toJSONString(row));
        }
        return list;
    }

    // ---- helpers ----

    /** A success that carries msg, for the app's calls that read the message of the reply. */
    private static Reply message(String msg) {
        JSONObject info = new JSONObject(true);
        info.put("msg", msg);
        Reply reply = Reply.ok(info);
        reply.msg = msg;
        return reply;
    }

    private static <T> List<T> page(List<T> all, int p) {
        int from = (Math.max(p, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static String text(JSONObject user, String key) {
        String value = user.getString(key);
        return value == null ? "" : value;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean within(long time, long start, long end) {
        return time >= start && time < end;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(zone()).toEpochSecond();
    }

    /** The day whose UTC midnight is the given time (s). */
    private static LocalDate utcDay(long time) {
        return Instant.ofEpochSecond(time).atZone(ZoneOffset.UTC).toLocalDate();
    }
}
