/*
 * Supplies a MagicIndicator CommonNavigator with one title per entry of mTitles for the rankings
 * of a MainListViewHolder. Each title is inflated from view_main_indicator_title. It switches
 * between the global color in bold and textColor in plain type as the navigator selects and
 * deselects it. A tap goes through MainListViewHolderTabClickListener, which holds the title's
 * index, to onTabClick, which moves the holder's view pager to that page.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The tab strip of MainListViewHolder's rankings (the class its title lambda names): a tap on a
 * title shows that ranking.
 */
class MainListViewHolderTabAdapter extends CommonNavigatorAdapter {

    private final MainListViewHolder mHolder;
    /**
     * One title per tab; its length is the tab count that getCount reports.
     */
    private final String[] mTitles;

    MainListViewHolderTabAdapter(MainListViewHolder holder, String[] titles) {
        mHolder = holder;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.view_main_indicator_title);
        final TextView title = titleView.findViewById(R.id.title);
        title.setText(mTitles[index]);
        // Only selection changes restyle the title; the scroll-progress callbacks onLeave and
        // onEnter are left empty.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                title.setTextColor(ContextCompat.getColor(context, R.color.global));
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                title.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                title.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        // The listener keeps this title's index, so each tab switches to its own page.
        titleView.setOnClickListener(new MainListViewHolderTabClickListener(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator view is supplied, so only the title color and weight mark the selected tab.
        return null;
    }

    static void onTabClick(MainListViewHolderTabAdapter adapter, int index, View view) {
        adapter.mHolder.mViewPager.setCurrentItem(index);
    }
}
