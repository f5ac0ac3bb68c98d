/*
 * The main game tab shows a header with the app name, the user's nickname and the gold balance,
 * then a banner of server-supplied links, an announcement marquee, a fixed three-item shortcut
 * grid and a non-swipeable ViewPager of game-list pages. init wires the views and callbacks,
 * starts the announcement and banner request, and subscribes to the page events; loadData then
 * refreshes the balance and shows page 0. Pages are built lazily: FrameLayouts are appended to the
 * pager adapter, and each one hosts the view holder stored at the same index in mViewHolders. The
 * "next_game_list" event pushes a subtype page configured by a Bundle, "back_game_list" moves one
 * page back, and onDestroy removes the event and marquee subscriptions.
 */
package com.pelvilor.main.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.adapter.DynamicViewPagerAdapter;
import com.pelvilor.common.custom.AnnouncementView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.RechargeWithdrawActivity;
import com.pelvilor.main.adapter.ThirdPartyLinkAdapter;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.interfaces.IGameList;
import com.pelvilor.main.utils.MarqueeUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the customer-service, refresh-balance and recharge buttons through the single
 * onClick below.
 */
public class MainGameViewHolder extends AbsMainViewHolder implements View.OnClickListener {

    private TextView mBalanceTextView;
    private TextView mName;
    private Dialog mLoading;
    Banner mBanner;
    /**
     * Holds the filtered, sorted beans the banner shows; banner click positions index into this
     * list, so it must match what was passed to mBanner.update.
     */
    List<AppLinkBean> mBannerList;
    private HttpCallback mBannerCallBack;

