/*
 * Runs a flow of requests described by a NodeDefinition registered in NodeRegistry. In mode 1,
 * execute() looks up the definition under url and walks it depth-first from the root. Each node
 * gets a RequestContext that carries the task's body and a shared extra map, is tagged with url,
 * and has this task as its primary filter; the context is passed to the callback Plugin, executed,
 * and then the node's nextNodes are processed the same way. In mode 2, a single context over a URL
 * builder is run once after the callback. The listener from getListener feeds the definition's
 * nodesBefore/nodesAfter into the same recursion.
 */
package com.bytedance.sdk.component.request;

import android.text.TextUtils;

import com.bytedance.sdk.component.flow.handler.Handler;
import com.bytedance.sdk.component.flow.handler.Listener;
import com.bytedance.sdk.component.flow.handler.Plugin;
import com.bytedance.sdk.component.flow.node.Node;
import com.bytedance.sdk.component.flow.node.NodeDefinition;
import com.bytedance.sdk.component.flow.node.NodeRegistry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestTask implements Handler {
    private int type = 1;
    private String url;
    /**
     * The JSON body given to every context this task creates.
     */
    private JSONObject params;
    /**
     * The extra map used for the root node; process replaces it with a new HashMap when it is
     * null.
     */
    private Map<String, Object> data;
    private Plugin callback;
    /**
     * Set only in mode 2; mode 1 builds a new context per node instead.
     */
    private RequestContext context;

    public static String getUrl(RequestTask task) {
        return task.url;
    }

    /**
     * Builder extras are registered with NodeRegistry here, at build time, before execute() is
     * ever called.
     */
    private RequestTask(RequestTask.Builder builder) {
        this.type = Builder.getMode(builder);
        if (Builder.getMode(builder) == 2) {
            this.context = new RequestContext(
                    Builder.getUrlBuilder(builder), Builder.getBody(builder), Builder.getData(builder));
            this.type = 2;
        } else {
            this.url = Builder.getUrl(builder);
            if (Builder.getExtras(builder) != null) {
                NodeRegistry.INSTANCE.register(Builder.getExtras(builder));
            }
        }
        this.params = Builder.getBody(builder);
        this.data = Builder.getData(builder);
        this.callback = Builder.getCallback(builder);
    }


    @Override
    public Listener getListener() {
        // Each call returns a new listener, and every callback looks up the definition again using
        // this task's url.
        return new Listener() {
            @Override
            public void onBefore(RequestContext context, Map<String, Object> extra) {
                final Node node = context.getNode();
                NodeDefinition definition = NodeRegistry.INSTANCE.get(getUrl(RequestTask.this));

                // Each node returned by the definition is processed fully, including its own
                // successors, with the same extra map.
                for (Node child : definition.nodesBefore(node, context.getBody(), extra)) {
                    dispatch(RequestTask.this, child, extra);
                }
            }

            @Override
            public void onAfter(RequestContext context, Map<String, Object> extra) {
                final Node node = context.getNode();
                NodeDefinition definition = NodeRegistry.INSTANCE.get(getUrl(RequestTask.this));

                for (Node child : definition.nodesAfter(node, context.getBody(), extra)) {
                    dispatch(RequestTask.this, child, extra);
                }
            }
        };
    }

    public static void dispatch(RequestTask task, Node root, Map extra) {
        task.process(root, extra);
    }

    /**
     * Mode 1 returns silently when url is empty or no definition is registered under it.
     */
    public void execute() {
        if (type == 2) {
            if (callback != null) {
                this.callback.apply(this.context);
            }
            this.context.execute();
            return;
        }
        if (TextUtils.isEmpty(this.url)) {
            return;
        }

        NodeDefinition current = NodeRegistry.INSTANCE.get(this.url);
        if (current == null) return;

        process(current.getRoot(), this.data);
    }


    // 节点递归处理

    private void process(Node current, Map<String, Object> extra) {
        if (current == null) return;

        // The map created here is passed to every descendant, so values one node writes into it
        // are visible to the nodes processed after it.
        if (extra == null) {
            extra = new HashMap<>();
        }

        // 创建分发上下文
        RequestContext context = new RequestContext(current, this.params, extra);
        context.setRequestTag(this.url);
        // Because this is a RequestTask, it lands in the primary filter slot, so the context's
        // dispatchBefore/dispatchAfter reach this task's listener.
        context.setFilter(this);

        // The callback runs before execute(), so it can still attach a Task, a tag or another
        // filter to this context.
        if (callback != null) {
            callback.apply(context);
        }

        context.execute();

        NodeDefinition definition = NodeRegistry.INSTANCE.get(this.url);

        // Successors are chosen after execution, from the current node, the body and the extra
        // map; null entries are skipped.
        for (Node child : definition.nextNodes(current, context.getBody(), extra)) {
            if (null == child) continue;
            process(child, extra);
        }
    }


    /**
     * Collects url, registration extras, body, extra data and callback; the setters return the
     * builder for chaining, and build() hands it to the private constructor.
     */
    public static class Builder {
        private StringBuilder urlBuilder;
        private int mode = 1;
        private String url;
        private JSONObject extras;
        private JSONObject body;
        private Map<String, Object> data;
        private Plugin callback;

        public Builder(String url) {
            this.url = url;
            this.mode = 1;
        }

        /**
         * The static getters are how the RequestTask constructor reads the builder's private
         * fields.
         */
        public static StringBuilder getUrlBuilder(RequestTask.Builder builder) {
            return builder.urlBuilder;
        }

        public static int getMode(RequestTask.Builder builder) {
            return builder.mode;
        }

        public static JSONObject getExtras(RequestTask.Builder builder) {
            return builder.extras;
        }

        public static Plugin getCallback(RequestTask.Builder builder) {
            return builder.callback;
        }

        public static String getUrl(RequestTask.Builder builder) {
            return builder.url;
        }

        public static JSONObject getBody(RequestTask.Builder builder) {
            return builder.body;
        }

        public static Map getData(RequestTask.Builder builder) {
            return builder.data;
        }

        public RequestTask.Builder setExtras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public RequestTask.Builder setBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public RequestTask.Builder setData(Map<String, Object> data) {
            this.data = data;
            return this;
        }

        public RequestTask.Builder setCallback(Plugin callback) {
            this.callback = callback;
            return this;
        }


        public RequestTask build() {
            return new RequestTask(this);
        }
    }
}
