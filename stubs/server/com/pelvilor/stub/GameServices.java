/*
 * The stand-in server's games: the game token and catalogue, the game RPC server that GameHttpRPC
 * posts to (fields n/m/p, the game token in Authorization), bet and round records, the balance,
 * and the third-party game services (types, games, register, login to a stand-in page, withdraw).
 * Each game's rounds follow the clock through its states (seconds each, see addGame); a round is
 * drawn from its third state on and its bets are then settled. Dice are drawn by a Random seeded
 * with the game and round number. Bets are taken from the user's "gold" (gold units; RPC and
 * record amounts are hundredths of it) and need the balance and the table limits. A player's wins
 * of the round (playerWinGroups) come with the first state reply of each drawn state only.
 * GetLotteryInfo answers with the last drawn round and its draw.
 * Thai lottery: in the ADDEND state players send five-digit addends (fifteen house addends arrive
 * over the state too); the draw is (sum of the addends x the 16th addend) mod 100,000,000, or the
 * sum alone while there are fewer than 16. The eight digits read as front three, middle two and
 * back three; bet pages: 0 the front three, 1 the back three, 2 the middle two (in order), 3 a
 * digit among the back three, 4 a digit among the middle two.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

class GameServices {

    /** Table limits of one bet, in gold. */
    static final double MIN_BET = 1;
    static final double MAX_BET = 50000;
    /** MultiBet results of the dice games: the codes GameInitInfo's statusCode.bet names. */
    static final int BET_SUCCESS = 0, BET_FAIL = 1, BET_NO_MONEY = 3, BET_CLOSED = 4, BET_FORMAT = 5,
            BET_BELOW_LIMIT = 6, BET_ABOVE_LIMIT = 7;
    /** The Thai lottery's Bet results (GameTaiViewHolder.Bet_Result) and Addend results. */
    static final int TAI_FAIL = 1, TAI_CLOSED = 2, TAI_BELOW_LIMIT = 4, TAI_ABOVE_LIMIT = 5, TAI_NO_MONEY = 6,
            ADDEND_NOT_FIVE_DIGITS = 7;
    /** Bet record states (game.Constants.GameStatus). */
    static final int WAIT_DRAW = 1, DRAWN = 2, NO_PRIZES = 3;
    /** Third-party error codes (common.ThirdPartyGameConstants). */
    static final int TP_UNREGISTERED = 1007;

    private final StubServer mServer;
    private final Map<String, Game> mGames = new LinkedHashMap<>();
    /**
     * Every bet taken, in order: uid, game, round, type, amount (hundredths), win, state, and the
     * users it was listed to.
     */
    private final List<JSONObject> mBets = new ArrayList<>();
    /** The round and state in which each player ("uid game") was last told its wins. */
    private final Map<String, String> mWinsTold = new HashMap<>();

    GameServices(StubServer server) {
        mServer = server;
        // states: BET, DICE, REWARDS
        addGame(new Game(1, "shaibao", 3, 6, new int[]{8, 2, 4}, Game.shaiBaoGroups()));
        // states: BET, DICE, REWARD (the dice roll), DISPLAY
        addGame(new Game(2, "yxx", 3, 6, new int[]{8, 1, 2, 3}, Game.yxxGroups()));
        // states: BET, ADDEND, DRAW, REWARDS
        addGame(new TaiGame(3, "thailottery", new int[]{8, 5, 2, 4}));
        // states: BET, DICE, REWARDS
        addGame(new Game(4, "fastthree", 3, 6, new int[]{8, 2, 4}, Game.fastThreeGroups()));
        server.service("Game.GetGameToken", Services.signedIn(server.store, this::getGameToken));
        server.service("Game.Rpc", this::rpc);
        server.service("Gamerecord.GetBetRecord", Services.signedIn(server.store, this::getBetRecord));
        server.service("Gamerecord.GetRoundRecord", Services.signedIn(server.store, this::getRoundRecord));
        server.service("Live.getCoin", Services.signedIn(server.store, this::getCoin));
        server.service("getBalance", Services.signedIn(server.store, this::getBalance));
        server.service("get_type_list", Services.signedIn(server.store, this::getTypeList));
        server.service("get_game_list", Services.signedIn(server.store, this::getGameList));
        server.service("create", Services.signedIn(server.store, this::create));
        server.service("login", Services.signedIn(server.store, this::login));
        server.service("ThirdParty.Page", this::page);
    }

    private void addGame(Game game) {
        mGames.put(game.name, game);
    }

    // ---- balance ----

    static double coin(JSONObject user) {
        return user.getDoubleValue("gold");
    }

    private Reply getCoin(Req req, JSONObject user) {
        settleDue();
        JSONObject info = new JSONObject(true);
        info.put("coin", money(coin(user)));
        return Reply.ok(info);
    }

    private Reply getBalance(Req req, JSONObject user) {
        settleDue();
        JSONObject info = new JSONObject(true);
        info.put("gold", money(coin(user)));
        info.put("coin", user.getLongValue("coin"));
        return Reply.ok(info);
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }

    // ---- token and catalogue ----

    private Reply getGameToken(Req req, JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("game_token", token);
        JSONArray list = new JSONArray();
        for (Game game : mGames.values()) {
            JSONObject item = new JSONObject(true);
            item.put("id", game.id);
            item.put("temp", game.name);
            item.put("connect_url", "http://127.0.0.1:" + StubServer.PORT + "/game/rpc?service=Game.Rpc");
            list.add(item);
        }
        JSONObject info = new JSONObject(true);
        info.put("game_token", token);
        info.put("game_list", list);
        return Reply.ok(info);
    }

    private JSONObject userByGameToken(Req req) {
        List<String> auth = req.headers == null ? null : req.headers.get("Authorization");
        String token = auth == null || auth.isEmpty() ? "" : auth.get(0);
        if (token.isEmpty()) {
            return null;
        }
        for (JSONObject user : mServer.store.users.values()) {
            if (token.equals(user.getString("game_token"))) {
                return user;
            }
        }
        return null;
    }

    // ---- the game RPC ----

    /** A reply in the game RPC's own shape: {"n":game,"m":method,"i":error,"r":"json"}. */
    static class RpcReply extends Reply {
        final JSONObject body = new JSONObject(true);

        RpcReply(String game, String method, String error, Object result) {
            body.put("n", game);
            body.put("m", method);
            body.put("i", error);
            body.put("r", result == null ? null : JSON.toJSONString(result));
        }

        @Override
        String toJson() {
            return body.toJSONString();
        }
    }

    private Reply rpc(Req req) {
        String name = req.get("n");
        String method = req.get("m");
        Game game = mGames.get(name);
        JSONObject user = userByGameToken(req);
        if (user == null) {
            return new RpcReply(name, method, String.valueOf(StubServer.LOGIN_INVALID), null);
        }
        if (game == null) {
            return new RpcReply(name, method, "404", null);
        }
        settleDue();
        JSONArray args;
        try {
            args = JSON.parseArray(req.get("p").isEmpty() ? "[]" : req.get("p"));
        } catch (Exception e) {
            args = new JSONArray();
        }
        JSONObject data = args.isEmpty() || !(args.get(0) instanceof JSONObject) ? null : args.getJSONObject(0);
        long now = System.currentTimeMillis();
        JSONObject result = new JSONObject(true);
        switch (method) {
            case "GameInitInfo":
                return new RpcReply(name, method, "", game.initInfo());
            case "GetBetRate":
                return new RpcReply(name, method, "", game.rates());
            case "GetStateInfo":
                return new RpcReply(name, method, "", stateInfo(game, user, now));
            case "MultiBet":
            case "Bet":
                result.put("result", bet(game, user, data, now));
                return new RpcReply(name, method, "", result);
            case "GetBetList":
                return new RpcReply(name, method, "", betList(game, user, now));
            case "GetLotteryInfo":
                return new RpcReply(name, method, "", lotteryInfo(game, now));
            case "Addend":
                if (!(game instanceof TaiGame)) {
                    return new RpcReply(name, method, "405", null);
                }
                return new RpcReply(name, method, "", ((TaiGame) game).addend(user, data, now));
            default:
                return new RpcReply(name, method, "405", null);
        }
    }

    private JSONObject stateInfo(Game game, JSONObject user, long now) {
        long round = game.roundOf(now);
        double[] state = game.stateOf(now);
        boolean drawn = state[0] >= 2;
        JSONObject stateInfo = new JSONObject(true);
        stateInfo.put("index", (int) state[0]);
        stateInfo.put("leftTime", Math.round(state[1] * 10) / 10.0);
        JSONObject info = new JSONObject(true);
        info.put("recipeId", game.recipeId(round));
        info.put("stateInfo", stateInfo);
        info.put("gameBetGroups", game.groupsJson());
        // oldest first: the games show the last entry as the newest draw
        JSONArray history = new JSONArray();
        for (long r = round - 10; r <= (drawn ? round : round - 1); r++) {
            JSONObject item = new JSONObject(true);
            item.put("recipeId", game.recipeId(r));
            item.put("dice", game.draw(r));
            history.add(item);
        }
        info.put("gameResultRecord", history.toJSONString());
        JSONObject extended = game.extendedInfo(round, now, drawn);
        if (extended != null) {
            info.put("extendedInfo", extended);
        }
        // a player is told the round's wins once in each state: a game whose count-down ends
        // before the state does asks again, and it announces the wins of every reply
        String told = round + "_" + (int) state[0];
        if (drawn && !told.equals(mWinsTold.put(user.getString("id") + " " + game.name, told))) {
            JSONObject wins = new JSONObject(true);
            for (JSONObject bet : mBets) {
                if (bet.getString("uid").equals(user.getString("id")) && bet.getString("game").equals(game.name)
                        && bet.getLongValue("round") == round) {
                    game.addWin(wins, bet.getString("type"), bet.getDoubleValue("win"));
                }
            }
            info.put("playerWinGroups", wins);
        }
        return info;
    }

    /** The last drawn round: its recipeId, and its dice (the Thai lottery: its number). */
    private static JSONObject lotteryInfo(Game game, long now) {
        long round = game.lastDrawn(now);
        JSONObject info = new JSONObject(true);
        info.put("recipeId", game.recipeId(round));
        if (game instanceof TaiGame) {
            info.put("number", String.valueOf(game.draw(round)[0]));
        } else {
            info.put("dice", game.draw(round));
        }
        return info;
    }

    /**
     * The bets that other players placed in the game's current round, each player's as one list
     * of records (type g, amount b, time t, uid i, name n) that GameRoomWorker.BetList_Result
     * reads; a bet is listed to each user once.
     */
    private JSONObject betList(Game game, JSONObject user, long now) {
        Map<String, JSONArray> players = new LinkedHashMap<>();
        long round = game.roundOf(now);
        String me = user.getString("id");
        for (JSONObject bet : mBets) {
            String uid = bet.getString("uid");
            if (!bet.getString("game").equals(game.name) || bet.getLongValue("round") != round || uid.equals(me)) {
                continue;
            }
            JSONArray listed = listedTo(bet);
            if (listed.contains(me)) {
                continue;
            }
            listed.add(me);
            JSONObject record = new JSONObject(true);
            record.put("g", bet.getString("type"));
            record.put("b", bet.getDoubleValue("amount"));
            record.put("t", bet.getLongValue("time"));
            record.put("i", uid);
            JSONObject player = mServer.store.users.get(uid);
            record.put("n", player == null ? uid : player.getString("user_nicename"));
            players.computeIfAbsent(uid, k -> new JSONArray()).add(record);
        }
        JSONArray infos = new JSONArray();
        infos.addAll(players.values());
        JSONObject result = new JSONObject(true);
        result.put("result", 0);
        result.put("infos", infos);
        return result;
    }

    /** The users a bet was listed to. */
    private static JSONArray listedTo(JSONObject bet) {
        JSONArray listed = bet.getJSONArray("listed");
        if (listed == null) {
            listed = new JSONArray();
            bet.put("listed", listed);
        }
        return listed;
    }

    /** Takes the bets from the balance (all or none) and answers with the game's result code. */
    private int bet(Game game, JSONObject user, JSONObject data, long now) {
        if (data == null || !(data.get("bets") instanceof JSONArray) || data.getJSONArray("bets").isEmpty()) {
            return game.code(BET_FORMAT);
        }
        if (game.stateOf(now)[0] != 0) {
            return game.code(BET_CLOSED);
        }
        JSONArray bets = data.getJSONArray("bets");
        double total = 0;
        for (int i = 0; i < bets.size(); i++) {
            JSONObject bet = bets.getJSONObject(i);
            String key = bet.getString("type") + "_" + bet.getString("subtype");
            double amount = bet.getDoubleValue("amount");
            if (game.group(key) == null || amount <= 0) {
                return game.code(BET_FORMAT);
            }
            if (amount / 100 < MIN_BET) {
                return game.code(BET_BELOW_LIMIT);
            }
            if (amount / 100 > MAX_BET) {
                return game.code(BET_ABOVE_LIMIT);
            }
            total += amount;
        }
        if (total / 100 > coin(user)) {
            return game.code(BET_NO_MONEY);
        }
        user.put("gold", coin(user) - total / 100);
        // what the wallet counts as bet before recharged gold can be withdrawn
        user.put("bet_gold", user.getLongValue("bet_gold") + (long) (total / 100));
        long round = game.roundOf(now);
        for (int i = 0; i < bets.size(); i++) {
            JSONObject bet = bets.getJSONObject(i);
            String key = bet.getString("type") + "_" + bet.getString("subtype");
            JSONObject record = new JSONObject(true);
            record.put("uid", user.getString("id"));
            record.put("game", game.name);
            record.put("round", round);
            record.put("type", key);
            record.put("amount", bet.getDoubleValue("amount"));
            record.put("betRate", game.group(key).rate);
            record.put("win", 0);
            record.put("state", WAIT_DRAW);
            record.put("time", now / 1000);
            mBets.add(record);
        }
        return game.code(BET_SUCCESS);
    }

    /** Pays out every waiting bet whose round has been drawn. */
    private void settleDue() {
        long now = System.currentTimeMillis();
        for (JSONObject bet : mBets) {
            Game game = mGames.get(bet.getString("game"));
            long r = bet.getLongValue("round");
            if (bet.getIntValue("state") != WAIT_DRAW || !game.drawn(r, now)) {
                continue;
            }
            double win = bet.getDoubleValue("amount") * game.group(bet.getString("type")).pays.applyAsDouble(game.draw(r));
            bet.put("win", win);
            bet.put("state", win > 0 ? DRAWN : NO_PRIZES);
            JSONObject user = mServer.store.users.get(bet.getString("uid"));
            if (user != null && win > 0) {
                user.put("gold", coin(user) + win / 100);
            }
        }
    }

    // ---- records ----

    /**
     * The user's in-room bets as the wallet's game records read them: game, amount and win in
     * gold, time (s); drawn rounds are settled first.
     */
    List<JSONObject> roomBets(String uid) {
        settleDue();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject bet : mBets) {
            if (uid.equals(bet.getString("uid"))) {
                JSONObject row = new JSONObject(true);
                row.put("platform", "");
                row.put("game", bet.getString("game"));
                row.put("amount", bet.getDoubleValue("amount") / 100);
                row.put("win", bet.getDoubleValue("win") / 100);
                row.put("time", bet.getLongValue("time"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's in-room bets, newest first, of game_name and state if given, page p. */
    Reply getBetRecord(Req req, JSONObject user) {
        settleDue();
        String game = req.get("game_name");
        int state = req.getInt("state", 0);
        long start = req.getInt("start_time", 0);
        long end = req.get("end_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(req.get("end_time"));
        int page = Math.max(1, req.getInt("p", 1));
        List<JSONObject> rows = new ArrayList<>();
        double winSum = 0;
        double amountSum = 0;
        for (int i = mBets.size() - 1; i >= 0; i--) {
            JSONObject bet = mBets.get(i);
            long time = bet.getLongValue("time");
            if (!bet.getString("uid").equals(user.getString("id")) || (!game.isEmpty() && !game.equals(bet.getString("game")))
                    || (state != 0 && state != bet.getIntValue("state")) || time < start || time >= end) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("roundNumber", mGames.get(bet.getString("game")).recipeId(bet.getLongValue("round")));
            row.put("betType", bet.getString("type"));
            row.put("amount", bet.getDoubleValue("amount"));
            row.put("win", bet.getDoubleValue("win"));
            row.put("betRate", bet.getFloatValue("betRate"));
            row.put("state", bet.getIntValue("state"));
            rows.add(row);
            winSum += bet.getDoubleValue("win");
            amountSum += bet.getDoubleValue("amount");
        }
        JSONObject info = new JSONObject(true);
        info.put("list", rows.subList(Math.min(rows.size(), (page - 1) * 20), Math.min(rows.size(), page * 20)));
        info.put("totalBets", rows.size());
        info.put("winSum", winSum);
        info.put("amountSum", amountSum);
        return Reply.ok(info);
    }

    private Reply getRoundRecord(Req req) {
        Game game = mGames.get(req.get("game_name"));
        if (game == null) {
            return Reply.fail(1, "no such game");
        }
        long now = System.currentTimeMillis();
        long last = game.lastDrawn(now);
        int page = Math.max(1, req.getInt("p", 1));
        JSONArray list = new JSONArray();
        for (long r = last - (page - 1) * 20L; r > last - page * 20L; r--) {
            JSONObject item = new JSONObject(true);
            item.put("roundNumber", game.recipeId(r));
            item.put("winNumber", JSON.toJSONString(game.draw(r)));
            JSONObject extra = game.extendedInfo(r, now, true);
            if (game instanceof TaiGame) {
                item.put("addendData", extra.toJSONString());
            }
            list.add(item);
        }
        JSONObject info = new JSONObject(true);
        info.put("list", list);
        return Reply.ok(info);
    }

    // ---- third-party games ----

    private static final String[][] TP_TYPES = {
            {"1", "slot", "Slots"},
            {"2", "fish", "Fishing"},
            {"3", "card", "Cards"},
    };
    /** type key, agent, game id, name */
    private static final String[][] TP_GAMES = {
            {"slot", "ace", "1001", "Lucky Sevens"},
            {"slot", "ace", "1002", "Fruit Reels"},
            {"slot", "nova", "2001", "Gold Rush"},
            {"fish", "nova", "2101", "Deep Sea"},
            {"card", "ace", "1201", "Blackjack"},
            {"card", "nova", "2201", "Baccarat"},
    };

    private Reply getTypeList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (String[] type : TP_TYPES) {
            JSONObject item = new JSONObject(true);
            item.put("id", Integer.parseInt(type[0]));
            item.put("name", type[1]);
            item.put("localizeName", type[2]);
            item.put("img", Pictures.url("game_type/" + type[1]));
            item.put("listOrder", Integer.parseInt(type[0]));
            list.add(item);
        }
        return Reply.list(list);
    }

    private Reply getGameList(Req req) {
        String type = req.get("type");
        List<JSONObject> list = new ArrayList<>();
        int order = 0;
        for (String[] game : TP_GAMES) {
            if (!game[0].equals(type)) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("gameId", game[2]);
            item.put("agentName", game[1]);
            item.put("gameName", game[3]);
            item.put("img", Pictures.url("game/" + game[2]));
            item.put("imgType", 0);
            item.put("listOrder", ++order);
            list.add(item);
        }
        return Reply.list(list);
    }

    private Reply create(Req req, JSONObject user) {
        String agent = req.get("agent_name");
        if (agent.isEmpty()) {
            return Reply.fail(1, "No provider given");
        }
        wallets(user).put(agent, wallets(user).getDoubleValue(agent));
        return Reply.ok();
    }

    private static JSONObject wallets(JSONObject user) {
        JSONObject wallets = user.getJSONObject("third_wallets");
        if (wallets == null) {
            wallets = new JSONObject(true);
            user.put("third_wallets", wallets);
        }
        return wallets;
    }

    /** Moves the whole balance into the provider's wallet and hands back the game page. */
    private Reply login(Req req, JSONObject user) {
        String agent = req.get("agent_name");
        String gameId = req.get("game_id");
        boolean known = false;
        for (String[] game : TP_GAMES) {
            known |= game[1].equals(agent) && game[2].equals(gameId);
        }
        if (!known) {
            return Reply.fail(1, "No such game");
        }
        JSONObject wallets = wallets(user);
        if (!wallets.containsKey(agent)) {
            return Reply.fail(TP_UNREGISTERED, "Not registered with " + agent);
        }
        wallets.put(agent, wallets.getDoubleValue(agent) + coin(user));
        if (coin(user) > 0) {
            WalletServices.transfers(user).add(WalletServices.obj("agent", agent, "amount", coin(user),
                    "timestamp", System.currentTimeMillis() / 1000, "type", "deposit"));
        }
        user.put("gold", 0d);
        JSONObject info = new JSONObject(true);
        info.put("url", "http://127.0.0.1:" + StubServer.PORT + "/thirdparty/play?service=ThirdParty.Page&agent="
                + agent + "&game_id=" + gameId + "&uid=" + user.getString("id"));
        return Reply.ok(info);
    }

    /** The stand-in game page: a plain text page naming the game and the wallet in play. */
    private Reply page(Req req) {
        JSONObject user = mServer.store.users.get(req.get("uid"));
        double wallet = user == null ? 0 : wallets(user).getDoubleValue(req.get("agent"));
        String text = "Game " + req.get("game_id") + " of " + req.get("agent") + ": wallet " + money(wallet);
        return new Reply() {
            @Override
            String toJson() {
                return text;
            }
        };
    }

    // ---- the games ----

    /** A bet group: its pay rate as shown (stake included) and what a draw pays per unit staked. */
    static class Group {
        final float rate;
        final ToDoubleFunction<int[]> pays;

        Group(float rate, ToDoubleFunction<int[]> pays) {
            this.rate = rate;
            this.pays = pays;
        }

        /** Pays the rate when the draw wins the bet, nothing otherwise. */
        static Group of(float rate, Predicate<int[]> wins) {
            return new Group(rate, d -> wins.test(d) ? rate : 0);
        }
    }

    static class Game {
        final int id;
        final String name;
        final int count;
        final int max;
        /** Seconds of each state: BET first; from the third state on, the round is drawn. */
        final int[] states;
        final Map<String, Group> groups;

        Game(int id, String name, int count, int max, int[] states, Map<String, Group> groups) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.max = max;
            this.states = states;
            this.groups = groups;
        }

        static Map<String, Group> shaiBaoGroups() {
            Map<String, Group> groups = new LinkedHashMap<>();
            groups.put("0_1", Group.of(2f, d -> !triple(d) && sum(d) >= 11));
            groups.put("0_2", Group.of(2f, d -> !triple(d) && sum(d) <= 10));
            groups.put("0_3", Group.of(2f, d -> !triple(d) && sum(d) % 2 == 1));
            groups.put("0_4", Group.of(2f, d -> !triple(d) && sum(d) % 2 == 0));
            groups.put("1_1", Group.of(31f, Game::triple));
            for (int face = 1; face <= 6; face++) {
                final int f = face;
                groups.put("2_" + face, Group.of(2f, d -> count(d, f) > 0));
            }
            return groups;
        }

        /** 0_face: the stake back and one more for each die that shows the face; 1_face: that triple. */
        static Map<String, Group> yxxGroups() {
            Map<String, Group> groups = new LinkedHashMap<>();
            for (int face = 1; face <= 6; face++) {
                final int f = face;
                groups.put("0_" + face, new Group(2f, d -> count(d, f) == 0 ? 0 : 1 + count(d, f)));
            }
            for (int face = 1; face <= 6; face++) {
                final int f = face;
                groups.put("1_" + face, Group.of(181f, d -> count(d, f) == 3));
            }
            return groups;
        }

        /** 0: big (sum 11 and up), small, odd, even; 1_face: a double of the face; 2_face: that triple, 2_7: any triple. */
        static Map<String, Group> fastThreeGroups() {
            Map<String, Group> groups = new LinkedHashMap<>();
            groups.put("0_1", Group.of(2f, d -> sum(d) >= 11));
            groups.put("0_2", Group.of(2f, d -> sum(d) <= 10));
            groups.put("0_3", Group.of(2f, d -> sum(d) % 2 == 1));
            groups.put("0_4", Group.of(2f, d -> sum(d) % 2 == 0));
            for (int face = 1; face <= 6; face++) {
                final int f = face;
                groups.put("1_" + face, Group.of(11f, d -> count(d, f) >= 2));
            }
            for (int face = 1; face <= 6; face++) {
                final int f = face;
                groups.put("2_" + face, Group.of(181f, d -> count(d, f) == 3));
            }
            groups.put("2_7", Group.of(31f, Game::triple));
            return groups;
        }

        static int sum(int[] d) {
            return d[0] + d[1] + d[2];
        }

        static boolean triple(int[] d) {
            return d[0] == d[1] && d[1] == d[2];
        }

        static int count(int[] d, int face) {
            int n = 0;
            for (int v : d) {
                n += v == face ? 1 : 0;
            }
            return n;
        }

        int roundSeconds() {
            int total = 0;
            for (int s : states) {
                total += s;
            }
            return total;
        }

        long roundOf(long millis) {
            return millis / 1000 / roundSeconds();
        }

        /** The state index and the seconds left in it. */
        double[] stateOf(long millis) {
            double inRound = (millis / 1000.0) % roundSeconds();
            for (int i = 0; i < states.length; i++) {
                if (inRound < states[i]) {
                    return new double[]{i, states[i] - inRound};
                }
                inRound -= states[i];
            }
            return new double[]{states.length - 1, 0};
        }

        boolean drawn(long round, long now) {
            long current = roundOf(now);
            return round < current || (round == current && stateOf(now)[0] >= 2);
        }

        /** The newest round that is drawn by then. */
        long lastDrawn(long now) {
            return drawn(roundOf(now), now) ? roundOf(now) : roundOf(now) - 1;
        }

        String recipeId(long round) {
            return name + "-" + round;
        }

        /** The round's draw: count values from 1 to max, the same for every asker. */
        int[] draw(long round) {
            Random random = new Random(id * 1_000_003L + round);
            int[] draw = new int[count];
            for (int i = 0; i < count; i++) {
                draw[i] = 1 + random.nextInt(max);
            }
            return draw;
        }

        Group group(String key) {
            return groups.get(key);
        }

        int code(int betResult) {
            return betResult;
        }

        JSONObject groupsJson() {
            JSONObject json = new JSONObject(true);
            for (Map.Entry<String, Group> entry : groups.entrySet()) {
                JSONObject group = new JSONObject(true);
                group.put("betRate", entry.getValue().rate);
                json.put(entry.getKey(), group);
            }
            return json;
        }

        JSONObject initInfo() {
            JSONObject bet = new JSONObject(true);
            bet.put("success", BET_SUCCESS);
            bet.put("fail", BET_FAIL);
            bet.put("notEnoughMoney", BET_NO_MONEY);
            bet.put("closed", BET_CLOSED);
            bet.put("formatError", BET_FORMAT);
            bet.put("belowLimit", BET_BELOW_LIMIT);
            bet.put("aboveLimit", BET_ABOVE_LIMIT);
            JSONObject statusCode = new JSONObject(true);
            statusCode.put("bet", bet);
            JSONObject info = new JSONObject(true);
            info.put("statusCode", statusCode);
            return info;
        }

        JSONObject rates() {
            JSONObject rates = new JSONObject(true);
            rates.put("gameBetGroups", groupsJson());
            return rates;
        }

        /** The drawn dice (null before the draw). */
        JSONObject extendedInfo(long round, long now, boolean drawn) {
            if (!drawn) {
                return null;
            }
            int[] draw = draw(round);
            JSONObject extended = new JSONObject(true);
            extended.put("dicePoints", draw);
            extended.put("sumPoint", sum(draw) >= 11 ? 1 : 2);
            extended.put("bigSmall", sum(draw));
            return extended;
        }

        void addWin(JSONObject wins, String key, double win) {
            wins.put(key, wins.getDoubleValue(key) + win);
        }
    }

    /** The Thai lottery: one eight-digit number a round, drawn from the round's addends. */
    static class TaiGame extends Game {
        /** Odds of the five bet pages. */
        static final float[] ODDS = {500f, 500f, 90f, 3f, 4f};
        static final int HOUSE_ADDENDS = 15;
        static final String[] HOUSE_NAMES = {"Anan", "Busaba", "Chai", "Dao", "Ekachai", "Fah", "Kanya", "Lek"};
        /** The players' addends of each round: number, name, uid, at (millis). */
        private final Map<Long, List<JSONObject>> mAddends = new HashMap<>();

        TaiGame(int id, String name, int[] states) {
            super(id, name, 1, 0, states, new LinkedHashMap<>());
        }

        @Override
        Group group(String key) {
            String[] parts = key.split("_", 2);
            if (parts.length < 2 || !parts[0].matches("[0-4]")) {
                return null;
            }
            int type = Integer.parseInt(parts[0]);
            String digits = parts[1];
            int length = type < 2 ? 3 : type == 2 ? 2 : 1;
            if (!digits.matches("[0-9]{" + length + "}")) {
                return null;
            }
            return Group.of(ODDS[type], d -> wins(type, digits, d[0]));
        }

        /** Front three, middle two, back three of the eight-digit draw. */
        static boolean wins(int type, String digits, int number) {
            String front = String.format("%03d", number / 100000);
            String middle = String.format("%02d", number % 100000 / 1000);
            String back = String.format("%03d", number % 1000);
            switch (type) {
                case 0:
                    return front.equals(digits);
                case 1:
                    return back.equals(digits);
                case 2:
                    return middle.equals(digits);
                case 3:
                    return back.contains(digits);
                default:
                    return middle.contains(digits);
            }
        }

        @Override
        int code(int betResult) {
            switch (betResult) {
                case BET_SUCCESS:
                    return 0;
                case BET_CLOSED:
                    return TAI_CLOSED;
                case BET_BELOW_LIMIT:
                    return TAI_BELOW_LIMIT;
                case BET_ABOVE_LIMIT:
                    return TAI_ABOVE_LIMIT;
                case BET_NO_MONEY:
                    return TAI_NO_MONEY;
                default:
                    return TAI_FAIL;
            }
        }

        private static JSONObject betArea() {
            JSONObject area = new JSONObject(true);
            for (int i = 0; i < ODDS.length; i++) {
                JSONObject item = new JSONObject(true);
                item.put("key", String.valueOf(i));
                item.put("odds", ODDS[i]);
                area.put("area" + i, item);
            }
            JSONObject info = new JSONObject(true);
            info.put("betArea", area);
            return info;
        }

        @Override
        JSONObject initInfo() {
            return betArea();
        }

        @Override
        JSONObject rates() {
            return betArea();
        }

        /** The round's addends that have arrived by now, in order of arrival. */
        List<JSONObject> addends(long round, long now) {
            long start = (round * roundSeconds() + states[0]) * 1000L;
            Random random = new Random(id * 1_000_003L + round);
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < HOUSE_ADDENDS; i++) {
                JSONObject item = new JSONObject(true);
                item.put("number", String.valueOf(10000 + random.nextInt(90000)));
                item.put("name", HOUSE_NAMES[random.nextInt(HOUSE_NAMES.length)]);
                item.put("at", start + states[1] * 1000L * i / HOUSE_ADDENDS);
                if (item.getLongValue("at") <= now) {
                    list.add(item);
                }
            }
            list.addAll(mAddends.getOrDefault(round, new ArrayList<>()));
            list.sort((a, b) -> Long.compare(a.getLongValue("at"), b.getLongValue("at")));
            return list;
        }

        static long total(List<JSONObject> addends) {
            long total = 0;
            for (JSONObject item : addends) {
                total += item.getLongValue("number");
            }
            return total;
        }

        /** (sum x the 16th addend) mod 100,000,000; the sum alone while there are fewer than 16. */
        static int winningNumber(List<JSONObject> addends) {
            long factor = addends.size() >= 16 ? addends.get(15).getLongValue("number") : 1;
            return (int) (total(addends) * factor % 100_000_000L);
        }

        @Override
        int[] draw(long round) {
            return new int[]{winningNumber(addends(round, Long.MAX_VALUE))};
        }

        private static JSONArray listJson(List<JSONObject> addends) {
            JSONArray list = new JSONArray();
            for (JSONObject item : addends) {
                JSONObject record = new JSONObject(true);
                record.put("number", item.getString("number"));
                record.put("name", item.getString("name"));
                record.put("timestamp", item.getLongValue("at") / 1000);
                list.add(record);
            }
            return list;
        }

        @Override
        JSONObject extendedInfo(long round, long now, boolean drawn) {
            List<JSONObject> addends = addends(round, drawn ? Long.MAX_VALUE : now);
            JSONObject extended = new JSONObject(true);
            extended.put("addendTotal", total(addends));
            extended.put("addendList", listJson(addends));
            if (drawn) {
                extended.put("winningNumber", winningNumber(addends));
            }
            return extended;
        }

        @Override
        void addWin(JSONObject wins, String key, double win) {
            String[] parts = key.split("_", 2);
            JSONObject group = wins.getJSONObject(parts[0]);
            if (group == null) {
                group = new JSONObject(true);
                wins.put(parts[0], group);
            }
            group.put(parts[1], group.getDoubleValue(parts[1]) + win);
        }

        /** Takes a five-digit addend (no leading zero) while the ADDEND state lasts. */
        JSONObject addend(JSONObject user, JSONObject data, long now) {
            JSONObject result = new JSONObject(true);
            String number = data == null ? null : data.getString("number");
            if (stateOf(now)[0] != 1 || data == null) {
                result.put("result", TAI_FAIL);
                return result;
            }
            if (number == null || !number.matches("[1-9][0-9]{4}")) {
                result.put("result", ADDEND_NOT_FIVE_DIGITS);
                return result;
            }
            long round = roundOf(now);
            JSONObject item = new JSONObject(true);
            item.put("number", number);
            item.put("name", data.getString("name") == null ? user.getString("user_nicename") : data.getString("name"));
            item.put("uid", user.getString("id"));
            item.put("at", now);
            mAddends.computeIfAbsent(round, r -> new ArrayList<>()).add(item);
            List<JSONObject> addends = addends(round, now);
            result.put("result", 0);
            result.put("addendTotal", total(addends));
            result.put("currentAddendList", listJson(addends));
            return result;
        }
    }
}