    /**
     * Creates one loading dialog on first use and reuses it; refreshBalance shows it before each
     * request, and both callbacks dismiss it.
     */
    public Dialog getLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext);
        }
        return mLoading;
    }

    /**
     * Kept parallel by index with mViewList: pager page p is FrameLayout p hosting holder p, and
     * holders are appended in page order by firstPage and nextPage.
     */
    protected List<AbsViewHolder> mViewHolders;
    protected List<FrameLayout> mViewList;

    private EventListener mNextPageEvent, mBackPageEvent;
    private ViewPager mViewPager;
    private DynamicViewPagerAdapter<FrameLayout> mViewPagerAdapter;

    public MainGameViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_game;
    }

    private AnnouncementView announcementView;

    @Override
    public void init() {
        mViewList = new ArrayList<>();
        mViewHolders = new ArrayList<>();
        UITool.setMargins(mContentView, 0, DpUtil.dp2px(44), 0, DpUtil.dp2px(70));
        ((TextView) findViewById(R.id.sign)).setText(CurrencyUtil.getInstance().getGoldCoinSign());
        findViewById(R.id.customer_service).setOnClickListener(this);

        findViewById(R.id.btn_refresh_balance).setOnClickListener(this);
        ((TextView) findViewById(R.id.app_name)).setText(CommonAppConfig.getInstance().getAppName());
        mBalanceTextView = (TextView) findViewById(R.id.balance);
        mName = (TextView) findViewById(R.id.name);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        mViewPager = findViewById(R.id.viewPager);

        // Later pages are appended through mViewPagerAdapter.addView in getFrameLayout.
        mViewPagerAdapter = new DynamicViewPagerAdapter<>(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);

        // Swiping is disabled; pages change only through the game list events
        mViewPager.setOnTouchListener((v, event) -> true);


        announcementView = findViewById(R.id.announcement_view);

        mBanner = (Banner) findViewById(R.id.banner);

        // Each item the banner passes here is an AppLinkBean from the list given to update, not a
        // plain URL, so it is cast before its image URL is loaded.
        mBanner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                AppLinkBean bean = (AppLinkBean) path;
                ImgLoader.display(mContext, bean.getImageUrl(), imageView);
            }
        });

        // Out-of-range positions and null beans are ignored; otherwise the link type selects a web
        // page by URL, a third-party game by agent name and game id, or an internal route by link
        // id, and any other type does nothing.
        mBanner.setOnBannerListener(position -> {
            if (mBannerList == null || position < 0 || position >= mBannerList.size()) {
                return;
            }
            AppLinkBean bean = mBannerList.get(position);
            if (bean == null) {
                return;
            }
            AppLinkBean.LinkType linkType = AppLinkBean.LinkType.getTypeByValue(bean.getLinkType());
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
                default:
                    break;
            }
        });

        // Stored in a field so getBanner can reuse it. Each JSON string is parsed and kept only if
        // its status is above zero. The list is then sorted ascending by listOrder parsed to int,
        // so orders "3" and "1" display as 1 then 3. A parse failure, an empty list, null info or
        // a request error hides the banner.
        mBannerCallBack = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        List<AppLinkBean> list = new ArrayList<>();
                        for (String anInfo : info) {
                            AppLinkBean bean = com.alibaba.fastjson.JSON.parseObject(anInfo, AppLinkBean.class);
                            if (bean.getStatus() > 0) {
                                list.add(bean);
                            }
                        }
                        mBannerList = list;
                        // mBannerList and list are the same object, so this sort also orders what
                        // mBanner.update receives.
                        mBannerList.sort((o1, o2) -> ParseUtil.parseToInt(o1.getListOrder()) - ParseUtil.parseToInt(o2.getListOrder()));
                        mBanner.update(list);

                        if (list.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        L.e(e.getMessage());
                        mBanner.setVisibility(View.GONE);
                    }
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                super.onError();
                mBanner.setVisibility(View.GONE);
            }
        };

        // Event subscriptions come last, after the views they drive are set up.
        initLinkView();

        showAnnouncement();
        getBanner();
        loadAppIcon();
        initEvent();
    }

    private void initEvent() {
        // The event's first argument must be a Bundle; a missing or wrong-typed argument throws,
        // is caught and logged, and the page stays where it is.
        mNextPageEvent = os -> {
            try {
                Bundle bundle = (Bundle) os[0];
                nextPage(bundle);
            } catch (Exception e) {
                L.e(e.toString());
            }
        };
        mBackPageEvent = os -> previousPage();

        EventUtil.getInstance().on("next_game_list", mNextPageEvent);
        EventUtil.getInstance().on("back_game_list", mBackPageEvent);
    }

    /**
     * Builds a three-column grid of fixed shortcuts, each routed through AppLink by its link id
     * (4, 8 and 98 here); the image field carries a name string instead of a web address.
     */
    private void initLinkView() {
        RecyclerView recyclerView = findViewById(R.id.linkRecyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ItemDecoration(mContext, 0, 6, 6));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        ThirdPartyLinkAdapter adapter = new ThirdPartyLinkAdapter(mContext);
        adapter.setOnItemClickListener((bean, position) -> {
            if (bean == null) {
                return;
            }
            AppLink.getInstance().go(bean.getLinkId(), mContext);
        });

        List<AppLinkBean> list = new ArrayList<>();
        // Double-brace initialization: each entry is an anonymous AppLinkBean subclass whose
        // instance initializer sets the fields.
        list.add(new AppLinkBean() {{
            setName(WordUtil.getString(R.string.recharge));
            setLinkId(4);
            setImageUrl("game_icon_top_up");

        }});
        list.add(new AppLinkBean() {{
            setName(WordUtil.getString(R.string.discount));
            setLinkId(8);
            setImageUrl("game_icon_discount");
        }});
        list.add(new AppLinkBean() {{
            setName(WordUtil.getString(R.string.record));
            setLinkId(98);
            setImageUrl("game_icon_record");
        }});

        adapter.setList(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Any exception while resolving the icon is logged, and the icon keeps whatever the layout
     * set.
     */
    private void loadAppIcon() {
        try {
            ImageView img = findViewById(R.id.app_icon);
            if (img != null) {
                img.setImageResource(CommonAppConfig.getInstance().getAppIconRes(mContext));
            }
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    @Override
    public void loadData() {
        // The balance request and first page come before the nickname; if reading the user bean
        // throws, it is only logged and the nickname is left unchanged.
        refreshBalance();

        firstPage();

        try {
            mName.setText(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }


    /**
     * With no stored fiat id, no request is made and the balance text is left unchanged.
     */
    private void refreshBalance() {
        String fiatId = SpUtil.getInstance().getStringValue("fiat_select_id");
        if (fiatId == null || fiatId.isEmpty()) {
            return;
        }
        getLoading().show();
        CommonHttpUtil.getFiatMoney(fiatId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Dismissed before the code check, so the dialog closes whatever code the server
                // returns.
                getLoading().dismiss();
                if (code == 0 && info.length > 0) {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(info[0]);
                    // The balance is the "gold" field of the first info element, formatted by
                    // CurrencyUtil.
                    mBalanceTextView.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(object.getString("gold")));
                }
            }

            @Override
            public void onError() {
                super.onError();
                getLoading().dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_refresh_balance) {
            // Refreshing first calls ThirdPartyHttpUtil.withdraw and reloads the balance only if
            // that call succeeds.
            recycleAll();
        } else if (v.getId() == R.id.btn_recharge) {
            Intent intent = new Intent(mContext, RechargeWithdrawActivity.class);
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.customer_service) {
            RouteUtil.forwardCustomerService(mContext);
        }
    }


    /**
     * Restarts the marquee with pushed strings only when the update's type equals the
     * RechargeCentre channel value; updates for other channels are ignored.
     */
    private final MarqueeUtil.OnRefreshListener updateAnnouncementListener = new MarqueeUtil.OnRefreshListener() {
        @Override
        public void onRefresh(String[] res, int type) {
            if (announcementView != null) {
                if (type == MarqueeUtil.ChannelType.RechargeCentre.getValue()) {
                    announcementView.run(res);
                }
            }
        }
    };

    private void showAnnouncement() {
        announcementView = findViewById(R.id.announcement_view);
        announcementView.run(MarqueeUtil.getString(MarqueeUtil.ChannelType.Agency));
        // Unregistering before registering keeps a repeated call from adding the same listener
        // twice.
        MarqueeUtil.unregister(updateAnnouncementListener);
        MarqueeUtil.register(updateAnnouncementListener);
    }

    private void getBanner() {
        if (mBanner == null) {
            return;
        }
        // Requests the "app_agent" slide items; the result arrives in mBannerCallBack.
        CommonHttpUtil.getSlideItem("app_agent", mBannerCallBack);
    }

    private void recycleAll() {
        ThirdPartyHttpUtil.withdraw(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                refreshBalance();
            }
        });
    }

    /**
     * Returns the holder at index p or builds one inside FrameLayout p: index 0 gets a
     * GameListFirstHolder and every other index a GameListSubtypeHolder. A new holder is appended,
     * so index alignment holds only when p equals the current holder count.
     */
    protected void loadPageData(int p) {
        AbsViewHolder viewHolder = p < mViewHolders.size() ? mViewHolders.get(p) : null;
        if (viewHolder == null) {
            if (mViewList == null || p >= mViewList.size()) {
                return;
            }
            FrameLayout layout = mViewList.get(p);
            if (layout == null) {
                return;
            }
            if (p == 0) {
                viewHolder = new GameListFirstHolder(mContext, layout);
            } else {
                viewHolder = new GameListSubtypeHolder(mContext, layout);
            }
            viewHolder.addToParent();
            viewHolder.subscribeActivityLifeCycle();
            mViewHolders.add(viewHolder);
        }
        if (viewHolder != null) {
            ((IGameList) viewHolder).loadData();
        }
    }

    /**
     * Reuses the FrameLayout at position, or creates a new one sized -1 by -1 (MATCH_PARENT in
     * both directions) and appends it as a new page.
     */
    private FrameLayout getFrameLayout(int position) {
        FrameLayout layout;
        if (position < mViewList.size()) {
            layout = mViewList.get(position);
        } else {
            layout = new FrameLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            mViewPagerAdapter.addView(layout);
        }
        return layout;
    }


    /**
     * Reuses holder 0 if it exists and reloads its data on every call, then jumps to page 0;
     * deeper holders stay alive for reuse by nextPage.
     */
    protected void firstPage() {
        AbsViewHolder vh = null;
        if (mViewHolders.size() > 0) {
            vh = mViewHolders.stream().findFirst().get();
        }

        if (vh == null) {
            FrameLayout layout = getFrameLayout(0);
            if (layout == null) {
                return;
            }

            vh = new GameListFirstHolder(mContext, layout);
            vh.addToParent();
            vh.subscribeActivityLifeCycle();
            mViewHolders.add(vh);
        }
        ((IGameList) vh).loadData();
        mViewPager.setCurrentItem(0);
    }


    /**
     * Targets the page after the current one. For example, on page 0 with two holders, p is 1 and
     * holder 1 is reused with the new bundle; with only one holder, a subtype holder is created in
     * layout 1.
     */
    protected void nextPage(Bundle bundle) {
        int p = mViewPager.getCurrentItem() + 1;

        AbsViewHolder vh = null;
        if (mViewHolders.size() > p) {
            vh = mViewHolders.get(p);
        }

        if (vh == null) {
            FrameLayout layout = getFrameLayout(p);
            if (layout == null) {
                return;
            }
            vh = new GameListSubtypeHolder(mContext, layout);
            vh.addToParent();
            vh.subscribeActivityLifeCycle();
            mViewHolders.add(vh);
        }
        IGameList gameList = (IGameList) vh;
        // The parameters are set before loadData so the load uses the new bundle.
        gameList.setParameter(bundle);
        gameList.loadData();
        mViewPager.setCurrentItem(p);
    }

    /**
     * Only moves the pager back without reloading data; on page 0 it does nothing.
     */
    private void previousPage() {
        int p = mViewPager.getCurrentItem();
        if (p > 0) {
            mViewPager.setCurrentItem(p - 1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the same listener instances registered in initEvent, so the event utility
        // no longer holds this view.
        EventUtil.getInstance().off("next_game_list", mNextPageEvent);
        EventUtil.getInstance().off("back_game_list", mBackPageEvent);
        MarqueeUtil.unregister(updateAnnouncementListener);
    }
}
