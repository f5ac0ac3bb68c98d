/*
 * Passes a row tap on to the static LanguageAdapter.onItemClick, along with the adapter given at
 * construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class LanguageAdapterItemClickListener implements View.OnClickListener {
    private final LanguageAdapter adapter;

    public LanguageAdapterItemClickListener(LanguageAdapter languageAdapter) {
        this.adapter = languageAdapter;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter.onItemClick(this.adapter, view);
    }
}
