/*
 * Lets the user pay through one online channel by amount alone. The Bundle gives the trade type,
 * the allowed range and the preset amounts. Typing or picking an amount updates the gold-coin
 * equivalent shown beside it. The recharge button checks the amount against the range and asks a
 * guest to bind first. It then creates a third-party order and opens the returned payment_url in a
 * WebViewActivity. loadData clears the form each time the page is shown.
 */
package com.pelvilor.main.views.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.adapter.CoinAmountAdapter;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.custom.ScrollGridLayoutManager;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.interfaces.DataLoader;
import com.pelvilor.main.utils.CheckDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Online payment with an amount only: pick or type an amount within the channel's range, and the
 * provider's payment page opens.
 */
public class ChannelAmountFrameLayout extends FrameLayout implements DataLoader, View.OnClickListener, OnItemClickListener<String> {

    private final Context mContext;
    private final int mTradeType;
    private final double mRechargeMin;
    private final double mRechargeMax;
    /**
     * Preset amounts, shown as a three-column grid; empty when the bundle has none.
     */
    private final long[] mAmountList;
    private EditText mAmount;
    private TextView mCoinValue;
    private CoinAmountAdapter mAdapter;
    private String mAmountHint;
    private Dialog mLoadingDialog;

    public ChannelAmountFrameLayout(Context context, Bundle bundle) {
        super(context);
        mContext = context;
        mTradeType = bundle.getInt("trade_type", 0);
        // Missing keys fall back to a range of 10000 to 100000000 and a trade type of 0.
        mRechargeMin = bundle.getDouble("recharge_min", 10000.0d);
        mRechargeMax = bundle.getDouble("recharge_max", 100000000.0d);
        long[] amounts = bundle.getLongArray("recharge_amount");
        mAmountList = amounts == null ? new long[0] : amounts;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.channel_amount_fragment, this, true);
        String faitMoneyName = CurrencyUtil.getInstance().getFiatMoneyName();
        String goldCoinSign = CurrencyUtil.getInstance().getGoldCoinSign();
        ((TextView) findViewById(R.id.fait_money_name1)).setText(faitMoneyName);
        ((TextView) findViewById(R.id.fait_money_name2)).setText(faitMoneyName);
        ((TextView) findViewById(R.id.gold_coin_sign1)).setText(goldCoinSign);
        ((TextView) findViewById(R.id.gold_coin_sign2)).setText(goldCoinSign);
        ((TextView) findViewById(R.id.fiat_money_value)).setText(CurrencyUtil.getInstance().getGoldNeedFaitMoneyValue());
        mAmount = findViewById(R.id.amount);
        mCoinValue = findViewById(R.id.coin_value);
        mAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The whole field is parsed, not only the changed part. Empty or non-numeric
                    // text such as "" or "12a" throws and shows 0 coins.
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
        findViewById(R.id.recharge_btn).setOnClickListener(this);
        // The range hint is built once; it is also the toast shown for an amount outside the
        // range.
        mAmountHint = String.format(mContext.getString(R.string.amount_range_hint), StringUtil.currencyString(mRechargeMin), StringUtil.currencyString(mRechargeMax));
        ((TextView) findViewById(R.id.range_hint)).setText(mAmountHint);
        List<String> amounts = new ArrayList<>();
        for (long amount : mAmountList) {
            amounts.add(String.valueOf(amount));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new ScrollGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // Transparent and set to draw nothing, this decoration is used only for spacing between
        // the grid items.
        ItemDecoration decoration = new ItemDecoration(mContext, 0x00000000, 10f, 10f);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        recyclerView.addItemDecoration(decoration);
        mAdapter = new CoinAmountAdapter(mContext, amounts);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Clears the typed and the picked amount each time the page shows again.
     */
    @Override
    public void loadData() {
        mAmount.setText("");
        // -1 leaves no preset marked as checked.
        mAdapter.setCheckedPosition(-1);
    }

    @Override
    public void onItemClick(String bean, int position) {
        // Only digits are kept, so "1,000" becomes "1000". Setting the text fires onTextChanged,
        // which updates the coin value.
        mAmount.setText(bean.replaceAll("[^0-9]", ""));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recharge_btn) {
            recharge();
        }
    }

    private void recharge() {
        String amount = mAmount.getText().toString().trim();
        // An empty or blank field asks for an amount before any parse is tried.
        if (amount.isEmpty()) {
            ToastUtil.show(R.string.amount_hint);
            return;
        }
        double value = Double.parseDouble(amount);
        // Both ends of the range are allowed: with the default range, 10000 and 100000000 pass
        // while 9999.5 is refused.
        if (value < mRechargeMin || value > mRechargeMax) {
            ToastUtil.show(mAmountHint);
            return;
        }
        // The launcher sets guestLogin for a guest session. A guest sees the bind alert, and the
        // order is made only through its callback.
        if (SpUtil.getInstance().getBooleanValue("guestLogin")) {
            CheckDialogUtil.guestToBindAlert(mContext, WordUtil.getString(R.string.main_fiat_41), new Callback() {
                @Override
                public void callback() {
                    createThirdOrder(value);
                }
            });
        } else {
            createThirdOrder(value);
        }
    }

    private void createThirdOrder(double amount) {
        // One loading dialog is created on first use and reused for later orders.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.loadingDialog(mContext);
        }
        mLoadingDialog.show();
        // The selected fiat id is stored as a string and must parse as an int.
        int fiatId = Integer.parseInt(SpUtil.getInstance().getStringValue("fiat_select_id"));
        CommonHttpUtil.createThirdOrder(fiatId, mTradeType, amount, "{}", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The dialog closes before the result is handled, for success and failure codes
                // alike. A code of 0 with an empty info opens nothing.
                mLoadingDialog.dismiss();
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", obj.getString("payment_url"));
                        // These flags go to WebViewActivity unchanged; their effect is decided
                        // there.
                        bundle.putBoolean("return_immediately", true);
                        bundle.putBoolean("need_lang", false);
                        WebViewActivity.forward(mContext, bundle);
                    }
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                // The base handling runs first, then the dialog closes so a failed request does
                // not leave it showing.
                super.onError(response);
                mLoadingDialog.dismiss();
            }
        });
    }
}
