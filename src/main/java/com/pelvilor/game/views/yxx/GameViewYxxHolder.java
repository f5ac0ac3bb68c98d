/*
 * Drives one dice betting game inside a live view by polling the server for round state and
 * mirroring it in the UI. Startup sends GameInitInfo, whose reply stores the bet result codes and
 * then asks for GetStateInfo. Each state reply stores the round id, state index, time left, dice
 * points and win groups, refreshes the bet buttons, title, timer and bet dialog, and then runs
 * changeState. Bets from the content view or from a replayed record go through the bet dialog into
 * a MultiBet call. Each server call arms a shared 3-second watchdog that resends it, and a
 * non-null reply to any of the three calls disarms it.
 */
package com.pelvilor.game.views.yxx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.BetRecordListBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.handle.GameDataHandler;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.GameViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class GameViewYxxHolder extends GameViewHolder {

    /**
     * Title strings indexed by State value: BET uses hhh_betclose and the other five states use
     * hhh_bet_stop. An index outside 0 to 5 throws, which the reply handlers catch and log.
     */
    private final int[] mTitle = {R.string.hhh_betclose, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop};
    /**
     * Indexed by State value; only BET (0) has a timeout key, and DICE to IDLE pass null.
     */
    private final String[] mTimeOutKey = {"bet_timeout", null, null, null, null, null};
    /**
     * Timer text color while bets are open; the red one below is used in every other state.
     */
    private final int mBetColor = Color.parseColor("#6BC34D");
    private final int mUnBetColor = Color.parseColor("#FF0000");
    private List<Integer> mListData = new ArrayList<>();//遊戲結果
    /**
     * Round id from the latest state reply; it stays null until the first GetStateInfo reply
     * arrives.
     */
    private String mRecipeId;
    /**
     * JSON array text of past draws, parsed by getDrawHistory.
     */
    private String mGameResultRecord;
    /**
     * One-second retry timer started when GetStateInfo fails; at most one is kept at a time.
     */
    private CountDownTimer mGetStateCountDownTimer;
    private GameYxxContentView mGameYxxContentView;
    private UserBean mUserBean;
    /**
     * Server state index, matching State values and the positions in mTitle and mTimeOutKey.
     */
    private int mNowState;
    /**
     * True until the first state reply has requested the draw history once.
     */
    private boolean mIsGameStart;
    private long mTime;//時間
    /**
     * Per-reply data: dice points from extendedInfo, this player's win groups, the bet payload
     * awaiting a MultiBet reply, and the bet result codes from GameInitInfo.
     */
    private JSONObject mResult, mPlayerWinGroups, mSendDataObj, mStatusBet;
    private int mErrorCount = 0; //判斷錯誤次數
    private CountDownTimer mCheckApiErrorTimer;//判斷錯誤使用Timer
    private final int WAIT_DICING_TIME = 100; //遊戲結果給他再後面
    /**
     * Pending dice-start timer; cancelled whenever a state reply is not REWARD.
     */
    private CountDownTimer mDicingTimer;

    /**
     * Sends GameInitInfo first, then sets the starting state to IDLE and subscribes to the
     * lottery-record and renew events; onDestroy unsubscribes the same two listeners.
     */
    @Override
    public void init() {
        super.init();
        getInitInfo();
        mNowState = State.IDLE.getValue();
        mIsGameStart = true;
        mUserBean = CommonAppConfig.getInstance().getUserBean();
        EventUtil.getInstance().on("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().on("renew", mOnRenewListener);
    }

    @Override
    public void createGameContent() {
        mGameYxxContentView = new GameYxxContentView(mContext);
        mGameContent.addView(mGameYxxContentView);
    }

    /**
     * Also reached from the watchdog after three timeouts; it stops the state retry and the
     * watchdog so nothing more is resent.
     */
    @Override
    public void onDestroy() {
        EventUtil.getInstance().off("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().off("renew", mOnRenewListener);
        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
            mGetStateCountDownTimer = null;
        }
        stopTimerNetworkError();
        super.onDestroy();
    }

    /**
     * Each timer-up callback polls GetStateInfo again, so every reply's leftTime paces the next
     * poll.
     */
    @Override
    public void onTimerUpCallback() {
        getStateInfo();
    }

    /**
     * Outside BET only a toast is shown. Otherwise the dialog gets the round id and timer before
     * the content view's selections are handed to the base bet.
     */
    @Override
    public void bet() {
        if (mNowState != State.BET.getValue()) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }
        updateBetDialog();
        setBetList(mGameYxxContentView.getBetData());
        super.bet();
    }

    /**
     * Builds mSendDataObj, which MultiBet_Result saves on success. Amount is scaled by 100, e.g.
     * "2.5" becomes 250.0; showid is the second underscore-separated part of mStream, e.g.
     * "live_8812" gives 8812.
     */
    @Override
    public void sendBetAPI(List<GameBetBean> betList, @NonNull DialogFragment fragment) {
        mSendDataObj = new JSONObject();
        JSONArray bets = new JSONArray();
        for (int i = 0; i < betList.size(); i++) {
            GameBetBean betItem = betList.get(i);
            JSONObject betObj = new JSONObject();
            betObj.put("type", betItem.getBetItemPageID());
            betObj.put("subtype", betItem.getBetItemID());
            betObj.put("amount", Double.parseDouble(betItem.getGameMoney()) * 100);
            betObj.put("showid", Long.valueOf(mStream.split("_")[1]));
            betObj.put("uid", SpUtil.getInstance().getStringValue("liveUid"));
            bets.add(betObj);
        }
        mSendDataObj.put("name", mUserBean.getUserNiceName());
        mSendDataObj.put("bets", bets);
        sendBet();
    }

    /**
     * Reads stateInfo.index and leftTime in seconds; e.g. index 0 with leftTime 12.5 gives the BET
     * title and 12500 ms with the bet_timeout key.
     */
    @Override
    public void setGameDialogBet(GameDialogBet bet, JSONObject data) {
        JSONObject stateInfo = (JSONObject) data.get("stateInfo");
        Integer index = stateInfo.getInteger("index");
        Double leftTime = stateInfo.getDouble("leftTime");
        bet.setTimeText(WordUtil.getString(mTitle[index]));
        bet.setTime((long) (leftTime * 1000), mTimeOutKey[index]);
        bet.setRecipeId(data.getString("recipeId"));
    }

    @Override
    public String getRecipeID() {
        return mRecipeId;
    }

    /**
     * The call is paired with the watchdog so a missing reply is resent.
     */
    private void getInitInfo() {
        serverCall("GameInitInfo");
        startTimeNetworkError("GameInitInfo");
    }

    /**
     * A null reply returns before the watchdog is stopped, so the call is resent later. A
     * malformed statusCode is only logged, and the state poll still starts.
     */
    public void GameInitInfo_Result(JSONObject data) {
        if (data == null) return;
        stopTimerNetworkError();
        try {
            JSONObject statusCodeObj = (JSONObject) data.get("statusCode");
            if (statusCodeObj != null) {
                // Holds the code table that MultiBet_Result compares against to detect success.
                mStatusBet = (JSONObject) statusCodeObj.get("bet");
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        getStateInfo();
    }

    private void getStateInfo() {
        serverCall("GetStateInfo");
        startTimeNetworkError("GetStateInfo");
    }

    /**
     * Replaces any pending retry with a new one-second timer, so repeated errors never stack
     * timers.
     */
    public void GetStateInfo_Error() {
        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
            mGetStateCountDownTimer = null;
        }
        mGetStateCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onFinish() {
                getStateInfo();
            }

            @Override
            public void onTick(long l) {

            }
        };
        mGetStateCountDownTimer.start();
    }

    /**
     * The round-id check runs before mRecipeId is overwritten, so a change is detected and
     * announced. Any exception, such as an index beyond mTitle, is logged and the remaining steps,
     * including changeState, are skipped.
     */
    public void GetStateInfo_Result(JSONObject data) {
        if (data == null) return;
        stopTimerNetworkError();
        try {
            JSONObject stateInfo = (JSONObject) data.get("stateInfo");
            Double leftTime = stateInfo.getDouble("leftTime");
            // Skipped on the first reply, when no round id is known yet; checkRecipeIdChange needs
            // a non-null mRecipeId.
            if (mRecipeId != null) {
                String RecipeId = data.getString("recipeId");
                checkRecipeIdChange(RecipeId);
            }

            JSONObject gameBetGroups = data.getJSONObject("gameBetGroups");
            mResult = data.getJSONObject("extendedInfo");
            mPlayerWinGroups = data.getJSONObject("playerWinGroups");
            mGameResultRecord = data.getString("gameResultRecord");
            mNowState = stateInfo.getInteger("index");
            mRecipeId = data.getString("recipeId");

            //歸類下注資料
            HashMap<Integer, List<GameBetBean>> myBetMap = new HashMap<>();
            // Only pages 0 and 1 have lists; a key such as "2_5" makes requireNonNull throw, which
            // the inner catch logs, dropping just that entry.
            myBetMap.put(0, new ArrayList<GameBetBean>());
            myBetMap.put(1, new ArrayList<GameBetBean>());
            // Keys are "page_id", e.g. "1_3" becomes item 3 on page 1, carrying the currently
            // chosen chip value as its money.
            for (String key : gameBetGroups.keySet()) {
                try {
                    JSONObject jsonObject = (JSONObject) gameBetGroups.get(key);
                    GameBetBean gameBetBean = new GameBetBean();
                    String page = key.split("_")[0];
                    String id = key.split("_")[1];
                    gameBetBean.setId(id);
                    gameBetBean.setBetRate(jsonObject.getString("betRate"));
                    gameBetBean.setGameMoney(mChipsValStr);
                    gameBetBean.setBetPageName(GameDataUtil.getInstance().getBetTypeName(mGameInfoBean.gameID, page));
                    gameBetBean.setBetItemName(GameDataUtil.getInstance().getBetPointName(mGameInfoBean.gameID, id));
                    gameBetBean.setBetItemID(Integer.parseInt(id));
                    gameBetBean.setBetItemPageID(Integer.parseInt(page));
                    Objects.requireNonNull(myBetMap.get(Integer.parseInt(page))).add(gameBetBean);
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            }

            // leftTime is in seconds; 7.25 becomes 7250 ms.
            mTime = (long) (leftTime * 1000);
            if (mGameYxxContentView != null) {
                mGameYxxContentView.setToggleButton(myBetMap);
            }

            // Re-applies the stored dice while DISPLAY repeats, keeping the result view on the
            // drawn points.
            if (mListData.size() != 0 && mNowState == State.DISPLAY.getValue()) {
                L.e("狀態變化:" + mNowState);
                mGameResultView.setAllResult(mListData);
            }
            setTimeTitle(WordUtil.getString(mTitle[mNowState]));
            setTime(mTime);

            setGameDialogBet(mGameDialogBet, data);

            // Runs once, on the first state reply after init.
            if (mIsGameStart) {
                getDrawHistory();
                mIsGameStart = false;
            }

            changeState();
        } catch (Exception ex) {
            L.e(ex.getMessage());
        }
    }

    /**
     * Runs on every state reply: timer color, then dice start or cancel, then rewards for DISPLAY.
     */
    private void changeState() {
        setTimeTextColor();
        startDiceState();
        rewardsState();
    }

    private void setTimeTextColor() {
        setTimeColor(mNowState == State.BET.getValue() ? mBetColor : mUnBetColor);
    }

    /**
     * In REWARD the dice start only with at least a whole second left: mTime 999 gives 0 and
     * skips, 1500 gives 1 and starts.
     */
    private void startDiceState() {
        if (mNowState == State.REWARD.getValue()) {
            if (mTime / 1000 > 0) {
                startWaitForDicing();
            }
        } else {
            // Leaving REWARD cancels a pending dice start; DISPLAY shows the dice that were drawn.
            if (mDicingTimer != null) {
                mDicingTimer.cancel();
            }
        }
    }

    /**
     * Each DISPLAY reply refreshes the history, which then keeps the current round, and shows
     * rewards.
     */
    private void rewardsState() {
        if (mNowState != State.DISPLAY.getValue()) return;
        getDrawHistory();
        showRewards();
    }

    /**
     * The dice are set before any payout; with no data handler for this game the bet update and
     * award steps are skipped.
     */
    private void showRewards() {
        setResult();

        GameDataHandler gameDataHandler = GameDataUtil.getInstance().getGameDataHandler(mGameInfoBean.gameID);
        if (gameDataHandler != null) {
            GameDataUtil.getInstance().updateBet(mGameInfoBean.gameID, mRecipeId, mPlayerWinGroups);
            EventUtil.getInstance().emit("update_bet_info");

            // A positive win total is announced with its amount and triggers one refresh; zero or
            // less does nothing more.
            double openAward = gameDataHandler.getWinTotal(mPlayerWinGroups);
            if (openAward > 0) {
                EventUtil.getInstance().emit("on_game_open_award", openAward);
                //有得獎的時候refresh一次
                refresh();
            }
        }
    }

    /**
     * A missing view or extendedInfo leaves mListData as it was; a missing dicePoints array stores
     * an empty list, which makes the record listener fall back to history.
     */
    private void setResult() {
        if (mGameResultView == null || mResult == null) return;
        JSONArray result = mResult.getJSONArray("dicePoints");
        ArrayList<Integer> list = new ArrayList<>();
        if (result != null) {
            for (int x = 0; x < result.size(); x++) {
                list.add(result.getInteger(x));
            }
        }
        mListData = list;
        mGameResultView.setAllResult(list);
    }

    /**
     * An unchanged id returns at once; otherwise listeners get bet_change, the dialog gets the new
     * id and a toast names it.
     */
    private void checkRecipeIdChange(String recipeId) {
        if (mRecipeId.equals(recipeId)) return;
        mRecipeId = recipeId;
        EventUtil.getInstance().emit("bet_change");
        mGameDialogBet.setRecipeId(mRecipeId);
        ToastUtil.show(WordUtil.getString(R.string.gamename_hooheyhow) +
                WordUtil.getString(R.string.hhh_msg_gamenumberchange) +
                mRecipeId);
    }

    /**
     * Success is judged against the server-supplied code in mStatusBet, failures by fixed codes;
     * codes without a case, such as 2, fail with no toast. A null reply leaves the watchdog
     * running.
     */
    public void MultiBet_Result(JSONObject data) {
        if (data == null) return;
        stopTimerNetworkError();
        try {
            int result = data.getIntValue("result");
            if (result == mStatusBet.getIntValue("success")) {
                EventUtil.getInstance().emit("bet_success");
                // Saves the payload before it is cleared at the end of this method.
                GameDataUtil.getInstance().saveBet(mGameInfoBean.gameID, mRecipeId, mSendDataObj);
                mGameYxxContentView.resetAllUI();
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
                    case 5:
                    case 8:
                        ToastUtil.show(WordUtil.getString(R.string.input_format_error));
                        break;
                    case 6:
                        ToastUtil.show(WordUtil.getString(R.string.below_table_limit));
                        break;
                    case 7:
                        ToastUtil.show(WordUtil.getString(R.string.exceed_table_limit));
                        break;
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        // Cleared on every outcome, including a caught exception.
        mSendDataObj = new JSONObject();
    }

    /**
     * Both callers check for BET first, so the timeout key used here is bet_timeout.
     */
    private void updateBetDialog() {
        refresh();
        setRecipeId(mRecipeId);
        setBetTimer(getTime(), mTimeOutKey[mNowState]);
    }

    /**
     * The watchdog gets the same payload, so a timeout resends the same bets.
     */
    private void sendBet() {
        serverCall("MultiBet", mSendDataObj);
        startTimeNetworkError("MultiBet", mSendDataObj);
    }
    //等待結果訊息結束
    private void startWaitForDicing() {
        // onTick is empty; onFinish fires after about 100 ms and starts the dice if the result
        // view exists.
        mDicingTimer = new CountDownTimer(WAIT_DICING_TIME, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (mGameResultView != null) {
                    mGameResultView.startDice();
                }
            }
        }.start();
    }

    // 防止在玩遊戲的時候斷網以及要有最多嘗試三次的功能
    private void startTimeNetworkError(Object... args) {
        if (mCheckApiErrorTimer != null) {
            mCheckApiErrorTimer.cancel();
        }
        // args[0] is the call name and args[1] the optional payload. mErrorCount is reset only by
        // stopTimerNetworkError, so timeouts add up until a reply arrives: no reply at 3, 6 and 9
        // seconds gives counts 1, 2 and 3, and the third closes the game.
        mCheckApiErrorTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mErrorCount++;
                if (mErrorCount >= 3) {
                    hideGameWindow();
                    // onDestroy stops this watchdog and resets the count.
                    GameViewYxxHolder.this.onDestroy();
                } else {
                    try {
                        serverCall((String) args[0], args.length > 1 ? args[1] : null);
                        startTimeNetworkError(args);
                        L.e("++++++++++++++++++++++++ ReCall server");
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }
        };
        mCheckApiErrorTimer.start();
    }

    /**
     * Resets the count only when a watchdog is armed.
     */
    private void stopTimerNetworkError() {
        if (mCheckApiErrorTimer != null) {
            mCheckApiErrorTimer.cancel();
            mCheckApiErrorTimer = null;
            mErrorCount = 0;
        }
    }

    /**
     * Values match the server's state index and the positions in mTitle and mTimeOutKey.
     */
    public enum State {
        BET(0), DICE(1), REWARD(2), DISPLAY(3), CHECK(4), IDLE(5);
        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    @Override
    public void getDrawHistory() {
        if (mGameResultRecord == null) return;
        List<LotteryRecordBean> lotteryRecordBeanList = JSON.parseArray(mGameResultRecord, LotteryRecordBean.class);
        Collections.reverse(lotteryRecordBeanList);
        if (mNowState != State.DISPLAY.getValue() && lotteryRecordBeanList.size() > 0) {
            lotteryRecordBeanList.removeIf(record -> record.getTitle().contains(mRecipeId));
        }
        EventUtil.getInstance().emit("get_lottery_record", lotteryRecordBeanList);
    }

    /**
     * args[0] must be a BetRecordListBean. A past bet list is replayed only in BET and only if the
     * bet dialog is absent or not already added; each record becomes a GameBetBean, the stream
     * goes in the arguments, and confirmed bets go through sendBetAPI, while an empty confirmation
     * only shows a toast.
     */
    private final EventListener mOnRenewListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            if (args == null || args.length <= 0) return;
            try {
                if (mNowState != State.BET.getValue()) {
                    ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                    return;
                }
                FragmentManager fm = ((AbsActivity) mContext).getSupportFragmentManager();
                if (mGameDialogBet == null || !fm.getFragments().contains(mGameDialogBet)) {
                    updateBetDialog();
                    BetRecordListBean bean = (BetRecordListBean) args[0];
                    List<BetRecordBean> recordBeanList = bean.getList();
                    List<GameBetBean> recordBetList = new ArrayList<>();
                    for (int i = 0; i < recordBeanList.size(); i++) {
                        GameBetBean recordToBet = GameDataUtil.getInstance().getRecordToBet(recordBeanList.get(i));
                        recordBetList.add(recordToBet);
                    }
                    Bundle data = new Bundle();
                    data.putString("stream", mStream);
                    mGameDialogBet.setBetData(recordBetList, mGameInfoBean.gameID);
                    mGameDialogBet.setArguments(data);
                    mGameDialogBet.show(((AbsActivity) mContext).getSupportFragmentManager(), "GameDialogBet");
                    mGameDialogBet.setActionListener((betList, dialogFragment) -> {
                        if (betList.size() == 0) {
                            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_pleaseselectbet));
                        } else {
                            sendBetAPI(betList, dialogFragment);
                        }
                    });
                }
            } catch (Exception ex) {
                L.e(ex.getMessage());
            }
        }
    };

    /**
     * Empty or non-List arguments are ignored. Stored dice from this round take priority over
     * history; with none stored, the first record's result is shown, except in REWARD, where the
     * view is left unchanged.
     */
    private final EventListener mLotteryRecordEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                if (args == null || args.length == 0) return;
                if (args[0] instanceof List) {
                    List<LotteryRecordBean> list = (List<LotteryRecordBean>) args[0];
                    if (list.size() > 0) {
                        List<Integer> list1 = Arrays.asList(list.get(0).getResult());
                        if (mListData.size() != 0) {
                            mGameResultView.setAllResult(mListData);
                        } else {
                            if (mNowState != State.REWARD.getValue()) {
                                mGameResultView.setAllResult(list1);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                L.e(ex.getMessage());
            }
        }
    };
}
