/*
 * Runs one dice-betting game inside a live stream. It asks the server for setup and then for round
 * state, and turns the state index into titles, timers, bet rates and history. It sends bets and
 * animates dice results and chips through a performance dialog. The flow is: init() requests
 * GameInitInfo, and its reply triggers GetStateInfo. GetStateInfo_Result updates the round, and
 * onTimerUpCallback polls it again when the countdown ends. Every server call is paired with a
 * 3-second watchdog that resends it. The static mChipList keeps placed chips across instances so a
 * reopened game can redraw the current round's chips. Event-bus listeners registered in init()
 * must be removed in onDestroy().
 */
package com.pelvilor.game.views.shaiBao;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.BetRecordListBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.bean.OptionBean;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.handle.GameDataHandler;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.GameViewHolder;
import com.pelvilor.game.views.shaiBao.content.GameShaiBaoContentView;
import com.pelvilor.game.views.shaiBao.perfomance.GameShaiBaoPerformanceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Server replies arrive in GameInitInfo_Result, GetStateInfo_Result, GetStateInfo_Error and
 * MultiBet_Result. The round state is kept as the raw int index, not as a GameSate value.
 */
public class GameShaiBaoViewHolder extends GameViewHolder {

    /// 以下為遊戲設定
    // 遊戲狀態
    public enum GameSate {
        /**
         * Each value equals the server's stateInfo.index. The same index selects entries in mTitle
         * and mTimeOutKey, so every state the server sends must be below 6.
         */
        BET(0),
        DICE(1),
        REWARDS(2),
        DISPLAY(3),
        CHECK(4),
        IDLE(5);

        private final int value;
        GameSate(int value){
            this.value=value;
        }
        public int getValue(){
            return value;
        }
    }

    /**
     * Indexed by state: only BET (0) shows the bet-closing countdown title, and every other state
     * shows the stop text. An index of 6 or more throws; GetStateInfo_Result catches it and logs
     * it.
     */
    private final int[] mTitle = {R.string.hhh_betclose, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop};
    /**
     * Only BET passes a timeout key to the bet dialog timer. The other states pass null.
     */
    private final String[] mTimeOutKey = {"bet_timeout", null, null, null, null, null};

    /**
     * setTimeTextColor picks the countdown colour: green during BET and red in every other state.
     */
    private final int mBetColor = Color.parseColor("#6BC34D");
    private final int mUnBetColor = Color.parseColor("#FF0000");

    private String mRecipeId;
    private String mGameResultRecord;
    /**
     * Payload of the latest bet. The watchdog resends this same object, and saveBet stores it.
     * MultiBet_Result replaces it with an empty object after every reply.
     */
    private JSONObject mSendDataObj;
    /**
     * The "bet" part of the init reply's statusCode. Its "success" entry is the code a MultiBet
     * result must match to count as a success.
     */
    private JSONObject mStatusBet;
    /**
     * Holds IDLE (5) from init() until the first state reply sets the server's index.
     */
    int mNowState;
    /**
     * Dice points of the latest shown result. They are reused to redraw the result view after
     * REWARDS ends and when history events arrive.
     */
    List<Integer> mListData = new ArrayList<>();
    private UserBean mUserBean;

    /**
     * Counts consecutive watchdog timeouts. On the third one the game window closes.
     */
    private int mErrorCount = 0;

    /// 以下為初始化
    private boolean mIsGameStart;

