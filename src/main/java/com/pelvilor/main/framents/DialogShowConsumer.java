/*
 * Shows whatever Dialog it is given; the class holds no state, so the single shared INSTANCE
 * serves every caller.
 */
package com.pelvilor.main.framents;

import android.app.Dialog;

import java.util.function.Consumer;

public final class DialogShowConsumer implements Consumer {
   public static final DialogShowConsumer INSTANCE = new DialogShowConsumer();

   private DialogShowConsumer() {
   }

   public final void accept(Object dialog) {
      ((Dialog)dialog).show();
   }
}
