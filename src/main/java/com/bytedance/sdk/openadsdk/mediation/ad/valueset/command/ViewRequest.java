/*
 * Asks the supplied function for a View by sending call id 266013 with the given ActivityRouter at
 * key 0, then casts the reply to View. A null function is replaced by
 * SparseValueSet.DEFAULT_FUNCTION.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import valueset.SparseValueSet;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.valueset.router.ActivityRouter;

import java.util.function.Function;

public class ViewRequest {
   private final Function<SparseArray<Object>, Object> function;

   public ViewRequest(Function<SparseArray<Object>, Object> function) {
      this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
   }

   public View requestView(ActivityRouter activityRouter) {
      SparseArray array = new SparseArray(3);
      // ActivityRouter is itself a Function over SparseArray, so whoever receives this array can
      // send requests back to it.
      array.put(0, activityRouter);
      array.put(-99999987, 266013);
      array.put(-99999985, View.class);
      return (View)this.function.apply(array);
   }
}
