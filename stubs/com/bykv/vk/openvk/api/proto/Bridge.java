// 替身: 穿山甲广告 SDK 插件协议的调用桥 Bridge
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet args, Class<T> returnType);

    ValueSet values();
}
