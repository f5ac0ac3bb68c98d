/*
 * A recharge form for a channel that pays through a chosen bank. It is built from a Bundle holding
 * the trade type, the min and max amounts, the preset amounts and a raw bank-list string. Typing
 * an amount shows its converted coin value, and tapping a preset fills the field with that
 * preset's digits. A BankFragment dialog reports the picked bank through mSelectBankCallBack,
 * which stores mBankCode. The recharge button checks the amount range and the bank, then runs the
 * guest-binding check. It then posts an order and opens the returned payment_url in
 * WebViewActivity.
 */
package com.pelvilor.main.views.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.adapter.CoinAmountAdapter;
import com.pelvilor.common.bean.BankBean;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.custom.ScrollGridLayoutManager;
import com.pelvilor.common.fragment.BankFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.interfaces.DataLoader;
import com.pelvilor.main.utils.CheckDialogUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 在线支付，第三方支付
 */
public class ChannelBankFrameLayout extends FrameLayout implements DataLoader, View.OnClickListener, OnItemClickListener<String> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private EditText mAmount;
    private TextView mCoinValue;
    private TextView mFiatMoneyValue;
    private CoinAmountAdapter mAdapter;
    private Dialog mLoadingDialog;
    private TextView mTextBank;
    /**
     * Only mSelectBankCallBack sets this; null or empty means no bank is chosen, and checkField
     * then refuses to recharge.
     */
    private String mBankCode;
    private BankFragment mBankFragment;
    private TextView mRangeHint;
    /**
     * Built once in init from mRechargeMin and mRechargeMax, and reused both as the range label
     * and as the out-of-range toast.
     */
    private String mAmountHint;
    /**
     * Null when the Bundle has no "recharge_amount", in which case updateAmountList shows an empty
     * preset grid.
     */
    private final long[] mAmountList;
    /**
     * Kept as the raw string and handed unchanged to BankFragment under the same "bank_list" key;
     * it is never parsed here.
     */
    private final String mBankList;
    private final double mRechargeMin;
    private final double mRechargeMax;
    private final int mTradeType;

    /**
     * A null bean clears both the stored code and the label, so a cleared pick fails checkField
     * again.
     */
    private final CommonCallback<BankBean> mSelectBankCallBack = new CommonCallback<BankBean>() {
        @Override
        public void callback(BankBean bean) {
            if (bean != null) {
                // The numeric bank ID becomes a string here, and that string is sent as "bank_id"
                // in createThirdOrder.
                mBankCode = String.valueOf(bean.getID());
                mTextBank.setText(bean.getName());
            } else {
                mBankCode = "";
                mTextBank.setText("");
            }
        }
    };

    public ChannelBankFrameLayout(Context context) {
        // With an empty Bundle the defaults below apply: trade type 0, range 10000 to 100000000,
        // no presets and no bank list.
        this(context, new Bundle());
    }

    public ChannelBankFrameLayout(Context context, Bundle bundle) {
        super(context);
        mContext = context;
        mTradeType = bundle.getInt("trade_type", 0);
        mRechargeMin = bundle.getDouble("recharge_min", 10000.0d);
        mRechargeMax = bundle.getDouble("recharge_max", 100000000.0d);
        mAmountList = bundle.getLongArray("recharge_amount");
        mBankList = bundle.getString("bank_list");
        // init must run after the final fields are assigned, because it formats mAmountHint from
        // the range and fills the grid from mAmountList.
        init();
    }

    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.channel_bank_fragment, this, true);
        String faitMoneyName = CurrencyUtil.getInstance().getFiatMoneyName();
        String goldCoinSign = CurrencyUtil.getInstance().getGoldCoinSign();
        ((TextView) findViewById(R.id.fait_money_name1)).setText(faitMoneyName);
        ((TextView) findViewById(R.id.fait_money_name2)).setText(faitMoneyName);
        ((TextView) findViewById(R.id.gold_coin_sign1)).setText(goldCoinSign);
        ((TextView) findViewById(R.id.gold_coin_sign2)).setText(goldCoinSign);
        this.mRecyclerView = (RecyclerView) findViewById(com.pelvilor.game.R.id.recyclerView);
        this.mAmount = (EditText) findViewById(com.pelvilor.game.R.id.amount);
        this.mCoinValue = (TextView) findViewById(R.id.coin_value);
        this.mAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Reads the field rather than s; any parse failure, such as an empty field
                    // after loadData clears it, shows 0 instead of a converted value.
                    double amount = Double.parseDouble(mAmount.getText().toString());
                    mCoinValue.setText(CurrencyUtil.getInstance().handleGoldRatioValue(amount));
                } catch (Exception ignored) {
                    mCoinValue.setText(String.valueOf(0));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button btnRecharge = findViewById(R.id.recharge_btn);
        mRangeHint = findViewById(R.id.range_hint);
        btnRecharge.setOnClickListener(this);
        mTextBank = (TextView) findViewById(R.id.text_bank_name);
        findViewById(R.id.btn_select_bank).setOnClickListener(this);
        // Formats both bounds with StringUtil.currencyString into the amount_range_hint template,
        // so the label and the toast match the limits checkField enforces.
        mAmountHint = String.format(mContext.getString(R.string.amount_range_hint), StringUtil.currencyString(mRechargeMin), StringUtil.currencyString(mRechargeMax));
        mFiatMoneyValue = (TextView) findViewById(R.id.fiat_money_value);
        mFiatMoneyValue.setText(CurrencyUtil.getInstance().getGoldNeedFaitMoneyValue());
        // This must come after mRangeHint and mAmountHint are set, since updateAmountList writes
        // that hint into that view.
        updateAmountList();
    }


    @Override
    public void loadData() {

        // The parent grid calls this every time this page is shown; clearing the text also fires
        // the watcher, which resets the coin value to 0.
        if (null != mAmount) {
            mAmount.setText("");
        }
        if (null != mAdapter) {
            // -1 leaves no preset marked as checked, so the grid matches the now-empty field.
            mAdapter.setCheckedPosition(-1);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.pelvilor.live.R.id.recharge_btn) {
            recharge();
        } else if (id == R.id.btn_select_bank) {
            chooseBank();
        }

    }

    /**
     * 检查字段
     */
    private boolean checkField() {

        // Checks run in order: empty field, then range, then bank, and only the first failure is
        // toasted.
        String amount = mAmount.getText().toString();
        if (amount.isEmpty()) {
            ToastUtil.show(R.string.amount_hint);
            return false;
        }
        double amountValue = Double.parseDouble(amount);
        // Both bounds are inclusive; with the defaults, 10000 passes while 9999 and 100000001 show
        // mAmountHint.
        if (amountValue < mRechargeMin || amountValue > mRechargeMax) {
            ToastUtil.show(mAmountHint);
            return false;
        }
        if (null == mBankCode || mBankCode.isEmpty()) {
            ToastUtil.show(R.string.wi_07);
            return false;
        }

        return true;
    }

    private void guestCheck(Callback callback) {
        // Guest sessions get a bind prompt that receives the callback; other sessions run the
        // callback at once, and a null callback is skipped.
        if (SpUtil.getInstance().getBooleanValue("guestLogin")) {
            CheckDialogUtil.guestToBindAlert(mContext, WordUtil.getString(R.string.main_fiat_41), callback);
        } else {
            if (null != callback) {
                callback.callback();
            }
        }
    }

    /**
     * 充值
     */
    private void recharge() {
        // Validation comes before the guest check, so a guest is never asked to bind for a form
        // that would be rejected anyway.
        if (!checkField()) {
            return;
        }
        guestCheck(new Callback() {
            @Override
            public void callback() {
                createThirdOrder();
            }
        });
    }


    @Override
    public void onItemClick(String bean, int position) {
        // Keeps only ASCII digits from the preset label, so " 1,000 " becomes "1000"; an all-blank
        // label yields an empty field, and setText updates the coin value through the watcher.
        String s = bean.trim();
        StringBuilder sb = new StringBuilder();
        if (!s.isEmpty()) {
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                    sb.append(s.charAt(i));
                }
            }
        }
        mAmount.setText(sb.toString());
    }


    public void updateAmountList() {
        List<String> strList = new ArrayList<>();
        if (mAmountList != null) {
            for (long amount : mAmountList) {
                strList.add(String.valueOf(amount));
            }
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A three-column vertical grid with nested scrolling off, so it scrolls with the
        // surrounding page rather than on its own.
        mRecyclerView.setLayoutManager(new ScrollGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mAdapter = new CoinAmountAdapter(mContext, strList);
        mAdapter.setOnItemClickListener(this);
        // A transparent decoration with 10f spacing that only sets item offsets and draws nothing.
        ItemDecoration decoration = new ItemDecoration(mContext, 0x00000000, 10f, 10f);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        mRangeHint.setText(mAmountHint);
    }

    /**
     * 选择银行
     */
    private void chooseBank() {
        // Requires the hosting Context to be an AbsActivity; this cast sits outside the try below.
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        // A new dialog is made only when none exists or the previous one is no longer in the
        // manager, so repeated taps don't stack several bank pickers.
        if (null == mBankFragment || !fragmentManager.getFragments().contains(mBankFragment)) {
            try {
                mBankFragment = new BankFragment();
                mBankFragment.setCommonCallback(mSelectBankCallBack);
                Bundle bundle = new Bundle();
                bundle.putString("bank_list", mBankList);
                mBankFragment.setArguments(bundle);
                mBankFragment.show(fragmentManager, "BankFragment");
            } catch (Exception e) {
                // Failures while showing the dialog are only logged, so the tap does nothing
                // visible.
                L.e(e.getMessage());
            }
        }
    }

    /**
     * 创建交易订单
     */
    private void createThirdOrder() {
        String amount = mAmount.getText().toString().trim();
        // The selected fiat currency ID is read from preferences and parsed as an int for the
        // request.
        String fiatMoneyId = SpUtil.getInstance().getStringValue("fiat_select_id");

        // The loading dialog is created on first use and reused for later orders.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.loadingDialog(mContext);
        }
        mLoadingDialog.show();

        // The extra data is a JSON object with a single key, for example {"bank_id":"12"}.
        CommonHttpUtil.createThirdOrder(Integer.parseInt(fiatMoneyId), mTradeType, Double.parseDouble(amount), JSON.toJSONString(new HashMap<String, String>() {{
            put("bank_id", mBankCode);
        }}), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 opens info[0]'s payment_url in a web view that returns immediately and
                // gets no language parameter; any other code only toasts msg.
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        JSONObject dataObj = JSON.parseObject(info[0]);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", dataObj.getString("payment_url"));
                        bundle.putBoolean("return_immediately", true);
                        bundle.putBoolean("need_lang", false);
                        WebViewActivity.forward(mContext, bundle);
                    }
                } else {
                    ToastUtil.show(msg);
                }
                // Dismissed on every success-path result, including code 0 with empty info.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                // Network or parse errors also close the dialog, after the base callback has
                // handled the response.
                mLoadingDialog.dismiss();
            }
        });
    }
}
