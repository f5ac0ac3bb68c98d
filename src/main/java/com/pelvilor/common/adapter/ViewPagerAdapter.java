/*
 * Pages a fixed list of ready-made views. The list position is the page index, and each view
 * object is also its own page key. Optional titles are looked up by the same index. Neither list
 * is copied, so later changes to the caller's lists show through on the next count or lookup.
 */
package com.pelvilor.common.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager数据适配器
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Page count and page content both come from this list, so it must not be null.
     */
    private List<? extends View> mViewList;
    /**
     * Stays null with the one-argument constructor; getPageTitle handles that case.
     */
    private List<String> mTitles;

    public ViewPagerAdapter(List<? extends View> viewList) {
        mViewList = viewList;
    }

    public ViewPagerAdapter(List<? extends View> viewList, List<String> titles) {
        mViewList = viewList;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@android.support.annotation.NonNull View view, @android.support.annotation.NonNull Object object) {
        // Because instantiateItem returns the view itself as the key, an identity check matches a
        // page to its view.
        return view == object;
    }

    @android.support.annotation.NonNull
    @Override
    public Object instantiateItem(@android.support.annotation.NonNull ViewGroup container, int position) {
        // The same view instance is reused for its position every time rather than being inflated
        // anew.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@android.support.annotation.NonNull ViewGroup container, int position, @android.support.annotation.NonNull Object object) {
        // Removes the view found at the position, not the passed object; the two are the same
        // instance.
        container.removeView(mViewList.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or shorter than the views: with three views and two titles, page 2
        // gets a null title.
        if (mTitles != null && position < mTitles.size()) {
            return mTitles.get(position);
        }
        return null;
    }
}
