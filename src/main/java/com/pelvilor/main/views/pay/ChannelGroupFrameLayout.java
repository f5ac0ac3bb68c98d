/*
 * Shows a grid of payment channels read from a Bundle and, below it, the page for whichever
 * channel is picked. The constructor parses the "channel_list" JSON into ChannelBean objects. init
 * inflates the layout, and updateGroup then builds a three-column grid of channel names whose
 * clicks come back through onItemClick. loadPage builds each channel's page on first use, caches
 * it in mViews by grid position, and swaps it into the single mPage container. loadData selects
 * the first channel.
 */
package com.pelvilor.main.views.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.BankBean;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.custom.ScrollGridLayoutManager;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.GroupAdapter;
import com.pelvilor.main.bean.ChannelBean;
import com.pelvilor.main.interfaces.DataLoader;

import java.util.ArrayList;
import java.util.List;

public class ChannelGroupFrameLayout extends FrameLayout implements
        DataLoader, OnItemClickListener<String> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private View mNoData;
    private final boolean mUseBtnBack;
    private final List<ChannelBean> mChannelList;
    private GroupAdapter mAdapter;
    private FrameLayout mPage;
    /**
     * Cache of built channel pages, indexed like mChannelList; it stays null when there are no
     * channels, and loadPage returns early in that case.
     */
    private FrameLayout[] mViews;

    public ChannelGroupFrameLayout(Context context, Bundle bundle) {
        super(context);
        mContext = context;
        // This flag is copied into each channel page's Bundle, so every child page gets the same
        // back-button setting.
        mUseBtnBack = bundle.getBoolean("use_btn_back", false);
        String channelJson = bundle.getString("channel_list");
        // A missing or empty string gives an empty list, so updateGroup shows the no-data view
        // instead of parsing nothing.
        if (channelJson == null || channelJson.isEmpty()) {
            mChannelList = new ArrayList<>();
        } else {
            mChannelList = JSON.parseArray(channelJson, ChannelBean.class);
        }
        init();
    }

    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.channel_group_fragment, this, true);
        mNoData = findViewById(R.id.view_no_data);
        mRecyclerView = findViewById(com.pelvilor.game.R.id.recyclerView);
        mPage = findViewById(R.id.page);
        updateGroup();
    }

    @Override
    public void loadData() {
        // mAdapter is created only when the channel list has entries, so with no channels this
        // does nothing; otherwise it marks the first grid cell and shows page 0.
        if (mAdapter != null) {
            mAdapter.setCheckedPosition(0);
            loadPage(0);
        }
    }

    private void loadPage(int position) {
        if (mViews == null) {
            return;
        }
        FrameLayout view = mViews[position];
        // Each page is built once per position; later selections reuse the same instance, so
        // anything typed into it survives switching channels.
        if (view == null) {
            ChannelBean channelBean = mChannelList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("bank_list", JSON.toJSONString(channelBean.getBankList()));
            bundle.putInt("trade_type", channelBean.getID());
            bundle.putDouble("recharge_min", channelBean.getRechargeMin());
            bundle.putDouble("recharge_max", channelBean.getRechargeMax());
            bundle.putLongArray("recharge_amount", channelBean.getAmountList());
            bundle.putBoolean("use_btn_back", mUseBtnBack);
            BankBean[] banks = channelBean.getBankList();
            // The first matching test wins: a channel whose getExist is true gets
            // CompanyFrameLayout, a non-empty bank list gets ChannelBankFrameLayout, and a null or
            // empty list gets ChannelAmountFrameLayout.
            if (channelBean.getExist()) {
                view = new CompanyFrameLayout(mContext, bundle);
            } else if (banks != null && banks.length > 0) {
                view = new ChannelBankFrameLayout(mContext, bundle);
            } else {
                view = new ChannelAmountFrameLayout(mContext, bundle);
            }
            mViews[position] = view;
        }
        // Only one page is attached at a time; the previous one is detached but stays cached in
        // mViews.
        mPage.removeAllViews();
        mPage.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // loadData runs every time a page is shown, not only when it is built, so each selection
        // reloads that page's data.
        if (view instanceof DataLoader) {
            ((DataLoader) view).loadData();
        }
    }

    @Override
    public void onItemClick(String bean, int position) {
        // The grid position equals the list index because the adapter's names were built from
        // mChannelList in the same order.
        loadPage(position);
    }

    public void updateGroup() {
        if (mChannelList == null || mChannelList.size() == 0) {
            mNoData.setVisibility(View.VISIBLE);
        } else {
            mNoData.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            for (ChannelBean orderType : mChannelList) {
                list.add(orderType.getThirdName());
            }
            // Sized to the channel count so every grid position has a cache slot.
            mViews = new FrameLayout[mChannelList.size()];
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new ScrollGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            mAdapter = new GroupAdapter(mContext, list);
            mAdapter.setOnItemClickListener(this);
            // A transparent colour with offsets only: cells get spacing values of 10 but no
            // dividers are drawn.
            ItemDecoration decoration = new ItemDecoration(mContext, 0x00000000, 10, 10);
            decoration.setOnlySetItemOffsetsButNoDraw(true);
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
