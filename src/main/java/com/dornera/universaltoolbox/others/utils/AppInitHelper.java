package com.dornera.universaltoolbox.others.utils;

import android.app.Application;

/**
 * 应用的一次性初始化（代码里没有给出要初始化的内容，所以这里什么也不做）
 */
public class AppInitHelper {
    public static volatile AppInitHelper instance;

    public static AppInitHelper getInstance() {
        if (instance == null) {
            synchronized (AppInitHelper.class) {
                if (instance == null) {
                    instance = new AppInitHelper();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
    }
}
