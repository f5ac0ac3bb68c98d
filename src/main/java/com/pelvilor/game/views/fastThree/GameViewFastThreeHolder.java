/*
 * Runs the FastThree dice panel by polling the game server. init asks for GameInitInfo, whose
 * reply stores the bet result codes and starts GetStateInfo. Each state reply sets the round id,
 * state index and time left, rebuilds the bet pages, and then rolls the dice or shows the result
 * and winnings depending on the state; when the on-screen count-down ends, the state is asked for
 * again. Every request starts a watchdog that resends it, and any reply stops it. Bets go out as
 * one MultiBet call, and its reply toasts the outcome.
 */
package com.pelvilor.game.views.fastThree;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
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

/**
 * FastThree: three dice a round. The dice roll while the state is DICE and are shown with the
 * player's winnings in REWARDS. Bet pages: 0 big/small/odd/even, 1 doubles, 2 triples.
 */
public class GameViewFastThreeHolder extends GameViewHolder {

    /**
     * State indices as the server sends them in stateInfo.index; mTitle and mTimeOutKey are
     * indexed by the same values.
     */
    public enum GameSate {
        BET(0),
        DICE(1),
        REWARDS(2),
        DISPLAY(3),
        CHECK(4),
        IDLE(5);

        private final int value;

        GameSate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int PAGE_COUNT = 3;
    /**
     * Per-state title and time-out event. They are indexed by mNowState or the server's index, so
     * these must lie between 0 and 5.
     */
    private final int[] mTitle = {R.string.hhh_betclose, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop};
    private final String[] mTimeOutKey = {"bet_timeout", null, null, null, null, null};
    private final int mBetColor = Color.parseColor("#6BC34D");
    private final int mUnBetColor = Color.parseColor("#FF0000");

    /**
     * Starts as IDLE, so bet() refuses until the first state reply arrives.
     */
    int mNowState;
    private String mRecipeId;
    /**
     * The server's draw history as JSON text; each getDrawHistory call parses it afresh.
     */
    private String mGameResultRecord;
    /**
     * Dice of the last result shown in REWARDS; the record event prefers them over the newest
     * record.
     */
    private List<Integer> mListData = new ArrayList<>();
    /**
     * mStatusBet holds the bet result codes from GameInitInfo. mSendDataObj is the pending bet
     * request, used to save the bet on success.
     */
    private JSONObject mResult, mPlayerWinGroups, mSendDataObj, mStatusBet;
    private GameFastThreeContentView mContentView;
    private UserBean mUserBean;
    /**
     * True until the first state reply has loaded the draw history.
     */
    private boolean mIsGameStart;
    private long mTime;
    /**
     * Counts watchdog time-outs in a row for the pending request; it is reset only when a reply
     * stops the watchdog.
     */
    private int mErrorCount = 0;
    private CountDownTimer mCheckApiErrorTimer;
    private CountDownTimer mGetStateCountDownTimer;
    private CountDownTimer mDicingTimer;
    private final EventListener mOnRenewListener = new GameFastThreeBetCallback(this);

    @Override
    public void init() {
        super.init();
        getInitInfo();
        mNowState = GameSate.IDLE.getValue();
        mIsGameStart = true;
        mUserBean = CommonAppConfig.getInstance().getUserBean();
        // Also listens to its own draw-history event, so the result view is refreshed whenever
        // that list is emitted.
        EventUtil.getInstance().on("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().on("renew", mOnRenewListener);
    }

    @Override
    public void createGameContent() {
        mContentView = new GameFastThreeContentView(mContext);
        mGameContent.addView(mContentView);
    }

    @Override
    public void onDestroy() {
        // Unregisters both listeners and cancels every timer, so no pending retry calls the server
        // after the holder is destroyed.
        EventUtil.getInstance().off("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().off("renew", mOnRenewListener);
        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
            mGetStateCountDownTimer = null;
        }
        if (mDicingTimer != null) {
            mDicingTimer.cancel();
        }
        stopTimerNetworkError();
        super.onDestroy();
    }

    @Override
    public String getRecipeID() {
        return mRecipeId;
    }

    @Override
    public void onTimerUpCallback() {
        // The on-screen count-down ended. Fetching the state again moves the panel to the next
        // state and keeps the polling loop going.
        getStateInfo();
    }

    @Override
    public void bet() {
        // Bets are only allowed in BET; any other state just toasts that betting is closed.
        if (mNowState != GameSate.BET.getValue()) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }
        updateBetDialog();
        setBetList(mContentView.getBetData());
        super.bet();
    }

