package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Pushes each String into the subject, so later subscribers get the latest value first.
 */
public final class _$$Lambda$sfop0An8MeNylFccmz_Xhv6bEOY implements Consumer {
    private final BehaviorSubject subject;

    public _$$Lambda$sfop0An8MeNylFccmz_Xhv6bEOY(BehaviorSubject behaviorSubject) {
        this.subject = behaviorSubject;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast requires a String; a non-String item throws before the subject sees it.
        this.subject.onNext((String) obj);
    }
}
