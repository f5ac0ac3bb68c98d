/*
 * Debounces typing on the topic search screen through the activity's handler. Whitespace-only text
 * restores the topics at once. Any other text posts an ActiveSearchTopicRunnable built on this
 * watcher, to run SEARCH_DELAY ms later.
 */
package com.pelvilor.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the search box of ActiveSearchTopicActivity: a query searches once typing rests for
 * SEARCH_DELAY ms; an empty box shows the topics again.
 */
final class ActiveSearchTopicActivityKeywordTextWatcher implements TextWatcher {

    static final long SEARCH_DELAY = 500;

    final ActiveSearchTopicActivity mActivity;

    ActiveSearchTopicActivityKeywordTextWatcher(ActiveSearchTopicActivity activity) {
        mActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Drops every message queued on the shared handler, so only the last change within 500 ms
        // posts a search that runs. Clearing the box also cancels a search that is still waiting.
        mActivity.mHandler.removeCallbacksAndMessages(null);
        if (s.toString().trim().isEmpty()) {
            mActivity.showTopics();
        } else {
            mActivity.mHandler.postDelayed(new ActiveSearchTopicRunnable(this), SEARCH_DELAY);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    static void lambdaOnTextChanged(ActiveSearchTopicActivityKeywordTextWatcher owner) {
        owner.mActivity.search();
    }
}
