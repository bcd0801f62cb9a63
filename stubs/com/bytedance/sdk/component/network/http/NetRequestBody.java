// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的请求体 NetRequestBody
package com.bytedance.sdk.component.network.http;

public class NetRequestBody {
    public enum BodyType { STRING_TYPE, FILE_TYPE, BYTE_ARRAY_TYPE }

    public Object mediaType;
    public String text;
    public byte[] bytes;
    public BodyType type;
    private String formName;
    private String fileName;

    public String formName() {
        return formName;
    }

    public String fileName() {
        return fileName;
    }
}
