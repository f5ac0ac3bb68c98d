/*
 * Lists diamond records for one day and one type as a page of a larger pager, loading them through
 * CommonRefreshView. The constructor splits the given date into year, month and day, and each load
 * rebuilds that day's local midnight and sends it with the type and page number. processData
 * copies the sharing or total coin amount into the coin field and makes amounts negative for type
 * 0. refreshData swaps the date and reloads the list.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.DiamondDetailAdapter;
import com.pelvilor.main.bean.DiamondDetailBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DiamondDetailPagers extends LinearLayout {
    public static final int DATA_TYPE_EXPENSES = 0;
    public static final int DATA_TYPE_INCOME = 1;
    private final Context mContext;
    private final CommonRefreshView mRefreshView;
    /**
     * mMonth is 1-based, for example January is stored as 1, and is turned back into Calendar's
     * 0-based month when loading.
     */
    private int mYear, mMonth, mDay, mType;
    private DiamondDetailAdapter mAdapter;

    public DiamondDetailPagers(Context context, Calendar date, int type) {
        super(context);
        this.mYear = date.get(Calendar.YEAR);
        this.mMonth = date.get(Calendar.MONTH) + 1;
        this.mDay = date.get(Calendar.DAY_OF_MONTH);
        if (type == DATA_TYPE_EXPENSES) this.mType = DATA_TYPE_INCOME;
        else if (type == DATA_TYPE_INCOME) this.mType = DATA_TYPE_EXPENSES;
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_details_pagers,null);
        mRefreshView = view.findViewById(R.id.refreshView);
        addView(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty layout comes from the game module's resources and is shown when a load returns
        // no rows.
        mRefreshView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<DiamondDetailBean>() {
            @Override
            public RefreshAdapter<DiamondDetailBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new DiamondDetailAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                JSONObject jsonObject = new JSONObject();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, mYear);
                // Starting from the current time, every field below the day is cleared, so the
                // request covers the start of the chosen day in the device's time zone.
                calendar.set(Calendar.MONTH, mMonth - 1);
                calendar.set(Calendar.DAY_OF_MONTH, mDay);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Sent as seconds since the epoch rather than milliseconds.
                jsonObject.put("date", calendar.getTimeInMillis() / 1000);
                jsonObject.put("type", mType);
                // The refresh view's page number is forwarded so later pages of the same day and
                // type can be loaded.
                jsonObject.put("pagenum", p);
                MainHttpUtil.getDailyExpenses(jsonObject, callback);
            }

            @Override
            public List<DiamondDetailBean> processData(String[] info) {
                List<DiamondDetailBean> list = new ArrayList<>();
                // The string array is serialised to JSON and parsed back so each element can be
                // read as one record.
                JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(info));
                for (int i=0;i<jsonArray.size();i++)
                {
                    DiamondDetailBean bean = JSON.parseObject(jsonArray.getString(i), DiamondDetailBean.class);
                    // totalCoin is applied after sharingCoin, so when both are non-zero the total
                    // wins: sharing 5 and total 8 give a coin of 8, or -8 for type 0.
                    if (bean.getSharingCoin() != 0)bean.setCoin(bean.getSharingCoin());
                    if (bean.getTotalCoin() != 0)bean.setCoin(bean.getTotalCoin());
                    if (mType == 0) bean.setCoin(bean.getCoin() * -1);
                    // Each record is stamped with this page's type so the adapter can tell the two
                    // kinds apart.
                    bean.setType(mType);
                    list.add(bean);
                }
                return list;
            }

            @Override
            public void onRefreshSuccess(List<DiamondDetailBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<DiamondDetailBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    /**
     * Expects a 1-based month, the same form the constructor stores, and clears and reloads the
     * list for the new date.
     */
    public void refreshData(int year, int month, int day){
        mYear = year;
        mMonth = month;
        mDay = day;
        mRefreshView.initData();
    }
}
