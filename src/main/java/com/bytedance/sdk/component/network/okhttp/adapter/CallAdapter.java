/*
 * Adapts a TransportCall to the NetCall interface so callers of the net layer can run, queue, copy
 * and cancel requests on the transport client. Each method delegates to the wrapped call and wraps
 * what comes back: responses in ResponseWrapper, requests in RequestWrapper, and calls reported to
 * callbacks in a fresh CallAdapter.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetCall;
import com.bytedance.sdk.component.network.http.NetCallback;
import com.bytedance.sdk.component.network.http.NetRequest;
import com.bytedance.sdk.component.network.http.NetResponse;
import com.bytedance.sdk.component.transport.core.TransportCall;
import com.bytedance.sdk.component.transport.core.TransportCallback;
import com.bytedance.sdk.component.transport.core.TransportResponse;

import java.io.IOException;

public class CallAdapter implements NetCall {
    /**
     * The wrapped transport call; every method dereferences it without a check, so it must be
     * non-null.
     */
    public TransportCall call;

    public CallAdapter(TransportCall call) {
        this.call = call;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns a new adapter over a copy of the transport call rather than a field-by-field
        // clone.
        return copy();
    }

    @Override
    public NetResponse execute() throws IOException {
        return new ResponseWrapper(call.execute());
    }

    @Override
    public void enqueue(NetCallback callback) {
        // The callback receives a new CallAdapter around the transport call it is handed, not this
        // instance, so comparing identity with the enqueued adapter does not hold.
        this.call.enqueue(new TransportCallback() {
            @Override
            public void onFailure(TransportCall call, IOException e) {
                callback.onFailure(new CallAdapter(call), e);
            }

            @Override
            public void onResponse(TransportCall call, TransportResponse response) throws IOException {
                callback.onResponse(new CallAdapter(call), new ResponseWrapper(response));
            }
        });
    }

    @Override
    public NetRequest request() {
        return new RequestWrapper(call.request());
    }

    public NetCall copy() {
        return new CallAdapter(call.copy());
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }
}
