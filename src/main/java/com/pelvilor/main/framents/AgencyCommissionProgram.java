/*
 * Shows the commission plan list from MainHttpUtil.getGameCommission in a RecyclerView through
 * CommissionGameTemplateAdapter, plus a button that opens customer service. onCreateView builds
 * the list with an empty adapter, and onViewCreated wires the button and starts the request. A
 * reply with code 0 replaces the adapter's list and redraws it. Any other code shows the server
 * message as a toast and logs it.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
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
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.CommissionGameTemplateAdapter;
import com.pelvilor.main.bean.CommissionGameBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * @className: AgencyCommissionProgram
 * @packageName: com.pelvilor.main.framents
 * @description: 经纪人-佣金方案（说明）
 */

public class AgencyCommissionProgram extends BaseFragment implements AbsDialogFragment.LifeCycleListener {

    private TextView customerServiceBtn;
    private RecyclerView recyclerView;

    private CommissionGameTemplateAdapter mAdapter;

    @Override
    public int getTitleId() {
        return R.string.commission_program;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_commission_program, container, false);
        customerServiceBtn = mRootView.findViewById(R.id.customer_service);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list starts with an empty adapter so the RecyclerView has one before the reply
        // arrives.
        mAdapter = new CommissionGameTemplateAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        return mRootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first click in each 250 ms window opens customer service. The subscription ends
        // when the page's disposable signals, and errors are logged.
        RxView.clicks(customerServiceBtn)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .takeUntil(this.disposable)
                .subscribe(o ->
                        RouteUtil.forwardCustomerService(getContext())
                        , e -> {
                            Logger.e(e, Objects.requireNonNull(e.getMessage()));
                        });

        MainHttpUtil.getGameCommission(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Arrays.toString joins the reply elements as "[a, b]", so each element, one
                    // JSON object's text, becomes one item of a JSON array. For example, two
                    // elements give a two-item list.
                    List<CommissionGameBean> list = JSON.parseArray(Arrays.toString(info), CommissionGameBean.class);
                    // The whole list is replaced, and the adapter is told that all of its data
                    // changed.
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(msg);
                    L.e(msg);
                }
            }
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
