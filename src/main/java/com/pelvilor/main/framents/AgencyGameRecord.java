/*
 * Shows one member's game bet records, grouped by platform, for a single chosen day, together with
 * the total bet and win amounts. The selected day is kept as a yyyy-MM-dd string in a
 * BehaviorSubject. Each new date updates the date input and, after a debounce, reloads the list.
 * Dates come from "selector_date" events or from the activity's date picker, and the typed uid is
 * parsed into searchUid. loadData turns the date and uid into a request covering that whole local
 * day, and processData collects the parsed rows that updateAmount later sums. Tapping a row that
 * has records opens a detail screen built from the last request.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.RxListener;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.fragment.DatePickerFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.GameRecordAdapter;
import com.pelvilor.main.bean.GetGameRecordReq;
import com.pelvilor.main.bean.PlatformBetInfo;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 游戏记录
 */
public class AgencyGameRecord extends BaseFragment implements OnItemClickListener<PlatformBetInfo> {

    private CommonRefreshView mRefreshView;
    private TextView mCostAmount;
    private TextView mRewardAmount;
    private final GetGameRecordReq mReq = new GetGameRecordReq();
    private GameRecordAdapter mAdapter;
    /**
     * showDatePicker, showDatePickerAsObservable and loadData read the latest date through
     * getValue(), so a value must be present before any of them runs.
     */
    private final BehaviorSubject<String> selectedDate = BehaviorSubject.create();
    private ComponentLabelInput mUid, mDate;
    /**
     * A value of 0 or less means no usable uid, and loadData refuses to query while it is 0 or
     * less.
     */
    private int searchUid = 0;
    /**
     * Collects rows across pages: it is cleared on page 1 or lower, appended to in processData and
     * summed in updateAmount.
     */
    private final List<PlatformBetInfo> mPlatformCostEarnList = new ArrayList<>();
    /**
     * Expects year, month and day in the event array. The month goes straight into Calendar.MONTH,
     * which counts from 0, so January arrives as 0. cal.clear() zeroes the time fields so only the
     * date matters. A bad cast or a short array falls into the catch block and is logged.
     */
    private final EventListener mDateEventListener = (os) -> {
        try {
            int year = (int) os[0];
            int month = (int) os[1];
            int dayOfMonth = (int) os[2];
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDate.onNext(DateFormatUtil.getDateString(cal.getTime()));
        } catch (Exception e) {
            Logger.e(e, Objects.requireNonNull(e.getMessage()));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_game_record, container, false);
        mRefreshView = mRootView.findViewById(R.id.recyclerView);
        mCostAmount = mRootView.findViewById(R.id.cost);
        mRewardAmount = mRootView.findViewById(R.id.reward);
        mUid = mRootView.findViewById(R.id.user_id);
        mDate = mRootView.findViewById(R.id.time);

        // Seeds today's date so the picker and loadData have a value before the user picks one.
        selectedDate.onNext(DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString());

        initRefreshView();
        initObservable();
        return mRootView;
    }

