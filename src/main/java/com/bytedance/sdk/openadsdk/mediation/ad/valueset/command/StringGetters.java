/*
 * Turns a supplied function into four string getters. Each sends one of the call ids 267001 to
 * 267004 with String.class as the expected type and casts the reply. A null function is replaced
 * by SparseValueSet.DEFAULT_FUNCTION.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import valueset.SparseValueSet;

import android.util.SparseArray;

import java.util.function.Function;

public class StringGetters {
   private final Function<SparseArray<Object>, Object> function;

   public StringGetters(Function<SparseArray<Object>, Object> function) {
      this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
   }

   /**
    * Call id 267002. The String cast passes null through unchanged but throws ClassCastException
    * for a reply of any other type.
    */
   public String getSecondaryString() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 267002);
      array.put(-99999985, String.class);
      return (String)this.function.apply(array);
   }

   /**
    * Call id 267001. Same casting behaviour as the other three getters.
    */
   public String getPrimaryString() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 267001);
      array.put(-99999985, String.class);
      return (String)this.function.apply(array);
   }

   public String getTertiaryString() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 267003);
      array.put(-99999985, String.class);
      return (String)this.function.apply(array);
   }

   public String getQuaternaryString() {
      SparseArray array = new SparseArray(2);
      array.put(-99999987, 267004);
      array.put(-99999985, String.class);
      return (String)this.function.apply(array);
   }
}
