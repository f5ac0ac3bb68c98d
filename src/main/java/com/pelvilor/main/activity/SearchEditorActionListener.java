/*
 * Forwards editor actions from the search field to SearchActivity.lambdaEditorAction and returns
 * its boolean to TextView: true marks the action consumed, false keeps default handling.
 */
package com.pelvilor.main.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 描述: 输入法的搜索pick跳转
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return SearchActivity.lambdaEditorAction(activity, view, actionId, event);
    }
}
