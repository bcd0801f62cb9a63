/*
 * Captures the full generic type ArrayList of wallpaper row items so Gson can deserialize it.
 */
package com.dornera.universaltoolbox.bean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 壁纸数据获取使用泛型
 */
class WallPaperRowsTypeToken extends TypeToken<ArrayList<WallPaperData.WallPagerRowsItemData>> {
    public WallPaperRowsTypeToken() {}
}
