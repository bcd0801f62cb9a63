// 替身: 穿山甲广告 SDK 插件协议的事件监听 EventListener
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int code, Result result);
}
