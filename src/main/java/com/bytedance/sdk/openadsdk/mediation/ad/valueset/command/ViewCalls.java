/*
 * Sends three requests that expect no result through a supplied function: a reset (142104), an
 * event carrying a view, text and an int (142102), and a flush (142103). The raw constructor
 * argument goes to ViewCallsBase, while this class keeps its own field, which falls back to
 * SparseValueSet.DEFAULT_FUNCTION when the argument is null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import valueset.SparseValueSet;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.widget.valueset.bridge.command.ViewCallsBase;

import java.util.function.Function;

public class ViewCalls extends ViewCallsBase {
   private final Function<SparseArray<Object>, Object> function;

   public ViewCalls(Function<SparseArray<Object>, Object> function) {
      super(function);
      this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
   }

   public void reset() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 142104);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }

   public void sendEvent(View view, String text, int value) {
      // Capacity 5 covers three positional arguments at keys 0 to 2 plus the call id and the
      // expected type. Arguments travel by position, so their key order must stay fixed.
      SparseArray array = new SparseArray(5);
      array.put(0, view);
      array.put(1, text);
      // The int is autoboxed to Integer when stored.
      array.put(2, value);
      array.put(-99999987, 142102);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }

   public void flush() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 142103);
      array.put(-99999985, Void.class);
      this.function.apply(array);
   }
}
