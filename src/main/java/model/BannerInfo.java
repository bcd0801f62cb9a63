package model;

/**
 * 轮播图的一项
 */
public interface BannerInfo {
    String getLinkUrl();
}
