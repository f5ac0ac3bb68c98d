package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to the SearchAdapter given at construction.
 */
public final class SearchAdapterNew1ClickListener implements View.OnClickListener {
    private final SearchAdapter f$0;

    public SearchAdapterNew1ClickListener(SearchAdapter searchAdapter) {
        this.f$0 = searchAdapter;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter._lambda$new$1(this.f$0, view);
    }
}
