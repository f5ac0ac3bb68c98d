/*
 * A dialog that fetches the banks for one fiat currency and lets the user pick an entry from a
 * list. onActivityCreated wires the buttons, reads the title, subtitle and currency id from the
 * arguments, builds the adapter and starts loadData. A successful response is parsed into
 * KeyValueBean items, and keys listed in defaultValue are then pre-checked. While resumed, adapter
 * clicks drive the selection, and onPause ends that subscription. Confirm passes the adapter's
 * selected item to the common callback, while the cancel button or cancelling the dialog runs the
 * cancel callback.
 */
package com.pelvilor.common.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.R;
import com.pelvilor.common.adapter.KeyValueAdapter;
import com.pelvilor.common.bean.KeyValueBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.L;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class BankSelectDialog extends AbsDialogFragment implements View.OnClickListener {

    private CommonCallback<KeyValueBean> mCommonCallback;
    private KeyValueAdapter mAdapter;
    // Emits on pause to end the adapter click subscription
    private final Subject<Object> disposable = PublishSubject.create();
    /**
     * Read from the "fiat_currency_id" argument and sent to getBankList; a missing key yields 0.
     */
    private int mFiatMoneyID;
    /**
     * Expected to be a JSON array string of keys; it is passed to the adapter constructor and
     * parsed again in updateFirst.
     */
    private String defaultValue;
    private Callable<Void> mCancelCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_country;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        TextView title = (TextView) mRootView.findViewById(R.id.title);
        TextView subtitle = (TextView) mRootView.findViewById(R.id.subtitle);
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter takes defaultValue at this point, so setDefault has to be called before this
        // lifecycle step for the adapter to receive it.
        mAdapter = new KeyValueAdapter(mContext, defaultValue);
        recyclerView.setAdapter(mAdapter);


        // Arguments are dereferenced without a check, so the dialog must be created with a Bundle
        // set.
        Bundle re = getArguments();
        mFiatMoneyID = re.getInt("fiat_currency_id");
        String mTitle = re.getString("title");
        String mSubTitle = re.getString("content");
        title.setText(mTitle);
        subtitle.setText(mSubTitle);

        // Runs last because the response handler writes into mAdapter, which must already exist.
        loadData();
    }

    public void setDefault(String  value){
        defaultValue = value;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (mCancelCallback != null) {
                try {
                    mCancelCallback.call();
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            }
        } else if (id == R.id.btn_confirm) {
            setChecked();
        }
        // Both buttons close the dialog; on confirm the selection is delivered first. A plain
        // dismiss does not trigger onCancel, so the cancel callback runs once per cancel click.
        dismiss();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // A fresh subscription is made on every resume; takeUntil ends it when onPause emits, so
        // subscriptions do not pile up across resumes. Negative positions are dropped by the
        // filter.
        mAdapter.clickAsObservable()
                .filter(integer -> integer >= 0)
                .takeUntil(disposable)
                .subscribe(integer -> {
                    mAdapter.setToggleOnlyOne(integer);
                    mAdapter.notifyItemChanged(integer);
                    updateData();
                });
    }

    private void updateFirst() {
        // For example, "[\"3\",\"7\"]" marks the items keyed "3" and "7"; when parsing gives null,
        // nothing is marked.
        List<String> keys = JSON.parseArray(defaultValue, String.class);
        if(null != keys)
            keys.forEach(key -> mAdapter.setChecked(key, true));
        updateData();

    }

    private void updateData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        disposable.onNext(new Object());
        super.onPause();
    }

    private void loadData() {
        CommonHttpUtil.getBankList(mFiatMoneyID, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

                // Only code 0 with a non-empty info array changes the list; any other response
                // leaves it as it was.
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        try {
                            List<KeyValueBean> list = new ArrayList<>();

                            for (String s : info) {
                                JSONObject obj = JSON.parseObject(s);
                                String bankCode =obj.getString("code");
                                // An entry such as {"id":"5","code":"ABC"} becomes
                                // KeyValueBean("5", "ABC"), with the id as key.
                                list.add(new KeyValueBean(obj.getString("id"), bankCode));
                            }

                            mAdapter.setList(list);

                            updateFirst();
                        } catch (Exception e) {
                            Timber.e("getBankList接口返回数据异常:%s", "info[0]:" + info[0] + "\n\n\nException:" + e.getClass() + "---message--->" + e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onError() {
                Timber.tag("getCountryList").v("Get CountryList HttpClient Error");
            }
        });
    }

    private void setChecked() {
        if (mAdapter != null && mCommonCallback != null) {
            // Nothing is delivered when no callback was registered.
            mCommonCallback.callback(mAdapter.getSelectItem());
        }

    }

    public void setCommonCallback(CommonCallback<KeyValueBean> commonCallback) {
        mCommonCallback = commonCallback;
    }

    public void setCancelCallback(Callable<Void> cancelCallback) {
        mCancelCallback = cancelCallback;
    }

    @Override
    public void onDestroy() {
        // Drops the callback reference when the fragment is destroyed.
        mCommonCallback = null;
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled, for example by the back key, which canCancel
        // allows.
        super.onCancel(dialog);
        if (mCancelCallback != null) {
            try {
                mCancelCallback.call();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
