/*
 * init sets the period to week, wires the four period buttons, and hands the CommonRefreshView a
 * DataHelper. The DataHelper asks the subclass's requestList for each page and parses the reply
 * into ListBean rows. A period button changes mType and restarts from the first page. loadData
 * restarts the same way on each visit, keeping the period last chosen. Paging reads mType at each
 * request, so later pages follow the current period.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainListAdapter;
import com.pelvilor.main.bean.ListBean;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the rankings: the period buttons (day, week, month, total; week at first) over the
 * ranked users, paged.
 */
public abstract class AbsMainListChildViewHolder extends AbsMainViewHolder implements View.OnClickListener {

    public static final String DAY = "day";
    public static final String WEEK = "week";
    public static final String MONTH = "month";
    public static final String TOTAL = "total";

    /**
     * Always one of the four period constants; it is read on every page request.
     */
    protected String mType;
    protected CommonRefreshView mRefreshView;
    private MainListAdapter mAdapter;

    public AbsMainListChildViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Asks for page p of this ranking in the period type.
     */
    protected abstract void requestList(String type, int p, HttpCallback callback);

    /**
     * The unit shown after each total.
     */
    protected abstract String getTotalName();

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_list_page;
    }

    @Override
    public void init() {
        mType = WEEK;
        findViewById(R.id.btn_day).setOnClickListener(this);
        findViewById(R.id.btn_week).setOnClickListener(this);
        findViewById(R.id.btn_month).setOnClickListener(this);
        findViewById(R.id.btn_total).setOnClickListener(this);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_no_data);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ListBean>() {
            @Override
            public RefreshAdapter<ListBean> getAdapter() {
                // Built once, on first use, with the unit from getTotalName fixed at that time.
                if (mAdapter == null) {
                    mAdapter = new MainListAdapter(mContext, getTotalName());
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // mType is read when the page is asked for, not when the helper was built.
                requestList(mType, p, callback);
            }

            @Override
            public List<ListBean> processData(String[] info) {
                // Arrays.toString joins the elements as "[a, b]", which parses as a JSON array
                // when each element is JSON object text: {"x":1} and {"x":2} become [{"x":1},
                // {"x":2}].
                return JSON.parseArray(Arrays.toString(info), ListBean.class);
            }

            // The four hooks are left empty; the refresh view fills the adapter itself.
            @Override
            public void onRefreshSuccess(List<ListBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<ListBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
    }

    /**
     * A period button: the ranking of that period, from its first page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_day) {
            mType = DAY;
        } else if (id == R.id.btn_week) {
            mType = WEEK;
        } else if (id == R.id.btn_month) {
            mType = MONTH;
        } else if (id == R.id.btn_total) {
            mType = TOTAL;
        } else {
            // Clicks on any other view are ignored and nothing reloads.
            return;
        }
        // Restarts the list from its first page in the new period.
        mRefreshView.initData();
    }

    @Override
    public void loadData() {
        // Each visit reloads from the first page in the period last chosen.
        mRefreshView.initData();
    }
}
