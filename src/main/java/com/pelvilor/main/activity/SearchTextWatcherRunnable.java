/*
 * Runnable that calls SearchActivityKeywordTextWatcher.lambdaOnTextChanged for the watcher
 * captured at construction each time it runs.
 */
package com.pelvilor.main.activity;

public final class SearchTextWatcherRunnable implements Runnable {

    private final SearchActivityKeywordTextWatcher owner;

    public SearchTextWatcherRunnable(SearchActivityKeywordTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SearchActivityKeywordTextWatcher.lambdaOnTextChanged(owner);
    }
}
