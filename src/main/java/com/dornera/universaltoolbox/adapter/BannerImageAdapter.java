package com.dornera.universaltoolbox.adapter;

import com.bumptech.glide.Glide;
import com.dornera.universaltoolbox.bean.banner.BannerBean;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 功能页轮播图的适配器：按 BannerBean 的图片地址加载图片
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<BannerBean> {

    public BannerImageAdapter(List<BannerBean> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.itemView).load(data.getImageUrl()).into(holder.imageView);
    }
}
