package com.pelvilor.common.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvilor.common.R;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that loads itself page by page through a DataHelper: initData() and pull-to-refresh load
 * page 1 and replace the rows, scrolling to the end loads the next page and appends it. An empty
 * page 1 shows the empty layout over the list; a failed load keeps the rows already shown.
 */
public class CommonRefreshView extends FrameLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final FrameLayout mEmptyContainer;
    private final View mLoading;
    private DataHelper mDataHelper;
    private RefreshAdapter mAdapter;
    private int mEmptyLayoutId;
    private int mInflatedEmptyLayoutId;
    private int mPage = 1;
    private boolean mLoadingMore;
    private boolean mNoMore;

    public CommonRefreshView(Context context) {
        this(context, null);
    }

    public CommonRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_refresh, this, true);
        mSwipeRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.refresh_recycler_view);
        mEmptyContainer = findViewById(R.id.refresh_empty);
        mLoading = findViewById(R.id.refresh_loading);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.global));
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Also when a drag at the end moved nothing, so a failed page can be asked again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * A thin line between the rows of a vertical list.
     */
    public void setItemDecorationVertical() {
        ItemDecoration decoration = new ItemDecoration(getContext(), ContextCompat.getColor(getContext(), R.color.list_divider), 0, 1);
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setEmptyLayoutId(int emptyLayoutId) {
        mEmptyLayoutId = emptyLayoutId;
    }

    /**
     * The adapter that pages go into when the DataHelper's getAdapter() gives none.
     */
    public void setRecyclerViewAdapter(RefreshAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setDataHelper(DataHelper dataHelper) {
        mDataHelper = dataHelper;
        RefreshAdapter adapter = dataHelper.getAdapter();
        if (adapter != null) {
            setRecyclerViewAdapter(adapter);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void showLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        mLoading.setVisibility(GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Loads page 1 again; its rows replace the ones shown. Only the newest load's reply counts: an
     * older one that comes later would show what was there before.
     */
    public void initData() {
        if (mDataHelper == null) {
            return;
        }
        mRefreshCallback = new RefreshCallback();
        mDataHelper.loadData(1, mRefreshCallback);
    }

    private void loadMore() {
        if (mDataHelper == null || mLoadingMore || mNoMore || mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }
        mLoadingMore = true;
        mLoadMoreRefreshCallback = mRefreshCallback;
        mDataHelper.loadData(mPage + 1, mLoadMoreCallback);
    }

    private void showEmpty(boolean empty) {
        if (!empty || mEmptyLayoutId == 0) {
            mEmptyContainer.setVisibility(GONE);
            return;
        }
        if (mInflatedEmptyLayoutId != mEmptyLayoutId) {
            mEmptyContainer.removeAllViews();
            LayoutInflater.from(getContext()).inflate(mEmptyLayoutId, mEmptyContainer, true);
            mInflatedEmptyLayoutId = mEmptyLayoutId;
        }
        mEmptyContainer.setVisibility(VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private List processData(String[] info) {
        List list = mDataHelper.processData(info);
        return list == null ? new ArrayList<>() : list;
    }

    private HttpCallback mRefreshCallback;

    /**
     * The page 1 load that the pending next-page request follows.
     */
    private HttpCallback mLoadMoreRefreshCallback;

    private class RefreshCallback extends HttpCallback {
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (this != mRefreshCallback) {
                return;
            }
            hideLoading();
            if (code != 0) {
                ToastUtil.show(msg);
                mDataHelper.onRefreshFailure();
                return;
            }
            List list = processData(info);
            mPage = 1;
            mNoMore = false;
            // A next page asked for before this page 1 came back belongs to the old paging.
            mLoadMoreRefreshCallback = null;
            if (mAdapter != null) {
                mAdapter.refreshData(list);
            }
            showEmpty(list.isEmpty());
            mDataHelper.onRefreshSuccess(list, list.size());
        }

        @Override
        public void onError() {
            if (this != mRefreshCallback) {
                return;
            }
            hideLoading();
            mDataHelper.onRefreshFailure();
        }
    }

    private final HttpCallback mLoadMoreCallback = new HttpCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            mLoadingMore = false;
            if (mLoadMoreRefreshCallback != mRefreshCallback) {
                // Page 1 was loaded again since this page was asked for.
                return;
            }
            if (code != 0) {
                ToastUtil.show(msg);
                mDataHelper.onLoadMoreFailure();
                return;
            }
            List list = processData(info);
            if (list.isEmpty()) {
                // Nothing past this page: stop asking until the next refresh.
                mNoMore = true;
            } else {
                mPage++;
                if (mAdapter != null) {
                    mAdapter.insertList(list);
                }
            }
            mDataHelper.onLoadMoreSuccess(list, list.size());
        }

        @Override
        public void onError() {
            mLoadingMore = false;
            mDataHelper.onLoadMoreFailure();
        }
    };

    /**
     * Supplies a CommonRefreshView with its adapter, its requests and their parsing.
     */
    public interface DataHelper<T> {

        RefreshAdapter<T> getAdapter();

        /**
         * Requests page p (from 1) and hands the reply to callback.
         */
        void loadData(int p, HttpCallback callback);

        /**
         * Turns the reply's info into rows; null counts as none.
         */
        List<T> processData(String[] info);

        void onRefreshSuccess(List<T> list, int listCount);

        void onRefreshFailure();

        void onLoadMoreSuccess(List<T> loadItemList, int loadItemCount);

        void onLoadMoreFailure();
    }
}
