/*
 * Shows one topic's posts. forward passes the topic id and name as extras, and main reads them
 * back and titles the screen with the name. main then hands ActiveAdapter.showFeed the refresh
 * view and a page loader that fetches page p of the topic by id. onDestroy cancels the
 * getLabelDynamic request and releases the adapter before the base teardown.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * The posts filed under one topic, newest first.
 */
public class ActiveTopicActivity extends AbsActivity {

    private String mTopicId;
    private ActiveAdapter mAdapter;

    public static void forward(Context context, String topicId, String topicName) {
        Intent intent = new Intent(context, ActiveTopicActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_topic;
    }

    @Override
    protected void main() {
        mTopicId = getIntent().getStringExtra("topicId");
        setTitle(getString(R.string.active_topic_name, getIntent().getStringExtra("topicName")));
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        // The loader reads mTopicId each time a page loads, so the field has to be set before
        // initData runs below.
        mAdapter = ActiveAdapter.showFeed(mContext, refreshView, (p, callback) -> MainHttpUtil.getLabelDynamic(mTopicId, p, callback));
        refreshView.initData();
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("getLabelDynamic");
        mAdapter.release();
        super.onDestroy();
    }
}
