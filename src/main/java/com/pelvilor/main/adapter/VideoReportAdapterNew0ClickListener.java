/*
 * Click listener holding one VideoReportAdapter; each click forwards that adapter and the clicked
 * view to VideoReportAdapter._lambda$new$0.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class VideoReportAdapterNew0ClickListener implements View.OnClickListener {
    private final VideoReportAdapter f$0;

    public VideoReportAdapterNew0ClickListener(VideoReportAdapter videoReportAdapter) {
        this.f$0 = videoReportAdapter;
    }

    @Override
    public final void onClick(View view) {
        VideoReportAdapter._lambda$new$0(this.f$0, view);
    }
}
