/*
 * Abstract request handler with two actions: call id 270032 runs notifyVoid, and 270033 wraps the
 * function at key 0 in VoidCalls and passes it to notifyWithListener. apply converts the array to
 * a PluginValueSet and dispatches on the call id, as the other routers do. A null array or an
 * unrecognised id returns null. The value set it exposes is empty and built once.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.router;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.valueset.command.VoidCalls;

import java.util.function.Function;

public abstract class EventRouter implements Function<SparseArray<Object>, Object> {
   private PluginValueSet valueSet;

   @Override
   public Object apply(SparseArray<Object> argument) {
      return this.dispatch(argument);
   }

   public Object dispatch(SparseArray<Object> argument) {
      if (argument == null) {
         return null;
      } else {
         PluginValueSet args = SparseValueSet.from(argument).build();
         // -99999987 carries the requested call id, -99999985 the expected result type
         int methodId = args.intValue(-99999987);
         args.objectValue(-99999985, Class.class);

         switch (methodId) {
            case -99999986:
               return this.getValueSet().sparseArray();
            case 270032:
               this.notifyVoid();
               return null;
            case 270033:
               // The implementation can then send reset, event and flush requests back to the
               // caller through the VoidCalls wrapper.
               this.notifyWithListener(new VoidCalls(args.objectValue(0, Function.class)));
               return null;
            default:
               return null;
         }
      }
   }

   /**
    * Caches the empty set on first use, so later requests reuse the same instance.
    */
   public PluginValueSet getValueSet() {
      if (this.valueSet != null) {
         return this.valueSet;
      } else {
         this.valueSet = this.createValueSet();
         return this.valueSet;
      }
   }

   private PluginValueSet createValueSet() {
      return SparseValueSet.create().build();
   }

   public abstract void notifyVoid();

   public abstract void notifyWithListener(VoidCalls calls);
}
