/*
 * Shows the charge records of one member (toUid) for one day (yMd), loaded page by page through
 * CommonRefreshView and MainHttpUtil.getTransferSubDetail. onCreateView restores the member and
 * date from the arguments when needed, finds the views, fills the currency label and shows or
 * hides the currency controls. onViewCreated then subscribes to currency-button clicks and starts
 * the first load. Each page is parsed into ChargeRecordDetailBean rows and added to mData, and the
 * header gets the first record's user name and the uid. Picking a currency stores its id,
 * refreshes the label and loads the list again.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import top.defaults.drawabletoolbox.DrawableBuilder;

/**
 * The constructor takes its arguments directly, which is why this lint check is suppressed. It
 * also keeps the member and the date in a Bundle, from which a page that the system recreates
 * through the no-argument constructor reads them.
 */
@SuppressLint("ValidFragment")
public class AgencyChargeRecordDetails extends BaseFragment implements AbsDialogFragment.LifeCycleListener {

    /**
     * Currency picker button; shown only when the configured exchange value is above zero.
     */
    private TextView fiatBtn;
    private TextView toUser;
    private TextView toUserUid;
    private TextView updateTime;
    private TextView fiatType;
    private CommonRefreshView recyclerView;

    private Adapter mAdapter;

    /**
     * Holds every record parsed so far across pages, so the header can read the first one. It is
     * cleared whenever page 1 or below is loaded.
     */
    private final List<ChargeRecordDetailBean> mData = new ArrayList<>();

    private String toUid;
    /**
     * Date string read on every load. The default subject holds no value until onNext is called.
     * The constructor replaces it with the caller's subject, so later emissions from the caller
     * change what the next load requests.
     */
    private BehaviorSubject<String> yMd = BehaviorSubject.create();

    public AgencyChargeRecordDetails() {
    }

    /**
     * Keeps the caller's subject itself and also stores a snapshot of its current value under
     * "yMd". If the subject has no value yet, getValue returns null and a null date is stored.
     */
    public AgencyChargeRecordDetails(String toUid, BehaviorSubject<String> yMd) {
        this.toUid = toUid;
        this.yMd = yMd;
        Bundle args = new Bundle();
        args.putString("toUid", toUid);
        args.putString("yMd", yMd.getValue());
        setArguments(args);
    }

    @Override
    public int getTitleId() {
        return R.string.r_w_03;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_charge_records_details, container, false);
        // A null toUid means the page was built by the no-argument constructor, so the member and
        // date come from the arguments. A missing date is skipped rather than pushed into the
        // subject.
        if (toUid == null && getArguments() != null) {
            toUid = getArguments().getString("toUid");
            Optional.ofNullable(getArguments().getString("yMd")).ifPresent(yMd::onNext);
        }
        Optional.empty();
        /** 货币类型 */
        fiatBtn = mRootView.findViewById(R.id.currency_type);
        // Gives the currency button a rounded light fill with a ripple on touch.
        Optional.ofNullable(fiatBtn)
                .ifPresent(tv -> {
                    Drawable drawable = new DrawableBuilder()
                            .rectangle()
                            .rounded()
                            .solidColor(0xfff7f5fa)
                            .ripple()
                            .build();
                    tv.setBackground(drawable);
                });

        /** 用户名 */
        toUser = mRootView.findViewById(R.id.selected_userName);
        /** uid */
        toUserUid = mRootView.findViewById(R.id.selected_uid);
        /** 更新时间 */
        updateTime = mRootView.findViewById(R.id.update_time);
        /** 当前货币 */
        fiatType = mRootView.findViewById(R.id.fait_type);
        /** 列表 */
        recyclerView = mRootView.findViewById(R.id.recyclerView);

        // Must run after fiatType is found, since it writes the label text.
        updateCurrentFiat();

        initRecycleView();

        // When exchange is zero or less, both the picker and the current-currency label are
        // hidden.
        int exchange = CommonAppConfig.getInstance().getConfig().getExchange();
        if (exchange > 0) {
            fiatBtn.setVisibility(View.VISIBLE);
            fiatType.setVisibility(View.VISIBLE);
        } else {
            fiatBtn.setVisibility(View.GONE);
            fiatType.setVisibility(View.GONE);
        }

