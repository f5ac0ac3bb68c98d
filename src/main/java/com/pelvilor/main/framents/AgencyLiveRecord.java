/*
 * Shows a list of live-stream records for one chosen day, filtered by a numeric user id typed into
 * a field. The chosen date lives in a BehaviorSubject seeded with today. Each later date updates
 * the date field and, after an 800 ms debounce, reloads the list through CommonRefreshView. The
 * list's DataHelper reads the date and the stored searchId when each request is made. Tapping a
 * row opens a detail fragment with that row and the current date, and every subscription ends when
 * `disposable` emits.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.LiveRecordBean;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AgencyLiveRecord extends BaseFragment {

    private CommonRefreshView mRefreshView;
    private ComponentLabelInput mUid;
    private ComponentLabelInput mDate;
    Adapter mAdapter;
    /**
     * Holds the selected day as a "yyyy-MM-dd" string; getValue() gives the latest day to the
     * picker, the request and the row navigation.
     */
    final BehaviorSubject<String> dateSubject = BehaviorSubject.create();
    /**
     * Last id parsed from the id field; it only takes effect on the next reload.
     */
    int searchId = 0;

    @Override
    public int getTitleId() {
        return R.string.agency_button_live_record;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_agent_live_record, container, false);
        mRefreshView = mRootView.findViewById(R.id.recyclerView);
        mUid = mRootView.findViewById(R.id.user_id);
        mDate = mRootView.findViewById(R.id.date);
        // The subject is seeded before initObservable runs, so the date field shows today as soon
        // as the subscriptions are made.
        final String date = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        dateSubject.onNext(date);
        // The refresh view must have its DataHelper set before any pipeline can call reloadData.
        initRefreshView();
        initObservable();
        return mRootView;
    }

    /**
     * Opens the picker at the currently selected day. If the context is not a BaseActivity, ofType
     * yields an empty Maybe, so no picker appears and the date stays unchanged; requireNonNull
     * throws if the fragment is detached.
     */
    Maybe<String> showDatePickeAsObservable() {
        Date date = DateFormatUtil.getDateFromString(dateSubject.getValue());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Maybe.just(Objects.requireNonNull(getContext()))
                .ofType(BaseActivity.class)
                .flatMap(activity -> activity.showDatePicker(calendar));
    }

    /**
     * share() subscribes to the subject once, when the first subscriber arrives. The seeded date
     * is replayed only to that first, text-setting subscriber, so the reload pipeline sees only
     * dates picked later and the first load comes from onViewCreated.
     */
    @SuppressLint("CheckResult")
    private void initObservable() {
        //1 進入頁面、選擇日期或對話框確定時，設置UI中的時間
        Observable<String> stream$ = dateSubject.share();

        // show date changed
        stream$.takeUntil(disposable).subscribe(value -> {
                    if (mDate != null) {
                        mDate.getInput().setText(value);
                    }
                },
                e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        //3 進入頁面、選擇日期或對話框確定時，開啟加載對話框、間隔800毫秒、切換主線程、刷新數據
        stream$.doOnNext(s -> mRefreshView.showLoading())
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposable)
                .subscribe(s -> reloadData(),
                        e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        //2 點擊日期輸入框，顯示對話框、選擇日期
        RxView.clicks(mDate.getInput())
                .flatMapMaybe(o -> showDatePickeAsObservable())
                .takeUntil(disposable)
                .subscribe(dateSubject::onNext,
                        e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        //4 點擊右邊按鈕 ， 開啟加載對話框、間隔800毫秒、切換主線程、刷新數據
        RxView.clicks(mUid.getTrailing())
                .doOnNext(o -> mRefreshView.showLoading())
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposable)
                .subscribe(o -> {
                            // Several taps within 800 ms each show the loading state but lead to
                            // one reload. The debounce emits off the main thread, hence the
                            // observeOn before touching views.
                            reloadData();
                        },
                        e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        //5 記錄編輯框中的 id 數值
        RxTextView.textChanges(mUid.getInput())
                .map(seq -> ParseUtil.parseToInt(seq.toString()))
                .takeUntil(disposable)
                .subscribe(search -> {
                            // Only stored; typing never reloads by itself, it waits for the
                            // trailing button or a date change.
                            searchId = search;
                        },
                        e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
    }

    /**
     * The null check covers calls made before onCreateView has bound the refresh view.
     */
    private void reloadData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load on entry, since the seeded date never reaches the debounced reload
        // pipeline.
        reloadData();
    }

    private void initRefreshView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Transparent colour together with setOnlySetItemOffsetsButNoDraw means the decoration
        // only adds spacing between rows.
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), 0x00000000, 5f, 8f);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        UITool.setupUI(getContext(), mRefreshView);
        mRefreshView.setItemDecoration(decoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveRecordBean>() {
            @Override
            @SuppressLint("CheckResult")
            public RefreshAdapter<LiveRecordBean> getAdapter() {
                // Built once and reused, so the click subscription is attached only once. A row
                // tap opens AgencyLiveRecordMore with that row and the date string selected at tap
                // time.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext());
                    mAdapter.clickAsStream().takeUntil(disposable)
                            .subscribe(bean ->
                                            start(AgencyLiveRecordMore.newInstance(bean
                                                    , dateSubject.getValue())
                                            )
                                    , error -> Logger.e(error, Objects.requireNonNull(error.getMessage())));
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Converts the selected day to UTC milliseconds, then to rounded seconds; for
                // example 1,700,000,000,000 ms gives 1,700,000,000. toIntExact throws if the
                // result exceeds the int range. The page number p is not used, so every load sends
                // the same day and id.
                MainHttpUtil.getLiveRecord(Math.toIntExact(Math.round(DateFormatUtil.getUTCTime(dateSubject.getValue()) * 0.001)), searchId, callback);
            }

            @Override
            public List<LiveRecordBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    // Arrays.toString wraps the elements as "[a, b]", so two JSON object strings
                    // become one JSON array text for parseArray. A null or empty array gives an
                    // empty list.
                    return JSON.parseArray(Arrays.toString(info), LiveRecordBean.class);
                }
                return Collections.emptyList();
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveRecordBean> list, int count) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onRefreshSuccess(List<LiveRecordBean> list, int count) {
            }
        });
    }

    /**
     * Binds one record to its row views and forwards row taps to the listener.
     */
    static class LiveRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final Optional<OnItemClickListener<LiveRecordBean>> mListener;
        /**
         * Stays empty until setData runs, so a tap on an unbound row does nothing.
         */
        Optional<LiveRecordBean> mData = Optional.empty();

        final TextView mUid, mUserName, mTotalProfit, mTotalTime, mMale, mFemale;

        public LiveRecordViewHolder(View itemView, OnItemClickListener<LiveRecordBean> listener) {
            super(itemView);
            mListener = Optional.ofNullable(listener);
            mUid = itemView.findViewById(R.id.uid);
            mUserName = itemView.findViewById(R.id.user_name);
            mTotalProfit = itemView.findViewById(R.id.total_profit);
            mTotalTime = itemView.findViewById(R.id.total_time);
            mMale = itemView.findViewById(R.id.invite_male_number);
            mFemale = itemView.findViewById(R.id.invite_female_number);
            itemView.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        void setData(LiveRecordBean bean) {
            mData = Optional.ofNullable(bean);
            mUid.setText(bean.getUid());
            mUserName.setText(bean.getNickname());
            mTotalProfit.setText(StringUtil.currencyString(bean.getLiveIncomeAmount()));
            // Live time is multiplied by 1000 before formatting; for example 90 becomes 90,000.
            mTotalTime.setText(StringUtil.getDurationText(bean.getTotalLiveTime() * 1000L));
            // Concatenating with "" passes a String, so TextView does not treat the number as a
            // resource id.
            mMale.setText("" + bean.getMaleMember());
            mFemale.setText("" + bean.getFemaleMember());
        }

        @Override
        public void onClick(View v) {
            // Always reports position 0; the bean itself identifies the row.
            mData.ifPresent(data -> mListener.ifPresent(listener -> listener.onItemClick(data, 0)));
        }
    }

    /**
     * Acts as its own item click listener and turns row taps into a stream for the fragment.
     */
    static class Adapter extends RefreshAdapter<LiveRecordBean>
            implements OnItemClickListener<LiveRecordBean> {
        /**
         * A PublishSubject reaches only current subscribers, so taps made before the fragment
         * subscribes are dropped.
         */
        private Subject<LiveRecordBean> clickStream = PublishSubject.create();

        public Adapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_agent_live_record, parent, false);
            return new LiveRecordViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
            LiveRecordViewHolder holder = (LiveRecordViewHolder) vh;
            // mList comes from RefreshAdapter; the cast holds because onCreateViewHolder only
            // creates LiveRecordViewHolder.
            holder.setData(mList.get(position));
        }

        public Observable<LiveRecordBean> clickAsStream() {
            // hide() keeps callers from casting back to the Subject and pushing their own items.
            return clickStream.hide();
        }

        @Override
        public void onItemClick(LiveRecordBean bean, int position) {
            clickStream.onNext(bean);
        }
    }
}
