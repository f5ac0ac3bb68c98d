/*
 * Event listener that passes the captured activity, a RecyclerView and the raw Object array to
 * SearchActivity.lambdaCallBack.
 */
package com.pelvilor.main.activity;

import android.support.v7.widget.RecyclerView;

import com.pelvilor.common.interfaces.EventListener;

public final class SearchEventListener implements EventListener {

    /**
     * Captured at construction, so every event is delivered against the same list view.
     */
    private final RecyclerView view;
    private final SearchActivity activity;

    public SearchEventListener(SearchActivity activity, RecyclerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onCallBack(Object[] o) {
        SearchActivity.lambdaCallBack(activity, view, o);
    }
}