    @Override
    public void init() {
        // Runs before getInitInfo, so the base class is set up before the first server call is
        // made.
        super.init();
        getInitInfo();
        mNowState = GameSate.IDLE.getValue();
        mIsGameStart = true;

        mUserBean = CommonAppConfig.getInstance().getUserBean();

        // The listeners are final fields because onDestroy must pass the same instances to off().
        EventUtil.getInstance().on("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().on("renew", mOnRenewListener);
        EventUtil.getInstance().on("on_bet_success", onBetSuccessListener);
        EventUtil.getInstance().on("on_broadcast_user_bet", onBroadcastUserBetListener);
        EventUtil.getInstance().on("on_chat", mEventListener);

        // Requires mContext to be an AbsActivity, because the performance view is shown through
        // its fragment manager.
        initPerformanceView();

        // The map is created only when no earlier instance made one, so chips saved by a destroyed
        // instance are still there for GetStateInfo_Result to restore.
        if (mChipList == null) {
            mChipList = new JSONObject();
        }
    }

    GameShaiBaoContentView mGameContentView;
    GameShaiBaoPerformanceView mPerformanceView;

    @Override
    public void createGameContent() {
        // Builds the bet rows from the game config's custom JSON. Each "options" entry gets a
        // display name and goes into the list for its group. Without config or custom data,
        // betData and mOptionList stay empty and getBetData has nothing to select.
        GameConfigBean gameConfigBean = GameDataUtil.getInstance().getConfig(mGameInfoBean.gameID);
        List<List<OptionBean>> betData = new ArrayList<>();
        if (gameConfigBean != null) {
            Map<Integer, List<OptionBean>> mOptionGroup = new HashMap<>();
            String jsonStr = gameConfigBean.getCustomData();
            if (!(jsonStr == null || jsonStr.isEmpty())) {
                JSONObject json = JSON.parseObject(jsonStr);
                List<OptionBean> optionList = JSONArray.parseArray(json.getString("options"), OptionBean.class);
                // Flat copy of every option. getBetData filters it by checked state.
                mOptionList.addAll(optionList);
                for (OptionBean obj : optionList) {
                    obj.setNameResString(GameDataUtil.getInstance().getBetPointName(mGameInfoBean.gameID, obj.getContent()));
                    // Example: options with groups 0, 0 and 1 give two lists, [a, b] and [c]. Rows
                    // follow the HashMap's key iteration, not the order in the config.
                    List<OptionBean> groupList = !mOptionGroup.containsKey(obj.getGroup()) ? new ArrayList<>() : mOptionGroup.get(obj.getGroup());
                    groupList.add(obj);
                    mOptionGroup.put(obj.getGroup(), groupList);
                }
                for (Integer key : mOptionGroup.keySet()) {
                    betData.add(mOptionGroup.get(key));
                }
            }
        }
        mGameContentView = new GameShaiBaoContentView(mContext, betData, this);
        mGameContent.addView(mGameContentView);
        CheckBox skipCheckBet = mBottomArea.findViewById(R.id.skipCheckBet);
        skipCheckBet.setVisibility(View.VISIBLE);
        // The skip-confirm box. While it is checked, every option's toggle is disabled and
        // quickBet sends a bet as soon as an option is tapped.
        skipCheckBet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            betData.stream().flatMap(List::stream).collect(Collectors.toList()).forEach(optionBean -> optionBean.setDisableToggle(isChecked));
            mGameContentView.optionChange();
        });
        // Chip positions are read one second later, which gives the views time to be laid out
        // before their screen locations are taken.
        mGameContent.postDelayed(()->{
            recordChipPositions(this);
        }, 1000);
    }

    private void initPerformanceView() {
        mPerformanceView = new GameShaiBaoPerformanceView();
        mPerformanceView.show(((AbsActivity) this.mContext).getSupportFragmentManager(), mPerformanceView.getClass().getSimpleName());
    }


    /**
     * Only setTimeTextColor and startDiceState contain code; the bet, stop-bet, check and idle
     * steps have empty bodies. Both working steps read mNowState and mTime, so those must be set
     * first.
     */
    private void changeState() {
        setTimeTextColor();

        startBetState();
        startStopBetState();
        startDiceState();

        checkState();
        idleState();
    }
    /// 遊戲狀態 End
    private void getInitInfo() {
        // The watchdog gets the same call name so that a timeout can resend exactly this request.
        serverCall("GameInitInfo");
        startTimeNetworkError("GameInitInfo");
    }

    /**
     * A null reply returns without stopping the watchdog, so the request is retried on timeout. A
     * parse failure is only logged, and the state request is still made.
     */
    public void GameInitInfo_Result(JSONObject o) {
        if (o == null) return;
        stopTimerNetworkError();
        try {
            JSONObject statusCode = (JSONObject) o.get("statusCode");
            mStatusBet = (JSONObject) statusCode.get("bet");
        } catch (Exception err) {
            L.e(err.getMessage());
        }

        getStateInfo();
    }

    private CountDownTimer mCheckApiErrorTimer;
    /**
     * arg[0] is the server call name and the optional arg[1] is its payload. Each start cancels
     * the previous timer, so only one watchdog runs. Example: the first timeout sets the count to
     * 1 and resends, the second sets it to 2 and resends, the third reaches 3 and hides and
     * destroys the game.
     */
    private void startTimeNetworkError(Object... arg) {
        if (mCheckApiErrorTimer != null) {
            mCheckApiErrorTimer.cancel();
        }
        mCheckApiErrorTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mErrorCount++;
                if (mErrorCount >= 3) {
                    hideGameWindow();
                    onDestroy();
                } else {
                    // Resends with the same arguments, then rearms the watchdog for the next
                    // attempt.
                    serverCall((String) arg[0], arg.length > 1 ? arg[1] : null);
                    startTimeNetworkError(arg);
                    L.e("++++++++++++++++++++++++ ReCall server");
                }
            }
        }.start();
    }

    /**
     * The error count is reset only when a watchdog was running.
     */
    private void stopTimerNetworkError() {
        if (mCheckApiErrorTimer != null) {
            mCheckApiErrorTimer.cancel();
            mCheckApiErrorTimer = null;
            mErrorCount = 0;
        }
    }

    /// 遊戲開局----狀態
    private void getStateInfo() {
        serverCall("GetStateInfo");
        startTimeNetworkError("GetStateInfo");
    }

    private CountDownTimer mGetStateCountDownTimer;
    /**
     * Retries the state request after one second and cancels any retry still pending. getStateInfo
     * also starts a new watchdog.
     */
    public void GetStateInfo_Error() {
        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
            mGetStateCountDownTimer = null;
        }
        mGetStateCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getStateInfo();
            }
        }.start();
    }

    // Shared across instances so chips of the same round can be restored after reopening
    private static JSONObject mChipList;

    private final List<OptionBean> mOptionList = new ArrayList<>();

    /**
     * Milliseconds left in the current state, taken from the latest state reply.
     */
    private long mTime;
    /**
     * State index before the latest reply. getDrawHistory and the result redraw check it for
     * REWARDS.
     */
    private int mPreState;
    /**
     * Applies one round-state reply: recipe change, history, current state, bet rates, timer,
     * dialog sync, chip restore, state handlers and reward scheduling. Any missing field throws,
     * and the exception is caught and logged, which skips the rest of the steps.
     */
    public void GetStateInfo_Result(JSONObject o) {
        if (o == null) return;
        stopTimerNetworkError();

        try {
            JSONObject temp1 = (JSONObject) o.get("stateInfo");
            Double left = temp1.getDouble("leftTime");
            // Skipped on the first reply, when no recipe id is known yet. The old id must still be
            // in mRecipeId here for the comparison.
            if (mRecipeId != null)
                checkRecipeIdChange(o.getString("recipeId"));

            JSONObject groups = o.getJSONObject("gameBetGroups");

            mGameResultRecord = o.getString("gameResultRecord");
            // The previous state is saved before mNowState is overwritten.
            mPreState = mNowState;
            mNowState = temp1.getInteger("index");
            mRecipeId = o.getString("recipeId");

            // Each group key maps to its betRate. A group that fails to parse is logged and left
            // out, and the other groups are still applied.
            HashMap<String, Double> rates = new HashMap<>();
            for (String key : groups.keySet()) {
                try {
                    JSONObject value = groups.getJSONObject(key);
                    rates.put(key, value.getDouble("betRate"));
                } catch (Exception err) {
                    L.e(err.getMessage());
                }
            }
            if (mGameContentView != null) {
                mGameContentView.updateBetRate(rates);
            }

            // leftTime is in seconds. For example, 12.5 becomes 12500 ms.
            mTime = (long) (left * 1000);
            setTimeTitle(WordUtil.getString(mTitle[mNowState]));
            setTime(mTime);
            setGameDialogBet(mGameDialogBet, o);
            // Runs after mPreState and mRecipeId are updated, because the history filter reads
            // both.
            getDrawHistory();

            // mChipList holds "chip" (placed chips), "first" (set true by onDestroy) and
            // "lastRound" (recipe id at destroy time). If the game reopens in the same round,
            // saved chips are redrawn; otherwise the list is emptied. "first" is then cleared so
            // this happens once per reopen.
            if (mChipList.getBoolean("first") != null && mChipList.getBoolean("first")) {
                if(Objects.equals(mChipList.getString("lastRound"), mRecipeId)){
                    JSONArray array = mChipList.getJSONArray("chip");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject chip = array.getJSONObject(i);
                        // Each chip gets its own delayed runnable, drawn 750 ms after the reply.
                        mGameContent.postDelayed(()->setChipFromResult(this, chip), 750);
                    }
                }else{
                    mChipList.put("chip", new JSONArray());
                }
                mChipList.put("first", false);
            }

            changeState();

            // Results are shown 3 seconds before REWARDS ends. Example: mTime 8000 runs
            // rewardsState after 5000 ms. With 3000 ms or less left, no runnable is posted. While
            // mDisplayRunnable is set, chip animations and history updates are suppressed until
            // onTimerUpCallback clears it.
            if (mNowState == GameSate.REWARDS.getValue() && mTime > 3000) {
                mDisplayRunnable = () -> rewardsState(o);
                CommonAppContext.postDelayed(mDisplayRunnable, mTime - 3000);
            }
            // After leaving REWARDS with no display pending, the cached dice are redrawn.
            if (mListData.size() != 0 && mPreState == GameSate.REWARDS.getValue() && mDisplayRunnable == null) {
                L.e("狀態變化:" + mNowState);
                mGameResultView.setAllResult(mListData);
            }
        } catch (Exception err) {
            L.e(err.getMessage());
        }
    }

    /// 送出下注
    private void sendBet() {
        serverCall("MultiBet", mSendDataObj);
        startTimeNetworkError("MultiBet", mSendDataObj);
    }
    public void MultiBet_Result(JSONObject o) {
        if (o == null) return;
        stopTimerNetworkError();

        try {
            // The result codes below map to toasts. Codes 2 and any unlisted code show nothing.
            int result = o.getIntValue("result");// 下注回傳結果 1: 失敗 3:金額不足 4 下注禁用 5 下注格式錯誤 6積分小於所屬房間小限紅 7積分大於所屬房間限紅

            // The success code comes from the init reply, not from a constant.
            if (result == mStatusBet.getIntValue("success")) {
                EventUtil.getInstance().emit("bet_success");
                // Saves mSendDataObj before it is replaced at the end of this method.
                GameDataUtil.getInstance().saveBet(mGameInfoBean.gameID, mRecipeId, mSendDataObj);
                mGameContentView.resetAllUI();
                refresh();
            } else {
                EventUtil.getInstance().emit("bet_fail");
                switch (result) {
                    case 1:
                        ToastUtil.show(WordUtil.getString(R.string.bet_fail));
                        break;
                    case 3:
                        ToastUtil.show(String.format(WordUtil.getString(R.string.hhh_msg_notenoughdiamond), WordUtil.getString(R.string.balance)));
                        break;
                    case 4:
                        ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                        break;

                    case 6:
                        ToastUtil.show(WordUtil.getString(R.string.below_table_limit));
                        break;
                    case 7:
                        ToastUtil.show(WordUtil.getString(R.string.exceed_table_limit));
                        break;
                    case 5:
                    case 8:
                        ToastUtil.show(WordUtil.getString(R.string.input_format_error));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception err) {
            L.e(err.getMessage());
        }

        // Runs after success, failure or an exception, so a stale payload is never resent.
        mSendDataObj = new JSONObject();
    }

    @Override
    public void sendBetAPI(List<GameBetBean> dataList, @NonNull DialogFragment fragment) {
        mSendDataObj = new JSONObject();
        JSONArray arr = new JSONArray();
        for (int i = 0; i < dataList.size(); i++) {
            GameBetBean data = dataList.get(i);
            JSONObject item = new JSONObject();
            item.put("type", data.getBetItemPageID());
            item.put("subtype", data.getBetItemID());
            item.put("amount", Double.parseDouble(data.getGameMoney()) * 100);
            item.put("showid", Long.parseLong(mStream.split("_")[1]));
            item.put("uid", SpUtil.getInstance().getStringValue("liveUid"));
            arr.add(item);
        }
        mSendDataObj.put("name", mUserBean.getUserNiceName());
        mSendDataObj.put("bets", arr);
        sendBet();
    }
    /// 送出下注 End

    // Start DisplatState
    private Runnable mDisplayRunnable;
    /**
     * Ignored while a result display is pending. It prefers the cached dice. Otherwise it shows
     * the newest record's result, except during REWARDS.
     */
    private final EventListener mLotteryRecordEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                if (mDisplayRunnable != null) return;
                List<LotteryRecordBean> LotteryRecordBeanList = (List<LotteryRecordBean>) args[0];
                if (LotteryRecordBeanList.size() > 0) {
                    LotteryRecordBean lotteryRecordBean = LotteryRecordBeanList.get(0);
                    List list = Arrays.asList(lotteryRecordBean.getResult());
                    if(mListData.size() != 0){
                        mGameResultView.setAllResult(mListData);
                    }else if(mNowState != GameSate.REWARDS.getValue()){
                        mGameResultView.setAllResult(list);
                    }
                }
            } catch (Exception err) {
                L.e(err.getMessage());
            }
        }
    };
    /**
     * Reopens a previous bet record in the bet dialog, but only during BET and only if the dialog
     * is not already showing. Each record is converted back into a GameBetBean before the dialog
     * is filled.
     */
    private final EventListener mOnRenewListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            if (args == null || args.length <= 0) return;
            try {
                if (mNowState != GameSate.BET.getValue()) {
                    ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                    return;
                }
                FragmentManager manager = ((AbsActivity) mContext).getSupportFragmentManager();
                if (mGameDialogBet != null && manager.getFragments().contains(mGameDialogBet)) return;
                // Refreshes the dialog's recipe id and timer before the new bet data is set.
                updateBetDialog();
                BetRecordListBean dataList = (BetRecordListBean) args[0];
                List<BetRecordBean> dataList2 = dataList.getList();
                List<GameBetBean> list = new ArrayList<>();
                for (int i = 0; i < dataList2.size(); i++)
                    list.add(GameDataUtil.getInstance().getRecordToBet(dataList2.get(i)));
                Bundle bundle = new Bundle();
                bundle.putString("stream", mStream);
                mGameDialogBet.setBetData(list, mGameInfoBean.gameID);
                mGameDialogBet.setArguments(bundle);
                mGameDialogBet.show(((AbsActivity) mContext).getSupportFragmentManager(), "GameDialogBet");
                // An empty selection shows a toast. Any other selection is sent through
                // sendBetAPI.
                mGameDialogBet.setActionListener((betList, dialog) -> {
                    if (betList.size() == 0) {
                        ToastUtil.show(WordUtil.getString(R.string.hhh_msg_pleaseselectbet));
                    } else {
                        sendBetAPI(betList, dialog);
                    }
                });
            } catch (Exception err) {
                L.e(err.getMessage());
            }
        }
    };

    /**
     * History is refreshed before the results are shown.
     */
    private void rewardsState(JSONObject o) {
        getDrawHistory();
        showRewards(o);
    }

    /**
     * In REWARDS or DISPLAY with at least one full second left, the dice animation starts after
     * 100 ms; in any other state a pending dicing timer is cancelled. Example: mTime 800 gives 800
     * / 1000 = 0, so no dice.
     */
    private void startDiceState() {

        if (mNowState == GameSate.REWARDS.getValue() || mNowState == GameSate.DISPLAY.getValue()) {
            if (mTime / 1000 > 0)
                startWaitForDicing(100);
        } else if (mDicingTimer != null) mDicingTimer.cancel();
    }

    private CountDownTimer mDicingTimer;
    private void startWaitForDicing(long millisUntilFinished) {
        // The timer is used only for its onFinish, which starts the dice animation if the result
        // view exists.
        mDicingTimer = new CountDownTimer(millisUntilFinished, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mGameResultView != null) {
                    mGameResultView.startDice();
                }
            }
        }.start();
    }

    private void startStopBetState() {

    }

    /**
     * Turns the reply's extendedInfo into dice points and a list of winning option keys in
     * "page_item" form. It returns early when the result view or extendedInfo is missing.
     */
    private void setResult(JSONObject o) {
        JSONObject extendedInfo = o.getJSONObject("extendedInfo");
        if (mGameResultView == null || extendedInfo == null) return;
        JSONArray array = extendedInfo.getJSONArray("dicePoints");
        ArrayList<Integer> dicePoints = new ArrayList<>();
        List<String> loList = new ArrayList<>();
        if(array != null){
            for (int i = 0; i < array.size(); i++) {
                dicePoints.add(array.getInteger(i));
            }
            // Needs at least three dice values. Three equal dice, such as 4, 4, 4, add "1_1".
            if (Objects.equals(array.getInteger(0), array.getInteger(1)) && Objects.equals(array.getInteger(0), array.getInteger(2))) {
                loList.add("1_1");
            }
        }
        // sumPoint 1 selects "0_1" and any other value selects "0_2". An even bigSmall selects
        // "0_4" and an odd one selects "0_3".
        loList.add(extendedInfo.getIntValue("sumPoint") == 1 ?"0_1":"0_2");
        loList.add(extendedInfo.getIntValue("bigSmall")%2 == 0 ?"0_4":"0_3");
        
        // The cache is replaced before the cup animation; its callback then draws the same list.
        mListData=dicePoints;
        mPerformanceView.showDiceCup(mListData, new Callback() {
            @Override
            public void callback() {
                if(mListData != null && mListData.size() > 0){
                    mGameResultView.setAllResult(mListData);
                }
                if(mGameContentView != null) mGameContentView.setResultSelect(loList);
                // The chip result animation starts 250 ms after the cup animation's callback.
                mGameContent.postDelayed(() -> mPerformanceView.showChipResult(loList), 250);
            }
        });
        // Stored chips are cleared at once, so a reopen after the result redraws none of this
        // round's chips.
        mChipList.put("chip", new JSONArray());
    }

    private void startBetState() {
    }

    private void checkState() {

    }

    private void idleState() {

    }
    /// 遊戲狀態 ----結果顯示
    private void showRewards(JSONObject o) {
        // The result is always shown. Bets are updated and winnings checked only when a data
        // handler exists for this game. A win total above zero emits the award event with that
        // total and refreshes.
        JSONObject playerWinGroups = o.getJSONObject("playerWinGroups");
        setResult(o);
        GameDataHandler handler = GameDataUtil.getInstance().getGameDataHandler(mGameInfoBean.gameID);
        if (handler != null) {
            GameDataUtil.getInstance().updateBet(mGameInfoBean.gameID, mRecipeId, playerWinGroups);
            EventUtil.getInstance().emit("update_bet_info");

            double total = handler.getWinTotal(playerWinGroups);
            if (total > 0) {
                EventUtil.getInstance().emit("on_game_open_award", total);
                refresh();
            }
        }
    }

    @Override
    public void setGameDialogBet(GameDialogBet dialog, JSONObject o) {
        JSONObject temp1 = (JSONObject) o.get("stateInfo");
        Integer state = temp1.getInteger("index");
        Double left = temp1.getDouble("leftTime");
        dialog.setTimeText(WordUtil.getString(mTitle[state]));
        dialog.setTime((long) (left * 1000), mTimeOutKey[state]);
        dialog.setRecipeId(o.getString("recipeId"));
    }

    /**
     * On a new recipe id: emits bet_change, updates the dialog, shows a toast with the new id,
     * clears chips from the performance view and resets the selection UI.
     */
    private void checkRecipeIdChange(String recipeId) {
        if (mRecipeId.equals(recipeId))
            return;
        mRecipeId = recipeId;
        EventUtil.getInstance().emit("bet_change");
        mGameDialogBet.setRecipeId(mRecipeId);
        ToastUtil.show(WordUtil.getString(R.string.gamename_shaibao) + WordUtil.getString(R.string.hhh_msg_gamenumberchange) + mRecipeId);
        mPerformanceView.clearChip();
        mGameContentView.resetAllUI();
    }

    @Override
    public String getRecipeID() {
        return mRecipeId;
    }

    @Override
    public void getDrawHistory() {
        if (mGameResultRecord == null) return;
        List<LotteryRecordBean> drawHistoryList = JSON.parseArray(mGameResultRecord, LotteryRecordBean.class);
        Collections.reverse(drawHistoryList);
        if(mPreState != GameSate.REWARDS.getValue() && drawHistoryList.size() > 0){
            drawHistoryList.removeIf((lotteryRecordBean) -> lotteryRecordBean.getTitle().contains(mRecipeId));
        }
        EventUtil.getInstance().emit("get_lottery_record", drawHistoryList);
    }

    /// 下注選項邏輯 End----------------------

    private final EventListener onBetSuccessListener = this::showChipOnBetSuccess;
    /**
     * Bet-success and broadcast events both reach showChip with currency conversion turned on.
     */
    private final EventListener onBroadcastUserBetListener = this::showChipOnBroadcastUserBet;


    /**
     * Screen coordinates filled by recordChipPositions. They stay 0, 0 until it runs.
     */
    private final int[] mOtherChipPosition = new int[2];
    private final int[] mResultChipPosition = new int[2];
    private final int[] mMyChipPosition = new int[2];
    /**
     * Used by chat messages; no currency conversion is applied.
     */
    private void showChip(int chipValue, String betItem) {
        showChip(chipValue, betItem, false);
    }
    /**
     * Skipped while a result display is pending. betItem is a JSON array whose entries carry
     * game_id, b (amount), g (option) and i (user id); entries for other games are skipped. Each
     * drawn chip is appended to mChipList's "chip" list so it can be redrawn after a reopen.
     */
    private void showChip(int chipValue, String betItem, boolean isCostGold) {
        if (mDisplayRunnable != null) return;
        try {
            JSONArray chipList = JSON.parseArray(betItem);
            JSONArray dataList = mChipList.getJSONArray("chip");
            if (dataList == null) {
                mChipList.put("chip", new JSONArray());
                dataList = mChipList.getJSONArray("chip");
            }
            for (int i = 0; i < chipList.size(); i++) {
                JSONObject obj = chipList.getJSONObject(i);

                if (obj.getIntValue("game_id") != mGameInfoBean.gameID) continue;
                // The amount is in hundredths, so b = 500 gives a chip value of 5.
                int value = obj.getIntValue("b") / 100;
                if (isCostGold)
                    value = (int) CurrencyUtil.getInstance().handleGold(value);
                String type = obj.getString("g");
                String uid = obj.getString("i");
                // A chip counts as the user's own when i matches either the stored liveUid or uid.
                boolean isSelf = SpUtil.getInstance().getStringValue("liveUid").equals(uid)
                        || SpUtil.getInstance().getStringValue("uid").equals(uid);
                // Own chips start and end at the balance position. Other users' chips fly from the
                // top-right of the content area to the result icon.
                int[] startPosition = isSelf ? mMyChipPosition : mOtherChipPosition;
                int[] endPosition = isSelf ? mMyChipPosition : mResultChipPosition;
                JSONObject chip = new JSONObject();
                chip.put("type", type);
                chip.put("money", value);
                chip.put("resultPosition", endPosition[0] + "," + endPosition[1]);
                mPerformanceView.showChip(value, type, startPosition, endPosition);
                dataList.add(chip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bet() {
        updateBetDialog();
        setBetList(getBetData());
        if (mNowState != GameSate.BET.getValue()) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }
        super.bet();
    }

    /**
     * The timeout key is indexed by the current state, so only BET passes a key to the timer.
     */
    final void updateBetDialog() {
        refresh();
        setRecipeId(mRecipeId);
        setBetTimer(getTime(), mTimeOutKey[mNowState]);
    }

    /**
     * Works only during BET and only while the skip-confirm box is visible and checked; otherwise
     * nothing is sent. The content "0_3" gives page 0 and item 3. The amount is the current chip
     * value, parsed from thousands format and converted back by CurrencyUtil.
     */
    public void quickBet(OptionBean item) {
        if (mNowState != GameSate.BET.getValue()) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }
        CheckBox skipCheckBet = mBottomArea.findViewById(R.id.skipCheckBet);
        if (skipCheckBet.getVisibility() == View.VISIBLE && skipCheckBet.isChecked()) {
            GameBetBean betObj = new GameBetBean();
            String[] contentArr = item.getContent().split("_");
            int itemPageID = Integer.parseInt(contentArr[0]);
            int item_id = Integer.parseInt(contentArr[1]);
            betObj.setId(String.valueOf(item_id));
            betObj.setBetItemPageID(itemPageID);
            betObj.setBetItemID(item_id);
            betObj.setBetItemName(GameDataUtil.getInstance().getBetPointName(mGameInfoBean.gameID, item.getContent()));
            betObj.setGameMoney(CurrencyUtil.getInstance().recoverGoldString(StringUtil.toDecimalString(StringUtil.parseThousands(mChipsValStr))));
            sendBetAPI(new ArrayList<GameBetBean>() {{
                add(betObj);
            }}, mGameDialogBet);
        }
    }

    /**
     * Each checked option becomes one bet of the current chip value. An option whose content is
     * not "page_item" numbers is logged and skipped.
     */
    private List<GameBetBean> getBetData() {
        List<OptionBean> selectList = mOptionList.stream().filter(GameShaiBaoViewHolder::isOptionChecked).collect(Collectors.toList());

        List<GameBetBean> betList = new ArrayList<>();
        for (OptionBean item : selectList) {
            try {
                GameBetBean betObj = new GameBetBean();
                betObj.setBetRate(String.valueOf(item.getRate()));
                betObj.setGameMoney(mChipsValStr);
                String[] contentArr = item.getContent().split("_");
                int itemPageID = Integer.parseInt(contentArr[0]);
                int item_id = Integer.parseInt(contentArr[1]);
                betObj.setId(String.valueOf(item_id));
                betObj.setBetItemPageID(itemPageID);
                betObj.setBetItemID(item_id);
                betObj.setBetItemName(GameDataUtil.getInstance().getBetPointName(mGameInfoBean.gameID, item.getContent()));
                betList.add(betObj);
            } catch (Exception err) {
                L.e(err.getMessage());
            }
        }
        return betList;
    }

    private void showChipOnBetSuccess(Object[] args) {
        try {
            showChip((Integer) args[0], (String) args[1], true);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    private void showChipOnBroadcastUserBet(Object[] args) {
        try {
            showChip((Integer) args[0], (String) args[1], true);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * The chat id is parsed as the chip value and the chat content is read as the bet item JSON.
     */
    private void showChipOnChat(Object[] args) {
        try {
            LiveChatBean chat = (LiveChatBean) args[0];
            showChip(Integer.parseInt(chat.getId()), chat.getContent());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    private final EventListener mEventListener = this::showChipOnChat;

    @Override
    public void onTimerUpCallback() {
        if (mNowState == GameSate.REWARDS.getValue() && mDisplayRunnable != null) {
            mGameContent.postDelayed(() -> {
                mDisplayRunnable = null;
                getStateInfo();
            }, 5000);
        } else {
            getStateInfo();
        }
    }

    // onDestroy
    @Override
    public void onDestroy() {
        EventUtil.getInstance().off("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().off("renew", mOnRenewListener);
        EventUtil.getInstance().off("on_bet_success", onBetSuccessListener);
        EventUtil.getInstance().off("on_broadcast_user_bet", onBroadcastUserBetListener);
        EventUtil.getInstance().off("on_chat", mEventListener);

        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
            mGetStateCountDownTimer = null;
        }

        if (mDisplayRunnable != null) {
            CommonAppContext.removeCallbacks(mDisplayRunnable);
            mDisplayRunnable = null;
        }

        mChipList.put("first", true);
        mChipList.put("lastRound",mRecipeId);

        if (mPerformanceView != null && ((AbsActivity) mContext).getSupportFragmentManager().getFragments().contains(mPerformanceView)) {
            mPerformanceView.dismiss();
        }
        mPerformanceView = null;

        stopTimerNetworkError();
        super.onDestroy();
    }

    ///other

    private void setTimeTextColor() {
        setTimeColor(mNowState == GameSate.BET.getValue() ? mBetColor : mUnBetColor);
    }

    /**
     * Reads an "x,y" string: for example "120,340" becomes [120, 340]. The chip is placed at that
     * point through setChip, using its stored money and type.
     */
    private static void setChipFromResult(GameShaiBaoViewHolder holder, JSONObject chip){
        int[] endPosition = new int[2];
        String[] endPositionArr = chip.getString("resultPosition").split(",");
        endPosition[0] = Integer.parseInt(endPositionArr[0]);
        endPosition[1] = Integer.parseInt(endPositionArr[1]);
        holder.mPerformanceView.setChip(chip.getInteger("money"), chip.getString("type"), endPosition);
    }

    /**
     * Filter used by getBetData to select checked options.
     */
    private static boolean isOptionChecked(OptionBean optionBean){
        return optionBean.getChecked();
    }

    /**
     * Own chips use the on-screen location of balanceVal and results use imageView. Other users'
     * chips start 100 px left of the content's right edge, 15 px down.
     */
    private static void recordChipPositions(GameShaiBaoViewHolder holder){
        TextView mBalanceVal = holder.findViewById(R.id.balanceVal);
        ImageView mIcon = holder.findViewById(R.id.imageView);
        mBalanceVal.getLocationOnScreen(holder.mMyChipPosition);
        mIcon.getLocationOnScreen(holder.mResultChipPosition);
        holder.mOtherChipPosition[0] = holder.mGameContent.getWidth() - 100;
        holder.mOtherChipPosition[1] = 15;
    }
}
