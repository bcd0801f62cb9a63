// 替身: 号码认证/短信登录 SDK 的令牌 Tokens（STS 令牌、业务令牌、访问密钥与过期时间）
package com.pellalix.prd.sms.auth;

public class Tokens {
    private String stsToken;
    private String bizToken;
    private String accessKeyId;
    private String accessKeySecret;
    private long expiredTimeMills;
    private boolean fromCache;

    public String getStsToken() { return stsToken; }
    public void setStsToken(String stsToken) { this.stsToken = stsToken; }
    public String getBizToken() { return bizToken; }
    public String getAccessKeyId() { return accessKeyId; }
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }
    public long getExpiredTimeMills() { return expiredTimeMills; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
}
