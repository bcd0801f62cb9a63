/*
 * Base class for an object that answers requests in the SparseArray format the command classes
 * build. apply converts the array into a PluginValueSet, reads the call id and routes it to one
 * abstract method. Positional arguments are unpacked from keys 0 upward, and function arguments
 * are wrapped in IntGetters or ActivityListener first. Subclasses supply every answer, primitive
 * results come back boxed, and ids with no case return null. The class also lazily builds one
 * value set that exposes getStateObject through a supplier.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.router;

import valueset.SparseValueSet;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.proxy.ValueSupplier;
import com.bytedance.sdk.openadsdk.bridge.proxy.model.ResultType;
import com.bytedance.sdk.openadsdk.bridge.proxy.model.ShowResult;
import com.bytedance.sdk.openadsdk.host.valueset.bridge.command.ActivityListener;
import com.bytedance.sdk.openadsdk.mediation.ad.valueset.command.IntGetters;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class ActivityRouter implements Function<SparseArray<Object>, Object> {
   /**
    * Built by getValueSet on first use and reused after that.
    */
   private PluginValueSet valueSet;

   @Override
   public Object apply(SparseArray<Object> argument) {
      return this.dispatch(argument);
   }

   public Object dispatch(SparseArray<Object> argument) {
      // A null request returns null instead of throwing.
      if (argument == null) {
         return null;
      } else {
         PluginValueSet args = SparseValueSet.from(argument).build();
         // -99999987 carries the requested call id, -99999985 the expected result type
         int methodId = args.intValue(-99999987);
         args.objectValue(-99999985, Class.class);

         switch (methodId) {
            case -99999986:
               // Returns the array of the value set built once through getValueSet, so every
               // request in this case is served from that same value set.
               return this.getValueSet().sparseArray();
            case 268001:
               return this.getString268001();
            case 268002:
               return this.getString268002();
            case 268003:
               return this.getString268003();
            case 268004:
               return this.getString268004();
            case 268005:
               return this.getString268005();
            case 268006:
               // Primitive results such as this double, the ints and the boolean are autoboxed
               // into the Object return.
               return this.getDoubleValue();
            case 268007:
               return this.getStringList();
            case 268008:
               return this.getString268008();
            case 268009:
               return this.getInt268009();
            case 268010:
               return this.getInt268010();
            case 268011:
               // Arguments are read by position: activity at 0, container at 1, three view lists
               // at 2 to 4, and a function at 5. That function is wrapped in IntGetters so the
               // implementation can query integers back through it. The list casts are unchecked.
               this.bindViews(
                  args.objectValue(0, Activity.class),
                  args.objectValue(1, ViewGroup.class),
                  args.objectValue(2, List.class),
                  args.objectValue(3, List.class),
                  args.objectValue(4, List.class),
                  new IntGetters(args.objectValue(5, Function.class))
               );
               return null;
            case 268012:
               return this.isEnabled();
            // These three ids, and any id not listed, return null without calling a subclass
            // method.
            case 268013:
            case 268014:
            case 268015:
            default:
               return null;
            case 268016:
               // The function at key 1 is wrapped in ActivityListener before it is handed to the
               // subclass.
               this.registerListener(
                  args.objectValue(0, Activity.class), new ActivityListener(args.objectValue(1, Function.class))
               );
               return null;
            case 268017:
               // Key 1 is read as an Integer[] through arrayValue. showDialog below reads the same
               // two keys.
               this.applyToDialog(args.objectValue(0, Dialog.class), args.arrayValue(1, Integer.class));
               return null;
            case 268018:
               return this.showActivity(args.objectValue(0, Activity.class));
            case 268019:
               return this.showDialog(args.objectValue(0, Dialog.class), args.arrayValue(1, Integer.class));
            case 268020:
               return this.getResultType();
            case 268102:
               // The returned EventRouter is itself a Function, so the caller can send requests
               // straight to it.
               return this.createFromActivity(args.objectValue(0, Activity.class));
            case 268103:
               return this.createFromActivityWithParams(args.objectValue(0, Activity.class), args.objectValue(1, Map.class));
         }
      }
   }

   /**
    * Lazy initialisation: createValueSet runs only while the field is null, and later calls return
    * the stored set.
    */
   public PluginValueSet getValueSet() {
      if (this.valueSet != null) {
         return this.valueSet;
      } else {
         this.valueSet = this.createValueSet();
         return this.valueSet;
      }
   }

   /**
    * The anonymous Supplier calls getStateObject on each get, so the state object is looked up
    * when it is read, not captured when this set is built.
    */
   private PluginValueSet createValueSet() {
      SparseValueSet builder = SparseValueSet.create();
      // the state object is handed out through a supplier under key 268101
      builder.putObject(
         268101,
         ValueSupplier.wrap(
            new Supplier() {
               @Override
               public Object get() {
                  return this.supply();
               }

               public MixedValueRouter supply() {
                  return ActivityRouter.this.getStateObject();
               }
            }
         )
      );
      return builder.build();
   }

   public abstract String getString268001();

   public abstract String getString268002();

   public abstract String getString268003();

   public abstract String getString268004();

   public abstract String getString268005();

   public abstract double getDoubleValue();

   public abstract List<String> getStringList();

   public abstract String getString268008();

   public abstract int getInt268009();

   public abstract int getInt268010();

   public abstract boolean isEnabled();

   public abstract ResultType getResultType();

   public abstract ShowResult showActivity(Activity activity);

   public abstract ShowResult showDialog(Dialog dialog, Integer[] values);

   public abstract void registerListener(Activity activity, ActivityListener listener);

   public abstract void applyToDialog(Dialog dialog, Integer[] values);

   /**
    * Receives the activity, a container, three view lists and an IntGetters wrapping the caller's
    * function, all unpacked from keys 0 to 5 for call id 268011.
    */
   public abstract void bindViews(Activity activity, ViewGroup container, List<View> primaryViews, List<View> secondaryViews, List<View> tertiaryViews, IntGetters intGetters);

   /**
    * Not bound to a call id. It is reached only through the supplier stored under key 268101 in
    * the value set.
    */
   public abstract MixedValueRouter getStateObject();

   /**
    * Answers call id 268102; createFromActivityWithParams answers 268103, which also passes the
    * map at key 1.
    */
   public abstract EventRouter createFromActivity(Activity activity);

   public abstract EventRouter createFromActivityWithParams(Activity activity, Map<String, Object> params);
}
