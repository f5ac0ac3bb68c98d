/*
 * Shows the user's gold balance and bound bank card, lets them enter an amount to withdraw, and
 * submits a withdrawal order. Each resume reloads the card, balance and withdrawal limits, plus
 * the wagering status, through two separate requests; these fill the fields that later checks
 * read. Tapping the amount area runs canOpenDialog first, then an input dialog works out the fee
 * and how many fiat coins the amount yields. setBtnGoWithdraw then decides whether the submit
 * button is enabled. Submitting may first show a guest prompt, then a confirm dialog, and finally
 * sends the order and refreshes the balance from the reply.
 */
package com.pelvilor.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.Constants;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CashAccountBean;
import com.pelvilor.main.dialog.InputWithdrawDialog;
import com.pelvilor.main.dialog.WithdrawConfirmDialog;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.List;

public class WithdrawActivity extends AbsActivity implements View.OnClickListener {
    private LinearLayout mLinearNoCard;
    private LinearLayout mLinearCard;
    private TextView mTextBank;
    private TextView mTextCardLast4;
    private TextView mTextCardLast3;
    private TextView mTextCardLast2;
    private TextView mTextCardLast1;
    private TextView mTextCardHolder;
    private TextView mTextFiatName;
    private TextView mTextSumDiamond;
    private TextView mTextGetDiamond;
    private RelativeLayout mBtnInputDiamond;
    private TextView mTextInputDiamond;
    private TextView mTextReceiveCoinType;
    private TextView mTextReceiveCoin;
    private TextView mBtnGoWithdraw;
    private TextView mTextDesc1;
    private TextView mTextDesc2;
    private TextView mTextDesc3;
    private TextView mTextNeedWagering;
    private TextView mBtnCashRecord;//提现记录
    /**
     * The first bank-card account from the last account-list reply, or null when none was found or
     * the card state was not a successful bind; every withdrawal step checks it.
     */
    private CashAccountBean mCardBean;
    /**
     * Gold balance string exactly as returned in the "gold" field; "0" until the first reply
     * arrives.
     */
    private String mDiamond;
    /**
     * Minimum withdrawal from the server; "" or "0" blocks opening the amount dialog.
     */
    private String mCashMin;
    private String mCashMaxTimes;
    /**
     * Gold needed per fiat coin, parsed from the card's gold ratio in canOpenDialog; it must be at
     * least 1 before any amount is computed.
     */
    private int mRate;
    private String mDialogMin;
    /**
     * Fee as a whole percent, e.g. 5 means 5%; it is 0 when the server value is missing or not
     * numeric.
     */
    private int mFee;
    /**
     * Raw text the user typed in the amount dialog, later sent by createOrder; setBtnGoWithdraw
     * resets it to "0" whenever withdrawal is not possible.
     */
    private String mInputDiamond;
    private String mCashStart;
    private String mCashEnd;
    private InputWithdrawDialog mDialog;
    private WithdrawConfirmDialog mDialog1;
    private boolean mWageringNeeded;//是否满足打码量的限制

