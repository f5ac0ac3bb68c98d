/*
 * Hosts a MainGameViewHolder in a one-page ViewPager. The page is an empty FrameLayout container
 * created in main. The holder is created, attached and loaded by loadPageData, first on the
 * initial onResume and again whenever a page is selected. mViewHolders tracks holders by page
 * index, so only the holder of the selected page is marked as showed.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.main.R;
import com.pelvilor.main.views.AbsMainViewHolder;
import com.pelvilor.main.views.MainGameViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameViewActivity extends AbsActivity {
    private List<FrameLayout> mViewList;
    private AbsMainViewHolder[] mViewHolders;
    private int currentPage;//当前滑动到第几页
    private boolean mFirstLoad;//第一次进入的时候要去请求数据，也就是第一页
    private MainGameViewHolder mHolder;

    public static void forward(Context context) {
        Intent intent = new Intent(context, GameViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view;
    }

    @Override
    protected void main() {
        mFirstLoad = true;
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With a single page the offscreen limit has no neighbors to keep, but it would keep one
        // page on each side if more pages were added.
        viewPager.setOffscreenPageLimit(1);
        mViewList = new ArrayList<>();
        // The loop count and the mViewHolders length at the end of main must stay equal, because
        // loadPageData indexes both arrays with the same position.
        for (int i = 0; i < 1; i++) {
            //创建FrameLayout作为container
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(frameLayout);
        }
        viewPager.setAdapter(new ViewPagerAdapter(mViewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page loads its data and flips setShowed, so only the holder at the
                // selected index is marked as showed.
                currentPage = position;
                loadPageData(currentPage);
                if (mViewHolders != null) {
                    int length = mViewHolders.length;
                    for (int i = 0; i < length; i++) {
                        AbsMainViewHolder vh = mViewHolders[i];
                        if (vh != null) {
                            vh.setShowed(position == i);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This is allocated after the listener is set, so loadPageData returns early if it is
        // called before this line.
        mViewHolders = new AbsMainViewHolder[1];
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page is not reported through onPageSelected, so its data is loaded here, once,
        // on the first resume.
        if (mFirstLoad) {
            mFirstLoad = false;
            loadPageData(0);
            if (mHolder != null) {
                mHolder.setShowed(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载页面数据
     */
    private void loadPageData(int position) {
        AbsMainViewHolder vh = null;
        if (mViewHolders == null) {
            return;
        }
        vh = mViewHolders[position];
        if (mViewList != null && position < mViewList.size()) {
            FrameLayout frameLayout = mViewList.get(position);
            if (frameLayout == null) {
                return;
            }
            // Position 0 creates a new MainGameViewHolder on each call, replaces mHolder, and
            // offsets its content by a top margin of 10.
            if (position == 0) {
                mHolder = new MainGameViewHolder(mContext, frameLayout);
                vh = mHolder;
                UITool.setMargins(mHolder.getContentView(), 0, 10, 0, 0);
            }
            if (vh == null) {
                return;
            }
            // The holder is stored by position, then attached to its container and subscribed to
            // the activity lifecycle before loadData starts.
            mViewHolders[position] = vh;
            vh.addToParent();
            vh.subscribeActivityLifeCycle();//订阅生命周期
        }
        if (vh != null) {
            vh.loadData();//加载数据，开始
        }
    }

}
