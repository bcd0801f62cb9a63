/*
 * Minimal message-and-code response with Lombok getters, equals and toString.
 */
package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * @ClassName ResponeBean
 */
@Getter
@EqualsAndHashCode
@ToString
public class ResponeBean {
    private String Message;
    private int Code;
}
