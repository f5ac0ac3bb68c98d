/*
 * Runs the anchor's admin panel on two requests that loadData starts together. One loads the admin
 * list of the room named by setLiveUid, with its total; the other loads the rooms for the second
 * list. Tapping an admin row opens a confirm dialog whose callback is built around that bean.
 * onItemClickConfirm drops the row and redraws the count only when the reply says isadmin is 0.
 * The shut-up and black buttons pass the room uid to their activities, while a room row passes its
 * own bean id. release cancels the three request tags the panel uses.
 */
package com.pelvilor.sugar.views;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveBlackActivity;
import com.pelvilor.sugar.activity.LiveShutUpActivity;
import com.pelvilor.sugar.adapter.LiveAdminListAdapter;
import com.pelvilor.sugar.adapter.LiveAdminRoomAdapter;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The anchor's room management: the room's admins (a row's button, after a confirm, removes one),
 * the way to the room's shut-up and black lists, and the rooms that the anchor is an admin of (a
 * row opens that room's shut-up list). setLiveUid names the room; loadData fills the lists.
 */
public class LiveAdminListViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * Read by loadData, onItemClickConfirm and both list buttons, so setLiveUid has to be called
     * before any of them.
     */
    private String mLiveUid;
    private TextView mAdminCount;
    private LiveAdminListAdapter mAdminAdapter;
    private LiveAdminRoomAdapter mRoomAdapter;
    /**
     * The server's total, the second number in the count label. The first number is the adapter's
     * row count, so removing a row changes only the first: "3 of 5" becomes "2 of 5".
     */
    private int mTotal;

    public LiveAdminListViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_admin_list;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_shut_up_list).setOnClickListener(this);
        findViewById(R.id.btn_black_list).setOnClickListener(this);
        mAdminCount = findViewById(R.id.admin_count);
        // Both adapters start with empty lists so the lists can draw before the replies arrive.
        mAdminAdapter = new LiveAdminListAdapter(mContext, new ArrayList<>());
        // The dialog text names the admin by nickname; removal waits for the confirm.
        mAdminAdapter.setOnItemClickListener((bean, position) -> DialogUtil.showSimpleDialog(mContext,
                mContext.getString(R.string.live_admin_cancel_tip, bean.getUserNiceName()),
                new LiveAdminListViewHolderConfirmCallback(this, bean)));
        RecyclerView admins = findViewById(R.id.recyclerView);
        admins.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        admins.setAdapter(mAdminAdapter);
        mRoomAdapter = new LiveAdminRoomAdapter(mContext, new ArrayList<>());
        // A room row opens the shut-up list with the row bean's id, where the buttons pass
        // mLiveUid.
        mRoomAdapter.setOnItemClickListener((bean, position) -> LiveShutUpActivity.forward(mContext, bean.getId()));
        RecyclerView rooms = findViewById(R.id.rooms);
        rooms.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rooms.setAdapter(mRoomAdapter);
    }

    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    @Override
    public void loadData() {
        LiveHttpUtil.getAdminList(mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // info[0] holds one object with "total" and "list". A non-zero code or an empty
                // info array shows msg instead.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mTotal = obj.getIntValue("total");
                    mAdminAdapter.refreshData(JSON.parseArray(obj.getString("list"), UserBean.class));
                    showAdminCount();
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
        LiveHttpUtil.getMyAdminRooms(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The same Arrays.toString join turns the per-room strings into one JSON
                    // array; a non-zero code leaves the room list empty.
                    mRoomAdapter.refreshData(JSON.parseArray(Arrays.toString(info), UserBean.class));
                }
            }
        });
    }

    private void showAdminCount() {
        // live_admin_count takes two numbers: the rows shown, then mTotal.
        mAdminCount.setText(mContext.getString(R.string.live_admin_count, mAdminAdapter.getItemCount(), mTotal));
    }

    /**
     * The anchor confirmed: the user stops being an admin, and its row goes.
     */
    static void onItemClickConfirm(LiveAdminListViewHolder holder, UserBean bean, Dialog dialog, String content) {
        LiveHttpUtil.setAdmin(holder.mLiveUid, bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The row goes only when the code is 0 and the first info object has isadmin 0;
                // any other reply keeps the row and toasts msg.
                if (code == 0 && info.length > 0 && JSON.parseObject(info[0]).getIntValue("isadmin") == 0) {
                    holder.mAdminAdapter.removeItem(bean);
                    holder.showAdminCount();
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            removeFromParent();
        } else if (id == R.id.btn_shut_up_list) {
            LiveShutUpActivity.forward(mContext, mLiveUid);
        } else if (id == R.id.btn_black_list) {
            LiveBlackActivity.forward(mContext, mLiveUid);
        }
    }

    @Override
    public void release() {
        // Requests are cancelled by tag, one for each of the three calls this panel makes.
        LiveHttpUtil.cancel("getAdminList");
        LiveHttpUtil.cancel("getMyAdminRooms");
        LiveHttpUtil.cancel("setAdmin");
    }
}
