package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterInit2ClickListener implements View.OnClickListener {
    /**
     * Keeps no state, so this one shared instance serves every view it is attached to.
     */
    public static final ActiveAdapterInit2ClickListener INSTANCE = new ActiveAdapterInit2ClickListener();

    private ActiveAdapterInit2ClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter._lambda$init$2(view);
    }
}
