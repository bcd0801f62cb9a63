// 替身: 穿山甲广告 SDK 插件协议的调用结果 Result
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
