/*
 * Shows one subordinate member in a bottom sheet: name, copyable user id, a currency selector, a
 * payment button and a pager of data pages filled with this or last month's figures. The member
 * travels as JSON in the arguments and is pushed into a replaying subject in onCreate.
 * onCreateView builds the views and pages, then wires every Rx stream, and all of them end when
 * the `disposable` subject emits in onDestroyView. Radio-button and currency changes combine into
 * one debounced fetch whose result feeds both the pager adapter and the "updated at" label. The
 * chosen currency lives in SpUtil under "fiat_select_id" and is re-announced through
 * mCurrencyStream.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.AgencyDataPagerAdapter;
import com.pelvilor.main.bean.AgencyDataBean;
import com.pelvilor.main.bean.SubMemberBean;
import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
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

public class AgencyMemberDetail extends BottomSheetDialogFragment {
    private View mRootView;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private RadioGroup mRadioGroup;
    private TextView mNickname;
    private TextView mUserId;
    private TextView mUpdatedAt;
    private TextView mPaymentBtn;
    private TextView mCurrencyType;
    private ProgressBar mPagerLoading;
    private AgencyDataPagerAdapter mPageAdapter;
    private AgencyMember mParentFrag;

    /**
     * Used only as a stop signal: every subscription in initObservable has takeUntil on it, so its
     * single emission in onDestroyView ends all of them together.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    /**
     * A BehaviorSubject keeps the last member, so subscribers added later in onCreateView still
     * receive the value pushed in onCreate; withLatestFrom also depends on a value being present.
     */
    private final BehaviorSubject<SubMemberBean> mMember = BehaviorSubject.create();
    /**
     * A PublishSubject replays nothing, so a currency id emitted before initObservable subscribes
     * is lost; this is why the first emission waits until onViewCreated.
     */
    private final Subject<String> mCurrencyStream = PublishSubject.create();

    static
    AgencyMemberDetail newInstance(SubMemberBean member,
                                   AgencyMember parentFrag) {
        AgencyMemberDetail f = new AgencyMemberDetail();
        Bundle args = new Bundle();
        // Only the member goes into the arguments. The parent is set as the target, which the
        // fragment manager restores when the system recreates this fragment; onCreate reads it.
        args.putString("parameters", JSON.toJSONString(member));
        f.setArguments(args);

        f.setTargetFragment(parentFrag, 0);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no target was set; the payment click handler then fails when it calls start on
        // it.
        mParentFrag = (AgencyMember) getTargetFragment();

        Optional.ofNullable(getArguments()).ifPresent(args -> {
            // A missing key falls back to an empty JSON object rather than null, so parsing still
            // gets a string.
            String _params = args.getString("parameters", "{}");
            SubMemberBean member = JSON.parseObject(_params,
                    SubMemberBean.class);

            mMember.onNext(member);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_member_detail, container, false);

        mPagerLoading = mRootView.findViewById(R.id.progressBar);

        mPageAdapter = new AgencyDataPagerAdapter(getChildFragmentManager());
        mViewPager = mRootView.findViewById(R.id.pager);
        mViewPager.setAdapter(mPageAdapter);

        mNickname = mRootView.findViewById(R.id.nickname_val);
        mUpdatedAt = mRootView.findViewById(R.id.updated_at);
        mUserId = mRootView.findViewById(R.id.user_id_val);
        mCurrencyType = mRootView.findViewById(R.id.currency_type);
        // The currency selector is visible only when the configured exchange value is positive;
        // with zero or less it is gone and cannot emit clicks.
        if (CommonAppConfig.getInstance().getConfig().getExchange() > 0) {
            mCurrencyType.setVisibility(View.VISIBLE);
        } else {
            mCurrencyType.setVisibility(View.GONE);
        }
        mPaymentBtn = mRootView.findViewById(R.id.payment_btn);
        mRadioGroup = mRootView.findViewById(R.id.radio_group);
        mUpdatedAt = mRootView.findViewById(R.id.updated_at);
        mIndicator = mRootView.findViewById(R.id.indicator);

        // Pages must exist before the indicator, whose getCount reads the adapter's count.
        // initObservable runs last because it binds to every view found above.
        initDataPage();
        initIndicator();

        initObservable();
        return mRootView;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count always mirrors the pager adapter, so a page dropped in
                // initDataPage also drops its tab.
                return mPageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView trendsCategory = new CommonPagerTitleView(context);
                trendsCategory.setContentView(R.layout.component_indicator);

                View indicator = trendsCategory.findViewById(R.id.indicator);

                // Each tab's bar is forced to 20 × 4 dp regardless of what the inflated layout
                // specifies.
                indicator.getLayoutParams().width = DpUtil.dp2px(20);
                indicator.getLayoutParams().height = DpUtil.dp2px(4);

                trendsCategory.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab shows a drawable, while every deselected tab gets a
                        // flat colour.
                        indicator.setBackgroundResource(R.drawable.line_s1);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        indicator.setBackgroundColor(Color.parseColor("#EBEEFC"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                return trendsCategory;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is used; selection is shown only by each title's own bar.
                return null;
            }
        });

        // The navigator is not attached to the ViewPager here; initObservable forwards the pager's
        // selection, scroll and state events to mIndicator by hand.
        mIndicator.setNavigator(commonNavigator);
    }

    /**
     * Builds a data page from the entry stored under the given key in the asset list.
     */
    private static AgencyDataPage createDataPage(String json) {
        try {
            // The asset holds one JSON object; the key, for example "page1", selects a JSON array
            // string that is parsed into the page's AgencyDataBean list.
            String _jsonStr = FileUtil.loadJSONFromAsset("agency_data_page_list").getString(json);

            List<AgencyDataBean> dataList =
                    JSON.parseArray(_jsonStr, AgencyDataBean.class);

            AgencyDataPage page = new AgencyDataPage();
            page.setDataBean(dataList);

            return page;
        } catch (Exception e) {
            // Any failure here (missing asset, missing key or malformed JSON) is logged and the
            // method returns null, which initDataPage filters out.
            Logger.e(e, Objects.requireNonNull(e.getMessage()));
        }

        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has subscribed to mCurrencyStream, so this first emission
        // reaches combineLatest and allows the first fetch.
        updateCurrencyType();
    }

    private void updateCurrencyType() {
        // The stored id is emitted even when unchanged, which re-runs combineLatest and so
        // triggers a fresh fetch.
        String fiatSelectId = SpUtil.getInstance().getStringValue("fiat_select_id");
        mCurrencyStream.onNext(fiatSelectId);
    }

    void initDataPage() {
        List<AgencyDataPage> list = new ArrayList<>();

        // Three fixed keys are tried in order; each one that fails is skipped, so the pager can
        // hold anywhere from zero to three pages.
        Optional.ofNullable(createDataPage("page1"))
                .ifPresent(list::add);
        Optional.ofNullable(createDataPage("page2"))
                .ifPresent(list::add);
        Optional.ofNullable(createDataPage("page3"))
                .ifPresent(list::add);

        mPageAdapter.setPages(list);
        // The offscreen limit applies on each side of the current page, so setting it to the page
        // count keeps every page alive and none is rebuilt on swipe.
        mViewPager.setOffscreenPageLimit(list.size());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bottom sheet wraps this view in a container; making that container transparent
        // leaves only the layout's own background visible.
        final int color =
                ContextCompat.getColor(Objects.requireNonNull(getContext()),
                        android.R.color.transparent);

        ((View) Objects.requireNonNull(getView()).getParent())
                .setBackgroundColor(color);
    }

    void copyUidToClipboard() {
        // Throws if no member was ever pushed into mMember; a member with a null uid copies an
        // empty string.
        Optional<String> _uidOr =
                Optional.ofNullable(Objects.requireNonNull(mMember.getValue()).getUid());

        ClipboardManager clipboard =
                (ClipboardManager) Objects.requireNonNull(getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", _uidOr.orElse(""));
        clipboard.setPrimaryClip(clip);

        ToastUtil.show(com.pelvilor.live.R.string.clipboard_copied);
    }

    @SuppressLint("CheckResult")
    void initObservable() {
        // Clicks within 250 ms of an accepted one are dropped. ofType lets the click through only
        // when the host context is a BaseActivity, whose dialog yields the chosen currency.
        RxView.clicks(mCurrencyType)
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .map(whatever -> getContext())
                .ofType(BaseActivity.class)
                .flatMapMaybe(BaseActivity::showCurrencySelectDialog)
                .takeUntil(disposable)
                .subscribe(
                        (CurrencyBean currency) -> {
                            // The choice is stored first, because the fetch reads the id back from
                            // preferences rather than from the stream value.
                            SpUtil.getInstance().setStringValue("fiat_select_id",
                                    currency.getId());

                            updateCurrencyType();
                        },
                        throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        RxView.clicks(mUserId)
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(
                    whatever -> copyUidToClipboard(),
                    throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        RxView.clicks(mPaymentBtn)
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(
                    whatever -> {
                        // The sheet closes before the parent fragment starts the payment screen.
                        dismiss();
                        mParentFrag.start(new AgencyPayment());
                    },
                    throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        // hide() exposes mMember as a plain Observable; being a BehaviorSubject it replays the
        // member set in onCreate, so the header fills at once.
        mMember.hide()
                .takeUntil(disposable)
                .subscribe(
                        member -> {
                            mNickname.setText(member.getUserName());
                            mUserId.setText(Objects.requireNonNull(getContext()).getString(R.string.user_id_copy, "" + member.getUid()));
                        },
                        throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        // The next three subscriptions forward pager events to the indicator, since the navigator
        // is not bound to the pager.
        RxViewPager.pageSelections(mViewPager)
                .takeUntil(disposable)
                .subscribe(
                        integer -> mIndicator.onPageSelected(integer),
                        throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        RxViewPager.pageScrollEvents(mViewPager)
                .takeUntil(disposable)
                .subscribe(
                        event -> mIndicator.onPageScrolled(event.position(),
                                event.positionOffset(),
                                event.positionOffsetPixels()),
                        throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        RxViewPager.pageScrollStateChanges(mViewPager)
                .takeUntil(disposable)
                .subscribe(
                        integer -> mIndicator.onPageScrollStateChanged(integer),
                        throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        // combineLatest emits only after both sources have produced a value: the radio group
        // reports its current checked id on subscribe, and the currency stream first emits from
        // onViewCreated. The currency value itself is dropped and only the checked id continues.
        Observable<SubordinateDataBean> subordinateStream =
                Observable.combineLatest(RxRadioGroup.checkedChanges(mRadioGroup),
                        mCurrencyStream.hide(),
                        (checkedId, currency) -> checkedId)
                        .doOnNext(checkedId -> mPagerLoading.setVisibility(View.VISIBLE))
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .withLatestFrom(mMember, Pair::create)
                        .switchMapMaybe(pair -> {
                            int currencyId =
                                    ParseUtil.parseToInt(SpUtil.getInstance().getStringValue("fiat_select_id"));
                            // Any checked id other than current_month is treated as last month.
                            if (R.id.current_month == pair.first) {
                                return MainHttpUtil.getSubordinateDataThisMonth(currencyId, true, pair.second.getUid())
                                        .onErrorResumeNext(throwable -> {
                                            Logger.e(throwable, String.valueOf(throwable.getMessage()));

                                            mPagerLoading.setVisibility(View.GONE);
                                            ToastUtil.show(throwable.getMessage());

                                            return Maybe.empty();
                                        });
                            } else {
                                return MainHttpUtil.getSubordinateDataLastMonth(currencyId, true, pair.second.getUid())
                                        .onErrorResumeNext(throwable -> {
                                            Logger.e(throwable, String.valueOf(throwable.getMessage()));

                                            mPagerLoading.setVisibility(View.GONE);
                                            ToastUtil.show(throwable.getMessage());

                                            return Maybe.empty();
                                        });
                            }
                        })
                        .doOnNext(dataDataItems -> mPagerLoading.setVisibility(View.GONE))
                        .share();

        subordinateStream.takeUntil(disposable)
                .subscribe(
                    data -> mPageAdapter.setData(data),
                    throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))
                );

        subordinateStream.takeUntil(disposable)
                .map(data -> {
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // We unset all time fields to zero.
                    c.clear();
                    // After clear() the calendar sits at the epoch, 1970-01-01 00:00:00 UTC, so
                    // adding the update time in seconds yields that instant; 86400 gives
                    // 1970-01-02 00:00 UTC.
                    c.add(Calendar.SECOND, data.getUpdateTime());

                    return DateFormatUtil.getViewDateTimeString(c.getTime());
                })
                .subscribe(
                        dateString -> mUpdatedAt.setText(dateString),
                        throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()))

                );

    }

    @Override
    public void onDestroyView() {
        // Firing the stop signal before the view is destroyed ends every subscription, so none of
        // them keeps referencing the destroyed views.
        disposable.onNext(new Object());

        super.onDestroyView();
    }
}
