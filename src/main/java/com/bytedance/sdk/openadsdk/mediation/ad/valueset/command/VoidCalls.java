/*
 * Sends a reset (268015), an event with an int and a string at keys 0 and 1 (268013), and a flush
 * (268014) to the supplied function, each with Void.class, and drops the replies. When the
 * function is an ActivityRouter, all three ids fall into its null-returning branch and no subclass
 * method runs.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import valueset.SparseValueSet;

import android.util.SparseArray;

import java.util.function.Function;

public class VoidCalls {
   private final Function<SparseArray<Object>, Object> function;

   public VoidCalls(Function<SparseArray<Object>, Object> function) {
      this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
   }

   public void reset() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 268015);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }

   public void sendEvent(int value, String text) {
      // Capacity 4: two positional arguments plus the call id and the expected type.
      SparseArray array = new SparseArray(4);
      array.put(0, value);
      array.put(1, text);
      array.put(-99999987, 268013);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }

   public void flush() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 268014);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }
}
