/*
 * Holds one banner record: images, type ids, text, display position and titles.
 */
package com.dornera.universaltoolbox.bean.banner;

import lombok.Data;

@Data
public class BannerBean {
    /**
     * Primitive ints read as 0 when unset, so a missing value can't be told from an explicit 0.
     */
    private int bannerId;
    private String imageUrl;
    private int image;
    private int firstTypeId;
    private int secondTypeId;
    private String content;
    private int delFlag;
    private int showPosition;
    private String firstTitle;
    private String secondTitle;
}