    /**
     * Opens a DatePickerFragment with the current selection passed as year, month (counting from
     * 0) and date in its arguments.
     */
    private void showDatePicker() {
        Date lastDate = DateFormatUtil.getDateFromString(selectedDate.getValue());
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(lastDate);
        // create a new DatePickerFragment
        final DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", currentDate.get(Calendar.YEAR));
        bundle.putInt("month", currentDate.get(Calendar.MONTH));
        bundle.putInt("date", currentDate.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(getFragmentManager(), "DatePickerFragment");
    }

    /**
     * Starts the activity's picker from the current selection. ofType gives an empty Maybe when
     * the context is not a BaseActivity, so the click then does nothing. requireNonNull throws if
     * the fragment has no context.
     */
    Maybe<String> showDatePickerAsObservable() {
        Date lastDate = DateFormatUtil.getDateFromString(selectedDate.getValue());
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(lastDate);
        return Maybe.just(Objects.requireNonNull(getContext()))
                .ofType(BaseActivity.class)
                .flatMap(act -> act.showDatePicker(currentDate));
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // Registers the date listener on subscribe and unregisters it when the stream ends through
        // takeUntil(disposable).
        RxListener
                .newInstance(() -> EventUtil.getInstance().on("selector_date", mDateEventListener)
                        , () -> EventUtil.getInstance().off("selector_date", mDateEventListener))
                .takeUntil(disposable)
                .subscribe();
        // share() lets the chains below use one upstream subscription. The load chain calls
        // showLoading for every date but reloads only after 800 ms without a newer date, so three
        // quick picks cause one reload. Clicks on the search trailing view pass the first click
        // and drop the rest for 800 ms. Every text change in the uid input updates searchUid
        // without reloading.
        Observable<String> stateObservable = selectedDate.share();
        //更新日期
        stateObservable
                .takeUntil(disposable)
                .subscribe(dateStr -> {
                    // The null check guards against a date arriving when the view is not bound.
                    if (mDate != null) mDate.getInput().setText(dateStr);
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        //加载数据
        stateObservable
                .doOnNext(dateStr -> mRefreshView.showLoading())
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposable)
                .subscribe(dateStr -> reloadData()
                        , e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        //选择日期
        RxView.clicks(mDate.getInput())
                .flatMapMaybe(arg -> showDatePickerAsObservable())
                .takeUntil(disposable)
                .subscribe(selectedDate::onNext
                        , e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        //查询按钮
        RxView.clicks(mUid.getTrailing())
                .doOnNext(o -> mRefreshView.showLoading())
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposable)
                .subscribe(o -> reloadData()
                        , e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        //查询uid
        RxTextView.textChanges(mUid.getInput())
                .map(sequence -> ParseUtil.parseToInt(sequence.toString()))
                .takeUntil(disposable)
                .subscribe(uid -> searchUid = uid
                        , e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
    }

    private void initRefreshView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), 0, 5, 8);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(decoration);
        mAdapter = new GameRecordAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        // Supplies the adapter, builds and sends the request for each page, and parses the replies
        // into rows.
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<PlatformBetInfo>() {
            @SuppressLint("CheckResult")
            @Override
            public RefreshAdapter<PlatformBetInfo> getAdapter() {
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // A page of 1 or lower starts a fresh query, so the totals list is emptied before
                // the new rows arrive.
                if (p <= 1) mPlatformCostEarnList.clear();

                // Without a positive uid, only a hint is shown and no request is sent.
                if (searchUid <= 0) {
                    ToastUtil.show(R.string.member_account_hint);
                    return;
                }

                mReq.setSearchUid(searchUid);
                mReq.setPage(p);
                // Builds the start time as local midnight of the selected day in Unix seconds. For
                // example, 1700000000000 ms times 0.001 rounds to 1700000000. Math.toIntExact
                // throws if the seconds value does not fit in an int.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormatUtil.getDateFromString(selectedDate.getValue()));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                mReq.setStartTime(Math.toIntExact(Math.round(calendar.getTimeInMillis() * 0.001)));
                // Setting HOUR_OF_DAY to 24 rolls the lenient Calendar over to the next midnight,
                // so the end time lies one day after the start time.
                calendar.set(Calendar.HOUR_OF_DAY, 24);
                mReq.setEndTime(Math.toIntExact(Math.round(calendar.getTimeInMillis() * 0.001)));
                MainHttpUtil.getUserAgentAllPlatformBetInfo(mReq, callback);
            }

            @Override
            public List<PlatformBetInfo> processData(String[] info) {
                // Only the first string is read; its "list" field holds the rows as a JSON array.
                if (info == null || info.length <= 0) return Collections.emptyList();
                JSONObject obj = JSON.parseObject(info[0]);
                List<PlatformBetInfo> list = JSON.parseArray(obj.getString("list"), PlatformBetInfo.class);
                // Rows go into the totals list as well as back to the adapter.
                mPlatformCostEarnList.addAll(list);
                return list;
            }

            @Override
            public void onRefreshSuccess(List<PlatformBetInfo> list, int listCount) {
                // Totals are recomputed only after a refresh, not after a load-more.
                updateAmount();
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<PlatformBetInfo> list, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    /**
     * Sums bet and win amounts over all collected rows. For example, a first row with amount 12345
     * adds 123.45, and a second row with amount 10 adds 10, for a total of 133.45.
     */
    protected void updateAmount() {
        if (mPlatformCostEarnList != null) {
            double amount = 0;
            double win = 0;
            for (int i = 0; i < mPlatformCostEarnList.size(); i++) {
                PlatformBetInfo info = mPlatformCostEarnList.get(i);
                if (i == 0) {
                    // 第一个以分为单位 需要转成元
                    amount += info.getAmount() / 100.0;
                    win += info.getWin() / 100.0;
                } else {
                    // 剩下就是以元为单位
                    amount += info.getAmount();
                    win += info.getWin();
                }
            }

            // Each label is followed by the formatted amount and the gold coin sign.
            mCostAmount.setText(WordUtil.getString(R.string.total_bet_amount) + CurrencyUtil.getInstance().handleGoldCurrencyString(amount) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
            mRewardAmount.setText(WordUtil.getString(R.string.total_bet_earn) + CurrencyUtil.getInstance().handleGoldCurrencyString(win) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
        }
    }

    @Override
    public int getTitleId() {
        return R.string.agency_button_game_record;
    }

    /**
     * The null check makes calls made before the view exists do nothing.
     */
    private void reloadData() {
        if (mRefreshView != null) mRefreshView.initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onItemClick(PlatformBetInfo bean, int position) {
        // Rows with a count of zero only show a toast.
        if (bean.getCount() <= 0) {
            ToastUtil.show(R.string.no_game_record);
        } else {
            // Start time and uid come from mReq, so they reflect the last request sent, not any
            // newer input that was not searched.
            JSONObject object = new JSONObject();
            object.put("platform", bean.getName());
            object.put("start_time", mReq.getStartTime());
            object.put("search_uid", mReq.getSearchUid());
            // A null or empty platform name opens AgencyGameRecordMore; a named platform opens
            // AgencyThirdPartyGameRecord.
            if (bean.getName() == null || bean.getName().isEmpty()) {
                start(AgencyGameRecordMore.newInstance(object));
            } else {
                start(AgencyThirdPartyGameRecord.newInstance(object));
            }
        }
    }
}
