// 替身: 号码认证工具库的缓存模板 SharedPreferenceTemplate（版本、是否加密、文件名、键）
package com.pellalix.tools.cache;

public class SharedPreferenceTemplate {
    public final int version;
    public final boolean encrypted;
    public final String spName;
    public final String key;

    public SharedPreferenceTemplate(int version, boolean encrypted, String spName, String key) {
        this.version = version;
        this.encrypted = encrypted;
        this.spName = spName;
        this.key = key;
    }
}
