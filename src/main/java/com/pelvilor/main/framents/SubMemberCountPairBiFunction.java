/*
 * Builds an Android Pair from a count and a SubMemberBean, count first and member second; the
 * stateless class is shared through INSTANCE, and mismatched argument types fail their casts.
 */
package com.pelvilor.main.framents;

import android.util.Pair;

import com.pelvilor.main.bean.SubMemberBean;

import io.reactivex.functions.BiFunction;

public final class SubMemberCountPairBiFunction implements BiFunction {
   public static final SubMemberCountPairBiFunction INSTANCE = new SubMemberCountPairBiFunction();

   private SubMemberCountPairBiFunction() {
   }

   public final Object apply(Object count, Object member) {
      return Pair.create((Integer)count, (SubMemberBean)member);
   }
}