    /**
     * The Context must be an Activity, because startActivityForResult is reached through a cast.
     */
    public static void forwardForResult(Context context, int requestCode) {
        BindBankActivity.checkCardState(context, state -> {
            // While the card bind is under audit the screen is not opened at all; any other state
            // is passed on so loadData can tell whether the card may be shown.
            if(state != Constants.BankCardState.BIND_CARD_AUDIT.getValue()){
                Intent intent = new Intent(context, WithdrawActivity.class);
                intent.putExtra("state", state);
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Same gate as forwardForResult, but starts the screen without expecting a result.
     */
    public static void forward(Context context) {
        BindBankActivity.checkCardState(context, state -> {
            if(state != Constants.BankCardState.BIND_CARD_AUDIT.getValue()){
                Intent intent = new Intent(context, WithdrawActivity.class);
                intent.putExtra("state", state);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void main() {
        // One gold sign is shared by the four sign labels in the layout.
        String goldSign = CurrencyUtil.getInstance().getGoldCoinSign();
        ((TextView) findViewById(R.id.sign1)).setText(goldSign);
        ((TextView) findViewById(R.id.sign2)).setText(goldSign);
        ((TextView) findViewById(R.id.sign3)).setText(goldSign);
        ((TextView) findViewById(R.id.sign4)).setText(goldSign);
        mBtnCashRecord = (TextView) findViewById(R.id.btn_cash_record);
        mBtnCashRecord.setOnClickListener(this);
        mLinearNoCard = (LinearLayout) findViewById(R.id.linear_no_card);
        mLinearNoCard.setOnClickListener(this);
        mLinearCard = (LinearLayout) findViewById(R.id.linear_card);
        mTextBank = (TextView) findViewById(R.id.text_bank);
        mTextCardLast4 = (TextView) findViewById(R.id.text_card_last4);
        mTextCardLast3 = (TextView) findViewById(R.id.text_card_last3);
        mTextCardLast2 = (TextView) findViewById(R.id.text_card_last2);
        mTextCardLast1 = (TextView) findViewById(R.id.text_card_last1);
        mTextCardHolder = (TextView) findViewById(R.id.text_card_holder);
        mTextFiatName = (TextView) findViewById(R.id.text_fiat_name);
        mTextSumDiamond = (TextView) findViewById(R.id.text_sum_diamond);
        mTextGetDiamond = (TextView) findViewById(R.id.text_get_diamond);
        mBtnInputDiamond = (RelativeLayout) findViewById(R.id.btn_input_diamond);
        mBtnInputDiamond.setOnClickListener(this);
        mTextInputDiamond = (TextView) findViewById(R.id.text_input_diamond);
        mTextReceiveCoinType = (TextView) findViewById(R.id.text_receive_coin_type);
        mTextReceiveCoin = (TextView) findViewById(R.id.text_receive_coin);
        mTextNeedWagering = (TextView) findViewById(R.id.text_need_wagering);
        mBtnGoWithdraw = (TextView) findViewById(R.id.btn_go_withdraw);
        mBtnGoWithdraw.setOnClickListener(this);
        mTextDesc1 = (TextView) findViewById(R.id.text_desc1);
        mTextDesc2 = (TextView) findViewById(R.id.text_desc2);
        mTextDesc3 = (TextView) findViewById(R.id.text_desc3);
        // Defaults of "0" keep the equals checks in canOpenDialog and setBtnGoWithdraw free of
        // nulls before the first reply arrives.
        mCardBean = null;
        mDiamond = "0";
        mCashMin = "0";
        mCashMaxTimes = "0";
        mRate = 0;
        mDialogMin = "0";
        mFee = 0;
        mInputDiamond = "0";
        mCashStart = "0";
        mCashEnd = "0";
        mWageringNeeded = false;
        // Each title's layout text is used as a format template, and the localized word for
        // balance is filled in.
        TextView title0 = (TextView) findViewById(R.id.title_0);
        title0.setText(String.format(title0.getText().toString(), WordUtil.getString(R.string.balance)));
        TextView title1 = (TextView) findViewById(R.id.title_1);
        title1.setText(String.format(title1.getText().toString(), WordUtil.getString(R.string.balance)));
        TextView title2 = (TextView) findViewById(R.id.title_2);
        title2.setText(String.format(title2.getText().toString(), WordUtil.getString(R.string.balance)));
    }

    /**
     * Runs from onResume, so values refresh after returning from the bind-card or record screens.
     * The two requests are independent, and their replies may arrive in either order.
     */
    private void loadData() {
        MainHttpUtil.getUserCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    List<CashAccountBean> list = JSON.parseArray(obj.getString("list"), CashAccountBean.class);
                    // Relies on the "state" extra put by forward or forwardForResult.
                    int state = getIntent().getExtras().getInt("state");
                    boolean hasCard = false;
                    mCardBean = null;
                    // A card is shown only when the bind state is a success; the loop keeps the
                    // first account of bank-card type and skips other account types.
                    if (list.size() > 0 && state == Constants.BankCardState.BIND_CARD_SUCCESS.getValue()) {
                        for (CashAccountBean cardBean : list) {
                            if (cardBean.getType() == Constants.CardAccountType.BANK_CARD.getValue()) {//银行卡
                                mCardBean = cardBean;
                                mTextBank.setText(cardBean.getBankName());
                                mTextCardHolder.setText(cardBean.getUserName());
                                String fiadName = CurrencyUtil.getInstance().getNameById(cardBean.getFiatMoneyId());
                                mTextFiatName.setText(fiadName);
                                mTextReceiveCoinType.setText(fiadName);
                                String account = cardBean.getAccount();
                                int len = account.length();
                                // Shows the last four characters one per view. For account
                                // "6222001234" (length 10) the views read last4 "1", last3 "2",
                                // last2 "3", last1 "4"; accounts shorter than four leave the views
                                // unchanged.
                                if (len >= 4) {
                                    mTextCardLast1.setText(account.substring(len - 1, len));
                                    mTextCardLast2.setText(account.substring(len - 2, len - 1));
                                    mTextCardLast3.setText(account.substring(len - 3, len - 2));
                                    mTextCardLast4.setText(account.substring(len - 4, len - 3));
                                }
                                hasCard = true;
                                break;
                            }
                        }
                    }
                    // The balance is read even when no card matched, so the totals still display.
                    mDiamond = obj.getString("gold");
                    String handleGoldCurrencyString = CurrencyUtil.getInstance().handleGoldCurrencyString(mDiamond);
                    mTextSumDiamond.setText(handleGoldCurrencyString);
                    mTextGetDiamond.setText(handleGoldCurrencyString);

                    String cashTake = obj.getString("cash_take");//手续费
                    String cashMin = obj.getString("cash_min");//提现限制
                    String cashStart = obj.getString("cash_start");//提现时间限制
                    String cashEnd = obj.getString("cash_end");//提现时间限制
                    String cashMaxTimes = obj.getString("cash_max_times");//提现频率限制
                    setWithDrawDesc(cashTake, cashMin, cashStart, cashEnd, cashMaxTimes);
                    // INVISIBLE rather than GONE keeps both layouts in place while one of them is
                    // hidden.
                    mLinearNoCard.setVisibility(hasCard ? View.INVISIBLE : View.VISIBLE);
                    mLinearCard.setVisibility(hasCard ? View.VISIBLE : View.INVISIBLE);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
        // 打码量需求
        MainHttpUtil.getWageringNeeded(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The wagering reply sets the flag that setBtnGoWithdraw requires, so a failed
                // request leaves withdrawals disabled.
                if (code == 0 && info.length > 0) {
                    try{
                        JSONObject obj = JSON.parseObject(info[0]);
                        mWageringNeeded = obj.getBoolean("can_cash");
                        Double res = obj.getDouble("result");
                        // The remaining wagering is shown when positive; zero or a negative value
                        // shows a zero amount.
                        if(res > 0){
                            mTextNeedWagering.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(res));
                        }else{
                            mTextNeedWagering.setText(StringUtil.currencyString(0L));
                        }
                    }catch (Exception e){
                        L.e(e.getMessage());
                        ToastUtil.show(e.getMessage());
                    }
                } else {
                    L.e(msg);
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * Stores the limits that later error toasts and checks use, and fills the three description
     * lines.
     */
    private void setWithDrawDesc(String cashTake, String cashMin, String cashStart, String cashEnd, String cashMaxTimes) {
        try {
            // An empty fee string keeps the previous mFee, while a non-numeric one resets it to 0
            // in the catch.
            if (!cashTake.equals("")) {
                mFee = Integer.parseInt(cashTake);
            }
        } catch (Exception e) {
            mFee = 0;
            e.printStackTrace();
        }
        // The percent sign is appended after formatting; with a fee of 5 the line ends in "5%".
        mTextDesc1.setText(String.format(WordUtil.getString(R.string.wi_21), mFee) + "%");

        mCashMin = cashMin;
        mTextDesc2.setText(String.format(WordUtil.getString(R.string.wi_22), CurrencyUtil.getInstance().getGoldCoinSign() + CurrencyUtil.getInstance().handleGoldCurrencyString(cashMin)));

        mCashStart = cashStart;
        mCashEnd = cashEnd;
        mTextDesc3.setText(String.format(WordUtil.getString(R.string.wi_23), cashStart, cashEnd));

        mCashMaxTimes = cashMaxTimes;
    }

    /**
     * Gate for the amount dialog: it needs a bank card, a nonzero minimum, a gold ratio of at
     * least 1, and a balance at or above the minimum. Each failure shows its own toast and returns
     * false.
     */
    private boolean canOpenDialog() {
        if (mCardBean == null) {
            ToastUtil.show(WordUtil.getString(R.string.wi_35));
            return false;
        }
        if (mCashMin.equals("") || mCashMin.equals("0")) {
            ToastUtil.show(WordUtil.getString(R.string.wi_36));
            return false;
        }
        try {
            // A gold ratio that is not an integer throws, and falls to the catch with the same
            // message as a ratio below 1.
            mRate = Integer.parseInt(mCardBean.getGoldRatio());
            if (mRate < 1) {
                ToastUtil.show(WordUtil.getString(R.string.wi_37));
                return false;
            }
            double diamond = Double.parseDouble(mDiamond);
            double cashMin = Double.parseDouble(mCashMin);
            // The dialog shows this minimum only after a successful check.
            mDialogMin = mCashMin;
            // For example, a balance of 50 with a minimum of 100 is refused here.
            if (diamond < cashMin) {
                ToastUtil.show(String.format(WordUtil.getString(R.string.wi_31), WordUtil.getString(R.string.balance), CurrencyUtil.getInstance().handleGoldCurrencyString(mCashMin)));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(WordUtil.getString(R.string.wi_37));
            return false;
        }

        return true;
    }

    private void onBtnInputDiamondClick() {
        mDialog = new InputWithdrawDialog();
        // The dialog receives the balance and the minimum in display form.
        mDialog.setData(CurrencyUtil.getInstance().handleGoldString(mDiamond), CurrencyUtil.getInstance().handleGoldString(mDialogMin));
        mDialog.setActionListener(new InputWithdrawDialog.ActionListener() {
            @Override
            public void onConfirmClick(String input, DialogFragment dialog) {
                try {
                    // The typed value must be a whole number; it is scaled by the configured show
                    // ratio and truncated to long to get the amount in internal gold units.
                    long inputDiamond = (long) (Long.parseLong(input) * CommonAppConfig.getInstance().getConfig().getGoldShowRatio());
                    mInputDiamond = input;
                    long fee = 0;
                    // Any positive fee rate costs at least 1. inputDiamond * mFee / 100 is long
                    // division, so it is truncated before becoming a double: 150 at 5% gives 750 /
                    // 100 = 7, and 10 at 5% gives 0, so the minimum fee of 1 stays.
                    if (mFee > 0) {
                        fee = 1;
                        double feeDouble = inputDiamond * mFee / 100;
                        if (feeDouble > 1) {
                            fee = (long) (Math.floor(feeDouble));
                        }
                    }
                    // Continuing 150 at 5% with mRate 100: 150 - 7 = 143 is left after the fee.
                    long diamondFinally = inputDiamond - fee;
                    // When less than one coin's worth is left, both labels are zeroed and a toast
                    // is shown.
                    if (diamondFinally < mRate) {
                        mTextInputDiamond.setText("0");
                        mTextReceiveCoin.setText("0");
                        ToastUtil.show(String.format(WordUtil.getString(R.string.wi_30), WordUtil.getString(R.string.balance)));
                    } else {
                        // Rounds down to a whole number of coins: 143 - 43 = 100 gives 1 coin. The
                        // label then shows 100 + 7 = 107, the gold that is actually used.
                        long diamondActual = diamondFinally - diamondFinally % (long) mRate;
                        long coin = diamondActual / (long) mRate;
                        mTextInputDiamond.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(String.valueOf(diamondActual + fee)));
                        mTextReceiveCoin.setText(String.valueOf(coin));
                    }
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
                setBtnGoWithdraw();
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                // Cancelling clears the amount, so the button is disabled again.
                mTextInputDiamond.setText("0");
                mTextReceiveCoin.setText("0");
                setBtnGoWithdraw();
                dialog.dismiss();
            }
        });
        mDialog.show(getSupportFragmentManager(), "InputWithdrawDialog");
    }

    /**
     * The button is updated only when a card, a balance and a minimum are all present; otherwise
     * it keeps its previous state. Withdrawal also needs a nonzero amount label, a coin label and
     * the wagering flag.
     */
    private void setBtnGoWithdraw() {
        boolean canWithdraw = false;
        if (mCardBean != null &&
                !mDiamond.equals("0") && !mDiamond.equals("") &&
                !mCashMin.equals("0") && !mCashMin.equals("")) {
            String inputDiamond = mTextInputDiamond.getText().toString();
            String coin = mTextReceiveCoin.getText().toString();
            // The coin label is "0" after an amount that is too small, yet it is not empty, so
            // this check depends on the amount label being "0" as well.
            if (!inputDiamond.equals("") && !inputDiamond.equals("0") && !coin.equals("")) {
                if(mWageringNeeded){
                    canWithdraw = true;
                }
            }
            mBtnGoWithdraw.setBackgroundResource(canWithdraw ? R.drawable.btn_s21 : R.drawable.btn_s20);
            mBtnGoWithdraw.setEnabled(canWithdraw);
        }
        // mInputDiamond is cleared even when the outer check fails, so no stale amount can be
        // submitted.
        if (!canWithdraw) {
            mInputDiamond = "0";
        }
    }

    /**
     * Entry point for the submit button; guest accounts see a prompt before the confirm dialog.
     */
    private void createWithdrawOrder() {
        if (TextUtils.isEmpty(mTextInputDiamond.getText().toString())) {
            ToastUtil.show(String.format(WordUtil.getString(R.string.wi_28), WordUtil.getString(R.string.balance)));
            return;
        }
        // The guest flag is read from shared preferences under "guestLogin".
        if(SpUtil.getInstance().getBooleanValue("guestLogin")){
            showGuestDialog();
        }else {
            showWithdrawDialog();
        }
    }

    /**
     * Non-cancelable prompt: confirm opens account security, and cancel continues to the
     * withdrawal confirm.
     */
    private void showGuestDialog() {
        new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.main_fiat_39))
                .setContent(WordUtil.getString(R.string.main_fiat_40))
                .setCancelString(WordUtil.getString(R.string.wi_29))
                .setConfrimString(WordUtil.getString(R.string.main_fiat_42))
                .setBackgroundDimEnabled(true)
                .setCancelable(false)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        Intent intent = new Intent(CommonAppContext.getInstance(), AccountSecurityActivity.class);
                        // The activity is started from the application context rather than an
                        // Activity, so Android requires the NEW_TASK flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CommonAppContext.getInstance().startActivity(intent);
                    }

                    @Override
                    public void onCancelClick() {
                        showWithdrawDialog();
                    }
                })
                .build()
                .show();
    }

    /**
     * The dialog shows the label texts as they are; the amount sent comes from mInputDiamond.
     */
    private void showWithdrawDialog(){
        mDialog1 = new WithdrawConfirmDialog();
        String diamond = mTextInputDiamond.getText().toString();
        String coin = mTextReceiveCoin.getText().toString();
        String type = mTextReceiveCoinType.getText().toString();
        mDialog1.setData(diamond, coin, type);
        mDialog1.setActionListener(new WithdrawConfirmDialog.ActionListener() {
            @Override
            public void onConfirmClick(String content, DialogFragment dialog) {
                // The order is sent and the dialog dismissed only while a card is still set;
                // otherwise the dialog stays open.
                if (mCardBean != null) {
                    createOrder(mCardBean.getId());
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }

        });
        mDialog1.show(getSupportFragmentManager(), "WithdrawConfirmDialog");
    }

    private void createOrder(String cardId) {
        // The stored input is converted back to gold units before it is sent with the card id.
        MainHttpUtil.setWithdrawCash(cardId, CurrencyUtil.getInstance().recoverGoldString(mInputDiamond), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On success the balance comes from the reply, and the cleared labels then disable
                // the button through setBtnGoWithdraw.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mDiamond = obj.getString("gold");
                    String handleGoldCurrencyString = CurrencyUtil.getInstance().handleGoldCurrencyString(mDiamond);
                    mTextSumDiamond.setText(handleGoldCurrencyString);
                    mTextGetDiamond.setText(handleGoldCurrencyString);
                    mTextInputDiamond.setText("0");
                    mTextReceiveCoin.setText("0");
                    setBtnGoWithdraw();
                } else if (code == 1005) {
                    ToastUtil.show(String.format(WordUtil.getString(R.string.wi_32), mCashStart, mCashEnd));
                } else if (code == 1006) {//频率
                    ToastUtil.show(String.format(WordUtil.getString(R.string.wi_33), mCashMaxTimes));
                } else {
                    ToastUtil.show(msg);
                }
            }

            // Network or parse failures only show the generic load-failure toast.
            @Override
            public void onError() {
                ToastUtil.show(com.pelvilor.common.R.string.load_failure);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Card, amount and submit taps are dispatched by view id; the record button opens the
        // recharge and withdraw history.
        int id = v.getId();
        if (id == R.id.btn_cash_record) {
            mContext.startActivity(new Intent(mContext, RechargeWithdrawActivity.class));
        }else if (id == R.id.linear_no_card) {
            BindBankActivity.forward(mContext);
        }else if (id == R.id.btn_input_diamond) {
            // The amount dialog opens only when the preconditions pass, so mRate and mDialogMin
            // are set before it is used.
            if (canOpenDialog()) {
                onBtnInputDiamondClick();
            }
        }else if (id == R.id.btn_go_withdraw) {
            createWithdrawOrder();
        }
    }
    @Override
    protected void onDestroy() {
        // Asks MainHttpUtil to cancel requests under the account-list and withdraw tags before the
        // activity is torn down.
        MainHttpUtil.cancel("GetUserCashAccountList");//提现账户
        MainHttpUtil.cancel("setWithdrawCash");//提现
        super.onDestroy();
    }
}
