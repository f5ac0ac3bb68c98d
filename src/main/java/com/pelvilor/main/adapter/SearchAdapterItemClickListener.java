/*
 * Forwards a click on a search result row to SearchAdapter.onItemClick, passing the adapter given
 * at construction and the clicked view.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class SearchAdapterItemClickListener implements View.OnClickListener {
    private final SearchAdapter adapter;

    public SearchAdapterItemClickListener(SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter.onItemClick(this.adapter, view);
    }
}
