/*
 * Pairs a size string with a Drawable image for one app.
 */
package com.dornera.universaltoolbox.bean;

import android.graphics.drawable.Drawable;

/**
 * @description: 应用
 */
public class Apps {
    public String size;
    public Drawable image;

}
