/*
 * Serves a fixed list of prebuilt page views to a ViewPager, titled as income and expense pages.
 * instantiateItem tags each view with its position and adds it to the container. isViewFromObject
 * matches by identity because each page view is its own key. notifyDataSetChanged starts a
 * countdown equal to the page count, so the following getItemPosition calls report POSITION_NONE
 * and the pager rebuilds its pages.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.views.DiamondDetailPagers;

import java.util.List;

public class DiamondDetailPagerAdapter extends PagerAdapter {

    private List<DiamondDetailPagers> mPager;
    private Context mContext;

    public DiamondDetailPagerAdapter(List<DiamondDetailPagers> pager, Context context) {
        mPager = pager;
        mContext = context;
    }

    /**
     * Each call uses up one step of the countdown; with two pages, the first two calls after
     * notifyDataSetChanged return POSITION_NONE and later calls fall back to the default, which
     * keeps pages in place.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (currentPage > 0) {
            currentPage--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        mPager.get(position).setTag(position);
        ((ViewPager) container).addView(mPager.get(position));

        return mPager.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return o == view;
    }

    @Override
    public int getCount() {
        return mPager.size();
    }

    private int currentPage = 0;

    @Override
    public void notifyDataSetChanged() {
        currentPage = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 or below gets the income title, 1 the expense title, and any other position
        // just its number as text.
        if (position <= 0) {
            return WordUtil.getString(R.string.wallet_income);
        } else if (position == 1) {
            return WordUtil.getString(R.string.wallet_expand);
        }

        return String.valueOf(position);
    }
}
