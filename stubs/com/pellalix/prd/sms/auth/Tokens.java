// 替身：短信认证 SDK 的 Tokens（原 SDK 不在代码中），只是一个数据类。
package com.pellalix.prd.sms.auth;

public class Tokens {
    private String stsToken;
    private String bizToken;
    private String accessKeyId;
    private String accessKeySecret;
    private long expiredTimeMills;
    private boolean fromCache;

    public String getStsToken() {
        return stsToken;
    }

    public String getBizToken() {
        return bizToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public long getExpiredTimeMills() {
        return expiredTimeMills;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
