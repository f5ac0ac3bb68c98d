/*
 * Click listener holding one GameClassAdapter; each click forwards that adapter and the clicked
 * view to the static GameClassAdapter._lambda$new$0.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class GameClassAdapterNew0ClickListener implements View.OnClickListener {
    private final GameClassAdapter f$0;

    public GameClassAdapterNew0ClickListener(GameClassAdapter gameClassAdapter) {
        this.f$0 = gameClassAdapter;
    }

    @Override
    public final void onClick(View view) {
        GameClassAdapter._lambda$new$0(this.f$0, view);
    }
}
