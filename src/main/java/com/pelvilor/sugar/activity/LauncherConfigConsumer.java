/*
 * Passes each value it accepts, without casting, to LauncherActivity.onConfigLoaded along with the
 * activity given at construction.
 */
package com.pelvilor.sugar.activity;

import java.util.function.Consumer;

public final class LauncherConfigConsumer implements Consumer {

    private final LauncherActivity activity;

    public LauncherConfigConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        LauncherActivity.onConfigLoaded(activity, o);
    }
}
