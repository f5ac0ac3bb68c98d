/*
 * Shows the transfer records of one date range as two swipeable pages, deposits then withdrawals.
 * A TabLayout is bound to the ViewPager so that tabs and pages switch together.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdPartyTransferRecordPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfer records of one date range, with a tab for the deposits and one for the withdrawals.
 */
public class ThirdPartyTransferRecordTimePagers extends LinearLayout {

    /**
     * @param dateType a Constants.DateType value
     */
    public ThirdPartyTransferRecordTimePagers(Context context, int dateType) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_third_party_transfer_time_pager, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both pages are built at once, each setting up its own list. The list order is the page
        // order and the tab order.
        List<ThirdPartyTransferRecordPagers> pages = new ArrayList<>();
        pages.add(new ThirdPartyTransferRecordPagers(context, dateType, ThirdPartyTransferRecordPagers.TYPE_DEPOSIT));
        pages.add(new ThirdPartyTransferRecordPagers(context, dateType, ThirdPartyTransferRecordPagers.TYPE_WITHDRAW));
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tab);
        viewPager.setAdapter(new ThirdPartyTransferRecordPagerAdapter(pages));
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected tab
        // and page in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
