/*
 * Builds a paged list of third-party wallet transfers of one kind within one date range, with
 * pull-to-refresh. The constructor fixes the request kind and the range once, then hands a
 * DataHelper to the CommonRefreshView. In the helper, loadData computes the start and end times
 * for each page request, and processData turns the response strings into beans. getAdapter creates
 * the list adapter on first use. The page number p from the refresh view passes to the request
 * unchanged.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.Constants;
import com.pelvilor.common.ThirdPartyHttpConstants;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.ThirdPartyTransferRecordBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdPartyTransferAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The transfers of one kind (into or out of the game providers' wallets) within one date range.
 */
public class ThirdPartyTransferRecordPagers extends LinearLayout {

    public static final int TYPE_DEPOSIT = 0;
    public static final int TYPE_WITHDRAW = 1;

    private final CommonRefreshView mRefreshView;
    /**
     * Created lazily by getAdapter and reused for every later call.
     */
    private ThirdPartyTransferAdapter mAdapter;

    /**
     * @param dateType a Constants.DateType value
     * @param type     TYPE_DEPOSIT or TYPE_WITHDRAW
     */
    public ThirdPartyTransferRecordPagers(Context context, int dateType, int type) {
        super(context);
        // Inflated without a parent, then added so that it fills this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.common_refresh_view, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRefreshView = view.findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_no_data);
        mRefreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Any type other than TYPE_WITHDRAW is requested as a deposit.
        final String kind = type == TYPE_WITHDRAW ? ThirdPartyHttpConstants.WITHDRAW : ThirdPartyHttpConstants.DEPOSIT;
        final Constants.DateType range = Constants.DateType.getTypeByValue(dateType);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ThirdPartyTransferRecordBean>() {
            @Override
            public RefreshAdapter<ThirdPartyTransferRecordBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new ThirdPartyTransferAdapter(context);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                Calendar calendar = Calendar.getInstance();
                // The end is now, in seconds, read before the calendar is moved back to the start.
                long end = calendar.getTimeInMillis() / 1000;
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Today counts as one of the days of a range.
                if (range == Constants.DateType.LAST_THREE_DAYS) {
                    // The start is local midnight of the first day. For LAST_SEVEN_DAYS at 15:30,
                    // that is midnight six days back, so seven calendar days including today.
                    // Ranges other than these two start at today's midnight.
                    calendar.add(Calendar.DATE, -2);
                } else if (range == Constants.DateType.LAST_SEVEN_DAYS) {
                    calendar.add(Calendar.DATE, -6);
                }
                ThirdPartyHttpUtil.getTransferRecords(kind, calendar.getTimeInMillis() / 1000, end, p, callback);
            }

            @Override
            public List<ThirdPartyTransferRecordBean> processData(String[] info) {
                // Arrays.toString joins the element strings as [a, b]. JSON objects such as
                // {"id":1} and {"id":2} therefore form the array text [{"id":1}, {"id":2}], and an
                // empty info gives [] and an empty list.
                return JSON.parseArray(Arrays.toString(info), ThirdPartyTransferRecordBean.class);
            }

            // Nothing extra happens on a refresh or load-more result; these four callbacks are
            // left empty.
            @Override
            public void onRefreshSuccess(List<ThirdPartyTransferRecordBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<ThirdPartyTransferRecordBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        mRefreshView.initData();
    }
}
