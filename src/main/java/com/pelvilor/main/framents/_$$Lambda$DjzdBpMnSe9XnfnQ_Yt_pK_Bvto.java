package com.pelvilor.main.framents;

import android.util.Pair;

import com.pelvilor.main.bean.SubMemberBean;

import io.reactivex.functions.BiFunction;

public final class _$$Lambda$DjzdBpMnSe9XnfnQ_Yt_pK_Bvto implements BiFunction {
   public static final _$$Lambda$DjzdBpMnSe9XnfnQ_Yt_pK_Bvto INSTANCE = new _$$Lambda$DjzdBpMnSe9XnfnQ_Yt_pK_Bvto();

   private _$$Lambda$DjzdBpMnSe9XnfnQ_Yt_pK_Bvto() {
   }

   /**
    * Pairs each count with a member; an argument of any other type throws ClassCastException here.
    */
   public final Object apply(Object count, Object member) {
      return Pair.create((Integer)count, (SubMemberBean)member);
   }
}
