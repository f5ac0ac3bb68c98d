/*
 * Acts as the app-wide store and entry point for game data: per-game config read from a bundled
 * asset, handler objects built by reflection for each game, bet rates fetched from the game
 * server, and bets placed locally that the server records do not include yet. The constructor and
 * initGameBetInfo both request a game token. A successful response marks which games are open,
 * sets their order and connection URL, stores the token, and then runs each queued callback once
 * before clearing the queue. A failed request retries after one second. Bets move through saveBet
 * (stored as waiting), updateBet (settled against a draw result) and getBetRecord (merged with
 * server records).
 */
package com.pelvilor.game.utils;

import android.annotation.SuppressLint;
import android.icu.math.BigDecimal;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.BetFollowRecordBean;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.bean.GameInfoBean;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.handle.GameDataHandler;
import com.pelvilor.game.http.GameHttpCallback;
import com.pelvilor.game.http.GameHttpRPC;
import com.pelvilor.game.views.GameViewHolder;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class GameDataUtil {

    /**
     * Created on the first getInstance call, whose constructor starts a token request at once.
     */
    private static GameDataUtil instance;
    // 遊戲名稱陣列
    private final Map<Integer, GameConfigBean> mGameNameArray;
    // 遊戲聽牌遊戲對應單例
    private final Map<Integer, GameDataHandler> mGameDataHandlerTable;
    // 賠率
    final Map<Integer, Map<String, Float>> mGameBetRate;
    // 本地下注紀錄
    private final Map<Integer, List<BetRecordBean>> mBetRecord;
    //重試時間間隔
    private final int RETRY_INTERVAL = 1000;
    //重試連接
    private final Runnable mRetryGameTokenRunnable;

    /**
     * Runnables waiting for the next successful token response. runSuccessCallBack runs them in
     * insertion order and then clears the list, so each queued entry runs once per success.
     */
    private final List<Runnable> mOnSuccessGetCallBack;
    /**
     * RPC client for game-server calls; getRecipeId, getGameStateInfo and getGameBetRateInfo all
     * go through it.
     */
    private final GameHttpRPC mRPC;

    /**
     * Only ordinals are read here: getLocalBetRecord compares a request's "state" to ALL (0) and
     * WAIT_DRAW (1), so reordering the constants changes that filter.
     */
    public enum BetRecordState {
        ALL,            //全部，歷史
        WAIT_DRAW,      //等待開獎
        DRAWN,          //已開獎
        NO_PRIZES,      //未中獎
        TIE,
        CHARGEBACK,     //退款
    }

    /**
     * Every collection is created before the final getGameToken call, because that request's
     * callbacks read them. The retry Runnable is kept in a field so that exactly this instance can
     * be removed with removeCallbacks before each new request.
     */
    private GameDataUtil() {
        mOnSuccessGetCallBack = new ArrayList<>();
        mGameDataHandlerTable = new HashMap<>();
        mGameNameArray = new HashMap<>();
        mGameBetRate = new HashMap<>();
        mBetRecord = new HashMap<>();
        mRPC = new GameHttpRPC(this);
        mRetryGameTokenRunnable = this::getGameToken;
        getGameToken();
    }

    public static GameDataUtil getInstance() {
        if (instance == null)
            instance = new GameDataUtil();
        return instance;
    }

    /**
     * Builds a new handler on each call; only initGameBetInfo stores the result, in
     * mGameDataHandlerTable, which is where the rest of the class reads handlers from. It returns
     * null when the game has no config, the class is missing, the class is not a GameDataHandler,
     * or construction fails.
     */
    @SuppressWarnings({"unchecked", "unused", "rawtypes"})
    private GameDataHandler createGameDataHandler(int gameID)
    {
        try
        {
            GameConfigBean item = getConfig(gameID);
            if(item != null) {
                String className = item.getDataHandlerClassName();
                Class interface_name = GameDataHandler.class;
                // Class names in the config are resolved under "com.pelvilor.game.". The class needs
                // a no-argument constructor. A failure is logged and yields null.
                Class<?> cls = Class.forName("com.pelvilor.game." + className);
                // Checking assignability first keeps the cast below from throwing; a class that
                // fails the check is logged and null is returned.
                if (interface_name.isAssignableFrom(cls)) {
                    try {
                        // A constructor failure logs its message and returns null, so no handler
                        // is registered for the game.
                        return (GameDataHandler) cls.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        L.e(e.getMessage());
                        return null;
                    }
                } else {
                    L.e("Game Data Handler物件,請實作interface：GameDataHandler");
                }
            }
        }
        catch (Exception e) {
            L.e(e.toString());
        }
        return null;
    }

    /**
     * Finds only handlers registered by initGameBetInfo. Before that call, or for a game whose
     * handler could not be built, it returns null.
     */
    public GameDataHandler getGameDataHandler(int gameID) {
        if(mGameDataHandlerTable.containsKey(gameID))
            return mGameDataHandlerTable.get(gameID);
        return null;
    }

    /**
     * 初始化遊戲賠率
     */
    public void initGameBetInfo() {
        // Expects the asset's JSON to hold a "list" array of GameConfigBean entries.
        JSONObject list = FileUtil.loadJSONFromAsset("game_config");
        String s = list.getString("list");
        List<GameConfigBean> array = JSON.parseArray(s, GameConfigBean.class);
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();

        for (GameConfigBean info : array) {
            // The config is stored before the handler is created because createGameDataHandler
            // looks the class name up through getConfig.
            mGameNameArray.put(info.mID, info);
            GameDataHandler handle = createGameDataHandler(info.mID);
            if (handle != null) {
                mGameDataHandlerTable.put(info.mID, handle);
            }

            // Each game queues a rate fetch that runs after the next token success. The delay is
            // 100 ms times the game's position in the asset list, so the first game starts at 0 ms
            // and the third waits 200 ms, which spaces the requests out.
            mOnSuccessGetCallBack.add(() -> {
                try {
                    handler.postDelayed(() -> getGameBetRateInfo(info.mID, new GameHttpCallback() {
                        @Override
                        public void onSuccess(String message, String param, Object... extra) {
                            if(handle != null) {
                                // The handler turns the RPC payload into a map from bet key to
                                // rate. A null map, or a game with no handler, leaves any earlier
                                // rates in place.
                                Map<String, Float> map = handle.parserBetRate(extra);
                                if(map != null)
                                    mGameBetRate.put(info.mID, map);
                            }
                        }
                    }), 100 * array.indexOf(info));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        // Starts a fresh token request, which also cancels one already in flight, so the callbacks
        // queued above run on its success.
        getGameToken();
    }

    /**
     * 取得下注賠率
     */
    @SuppressLint("DefaultLocale")
    public Float getBetRate(int gameID, String key) {
        // Resolves a rate in three steps: an exact key in the cached rates, then the game's
        // handler computing it from the cached map. If neither applies, it returns 0f. That covers
        // an empty key, no cached rates for the game, and any exception, including a game with no
        // registered handler. getRecordToBet reads 0f as unknown.
        if(key == null || key.isEmpty()) return 0f;
        try {
            if(mGameBetRate.containsKey(gameID)) {
                Map<String, Float> rates = mGameBetRate.get(gameID);
                if(rates != null && rates.containsKey(key))
                    return rates.get(key);
                return getGameDataHandler(gameID).getBetRate(rates, key);
            }
            return 0f;
        }
        catch (Exception e){
            return 0f;
        }
    }

    /**
     * 取得 GameBean
     */
    public GameConfigBean getConfig(int gameID) {
        // mGameNameArray is filled only by initGameBetInfo, so an ID that appears only in the
        // server's game list returns null.
        if(mGameNameArray.containsKey(gameID))
            return mGameNameArray.get(gameID);
        return null;
    }

    /**
     * Keeps only games marked open. After a successful token response, those are the games listed
     * by the server, sorted by their position in that list.
     */
    public List<Integer> getGameList() {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, GameConfigBean> entry : mGameNameArray.entrySet()) {
            GameConfigBean value = entry.getValue();
            if(value.getOpen())
                list.add(value.getID());
        }
        sortGameList(list);
        return list;
    }

    private void sortGameList(List<Integer> list)
    {
        // Orders IDs by ascending order value. The IDs come from mGameNameArray, so getConfig
        // returns non-null for each.
        list.sort((x, y) -> {
            GameConfigBean g1 = getConfig(x);
            GameConfigBean g2 = getConfig(y);
            if (g1.getOrder() < g2.getOrder()) {
                return -1;
            } else if (g1.getOrder() > g2.getOrder()) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    /**
     * A negative group matches every group. For example, group -1 gives the same result as
     * getGameList, while group 2 keeps only open games whose mGroup is 2.
     */
    public List<Integer> getGameListWitGroup(int group) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, GameConfigBean> entry : mGameNameArray.entrySet()) {
            GameConfigBean value = entry.getValue();
            if(value.getOpen() && (group < 0 || group == value.mGroup))
                list.add(value.getID());
        }
        sortGameList(list);
        return list;
    }

    /**
     * 遊戲名稱
     */
    public String getGameName(int gameID) {
        // A game without config gets the shared "none" string resource.
        GameConfigBean info = getConfig(gameID);
        if(info != null)
            return WordUtil.getString(info.getName());
        return WordUtil.getString(R.string.none);
    }

    /**
     * 遊戲圖片
     */
    public int getGameImage(int gameID) {
        // getIdentifier looks up the drawable by name at runtime and returns 0 when none matches,
        // which is the same value as the early return, so callers test for 0.
        GameConfigBean info = getConfig(gameID);
        if(info == null || info.getImage() == null || info.getImage().isEmpty())
            return 0;
        return CommonAppContext.getInstance().getResources().
                getIdentifier(info.getImage(), "drawable", CommonAppContext.getInstance().getPackageName());
    }

    /**
     * Same lookup as getGameImage, using the icon name instead.
     */
    public int getGameIcon(int gameID) {
        GameConfigBean info = getConfig(gameID);
        if(info == null || info.getIcon() == null || info.getIcon().isEmpty())
            return 0;
        return CommonAppContext.getInstance().getResources().
                getIdentifier(info.getIcon(), "drawable", CommonAppContext.getInstance().getPackageName());
    }

    /**
     * 建立遊戲連線物件
     */
    public GameInfoBean createGameInfo(int gameID) {

        // serverName and gameName both take the config's game name. The method returns null when
        // there is no config.
        GameConfigBean info = getConfig(gameID);
        if (info != null) {
            GameInfoBean gameinfo = new GameInfoBean();
            gameinfo.gameID = gameID;
            gameinfo.gameConnection = info.getUrl();
            gameinfo.serverName = info.getGameName();
            gameinfo.gameName = info.getGameName();
            return gameinfo;
        }
        return null;
    }

    /**
     * Converts a stored bet record back into bet-dialog form, and lets the game's handler fill in
     * game-specific fields when one exists.
     */
    public GameBetBean getRecordToBet(BetRecordBean item) {

        GameBetBean info = new GameBetBean();
        info.setGameMoney(StringUtil.toDecimalString(item.getCost()));
        // Content must have at least two numeric parts joined by "_". For example, "3_12" gives
        // page 3 and item 12. Fewer parts or non-numeric parts throw below.
        String[] content = item.getContent().split("_");
        // Prefers the currently cached rate and falls back to the rate stored on the record when
        // the lookup gives 0f.
        float rate = getBetRate(item.getGameID(), item.getContent());
        info.setBetRate(String.valueOf(rate == 0f?item.getBetRate():rate));
        info.setBetItemPageID(Integer.parseInt(content[0]));
        info.setBetItemID(Integer.parseInt(content[1]));
        GameDataHandler handler = getGameDataHandler(item.getGameID());
        if(handler != null)
            handler.parserBetRecordToInfo(item, info);
        return info;
    }

    /**
     * Looks the key up in the config's type-name map and passes the found value through WordUtil.
     * With no config or no entry, it returns the key unchanged.
     */
    public String getBetTypeName(int gameID, String key) {
        GameConfigBean info = getConfig(gameID);
        if(info != null) {
            Map<String, String> type = info.getBetTypeNameMap();
            if(type != null && type.containsKey(key))
                return WordUtil.getString(type.get(key));
        }
        return key;
    }

    /**
     * Same lookup and fallback as getBetTypeName, using the point-name map.
     */
    public String getBetPointName(int gameID, String key) {
        GameConfigBean info = getConfig(gameID);
        if(info != null) {
            Map<String, String> point = info.getBetPointNameMap();
            if(point != null && point.containsKey(key))
                return WordUtil.getString(point.get(key));
        }
        return key;
    }

    /**
     * 取得最新彩色期號
     */
    public void getRecipeId(int gameID, Consumer<String> consumer) {
        // The game must have a config, because its game name is read at once. The consumer is
        // called only when the response's first extra item holds "recipeId"; on failure it is not
        // called at all.
        Map<String, String> param = new HashMap<>();
        GameConfigBean info = getConfig(gameID);
        param.put("m", "GetStateInfo");
        param.put("n", info.getGameName());

        // The RPC call is started through CommonAppContext.post rather than directly from the
        // caller.
        CommonAppContext.post(() -> mRPC.callServer(gameID, param, new GameHttpCallback() {
            @Override
            public void onSuccess(String message, String param, Object... extra) {
                if(extra != null && extra.length > 0 && extra[0] != null) {
                    JSONObject data = (JSONObject) extra[0];
                    if(data.containsKey("recipeId")) {
                        if (consumer != null)
                            consumer.accept(data.getString("recipeId"));
                    }
                }
            }
        }));
    }

    /**
     * Turns a successful bet response into local records in the waiting state, announces them
     * through an "on_bet_success" event, and keeps them so that history queries can show them
     * before the server lists them.
     */
    public void saveBet(int game_id, String issue, JSONObject data) {
        if(data == null) return;
        if(data.containsKey("bets")) {
            List<BetRecordBean> list = null;
            if (mBetRecord.containsKey(game_id)) {
                list = mBetRecord.get(game_id);
            }
            if (list == null) {
                list = new ArrayList<>();
                mBetRecord.put(game_id, list);
            }

            JSONArray array = data.getJSONArray("bets");
            try {
                // Any exception inside this block is logged, and none of this response's bets are
                // added to the local list, because tempList is appended only at the end.
                String name = data.getString("name");
                List<BetRecordBean> tempList = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    BetRecordBean bean = new BetRecordBean();
                    GameDataHandler handler = getGameDataHandler(game_id);
                    bean.setGameID(game_id);
                    bean.setIssue(issue);
                    // Time is stored in epoch seconds; getLocalBetRecord multiplies it by 1000 to
                    // compare dates.
                    bean.setTime(System.currentTimeMillis() / 1000L);
                    bean.setState(Constants.GameStatus.WAIT_DRAW.getValue());
                    bean.setPlayerName(name);
                    bean.setPlayerUID(CommonAppConfig.getInstance().getUid());
                    bean.setShowUid(obj.getString("showid"));
                    if (handler != null)
                        handler.parserBetInfoToRecord(bean, obj);
                    // The rate is looked up after the handler has filled in the content, because
                    // getBetRate is keyed by content.
                    bean.setBetRate(getBetRate(game_id, bean.getContent()));
                    tempList.add(bean);
                }

                // The records are serialized and parsed back as BetFollowRecordBean, which copies
                // the fields the two types share into the event payload.
                String eventData = JSON.toJSONString(tempList);
                List<BetFollowRecordBean> pushData = JSON.parseArray(eventData, BetFollowRecordBean.class);
                EventUtil.getInstance().emit("on_bet_success",
                        game_id, JSON.toJSONString(pushData));
                list.addAll(tempList);
            } catch (Exception exception) {
                L.e(exception.toString());
            }
        }
    }

    /**
     * Settles the waiting bets for one issue with the game handler's value for the winning result.
     * The result is split among all bets on the same content in proportion to each bet's cost.
     * Bets in other issues and bets already settled are left alone. Without a handler, nothing
     * changes and an error is logged.
     */
    public void updateBet(int game_id, String issue, JSONObject winPoint) {
        if(winPoint == null) return;
        if(!mBetRecord.containsKey(game_id)) return;
        List<BetRecordBean> list = mBetRecord.get(game_id);
        if(list == null || list.size() == 0) return;

        GameDataHandler handle = getGameDataHandler(game_id);
        if (handle != null) {
            Map<String, Double> pointCosts = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                BetRecordBean bean = list.get(i);
                if (bean.getState() != Constants.GameStatus.WAIT_DRAW.getValue()) continue;
                if (!bean.getIssue().equals(issue)) continue;
                String point = bean.getContent();

                double totalPointCost = 0;
                if (pointCosts.containsKey(point))
                    totalPointCost = pointCosts.get(point);
                else {
                    // The sum covers every local bet with the same content and issue, whatever its
                    // state, and is cached per content for the rest of the loop.
                    totalPointCost = list.stream().filter(r -> r.getContent().equals(point)
                            && r.getIssue().equals(bean.getIssue()))
                            .collect(Collectors.toList())
                            .stream().mapToDouble(BetRecordBean::getCost)
                            .sum();
                    pointCosts.put(point, totalPointCost);
                }

                double groupTotal = handle.getWinGroupValue(winPoint, point);
                // Worked example: two bets on "1_2" with costs 30 and 70, so the total is 100. A
                // group value of 200 gives 200 / 100 × 30 = 60.00 for the first bet and 140.00 for
                // the second, each rounded half-up to two decimals.
                double amount = new BigDecimal((groupTotal / totalPointCost) * bean.getCost())
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                // The share is scaled by 100 and added to the bet's original amount. A positive
                // result marks the bet DRAWN; zero or below marks it NO_PRIZES.
                bean.setAmount((amount * 100) + bean.getOriginalAmount());
                if (bean.getAmount() > 0)
                    bean.setState(Constants.GameStatus.DRAWN.getValue());
                else
                    bean.setState(Constants.GameStatus.NO_PRIZES.getValue());
            }
        }
        else {
            L.e(getClass().getName(), "GameDataHandler is null,GameID:" + game_id);
        }
    }

    /**
     * Compares each config's lowercased game name with the key as given, so the key has to be
     * lowercase already to match. It returns 0 when no game matches.
     */
    public int getGameIdByKey(String key)
    {
        for (Map.Entry<Integer, GameConfigBean> entry : mGameNameArray.entrySet()) {
            GameConfigBean value = entry.getValue();
            if(value.getGameName().toLowerCase().equals(key))
                return entry.getKey();
        }
        return 0;
    }

    private void updateLocalBetRecord(BetRecordBean bean) {
        if(bean == null) return;
        int gameID = bean.getGameID();
        if(!mBetRecord.containsKey(gameID)) return;
        List<BetRecordBean> list = mBetRecord.get(gameID);
        if(list == null) return;

        try
        {
            // Issues are read as text, a dash, then a number. This removes every local bet whose
            // number is at or below the server record's. For example, server issue "x-105" removes
            // local "x-104" and "x-105". A parse failure is logged.
            list.removeIf(i -> Long.parseLong(i.getIssue().split("-")[1]) <= Long.parseLong(bean.getIssue().split("-")[1]));
        }
        catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * 是否可以下注
     */
    public boolean checkSateCanBet(int gameID, int state)
    {
        GameDataHandler handler = getGameDataHandler(gameID);
        if(handler != null)
            return handler.checkSateCanBet(state);
        return false;
    }

    /**
     * Returns local bets only for the ALL or WAIT_DRAW state. The game comes from "game_name", and
     * an unknown name maps to ID 0.
     */
    private List<BetRecordBean> getLocalBetRecord(JSONObject json)
    {
        List<BetRecordBean> list = new ArrayList<>();
        if(json != null)
        {
            int state = json.getInteger("state");
            if(state != BetRecordState.ALL.ordinal() && state != BetRecordState.WAIT_DRAW.ordinal())
                return list;

            int gameID = getGameIdByKey(json.getString("game_name"));
            if(mBetRecord.containsKey(gameID)) {
                List<BetRecordBean> bets = mBetRecord.get(gameID);
                if(bets != null)
                {
                    // When "start_time" (epoch seconds) is present, a bet is kept if its month and
                    // day match. The year is not compared.
                    if(json.containsKey("start_time"))
                    {
                        Calendar time = Calendar.getInstance();
                        time.setTimeInMillis(json.getLong("start_time") * 1000);
                        for (BetRecordBean bean : bets)
                        {
                            Calendar date = Calendar.getInstance();
                            // A bet without a time keeps the current moment, so it matches only
                            // when start_time falls on today's month and day.
                            if(bean.getTime() != null)
                                date.setTimeInMillis(bean.getTime()*1000);
                            if(time.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                                    && time.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH))
                                list.add(bean);
                        }
                    }
                    else
                    {
                        list.addAll(bets);
                    }
                }
            }

        }
        return list;
    }

    /**
     * 獲取GetBetRecord
     */
    public void getBetRecord(JSONObject param, HttpCallback httpCallback) {
        // Sends uid and token plus every entry of param as a string, then rebuilds the records.
        // Each server record prunes local bets that the server now covers. On page one, the
        // remaining local bets are put ahead of the server records.
        GetRequest<JsonBean> request = HttpClient.getInstance().get("Gamerecord.GetBetRecord", "GET_BET_RECORD")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken());

        for (String key : param.keySet()) {
            request.params(key, param.getString(key));
        }

        request.execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length != 0) {
                    String json = info[0];
                    JSONObject array = JSON.parseObject(json);
                    List<BetRecordBean> list = new ArrayList<>();
                    List<BetRecordBean> page1 = new ArrayList<>();

                    JSONArray records = array.getJSONArray("list");
                    int totalBets = array.getInteger("totalBets");
                    double winSum = array.getDouble("winSum");
                    double amountSum = array.getDouble("amountSum");

                    for (int i = 0; i < records.size(); i++) {
                        try
                        {
                            JSONObject obj = records.getJSONObject(i);
                            BetRecordBean bean = new BetRecordBean();
                            // A record that fails to parse is logged and skipped; the rest of the
                            // page still goes through.
                            bean.setAmount(obj.getDouble("win"));
                            bean.setIssue(obj.getString("roundNumber"));
                            bean.setContent(obj.getString("betType"));
                            bean.setCost(obj.getDouble("amount"));
                            bean.setBetRate(obj.containsKey("betRate") && obj.get("betRate") != null?  obj.getFloat("betRate") : 0);
                            bean.setGameID(getGameIdByKey(param.getString("game_name")));
                            bean.setTotalBets(totalBets);
                            bean.setWinSum(winSum);
                            bean.setCostSum(amountSum);
                            bean.setState(obj.getInteger("state"));
                            // Pruning happens before getLocalBetRecord runs below, so a bet the
                            // server already lists is not shown twice.
                            updateLocalBetRecord(bean);
                            list.add(bean);
                        }
                        catch (Exception exception) {
                            L.e(exception.toString());
                        }
                    }

                    // Local bets are merged only when the request carries "p" equal to 1.
                    if(param.containsKey("p") && param.getInteger("p") == 1) {
                        page1 = getLocalBetRecord(param);
                    }
                    if(page1.size() > 0)
                    {
                        // Worked example: the server reports 20 bets and two local bets remain, so
                        // the count becomes 22. Each local bet's original cost and amount are
                        // added to the cost and win sums.
                        int temp = totalBets + page1.size();
                        for (int i = 0; i < page1.size(); i++)
                        {
                            BetRecordBean bean = page1.get(i);
                            amountSum += bean.getOriginalCost();
                            winSum += bean.getOriginalAmount();
                        }

                        // The adjusted totals are set only on the first local record, which
                        // becomes the first element of the result.
                        BetRecordBean bean = page1.get(0);
                        bean.setTotalBets(temp);
                        bean.setWinSum(winSum);
                        bean.setCostSum(amountSum);
                    }
                    page1.addAll(list);

                    // Each record goes to the caller as its own JSON string, in the same order as
                    // the merged list.
                    String[] result = new String[page1.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = JSON.toJSONString(page1.get(i));
                    }
                    if (httpCallback != null) {
                        httpCallback.onSuccess(code, msg, result);
                    }

                } else {
                    // An empty response is logged with its parameters and reported to the caller
                    // as an error.
                    Log.e("Gamerecord.GetBetRecord", "reason:" + msg + ",parameter:" + JSON.toJSONString(param));
                    if (httpCallback != null) {
                        httpCallback.onError();
                    }
                }
            }

            // Errors and finish events are forwarded to the caller's callback when one is given.
            @Override
            public void onError() {
                super.onError();

                if (httpCallback != null) {
                    httpCallback.onError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (httpCallback != null) {
                    httpCallback.onFinish();
                }
            }
        });
    }

    public String getGameNameKey(int gameID)
    {
        GameConfigBean info = getConfig(gameID);
        if(info != null)
            return info.getGameName();
        return "";
    }

    /**
     * Applies the same parameter handling as getBetRecord, but passes the server result through
     * unchanged.
     */
    public void getDrawHistory(JSONObject param, HttpCallback httpCallback) {
        GetRequest<JsonBean> request = HttpClient.getInstance().get("Gamerecord.GetRoundRecord", "GET_ROUND_RECORD")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken());

        for (String key : param.keySet()) {
            request.params(key, param.getString(key));
        }

        request.execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (httpCallback != null) {
                    httpCallback.onSuccess(code, msg, info);
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (httpCallback != null) {
                    httpCallback.onError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (httpCallback != null) {
                    httpCallback.onFinish();
                }
            }
        });
    }

    /**
     * A token callback written with call(); it runs as the Runnable that getGameToken(Runnable)
     * queues.
     */
    public interface GameTokenCallBack extends Runnable {
        void call();

        @Override
        default void run() {
            call();
        }
    }

    /**
     * 呼叫getGameToken，成功後執行callback
     */
    public void getGameToken(Runnable callback) {
        // Duplicates are detected with equals, so only the same Runnable object is skipped. Every
        // call restarts the token request whether or not the callback was added.
        if(callback != null && !mOnSuccessGetCallBack.contains(callback)) {
            mOnSuccessGetCallBack.add(callback);
        }
        getGameToken();
    }

    /**
     * 呼叫getGameToken，更新game token與遊戲配置，失敗時重試
     */
    public void getGameToken() {

        // Dropping a pending retry and cancelling the tagged request first means a new call
        // replaces any earlier attempt started here.
        CommonAppContext.removeCallbacks(mRetryGameTokenRunnable);
        HttpClient.getInstance().cancel("GET_GAME_TOKEN");
        HttpClient.getInstance().get("Game.GetGameToken", "GET_GAME_TOKEN")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (info != null && info.length > 0) {
                            String json = info[0];
                            JSONObject obj = JSON.parseObject(json);
                            String game_token = obj.getString("game_token");
                            JSONArray list = obj.getJSONArray("game_list");
                            // Configs and the token are updated before the callbacks run, so
                            // queued work sees the current open flags, URLs and token.
                            updateGameConfig(list);//更新遊戲連線資訊

                            CommonAppConfig.getInstance().setGameToken(game_token);
                            runSuccessCallBack();
                        } else {
                            // An empty response is retried after RETRY_INTERVAL, the same as a
                            // failed request.
                            CommonAppContext.postDelayed(mRetryGameTokenRunnable, RETRY_INTERVAL);
                        }
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        CommonAppContext.postDelayed(mRetryGameTokenRunnable, RETRY_INTERVAL);
                    }
                });
    }

    /**
     * 遊戲token重新獲取, 通知觀察者, 往下執行
     */
    private void runSuccessCallBack() {
        for (Runnable runnable : mOnSuccessGetCallBack)
            if(runnable != null) runnable.run();

        // Clearing after the loop means a later token success does not run these callbacks again.
        mOnSuccessGetCallBack.clear();
    }

    /**
     * 刷新遊戲配置
     */
    private void updateGameConfig(JSONArray list) {
        // A null or empty list leaves every open flag as it was. Otherwise every known game is
        // closed first, and only listed games are reopened.
        if(list == null || list.size() == 0) return;
        for (GameConfigBean info : mGameNameArray.values())
            info.setOpen(false);

        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonobj = list.getJSONObject(i);
            int id = jsonobj.getInteger("id");
            GameConfigBean info = getConfig(id);
            if(info != null) {
                // The game's position in the server list becomes its sort order, so the first
                // entry gets 0.
                info.setOrder(i);
                info.setOpen(true);
                info.setUrl(jsonobj.getString("connect_url"));
                continue;
            }
            else {
                try {
                    info = new GameConfigBean();
                    info.setID(id);
                    info.setOrder(i);
                    info.setName(jsonobj.getString("temp"));
                    info.setOpen(true);
                    info.setUrl(jsonobj.getString("connect_url"));
                }
                catch (Exception e)
                {
                    L.e("updateGameConfig Error:" + id);
                }
            }
        }
    }

    /**
     * 取得遊戲拉餘心跳資訊
     */
    public void getGameStateInfo(int gameID, GameHttpCallback callback) {
        // The RPC method name comes from the game's config. With no config, nothing is sent and
        // the callback is never called.
        GameConfigBean info = getConfig(gameID);
        if(info == null) return;
        Map<String, String> param = new HashMap<>();
        param.put("m", info.getGameInfoMethod());
        param.put("n", info.getGameName());
        mRPC.callServer(info.mID, param, callback);
    }

    /**
     * 獲得取賠率
     */
    public void getGameBetRateInfo(int gameID, GameHttpCallback callback) {
        // Works like getGameStateInfo, but uses the config's bet-rate method.
        GameConfigBean info = getConfig(gameID);
        if(info == null) return;
        Map<String, String> param = new HashMap<>();
        param.put("m", info.getGameBetRateMethod());
        param.put("n", info.getGameName());
        mRPC.callServer(info.mID, param, callback);
    }

    /**
     * Fetches the game's state first, then builds the view holder named in its config and hands it
     * the dialog and the state JSON. The callback receives true only when that succeeds.
     */
    public void handleGameDialogBet (final int gameID, GameDialogBet dialog, Consumer<Boolean> callback) {
        getGameStateInfo(gameID, new GameHttpCallback() {
            @Override
            public void onSuccess(String message, String param, Object... extra) {
                // An empty response reports false without building anything.
                if(extra == null || extra.length == 0) {
                    callback.accept(false);
                    return;
                }
                JSONObject json = (JSONObject) extra[0];

                GameConfigBean info = getConfig(gameID);
                if (info != null) {
                    try {
                        String gameViewClass = info.getGameClass();
                        Class<GameViewHolder> interface_name = GameViewHolder.class;
                        // The class name from the config is resolved under "com.pelvilor.game.",
                        // the same way as the data handlers.
                        Class<?> cls = Class.forName("com.pelvilor.game." + gameViewClass);
                        if (interface_name.isAssignableFrom(cls)) {
                            // A new view holder is built for every call, from the class named in
                            // the config, under "com.pelvilor.game.".
                            GameViewHolder holder = (GameViewHolder) cls.getDeclaredConstructor().newInstance();
                            holder.setGameDialogBet(dialog, json);
                            callback.accept(true);
                            return;
                        }
                    }
                    catch (Exception exception) {
                        L.e(exception.toString());
                    }
                    // Reached when the class is not a GameViewHolder or any step throws.
                    callback.accept(false);
                }
                else {
                    // A missing config shows a toast and does not call the callback.
                    ToastUtil.show(com.pelvilor.game.R.string.game_is_not_exist);
                }
            }
        });
    }

}
