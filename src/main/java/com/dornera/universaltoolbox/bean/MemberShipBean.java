/*
 * Membership details in boxed fields, so any may be null; Lombok generates getters.
 */
package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MemberShipBean {
    private Long userId;
    private Integer membershipType;
    private Boolean isMember;
    private String expiryDate;
}
