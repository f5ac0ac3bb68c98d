/*
 * Lists the members under the current account, with a search box whose number is sent as a uid
 * filter and a count field taken from the latest response. Text changes in the search input update
 * searchUid, and a debounced tap on the input's trailing view reloads the list with that value.
 * Each load requests only the first page and parses the first response string into a MemberBean.
 * That bean sets the shown count and supplies the rows. Tapping a row with a team member count
 * above zero opens AgencyMemberDetail for that row.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.MemberBean;
import com.pelvilor.main.bean.SubMemberBean;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AgencyMember extends BaseFragment {
    private ComponentLabelInput mSearch;
    private CommonRefreshView mRefreshView;
    private TextView mCount;
    /**
     * Holds the most recently parsed MemberBean; it stays empty until processData gets data, and
     * notifyDataChanged reads it.
     */
    Optional<MemberBean> mData = Optional.empty();
    Adapter mAdapter;
    /**
     * Keeps a reference to this fragment for the anonymous DataHelper, where `this` would refer to
     * the helper instead of the fragment.
     */
    AgencyMember mSelf;
    /**
     * Stays 0 until the search text changes; loadData sends the current value with each request.
     */
    int searchUid = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_member, container, false);

        mRefreshView = mRootView.findViewById(R.id.recyclerView);
        mSearch = mRootView.findViewById(R.id.search);
        mCount = mRootView.findViewById(R.id.count_val);

        mSelf = this;

        initRefreshView();
        initObservable();
        return mRootView;
    }

    @SuppressLint("CheckResult")
    void initObservable() {
        // Every tap shows the loading state at once, but debounce fires only after 800 ms pass
        // with no further tap. For example, taps at 0 ms and 500 ms cause one reload at about 1300
        // ms. debounce runs on a background scheduler by default, so observeOn moves the reload
        // back to the main thread.
        RxView.clicks(mSearch.getTrailing())
            .doOnNext((x) -> mRefreshView.showLoading())
            .debounce(800L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposable)
            .subscribe(x -> reloadData(), e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // Only stores the parsed number; the new value takes effect on the next load, not when it
        // is typed.
        RxTextView.textChanges(mSearch.getInput())
            .map(x -> ParseUtil.parseToInt(x.toString()))
            .takeUntil(disposable)
            .subscribe( x -> { this.searchUid = x; }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
    }

    private void reloadData() {
        if (mRefreshView != null)
            mRefreshView.initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadData();
    }

    @Override
    public int getTitleId() {
        return R.string.agency_button_member;
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Optional<SubMemberBean> mData = Optional.empty();
        final Optional<OnItemClickListener<SubMemberBean>> mListener;
        final TextView username;
        final TextView count;
        final TextView value;
        final TextView action;
        final ImageView icon;
        final TextView mMale;
        final TextView mFemale;

        public MemberViewHolder(@NonNull View view, OnItemClickListener<SubMemberBean> listener) {
            super(view);
            mListener = Optional.ofNullable(listener);
            username = view.findViewById(R.id.user);
            count = view.findViewById(R.id.count);
            value = view.findViewById(R.id.value);
            action = view.findViewById(R.id.action);
            icon = view.findViewById(R.id.icon);
            mMale = view.findViewById(R.id.invite_male_number);
            mFemale = view.findViewById(R.id.invite_female_number);
            view.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void setData(SubMemberBean _data) {
            // Optional.of throws on null, so the adapter must never bind a null row.
            mData = Optional.of(_data);
            username.setText(_data.getUserName());
            count.setText(StringUtil.currencyString(_data.getTeamMember()));
            // Cleared on every bind so a recycled view shows no leftover text.
            value.setText("");
            mMale.setText(StringUtil.currencyString(_data.getMaleMember()));
            mMale.setVisibility(View.VISIBLE);
            mFemale.setText(StringUtil.currencyString(_data.getFemaleMember()));
            mFemale.setVisibility(View.VISIBLE);
            // INVISIBLE hides the action view but keeps the space it takes in the layout.
            action.setVisibility(View.INVISIBLE);
            // The icon shows only for rows with team members; this matches the click filter in
            // getAdapter, so rows without it do not open a detail.
            int visible = _data.getTeamMember() > 0 ? View.VISIBLE : View.GONE;
            icon.setVisibility(visible);
        }

        @Override
        public void onClick(View v) {
            mData.ifPresent(x -> mListener.ifPresent(l -> l.onItemClick(x, 0)));
        }
    }

    static class Adapter extends RefreshAdapter<SubMemberBean> implements OnItemClickListener<SubMemberBean> {
        final Subject<SubMemberBean> clickStream = PublishSubject.create();

        public Adapter(Context context) { super(context); }
        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.component_member_item, parent, false);
            return new MemberViewHolder(view, this);
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MemberViewHolder) holder).setData(mList.get(position));
        }

        @Override
        public void onItemClick(SubMemberBean bean, int position) { clickStream.onNext(bean); }
        public Observable<SubMemberBean> clickAsObservable() { return clickStream.hide(); }
    }

    private void initRefreshView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), 0, 5, 1);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(decoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<SubMemberBean>() {
            @SuppressLint("CheckResult")
            @Override
            public RefreshAdapter<SubMemberBean> getAdapter() {
                // Created once, so the click subscription is made only on the first getAdapter
                // call.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext());
                    mAdapter.clickAsObservable()
                        .filter(x -> x.getTeamMember() > 0)
                        .takeUntil(disposable)
                        .subscribe(x -> {
                            // Opens the detail dialog with this fragment, through mSelf, and an
                            // empty tag.
                            AgencyMemberDetail.newInstance(x, mSelf).show(getFragmentManager(), "");
                        }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Pages after the first send no request, so the list only ever holds what the
                // first response returns.
                if (p <= 1)
                    MainHttpUtil.getMemberManagementList(searchUid, callback);
            }

            @Override
            public List<SubMemberBean> processData(String[] data) {
                if(data != null && data.length > 0) {
                    // Only the first string is parsed, and it carries both the count and the rows.
                    // mData is set before notifyDataChanged so the count shows this response.
                    MemberBean d = JSON.parseObject(data[0], MemberBean.class);
                    mData = Optional.ofNullable(d);
                    notifyDataChanged();
                    // Returns the bean's own list, or an empty list when parsing gave null.
                    return d != null ? d.getList() : Collections.emptyList();
                }
                return Collections.emptyList();
            }

            @Override
            public void onRefreshSuccess(List<SubMemberBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<SubMemberBean> list, int listCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
    }

    final void notifyDataChanged() {
        mData.ifPresent(x -> {
            // Shows the team member count minus one, never below zero: 5 becomes 4, while 0 and 1
            // both show 0.
            int totalCount = Math.max(0, x.getTeamMember() - 1);
            mCount.setText(StringUtil.currencyString(totalCount));
        });
    }
}
