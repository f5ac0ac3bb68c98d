package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Hands each clicked view to the SearchAdapter this listener was created with.
 */
public final class SearchAdapterNew0ClickListener implements View.OnClickListener {
    private final SearchAdapter f$0;

    public SearchAdapterNew0ClickListener(SearchAdapter searchAdapter) {
        this.f$0 = searchAdapter;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter._lambda$new$0(this.f$0, view);
    }
}
