/*
 * Shows the bet and win totals per game platform over one day range, and opens an order list when
 * a platform row is tapped. The constructor inflates the layout, shows zero totals for the empty
 * list and starts the network request. On success the callback replaces the list, refreshes the
 * adapter and recomputes the totals. The page number picks the day range through Constants.DayType
 * and is passed on to the order screen.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.Constants;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.GameOrderActivity;
import com.pelvilor.main.activity.ThirdPartyGameOrderActivity;
import com.pelvilor.main.adapter.GameRecordAdapter;
import com.pelvilor.main.bean.PlatformBetInfo;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GameRecordPagers extends LinearLayout implements OnItemClickListener<PlatformBetInfo> {

    /**
     * Index turned into a Constants.DayType to choose the query range, and also forwarded to the
     * order screen.
     */
    private final int mPageNumber;
    private final RecyclerView mRefreshView;
    private final GameRecordAdapter mAdapter;

    /**
     * Replaced as a whole by the request callback; updateAmount skips the totals while this is
     * null.
     */
    private List<PlatformBetInfo> mPlatformCostEarnList;

    private final TextView mTotalCost;
    private final TextView mTotalEarn;

    /**
     * Defaults to page 0.
     */
    public GameRecordPagers(Context context) {
        this(context, 0);
    }

    public GameRecordPagers(Context context, int pageNumber) {
        super(context);
        mPageNumber = pageNumber;
        // Inflated without a parent, then attached below with MATCH_PARENT in both directions.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_record_pagers, null);

        TextView sign1 = view.findViewById(R.id.sign1);
        TextView sign2 = view.findViewById(R.id.sign2);

        sign1.setText(CurrencyUtil.getInstance().getGoldCoinSign());
        sign2.setText(CurrencyUtil.getInstance().getGoldCoinSign());

        mTotalCost = view.findViewById(R.id.total_cost);
        mTotalEarn = view.findViewById(R.id.total_earn);
        mPlatformCostEarnList = new ArrayList<>();
        // Runs on the still empty list, so both totals show zero until the response arrives.
        updateAmount();
        initGameList();

        mRefreshView = view.findViewById(R.id.recyclerView);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAdapter = new GameRecordAdapter(context);
        mRefreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setHasFixedSize(false);
        mRefreshView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    protected void updateAmount() {
        if (mPlatformCostEarnList != null) {
            double cost = 0.0;
            double earn = 0.0;
            // Example: entries with amounts 1500 and 20 give a cost of 1500 / 100 + 20 = 35.
            for (int i = 0; i < mPlatformCostEarnList.size(); i++) {
                PlatformBetInfo b = mPlatformCostEarnList.get(i);
                // the first entry's values are divided by 100
                if (i == 0) {
                    cost += b.getAmount() / 100.0;
                    earn += b.getWin() / 100.0;
                } else {
                    cost += b.getAmount();
                    earn += b.getWin();
                }
            }
            mTotalCost.setText(WordUtil.getString(R.string.total_bet_amount) + CurrencyUtil.getInstance().handleGoldCurrencyString(cost));
            mTotalEarn.setText(WordUtil.getString(R.string.total_bet_earn) + CurrencyUtil.getInstance().handleGoldCurrencyString(earn));
        }
    }

    /**
     * A JSONException raised while starting the request is only logged, so the page stays empty.
     */
    protected void initGameList() {
        try {
            getBetRecord();
        } catch (JSONException e) {
            L.e(e.getMessage());
        }
    }

    protected void getBetRecord() {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                try {
                    // info[0] holds a JSON object whose "list" field is the array of platform
                    // entries; any parse failure is logged and leaves the previous list and totals
                    // shown.
                    JSONObject obj = JSON.parseObject(info[0]);
                    mPlatformCostEarnList = JSON.parseArray(obj.getString("list"), PlatformBetInfo.class);
                    mAdapter.refreshData(mPlatformCostEarnList);
                    updateAmount();
                } catch (Exception e) {
                    L.e(e.getMessage());
                }

            }
        };

        // endDate defaults to the current time in seconds, and startTime is then moved back to
        // midnight today.
        Calendar startTime = Calendar.getInstance();
        long endDate = startTime.getTimeInMillis() / 1000;
        startTime.set(java.util.Calendar.HOUR_OF_DAY, 0);
        startTime.set(java.util.Calendar.MINUTE, 0);
        startTime.set(java.util.Calendar.SECOND, 0);
        startTime.set(java.util.Calendar.MILLISECOND, 0);

        Constants.DayType type = Constants.DayType.getTypeByValue(mPageNumber);
        // A DayType not handled below leaves startDate at 0 with endDate at now.
        long startDate = 0;
        switch (type) {
            case TODAY:
                // Today: from local midnight up to now.
                startDate = startTime.getTimeInMillis() / 1000;
                break;
            case YESTERDAY:
                // Yesterday starts at midnight one day back.
                startTime.add(java.util.Calendar.DATE, -1);
                startDate = startTime.getTimeInMillis() / 1000;

                // The calendar is lenient by default, so hour 24 rolls over to midnight today,
                // which ends the range there.
                startTime.set(java.util.Calendar.HOUR_OF_DAY, 24);
                endDate = startTime.getTimeInMillis() / 1000;
                break;
            case LAST_SEVEN_DAYS:
                // Going back 6 days, not 7, keeps today as the seventh day: run on a Friday, the
                // range starts at Saturday midnight and ends now.
                startTime.add(java.util.Calendar.DATE, -6);
                startDate = startTime.getTimeInMillis() / 1000;
                break;
        }
        MainHttpUtil.getAllPlatformBetInfo(startDate, endDate, callback);
    }

    @Override
    public void onItemClick(PlatformBetInfo bean, int position) {

        // A platform with no bets opens nothing and only shows a toast.
        if(bean.getCount() <= 0) {
            ToastUtil.show(R.string.no_game_record);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("platformName", bean.getName());
        bundle.putInt("pageNumber", mPageNumber);
        Intent intent;
        // A named platform opens the third-party order screen, and a missing or empty name opens
        // the general one. Both screens receive the name and page number so they can query the
        // same day range.
        if(bean.getName() != null && !bean.getName().isEmpty()) {
            intent = new Intent(getContext(), ThirdPartyGameOrderActivity.class);
        } else {
            intent = new Intent(getContext(), GameOrderActivity.class);
        }
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
}
