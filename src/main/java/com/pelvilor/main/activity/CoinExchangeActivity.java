/*
 * Lets the user trade gold balance for coins from a list of exchange offers. main wires the views
 * and the list adapter. The first onResume starts the announcement marquee and fetches user data,
 * which fills both balances and the offer list. Tapping an offer opens a confirmation dialog if
 * the cached gold balance covers its cost, or a recharge prompt if it does not. Confirming sends
 * the exchange request, applies the returned balances and reloads everything, and onDestroy
 * cancels the user-data request and unregisters the marquee listener.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.custom.AnnouncementView;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.CoinExchangeAdapter;
import com.pelvilor.main.bean.CoinExchangeBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.utils.MarqueeUtil;

import java.util.List;

/**
 * 银行-兑换金币
 */
public class CoinExchangeActivity extends AbsActivity implements View.OnClickListener {
    /**
     * Looked up only in showAnnouncement, so it stays null until the first onResume; the marquee
     * listener checks for that before using it.
     */
    private AnnouncementView announcementView;
    private CoinExchangeAdapter mAdapter;
    private TextView mBalance;
    /**
     * Numeric copy of the gold balance, kept beside its text view so buyDialog can compare it with
     * an offer's cost without reparsing display text. It starts at 0, so an offer tapped before
     * the first load reaches the recharge prompt.
     */
    private double mBalanceValue;
    private TextView mCoin;
    private double mCoinValue;
    /**
     * Limits the announcement setup and data load to the first onResume, so coming back from the
     * recharge, service or record screens does not fetch again.
     */
    private boolean mFirstLoad = true;

