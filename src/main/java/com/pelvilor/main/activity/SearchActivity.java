/*
 * Searches users and live rooms by the trimmed keyword, or shows hot rooms when the keyword is
 * empty. Both paths go through search, which records the keyword in mKeyword, cancels both request
 * tags and starts one request. Each callback drops its response when mKeyword no longer fits, so a
 * late answer for old text is not drawn. One live RecyclerView switches between the results
 * adapter and the hot adapter. A room tap stores the shown list in LiveStorge under a key before
 * CheckLivePresenter opens the room.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainHomeLiveRecomAdapter;
import com.pelvilor.main.adapter.SearchAdapter;
import com.pelvilor.main.bean.ListBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.presenter.CheckLivePresenter;
import com.pelvilor.sugar.utils.LiveStorge;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: users by name or id and live rooms by title or anchor. Typing searches after a short
 * pause, the keyboard's search key at once; with no keyword the hot rooms show. (No anonymous
 * class here: SearchActivityKeywordTextWatcher is the search box's watcher.)
 */
public class SearchActivity extends AbsActivity {

    /** The pause after typing before the search runs. */
    static final int SEARCH_DELAY = 500;

    EditText mEditText;
    /**
     * Holds the debounced search queued by the text watcher. The search key and onDestroy clear
     * it.
     */
    final Handler mHandler = new Handler();
    private RecyclerView mRecyclerViewLive;
    private View mNoData;
    private View mUserTitle;
    private View mLiveTitle;
    private SearchAdapter mUserAdapter;
    private MainHomeLiveRecomAdapter mLiveAdapter;
    private MainHomeLiveRecomAdapter mHotAdapter;
    private EventListener mWatchFailedListener;
    private CheckLivePresenter mCheckLivePresenter;
    /**
     * Keyword of the latest search, empty before any. The callbacks compare against it to discard
     * stale answers.
     */
    String mKeyword = "";

    public static void forward(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void main() {
        mEditText = findViewById(R.id.edit);
        mEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        mEditText.addTextChangedListener(new SearchActivityKeywordTextWatcher(this));
        mNoData = findViewById(R.id.no_data);
        mUserTitle = findViewById(R.id.title_user);
        mLiveTitle = findViewById(R.id.title_live);
        RecyclerView recyclerViewUser = findViewById(R.id.recyclerView_user);
        recyclerViewUser.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mUserAdapter = new SearchAdapter(mContext);
        recyclerViewUser.setAdapter(mUserAdapter);
        mRecyclerViewLive = findViewById(R.id.recyclerView_live);
        // A two-column grid shared by result rooms and hot rooms, depending on which adapter is
        // set.
        mRecyclerViewLive.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        mLiveAdapter = new MainHomeLiveRecomAdapter(mContext, new ArrayList<>());
        mLiveAdapter.setOnItemClickListener(new SearchLiveClickListener(this));
        mHotAdapter = new MainHomeLiveRecomAdapter(mContext, new ArrayList<>());
        mHotAdapter.setOnItemClickListener(new SearchLiveItemClickListener(this));
        // a room that could not be entered: back to the top of fresh results
        mWatchFailedListener = new SearchEventListener(this, mRecyclerViewLive);
        EventUtil.getInstance().on("watch_failed", mWatchFailedListener);
        // The first search runs with an empty box, so the screen opens on the hot rooms.
        search();
    }

    static boolean lambdaEditorAction(SearchActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Drops a queued debounced search so that pressing search does not make it run a second
        // time.
        activity.mHandler.removeCallbacksAndMessages(null);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        activity.search();
        return true;
    }

    static void lambdaCallBack(SearchActivity activity, RecyclerView recyclerView, Object[] args) {
        // Scrolls to the top and reruns the current search, so the rooms are fetched again.
        recyclerView.scrollToPosition(0);
        activity.search();
    }

    /**
     * A room of the results; the room screen pages through the results.
     */
    static void lambdaLiveItemClick(SearchActivity activity, LiveBean bean, int position) {
        // The adapter's whole list is stored under liveSearch, and position picks the tapped room
        // within it.
        LiveStorge.getInstance().put("liveSearch", activity.mLiveAdapter.getList());
        activity.watchLive(bean, "liveSearch", position);
    }

    /**
     * A room of the hot rooms shown before a search; the room screen pages through them.
     */
    static void lambdaLiveItemClickAlt(SearchActivity activity, LiveBean bean, int position) {
        LiveStorge.getInstance().put("liveSearchHot", activity.mHotAdapter.getList());
        activity.watchLive(bean, "liveSearchHot", position);
    }

    private void watchLive(LiveBean bean, String key, int position) {
        if (!FloatWindowHelper.checkVoice(true)) {
            return;
        }
        // Made on first use and reused afterwards. onDestroy cancels it only if it exists.
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new CheckLivePresenter(mContext);
        }
        mCheckLivePresenter.watchLive(bean, key, position);
    }

