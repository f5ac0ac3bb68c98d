/*
 * Shows a bottom-sheet bet slip that lists pending bets, lets the user pick or edit a bet
 * multiplier, and shows the balance, bet totals, round number and countdown. Callers pass the
 * bets, game id, presenter and confirm listener through setters. setWindowAttributes then binds
 * views, fills the adapter, applies cached round and timer values, loads saved multipliers,
 * registers event listeners and fetches the balance. Game-update events refresh the round and
 * timer. The bet button rechecks the balance before handing a converted copy of the list to the
 * ActionListener. mCanSend blocks duplicate submissions until a success or fail event, an error,
 * or dismissal reopens it.
 */
package com.pelvilor.game.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.adapter.GameBetAdapter;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.custom.GameTimer;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.utils.GamePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener for both the bet button and the six multiplier buttons, and as an
 * item listener that dismisses the dialog and starts a game through the presenter.
 */
public class GameDialogBet extends AbsDialogFragment implements OnItemClickListener<Integer>, View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_bet;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    /**
     * Besides sizing the window full-width at the bottom, this binds every view, so view fields
     * stay null until it runs; that is why the public setters null-check and cache their values.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        mAmountText = (TextView) findViewById(R.id.amountText);
        mBetCountText = (TextView) findViewById(R.id.betCountText);
        mBetAmountText = (TextView) findViewById(R.id.betAmountText);
        mTextRecipeId = (TextView) findViewById(R.id.textRecipeId);
        mTimeTitle = (TextView) findViewById(R.id.timeTitle);
        mGameTimer = (GameTimer) findViewById(R.id.gameTimer);
        Button btnBet = (Button) findViewById(R.id.betBtn);
        btnBet.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mGameBetAdapter = new GameBetAdapter(mContext);
        recyclerView.setAdapter(mGameBetAdapter);

        mGameBetAdapter.setActionListener(new GameBetAdapter.ActionListener() {
            @Override
            public void onItemDelete() {
                setTotalText();
            }

            @Override
            public void onItemChangeMoney() {
                setTotalText();
            }
        });
        // mGameId must already be set through setBetData; the config's name is looked up as a
        // string resource name in the app package to get a display title.
        GameConfigBean gameConfigBean = GameDataUtil.getInstance().getConfig(mGameId);
        String name = gameConfigBean.getName();
        int strId = CommonAppContext.getInstance().getResources().getIdentifier(name, "string", mContext.getPackageName());
        String gameName = WordUtil.getString(strId);
        mGameBetAdapter.setGameName(gameName);
        // mBetData stays null unless setBetData was called.
        if (mBetData != null) {
            mGameBetAdapter.insertList(mBetData);
        }

        // onActivityCreated sets this to 1 before calling super.
        if (mSelectMultiplier != 0) { //设置默认下注倍数
            mGameBetAdapter.setMultiplier(mSelectMultiplier);
        }
        // Round text and timer may arrive before the views exist; setRecipeId and setTime cache
        // them, and they are applied here.
        if (mRecipeText != null) { //设置默认游戏期数
            mTextRecipeId.setText(mRecipeText);
        }
        if (mTime > 0) { //设置默认倒计时
            mGameTimer.setTime(mTime, "bet_timeout");
        }

        // Stored multipliers must load before setBtnText labels the buttons; setTotalText then
        // fills in the count, sum and balance.
        getListVal();
        setBtnText();
        setTotalText();

        // The listener fields are final so onDestroy can remove exactly these instances.
        EventUtil.getInstance().on("bet_success", betSuccess);
        EventUtil.getInstance().on("bet_fail", betFail);
        EventUtil.getInstance().on("bet_timeout", betTimeout);
        EventUtil.getInstance().on("bet_change", betChange);
        EventUtil.getInstance().on("game_update", mOnGameUpdate);
        // The balance is the "gold" field of the first info entry.
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSONObject.parseObject(info[0]);
                    String coin = obj.getString("gold");
                    setAmount(coin);
                }

            }
        });

    }

    /**
     * args[0] is the round id, args[1] an Integer step index into the GAME_TIME_* arrays, and
     * args[2] a Double remaining time in seconds; e.g. 12.5 becomes 12500 ms. Other boxed types
     * would fail the casts.
     */
    private final EventListener mOnGameUpdate = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            if (args == null || args.length <= 0) {
                return;
            }
            String recipeId = args[0].toString(); //期号
            setRecipeId(recipeId);
            if (args.length > 1) {
                int step = (int) args[1]; //状态
                setTimeText(WordUtil.getString(Constants.GAME_TIME_STATE[step]));
                if (args.length > 2) {
                    double number = (double) args[2]; //倒计时时间差
                    long time = (long) (number * 1000); //时间戳
                    setTime(time, Constants.GAME_TIME_OUT_KEY[step]);
                    if (mGameTimer != null) {
                        mGameTimer.setTextColor(Constants.GAME_TIME_TEXT_COLOR[step]);
                    }
                }
            }
        }
    };

    /**
     * Success closes the slip and reopens submission.
     */
    private final EventListener betSuccess = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betsuccess));
            dismiss();
            mCanSend = true;
        }
    };
    /**
     * Failure only reopens submission, so the user can retry from the same slip.
     */
    private final EventListener betFail = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            mCanSend = true;
        }
    };
    /**
     * Only a toast is shown; the dialog stays open.
     */
    private final EventListener betTimeout = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
        }
    };
    private final EventListener betChange = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
        }
    };

    public void setGamePresenter(GamePresenter gamePresenter) {
        mGamePresenter = gamePresenter;
    }

    /**
     * The three arrays are parallel: index p is one button, its background and its label. The last
     * button (btn6) opens the multiplier editor instead of carrying a value.
     */
    private final int[] mListCount = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6}; //按钮id
    private final int[] mListBgCount = {R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bg5, R.id.bg6}; //按钮bg
    private final int[] mListTextCount = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6}; //按钮文字

    /**
     * Supplies values for the first five buttons only; setBtnText reads indexes 0 to 4, so the
     * array needs at least five entries.
     */
    private int[] mListValCount = new int[]{1, 2, 5, 10, 20};//倍数设置

    /**
     * Preferences store the values joined by underscores, e.g. "1_3_5_10_50" becomes
     * {1,3,5,10,50}; a missing or empty value keeps the current array, and a non-numeric part
     * throws NumberFormatException.
     */
    private void getListVal() {
        String multiply = SpUtil.getInstance().getStringValue("game_yxx_bet_mult");
        if (!TextUtils.isEmpty(multiply)) {
            mListValCount = Arrays.stream(multiply.split("_")).mapToInt(Integer::parseInt).toArray();
        }
    }

    /**
     * Resets the multiplier to 1 before super runs, then wires all six multiplier buttons to
     * onClick.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mSelectMultiplier = 1;
        super.onActivityCreated(savedInstanceState);
        for (int btn : mListCount) {
            mRootView.findViewById(btn).setOnClickListener(this);
        }
    }


    /**
     * Keeps the raw server string; formatting happens in refreshAmount.
     */
    public void setAmount(String amount) {
        mAmount = amount;
        refreshAmount();
    }

    /**
     * Keeps a reference to the caller's list, so rows the adapter later edits or removes act on
     * the list the caller holds.
     */
    public void setBetData(List<GameBetBean> betData, int gameId) {
        mBetData = new ArrayList<>();
        this.mBetData = betData;
        this.mGameId = gameId;
    }

    /**
     * Keeps only the last 10 characters, e.g. "ABCDEFGHIJKL" shows as "CDEFGHIJKL" between the
     * number and game labels; null or empty ids are ignored.
     */
    public void setRecipeId(String recipeId) {
        if (recipeId == null || recipeId.isEmpty()) {
            return;
        }
        int length = recipeId.length();
        String shortened = length > 10 ? recipeId.substring(length - 10) : recipeId;
        this.mRecipeText = WordUtil.getString(R.string.hhh_number) + shortened + WordUtil.getString(R.string.hhh_game);
        if (this.mTextRecipeId != null) {
            this.mTextRecipeId.setText(this.mRecipeText);
        }
    }

    /**
     * Unlike the round text and time, this value is not cached, so a call made before the view
     * exists is lost.
     */
    public void setTimeText(String value) {
        if (this.mTimeTitle != null) {
            this.mTimeTitle.setText(value);
        }
    }

    /**
     * Time is in milliseconds; name is the event key the timer is given, as "bet_timeout" in
     * setWindowAttributes.
     */
    public void setTime(long time, String name) {
        this.mTime = time;
        if (this.mGameTimer != null) {
            this.mGameTimer.setTime(this.mTime, name);
        }
    }

    /**
     * The dialog is dismissed before the presenter starts the game with the clicked value.
     */
    @Override
    public void onItemClick(Integer bean, int position) {
        dismiss();
        if (mGamePresenter != null) {
            mGamePresenter.startGame(bean);
        }
    }

    /**
     * Undoes the five registrations from setWindowAttributes; stopping the timer and clearing the
     * adapter assume the views were bound.
     */
    @Override
    public void onDestroy() {
        mGamePresenter = null;
        mGameTimer.stop();
        EventUtil.getInstance().off("bet_success", betSuccess);
        EventUtil.getInstance().off("bet_fail", betFail);
        EventUtil.getInstance().off("bet_timeout", betTimeout);
        EventUtil.getInstance().off("bet_change", betChange);
        EventUtil.getInstance().off("game_update", mOnGameUpdate);
        mBetData = new ArrayList<>();
        mGameBetAdapter.clear();
        super.onDestroy();
    }

    /**
     * Receives a copy of the bets with money already converted, plus this fragment so the receiver
     * can dismiss it.
     */
    public interface ActionListener {
        void onConfirmClick(List<GameBetBean> betList, DialogFragment fragment);

    }

    /**
     * The local balance and the bet total are read before the request and compared inside the
     * callback against the fresh server balance.
     */
    @Override
    public void onClick(View v) {
        // A null or empty balance counts as 0.
        double amount = Double.parseDouble(mAmount == null || mAmount.isEmpty() ? "0" : mAmount);
        double playAmount = CurrencyUtil.getInstance().recoverGold(mBetAmount);
        int i = v.getId();
        if (i == R.id.betBtn) {
            // Ignores taps while a submission is pending.
            if (!mCanSend) {
                return;
            }
            mCanSend = false;
            CommonHttpUtil.getBalance(new HttpCallback(true) {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info.length > 0) {
                        String coin = JSON.parseObject(info[0]).getString("gold");
                        double actualCoin = Double.parseDouble(coin);
                        // If the server balance differs from the shown one, the label, the cached
                        // user and listeners of "on_coin_change" are all updated.
                        if (actualCoin != amount) {
                            setAmount(coin);
                            UserBean self = CommonAppConfig.getInstance().getUserBean();
                            if (self != null) {
                                self.setCoin(coin);
                            }
                            EventUtil.getInstance().emit("on_coin_change", coin);
                        }
                        // A bet goes through only if the balance is positive and at least the
                        // total; e.g. balance 100 with total 120 opens the top-up prompt, and the
                        // gate reopens because nothing was sent.
                        if (!(actualCoin > 0 && playAmount <= actualCoin)) {
                            mCanSend = true;
                            DialogUtil.showSimpleDialog(mContext, String.format(WordUtil.getString(R.string.live_coin_not_enough), WordUtil.getString(R.string.balance)), false, new DialogUtil.SimpleCallback2() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    RouteUtil.forwardMyFund(mContext);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });

                        } else {
                            // The JSON round trip makes a deep copy, so converting each row's
                            // money does not change the rows the adapter shows.
                            List<GameBetBean> list = JSON.parseArray(JSON.toJSONString(mGameBetAdapter.getList()), GameBetBean.class);
                            for (GameBetBean bean : list) {
                                bean.setGameMoney(CurrencyUtil.getInstance().recoverGoldString(bean.getGameMoney()));
                            }
                            // mCanSend stays false here until a bet_success or bet_fail event or
                            // dismissal; mActionListener must have been set.
                            mActionListener.onConfirmClick(list, GameDialogBet.this);
                        }
                    } else {
                        // A non-zero code reopens submission and shows the server message.
                        mCanSend = true;
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    mCanSend = true;
                }
            });
        } else {
            // Clicking the last button opens the editor and breaks on the first pass, leaving
            // highlights unchanged. Any other button gets the selected style while every other
            // button, the edit button included, is reset.
            int p = 0;
            while (p < mListCount.length) {
                ImageView bg = (ImageView) mRootView.findViewById(mListBgCount[p]);
                TextView text = (TextView) mRootView.findViewById(mListTextCount[p]);
                if (i == mListCount[mListCount.length - 1]) {
                    editMulti();
                    break;
                }
                int m = mListCount[p];
                if (i == m) {
                    bg.setBackgroundResource(R.drawable.bg_dialog_multiplier_select);
                    text.setTextColor(Color.WHITE);
                    // E.g. clicking btn3 with defaults gives p = 2 and multiplier 5; the index is
                    // kept so an edited list can re-pick the same slot.
                    mSelectMultiplier = mListValCount[p];
                    mSelectIndex = p;
                    mGameBetAdapter.setMultiplier(mSelectMultiplier);
                    mGameBetAdapter.changeMoney();
                    setTotalText();
                } else {
                    bg.setBackgroundResource(R.drawable.bg_dialog_input);
                    text.setTextColor(Color.parseColor("#4F4F4F"));
                }
                p++;
            }
        }
    }

    /**
     * Round-tripped through the multiplier editor and handed back to it on the next open.
     */
    private boolean mMultiActive = false;

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * The first five labels show a value plus the multiplier suffix, and the last shows the edit
     * label.
     */
    private void setBtnText() {
        for (int p = 0; p < mListTextCount.length; p++) {
            TextView text = (TextView) mRootView.findViewById(mListTextCount[p]);
            String content;
            if (p == mListTextCount.length - 1) {
                content = WordUtil.getString(R.string.hhh_editmultiplier);
            } else {
                content = mListValCount[p] + WordUtil.getString(R.string.hhh_multiplier);
            }
            text.setText(content);
        }
    }

    /**
     * Totals come from the adapter list once it exists, otherwise from mBetData; a row with empty
     * money counts as 0. E.g. rows "10", "" and "2.5" give 3 slips and 12.5. mBetAmount keeps the
     * sum as text for the balance check in onClick.
     */
    private void setTotalText() {
        mBetAmount = "0";
        List<GameBetBean> list = mBetData;
        if (mGameBetAdapter != null) {
            list = mGameBetAdapter.getList();
        }
        double total = 0;
        for (GameBetBean bean : list) {
            // Each value is narrowed to float before being added, so large or finely divided
            // amounts can lose precision.
            total += TextUtils.isEmpty(bean.getGameMoney()) ? 0 : (float) Double.parseDouble(bean.getGameMoney());
        }
        String count = String.valueOf(list.size());
        mBetAmount = Double.toString(total);
        SpannableStringBuilder builderCount = new SpannableStringBuilder();
        SpannableStringBuilder builderMoney = new SpannableStringBuilder();
        builderCount.append(count);
        // The color span covers only the count; the prefix is inserted afterwards at index 0, and
        // the span shifts with the inserted text.
        builderCount.setSpan(new ForegroundColorSpan(Color.parseColor("#B76AE7")), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderCount.insert(0, ":");
        builderCount.insert(0, WordUtil.getString(R.string.hhh_totalbet));
        builderCount.append(WordUtil.getString(R.string.hhh_slips));

        builderMoney.append(StringUtil.toThousands(total));
        builderMoney.setSpan(new ForegroundColorSpan(Color.parseColor("#B76AE7")), 0, builderMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builderMoney.insert(0, ":");
        builderMoney.insert(0, WordUtil.getString(R.string.hhh_ants));

        mBetCountText.setText(builderCount);
        mBetAmountText.setText(builderMoney);
        // Also refreshes the balance line and button labels, since the adapter callbacks only call
        // this method.
        refreshAmount();
        setBtnText();
    }

    private String mAmount;

    /**
     * Does nothing before views are bound; setWindowAttributes calls it again through
     * setTotalText.
     */
    private void refreshAmount() {
        if (mAmountText == null) {
            return;
        }
        String amount;
        if (TextUtils.isEmpty(mAmount)) {
            amount = "0";
        } else {
            amount = CurrencyUtil.getInstance().handleGoldCurrencyString(mAmount);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(amount);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#B76AE7")), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.insert(0, WordUtil.getString(R.string.game_balance));
        mAmountText.setText(builder);
    }

    /**
     * Returns early if the editor is already among the fragment manager's fragments, which
     * prevents stacking two editors. The stored values are reloaded before the editor is seeded.
     */
    private void editMulti() {
        FragmentManager fragmentManager = getFragmentManager();
        if (mGameDialogSetMultiplier != null && fragmentManager != null && fragmentManager.getFragments().contains(mGameDialogSetMultiplier)) {
            return;
        }
        getListVal();
        mGameDialogSetMultiplier = new GameDialogSetMultiplier();
        mGameDialogSetMultiplier.setList(mListValCount);
        mGameDialogSetMultiplier.setActive(this.mMultiActive);
        mGameDialogSetMultiplier.setActionListener((listValCount, multiActive, fragment) -> {
            mListValCount = listValCount;
            // Joins the new values with underscores, e.g. {1,2,5} gives "1_2_5", the same format
            // getListVal parses.
            String multiply = "";
            for (int i : mListValCount) {
                if (TextUtils.isEmpty(multiply)) {
                    multiply = String.valueOf(i);
                } else {
                    multiply = StringUtil.contact(multiply, "_", String.valueOf(i));
                }
            }
            SpUtil.getInstance().setStringValue("game_yxx_bet_mult", multiply);

            setBtnText();
            // The selected slot is kept by index, not value; e.g. index 2 with a new list
            // {1,2,8,...} selects 8. The list must reach mSelectIndex.
            this.mSelectMultiplier = mListValCount[this.mSelectIndex];
            mGameBetAdapter.setMultiplier(this.mSelectMultiplier);
            mGameBetAdapter.changeMoney();
            this.mMultiActive = multiActive;

            fragment.dismiss();
        });
        mGameDialogSetMultiplier.show(fragmentManager, "GameDialogSetMultiplier");
    }

    /**
     * Any dismissal reopens submission, so reopening the fragment never starts blocked.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.mCanSend = true;
    }

    private TextView mAmountText;
    private TextView mBetCountText;
    private TextView mBetAmountText;
    private TextView mTextRecipeId;
    private GameDialogSetMultiplier mGameDialogSetMultiplier;
    private String mBetAmount;
    private int mSelectMultiplier;
    private int mSelectIndex;
    private List<GameBetBean> mBetData;
    private GameTimer mGameTimer;
    private GameBetAdapter mGameBetAdapter;
    private long mTime;
    private TextView mTimeTitle;
    private ActionListener mActionListener;
    private String mRecipeText;
    private GamePresenter mGamePresenter;
    /**
     * True means no bet request is in flight.
     */
    private boolean mCanSend = true;
    /**
     * Used in setWindowAttributes to fetch the game config, so it must be set through setBetData
     * beforehand.
     */
    private int mGameId = 0;
}
