// 替身: 穿山甲广告 SDK 请求流程的节点图 NodeDefinition
package com.bytedance.sdk.component.flow.node;

import org.json.JSONObject;

import java.util.Map;

public interface NodeDefinition {
    Node getRoot();

    Iterable<Node> nodesBefore(Node node, JSONObject body, Map<String, Object> extra);

    Iterable<Node> nodesAfter(Node node, JSONObject body, Map<String, Object> extra);

    Iterable<Node> nextNodes(Node node, JSONObject body, Map<String, Object> extra);
}
