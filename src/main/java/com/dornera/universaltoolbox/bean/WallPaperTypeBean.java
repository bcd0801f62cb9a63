/*
 * Plain holder for one wallpaper type's id, number, name, deletion flag and audit fields, with
 * Lombok-generated getters, equality and toString, and no setters.
 */
package com.dornera.universaltoolbox.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WallPaperTypeBean {
    private int typeId;
    private int typeNum;
    private String typeName;
    private int delFlag;
    private String createBy;
    private String createTime;
    private String upateBy;
    private String updateTime;
    private String remark;
}
