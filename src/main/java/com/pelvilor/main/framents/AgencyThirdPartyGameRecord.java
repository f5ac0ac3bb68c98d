/*
 * Shows a day's paged bet records from a third-party platform, with summary totals for bet count,
 * total earnings and profit, for the query passed in by the caller. The caller's JSON query is
 * serialized into the fragment arguments by newInstance and parsed back into mReq in onCreate.
 * mReq is shared state: the date picker reads its start_time, the selector_date event listener
 * rewrites start_time and reloads, and loadData normalizes start_time and adds the page and
 * end_time before each request. Loading starts in onViewCreated, after onCreateView has built the
 * refresh view. The listener is registered in onCreateView and removed in onDestroyView.
 */
package com.pelvilor.main.framents;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.fragment.DatePickerFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdGameRecordOrderAdapter;
import com.pelvilor.main.bean.ThirdBetInfoBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Optional;

/**
 * AgencyThirdPartyGameRecord
 * 代理-查看坐下玩家下注信息
 */
public class AgencyThirdPartyGameRecord extends BaseFragment implements View.OnClickListener {

    private CommonRefreshView mRecyclerView;
    private ThirdGameRecordOrderAdapter mAdapter;
    private TextView mBetCount;
    private TextView mTotalProfit;
    private TextView mTotalEarn;
    private TextView mDateSwitch;
    private DatePickerFragment mDatePicker;
    /**
     * Request body sent with every page load; start_time and end_time are Unix seconds, and
     * start_time must be present before updateTime, openDatePicker or loadData read it.
     */
    private JSONObject mReq = new JSONObject();

