/*
 * A fragment that shows per-user charge totals for one selected date, an optional user id and the
 * current fiat currency, loaded page by page into a CommonRefreshView. The BehaviorSubject `yMd`
 * holds the selected date as a "yyyy-MM-dd" string. It is seeded with today in onCreateView,
 * mirrored into the date field, read by every page load and handed on to the detail screen.
 * onCreateView binds the views and sets up the list. onViewCreated then wires the Rx click streams
 * before the first reload, so the streams exist before data arrives. For each page, loadData calls
 * getTransferSubSummary, and processData parses the reply into ChargeRecordBean rows that Adapter
 * and Vh render.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.CurrencyBean;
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
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.AgencyButtonsAdapter;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class AgencyChargeRecord extends BaseFragment implements AbsDialogFragment.LifeCycleListener{
    private CommonRefreshView recyclerView;
    Adapter mAdapter;
    private AgencyButtonsAdapter mButtonsAdapter;
    private TextView updateTime;
    private TextView fiatBtn;
    private TextView fiatType;
    private ComponentLabelInput inputTime;
    ComponentLabelInput inputId;
    /**
     * Collects every bean parsed since the last first-page load. loadData clears it when p <= 1,
     * and processData appends each parsed page.
     */
    final List<ChargeRecordBean> mData = new ArrayList<>();
    /**
     * A BehaviorSubject, so getValue() returns the latest date even to code that never subscribed.
     * It must be seeded before loadData or the picker call getValue().
     */
    final BehaviorSubject<String> yMd = BehaviorSubject.create();

    @Override
    public int getTitleId() {
        return R.string.r_w_03;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_charge_records, container, false);
        fiatBtn = mRootView.findViewById(R.id.currency_type);
        // The rounded light-grey background with ripple is applied only if the layout actually
        // contains the view.
        Optional.ofNullable(fiatBtn).ifPresent(view -> {
            view.setBackground(new DrawableBuilder().rectangle().rounded().solidColor(0xfff7f5fa).ripple().build());
        });
        inputTime = mRootView.findViewById(R.id.input1);
        inputId = mRootView.findViewById(R.id.input2);
        // The trailing view is made visible because clicking it is the way to reload with the
        // typed id (see initObservable).
        inputId.getTrailing().setVisibility(View.VISIBLE);
        updateTime = mRootView.findViewById(R.id.update_time);
        fiatType = mRootView.findViewById(R.id.fait_type);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        // Seeds today's date before initRecycleView, so the date field and the first load have a
        // value.
        this.yMd.onNext(DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString());
        updateCurrentFiat();
        initRecycleView();
        UITool.setupUI(getContext(), mRootView.findViewById(R.id.header_box));
        UITool.setupUI(getContext(), mRootView.findViewById(R.id.recyclerView));
        // The currency switch and its label are shown only when the config's exchange value is
        // positive; otherwise both are GONE.
        if (CommonAppConfig.getInstance().getConfig().getExchange() > 0) {
            fiatBtn.setVisibility(View.VISIBLE);
            fiatType.setVisibility(View.VISIBLE);
        } else {
            fiatBtn.setVisibility(View.GONE);
            fiatType.setVisibility(View.GONE);
        }
        return mRootView;
    }

    private void initRecycleView() {
        // The empty-state layout comes from the game module's resources, not this module's R.
        recyclerView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(Objects.requireNonNull(getContext()), Color.parseColor("#E0E0E0"), 5, 1);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(false);
        recyclerView.setItemDecoration(itemDecoration);
        recyclerView.setDataHelper(new CommonRefreshView.DataHelper<ChargeRecordBean>() {
            @Override
            public RefreshAdapter<ChargeRecordBean> getAdapter() {
                // The adapter is built lazily once and reused for later calls.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext());
                    mAdapter.setOnItemClickListener((bean, position) -> {
                        Calendar.getInstance().setTime(DateFormatUtil.getDateFromString(yMd.getValue()));
                        // Opens the details screen for the clicked row's uid and passes the same
                        // date subject, so both screens share the selected date.
                        start(new AgencyChargeRecordDetails(bean.getUid(), yMd));
                    });
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Page 1 or lower means a fresh load: accumulated rows are dropped and the update
                // time is restamped.
                if (p <= 1) {
                    mData.clear();
                    notifyDataChanged();
                }
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormatUtil.getDateFromString(yMd.getValue()));
                // The server takes seconds, so the millisecond time of the parsed date is divided
                // by 1000, e.g. 1700000000500 ms becomes 1700000000.
                final long timeStamp = calendar.getTimeInMillis() / 1000;
                // An empty id field is sent as null rather than as an empty string.
                MainHttpUtil.getTransferSubSummary(inputId.getInput().getText().toString().isEmpty() ? null : inputId.getInput().getText().toString(), timeStamp, p, callback);
            }

            @Override
            public List<ChargeRecordBean> processData(String[] info) {
                final List<ChargeRecordBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    // Only info[0] is read. It is a JSON array whose elements are strings that
                    // each hold a JSON object, so parsing takes two steps. For example,
                    // ["{\"uid\":\"7\",\"money\":\"12.5\"}"] yields one bean with uid "7". Null or
                    // empty info returns an empty list.
                    String[] arr = JSON.parseObject(info[0], String[].class);
                    for (String s : arr) {
                        list.add(JSON.parseObject(s, ChargeRecordBean.class));
                    }
                    mData.addAll(list);
                    notifyDataChanged();
                }
                return list;
            }

            @Override
            public void onRefreshSuccess(List<ChargeRecordBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ChargeRecordBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    /**
     * Despite the name, this only writes the current clock time into the update-time label. It
     * runs on each clear and after each parsed page.
     */
    final void notifyDataChanged() {
        updateTime.setText(DateFormatUtil.getViewDateTimeString(new Date(System.currentTimeMillis())));
    }


    private void updateCurrentFiat() {
        // Reads the stored currency id and resolves its display name. The label reads "<current
        // currency text>: <name>".
        final String fiatId = SpUtil.getInstance().getStringValue("fiat_select_id");
        final String currencyName = CurrencyUtil.getInstance().getNameById(fiatId);
        fiatType.setText(WordUtil.getString(R.string.current_currency) + ": " + currencyName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the date field read-only, so only the date picker can change its text.
        if (inputTime != null) {
            inputTime.getInput().setKeyListener(null);
            inputTime.getInput().setTextIsSelectable(false);
            inputTime.getInput().setFocusable(false);
        }
        initObservable();
        reloadData();
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // Clicks are throttled to the first one per 250 ms. The dialog opens only when the context
        // is a BaseActivity. A chosen currency is saved under "fiat_select_id", then the label is
        // refreshed and the list reloaded. Each stream here stops when `disposable` emits.
        RxView.clicks(fiatBtn)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .map(o -> getContext())
                .ofType(BaseActivity.class)
                .flatMapMaybe(baseActivity -> baseActivity.showCurrencySelectDialog())
                .takeUntil(disposable)
                .subscribe((CurrencyBean bean) -> {
                    SpUtil.getInstance().setStringValue("fiat_select_id", bean.getId());
                    updateCurrentFiat();
                    reloadData();
                }, err -> Logger.e(err, Objects.requireNonNull(err.getMessage())));
        // Every date emitted into yMd, including the initial seed, is copied into the date field's
        // text.
        yMd.takeUntil(disposable)
                .subscribe(date -> inputTime.getInput().setText(date), err -> Logger.e(err, Objects.requireNonNull(err.getMessage())));
        // Tapping the date field opens a picker preset to the current date, and the picked date is
        // pushed into yMd. That updates the field but does not reload the list by itself.
        RxView.clicks(inputTime.getInput())
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .flatMapMaybe(o -> showDatePickerAsObservable(yMd.getValue()))
                .takeUntil(disposable)
                .subscribe(yMd::onNext, err -> Logger.e(err, Objects.requireNonNull(err.getMessage())));
        // The trailing control reloads with the current id text and date. Unlike the other
        // streams, it is not throttled.
        RxView.clicks(inputId.getTrailing()).takeUntil(disposable).subscribe(o -> {
            reloadData();
        }, err -> Logger.e(err, Objects.requireNonNull(err.getMessage())));
    }


    /**
     * Parses the default date into a Calendar for the picker. The result is empty when the context
     * is not a BaseActivity. requireNonNull throws if the fragment has no context.
     */
    Maybe<String> showDatePickerAsObservable(String defaultDate) {
        final Date date = DateFormatUtil.getDateFromString(defaultDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Maybe.just(Objects.requireNonNull(getContext()))
                .ofType(BaseActivity.class)
                .flatMap(baseActivity -> baseActivity.showDatePicker(calendar));
    }

    private void reloadData() {
        // recyclerView is null until onCreateView has run, so earlier calls do nothing.
        if (recyclerView != null) {
            recyclerView.initData();
        }
    }

    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {

    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {

    }

    /**
     * A row of the summary reply, mapped by fastjson through the JSONField names uid,
     * user_nicename, money and sex. The amount stays a string and is parsed only when shown.
     */
    public static class ChargeRecordBean {
        @JSONField(name = "uid")
        private String uid;
        @JSONField(name = "user_nicename")
        private String userName;
        @JSONField(name = "money")  // 充值
        private String chargeAmount;
        @JSONField(name = "sex")
        private int sex;

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public int getSex() {
            return sex;
        }


        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

    }

    public static class Vh extends RecyclerView.ViewHolder {
        TextView userName;
        TextView chargeAmount;
        ImageView detailBtn;

        public Vh(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            chargeAmount = itemView.findViewById(R.id.charge_sum);
            detailBtn = itemView.findViewById(R.id.btn_detail);
        }

        /**
         * Binds one row. The gender icon is set for female or male and cleared otherwise, so a
         * recycled row does not keep a previous user's icon.
         */
        void setData(ChargeRecordBean bean, Context context, OnItemClickListener<ChargeRecordBean> onItemClickListener) {
            try {
                userName.setText(bean.userName);
                if (bean.sex == Constants.Gender.FEMALE.getValue()) {
                    userName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_female_2), null, null, null);
                } else if (bean.sex == Constants.Gender.MALE.getValue()) {
                    userName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_male_2), null, null, null);
                } else {
                    userName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // The listener always receives 0 as the position, whatever the row; only the bean
                // identifies the row.
                detailBtn.setOnClickListener(v -> onItemClickListener.onItemClick(bean, 0));
                // parseDouble throws on a null or non-numeric amount. The catch below then clears
                // the amount of this recycled row.
                chargeAmount.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(Double.parseDouble(bean.chargeAmount)) + CurrencyUtil.getInstance().getGoldCoinSign());
            } catch (Exception e) {
                chargeAmount.setText("");
                L.e(e.getMessage());
            }
        }

    }

    public static class Adapter extends RefreshAdapter<ChargeRecordBean> {
        private OnItemClickListener<ChargeRecordBean> mOnItemClickListener;

        public Adapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_charge_record, parent, false);
            return new Vh(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates Vh.
            Vh vg = (Vh) holder;
            vg.setData(mList.get(position), mContext, mOnItemClickListener);
        }

        @Override
        public void setOnItemClickListener(OnItemClickListener<ChargeRecordBean> onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }
}