    /**
     * Receives marquee updates for all channels and forwards only the recharge-centre channel's
     * strings to the announcement view.
     */
    private final MarqueeUtil.OnRefreshListener updateAnnouncementListener = new MarqueeUtil.OnRefreshListener() {

        @Override
        public void onRefresh(String[] data, int channel) {
            if(announcementView != null && channel == MarqueeUtil.ChannelType.RechargeCentre.getValue()){
                announcementView.run(data);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_exchange;
    }

    @Override
    protected void main() {
        String coinName = CommonAppConfig.getInstance().getCoinName();
        // The title resource is a format pattern, and the configured coin name is substituted into
        // it.
        setTitle(String.format(WordUtil.getString(R.string.exchange_diamonds), coinName));
        findViewById(R.id.img_txt_top).setOnClickListener(this);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        findViewById(R.id.btn_exchange_record).setOnClickListener(this);
        mBalance = (TextView) findViewById(R.id.balance);
        mBalanceValue = 0;
        mCoin = (TextView) findViewById(R.id.coin);
        mCoinValue = 0;
        TextView coinName_tv = (TextView) findViewById(R.id.coin_name);
        coinName_tv.setText(coinName);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new CoinExchangeAdapter(mContext);
        // Clicks that deliver a null bean are ignored, so buyDialog can assume a bean.
        mAdapter.setOnItemClickListener((bean, position) -> {
                if (bean != null) {
                    buyDialog(bean);
                }
            });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_txt_top) {
            openCustomerPage();

        } else if (i == R.id.btn_recharge) {
            openReChargePage();

        } else if (i == R.id.btn_exchange_record) {
            switchExchangeRecord();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mFirstLoad){
            mFirstLoad = false;
            showAnnouncement();
            loadData();
        }
    }

    private void loadData() {
        CommonHttpUtil.getUserData(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Only a zero code with at least one info entry updates the screen; any other
                    // reply leaves the previously shown balances and offers untouched.
                    if (code == 0 && info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        // Gold and coin arrive as strings and are parsed to doubles. Gold is
                        // formatted through CurrencyUtil, while coin goes through
                        // StringUtil.currencyString.
                        mBalanceValue = Double.parseDouble(obj.getString("gold"));
                        mBalance.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(mBalanceValue));
                        String coinString = obj.getString("coin");
                        mCoinValue = Double.parseDouble(coinString);
                        mCoin.setText(StringUtil.currencyString(mCoinValue));
                        // The exchange_list field is parsed into beans that replace the adapter's
                        // whole list.
                        List<CoinExchangeBean> list = JSON.parseArray(obj.getString("exchange_list"), CoinExchangeBean.class);
                        if (mAdapter != null) {
                            mAdapter.setList(list);
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            });
    }

    @Override
    protected void onDestroy() {
        // Cancels the user-data request by its tag before the activity goes away, then drops the
        // marquee listener so it no longer receives updates.
        CommonHttpUtil.cancel("GetUserData");
        MarqueeUtil.unregister(updateAnnouncementListener);
        super.onDestroy();
    }

    //打开公告跟跑马灯显示
    private void showAnnouncement(){
        announcementView = (AnnouncementView) findViewById(R.id.announcement_view);
        // Shows the strings already held for the recharge-centre channel at once; later changes
        // arrive through the registered listener.
        announcementView.run(MarqueeUtil.getString(MarqueeUtil.ChannelType.RechargeCentre));
        // Unregistering first keeps the same listener from being registered twice if this method
        // runs again.
        MarqueeUtil.unregister(updateAnnouncementListener);
        MarqueeUtil.register(updateAnnouncementListener);
    }

    private void openCustomerPage() {
        RouteUtil.forwardCustomerService(mContext);
    }

    private void openReChargePage() {
        MainMoneyActivity.forward(mContext);
    }

    private void showNotVipDialog(){
        new DialogUtil.Builder(mContext)
                .setConfrimString(WordUtil.getString(R.string.noble))
                .setContent(WordUtil.getString(R.string.go_for_buy_vip_tip))
                .setBackgroundDimEnabled(true)
                .setCancelable(false)
                .setClickCallback((Dialog dialog, String confirm) -> AppLink.getInstance().go(5, mContext))
                .build()
                .show();
    }

    private void buyDialog(CoinExchangeBean bean) {
        double goldValue = Double.parseDouble(bean.getGold());
        // The cost check uses the balance from the last load or exchange reply. With a balance of
        // 100, an offer costing 100 gold gets the confirmation dialog, while one costing 100.5
        // gets the recharge prompt.
        if (mBalanceValue >= goldValue) {
            String goldCoin = CurrencyUtil.getInstance().getGoldCoinSign();
            // Builds the cost as the formatted gold amount joined with the gold sign, and the gain
            // as the formatted coin amount joined with the coin name. Both go into the
            // confirmation message.
            String costCoinString = StringUtil.contact(CurrencyUtil.getInstance().handleGoldCurrencyString(
                            goldValue),
                    goldCoin);
            String coin = CommonAppConfig.getInstance().getCoinName();
            String costInString = StringUtil.contact(StringUtil.currencyString(Double.parseDouble(bean.getCoin())), coin);
            String content = String.format(WordUtil.getString(R.string.diamond_buy_yes), costCoinString, costInString);
            // Colours both amounts blue inside the message; the second call receives the first
            // span, so both highlights end up in one SpannableString.
            SpannableString span = StringUtil.matcherSearchText(ContextCompat.getColor(mContext, R.color.blue), content, costCoinString);
            span = StringUtil.matcherSearchText(ContextCompat.getColor(mContext, R.color.blue), content, costInString, span);
            new DialogUtil.Builder(mContext)
                    .setContentColor(span)
                    .setBackgroundDimEnabled(true)
                    .setCancelable(false)
                    .setClickCallback((Dialog dialog, String confirm) -> buyCoin(bean))
                    .build()
                    .show();
        } else {
            new DialogUtil.Builder(mContext)
                    .setConfrimString(WordUtil.getString(R.string.diamond_buy_no_buy))
                    .setContent(WordUtil.getString(R.string.diamond_buy_no))
                    .setBackgroundDimEnabled(true)
                    .setCancelable(false)
                    .setClickCallback((Dialog dialog, String confirm) -> openReChargePage())
                    .build()
                    .show();
        }
    }

    private void buyCoin(CoinExchangeBean bean) {
        CommonHttpUtil.exchangeCoin(bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A successful reply carries the new gold and coin balances, which are applied at
                // once, before the full reload below runs.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String goldCoinString = obj.getString("gold");
                    mBalanceValue = Double.parseDouble(goldCoinString);
                    mBalance.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(mBalanceValue));
                    String coinString = obj.getString("coin");
                    mCoinValue = Double.parseDouble(coinString);
                    mCoin.setText(StringUtil.currencyString(mCoinValue));
                    ToastUtil.show(getString(R.string.exchange_success));
                } else if (code == 1008){
                    //不是贵族
                    showNotVipDialog();
                } else {
                    ToastUtil.show(msg);
                }
                // Runs after every reply, success or not, so balances and the offer list are
                // refreshed from the server either way.
                loadData();
            }

            @Override
            public void onError() {

            }
        });
    }

    private void switchExchangeRecord() {
        // Opens the exchange history screen.
        startActivity(new Intent(this, CoinExchangeRecordActivity.class));
    }
}
