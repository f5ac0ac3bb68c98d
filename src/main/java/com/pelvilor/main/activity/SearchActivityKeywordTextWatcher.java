package com.pelvilor.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * SearchActivity's watcher of the search box (the class its runnable names): each change
 * (re)starts the pause after which the search runs.
 */
class SearchActivityKeywordTextWatcher implements TextWatcher {

    private final SearchActivity mActivity;
    private final Runnable mSearchRunnable;

    SearchActivityKeywordTextWatcher(SearchActivity activity) {
        mActivity = activity;
        mSearchRunnable = new SearchTextWatcherRunnable(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mActivity.mHandler.removeCallbacks(mSearchRunnable);
        mActivity.mHandler.postDelayed(mSearchRunnable, SearchActivity.SEARCH_DELAY);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    static void lambdaOnTextChanged(SearchActivityKeywordTextWatcher owner) {
        owner.mActivity.search();
    }
}
