// 替身: 穿山甲广告 SDK 请求流程的节点 Node
package com.bytedance.sdk.component.flow.node;

public interface Node {
    String getUrl();
}
