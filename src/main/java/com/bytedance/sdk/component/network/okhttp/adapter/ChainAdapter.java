/*
 * Lets a NetInterceptor run inside the transport client's interceptor chain by presenting the
 * transport chain as a NetInterceptor.Chain. ClientAdapter creates one per interception; proceed
 * hands the request on to the next transport interceptor and wraps its response.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetInterceptor;
import com.bytedance.sdk.component.network.http.NetRequest;
import com.bytedance.sdk.component.network.http.NetResponse;
import com.bytedance.sdk.component.transport.core.TransportInterceptor;
import com.bytedance.sdk.component.transport.core.TransportRequest;
import com.bytedance.sdk.component.transport.core.TransportResponse;

import java.io.IOException;

public class ChainAdapter implements NetInterceptor.Chain {
    public TransportInterceptor.Chain chain;

    public ChainAdapter(TransportInterceptor.Chain chain) {
        this.chain = chain;
    }

    @Override
    public NetRequest request() {
        return new RequestWrapper(chain.request());
    }

    @Override
    public NetResponse proceed(NetRequest request) throws IOException {
        TransportRequest okhttpRequest = chain.request();
        // Keep the chain's request, only take the URL from the given one
        TransportRequest newRequest = okhttpRequest.newBuilder().url(request.url().toHttpUrl()).build();
        TransportResponse response = chain.proceed(newRequest);
        return new ResponseWrapper(response);
    }
}
