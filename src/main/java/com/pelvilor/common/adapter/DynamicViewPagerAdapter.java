/*
 * Backs a ViewPager with ready-made views kept in a list shared with the caller. instantiateItem
 * attaches the view for a position to the container and returns that view as the page key, which
 * isViewFromObject matches by identity. destroyItem detaches the view again. After
 * notifyDataSetChanged, getItemPosition looks each view up in the list, so pages still in the list
 * move to their new index and removed ones are dropped.
 */
package com.pelvilor.common.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages that are views of a list the caller keeps; addView appends a page to that same list.
 */
public class DynamicViewPagerAdapter<T extends View> extends PagerAdapter {

    /**
     * This is the caller's own list, not a copy; changes made to it outside addView reach the
     * pager only after notifyDataSetChanged.
     */
    private final List<T> mViewList;

    public DynamicViewPagerAdapter(List<T> viewList) {
        mViewList = viewList;
    }

    public void addView(T view) {
        mViewList.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // Adding a view that already has a parent throws, so a view that is still attached is not
        // added again.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mViewList.indexOf(object);
        // POSITION_NONE makes the pager destroy the page whose view is no longer in the list.
        return index < 0 ? POSITION_NONE : index;
    }
}
