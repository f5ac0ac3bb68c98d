/*
 * Pages through a user list in a CommonRefreshView. main resolves the target uid and then wires a
 * data helper whose adapter is made once, whose loads go through loadList and whose pages parse
 * into UserBean lists. getTitleText and loadList are the hooks a subclass overrides to show
 * another list for the same user. onDestroy cancels both request tags, so either variant's request
 * stops.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.FollowAdapter;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The users that "toUid" follows, page by page; a row opens that user's home page.
 */
public class FollowActivity extends AbsActivity {

    /**
     * Protected so subclasses can read it. It holds a value only once main has run.
     */
    protected String mToUid;
    private FollowAdapter mAdapter;

    public static void forward(Context context, String toUid) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    protected String getTitleText() {
        return WordUtil.getString(mToUid.equals(CommonAppConfig.getInstance().getUid()) ? R.string.follow_my : R.string.follow_ta);
    }

    /**
     * Page p of the list.
     */
    protected void loadList(int p, HttpCallback callback) {
        MainHttpUtil.getFollowsList(mToUid, p, callback);
    }

    @Override
    protected void main() {
        mToUid = getIntent().getStringExtra("toUid");
        // Without a toUid extra, the screen shows the logged-in user's own list.
        if (mToUid == null) {
            mToUid = CommonAppConfig.getInstance().getUid();
        }
        // Has to follow the uid fallback, because the title calls equals on mToUid.
        setTitle(getTitleText());
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                // Built once on first request, so the refresh view gets the same adapter for every
                // page.
                if (mAdapter == null) {
                    mAdapter = new FollowAdapter(mContext);
                    mAdapter.setOnItemClickListener((bean, position) -> RouteUtil.forwardUserHome(mContext, bean.getId()));
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                loadList(p, callback);
            }

            @Override
            public List<UserBean> processData(String[] info) {
                // Each element is one user's JSON. For example, {"id":"1"} and {"id":"2"} join
                // into [{"id":"1"}, {"id":"2"}], which parses into two beans.
                return JSON.parseArray(Arrays.toString(info), UserBean.class);
            }

            @Override
            public void onRefreshSuccess(List<UserBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<UserBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        refreshView.setItemDecorationVertical();
        refreshView.initData();
    }

    @Override
    protected void onDestroy() {
        // Both tags are cancelled because this class also backs FansActivity, which loads under
        // getFansList.
        MainHttpUtil.cancel("getFollowsList");
        MainHttpUtil.cancel("getFansList");
        super.onDestroy();
    }
}
