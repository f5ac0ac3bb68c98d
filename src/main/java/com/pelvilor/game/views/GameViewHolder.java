/*
 * Base dialog fragment for one betting game screen, anchored to the bottom of the window, which
 * subclasses finish by supplying the recipe id, the bet-dialog filling and the bet submission.
 * onActivityCreated parses the "game_info" argument and builds the RPC client, init() binds views,
 * restores the saved chip and registers three EventUtil listeners, and run() builds the top bar
 * and result view and then loads the balance. Button clicks go through onClick to history,
 * description, chip and bet dialogs, and each dialog refuses to open twice while its fragment is
 * still in the manager. Bet history is fetched page by page into one shared list until ten
 * distinct issues are collected, then emitted as "get_bet_history"; draw history is emitted as
 * "get_lottery_record". onDestroy and release undo the RPC, the listeners, the timer and the
 * handler.
 */
package com.pelvilor.game.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.bean.GameInfoBean;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.custom.GameTimer;
import com.pelvilor.game.custom.GameTopPartView;
import com.pelvilor.game.dialog.GameBetRecordDialog;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.dialog.GameDialogSetChips;
import com.pelvilor.game.dialog.GameLotteryRecordDialogFragment;
import com.pelvilor.game.dialog.GamePlayDescriptionFragment;
import com.pelvilor.game.http.GameHttpRPC;
import com.pelvilor.game.http.GameHttpUtil;
import com.pelvilor.game.interfaces.GameResultView;
import com.pelvilor.game.interfaces.IGameFragment;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Abstract: subclasses must implement getRecipeID and setGameDialogBet, and override the empty
 * hooks sendBetAPI and onTimerUpCallback to act on bets and on the end of the countdown.
 */
public abstract class GameViewHolder extends AbsGameViewDialogFragment implements IGameFragment {
    // Handler
    private Handler mHandler = new Handler();
    protected LayoutInflater mInflater;

    // Timer
    protected GameTimer mGameTime;
    /**
     * Which history list the expanded top bar shows; None means the compact top is showing, and
     * switchList toggles between the two.
     */
    private Constants.ListType mCurrentListType = Constants.ListType.None;
    //////////////////////////// 遊戲設定
    protected GameHttpRPC mRPC;
    public GameInfoBean mGameInfoBean;
    public GameResultView mGameResultView;  // game result
    private ImageView mGameIcon;    // game icon
    protected TextView mTimeTitle;
    protected FrameLayout mGameResultArea;  // game result area
    public FrameLayout mGameContent;    // game content
    public GameDialogBet mGameDialogBet;
    private GameBetRecordDialog mGameBetRecordDialog;   // bet history
    private GameLotteryRecordDialogFragment mGameLotteryRecord;  // draw history
    private GameDialogSetChips mGameDialogSetChips;
    private GamePlayDescriptionFragment mGamePlayDescription;
    protected Button mChipsBtnBg;
    private TextView mChipsVal;
    protected String mChipsValStr;
    private List<GameBetBean> mBetList;
    private TextView mCoinTextView; // coin
    /**
     * Kept so that a time set before init() has bound mGameTime can still be applied there.
     */
    private long mTime; // timer defalut value
    private RelativeLayout mTop;
    private FrameLayout mTopArea;
    protected RelativeLayout mBottomArea;
    private GameTopPartView mTopBarView;

