/*
 * Pushes each ProfileBean into the captured BehaviorSubject via onNext; the subject keeps the
 * latest value and replays it to anyone who subscribes later.
 */
package com.pelvilor.main.activity;

import com.pelvilor.main.bean.ProfileBean;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class ProfileSubjectNextConsumer implements Consumer {

    private final BehaviorSubject subject;

    public ProfileSubjectNextConsumer(BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object o) {
        subject.onNext((ProfileBean) o);
    }
}
