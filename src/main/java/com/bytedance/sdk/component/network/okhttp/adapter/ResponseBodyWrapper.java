/*
 * Adapts a transport response body to NetResponseBody, converting the media type and replacing
 * failures with neutral values: a null body or an error gives null, -1, an empty string or an
 * empty array depending on the method.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetMediaType;
import com.bytedance.sdk.component.network.http.NetResponseBody;
import com.bytedance.sdk.component.transport.core.TransportMediaType;
import com.bytedance.sdk.component.transport.core.TransportResponseBody;

import java.io.InputStream;

public class ResponseBodyWrapper extends NetResponseBody {
    public TransportResponseBody body;

    public ResponseBodyWrapper(TransportResponseBody body) {
        this.body = body;
    }

    @Override
    public NetMediaType contentType() {
        if (body == null) {
            return null;
        }

        TransportMediaType mediaType = body.contentType();
        if (mediaType == null) {
            return null;
        }

        // The charset is passed as its name, or null when the media type declares none.
        return new NetMediaType(mediaType.toString(), mediaType.type(), mediaType.subtype(),
                mediaType.charset() != null ? mediaType.charset().name() : null);
    }

    @Override
    public long contentLength() {
        if (body != null) {
            return body.contentLength();
        }

        // -1 signals an unknown length, the same value used when no body is present.
        return -1L;
    }

    @Override
    public String string() {
        try {
            // Any exception, including one from a null body, returns "" so callers cannot tell an
            // empty body from a failed read.
            return body.string();
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public InputStream byteStream() {
        if (body != null) {
            return body.byteStream();
        }

        return null;
    }

    @Override
    public byte[] bytes() {
        try {
            // Like string, any failure gives an empty array instead of an exception.
            return body.bytes();
        } catch (Exception e) {
        }
        return new byte[]{};
    }

    @Override
    public void close() {
        if (body != null) {
            body.close();
        }
    }
}
