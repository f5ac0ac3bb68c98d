/*
 * Lists the cumulative reward tiers of one activity, identified by the "activity_id" extra, and
 * lets the user claim tiers whose threshold has been reached. Every onResume reloads the data:
 * loadData reads the tiers, the ids already claimed and the consumption total, then gives each
 * tier a received, available or none status before passing the list to the adapter. onItemClick
 * sends a claim only for available tiers and marks the row received when the response code is 0.
 * The diamond button opens the coin exchange screen.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.CumulativeExchangeAdapter;
import com.pelvilor.main.bean.CumulativeExchangeBean;
import com.pelvilor.main.bean.CumulativeExchangeRewardBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.List;

/**
 * 累计兑换
 */

public class CumulativeExchangeActivity extends AbsActivity implements View.OnClickListener, OnItemClickListener<CumulativeExchangeBean> {

    /**
     * Shows the consumption total, grouped into thousands.
     */
    TextView mTextHasSpend;
    private String mActivityId;
    private CumulativeExchangeAdapter mAdapter;
    /**
     * Consumption total from the latest load; each tier's threshold is compared against it.
     */
    private double mHasSpend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cumulative_exchange;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.activity));
        mActivityId = getIntent().getStringExtra("activity_id");
        ((ImageView) findViewById(R.id.icon_sign)).setImageResource(R.drawable.icon_diamond);
        mTextHasSpend = findViewById(R.id.text_has_spend);
        mHasSpend = 0;
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Transparent decoration with 5 and 5 offsets that only adds spacing and draws nothing.
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0x00000000, 5, 5);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new CumulativeExchangeAdapter(mContext, Constants.ActivityMedium.DIAMONDS.getValue());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        Button button_recharge = findViewById(R.id.btn_diamond);
        button_recharge.setText(String.format(WordUtil.getString(R.string.exchange_diamonds), CommonAppConfig.getInstance().getCoinName()));
        button_recharge.setOnClickListener(this);
    }

    @Override
    public void onItemClick(final CumulativeExchangeBean bean, final int position) {
        // Tiers that are not available only show a toast and send no request.
        if (bean.getStatus() != Constants.ActivityRewardStatus.AVAILABLE.getValue()) {
            ToastUtil.show(WordUtil.getString(R.string.cumulative_exchange_not_receive));
            return;
        }
        MainHttpUtil.getChangeDiamondReward(mActivityId, bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On code 0 the row is updated locally and redrawn without reloading the whole
                // list.
                if (code == 0) {
                    bean.setStatus(Constants.ActivityRewardStatus.RECEIVED.getValue());
                    mAdapter.notifyItemChanged(position);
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

    private void loadData() {
        MainHttpUtil.getChangeDiamondRewardInfo(mActivityId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Requires code 0 and at least one element; otherwise the server message is shown,
                // including when the code is 0 but info is empty.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    List<CumulativeExchangeBean> beanList = JSON.parseArray(obj.getString("items"), CumulativeExchangeBean.class);
                    JSONArray receivedList = JSON.parseArray(obj.getString("own"));
                    String spend = obj.getString("consumption");
                    mHasSpend = Double.parseDouble(spend);
                    // Whole values go through long to drop the fraction and others keep their
                    // decimal form before being parsed back, for example 1500.0 gives "1500" and
                    // 1500.0, while 12.5 gives "12.5" and 12.5.
                    double price = Double.parseDouble(mHasSpend % 1.0 == 0 ? Long.toString((long) mHasSpend) : String.valueOf(mHasSpend));
                    mTextHasSpend.setText(StringUtil.toThousands(price));
                    for (CumulativeExchangeBean bean : beanList) {
                        // Null entries in the parsed tier list are skipped and keep no status.
                        if (bean == null)
                            continue;
                        List<CumulativeExchangeRewardBean> rewards = JSON.parseArray(bean.getRewards(), CumulativeExchangeRewardBean.class);
                        // contains compares with equals, so an id counts as claimed only when it
                        // has the same Java type as the parsed array element.
                        boolean received = receivedList.contains(bean.getId());
                        double amount = bean.getDiamond();
                        int status;
                        // An already claimed tier stays received whatever the total. Otherwise it
                        // is available when the total reaches the threshold, for example total 500
                        // with threshold 500 is available, while threshold 800 gives none.
                        if (received) {
                            status = Constants.ActivityRewardStatus.RECEIVED.getValue();
                        } else {
                            if (mHasSpend >= amount) {
                                status = Constants.ActivityRewardStatus.AVAILABLE.getValue();
                            } else {
                                status = Constants.ActivityRewardStatus.NONE.getValue();
                            }
                        }
                        bean.setStatus(status);
                        bean.setRewardsList(rewards);
                    }
                    mAdapter.setList(beanList);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the exchange screen refreshes the total and
        // the statuses.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancels both the info and claim requests by tag before teardown.
        MainHttpUtil.cancel("GetConsumptionrewardInfo");
        MainHttpUtil.cancel("GetConsumptionreward");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_diamond) {
            startActivity(new Intent(mContext, CoinExchangeActivity.class));
        }
    }
}
