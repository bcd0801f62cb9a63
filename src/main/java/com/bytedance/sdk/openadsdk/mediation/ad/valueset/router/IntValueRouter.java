/*
 * Receiving counterpart of IntGetters. dispatch maps call ids 271021 to 271033 to the matching
 * abstract int getter and 271034 to getIntMap, boxing each result into the Object return.
 * IntGetters sends all of these ids except 271033. A null array or an unrecognised id returns
 * null, and the value set returned for -99999986 is empty and cached in cachedValues on first use.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.router;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;

public abstract class IntValueRouter implements Function<SparseArray<Object>, Object> {
   private PluginValueSet cachedValues;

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
               // Built on the first request and cached, so later requests return the array of the
               // same set.
               if (this.cachedValues != null) {
                  return this.cachedValues.sparseArray();
               }

               this.cachedValues = this.createValueSet();
               return this.cachedValues.sparseArray();
            case 271021:
               // The int is autoboxed here and unboxed again by IntGetters on the sending side. A
               // subclass cannot return null for these ids.
               return this.getIntValue271021();
            case 271022:
               return this.getIntValue271022();
            case 271023:
               return this.getIntValue271023();
            case 271024:
               return this.getIntValue271024();
            case 271025:
               return this.getIntValue271025();
            case 271026:
               return this.getIntValue271026();
            case 271027:
               return this.getIntValue271027();
            case 271028:
               return this.getIntValue271028();
            case 271029:
               return this.getIntValue271029();
            case 271030:
               return this.getIntValue271030();
            case 271031:
               return this.getIntValue271031();
            case 271032:
               return this.getIntValue271032();
            case 271033:
               // No IntGetters method sends 271033. It is reached only by a caller that builds its
               // own request array.
               return this.getIntValue271033();
            case 271034:
               // The map is returned as is. IntGetters.getIntValueMap casts it to a raw Map
               // without checking element types.
               return this.getIntMap();
            default:
               return null;
         }
      }
   }

   private PluginValueSet createValueSet() {
      return SparseValueSet.create().build();
   }

   /**
    * Answers call id 271034, the only non-int result this router returns.
    */
   public abstract Map<String, Integer> getIntMap();

   public abstract int getIntValue271021();

   public abstract int getIntValue271022();

   public abstract int getIntValue271023();

   public abstract int getIntValue271024();

   public abstract int getIntValue271025();

   public abstract int getIntValue271026();

   public abstract int getIntValue271027();

   public abstract int getIntValue271028();

   public abstract int getIntValue271029();

   public abstract int getIntValue271030();

   public abstract int getIntValue271031();

   public abstract int getIntValue271032();

   public abstract int getIntValue271033();
}
