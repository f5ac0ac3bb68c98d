/*
 * Lets an agent transfer gold to another user by ID and lists today's transfers. When the view is
 * created, the fragment wires its click streams, loads the record list through CommonRefreshView
 * and fetches the balance and transfer limits. The fetched balance is kept in fait, and the
 * confirm step checks the entered amount against it. Submitting chains a confirm dialog and then a
 * payment password dialog as Maybe steps. Only when the password dialog emits are the inputs
 * cleared and both the limits and the list reloaded. Every click subscription ends when the
 * fragment's disposable stream fires.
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
import com.alibaba.fastjson.JSONObject;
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
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.TransferRecordBean;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class AgencyPayment extends BaseFragment implements AbsDialogFragment.LifeCycleListener {
    private final List<TransferRecordBean> mData = new ArrayList<>();
    /**
     * Spendable balance parsed from the money field of the last successful limit fetch; null until
     * getTransferData first succeeds.
     */
    private Double fait;
    private TextView myFait;
    private TextView limitation;
    private TextView paymentHint;
    private CommonRefreshView mRefreshView;
    private Adapter mAdapter;

    private ComponentLabelInput inputUid;
    private ComponentLabelInput inputMoney;

    @Override
    public int getTitleId() {
        return R.string.agency_button_payment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_payment, container, false);
        Optional.empty();
        Optional.<View>ofNullable(mRootView.findViewById(R.id.bg1))
                .ifPresent(view -> view.setBackground(new DrawableBuilder().rectangle().rounded().solidColor(Color.WHITE).ripple().build()));
        Optional.<View>ofNullable(mRootView.findViewById(R.id.textView2))
                .ifPresent(view -> view.setBackground(new DrawableBuilder().rectangle().rounded().gradient().linearGradient().angle(90).startColor(0xff6759ee).endColor(0xff9f61fc).ripple().build()));
        Optional.<View>ofNullable(mRootView.findViewById(R.id.submit))
                .ifPresent(view -> view.setBackground(new DrawableBuilder().rectangle().rounded().solidColor(0xfff7f5fa).ripple().build()));

        myFait = mRootView.findViewById(R.id.textView3);
        limitation = mRootView.findViewById(R.id.textView4);
        paymentHint = mRootView.findViewById(R.id.textView5);
        TextView currency_type = mRootView.findViewById(R.id.currency_type);
        // The currency picker is shown only when the configured exchange value is positive.
        if (CommonAppConfig.getInstance().getConfig().getExchange() > 0) {
            currency_type.setVisibility(View.VISIBLE);
        } else {
            currency_type.setVisibility(View.GONE);
        }
        Optional.ofNullable(currency_type)
                .ifPresent(textView -> {
                });
        inputUid = mRootView.findViewById(R.id.input1);
        inputMoney = mRootView.findViewById(R.id.input2);
        mRefreshView = mRootView.findViewById(R.id.recyclerView);
        initRefreshView();
        return mRootView;
    }

    private void initRefreshView() {
        // The empty-state layout comes from the game module's resources, not this module's R.
        mRefreshView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Divider colour is light grey; the numeric arguments are passed to ItemDecoration as
        // given.
        ItemDecoration itemDecoration = new ItemDecoration(Objects.requireNonNull(getContext()), Color.parseColor("#E0E0E0"), 5, 1);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(false);
        mRefreshView.setItemDecoration(itemDecoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<TransferRecordBean>() {

            @Override
            public RefreshAdapter<TransferRecordBean> getAdapter() {
                // Created lazily once and reused on every later refresh.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext());
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Page 1 or lower means a fresh refresh, so records gathered from earlier pages
                // are dropped first.
                if (p <= 1) {
                    mData.clear();
                    notifyDataChanged();
                }
                // The query window is the current local day: midnight today in epoch seconds up to
                // 86400 seconds later. If midnight is T, the range is T to T + 86400.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long st = calendar.getTimeInMillis() / 1000;
                long et = st + 86400;
                MainHttpUtil.getTransferRecords(true, null, st, et, p, callback);
            }

            @Override
            public List<TransferRecordBean> processData(String[] info) {
                List<TransferRecordBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    // info[0] is a JSON array of strings, and each string is itself a serialized
                    // TransferRecordBean object.
                    for (String s : JSON.parseObject(info[0], String[].class)) {
                        list.add(JSON.parseObject(s, TransferRecordBean.class));
                    }

                    // mData keeps growing across pages until the next page-1 load clears it.
                    mData.addAll(list);
                    notifyDataChanged();
                }
                return list;
            }

            @Override
            public void onRefreshSuccess(List<TransferRecordBean> list, int i) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<TransferRecordBean> list, int i) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    /**
     * Does nothing if called before the refresh view has been bound.
     */
    private void reloadData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    /**
     * Runs after onCreateView, so the views that initObservable and the loaders use are already
     * bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservable();
        reloadData();
        getTransferData();
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // The records button opens AgencyPaymentRecord; throttleFirst ignores repeat taps within
        // 250 ms of the first.
        RxView.clicks(mRootView.findViewById(R.id.textView2))
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(object -> {
                    start(new AgencyPaymentRecord());
                }, error -> Logger.e(error, Objects.requireNonNull(error.getMessage())));

        // The click only goes on if getContext() is a BaseActivity, since ofType drops anything
        // else. The id picked in the dialog is saved under fiat_select_id, and then the limits and
        // the list are reloaded.
        RxView.clicks(mRootView.findViewById(R.id.currency_type))
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .map(o -> getContext())
                .ofType(BaseActivity.class)
                .flatMapMaybe(BaseActivity::showCurrencySelectDialog)
                .takeUntil(disposable)
                .subscribe(result -> {
                    SpUtil.getInstance().setStringValue("fiat_select_id", result.getId());
                    updateCurrencyType();
                    reloadData();
                }, error -> Logger.e(error, Objects.requireNonNull(error.getMessage())));

        // The password dialog opens only after the confirm Maybe emits. A tap that fails
        // validation leaves its Maybe without a value, so no password dialog follows it.
        RxView.clicks(mRootView.findViewById(R.id.submit))
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .flatMapMaybe(unused -> showPaymentConfirm())
                .flatMapMaybe(unused -> showPaymentPassword())
                .takeUntil(disposable)
                .subscribe(result -> {
                    // Reached only after the password dialog submits. Inputs are cleared, and the
                    // balance and today's records are fetched again.
                    inputUid.getInput().setText("");
                    inputMoney.getInput().setText("");
                    getTransferData();
                    reloadData();
                }, error -> Logger.e(error, Objects.requireNonNull(error.getMessage())));
    }

    @SuppressLint("CheckResult")
    Maybe<String> showPaymentPassword() {
        return Maybe.create(emitter -> {
            PaymentPasswordFragment pop = new PaymentPasswordFragment();
            Bundle b = new Bundle();
            b.putString("id", inputUid.getInput().getText().toString());
            b.putInt("money", Integer.parseInt(inputMoney.getInput().getText().toString()));
            pop.setArguments(b);
            pop.submitAsObservable()
                    .takeUntil(disposable)
                    .subscribe(emitter::onSuccess, error -> Logger.e(error, Objects.requireNonNull(error.getMessage())));
            // The subscription is set up before the dialog is shown.
            pop.show(getChildFragmentManager(), "");
        });
    }

    @SuppressLint("CheckResult")
    Maybe<Object> showPaymentConfirm() {
        return Maybe.create(e -> {
            try {
                String id = inputUid.getInput().getText().toString();
                int money = Integer.parseInt(inputMoney.getInput().getText().toString());
                if (fait - money >= 0 && money > 0) {
                    PaymentConfirmFragment pop = new PaymentConfirmFragment();
                    Bundle b = new Bundle();
                    b.putString("id", id);
                    b.putInt("money", money);
                    pop.setArguments(b);

                    pop.submitAsObservable()
                            .takeUntil(disposable)
                            .subscribe(e::onSuccess, error -> Logger.e(error, Objects.requireNonNull(error.getMessage())));
                    pop.show(getChildFragmentManager(), "");
                } else {
                    if (money <= 0) {
                        ToastUtil.show(WordUtil.getString(R.string.input_format_error));
                    } else {
                        ToastUtil.show(WordUtil.getString(R.string.money_not_enough));
                    }
                }
            } catch (Exception ex) {
                L.e(ex.getMessage());
                ToastUtil.show(WordUtil.getString(R.string.input_format_error));
            }
        });
    }

    /**
     * A currency change only needs the limits and balance refetched here; the list reload happens
     * in the caller.
     */
    private void updateCurrencyType() {
        getTransferData();
    }

    private void getTransferData() {
        // Success requires code 0 and a non-empty info array. Any other response is logged and its
        // message is shown as a toast.
        MainHttpUtil.getCoinTransferLimit(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // Stored as a Double for the balance check in showPaymentConfirm; the raw
                    // string is formatted separately for display.
                    fait = Double.valueOf(obj.getString("money"));
                    myFait.setText(CurrencyUtil.getInstance()
                            .handleGoldCurrencyString(obj.getString("money")));
                    limitation.setText(
                            CurrencyUtil.getInstance()
                                    .handleGoldCurrencyString(obj.getString("gold_transfer_daily_max")));
                    // payment_hint is filled with the formatted minimum and maximum per-transfer
                    // amounts, in that order.
                    paymentHint.setText(String.format(WordUtil.getString(R.string.payment_hint),
                            CurrencyUtil.getInstance()
                                    .handleGoldCurrencyString(obj.getString("gold_transfer_min")),
                            CurrencyUtil.getInstance()
                                    .handleGoldCurrencyString(obj.getString("gold_transfer_max"))));
                } else {
                    L.e(msg);
                    ToastUtil.show(msg);
                }
            }
        });
    }

    private void notifyDataChanged() {

    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment absDialogFragment) {

    }

    @Override
    public void onDialogFragmentShow(AbsDialogFragment absDialogFragment) {

    }

    /**
     * Holds one record row's views and the bean last bound to it.
     */
    public static class Vh extends RecyclerView.ViewHolder {
        TextView tvId;
        TextView tvNickname;
        TextView tvMoney;
        TextView tvDateTime;
        Optional<TransferRecordBean> mData = Optional.empty();

        public Vh(@NonNull View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.textView1);
            tvNickname = itemView.findViewById(R.id.textView2);
            tvMoney = itemView.findViewById(R.id.textView3);
            tvDateTime = itemView.findViewById(R.id.textView4);
        }

        void setData(TransferRecordBean newData) {
            try {
                mData = Optional.of(newData);
                TransferRecordBean item = newData;
                // Shows the other party: the recipient's id, or the sender's id when the current
                // user is the recipient.
                if (!item.getToUid().equals(CommonAppConfig.getInstance().getUid())) {
                    tvId.setText(item.getToUid());
                } else {
                    tvId.setText(item.getUid());
                }
                tvNickname.setText(item.getUserNiceName());
                tvMoney.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(item.getMoney()) + CurrencyUtil.getInstance().getGoldCoinSign());
                // createTime is in seconds and Date needs milliseconds, so "1000" becomes
                // 1,000,000 ms.
                long timestamp = Long.valueOf(item.getCreateTime()) * 1000;
                Date date = new Date(timestamp);
                tvDateTime.setText(DateFormatUtil.getDateTimeString(date));
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    /**
     * Builds record rows from mList, which RefreshAdapter supplies; item clicks do nothing.
     */
    public static class Adapter extends RefreshAdapter<TransferRecordBean>
            implements OnItemClickListener<TransferRecordBean> {

        public Adapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.payment_record_item, parent, false);
            return new Vh(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((Vh) holder).setData(mList.get(position));
        }

        @Override
        public void onItemClick(TransferRecordBean bean, int position) {
        }
    }
}
