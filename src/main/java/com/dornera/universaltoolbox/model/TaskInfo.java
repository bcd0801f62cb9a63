package com.dornera.universaltoolbox.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 加速、清理时要结束的一个应用
 */
public class TaskInfo {
    private final ApplicationInfo applicationInfo;

    public TaskInfo(Context context, ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }
}
