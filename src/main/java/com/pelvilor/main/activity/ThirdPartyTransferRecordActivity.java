/*
 * Shows the transfer records as a tab bar above a swipeable pager of three pages, each page built
 * from its position index and added to the pager's adapter in that order.
 */
package com.pelvilor.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdPartyTransferRecordTimePagerAdapter;
import com.pelvilor.main.views.ThirdPartyTransferRecordTimePagers;

import java.util.ArrayList;

/**
 * 第三方转账记录
 */

public class ThirdPartyTransferRecordActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        // Uses the game-record layout, so that layout must contain the viewPager and tab ids
        // looked up in main().
        return R.layout.activity_game_record;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.transfer_record));
        ArrayList<View> pagerViews = new ArrayList<>();
        // Each page gets its index 0, 1 or 2, matching its position in the pager.
        for(int i=0; i<3; i++)
            pagerViews.add(new ThirdPartyTransferRecordTimePagers(this,i));
        ViewPager vp = findViewById(R.id.viewPager);
        ThirdPartyTransferRecordTimePagerAdapter adapter = new ThirdPartyTransferRecordTimePagerAdapter(pagerViews);
        TabLayout tl = findViewById(R.id.tab);
        // Tab labels are taken from the adapter's page titles, so their text depends on
        // ThirdPartyTransferRecordTimePagerAdapter.
        tl.setupWithViewPager(vp);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
    }
}
