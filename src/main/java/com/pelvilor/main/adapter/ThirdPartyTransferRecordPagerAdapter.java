/*
 * Pages a list of ThirdPartyTransferRecordPagers views in a ViewPager, titled deposit and
 * withdraw. The caller creates the views and they stay in mPager; instantiateItem only attaches
 * them and destroyItem only detaches them, so each page view survives being scrolled away.
 */
package com.pelvilor.main.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.views.ThirdPartyTransferRecordPagers;

import java.util.List;

public class ThirdPartyTransferRecordPagerAdapter extends PagerAdapter{
    /**
     * Countdown primed by notifyDataSetChanged; while it is above zero, getItemPosition reports
     * POSITION_NONE.
     */
    private int currentPage = 0;

    private final List<ThirdPartyTransferRecordPagers> mPager;
    public ThirdPartyTransferRecordPagerAdapter(List<ThirdPartyTransferRecordPagers> mPager) {
        this.mPager = mPager;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After a data change ViewPager asks this for each page it holds. With two pages the first
        // two calls return POSITION_NONE, which makes those views be detached and reattached, and
        // later calls fall back to the default.
        if (currentPage > 0) {
            currentPage--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return mPager.size();
    }

    @Override
    public void notifyDataSetChanged() {
        currentPage =getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup isLive, final int position) {
        mPager.get(position).setTag(position);
        ((ViewPager) isLive).addView(mPager.get(position));
        return mPager.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup isLive, int position, @NonNull Object object) {
        isLive.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 or below is deposit, 1 is withdraw, and any other position is shown as its
        // number.
        if (position <= 0) {
            return WordUtil.getString(R.string.third_party_deposit);
        } else if (position == 1) {
            return WordUtil.getString(R.string.third_party_withdraw);
        }
        return String.valueOf(position);
    }
}
