package model;

import android.graphics.drawable.Drawable;

import lombok.Data;

/**
 * 清理列表里的一个文件，type: 0 垃圾文件，1 应用，2 下载文件，3 大文件
 */
@Data
public class FileItem {
    private String name;
    private long size;
    private boolean checked;
    private int type;
    private Drawable icon;
}
