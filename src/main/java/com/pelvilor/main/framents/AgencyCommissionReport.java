/*
 * Shows a paged list of commission records together with a "last updated" time and a
 * customer-service button. A CommonRefreshView drives loading through the DataHelper in
 * initRecycleView: loadData asks MainHttpUtil for one page, and processData turns the returned
 * JSON strings into CommissionRecordBean rows. The shared Adapter turns those rows into Vh rows.
 * Each page load and each non-empty parse stamps the current device time into updateTime.
 * onCreateView must run before onViewCreated, because the click subscription and the first
 * initData call use views that onCreateView looks up.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AgencyCommissionReport extends BaseFragment implements AbsDialogFragment.LifeCycleListener {
    private Adapter mAdapter;
    private TextView customerServiceBtn;
    private TextView updateTime;
    private CommonRefreshView recyclerView;
    /**
     * Rows parsed since the last first-page load, in arrival order. Cleared when page 1 is
     * requested and appended to by processData.
     */
    private final List<CommissionRecordBean> mData = new ArrayList<>();

    @Override
    public int getTitleId() {
        return R.string.commission_report;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView =  inflater.inflate(R.layout.fragment_commission_records, container,false);
        customerServiceBtn = mRootView.findViewById(R.id.customer_service);
        updateTime = mRootView.findViewById(R.id.update_time);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        initRecycleView();
        UITool.setupUI(getContext(), mRootView.findViewById(R.id.header_box));
        UITool.setupUI(getContext(), mRootView.findViewById(R.id.recyclerView));
        return mRootView;
    }

    private void initRecycleView() {
        recyclerView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), Color.parseColor("#E0E0E0"), 5.0F, 1.0F);
        decoration.setOnlySetItemOffsetsButNoDraw(false);
        recyclerView.setItemDecoration(decoration);
        recyclerView.setDataHelper(new CommonRefreshView.DataHelper<CommissionRecordBean>() {

            @Override
            public RefreshAdapter<CommissionRecordBean> getAdapter() {
                if (null == mAdapter) {
                    // Built on first request and then reused, so every getAdapter call hands the
                    // refresh view the same adapter.
                    mAdapter = new Adapter(getContext());
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // A page of 1 or less counts as a fresh load. It drops the accumulated rows and
                // restamps the time before the request goes out.
                if (p <= 1) {
                    mData.clear();
                    notifyDataChanged();
                }
                // Only the page number varies here; the first two arguments are always null.
                MainHttpUtil.getCommissionReport(null, null, p, callback);
            }


            @Override
            public List<CommissionRecordBean> processData(String[] info) {
                final List<CommissionRecordBean> list = new ArrayList<>();
                // A null or empty array gives back an empty list and leaves both mData and the
                // timestamp untouched.
                if (null != info && info.length > 0) {
                    // Arrays.toString joins the element strings into one JSON array text. For
                    // example, {"uid":"7"} and {"uid":"9"} become [{"uid":"7"}, {"uid":"9"}],
                    // which fastjson parses in one call.
                    List<CommissionRecordBean> bean = JSON.parseArray(Arrays.toString(info), CommissionRecordBean.class);
                    list.addAll(bean);
                    mData.addAll(list);
                    notifyDataChanged();
                }
                return list;
            }

            // The refresh and load-more outcomes need no extra handling here, so these callbacks
            // do nothing.
            @Override
            public void onRefreshSuccess(List<CommissionRecordBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<CommissionRecordBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void notifyDataChanged(){
        // Uses the device clock at the moment of the call, not a time reported by the server.
        updateTime.setText(DateFormatUtil.getViewDateTimeString(new Date(System.currentTimeMillis())));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click stream is wired before initData starts the first load; both rely on views
        // found in onCreateView.
        initObservable();
        reloadData();
    }

    @SuppressLint("CheckResult")
    private void initObservable(){
        // throttleFirst passes the first click and drops any further clicks within 250 ms, so a
        // double tap opens customer service once. The subscription ends when disposable emits.
        RxView.clicks(customerServiceBtn)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(i -> {
                    RouteUtil.forwardCustomerService(getContext());
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
    }

    private void reloadData(){
        // Guards against a call before onCreateView has found the list view.
        if(null != recyclerView){
            recyclerView.initData();
        }
    }

    public static class Adapter extends RefreshAdapter<CommissionRecordBean> {

        public Adapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_commission_record, parent, false);
            return new Vh(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // mList is the row list kept by RefreshAdapter; position indexes straight into it.
            CommissionRecordBean bean = mList.get(position);
            Vh vh = (Vh) holder;
            vh.setData(bean);
        }

    }

    @Override
    public void onDialogFragmentShow(AbsDialogFragment dialog) {

    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment dialog) {

    }

    public static class Vh extends RecyclerView.ViewHolder {
        TextView mUid;
        TextView mDate;
        TextView mType;
        TextView mCommission;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mUid = itemView.findViewById(R.id.user_id);
            mDate = itemView.findViewById(R.id.date);
            mType = itemView.findViewById(R.id.type);
            mCommission = itemView.findViewById(R.id.commission);
        }

        @SuppressLint("SetTextI18n")
        void setData(CommissionRecordBean bean){
            // Any exception while formatting is only logged. Views set before the failing line
            // show the new row, and later ones keep whatever the recycled holder showed before.
            try {
                mUid.setText(bean.getUid());
                // issued_at is held in seconds; multiplying by 1000 gives milliseconds, so 90
                // becomes 90000. getDate returns a long, which keeps the product in long
                // arithmetic.
                mDate.setText(DateFormatUtil.getDateString(new Date(1000 * bean.getDate())));
                // The string key is built by appending the raw status, so a status of "2" looks up
                // "commission_status2".
                mType.setText(WordUtil.getString("commission_status" + bean.getType()));
                // The formatted amount is followed directly by the gold-coin sign, with no space
                // between them.
                mCommission.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(bean.getCommission()) + CurrencyUtil.getInstance().getGoldCoinSign());
            }catch (Exception e){
                L.e(e.getMessage());
            }

        }
    }


    public static class CommissionRecordBean {
        @JSONField(name = "uid")
        private String uid;
        @JSONField(name = "issued_at")
        private long date;
        @JSONField(name = "issue_status")
        private String type;
        @JSONField(name = "commission")
        private double commission;

        public String getUid() {
            return uid;
        }

        public long getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public double getCommission() {
            return commission;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }
    }


}
