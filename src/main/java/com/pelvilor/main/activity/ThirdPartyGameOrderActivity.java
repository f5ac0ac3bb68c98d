/*
 * Lists the user's bets on one provider's games over a day range chosen from the "pageNumber"
 * extra, and shows the totals that come with each page. main turns the range into start and end
 * times in Unix seconds. CommonRefreshView then loads pages through MainHttpUtil, sending the
 * provider name, both times and the page number. processData reads the totals from the first info
 * string and rewrites the header views, then returns that string's "list" as rows.
 */
package com.pelvilor.main.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdGameRecordOrderAdapter;
import com.pelvilor.main.bean.ThirdBetInfoBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Calendar;
import java.util.List;

/**
 * The user's bets on the games of one provider ("platformName") over the range of the record
 * page it was opened from ("pageNumber", a Constants.DayType value), with their totals.
 */
public class ThirdPartyGameOrderActivity extends AbsActivity {

    private TextView mBetCount;
    private TextView mTotalProfit;
    private TextView mTotalEarn;
    private ThirdGameRecordOrderAdapter mAdapter;
    private String mPlatformName;
    private long mStartTime;
    private long mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_game_record_order;
    }

    @Override
    protected void main() {
        mPlatformName = getIntent().getStringExtra("platformName");
        setTitle(mPlatformName);
        mBetCount = findViewById(R.id.bet_count);
        mTotalProfit = findViewById(R.id.total_profit);
        mTotalEarn = findViewById(R.id.total_earn);
        TextView dateView = findViewById(R.id.date_switch);
        Calendar calendar = Calendar.getInstance();
        // The end time is "now" in seconds. The calendar is then cut back to today's midnight, and
        // that becomes the start unless the day type moves it.
        mEndTime = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A missing extra gives 0, which is passed to getTypeByValue. Any type other than
        // YESTERDAY or LAST_SEVEN_DAYS keeps the range from today's midnight to now.
        Constants.DayType dayType = Constants.DayType.getTypeByValue(getIntent().getIntExtra("pageNumber", 0));
        // Yesterday runs from midnight to midnight. For example, opened at 15:30 on the 10th, the
        // end is midnight at the start of the 10th and the start is midnight at the start of the
        // 9th.
        if (dayType == Constants.DayType.YESTERDAY) {
            mEndTime = calendar.getTimeInMillis() / 1000;
            calendar.add(Calendar.DATE, -1);
        } else if (dayType == Constants.DayType.LAST_SEVEN_DAYS) {
            // Six days back plus today makes seven calendar days. Opened on the 10th, the range
            // runs from midnight on the 4th until now.
            calendar.add(Calendar.DATE, -6);
        }
        mStartTime = calendar.getTimeInMillis() / 1000;
        // The label shows the start day. Calendar months count from 0, hence the +1, so the 4th of
        // March gives 3 and 4.
        dateView.setText(String.format(WordUtil.getString(R.string.date_format), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));

        CommonRefreshView refreshView = findViewById(R.id.recyclerView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<ThirdBetInfoBean>() {
            @Override
            public RefreshAdapter<ThirdBetInfoBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new ThirdGameRecordOrderAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                JSONObject params = new JSONObject();
                params.put("platform", mPlatformName);
                params.put("start_time", mStartTime);
                params.put("end_time", mEndTime);
                params.put("p", p);
                MainHttpUtil.getThirdPlatformBetInfo(params, callback);
            }

            @Override
            public List<ThirdBetInfoBean> processData(String[] info) {
                // An empty info array returns null, and the header views keep their earlier
                // values.
                if (info.length == 0) {
                    return null;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                // Both amounts go through CurrencyUtil before they are shown. The totals are
                // rewritten on every page the view loads, refreshes and load-more alike.
                double profit = CurrencyUtil.getInstance().handleGold(obj.getString("profit"));
                mBetCount.setText(StringUtil.currencyString(obj.getDoubleValue("totalBets"))
                        + WordUtil.getString(R.string.hhh_slips));
                mTotalEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(obj.getString("amountSum"))));
                mTotalProfit.setText(StringUtil.toThousands(profit));
                // Only a positive profit gets the pink color. Zero and losses both show in the
                // fixed green.
                if (profit > 0) {
                    mTotalProfit.setTextColor(ContextCompat.getColor(mContext, R.color.pink1));
                } else {
                    mTotalProfit.setTextColor(Color.parseColor("#6BC34D"));
                }
                // The rows come from the "list" field nested inside that same first info string.
                return JSON.parseArray(obj.getString("list"), ThirdBetInfoBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ThirdBetInfoBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<ThirdBetInfoBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        refreshView.initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests under this tag before the screen goes, so a late reply is not handled
        // for it.
        MainHttpUtil.cancel("GetThirdPlatformBetInfo");
        super.onDestroy();
    }
}
