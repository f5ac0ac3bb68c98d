/*
 * Shows a cancellable dialog listing fiat currencies fetched from the server, with the currency
 * passed to setDefault handed to the adapter as its preselected value. The fetched list fills the
 * adapter and is also stored in the CurrencyUtil singleton for other code to read. The confirm
 * button passes the adapter's selected bean to the CommonCallback. The cancel button, or
 * cancelling the dialog, runs the cancel Callable instead. Both buttons then dismiss the dialog,
 * and onDestroy cancels the pending list request by its tag.
 */
package com.pelvilor.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.R;
import com.pelvilor.common.adapter.CurrencyAdapter;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class SelectCurrencyDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private CommonCallback<CurrencyBean> mCommonCallback;
    private String defaultValue;
    private CurrencyAdapter mAdapter;
    private Callable<Void> mCancelCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_currency;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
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
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter only receives defaultValue here at construction, so setDefault must be
        // called before the dialog is shown for the preselection to take effect.
        mAdapter = new CurrencyAdapter(mContext, defaultValue);
        recyclerView.setAdapter(mAdapter);
        // The request is issued after the adapter exists because the response callback writes
        // straight into mAdapter.
        loadData();
    }

    public void setDefault(String currency) {
        this.defaultValue = currency;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel runs the cancel callback explicitly, because dismiss() below does not route
        // through onCancel, so the callback fires once per path.
        if (i == R.id.btn_cancel) {
            if (mCancelCallback != null) {
                try {
                    mCancelCallback.call();
                } catch (Exception e) {
                    // An exception from the caller's callback is only logged, so the dialog still
                    // dismisses.
                    L.e(e.getMessage());
                }
            }
        } else if (i == R.id.btn_confirm) {
            setChecked();
        }
        // Runs for either button, after its callback, so callers need not dismiss the dialog
        // themselves.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        CommonHttpUtil.getFiatMoneyList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 with a non-empty array updates the list; any other response leaves
                // the adapter empty without notice.
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        List<CurrencyBean> list;
                        // Arrays.toString joins the elements as "[e1, e2]", which parses as a JSON
                        // array when each element is a JSON object: {"{a}", "{b}"} becomes "[{a},
                        // {b}]".
                        list = JSON.parseArray(Arrays.toString(info), CurrencyBean.class);
                        mAdapter.setList(list);
                        CurrencyUtil.getInstance().setList(list);
                    }
                }
            }

            @Override
            public void onError() {
                Timber.e("Get getFiatMoneyList HttpClient Error");
            }
        });
    }

    private void setChecked() {
        CurrencyBean bean = null;
        if (mAdapter != null && mCommonCallback != null) {
            // Whatever the adapter reports as selected is forwarded, including null if nothing is
            // selected; no callback means no call at all.
            bean = mAdapter.getSelectedBean();
            mCommonCallback.callback(bean);
        }
    }

    public void setCommonCallback(CommonCallback<CurrencyBean> commonCallback) {
        mCommonCallback = commonCallback;
    }

    public void setCancelCallback(Callable<Void> cancelCallback) {
        mCancelCallback = cancelCallback;
    }

    @Override
    public void onDestroy() {
        mCommonCallback = null;
        // Stops a list request still in flight from landing after the dialog is gone.
        CommonHttpUtil.cancel("GetFiatMoneyList");
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled rather than closed by a button, such as by the back
        // key, since canCancel returns true.
        super.onCancel(dialog);
        if (mCancelCallback != null) {
            try {
                mCancelCallback.call();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

}
