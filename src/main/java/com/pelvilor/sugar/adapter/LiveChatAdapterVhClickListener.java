/*
 * Captures a LiveChatAdapter.Vh and a LiveChatBean when built, then passes both with the clicked
 * view to Vh.onLineClick on every click; both stay fixed for the listener's lifetime.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

import com.pelvilor.common.bean.LiveChatBean;

public final class LiveChatAdapterVhClickListener implements View.OnClickListener {
    private final LiveChatAdapter.Vh vh;
    private final LiveChatBean bean;

    public LiveChatAdapterVhClickListener(LiveChatAdapter.Vh vh, LiveChatBean bean) {
        this.vh = vh;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        LiveChatAdapter.Vh.onLineClick(vh, bean, view);
    }
}
