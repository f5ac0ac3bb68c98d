package com.pelvilor.main.framents;

import android.support.v7.app.AlertDialog;

import java.util.function.Consumer;

/**
 * Shows each support-library AlertDialog passed in; stateless, so one shared INSTANCE serves all
 * callers.
 */
public final class _$$Lambda$ifXZvSYqXX0idB5XfdJpR8vfHSQ implements Consumer {
    public static final _$$Lambda$ifXZvSYqXX0idB5XfdJpR8vfHSQ INSTANCE = new _$$Lambda$ifXZvSYqXX0idB5XfdJpR8vfHSQ();

    private _$$Lambda$ifXZvSYqXX0idB5XfdJpR8vfHSQ() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((AlertDialog) obj).show();
    }
}
