/*
 * Shows the live rooms of followed anchors as a two-column grid and reloads it on request.
 * loadData fetches the first page and replaces the adapter with one built on the new list, so each
 * click listener keeps the list its adapter shows. A watch_failed event, registered in init and
 * removed in onDestroy, scrolls to the top and reloads.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainHomeFollowAdapter;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.utils.LiveStorge;

import java.util.Arrays;
import java.util.List;

/**
 * Follow tab of the home page: the live rooms of the anchors the user follows.
 */
public class MainHomeFollowViewHolder extends AbsMainHomeChildViewHolder {

    private RecyclerView mRecyclerView;
    private View mNoData;
    private EventListener mWatchFailedEventListener;

    public MainHomeFollowViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_follow;
    }

    @Override
    public void init() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // Offsets only, with nothing drawn: the decoration just spaces the grid cells.
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 5, 5);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(decoration);
        mNoData = findViewById(R.id.no_data);
        // a room that could not be entered: back to the top of a fresh list
        mWatchFailedEventListener = new MainHomeFollowViewHolderWatchFailedListener(this);
        // The off call in onDestroy must pass this same instance, which is why it is kept in a
        // field.
        EventUtil.getInstance().on("watch_failed", mWatchFailedEventListener);
    }

    /**
     * The event's args are ignored.
     */
    static void onWatchFailed(MainHomeFollowViewHolder holder, Object[] args) {
        holder.mRecyclerView.scrollToPosition(0);
        holder.loadData();
    }

    @Override
    public void loadData() {
        // An earlier request still running is cancelled first, so two replies cannot race to set
        // the adapter.
        MainHttpUtil.cancel("getFollow");
        // Always page 1: this tab requests only the first page.
        MainHttpUtil.getFollow(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    updateRecyclerView(JSON.parseArray(Arrays.toString(info), LiveBean.class));
                }
            }
        });
    }

    private void updateRecyclerView(List<LiveBean> list) {
        // An empty reply shows the empty view but still installs an empty adapter, which clears
        // the old rooms.
        mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        MainHomeFollowAdapter adapter = new MainHomeFollowAdapter(mContext, list);
        adapter.setOnItemClickListener(new MainHomeFollowViewHolderLiveClickListener(this, list));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The room screen pages through the list the room was picked from.
     */
    static void onLiveClick(MainHomeFollowViewHolder holder, List<LiveBean> list, LiveBean bean, int position) {
        // The key given to watchLive is the one the list is stored under.
        LiveStorge.getInstance().put("liveFollow", list);
        holder.watchLive(bean, "liveFollow", position);
    }

    @Override
    public void release() {
        MainHttpUtil.cancel("getFollow");
    }

    @Override
    public void onDestroy() {
        EventUtil.getInstance().off("watch_failed", mWatchFailedEventListener);
        // release cancels the follow request; super.onDestroy runs last.
        release();
        super.onDestroy();
    }
}
