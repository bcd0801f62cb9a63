/*
 * Adapts a plugin-side express banner to AdMaterial and routes every call through one Function
 * that takes a SparseArray of keyed values. The constructor gives the bridge this instance, then
 * fetches a bidding price or token depending on the AdManager flags. showInContainer clears the
 * container and, based on the manager's render type, asks the plugin to attach or remove views in
 * it. A detached container is first mounted invisibly in the activity content view. In the
 * session's async mode, queries block up to 500 ms on TaskRunner workers and display work is
 * posted to the UI thread; plugin events come back through applyFunction to the ExpressCallback in
 * adObject.
 */
package com.bytedance.msdk.core.express.render;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.adapter.AdMaterial;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.base.callback.ExpressCallback;
import com.bytedance.msdk.base.thread.TaskRunner;
import com.bytedance.msdk.core.config.AdManager;
import com.bytedance.msdk.core.mediation.custom.plugin.AdSession;
import com.bytedance.msdk.core.mediation.custom.plugin.express.bridge.BridgeError;
import com.bytedance.sdk.component.utils.Logger;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class ExpressBannerBridge extends AdMaterial {

    /**
     * Each call puts the function id under -99999987 and the return class under -99999985. A null
     * bridge makes every call a no-op or returns its default (false, 0, empty string, type 4).
     */
    private Function<SparseArray<Object>, Object> bridge;
    private AdManager adManager;
    /**
     * Must be non-null in the constructor, because the constructor reads slot.adManager. Async
     * mode is read from it on every call, not cached.
     */
    private AdSession slot;

    public ExpressBannerBridge(AdSession slot, Function<SparseArray<Object>, Object> bridge) {
        this.bridge = bridge;
        this.slot = slot;
        this.adManager = this.slot.adManager;

        // Runs before the bidding queries, so the plugin holds this instance before it is asked
        // for a price or token. Bidding is checked before token bidding, so only one of the two is
        // fetched.
        notifyInit();
        if (adManager != null) {
            if (adManager.isBidding()) {
                setBiddingPrice(getPriceValue());
            } else if (adManager.isTokenBidding()) {
                setBiddingToken(getToken());
            }
        }
    }

    /**
     * Casts without a type check, so adObject must be an ExpressCallback or null; any other object
     * throws ClassCastException here.
     */
    private ExpressCallback getExpressAd() {
        return (ExpressCallback) adObject;
    }

    /**
     * Sends the container under argument key 50013 for the plugin to render into; this is used
     * only for render type 2.
     */
    private void attachView(ViewGroup adContainer) {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40008);
            params.put(-99999985, Void.class);

            params.put(50013, adContainer);
            bridgeCopy.apply(params);
        }
    }

    /**
     * Uses the same argument key as attachView with a different function id; this is used for
     * render types 0 and 1.
     */
    private void sendRemoveView(ViewGroup adContainer) {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40029);
            params.put(-99999985, Void.class);

            params.put(50013, adContainer);
            bridgeCopy.apply(params);
        }
    }

    /**
     * A null container does nothing. Otherwise the container is always emptied first, so anything
     * the host put there is gone before the plugin renders.
     */
    private void showInActivity(final ViewGroup adContainer) {
        if (adContainer == null) {
            return;
        }
        adContainer.removeAllViews();

        Context context = adContainer.getContext();
        if (context instanceof Activity) {
            ViewGroup container = ((Activity) context).findViewById(android.R.id.content);
            // a detached container is added to the content view, invisibly, while it renders
            if (adContainer.getParent() == null) {
                // If the activity has no content view, the container is rendered while still
                // detached and its alpha is left as it was.
                if (container != null) {
                    adContainer.setAlpha(0);
                    container.addView(adContainer);
                }
                // Renders while the container is attached, then detaches it again and makes it
                // visible, so it ends up without a parent, as it started.
                renderByType(adContainer);
                if (container != null) {
                    container.removeView(adContainer);
                    adContainer.setAlpha(1);
                }
            } else {
                renderByType(adContainer);
            }
        } else {
            // Contexts that are not an Activity skip the mounting step and render straight into
            // the container.
            renderByType(adContainer);
        }
    }

    /**
     * Render type 2 attaches and types 0 and 1 remove. Any other value, or a null manager, sends
     * nothing to the plugin.
     */
    private void renderByType(final ViewGroup adContainer) {
        if (adManager != null) {
            final int renderType = adManager.getRenderType();
            if (renderType == 2) {
                attachView(adContainer);
            } else if (renderType == 0 || renderType == 1) {
                sendRemoveView(adContainer);
            }
        }
    }

    /**
     * Turns the request_id entry of the Map reply into a string. No bridge, a reply that is not a
     * Map, or a missing key gives an empty string.
     */
    private String getRequestId() {
        if (bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40015);
            params.put(-99999985, Map.class);
            Object ret = bridge.apply(params);
            if (ret instanceof Map) {
                Object requestId = ((Map<?, ?>) ret).get("request_id");
                if (requestId != null) {
                    return requestId.toString();
                }
            }
        }
        return "";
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

    /**
     * Called by destroy after base cleanup; it carries no argument beyond the function id and
     * return type.
     */
    private void notifyDestroyed() {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40011);
            params.put(-99999985, Void.class);
            bridgeCopy.apply(params);
        }
    }

    private void notifyInit() {
        Function<SparseArray<Object>, Object> bridgeCopy = bridge;
        if (bridgeCopy != null) {
            SparseArray<Object> params = new SparseArray<>();
            // -99999987: function id, -99999985: return type
            params.put(-99999987, 40009);
            params.put(-99999985, Void.class);
            params.put(50009, this);
            bridgeCopy.apply(params);
        }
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
     * In async mode it waits up to 500 ms on a worker. A null reply, a timeout or a failure gives
     * an empty string.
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

    private Integer getAdTypeCode() {
        if (this.bridge != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 40010);
            params.put(-99999985, Boolean.class);
            // A true reply gives type 2; false gives 4.
            if ((Boolean) bridge.apply(params)) {
                return 2;
            }
        }
        return 4;
    }

    private double getPriceValue() {
        if (bridge == null) {
            return 0d;
        }
        if (this.slot != null) {
            // async
            if (this.slot.isAsyncMode()) {
                return queryPriceAsync();
            }
        }
        // sync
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
        // A reply that is not an Integer, or null, counts as 0, and -1 also becomes 0. So a failed
        // query and "no price" look the same, while Integer 300 stays 300.
        int price = value instanceof Integer ? (int) value : 0;
        if (price == -1) {
            // -1 stands for no price
            return 0;
        }
        return price;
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
            // Waits at most 500 ms. On a timeout or failure the error is logged, 0 is returned,
            // and the worker task keeps running.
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
     * Returns null, not an empty string, when the wait fails or times out, since requestId keeps
     * its initial value.
     */
    private String getRequestIdAsync() {
        Future<String> future = TaskRunner.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return ExpressBannerBridge.this.getRequestId();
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
            // 4 matches the getAdTypeCode default for a missing bridge or a false reply.
            return adType != null ? adType : 4;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return 4;
    }

    @Override
    public void showInContainer(final ViewGroup adContainer) {
        if (this.slot != null) {
            if (this.slot.isAsyncMode()) {
                TaskRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInActivity(adContainer);
                    }
                });
                return;
            }
        }
        showInActivity(adContainer);
    }

    @Override
    public void notifyBidExtra(final Map<String, Object> map) {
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
        // Captured as an int before any thread switch, so the reported loss price is truncated
        // (45.8 becomes 45) and fixed at call time.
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
        if (bridge != null) {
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

    /**
     * Converts a BridgeError into an AdError for the callback. A null error gives code 0 and an
     * empty message, and nothing happens when no callback is set.
     */
    public void notifyError(BridgeError bridgeError) {
        if (getExpressAd() != null) {
            int code = 0;
            String message = "";
            if (bridgeError != null) {
                code = bridgeError.getCode();
                message = bridgeError.getMessage();
            }

            getExpressAd().onError(new AdError(code, message));
        }
    }


    @Override
    public void destroy() {
        // Base cleanup runs first, then the plugin is told to destroy its side.
        super.destroy();

        notifyDestroyed();
    }

    @Override
    public <T> T applyFunction(int id, PluginValueSet inValue, Class<T> returnType) {
        if (id == 60013) {
            if (getExpressAd() != null) {
                getExpressAd().onAdShow(2);
            }
        } else if (id == 60014) {
            getExpressAd();
        } else if (id == 60015) {
            getExpressAd();
        } else if (id == 60009) {
            if (getExpressAd() != null) {
                getExpressAd().onAdClicked();
            }
        } else if (id == 60004) {
            if (getExpressAd() != null) {
                getExpressAd().onAdDismissed();
            }
        }
        return null;
    }
}
