/*
 * Hosts a two-page swipeable bet panel under two mirrored tab headers, creating each page's bet
 * holder only when that page is first shown. Page selection, tab taps and setToggleButton all go
 * through loadPageData, which builds the holder for page 0 or 1 on demand, hands it that page's
 * button data and reloads it. getBetData and the reset methods then act only on holders that
 * exist, so a page never shown adds no bets.
 */
package com.pelvilor.game.views.yxx;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class GameYxxContentView extends FrameLayout {
    protected Context mContext;

    private int nowPage;

    private static final int PAGE_COUNT = 2;
    /**
     * One slot per page, filled lazily by loadPageData; a null slot means that page has not been
     * shown yet.
     */
    private GameYxxGameBetBase[] mViewHolders;
    private List<FrameLayout> mViewList;

    ViewPager mViewPager;
    private List<GameBetBean> mBetList;
    /**
     * Bet buttons keyed by page index, 0 for the single-bet page and 1 for the triples page; null
     * until setToggleButton is called.
     */
    private HashMap<Integer, List<GameBetBean>> mButtonInfoData;

    public GameYxxContentView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.game_view_yxx_content, this, true);

        MagicIndicator mIndicator = findViewById(R.id.indicator);
        mBetList = new ArrayList<>();

        nowPage = 0;

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.requestLayout();
        // With only two pages, a limit of one lets ViewPager keep the other page alive while
        // swiping.
        mViewPager.setOffscreenPageLimit(1);

        mViewHolders = new GameYxxGameBetBase[PAGE_COUNT];
        mViewList = new ArrayList<>();

        // Empty full-size containers serve as the pages; loadPageData later inflates the real
        // holders into them.
        for (int i = 0; i < PAGE_COUNT; i++) {
            FrameLayout layout = new FrameLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
            mViewList.add(layout);
        }

        mViewPager.setAdapter(new ViewPagerAdapter(mViewList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                nowPage = position;
                loadPageData(nowPage);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });


        // Title order must match page order: index 0 is the single-bet page and index 1 the
        // triples page, as loadPageData assumes.
        String[] titleArr = new String[]{
                WordUtil.getString(R.string.hhh_singlebet),
                WordUtil.getString(R.string.hhh_triples),
        };

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.game_view_yxx_tab);
                // Each tab image gets half the screen width, so the two tabs span it, e.g. 540 px
                // each on a 1080 px wide screen.
                int widthImg = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.5f);

                ImageView imageView = commonPagerTitleView.findViewById(R.id.title_img);
                imageView.setImageResource(0);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = widthImg;

                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(titleArr[i]);
                titleText.setTextColor(0xffffffff);

                // The second tab starts flipped; the text gets the same flip, which cancels its
                // container's so it still reads normally.
                if (i == 1) {
                    commonPagerTitleView.setRotationY(180f);
                    titleText.setRotationY(180f);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Tab 0 is flipped when selected and tab 1 when deselected, so each
                        // background drawable faces a different way on the two sides.
                        commonPagerTitleView.setBackground(ContextCompat.getDrawable(context,R.drawable.tab_right_gradient_pink));
                        if(index == 0){
                            commonPagerTitleView.setRotationY(180);
                            titleText.setRotationY(180);
                        }else {
                            commonPagerTitleView.setRotationY(0);
                            titleText.setRotationY(0);
                        }

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        commonPagerTitleView.setBackground(ContextCompat.getDrawable(context,R.drawable.tab_left_transparent_white));
                        if(index == 0){
                            commonPagerTitleView.setRotationY(0);
                            titleText.setRotationY(0);
                        }else {
                            commonPagerTitleView.setRotationY(180);
                            titleText.setRotationY(180);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(v -> {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the tab backgrounds alone show which page is selected.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // Builds page 0 at once, since ViewPager does not report the initial page through
        // onPageSelected.
        loadPageData(nowPage);
    }

    public void resetUI(int index) {
        GameYxxGameBetBase subPage = mViewHolders[index];
        subPage.clearData();
    }

    public void resetAllUI() {
        for (GameYxxGameBetBase subPage : mViewHolders) {
            // Pages never shown have no holder and are skipped.
            if (subPage != null) {
                subPage.clearData();
            }
        }
    }

    public List<GameBetBean> getBetData() {
        // Rebuilt on each call from holders in page order, so page 0's bets come first; pages with
        // nothing selected add nothing.
        mBetList = new ArrayList<>();
        for (GameYxxGameBetBase subPage : mViewHolders) {
            if (subPage == null) {
                continue;
            }
            List<GameBetBean> data = subPage.getSelectList();
            if (data.size() == 0) {
                continue;
            }
            mBetList.addAll(data);
        }
        return mBetList;
    }


    public void setToggleButton(HashMap<Integer, List<GameBetBean>> buttonInfo) {
        mButtonInfoData = buttonInfo;
        // Only the current page is refreshed now; the other page gets its entry from the stored
        // map when it is next selected.
        loadPageData(nowPage);
    }

    private void loadPageData(int nowPage) {
        if (mViewHolders == null) {
            return;
        }
        GameYxxGameBetBase mGameBetSingleViewHolder = mViewHolders[nowPage];
        if (mGameBetSingleViewHolder == null) {
            if (mViewList == null || nowPage >= mViewList.size()) {
                return;
            }
            FrameLayout layout = mViewList.get(nowPage);
            if(layout == null){
                return;
            }
            // Page 0 gets the single-bet holder and page 1 the all-bets holder; any other index
            // leaves it null and returns.
            if (nowPage == 0) {
                mGameBetSingleViewHolder = new GameYxxSingleViewHolder(mContext, layout);
            }else if(nowPage == 1){
                mGameBetSingleViewHolder = new GameYxxAllViewHolder(mContext, layout);
            }

            if (mGameBetSingleViewHolder == null) {
                return;
            }
            // Stored before attaching so later visits reuse this holder instead of inflating
            // another.
            mViewHolders[nowPage] = mGameBetSingleViewHolder;
            mGameBetSingleViewHolder.addToParent();
            mGameBetSingleViewHolder.subscribeActivityLifeCycle();
        }

        if (mGameBetSingleViewHolder != null) {
            // 交给子view来解析磊，主view不做
            if (mButtonInfoData != null) {
                // Runs on every visit, not only on creation, so button data set after the page was
                // built still reaches it.
                mGameBetSingleViewHolder.setToggleButon(mButtonInfoData.get(nowPage));
            }
            mGameBetSingleViewHolder.loadData();
        }
    }

}
