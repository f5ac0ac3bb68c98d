/*
 * Shows one live-record entry passed in through the fragment arguments, plus a list of live
 * records fetched for that entry's user on one date. newInstance stores the bean as JSON and the
 * date as a string, and onCreate parses them into two BehaviorSubjects that keep the latest values
 * for later reads. onCreateView sets up the list and binds the user id from the bean subject, and
 * onViewCreated then starts the first load. Each load reads both subjects, turns the date into a
 * whole-number time value and the uid into an int, and parses the response strings into
 * LiveRecordBean rows for the nested Adapter.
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
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.LiveRecordBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class AgencyLiveRecordMore extends BaseFragment {

    /**
     * Holds the bean parsed in onCreate; because a BehaviorSubject replays its latest value, a
     * subscription made later in onCreateView still receives it, and loadData reads it with
     * getValue().
     */
    final BehaviorSubject<LiveRecordBean> mData = BehaviorSubject.create();
    /**
     * Holds the yyyy-MM-dd date for the query; it stays empty if the fragment has no arguments,
     * and loadData then passes null to DateFormatUtil.getUTCTime.
     */
    final BehaviorSubject<String> date = BehaviorSubject.create();
    private TextView mUserId;
    private CommonRefreshView mRefreshView;
    Adapter mAdapter;

    /**
     * The bean is stored as a JSON string because a Bundle holds only simple values. Arguments set
     * here are kept by Android when the fragment is recreated, so onCreate can rebuild the state
     * from them.
     */
    static AgencyLiveRecordMore newInstance(LiveRecordBean item, String date) {
        AgencyLiveRecordMore fragment = new AgencyLiveRecordMore();
        Bundle bundle = new Bundle();
        bundle.putString("parameters", JSON.toJSONString(item));
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.agency_button_live_record;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, neither subject gets a value, and a later loadData throws from
        // Objects.requireNonNull.
        Optional.ofNullable(getArguments()).ifPresent(arg -> {
            // The "{}" default parses to a LiveRecordBean with default field values instead of
            // null.
            String parameters = arg.getString("parameters", "{}");

            mData.onNext(JSON.parseObject(parameters, LiveRecordBean.class));

            // Today's date is only the fallback used when the "date" key is absent.
            CharSequence today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance());
            date.onNext(arg.getString("date", today.toString()));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_agent_live_record_more, container, false);
        mUserId = mRootView.findViewById(R.id.user_id_val);
        mRefreshView = mRootView.findViewById(R.id.recyclerView);
        initRefreshView();
        initObservable();
        return mRootView;
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // The subscription ends once `disposable` emits; any exception in the chain is sent to
        // Logger.
        mData.hide()
            .takeUntil(disposable)
            .subscribe(x -> mUserId.setText(x.getUid()), e ->
            Logger.e(e, Objects.requireNonNull(e.getMessage())));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has given mRefreshView its data helper;
        // reloadData does nothing while the view is null.
        reloadData();
    }

    private void reloadData() {
        if (mRefreshView != null)
            mRefreshView.initData();
    }

    static class LiveRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Optional<LiveRecordBean> mData = Optional.empty();
        final Optional<OnItemClickListener<LiveRecordBean>> mListener;
        final TextView mUid;
        final TextView mUserName;
        final TextView mTotalProfit;
        final TextView mTotalTime;
        final TextView mMale;
        final TextView mFemale;
        final View mMore;

        public LiveRecordViewHolder(View view, OnItemClickListener<LiveRecordBean> listener) {
            super(view);
            mListener = Optional.ofNullable(listener);
            mUid = view.findViewById(R.id.uid);
            mUserName = view.findViewById(R.id.user_name);
            mTotalProfit = view.findViewById(R.id.total_profit);
            mTotalTime = view.findViewById(R.id.total_time);
            mMale = view.findViewById(R.id.invite_male_number);
            mFemale = view.findViewById(R.id.invite_female_number);
            mMore = view.findViewById(R.id.more_btn);
            view.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        void setData(LiveRecordBean item) {
            // The item must not be null: the lines below read its fields directly, so a null would
            // throw before mData is used.
            mData = Optional.ofNullable(item);
            mUid.setText(item.getUid());
            mUserName.setText(item.getNickname());
            mTotalProfit.setText(StringUtil.currencyString(item.getLiveIncomeAmount()));
            // The long literal makes the product a long, so a total such as 3600 becomes 3,600,000
            // without int overflow.
            mTotalTime.setText(StringUtil.getDurationText(item.getTotalLiveTime() * 1000L));
            // String concatenation turns the count into text, so the CharSequence overload of
            // setText is chosen instead of the one that takes a resource id.
            mMale.setText(item.getMaleMember() + "");
            mFemale.setText(item.getFemaleMember() + "");
            // The more button is hidden on every row of this list.
            mMore.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Forwards a click only when a bean has been bound and a listener was given, and it
            // always passes 0 as the position.
            mData.ifPresent(x -> mListener.ifPresent(l -> l.onItemClick(x, 0)));
        }
    }

    static class Adapter extends RefreshAdapter<LiveRecordBean> implements OnItemClickListener<LiveRecordBean> {
        /**
         * A PublishSubject only delivers to current subscribers, so clicks made before getAdapter
         * subscribes are dropped.
         */
        private final Subject<LiveRecordBean> clickStream = PublishSubject.create();

        public Adapter(Context context) { super(context); }
        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_agent_live_record, parent, false);
            return new LiveRecordViewHolder(view, this);
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((LiveRecordViewHolder) holder).setData(mList.get(position));
        }

        @Override
        public void onItemClick(LiveRecordBean bean, int position) { clickStream.onNext(bean); }
        public Observable<LiveRecordBean> clickAsStream() { return clickStream.hide(); }
    }

    private void initRefreshView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), 0, 5, 8);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(decoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveRecordBean>() {
            @SuppressLint("CheckResult")
            @Override
            public RefreshAdapter<LiveRecordBean> getAdapter() {
                // The adapter and its click subscription are created once, so repeated getAdapter
                // calls neither rebuild the adapter nor add subscribers.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext());
                    mAdapter.clickAsStream()
                        .takeUntil(disposable)
                        .subscribe(x -> {
                            // item clicks are not handled here
                        }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Scales the value from getUTCTime by 0.001 and rounds it; for example, 86,399,600
                // becomes 86,400. Math.toIntExact below throws ArithmeticException if the result
                // does not fit in an int.
                final long longTime = Math.round(DateFormatUtil.getUTCTime(date.getValue()) * 0.001);
                // Throws NullPointerException if no bean was ever emitted, which happens when the
                // fragment had no arguments.
                final int userID = ParseUtil.parseToInt(Objects.requireNonNull(mData.getValue()).getUid());
                MainHttpUtil.getLiveRecord(Math.toIntExact(longTime), userID, callback);
            }

            @Override
            public List<LiveRecordBean> processData(String[] data) {
                if (data != null && data.length > 0) {
                    // Arrays.toString joins the strings as "[a, b]", so when each element is a
                    // JSON object the result is a JSON array; for example {"{\"x\":1}"} becomes
                    // [{"x":1}].
                    return JSON.parseArray(Arrays.toString(data), LiveRecordBean.class);
                }
                // Null or empty data yields an immutable empty list, not null.
                return Collections.emptyList();
            }

            @Override
            public void onRefreshSuccess(List<LiveRecordBean> list, int listCount) {}

            @Override
            public void onRefreshFailure() {}

            @Override
            public void onLoadMoreSuccess(List<LiveRecordBean> list, int listCount) {}

            @Override
            public void onLoadMoreFailure() {}
        });
    }
}
