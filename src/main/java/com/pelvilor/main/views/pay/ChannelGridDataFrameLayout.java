/*
 * A grid of recharge-channel buttons with the page for the selected channel shown beneath it.
 * refreshPage parses a JSON channel array and merges channels that share a group. It then rebuilds
 * the button list and an empty page cache, and shows the first channel. loadPageData builds each
 * channel's page on first use, choosing between group, company, bank and amount layouts, and
 * caches it until the next refreshPage. A "company_deposit_bonus" event listener runs from init
 * until detach and updates the bonus shown on the company channel's button.
 */
package com.pelvilor.main.views.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.IChannelFragment;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ChannelButtonAdapter;
import com.pelvilor.main.bean.ChannelBean;
import com.pelvilor.main.bean.ChannelBtnBean;
import com.pelvilor.main.interfaces.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网格状充值渠道列表
 */
public class ChannelGridDataFrameLayout extends FrameLayout implements IChannelFragment, OnItemClickListener<ChannelBtnBean> {

    protected Context mContext;
    /**
     * Kept parallel to mChannelList: the same index is the adapter position, the channel and the
     * cached page.
     */
    private final List<ChannelBtnBean> mChannelButtons = new ArrayList<>();
    private final List<ChannelBean> mChannelList = new ArrayList<>();
    private int mSelectTab;
    private RecyclerView mRecyclerView;
    private ChannelButtonAdapter mAdapter;
    private View mNoData;
    private FrameLayout mPage;
    /**
     * Same length as mChannelList; a null slot means that channel's page has not been built yet,
     * and refreshPage replaces the whole array.
     */
    private FrameLayout[] mViews;
    /**
     * Created lazily by getCompanyBean; the bonus event acts on it only when this same object is
     * in mChannelList.
     */
    private ChannelBean mCompanyBean;
    private NestedScrollView mScrollView;
    /**
     * Forwarded unchanged into every child page's Bundle; false when the key is absent.
     */
    private final boolean mUseBtnBack;


    public ChannelGridDataFrameLayout(Context context) {
        this(context, new Bundle());
    }

