/*
 * Runs the recharge screen: it shows the user's balance and coin count for the saved currency, a
 * scrolling announcement, and either a bind-bank-card prompt or a grid of payment channels. The
 * selected currency id is stored in SpUtil under "fiat_select_id", and every fetch reads it from
 * there, so changing currency only needs to save the id and reload. loadData decides which of the
 * two panels is visible, using a config flag or the account list. loadPageData then builds the
 * channel grid once and refreshes it after the currency config and channel list arrive. init
 * registers an "update_balance" event listener and a marquee listener, and onDestroy removes both.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.custom.AnnouncementView;
import com.pelvilor.common.dialog.SelectCurrencyDialogFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.IChannelFragment;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.BindBankActivity;
import com.pelvilor.main.activity.CoinExchangeActivity;
import com.pelvilor.main.activity.MainMoneyActivity;
import com.pelvilor.main.bean.CashAccountBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.MarqueeUtil;
import com.pelvilor.main.views.pay.ChannelGridDataFrameLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 充值中心
 */

public class MainMoneyViewHolder extends AbsMainViewHolder implements View.OnClickListener {
    /**
     * Channel grid, created lazily by loadPageData and added into mWayFrameLayout; it receives the
     * joined channel list on each refresh.
     */
    private IChannelFragment mChannelFragment;
    private View mBindCardFrameLayout;
    private FrameLayout mWayFrameLayout;
    private TextView mTextBalance;// 余额
    private TextView mTextCoin;//金币数
    /**
     * Set by onPause and cleared at the end of onResume, so data reloads only when returning from
     * a pause, not on the first resume.
     */
    private boolean mPaused;
    private final FragmentManager mFragmentManager;
    private final SelectCurrencyDialogFragment mSelectCurrencyFragment = new SelectCurrencyDialogFragment();
    private ImageView mBtnBack;
    /**
     * Read when the channel grid is built and when the back button is tapped; false until
     * setBtnBack is called.
     */
    private boolean mUseBtnBack;

    private AnnouncementView announcementView;

    /**
     * Kept so that the same listener instance can be passed to off in onDestroy.
     */
    private EventListener mUpdateBalanceListener;


    /**
     * Runs after a currency is picked in the dialog; a null bean keeps the stored id but still
     * reloads balance and channels for it.
     */
    private final CommonCallback<CurrencyBean> mSelectCurrencyCallBack = new CommonCallback<CurrencyBean>() {
        @Override
        public void callback(CurrencyBean bean) {
            if (bean != null) {
                String id = bean.getId();
                SpUtil.getInstance().setStringValue("fiat_select_id", id);
            }
            getFiatMoneyDiamond();
            loadPageData();
        }
    };

    /**
     * Updates the marquee only for Hall channel pushes, although the initial text in
     * showAnnouncement comes from the RechargeCentre channel.
     */
    private final MarqueeUtil.OnRefreshListener updateAnnouncementListener = new MarqueeUtil.OnRefreshListener() {
        @Override
        public void onRefresh(String[] list, int type) {
            if (announcementView != null && type == MarqueeUtil.ChannelType.Hall.getValue()) {
                announcementView.run(list);
            }
        }
    };

    public MainMoneyViewHolder(Context context, ViewGroup parentView, FragmentManager fragmentManager) {
        super(context, parentView);
        this.mFragmentManager = fragmentManager;
    }

