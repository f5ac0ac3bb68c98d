/*
 * The stand-in server's games: the game token and catalogue, the game RPC server that GameHttpRPC
 * posts to (fields n/m/p, the game token in Authorization), bet and round records, the balance,
 * and the third-party game services (types, games, register, login to a stand-in page, withdraw).
 * Rounds follow the clock: each game's round is BET, DICE and REWARDS seconds long; a round's draw
 * comes from a Random seeded with the game and round number; bets are taken from the user's "gold"
 * (gold units; RPC and record amounts are hundredths of it) and settled once the dice are cast.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

class GameServices {

    static final int BET_SECONDS = 8;
    static final int DICE_SECONDS = 2;
    static final int REWARDS_SECONDS = 4;
    static final int ROUND_SECONDS = BET_SECONDS + DICE_SECONDS + REWARDS_SECONDS;
    /** Table limits of one bet, in gold. */
    static final double MIN_BET = 1;
    static final double MAX_BET = 50000;
    /** MultiBet results: the codes GameInitInfo's statusCode.bet names. */
    static final int BET_SUCCESS = 0, BET_FAIL = 1, BET_NO_MONEY = 3, BET_CLOSED = 4, BET_FORMAT = 5,
            BET_BELOW_LIMIT = 6, BET_ABOVE_LIMIT = 7;
    /** Bet record states (game.Constants.GameStatus). */
    static final int WAIT_DRAW = 1, DRAWN = 2, NO_PRIZES = 3;
    /** Third-party error codes (common.ThirdPartyGameConstants). */
    static final int TP_UNREGISTERED = 1007;

    private final StubServer mServer;
    private final Map<String, Game> mGames = new LinkedHashMap<>();
    /** Every bet taken, in order: uid, game, round, type, amount (hundredths), win, state. */
    private final List<JSONObject> mBets = new ArrayList<>();

    GameServices(StubServer server) {
        mServer = server;
        addGame(new Game(1, "shaibao", 3, 6));
        addGame(new Game(2, "yxx", 3, 6));
        addGame(new Game(3, "thailottery", 1, 99999999));
        addGame(new Game(4, "fastthree", 3, 6));
        server.service("Game.GetGameToken", this::getGameToken);
        server.service("Game.Rpc", this::rpc);
        server.service("Gamerecord.GetBetRecord", this::getBetRecord);
        server.service("Gamerecord.GetRoundRecord", this::getRoundRecord);
        server.service("Live.getCoin", this::getCoin);
        server.service("getBalance", this::getBalance);
        server.service("get_type_list", this::getTypeList);
        server.service("get_game_list", this::getGameList);
        server.service("create", this::create);
        server.service("login", this::login);
        server.service("ThirdParty.Page", this::page);
    }

    private void addGame(Game game) {
        mGames.put(game.name, game);
    }

    // ---- balance ----

    static double coin(JSONObject user) {
        return user.getDoubleValue("gold");
    }

    private Reply getCoin(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
        settleDue();
        JSONObject info = new JSONObject(true);
        info.put("coin", money(coin(user)));
        return Reply.ok(info);
    }

    private Reply getBalance(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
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

    private Reply getGameToken(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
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
        long now = System.currentTimeMillis();
        switch (method) {
            case "GameInitInfo":
                return new RpcReply(name, method, "", initInfo());
            case "GetBetRate":
                JSONObject rates = new JSONObject(true);
                rates.put("gameBetGroups", game.groupsJson());
                return new RpcReply(name, method, "", rates);
            case "GetStateInfo":
                return new RpcReply(name, method, "", stateInfo(game, user, now));
            case "MultiBet":
            case "Bet":
                JSONObject result = new JSONObject(true);
                result.put("result", bet(game, user, args.isEmpty() ? null : args.getJSONObject(0), now));
                return new RpcReply(name, method, "", result);
            default:
                return new RpcReply(name, method, "405", null);
        }
    }

    private static JSONObject initInfo() {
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

    static long roundOf(long millis) {
        return millis / 1000 / ROUND_SECONDS;
    }

    /** 0 BET, 1 DICE, 2 REWARDS, and the seconds left in it. */
    static double[] stateOf(long millis) {
        double inRound = (millis / 1000.0) % ROUND_SECONDS;
        if (inRound < BET_SECONDS) {
            return new double[]{0, BET_SECONDS - inRound};
        }
        if (inRound < BET_SECONDS + DICE_SECONDS) {
            return new double[]{1, BET_SECONDS + DICE_SECONDS - inRound};
        }
        return new double[]{2, ROUND_SECONDS - inRound};
    }

    private JSONObject stateInfo(Game game, JSONObject user, long now) {
        long round = roundOf(now);
        double[] state = stateOf(now);
        JSONObject stateInfo = new JSONObject(true);
        stateInfo.put("index", (int) state[0]);
        stateInfo.put("leftTime", Math.round(state[1] * 10) / 10.0);
        JSONObject info = new JSONObject(true);
        info.put("recipeId", game.recipeId(round));
        info.put("stateInfo", stateInfo);
        info.put("gameBetGroups", game.groupsJson());
        JSONArray history = new JSONArray();
        for (long r = state[0] == 2 ? round : round - 1; r > round - 11; r--) {
            JSONObject item = new JSONObject(true);
            item.put("recipeId", game.recipeId(r));
            item.put("dice", game.draw(r));
            history.add(item);
        }
        info.put("gameResultRecord", history.toJSONString());
        if (state[0] == 2) {
            int[] draw = game.draw(round);
            int sum = 0;
            for (int d : draw) {
                sum += d;
            }
            JSONObject extended = new JSONObject(true);
            extended.put("dicePoints", draw);
            extended.put("sumPoint", sum >= 11 ? 1 : 2);
            extended.put("bigSmall", sum);
            info.put("extendedInfo", extended);
            JSONObject wins = new JSONObject(true);
            for (JSONObject bet : mBets) {
                if (bet.getString("uid").equals(user.getString("id")) && bet.getString("game").equals(game.name)
                        && bet.getLongValue("round") == round) {
                    String key = bet.getString("type");
                    wins.put(key, wins.getDoubleValue(key) + bet.getDoubleValue("win"));
                }
            }
            info.put("playerWinGroups", wins);
        }
        return info;
    }

    private int bet(Game game, JSONObject user, JSONObject data, long now) {
        if (data == null || !(data.get("bets") instanceof JSONArray)) {
            return BET_FORMAT;
        }
        if (stateOf(now)[0] != 0) {
            return BET_CLOSED;
        }
        JSONArray bets = data.getJSONArray("bets");
        double total = 0;
        for (int i = 0; i < bets.size(); i++) {
            JSONObject bet = bets.getJSONObject(i);
            String key = bet.getString("type") + "_" + bet.getString("subtype");
            double amount = bet.getDoubleValue("amount");
            if (!game.groups.containsKey(key) || amount <= 0) {
                return BET_FORMAT;
            }
            if (amount / 100 < MIN_BET) {
                return BET_BELOW_LIMIT;
            }
            if (amount / 100 > MAX_BET) {
                return BET_ABOVE_LIMIT;
            }
            total += amount;
        }
        if (bets.isEmpty()) {
            return BET_FORMAT;
        }
        if (total / 100 > coin(user)) {
            return BET_NO_MONEY;
        }
        user.put("gold", coin(user) - total / 100);
        long round = roundOf(now);
        for (int i = 0; i < bets.size(); i++) {
            JSONObject bet = bets.getJSONObject(i);
            String key = bet.getString("type") + "_" + bet.getString("subtype");
            JSONObject record = new JSONObject(true);
            record.put("uid", user.getString("id"));
            record.put("game", game.name);
            record.put("round", round);
            record.put("type", key);
            record.put("amount", bet.getDoubleValue("amount"));
            record.put("betRate", game.groups.get(key).rate);
            record.put("win", 0);
            record.put("state", WAIT_DRAW);
            record.put("time", now / 1000);
            mBets.add(record);
        }
        return BET_SUCCESS;
    }

    /** Pays out every waiting bet whose round's dice have been cast. */
    private void settleDue() {
        long now = System.currentTimeMillis();
        long round = roundOf(now);
        boolean drawn = stateOf(now)[0] == 2;
        for (JSONObject bet : mBets) {
            long r = bet.getLongValue("round");
            if (bet.getIntValue("state") != WAIT_DRAW || r > round || (r == round && !drawn)) {
                continue;
            }
            Game game = mGames.get(bet.getString("game"));
            Group group = game.groups.get(bet.getString("type"));
            double win = group.wins.test(game.draw(r)) ? bet.getDoubleValue("amount") * group.rate : 0;
            bet.put("win", win);
            bet.put("state", win > 0 ? DRAWN : NO_PRIZES);
            JSONObject user = mServer.store.users.get(bet.getString("uid"));
            if (user != null && win > 0) {
                user.put("gold", coin(user) + win / 100);
            }
        }
    }

    // ---- records ----

    private Reply getBetRecord(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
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
        if (mServer.store.user(req) == null) {
            return Services.loginInvalid();
        }
        Game game = mGames.get(req.get("game_name"));
        if (game == null) {
            return Reply.fail(1, "no such game");
        }
        long now = System.currentTimeMillis();
        long last = stateOf(now)[0] == 2 ? roundOf(now) : roundOf(now) - 1;
        int page = Math.max(1, req.getInt("p", 1));
        JSONArray list = new JSONArray();
        for (long r = last - (page - 1) * 20L; r > last - page * 20L; r--) {
            JSONObject item = new JSONObject(true);
            item.put("roundNumber", game.recipeId(r));
            item.put("winNumber", JSON.toJSONString(game.draw(r)));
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
        if (mServer.store.user(req) == null) {
            return Services.loginInvalid();
        }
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
        if (mServer.store.user(req) == null) {
            return Services.loginInvalid();
        }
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

    private Reply create(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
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
    private Reply login(Req req) {
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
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

    /** A bet group: its pay rate (stake included) and whether a draw wins it. */
    static class Group {
        final float rate;
        final Predicate<int[]> wins;

        Group(float rate, Predicate<int[]> wins) {
            this.rate = rate;
            this.wins = wins;
        }
    }

    static class Game {
        final int id;
        final String name;
        final int count;
        final int max;
        final Map<String, Group> groups = new LinkedHashMap<>();

        Game(int id, String name, int count, int max) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.max = max;
            if (count == 3) {
                groups.put("0_1", new Group(2f, d -> !triple(d) && sum(d) >= 11));
                groups.put("0_2", new Group(2f, d -> !triple(d) && sum(d) <= 10));
                groups.put("0_3", new Group(2f, d -> !triple(d) && sum(d) % 2 == 1));
                groups.put("0_4", new Group(2f, d -> !triple(d) && sum(d) % 2 == 0));
                groups.put("1_1", new Group(31f, Game::triple));
                for (int face = 1; face <= 6; face++) {
                    final int f = face;
                    groups.put("2_" + face, new Group(2f, d -> d[0] == f || d[1] == f || d[2] == f));
                }
            } else {
                groups.put("0_1", new Group(2f, d -> d[0] % 10 >= 5));
                groups.put("0_2", new Group(2f, d -> d[0] % 10 < 5));
                groups.put("0_3", new Group(2f, d -> d[0] % 2 == 1));
                groups.put("0_4", new Group(2f, d -> d[0] % 2 == 0));
            }
        }

        static int sum(int[] d) {
            return d[0] + d[1] + d[2];
        }

        static boolean triple(int[] d) {
            return d[0] == d[1] && d[1] == d[2];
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

        JSONObject groupsJson() {
            JSONObject json = new JSONObject(true);
            for (Map.Entry<String, Group> entry : groups.entrySet()) {
                JSONObject group = new JSONObject(true);
                group.put("betRate", entry.getValue().rate);
                json.put(entry.getKey(), group);
            }
            return json;
        }
    }
}