    public ChannelGridDataFrameLayout(Context context, Bundle bundle) {
        super(context);
        mContext = context;
        mUseBtnBack = bundle.getBoolean("use_btn_back", false);
        init();
    }


    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.grid_channel_frame_layout, this, true);
        mNoData = findViewById(R.id.view_no_data);
        mScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        mPage = findViewById(R.id.page);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        ItemDecoration decoration = new ItemDecoration(mContext, 0x00000000, 10f, 10f);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new ScrollGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // When the page height changes, for example after switching to a shorter channel, the
        // scroll view jumps back to the top.
        mPage.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom != oldBottom) {
                mScrollView.scrollTo(0, 0);
            }
        });
        // Registered for the lifetime of this view and removed in onDetachedFromWindow.
        EventUtil.getInstance().on("company_deposit_bonus", mCompanyDepositBonusEvent);
    }

    /**
     * 加载指定索引充值渠道数据。
     */
    private void loadPageData(int position) {
        // Before the first refreshPage there is no cache and no channel list, so nothing is
        // loaded.
        if (null == mViews) {
            return;
        }
        FrameLayout rootView = mViews[position];
        if (null == rootView) {
            ChannelBean channelBean = mChannelList.get(position);
            //创建对应渠道视图。
            Bundle bundle = new Bundle();
            bundle.putString("bank_list", JSON.toJSONString(channelBean.getBankList()));
            bundle.putInt("trade_type", channelBean.getID());
            bundle.putDouble("recharge_min", channelBean.getRechargeMin());
            bundle.putDouble("recharge_max", channelBean.getRechargeMax());
            bundle.putLongArray("recharge_amount", channelBean.getAmountList());
            bundle.putBoolean("use_btn_back", mUseBtnBack);
            // Layout choice: a merged sub-list gives a group page; otherwise the exist flag gives
            // a company page, a non-empty bank list gives a bank page, and anything else gives an
            // amount page. So a channel with no sub-list, exist false and two banks becomes a
            // ChannelBankFrameLayout.
            if (channelBean.getList() != null && channelBean.getList().size() > 0) {
                bundle.putString("channel_list", JSON.toJSONString(channelBean.getList()));
                rootView = new ChannelGroupFrameLayout(mContext, bundle);
            } else {
                BankBean[] bankList = channelBean.getBankList();
                if (channelBean.getExist()) {
                    //公司存款
                    rootView = new CompanyFrameLayout(mContext, bundle);
                } else if (bankList != null && bankList.length > 0) {
                    rootView = new ChannelBankFrameLayout(mContext, bundle);
                } else {
                    rootView = new ChannelAmountFrameLayout(mContext, bundle);
                }
            }
            // Cached so that switching back to this tab keeps the page and what was typed in it.
            mViews[position] = rootView;
        }
        // Only one page is shown at a time; detaching the current one first also lets a cached
        // page be re-added without already having a parent.
        mPage.removeAllViews();
        if (rootView != null) {
            mPage.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Pages that implement DataLoader reset on every display; ChannelBankFrameLayout, for
            // example, clears its amount and its preset selection.
            if (rootView instanceof DataLoader) {
                ((DataLoader) rootView).loadData();
            }
        }
    }


    /**
     * Builds the company-deposit entry once, with the exist flag set so loadPageData would give it
     * a CompanyFrameLayout.
     */
    private ChannelBean getCompanyBean() {
        if (mCompanyBean == null) {
            mCompanyBean = new ChannelBean();
            mCompanyBean.setExist(true);
            mCompanyBean.setIconID(R.drawable.icon_recharge_on);
            mCompanyBean.setName(WordUtil.getString(R.string.main_fiat_01));
        }
        return mCompanyBean;
    }


    /**
     * Groups channels by getGroup in a HashMap. A group of one is kept as it is, while a larger
     * group is stood for by its first member, whose list holds the whole group including itself.
     * So A(g1), B(g2), C(g1) yields A with [A, C] plus B. Output order follows HashMap iteration,
     * not input order.
     */
    private List<ChannelBean> mergeGroup(List<ChannelBean> channelBeanList) {
        List<ChannelBean> result = new ArrayList<>();
        if (channelBeanList != null && channelBeanList.size() > 0) {
            Map<String, List<ChannelBean>> group = new HashMap<>();
            for (ChannelBean channelBean : channelBeanList) {
                List<ChannelBean> list = null;
                if (group.containsKey(channelBean.getGroup())) {
                    list = group.get(channelBean.getGroup());
                }
                if (list == null) {
                    list = new ArrayList<>();
                    group.put(channelBean.getGroup(), list);
                }
                list.add(channelBean);
            }
            group.forEach((groupId, list) -> {
                ChannelBean channel = list.get(0);
                if (list.size() > 1) {
                    channel.setList(list);
                }
                result.add(channel);
            });
        }
        return result;
    }


    @Override
    public void refreshPage(Object channelInfoString) {
        // All state is reset, and the selection goes back to the first channel.
        mChannelList.clear();
        mChannelButtons.clear();
        mSelectTab = 0;
        //添加至渠道选择列表中
        List<ChannelBean> parseArray = JSON.parseArray((String) channelInfoString, ChannelBean.class);
        // mergeGroup turns a null parse result into an empty list, which leads to the no-data view
        // below.
        List<ChannelBean> channels = mergeGroup(parseArray);
        int len = channels.size();
        mViews = new FrameLayout[len];
        for (int i = 0; i < len; i++) {
            ChannelBean channelBean = channels.get(i);
            mChannelList.add(channelBean);
            ChannelBtnBean channelBtnBean = new ChannelBtnBean();
            channelBtnBean.setName(channelBean.getName());
            channelBtnBean.setIcon(channelBean.getIconID());
            channelBtnBean.setIconURL(channelBean.getIconURL());
            channelBtnBean.setBonus(channelBean.getBonus());
            mChannelButtons.add(channelBtnBean);
        }
        //适配器
        if (mAdapter == null) {
            mAdapter = new ChannelButtonAdapter(mContext, mChannelButtons, mSelectTab);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(mChannelButtons, mSelectTab);
        }
        // An empty channel list hides the scroll view and shows the no-data view instead of
        // loading a page.
        if (mChannelList.size() > 0) {
            mNoData.setVisibility(GONE);
            mScrollView.setVisibility(VISIBLE);
            loadPageData(mSelectTab);
        } else {
            mNoData.setVisibility(VISIBLE);
            mScrollView.setVisibility(GONE);
        }
    }

    @Override
    public void refreshData() {
        // Re-shows the current channel's cached page, which also re-runs its loadData reset.
        if (mSelectTab >= 0) {
            loadPageData(mSelectTab);
        }
    }

    @Override
    public void onItemClick(ChannelBtnBean bean, int position) {
        // The tapped position indexes mViews and mChannelList directly, because both are parallel
        // to the button list.
        mSelectTab = position;
        loadPageData(mSelectTab);
    }

    private final EventListener mCompanyDepositBonusEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                if (mCompanyBean != null) {
                    // The index found here is used for the button too, which depends on the
                    // parallel-list rule.
                    int index = mChannelList.indexOf(mCompanyBean);
                    if (index > -1) {
                        // The first event argument must be an Integer; a missing or different
                        // argument throws and is logged by the catch below.
                        int bonus = (int) args[0];
                        mCompanyBean.setBonus(bonus);
                        mChannelButtons.get(index).setBonus(bonus);
                        mAdapter.notifyItemChanged(index);
                    }
                }
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in init, so a detached view no longer receives bonus events.
        EventUtil.getInstance().off("company_deposit_bonus", mCompanyDepositBonusEvent);
    }

}
