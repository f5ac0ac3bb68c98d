/*
 * Relays a failure into the captured BehaviorSubject via onError, which terminates the subject:
 * later onNext calls are ignored and subscribers receive the error.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class ErrorSubjectConsumer implements Consumer {

    private final BehaviorSubject subject;

    public ErrorSubjectConsumer(BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object throwable) {
        subject.onError((Throwable) throwable);
    }
}
