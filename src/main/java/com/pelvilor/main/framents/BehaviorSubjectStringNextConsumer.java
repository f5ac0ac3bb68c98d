/*
 * Pushes each value received by this RxJava consumer into the given BehaviorSubject as a String,
 * so current subscribers get it and it becomes the subject's latest value.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class BehaviorSubjectStringNextConsumer implements Consumer {
    private final BehaviorSubject subject;

    public BehaviorSubjectStringNextConsumer(BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        this.subject.onNext((String) value);
    }
}
