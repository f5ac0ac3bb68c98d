/*
 * Lets the user pick impressions to give another user. setToUid stores the target uid and a
 * callback, then loads the impressions into a flexbox list. Taps toggle an impression's checked
 * state up to MAX, and checked() reads the picks back from the adapter's beans by getIsChecked.
 * save joins the picked ids with commas and sends them. On success the panel removes itself and
 * runs the callback; any other code toasts the server message.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.ImpressAdapter;
import com.pelvilor.sugar.bean.ImpressBean;
import com.pelvilor.sugar.custom.MyTextView;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picking the impressions (up to MAX) the user gives another user, over the user card. setToUid
 * loads them; save sends them.
 */
public class LiveAddImpressViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * The most impressions that can be picked at once.
     */
    static final int MAX = 3;

    private ImpressAdapter mAdapter;
    private String mToUid;
    /**
     * Runs only after a save the server accepted with code 0.
     */
    private Runnable mOnSaved;

    public LiveAddImpressViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_add_impress;
    }

    @Override
    public void init() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Flexbox wraps the impression tags into rows by width.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));
        mAdapter = new ImpressAdapter(mContext);
        mAdapter.setClickListener(new LiveAddImpressViewHolderClickListener(this));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    /** A tapped impression is picked or unpicked; no more than MAX are picked. */
    static void onInitRecyclerViewClick(LiveAddImpressViewHolder holder, View v) {
        MyTextView textView = (MyTextView) v;
        // Only adding is blocked at the cap: with 3 picked, tapping a fourth shows a toast, while
        // tapping one of the three still unpicks it.
        if (!textView.isChecked() && holder.checked().size() >= MAX) {
            ToastUtil.show(R.string.live_impress_max);
            return;
        }
        textView.setChecked(!textView.isChecked());
    }

    /** Shows the impressions the user can give toUid; onSaved runs once they are saved. */
    public void setToUid(String toUid, Runnable onSaved) {
        mToUid = toUid;
        mOnSaved = onSaved;
        LiveHttpUtil.getAllImpress(toUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // With a non-zero code the list stays as it was.
                if (code == 0) {
                    // info holds one JSON object string per impression; Arrays.toString joins them
                    // as "[a, b]", which parses as one JSON array.
                    mAdapter.setList(JSON.parseArray(Arrays.toString(info), ImpressBean.class));
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private List<ImpressBean> checked() {
        List<ImpressBean> checked = new ArrayList<>();
        if (mAdapter.getList() != null) {
            for (ImpressBean bean : mAdapter.getList()) {
                // A value of 1 marks a picked impression; any other value counts as not picked.
                if (bean.getIsChecked() == 1) {
                    checked.add(bean);
                }
            }
        }
        return checked;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            removeFromParent();
        } else if (id == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        List<ImpressBean> checked = checked();
        // With nothing picked, a toast shows and no request is sent.
        if (checked.isEmpty()) {
            ToastUtil.show(R.string.live_impress_choose);
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ImpressBean bean : checked) {
            // A comma goes before every id but the first, so ids 4 and 7 become "4,7".
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(bean.getId());
        }
        LiveHttpUtil.setImpress(mToUid, ids.toString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The panel comes off before mOnSaved runs.
                    removeFromParent();
                    if (mOnSaved != null) {
                        mOnSaved.run();
                    }
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }
}
