/*
 * Forwards a click on a search result's follow control to SearchAdapter.onFollowClick, passing the
 * adapter given at construction and the clicked view.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class SearchAdapterFollowClickListener implements View.OnClickListener {
    private final SearchAdapter adapter;

    public SearchAdapterFollowClickListener(SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter.onFollowClick(this.adapter, view);
    }
}
