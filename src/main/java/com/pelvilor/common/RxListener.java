/*
 * An Observable that never emits items and never completes; it runs the optional on action at
 * subscription and the optional off action at disposal. A null action is allowed and simply
 * skipped.
 */
package com.pelvilor.common;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Action;

import java.util.Optional;

public final class RxListener extends Observable<Object> {
    public static Observable<Object> newInstance(Action on, Action off) {
        return new RxListener(on, off);
    }

    private final Optional<Action> on;
    private final Optional<Action> off;

    /**
     * Package-private, so callers outside the package build instances through newInstance.
     */
    RxListener(Action on, Action off) {
        this.on = Optional.ofNullable(on);
        this.off = Optional.ofNullable(off);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Listener listener = new Listener(off.orElse(null), observer);
        // Hands over the disposable before running the on action, as the Rx contract requires, so
        // the observer can dispose during or after the action.
        observer.onSubscribe(listener);
        on.ifPresent(action -> {
            try {
                action.run();
            } catch (Exception e) {
                // An exception from the on action is only printed, never passed to the observer's
                // onError.
                e.printStackTrace();
            }
        });
    }

    /**
     * As a MainThreadDisposable, dispose runs onDispose on the Android main thread, posting it
     * there if dispose is called from another thread.
     */
    static final class Listener extends MainThreadDisposable {
        private final Observer<? super Object> observer;
        private final Optional<Action> off;

        Listener(Action off, Observer<? super Object> observer) {
            this.observer = observer;
            this.off = Optional.ofNullable(off);
        }

        @Override
        protected void onDispose() {
            off.ifPresent(action -> {
                try {
                    action.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
