/*
 * Relays a received error into the held BehaviorSubject through onError, so that subject's
 * subscribers get the same failure; a non-Throwable argument fails the cast instead.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class BehaviorSubjectErrorConsumer implements Consumer {
   private final BehaviorSubject subject;

   public BehaviorSubjectErrorConsumer(BehaviorSubject subject) {
      this.subject = subject;
   }

   public final void accept(Object error) {
      this.subject.onError((Throwable)error);
   }
}
