/*
 * Routes bridge messages to abstract handlers that a subclass implements. Each message is a
 * SparseArray keyed by small integers. apply casts its argument and hands it to dispatch, which
 * rebuilds the array as a PluginValueSet and reads the message id under key -99999987. It then
 * unpacks positional arguments from keys 0 to 4 into the types each handler expects, and returns
 * the handler's result or null. getValues lazily creates one empty value set per instance and
 * reuses it afterward.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import valueset.SparseValueSet;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.model.slot.SlotListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.adapter.callback.CountQuery;
import com.bytedance.sdk.openadsdk.mediation.bridge.adapter.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.adapter.callback.ShowCallback;
import com.bytedance.sdk.openadsdk.mediation.init.valueset.command.wrapper.InitCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class ApiDispatcher implements Function {
    /**
     * Assigned only by getValues, on its first call, and reused on every later call.
     */
    private PluginValueSet cachedValues;

    private PluginValueSet createDefaultValues() {
        return SparseValueSet.create().build();
    }

    @Override
    public Object apply(final Object source) {
        // The cast is unchecked, so an argument that is not a SparseArray throws
        // ClassCastException here. Null passes through the cast, and dispatch returns null for it.
        return dispatch((SparseArray<Object>) source);
    }

    public PluginValueSet getValues() {
        return cachedValues != null ? cachedValues : (cachedValues = createDefaultValues());
    }

    public Object dispatch(final SparseArray<Object> request) {
        // A null request runs no handler and returns null.
        if (request == null) {
            return null;
        }
        final PluginValueSet command = SparseValueSet.from(request).build();
        final int msgId = command.intValue(-99999987);
        command.objectValue(-99999985, Class.class);
        Object result = null;
        // Only the -99999986, 270024, 270020 and 271043 branches set result. Every other branch
        // runs a void handler, and an unknown id reaches default, so both return null.
        switch (msgId) {
            case -99999986:
                // Id -99999986 asks for the backing value set.
                result = getValues().sparseArray();
                break;
            case 270024:
                result = getStats();
                break;
            case 270017:
                initialize(command.objectValue(0, Context.class));
                break;
            case 270018:
                setSizes(command.objectValue(0, Context.class), command.objectValue(1, int[].class));
                break;
            case 270019:
                setMode(command.intValue(0));
                break;
            case 270020:
                // CountQuery wraps the Function found at key 0, and the int from queryCount comes
                // back boxed as an Integer.
                result = queryCount(new CountQuery(command.objectValue(0, Function.class)));
                break;
            case 270021:
                // Show and load read the same layout: key 0 holds the context, key 1 the slot
                // array wrapped in SlotParams, key 2 the callback function wrapped in its callback
                // type, and key 3 a function passed on unwrapped.
                final Context showContext = command.objectValue(0, Context.class);
                final Function<SparseArray<Object>, Object> showDelegate = command.objectValue(3, Function.class);
                final ShowCallback showCallback = new ShowCallback(command.objectValue(2, Function.class));
                final SlotParams showParams = new SlotParams(command.objectValue(1, SparseArray.class));
                showAd(showContext, showParams, showCallback, showDelegate);
                break;
            case 270022:
                final Context loadContext = command.objectValue(0, Context.class);
                final Function<SparseArray<Object>, Object> loadDelegate = command.objectValue(3, Function.class);
                final LoadCallback loadCallback = new LoadCallback(command.objectValue(2, Function.class));
                final SlotParams loadParams = new SlotParams(command.objectValue(1, SparseArray.class));
                loadAd(loadContext, loadParams, loadCallback, loadDelegate);
                break;
            case 271043:
                final int callCode = command.intValue(0);
                // The nested array at key 1 becomes its own value set, so callWithValues reads its
                // arguments by their own keys, not by the outer message's keys.
                final PluginValueSet callValues = SparseValueSet.from(command.objectValue(1, SparseArray.class)).build();
                result = callWithValues(callCode, callValues);
                break;
            case 271050:
                final Map<String, Object> extras = command.objectValue(0, Map.class);
                updateExtras(extras);
                break;
            case 270013:
                final Activity activity = command.objectValue(0, Activity.class);
                List<Function<SparseArray<Object>, Object>> slotProviders = command.objectValue(1, List.class);
                // A missing list becomes an empty one, so initSdk receives a list on every call.
                if (slotProviders == null) {
                    slotProviders = new ArrayList<>(0);
                }
                final List<SlotProvider> providerList = new ArrayList<>();
                // Providers keep their given order. A null element becomes a SlotProvider that
                // falls back to SparseValueSet.DEFAULT_FUNCTION.
                for (final Function<SparseArray<Object>, Object> provider : slotProviders) {
                    providerList.add(new SlotProvider(provider));
                }
                // Keys 2 and 3 fill gravity and mode, and key 4 passes a status function on
                // unwrapped.
                initSdk(activity, providerList, command.intValue(2), command.intValue(3), command.objectValue(4, Function.class));
                break;
            case 270014:
                // InitCallback is built from the SparseArray at key 0, unlike the Function-based
                // wrappers above.
                final InitCallback callback = new InitCallback(command.objectValue(0, SparseArray.class));
                setCallback(callback);
                break;
            case 270015:
                final String userId = command.objectValue(0, String.class);
                setUserId(userId);
                break;
            case 270016:
                final SparseArray<Object> listenerRaw = command.objectValue(0, SparseArray.class);
                final SlotListener listener = new SlotListener(listenerRaw);
                setListener(listener);
                break;
            default:
                break;
        }
        return result;
    }

    public abstract void setUserId(final String userId);

    public abstract void initialize(final Context context);

    public abstract int queryCount(final CountQuery query);

    public abstract void initSdk(final Activity activity,
                                 final List<SlotProvider> slots,
                                 final int gravity,
                                 final int mode,
                                 final Function<SparseArray<Object>, Object> onStatus);

    public abstract void setSizes(final Context context, final int[] sizes);

    public abstract void setMode(final int mode);

    public abstract void setListener(final SlotListener listener);

    public abstract void setCallback(final InitCallback callback);

    public abstract void loadAd(final Context context,
                                final SlotParams params,
                                final LoadCallback callback,
                                final Function<SparseArray<Object>, Object> closeCallback);

    public abstract void showAd(final Context context,
                                final SlotParams params,
                                final ShowCallback callback,
                                final Function<SparseArray<Object>, Object> closeCallback);

    /**
     * Handler for message 271043; whatever it returns goes straight back to the bridge caller.
     */
    public abstract Object callWithValues(final int code, final PluginValueSet values);

    public abstract void updateExtras(final Map<String, Object> pairs);

    /**
     * Handler for message 270024; the map is returned to the caller as is.
     */
    public abstract Map<String, Object> getStats();

}
