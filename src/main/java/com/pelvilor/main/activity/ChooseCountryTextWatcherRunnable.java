/*
 * Runnable that calls ChooseCountryActivityKeywordTextWatcher.lambdaOnTextChanged for the watcher
 * captured at construction each time it runs.
 */
package com.pelvilor.main.activity;

public final class ChooseCountryTextWatcherRunnable implements Runnable {

    private final ChooseCountryActivityKeywordTextWatcher owner;

    public ChooseCountryTextWatcherRunnable(ChooseCountryActivityKeywordTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChooseCountryActivityKeywordTextWatcher.lambdaOnTextChanged(owner);
    }
}
