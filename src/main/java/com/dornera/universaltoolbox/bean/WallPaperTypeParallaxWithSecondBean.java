/*
 * Pairs a list of WallPaperTypeParallaxBean records with a list of CategoryParallaxBean's nested
 * second-type entries.
 */
package com.dornera.universaltoolbox.bean;

import com.dornera.universaltoolbox.bean.category.CategoryParallaxBean;

import java.util.List;

import lombok.Data;

@Data
public class WallPaperTypeParallaxWithSecondBean {
    private List<WallPaperTypeParallaxBean> wallPaperTypeHdList;
    /**
     * The element type is nested in CategoryParallaxBean, so changes to that class affect this
     * bean.
     */
    private List<CategoryParallaxBean.WallPaperTypeLiveSecond> wallPaperSecondTypeHdList;
}
