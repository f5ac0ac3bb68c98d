package com.pelvilor.main.framents;

import android.app.Dialog;

import java.util.function.Consumer;

public final class _$$Lambda$Ogtd9pe0vdvCGsO_xLtJZ8XG0S8 implements Consumer {
   public static final _$$Lambda$Ogtd9pe0vdvCGsO_xLtJZ8XG0S8 INSTANCE = new _$$Lambda$Ogtd9pe0vdvCGsO_xLtJZ8XG0S8();

   private _$$Lambda$Ogtd9pe0vdvCGsO_xLtJZ8XG0S8() {
   }

   /**
    * Shows each Dialog given; an element that is not a Dialog throws ClassCastException.
    */
   public final void accept(Object dialog) {
      ((Dialog)dialog).show();
   }
}
