/*
 * Shows the user's system messages in a paged list and tells the server they have been read. main
 * connects a CommonRefreshView to a SystemMessageAdapter. The helper's loadData fetches page p
 * through ImHttpUtil, and processData turns the reply's info strings into SystemMessageBeans. main
 * then starts the first load and, separately, the mark-read request. When that request succeeds,
 * it clears the hasSystemMsg preference and posts an unread count of 0. onDestroy cancels both
 * requests by their tags.
 */
package com.pelvilor.im.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.im.adapter.SystemMessageAdapter;
import com.pelvilor.im.bean.SystemMessageBean;
import com.pelvilor.im.event.ImUnReadCountEvent;
import com.pelvilor.im.http.ImHttpUtil;
import com.pelvilor.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * The messages screen: the user's system messages, page by page. Opening it marks them read, so
 * the unread count drops to 0.
 */
public class ChatActivity extends AbsActivity {

    private SystemMessageAdapter mAdapter;

    /**
     * Sends no extras, because the screen loads everything it shows from the server.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.im_msg));
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setItemDecorationVertical();
        mAdapter = new SystemMessageAdapter(mContext);
        // The refresh view asks this helper for the adapter, for each page's request and for
        // parsing the reply; the four result hooks below do nothing, so this screen adds no work
        // after a page loads or fails.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<SystemMessageBean>() {
            @Override
            public RefreshAdapter<SystemMessageBean> getAdapter() {
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // p is the page number the refresh view asks for; per ImHttpUtil, pages count from
                // 1.
                ImHttpUtil.getSystemMessageList(p, callback);
            }

            @Override
            public List<SystemMessageBean> processData(String[] info) {
                // Arrays.toString joins the info strings into one JSON array text, e.g.
                // {"{\"id\":\"1\"}", "{\"id\":\"2\"}"} becomes [{"id":"1"}, {"id":"2"}], which
                // fastjson then parses into two beans.
                return JSON.parseArray(Arrays.toString(info), SystemMessageBean.class);
            }

            @Override
            public void onRefreshSuccess(List<SystemMessageBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<SystemMessageBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        refreshView.initData();
        // Not chained to the list load: both requests are in flight at the same time.
        ImHttpUtil.setSystemMessageRead(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 clears the local flag and posts 0; on any other code the preference
                // and the count stay as they were.
                if (code == 0) {
                    SpUtil.getInstance().setBooleanValue("hasSystemMsg", false);
                    EventBus.getDefault().post(new ImUnReadCountEvent("0"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same tags the requests were sent under, which are their service names.
        ImHttpUtil.cancel("getSystemMessageList");
        ImHttpUtil.cancel("setSystemMessageRead");
        super.onDestroy();
    }
}
