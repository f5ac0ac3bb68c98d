/*
 * Stateless consumer shared through INSTANCE that casts each value to an Android Window and passes
 * it to LiveAudienceActivity._lambda$showGestureDialog$2.
 */
package com.pelvilor.sugar.activity;

import android.view.Window;

import java.util.function.Consumer;

public final class LiveAudienceGestureDialogConsumer implements Consumer {

    public static final LiveAudienceGestureDialogConsumer INSTANCE = new LiveAudienceGestureDialogConsumer();

    private LiveAudienceGestureDialogConsumer() {
    }

    @Override
    public final void accept(Object o) {
        LiveAudienceActivity._lambda$showGestureDialog$2((Window) o);
    }
}
