// 替身: 穿山甲广告 SDK 请求流程的节点图登记 NodeRegistry（本工程没有下发的节点图，总是查不到）
package com.bytedance.sdk.component.flow.node;

import org.json.JSONObject;

public enum NodeRegistry {
    INSTANCE;

    public void register(JSONObject config) {
    }

    public NodeDefinition get(String url) {
        return null;
    }
}
