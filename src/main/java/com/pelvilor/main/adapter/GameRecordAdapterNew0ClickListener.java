/*
 * Click listener holding one GameRecordAdapter; each click forwards that adapter and the clicked
 * view to the static GameRecordAdapter._lambda$new$0.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class GameRecordAdapterNew0ClickListener implements View.OnClickListener {
    private final GameRecordAdapter f$0;

    public GameRecordAdapterNew0ClickListener(GameRecordAdapter gameRecordAdapter) {
        this.f$0 = gameRecordAdapter;
    }

    @Override
    public final void onClick(View view) {
        GameRecordAdapter._lambda$new$0(this.f$0, view);
    }
}
