package com.pelvilor.sugar.adapter;

/**
 * Runs the adapter's static task on whichever thread posts or executes this Runnable.
 */
public final class LiveChatAdapterRunnable implements Runnable {
    private final LiveChatAdapter f$0;

    public LiveChatAdapterRunnable(LiveChatAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void run() {
        LiveChatAdapter._lambda$new$1(f$0);
    }
}
