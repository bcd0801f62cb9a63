package com.dornera.universaltoolbox.others.utils;

import android.app.Application;

import com.dornera.universaltoolbox.receiver.BatteryReceiver;

/**
 * 应用的一次性初始化：电池状态广播与提醒通知的渠道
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
        BatteryReceiver.register(application);
    }
}
