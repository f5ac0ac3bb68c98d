/*
 * Shows activities on two tabs of a ViewPager, each tab backed by one Pager view that lists
 * entries whose page type matches it. loadData fetches the regular activity list, then the fission
 * list, merging both into one list sorted by list order before refresh hands the same list to
 * every Pager. Each Pager filters that list into its GameClassAdapter and, on a click, routes the
 * entry to a screen based on its fission flag, activity type and link type. init must run before
 * loadData, since refresh walks mPages.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.bean.ActivityClassBean;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.CumulativeExchangeActivity;
import com.pelvilor.main.activity.CumulativeRechargeActivity;
import com.pelvilor.main.activity.FirstRechargeActivity;
import com.pelvilor.main.activity.FissionEventActivity;
import com.pelvilor.main.adapter.GameClassAdapter;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityViewHolder extends AbsMainViewHolder {

    /**
     * Built in init with exactly two pages; the page at index i shows entries whose page type is
     * i+1, and the same list instance feeds the pager adapter.
     */
    ArrayList<Pager> mPages;
    public ActivityViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void init() {
        // Page indices 0 and 1 become the Pager numbers, and getPageTitle uses the same positions
        // for the tab titles.
        mPages = new ArrayList<>();
        for (int i=0;i<2;i++) {
            mPages.add(new Pager(mContext, i));
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tab);
        Adapter adapter = new Adapter(mPages, mContext);
        // Tabs take their titles from the adapter's getPageTitle, so position 0 shows the game
        // activity title and position 1 the class activity title.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void release() {
        // Cancels the pending activity-list request by its tag before the base release runs, so a
        // late response does not reach this holder.
        MainHttpUtil.cancel("GetActivityList");
        super.release();
    }

    @Override
    public void loadData() {
        // A fresh list on each load, so refresh replaces the pages' contents instead of adding to
        // them.
        List<ActivityClassBean> list = new ArrayList<>();
        CommonHttpUtil.getActivityList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info.length > 0) {
                        // Arrays.toString joins the JSON object strings into one array text, for
                        // example two entries become "[{...}, {...}]", which fastjson then parses
                        // as a list.
                        List<ActivityClassBean> beanList = JSON.parseArray(
                                Arrays.toString(info),
                                ActivityClassBean.class);
                        for (ActivityClassBean bean:beanList) {
                            // Marking the source lets the Pager send fission entries to their own
                            // screen whatever their type.
                            bean.setFission(false);
                        }
                        list.addAll(beanList);
                        // Ascending by list order: entries with orders 3 and 1 compare as 3 - 1 =
                        // 2, so the order-1 entry comes first.
                        list.sort((a,b)->a.getListOrder()-b.getListOrder());
                    }
                }
                // The fission list is requested only inside the first callback, so both lists are
                // merged before refresh runs once.
                MainHttpUtil.getFissionList(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            if (info.length > 0) {
                                List<ActivityClassBean> beanList = JSON.parseArray(
                                        Arrays.toString(info),
                                        ActivityClassBean.class);
                                for (ActivityClassBean bean:beanList) {
                                    bean.setFission(true);
                                }
                                list.addAll(beanList);
                                // Sorting again after the append mixes fission entries into the
                                // regular ones by list order instead of leaving them at the end.
                                list.sort((a,b)->a.getListOrder()-b.getListOrder());
                            }
                        }
                        refresh(list);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        // On a failed fission request the regular entries gathered so far are
                        // still shown.
                        refresh(list);
                    }
                });
            }
        });
    }

    final void refresh(List<ActivityClassBean> list){
        for (int i=0;i<mPages.size();i++){
            // Page 0 receives the entries with page type 1 and page 1 those with page type 2;
            // entries with any other page type appear on neither tab.
            mPages.get(i).setData(list,i+1);
        }
    }


    public void hideTop() {
        findViewById(R.id.top_area).setVisibility(View.GONE);
        // With the top area gone, the content layout is stretched to fill its parent in both
        // directions.
        findViewById(R.id.layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Serves the prebuilt Pager views directly as page objects instead of creating a view per
     * position.
     */
    public class Adapter extends PagerAdapter {

        private final List<Pager> mPager;
        private final Context mContext;
        /**
         * Counts how many upcoming getItemPosition calls still answer POSITION_NONE after a data
         * change.
         */
        private int currentPage = 0;

        public Adapter(List<Pager> items, Context context) {
            mPager = items;
            mContext = context;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After notifyDataSetChanged sets the counter to the page count, the next calls, two
            // with two pages, report POSITION_NONE so the ViewPager drops and re-instantiates
            // those pages; later calls fall back to the default answer.
            if (currentPage > 0) {
                currentPage--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The returned object is the view itself, which is why isViewFromObject can compare
            // them by identity.
            mPager.get(position).setTag(position);
            container.addView(mPager.get(position));
            return mPager.get(position);
        }

        @Override
        public int getCount() {
            return mPager.size();
        }

        @Override
        public void notifyDataSetChanged() {
            currentPage = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Negative positions also get the first title; positions past 1 fall back to the
            // number as text.
            if (position <= 0) {
                return WordUtil.getString(R.string.game_activity);
            }else if (position == 1){
                return WordUtil.getString(R.string.game_class_activity);
            }else return position + "";
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }
    }

    public class Pager extends LinearLayout {
        private final RecyclerView mRecyclerView;
        private final GameClassAdapter mAdapter;
        private final int mPageNumber;
        public Pager(Context context, int mPageNumber) {
            super(context);
            this.mPageNumber = mPageNumber;
            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_pagers,null);
            mRecyclerView = view.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            ItemDecoration decoration=new ItemDecoration(mContext,0,5.0f,10);
            decoration.setOnlySetItemOffsetsButNoDraw(true);
            mRecyclerView.addItemDecoration(decoration);
            mAdapter = new GameClassAdapter(mContext);
            // Null entries are ignored, so a click only navigates when the adapter supplies a
            // bean.
            mAdapter.setOnItemClickListener((bean, position) -> {
                if (bean != null) {
                    inToListPage(bean, position);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            addView(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        private void inToListPage(ActivityClassBean bean, int position) {
            // Fission entries always open the fission event screen with their id, whatever their
            // type or link settings.
            if (bean.isFission()) {
                FissionEventActivity.forward(mContext, bean.getId());
            }else {
                ActivityClassBean.ActivityType type = ActivityClassBean.ActivityType.getTypeByValue(bean.getType());
                switch (type) {
                    case FIRST_RESERVE:
                        Intent intent = new Intent(mContext, FirstRechargeActivity.class);
                        intent.putExtra("activity_id", bean.getId());
                        mContext.startActivity(intent);
                        break;
                    // Web-view activities are further split by link type: an internal link goes
                    // through AppLink by link id, a web link opens the web view with the URL, and
                    // a third-party game link opens that game; other link types do nothing.
                    case WEB_VIEW:
                        AppLinkBean.LinkType linkType = AppLinkBean.LinkType.getTypeByValue(bean.getLinkType());
                        switch (linkType) {
                            case INTERNAL_LINK:
                                AppLink manager = AppLink.getInstance();
                                manager.go(bean.getLinkId(), mContext);
                                break;
                            case WEB_VIEW:
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bean.getLink());
                                // Passed to the web view screen along with the URL.
                                bundle.putBoolean("return_immediately", true);
                                WebViewActivity.forward(mContext, bundle);
                                break;
                            case THIRD_PARTY_GAMES:
                                ThirdPartyGameUtil.openGame(mContext, bean.getThirdAgentName(),bean.getThirdGameId());
                                break;
                            default:
                                break;
                        }
                        break;
                    case CUMULATIVE_CONSUMPTION:
                        Intent intent2 = new Intent(mContext, CumulativeRechargeActivity.class);
                        intent2.putExtra("activity_id", bean.getId());
                        // Both cumulative screens receive the activity id and the medium under the
                        // same extra keys.
                        intent2.putExtra("medium", bean.getMedium());
                        mContext.startActivity(intent2);
                        break;
                    case CUMULATIVE_EXCHANGE:
                        Intent intent3 = new Intent(mContext, CumulativeExchangeActivity.class);
                        intent3.putExtra("activity_id", bean.getId());
                        intent3.putExtra("medium", bean.getMedium());
                        mContext.startActivity(intent3);
                        break;
                    case THIRD_PARTY_GAMES:
                        ThirdPartyGameUtil.openGame(mContext, bean.getThirdAgentName(), bean.getThirdGameId());
                        break;
                    default:
                        break;
                }
            }
        }

        public void setData(List<ActivityClassBean> list,int position){
            List<ActivityClassBean> list1 = new ArrayList<>();
            for (ActivityClassBean bean : list) {
                // Keeps only entries whose page type equals this page's number, so the shared list
                // is never modified.
                if (bean.getPageType() == position) list1.add(bean);
            }
            mAdapter.setList(list1);
        }
    }
}
