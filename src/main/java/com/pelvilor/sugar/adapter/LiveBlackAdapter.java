package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.view.View;

import com.pelvilor.sugar.bean.LiveShutUpBean;

import java.util.List;

/**
 * The users on a room's black list, in the rows of the shut-up list; the button of a row (take
 * off the list) reports its user.
 */
public class LiveBlackAdapter extends LiveShutUpAdapter {

    public LiveBlackAdapter(Context context, List<LiveShutUpBean> list) {
        super(context, list);
        mOnClickListener = new LiveBlackAdapterClickListener(this);
    }

    static void onRowButtonClick(LiveBlackAdapter adapter, View v) {
        LiveShutUpAdapter.onRowButtonClick(adapter, v);
    }
}
