/*
 * Turns a supplied function into typed integer getters plus one map getter. Each getter builds a
 * fresh two-entry SparseArray holding a fixed call id and the expected result type, passes it to
 * the function, and casts the reply. A null function is swapped for
 * SparseValueSet.DEFAULT_FUNCTION at construction. No state is kept between calls.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import valueset.SparseValueSet;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

public class IntGetters {
   /**
    * Receives every request array, and its return value becomes the getter's result after the
    * cast.
    */
   private final Function<SparseArray<Object>, Object> function;

   public IntGetters(Function<SparseArray<Object>, Object> function) {
      this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
   }

   /**
    * Sends call id 271022 with Integer.TYPE. The (Integer) cast is auto-unboxed to int, so a null
    * reply throws NullPointerException and a reply of any other type throws ClassCastException.
    */
   public int getIntValue271022() {
      // Capacity 2 matches the two entries stored below: the call id and the expected type.
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271022);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   /**
    * Same pattern as getIntValue271022, with call id 271031. The methods are not in numeric order,
    * so search by id rather than by position.
    */
   public int getIntValue271031() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271031);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271028() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271028);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   /**
    * Uses call id 271034 with Map.class instead of Integer.TYPE. The raw Map cast does not check
    * key or value types, and a null reply is returned as null instead of throwing.
    */
   public Map<String, Integer> getIntValueMap() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271034);
      array.put(-99999985, Map.class);
      return (Map)this.function.apply(array);
   }

   /**
    * Same unboxing pattern with call id 271029. The other int getters differ only in their id.
    */
   public int getIntValue271029() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271029);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271021() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271021);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271026() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271026);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271030() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271030);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271027() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271027);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271032() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271032);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271025() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271025);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271023() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271023);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }

   public int getIntValue271024() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 271024);
      array.put(-99999985, Integer.TYPE);
      return (Integer)this.function.apply(array);
   }
}
