/*
 * Forwards each click on its view to LiveShareAdapter._lambda$new$0, with the adapter captured
 * when the listener was created.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveShareAdapterClickListener implements View.OnClickListener {
    private final LiveShareAdapter f$0;

    public LiveShareAdapterClickListener(LiveShareAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveShareAdapter._lambda$new$0(f$0, view);
    }
}
