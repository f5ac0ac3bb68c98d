/*
 * Shows a tabbed screen whose pages are built lazily. One empty FrameLayout per title goes into a
 * ViewPager, and a page's view holder is created by reflection the first time that page is loaded.
 * Page swipes and tab selections both lead to loadPageData, which builds the holder once, caches
 * it in mViewHolders and asks it to load data on every visit. getTitles and getHolder are parallel
 * arrays indexed by page position.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.bean.MountItemBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.interfaces.DataLoader;
import com.pelvilor.main.views.BackpackViewHolder;
import com.pelvilor.main.views.MountViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 背包
 */

public class BackpackActivity extends AbsActivity implements OnItemClickListener<MountItemBean> {

    protected MagicIndicator mIndicator;
    protected ViewPager mViewPager;
    protected List<FrameLayout> mViewList;
    /**
     * One slot per title, filled on the first load of that page; a null slot means the page has
     * not been built yet.
     */
    private AbsViewHolder[] mViewHolders;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backpack;
    }

    /**
     * Subclasses may override this; its length sets the page count, and each index must match the
     * same index in getHolder.
     */
    protected String[] getTitles() {
        return new String[]{WordUtil.getString(R.string.car),WordUtil.getString(R.string.backpack_tab)};
    }

    @Override
    protected void main() {
        TabLayout tabLayout = findViewById(com.pelvilor.game.R.id.tabLayout);
        mViewList = new ArrayList<>();
        int len = getTitles().length;
        mViewHolders = new AbsViewHolder[len];
        FrameLayout fl;
        for (int i = 0; i < len; i++) {
            fl = new FrameLayout(mContext);
            fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(fl);
        }
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        if (len > 1) {
            // Keeps every page within the retained range, so built holders stay attached while the
            // user swipes. For example, two titles give a limit of 1.
            mViewPager.setOffscreenPageLimit(len - 1);
        }
        mViewPager.setAdapter(new ViewPagerAdapter(mViewList, Arrays.asList(getTitles())));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                loadPageData(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        try {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Tabs without a tag are skipped; a tag that is not an Integer throws on
                        // the cast and is only logged.
                        if (tab.getTag() == null) {
                            return;
                        }
                        int position = (int) tab.getTag();
                        loadPageData(position);
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The first page is loaded explicitly here, before the tabs are bound to the pager.
            loadPageData(0);
            mViewPager.setCurrentItem(0);
            tabLayout.setupWithViewPager(mViewPager);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * Each class must extend AbsViewHolder, offer a (Context, ViewGroup) constructor and implement
     * DataLoader; otherwise loadPageData returns early or logs the exception.
     */
    protected Class<?>[] getHolder(){
        return new Class<?>[]{MountViewHolder.class,BackpackViewHolder.class};
    }

    protected void loadPageData(int position) {
        if(mViewHolders==null){
            return;
        }
        // position must lie within the title count, because this read happens outside the try
        // block.
        AbsViewHolder absViewHolder = mViewHolders[position];
        try {
            if (absViewHolder == null) {
                if (mViewList != null && position < mViewList.size()) {
                    FrameLayout parent = mViewList.get(position);
                    if (parent == null) {
                        return;
                    }

                    Class<?>[] holds = getHolder();
                    if (position < holds.length && AbsViewHolder.class.isAssignableFrom(holds[position])) {
                        // The page's FrameLayout is passed as parent, and addToParent then
                        // attaches the holder's view to it.
                        absViewHolder = (AbsViewHolder) (holds[position].getDeclaredConstructor(Context.class, ViewGroup.class).newInstance(mContext, parent));
                    }
                    if (absViewHolder == null) {
                        return;
                    }
                    mViewHolders[position] = absViewHolder;
                    absViewHolder.addToParent();
                    absViewHolder.subscribeActivityLifeCycle();
                }
            }
            ((DataLoader) absViewHolder).loadData();
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onItemClick(MountItemBean bean, int position) {

    }

}
