/*
 * Exposes the transport client's dispatcher limits through the NetDispatcher interface, forwarding
 * each setting to client.dispatcher().
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetDispatcher;
import com.bytedance.sdk.component.transport.core.TransportClient;

public class DispatcherAdapter extends NetDispatcher {
    public TransportClient client;

    public DispatcherAdapter(TransportClient client) {
        this.client = client;
    }

    @Override
    public void setMaxRequests(int maxRequest) {
        // The overall limit is passed through unchanged.
        client.dispatcher().setMaxRequests(maxRequest);
    }

    @Override
    public void setMaxRequestsPerHost(int maxRequestsPerHost) {
        // never allow fewer than 5 requests per host
        int min = maxRequestsPerHost < 5 ? 5 : maxRequestsPerHost;
        client.dispatcher().setMaxRequestsPerHost(min);
    }
}
