/*
 * init hands the refresh view to ActiveAdapter.showFeed with a loader that asks for page p of
 * mToUid's posts. loadData and onReStart both restart the feed from its first page. onDestroy
 * cancels the pending getHomeDynamic requests and releases the adapter.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * The posts of one user, newest first; loaded again when the screen comes back, so a post just
 * published or deleted shows.
 */
public class ActiveHomeViewHolder extends AbsViewHolder {

    /**
     * The user whose posts are listed, fixed at construction.
     */
    private final String mToUid;
    private CommonRefreshView mRefreshView;
    private ActiveAdapter mAdapter;

    public ActiveHomeViewHolder(Context context, ViewGroup parentView, String toUid) {
        super(context, parentView);
        mToUid = toUid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_active_home;
    }

    @Override
    public void init() {
        mRefreshView = findViewById(R.id.refreshView);
        // Called for each page p with the refresh view's callback.
        mAdapter = ActiveAdapter.showFeed(mContext, mRefreshView, (p, callback) -> MainHttpUtil.getHomeDynamic(mToUid, p, callback));
    }

    @Override
    public void loadData() {
        mRefreshView.initData();
    }

    @Override
    public void onReStart() {
        loadData();
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the adapter is released.
        MainHttpUtil.cancel("getHomeDynamic");
        mAdapter.release();
    }
}
