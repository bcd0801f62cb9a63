/*
 * Reports connect and call failures as exception events carrying the request URL, through the
 * event service looked up from ServiceLocator under the key "event". Errors raised while reporting
 * are never passed back to the network layer.
 */
package com.bytedance.sdk.component.network.okhttp.adapter;

import com.bytedance.sdk.component.monitor.EventReporter;
import com.bytedance.sdk.component.network.http.NetCall;
import com.bytedance.sdk.component.network.http.NetProtocol;
import com.bytedance.sdk.openadsdk.ats.ServiceLocator;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp失败时上报埋点事件
 */
public class FailureEventReporter implements FailureListener {

    /**
     * Throws NullPointerException if the call has no request or URL; both callers catch it.
     */
    private String getUrl(NetCall call) throws NullPointerException {
        return call.request().url().toString();
    }

    @Override
    public void onConnectFailed(NetCall call, InetSocketAddress inetSocketAddress, Proxy proxy, NetProtocol protocol, IOException ioe) {
        // Any failure here, including a missing event service, a failed cast or a URL lookup
        // error, is swallowed so the failed call is not disturbed further.
        try {
            EventReporter event = (EventReporter) ServiceLocator.getService("event");
            event.onExceptionEvent("okhttp_connectFailed", buildJson(call), ioe);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCallFailed(NetCall call, IOException ioe) {
        // Same handling as onConnectFailed, reported under the call-failure event name.
        try {
            EventReporter event = (EventReporter) ServiceLocator.getService("event");
            event.onExceptionEvent("okhttp_callFailed", buildJson(call), ioe);
        } catch (Exception e) {
        }
    }

    private JSONObject buildJson(NetCall call) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("url", getUrl(call));
        return data;
    }
}
