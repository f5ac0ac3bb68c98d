/*
 * Shows a non-cancelable dialog that pings each server URL from the "ping_list" argument and lets
 * the user pick one or simply view the results. onActivityCreated builds one PingBean per URL and
 * starts one background thread per bean to measure average ping time. Each finished thread calls
 * onPinged, which refreshes the list on the UI thread. When a select callback is set, tapping a
 * row records its URL and shows the confirm button, and confirm passes that URL on. Without a
 * callback, the confirm button appears only after every ping has finished.
 */
package com.pelvilor.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.R;
import com.pelvilor.common.adapter.PingAdapter;
import com.pelvilor.common.bean.PingBean;
import com.pelvilor.common.utils.PingUtil;
import com.pelvilor.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import timber.log.Timber;

/**
 * Ping对话框
 */

public class PingDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private final String TAG = getClass().getName();
    private Consumer<String> mSelectCallback;
    /**
     * Filled in by a row tap; with a callback set, confirm is only visible after such a tap, so
     * confirm then delivers a non-null URL.
     */
    private String mSelectURL;
    private Button mConfirmBtn;
    private View mLine;
    /**
     * Holds only beans whose URL parsed; index and name use the position in the input list, so a
     * skipped malformed URL leaves a gap in the numbering.
     */
    private final List<PingBean> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ping;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The "ping_list" argument must hold a JSON array of strings; missing arguments would fail
        // here.
        List<String> list = JSON.parseArray(getArguments().getString("ping_list"), String.class);
        mConfirmBtn = (Button) findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(this);
        mLine = findViewById(R.id.line);
        // Hidden at first; setConfirmBtnVisible also hides the separator line so the two always
        // change together.
        setConfirmBtnVisible(false);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        for (int i = 0; i < list.size(); i++) {
            try {
                String url = list.get(i);
                PingBean bean = new PingBean();
                bean.setURL(url);
                // Marks the bean as pending; onPinged treats any bean still true as unfinished.
                bean.setPing(true);
                bean.setIndex(i);
                // Name is the WordUtil prefix plus the zero-based input position.
                bean.setName(WordUtil.getString("ping_line") + i);
                String ip = url.split("//")[1].split("/")[0];
                // Each URL gets its own thread that pings its host 3 times; the thread updates the
                // bean and then calls onPinged, so onPinged runs once per URL, in any order.
                new Thread(() -> {
                    bean.setAvgTime(PingUtil.ping(ip, 3).avg_time);
                    bean.setPing(false);
                    onPinged();
                }).start();
                mList.add(bean);
            } catch (Exception e) {
                Timber.e(e.toString());
            }
        }
        mAdapter = new PingAdapter(mContext, mList);
        // The row tap listener is attached only if setSelectCallback was called before this point.
        if (mSelectCallback != null) {
            mAdapter.setOnItemClickListener((bean, position) -> {
                mSelectURL = bean.getURL();
                setConfirmBtnVisible(true);
            });
        }
        mRecyclerView.setAdapter(mAdapter);
        // Covers an empty list as well as a list whose every URL failed to parse.
        if (mList.size() == 0) {
            dismiss(); //没有线路则退出对话框
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_confirm) {
            if (mSelectCallback != null) {
                mSelectCallback.accept(mSelectURL);
            }
            dismiss();
        }
    }

    public void onPinged() {
        ((Activity) mContext).runOnUiThread(() -> {
            mAdapter.notifyDataSetChanged();
            // Returns early while any bean is still pending, so only the last ping to finish
            // reaches the check below.
            for (PingBean bean : mList) {
                if (bean.getPing()) {
                    return;
                }
            }
            // In select mode the button is driven by row taps instead.
            if (mSelectCallback == null) {
                setConfirmBtnVisible(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setSelectCallback(Consumer<String> mSelectCallback) {
        this.mSelectCallback = mSelectCallback;
    }

    public void setConfirmBtnVisible(boolean isVisible) {
        if (isVisible) {
            mLine.setVisibility(View.VISIBLE);
            mConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
            mConfirmBtn.setVisibility(View.GONE);
        }
    }
}
