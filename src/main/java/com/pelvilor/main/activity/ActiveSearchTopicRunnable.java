/*
 * Runnable form of ActiveSearchTopicActivityKeywordTextWatcher.lambdaOnTextChanged for one
 * watcher, usable wherever a Runnable is accepted.
 */
package com.pelvilor.main.activity;

public final class ActiveSearchTopicRunnable implements Runnable {

    private final ActiveSearchTopicActivityKeywordTextWatcher owner;

    public ActiveSearchTopicRunnable(ActiveSearchTopicActivityKeywordTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ActiveSearchTopicActivityKeywordTextWatcher.lambdaOnTextChanged(owner);
    }
}
