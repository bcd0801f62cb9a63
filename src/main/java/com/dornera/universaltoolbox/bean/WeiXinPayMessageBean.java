/*
 * Carries WeChat Pay values such as app id, nonce, timestamp, signature and prepay id, plus
 * membership fields.
 */
package com.dornera.universaltoolbox.bean;

import lombok.Data;

@Data
public class WeiXinPayMessageBean {
    private String appId;
    private String nonceStr;
    /**
     * Boxed types let these fields be null when unset.
     */
    private Boolean isMember;
    private Integer memberShipType;
    private Long timestamp;
    private String signature;
    private String prepayId;
}
