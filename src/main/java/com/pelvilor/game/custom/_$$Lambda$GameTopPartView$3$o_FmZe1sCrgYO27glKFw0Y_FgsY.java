/*
 * A Comparator for BetRecordListBean pairs that sends each comparison to GameTopPartView$3's
 * static _lambda$onCallBack$0 method, along with the stored GameTopPartView$3 object; both
 * arguments are cast, so any other type throws ClassCastException.
 */
package com.pelvilor.game.custom;

import com.pelvilor.game.bean.BetRecordListBean;

import java.util.Comparator;

public final class _$$Lambda$GameTopPartView$3$o_FmZe1sCrgYO27glKFw0Y_FgsY implements Comparator {
   private final GameTopPartView$3 callback;

   public _$$Lambda$GameTopPartView$3$o_FmZe1sCrgYO27glKFw0Y_FgsY(GameTopPartView$3 callback) {
      this.callback = callback;
   }

   @Override
   public final int compare(Object first, Object second) {
      return GameTopPartView$3._lambda$onCallBack$0(this.callback, (BetRecordListBean)first, (BetRecordListBean)second);
   }
}
