/*
 * Callback contract used by ForwardingEventListener to pass transport connect and call failures up
 * as NetCall-level events.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.network.http.NetCall;
import com.bytedance.sdk.component.network.http.NetProtocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public interface FailureListener {
    /**
     * connect failed.
     */
    void onConnectFailed(NetCall call, InetSocketAddress inetSocketAddress, Proxy proxy, NetProtocol protocol, IOException ioe);
    /**
     * Invoked when a whole call fails, with the wrapped call and its exception.
     */
    void onCallFailed(NetCall call, IOException ioe);

}
