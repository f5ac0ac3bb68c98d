/*
 * Shows two record lists in a ViewPager with a tab bar built in code. main makes two full-size
 * FrameLayout pages and puts a paged CommonRefreshView of withdrawals in the first and a recharge
 * view holder in the second. It then builds one title per page through
 * RechargeWithdrawActivityTabTitles, keeps the title colours in step with the pager, opens the tab
 * given by the extra and starts loading both lists. Cancelling an order goes through a confirm
 * dialog, and the static helper then sends the request and, on success, updates the bean and the
 * row's two views in place.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.WithdrawRecordAdapter;
import com.pelvilor.main.bean.RechargeRecordBean;
import com.pelvilor.main.bean.WithdrawRecordBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.views.RechargeRecordViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal records (tab 0) and the recharge records (tab 1); the extra "rw_select_tab"
 * chooses the tab shown first.
 */
public class RechargeWithdrawActivity extends AbsActivity {

    private ViewPager mViewPager;
    private RechargeRecordViewHolder mRechargeHolder;
    private CommonRefreshView mWithdrawList;
    private RechargeWithdrawActivityTabTitles mTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_withdraw;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.r_w_01));
        List<FrameLayout> pages = new ArrayList<>();
        // Exactly two pages, matching the two titles and the tab loop below: withdrawals at index
        // 0, recharges at 1.
        for (int i = 0; i < 2; i++) {
            FrameLayout page = new FrameLayout(mContext);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        mWithdrawList = new CommonRefreshView(mContext);
        mWithdrawList.setEmptyLayoutId(R.layout.view_no_data);
        mWithdrawList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mWithdrawList.setDataHelper(new CommonRefreshView.DataHelper<WithdrawRecordBean>() {
            // Kept in the anonymous helper and made on first request, so the refresh view keeps
            // getting the same adapter.
            private WithdrawRecordAdapter mAdapter;

            @Override
            public RefreshAdapter<WithdrawRecordBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new WithdrawRecordAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getWithdrawRecord(p, callback);
            }

            @Override
            public List<WithdrawRecordBean> processData(String[] info) {
                // An empty response yields null rather than an empty list.
                if (info.length == 0) {
                    return null;
                }
                // Only the first element is read. It is an object whose list field holds the
                // records, so {"list":[{...},{...}]} gives two beans.
                return JSON.parseArray(JSON.parseObject(info[0]).getString("list"), WithdrawRecordBean.class);
            }

            @Override
            public void onRefreshSuccess(List<WithdrawRecordBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<WithdrawRecordBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        pages.get(0).addView(mWithdrawList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRechargeHolder = new RechargeRecordViewHolder(mContext, pages.get(1));
        // The holder puts its view into page 1 and follows the activity lifecycle. Its data loads
        // at the end of main.
        mRechargeHolder.addToParent();
        mRechargeHolder.subscribeActivityLifeCycle();

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(new ViewPagerAdapter(pages));
        mTabs = new RechargeWithdrawActivityTabTitles(this, new String[]{
                WordUtil.getString(R.string.r_w_02), WordUtil.getString(R.string.r_w_03)});
        LinearLayout tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < 2; i++) {
            // Width 0 with weight 1 splits the bar evenly. getTitleView also records each view, so
            // select sees them in index order.
            tabBar.addView(mTabs.getTitleView(mContext, i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and also for title taps, because selectPage changes the item.
                mTabs.select(position);
            }
        });
        // The default of 0 opens withdrawals. setCurrentItem notifies the listener only when the
        // item changes, so for tab 0 the titles would stay uncoloured without the select below.
        int tab = getIntent().getIntExtra("rw_select_tab", 0);
        mViewPager.setCurrentItem(tab, false);
        mTabs.select(tab);
        mWithdrawList.initData();
        mRechargeHolder.loadData();
    }

    /**
     * Target of the title taps. The smooth scroll reaches onPageSelected, which recolours the
     * titles.
     */
    void selectPage(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Asks before cancelling a pending bank transfer order; the row's two status views show the
     * result.
     */
    public void cancelRechargeOrderDialog(RechargeRecordBean bean, TextView statusView, TextView actionView) {
        new DialogUtil.Builder(mContext)
                .setContent(WordUtil.getString(R.string.r_w_14))
                .setBackgroundDimEnabled(true)
                .setCancelable(true)
                .setClickCallback(new RechargeWithdrawCancelConfirmCallback(this, bean, statusView, actionView))
                .build()
                .show();
    }

    static void lambdaCancelRechargeOrderDialog(RechargeWithdrawActivity activity, RechargeRecordBean bean, TextView statusView, TextView actionView, Dialog dialog, String content) {
        MainHttpUtil.cancelBankPayOrder(bean.getOrderId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code shows the server's message and leaves the row unchanged.
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // Marking the bean FAILED keeps the row's data in step with what its views now
                // show.
                bean.setStatus(Constants.RechargeRecordState.FAILED.getValue());
                statusView.setText(WordUtil.getString(R.string.r_w_09));
                statusView.setTextColor(ContextCompat.getColor(activity, R.color.global));
                // The action view is hidden and made unclickable, so the same order cannot be
                // cancelled twice from this row.
                actionView.setClickable(false);
                actionView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("GetWithdrawRecord");
        MainHttpUtil.cancel("CancelBankPayOrder");
        super.onDestroy();
    }
}

/**
 * The tab titles of RechargeWithdrawActivity; a tapped title shows its page.
 */
class RechargeWithdrawActivityTabTitles {

    private final RechargeWithdrawActivity mActivity;
    private final String[] mTitles;
    /**
     * Filled by getTitleView in call order, so its indexes are page indexes only when titles are
     * built 0, 1 in turn, as main does.
     */
    private final List<TextView> mViews = new ArrayList<>();

    RechargeWithdrawActivityTabTitles(RechargeWithdrawActivity activity, String[] titles) {
        mActivity = activity;
        mTitles = titles;
    }

    View getTitleView(Context context, int index) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setText(mTitles[index]);
        view.setOnClickListener(new RechargeWithdrawTabClickListener(this, index));
        mViews.add(view);
        return view;
    }

    void select(int position) {
        // Colours the chosen title global and every other one textColor. A position out of range
        // leaves every title textColor.
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setTextColor(ContextCompat.getColor(mActivity,
                    i == position ? R.color.global : R.color.textColor));
        }
    }

    /**
     * Only switches the pager. The recolouring follows from the page listener.
     */
    static void lambdaGetTitleView(RechargeWithdrawActivityTabTitles owner, int position, View view) {
        owner.mActivity.selectPage(position);
    }
}
