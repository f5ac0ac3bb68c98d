/*
 * Shows the coin detail pages and, for female users, the daily live, game and agency profit totals
 * for a chosen date. main sets the date fields to today, registers mDateEventListener for
 * "selector_date" events and fetches the user's base info. The base-info callback stores the
 * gender, builds two DiamondDetailPagers behind tabs and runs the first getData. Picking a date
 * only updates the stored date and label; the search button then calls getData for the totals and
 * getDetailData for the pages. onDestroy removes the listener registered in main.
 */
package com.pelvilor.main.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.fragment.DatePickerFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.DiamondDetailPagerAdapter;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.views.DiamondDetailPagers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyDetailsActivity extends AbsActivity implements View.OnClickListener {
    private TextView mSearchDate;
    private TextView mAgencyProfit;
    private TextView mGameProfit;
    private LinearLayout mProfitBox;
    private TextView mLiveProfit;
    private TextView mUpdateTime;
    private DiamondDetailPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout mTab;
    private ArrayList<DiamondDetailPagers> mPages;
    /**
     * Stays 0 until the base-info callback sets it; getData shows the profit box only when it
     * equals the female gender value.
     */
    private int mSex;
    private DatePickerFragment mDatePicker;

    /**
     * Selected date; mMonth is 1-based (January is 1), unlike Calendar.MONTH and the month in date
     * events, which are 0-based.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_details;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.diamond_detail));
        Calendar calendar = Calendar.getInstance();
        TextView detailTitle = findViewById(R.id.detail_title);
        TextView eventTitle = findViewById(R.id.event_title);
        detailTitle.setText(String.format(WordUtil.getString(R.string.diamond_detail), CommonAppConfig.getInstance().getCoinName()));
        eventTitle.setText(String.format(WordUtil.getString(R.string.diamond_profit), CommonAppConfig.getInstance().getCoinName()));
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mSearchDate = findViewById(R.id.search_date);
        mSearchDate.setText(DateFormatUtil.getDateString(new Date(calendar.getTimeInMillis())));
        mSearchDate.setOnClickListener(this);

        TextView searchBtn = findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(this);

        mProfitBox = (LinearLayout) findViewById(R.id.profit_box);
        mProfitBox.setVisibility(View.GONE);
        mLiveProfit = (TextView) findViewById(R.id.live_profit);
        mGameProfit = (TextView) findViewById(R.id.game_profit);
        mAgencyProfit = (TextView) findViewById(R.id.agency_profit);
        mUpdateTime = (TextView) findViewById(R.id.update_time);

        EventUtil.getInstance().on("selector_date", mDateEventListener);

        // Pages, tabs and the first data load are set up only when the user's base info arrives,
        // so mPages stays null until then.
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                mSex = bean.getSex();
                mPages = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    mPages.add(new DiamondDetailPagers(mContext, calendar, i));
                }

                mPagerAdapter = new DiamondDetailPagerAdapter(mPages, mContext);
                mViewPager = findViewById(R.id.viewPager);
                mTab = findViewById(R.id.tab);
                mTab.setupWithViewPager(mViewPager);
                mViewPager.setAdapter(mPagerAdapter);
                mViewPager.setCurrentItem(0);

                getData();
            }
        });
    }

    private final EventListener mDateEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                int year = (int) args[0];
                int month = (int) args[1];
                int day = (int) args[2];
                // The args are year, 0-based month and day, so a month arg of 2 is stored as
                // mMonth 3. Only a different date updates the fields and the label, and nothing is
                // fetched until the search button is pressed.
                if (!(mYear == year && mMonth == month + 1 && mDay == day)){
                    mYear = year;
                    mMonth = month + 1;
                    mDay = day;

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day);
                    mSearchDate.setText(DateFormatUtil.getDateString(new Date(calendar.getTimeInMillis())));
                }
            } catch (Exception e) {
                // Args that are missing or of the wrong type are logged instead of thrown.
                L.e(e.getMessage());
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Search refreshes both the daily profit totals and every detail page for the stored date.
        if (id == R.id.search_btn) {
            getData();
            getDetailData();
        } else if (id == R.id.search_date) {
            openDatePicker();
        }
    }

    private void getData() {
        if (mSex == Constants.Gender.FEMALE.getValue()) {
            mProfitBox.setVisibility(View.VISIBLE);
            // Builds local midnight of the selected date and sends it in seconds; for example,
            // mMonth 3 is set as Calendar.MONTH 2.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mYear);
            calendar.set(Calendar.MONTH, mMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, mDay);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            MainHttpUtil.getLiveDailySharing(calendar.getTimeInMillis() / 1000, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A success code with a non-empty payload fills the three profit labels from
                    // its liveSharing, gameSharing and subTotalSharing strings, parsed as doubles;
                    // anything else logs the message and shows it as a toast.
                    if (code == 0 && info[0].length() > 0) {
                        JSONObject object = JSON.parseObject(info[0]);
                        mLiveProfit.setText(StringUtil.currencyString(Double.parseDouble(object.getString("liveSharing"))));
                        mGameProfit.setText(StringUtil.currencyString(Double.parseDouble(object.getString("gameSharing"))));
                        mAgencyProfit.setText(StringUtil.currencyString(Double.parseDouble(object.getString("subTotalSharing"))));
                    } else {
                        L.e(msg);
                        ToastUtil.show(msg);
                    }
                }
            });
        } else {
            mProfitBox.setVisibility(View.GONE);
        }

        // The update time is stamped with the current time right away, without waiting for the
        // profit response and whatever the user's gender.
        mUpdateTime.setText(DateFormatUtil.getViewDateTimeString(new Date(System.currentTimeMillis())));
    }

    private void getDetailData() {
        // mPages is null until base info has loaded, so a search before then updates no pages.
        if (mPages == null) {
            return;
        }
        for (DiamondDetailPagers pager: mPages) {
            // Each page receives the 1-based month.
            pager.refreshData(mYear, mMonth, mDay);
        }
    }

    private void openDatePicker() {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        // Skips opening while the previous picker instance is still held by the fragment manager,
        // so repeated taps do not stack pickers; this relies on mContext being an AbsActivity.
        if (mDatePicker != null && fragmentManager.getFragments().contains(mDatePicker)) {
            return;
        }
        try {
            mDatePicker = new DatePickerFragment();
            Bundle bundle = new Bundle();
            // The picker gets the month back in 0-based form, matching the month that the date
            // listener receives.
            bundle.putInt("year", mYear);
            bundle.putInt("month", mMonth - 1);
            bundle.putInt("date", mDay);
            mDatePicker.setArguments(bundle);
            mDatePicker.show(fragmentManager, "DatePickerFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unregisters the date listener so that "selector_date" events stop reaching this
            // destroyed activity; any error is logged.
            super.onDestroy();
            EventUtil.getInstance().off("selector_date", mDateEventListener);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }
}
