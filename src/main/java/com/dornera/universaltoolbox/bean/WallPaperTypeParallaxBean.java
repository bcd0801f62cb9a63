/*
 * Holds one wallpaper type record as plain fields, with Lombok's @Data generating accessors,
 * equals, hashCode and toString.
 */
package com.dornera.universaltoolbox.bean;

import lombok.Data;

@Data
public class WallPaperTypeParallaxBean {
    private int typeLiveId;
    private int typeLiveNum;
    private String typeLiveName;
    private int delFlag;
    private String createBy;
    /**
     * Times are kept as plain strings, with no parsing here.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
}
