package com.pelvilor.main.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The posts of one user, newest first; loaded again when the screen comes back, so a post just
 * published or deleted shows.
 */
public class ActiveHomeViewHolder extends AbsViewHolder {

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
        mRefreshView.setEmptyLayoutId(R.layout.view_no_data);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setItemDecorationVertical();
        mAdapter = new ActiveAdapter(mContext);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ActiveBean>() {
            @Override
            public RefreshAdapter<ActiveBean> getAdapter() {
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getHomeDynamic(mToUid, p, callback);
            }

            @Override
            public List<ActiveBean> processData(String[] info) {
                return JSON.parseArray(Arrays.toString(info), ActiveBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ActiveBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<ActiveBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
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
        MainHttpUtil.cancel("getHomeDynamic");
        mAdapter.release();
    }
}
