/*
 * Holds two modes in one screen: a group with recommended topics and a paged grid of all topics,
 * and a paged result list for a name query. search switches to the result list when the box holds
 * text and back to the group when it is blank, and mKey carries the query into the result list's
 * loadData. Both paged views parse through TopicDataHelper, and onDestroy cancels the three label
 * requests by tag and clears mHandler.
 */
package com.pelvilor.main.activity;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAllTopicAdapter;
import com.pelvilor.main.adapter.ActiveRecomTopicAdapter;
import com.pelvilor.main.adapter.ActiveSearchTopicAdapter;
import com.pelvilor.main.bean.ActiveTopicBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The topics: the recommended ones and all of them, or, while the search box holds a query, the
 * topics whose names contain it. Every topic opens its page.
 */
public class ActiveSearchTopicActivity extends AbsActivity {

    /**
     * Main-thread handler; its queue is emptied when the search key runs a search and when the
     * screen is destroyed.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private EditText mEdit;
    private View mGroupTopics;
    private RecyclerView mRecomTopics;
    private CommonRefreshView mResultView;
    /**
     * Last non-empty query, which the result list's loadData reads for every page; it stays set
     * after showTopics.
     */
    private String mKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_search_topic;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.active_topics));
        mEdit = findViewById(R.id.edit);
        mEdit.setOnEditorActionListener(new ActiveSearchTopicEditorListener(this));
        mEdit.addTextChangedListener(new ActiveSearchTopicActivityKeywordTextWatcher(this));
        mGroupTopics = findViewById(R.id.group_topics);
        mRecomTopics = findViewById(R.id.recom_topics);
        mRecomTopics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final ActiveAllTopicAdapter allAdapter = new ActiveAllTopicAdapter(mContext);
        CommonRefreshView allTopics = findViewById(R.id.all_topics);
        // Two topics per row.
        allTopics.setLayoutManager(new GridLayoutManager(mContext, 2));
        allTopics.setDataHelper(new TopicDataHelper() {
            @Override
            public RefreshAdapter<ActiveTopicBean> getAdapter() {
                return allAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Pages through all labels with the page index the view passes in.
                MainHttpUtil.getLabels(p, callback);
            }
        });
        final ActiveSearchTopicAdapter searchAdapter = new ActiveSearchTopicAdapter(mContext);
        mResultView = findViewById(R.id.search_result);
        mResultView.setEmptyLayoutId(R.layout.view_no_data);
        mResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultView.setItemDecorationVertical();
        mResultView.setDataHelper(new TopicDataHelper() {
            @Override
            public RefreshAdapter<ActiveTopicBean> getAdapter() {
                return searchAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Searches with mKey, so search must set it before initData.
                MainHttpUtil.searchLabels(mKey, p, callback);
            }
        });
        MainHttpUtil.getHotLabels(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On a non-zero code the recommended row gets no adapter and stays empty.
                if (code == 0) {
                    List<ActiveTopicBean> list = JSON.parseArray(Arrays.toString(info), ActiveTopicBean.class);
                    mRecomTopics.setAdapter(new ActiveRecomTopicAdapter(mContext, list));
                }
            }
        });
        // Only the all-topics list loads at start; the result list loads on the first search.
        allTopics.initData();
    }

    static boolean lambdaEditorAction(ActiveSearchTopicActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Empties mHandler's queue, then searches at once.
            activity.mHandler.removeCallbacksAndMessages(null);
            activity.search();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // True consumes the search action; any other action returns false, so default handling
            // goes on.
            return true;
        }
        return false;
    }

    /**
     * Searches the topics for what the box holds; an empty box shows the topics instead.
     */
    void search() {
        String key = mEdit.getText().toString().trim();
        // A blank box, even one holding only spaces, goes back to the topic group.
        if (key.isEmpty()) {
            showTopics();
            return;
        }
        mKey = key;
        mGroupTopics.setVisibility(View.GONE);
        mResultView.setVisibility(View.VISIBLE);
        // Starts a fresh load of the result list for the new query.
        mResultView.initData();
    }

    void showTopics() {
        // Cancels a search request still under way before hiding the result list.
        MainHttpUtil.cancel("searchLabels");
        mResultView.setVisibility(View.GONE);
        mGroupTopics.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        MainHttpUtil.cancel("getHotLabels");
        MainHttpUtil.cancel("getLabels");
        MainHttpUtil.cancel("searchLabels");
        super.onDestroy();
    }

    /**
     * Pages of topics parsed from the reply; the rest of the callbacks have nothing to do.
     */
    private abstract static class TopicDataHelper implements CommonRefreshView.DataHelper<ActiveTopicBean> {

        /**
         * Same array-joining parse as the activity's one-off requests.
         */
        @Override
        public List<ActiveTopicBean> processData(String[] info) {
            return JSON.parseArray(Arrays.toString(info), ActiveTopicBean.class);
        }

        /**
         * Left empty: neither paged list reacts further to refresh or load-more results.
         */
        @Override
        public void onRefreshSuccess(List<ActiveTopicBean> list, int listCount) {
        }

        @Override
        public void onRefreshFailure() {
        }

        @Override
        public void onLoadMoreSuccess(List<ActiveTopicBean> loadItemList, int loadItemCount) {
        }

        @Override
        public void onLoadMoreFailure() {
        }
    }
}
