/*
 * Forwards every click on its view to DailyTaskAdapter2._lambda$new$8, along with the adapter
 * captured at construction.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class DailyTaskAdapterClickListener implements View.OnClickListener {
    private final DailyTaskAdapter2 f$0;

    public DailyTaskAdapterClickListener(DailyTaskAdapter2 adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        DailyTaskAdapter2._lambda$new$8(f$0, view);
    }
}
