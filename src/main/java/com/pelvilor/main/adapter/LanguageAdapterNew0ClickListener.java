package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to the LanguageAdapter given at construction.
 */
public final class LanguageAdapterNew0ClickListener implements View.OnClickListener {
    private final LanguageAdapter f$0;

    public LanguageAdapterNew0ClickListener(LanguageAdapter languageAdapter) {
        this.f$0 = languageAdapter;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter._lambda$new$0(this.f$0, view);
    }
}
