/*
 * Passes an image tap on to the static ActiveImageAdapter.onImageClick, along with the adapter
 * given at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveImageAdapterImageClickListener implements View.OnClickListener {
    private final ActiveImageAdapter adapter;

    public ActiveImageAdapterImageClickListener(ActiveImageAdapter activeImageAdapter) {
        this.adapter = activeImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveImageAdapter.onImageClick(this.adapter, view);
    }
}
