package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Pushes each ProfileBean into the held BehaviorSubject, which replays the latest value to new
 * subscribers. Other types fail the cast.
 */
public final class _$$Lambda$9JaIVUyzLlRVXH6Ei9qWzILGGfQ implements Consumer {
    private final BehaviorSubject f$0;

    public _$$Lambda$9JaIVUyzLlRVXH6Ei9qWzILGGfQ(BehaviorSubject behaviorSubject) {
        this.f$0 = behaviorSubject;
    }

    @Override
    public final void accept(Object obj) {
        this.f$0.onNext((ProfileBean) obj);
    }
}
