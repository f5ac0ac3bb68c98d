/*
 * Wraps a BehaviorSubject as an RxJava Consumer, so each profile a stream delivers is pushed into
 * that subject and becomes its latest value for current and later subscribers.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class BehaviorSubjectProfileNextConsumer implements Consumer {
    private final BehaviorSubject subject;

    public BehaviorSubjectProfileNextConsumer(BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object profile) {
        // The cast makes any item that is not a ProfileBean throw ClassCastException before the
        // subject sees it.
        this.subject.onNext((ProfileBean) profile);
    }
}