    /**
     * Searches the keyword in the box; an empty box shows the hot rooms.
     */
    void search() {
        mKeyword = mEditText.getText().toString().trim();
        // Both tags are cancelled whichever path follows, so switching between a keyword and an
        // empty box leaves one request pending.
        MainHttpUtil.cancel("search");
        MainHttpUtil.cancel("getHot");
        if (TextUtils.isEmpty(mKeyword)) {
            showHot();
            return;
        }
        // Only page 1 is requested. The keyword is captured in the callback for the later
        // comparison with mKeyword.
        MainHttpUtil.search(mKeyword, 1, new SearchCallback(mKeyword));
    }

    /**
     * Shows the results of keyword, unless the box has changed since.
     */
    private class SearchCallback extends HttpCallback {

        private final String mSearched;

        SearchCallback(String searched) {
            mSearched = searched;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // For example, type ab and then abc quickly. If the answer for ab arrives after abc
            // was searched, mSearched ab differs from mKeyword abc and the answer is dropped.
            if (code != 0 || info.length == 0 || !mSearched.equals(mKeyword)) {
                return;
            }
            JSONObject obj = JSON.parseObject(info[0]);
            List<ListBean> users = JSON.parseArray(obj.getString("users"), ListBean.class);
            List<LiveBean> lives = JSON.parseArray(obj.getString("lives"), LiveBean.class);
            mUserAdapter.refreshData(users);
            mLiveAdapter.refreshData(lives);
            // Puts the results adapter back, since showHot may have set the hot adapter on the
            // same view.
            mRecyclerViewLive.setAdapter(mLiveAdapter);
            // Each title shows only when its list has rows, and the no-data view only when both
            // lists are empty.
            mUserTitle.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
            mLiveTitle.setVisibility(lives.isEmpty() ? View.GONE : View.VISIBLE);
            mNoData.setVisibility(users.isEmpty() && lives.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void showHot() {
        // Clears the user results and hides their title and the no-data view before the hot rooms
        // arrive.
        mUserAdapter.clearData();
        mUserTitle.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        // The hot adapter keeps the rows of its last load, so they show at once while the new page
        // loads.
        mRecyclerViewLive.setAdapter(mHotAdapter);
        MainHttpUtil.getHot(1, new ArrayList<>(), new HotCallback());
    }

    /**
     * Shows the hot rooms, unless a keyword has been typed since.
     */
    private class HotCallback extends HttpCallback {

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // A non-empty mKeyword means the user typed after this request, so the hot list is not
            // drawn over the results.
            if (code != 0 || info.length == 0 || !TextUtils.isEmpty(mKeyword)) {
                return;
            }
            List<LiveBean> list = JSON.parseArray(JSON.parseObject(info[0]).getString("list"), LiveBean.class);
            mHotAdapter.refreshData(list);
            mLiveTitle.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any queued search so it cannot run against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        EventUtil.getInstance().off("watch_failed", mWatchFailedListener);
        MainHttpUtil.cancel("search");
        MainHttpUtil.cancel("getHot");
        if (mCheckLivePresenter != null) {
            mCheckLivePresenter.cancel();
        }
        super.onDestroy();
    }
}
