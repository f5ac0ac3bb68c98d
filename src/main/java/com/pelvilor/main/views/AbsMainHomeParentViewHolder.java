/*
 * init builds one empty FrameLayout page per title, an array of child holders that stays null
 * until loadPageData fills it, and a tab strip bound to the ViewPager. Each page change runs
 * loadPageData and then marks only the selected child as shown. setShowed passes the parent's
 * state down, so a child counts as shown only while the parent is shown and its page is current.
 * App bar offsets are turned into up or down callbacks by comparing each one with mLastOffset.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.main.R;
import com.pelvilor.main.interfaces.MainAppBarLayoutListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A main-screen page made of sub-pages: an app bar with a tab strip (R.id.indicator) over a
 * ViewPager (R.id.viewPager). Each sub-page's holder is built on its first visit by loadPageData.
 */
public abstract class AbsMainHomeParentViewHolder extends AbsMainViewHolder {

    protected AppBarLayout mAppBarLayout;
    protected ViewPager mViewPager;
    protected MagicIndicator mIndicator;
    /**
     * Index i here matches titles[i] and mViewHolders[i].
     */
    protected List<FrameLayout> mViewList;
    /**
     * Entries stay null until loadPageData builds them, so every loop over the array skips nulls.
     */
    protected AbsMainHomeChildViewHolder[] mViewHolders;
    private MainAppBarLayoutListener mAppBarLayoutListener;
    /**
     * Starts at 0, the fully expanded offset, so a first callback at 0 reports nothing.
     */
    private int mLastOffset;

    public AbsMainHomeParentViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * The sub-pages' titles, one per page.
     */
    protected abstract String[] getTitles();

    /**
     * Builds the holder of the page at position on its first visit and loads its data.
     */
    protected abstract void loadPageData(int position);

    @Override
    public void init() {
        mAppBarLayout = findViewById(R.id.appBarLayout);
        // The listener forwards each offset to onAppBarOffsetChanged.
        mAppBarLayout.addOnOffsetChangedListener(new AbsMainHomeParentViewHolderOffsetChangedListener(this));
        final String[] titles = getTitles();
        mViewList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(frameLayout);
        }
        mViewHolders = new AbsMainHomeChildViewHolder[titles.length];
        mViewPager = findViewById(R.id.viewPager);
        // The limit equals the page count, so the pager keeps every page alive instead of dropping
        // the ones far from the current page.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(new ViewPagerAdapter(mViewList));
        // onPageSelected fires only when the page changes, so neither the first page after init
        // nor a reselected page loads through here; loadData and setCurrentPage cover those cases.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPageData(position);
                // Every built child is updated, so the previous page is hidden when the new one is
                // shown.
                for (int i = 0; i < mViewHolders.length; i++) {
                    if (mViewHolders[i] != null) {
                        mViewHolders[i].setShowed(i == position);
                    }
                }
            }
        });
        mIndicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the strip's full width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return getIndicatorTitleView(context, titles, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line; the selected tab is shown only by its title's colour and
                // weight.
                return null;
            }
        });
        mIndicator.setNavigator(navigator);
        // Binding keeps the strip in step with swipes of the pager.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * A tab of the strip: bold and in the accent colour while selected; a tap shows its page.
     */
    protected IPagerTitleView getIndicatorTitleView(Context context, String[] titles, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.view_main_indicator_title);
        final TextView title = titleView.findViewById(R.id.title);
        title.setText(titles[index]);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.global));
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
                title.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        // A listener per tab, holding that tab's index.
        titleView.setOnClickListener(new AbsMainHomeParentViewHolderTitleClickListener(this, index));
        return titleView;
    }

    static void onIndicatorTitleClick(AbsMainHomeParentViewHolder holder, int index, View view) {
        // mViewPager is set only in init; before that a tap does nothing.
        if (holder.mViewPager != null) {
            holder.mViewPager.setCurrentItem(index);
        }
    }

    /**
     * The app bar's offset falls (more negative) while the content scrolls up: the listener hears
     * "down" then, and "up" when it rises again.
     */
    static void onAppBarOffsetChanged(AbsMainHomeParentViewHolder holder, AppBarLayout appBarLayout, int offset) {
        // A repeated offset is ignored, so the listener hears only real movement.
        if (offset == holder.mLastOffset) {
            return;
        }
        // From 0 to -40 the bar is collapsing and down is true; from -40 to -20 down is false.
        boolean down = offset < holder.mLastOffset;
        holder.mLastOffset = offset;
        if (holder.mAppBarLayoutListener != null) {
            holder.mAppBarLayoutListener.onOffsetChangedDirection(down);
        }
    }

    public void setAppBarLayoutListener(MainAppBarLayoutListener appBarLayoutListener) {
        mAppBarLayoutListener = appBarLayoutListener;
    }

    /**
     * Shows the page at position and loads it (also when it is already the page shown).
     */
    public void setCurrentPage(int position) {
        // mViewList is set in init before mViewPager, so it is never null here; positions out of
        // range are ignored.
        if (mViewPager == null || position < 0 || position >= mViewList.size()) {
            return;
        }
        // Setting the current item again would not fire onPageSelected, so the page is loaded
        // directly.
        if (mViewPager.getCurrentItem() == position) {
            loadPageData(position);
        } else {
            // Switching without animation; onPageSelected then loads the page.
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void loadData() {
        if (mViewPager != null) {
            // Loads whichever page is current, which is page 0 on the first visit.
            loadPageData(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void setShowed(boolean showed) {
        super.setShowed(showed);
        if (mViewPager == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        // When the parent is hidden every child is hidden; when it is shown only the current
        // page's child is shown.
        for (int i = 0; i < mViewHolders.length; i++) {
            if (mViewHolders[i] != null) {
                mViewHolders[i].setShowed(showed && i == current);
            }
        }
    }
}
