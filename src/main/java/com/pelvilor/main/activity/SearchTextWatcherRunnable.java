package com.pelvilor.main.activity;

public final class SearchTextWatcherRunnable implements Runnable {

    private final SearchActivity$1 owner;

    public SearchTextWatcherRunnable(SearchActivity$1 owner) {
        this.owner = owner;
    }

    /**
     * Each run calls the text-change handler of the captured enclosing object.
     */
    @Override
    public final void run() {
        SearchActivity$1.lambdaOnTextChanged(owner);
    }
}