    /**
     * The query travels as a JSON string under the key "parameters", so the fragment can be
     * rebuilt from its arguments alone.
     */
    static AgencyThirdPartyGameRecord newInstance(JSONObject req) {
        AgencyThirdPartyGameRecord fragment = new AgencyThirdPartyGameRecord();
        Bundle bundle = new Bundle();
        bundle.putString("parameters", JSON.toJSONString(req));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.agency_button_game_record;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mReq stays empty, and a missing "parameters" key parses the "{}"
        // default into an empty object.
        Optional.ofNullable(getArguments()).ifPresent(args -> {
            mReq = JSON.parseObject(args.getString("parameters", "{}"));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_game_record_detail, container, false);
        mBetCount = mRootView.findViewById(R.id.bet_count);
        mTotalProfit = mRootView.findViewById(R.id.total_profit);
        mTotalEarn = mRootView.findViewById(R.id.total_earn);
        mDateSwitch = mRootView.findViewById(R.id.date_switch);
        mDateSwitch.setOnClickListener(this);
        // The same listener instance is passed to off() in onDestroyView, which is why it is held
        // in a final field.
        EventUtil.getInstance().on("selector_date",mDateEventListener);
        // updateTime runs before the first load, so it shows the start_time passed in, not yet
        // rounded to midnight.
        updateTime();
        initRefreshView();
        return mRootView;
    }

    /**
     * The null check covers calls made before onCreateView has built the refresh view.
     */
    private void reloadData()
    {
        if(mRecyclerView!=null)
        {
            mRecyclerView.initData();
        }
    }

    private void initRefreshView() {
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        // A one-column vertical grid lays the records out as a plain list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.VERTICAL,false));
        mRecyclerView.setDataHelper(new CommonRefreshView.DataHelper<ThirdBetInfoBean>() {
            @Override
            public RefreshAdapter<ThirdBetInfoBean> getAdapter() {
                // The adapter is created once and reused on every call.
                if (mAdapter == null) {
                    mAdapter = new ThirdGameRecordOrderAdapter(getContext());
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Each page request covers one local calendar day. For example, a start_time at
                // 15:30 becomes 00:00 that day, and end_time becomes 00:00 the next day, 86400
                // seconds later except on daylight-saving change days.
                Calendar starCal = Calendar.getInstance();
                starCal.setTimeInMillis(mReq.getLong("start_time") * 1000L);
                starCal.set(Calendar.HOUR_OF_DAY, 0);
                starCal.set(Calendar.MINUTE, 0);
                starCal.set(Calendar.SECOND, 0);
                starCal.set(Calendar.MILLISECOND, 0);
                // Milliseconds are rounded to whole seconds, and toIntExact throws if the seconds
                // exceed the int range.
                mReq.put("start_time", Math.toIntExact(Math.round(starCal.getTimeInMillis() * 0.001)));
                // Setting the hour to 24 rolls the lenient Calendar over to midnight of the
                // following day.
                starCal.set(Calendar.HOUR_OF_DAY, 24);
                mReq.put("p", p);
                mReq.put("end_time", Math.toIntExact(Math.round(starCal.getTimeInMillis() * 0.001)));
                MainHttpUtil.getUserAgentThirdPlatformBetInfo(mReq,callback);
            }

            @Override
            public List<ThirdBetInfoBean> processData(String[] info) {
                // Only the first info element is read; it carries the record list plus the totals
                // that fill the header labels on every page load.
                JSONObject json = JSON.parseObject(info[0]);
                List<ThirdBetInfoBean> arr = JSON.parseArray(json.getString("list"),ThirdBetInfoBean.class);
                double profit = CurrencyUtil.getInstance().handleGold(json.getString("profit"));
                mBetCount
                        .setText(StringUtil.currencyString(Double.parseDouble(json.getString("totalBets"))) +
                                WordUtil.getString(com.pelvilor.game.R.string.hhh_slips));
                mTotalEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(json.getString("amountSum"))));
                mTotalProfit.setText(StringUtil.toThousands(profit));
                // A positive profit is shown pink; zero or a loss is shown green.
                if(profit>0){
                    mTotalProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.pink1));
                } else {
                    mTotalProfit.setTextColor(Color.parseColor("#6BC34D"));
                }
                return arr;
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
    }

    @Override
    public void onClick(View v) {
        // Any exception raised while handling the click is logged, so it does not escape the
        // listener.
        try {
            switch (v.getId()) {
                case R.id.date_switch:
                    openDatePicker();
                    break;
            }

        } catch (Exception e)
        {
            L.e(e.getMessage());
        }
    }

    private void openDatePicker(){
        FragmentManager fm = getFragmentManager();
        // Returns early while a picker from an earlier tap is still attached, so taps do not stack
        // pickers.
        if (mDatePicker != null && fm.getFragments().contains(mDatePicker)) {
            return;
        }
        try {
            mDatePicker = new DatePickerFragment();
            Bundle bundle = new Bundle();
            Calendar s = Calendar.getInstance();
            s.setTimeInMillis(mReq.getLong("start_time")*1000L);
            bundle.putInt("year", s.get(Calendar.YEAR));
            // Calendar months are zero-based, so the picker receives, for example, 0 for January.
            bundle.putInt("month", s.get(Calendar.MONTH));
            bundle.putInt("date", s.get(Calendar.DATE));
            mDatePicker.setArguments(bundle);
            mDatePicker.show(fm, "DatePickerFragment");
        }
        catch (Exception e)
        {
            L.e(e.getMessage());
        }
    }


    /**
     * Receives year, zero-based month and day as Integers in that order. It moves start_time to
     * local midnight of that day, refreshes the label, then reloads from the first page.
     */
    private final EventListener mDateEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                    int year =  (Integer)args[0];
                    int month = (Integer)args[1];
                    int date = (Integer)args[2];
                    Calendar s = Calendar.getInstance();
                    s.set(Calendar.YEAR, year);
                    s.set(Calendar.MONTH, month);
                    s.set(Calendar.DATE, date);
                    s.set(Calendar.HOUR_OF_DAY, 0);
                    s.set(Calendar.MINUTE, 0);
                    s.set(Calendar.SECOND, 0);
                    s.set(Calendar.MILLISECOND, 0);
                    // Only start_time is stored here; loadData derives end_time from it on the
                    // next request.
                    mReq.put("start_time",Math.toIntExact(Math.round(s.getTimeInMillis()*0.001)));
                    updateTime();
                    mRecyclerView.initData();
            }
            catch (Exception e)
            {
                L.e(e.getMessage());
            }
        }
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers the first load once the view exists; mRecyclerView was assigned in
        // onCreateView.
        reloadData();
    }

    private void updateTime() {
        Calendar s = Calendar.getInstance();
        s.setTimeInMillis(mReq.getLong("start_time") * 1000L);
        // One is added to the zero-based month for display, so a Calendar month of 0 is shown as
        // 1.
        mDateSwitch.setText(String.format(getString(com.pelvilor.game.R.string.date_format),
                s.get(Calendar.MONTH) + 1,
                s.get(Calendar.DATE)));
    }

    @Override
    public void onDestroyView() {
        EventUtil.getInstance().off("selector_date",mDateEventListener);
        super.onDestroyView();
    }
}
