package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class _$$Lambda$O4RznpO0sSK7SCORyUedOH4S2ME implements Consumer {
   private final BehaviorSubject f$0;

   public _$$Lambda$O4RznpO0sSK7SCORyUedOH4S2ME(BehaviorSubject subject) {
      this.f$0 = subject;
   }

   /**
    * Errors the captured subject, which ends it; later subscribers receive only this error.
    */
   public final void accept(Object error) {
      this.f$0.onError((Throwable)error);
   }
}
