/*
 * Builds a three-page bet panel: a ViewPager of empty frames under a tab strip, where each page's
 * bet view holder is created only when that page is first shown. loadPageData is the single path
 * for this: it creates and attaches the holder on the first visit, then on every visit passes that
 * page's button data and reloads it. Page selection, tab clicks and setToggleButton all go through
 * it using nowPage. getBetData and the reset methods work only on holders that already exist, so
 * unvisited pages add nothing and are skipped.
 */
package com.pelvilor.game.views.fastThree;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.views.fastThree.betType.GameFastThreeBigSmallViewHolder;
import com.pelvilor.game.views.fastThree.betType.GameFastThreeDoubleViewHolder;
import com.pelvilor.game.views.fastThree.betType.GameFastThreeGameBetBase;
import com.pelvilor.game.views.fastThree.betType.GameFastThreeTripleViewHolder;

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

import top.defaults.drawabletoolbox.DrawableBuilder;

public class GameFastThreeContentView extends FrameLayout {
    protected Context mContext;
    private View mView;

    /**
     * Sizes both mViewHolders and mViewList and divides the screen for tab width; the titles array
     * in init must keep the same count.
     */
    private static final int PAGE_COUNT = 3;
    /**
     * One slot per page, null until loadPageData first builds that page; slot i belongs to frame i
     * of mViewList and tab i.
     */
    private GameFastThreeGameBetBase[] mViewHolders;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private List<FrameLayout> mViewList;//一个plane对应一个ViewPager页面
    /**
     * Index of the page on screen; setToggleButton uses it to refresh only the visible page.
     */
    private int nowPage;
    private List<GameBetBean> mBetList;

    // 下注面板默认按钮的数据
    private HashMap<Integer, List<GameBetBean>> mButtonInfoData;

    public GameFastThreeContentView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init() {
        // Attached to this view, so the findViewById calls below find the indicator and pager
        // inside the inflated layout.
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_view_yxx_content, this, true);
        mIndicator = (MagicIndicator)findViewById(R.id.indicator);
        mBetList = new ArrayList<>();
        nowPage = 0;

        // 设置ViewPager
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.getLayoutParams();
        mViewPager.requestLayout();
        // ViewPager样式限制
        mViewPager.setOffscreenPageLimit(2);
        mViewHolders = new GameFastThreeGameBetBase[PAGE_COUNT];
        mViewList = new ArrayList<>();
        // The frames start empty and act only as containers; holders fill them later in
        // loadPageData.
        for(int i = 0;i < PAGE_COUNT;i++){
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(frameLayout);
        }
        // 样式赋值
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(viewPagerAdapter);

