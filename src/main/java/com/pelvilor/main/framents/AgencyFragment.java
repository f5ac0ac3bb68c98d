/*
 * Builds the agency center screen: a server-loaded banner of app links, a marquee announcement, a
 * three-column button grid and a pager of data pages (both read from asset JSON), a currency
 * picker and a this-month or last-month toggle. RxJava streams connect these parts. The radio
 * group and the currency subject are combined, debounced and turned into one subordinate-data
 * request; the shared response feeds both the pager adapter and the "updated at" label.
 * onSupportVisible restores the scroll offset and re-emits the stored currency, which triggers a
 * fresh load once the radio group has also emitted. The subjects are PublishSubjects, so
 * initObservable must subscribe before anything is pushed to them, or those values are lost.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.StateData;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.custom.AnnouncementView;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.PromoteActivity;
import com.pelvilor.main.adapter.AgencyButtonsAdapter;
import com.pelvilor.main.adapter.AgencyDataPagerAdapter;
import com.pelvilor.main.bean.AgencyButtonBean;
import com.pelvilor.main.bean.AgencyDataBean;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.MarqueeUtil;
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class AgencyFragment extends BaseFragment {
    @Override
    public int getTitleId() {
        return R.string.agency_center;
    }

    /**
     * Creates the fragment with an empty argument Bundle; no arguments are read back anywhere in
     * this class.
     */
    public static AgencyFragment newInstance() {
        Bundle args = new Bundle();
        AgencyFragment fragment = new AgencyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drives the choice between the full-screen spinner and the scroll content in initObservable.
     * As a PublishSubject it keeps no value, so an emission made before the subscription has no
     * effect. In this class only onSupportVisible pushes to it, and only Success.
     */
    private final Subject<StateData<String>> mDataState = PublishSubject.create();
    private View mScroll;
    /**
     * Last vertical offset seen by the scroll-change subscription; onSupportVisible scrolls back
     * to it, so the position survives the fragment being hidden and shown again.
     */
    private int mCurrentPosition = 0;

    private AgencyButtonsAdapter mButtonsAdapter;

    /**
     * Carries the selected fiat id into the combined data-loading pipeline. The id itself is
     * reread from SpUtil downstream; this subject only acts as a "currency changed" trigger.
     */
    private final Subject<String> mCurrencyStream = PublishSubject.create();
    private View mCurrencyType;
    private TextView mCurrencyVal;
    private RadioGroup mRadioGroup;
    private AnnouncementView announcementView;
    @SuppressLint("SimpleDateFormat")
    private TextView mUpdatedAt;

    private AgencyDataPagerAdapter mPageAdapter;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private View mLoading;
    /**
     * Spinner over the pager. It is shown as soon as the month or currency changes and hidden when
     * a response arrives or a request fails.
     */
    private View mPagerLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency, container, false);

        // The pager pages are managed by this fragment's child fragment manager, so they follow
        // this fragment's lifecycle.
        mPageAdapter = new AgencyDataPagerAdapter(getChildFragmentManager());
        mViewPager = mRootView.findViewById(R.id.pager);
        mViewPager.setAdapter(mPageAdapter);


        // Button definitions come from the "list" key of the agency_button_list asset. Each bean's
        // id is matched against Button.value when a click arrives.
        List<AgencyButtonBean> itemList = JSON.parseArray(
                FileUtil.loadJSONFromAsset("agency_button_list").getString("list"), AgencyButtonBean.class);
        mButtonsAdapter = new AgencyButtonsAdapter(getContext(), itemList);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(mButtonsAdapter);

        mCurrencyType = mRootView.findViewById(R.id.currency_type);
        mCurrencyVal = mRootView.findViewById(R.id.currency_val);
        mRadioGroup = mRootView.findViewById(R.id.radio_group);
        announcementView = mRootView.findViewById(R.id.announcement_view);
        mUpdatedAt = mRootView.findViewById(R.id.updated_at);
        mIndicator = mRootView.findViewById(R.id.indicator);

        mLoading = mRootView.findViewById(R.id.progressBar);
        mPagerLoading = mRootView.findViewById(R.id.pagerProgressBar);
        mScroll = mRootView.findViewById(R.id.scroll);
        mBanner = mRootView.findViewById(R.id.banner);
        // Each banner item is passed to the loader as an AppLinkBean, so the cast reads its image
        // URL.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImgLoader.display(getContext(),
                        ((AppLinkBean) path).getImageUrl(),
                        imageView);
            }
        });
        // The bounds check guards against a click arriving while mBannerList is still null (before
        // the first response) or after it was replaced by a shorter list. A link type not covered
        // by the switch does nothing.
        mBanner.setOnBannerListener(position -> {
            if (mBannerList != null && position >= 0 && position < mBannerList.size()) {
                AppLinkBean appLinkBean = mBannerList.get(position);
                if (appLinkBean != null) {
                    AppLinkBean.LinkType type = AppLinkBean.LinkType.getTypeByValue(appLinkBean.getLinkType());
                    switch (type) {
                        case WEB_VIEW:
                            WebViewActivity.forward(getContext(), appLinkBean.getLink(), false);
                            break;
                        case THIRD_PARTY_GAMES:
                            ThirdPartyGameUtil.openGame(getContext(),
                                    appLinkBean.getThirdAgentName(),
                                    appLinkBean.getThirdGameId());
                            break;
                        case INTERNAL_LINK:
                            AppLink.getInstance().go(appLinkBean.getLinkId(), getContext());
                            break;
                    }
                }
            }
        });
        // Each JSON string becomes one AppLinkBean, and only items with status > 0 are kept. They
        // are sorted ascending by listOrder parsed as an int: orders "3" and "1" display as 1 then
        // 3. mBannerList and the list passed to update are the same object, so the sort applies to
        // both. The banner is hidden when info is empty, when no item survives the filter, when a
        // parse exception occurs, or on error.
        mBannerCallBack = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        List<AppLinkBean> list = new ArrayList<>();
                        for (String json : info) {
                            AppLinkBean item = JSON.parseObject(json, AppLinkBean.class);
                            if (item.getStatus() > 0) {
                                list.add(item);
                            }
                        }
                        mBannerList = list;
                        mBannerList.sort((t1, t2) ->
                                ParseUtil.parseToInt(t1.getListOrder()) - ParseUtil.parseToInt(t2.getListOrder()));
                        mBanner.update(list);
                        if (list.size() > 0) {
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
                mBanner.setVisibility(View.GONE);
            }
        };

        // Must come after mBanner and mBannerCallBack are assigned; getBanner returns early
        // without the banner, and the request needs the callback.
        getBanner();

        // Order matters. initDataPage fills the adapter that initIndicator counts. initObservable
        // needs mButtonsAdapter and the subjects created above, and it must subscribe before
        // onSupportVisible pushes anything.
        initAnnouncement();
        initDataPage();
        initIndicator();
        initObservable();

        TextView currencyTV = mRootView.findViewById(R.id.currency);
        // A configured exchange rate above zero is the only thing that shows the currency views.
        // Hiding them changes visibility only; the currency stream and the data pipeline still
        // run.
        final boolean hasExchangeRate = CommonAppConfig.getInstance()
                .getConfig().getExchange() > 0;
        if (hasExchangeRate) {
            mCurrencyType.setVisibility(View.VISIBLE);
            mCurrencyVal.setVisibility(View.VISIBLE);
            currencyTV.setVisibility(View.VISIBLE);
        } else {
            mCurrencyType.setVisibility(View.GONE);
            mCurrencyVal.setVisibility(View.GONE);
            currencyTV.setVisibility(View.GONE);
        }
        return mRootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posting defers the scroll until after layout, when the saved offset can be applied.
        // Pushing Success swaps the full-screen spinner for the content. updateCurrencyType then
        // emits to the currency subject each time the fragment becomes visible, so combineLatest
        // re-requests the data once the radio group has emitted.
        mScroll.post(() -> {
            mScroll.scrollTo(0, mCurrentPosition);
            mDataState.onNext(StateData.success(""));
        });
        updateCurrencyType();
    }

    /**
     * Each tab title is a 20x4 dp bar that uses the line_s1 drawable when selected and a flat
     * light color otherwise. getIndicator returns null, so no separate sliding indicator is drawn.
     * The MagicIndicator is fed ViewPager events manually in initObservable rather than being
     * bound to the pager.
     */
    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView v = new CommonPagerTitleView(context);
                v.setContentView(R.layout.component_indicator);

                View indicatorView = v.findViewById(R.id.indicator);
                indicatorView.getLayoutParams().width = DpUtil.dp2px(20);
                indicatorView.getLayoutParams().height = DpUtil.dp2px(4);

                v.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        indicatorView.setBackgroundResource(R.drawable.line_s1);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        indicatorView.setBackgroundColor(Color.parseColor("#EBEEFC"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                return v;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mIndicator.setNavigator(navigator);
    }


    /**
     * Starts with the cached Agency-channel messages. Unregistering before registering means a
     * repeated call, for example after the view is recreated, does not add this listener a second
     * time.
     */
    private void initAnnouncement() {
        announcementView.run(MarqueeUtil.getString(MarqueeUtil.ChannelType.Agency));
        MarqueeUtil.unregister(updateAnnouncementListener);
        MarqueeUtil.register(updateAnnouncementListener);
    }

    /**
     * Pages come from the keys page1, page2 and page3 of one asset. A page whose parsing fails
     * comes back null and is skipped, so fewer than three pages can appear. The offscreen limit
     * equals the page count (3 pages gives a limit of 3), so every page stays alive while swiping.
     */
    void initDataPage() {
        List<AgencyDataPage> items = new ArrayList<>();
        Optional.ofNullable(createDataPage("page1"))
                .ifPresent(items::add);
        Optional.ofNullable(createDataPage("page2"))
                .ifPresent(items::add);
        Optional.ofNullable(createDataPage("page3"))
                .ifPresent(items::add);
        mPageAdapter.setPages(items);
        mViewPager.setOffscreenPageLimit(items.size());
    }

    /**
     * Reads and parses the asset again on every call. Any exception, such as a missing key or
     * invalid JSON, is logged and turns into null, which the caller drops.
     */
    private static AgencyDataPage createDataPage(String name) {
        try {
            List<AgencyDataBean> bean = JSON.parseArray(
                    FileUtil.loadJSONFromAsset("agency_data_page_list").getString(name), AgencyDataBean.class);
            AgencyDataPage item = new AgencyDataPage();
            item.setDataBean(bean);
            return item;
        } catch (Exception e) {
            Logger.e(e, Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Emits the stored id before showing its name, so the data pipeline reloads even when the name
     * lookup finds nothing.
     */
    private void updateCurrencyType() {
        String id = SpUtil.getInstance().getStringValue("fiat_select_id");
        mCurrencyStream.onNext(id);
        String name = CurrencyUtil.getInstance().getNameById(id);
        mCurrencyVal.setText(name);
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // Opens the currency dialog only when the host context is a BaseActivity. A dialog Maybe
        // that completes without a value changes nothing; a chosen item is persisted under
        // fiat_select_id and then re-emitted through updateCurrencyType. Every stream here ends
        // when disposable emits.
        RxView.clicks(mCurrencyType)
                .map((v) -> getContext())
                .ofType(BaseActivity.class)
                .flatMapMaybe(BaseActivity::showCurrencySelectDialog)
                .takeUntil(disposable)
                .subscribe((item) -> {
                            SpUtil.getInstance().setStringValue("fiat_select_id", item.getId());
                            updateCurrencyType();
                        },
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        RxView.scrollChangeEvents(mScroll)
                .takeUntil(disposable)
                .subscribe(
                        (event) -> mCurrentPosition = event.scrollY(),
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // Only the Loading and Success statuses change visibility; any other status is ignored.
        mDataState
                .takeUntil(disposable)
                .subscribe(
                        (data) -> {
                            switch (data.getStatus()) {
                                case Loading:
                                    mLoading.setVisibility(View.VISIBLE);
                                    mScroll.setVisibility(View.GONE);
                                    return;
                                case Success:
                                    mLoading.setVisibility(View.GONE);
                                    mScroll.setVisibility(View.VISIBLE);
                                    return;
                            }
                        },
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // These three subscriptions forward selection, scroll offset and scroll state from the
        // pager to the MagicIndicator by hand, because the navigator is never bound to the
        // ViewPager.
        RxViewPager.pageSelections(mViewPager)
                .takeUntil(disposable)
                .subscribe(
                        (position) -> mIndicator.onPageSelected(position),
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        RxViewPager.pageScrollEvents(mViewPager)
                .takeUntil(disposable)
                .subscribe(
                        (event) -> mIndicator.onPageScrolled(
                                event.position(),
                                event.positionOffset(),
                                event.positionOffsetPixels()
                        ),
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        RxViewPager.pageScrollStateChanges(mViewPager)
                .takeUntil(disposable)
                .subscribe(
                        (state) -> mIndicator.onPageScrollStateChanged(state),
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // Reload the subordinate data whenever the month selection or the currency changes
        final Observable<SubordinateDataBean> mResponse = Observable.combineLatest(
                RxRadioGroup.checkedChanges(mRadioGroup),
                mCurrencyStream.hide(),
                (checkedId, currency) -> checkedId
        ).doOnNext((checkedId) -> mPagerLoading.setVisibility(View.VISIBLE))
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMapMaybe((checkedId) -> {
                    // Upstream, combineLatest waits for both the radio group (which emits its
                    // current checked id on subscribe) and the currency subject. The pager spinner
                    // shows on every change, and the 500 ms debounce collapses rapid changes into
                    // one request: switching month and then currency within half a second sends a
                    // single call. switchMapMaybe drops the result of an older request once a
                    // newer selection arrives. The currency is reread from storage here, and the
                    // combiner passes only the checked id on.
                    int currencyId = ParseUtil.parseToInt(SpUtil.getInstance()
                            .getStringValue("fiat_select_id"));
                    // Only the current_month button selects this month's data. Any other id,
                    // including -1 when nothing is checked, falls through to last month.
                    if (checkedId == R.id.current_month) {
                        return MainHttpUtil.getSubordinateDataThisMonth(
                                currencyId,
                                true,
                                "")
                                .onErrorResumeNext((e) -> {
                                    // Turning the error into an empty Maybe keeps the outer stream
                                    // alive, so later selections still trigger requests. The
                                    // spinner is hidden here because no item will reach the
                                    // doOnNext below.
                                    Logger.e(e, String.valueOf(e.getMessage()));
                                    mPagerLoading.setVisibility(View.GONE);
                                    ToastUtil.show(e.getMessage());
                                    return Maybe.empty();
                                });
                    }
                    return MainHttpUtil.getSubordinateDataLastMonth(currencyId,
                            true,
                            "")
                            .onErrorResumeNext((e) -> {
                                // Same recovery as the this-month branch: log, hide the pager
                                // spinner, show the message, and complete empty so the pipeline
                                // keeps working.
                                Logger.e(e, String.valueOf(e.getMessage()));
                                mPagerLoading.setVisibility(View.GONE);
                                ToastUtil.show(e.getMessage());
                                return Maybe.empty();
                            });
                })
                .doOnNext((item) -> mPagerLoading.setVisibility(View.GONE))
                .share();

        // share lets this subscriber and the update-time subscriber below receive the same
        // response, so each selection triggers one request rather than two.
        mResponse.takeUntil(disposable)
                .subscribe(
                        (data) -> mPageAdapter.setData(data),
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        mResponse
                .takeUntil(disposable)
                .map((item) -> {
                    // updateTime is a count of seconds since the epoch. clear() resets the
                    // calendar to 1970-01-01 00:00 UTC, and the seconds are added to that. For
                    // example, 86400 gives 1970-01-02 00:00 UTC before it is formatted for
                    // display.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.clear();
                    calendar.add(Calendar.SECOND, item.getUpdateTime());
                    return DateFormatUtil.getViewDateTimeString(calendar.getTime());
                })
                .subscribe(
                        (dateString) -> {
                            mUpdatedAt.setText(dateString);
                        },
                        (e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // throttleFirst keeps only the first click in each 250 ms window, so a double tap opens
        // one screen. share lets the single adapter click stream serve all ten filters. An id not
        // listed in Button matches no filter and does nothing.
        Observable<AgencyButtonBean> buttonOnClickStream = mButtonsAdapter.clickAsObservable().
                throttleFirst(250, TimeUnit.MILLISECONDS).share();
        buttonOnClickStream.filter((item) -> item.getId() == Button.Member.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyMember()),
                        (e) -> ToastUtil.show(e.getMessage()));
        // Promote opens a separate Activity; the other buttons push a fragment with start().
        buttonOnClickStream.filter((item) -> item.getId() == Button.Promote.value)
                .takeUntil(disposable)
                .subscribe((item) -> Objects.requireNonNull(getContext()).startActivity(
                        new Intent(getContext(), PromoteActivity.class)),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.GameRecord.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyGameRecord()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.Bind.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyBind()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.Hierarchy.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyHierarchy()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.VideoRecord.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyLiveRecord()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.Payment.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyPayment()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.ChargeRecord.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyChargeRecord()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.CommissionReport.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyCommissionReport()),
                        (e) -> ToastUtil.show(e.getMessage()));
        buttonOnClickStream.filter((item) -> item.getId() == Button.CommissionProgram.value)
                .takeUntil(disposable)
                .subscribe((item) -> start(new AgencyCommissionProgram()),
                        (e) -> ToastUtil.show(e.getMessage()));
    }

    //////////////////////
    //      Banner      //
    //////////////////////
    private Banner mBanner;
    /**
     * Assigned in onCreateView before getBanner runs.
     */
    private HttpCallback mBannerCallBack;
    /**
     * Null until the first successful banner response. It is then replaced by the filtered, sorted
     * list that the click listener indexes into.
     */
    List<AppLinkBean> mBannerList;

    /**
     * Returns early when the view has not been created, since the callback updates mBanner.
     */
    private void getBanner() {
        if (mBanner == null) return;
        CommonHttpUtil.getSlideItem("app_agent", mBannerCallBack);
    }

    /**
     * Kept in a final field so register and unregister receive the same instance. It only updates
     * the marquee for Agency-channel messages, and only while the view exists.
     */
    private final MarqueeUtil.OnRefreshListener updateAnnouncementListener = new MarqueeUtil.OnRefreshListener() {
        @Override
        public void onRefresh(String[] messages, int channelType) {
            if (announcementView != null && channelType == MarqueeUtil.ChannelType.Agency.getValue()) {
                announcementView.run(messages);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so marquee refreshes stop reaching this fragment's
        // announcement view.
        MarqueeUtil.unregister(updateAnnouncementListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The values are the button ids from the agency_button_list asset, from 1 to 10, and each one
     * is matched to the screen opened in initObservable.
     */
    enum Button {
        Member(1),
        Promote(2),
        GameRecord(3),

        Bind(4),
        Hierarchy(5),
        VideoRecord(6),

        Payment(7),
        ChargeRecord(8),
        CommissionReport(9),

        CommissionProgram(10);

        final int value;

        Button(int value) {
            this.value = value;
        }
    }
}
