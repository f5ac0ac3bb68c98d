/*
 * Loads the guard options for the anchor and fills a radio group with one button per option, the
 * first one checked. Each button is tagged with its index into the parsed list. The buy button
 * checks the checked option's price against the cached balance and opens one of two confirm
 * dialogs. Their callback classes come back through the static hooks here. A confirmed buy sends
 * the option's id, and the server's reply, read like the load reply, refreshes the balance and the
 * guard held.
 */
package com.pelvilor.sugar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;

/**
 * Buying a guard of the room's anchor (arguments "liveUid" and "stream"): the guards on sale, the
 * user's coins and the guard held. Buying asks first; coins that don't cover the price lead to
 * the recharge screen instead. The server tells the room of a guard bought.
 */
public class LiveGuardBuyDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private RadioGroup mOptions;
    private TextView mCoin;
    private TextView mMyGuard;
    /**
     * The options as loaded; the radio buttons' tags index into this array, so it and the buttons
     * are replaced together in loadData.
     */
    private JSONArray mList;
    private String mLiveUid;
    private String mStream;
    /**
     * Balance as last reported by the server, used only for the local price check before buying.
     */
    private long mCoinValue;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_guard_buy;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        mLiveUid = bundle.getString("liveUid");
        mStream = bundle.getString("stream");
        mOptions = findViewById(R.id.options);
        mCoin = findViewById(R.id.coin);
        mMyGuard = findViewById(R.id.my_guard);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        LiveHttpUtil.getGuardBuyList(mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0 && mContext != null) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mList = obj.getJSONArray("list");
                    // Earlier buttons are cleared so that a reload does not duplicate options.
                    mOptions.removeAllViews();
                    for (int i = 0; i < mList.size(); i++) {
                        JSONObject option = mList.getJSONObject(i);
                        RadioButton button = new RadioButton(mContext);
                        // Buttons made in code have no id, and the group needs one to check a
                        // button and report which button is checked.
                        button.setId(View.generateViewId());
                        // The tag is the option's index; checkedOption reads it back to find the
                        // matching JSON entry.
                        button.setTag(i);
                        button.setText(String.format(WordUtil.getString(R.string.live_guard_option), option.getString("name"),
                                option.getString("coin"), CommonAppConfig.getInstance().getCoinName()));
                        mOptions.addView(button);
                        // The first option starts checked, so buying works without a pick; an
                        // empty list leaves nothing checked, and buying then does nothing.
                        if (i == 0) {
                            mOptions.check(button.getId());
                        }
                    }
                    showState(obj);
                }
            }
        });
    }

    private void showState(JSONObject obj) {
        // A missing coin field reads as 0 through getLongValue.
        mCoinValue = obj.getLongValue("coin");
        mCoin.setText(String.valueOf(mCoinValue));
        // A type above 0 means a guard is held. Its name is looked up among the loaded options by
        // type and shown with the end time.
        if (obj.getIntValue("type") > 0) {
            mMyGuard.setText(String.format(WordUtil.getString(R.string.live_guard_mine), guardName(obj.getIntValue("type")), obj.getString("endtime")));
        } else {
            mMyGuard.setText(R.string.live_guard_none);
        }
    }

    private String guardName(int type) {
        // Linear search by type; no matching option, or no list loaded yet, gives an empty name.
        for (int i = 0; mList != null && i < mList.size(); i++) {
            if (mList.getJSONObject(i).getIntValue("type") == type) {
                return mList.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    private JSONObject checkedOption() {
        // With nothing checked, the group reports -1, the lookup finds no view, and null is
        // returned, so callers stop.
        View checked = mOptions.findViewById(mOptions.getCheckedRadioButtonId());
        return checked == null || mList == null ? null : mList.getJSONObject((int) checked.getTag());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_buy) {
            clickBuyGuard();
        }
    }

    /** Asks before buying the guard picked, or offers the recharge screen when coins fall short. */
    void clickBuyGuard() {
        JSONObject option = checkedOption();
        if (option == null) {
            return;
        }
        // Local check only: 500 coins against a 1000-coin option offers recharge, while 1000
        // against 1000 goes on to the purchase confirm.
        if (mCoinValue < option.getLongValue("coin")) {
            DialogUtil.showSimpleDialog(mContext, String.format(WordUtil.getString(R.string.live_coin_not_enough),
                    CommonAppConfig.getInstance().getCoinName()), new LiveGuardBuyDialogFragmentRechargeCallback(this));
        } else {
            showBuyDialog(option);
        }
    }

    /** Coins fall short: to the recharge screen. */
    static void onCoinNotEnoughConfirm(LiveGuardBuyDialogFragment fragment, Dialog dialog, String content) {
        // The dialog and content arguments are unused; confirming just opens the recharge screen.
        RouteUtil.forwardMainMoneyActivity(fragment.mContext);
    }

    private void showBuyDialog(JSONObject option) {
        DialogUtil.showSimpleDialog(mContext, String.format(WordUtil.getString(R.string.live_guard_buy_tip), option.getString("coin"),
                CommonAppConfig.getInstance().getCoinName(), option.getString("name")), new LiveGuardBuyDialogFragmentBuyCallback(this));
    }

    /** The user agreed: buys the guard picked. */
    static void onBuyConfirm(LiveGuardBuyDialogFragment fragment, Dialog dialog, String content) {
        fragment.buyGuard();
    }

    void buyGuard() {
        // The option is read again at confirm time, so the guard bought is whichever one is
        // checked when the user agrees.
        JSONObject option = checkedOption();
        if (option == null) {
            return;
        }
        LiveHttpUtil.buyGuard(mLiveUid, mStream, option.getString("id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    ToastUtil.show(R.string.live_guard_bought);
                    if (mContext != null) {
                        // The reply goes through showState, so its coin, type and endtime fields
                        // replace the balance and guard shown.
                        showState(JSON.parseObject(info[0]));
                    }
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the options request by its tag when the dialog is destroyed.
        LiveHttpUtil.cancel("getGuardBuyList");
        super.onDestroy();
    }
}