        // 页面改变响应动作
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Every selection reloads the page: the first visit creates its holder and later
                // visits call loadData again.
                nowPage = position;
                loadPageData(nowPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置tab选中样式
        String[] titles = {WordUtil.getString(R.string.fast_three_bet_big_small),WordUtil.getString(R.string.fast_three_bet_double),WordUtil.getString(R.string.fast_three_bet_triple)};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.game_view_fast_three_tab);
                //title宽度
                int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels / (PAGE_COUNT * 1.0f));
                //实例化title
                final TextView tabText = (TextView) commonPagerTitleView.findViewById(R.id.title);
                tabText.setText(titles[index]);
                tabText.setWidth(width);

                // 设置切换时
                // 选中后的圆角渐变色
                final DrawableBuilder titleImgBuilderOn = new DrawableBuilder()
                        .width(width)
                        .rectangle()
                        .solidColor(0x33FFFFFF)
                        .linearGradient()
                        .angle(0)
                        .startColor(ContextCompat.getColor(getContext(),R.color.pink_start))
                        .endColor(ContextCompat.getColor(getContext(),R.color.pink_end));
                // 左右title特殊处理
                if(index == 0){
                    titleImgBuilderOn.topLeftRadius(DpUtil.dp2px(8));
                }else if(index == titles.length - 1){
                    titleImgBuilderOn.topRightRadius(DpUtil.dp2px(8));
                }else{
                    titleImgBuilderOn.topLeftRadius(0);
                    titleImgBuilderOn.topRightRadius(0);
                }

                // 未选中的圆角渐变色
                DrawableBuilder titleImgBuilderOff = new DrawableBuilder()
                        .width(width)
                        .rectangle()
                        .solidColor(0x33FFFFFF);
                // 左右title特殊处理
                if(index == 0){
                    titleImgBuilderOff.topLeftRadius(DpUtil.dp2px(8));
                }else if(index == titles.length - 1){
                    titleImgBuilderOff.topRightRadius(DpUtil.dp2px(8));
                }else{
                    titleImgBuilderOff.topLeftRadius(0);
                    titleImgBuilderOff.topRightRadius(0);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Backgrounds are swapped here on select and deselect; this is how the
                        // current tab is shown, since getIndicator supplies no indicator.
                        commonPagerTitleView.findViewById(R.id.title).setBackground(titleImgBuilderOn.gradient().build());
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        commonPagerTitleView.findViewById(R.id.title).setBackground(titleImgBuilderOff.build());
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager != null) {
                            // Only moves the pager; the page change listener then updates nowPage
                            // and loads the page.
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return commonPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip in step with swipes and page changes of the pager.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // 数据获取
        loadPageData(nowPage);
    }

    /**
     * 重置指定盘面的选取数据
     */
    public void resetUI(int page){
        // page must be 0 to 2 and already visited; an unvisited page's slot is still null.
        mViewHolders[page].clearData();
    }

    /**
     * 重置所有盘面的选取数据
     */
    public void resetAllUI(){
        // Pages never shown have no holder and are skipped.
        for(GameFastThreeGameBetBase base:mViewHolders){
            if(base != null){
                base.clearData();
            }
        }
    }

    /**
     * 获取所有盘面的已选下注数据
     */
    public List<GameBetBean> getBetData(){
        // A new list each call, so a list returned earlier is not changed by a later call. Pages
        // are added in order; for example one pick on page 0 and two on page 2 give a list of
        // three, with the page 0 pick first.
        mBetList = new ArrayList<>();
        for(GameFastThreeGameBetBase base:mViewHolders){
            if(base != null){
                List<GameBetBean> oneList = base.getSelectList();
                if(oneList.size() != 0){
                    mBetList.addAll(oneList);
                }
            }
        }
        return mBetList;
    }

    /**
     * 设置组件内上方默认的几个按钮的展示文本内容
     *
     * @param map 模型
     */
    public void setToggleButton(HashMap<Integer, List<GameBetBean>> map) {
        // Stored before loading, so pages built or revisited later also get their entry; only the
        // visible page is refreshed now.
        mButtonInfoData = map;
        loadPageData(nowPage);
    }

    /**
     * 加载页面的动态数据
     */
    private void loadPageData(int nowPage) {
        if (mViewHolders == null) {
            return;
        }
        GameFastThreeGameBetBase vh = mViewHolders[nowPage];
        // First visit to this page: build its holder.
        if (vh == null) {
            // ViewPager还没页面
            if (mViewList == null || nowPage >= mViewList.size()) {
                return;
            }
            // 当前需要加载的页面
            FrameLayout frameLayout = mViewList.get(nowPage);
            if (frameLayout == null) {
                return;
            }
            // 根据页数赋值
            if(nowPage == 0){
                vh = new GameFastThreeBigSmallViewHolder(mContext, frameLayout);
            }else if(nowPage == 1){
                vh = new GameFastThreeDoubleViewHolder(mContext, frameLayout);
            }else if(nowPage == 2){
                vh = new GameFastThreeTripleViewHolder(mContext, frameLayout);
            }
            if (vh == null) {
                return;
            }
            // Stored before attaching, so later visits reuse this holder instead of adding a
            // second view to the same frame.
            mViewHolders[nowPage] = vh;
            vh.addToParent();
            vh.subscribeActivityLifeCycle();
        }
        if (vh != null) {
            // int nowPage is boxed to match the Integer keys; a missing page key yields null.
            if (mButtonInfoData != null) {
                vh.setToggleButton(mButtonInfoData.get(nowPage));
            }
            // Runs on every visit, not just the first.
            vh.loadData();
        }
    }
}
