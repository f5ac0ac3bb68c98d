/*
 * Runs a number-lottery game round on screen by polling a server for the round's state and showing
 * the views for that state. init asks for GameInitInfo, whose result loads the bet odds and then
 * asks for GetStateInfo. Each state result stores the state index, time left, round id, extended
 * info and win groups, then changeState shows the matching views. Every request arms a 3-second
 * watchdog that resends it and closes the game after three expiries in a row; each result handler
 * stops the watchdog. Bets and addend numbers go out through sendBet and sendAddend, and their
 * result handlers clear the sent payload.
 */
package com.pelvilor.game.views.tai;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.BetRecordListBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.bean.TaiAddRecordBean;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.handle.GameDataHandler;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.GameViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class GameTaiViewHolder extends GameViewHolder {

    private List<View> mViewList;
    private UserBean mUserBean;

    /**
     * Both arrays are indexed by mNowState, so their order follows the GameSate values 0 to 5.
     * Only BET (index 0) has a timeout key for the bet timers; the other states pass null.
     */
    private final int[] mTitle = {R.string.hhh_betclose, R.string.thailottery_state_addend, R.string.thailottery_state_draw, R.string.thailottery_state_reward, R.string.hhh_bet_stop, R.string.hhh_bet_stop};
    private final String[] mTimeOutKey = {"bet_timeout", null, null, null, null, null};

    //服务端传回的数据
    private String mRecipeId;
    private JSONObject mBetTypeList;
    private JSONObject mExtendedInfo;
    private JSONObject mPlayerWinGroups;

    //给服务端发送的数据
    private JSONObject mSendDataObj;
    private JSONObject mAddendDataObj;

    //定时器
    private CountDownTimer mDicingTimer;
    private CountDownTimer mCheckApiErrorTimer;
    private CountDownTimer mGetStateCountDownTimer;

    /**
     * Empty until createGameContent fills it. Later code reads it with get(), which throws
     * NoSuchElementException while it is still empty.
     */
    private Optional<GameTaiContentView> mContentView = Optional.empty();
    private GameTaiResultView mResultView;
    private GameTaiTotalView mTotalView;
    private GameTaiAddendView mAddendView;
    private GameTaiShowResultView mShowResultView;

    /**
     * Holds the latest winning number, cleared and refilled with one element by setResult. The
     * lottery-record listener shows it in preference to history whenever it is non-empty.
     */
    private final List<Integer> mListData = new ArrayList<>();
    /**
     * Milliseconds left in the current state, from the server's leftTime in seconds times 1000.
     */
    private long mTime;
    /**
     * Counts watchdog expiries in a row without a reply; stopTimerNetworkError resets it.
     */
    private int mErrorCount = 0;
    /**
     * Stays true until the first state result, so that result is the one that fetches draw
     * history.
     */
    private boolean mIsGameStart;

    private List<GameBetBean> mBetList;

    //颜色
    private final int mColorGreen = Color.parseColor("#6BC34D");
    private final int mColorRed = Color.parseColor("#FF0000");

    /**
     * The values match the server's stateInfo "index" and the mTitle and mTimeOutKey positions.
     */
    public enum GameSate {
        BET(0),
        ADDEND(1),
        DRAW(2),
        REWARDS(3),
        CHECK(4),
        IDLE(5);

        private final int value;

        GameSate(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Compared against GameSate.getValue(). It is IDLE until the server's first state index
     * arrives.
     */
    int mNowState;

    @Override
    public void init() {
        super.init();
        getInitInfo();
        mNowState = GameSate.IDLE.getValue();
        mIsGameStart = true;
        mUserBean = CommonAppConfig.getInstance().getUserBean();
        mRecipeId = "";
        mViewList = new ArrayList<>();

        mSendDataObj = new JSONObject();
        mAddendDataObj = new JSONObject();

        EventUtil.getInstance().on("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().on("renew", mOnRenewListener);
    }

    @Override
    public void createGameContent() {
        mGameResultArea.removeAllViews();
        mResultView = new GameTaiResultView(mContext);
        mGameResultArea.addView(mResultView);
        mViewList.add(mResultView);

        mTotalView = new GameTaiTotalView(mContext);
        mTotalView.setTitleVisible(true);
        mGameResultArea.addView(mTotalView);
        mViewList.add(mTotalView);

        mContentView = Optional.of(new GameTaiContentView(mContext));
        mContentView.ifPresent(view -> mGameContent.addView(view));
        mViewList.add(mContentView.get());

        mAddendView = new GameTaiAddendView(mContext);
        mAddendView.setSendListener(view -> {
            sendAddendAPI(view.getTag().toString());
            mAddendView.cleanInput();
        });
        mGameContent.addView(mAddendView);
        mViewList.add(mAddendView);

        mShowResultView = new GameTaiShowResultView(mContext);
        mGameContent.addView(mShowResultView);
        mViewList.add(mShowResultView);

        mViewList.add(mBottomArea);
        hideAllView();
    }

    // API ======================================================================================
    private void getInitInfo() {
        serverCall("GameInitInfo");
        startTimeNetworkError("GameInitInfo");
    }

    private void getStateInfo() {
        serverCall("GetStateInfo");
        startTimeNetworkError("GetStateInfo");
    }

    private void sendBet() {
        serverCall("Bet", mSendDataObj);
        startTimeNetworkError("Bet", mSendDataObj);
    }

    private void sendAddend() {
        serverCall("Addend", mAddendDataObj);
        startTimeNetworkError("Addend", mAddendDataObj);
    }

    // callback
    public void GameInitInfo_Result(JSONObject rspData) {
        if (rspData == null) {
            return;
        }
        stopTimerNetworkError();

        try {
            mBetTypeList = (JSONObject) rspData.get("betArea");
            double[] rates = new double[mBetTypeList.keySet().size()];
            for (String key : mBetTypeList.keySet()) {
                JSONObject jo = (JSONObject) mBetTypeList.get(key);
                int index = Integer.parseInt(jo.getString("key"));
                rates[index] = jo.getDouble("odds");
            }
            mContentView.get().setPageBetRate(rates);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        getStateInfo();
    }

    /**
     * Example: leftTime 12.5 gives mTime 12500. The round id is checked before the bet dialog is
     * updated, so a round change is announced first. Draw history is fetched only on the first
     * result after init.
     */
    public void GetStateInfo_Result(JSONObject rspData) {
        if (rspData == null) {
            return;
        }

        stopTimerNetworkError();
        try {
            JSONObject stateInfoObj = (JSONObject) rspData.get("stateInfo");
            mNowState = stateInfoObj.getInteger("index");
            mTime = (long) (stateInfoObj.getDouble("leftTime") * 1000);

            checkRecipeIdChange(rspData.getString("recipeId"));
            mExtendedInfo = rspData.getJSONObject("extendedInfo");
            mPlayerWinGroups = rspData.getJSONObject("playerWinGroups");
            setTimeTitle(WordUtil.getString(mTitle[mNowState]));
            setTime(mTime);

            setGameDialogBet(mGameDialogBet, rspData);
            if (mIsGameStart) {
                getDrawHistory();
                mIsGameStart = false;
            }
            changeState();
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * Retries the state request after a one-shot 1-second timer. Any pending retry is cancelled
     * first, so only one is ever queued.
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

    /**
     * On result 0 the bet is saved with the mSendDataObj that was sent, which is why the payload
     * is only replaced at the end. Codes 1 to 6 show their own message. Any other non-zero code
     * only emits bet_fail. A null response returns before the reset, leaving the payload for a
     * watchdog resend.
     */
    public void Bet_Result(JSONObject rspData) {
        if (rspData == null) {
            return;
        }

        stopTimerNetworkError();
        try {
            int result = rspData.getIntValue("result");
            if (result == 0) {
                EventUtil.getInstance().emit("bet_success");
                GameDataUtil.getInstance().saveBet(mGameInfoBean.gameID, mRecipeId, mSendDataObj);
                mContentView.get().resetAllSelected();
                refresh();
            } else {
                EventUtil.getInstance().emit("bet_fail");
                switch (result) {
                    case 1:
                        ToastUtil.show(WordUtil.getString(R.string.bet_fail));
                        break;
                    case 2:
                        ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                        break;
                    case 3:
                        ToastUtil.show(WordUtil.getString(R.string.table_limit_error));
                        break;
                    case 4:
                        ToastUtil.show(WordUtil.getString(R.string.below_table_limit));
                        break;
                    case 5:
                        ToastUtil.show(WordUtil.getString(R.string.exceed_table_limit));
                        break;
                    case 6:
                        String noticeMsg = WordUtil.getString(R.string.hhh_msg_notenoughdiamond);
                        String noticeTip = WordUtil.getString(R.string.balance);
                        // The insufficient-funds text is a format string that gets the localized
                        // balance word.
                        ToastUtil.show(String.format(noticeMsg, noticeTip));
                        break;
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        // Clean data
        mSendDataObj = new JSONObject();
    }

    /**
     * On result 0 the addend view is delayed by 10 in its own units, and the total and the list
     * are refreshed if present, with a 1-based order. Result 7 has its own message; every other
     * failure shows the generic one.
     */
    public void Addend_Result(JSONObject rspData) {
        if (rspData == null) {
            return;
        }

        stopTimerNetworkError();
        try {
            int result = rspData.getIntValue("result");

            if (result == 0) {
                mAddendView.delay(10);
                ToastUtil.show(WordUtil.getString(R.string.thailottery_addend_success));
                if (rspData.containsKey("addendTotal")) {
                    int addendTotal = rspData.getIntValue("addendTotal");
                    mTotalView.setTotal(addendTotal);
                }
                if (rspData.containsKey("currentAddendList")) {
                    List<TaiAddRecordBean> list = JSONObject.parseArray(rspData.getString("currentAddendList"), TaiAddRecordBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOrder(i + 1);
                    }
                    mAddendView.updateRecordList(list);
                }
            } else if (result == 7) {
                ToastUtil.show(WordUtil.getString(R.string.thailottery_addend_short));
            } else {
                ToastUtil.show(WordUtil.getString(R.string.thailottery_addend_fail));
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        // Clean data
        mAddendDataObj = new JSONObject();
    }

    /**
     * Null entries are skipped, since mViewList can hold views that were never created.
     */
    private void hideAllView() {
        for (View view : mViewList) {
            if (view != null)
                view.setVisibility(View.GONE);
        }
    }

    /**
     * Every start method is called each time, and each returns early unless mNowState matches it,
     * so only one state's views become visible. startDrawState must still run outside DRAW so it
     * can cancel the dicing timer. checkState and idleState have no body.
     */
    private void changeState() {
        hideAllView();

        setTimeTextColor();

        startBetState();
        startAddendState();
        startDrawState();
        startRewardState();

        checkState();

        idleState();
    }

    /**
     * Green while bets or addends are accepted (states 0 and 1), red in every other state.
     */
    private void setTimeTextColor() {
        if (mNowState == GameSate.BET.getValue() || mNowState == GameSate.ADDEND.getValue()) {
            setTimeColor(mColorGreen);
        } else {
            setTimeColor(mColorRed);
        }
    }

    @Override
    public void bet() {
        if (mNowState != GameSate.BET.getValue()) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }
        updateBetDialog();
        mBetList = mContentView.get().getBetList();
        for (GameBetBean b : mBetList) {
            b.setBetPageName(GameDataUtil.getInstance().getBetTypeName(mGameInfoBean.gameID, String.valueOf(b.getBetItemPageID())));
        }

        setBetList(mBetList);

        super.bet();
    }

    /**
     * The bet timer uses the remaining time and the current state's timeout key, which is null
     * outside BET.
     */
    final void updateBetDialog() {
        refresh();
        setRecipeId(mRecipeId);
        setBetTimer(getTime(), mTimeOutKey[mNowState]);
    }

    /**
     * Each entry into BET fetches draw history again and clears the previous selections.
     */
    private void startBetState() {
        //Game state
        if (mNowState != GameSate.BET.getValue()) return;

        getDrawHistory();
        mContentView.get().resetAllSelected();
        mResultView.setVisibility(View.VISIBLE);
        mContentView.get().setVisibility(View.VISIBLE);

        mBottomArea.setVisibility(View.VISIBLE);
    }

    /**
     * The total is reset to 0 first, so a round without "addendTotal" does not show the last
     * round's total. mExtendedInfo must already be set by a state result.
     */
    private void startAddendState() {
        //Game state
        if (mNowState != GameSate.ADDEND.getValue()) return;
        mTotalView.setTotal(0);
        mAddendView.initDisplay();

        if (mExtendedInfo.containsKey("addendTotal")) {
            mTotalView.setTotal(mExtendedInfo.getInteger("addendTotal"));
        }

        if (mExtendedInfo.containsKey("addendList")) {
            List<TaiAddRecordBean> list = JSONObject.parseArray(mExtendedInfo.getString("addendList"), TaiAddRecordBean.class);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setOrder(i + 1);
            }
            mAddendView.updateRecordList(list);
        }

        mTotalView.setVisibility(View.VISIBLE);
        mAddendView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaving DRAW cancels any pending dicing start. mTime / 1000 is integer division: 800 ms
     * gives 0, so no dicing starts; 1500 ms gives 1, so dicing starts after 100 ms. parseArray
     * returns null when "addendList" is absent, and the list then falls back to empty.
     */
    private void startDrawState() {
        //Game state
        if (mNowState != GameSate.DRAW.getValue()) {
            if (mDicingTimer != null) {
                mDicingTimer.cancel();
            }
            return;
        }
        mShowResultView.initDisplay();
        if (mTime / 1000 > 0) {
            startWaitForDicing(100);
        }

        List<TaiAddRecordBean> list = JSONObject.parseArray(mExtendedInfo.getString("addendList"), TaiAddRecordBean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOrder(i + 1);
        }
        mShowResultView.setRecordList(list);

        mShowResultView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the addend list with a 1-based order, then the winning result and the payout handling.
     */
    private void startRewardState() {
        //Game state
        if (mNowState != GameSate.REWARDS.getValue()) return;
        mShowResultView.initDisplay();

        List<TaiAddRecordBean> list = JSONObject.parseArray(mExtendedInfo.getString("addendList"), TaiAddRecordBean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOrder(i + 1);
        }
        mShowResultView.setRecordList(list);
        mShowResultView.setVisibility(View.VISIBLE);
        showRewards();
    }

    /**
     * Only when a data handler exists for this game are the stored bets updated with the win
     * groups and update_bet_info emitted. A positive win total also emits the award event and
     * refreshes.
     */
    private void showRewards() {
        setResult();
        GameDataHandler handle = GameDataUtil.getInstance().getGameDataHandler(mGameInfoBean.gameID);
        if (handle != null) {
            GameDataUtil.getInstance().updateBet(mGameInfoBean.gameID, mRecipeId, mPlayerWinGroups);
            EventUtil.getInstance().emit("update_bet_info");
            double winTotal = handle.getWinTotal(mPlayerWinGroups);
            if (winTotal > 0) {
                EventUtil.getInstance().emit("on_game_open_award", winTotal);
                refresh();
            }
        }
    }

    private void checkState() {
        //Game state
    }

    private void idleState() {
        //Game state
    }

    /**
     * The first non-empty id is taken silently; a later different id emits bet_change, updates the
     * dialog and shows a notice. Example: "" then "A" is silent, and "A" then "B" shows the notice
     * with "B". The same id does nothing.
     */
    private void checkRecipeIdChange(String s) {
        if (mRecipeId.equals(s)) {
            return;
        }
        if (mRecipeId.isEmpty()) {
            mRecipeId = s;
            return;
        }
        mRecipeId = s;
        EventUtil.getInstance().emit("bet_change");
        mGameDialogBet.setRecipeId(mRecipeId);
        ToastUtil.show(WordUtil.getString(R.string.gamename_thailottery) + WordUtil.getString(R.string.hhh_msg_gamenumberchange) + mRecipeId);
    }

    /**
     * A missing "addendTotal" or "winningNumber" defaults to 0. The result views receive a
     * one-element list holding the winning number.
     */
    private void setResult() {
        if (mResultView != null && mExtendedInfo != null) {
            int total = 0;
            int lastNum = 0;
            if (mExtendedInfo.containsKey("addendTotal")) {
                total = mExtendedInfo.getInteger("addendTotal");
            }
            if (mExtendedInfo.containsKey("winningNumber")) {
                lastNum = mExtendedInfo.getInteger("winningNumber");
            }
            mListData.clear();
            mListData.add(lastNum);
            mResultView.setAllResult(mListData);
            mShowResultView.setResult(mListData, total);
        }
    }

    @Override
    public void sendBetAPI(List<GameBetBean> selects, @NonNull DialogFragment dialog) {
        mSendDataObj = new JSONObject();
        JSONArray betList = new JSONArray();
        for (int i = 0; i < selects.size(); i++) {
            GameBetBean bean = selects.get(i);
            JSONObject obj = new JSONObject();
            obj.put("type", bean.getBetItemPageID());
            obj.put("subtype", bean.getBetItemName());
            obj.put("amount", Double.parseDouble(bean.getGameMoney()) * 100);
            obj.put("showid", Long.valueOf(mStream.split("_")[1]));
            obj.put("uid", Long.valueOf(mStream.split("_")[0]));
            betList.add(obj);
        }

        mSendDataObj.put("name", mUserBean.getUserNiceName());
        mSendDataObj.put("bets", betList);

        sendBet();
    }

    /**
     * The payload carries the nickname, the number from the addend view's tag, and the avatar
     * thumbnail.
     */
    private void sendAddendAPI(String num) {
        mAddendDataObj = new JSONObject();

        mAddendDataObj.put("name", mUserBean.getUserNiceName());
        mAddendDataObj.put("number", num);
        mAddendDataObj.put("avatar", mUserBean.getAvatarThumb());

        sendAddend();
    }

    // Timer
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

    /**
     * A one-shot delay of interval ms, after which the result view starts its dicing animation if
     * it still exists.
     */
    private void startWaitForDicing(long interval) {
        mDicingTimer = new CountDownTimer(interval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mShowResultView != null) {
                    mShowResultView.startDicing();
                }
            }
        }.start();
    }

    @Override
    public void onTimerUpCallback() {
        getStateInfo();
    }

    @Override
    public void setGameDialogBet(GameDialogBet mGameDialogBet, JSONObject resultObj) {
        JSONObject stateInfoObj = (JSONObject) resultObj.get("stateInfo");
        Integer state = stateInfoObj.getInteger("index");
        Double time = stateInfoObj.getDouble("leftTime");
        mGameDialogBet.setTimeText(WordUtil.getString(mTitle[state]));
        mGameDialogBet.setTime((long) (time * 1000), mTimeOutKey[state]);
        mGameDialogBet.setRecipeId(resultObj.getString("recipeId"));
    }

    /**
     * args[0] is the record list. A known winning number in mListData takes priority. Otherwise
     * the newest record's result is shown, except in REWARDS, where setResult supplies the result.
     * Cast and other errors are logged.
     */
    private final EventListener mLotteryRecordEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                List<LotteryRecordBean> list = (List<LotteryRecordBean>) args[0];
                if (list.size() > 0) {
                    List<Integer> subList = Arrays.asList(list.get(0).getResult());
                    if (mListData.size() != 0) {
                        mResultView.setAllResult(mListData);
                    } else {
                        if (mNowState != GameSate.REWARDS.getValue()) {
                            mResultView.setAllResult(subList);
                        }
                    }
                }
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    };

    /**
     * args[0] must be a BetRecordListBean. The dialog opens only in BET and only if it is not
     * already attached to the fragment manager. Past records are turned back into bets and
     * preloaded. Sending then requires at least one selection.
     */
    private final EventListener mOnRenewListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            if (args == null || args.length <= 0) {
                return;
            }
            try {
                if (mNowState != GameSate.BET.getValue()) {
                    ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                    return;
                }
                FragmentManager fm = ((AbsActivity) mContext).getSupportFragmentManager();
                if (mGameDialogBet != null && fm.getFragments().contains(mGameDialogBet)) {
                    return;
                }
                updateBetDialog();

                List<BetRecordBean> mRecord = ((BetRecordListBean) args[0]).getList();

                List<GameBetBean> showList = new ArrayList<>();
                for (int i = 0; i < mRecord.size(); i++) {
                    showList.add(GameDataUtil.getInstance().getRecordToBet(mRecord.get(i)));
                }

                Bundle bundle = new Bundle();
                bundle.putString("stream", mStream);
                mGameDialogBet.setBetData(showList, mGameInfoBean.gameID);
                mGameDialogBet.setArguments(bundle);
                mGameDialogBet.show(((AbsActivity) mContext).getSupportFragmentManager(), "GameDialogBet");

                mGameDialogBet.setActionListener((selectList, fragment) -> {
                    if (selectList.size() == 0) {
                        ToastUtil.show(WordUtil.getString(R.string.hhh_msg_pleaseselectbet));
                        return;
                    }
                    sendBetAPI(selectList, fragment);
                });
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    };

    @Override
    public void onDestroy() {
        L.e(mTag, "---------onDestroy----------->");
        EventUtil.getInstance().off("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().off("renew", mOnRenewListener);
        if (mGetStateCountDownTimer != null) {
            mGetStateCountDownTimer.cancel();
            mGetStateCountDownTimer = null;
        }
        stopTimerNetworkError();
        super.onDestroy();
    }

    @Override
    public void release() {
        L.e(mTag, "---------release----------->");
        super.release();
    }

    @Override
    public String getRecipeID() {
        return mRecipeId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        L.e(mTag, "---------onDismiss----------->");
        super.onDismiss(dialog);
    }
}
