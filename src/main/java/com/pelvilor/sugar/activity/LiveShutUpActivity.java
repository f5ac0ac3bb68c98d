/*
 * Lists the shut-up users of the room in the "liveUid" extra, page by page, and lets a row lift
 * the ban after a confirm. main() reads the room id, sets the title and gives the refresh view a
 * data helper whose title, adapter and page request come from getTitleText, createAdapter and
 * loadList, so a subclass such as the black list replaces only those. A row click goes to
 * onItemClick, and removeCallback takes the row out of mAdapter only when the server returns code
 * 0. onDestroy cancels the shut-up and the black-list requests by name, so one cleanup serves this
 * class and its subclass.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.LiveShutUpAdapter;
import com.pelvilor.sugar.bean.LiveShutUpBean;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The users shut up in the room of "liveUid", page by page; a row's button (after a confirm)
 * lets the user speak again.
 */
public class LiveShutUpActivity extends AbsActivity {

    /**
     * Set in main() before any page load; loadList and the cancel requests read it.
     */
    protected String mLiveUid;
    /**
     * Created on the first getAdapter call and kept, so removeCallback later edits the same list
     * the view shows.
     */
    protected RefreshAdapter<LiveShutUpBean> mAdapter;

    public static void forward(Context context, String liveUid) {
        context.startActivity(new Intent(context, LiveShutUpActivity.class).putExtra("liveUid", liveUid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_shut_up;
    }

    protected String getTitleText() {
        return WordUtil.getString(R.string.live_shut_up_list);
    }

    protected RefreshAdapter<LiveShutUpBean> createAdapter() {
        return new LiveShutUpAdapter(mContext, new ArrayList<>());
    }

    protected void loadList(int p, HttpCallback callback) {
        LiveHttpUtil.getShutUpList(mLiveUid, p, callback);
    }

    @Override
    protected void main() {
        // Read before initData so every page request carries the room id.
        mLiveUid = getIntent().getStringExtra("liveUid");
        setTitle(getTitleText());
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveShutUpBean>() {
            @Override
            public RefreshAdapter<LiveShutUpBean> getAdapter() {
                // Only the first call builds the adapter and wires its click; later calls return
                // the same one with its loaded rows.
                if (mAdapter == null) {
                    mAdapter = createAdapter();
                    // The position is dropped; onItemClick needs only the bean.
                    mAdapter.setOnItemClickListener((bean, position) -> onItemClick(bean));
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                loadList(p, callback);
            }

            @Override
            public List<LiveShutUpBean> processData(String[] info) {
                // Joins the info strings into one JSON array text and maps each element to a
                // LiveShutUpBean.
                return JSON.parseArray(Arrays.toString(info), LiveShutUpBean.class);
            }

            @Override
            public void onRefreshSuccess(List<LiveShutUpBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveShutUpBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        refreshView.setItemDecorationVertical();
        // Called last, once the empty layout, layout manager and data helper are in place, so the
        // first load finds all three.
        refreshView.initData();
    }

    protected void onItemClick(LiveShutUpBean bean) {
        DialogUtil.showSimpleDialog(mContext, getString(R.string.live_shut_up_cancel_tip, bean.getUserNiceName()),
                new LiveShutUpItemClickConfirmListener(this, bean));
    }

    /**
     * The dialog and its text go unused; the room id and the bean's uid name whom to let speak
     * again.
     */
    static void onCancelShutUpConfirm(LiveShutUpActivity activity, LiveShutUpBean bean, Dialog dialog, String content) {
        LiveHttpUtil.cancelShutUp(activity.mLiveUid, bean.getUid(), activity.removeCallback(bean));
    }

    /**
     * Takes the user's row away once the server has taken the user off the list.
     */
    protected HttpCallback removeCallback(LiveShutUpBean bean) {
        return new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 is success; any other code leaves the row and shows the server's message.
                if (code == 0) {
                    // List.remove(Object) takes out the first element equal to the bean, then the
                    // whole list is redrawn.
                    mAdapter.getList().remove(bean);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(msg);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancels by request name, covering this list and the black list that subclasses it.
        LiveHttpUtil.cancel("getShutUpList");
        LiveHttpUtil.cancel("cancelShutUp");
        LiveHttpUtil.cancel("getBlackList");
        LiveHttpUtil.cancel("cancelBlack");
        super.onDestroy();
    }
}
