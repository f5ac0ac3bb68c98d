/*
 * Drives CommonRefreshView with a DataHelper that records each requested page and keeps the latest
 * callback, so every test answers the loads by hand. Page 1 replaces the list and later pages
 * append. A failed page is asked for again, and an empty one ends paging. An empty first page
 * shows the empty layout, failures keep the rows, and an answer to a load replaced by a newer one
 * is ignored.
 */
package com.pelvilor.common.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.R;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.http.HttpCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonRefreshViewTest {

    private CommonRefreshView mView;
    private RowAdapter mAdapter;
    /**
     * Pages in the order loadData was asked for them, checked to see which loads the view starts
     * and repeats.
     */
    private final List<Integer> mPages = new ArrayList<>();
    /**
     * Names of the DataHelper callbacks in the order the view called them.
     */
    private final List<String> mEvents = new ArrayList<>();
    /**
     * The callback of the latest loadData; a test answers it with onSuccess or onError to stand
     * for the server.
     */
    private HttpCallback mCallback;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mView = new CommonRefreshView(activity);
        mAdapter = new RowAdapter(activity);
        mView.setLayoutManager(new LinearLayoutManager(activity));
        mView.setEmptyLayoutId(R.layout.view_no_data);
        mView.setDataHelper(new CommonRefreshView.DataHelper<String>() {
            @Override
            public RefreshAdapter<String> getAdapter() {
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                mPages.add(p);
                mCallback = callback;
            }

            @Override
            public List<String> processData(String[] info) {
                // An empty page becomes null, which the view treats as no rows; the events then
                // report a count of 0.
                return info.length == 0 ? null : new ArrayList<>(Arrays.asList(info));
            }

            @Override
            public void onRefreshSuccess(List<String> list, int listCount) {
                mEvents.add("refresh " + listCount);
            }

            @Override
            public void onRefreshFailure() {
                mEvents.add("refresh failed");
            }

            @Override
            public void onLoadMoreSuccess(List<String> loadItemList, int loadItemCount) {
                mEvents.add("more " + loadItemCount);
            }

            @Override
            public void onLoadMoreFailure() {
                mEvents.add("more failed");
            }
        });
        // A fixed 400 by 400 size, matched in scrollToEnd, so that ten 100-pixel rows overflow the
        // view and it can scroll.
        activity.setContentView(mView, new ViewGroup.LayoutParams(400, 400));
    }

    /**
     * Lays the view out and scrolls to the end of the list, which makes the view ask for the next
     * page when it has more.
     */
    private void scrollToEnd() {
        mView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        mView.layout(0, 0, 400, 400);
        mView.getRecyclerView().smoothScrollBy(0, 100000);
        // Ten seconds on the looper let the smooth scroll finish and the load it triggers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static String[] rows(String prefix, int n) {
        String[] rows = new String[n];
        for (int i = 0; i < n; i++) {
            rows[i] = prefix + i;
        }
        return rows;
    }

    @Test
    public void pageOneReplacesNextPagesAppendUntilOneIsEmpty() {
        mView.initData();
        mCallback.onSuccess(0, "", rows("a", 10));
        mView.initData();
        mCallback.onSuccess(0, "", rows("b", 10));
        assertEquals("b0", mAdapter.getList().get(0));
        assertEquals(10, mAdapter.getItemCount());

        scrollToEnd();
        // Page 1 twice from the two initData calls, then page 2 from reaching the end.
        assertEquals(Arrays.asList(1, 1, 2), mPages);
        mCallback.onSuccess(0, "", rows("c", 10));
        // 10 rows from page 1 plus 10 from page 2 give 20, with c9 last at index 19.
        assertEquals(20, mAdapter.getItemCount());
        assertEquals("c9", mAdapter.getList().get(19));

        // a failed page is asked for again; an empty one ends the paging
        scrollToEnd();
        mCallback.onError();
        scrollToEnd();
        mCallback.onSuccess(0, "", new String[0]);
        scrollToEnd();
        // The error leads to page 3 being asked again; after the empty answer, the last scroll
        // asks for nothing, which gives 1, 1, 2, 3, 3.
        assertEquals(Arrays.asList(1, 1, 2, 3, 3), mPages);
        assertEquals(20, mAdapter.getItemCount());
        assertEquals(Arrays.asList("refresh 10", "refresh 10", "more 10", "more failed", "more 0"), mEvents);
    }

    @Test
    public void emptyFirstPageShowsEmptyLayoutAndFailuresKeepTheRows() {
        View empty = mView.findViewById(R.id.refresh_empty);
        mView.initData();
        // An empty first page calls onRefreshSuccess with 0 and shows the empty layout inflated
        // from view_no_data.
        mCallback.onSuccess(0, "", new String[0]);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(1, ((ViewGroup) empty).getChildCount());

        mView.initData();
        mCallback.onSuccess(0, "", rows("a", 3));
        assertEquals(View.GONE, empty.getVisibility());

        mView.initData();
        mCallback.onError();
        mView.initData();
        // A non-zero code counts as a failure like onError, so both give refresh failed and the
        // three rows stay.
        mCallback.onSuccess(1, "failed", new String[0]);
        assertEquals(3, mAdapter.getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(Arrays.asList("refresh 0", "refresh 3", "refresh failed", "refresh failed"), mEvents);

        // a load that answers after a newer one is not shown
        mView.initData();
        // older keeps the first load's callback; the second initData replaces mCallback, so the
        // newer load is answered first and older later.
        HttpCallback older = mCallback;
        mView.initData();
        mCallback.onSuccess(0, "", rows("b", 2));
        older.onSuccess(0, "", rows("a", 5));
        // The five rows of the older answer are dropped, since a newer load has already answered.
        assertEquals(Arrays.asList("b0", "b1"), mAdapter.getList());
    }

    /**
     * A minimal adapter: each row is an empty view 100 pixels high, so the row count alone sets
     * the list height.
     */
    private static class RowAdapter extends RefreshAdapter<String> {

        RowAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(mContext);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }
}
