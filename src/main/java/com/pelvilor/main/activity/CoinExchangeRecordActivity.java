/*
 * Shows a paged list of exchange records and switches between an empty-state view and the list
 * view depending on whether any rows have arrived. The CommonRefreshView drives loading: it gets
 * the adapter from the data helper, calls loadData with a page number, and hands each response's
 * string array to processData, which turns it into beans. The column titles are filled in from the
 * configured coin name and gold coin sign before initData starts the first load.
 */
package com.pelvilor.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.CoinExchangeRecordAdapter;
import com.pelvilor.main.bean.CoinExchangeRecordBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

public class CoinExchangeRecordActivity extends AbsActivity {

    private CommonRefreshView mRefreshView;
    private CoinExchangeRecordAdapter mAdapter;
    /**
     * Empty-state view; processData keeps it and mViewRecord in opposite visibility.
     */
    private LinearLayout mViewNoRecord;
    private FrameLayout mViewRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_exchange_record;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.diamond_exchange_record));
        TextView getCoinTitle = findViewById(R.id.get_coin_title);
        TextView costGoldCoinTitle = findViewById(R.id.cost_gold_coin_title);

        // The get_coin and cost_gold_coin strings are format patterns that take the currency name
        // or sign as their argument.
        getCoinTitle.setText(String.format(getString(R.string.get_coin), CommonAppConfig.getInstance().getCoinName()));
        costGoldCoinTitle.setText(String.format(getString(R.string.cost_gold_coin), CurrencyUtil.getInstance().getGoldCoinSign()));
        mViewNoRecord = findViewById(R.id.view_no_record);
        mViewRecord = findViewById(R.id.view_record);
        mRefreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<CoinExchangeRecordBean>() {
            @Override
            public RefreshAdapter<CoinExchangeRecordBean> getAdapter() {
                // Created once and then reused, so every call returns the same adapter and
                // processData can read its current row count.
                if (mAdapter == null) {
                    mAdapter = new CoinExchangeRecordAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getExchangeDiamondRecord(p, callback);
            }

            @Override
            public List<CoinExchangeRecordBean> processData(String[] info) {
                // Each element of info is one JSON object. Arrays.toString joins them into JSON
                // array text, for example two elements {"id":1} and {"id":2} become [{"id":1},
                // {"id":2}], which fastjson then parses into beans.
                if (info.length > 0) {
                    mViewNoRecord.setVisibility(View.INVISIBLE);
                    mViewRecord.setVisibility(View.VISIBLE);
                    return JSON.parseArray(Arrays.toString(info), CoinExchangeRecordBean.class);
                } else {
                    // An empty page only shows the empty-state view when the adapter holds no
                    // rows, so an empty later page leaves already loaded records visible.
                    if (mAdapter.getItemCount() == 0) {
                        mViewNoRecord.setVisibility(View.VISIBLE);
                        mViewRecord.setVisibility(View.INVISIBLE);
                    }
                }
                // Reached only for an empty page, so no beans are handed back.
                return null;
            }

            // The refresh and load-more callbacks do no extra work; visibility is handled entirely
            // in processData.
            @Override
            public void onRefreshSuccess(List<CoinExchangeRecordBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<CoinExchangeRecordBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.setItemDecorationVertical();
        // Called last, after the layout manager, data helper and item decoration have been set up.
        mRefreshView.initData();

    }

    @Override
    public void onDestroy() {
        // Cancels requests under this tag before the activity is torn down.
        MainHttpUtil.cancel("GetRechargeOrderRecord");
        super.onDestroy();
    }
}
