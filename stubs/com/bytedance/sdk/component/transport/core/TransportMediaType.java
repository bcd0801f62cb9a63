// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的媒体类型 TransportMediaType（解析 "type/subtype; charset=x"）
package com.bytedance.sdk.component.transport.core;

import java.nio.charset.Charset;
import java.util.Locale;

public class TransportMediaType {
    private final String mediaType;
    private final String type;
    private final String subtype;
    private final String charset;

    private TransportMediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    public static TransportMediaType parse(String mediaType) {
        String[] parts = mediaType.split(";");
        String[] typeAndSubtype = parts[0].trim().split("/");
        if (typeAndSubtype.length != 2) return null;
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] param = parts[i].trim().split("=", 2);
            if (param.length == 2 && param[0].equalsIgnoreCase("charset")) charset = param[1].replace("\"", "");
        }
        return new TransportMediaType(mediaType, typeAndSubtype[0].toLowerCase(Locale.US),
                typeAndSubtype[1].toLowerCase(Locale.US), charset);
    }

    public String type() {
        return type;
    }

    public String subtype() {
        return subtype;
    }

    public Charset charset() {
        return charset == null ? null : Charset.forName(charset);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
