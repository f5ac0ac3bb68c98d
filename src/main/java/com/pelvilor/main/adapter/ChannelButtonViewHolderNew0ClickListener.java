/*
 * Click listener holding one ChannelButtonAdapter.Vh; each click forwards it and the clicked view
 * to the static ChannelButtonAdapter.Vh._lambda$new$0 handler, adding no logic of its own.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ChannelButtonViewHolderNew0ClickListener implements View.OnClickListener {
    private final ChannelButtonAdapter.Vh f$0;

    public ChannelButtonViewHolderNew0ClickListener(ChannelButtonAdapter.Vh channelButtonViewHolder) {
        this.f$0 = channelButtonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChannelButtonAdapter.Vh._lambda$new$0(this.f$0, view);
    }
}
