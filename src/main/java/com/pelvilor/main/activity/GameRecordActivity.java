/*
 * Shows three GameRecordPagers views, built with indexes 0 to 2, in a ViewPager linked to a
 * TabLayout, opening on the first page.
 */
package com.pelvilor.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.GameRecordPagerAdapter;
import com.pelvilor.main.views.GameRecordPagers;

import java.util.ArrayList;

public class GameRecordActivity extends AbsActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_record;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.game_record));

        ArrayList<View> pager = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pager.add(new GameRecordPagers(this, i));
        }
        ViewPager v = (ViewPager) findViewById(R.id.viewPager);
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        GameRecordPagerAdapter adapter = new GameRecordPagerAdapter(pager, mContext);
        // The TabLayout is linked before the adapter is set and gets its tabs from the adapter
        // once it is attached.
        tab.setupWithViewPager(v);
        v.setAdapter(adapter);
        v.setCurrentItem(0);
    }
}