        return mRootView;
    }

    private void initRecycleView() {
        // The empty-state layout comes from the game module's resources, not this module's.
        recyclerView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // requireNonNull throws if the page is not attached to a context when the list is set up.
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), Color.parseColor("#E0E0E0"), 5f, 1f);
        decoration.setOnlySetItemOffsetsButNoDraw(false);
        recyclerView.setItemDecoration(decoration);
        recyclerView.setDataHelper(new CommonRefreshView.DataHelper<ChargeRecordDetailBean>() {
            @Override
            public RefreshAdapter<ChargeRecordDetailBean> getAdapter() {
                // The adapter is created once, on first request, and reused for every later
                // refresh.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext());
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Page 1 or lower starts a fresh list: the records kept for the header are dropped
                // and the update time is stamped again.
                if (p <= 1) {
                    mData.clear();
                    notifyDataChanged();
                }
                Calendar calendar = Calendar.getInstance();
                // The date string is parsed into a Date and sent as whole seconds. For example, a
                // time of 86,400,000 ms is sent as 86,400.
                calendar.setTime(DateFormatUtil.getDateFromString(yMd.getValue()));

                long timeInMillis = calendar.getTimeInMillis() / 1000;
                MainHttpUtil.getTransferSubDetail(toUid, timeInMillis, p, callback);
            }

            @Override
            public List<ChargeRecordDetailBean> processData(String[] info) {
                List<ChargeRecordDetailBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    // info[0] must hold a JSON array; each of its elements is then parsed as one
                    // record. Only this page's records are returned, while mData keeps them all.
                    String[] array = JSON.parseObject(info[0], String[].class);
                    for (String s : array) {
                        list.add(JSON.parseObject(s, ChargeRecordDetailBean.class));
                    }
                    mData.addAll(list);
                    if (!mData.isEmpty()) {
                        // The header name comes from the first record of all loaded pages, so it
                        // stays the same as more pages arrive.
                        toUser.setText(mData.get(0).getUserName());
                    }
                    // Shown as "( " + uid + " )", using the uid this page was opened with, not one
                    // from the records.
                    toUserUid.setText("( " + toUid + " )");
                    notifyDataChanged();
                }
                return list;
            }

            // No extra work is done after a refresh or load-more, whether it succeeds or fails.
            @Override
            public void onRefreshSuccess(List<ChargeRecordDetailBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ChargeRecordDetailBean> loadItemList, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    /**
     * Only sets the update-time label to the current time; the adapter itself is not told about
     * new rows here.
     */
    private void notifyDataChanged() {
        updateTime.setText(DateFormatUtil.getViewDateTimeString(new Date(System.currentTimeMillis())));
    }


    /**
     * One row of the list, filled by fastjson through the field names given in JSONField.
     */
    public static class ChargeRecordDetailBean {
        @JSONField(name = "uid")
        private String uid;
        @JSONField(name = "user_nicename")
        private String userName;
        /**
         * Money arrives as text and is parsed as a double when the row is bound.
         */
        @JSONField(name = "money")
        private String chargeSingle;
        /**
         * Creation time arrives as text holding seconds; the row multiplies it by 1000 before
         * formatting.
         */
        @JSONField(name = "create_time")
        private String chargeTime;

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getchargeSingle() {
            return chargeSingle;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setChargeSingle(String chargeSingle) {
            this.chargeSingle = chargeSingle;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }
    }

    /**
     * Row holder with the amount and time views of one record.
     */
    public static class Vh extends RecyclerView.ViewHolder {

        TextView chargeSingle;
        TextView chargeTime;

        public Vh(@NonNull View itemView) {
            super(itemView);
            chargeSingle = itemView.findViewById(R.id.charge_single);
            chargeTime = itemView.findViewById(R.id.charge_time);
        }

        void setData(ChargeRecordDetailBean bean, Context mContext, OnItemClickListener<ChargeRecordDetailBean> mOnItemClickListener) {
            // Both fields are cleared first, so a recycled row whose parse fails does not keep the
            // previous record's text.
            chargeSingle.setText("");
            chargeTime.setText("");
            try {
                // Money is parsed as a double and formatted with the gold-coin sign appended. If
                // either parse throws, the error is only logged: text set before the failure
                // stays, and the rest of the row stays empty.
                String chargeSingleText = CurrencyUtil.getInstance().handleGoldCurrencyString(Double.parseDouble(bean.getchargeSingle())) + CurrencyUtil.getInstance().getGoldCoinSign();
                chargeSingle.setText(chargeSingleText);
                long time = Long.parseLong(bean.getChargeTime());
                // Seconds become milliseconds; for example, 1,000 seconds becomes a Date at
                // 1,000,000 ms.
                String date = DateFormatUtil.getDateTimeString(new Date(time * 1000));
                chargeTime.setText(date);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    /**
     * Row list (mList), context and inflater come from RefreshAdapter; this class only builds and
     * binds rows.
     */
    public static class Adapter extends RefreshAdapter<ChargeRecordDetailBean> {

        private OnItemClickListener<ChargeRecordDetailBean> mOnItemClickListener;

        public Adapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_charge_record_detail, parent, false);
            return new AgencyChargeRecordDetails.Vh(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates Vh.
            AgencyChargeRecordDetails.Vh vh = (AgencyChargeRecordDetails.Vh) holder;
            vh.setData(mList.get(position), mContext, mOnItemClickListener);
        }

        @Override
        public void setOnItemClickListener(OnItemClickListener<ChargeRecordDetailBean> mItemClickListener) {
            this.mOnItemClickListener = mItemClickListener;
        }
    }

    /**
     * Reads the saved currency id under "fiat_select_id", maps it to a name through CurrencyUtil
     * and shows it as "label: name".
     */
    private void updateCurrentFiat() {
        String currentSelect = SpUtil.getInstance().getStringValue("fiat_select_id");
        String currentSelectName = CurrencyUtil.getInstance().getNameById(currentSelect);
        fiatType.setText(WordUtil.getString(R.string.current_currency) + ": " + currentSelectName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks are wired before the first load, and both need the views that onCreateView found.
        initObservable();
        reloadData();
    }

    private void reloadData() {
        // The load is started only when the list view exists.
        if (recyclerView != null) {
            recyclerView.initData();
        }
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // Only the first click in each 250 ms window opens the dialog. If the context is not a
        // BaseActivity, the click is dropped. A dialog that yields no currency emits nothing, and
        // the subscription ends when the page's disposable signals.
        RxView.clicks(fiatBtn)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .map(event -> getContext())
                .ofType(BaseActivity.class)
                .flatMapMaybe(BaseActivity::showCurrencySelectDialog)
                .takeUntil(this.disposable)
                .subscribe(currencyBean -> {
                    SpUtil.getInstance().setStringValue("fiat_select_id", currencyBean.getId());
                    updateCurrentFiat();
                    reloadData();
                }, e -> {
                    // An error is logged, and it ends this click subscription.
                    Logger.e(e, Objects.requireNonNull(e.getMessage()));
                });
    }

    /**
     * Dialog show and hide events need no handling on this page.
     */
    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {

    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {

    }
}
