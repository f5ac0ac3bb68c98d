/*
 * Builds a two-pane game list: a vertical list of game types, and a ViewPager whose pages each
 * hold one GameListViewPagerHolder. loadData fetches the types, creates one empty FrameLayout page
 * per type, sorts the types by list order and gives them to the type adapter. Tapping a type calls
 * loadPageData. That method builds the page's holder on the first tap, caches it by position in
 * mViewHolders, asks it to load its games and moves the pager to that page. initViewPager must run
 * before any fetch, because the later steps use the page list, holder map and pager adapter it
 * creates.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.adapter.DynamicViewPagerAdapter;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdPartyTypeAdapter;
import com.pelvilor.main.bean.ThirdPartyTypeBean;
import com.pelvilor.main.interfaces.IGameList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameListFirstHolder extends AbsViewHolder implements IGameList {

    /**
     * Adapter for the type list; loadData's success callback fills it, and its item clicks drive
     * page switching.
     */
    ThirdPartyTypeAdapter mTypeAdapter;
    private ViewPager mViewPager;
    private DynamicViewPagerAdapter<FrameLayout> mViewPagerAdapter;
    /**
     * Page holders already built, keyed by pager position, so each page's holder is created once
     * and reused on later taps.
     */
    protected Map<Integer, AbsViewHolder> mViewHolders;
    /**
     * Pager pages in position order; page i hosts the holder for the type at adapter position i.
     */
    protected List<FrameLayout> mViewList;

    public GameListFirstHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_list_view;
    }


    @Override
    public void init() {
        // initViewPager comes first because loadPageData and initFrameLayout rely on the list, map
        // and adapter it creates.
        initViewPager();
        RecyclerView typeRecyclerView = findViewById(R.id.typeRecyclerView);
        typeRecyclerView.setHasFixedSize(true);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 5, 10);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        typeRecyclerView.addItemDecoration(itemDecoration);
        mTypeAdapter = new ThirdPartyTypeAdapter(mContext);
        // A null bean is ignored; otherwise the tapped row's adapter position selects the pager
        // page with the same index.
        mTypeAdapter.setOnItemClickListener((bean, position) -> {
            if (bean != null) {
                loadPageData(position, bean);
            }
        });
        typeRecyclerView.setAdapter(mTypeAdapter);
    }

    /**
     * Returns without loading when the frame at position is null. On a first visit the bean
     * reaches the new holder as JSON under "data" before loadData runs, because the holder's
     * loadData reads what setParameter stored. On a repeat visit the cached holder simply fetches
     * again.
     */
    protected void loadPageData(int position, ThirdPartyTypeBean bean) {
        IGameList viewHolder = null;
        if (!mViewHolders.containsKey(position)) {
            if (mViewList != null && position < mViewList.size()) {
                FrameLayout frameLayout = mViewList.get(position);
                if (frameLayout == null) {
                    return;
                }
                GameListViewPagerHolder gameListViewPagerHolder = new GameListViewPagerHolder(mContext, frameLayout);
                viewHolder = gameListViewPagerHolder;
                Bundle bundle = new Bundle();
                bundle.putString("data", JSON.toJSONString(bean));
                viewHolder.setParameter(bundle);
                // The holder is attached to its frame and tied to the activity lifecycle before it
                // is cached.
                gameListViewPagerHolder.addToParent();
                gameListViewPagerHolder.subscribeActivityLifeCycle();
                mViewHolders.put(position, gameListViewPagerHolder);
            }
        } else {
            viewHolder = (IGameList) mViewHolders.get(position);
        }
        viewHolder.loadData();
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setParameter(Bundle bundle) {

    }


    /**
     * Returns the existing page for an index below mViewList.size(). For any higher index it
     * builds a full-size FrameLayout and hands it to the pager adapter's addView.
     */
    private FrameLayout getFrameLayout(int position) {
        if (position < mViewList.size()) {
            return mViewList.get(position);
        } else {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewPagerAdapter.addView(frameLayout);
            return frameLayout;
        }
    }

    private void initViewPager() {
        mViewList = new ArrayList<>();
        mViewHolders = new HashMap<>();
        mViewPager = findViewById(R.id.viewPager);
        // Swiping is disabled; pages are switched only through the type list
        mViewPager.setOnTouchListener((v, event) -> true);
        mViewPagerAdapter = new DynamicViewPagerAdapter<>(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    /**
     * Calls getFrameLayout for indexes 0 to len-1; with len 3 and one page already present, index
     * 0 is reused and indexes 1 and 2 get new frames.
     */
    final void initFrameLayout(int len) {
        for (int i = 0; i < len; i++) {
            getFrameLayout(i);
        }
    }

    @Override
    public void loadData() {
        // Cancels any pending request under the "get_type_list" tag, so only the new fetch fills
        // the type list.
        ThirdPartyHttpUtil.cancel("get_type_list");
        ThirdPartyHttpUtil.getTypeList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                try {
                    if (code == 0 && info.length > 0) {
                        // Arrays.toString joins the JSON object strings as "[a, b]", which is JSON
                        // array text; an info array of two objects yields a two-element list.
                        List<ThirdPartyTypeBean> typeList = JSON.parseArray(Arrays.toString(info), ThirdPartyTypeBean.class);
                        // Pages are created by count before the sort; sorting only reorders the
                        // types, so the type at sorted position i maps to page i.
                        initFrameLayout(typeList.size());
                        // Ascending by list order: orders 3, 1, 2 become 1, 2, 3.
                        typeList.sort((item1, item2) -> item1.getListOrder() - item2.getListOrder());
                        mTypeAdapter.setList(typeList);
                    } else {
                        // Reached on a non-zero code and also on code 0 with an empty info array.
                        ToastUtil.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(R.string.data_parser_error);
                }
            }
        });
    }
}
