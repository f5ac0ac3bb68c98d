package com.pelvilor.main.framents;

import android.app.Dialog;

import java.util.function.Consumer;

/**
 * Accepts any Dialog subclass, so one shared instance can dismiss every kind of dialog passed in.
 */
public final class _$$Lambda$ccNuHNmDI0HMDjZ3zjOlwOtuJO0 implements Consumer {
    public static final _$$Lambda$ccNuHNmDI0HMDjZ3zjOlwOtuJO0 INSTANCE = new _$$Lambda$ccNuHNmDI0HMDjZ3zjOlwOtuJO0();

    private _$$Lambda$ccNuHNmDI0HMDjZ3zjOlwOtuJO0() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((Dialog) obj).dismiss();
    }
}
