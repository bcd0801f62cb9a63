/*
 * Presents a TransportRequest as a NetRequest, reading each property from the wrapped request on
 * demand.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetCacheControl;
import com.bytedance.sdk.component.network.http.NetRequest;
import com.bytedance.sdk.component.network.http.NetUrl;
import com.bytedance.sdk.component.transport.core.TransportRequest;

import java.util.Map;

public class RequestWrapper extends NetRequest {
    public TransportRequest request;

    public RequestWrapper(TransportRequest request) {
        this.request = request;
    }

    @Override
    public NetUrl url() {
        // The URL is rebuilt by parsing its string form, so each call returns a new NetUrl.
        return NetUrl.parse(request.url().toUrl().toString());
    }

    @Override
    public NetRequest.Builder newBuilder() {
        return super.newBuilder();
    }

    @Override
    public NetCacheControl cacheControl() {
        // Reports no-cache for every request, whatever cache control the transport request
        // carries.
        return new NetCacheControl.Builder().noCache().build();
    }

    @Override
    public Object tag() {
        return request.tag();
    }

    @Override
    public String method() {
        return request.method();
    }

    @Override
    public Map headers() {
        // Headers come back as a name-to-values multimap, the same shape ClientAdapter.newCall
        // reads when building a request.
        return request.headers().toMultimap();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
