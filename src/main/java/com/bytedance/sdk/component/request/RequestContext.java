/*
 * Holds the state of one request: either a flow Node whose URL is read at execution time, or a
 * fixed URL taken from a StringBuilder, plus a JSON body and an extra map. execute() resolves the
 * URL, keeps only the host without its port, and turns the query parameters into the result map,
 * evaluating "${...}" values as expressions against the body. It then runs an attached Task if one
 * was set, or otherwise hands the context to NetworkManager keyed by host. Filters fill one of two
 * slots depending on whether they are a RequestTask, and dispatchBefore/dispatchAfter call their
 * listeners primary first, then secondary.
 */
package com.bytedance.sdk.component.request;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.adsdk.expression.parser.ExpressionFactory;
import com.bytedance.sdk.component.flow.handler.Callback;
import com.bytedance.sdk.component.flow.handler.Handler;
import com.bytedance.sdk.component.flow.handler.Listener;
import com.bytedance.sdk.component.flow.handler.Task;
import com.bytedance.sdk.component.flow.network.NetworkManager;
import com.bytedance.sdk.component.flow.node.Node;
import com.bytedance.sdk.component.util.UrlParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RequestContext {
    private Node node;
    /**
     * 1 means node-driven; 2 is set only by the StringBuilder constructor, and in that case
     * parseUrl keeps requestUrl as given.
     */
    private int requestType = 1;
    private JSONObject body;
    private Map<String, Object> params;
    /**
     * Stays null until parseUrl reaches parseResult, so it is null before execute() and also when
     * a node-driven context has no node.
     */
    private Map<String, Object> result;

    private String requestUrl;
    private String host;
    private String requestTag;
    private Task task;

    /**
     * The primary slot holds a RequestTask and the secondary slot any other Handler; each
     * setFilter call overwrites its slot, so only the last filter of each kind is kept.
     */
    private Handler primaryFilter;
    private Handler secondaryFilter;

    public RequestContext(
            Node node,
            JSONObject body,
            Map<String, Object> extra
    ) {
        this.node = node;
        this.body = body;
        this.params = extra;
    }

    public RequestContext(
            StringBuilder strBuilder,
            JSONObject body,
            Map<String, Object> extra
    ) {
        this.requestType = 2;
        this.requestUrl = strBuilder.toString();
        this.body = body;
        this.params = extra;
    }

    private void parseUrl() {
        if (this.requestType != 2) {
            Node node = this.node;
            // A node-driven context without a node returns here, leaving host and result null.
            if (node == null) return;
            this.requestUrl = node.getUrl();
        }
        if (!TextUtils.isEmpty(requestUrl)) {
            Uri uri = Uri.parse(requestUrl);
            this.host = uri.getHost();
        }

        if (!TextUtils.isEmpty(host)) {
            // Cuts off the port. For "a.com:8080", indexOf gives 5, so the host becomes "a.com";
            // without a colon, pos is the length and the whole host is kept.
            host = host.split("/")[0];
            int pos = host.indexOf(":");
            if (pos == -1) {
                pos = host.length();
            }
            this.host = host.substring(0, pos);
        }

        // A null or query-less URL still reaches here; parseQuery then yields an empty object, so
        // result becomes an empty map.
        parseResult(this.requestUrl);
    }

    public Map<String, Object> getResult() {
        return result;
    }

    // 解析本次节点里的所有网络请求参数
    private void parseResult(String uriLike) {
        // Non-string values are stored unchanged, and keys that are empty are skipped.
        JSONObject content = UrlParams.parseQuery(uriLike);
        if (content == null) return;
        Iterator<String> keys = content.keys();
        // A new map on each call, so running execute() again does not keep keys from a previous
        // URL.
        this.result = new HashMap<>();

        while (keys.hasNext()) {
            String key = keys.next();
            if (!TextUtils.isEmpty(key)) {
                Object value = content.opt(key);
                if (value instanceof String) {
                    // Expressions see the body that was given at construction. For example,
                    // "${price}" is evaluated against the body, while "abc" stays as it is.
                    value = evaluateExpression((String) value, this.body);
                }
                this.result.put(key, value);
            }
        }
    }

    /**
     * Returns the input string unchanged when it is empty, when data is null, when it is not
     * wrapped in "${" and "}", or when parsing or evaluation throws. For "${x}", substring(2, 3)
     * gives "x".
     */
    private static Object evaluateExpression(String value, JSONObject data) {
        if (TextUtils.isEmpty(value) || data == null) return value;
        Object result = value;
        try {
            if (value.startsWith("${") && value.endsWith("}")) {
                result = ExpressionFactory.parse(value.substring(2, value.length() - 1)).evaluate(data);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public void execute() {
        this.parseUrl();

        // A Task set by the callback replaces the network call entirely; parseUrl has already run,
        // so the result is still filled.
        if (task != null) {
            task.run();
        } else {
            // host may be null here if the URL had no host part.
            NetworkManager.getInstance().request(this.host, this, new Callback() {

            });
        }
    }

    public Node getNode() {
        return node;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Handler getPrimaryFilter() {
        return primaryFilter;
    }

    public JSONObject getBody() {
        return body;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    public void setFilter(Handler filter) {
        if (filter instanceof RequestTask) {
            primaryFilter = filter;
        } else {
            secondaryFilter = filter;
        }
    }

    public void setTask(Task task){
        this.task = task;
    }

    /**
     * The same extra map goes to both listeners, primary first; a filter whose listener is null is
     * skipped. dispatchAfter below follows the same order.
     */
    public void dispatchBefore(Map<String, Object> extra) {
        if (primaryFilter != null) {
            Listener listener = primaryFilter.getListener();
            if (listener != null) {
                listener.onBefore(this, extra);
            }
        }
        if (secondaryFilter != null) {
            Listener listener = secondaryFilter.getListener();
            if (listener != null) {
                listener.onBefore(this, extra);
            }
        }
    }

    public void dispatchAfter(Map<String, Object> extra) {
        if (primaryFilter != null) {
            Listener listener = primaryFilter.getListener();
            if (listener != null) {
                listener.onAfter(this, extra);
            }
        }
        if (secondaryFilter != null) {
            Listener listener = secondaryFilter.getListener();
            if (listener != null) {
                listener.onAfter(this, extra);
            }
        }
    }


}
