/*
 * Forwards one request that expects no result, call id 270012 with Void.class, to the supplied
 * function and ignores whatever it returns. A null function is replaced by
 * SparseValueSet.DEFAULT_FUNCTION.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import valueset.SparseValueSet;

import android.util.SparseArray;

import java.util.function.Function;

public class OnceCall {
   private final Function<SparseArray<Object>, Object> function;

   public OnceCall(Function<SparseArray<Object>, Object> function) {
      this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
   }

   public void notifyClose() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 270012);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }
}
