/*
 * Supplies one title view per entry of the titles array to the indicator's navigator. It styles
 * the selected title bold in the global colour and the others plain white, with no indicator
 * drawn. Each title gets a click listener holding its index, which comes back through onTabClick
 * to set the fragment's pager to that page. Swipes are kept in step by the ViewPagerHelper binding
 * made in the fragment.
 */
package com.pelvilor.sugar.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.live.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The tabs of the gift dialog (the class its title lambda names): a tap on a title shows that
 * page.
 */
class LiveGiftDialogFragmentTabNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Held only so onTabClick can reach the fragment's pager.
     */
    private final LiveGiftDialogFragment mFragment;
    private final String[] mTitles;

    LiveGiftDialogFragmentTabNavigatorAdapter(LiveGiftDialogFragment fragment, String[] titles) {
        mFragment = fragment;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The tab count follows the titles array, which should match the pager's two pages for
        // each title to reach a page.
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.view_live_gift_tab);
        final TextView title = titleView.findViewById(R.id.title);
        title.setText(mTitles[index]);
        // Only selection changes restyle a title. onLeave and onEnter are left empty, so the style
        // switches at once instead of blending during a swipe.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                title.setTextColor(ContextCompat.getColor(context, R.color.global));
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                title.setTextColor(ContextCompat.getColor(context, R.color.white));
                title.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        // A new listener per title carries its own index, so onTabClick receives the tapped tab's
        // position rather than a shared variable.
        titleView.setOnClickListener(new LiveGiftDialogFragmentTabClickListener(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null gives the strip no indicator line under the titles.
        return null;
    }

    static void onTabClick(LiveGiftDialogFragmentTabNavigatorAdapter adapter, int index, View view) {
        // Sets the fragment's package-private pager directly; the view argument is not used.
        adapter.mFragment.mViewPager.setCurrentItem(index);
    }
}
