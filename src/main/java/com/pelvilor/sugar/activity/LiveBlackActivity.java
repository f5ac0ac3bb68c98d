/*
 * Reuses the shut-up list screen of LiveShutUpActivity and swaps in the black-list title, row
 * adapter, page request and confirm text; the parent's main() still drives paging. A row click
 * opens a confirm dialog, and onCancelBlackConfirm sends the cancel request with the parent's
 * removeCallback, so the row leaves the list only when the server answers with code 0.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.LiveBlackAdapter;
import com.pelvilor.sugar.bean.LiveShutUpBean;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.ArrayList;

/**
 * The black list of the room of "liveUid"; a row's button (after a confirm) takes the user off it.
 */
public class LiveBlackActivity extends LiveShutUpActivity {

    /**
     * The room id travels as the "liveUid" extra, which the parent's main() reads into mLiveUid.
     */
    public static void forward(Context context, String liveUid) {
        context.startActivity(new Intent(context, LiveBlackActivity.class).putExtra("liveUid", liveUid));
    }

    @Override
    protected String getTitleText() {
        return WordUtil.getString(R.string.live_black_list);
    }

    @Override
    protected RefreshAdapter<LiveShutUpBean> createAdapter() {
        // Starts empty; rows arrive page by page through the parent's data helper.
        return new LiveBlackAdapter(mContext, new ArrayList<>());
    }

    @Override
    protected void loadList(int p, HttpCallback callback) {
        LiveHttpUtil.getBlackList(mLiveUid, p, callback);
    }

    @Override
    protected void onItemClick(LiveShutUpBean bean) {
        DialogUtil.showSimpleDialog(mContext, getString(R.string.live_black_cancel_tip, bean.getUserNiceName()),
                new LiveBlackItemClickConfirmListener(this, bean));
    }

    static void onCancelBlackConfirm(LiveBlackActivity activity, LiveShutUpBean bean, Dialog dialog, String content) {
        // The dialog and its text go unused; the room id and the bean's uid name whom to take off
        // the list.
        LiveHttpUtil.cancelBlack(activity.mLiveUid, bean.getUid(), activity.removeCallback(bean));
    }
}
