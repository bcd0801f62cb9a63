/*
 * Wraps a plugin-side full-screen ad behind the AdMaterial interface and sends every request
 * through one Function that takes a SparseArray of keyed values. The constructor first gives the
 * bridge this instance. When the AdManager has bidding or token bidding on, it then fetches a
 * price or a token. Host calls for readiness, request id, ad type, bid results, show and destroy
 * each become a bridge call. In the session's async mode these calls run on TaskRunner threads
 * with a 500 ms wait, or are posted to the UI thread. Events from the plugin come back through
 * applyFunction and are forwarded to the FullScreenAdListener held in adObject.
 */
package com.bytedance.msdk.core.express.bridge;

import android.app.Activity;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.adapter.AdMaterial;
import com.bytedance.msdk.api.listener.FullScreenAdListener;
import com.bytedance.msdk.api.model.AdLoadInfo;
import com.bytedance.msdk.api.result.AdRequestResult;
import com.bytedance.msdk.base.thread.TaskRunner;
import com.bytedance.msdk.core.config.AdManager;
import com.bytedance.msdk.core.mediation.custom.plugin.AdSession;
import com.bytedance.sdk.component.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class FullScreenAdBridge extends AdMaterial {

    /**
     * Single route to the plugin: each call builds a new SparseArray with the function id, the
     * expected return class and any argument under a 5xxxx key. A null bridge turns each call into
     * a no-op or a default (false, 0, empty string, type 4).
     */
    private Function<SparseArray<Object>, Object> bridge;
    /**
     * The constructor reads slot.adManager, so slot must be non-null there, even though later
     * methods check it again. Async mode is read from it on every call, not cached.
     */
    private AdSession slot;
    /**
     * Taken from the session once in the constructor, so reassigning the session's field later is
     * not seen here.
     */
    private AdManager adManager;
    /**
     * Taken from the session once; it is read only when an AdRequestResult built in applyFunction
     * is queried for price.
     */
    private AdLoadInfo adInfo;

    public FullScreenAdBridge(AdSession slot, Function<SparseArray<Object>, Object> bridge) {
        this.bridge = bridge;
        this.slot = slot;
        this.adManager = this.slot.adManager;
        this.adInfo = this.slot.adInfo;

        // Runs before the bidding queries, so the bridge already holds this instance when it is
        // asked for a price or token.
        notifyInit();
        if (adManager != null) {
            // Bidding wins: if both flags are set only the price is fetched, and with neither set
            // nothing is queried.
            if (adManager.isBidding()) {
                setBiddingPrice(getPriceValue());
            } else if (adManager.isTokenBidding()) {
                setBiddingToken(getToken());
            }
        }
    }

    private void notifyInit() {
        // Reads the field once so the null check and the call use the same reference.
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy != null) {
            SparseArray<Object> params = new SparseArray<>();
            // -99999987: function id, -99999985: return type
            params.put(-99999987, 40009);
            params.put(-99999985, Void.class);
            // Passes this wrapper as the argument, so the plugin side holds a reference to this
            // object.
            params.put(50009, this);
            bridgeCopy.apply(params);
        }
    }

    private FullScreenAdListener getAdObject() {
        return (FullScreenAdListener) adObject;
    }

    /**
     * Returns 0 without a bridge. In async mode the query runs on a worker, and a timeout also
     * gives 0; otherwise it runs on the calling thread.
     */
    private double getPriceValue() {
        if (bridge == null) {
            return 0d;
        }
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                return queryPriceAsync();
            }
        }
        return queryPrice();
    }

    private int queryPrice() {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy == null) {
            return 0;
        }
        SparseArray<Object> params = new SparseArray<>();
        params.put(-99999987, 40003);
        params.put(-99999985, Integer.class);
        Object value = bridgeCopy.apply(params);
        // Any reply that is not an Integer, null included, counts as 0. For example, Integer 150
        // stays 150, while a Long 150 becomes 0.
        int price = value instanceof Integer ? (int) value : 0;
        if (price == -1) {
            // -1 stands for no price
            return 0;
        }
        return price;
    }

    private void notifyWin(int adPrice) {
        if (bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40007);
            params.put(-99999985, Void.class);
            // Win and loss share argument key 50007 and differ only in function id.
            params.put(50007, adPrice);
            bridge.apply(params);
        }
    }

    private void notifyLoss(int lossPrice) {
        if (bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40013);
            params.put(-99999985, Void.class);
            params.put(50007, lossPrice);
            bridge.apply(params);
        }
    }

    private void sendActivity(Activity activity) {
        if (bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40008);
            params.put(-99999985, Void.class);
            params.put(50008, activity);
            bridge.apply(params);
        }
    }

    /**
     * When the manager wants the win notice at show time, the price is queried again on the
     * current thread. It is reported before the activity is sent, so the plugin gets the win
     * before the show request.
     */
    private void onActivityShown(Activity activity) {
        if (adManager != null) {
            if (adManager.isWinNoticeOnShow()) {
                notifyWin(queryPrice());
            }
        }
        sendActivity(activity);
    }

    /**
     * Works like getPriceValue but for token bidding: a null reply, a timeout or a failure all
     * become an empty string.
     */
    private String getToken() {
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                return getTokenAsync();
            }
        }
        return getTokenSync();
    }

    private String getTokenSync() {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy == null) {
            return "";
        }
        SparseArray<Object> params = new SparseArray<>();
        params.put(-99999987, 40004);
        params.put(-99999985, String.class);

        Object token = bridgeCopy.apply(params);
        return token instanceof String ? (String) token : "";
    }

    // invoke in worker thread
    private int queryPriceAsync() {
        Future<Integer> future = TaskRunner.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return queryPrice();
            }
        });

        try {
            // Blocks the caller for at most 500 ms. A timeout, an interruption or an exception
            // from queryPrice is logged and gives 0, and the worker task is not cancelled.
            Integer result = future.get(500, TimeUnit.MILLISECONDS);
            return result != null ? result : 0;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return 0;
    }

    // invoke in worker thread
    private String getTokenAsync() {
        Future<String> future = TaskRunner.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getTokenSync();
            }
        });
        try {
            String token = future.get(500, TimeUnit.MILLISECONDS);
            return token != null ? token : "";
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return "";
    }

    /**
     * Unlike the other async helpers, this one catches Throwable. It returns null, not an empty
     * string, when the wait fails or times out, because requestId keeps its initial value.
     */
    private String getRequestIdAsync() {
        Future<String> future = TaskRunner.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return FullScreenAdBridge.this.getRequestId();
            }
        });
        String requestId = null;
        try {
            requestId = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return requestId;
    }

    // invoke in worker thread
    private Integer getAdTypeCodeAsync() {
        Future<Integer> future = TaskRunner.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getAdTypeCode();
            }
        });
        try {
            Integer adType = future.get(500, TimeUnit.MILLISECONDS);
            // 4 is the same fallback getAdTypeCode uses when the bridge is missing or answers
            // false.
            return adType != null ? adType : 4;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return 4;
    }

    private void sendExtras(Map<String, Object> map) {
        if (bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40014);
            params.put(-99999985, Void.class);
            params.put(50010, map);
            bridge.apply(params);
        }
    }

    /**
     * Asks for a Map and turns its request_id entry into a string, so a numeric id 12345 comes
     * back as "12345". A reply that is not a Map, or a missing key, gives an empty string.
     */
    private String getRequestId() {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40015);
            params.put(-99999985, Map.class);
            Object ret = bridgeCopy.apply(params);
            if (ret instanceof Map) {
                Object requestId = ((Map<?, ?>) ret).get("request_id");
                if (requestId != null) {
                    return requestId.toString();
                }
            }
        }
        return "";
    }

    private Integer getAdTypeCode() {
        if (this.bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40010);
            params.put(-99999985, Boolean.class);
            // A true reply gives type code 2; false gives 4.
            if ((Boolean) bridge.apply(params)) {
                return 2;
            }
        }
        return 4;
    }


    @Override
    public void notifyBidExtra(Map<String, Object> map) {
        if (adManager == null) {
            return;
        }
        if (!adManager.isBidding()) {
            return;
        }
        if (map == null) {
            return;
        }
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        sendExtras(map);
                    }
                });
                return;
            }
        }
        sendExtras(map);
    }

    @Override
    public void notifyBidLoss(Map<String, Object> map) {
        if (adManager == null) {
            return;
        }
        if (!adManager.isBidding()) {
            return;
        }
        // getNoticePrice comes from the base class and is cast to int before any thread switch. So
        // 12.9 is reported as 12, and the value is fixed at call time.
        final int loss = (int) getNoticePrice();
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyLoss(loss);
                    }
                });
                return;
            }
        }
        notifyLoss(loss);
    }

    @Override
    public boolean isReady() {
        // Returns false without a bridge; otherwise it returns the bridge's Boolean reply.
        if (bridge != null)  {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40012);
            params.put(-99999985, Boolean.class);

            return (boolean) bridge.apply(params);
        }
        return false;
    }

    @Override
    public boolean isPluginAd() {
        return true;
    }

    @Override
    public String getAdRequestId() {
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                return getRequestIdAsync();
            }
        }
        return getRequestId();
    }

    @Override
    public Integer getAdType() {
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                return getAdTypeCodeAsync(); // worker thread
            }
        }
        return getAdTypeCode(); // sync
    }

    @Override
    public void show(Activity activity, Object extraData, String cachePath) {
        // In async mode the work is posted to the UI thread, and show returns before the plugin
        // receives the activity.
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                TaskRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onActivityShown(activity);
                    }
                });
                return;
            }
        }
        onActivityShown(activity);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the plugin is told to release its side.
        super.destroy();

        if (bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40011);
            params.put(-99999985, Void.class);
            bridge.apply(params);
        }
    }

    @Override
    public <T> T applyFunction(int id, PluginValueSet inValue, Class<T> returnType) {
        if (id == 60002) {
            if (adObject instanceof FullScreenAdListener) {
                getAdObject().onAdShown();
            }
        } else if (id == 60004) {
            if (adObject instanceof FullScreenAdListener) {
                getAdObject().onAdSkipped();
            }
        } else if (id == 60005) {
            if (adObject instanceof FullScreenAdListener) {
                getAdObject().onVideoStart();
            }
        } else if (id == 60006) {
            if (adObject instanceof FullScreenAdListener) {
                getAdObject().onAdClicked();
            }
        } else if (id == 60007) {
            Map<String, Object> offerObj = (Map<String, Object>) inValue.objectValue(
                    50010, Map.class
            );
            if (adObject instanceof FullScreenAdListener) {
                // Copies the offer map into a new HashMap, so the result has its own map; a
                // missing offer map gives an empty extra.
                final Map<String, Object> extra = new HashMap<String, Object>();
                if (offerObj != null) {
                    extra.putAll(offerObj);
                }

                // Price and price level are read from adInfo each time they are asked for, falling
                // back to 0 and an empty string when adInfo is null.
                AdRequestResult res = new AdRequestResult() {
                    @Override
                    public boolean isMediationAd() {
                        return true;
                    }

                    @Override
                    public float getPrice() {
                        return adInfo != null ? adInfo.getPrice() : 0f;
                    }

                    @Override
                    public String getPriceLevel() {
                        return adInfo != null ? adInfo.getPriceLevel() : "";
                    }

                    @Override
                    public Map<String, Object> getExtra() {
                        return extra;
                    }
                };
                getAdObject().onAdResult(res);
            }
        }
        return null;
    }
}
