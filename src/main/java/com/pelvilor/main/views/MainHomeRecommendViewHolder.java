/*
 * Builds the recommended-hosts home tab: a refreshable two-column grid whose header holds a
 * top-rank list, a horizontal random list, a link row, a banner and an announcement marquee. A
 * page-1 refresh asks MainHttpUtil for hosts, filtered by the saved country preference.
 * processData then splits the reply between the header lists and the grid. A successful refresh
 * goes on to fetch links and banner items and to start the marquee. Clicks store the list they
 * came from in LiveStorge under "liveRecommend" before calling watchLive. Events for
 * "preference_country" and "watch_failed" reload the page, and onDestroy undoes the registrations
 * made in init and showAnnouncement.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.custom.AnnouncementView;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainHomeLiveRandomAdapter;
import com.pelvilor.main.adapter.MainHomeLiveRecomAdapter;
import com.pelvilor.main.adapter.MainHomeRecommendAdapter;
import com.pelvilor.main.adapter.MainHomeRecommendClassAdapter;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.MarqueeUtil;
import com.pelvilor.sugar.utils.LiveStorge;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 推薦頁面
 */

public class MainHomeRecommendViewHolder extends AbsMainHomeChildViewHolder implements OnItemClickListener<LiveBean>, View.OnClickListener {
    /**
     * Set in init to reinitialise the refresh view; registered for "preference_country", so a
     * changed country choice triggers a fresh page-1 load.
     */
    public EventListener eventCallBack;
    CommonRefreshView mRefreshView;
    RecyclerView mRecyclerViewRecommendTopRank;
    View mGroupRecommendTopRank;
    RecyclerView mRecyclerViewRecommendRandom;
    View mRandomSwipeTips;
    View mGroupRecommendRandom;
    MainHomeLiveRecomAdapter mLiveRecommendAdapterTopRank;
    MainHomeLiveRandomAdapter mLiveRecommendAdapterRandom;
    List<AppLinkBean> mAppLinkList;
    // banner
    List<AppLinkBean> mBannerList;
    // 分類
    RecyclerView mClassRecyclerViewTop;
    MainHomeRecommendClassAdapter mTopAdapter;
    Banner mBanner;
    /**
     * Page number of the request in flight, written by loadData and read by processData to tell a
     * first page from a later one.
     */
    int mCurrentPage;
    private AnnouncementView announcementView;
    /**
     * Whole host list across pages, including the first four shown in the top-rank header; this is
     * what gets stored under "liveRecommend" for grid and top-rank clicks.
     */
    List<LiveBean> mLiveList = new ArrayList<>();
    /**
     * Latest non-empty random list; kept so a click stores the list the random adapter is showing.
     */
    List<LiveBean> mRecommendRandomList = new ArrayList<>();
    private EventListener mWatchFailedEventListener;
    /**
     * Registered anew on every showAnnouncement; only messages for the Hall channel reach the
     * view, and the announcementView null check skips updates before it has been looked up.
     */
    private final MarqueeUtil.OnRefreshListener updateAnnouncementListener = new MarqueeUtil.OnRefreshListener() {
        @Override
        public void onRefresh(String[] messages, int type) {
            if (announcementView != null && type == MarqueeUtil.ChannelType.Hall.getValue())
                announcementView.run(messages);
        }
    };

    public MainHomeRecommendViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Both listeners are assigned in init just before this is called, so calling it earlier would
     * register null listeners.
     */
    protected void registerEvent() {
        EventUtil.getInstance().on("preference_country", eventCallBack);
        EventUtil.getInstance().on("watch_failed", mWatchFailedEventListener);
    }

    protected int getLayoutId() {
        return R.layout.view_main_home_recommend;
    }


    public void init() {
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_no_data);

        // Two columns; position 0 spans both, so it fills its own row while every other item takes
        // one column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        mRefreshView.setLayoutManager(layoutManager);

