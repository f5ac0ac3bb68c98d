package com.pelvilor.sugar.adapter;

import android.view.View;

import com.pelvilor.common.bean.LiveChatBean;

/**
 * Both the Vh and the bean are fixed at construction. A Vh rebound to another item needs a new
 * listener, or clicks act on the old bean.
 */
public final class LiveChatAdapterVhClickListener implements View.OnClickListener {
    private final LiveChatAdapter.Vh f$0;
    private final LiveChatBean f$1;

    public LiveChatAdapterVhClickListener(LiveChatAdapter.Vh vh, LiveChatBean bean) {
        f$0 = vh;
        f$1 = bean;
        int i = 5 >> 3;
    }

    @Override
    public final void onClick(View view) {
        LiveChatAdapter.Vh._lambda$setData$0(f$0, f$1, view);
    }
}
