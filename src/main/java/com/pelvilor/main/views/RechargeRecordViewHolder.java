/*
 * Shows the user's recharge orders page by page and switches between a list view and a "no record"
 * view. The refresh view loads pages through MainHttpUtil.getRechargeOrderRecord, and processData
 * takes each page's "orders" array while choosing which view is visible. The amount column title
 * includes the fiat currency name.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsCommonViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.RechargeRecordAdapter;
import com.pelvilor.main.bean.RechargeRecordBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.List;

/**
 * 充值记录
 */

public class RechargeRecordViewHolder extends AbsCommonViewHolder implements View.OnClickListener {
    private CommonRefreshView mRefreshView;
    private LinearLayout mViewNoRecord;
    private FrameLayout mViewRecord;
    private RechargeRecordAdapter mAdapter;

    public RechargeRecordViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recharge_record;
    }

    @Override
    public void init() {
        TextView tvTitle = (TextView) findViewById(R.id.amount_title);
        // Fills the amount title format with the current fiat currency's name.
        tvTitle.setText(String.format(WordUtil.getString(R.string.amount_record_title_format), CurrencyUtil.getInstance().getFiatMoneyName()));
        mViewNoRecord = (LinearLayout) findViewById(R.id.view_no_record);
        mViewRecord = (FrameLayout) findViewById(R.id.view_record);
        mRefreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<RechargeRecordBean>() {
            @Override
            public RefreshAdapter<RechargeRecordBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new RechargeRecordAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callBack) {
                MainHttpUtil.getRechargeOrderRecord(p, callBack);
            }

            @Override
            public List<RechargeRecordBean> processData(String[] info) {
                // A non-empty response switches to the list view before parsing.
                if (info.length > 0) {
                    mViewNoRecord.setVisibility(View.INVISIBLE);
                    mViewRecord.setVisibility(View.VISIBLE);
                    JSONObject obj = JSON.parseObject(info[0]);
                    // Orders sit in the "orders" array of the JSON object in the first info
                    // element.
                    return JSON.parseArray(obj.getString("orders"), RechargeRecordBean.class);
                } else {
                    // An empty page shows the "no record" view only when the adapter holds no
                    // items yet, so an empty later page keeps earlier records visible; null is
                    // returned either way.
                    if (mAdapter.getItemCount() == 0) {
                        mViewNoRecord.setVisibility(View.VISIBLE);
                        mViewRecord.setVisibility(View.INVISIBLE);
                    }
                }
                return null;
            }

            @Override
            public void onRefreshSuccess(List<RechargeRecordBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<RechargeRecordBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // Adds vertical dividers between items.
        mRefreshView.setItemDecorationVertical();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending order record request by its tag before base teardown.
        MainHttpUtil.cancel("GetRechargeOrderRecord");
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // Java groups this as (mRefreshView != null && isFirstLoadData()) || isShowed(), so a true
        // isShowed() alone is enough to reload; the flag is cleared and the list restarts from the
        // first page.
        if (mRefreshView != null && isFirstLoadData() || isShowed()) {
            setShowed(false);
            mRefreshView.initData();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
