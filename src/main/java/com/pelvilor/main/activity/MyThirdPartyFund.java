/*
 * Shows the user's wallet balance, coin amount and total gift spending, and routes its buttons to
 * the recharge, withdraw, record, exchange and transfer screens. The balance and coin labels are
 * filled only by refreshBalance, which runs after the currency config loads, on every resume, on
 * the "refresh_balance" event, on both refresh buttons and after a recycle-all request. All those
 * refreshes share one lazily built loading dialog. onDestroy cancels the pending request tagged
 * "GetFiatmoney" and removes the event listener.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * @desc：我的资产(三方钱包)
 */

public class MyThirdPartyFund extends AbsActivity implements View.OnClickListener {

    private LinearLayout mBtnRwRecord;
    private TextView mBtnRecharge;
    private TextView mBtnWithdraw;
    private TextView mBalanceTextView;
    private TextView mCoinTextView;
    private TextView mTextGiftSend;
    /**
     * Kept as a field so onDestroy can pass the same listener instance to off that main passed to
     * on.
     */
    private EventListener mRefreshBalance;
    private Dialog mLoading;

    /**
     * Builds the loading dialog on first use only, so every refresh shows and dismisses the same
     * dialog.
     */
    public Dialog getLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext);
        }
        return mLoading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_third_party_fund;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.my_fund));
        mBtnRwRecord = (LinearLayout) findViewById(R.id.btn_rw_record);
        mBtnRwRecord.setOnClickListener(this);
        mBalanceTextView = (TextView) findViewById(R.id.balance);
        mCoinTextView = (TextView) findViewById(R.id.coin);
        TextView coinName = (TextView) findViewById(R.id.coin_name);
        coinName.setText(CommonAppConfig.getInstance().getCoinName());
        findViewById(R.id.btn_refresh_coin).setOnClickListener(this);
        TextView btnCoinText = (TextView) findViewById(R.id.btn_coin_text);
        findViewById(R.id.btn_coin).setOnClickListener(this);
        btnCoinText.setText(String.format(WordUtil.getString(R.string.exchange_diamonds), CommonAppConfig.getInstance().getCoinName()));
        mTextGiftSend = (TextView) findViewById(R.id.text_gift_send);
        mBtnRecharge = (TextView) findViewById(R.id.btn_recharge);
        mBtnRecharge.setOnClickListener(this);
        mBtnWithdraw = (TextView) findViewById(R.id.btn_withdraw);
        mBtnWithdraw.setOnClickListener(this);
        findViewById(R.id.btn_refresh_balance).setOnClickListener(this);
        findViewById(R.id.btb_recycle_all).setOnClickListener(this);
        findViewById(R.id.btn_transfer_record).setOnClickListener(this);
        // The first balance refresh waits for the currency config, because the gold string is
        // formatted by CurrencyUtil.
        CurrencyUtil.getInstance().initConfig(new Callback() {
            @Override
            public void callback() {
                refreshBalance();
            }
        });

        // Exceptions thrown while refreshing from an event are printed here rather than passed
        // back to the event sender.
        mRefreshBalance = os -> {
            try {
                refreshBalance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        EventUtil.getInstance().on("refresh_balance", mRefreshBalance);

        findViewById(R.id.btn_send).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_rw_record) {
            startActivityForResult(new Intent(mContext, RechargeWithdrawActivity.class), 0);

        } else if (i == R.id.btn_recharge) {
            MainMoneyActivity.forwardForResult(mContext, 0);

        } else if (i == R.id.btn_withdraw) {
            WithdrawActivity.forwardForResult(mContext, 0);

        } else if (i == R.id.btn_refresh_balance) {
            refreshBalance();

        } else if (i == R.id.btn_transfer_record) {
            startActivity(new Intent(mContext, ThirdPartyTransferRecordActivity.class));

        } else if (i == R.id.btb_recycle_all) {
            recycleAll();

        } else if (i == R.id.btn_coin) {
            mContext.startActivity(new Intent(mContext, CoinExchangeActivity.class));

        } else if (i == R.id.btn_refresh_coin) {
            refreshBalance();

        } else if (i == R.id.btn_send) {
            AppLink.getInstance().go(16, mContext);

        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the balance request, so its callback does not touch views after the screen is
        // gone.
        CommonHttpUtil.cancel("GetFiatmoney");
        EventUtil.getInstance().off("refresh_balance", mRefreshBalance);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBalance();
        getGiftSendDiamond();
    }

    /**
     * Fetches gold and coin for the fiat id stored under "fiat_select_id". Without a stored id it
     * returns before showing the dialog, and the labels keep their current text.
     */
    private void refreshBalance() {
        String fiatId = SpUtil.getInstance().getStringValue("fiat_select_id");
        if (fiatId == null || fiatId.isEmpty()) {
            return;
        }

        getLoading().show();
        CommonHttpUtil.getFiatMoney(fiatId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                getLoading().dismiss();
                // A reply is used only when code is 0 and info has at least one entry. Otherwise
                // the dialog is dismissed and the labels stay as they were.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // Gold goes through CurrencyUtil's formatting, while coin is parsed to a
                    // double and formatted by StringUtil.
                    mBalanceTextView.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(obj.getString("gold")));
                    mCoinTextView.setText(StringUtil.currencyString(Double.parseDouble(obj.getString("coin"))));
                }
            }

            @Override
            public void onError() {
                super.onError();
                getLoading().dismiss();
            }
        });
    }

    /**
     * 查询当前用户礼物贡献的钻石
     */
    private void getGiftSendDiamond() {
        // Requests the current uid's gift total and writes "totalcoin" into the gift label only on
        // code 0 with a non-empty info.
        MainHttpUtil.getGiftConsumption(CommonAppConfig.getInstance().getUid(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mTextGiftSend.setText(StringUtil.currencyString(Double.parseDouble(obj.getString("totalcoin"))));
                }
            }
        });
    }

    /**
     * Any reply to the withdraw call triggers a refresh, whatever its code, so the labels show the
     * server's balance afterwards.
     */
    private void recycleAll() {
        ThirdPartyHttpUtil.withdraw(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                refreshBalance();
            }
        });
    }
}