    void updateBetDialog() {
        refresh();
        setRecipeId(mRecipeId);
        // The time-out key is non-null only in BET.
        setBetTimer(getTime(), mTimeOutKey[mNowState]);
    }

    @Override
    public void sendBetAPI(List<GameBetBean> betList, @NonNull DialogFragment fragment) {
        mSendDataObj = new JSONObject();
        JSONArray bets = new JSONArray();
        for (GameBetBean bean : betList) {
            JSONObject obj = new JSONObject();
            obj.put("type", bean.getBetItemPageID());
            obj.put("subtype", bean.getBetItemID());
            // Amounts are sent in hundredths: a chip value "1.5" goes out as 150.0. showid is the
            // second underscore-separated part of mStream, read as a number.
            obj.put("amount", Double.parseDouble(bean.getGameMoney()) * 100);
            obj.put("showid", Long.valueOf(mStream.split("_")[1]));
            obj.put("uid", SpUtil.getInstance().getStringValue("liveUid"));
            bets.add(obj);
        }
        mSendDataObj.put("name", mUserBean.getUserNiceName());
        mSendDataObj.put("bets", bets);
        serverCall("MultiBet", mSendDataObj);
        // The watchdog keeps the request body, so a time-out resends the same bets.
        startTimeNetworkError("MultiBet", mSendDataObj);
    }

    @Override
    public void setGameDialogBet(GameDialogBet bet, JSONObject data) {
        // Uses the reply's own state index and time, not mNowState. leftTime is in seconds; for
        // example, 12.5 becomes 12500 ms.
        JSONObject stateInfo = data.getJSONObject("stateInfo");
        int index = stateInfo.getIntValue("index");
        bet.setTimeText(WordUtil.getString(mTitle[index]));
        bet.setTime((long) (stateInfo.getDouble("leftTime") * 1000), mTimeOutKey[index]);
        bet.setRecipeId(data.getString("recipeId"));
    }

    private void getInitInfo() {
        serverCall("GameInitInfo");
        startTimeNetworkError("GameInitInfo");
    }

    private void getStateInfo() {
        serverCall("GetStateInfo");
        startTimeNetworkError("GetStateInfo");
    }

    public void GameInitInfo_Result(JSONObject data) {
        if (data == null) return;
        stopTimerNetworkError();
        JSONObject statusCode = data.getJSONObject("statusCode");
        if (statusCode != null) {
            // These are the codes that MultiBet_Result compares the server's result against.
            mStatusBet = statusCode.getJSONObject("bet");
        }
        // State polling starts only after the init info has arrived.
        getStateInfo();
    }

    public void GetStateInfo_Error() {
        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
        }
        // A failed state request is retried after one second; a new failure replaces any retry
        // still pending.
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

