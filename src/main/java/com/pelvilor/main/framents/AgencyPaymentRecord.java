/*
 * Shows transfer records in two swipeable tabs, expense and income, and each page is an
 * AgencyPaymentRecordPage built with its tab index. The TabLayout and ViewPager are linked both
 * ways: swiping selects the matching tab, and tapping a tab moves the pager.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

public class AgencyPaymentRecord extends BaseFragment {
    /**
     * Array order sets page positions: 0 is expense and 1 is income. The page count and titles are
     * both read from here.
     */
    static final int[] tabs = new int[]{R.string.payment_expense, R.string.payment_income};
    TabLayout mTabs;
    ViewPager mViewPager;
    Adapter mAdapter;

    @Override
    public int getTitleId() {
        return R.string.agency_payment_record;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_payment_record, container, false);
        mTabs = mRootView.findViewById(R.id.tabs);
        mViewPager = mRootView.findViewById(R.id.pager_view);
        // A limit of 2 covers the other page, so both pages stay alive and are not recreated on
        // swipe.
        mViewPager.setOffscreenPageLimit(2);
        // Pages go through the child fragment manager so they belong to this fragment.
        mAdapter = new Adapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
        mTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        return mRootView;
    }

    @SuppressLint("CheckResult")
    private void initObservable() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservable();
    }

    static class Adapter extends FragmentStatePagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new page is built for each request, and the position tells it which tab it serves.
            return new AgencyPaymentRecordPage(position);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return WordUtil.getString(tabs[position]);
        }
    }
}
