/*
 * Builds a transport client from NetClient.Builder settings and turns each NetRequest into a
 * transport call wrapped in a CallAdapter. buildClient copies timeouts, redirect flags, the
 * failure listener and interceptors into the transport builder, while newCall translates URL, tag,
 * body, cache control and headers field by field. The dispatcher shares the same transport client,
 * so limits set through it apply to every call made here.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.http.NetCall;
import com.bytedance.sdk.component.network.http.NetClient;
import com.bytedance.sdk.component.network.http.NetDispatcher;
import com.bytedance.sdk.component.network.http.NetInterceptor;
import com.bytedance.sdk.component.network.http.NetRequest;
import com.bytedance.sdk.component.network.http.NetRequestBody;
import com.bytedance.sdk.component.transport.core.TransportCacheControl;
import com.bytedance.sdk.component.transport.core.TransportClient;
import com.bytedance.sdk.component.transport.core.TransportInterceptor;
import com.bytedance.sdk.component.transport.core.TransportMediaType;
import com.bytedance.sdk.component.transport.core.TransportMultipartBody;
import com.bytedance.sdk.component.transport.core.TransportRequest;
import com.bytedance.sdk.component.transport.core.TransportRequestBody;
import com.bytedance.sdk.component.transport.core.TransportResponse;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClientAdapter extends NetClient {
    /**
     * Set once by buildClient during construction and shared with the dispatcher.
     */
    public TransportClient client;
    public NetDispatcher dispatcher;

    public ClientAdapter(NetClient.Builder builder) {
        super(builder);
        // Must run before the dispatcher is created, because DispatcherAdapter keeps the client
        // reference it is given and would otherwise hold null.
        buildClient(builder);
        dispatcher = new DispatcherAdapter(client);
    }

    @Override
    public NetDispatcher dispatcher() {
        return dispatcher;
    }

    @Override
    public NetCall newCall(NetRequest request) {
        if (request == null) {
            // A null request yields a null call rather than an exception, so callers must check
            // the result.
            return null;
        }
        TransportRequest.Builder reqBuilder = new TransportRequest.Builder();
        reqBuilder.tag(request.tag());
        if (request.url() != null) {
            reqBuilder.url(request.url().toHttpUrl());
        }
        // Body kinds are tried in the order string, file, binary. A body that matches none, such
        // as STRING_TYPE with empty text or a byte body of length zero, leaves method and body
        // unset on the builder, so the builder's default method applies.
        if (request.body() != null) {
            if (hasStringBody(request.body())) {
                reqBuilder.method(request.method(), TransportRequestBody.create(TransportMediaType.parse(request.body().mediaType.toString()), request.body().text));
            } else if (hasFileBody(request.body())) {
                // A file body is sent as a single-part multipart/form-data form whose part is
                // named by formName and fileName and holds the raw bytes.
                TransportMediaType mediaType = TransportMediaType.parse("multipart/form-data");
                TransportRequestBody body = TransportRequestBody.create(mediaType, request.body().bytes);
                TransportMultipartBody multipartBody = new TransportMultipartBody.Builder()
                        .setType(TransportMultipartBody.FORM)
                        .addFormDataPart(request.body().formName(), request.body().fileName(), body)
                        .build();

                reqBuilder.method(request.method(), multipartBody);
            } else if (hasBinaryBody(request.body())) {
                reqBuilder.method(request.method(), TransportRequestBody.create(TransportMediaType.parse(request.body().mediaType.toString()), request.body().bytes));
            }
        }
        // Only the no-cache flag is carried over; other cache-control settings on the NetRequest
        // are not translated.
        if (request.cacheControl() != null && request.cacheControl().noCache) {
            reqBuilder.cacheControl(new TransportCacheControl.Builder().noCache().build());
        }
        if (request.headers() != null && request.headers().size() > 0) {
            Iterator<Map.Entry<String, List<String>>> it = request.headers().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<String>> entry = it.next();
                // Each value is added separately, so a header with values [a, b] becomes two
                // header lines rather than one joined value.
                for (String value : entry.getValue()) {
                    reqBuilder.addHeader(entry.getKey(), value);
                }
            }
        }
        return new CallAdapter(client.newCall(reqBuilder.build()));
    }

    /**
     * True only for a STRING_TYPE body with non-empty text; for example, text "" gives false and
     * newCall then sends no body.
     */
    private boolean hasStringBody(NetRequestBody body) {
        if (body == null) {
            return false;
        }
        if (body.type != NetRequestBody.BodyType.STRING_TYPE) {
            return false;
        }
        return !TextUtils.isEmpty(body.text);
    }

    /**
     * True only for a FILE_TYPE body with at least one byte.
     */
    private boolean hasFileBody(NetRequestBody body) {
        if (body == null) {
            return false;
        }
        if (body.type != NetRequestBody.BodyType.FILE_TYPE) {
            return false;
        }
        return body.bytes != null && body.bytes.length > 0;
    }

    /**
     * True only for a BYTE_ARRAY_TYPE body with at least one byte.
     */
    private boolean hasBinaryBody(NetRequestBody body) {
        if (body == null) {
            return false;
        }
        if (body.type != NetRequestBody.BodyType.BYTE_ARRAY_TYPE) {
            return false;
        }
        return body.bytes != null && body.bytes.length > 0;
    }

    private void buildClient(NetClient.Builder builder) {
        TransportClient.Builder clientBuilder = new TransportClient.Builder();
        // Timeouts are narrowed from long to int; their units are copied as given.
        clientBuilder.connectTimeout = (int) builder.connectTimeout;
        clientBuilder.connectTimeUnit = builder.connectTimeUnit;
        clientBuilder.readTimeout = (int) builder.readTimeout;
        clientBuilder.readTimeUnit = builder.readTimeUnit;
        clientBuilder.writeTimeout = (int) builder.writeTimeout;
        clientBuilder.writeTimeUnit = builder.writeTimeUnit;
        clientBuilder.followRedirects = builder.followRedirects;
        clientBuilder.followSslRedirects = builder.followSslRedirects;

        // The listener is always installed; ForwardingEventListener itself skips reporting when
        // builder.failureListener is null.
        clientBuilder.eventListener(new ForwardingEventListener(builder.failureListener));

        final List<NetInterceptor> interceptors = builder.interceptors;
        if (interceptors != null && !interceptors.isEmpty()) {
            // Interceptors are added in list order, so the first NetInterceptor runs first in the
            // transport chain.
            for (final NetInterceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(new TransportInterceptor() {
                    @Override
                    public TransportResponse intercept(TransportInterceptor.Chain chain) throws IOException {
                        // The cast requires every NetInterceptor to return a ResponseWrapper, such
                        // as the value ChainAdapter.proceed produces; any other NetResponse type
                        // throws ClassCastException here.
                        return ((ResponseWrapper) interceptor.intercept(new ChainAdapter(chain))).response;
                    }
                });
            }
        }

        client = clientBuilder.build();
    }
}
