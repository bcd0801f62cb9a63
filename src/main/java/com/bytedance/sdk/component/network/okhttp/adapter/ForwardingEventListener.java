/*
 * Bridges transport event callbacks to a FailureListener, translating transport types into
 * net-layer ones: each failed call is wrapped in a CallWrapper and the protocol is converted to
 * NetProtocol. The super methods run first so base-listener behavior is kept; the FailureListener
 * is then notified only when one was supplied.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetCall;
import com.bytedance.sdk.component.network.http.NetCallback;
import com.bytedance.sdk.component.network.http.NetProtocol;
import com.bytedance.sdk.component.network.http.NetRequest;
import com.bytedance.sdk.component.network.http.NetResponse;
import com.bytedance.sdk.component.transport.core.TransportCall;
import com.bytedance.sdk.component.transport.core.TransportEventListener;
import com.bytedance.sdk.component.transport.core.TransportProtocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Forwards connect and call failures to a {@link FailureListener} after calling the super method.
 */
public class ForwardingEventListener extends TransportEventListener {
    /**
     * May be null; both failure hooks then only run the super method.
     */
    private FailureListener listener;

    public ForwardingEventListener(FailureListener listener) {
        this.listener = listener;
    }

    @Override
    public void connectFailed(TransportCall call, InetSocketAddress inetSocketAddress, Proxy proxy, TransportProtocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if (listener != null) {
            // The protocol passed on may be null when parseProtocol cannot map it.
            listener.onConnectFailed(new CallWrapper(call), inetSocketAddress, proxy, parseProtocol(protocol), ioe);
        }
    }

    @Override
    public void callFailed(TransportCall call, IOException ioe) {
        super.callFailed(call, ioe);
        if (listener != null) {
            listener.onCallFailed(new CallWrapper(call), ioe);
        }
    }

    /**
     * Maps by the protocol's string form; an IOException from NetProtocol.get yields null instead
     * of an error.
     */
    private NetProtocol parseProtocol(TransportProtocol protocol) {
        NetProtocol desc = null;
        try {
            desc = NetProtocol.get(protocol.toString());
        } catch (IOException e) {
        }
        return desc;
    }

    /**
     * Only exposes the request and cancellation state; executing, enqueuing and copying are not supported.
     */
    public static class CallWrapper implements NetCall {
        /**
         * The wrapped call; request, cancel and isCanceled dereference it.
         */
        public TransportCall call;

        public CallWrapper(TransportCall call) {
            this.call = call;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Delegates to copy, so clone returns null.
            return copy();
        }

        @Override
        public NetRequest request() {
            return new RequestWrapper(call.request());
        }

        @Override
        public NetResponse execute() throws IOException {
            return null;
        }

        @Override
        public void enqueue(NetCallback callback) {
        }

        public NetCall copy() {
            return null;
        }

        @Override
        public void cancel() {
            // Cancelling through the wrapper cancels the underlying transport call itself.
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }
    }
}
