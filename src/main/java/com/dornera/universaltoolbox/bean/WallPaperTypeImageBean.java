/*
 * Read-only holder for one wallpaper type entry keyed by typeHdId, with its number, name, deletion
 * flag and audit fields. Lombok generates its getters, equality and toString.
 */
package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WallPaperTypeImageBean {

    private int typeHdId;
    private int typeHdNum;
    private String typeHdName;
    private int delFlag;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
}
