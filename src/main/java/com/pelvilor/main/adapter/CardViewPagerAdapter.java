/*
 * Backs a ViewPager with a list of CardFragment pages held by reference, so getCount and getItem
 * read that list as it stands when they are called.
 */
package com.pelvilor.main.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvilor.main.custom.CardFragment;

import java.util.List;

public class CardViewPagerAdapter extends FragmentPagerAdapter {

    private List<CardFragment> mList;

    public CardViewPagerAdapter(FragmentManager fm, List<CardFragment> data) {
        super(fm);
        mList = data;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields no fragment; a position past the end of a non-empty list
        // throws from List.get.
        if(mList == null || mList.size() == 0) return null;
        return mList.get(position);

    }

    @Override
    public int getCount() {
        if(mList == null) return 0;
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "title";
    }
}
