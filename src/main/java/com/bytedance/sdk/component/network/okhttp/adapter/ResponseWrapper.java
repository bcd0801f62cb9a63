/*
 * Presents a TransportResponse as a NetResponse, delegating status, timing and closing to the
 * wrapped response and wrapping body, headers, protocol and handshake in net-layer types.
 * ClientAdapter unwraps the response field again when an interceptor returns, so the field carries
 * the real response through the chain.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetHandshake;
import com.bytedance.sdk.component.network.http.NetHeaders;
import com.bytedance.sdk.component.network.http.NetProtocol;
import com.bytedance.sdk.component.network.http.NetResponse;
import com.bytedance.sdk.component.network.http.NetResponseBody;
import com.bytedance.sdk.component.transport.core.TransportResponse;

public class ResponseWrapper extends NetResponse {
    /**
     * Read directly by ClientAdapter's interceptor bridge; code and handshake tolerate null here,
     * the other methods dereference it.
     */
    public TransportResponse response;

    public ResponseWrapper(TransportResponse response) {
        this.response = response;
    }

    @Override
    public NetResponseBody body() {
        // A new body wrapper is made on every call, but each one shares the same transport body.
        return new ResponseBodyWrapper(response.body());
    }

    @Override
    public NetHeaders headers() {
        // Built from the transport headers' flat names-and-values list.
        return new NetHeaders(response.headers().namesAndValues);
    }

    @Override
    public NetProtocol protocol() {
        try {
            return NetProtocol.get(response.protocol().toString());
        } catch (Exception e) {
            // Any failure to map the protocol falls back to HTTP/1.1.
            return NetProtocol.HTTP_1_1;
        }
    }

    @Override
    public String message() {
        return response.message();
    }

    @Override
    public int code() {
        // 0 stands for a missing response.
        return response != null ? response.code() : 0;
    }

    @Override
    public long sentRequestAtMillis() {
        return response.sentRequestAtMillis();
    }

    @Override
    public NetHandshake handshake() {
        if (response == null) {
            return null;
        }
        return new NetHandshake(response.handshake());
    }

    @Override
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public long receivedResponseAtMillis() {
        return response.receivedResponseAtMillis();
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String header(String name) {
        return response.header(name);
    }

    @Override
    public String header(String name, String nullValue) {
        return response.header(name, nullValue);
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
