/*
 * Forwards an avatar click to SearchAdapter.Vh.onAvatarClick with the holder and row view fixed at
 * construction, plus the view actually clicked.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class SearchViewHolderAvatarClickListener implements View.OnClickListener {
    private final SearchAdapter.Vh holder;
    private final View row;

    public SearchViewHolderAvatarClickListener(SearchAdapter.Vh holder, View row) {
        this.holder = holder;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter.Vh.onAvatarClick(this.holder, this.row, view);
    }
}
