/*
 * Runnable that, each time it runs, calls LiveChatAdapter.scrollToLastLine for the adapter passed
 * to its constructor.
 */
package com.pelvilor.sugar.adapter;

public final class LiveChatAdapterRunnable implements Runnable {
    private final LiveChatAdapter adapter;

    public LiveChatAdapterRunnable(LiveChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        LiveChatAdapter.scrollToLastLine(adapter);
    }
}
