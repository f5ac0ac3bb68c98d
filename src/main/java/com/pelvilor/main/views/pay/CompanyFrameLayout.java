/*
 * Deposit form for transfers to company bank cards. init wires the views, a spinner of cards and a
 * live amount-to-coin preview. loadData fetches the discount hints and the card list, and a server
 * code of 1006 swaps the form for the view_order panel. Tapping text_go_spend validates amount,
 * payer name and card limits, optionally asks a guest to bind, then shows a confirmation dialog
 * whose callback clears the form and submits the order, opening OrderConfirmActivity on success.
 * The Bundle passed to the constructor is not read.
 */
package com.pelvilor.main.views.pay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.IChannelFragment;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.OrderConfirmActivity;
import com.pelvilor.main.activity.RechargeWithdrawActivity;
import com.pelvilor.main.adapter.FiatCompanyBankAdapter;
import com.pelvilor.main.bean.FiatCompanyBankBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.interfaces.DataLoader;
import com.pelvilor.main.utils.CheckDialogUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CompanyFrameLayout extends FrameLayout implements
        DataLoader, View.OnClickListener, IChannelFragment {

    private final Context mContext;
    private EditText mSpendMoney;
    private EditText mPersonName;
    private Spinner mSpinner;
    private TextView mExtraHint;
    private TextView mUid;
    private View mBonus;
    private TextView mBonusTextView;
    private TextView mCoinValue;
    private TextView mFiatMoneyValue;
    private LinearLayout mViewNoOrder;
    private LinearLayout mViewOrder;
    private TextView mRechargeLimit;
    /**
     * Row view of the last spinner selection; its copy buttons are hidden when another row is
     * chosen, so only the current row shows them.
     */
    private View mLastView;
    private FiatCompanyBankAdapter mAdapter;
    /**
     * Set from the loadData response and used there to decide which of the two panels is visible.
     */
    private Boolean isOrder;

    public CompanyFrameLayout(Context context) {
        this(context, null);
    }

    public CompanyFrameLayout(Context context, Bundle bundle) {
        super(context);
        mContext = context;
        init();
    }

    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_main_fiat_company, this, true);
        String faitMoneyName = CurrencyUtil.getInstance().getFiatMoneyName();
        String goldCoinSign = CurrencyUtil.getInstance().getGoldCoinSign();
        ((TextView) findViewById(R.id.fait_money_name1)).setText(faitMoneyName);
        ((TextView) findViewById(R.id.fait_money_name2)).setText(faitMoneyName);
        ((TextView) findViewById(R.id.gold_coin_sign1)).setText(goldCoinSign);
        ((TextView) findViewById(R.id.gold_coin_sign2)).setText(goldCoinSign);
        isOrder = false;
        mBonus = findViewById(R.id.bonus);
        mBonusTextView = findViewById(R.id.bonus_hint);
        mUid = findViewById(R.id.uid);
        mViewOrder = findViewById(R.id.view_order);
        findViewById(R.id.btn_cancel_order).setOnClickListener(this);
        mRechargeLimit = findViewById(R.id.recharge_limit);
        mViewNoOrder = findViewById(R.id.view_no_order);
        mSpinner = findViewById(R.id.spinner);
        mExtraHint = findViewById(R.id.extra_hint);
        mCoinValue = findViewById(R.id.coin_value);
        mFiatMoneyValue = findViewById(R.id.fiat_money_value);
        mAdapter = new FiatCompanyBankAdapter(mContext, new ArrayList<>());
        mSpinner.setAdapter(mAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // mLastView is null on the first selection, so there is nothing to hide yet.
                if (mLastView != null) {
                    mLastView.findViewById(R.id.btn_copy1).setVisibility(GONE);
                    mLastView.findViewById(R.id.btn_copy2).setVisibility(GONE);
                    mLastView.findViewById(R.id.btn_copy3).setVisibility(GONE);
                }
                mLastView = view;
                view.findViewById(R.id.btn_copy1).setVisibility(VISIBLE);
                view.findViewById(R.id.btn_copy2).setVisibility(VISIBLE);
                view.findViewById(R.id.btn_copy3).setVisibility(VISIBLE);
                // Records the current card so that getCheckedBean, used here and in
                // createFitMoneyOrder, returns it.
                mAdapter.setSelected(position);
                FiatCompanyBankBean bankBean = mAdapter.getCheckedBean();
                if (bankBean != null) {
                    updateContentByBean(bankBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Direct taps on the spinner are turned off; btn_drop opens it through performClick
        // instead.
        mSpinner.setClickable(false);
        mSpinner.setEnabled(false);
        findViewById(R.id.btn_drop).setOnClickListener(view -> mSpinner.performClick());
        initTextViewBank();
        mUid.setText(CommonAppConfig.getInstance().getUid());
        // Copies the user's uid to the clipboard as plain text.
        findViewById(R.id.btn_copy).setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("text", mUid.getText().toString());
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtil.show(R.string.copy_success);
        });
        // Set once at init, while mCoinValue is recomputed on every change to the amount field.
        mFiatMoneyValue.setText(CurrencyUtil.getInstance().getGoldNeedFaitMoneyValue());
    }

    @Override
    public void onClick(View v) {
        // btn_cancel_order opens RechargeWithdrawActivity with rw_select_tab set to 1, and
        // text_go_spend starts order validation.
        int id = v.getId();
        if (id == R.id.btn_cancel_order) {
            Intent intent = new Intent(mContext, RechargeWithdrawActivity.class);
            intent.putExtra("rw_select_tab", 1);
            mContext.startActivity(intent);
        } else if (id == R.id.customer_service) {
            RouteUtil.forwardCustomerService(mContext);
        } else if (id == R.id.text_go_spend) {
            createFitMoneyOrder();
        }
    }

    private void initTextViewBank() {
        TextView goSpend = findViewById(R.id.text_go_spend);
        mSpendMoney = findViewById(R.id.spend_money);
        mPersonName = findViewById(R.id.person_name);
        mSpendMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Any parse failure, for example empty text or a lone ".", shows 0 instead of
                    // throwing.
                    double money = Double.parseDouble(mSpendMoney.getText().toString());
                    mCoinValue.setText(CurrencyUtil.getInstance().handleGoldRatioValue(money));
                } catch (Exception e) {
                    mCoinValue.setText(String.valueOf(0));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        goSpend.setOnClickListener(this);
        UITool.hideSoftKeyboard(mContext, mViewNoOrder);
    }

    @Override
    public void loadData() {
        // The discount hints load alongside the card list; the two callbacks update different
        // views, so the order they arrive in does not matter.
        loadMsg();
        // The card selection id saved under fiat_select_id is sent with the request.
        String id = SpUtil.getInstance().getStringValue("fiat_select_id");
        MainHttpUtil.setFiatMoney("0", id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // info[0] is parsed as a JSON object holding an optional addition bonus and a
                // cards array.
                if (code == 0 && info.length > 0) {
                    isOrder = false;
                    JSONObject object = JSON.parseObject(info[0]);
                    // The bonus stays 0 when addition is absent, and that 0 is still emitted as
                    // company_deposit_bonus.
                    int bonus = 0;
                    if (object.containsKey("addition")) {
                        bonus = object.getInteger("addition");
                    }
                    EventUtil.getInstance().emit("company_deposit_bonus", bonus);
                    List<FiatCompanyBankBean> data = JSON.parseArray(object.getString("cards"), FiatCompanyBankBean.class);
                    if (mAdapter != null) {
                        // The adapter's contents are replaced in place, and the limit text is
                        // refreshed from whichever card the adapter now reports as checked.
                        mAdapter.clear();
                        mAdapter.addAll(data);
                        FiatCompanyBankBean bankBean = mAdapter.getCheckedBean();
                        if (bankBean != null) {
                            updateContentByBean(bankBean);
                        }
                    }
                } else if (code == 1006) {
                    // Code 1006 sets isOrder, which hides the form panel and shows view_order.
                    isOrder = true;
                }
                // Any other code leaves isOrder unchanged, so the panels keep their previous
                // state; update_balance is emitted for every response that reaches onSuccess.
                EventUtil.getInstance().emit("update_balance");
                mViewNoOrder.setVisibility(isOrder ? GONE : VISIBLE);
                mViewOrder.setVisibility(isOrder ? VISIBLE : GONE);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateContentByBean(FiatCompanyBankBean bankBean) {
        // The card's min and max are strings parsed as doubles and filled into the main_fiat_08
        // template in that order; for example, "100" and "5000" become the first and second
        // placeholders.
        double beanMin = Double.parseDouble(bankBean.getMin());
        double beanMax = Double.parseDouble(bankBean.getMax());
        mRechargeLimit.setText(String.format(WordUtil.getString(R.string.main_fiat_08), StringUtil.currencyString(beanMin), StringUtil.currencyString(beanMax)));
    }


    /**
     * 创建订单
     */
    private void createFitMoneyOrder() {
        // Checks run in order and stop at the first failure, each with its own toast: empty
        // amount, empty payer name, no checked card, then an amount outside the card's limits.
        String spendMoneyId = mSpendMoney.getText().toString();
        if (TextUtils.isEmpty(spendMoneyId)) {
            ToastUtil.show(WordUtil.getString(R.string.main_fiat_25));
            return;
        }
        String personNameId = mPersonName.getText().toString();
        if (TextUtils.isEmpty(personNameId)) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_person_name));
            return;
        }
        FiatCompanyBankBean bankBean = mAdapter.getCheckedBean();
        if (bankBean == null) {
            ToastUtil.show(WordUtil.getString(R.string.main_fiat_43));
            return;
        }
        // The limits are inclusive: with min 100 and max 5000, both 100 and 5000 pass while 99.99
        // is refused. A non-numeric amount or limit lands in the catch and shows the same toast as
        // an empty amount.
        try {
            double beanMin = Double.parseDouble(bankBean.getMin());
            double beanMax = Double.parseDouble(bankBean.getMax());
            double money = Double.parseDouble(spendMoneyId);
            if (money < beanMin || money > beanMax) {
                ToastUtil.show(String.format(WordUtil.getString(R.string.main_fiat_34), StringUtil.currencyString(beanMin), StringUtil.currencyString(beanMax)));
                return;
            }
        } catch (Exception e) {
            Timber.e("createFitMoneyOrder error : %s", e.getClass() + "---message--->" + e.getMessage());
            ToastUtil.show(WordUtil.getString(R.string.main_fiat_25));
            return;
        }

        // Sessions with the stored guestLogin flag first see the bind prompt, whose callback
        // continues to the same final confirmation that other users get directly.
        if (SpUtil.getInstance().getBooleanValue("guestLogin")) {
            checkStep3(bankBean, personNameId, spendMoneyId);
        } else {
            checkStep4(bankBean, personNameId, spendMoneyId);
        }
    }

    /**
     * 游客模式提醒绑定
     */
    private void checkStep3(FiatCompanyBankBean bankBean, String personNameId, String spendMoneyId) {
        CheckDialogUtil.guestToBindAlert(mContext, WordUtil.getString(R.string.main_fiat_41), new Callback() {
            @Override
            public void callback() {
                checkStep4(bankBean, personNameId, spendMoneyId);
            }
        });
    }

    /**
     * 再次提醒
     */
    private void checkStep4(FiatCompanyBankBean bankBean, String personNameId, String spendMoneyId) {
        DialogUtil.Builder builder = new DialogUtil.Builder(mContext);
        String redWord = WordUtil.getString(R.string.main_fiat_9);
        // The red text is the last line: the span covers the final redWord.length() characters, so
        // a 20-character redWord colours the last 20 characters.
        String allWord = WordUtil.getString(R.string.main_fiat_36) + "\n" + redWord;
        SpannableString spannableString = new SpannableString(allWord);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), spannableString.length() - redWord.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setTitle(WordUtil.getString(R.string.main_fiat_35))
                .setContentColor(spannableString)
                .setCancelString(WordUtil.getString(R.string.main_fiat_37))
                .setConfrimString(WordUtil.getString(R.string.main_fiat_38))
                .setBackgroundDimEnabled(true)
                .setCancelable(false)
                .setClickCallback((dialog, confirm) -> {
                    // confirm is not checked here, so either dialog button clears the form and
                    // sends the order; the values were already captured as arguments, so clearing
                    // first does not change what is sent.
                    clearView();
                    createOrder(bankBean.getId(), personNameId, spendMoneyId);
                }).build()
                .show();
    }

    private void clearView() {
        if (mSpinner != null) {
            // Moves back to the first card, which fires onItemSelected if the selection changes.
            mSpinner.setSelection(0);
        }
        if (mSpendMoney != null) {
            mSpendMoney.setText("");
        }
        if (mPersonName != null) {
            mPersonName.setText("");
        }
    }

    /**
     * 创建订单
     *
     * @param bankId     银行卡Id
     * @param personName 打款银行姓名
     * @param money      打款金额
     */
    private void createOrder(String bankId, String personName, String money) {
        // On code 0 with non-empty info it opens OrderConfirmActivity; otherwise the server
        // message is shown as a toast.
        MainHttpUtil.getBankPayOrder(bankId, personName, money, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    mContext.startActivity(new Intent(mContext, OrderConfirmActivity.class));
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取公司卡优惠信息
     */
    private void loadMsg() {
        MainHttpUtil.getDiscountMsg(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    try {
                        // The discount list is read from msg rather than info, as a JSON array
                        // whose elements may each set either hint.
                        JSONArray array = JSON.parseArray(msg);
                        int size = array.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String text01 = object.getString("charge_discount_01");
                            String text02 = object.getString("charge_discount_02");
                            // A key that is present with a null or empty value hides its view, and
                            // an absent key leaves the view unchanged; with several elements, the
                            // last one containing a key decides.
                            if (object.containsKey("charge_discount_01")) {
                                if (text01 != null && !text01.isEmpty()) {
                                    mExtraHint.setText(text01);
                                    mExtraHint.setVisibility(View.VISIBLE);
                                } else {
                                    mExtraHint.setVisibility(GONE);
                                }
                            }
                            if (object.containsKey("charge_discount_02")) {
                                if (text02 != null && !text02.equals("")) {
                                    mBonusTextView.setText(text02);
                                    mBonus.setVisibility(View.VISIBLE);
                                } else {
                                    mBonus.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, so the hints keep their previous state.
                        Timber.e("getDiscountMsg error : %s", e.toString());
                    }
                }
            }
        });
    }


    @Override
    public void refreshData() {

    }

    @Override
    public void refreshPage(Object object) {

    }
}
