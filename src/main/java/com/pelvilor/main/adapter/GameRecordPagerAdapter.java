/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each view is both the page and its
 * key object, so isViewFromObject compares them by identity. notifyDataSetChanged sets a countdown
 * equal to the page count. The next getItemPosition calls then return POSITION_NONE, which makes
 * the ViewPager rebuild its pages.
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

import java.util.List;

/**
 * Describe:游戏记录模块pager适配器
 */

public class GameRecordPagerAdapter extends PagerAdapter {

    private List<View> mPager;
    private Context mContext;
    private int currentPage = 0;

    public GameRecordPagerAdapter(List<View> list, Context context) {
        mPager = list;
        mContext = context;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // For example, with 3 pages the first 3 calls after a notify return POSITION_NONE. Later
        // calls use the default result.
        if (currentPage > 0){
            currentPage--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is taken from mPager rather than inflated. destroyItem only detaches it, so the
        // same view is reused each time.
        View view = mPager.get(position);
        view.setTag(position);
        ((ViewPager) container).addView(view);
        return mPager.get(position);
    }

    @Override
    public int getCount() {
        return mPager.size();
    }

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
        // Position 0 or less is "today", 1 is "yesterday" and 2 is "last 7 days". Any higher
        // position n gives n followed by "天前" ("days ago"), for example 5 gives "5天前".
        if (position <= 0){
            return WordUtil.getString(R.string.today);
        }
        if (position == 1){
            return WordUtil.getString(R.string.yesterday);
        }
        if (position == 2){
            return WordUtil.getString(R.string.last_7_days);
        }
        return position + "天前";
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg1 == arg0;
    }
}
