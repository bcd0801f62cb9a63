/*
 * Abstract handler for ten call ids between 271035 and 271051 that return strings, a long, a
 * String-to-String map and a String-to-Object map. ActivityRouter hands out an instance through
 * the supplier behind its getStateObject. A null array or an unrecognised id returns null. The
 * -99999986 case returns a value set that createValueSet builds on first use and the class then
 * caches.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.router;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;

public abstract class MixedValueRouter implements Function<SparseArray<Object>, Object> {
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
               // dispatch calls createValueSet only while valueSet is null, so it runs at most
               // once per instance along this path.
               if (this.valueSet != null) {
                  return this.valueSet.sparseArray();
               }

               this.valueSet = this.createValueSet();
               return this.valueSet.sparseArray();
            case 271035:
               return this.getString271035();
            case 271036:
               return this.getString271036();
            case 271037:
               // The long result is autoboxed to Long.
               return this.getLongValue();
            case 271038:
               return this.getString271038();
            case 271039:
               return this.getStringMap();
            case 271040:
               return this.getString271040();
            case 271041:
               return this.getString271041();
            case 271042:
               // Returns the Object-valued map for 271042. The String-valued map for 271039 comes
               // from getStringMap.
               return this.getParamMap();
            case 271047:
               return this.getString271047();
            case 271051:
               return this.getString271051();
            default:
               return null;
         }
      }
   }

   /**
    * Public, unlike its counterparts in the other routers, so a subclass can override it to put
    * entries into the set returned by the -99999986 case.
    */
   public PluginValueSet createValueSet() {
      return SparseValueSet.create().build();
   }

   public abstract long getLongValue();

   public abstract String getString271038();

   public abstract String getString271035();

   public abstract String getString271036();

   public abstract Map<String, String> getStringMap();

   public abstract Map<String, Object> getParamMap();

   public abstract String getString271040();

   public abstract String getString271041();

   public abstract String getString271047();

   public abstract String getString271051();
}
