// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的表单请求体 TransportMultipartBody
package com.bytedance.sdk.component.transport.core;

import java.util.ArrayList;
import java.util.List;

public class TransportMultipartBody extends TransportRequestBody {
    public static final TransportMediaType FORM = TransportMediaType.parse("multipart/form-data");

    public final List<Object[]> parts;

    private TransportMultipartBody(TransportMediaType type, List<Object[]> parts) {
        super(type, new byte[0]);
        this.parts = parts;
    }

    public static class Builder {
        private TransportMediaType type = FORM;
        private final List<Object[]> parts = new ArrayList<>();

        public Builder setType(TransportMediaType type) {
            this.type = type;
            return this;
        }

        /** 一个表单项: 名字、文件名、内容 */
        public Builder addFormDataPart(String name, String fileName, TransportRequestBody body) {
            parts.add(new Object[]{name, fileName, body});
            return this;
        }

        public TransportMultipartBody build() {
            return new TransportMultipartBody(type, parts);
        }
    }
}
