/*
 * Hosts the two rankings in a ViewPager with a tab strip bound to it. init makes one empty frame
 * per title and a holder array of the same size. A child page is built into its frame the first
 * time getMainListChildViewHolder asks for it. Selecting a page by swipe, tab or loadData loads
 * that page, so loadData calls loadPageData itself only when the pager is already on that page.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The rankings: the anchors' (position 0) and the spenders' (position 1), each page built on its
 * first visit. (Its one anonymous class is MainListViewHolder$1: MainListViewHolderTabAdapter is the tab
 * strip's adapter.)
 */
public class MainListViewHolder extends AbsMainViewHolder {

    public static final int PAGE_PROFIT = 0;
    public static final int PAGE_CONTRIBUTE = 1;

    ViewPager mViewPager;
    private List<FrameLayout> mViewList;
    private AbsMainListChildViewHolder[] mViewHolders;

    public MainListViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_list;
    }

    @Override
    public void init() {
        String[] titles = {WordUtil.getString(R.string.main_list_profit), WordUtil.getString(R.string.main_list_contribute)};
        mViewList = new ArrayList<>();
        // The frames are the pager's pages; titles.length fixes both the page count and the size
        // of the holder array.
        for (int i = 0; i < titles.length; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(frameLayout);
        }
        mViewHolders = new AbsMainListChildViewHolder[titles.length];
        mViewPager = findViewById(R.id.viewPager);
        // Keeps both pages alive off screen, so a built page keeps its view while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(new ViewPagerAdapter(mViewList));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPageData(position);
            }
        });
        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new MainListViewHolderTabAdapter(this, titles));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    /**
     * Shows the ranking at position and loads it.
     */
    public void loadData(int position) {
        // Any position out of range falls back to the anchors' ranking; for example -1 or 2 become
        // 0.
        if (position < 0 || position >= mViewList.size()) {
            position = PAGE_PROFIT;
        }
        // Setting the item the pager already shows does not select it again, so that case loads
        // directly; otherwise onPageSelected does the load.
        if (mViewPager.getCurrentItem() == position) {
            loadPageData(position);
        } else {
            // false switches pages without the scroll animation.
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void loadPageData(int position) {
        getMainListChildViewHolder(position).loadData();
    }

    /**
     * The page at position, built on first use.
     */
    public AbsMainListChildViewHolder getMainListChildViewHolder(int position) {
        // position must be 0 or 1, the array's size; this method does no bounds check.
        AbsMainListChildViewHolder vh = mViewHolders[position];
        if (vh == null) {
            FrameLayout parent = mViewList.get(position);
            // Any index other than PAGE_CONTRIBUTE gets the anchors' page.
            if (position == PAGE_CONTRIBUTE) {
                vh = new MainListContributeViewHolder(mContext, parent);
            } else {
                vh = new MainListProfitViewHolder(mContext, parent);
            }
            mViewHolders[position] = vh;
            vh.addToParent();
            // A built page is stored, attached and subscribed once; later calls return the same
            // instance.
            vh.subscribeActivityLifeCycle();
        }
        return vh;
    }
}
