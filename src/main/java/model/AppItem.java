package model;

import android.graphics.drawable.Drawable;

import lombok.Data;

/**
 * 白名单列表里的一个应用
 */
@Data
public class AppItem {
    private String appName;
    private Drawable icon;
    private boolean checked;
}
