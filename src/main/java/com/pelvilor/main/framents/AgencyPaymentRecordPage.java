/*
 * Shows a paged list of transfer records, outgoing or incoming according to the flag set by the
 * constructor, filtered by an optional keyword and a date range. The start and end dates live in
 * two BehaviorSubjects: the date pickers and six preset radio buttons push new values into them,
 * and subscriptions copy each value into the read-only date fields. Each load through
 * CommonRefreshView reads the current dates, turns them into epoch seconds and calls
 * MainHttpUtil.getTransferRecords, then parses the JSON reply into beans. onCreateView must run
 * before onViewCreated, because decorate and initObservable use the views it finds.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CheckedStateListDrawableBuilder;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.TransferRecordBean;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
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

public class AgencyPaymentRecordPage extends BaseFragment {
    private ComponentLabelInput input;
    private RadioGroup mRadioGroup;
    private EditText inputTimeFrom;
    private EditText inputTimeTo;
    private TextView mHeader1;
    private CommonRefreshView mRefreshView;
    private AgencyPayment.Adapter mAdapter;
    /**
     * Preset radio button ids in the order onRadioSelected checks them; each view found by these
     * ids is cast to TextView when its colour is set.
     */
    final int[] ids = {
            R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5, R.id.radioButton6};
    /**
     * Dates are held as "yyyy-MM-dd" strings; a BehaviorSubject keeps the latest value for
     * getValue() during loads and replays it to subscribers that attach later.
     */
    private final BehaviorSubject<String> yMdStart = BehaviorSubject.create();
    private final BehaviorSubject<String> yMdEnd = BehaviorSubject.create();
    private final List<TransferRecordBean> mData = new ArrayList<>();
    /**
     * True selects outgoing records; it is passed to every request and chooses the header text.
     */
    private boolean isTransferOut = false;//转出

    public AgencyPaymentRecordPage() {

    }

    /**
     * A system-recreated fragment goes through the no-arg constructor, so isTransferOut is restored
     * from the saved state then.
     */
    @SuppressLint("ValidFragment")
    public AgencyPaymentRecordPage(int type) {
        // Type 0 means transfer out; any other value means incoming.
        isTransferOut = type == 0;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreateView.
        outState.putBoolean("isTransferOut", isTransferOut);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (savedInstanceState != null && savedInstanceState.containsKey("isTransferOut")) {
            isTransferOut = savedInstanceState.getBoolean("isTransferOut");
        }
        mRootView = inflater.inflate(R.layout.fragment_agency_payment_record_page, container, false);
        input = mRootView.findViewById(R.id.input1);
        // The trailing view is the reload trigger wired up in initObservable.
        input.getTrailing().setVisibility(View.VISIBLE);
        mRadioGroup = mRootView.findViewById(R.id.radioGroup);
        inputTimeFrom = mRootView.findViewById(R.id.input_from);
        inputTimeTo = mRootView.findViewById(R.id.input_to);
        mHeader1 = mRootView.findViewById(R.id.header1);
        // Both dates start as today, so the first load covers one day; they are set before
        // initObservable subscribes, and the replayed values then fill the date fields.
        yMdStart.onNext(DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString());
        yMdEnd.onNext(DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString());
        mRefreshView = mRootView.findViewById(R.id.recyclerView);
        initRefreshView();
        UITool.setupUI(getContext(), mRefreshView);
        if (mHeader1 != null) {
            if (isTransferOut) {
                mHeader1.setText(R.string.payment_expense_account);
            } else {
                mHeader1.setText(R.string.payment_income_account);
            }
        }
        return mRootView;
    }

    private void initRefreshView() {
        // Layout shown by the refresh view when a load returns no items.
        mRefreshView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // requireNonNull throws if the fragment is not attached to a context.
        ItemDecoration decoration = new ItemDecoration(Objects.requireNonNull(getContext()), Color.parseColor("#E0E0E0"), 5, 1);
        decoration.setOnlySetItemOffsetsButNoDraw(false);
        mRefreshView.setItemDecoration(decoration);

        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<TransferRecordBean>() {
            @Override
            public RefreshAdapter<TransferRecordBean> getAdapter() {
                // The adapter is created once on first request and reused after that.
                if (mAdapter == null) {
                    mAdapter = new AgencyPayment.Adapter(getContext());
                }
                return mAdapter;
            }


            @Override
            public void loadData(int p, HttpCallback callback) {
                // Page 1 or lower is a fresh load, so the accumulated records are dropped before
                // the request.
                if (p <= 1) {

                    mData.clear();
                    notifyDataChanged();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormatUtil.getDateFromString(yMdStart.getValue()));
                // Dividing by 1000 turns milliseconds into epoch seconds.
                final long start = calendar.getTimeInMillis() / 1000;
                calendar.setTime(DateFormatUtil.getDateFromString(yMdEnd.getValue()));
                // The end is moved 86400 seconds past the parsed end date so the end day is
                // included; when start equals end, the query spans exactly 86400 seconds.
                final long end = calendar.getTimeInMillis() / 1000 + 24 * 3600L;
                // An empty keyword is sent as null rather than as an empty string.
                final String keyword = input.getInput().getText().toString().isEmpty() ? null : input.getInput().getText().toString();
                MainHttpUtil.getTransferRecords(isTransferOut, keyword, start, end, p, callback);
            }

            @Override
            public List<TransferRecordBean> processData(String[] info) {
                List<TransferRecordBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    // The first element of the reply is parsed as a JSON array of JSON strings,
                    // and each string is parsed into its own bean; any further elements are
                    // ignored. A null or empty reply yields an empty list.
                    String[] data = JSON.parseObject(info[0], String[].class);
                    for (String json : data) {
                        list.add(JSON.parseObject(json, TransferRecordBean.class));
                    }
                    // mData grows with each page and is cleared only on a fresh load.
                    mData.addAll(list);
                    notifyDataChanged();
                }
                return list;
            }

            @Override
            public void onRefreshSuccess(List<TransferRecordBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<TransferRecordBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }


    void decorate() {
        // Fill colour for a checked preset button.
        int mSlectColor = 0xffc2bdff;
        final DrawableBuilder builder1 = new DrawableBuilder()
                .rectangle()
                .rounded()
                .solidColor(mSlectColor);


        final DrawableBuilder builder2 = new DrawableBuilder()
                .rectangle()
                .rounded()
                .strokeWidth(DpUtil.dp2px(1))
                .strokeColor(0xffe0e0e0)
                .solidColor(0xffffffff);

        // Checked buttons get the filled shape and unchecked ones get the white outlined shape;
        // build() is called once for each child.
        CheckedStateListDrawableBuilder drawableBuilder = new CheckedStateListDrawableBuilder();
        drawableBuilder.setChecked(builder1.build());
        drawableBuilder.setNormal(builder2.build());

        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setBackground(drawableBuilder.build());
        }
        // Typing and focus are turned off, so these fields change only through the date picker
        // subscriptions.
        if (inputTimeFrom != null) {
            inputTimeFrom.setKeyListener(null);
            inputTimeFrom.setTextIsSelectable(false);
            inputTimeFrom.setFocusable(false);
        }
        if (inputTimeTo != null) {
            inputTimeTo.setKeyListener(null);
            inputTimeTo.setTextIsSelectable(false);
            inputTimeTo.setFocusable(false);
        }
    }


    /**
     * initData restarts loading; the null check skips the call when the view has not been created
     * yet.
     */
    private void reloadData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull @io.reactivex.annotations.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are styled and subscriptions attached before the first load, so the first load
        // uses the dates seeded in onCreateView.
        decorate();
        initObservable();
        reloadData();
    }

    /**
     * The picker opens only when the context is a BaseActivity; for any other context ofType
     * leaves an empty Maybe and nothing is emitted. The picker opens on the given date.
     */
    Maybe<String> showDatePickerAsObservable(String initDate) {
        final Date date = DateFormatUtil.getDateFromString(initDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Maybe.just(Objects.requireNonNull(getContext())).ofType(BaseActivity.class).flatMap(a -> a.showDatePicker(calendar));
    }

    @SuppressLint("CheckResult")
    void initObservable() {
        // Every subscription here runs until disposable emits.
        yMdStart.takeUntil(disposable).subscribe(inputTimeFrom::setText, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        // throttleFirst drops clicks within 250 ms of an accepted one, so a double tap opens one
        // picker.
        RxView.clicks(inputTimeFrom)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .flatMapMaybe(o -> showDatePickerAsObservable(yMdStart.getValue()))
                .takeUntil(disposable)
                .subscribe(s -> {
                    // A hand-picked date no longer matches a preset, so the radio selection and
                    // its colours are cleared. This does not reload; loading waits for a preset or
                    // the trailing view.
                    yMdStart.onNext(s);
                    mRadioGroup.clearCheck();
                    clearRadioTextColor();
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        yMdEnd.takeUntil(disposable).subscribe(inputTimeTo::setText, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        RxView.clicks(inputTimeTo)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .flatMapMaybe(o -> showDatePickerAsObservable(yMdEnd.getValue()))
                .takeUntil(disposable)
                .subscribe(s -> {
                    yMdEnd.onNext(s);
                    mRadioGroup.clearCheck();
                    clearRadioTextColor();
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        RxView.clicks(input.getTrailing())
                .takeUntil(disposable)
                .subscribe(o -> reloadData(), e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
        // checkedChanges emits the current checked id on subscription and -1 after clearCheck; -1
        // matches no preset, so all buttons turn grey and no reload follows. Errors are dropped.
        RxRadioGroup.checkedChanges(mRadioGroup)
                .takeUntil(disposable)
                .subscribe(checkId -> {
                    updateRadioTextColor(checkId);
                    onRadioSelected(checkId);
                }, e -> {

                });


    }

    /**
     * The end calendar starts at today, and each branch moves one or both calendars before both
     * dates are pushed and the list reloads.
     */
    void onRadioSelected(int checkId) {
        for (int integer : ids) {
            if (integer == checkId) {
                final Calendar calendarStart = Calendar.getInstance();
                final Calendar calendarEnd = Calendar.getInstance();


                if (integer == R.id.radioButton1) {//今天
                    /*pass*/
                } else if (integer == R.id.radioButton2) {//昨天
                    calendarStart.add(Calendar.DAY_OF_MONTH, -1);
                    calendarEnd.add(Calendar.DAY_OF_MONTH, -1);
                } else if (integer == R.id.radioButton3) {//本周
                    // Steps back to the Sunday on or before today, whatever the locale's first
                    // day of the week.
                    calendarStart.add(Calendar.DATE, Calendar.SUNDAY - calendarStart.get(Calendar.DAY_OF_WEEK));
                } else if (integer == R.id.radioButton4) {//上周
                    // Steps back one week, then to that week's Sunday and Saturday: on a Wednesday
                    // (DAY_OF_WEEK 4) the start moves -7 then 1-4=-3 days, and the end moves -7
                    // then 7-4=+3 days.
                    calendarStart.add(Calendar.DATE, -7);
                    calendarStart.add(Calendar.DATE, Calendar.SUNDAY - calendarStart.get(Calendar.DAY_OF_WEEK));
                    calendarEnd.add(Calendar.DATE, -7);
                    calendarEnd.add(Calendar.DATE, Calendar.SATURDAY - calendarEnd.get(Calendar.DAY_OF_WEEK));
                } else if (integer == R.id.radioButton5) {//本月
                    // Runs from the 1st of this month to today.
                    calendarStart.set(Calendar.DAY_OF_MONTH, 1);
                } else if (integer == R.id.radioButton6) {//上月
                    // On the 15th of a month, the start becomes the 1st of the previous month, and
                    // the end becomes the 1st of this month minus one day, which is the last day
                    // of the previous month.
                    calendarStart.add(Calendar.MONTH, -1);
                    calendarStart.set(Calendar.DAY_OF_MONTH, 1);
                    calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
                    calendarEnd.add(Calendar.DATE, -1);
                }

                // Pushing the dates also updates both date fields through the subscriptions in
                // initObservable.
                yMdStart.onNext(DateFormat.format("yyyy-MM-dd", calendarStart).toString());
                yMdEnd.onNext(DateFormat.format("yyyy-MM-dd", calendarEnd).toString());
                reloadData();
            }
        }

    }

    /**
     * The button matching id turns purple and the rest grey; views that are not found are skipped.
     */
    void updateRadioTextColor(int id) {
        for (int integer : ids) {
            Optional.ofNullable(mRootView.findViewById(integer)).ifPresent(v -> {
                ((TextView) v).setTextColor(id == integer ? 0xff5c4fe5 : 0xff828282);
            });
        }
    }

    /**
     * Resets every preset button to grey, as when the range was set by hand.
     */
    void clearRadioTextColor() {
        for (int integer : ids) {
            ((TextView) mRootView.findViewById(integer)).setTextColor(0xff828282);
        }
    }

    private void notifyDataChanged() {
    }
}
