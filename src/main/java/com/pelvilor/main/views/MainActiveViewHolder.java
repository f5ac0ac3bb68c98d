/*
 * Builds the moments feed page and fetches its data. init wires the horizontal hot-topic strip,
 * the all-topics button, the newest/hot tab group and the paged feed list. loadData then requests
 * the hot topics, the first feed page and the unread count. The feed's page request reads mType
 * each time it runs, so a tab change only has to set mType and reload the refresh view. onDestroy
 * cancels both requests by tag and releases the feed adapter.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.views.AbsCommonViewHolder;
import com.pelvilor.im.utils.ImMessageUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.ActiveSearchTopicActivity;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.adapter.ActiveHotTopicAdapter;
import com.pelvilor.main.bean.ActiveTopicBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;

/**
 * The moments feed: the hot topics, then the newest or the hot posts. The search, message and
 * publish buttons of its bar call the activity's mainClick; the message button shows the unread
 * count.
 */
public class MainActiveViewHolder extends AbsCommonViewHolder {

    /** getDynamicList's type of the newest posts. */
    public static final int TYPE_NEW = 0;
    /** getDynamicList's type of the hot posts. */
    public static final int TYPE_HOT = 1;

    /**
     * Unread badge; setUnReadCount returns early while it is null, so a count that arrives before
     * init is dropped.
     */
    private TextView mRedPoint;
    private ActiveHotTopicAdapter mTopicAdapter;
    private CommonRefreshView mRefreshView;
    private ActiveAdapter mAdapter;
    /**
     * Starts as TYPE_NEW, so the feed asks for the newest posts until a tab change sets it.
     */
    private int mType = TYPE_NEW;

    public MainActiveViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_active;
    }

    @Override
    public void init() {
        mRedPoint = findViewById(R.id.red_point);
        RecyclerView topics = findViewById(R.id.hot_topics);
        topics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTopicAdapter = new ActiveHotTopicAdapter(mContext);
        topics.setAdapter(mTopicAdapter);
        findViewById(R.id.btn_all_topic).setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, ActiveSearchTopicActivity.class)));
        RadioGroup tabs = findViewById(R.id.tabs);
        // Any checked id other than btn_hot counts as the newest tab. The lambda uses
        // mRefreshView, which is assigned below, but it only runs on a later check change.
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            mType = checkedId == R.id.btn_hot ? TYPE_HOT : TYPE_NEW;
            mRefreshView.initData();
        });
        mRefreshView = findViewById(R.id.refreshView);
        // The request lambda takes the page number p from the refresh view and passes the current
        // mType, so paging after a tab switch continues in the newly chosen list.
        mAdapter = ActiveAdapter.showFeed(mContext, mRefreshView, (p, callback) -> MainHttpUtil.getDynamicList(mType, p, callback));
    }

    @Override
    public void loadData() {
        MainHttpUtil.getHotLabels(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // info holds JSON object strings; Arrays.toString joins them as "[a, b]",
                    // which fastjson parses as one array of topics. A nonzero code leaves the
                    // strip as it was.
                    mTopicAdapter.refreshData(JSON.parseArray(Arrays.toString(info), ActiveTopicBean.class));
                }
            }
        });
        mRefreshView.initData();
        // Only asks for a refresh; this class shows a count when setUnReadCount is called.
        ImMessageUtil.getInstance().refreshUnReadCount();
    }

    /**
     * Shows count on the message button; "0" hides the dot.
     */
    public void setUnReadCount(String count) {
        if (mRedPoint == null) {
            return;
        }
        if ("0".equals(count)) {
            mRedPoint.setVisibility(View.INVISIBLE);
        } else {
            mRedPoint.setText(count);
            mRedPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReStart() {
        // Reloads the feed but not the hot-topic strip.
        mRefreshView.initData();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending hot-topic and feed requests by their tags before the adapter is
        // released.
        MainHttpUtil.cancel("getHotLabels");
        MainHttpUtil.cancel("getDynamicList");
        mAdapter.release();
    }
}