    /**
     * Passed as "recipe_id" to the draw history dialog.
     */
    public abstract String getRecipeID();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 遊戲資訊
        GameInfoBean bean = JSON.parseObject(getArguments().getString("game_info"), GameInfoBean.class);
        setGameInfo(bean);
        super.onActivityCreated(savedInstanceState);
    }

    private void setGameInfo(GameInfoBean bean) {
        mGameInfoBean = bean;
        // 若連線資訊空白，需要重新取得連線資訊
        if (bean.gameConnection == null || bean.gameConnection.isEmpty()) {
            GameDataUtil.getInstance().getGameToken(() -> {
                mGameInfoBean = GameDataUtil.getInstance().createGameInfo(bean.gameID);
                mRPC = new GameHttpRPC(this, mGameInfoBean);
            });
        }
        mRPC = new GameHttpRPC(this, bean);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Slides in from the bottom, spans the full width, wraps its height and sits at the bottom
        // edge.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // 並且調整寬度和高度適應屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * init() assigns a fresh empty list, so a list set before init() is replaced; bet() reads
     * whatever list is current.
     */
    public void setBetList(List<GameBetBean> list) {
        mBetList = list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_base;
    }

    @Override
    protected void run() {
        // initView uses mGameIcon, which init() finds, so init() must run before run().
        initView();
        refresh();
    }

    private void initView() {
        mTop = (RelativeLayout) findViewById(R.id.top);
        mTopArea = (FrameLayout) findViewById(R.id.top_area);
        mTopBarView = new GameTopPartView(mContext, this);
        mTopArea.addView(mTopBarView);

        mBottomArea = (RelativeLayout) findViewById(R.id.bottom_area);
        // The same drawable id feeds both the header icon and the top bar.
        int gameIcon = GameDataUtil.getInstance().getGameIcon(mGameInfoBean.gameID);
        mGameIcon.setImageResource(gameIcon);
        mTopBarView.setGameIcon(gameIcon);
        mTopBarView.setGameName(GameDataUtil.getInstance().getGameName(mGameInfoBean.gameID));
        // Starts in the compact top layout with no list open.
        switchTopBar(0);

        createGameResult();
        createGameContent();
    }

    /**
     * Hides both headers and shows one: 0 shows mTop, 1 shows mTopArea; any other value leaves
     * both hidden.
     */
    protected void switchTopBar(int position) {
        mTopArea.setVisibility(View.GONE);
        mTop.setVisibility(View.GONE);
        switch (position) {
            case 0:
                mTop.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTopArea.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void init() {
        initButton();
        mInflater = LayoutInflater.from(mContext);
        // save views
        mGameIcon = (ImageView) findViewById(R.id.imageView);
        mGameTime = (GameTimer) findViewById(R.id.timeVal);
        mTimeTitle = (TextView) findViewById(R.id.timeTitle);
        mGameResultArea = (FrameLayout) findViewById(R.id.gameResultArea);
        mCoinTextView = (TextView) findViewById(R.id.balanceVal);
        mGameContent = (FrameLayout) findViewById(R.id.game_content);
        mChipsVal = (TextView) findViewById(R.id.chipsVal);
        mChipsBtnBg = (Button) findViewById(R.id.chipsBtnBg);

        // init data
        mBetList = new ArrayList<>();
        mGameDialogBet = new GameDialogBet();

        // chips value setting
        mChipsValStr = StringUtil.toThousands(5.0);
        mChipsVal.setText(mChipsValStr);
        getChipData();

        // default timer
        if (mTime > 0) {
            mGameTime.setTime(mTime, "game_timer_timeup");
        }

        // event register
        EventUtil.getInstance().on("game_timer_timeup", gameTimeUp);
        EventUtil.getInstance().on("game_close", closeGame);
        EventUtil.getInstance().on("on_coin_change", onCoinChange);
    }

    protected void initButton() {
        Button rotate = (Button) findViewById(R.id.rotate);
        rotate.setOnClickListener(this);
        findViewById(R.id.chipsVall).setOnClickListener(this);
        findViewById(R.id.play_description).setOnClickListener(this);
        findViewById(R.id.bet_history).setOnClickListener(this);
        findViewById(R.id.draw_history).setOnClickListener(this);
        findViewById(R.id.storedValueBtn).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.bettingBtn).setOnClickListener(this);

        // The rotate (back to game list) button shows only when the "can_change_game" preference
        // is true.
        if (!SpUtil.getInstance().getBooleanValue("can_change_game")) {
            rotate.setVisibility(View.GONE);
        }
    }

    @Override
    public void createGameResult() {
        // The configured class must implement GameResultView, extend View for the cast, and have a
        // constructor taking a single Context; any failure is logged and mGameResultView stays
        // null.
        Class<?> resultViewClass = getGameResultView();
        if (resultViewClass == null || !GameResultView.class.isAssignableFrom(resultViewClass))
            L.e("Game Result物件,請實作interface：GameResultView");
        else {
            try {
                mGameResultView = (GameResultView) resultViewClass.getDeclaredConstructor(Context.class).newInstance(mContext);
                mGameResultArea.addView((View) mGameResultView);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        // May run more than once, since closeGame and anchorCloseGame call it directly; the null
        // checks make the RPC and top bar steps no-ops on later runs.
        if (mRPC != null) mRPC.reset();
        if (mTopBarView != null) {
            mTopBarView.destroy();
            mTopBarView = null;
        }
        mRPC = null;
        onGameClose();
        super.onDestroy();
    }

    @Override
    public void setLastCoin(String coin) {
        // The balance view gets a formatted currency string, while the bet dialog gets the raw
        // string.
        if (mCoinTextView != null) mCoinTextView.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(coin));
        if (mGameDialogBet != null) mGameDialogBet.setAmount(coin);
    }

    public void setRecipeId(String recipeID) {
        if (mGameDialogBet != null) mGameDialogBet.setRecipeId(recipeID);
    }

    public void setBetTimer(long time, String eventName) {
        if (mGameDialogBet != null) mGameDialogBet.setTime(time, eventName);
    }

    // 遊戲物件
    public void onTimerUpCallback() {    // 計時器倒數結束回調函式
    }

    /**
     * Empty hook, called from the bet dialog's listener only with a non-empty list.
     */
    public void sendBetAPI(List<GameBetBean> list, @NonNull DialogFragment dialog) {
    }

    public abstract void setGameDialogBet(GameDialogBet dialogBet, JSONObject bet);

    // 遊戲事件
    private final EventListener gameTimeUp = os -> {    // 計時器時間到
        onTimerUpCallback();
    };
    private final EventListener closeGame = os -> {
        hideGameWindow();
        onDestroy();
    };
    /**
     * Expects the balance as a String in the first argument; a wrong type or an empty array is
     * caught and logged.
     */
    private final EventListener onCoinChange = os -> {
        try {
            String coin = (String) os[0];
            setLastCoin(coin);
        } catch (Exception e) {
            L.e(e.toString());
        }
    };

    // 遊戲基本功能
    private void onGameClose() {
        L.e(mTag, "---------onGameClose----------->");
        // Needs mGameTime, so init() must have run before the game is closed.
        mGameTime.stop();
        EventUtil.getInstance().off("game_timer_timeup", gameTimeUp);
        EventUtil.getInstance().off("game_close", closeGame);
        EventUtil.getInstance().off("on_coin_change", onCoinChange);
    }

    @Override
    public void release() {
        // Cancels pending "getCoin" requests and drops queued bet-record runnables; the nulled
        // handler keeps later record callbacks from posting.
        GameHttpUtil.cancel("getCoin");
        super.release();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        L.e(mTag, "---------release----------->");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an unmatched id does nothing.
        int i = v.getId();
        if (i == R.id.chipsVall) {
            chipsChange();
        } else if (i == R.id.rotate) {
            reBack();
        } else if (i == R.id.play_description) {
            playDescription();
        } else if (i == R.id.bet_history) {
            switchList(Constants.ListType.BetHistory);
        } else if (i == R.id.draw_history) {
            switchList(Constants.ListType.DrawHistory);
        } else if (i == R.id.storedValueBtn) {
            storedValue();
        } else if (i == R.id.refresh) {
            refresh();
        } else if (i == R.id.bettingBtn) {
            bet();
        } else if (i == R.id.more) {
            more();
        }
    }

    /**
     * Picking the open type again closes it: BetHistory twice first shows the expanded bar set to
     * BetHistory, then returns to the compact top with None.
     */
    protected void switchList(Constants.ListType type) {
        if (mCurrentListType == type) {
            switchTopBar(0);
            type = Constants.ListType.None;
        } else {
            switchTopBar(1);
            if (mTopBarView != null) mTopBarView.updateListType(type);
        }
        mCurrentListType = type;
    }

    /**
     * Opens the full dialog for the list shown in the top bar; with None nothing opens.
     */
    private void more() {
        switch (mCurrentListType) {
            case BetHistory:
                betHistory();
                break;
            case DrawHistory:
                drawHistory();
                break;
        }
    }

    // 返回遊戲選單
    protected void reBack() {
        // Dismisses this dialog, then asks listeners to show the game list.
        dismiss();
        EventUtil.getInstance().emit("go_back_game_list");
    }

    // 刷新餘額
    protected void refresh() {
        // On code 0 the first info entry is JSON whose "gold" field becomes the balance; other
        // codes and an empty info array are ignored.
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSONObject.parseObject(info[0]);
                    setLastCoin(obj.getString("gold"));
                }
            }
        });
    }

    // 遊戲說明
    protected void playDescription() {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        // check it's show or not
        if (mGamePlayDescription != null && fragmentManager.getFragments().contains(mGamePlayDescription)) {
            return;
        }

        try {
            mGamePlayDescription = new GamePlayDescriptionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("game_id", mGameInfoBean.gameID);
            mGamePlayDescription.setArguments(bundle);
            mGamePlayDescription.show(fragmentManager, "GamePlayDescriptionFragment");
        } catch (Exception r) {
            L.e(r.getMessage());
        }
    }

    // 下注單
    protected void betHistory() {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        // check it's show or not
        if (mGameBetRecordDialog != null && fragmentManager.getFragments().contains(mGameBetRecordDialog)) {
            return;
        }
        try {
            mGameBetRecordDialog = new GameBetRecordDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("game_id", mGameInfoBean.gameID);
            mGameBetRecordDialog.setArguments(bundle);
            mGameBetRecordDialog.show(fragmentManager, "GameBetRecordDialog");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    // 開獎記錄
    protected void drawHistory() {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        // check it's show or not
        if (mGameLotteryRecord != null && fragmentManager.getFragments().contains(mGameLotteryRecord)) {
            return;
        }
        try {
            mGameLotteryRecord = new GameLotteryRecordDialogFragment();
            Bundle bundle = new Bundle();
            // getGameHistoryResultView returns null when no config or class is found; getName then
            // throws, is logged, and no dialog opens.
            bundle.putString("view_class", getGameHistoryResultView().getName());
            bundle.putString("recipe_id", getRecipeID());
            bundle.putInt("game_id", mGameInfoBean.gameID);
            mGameLotteryRecord.setArguments(bundle);
            mGameLotteryRecord.show(fragmentManager, "GameLotteryRecordDialogFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    // 儲值
    protected void storedValue() {
        // The screen for topping up is left to whoever listens for this event.
        EventUtil.getInstance().emit("go_to_main_fiat_money");
    }

    // 籌碼変貨
    private void chipsChange() {
        try {
            FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
            // check it's show or not
            if (mGameDialogSetChips != null && fragmentManager.getFragments().contains(mGameDialogSetChips)) {
                return;
            }
            // On pick, the listener stores the value, sets drawable "chips_<position>"
            // (getIdentifier gives 0 when no such drawable exists) and saves "<position>_<value>"
            // for getChipData.
            mGameDialogSetChips = new GameDialogSetChips();
            Bundle bundle = new Bundle();
            bundle.putString("stream", mStream);
            mGameDialogSetChips.setArguments(bundle);
            mGameDialogSetChips.show(fragmentManager, "GameDialogSetChips");
            mGameDialogSetChips.setActionListener((position, val, fragment) -> {
                mChipsValStr = val;
                String imageName = "chips_" + position;
                mChipsBtnBg.setBackgroundResource(
                        mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName()));
                mChipsVal.setText(val);

                // getChipData splits this on "_", so position 3 with value "100" is saved as
                // "3_100" and restored as drawable chips_3 and value "100".
                String s = StringUtil.contact(String.valueOf(position), "_", val); //保存當前選的籌碼值
                SpUtil.getInstance().setStringValue("game_yxx_chip_data", s);
                fragment.dismiss();
            });
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    // 取得籌碼資料
    private void getChipData() {
        // A saved "3_100" gives arr {"3","100"}; a string with no "_" sets the background, then
        // throws on arr[1], which is logged, and the default value stays.
        String data = SpUtil.getInstance().getStringValue("game_yxx_chip_data"); //拿到當前選的籌碼值
        if (!TextUtils.isEmpty(data)) {
            try {
                String[] arr = data.split("_");
                String imageName = "chips_" + arr[0];
                mChipsBtnBg.setBackgroundResource(
                        mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName()));
                mChipsValStr = arr[1];
                mChipsVal.setText(mChipsValStr);
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
    }

    // 下注
    public void bet() {
        try {
            // An empty selection shows a toast instead of opening the dialog.
            if (mBetList.size() == 0) {
                ToastUtil.show(WordUtil.getString(R.string.hhh_msg_pleaseselectbet));
            } else {
                FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
                // check it's show or not
                if (mGameDialogBet != null && fragmentManager.getFragments().contains(mGameDialogBet)) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("stream", mStream);
                for (GameBetBean bean : mBetList) {
                    // Every selected bet takes the current chip value, parsed back from its
                    // thousands-formatted display string.
                    bean.setGameMoney(StringUtil.toDecimalString(StringUtil.parseThousands(mChipsValStr)));
                }

                mGameDialogBet.setBetData(mBetList, mGameInfoBean.gameID);
                mGameDialogBet.setArguments(bundle);
                mGameDialogBet.show(((AbsActivity) mContext).getSupportFragmentManager(), "GameDialogBet");
                mGameDialogBet.setActionListener((data, fragment) -> {
                    // The dialog may report an empty list when the user removed every bet there,
                    // so it is checked again before sending.
                    if (data.size() == 0) {
                        ToastUtil.show(WordUtil.getString(R.string.hhh_msg_pleaseselectbet));
                    } else {
                        // 送出下注
                        sendBetAPI(data, fragment);
                    }
                });
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    public void setTimeTitle(String title) {
        // No null check here, so this needs init() to have bound mTimeTitle.
        mTimeTitle.setText(title);
        if (mTopBarView != null) mTopBarView.setTimeTitle(title);
    }

    public void setTime(long time) {
        // Stored even before init(), which applies it; the top bar is updated only when mGameTime
        // exists.
        mTime = time;
        if (mGameTime != null) {
            mGameTime.setTime(time, "game_timer_timeup");
            if (mTopBarView != null) mTopBarView.setTime(time);
        }
    }

    public void setTimeColor(int color) {
        if (mGameTime != null) {
            mGameTime.setTimeColor(color);
            if (mTopBarView != null) mTopBarView.setTimeColor(color);
        }
    }

    public long getTime() {
        // Returns 0 before init() binds the timer.
        return mGameTime != null ? mGameTime.getTime() : 0;
    }

    public void getBetHistory() {
        // Drops runnables from an earlier request so they cannot keep paging into an old list,
        // then starts again from page 1 with an empty list.
        mHandler.removeCallbacksAndMessages(null);
        List<BetRecordBean> list = new ArrayList<>();
        getBetRecord(1, list);
    }

    /**
     * Runs on the main thread after each page and decides whether to fetch another page or emit
     * the collected records.
     */
    private class BetRecordRunnable implements Runnable {
        private final int mPage;
        private final List<BetRecordBean> mList;

        public BetRecordRunnable(int page, List<BetRecordBean> list) {
            mPage = page;
            mList = list;
        }

        @Override
        public void run() {
            // ---- filter 取出前 10 期 ----
            if (mList.size() != 0) {
                // Collects issues in order of first appearance, capped at ten; later new issues
                // are not added.
                List<String> recordIssue = new ArrayList<>();
                for (BetRecordBean bet : mList) {
                    if (!recordIssue.contains(bet.getIssue()) && recordIssue.size() < 10) {
                        recordIssue.add(bet.getIssue());
                    }
                }
                // ---- filte 如果總期數小於 10 的話再拿一次 ----
                if (recordIssue.size() < 10) {
                    getBetRecord(mPage + 1, mList);
                    return;
                }
                // ---- filter 過濾大於 10 期的資料 ----
                mList.removeIf(bet -> !recordIssue.contains(bet.getIssue()));
            }
            EventUtil.getInstance().emit("get_bet_history", mList);
        }
    }

    // Default)下注記錄
    private void getBetRecord(int page, List<BetRecordBean> list) {
        // Requests page "p" of records in every state, limited to the current local day.
        JSONObject obj = new JSONObject();
        obj.put("game_name", GameDataUtil.getInstance().getGameNameKey(mGameInfoBean.gameID).toLowerCase());
        obj.put("p", page);
        obj.put("state", Constants.GameStatus.ALL_STATUS.getValue());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The window starts at local midnight today, sent in seconds.
        obj.put("start_time", calendar.getTimeInMillis() / 1000);
        // Setting hour 24 on the lenient Calendar rolls over to midnight of the next day, so
        // end_time is 86400 seconds after start_time on a normal day.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        obj.put("end_time", calendar.getTimeInMillis() / 1000);
        GameDataUtil.getInstance().getBetRecord(obj, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The info strings are turned back into a JSON array, and each element is
                    // parsed into a BetRecordBean.
                    com.alibaba.fastjson.JSONArray array = JSON.parseArray(JSON.toJSONString(info));
                    List<BetRecordBean> recordBeans = new ArrayList<>();
                    for (int x = 0; x < array.size(); x++) {
                        recordBeans.add(JSON.parseObject(array.getString(x), BetRecordBean.class));
                    }
                    // An empty page ends paging and emits what has been gathered, which is an
                    // empty list when page 1 is empty.
                    if (recordBeans.size() == 0) {
                        // 紀錄送出
                        EventUtil.getInstance().emit("get_bet_history", list);
                    } else {
                        list.addAll(recordBeans);
                        // After release() the handler is null, so nothing is posted and no result
                        // is emitted.
                        if (mHandler != null) mHandler.post(new BetRecordRunnable(page, list));
                    }
                }
            }

            @Override
            public void onError() {
                // Any error emits an empty list, discarding pages already collected.
                super.onError();
                EventUtil.getInstance().emit(
                        "get_bet_history", JSON.parseArray("[]", BetRecordBean.class));
            }
        });
    }

    /**
     * Fetches only page 1 of draw results; info[0] must be an object holding a "list" array.
     */
    public void getDrawHistory() {
        JSONObject obj = new JSONObject();
        obj.put("game_name", GameDataUtil.getInstance().getGameNameKey(mGameInfoBean.gameID).toLowerCase());
        obj.put("p", 1);
        GameDataUtil.getInstance().getDrawHistory(obj, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    List<LotteryRecordBean> list = new ArrayList<>();
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(info[0]);
                    com.alibaba.fastjson.JSONArray array = object.getJSONArray("list");
                    for (int x = 0; x < array.size(); x++) {
                        com.alibaba.fastjson.JSONObject obj = array.getJSONObject(x);
                        LotteryRecordBean bean = new LotteryRecordBean();
                        // "winNumber" is parsed as a JSON array of integers and "roundNumber"
                        // becomes the title.
                        bean.setResult(JSON.parseObject(obj.getString("winNumber"), Integer[].class));
                        try {
                            bean.setTitle(obj.getString("roundNumber"));
                        } catch (Exception e) {
                            L.e(e.toString());
                            bean.setTitle(obj.getString("roundNumber"));
                        }
                        list.add(bean);
                    }
                    // 紀錄送出
                    EventUtil.getInstance().emit("get_lottery_record", list);
                }
            }

            @Override
            public void onError() {
                super.onError();
                EventUtil.getInstance().emit(
                        "get_lottery_record", JSON.parseArray("[]", LotteryRecordBean.class));
            }
        });
    }

    // Default)伺服器呼叫
    protected void serverCall(String method, Object... args) {
        Timber.d("server call: method=%s", method);
        // A null varargs array becomes an empty one; after onDestroy nulls mRPC the call is
        // dropped.
        Object[] arr = args == null ? new Object[0] : args;
        if (mRPC == null) return;
        mRPC.serverCall(method, arr);
    }

    //////////// 遊戲物件
    // 遊戲結果-View
    public Class<?> getGameResultView() {
        try {
            GameDataUtil instance = GameDataUtil.getInstance();
            GameConfigBean config = instance.getConfig(mGameInfoBean.gameID);
            if (config == null) return null;
            String name = "com.pelvilor.game." + config.getResultName();
            return Class.forName(name);
        } catch (Exception e) {
            L.e(e.getMessage());
            return null;
        }
    }

    // 遊戲歷史結果-View
    public Class<?> getGameHistoryResultView() {
        try {
            GameDataUtil instance = GameDataUtil.getInstance();
            GameConfigBean config = instance.getConfig(mGameInfoBean.gameID);
            if (config == null) return null;
            String name = "com.pelvilor.game." + config.getHistoryResultName();
            return Class.forName(name);
        } catch (Exception e) {
            L.e(e.getMessage());
            return null;
        }
    }

    @Override
    public void anchorCloseGame() {
        hideGameWindow();
        onDestroy();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
