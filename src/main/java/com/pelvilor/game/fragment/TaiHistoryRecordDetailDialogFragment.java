/*
 * Builds a centered dialog for one past Tai round. A GameTaiShowResultView is added to the content
 * frame, the round's drawn numbers and the addend data parsed from the record's extra JSON are
 * handed to it, and the close button dismisses it.
 */
package com.pelvilor.game.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.bean.TaiAddRecordBean;
import com.pelvilor.game.views.tai.GameTaiShowResultView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A past Tai round in detail: its drawn number, the addend total and the players' addends, read
 * from the record's extra data ({"addendTotal":n,"addendList":[...]}).
 */
public class TaiHistoryRecordDetailDialogFragment extends AbsDialogFragment {

    private final LotteryRecordBean mBean;

    public TaiHistoryRecordDetailDialogFragment() {
        // A fragment built this way has no record, so its dialog holds only an empty result view
        // and the close button.
        mBean = null;
    }

    public TaiHistoryRecordDetailDialogFragment(LotteryRecordBean bean) {
        mBean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tai_history_record_detail;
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
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is added and the close button is wired before the null check, so both work even
        // without a record.
        GameTaiShowResultView view = new GameTaiShowResultView(mContext);
        ((FrameLayout) findViewById(R.id.content)).addView(view);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        if (mBean == null) {
            return;
        }
        // A record without a result gives an empty list rather than null.
        List<Integer> result = mBean.getResult() != null ? Arrays.asList(mBean.getResult()) : new ArrayList<>();
        int total = 0;
        List<TaiAddRecordBean> list = new ArrayList<>();
        // Each key is read only when it is present. A parse error is logged; values read before
        // the failure are kept and the rest keep their defaults. For example, extra
        // {"addendTotal":42} gives a total of 42 and no players.
        try {
            if (mBean.getExtraData() != null && !mBean.getExtraData().isEmpty()) {
                JSONObject extra = JSON.parseObject(mBean.getExtraData());
                if (extra.containsKey("addendTotal")) {
                    total = extra.getIntValue("addendTotal");
                }
                if (extra.containsKey("addendList")) {
                    list = JSON.parseArray(extra.getString("addendList"), TaiAddRecordBean.class);
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        // The view receives the values even when parsing failed.
        view.setResult(result, total);
        view.setRecordList(list);
    }
}
