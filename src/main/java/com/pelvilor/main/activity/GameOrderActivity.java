/*
 * Shows a paged list of bet records for one game, filtered by game, status and a date or date
 * range, with summary totals above the list. main reads the "pageNumber" extra to pick the
 * starting day or a seven-day range, fills the game and status maps, and registers two EventUtil
 * listeners. The CommonRefreshView DataHelper builds each request from the shared fields mYear,
 * mMonth, mDate, mEndDate, mGameID and mStateID. The selection and date dialogs answer through
 * those listeners, which update the fields and call initData again. onDestroy unregisters both
 * listeners.
 */
package com.pelvilor.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.fragment.DatePickerFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.dialog.GameSelectionFragment;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.GameRecordOrderAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameOrderActivity extends AbsActivity implements View.OnClickListener {
    private TextView mBetCount;
    private TextView mTotalProfit;
    private TextView mTotalEarn;
    private TextView mGameSwitch;
    private TextView mStateSwitch;
    private TextView mDateSwitch;
    private CommonRefreshView mRecyclerView;
    private GameRecordOrderAdapter mAdapter;
    /**
     * Status id (as a string) to status name. The name is looked up as a string resource when a
     * status is picked, and the whole map is sent as JSON to the selection dialog.
     */
    private Map<String, String> mStateMap;
    /**
     * Game id (as a string) to game name, built once from GameDataUtil's game list. It is used
     * both for the dialog content and for the resource lookup in setGameName.
     */
    private Map<String, String> mGameMap;
    private int mStateID = 0;
    private int mGameID = 0;
    private int mYear = 0;
    /**
     * Month is kept 1-based. It is converted back to Calendar's 0-based month in loadData and
     * openDatePicker.
     */
    private int mMonth = 0;
    private int mDate = 0;
    /**
     * Page number of the last request. processData reads it so that the summary is refreshed only
     * from page 1.
     */
    private int mPage;
    /**
     * End of the range in epoch seconds. Zero means single-day mode, where loadData ends the range
     * at the next midnight.
     */
    private long mEndDate;
    private GameSelectionFragment mGameSelectionFragment;
    private DatePickerFragment mDatePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_record_order;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.game_order));
        int pageNumber = getIntent().getExtras().getInt("pageNumber", 0);
        mBetCount = (TextView) findViewById(R.id.bet_count);
        mTotalProfit = (TextView) findViewById(R.id.total_profit);
        mTotalEarn = (TextView) findViewById(R.id.total_earn);
        mGameSwitch = (TextView) findViewById(R.id.game_switch);
        mGameSwitch.setOnClickListener(this);
        mStateSwitch = (TextView) findViewById(R.id.state_switch);
        mStateSwitch.setOnClickListener(this);
        mDateSwitch = (TextView) findViewById(R.id.date_switch);
        mDateSwitch.setOnClickListener(this);
        mEndDate = 0;
        Calendar calendar = Calendar.getInstance();
        if (pageNumber == 2) {
            // range of the last seven days, ending now
            mEndDate = calendar.getTimeInMillis() / 1000;
            // 518400000 ms is 6 × 86,400,000, so the start day is six days back; with today that
            // gives seven days ending at mEndDate.
            calendar.setTimeInMillis(calendar.getTimeInMillis() - 518400000L);
        } else {
            // one day, pageNumber days ago
            calendar.setTimeInMillis(calendar.getTimeInMillis() - (86400000 * pageNumber));
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDate = calendar.get(Calendar.DATE);
        // The list starts filtered to game id 1, and setGameName shows its label.
        mGameID = 1;

        if (mGameMap == null) {
            mGameMap = new HashMap<>();
            List<Integer> games = GameDataUtil.getInstance().getGameList();
            for (Integer i : games) {
                GameConfigBean bean = GameDataUtil.getInstance().getConfig(i);
                mGameMap.put(String.valueOf(bean.getID()), bean.getName());
            }
        }

        if (mStateMap == null) {
            mStateMap = Constants.GameStatus.getMap();
        }
        // Registered before the first initData so that later dialog picks update the filters and
        // reload the list.
        EventUtil.getInstance().on("select_option", mEventListener);
        EventUtil.getInstance().on("selector_date", mDateEventListener);
        setGameName();
        mStateSwitch.setText(R.string.all_status);
        if (pageNumber == 2) {
            // calendar now holds the start day, so it is reset to the end timestamp to format the
            // "start~end" label, e.g. 3/4~3/10.
            calendar.setTimeInMillis(mEndDate * 1000);
            mDateSwitch.setText(String.format("%d/%d~%d/%d", mMonth, mDate, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        } else {
            updateTime();
        }
        mRecyclerView = (CommonRefreshView) findViewById(R.id.recyclerView);
        mRecyclerView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setDataHelper(new CommonRefreshView.DataHelper<BetRecordBean>() {

            @Override
            public RefreshAdapter<BetRecordBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new GameRecordOrderAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                JSONObject jsonParam = new JSONObject();
                // A fresh Calendar keeps the current time of day, so every field down to
                // milliseconds is cleared to get local midnight of the selected day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, mYear);
                calendar.set(Calendar.MONTH, mMonth - 1);
                calendar.set(Calendar.DATE, mDate);
                calendar.set(Calendar.HOUR_OF_DAY, 0); //时
                calendar.set(Calendar.MINUTE, 0);     //分
                calendar.set(Calendar.SECOND, 0);     //秒
                calendar.set(Calendar.MILLISECOND, 0);
                // The server receives seconds, hence the division by 1000.
                jsonParam.put("start_time", calendar.getTimeInMillis() / 1000);
                // Range mode keeps the "now" captured when the activity opened as the end, rather
                // than the end of the start day.
                if (mEndDate != 0) {
                    jsonParam.put("end_time", mEndDate);
                } else {
                    // Calendar is lenient by default, so hour 24 rolls over to midnight of the
                    // next day; end_time is then start_time plus one day.
                    calendar.set(Calendar.HOUR_OF_DAY, 24);
                    jsonParam.put("end_time", calendar.getTimeInMillis() / 1000);
                }
                // The game filter is sent as GameDataUtil's name key for mGameID, lowercased.
                jsonParam.put("game_name", GameDataUtil.getInstance().getGameNameKey(mGameID).toLowerCase());
                jsonParam.put("p", p);
                jsonParam.put("state", mStateID);
                // Saved before the request so processData, run on the response, can tell whether
                // this was the first page.
                mPage = p;
                GameDataUtil.getInstance().getBetRecord(jsonParam, callback);
            }

            @Override
            public List<BetRecordBean> processData(String[] info) {
                List<BetRecordBean> list = new ArrayList<>();
                // The string array is serialized and reparsed so each element can be parsed on its
                // own into a BetRecordBean.
                JSONArray top = JSON.parseArray(JSON.toJSONString(info));
                for (int i = 0; i < top.size(); i++) {
                    BetRecordBean bean = JSON.parseObject(top.getString(i), BetRecordBean.class);
                    list.add(bean);
                }

                // Totals are read from the first record of page 1, so they describe the whole
                // filtered result, not just this page. An empty first page resets all three to 0.
                if (mPage == 1) {
                    double total, winSum, costSum;
                    if (list.size() > 0) {
                        total = list.get(0).getTotalBets();
                        winSum = list.get(0).getWinSum();
                        costSum = list.get(0).getCostSum();
                    } else {
                        total = 0;
                        winSum = 0;
                        costSum = 0;
                    }
                    mBetCount.setText(StringUtil.currencyString(total) + WordUtil.getString(com.pelvilor.game.R.string.hhh_slips));
                    mTotalEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(winSum)));
                    // Profit is winnings minus cost, e.g. 150 − 200 = −50. Positive values use the
                    // pink1 color; zero or negative use the fixed color below.
                    double v = winSum - costSum;
                    mTotalProfit.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(v)));
                    if (v > 0) {
                        mTotalProfit.setTextColor(ContextCompat.getColor(mContext, R.color.pink1));
                    } else {
                        mTotalProfit.setTextColor(Color.parseColor("#6BC34D"));
                    }
                }
                return list;
            }

            @Override
            public void onRefreshSuccess(List<BetRecordBean> list, int count) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<BetRecordBean> loadItemList, int count) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRecyclerView.initData();
    }

    @Override
    public void onClick(View v) {
        try {
            int i = v.getId();
            if (i == R.id.game_switch) {
                // The last argument preselects the current choice. Type 0 marks the game list and
                // type 1 the status list; mEventListener switches on these same codes.
                openSelectList(R.string.please_select_game_type, JSON.toJSONString(mGameMap), 0, mGameID);
            } else if (i == R.id.state_switch) {
                openSelectList(R.string.please_select_trade_status, JSON.toJSONString(mStateMap), 1, mStateID);
            } else if (i == R.id.date_switch) {
                openDatePicker();
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    private void openSelectList(int title, String content, int type, int defaultID) {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        // Opening nothing while the previous dialog is still attached prevents stacked dialogs
        // from repeated taps.
        if (mGameSelectionFragment != null && fragmentManager.getFragments().contains(mGameSelectionFragment)) {
            return;
        }
        try {
            mGameSelectionFragment = new GameSelectionFragment();
            Bundle args = new Bundle();
            args.putInt("default_value", defaultID);
            args.putInt("title", title);
            args.putString("content", content);
            args.putInt("selector_type", type);

            mGameSelectionFragment.setArguments(args);
            mGameSelectionFragment.show(fragmentManager, "GameSelectionFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    private void openDatePicker() {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        if (mDatePicker != null && fragmentManager.getFragments().contains(mDatePicker)) {
            return;
        }
        try {
            mDatePicker = new DatePickerFragment();
            Bundle args = new Bundle();
            args.putInt("year", mYear);
            // DatePickerFragment is given a 0-based month; mDateEventListener adds 1 back.
            args.putInt("month", mMonth - 1);
            args.putInt("date", mDate);

            mDatePicker.setArguments(args);
            mDatePicker.show(fragmentManager, "DatePickerFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }


    /**
     * The game name from mGameMap is treated as a string resource name in this package. If the id
     * is not positive, the name is missing, or no such resource exists, the generic bet_record
     * label is shown.
     */
    private void setGameName() {
        int resid;
        String packName = CommonAppContext.getInstance().getPackageName();
        if (mGameID > 0) {
            String name = mGameMap.get(String.valueOf(mGameID));
            if (name != null) {
                resid = CommonAppContext.getInstance().getResources().getIdentifier(name, "string", packName);
                if (resid > 0) {
                    mGameSwitch.setText(resid);
                    return;
                }
            }
        }
        mGameSwitch.setText(R.string.bet_record);
    }

    /**
     * Handles a pick from the selection dialog: args[0] is the selector type and args[1] the
     * chosen id. Either change reloads the list through initData.
     */
    private final EventListener mEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                int type = (int) args[0];
                int id = (int) args[1];
                String packName = CommonAppContext.getInstance().getPackageName();
                int resid;
                switch (type) {
                    case 0:
                        mGameID = id;
                        setGameName();
                        break;
                    case 1:
                        // The label is only changed when the status name resolves to a string
                        // resource, but mStateID is updated either way.
                        String name = mStateMap.get(String.valueOf(id));
                        resid = CommonAppContext.getInstance().getResources().getIdentifier(name, "string", packName);
                        if (resid > 0) {
                            mStateSwitch.setText(resid);
                        }
                        mStateID = id;
                        break;
                }

                mRecyclerView.initData();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    };

    /**
     * Handles a picked date, with the month in args[1] 0-based. It switches back to single-day
     * mode and reloads the list.
     */
    private final EventListener mDateEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                int year = (int) args[0];
                int month = (int) args[1];
                int date = (int) args[2];

                mYear = year;
                mMonth = month + 1;
                mDate = date;
                // Clearing the end stamp makes loadData end the range at the next midnight,
                // leaving seven-day mode.
                mEndDate = 0;
                updateTime();
                mRecyclerView.initData();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    };

    private void updateTime() {
        mDateSwitch.setText(String.format(getString(com.pelvilor.game.R.string.date_format), mMonth, mDate));
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed so EventUtil no longer calls into this destroyed activity.
        EventUtil.getInstance().off("select_option", mEventListener);
        EventUtil.getInstance().off("selector_date", mDateEventListener);
        super.onDestroy();
    }
}
