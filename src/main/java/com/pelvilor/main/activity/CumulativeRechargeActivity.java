/*
 * Lists the cumulative recharge reward tiers of one activity and lets the user claim tiers whose
 * threshold has been reached, in diamonds or gold coin. The "medium" intent extra, resolved
 * through getTypeByValue, chooses the header icon, the adapter's medium, the toast wording and how
 * the total is formatted. loadData runs only on the first onResume. It reads the tiers, the
 * claimed ids and the consumption total, then gives each tier a received, available or none
 * status. After that, onItemClick updates claimed rows in place, and a later resume does not
 * refetch.
 */
package com.pelvilor.main.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.CumulativeRechargeAdapter;
import com.pelvilor.main.bean.CumulativeRechargeBean;
import com.pelvilor.main.bean.CumulativeRechargeRewardBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.List;

/**
 * 累计充值
 */

public class CumulativeRechargeActivity extends AbsActivity implements View.OnClickListener, OnItemClickListener<CumulativeRechargeBean> {

    TextView mTextHasSpend;
    private int mColor0;
    private String mActivityId;
    private CumulativeRechargeAdapter mAdapter;
    private double mHasSpend;
    /**
     * Set once in main and read by the icon, toast and formatting switches.
     */
    private Constants.ActivityMedium mMedium;
    /**
     * Lets onResume call loadData only once over the activity's life.
     */
    private boolean mFirstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cumulative_recharge;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.activity));
        mActivityId = getIntent().getStringExtra("activity_id");
        // A missing extra is passed to getTypeByValue as 0.
        mMedium = Constants.ActivityMedium.getTypeByValue(getIntent().getIntExtra("medium", 0));
        ImageView itemSignIv = findViewById(R.id.icon_sign);
        // Only the diamond and gold coin media change the icon; any other medium keeps the
        // layout's image.
        switch (mMedium) {
            case DIAMONDS:
                itemSignIv.setImageResource(R.drawable.icon_diamond);
                break;
            case GOLD_COIN:
                itemSignIv.setImageResource(R.drawable.wordword_capital);
                break;
        }
        mTextHasSpend = findViewById(R.id.text_has_spend);
        mHasSpend = 0;
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Transparent decoration with 5 and 5 offsets that only adds spacing and draws nothing.
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0x00000000, 5, 5);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new CumulativeRechargeAdapter(mContext, mMedium.getValue());
        mRecyclerView.setAdapter(mAdapter);
        mColor0 = ContextCompat.getColor(mContext, R.color.white);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(final CumulativeRechargeBean bean, final int position) {
        // Tiers that are not available show a toast naming the medium's currency and send no
        // request.
        if (bean.getStatus() != Constants.ActivityRewardStatus.AVAILABLE.getValue()) {
            switch (mMedium) {
                case DIAMONDS:
                    // cumulative_not_receive takes the currency name as its format argument: the
                    // coin name for diamonds, the gold coin sign for gold coin.
                    ToastUtil.show(String.format(WordUtil.getString(R.string.cumulative_not_receive), CommonAppConfig.getInstance().getCoinName()));
                    break;
                case GOLD_COIN:
                    ToastUtil.show(String.format(WordUtil.getString(R.string.cumulative_not_receive), CurrencyUtil.getInstance().getGoldCoinSign()));
                    break;
            }
            return;
        }
        MainHttpUtil.getConsumptionReward(mActivityId, bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On code 0 the tier is marked received locally; since later resumes do not
                // reload, this in-place update is what keeps the row current.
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
        MainHttpUtil.getConsumptionRewardInfo(mActivityId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Requires code 0 and at least one element; otherwise the server message is shown,
                // including when the code is 0 but info is empty.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    List<CumulativeRechargeBean> beanList = JSON.parseArray(obj.getString("items"), CumulativeRechargeBean.class);
                    JSONArray receivedList = JSON.parseArray(obj.getString("own"));
                    String spend = obj.getString("consumption");
                    mHasSpend = Double.parseDouble(spend);
                    // Whole values go through long to drop the fraction and others keep their
                    // decimal form, for example 800.0 gives "800" and 800.0, and 12.5 stays 12.5.
                    double price = Double.parseDouble(mHasSpend % 1.0 == 0 ? Long.toString((long) mHasSpend) : String.valueOf(mHasSpend));
                    switch (mMedium) {
                        case DIAMONDS:
                            mTextHasSpend.setText(StringUtil.toThousands(price));
                            break;
                        case GOLD_COIN:
                            // For gold coin the value goes through handleGold before thousands
                            // grouping, so only the displayed figure changes and mHasSpend keeps
                            // the raw total.
                            mTextHasSpend.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(price)));
                            break;
                    }
                    for (CumulativeRechargeBean bean : beanList) {
                        // Null entries in the parsed tier list are skipped.
                        if (bean == null)
                            continue;
                        List<CumulativeRechargeRewardBean> rewards = JSON.parseArray(bean.getRewards(), CumulativeRechargeRewardBean.class);
                        // contains compares with equals, so an id counts as claimed only when it
                        // has the same Java type as the parsed array element.
                        boolean received = receivedList.contains(bean.getId());
                        // The getDiamond value serves as the threshold for both media.
                        double amount = bean.getDiamond();
                        int status;
                        // Claimed tiers stay received. Otherwise the raw total is compared with
                        // the threshold, for example total 300 against threshold 300 gives
                        // available, and against 500 gives none.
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
        // Clearing the flag before the request means a failed first load is not retried on later
        // resumes.
        if (mFirstLoad) {
            mFirstLoad = false;
            loadData();
        }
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
    }
}
