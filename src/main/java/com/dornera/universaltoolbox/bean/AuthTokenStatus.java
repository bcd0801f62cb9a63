package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * @ClassName AuthTokenStatus
 * @Description: 授权token实体类
 */
@Getter
@EqualsAndHashCode
@ToString
public class AuthTokenStatus {

    /**
     * code
     */
    private int Code;

    /**
     * 返回内容
     */
    private String message;

    /**
     * 授权token
     */
    private String token;

}
