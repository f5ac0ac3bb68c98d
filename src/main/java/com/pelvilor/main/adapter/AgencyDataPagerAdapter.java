/*
 * Serves AgencyDataPage fragments to a ViewPager and sends one SubordinateDataBean to all of them.
 * setPages labels the pages by position with the Page constants, then replaces the whole set.
 * Because getItemPosition returns POSITION_NONE, every data change makes the pager treat the
 * existing pages as gone and rebuild them.
 */
package com.pelvilor.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.framents.AgencyDataPage;

import java.util.ArrayList;
import java.util.List;

public class AgencyDataPagerAdapter extends FragmentPagerAdapter {
    public enum Page{
        Foo1, Foo2, Foo3
    }

    private final List<AgencyDataPage> pages = new ArrayList<>();

    public AgencyDataPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(List<AgencyDataPage> pages) {
        // Only the first three pages get a Page label, one per constant in order; with five pages,
        // the last two are not given one here.
        int n = Math.min(Page.values().length, pages.size());
        for (int i = 0; i < n; i++) {
            pages.get(i).setPage(Page.values()[i]);
        }

        this.pages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        if (i < this.pages.size()) {
            return this.pages.get(i);
        }
        return null;
    }

    public void setData(SubordinateDataBean bean){
        this.pages.forEach(agencyDataPage -> {
            agencyDataPage.setData(bean);
        });
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