    /**
     * With isDialog false, adds a 70dp bottom margin to the content view; the cast requires its
     * layout params to be FrameLayout.LayoutParams, otherwise a ClassCastException is thrown.
     */
    public MainMoneyViewHolder(Context context, ViewGroup parentView, FragmentManager fragmentManager, boolean isDialog) {
        super(context, parentView);
        this.mFragmentManager = fragmentManager;
        if (!isDialog){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getContentView().getLayoutParams();
            layoutParams.setMargins(0,0,0,DpUtil.dp2px(70));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recharge_centers;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.gold_coin_sign)).setText(CurrencyUtil.getInstance().getGoldCoinSign());
        // The label is the exchange string formatted with the configured coin name.
        Button btnDiamond = (Button) findViewById(R.id.btn_diamond);
        btnDiamond.setText(String.format(WordUtil.getString(R.string.exchange_diamonds), CommonAppConfig.getInstance().getCoinName()));
        btnDiamond.setOnClickListener(this);
        mWayFrameLayout = (FrameLayout) findViewById(R.id.way);
        mBindCardFrameLayout = findViewById(R.id.bind_card);
        mBindCardFrameLayout.setOnClickListener(this);
        mUseBtnBack = false;
        ((LinearLayout) findViewById(R.id.currency_type)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.customer_service)).setOnClickListener(this);//客服
        mTextBalance = (TextView) findViewById(R.id.balance);
        mTextCoin = (TextView) findViewById(R.id.coin);
        TextView coinName = (TextView) findViewById(R.id.coin_name);
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mBtnBack.setVisibility(View.INVISIBLE);
        UITool.hideSoftKeyboard(mContext, getContentView());

        showAnnouncement();
        // Both panels start hidden; loadData or getAccount later reveals one of them.
        mBindCardFrameLayout.setVisibility(View.GONE);
        mWayFrameLayout.setVisibility(View.GONE);
        // Any "update_balance" event refetches balance and coins for the current currency.
        mUpdateBalanceListener = os -> getFiatMoneyDiamond();
        EventUtil.getInstance().on("update_balance",mUpdateBalanceListener);
        coinName.setText(CommonAppConfig.getInstance().getCoinName()); // 显示金币名
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onReStart() {

        super.onReStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onPause() {

        super.onPause();
        mPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when this page is visible and had been paused; a page that was never paused
        // waits for an explicit loadData.
        if (isShowed() && mPaused) {
            loadData();
        }
        mPaused = false;
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests by their tags and detaches the marquee and event listeners
        // before base teardown, so their callbacks stop reaching this holder.
        MainHttpUtil.cancel("SetFiatMoney");
        MainHttpUtil.cancel("GetDiscountMsg");
        MainHttpUtil.cancel("GetBankPayOrder");
        CommonHttpUtil.cancel("GetFiatmoney");
        MarqueeUtil.unregister(updateAnnouncementListener);
        EventUtil.getInstance().off("update_balance",mUpdateBalanceListener);
        super.onDestroy();
    }

    @Override
    public void loadData() {
        View contentView = getContentView();
        contentView.setVisibility(View.VISIBLE);
        // A value of 0 means recharge does not need a bound card, so the channel grid is shown at
        // once; any other value leaves the choice to getAccount's response.
        if (CommonAppConfig.getInstance().getConfig().getNeedBindCardRecharge() == 0) {
            mBindCardFrameLayout.setVisibility(View.GONE);
            mWayFrameLayout.setVisibility(View.VISIBLE);
        } else {
            getAccount();
        }
        // Runs in both branches, so channels load even while the bind-card check is pending.
        loadPageData();

    }


    /**
     * Balance goes through the currency helper's gold formatting; coin must be numeric text,
     * because it is parsed to a double before StringUtil.currencyString formats it.
     */
    private void setBalanceCoin(String balance, String coin) {
        // 余额
        mTextBalance.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(balance));
        // 金币数
        mTextCoin.setText(StringUtil.currencyString(Double.parseDouble(coin)));
    }

    /**
     * 初始化货币配置
     */
    private void initFiatMoney(Callback callback) {
        // Wraps the currency config load so the caller's callback runs only after it completes; a
        // null callback is allowed.
        CurrencyUtil.getInstance().initConfig(new Callback() {
            @Override
            public void callback() {
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    /**
     * 获取渠道列表
     */
    private void getChannelList(CommonCallback callback) {
        initFiatMoney(new Callback() {
            @Override
            public void callback() {
                // An empty saved id stops here, so neither the balance nor the channel grid is
                // refreshed until a currency has been chosen.
                String fiatId = SpUtil.getInstance().getStringValue("fiat_select_id");
                if (fiatId.isEmpty()) {
                    return;
                }
                getFiatMoneyDiamond();
                // The id must be a decimal integer string for parseInt; channels are requested
                // with PaymentType NONE.
                CommonHttpUtil.getChannelList(Integer.parseInt(fiatId), Constants.PaymentType.NONE.getValue(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (callback != null) {
                            // Arrays.toString joins the response elements into one bracketed
                            // string, e.g. elements {a} and {b} become "[{a}, {b}]", which the
                            // grid receives as its data.
                            callback.callback(Arrays.toString(info));
                        }
                    }
                });
            }
        });
    }


    /**
     * 切换货币类型
     */
    private void selectCurrency() {
        mSelectCurrencyFragment.setCommonCallback(mSelectCurrencyCallBack);
        // Preselects the stored currency id in the dialog; the shared callback then saves the new
        // choice and reloads.
        mSelectCurrencyFragment.setDefault(SpUtil.getInstance().getStringValue("fiat_select_id"));
        mSelectCurrencyFragment.show(mFragmentManager, "SelectCurrencyDialogFragment");
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_diamond) {// 兑换跳转
            Intent intent = new Intent(mContext, CoinExchangeActivity.class);
            mContext.startActivity(intent);
        } else if (viewId == R.id.currency_type) {// 切换货币
            selectCurrency();
        } else if (viewId == R.id.customer_service) {// 联系客服
            RouteUtil.forwardCustomerService(mContext);
        } else if (viewId == R.id.btn_back) {
            // Acts only after setBtnBack; this cast requires the context to be a
            // MainMoneyActivity.
            if (mUseBtnBack) {
                ((MainMoneyActivity) mContext).onBackPressed();
            }
        } else if (viewId == R.id.bind_card) {// 绑定银行卡
            // Opens the bind bank card page for a result, using the MAIN_FIAT_MONEY request code.
            BindBankActivity.forwardForResult(mContext,
                    com.pelvilor.main.Constants.ActivityCode.MAIN_FIAT_MONEY.getValue());
        }
    }


    /**
     * 滚动公告
     */
    private void showAnnouncement() {
        announcementView = (AnnouncementView) findViewById(R.id.announcement_view);
        announcementView.run(MarqueeUtil.getString(MarqueeUtil.ChannelType.RechargeCentre));
        // Unregistering first stops a repeated call from leaving the same listener registered
        // twice.
        MarqueeUtil.unregister(updateAnnouncementListener);
        MarqueeUtil.register(updateAnnouncementListener);
    }


    /**
     * 加载页面数据
     */
    private void loadPageData() {
        // The grid is created once, and its "use_btn_back" argument holds the flag's value at that
        // moment, so a later setBtnBack does not reach an existing grid.
        if (mChannelFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("use_btn_back", mUseBtnBack);
            mChannelFragment = new ChannelGridDataFrameLayout(mContext, bundle);
            mWayFrameLayout.addView((View) mChannelFragment);
        }
        getChannelList(new CommonCallback() {
            @Override
            public void callback(Object data) {
                // Refreshes the grid only when getChannelList reaches a successful channel
                // response.
                mChannelFragment.refreshPage(data);
            }
        });
    }

    /**
     * 启用并显示返回按钮
     */
    public void setBtnBack() {
        // Enables the back button; it changes the channel grid's setting only if the grid has not
        // been created yet.
        mUseBtnBack = true;
        mBtnBack.setVisibility(View.VISIBLE);
    }


    /**
     * 获取余额和金币数
     */
    private void getFiatMoneyDiamond() {
        CommonHttpUtil.getFiatMoney(SpUtil.getInstance().getStringValue("fiat_select_id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Expects the first info element to be a JSON object whose "gold" value is shown
                // as the balance and "coin" as the coin count; a non-zero code or empty info
                // leaves the text unchanged.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String coin = obj.getString("coin");
                    String gold = obj.getString("gold");
                    setBalanceCoin(gold,coin);
                }
            }
        });
    }

    /**
     * 获取账户数据
     */
    private void getAccount() {
        MainHttpUtil.getAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Shows the channel grid as soon as any bank card account has review status
                // BIND_CARD_SUCCESS, returning before the fallback below.
                if (code == 0 && info.length > 0) {
                    List<CashAccountBean> data = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    if (data.size() > 0) {
                        for (CashAccountBean bean : data) {
                            if (com.pelvilor.main.Constants.CardAccountType.getTypeByValue(bean.getType())
                                    == com.pelvilor.main.Constants.CardAccountType.BANK_CARD) {
                                if (bean.getReviewStatus()
                                        == com.pelvilor.main.Constants.BankCardState.BIND_CARD_SUCCESS.getValue()) {// 绑卡成功
                                    mBindCardFrameLayout.setVisibility(View.GONE);
                                    mWayFrameLayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached on a non-zero code, empty info, no bank card, or no approved card; the
                // bind-card prompt is shown instead of the channels.
                mBindCardFrameLayout.setVisibility(View.VISIBLE);
                mWayFrameLayout.setVisibility(View.GONE);
            }

            // On error both panels keep their current visibility.
            @Override
            public void onError() {
            }
        });
    }

}
