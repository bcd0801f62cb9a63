// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的媒体类型 NetMediaType
package com.bytedance.sdk.component.network.http;

public class NetMediaType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public NetMediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
