/*
 * Lets the user pick several countries from a list loaded from the server and returns the picked
 * keys as JSON text. Row 0 is a synthetic "all" entry with an empty key, and the rows after it
 * come from the response. A default selection, given as a JSON array of keys through setDefault,
 * is applied once the data arrives. In onResume, adapter clicks are split into a single-row toggle
 * and the "all" toggle; both subscriptions end in onPause when the disposable subject emits.
 * Confirm passes the selected keys to the common callback, while the cancel button and a dialog
 * cancel both run the cancel callback.
 */
package com.pelvilor.common.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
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
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 选择国家
 */

public class SelectCountryDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Used only as a stop signal: each emission ends every click subscription made with takeUntil
     * on it.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    private KeyValueAdapter mAdapter;
    private CommonCallback<String> mCommonCallback;
    private Callable<Void> mCancelCallback;
    /**
     * JSON array of preselected keys; it must be set before onActivityCreated, because both the
     * adapter constructor and updateFirst read it.
     */
    private String defaultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_country;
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
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new KeyValueAdapter(mContext,defaultValue);
        mRecyclerView.setAdapter(mAdapter);
        // Rows appear only after the request succeeds; until then the adapter has no list.
        loadData();
    }

    public void setDefault(String value) {
        defaultValue = value;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            if (mCancelCallback != null) {
                try {
                    mCancelCallback.call();
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            }
        } else if (i == R.id.btn_confirm) {
            setChecked();
        }
        // Every button dismisses; only confirm delivers a selection.
        dismiss();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // Positions above 0 toggle a single country, and updateData then fixes the "all" row to
        // match.
        mAdapter.clickAsObservable()
                .filter(v->v>0)
                .takeUntil(disposable)
                .subscribe(v->{
                    mAdapter.setToggle(v);
                    mAdapter.notifyItemChanged(v);
                    updateData();
                });
        // Position 0 is the "all" row and goes to setAllToggle.
        mAdapter.clickAsObservable()
                .filter(v->v==0)
                .takeUntil(disposable)
                .subscribe(v->{
                    mAdapter.setAllToggle(v);
                    mAdapter.notifyItemChanged(v);
                    updateData();
                });
    }

    private void updateFirst() {
        List<String> array = JSON.parseArray(defaultValue, String.class);
        // When defaultValue gives no array, nothing is preselected, but updateData still runs.
        if (array != null) {
            array.forEach(c-> mAdapter.setChecked(c,true));
        }
        updateData();
    }

    private void updateData() {
        boolean needNotify = false;
        // Step one clears the "all" row whenever any row is unchecked, which can include the "all"
        // row itself.
        if (mAdapter.anyMatch(b-> !b.isChecked())) {
            mAdapter.setChecked(0,false);//不是全部选中，则取消全选选项
            needNotify = true;
        }
        boolean allChecked = true;
        // Step two checks only the country rows 1..n-1 and sets "all" back on if every one is
        // checked; e.g. with three countries all checked and "all" off, step one turns "all" off,
        // then this loop finds rows 1–3 checked and turns it on again.
        for (int i = 1; i < mAdapter.getItemCount(); i++) {
            if(!mAdapter.isChecked(i)){
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            mAdapter.setChecked(0, true);//全选
            needNotify = true;
        }
        if (needNotify) {
            // A full refresh is done whenever either step ran, even if the "all" row ended with
            // the same value.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        // Emitting before super ends both click subscriptions while the fragment is paused.
        disposable.onNext(new Object());
        super.onPause();
    }

    private void loadData() {
        CommonHttpUtil.getCountryList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or an empty info array leaves the list empty, with no message to
                // the user.
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        List<KeyValueBean> list = new ArrayList<>();
                        list.add(new KeyValueBean("", getString(R.string.all)));
                        for (String s : info) {
                            // Each info string is a JSON object whose entries each become a row;
                            // e.g. {"k1":"Name1","k2":"Name2"} adds rows k1 and k2 after the "all"
                            // row.
                            Map<String, String> map = JSON.parseObject(s, Map.class);
                            for (String key : map.keySet()) {
                                String value = map.get(key);
                                list.add(new KeyValueBean(key,value));
                            }
                        }
                        mAdapter.setList(list);
                        // Runs after setList so the default keys are matched against the loaded
                        // rows.
                        updateFirst();
                    } catch (Exception e) {
                        // A parse failure leaves the list unset and logs the first raw element
                        // with the exception.
                        String s = "info[0]:" + info[0] + "\n\n\n" + "Exception:" + e.getClass() + "---message--->" + e.getMessage();
						Log.e("SelectCountryDialogFragment", "getCountryList接口返回数据异常:" + s);
                    }
                }
            }

			@Override
			public void onError() {
				Log.v("getCountryList","Get CountryList HttpClient Error");
			}
		});
    }

    private void setChecked() {
        if (mAdapter != null && mCommonCallback != null) {
            // The result is the JSON text of getSelectedKeys; nothing is sent if no callback was
            // registered.
            String value = JSON.toJSONString(mAdapter.getSelectedKeys());
            mCommonCallback.callback(value);
        }
    }


    public void setCommonCallback(CommonCallback<String> commonCallback) {
        mCommonCallback = commonCallback;
    }

    public void setCancelCallback(Callable<Void> callback) {
        mCancelCallback = callback;
    }

    @Override
    public void onDestroy() {
        // The callback is dropped before super so no selection can be delivered after destruction.
        mCommonCallback = null;
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs the same cancel callback as the cancel button; exceptions it throws are only
        // logged.
        if (mCancelCallback != null) {
            try {
                mCancelCallback.call();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

}
