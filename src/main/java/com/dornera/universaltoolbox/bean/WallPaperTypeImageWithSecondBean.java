/*
 * Pairs a list of WallPaperTypeImageBean entries with a list of
 * CategoryImageBean.WallPaperTypeHdSecond entries, exposing both through Lombok getters; equality
 * compares both lists.
 */
package com.dornera.universaltoolbox.bean;

import com.dornera.universaltoolbox.bean.category.CategoryImageBean;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WallPaperTypeImageWithSecondBean {
    private List<WallPaperTypeImageBean> wallPaperTypeHdList;
    private List<CategoryImageBean.WallPaperTypeHdSecond> wallPaperSecondTypeHdList;
}
