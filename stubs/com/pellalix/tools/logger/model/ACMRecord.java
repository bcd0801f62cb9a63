// 替身: 号码认证工具库的日志记录 ACMRecord（内容为一段 JSON）
package com.pellalix.tools.logger.model;

public class ACMRecord {
    private final String content;

    public ACMRecord(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
