/*
 * The stand-in server's wallet services: currencies, recharge channels and orders, bank cards,
 * withdrawals, the gold-to-diamond exchange, events (first recharge, cumulative recharge and
 * exchange, invitations), daily tasks, backpack, mounts, game records and the game providers'
 * wallets. Balances live on the user record of the Store ("gold", "coin", "vip", "third_wallets"),
 * so the other services read them too, as do the moves of the providers' wallets ("third_transfers",
 * the game login writes deposits) and the diamonds paid in rooms ("coin_spent", the chat services
 * write them); the rest of a user's wallet is kept here by uid. The game records count the in-room
 * games' bets (GameServices) and the "bets" records on the user; the agency's figures read the
 * bets and the withdrawals too.
 * No order is paid by itself: an order stays pending until StubPayOrder (a test's own call) pays it.
 * StubNewUser and StubBet are a test's own calls too: a signed-in user, and a settled bet.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WalletServices {

    static final int BANK_CARD = 3;
    static final int CARD_OK = 1;
    static final int ORDER_PENDING = 0;
    static final int ORDER_PAID = 1;
    static final int ORDER_CANCELLED = 2;
    static final String CHANNEL_COMPANY = "0";
    static final String CHANNEL_ONLINE = "1";
    static final long CASH_MIN = 100;
    static final int CASH_TAKE = 2;
    static final int CASH_MAX_TIMES = 3;
    static final int PAGE = 20;

    private final StubServer mServer;
    /** The in-room games, whose bets the game records count. */
    private final GameServices mGames;
    private final Map<String, Wallet> mWallets = new HashMap<>();
    private int mNextId = 1;

    /** What one user has done with the wallet besides the balances on the user record. */
    static class Wallet {
        JSONObject card;
        final List<JSONObject> orders = new ArrayList<>();
        final List<JSONObject> withdrawals = new ArrayList<>();
        final List<JSONObject> exchanges = new ArrayList<>();
        final List<String> claimed = new ArrayList<>();
        final Map<String, JSONObject> backpack = new HashMap<>();
        final Map<String, JSONObject> cars = new HashMap<>();
        final Map<String, String> taskStates = new HashMap<>();
    }

    WalletServices(StubServer server, GameServices games) {
        mServer = server;
        mGames = games;
        server.service("GetFiatMoneyList", this::fiatMoneyList);
        server.service("GetUserFiatMoney", this::fiatMoneyList);
        server.service("GetBankList", req -> Reply.list(banks()));
        server.service("GetFiatmoney", user(this::balance));
        server.service("GetUserData", user(this::userData));
        server.service("GetChannelList", user(req -> Reply.list(channels())));
        server.service("CreateThirdOrder", user(this::createThirdOrder));
        server.service("PayPage", this::payPage);
        server.service("StubPayOrder", this::payOrder);
        server.service("StubNewUser", this::newUser);
        server.service("StubBet", user(this::bet));
        server.service("SetFiatMoney", user(this::setFiatMoney));
        server.service("GetDiscountMsg", user(req -> {
            Reply reply = Reply.ok();
            reply.msg = "[{\"charge_discount_01\":\"Bank transfers get a 5% bonus.\",\"charge_discount_02\":\"+5%\"}]";
            return reply;
        }));
        server.service("GetBankPayOrder", user(this::bankPayOrder));
        server.service("CancelBankPayOrder", user(this::cancelBankPayOrder));
        server.service("GetRechargeOrderRecord", user(this::rechargeRecords));
        server.service("getAccountList", user((req, u, w) -> Reply.list(w.card == null ? new ArrayList<>() : list(w.card))));
        server.service("GetUserCashAccountList", user(this::cashAccounts));
        server.service("SetUserAccount", user(this::setUserAccount));
        server.service("GetWageringNeeded", user(this::wageringNeeded));
        server.service("setWithdrawCash", user(this::withdrawCash));
        server.service("GetWithdrawRecord", user((req, u, w) -> page(req, w.withdrawals, "list")));
        server.service("ExchangeDiamonds", user(this::exchange));
        server.service("GetExchangeDiamondRecord", user((req, u, w) -> Reply.list(slice(w.exchanges, req.getInt("p", 1)))));
        server.service("GetActivityList", user(req -> Reply.list(activities())));
        server.service("GetFirstRechargeInfoUseFiatId", user(this::firstRechargeInfo));
        server.service("GetFirstRechargeReward", user(this::firstRechargeReward));
        server.service("GetConsumptionrewardInfo", user((req, u, w) -> cumulativeInfo(u, w, "recharge")));
        server.service("GetConsumptionreward", user((req, u, w) -> cumulativeReward(req, u, w, "recharge")));
        server.service("GetChangeDiamondRewardInfo", user((req, u, w) -> cumulativeInfo(u, w, "exchange")));
        server.service("GetChangeDiamondReward", user((req, u, w) -> cumulativeReward(req, u, w, "exchange")));
        server.service("GetFissionList", user(req -> Reply.list(list(activity("201", 0, 5, 2, 0)))));
        server.service("GetFissionRewardInfo", user(this::fissionInfo));
        server.service("GetFissionReward", user(this::fissionReward));
        server.service("GetDailyTasks", user(this::dailyTasks));
        server.service("ReceiveDailyTaskReward", user(this::receiveTaskReward));
        server.service("GetUserBackpack", user((req, u, w) -> Reply.list(new ArrayList<>(backpack(w).values()))));
        server.service("UseBackpackItem", user(this::useBackpackItem));
        server.service("getCarList", user((req, u, w) -> Reply.list(new ArrayList<>(cars(w).values()))));
        server.service("Car.RenewCar", user(this::renewCar));
        server.service("Car.SetCar", user(this::setCar));
        server.service("GetGiftConsumption", user((req, u, w) -> Reply.ok(obj("totalcoin", giftsSent(u)))));
        server.service("GetDailyExpenses", user(this::dailyExpenses));
        server.service("GetAllPlatformBetInfo", user(this::platformBets));
        server.service("GetThirdPlatformBetInfo", user(this::thirdPlatformBets));
        server.service("withdraw", user(this::recycleThirdWallets));
        server.service("get_transfer_records", user(this::transferRecords));
    }

    // ---- plumbing ----

    interface UserService {
        Reply handle(Req req, JSONObject user, Wallet wallet);
    }

    private StubServer.Service user(UserService service) {
        return Services.signedIn(mServer.store, (req, user) -> service.handle(req, user, wallet(user)));
    }

    private StubServer.Service user(StubServer.Service service) {
        return user((req, u, w) -> service.handle(req));
    }

    private Wallet wallet(JSONObject user) {
        String uid = user.getString("id");
        Wallet wallet = mWallets.get(uid);
        if (wallet == null) {
            wallet = new Wallet();
            mWallets.put(uid, wallet);
            user.putIfAbsent("gold", 0L);
            user.putIfAbsent("coin", 0L);
        }
        return wallet;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        List<T> l = new ArrayList<>();
        for (T t : items) {
            l.add(t);
        }
        return l;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String nextId() {
        return String.valueOf(mNextId++);
    }

    private static double number(Req req, String key) {
        try {
            return Double.parseDouble(req.get(key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Page p (from 1) of the records, newest first. */
    private static List<JSONObject> slice(List<JSONObject> records, int p) {
        List<JSONObject> newest = new ArrayList<>(records);
        java.util.Collections.reverse(newest);
        int from = Math.max(0, (p - 1) * PAGE);
        return from >= newest.size() ? new ArrayList<>() : newest.subList(from, Math.min(newest.size(), from + PAGE));
    }

    /** A page of records in one info record under key; no record at all past the last page. */
    private static Reply page(Req req, List<JSONObject> records, String key) {
        List<JSONObject> rows = slice(records, req.getInt("p", 1));
        return rows.isEmpty() ? Reply.list(rows) : Reply.ok(obj(key, rows));
    }

    private static void addGold(JSONObject user, long gold) {
        user.put("gold", user.getLongValue("gold") + gold);
    }

    private static void addCoin(JSONObject user, long coin) {
        user.put("coin", user.getLongValue("coin") + coin);
    }

    private static void reward(JSONObject user, JSONArray rewards) {
        for (int i = 0; i < rewards.size(); i++) {
            JSONObject r = rewards.getJSONObject(i);
            if (r.getIntValue("type") == 1) {
                addGold(user, r.getLongValue("num"));
            } else if (r.getIntValue("type") == 2) {
                addCoin(user, r.getLongValue("num"));
            }
        }
    }

    static boolean isVip(JSONObject user) {
        JSONObject vip = user.getJSONObject("vip");
        return vip != null && vip.getIntValue("type") > 0;
    }

    // ---- currencies and channels ----

    private static final JSONObject CURRENCY = obj("id", "1", "name", "THB", "recharge_gold_ratio", "1");

    private Reply fiatMoneyList(Req req) {
        String id = req.get("id");
        if (!id.isEmpty() && !id.equals(CURRENCY.getString("id"))) {
            return Reply.fail(1001, "No such currency.");
        }
        return Reply.ok(CURRENCY);
    }

    static List<JSONObject> banks() {
        return list(obj("id", 1, "code", "KBANK", "name", "Kasikorn Bank", "icon", Pictures.url("bank/KBANK")),
                obj("id", 2, "code", "SCB", "name", "Siam Commercial Bank", "icon", Pictures.url("bank/SCB")),
                obj("id", 3, "code", "BBL", "name", "Bangkok Bank", "icon", Pictures.url("bank/BBL")));
    }

    static JSONObject bank(String id) {
        for (JSONObject b : banks()) {
            if (b.getString("id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** The company's receiving cards of the bank transfer channel. */
    static List<JSONObject> companyCards() {
        return list(obj("id", "1", "card_no", "123-4-56789-0", "cardholder", "Pelvilor Co., Ltd.", "bank", "Kasikorn Bank",
                "opening_bank", "Bangkok", "simple_desc", "", "min", "100", "max", "50000"));
    }

    static List<JSONObject> channels() {
        long[] amounts = {100, 500, 1000, 5000};
        return list(
                obj("id", 0, "name", "Bank transfer", "third_name", "Bank transfer", "group", "company", "exist", true, "icon", Pictures.url("channel/0"),
                        "money_list", new long[0], "recharge_min", 100, "recharge_max", 50000),
                obj("id", 11, "name", "QR pay", "third_name", "QR pay", "group", "online", "icon", Pictures.url("channel/11"),
                        "money_list", amounts, "recharge_min", 100, "recharge_max", 50000),
                obj("id", 12, "name", "Wallet pay", "third_name", "Wallet pay", "group", "online", "icon", Pictures.url("channel/12"),
                        "money_list", amounts, "recharge_min", 200, "recharge_max", 20000),
                obj("id", 13, "name", "Bank app", "third_name", "Bank app", "group", "bank", "icon", Pictures.url("channel/13"), "bank_list", banks(),
                        "money_list", amounts, "recharge_min", 300, "recharge_max", 100000));
    }

    private static JSONObject channel(int id) {
        for (JSONObject c : channels()) {
            if (c.getIntValue("id") == id) {
                return c;
            }
        }
        return null;
    }

    private Reply balance(Req req, JSONObject user, Wallet wallet) {
        return Reply.ok(obj("gold", user.getLongValue("gold"), "coin", user.getLongValue("coin")));
    }

    // ---- recharge ----

    private JSONObject newOrder(String channel, String fiatId, double amount) {
        return obj("id", mNextId, "orderid", "R" + nextId(), "fiat_money_id", fiatId, "amount", String.valueOf(amount),
                "pay_channel", channel, "create_time", now(), "status", ORDER_PENDING);
    }

    private static JSONObject pendingCompanyOrder(Wallet wallet) {
        for (JSONObject o : wallet.orders) {
            if (CHANNEL_COMPANY.equals(o.getString("pay_channel")) && o.getIntValue("status") == ORDER_PENDING) {
                return o;
            }
        }
        return null;
    }

    private Reply createThirdOrder(Req req, JSONObject user, Wallet wallet) {
        JSONObject channel = channel(req.getInt("trade_type", -1));
        if (channel == null || channel.getBooleanValue("exist")) {
            return Reply.fail(1001, "No such payment channel.");
        }
        double amount = number(req, "amount");
        if (!(amount >= channel.getDoubleValue("recharge_min") && amount <= channel.getDoubleValue("recharge_max"))) {
            return Reply.fail(1002, "The amount is out of the channel's range.");
        }
        if (channel.containsKey("bank_list")) {
            JSONObject extra = JSON.parseObject(req.get("extra").isEmpty() ? "{}" : req.get("extra"));
            if (bank(extra.getString("bank_id")) == null) {
                return Reply.fail(1003, "Please choose a bank.");
            }
        }
        JSONObject order = newOrder(CHANNEL_ONLINE, req.get("fiat_id"), amount);
        wallet.orders.add(order);
        return Reply.ok(obj("orderid", order.getString("orderid"),
                "payment_url", "http://127.0.0.1:" + StubServer.PORT + "/appapi/?service=PayPage&orderid=" + order.getString("orderid")));
    }

    private JSONObject findOrder(String orderId) {
        for (Wallet w : mWallets.values()) {
            for (JSONObject o : w.orders) {
                if (o.getString("orderid").equals(orderId)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The provider's payment page of the stand-in: it only shows the order; nothing pays it. */
    private Reply payPage(Req req) {
        JSONObject order = findOrder(req.get("orderid"));
        return order == null ? Reply.fail(1001, "No such order.") : Reply.ok(order);
    }

    /** A test's own call that pays a pending order: its gold goes to the user who made it. */
    private Reply payOrder(Req req) {
        for (Map.Entry<String, Wallet> e : mWallets.entrySet()) {
            for (JSONObject o : e.getValue().orders) {
                if (o.getString("orderid").equals(req.get("orderid")) && o.getIntValue("status") == ORDER_PENDING) {
                    o.put("status", ORDER_PAID);
                    JSONObject user = mServer.store.users.get(e.getKey());
                    long gold = (long) (o.getDoubleValue("amount") * CURRENCY.getDoubleValue("recharge_gold_ratio"));
                    addGold(user, gold);
                    user.put("recharged_gold", user.getLongValue("recharged_gold") + gold);
                    return Reply.ok(o);
                }
            }
        }
        return Reply.fail(1001, "No pending order of that id.");
    }

    /** A test's own call: a new signed-in user (a VIP when vip is 1). */
    private Reply newUser(Req req) {
        JSONObject user = mServer.store.newUser(false);
        user.put("vip", obj("type", req.getInt("vip", 0), "level", req.getInt("vip", 0)));
        wallet(user);
        return Reply.ok(obj("id", user.getString("id"), "token", user.getString("token")));
    }

    /** A test's own call standing for a settled bet (what the game services record on the user). */
    private Reply bet(Req req, JSONObject user, Wallet wallet) {
        double amount = number(req, "amount");
        double win = number(req, "win");
        JSONArray bets = user.getJSONArray("bets");
        if (bets == null) {
            bets = new JSONArray();
            user.put("bets", bets);
        }
        bets.add(obj("id", nextId(), "platform", req.get("platform"), "game", req.get("game"), "amount", amount, "win", win, "time", now()));
        user.put("bet_gold", user.getLongValue("bet_gold") + (long) amount);
        return Reply.ok();
    }

    private Reply setFiatMoney(Req req, JSONObject user, Wallet wallet) {
        if (!CURRENCY.getString("id").equals(req.get("fiat_id"))) {
            return Reply.fail(1001, "No such currency.");
        }
        if (pendingCompanyOrder(wallet) != null) {
            return Reply.fail(1006, "A bank transfer order is waiting.");
        }
        return Reply.ok(obj("addition", 5, "cards", companyCards()));
    }

    private Reply bankPayOrder(Req req, JSONObject user, Wallet wallet) {
        JSONObject card = null;
        for (JSONObject c : companyCards()) {
            if (c.getString("id").equals(req.get("bank_id"))) {
                card = c;
            }
        }
        if (card == null) {
            return Reply.fail(1001, "No such receiving card.");
        }
        if (req.get("name").trim().isEmpty()) {
            return Reply.fail(1002, "Please enter the payer's name.");
        }
        double money = number(req, "money");
        if (!(money >= card.getDoubleValue("min") && money <= card.getDoubleValue("max"))) {
            return Reply.fail(1003, "The amount is out of the card's range.");
        }
        if (pendingCompanyOrder(wallet) != null) {
            return Reply.fail(1006, "A bank transfer order is waiting.");
        }
        JSONObject order = newOrder(CHANNEL_COMPANY, CURRENCY.getString("id"), money);
        order.put("name", req.get("name"));
        wallet.orders.add(order);
        return Reply.ok(obj("orderid", order.getString("orderid")));
    }

    private Reply cancelBankPayOrder(Req req, JSONObject user, Wallet wallet) {
        for (JSONObject o : wallet.orders) {
            if (o.getString("orderid").equals(req.get("orderid"))) {
                if (!CHANNEL_COMPANY.equals(o.getString("pay_channel")) || o.getIntValue("status") != ORDER_PENDING) {
                    return Reply.fail(1002, "Only a waiting bank transfer order can be cancelled.");
                }
                o.put("status", ORDER_CANCELLED);
                return Reply.ok(o);
            }
        }
        return Reply.fail(1001, "No such order.");
    }

    private Reply rechargeRecords(Req req, JSONObject user, Wallet wallet) {
        return page(req, wallet.orders, "orders");
    }

    // ---- bank card and withdrawal ----

    private Reply setUserAccount(Req req, JSONObject user, Wallet wallet) {
        if (req.getInt("type", 0) != BANK_CARD) {
            return Reply.fail(1001, "Only bank cards can be bound.");
        }
        if (!CURRENCY.getString("id").equals(req.get("fiat_id"))) {
            return Reply.fail(1002, "Please choose a currency.");
        }
        if (req.get("name").trim().isEmpty()) {
            return Reply.fail(1003, "Please enter the card holder's name.");
        }
        if (!req.get("account").matches("\\d{4,}")) {
            return Reply.fail(1004, "Please enter the card number.");
        }
        JSONObject bank = bank(req.get("account_bank"));
        if (bank == null) {
            return Reply.fail(1005, "Please choose a bank.");
        }
        if (req.get("bank_branch").trim().isEmpty()) {
            return Reply.fail(1006, "Please enter the branch.");
        }
        wallet.card = obj("id", nextId(), "type", BANK_CARD, "account", req.get("account"), "account_bank", bank.getString("name"),
                "name", req.get("name"), "bank_branch", req.get("bank_branch"), "fiat_money_id", CURRENCY.getString("id"),
                "gold_ratio", "1", "review_status", CARD_OK);
        return Reply.ok(wallet.card);
    }

    /** The user's withdrawals: money, votes (the gold taken), fiat_money_id, addtime (s), status. */
    List<JSONObject> withdrawals(JSONObject user) {
        return wallet(user).withdrawals;
    }

    private Reply cashAccounts(Req req, JSONObject user, Wallet wallet) {
        return Reply.ok(obj("list", wallet.card == null ? new ArrayList<>() : list(wallet.card),
                "gold", user.getLongValue("gold"), "cash_take", String.valueOf(CASH_TAKE), "cash_min", String.valueOf(CASH_MIN),
                "cash_start", "00:00", "cash_end", "23:59", "cash_max_times", String.valueOf(CASH_MAX_TIMES)));
    }

    /** Recharged gold must be bet once before it can be withdrawn ("bet_gold" counts the bets). */
    private static long wageringLeft(JSONObject user) {
        return Math.max(0, user.getLongValue("recharged_gold") - user.getLongValue("bet_gold"));
    }

    private Reply wageringNeeded(Req req, JSONObject user, Wallet wallet) {
        long left = wageringLeft(user);
        return Reply.ok(obj("can_cash", left == 0, "result", left));
    }

    private Reply withdrawCash(Req req, JSONObject user, Wallet wallet) {
        if (wallet.card == null || !wallet.card.getString("id").equals(req.get("accountid"))
                || wallet.card.getIntValue("review_status") != CARD_OK) {
            return Reply.fail(1001, "Please bind a bank card first.");
        }
        double money = number(req, "money");
        if (!(money >= CASH_MIN)) {
            return Reply.fail(1002, "The amount is below the minimum withdrawal.");
        }
        if (money > user.getLongValue("gold")) {
            return Reply.fail(1003, "Your balance is not enough.");
        }
        if (wageringLeft(user) > 0) {
            return Reply.fail(1007, "Bet the recharged gold before withdrawing it.");
        }
        int today = 0;
        long dayStart = now() - now() % 86400;
        for (JSONObject w : wallet.withdrawals) {
            if (w.getLongValue("addtime") >= dayStart) {
                today++;
            }
        }
        if (today >= CASH_MAX_TIMES) {
            return Reply.fail(1006, "Too many withdrawals today.");
        }
        long gold = (long) money;
        long fee = gold * CASH_TAKE / 100;
        addGold(user, -gold);
        wallet.withdrawals.add(obj("money", String.valueOf((gold - fee) / wallet.card.getLongValue("gold_ratio")), "votes", String.valueOf(gold),
                "fiat_money_id", CURRENCY.getString("id"), "addtime", now(), "status", 0));
        return Reply.ok(obj("gold", user.getLongValue("gold")));
    }

    // ---- exchange ----

    static List<JSONObject> offers() {
        return list(obj("id", "1", "gold", "100", "coin", "100", "free_coin", "0", "type", 0),
                obj("id", "2", "gold", "1000", "coin", "1000", "free_coin", "50", "type", 0),
                obj("id", "3", "gold", "5000", "coin", "5000", "free_coin", "800", "type", 1));
    }

    private Reply userData(Req req, JSONObject user, Wallet wallet) {
        return Reply.ok(obj("gold", user.getLongValue("gold"), "coin", user.getLongValue("coin"), "exchange_list", offers()));
    }

    private Reply exchange(Req req, JSONObject user, Wallet wallet) {
        JSONObject offer = null;
        for (JSONObject o : offers()) {
            if (o.getString("id").equals(req.get("id"))) {
                offer = o;
            }
        }
        if (offer == null) {
            return Reply.fail(1001, "No such offer.");
        }
        if (offer.getIntValue("type") == 1 && !isVip(user)) {
            return Reply.fail(1008, "This offer is for VIP members only.");
        }
        long gold = offer.getLongValue("gold");
        if (user.getLongValue("gold") < gold) {
            return Reply.fail(1004, "Your balance is not enough.");
        }
        long coin = offer.getLongValue("coin") + offer.getLongValue("free_coin");
        addGold(user, -gold);
        addCoin(user, coin);
        wallet.exchanges.add(obj("addtime", now(), "gold", String.valueOf(gold), "coin", offer.getString("coin"),
                "free_coin", offer.getString("free_coin"), "total", coin));
        return Reply.ok(obj("gold", user.getLongValue("gold"), "coin", user.getLongValue("coin")));
    }

    // ---- events ----

    private static JSONObject activity(String id, int type, int order, int page, int medium) {
        return obj("id", id, "type", type, "thumb", Pictures.url("event/" + id), "medium", medium, "list_order", order, "page_type", page,
                "link_type", 0, "link_id", 0, "link", "", "third_agent_name", "", "third_game_id", "");
    }

    static List<JSONObject> activities() {
        return list(activity("101", 1, 1, 1, 0), activity("102", 2, 2, 1, 2), activity("103", 3, 3, 2, 1));
    }

    private static String rewards(Object... typeNum) {
        JSONArray a = new JSONArray();
        for (int i = 0; i + 1 < typeNum.length; i += 2) {
            a.add(obj("type", typeNum[i], "num", typeNum[i + 1], "name", "", "icon", Pictures.url("reward/" + typeNum[i])));
        }
        return a.toJSONString();
    }

    /** First recharge tiers: the gold of the user's first paid recharge decides the tier reached. */
    private static final Object[][] FIRST_TIERS = {{"11", 100L, rewards(1, 20, 2, 10)}, {"12", 500L, rewards(1, 120, 2, 60)}, {"13", 1000L, rewards(1, 300, 2, 150)}};

    private static long firstRecharge(Wallet wallet) {
        for (JSONObject o : wallet.orders) {
            if (o.getIntValue("status") == ORDER_PAID) {
                return (long) o.getDoubleValue("amount");
            }
        }
        return 0;
    }

    private static int firstTierStatus(Wallet wallet, Object[] tier) {
        for (Object[] t : FIRST_TIERS) {
            if (wallet.claimed.contains("first:" + t[0])) {
                return 2;
            }
        }
        return firstRecharge(wallet) >= (Long) tier[1] ? 1 : 0;
    }

    private Reply firstRechargeInfo(Req req, JSONObject user, Wallet wallet) {
        List<JSONObject> tiers = new ArrayList<>();
        for (Object[] t : FIRST_TIERS) {
            tiers.add(obj("id", t[0], "money", t[1], "rewards", t[2], "status", firstTierStatus(wallet, t)));
        }
        return Reply.list(tiers);
    }

    private Reply firstRechargeReward(Req req, JSONObject user, Wallet wallet) {
        for (Object[] t : FIRST_TIERS) {
            if (t[0].equals(req.get("id"))) {
                if (firstTierStatus(wallet, t) != 1) {
                    return Reply.fail(1002, "This reward cannot be claimed.");
                }
                wallet.claimed.add("first:" + t[0]);
                reward(user, JSON.parseArray((String) t[2]));
                return Reply.ok();
            }
        }
        return Reply.fail(1001, "No such tier.");
    }

    /** Cumulative tiers: recharged gold (recharge) or diamonds got by exchange (exchange). */
    private static final Object[][] CUMULATIVE_TIERS = {{"21", 1000L, rewards(2, 50)}, {"22", 5000L, rewards(2, 300, 1, 100)}, {"23", 20000L, rewards(2, 1500, 1, 500)}};

    private static long consumption(JSONObject user, Wallet wallet, String kind) {
        if ("recharge".equals(kind)) {
            return user.getLongValue("recharged_gold");
        }
        long coin = 0;
        for (JSONObject e : wallet.exchanges) {
            coin += e.getLongValue("total");
        }
        return coin;
    }

    private Reply cumulativeInfo(JSONObject user, Wallet wallet, String kind) {
        List<JSONObject> items = new ArrayList<>();
        List<String> own = new ArrayList<>();
        for (Object[] t : CUMULATIVE_TIERS) {
            items.add(obj("id", t[0], "diamond", t[1], "rewards", t[2]));
            if (wallet.claimed.contains(kind + ":" + t[0])) {
                own.add((String) t[0]);
            }
        }
        return Reply.ok(obj("items", items, "own", own, "consumption", String.valueOf(consumption(user, wallet, kind))));
    }

    private Reply cumulativeReward(Req req, JSONObject user, Wallet wallet, String kind) {
        for (Object[] t : CUMULATIVE_TIERS) {
            if (t[0].equals(req.get("reward_id"))) {
                if (wallet.claimed.contains(kind + ":" + t[0]) || consumption(user, wallet, kind) < (Long) t[1]) {
                    return Reply.fail(1002, "This reward cannot be claimed.");
                }
                wallet.claimed.add(kind + ":" + t[0]);
                reward(user, JSON.parseArray((String) t[2]));
                return Reply.ok();
            }
        }
        return Reply.fail(1001, "No such tier.");
    }

    /**
     * Invitation tasks: users who name this user as their inviter count, by the ID entered when
     * binding the phone ("superior_uid") or by the promotion link they installed from ("agent_uid").
     */
    private static final Object[][] FISSION_TASKS = {{"31", "Invite 1 friend", 1L, rewards(1, 100)}, {"32", "Invite 5 friends", 5L, rewards(1, 800)}};

    private long invited(JSONObject user) {
        long n = 0;
        for (JSONObject u : mServer.store.users.values()) {
            if (user.getString("id").equals(u.getString("superior_uid")) || user.getString("id").equals(u.getString("agent_uid"))) {
                n++;
            }
        }
        return n;
    }

    private int fissionState(JSONObject user, Wallet wallet, Object[] task) {
        if (wallet.claimed.contains("fission:" + task[0])) {
            return 2;
        }
        return invited(user) >= (Long) task[2] ? 1 : 0;
    }

    private Reply fissionInfo(Req req, JSONObject user, Wallet wallet) {
        List<JSONObject> items = new ArrayList<>();
        for (Object[] t : FISSION_TASKS) {
            // the rewards as the app reads them: one JSON string per reward
            List<String> rewards = new ArrayList<>();
            for (Object r : JSON.parseArray((String) t[3])) {
                rewards.add(JSON.toJSONString(r));
            }
            items.add(obj("id", t[0], "title", t[1], "condition", t[2], "schedule", Math.min(invited(user), (Long) t[2]),
                    "rewards", rewards, "state", fissionState(user, wallet, t), "thumb", Pictures.url("fission/" + t[0])));
        }
        return Reply.ok(obj("title", "Invite friends", "description", "Invite friends to join.\\nEach task gives its reward once.", "items", items));
    }

    private Reply fissionReward(Req req, JSONObject user, Wallet wallet) {
        for (Object[] t : FISSION_TASKS) {
            if (t[0].equals(req.get("task_id"))) {
                if (fissionState(user, wallet, t) != 1) {
                    return Reply.fail(1002, "This reward cannot be claimed.");
                }
                wallet.claimed.add("fission:" + t[0]);
                reward(user, JSON.parseArray((String) t[3]));
                return Reply.ok();
            }
        }
        return Reply.fail(1001, "No such task.");
    }

    // ---- daily tasks ----

    /** id, group, task type, description, condition, the user field that counts progress, gold. */
    private static final Object[][] TASKS = {
            {"41", "1", "1", "Check in today", 1L, "login_days", 20L},
            {"42", "2", "8", "Exchange diamonds", 1L, "exchanges_today", 50L},
            {"43", "3", "7", "Bet 1000 gold", 1000L, "bet_gold", 100L}};

    private long progress(JSONObject user, Wallet wallet, Object[] task) {
        if ("exchanges_today".equals(task[5])) {
            long dayStart = now() - now() % 86400;
            long n = 0;
            for (JSONObject e : wallet.exchanges) {
                if (e.getLongValue("addtime") >= dayStart) {
                    n++;
                }
            }
            return n;
        }
        if ("login_days".equals(task[5])) {
            // the days DailyLoginRecord keeps
            JSONArray days = user.getJSONArray("login_days");
            return days != null && days.contains(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date())) ? 1 : 0;
        }
        return user.getLongValue((String) task[5]);
    }

    private String taskState(JSONObject user, Wallet wallet, Object[] task) {
        if ("2".equals(wallet.taskStates.get(task[0]))) {
            return "2";
        }
        return progress(user, wallet, task) >= (Long) task[4] ? "1" : "0";
    }

    private Reply dailyTasks(Req req, JSONObject user, Wallet wallet) {
        List<JSONObject> tasks = new ArrayList<>();
        for (Object[] t : TASKS) {
            tasks.add(obj("id", t[0], "group_id", t[1], "task_type", t[2], "desc", t[3], "condition", String.valueOf(t[4]),
                    "schedule", String.valueOf(Math.min(progress(user, wallet, t), (Long) t[4])), "state", taskState(user, wallet, t),
                    "item1", "Gold", "item1num", String.valueOf(t[6]), "item1type", "1", "lang", req.get("lang"), "thumb", Pictures.url("task/" + t[0])));
        }
        return Reply.list(tasks);
    }

    /** Claims a reached task; an unreached one answers where to go to do it. */
    private Reply receiveTaskReward(Req req, JSONObject user, Wallet wallet) {
        for (Object[] t : TASKS) {
            if (t[0].equals(req.get("task_id"))) {
                String state = taskState(user, wallet, t);
                if ("2".equals(state)) {
                    return Reply.fail(1002, "Already claimed.");
                }
                if ("0".equals(state)) {
                    return Reply.ok(obj("jump_to", "8".equals(t[2]) ? "exchange_diamonds" : "dynamic", "task_type", t[2]));
                }
                wallet.taskStates.put((String) t[0], "2");
                addGold(user, (Long) t[6]);
                // no record: the task list shows the message and loads itself again
                Reply reply = Reply.ok();
                reply.msg = "Reward received: " + t[6] + " gold.";
                return reply;
            }
        }
        return Reply.fail(1001, "No such task.");
    }

    // ---- backpack and mounts ----

    private static Map<String, JSONObject> backpack(Wallet wallet) {
        if (wallet.backpack.isEmpty()) {
            wallet.backpack.put("1", obj("id", 1, "item_id", 1, "item_type", 4, "name", "Rename card", "nums", 1, "icon", Pictures.url("item/1")));
            wallet.backpack.put("2", obj("id", 2, "item_id", 2, "item_type", 1, "name", "Double gold card", "nums", 2, "icon", Pictures.url("item/2")));
            wallet.backpack.put("3", obj("id", 3, "item_id", 3, "item_type", 9, "name", "Badge", "nums", 1, "icon", Pictures.url("item/3")));
        }
        return wallet.backpack;
    }

    private Reply useBackpackItem(Req req, JSONObject user, Wallet wallet) {
        JSONObject item = backpack(wallet).get(req.get("item_id"));
        if (item == null) {
            return Reply.fail(1001, "No such item.");
        }
        int type = item.getIntValue("item_type");
        if (type < 1 || type > 4) {
            return Reply.fail(1002, "This item cannot be used.");
        }
        int left = item.getIntValue("nums") - 1;
        if (left > 0) {
            item.put("nums", left);
        } else {
            wallet.backpack.remove(req.get("item_id"));
        }
        return Reply.ok();
    }

    private static Map<String, JSONObject> cars(Wallet wallet) {
        if (wallet.cars.isEmpty()) {
            wallet.cars.put("1", obj("id", 1, "name", "Sports car", "thumb", Pictures.url("car/1"), "swf", "", "need_coin", 1000, "renew_coin", 800,
                    "validity_period", 30, "words", "drives in", "status", 0, "end_time", 0));
            wallet.cars.put("2", obj("id", 2, "name", "Horse", "thumb", Pictures.url("car/2"), "swf", "", "need_coin", 300, "renew_coin", 200,
                    "validity_period", 7, "words", "rides in", "status", 0, "end_time", 0));
        }
        return wallet.cars;
    }

    /** Buys a mount, or renews one not yet expired at its lower price, with diamonds. */
    private Reply renewCar(Req req, JSONObject user, Wallet wallet) {
        JSONObject car = cars(wallet).get(req.get("car_id"));
        if (car == null) {
            return Reply.fail(1001, "No such mount.");
        }
        boolean owned = car.getLongValue("end_time") > now();
        long price = owned ? car.getLongValue("renew_coin") : car.getLongValue("need_coin");
        if (user.getLongValue("coin") < price) {
            return Reply.fail(1002, "Not enough diamonds.");
        }
        addCoin(user, -price);
        long from = owned ? car.getLongValue("end_time") : now();
        car.put("end_time", from + car.getLongValue("validity_period") * 86400);
        return Reply.ok(obj("coin", user.getLongValue("coin"), "end_time", car.getLongValue("end_time")));
    }

    /** Rides (status 1) or leaves (0) a mount the user has; riding one leaves the others. */
    private Reply setCar(Req req, JSONObject user, Wallet wallet) {
        JSONObject car = cars(wallet).get(req.get("car_id"));
        if (car == null || car.getLongValue("end_time") <= now()) {
            return Reply.fail(1001, "You don't have this mount.");
        }
        int status = req.getInt("status", 0) == 1 ? 1 : 0;
        if (status == 1) {
            for (JSONObject c : wallet.cars.values()) {
                c.put("status", 0);
            }
        }
        car.put("status", status);
        return Reply.ok(car);
    }

    // ---- details and game records ----

    /** The actions of the diamond records: gifts, danmu and guards paid in rooms, and exchanges. */
    static final int SPENT_GIFT = 1, SPENT_DANMU = 2, SPENT_GUARD = 3, GOT_EXCHANGE = 4;

    /** The diamonds the user paid in rooms (the chat services write them): touid, action, giftname, totalcoin, addtime (s). */
    static JSONArray coinSpent(JSONObject user) {
        JSONArray spent = user.getJSONArray("coin_spent");
        if (spent == null) {
            spent = new JSONArray();
            user.put("coin_spent", spent);
        }
        return spent;
    }

    private static long giftsSent(JSONObject user) {
        long total = 0;
        for (JSONObject s : coinSpent(user).toJavaList(JSONObject.class)) {
            total += s.getIntValue("action") == SPENT_GIFT ? s.getLongValue("totalcoin") : 0;
        }
        return total;
    }

    /**
     * The diamond records of one day: type 0 what the user paid in rooms; type 1 what the user got,
     * the gifts of others (with the giver) and the exchanges.
     */
    private Reply dailyExpenses(Req req, JSONObject user, Wallet wallet) {
        long day = (long) number(req, "date");
        String uid = user.getString("id");
        List<JSONObject> all = new ArrayList<>();
        if (req.getInt("type", 0) == 1) {
            for (JSONObject e : wallet.exchanges) {
                all.add(obj("uid", uid, "usernicename", user.getString("user_nicename"), "action", GOT_EXCHANGE,
                        "giftname", "", "totalcoin", e.getLongValue("total"), "addtime", e.getLongValue("addtime")));
            }
            for (JSONObject giver : mServer.store.users.values()) {
                for (JSONObject s : coinSpent(giver).toJavaList(JSONObject.class)) {
                    if (uid.equals(s.getString("touid")) && s.getIntValue("action") == SPENT_GIFT) {
                        JSONObject row = obj("uid", giver.getString("id"), "usernicename", giver.getString("user_nicename"));
                        row.putAll(s);
                        all.add(row);
                    }
                }
            }
        } else {
            all.addAll(coinSpent(user).toJavaList(JSONObject.class));
        }
        all.sort((a, b) -> Long.compare(a.getLongValue("addtime"), b.getLongValue("addtime")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : all) {
            if (r.getLongValue("addtime") >= day && r.getLongValue("addtime") < day + 86400) {
                rows.add(r);
            }
        }
        return Reply.list(slice(rows, req.getInt("pagenum", 1)));
    }

    /**
     * The user's bets between two times (game, platform, amount, win, time): the in-room games'
     * and the "bets" records on the user.
     */
    List<JSONObject> bets(JSONObject user, long start, long end) {
        List<JSONObject> all = mGames.roomBets(user.getString("id"));
        JSONArray bets = user.getJSONArray("bets");
        if (bets != null) {
            all.addAll(bets.toJavaList(JSONObject.class));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : all) {
            if (b.getLongValue("time") >= start && b.getLongValue("time") < end) {
                rows.add(b);
            }
        }
        return rows;
    }

    /** The providers of the game services' third-party games. */
    static final String[] PLATFORMS = {"ace", "nova"};

    /** The in-room games first (amounts in hundredths, as the record page reads them), then each provider. */
    private Reply platformBets(Req req, JSONObject user, Wallet wallet) {
        List<JSONObject> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add("");
        for (String p : PLATFORMS) {
            names.add(p);
        }
        long start = (long) number(req, "start_time");
        long end = (long) number(req, "end_time") + 1;
        for (String name : names) {
            long count = 0;
            double amount = 0;
            double win = 0;
            for (JSONObject b : bets(user, start, end)) {
                if (name.equals(b.getString("platform") == null ? "" : b.getString("platform"))) {
                    count++;
                    amount += b.getDoubleValue("amount");
                    win += b.getDoubleValue("win");
                }
            }
            int scale = name.isEmpty() ? 100 : 1;
            rows.add(obj("name", name, "img", name.isEmpty() ? "" : Pictures.url("platform/" + name), "count", count, "amount", amount * scale, "win", win * scale));
        }
        return Reply.ok(obj("list", rows));
    }

    /** The bets on one provider, each settled (status 0); amountSum is what they won (the page's "Won"). */
    private Reply thirdPlatformBets(Req req, JSONObject user, Wallet wallet) {
        List<JSONObject> rows = new ArrayList<>();
        double amount = 0;
        double win = 0;
        for (JSONObject b : bets(user, (long) number(req, "start_time"), (long) number(req, "end_time") + 1)) {
            if (req.get("platform").equals(b.getString("platform"))) {
                amount += b.getDoubleValue("amount");
                win += b.getDoubleValue("win");
                rows.add(obj("unique_id", b.getString("id"), "round_id", b.getString("id"), "game_name", b.getString("game"),
                        "real_bet", b.getDoubleValue("amount"), "real_win", b.getDoubleValue("win"), "bet_time", b.getLongValue("time"), "status", 0));
            }
        }
        return Reply.ok(obj("list", slice(rows, req.getInt("p", 1)), "profit", String.valueOf(win - amount),
                "totalBets", String.valueOf(rows.size()), "amountSum", String.valueOf(win)));
    }

    // ---- game providers' wallets ----

    /** Brings the gold in every provider's wallet ("third_wallets" on the user) back, as withdrawals. */
    private Reply recycleThirdWallets(Req req, JSONObject user, Wallet wallet) {
        JSONObject wallets = user.getJSONObject("third_wallets");
        if (wallets != null) {
            for (String agent : new ArrayList<>(wallets.keySet())) {
                double amount = wallets.getDoubleValue(agent);
                if (amount > 0) {
                    addGold(user, (long) amount);
                    transfers(user).add(obj("agent", agent, "amount", amount, "timestamp", now(), "type", "withdraw"));
                }
                wallets.put(agent, 0);
            }
        }
        return Reply.ok(obj("gold", user.getLongValue("gold")));
    }

    /** The moves into (deposit, by the game login) and out of (withdraw) the providers' wallets. */
    static JSONArray transfers(JSONObject user) {
        JSONArray transfers = user.getJSONArray("third_transfers");
        if (transfers == null) {
            transfers = new JSONArray();
            user.put("third_transfers", transfers);
        }
        return transfers;
    }

    private Reply transferRecords(Req req, JSONObject user, Wallet wallet) {
        List<JSONObject> rows = new ArrayList<>();
        long start = (long) number(req, "start_time");
        long end = (long) number(req, "end_time");
        for (JSONObject t : transfers(user).toJavaList(JSONObject.class)) {
            long time = t.getLongValue("timestamp");
            if (req.get("type").equals(t.getString("type")) && time >= start && time <= end) {
                rows.add(t);
            }
        }
        return Reply.list(slice(rows, req.getInt("p", 1)));
    }
}