    public void GetStateInfo_Result(JSONObject data) {
        if (data == null) return;
        stopTimerNetworkError();
        try {
            JSONObject stateInfo = data.getJSONObject("stateInfo");
            // No id is known before the first reply, so only later replies can report a change of
            // round.
            if (mRecipeId != null) {
                checkRecipeIdChange(data.getString("recipeId"));
            }
            mRecipeId = data.getString("recipeId");
            mNowState = stateInfo.getIntValue("index");
            // Seconds to milliseconds, truncated: 7.25 becomes 7250.
            mTime = (long) (stateInfo.getDouble("leftTime") * 1000);
            mResult = data.getJSONObject("extendedInfo");
            mPlayerWinGroups = data.getJSONObject("playerWinGroups");
            mGameResultRecord = data.getString("gameResultRecord");

            // Each bet group "page_item" becomes a button of that page.
            HashMap<Integer, List<GameBetBean>> pages = new HashMap<>();
            for (int i = 0; i < PAGE_COUNT; i++) {
                pages.put(i, new ArrayList<>());
            }
            JSONObject groups = data.getJSONObject("gameBetGroups");
            for (String key : groups.keySet()) {
                // A key like "1_3" gives page 1, item 3. Pages outside 0 to 2 are skipped. A key
                // without an underscore, or with non-numeric parts, throws and ends this reply's
                // handling in the catch below.
                String[] parts = key.split("_");
                int page = Integer.parseInt(parts[0]);
                if (!pages.containsKey(page)) {
                    continue;
                }
                GameBetBean bean = new GameBetBean();
                bean.setId(parts[1]);
                bean.setBetRate(groups.getJSONObject(key).getString("betRate"));
                // Each button starts with the chip value currently chosen.
                bean.setGameMoney(mChipsValStr);
                bean.setBetPageName(GameDataUtil.getInstance().getBetTypeName(mGameInfoBean.gameID, parts[0]));
                bean.setBetItemName(GameDataUtil.getInstance().getBetPointName(mGameInfoBean.gameID, key));
                bean.setBetItemID(Integer.parseInt(parts[1]));
                bean.setBetItemPageID(page);
                pages.get(page).add(bean);
            }
            if (mContentView != null) {
                mContentView.setToggleButton(pages);
            }

            setTimeTitle(WordUtil.getString(mTitle[mNowState]));
            setTime(mTime);
            // Green while bets are open, red in every other state.
            setTimeColor(mNowState == GameSate.BET.getValue() ? mBetColor : mUnBetColor);
            setGameDialogBet(mGameDialogBet, data);
            // The first state reply fills the draw history once; after that it is refreshed in
            // REWARDS.
            if (mIsGameStart) {
                getDrawHistory();
                mIsGameStart = false;
            }
            // Both run on every reply, and each acts only in its own state.
            startDiceState();
            rewardsState();
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    public void MultiBet_Result(JSONObject data) {
        if (data == null) return;
        stopTimerNetworkError();
        try {
            int result = data.getIntValue("result");
            if (result == mStatusBet.getIntValue("success")) {
                EventUtil.getInstance().emit("bet_success");
                // The saved bet is what later REWARDS replies update with the winnings.
                GameDataUtil.getInstance().saveBet(mGameInfoBean.gameID, mRecipeId, mSendDataObj);
                mContentView.resetAllUI();
                refresh();
            } else {
                EventUtil.getInstance().emit("bet_fail");
                if (result == mStatusBet.getIntValue("notEnoughMoney")) {
                    ToastUtil.show(String.format(WordUtil.getString(R.string.hhh_msg_notenoughdiamond), WordUtil.getString(R.string.balance)));
                } else if (result == mStatusBet.getIntValue("closed")) {
                    ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                } else if (result == mStatusBet.getIntValue("formatError")) {
                    ToastUtil.show(WordUtil.getString(R.string.input_format_error));
                } else if (result == mStatusBet.getIntValue("belowLimit")) {
                    ToastUtil.show(WordUtil.getString(R.string.below_table_limit));
                } else if (result == mStatusBet.getIntValue("aboveLimit")) {
                    ToastUtil.show(WordUtil.getString(R.string.exceed_table_limit));
                } else {
                    ToastUtil.show(WordUtil.getString(R.string.bet_fail));
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        // Cleared after every reply, whether the bet succeeded or not.
        mSendDataObj = new JSONObject();
    }

    private void startDiceState() {
        if (mNowState == GameSate.DICE.getValue()) {
            // Rolls only with at least one full second left: 999 ms gives 0 and no roll. The timer
            // ends after 100 ms, so the roll starts shortly after the reply.
            if (mTime / 1000 > 0) {
                mDicingTimer = new CountDownTimer(100, 1000) {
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
        } else if (mDicingTimer != null) {
            // Leaving DICE cancels a roll that has not started yet.
            mDicingTimer.cancel();
        }
    }

    private void rewardsState() {
        // Runs on each state reply while the state is REWARDS, so repeated replies in that state
        // repeat every step below.
        if (mNowState != GameSate.REWARDS.getValue()) return;
        setResult();
        getDrawHistory();
        GameDataHandler handler = GameDataUtil.getInstance().getGameDataHandler(mGameInfoBean.gameID);
        if (handler != null) {
            // The win groups are stored with the saved bet before update_bet_info is emitted, so
            // listeners read the updated bet.
            GameDataUtil.getInstance().updateBet(mGameInfoBean.gameID, mRecipeId, mPlayerWinGroups);
            EventUtil.getInstance().emit("update_bet_info");
            double award = handler.getWinTotal(mPlayerWinGroups);
            // Only a positive total announces an award and refreshes the panel.
            if (award > 0) {
                EventUtil.getInstance().emit("on_game_open_award", award);
                refresh();
            }
        }
    }

    private void setResult() {
        if (mGameResultView == null || mResult == null) return;
        // A missing dicePoints array gives an empty result list.
        JSONArray dice = mResult.getJSONArray("dicePoints");
        List<Integer> list = new ArrayList<>();
        if (dice != null) {
            for (int i = 0; i < dice.size(); i++) {
                list.add(dice.getInteger(i));
            }
        }
        mListData = list;
        mGameResultView.setAllResult(list);
    }

    private void checkRecipeIdChange(String recipeId) {
        // The same round needs no report. A new id tells bet listeners, moves the bet dialog to
        // the new round and toasts the new round number.
        if (mRecipeId.equals(recipeId)) return;
        EventUtil.getInstance().emit("bet_change");
        mGameDialogBet.setRecipeId(recipeId);
        ToastUtil.show(WordUtil.getString(R.string.gamename_fast_three)
                + WordUtil.getString(R.string.hhh_msg_gamenumberchange) + recipeId);
    }

    /**
     * The draw history comes with the state (gameResultRecord), newest first once reversed; until
     * the dice are shown the current round is left out.
     */
    @Override
    public void getDrawHistory() {
        if (mGameResultRecord == null) return;
        List<LotteryRecordBean> list = JSON.parseArray(mGameResultRecord, LotteryRecordBean.class);
        Collections.reverse(list);
        if (mNowState != GameSate.REWARDS.getValue()) {
            list.removeIf(new GameFastThreeDrawHistoryFilter(this));
        }
        EventUtil.getInstance().emit("get_lottery_record", list);
    }

    static boolean isCurrentRecipeRecord(GameViewFastThreeHolder holder, LotteryRecordBean record) {
        // True when the record's title contains the current round id.
        return record.getTitle().contains(holder.mRecipeId);
    }

    private final EventListener mLotteryRecordEvent = args -> {
        // Ignores events that do not carry a list as their first argument.
        if (args == null || args.length == 0 || !(args[0] instanceof List)) return;
        List<LotteryRecordBean> list = (List<LotteryRecordBean>) args[0];
        if (list.isEmpty() || mGameResultView == null) return;
        // Prefers the dice from the last REWARDS reply. Otherwise, except while the dice are
        // rolling, it shows the first record's result.
        if (mListData.size() != 0) {
            mGameResultView.setAllResult(mListData);
        } else if (mNowState != GameSate.DICE.getValue()) {
            mGameResultView.setAllResult(Arrays.asList(list.get(0).getResult()));
        }
    };

    private void startTimeNetworkError(Object... args) {
        if (mCheckApiErrorTimer != null) {
            mCheckApiErrorTimer.cancel();
        }
        // Gives the server three seconds. Each time-out counts an error and resends the same call
        // with the same body; the third time-out in a row hides the game window and destroys the
        // holder.
        mCheckApiErrorTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mErrorCount++;
                if (mErrorCount >= 3) {
                    hideGameWindow();
                    GameViewFastThreeHolder.this.onDestroy();
                } else {
                    // args[0] is the call name and args[1], when present, is its body.
                    serverCall((String) args[0], args.length > 1 ? args[1] : null);
                    startTimeNetworkError(args);
                }
            }
        }.start();
    }

    private void stopTimerNetworkError() {
        if (mCheckApiErrorTimer != null) {
            mCheckApiErrorTimer.cancel();
            // The count is reset only when a watchdog was running, that is, when a reply arrives
            // for a watched request.
            mCheckApiErrorTimer = null;
            mErrorCount = 0;
        }
    }
}
