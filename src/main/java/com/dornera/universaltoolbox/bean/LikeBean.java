/*
 * Status, detail id, user id, sex and age, exposed through Lombok getters, equals and toString.
 */
package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * @ClassName LikeBean
 */
@Getter
@EqualsAndHashCode
@ToString
public class LikeBean {
    private int status;
    private int detailId;
    private int userId;
    /**
     * 性别
     */
    private int sex;
    /**
     * 年龄
     */
    private int age;
}