        MainHomeRecommendAdapter adapter = new MainHomeRecommendAdapter(mContext);
        adapter.setOnItemClickListener(this);
        mRefreshView.setRecyclerViewAdapter(adapter);

        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return null;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Kept for processData, which relies on this value belonging to the same request.
                mCurrentPage = p;
                String countryJsonStr = SpUtil.getInstance().getStringValue("preference_country");
                if (countryJsonStr.isEmpty()) MainHttpUtil.getHallHost(p, new ArrayList<>(), callback);
                else {
                    List<String> countryList = JSON.parseArray(countryJsonStr, String.class);
                    // an empty entry stands for all countries
                    if (countryList.contains("")) MainHttpUtil.getHallHost(p, new ArrayList<>(), callback);
                    else MainHttpUtil.getHallHost(p, countryList, callback);
                }
            }

            @Override
            public List<LiveBean> processData(String[] info) {
                // The reply carries two arrays: "list" for hosts and "random" for the horizontal
                // strip.
                JSONObject obj = JSON.parseObject(info[0]);
                String list = obj.getString("list");
                List<LiveBean> data = JSON.parseArray(list, LiveBean.class);
                String recommendRandomDataGFQ = obj.getString("random");
                List<LiveBean> recommendRandomData = JSON.parseArray(recommendRandomDataGFQ, LiveBean.class);
                // Later pages bypass the header logic: they are appended to mLiveList and returned
                // whole for the grid to append.
                if (mCurrentPage > 1) {
                    mLiveList.addAll(data);
                    return data;
                }

                // Page 1 replaces the full list, so earlier pages are dropped on refresh.
                mLiveList = data;

                // A non-empty random list shows its header group; the adapter is made once and
                // afterwards only refreshed with new data.
                if (recommendRandomData != null && recommendRandomData.size() > 0) {
                    mRecommendRandomList = recommendRandomData;
                    if (mGroupRecommendRandom != null && mGroupRecommendRandom.getVisibility() != View.VISIBLE)
                        mGroupRecommendRandom.setVisibility(View.VISIBLE);

                    if (mRecyclerViewRecommendRandom != null) {
                        if (mLiveRecommendAdapterRandom == null) {
                            mLiveRecommendAdapterRandom = new MainHomeLiveRandomAdapter(mContext, recommendRandomData);
                            mLiveRecommendAdapterRandom.setOnItemClickListener((bean, position) -> {
                                LiveStorge.getInstance().put("liveRecommend", mRecommendRandomList);
                                watchLive(bean, "liveRecommend", position);
                            });
                            mRecyclerViewRecommendRandom.setAdapter(mLiveRecommendAdapterRandom);
                        } else mLiveRecommendAdapterRandom.refreshData(recommendRandomData);
                    }
                } else if (mGroupRecommendRandom != null && mGroupRecommendRandom.getVisibility() != View.GONE) mGroupRecommendRandom.setVisibility(View.GONE);

                // The empty-state layout depends on this reply: a non-null host list plus a
                // non-empty random list selects activity_empty, anything else view_no_data.
                if (data != null && recommendRandomData != null && recommendRandomData.size() > 0) mRefreshView.setEmptyLayoutId(R.layout.activity_empty);
                else mRefreshView.setEmptyLayoutId(R.layout.view_no_data);

                if (data != null && data.size() > 0) {
                    // the first four entries go to the top rank list
                    List<LiveBean> recommendTopRank;
                    // A copy is taken so the top-rank adapter does not hold a view backed by data;
                    // with four or fewer entries the list itself is used.
                    if (data.size() > 4) recommendTopRank = new ArrayList<>(data.subList(0, 4));
                    else recommendTopRank = data;

                    if (mGroupRecommendTopRank != null && mGroupRecommendTopRank.getVisibility() != View.VISIBLE)  mGroupRecommendTopRank.setVisibility(View.VISIBLE);
                    // The swipe hint shows only when the random strip has more than three entries,
                    // the same threshold the scroll listener uses.
                    if (recommendRandomData != null && recommendRandomData.size() > 3) mRandomSwipeTips.setVisibility(View.VISIBLE);
                    else mRandomSwipeTips.setVisibility(View.INVISIBLE);
                    if (mRecyclerViewRecommendTopRank != null) {
                        if (mLiveRecommendAdapterTopRank == null) {
                            mLiveRecommendAdapterTopRank = new MainHomeLiveRecomAdapter(mContext, recommendTopRank);
                            mLiveRecommendAdapterTopRank.setOnItemClickListener((bean, position) -> {
                                LiveStorge.getInstance().put("liveRecommend", mLiveList);
                                watchLive(bean, "liveRecommend", position);
                            });
                            mRecyclerViewRecommendTopRank.setAdapter(mLiveRecommendAdapterTopRank);
                        } else mLiveRecommendAdapterTopRank.refreshData(recommendTopRank);
                    }

                    // The grid gets what the header did not: with 10 hosts, entries 0–3 go to the
                    // top rank and the returned list holds entries 4–9, six items; with 3 hosts
                    // all go to the header and the grid gets an empty list.
                    if (data.size() > 4) return new ArrayList<>(data.subList(4, data.size()));
                    else return new ArrayList<>();
                }

                // Reached only when the host list is null or empty, so the top-rank group is
                // hidden and that list is passed on unchanged.
                if (mGroupRecommendTopRank != null && mGroupRecommendTopRank.getVisibility() != View.GONE) mGroupRecommendTopRank.setVisibility(View.GONE);

                return data;
            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int count) {
                // The list passed in is stored under "liveHome", then the link row, banner and
                // marquee are refreshed after each successful refresh.
                LiveStorge.getInstance().put("liveHome", list);
                getAppLink();
                getBanner();
                showAnnouncement();
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int count) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

        });

        // The header views come from the grid adapter's head view, so every lookup below depends
        // on that layout holding these ids.
        View headView = adapter.getHeadView();
        mGroupRecommendTopRank = headView.findViewById(R.id.group_recommend_top_rank);
        mRecyclerViewRecommendTopRank = headView.findViewById(R.id.recyclerView_recommend_top_rank);
        mRecyclerViewRecommendTopRank.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // One offsets-only decoration is shared by the top-rank list, the grid and the random
        // strip, so all three get the same spacing.
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 5, 5);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerViewRecommendTopRank.addItemDecoration(itemDecoration);
        mRefreshView.setItemDecoration(itemDecoration);



        mRandomSwipeTips = headView.findViewById(R.id.swipe_tips);
        mGroupRecommendRandom = headView.findViewById(R.id.group_recommend_random);
        mRecyclerViewRecommendRandom = headView.findViewById(R.id.recyclerView_recommend_random);
        mRecyclerViewRecommendRandom.addItemDecoration(itemDecoration);
        mRecyclerViewRecommendRandom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewRecommendRandom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With more than three random items, scrolling right (dx > 0) hides the hint and
                // scrolling back to the left shows it again.
                if (mLiveRecommendAdapterRandom.getItemCount() > 3) {
                    if (dx > 0) mRandomSwipeTips.setVisibility(View.INVISIBLE);
                    else mRandomSwipeTips.setVisibility(View.VISIBLE);
                }
            }
        });

        mClassRecyclerViewTop = headView.findViewById(R.id.classRecyclerView_top);
        mClassRecyclerViewTop.setHasFixedSize(true);
        mClassRecyclerViewTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        mBanner = headView.findViewById(R.id.banner);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner is fed AppLinkBean items by mBannerCallBack, so each path is one of
                // those beans and its image URL is what gets loaded.
                AppLinkBean bean = (AppLinkBean) path;
                ImgLoader.display(mContext, bean.getImageUrl(), imageView);
            }
        });

        mBanner.setOnBannerListener(position -> {
            List<AppLinkBean> data = mBannerList;
            // Positions index mBannerList, the same sorted list given to the banner, so an
            // out-of-range position or null entry is ignored.
            if (data == null || position < 0 || position >= data.size()) return;
            AppLinkBean bean = data.get(position);
            if (bean == null) return;
            AppLinkBean.LinkType linkType = AppLinkBean.LinkType.getTypeByValue(bean.getLinkType());
            // Link types other than the three listed do nothing on click.
            switch (linkType) {
                case WEB_VIEW:
                    WebViewActivity.forward(mContext, bean.getLink(), false);
                    break;
                case THIRD_PARTY_GAMES:
                    ThirdPartyGameUtil.openGame(mContext, bean.getThirdAgentName(), bean.getThirdGameId());
                    break;
                case INTERNAL_LINK:
                    AppLink.getInstance().go(bean.getLinkId(), mContext);
                    break;
            }
        });

        eventCallBack = type1 -> mRefreshView.initData();

        // After a failed watch the grid scrolls back to the top and the page reloads from page 1.
        mWatchFailedEventListener = type -> {
            mRefreshView.getRecyclerView().scrollToPosition(0);
            loadData();
        };

        registerEvent();
    }

    final void showAnnouncement() {
        // Looked up on each call, so the view is found on first use after a refresh rather than in
        // init.
        announcementView = findViewById(R.id.announcement_view);
        if (announcementView != null) {
            announcementView.run(MarqueeUtil.getString(MarqueeUtil.ChannelType.Hall));
        }
        // Removing before adding keeps one registration even though every successful refresh calls
        // this.
        MarqueeUtil.unregister(updateAnnouncementListener);
        MarqueeUtil.register(updateAnnouncementListener);
    }

    // 連結
    final void getAppLink() {
        if (mClassRecyclerViewTop == null) return;
        CommonHttpUtil.getAppLinkList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        // Arrays.toString joins the strings as "[a, b]", which parses as a JSON
                        // array when each entry is one JSON object; a parse failure is only
                        // logged.
                        mAppLinkList = JSON.parseArray(Arrays.toString(info), AppLinkBean.class);
                        // Sorted by ascending list order, parsed as int, before a new adapter
                        // replaces the old one.
                        mAppLinkList.sort((o1, o2) -> ParseUtil.parseToInt(o1.getListOrder()) - ParseUtil.parseToInt(o2.getListOrder()));
                        mTopAdapter = new MainHomeRecommendClassAdapter(mContext, mAppLinkList);
                        mClassRecyclerViewTop.setAdapter(mTopAdapter);
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                } else {
                    // An empty or missing info array is shown to the user as a toast of the server
                    // message.
                    L.e("網路錯誤: " + msg);
                    ToastUtil.show(msg);
                }
            }
        });
    }

    // banner
    final void getBanner() {
        if (mBanner == null) return;
        CommonHttpUtil.getSlideItem("app_home", mBannerCallBack);
    }

    private final HttpCallback mBannerCallBack = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (info != null && info.length > 0) {
                try {
                    List<AppLinkBean> list = new ArrayList<>();
                    for (String str : info) {
                        AppLinkBean bean = JSON.parseObject(str, AppLinkBean.class);
                        // Only items with status above zero are kept.
                        if (bean.getStatus() > 0) list.add(bean);
                    }
                    mBannerList = list;
                    // mBannerList and list are the same object, so the sort also orders what
                    // update receives and what the click listener indexes.
                    mBannerList.sort((o1, o2) -> ParseUtil.parseToInt(o1.getListOrder()) - ParseUtil.parseToInt(o2.getListOrder()));
                    mBanner.update(list);
                    // An empty filtered list, an empty reply or a parse error all fall through to
                    // hiding the banner.
                    if (!list.isEmpty()) {
                        mBanner.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            }
            mBanner.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            super.onError();
            // A failed request hides the banner as well, so no stale slides stay visible.
            mBanner.setVisibility(View.GONE);
        }
    };

    @Override
    public void onItemClick(LiveBean bean, int position) {
        LiveStorge.getInstance().put("liveRecommend", mLiveList);
        // The index comes from mLiveList rather than position, since the grid shows only entries
        // from the fifth on while the stored list holds them all; indexOf gives -1 if the bean is
        // not found.
        watchLive(bean, "liveRecommend", mLiveList.indexOf(bean));
    }

    @Override
    public void loadData() {
        // Safe to call before init only in that it does nothing until the refresh view exists.
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    public void release() {
        MainHttpUtil.cancel("getHot");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Removes exactly the listeners added in registerEvent and showAnnouncement, then runs
        // release after the parent's teardown.
        EventUtil.getInstance().off("preference_country", eventCallBack);
        MarqueeUtil.unregister(updateAnnouncementListener);
        EventUtil.getInstance().off("watch_failed", mWatchFailedEventListener);
        super.onDestroy();
        release();
    }
}
