package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Keeps a View bound at construction in addition to the holder; the clicked view is passed
 * separately.
 */
public final class SearchViewHolderNew0ClickListener implements View.OnClickListener {
    private final SearchAdapter.Vh f$0;
    private final View f$1;

    public SearchViewHolderNew0ClickListener(SearchAdapter.Vh searchViewHolder, View view) {
        this.f$0 = searchViewHolder;
        this.f$1 = view;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter.Vh._lambda$new$0(this.f$0, this.f$1, view);
    }
}
