/*
 * Response with a code string and nested token data: a key id, key secret, token and expiry time.
 * Lombok gives both classes getters, equals and toString, but no setters.
 */
package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * @ClassName SmsToken
 */
@Getter
@EqualsAndHashCode
@ToString
public class SmsToken {
    private String code;
    private SmsTokenData data;
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class SmsTokenData {

        private String bizToken;
        private String stsAccessKeySecret;
        private String stsAccessKeyId;
        private long expireTime;
        private String stsToken;

    }
}
