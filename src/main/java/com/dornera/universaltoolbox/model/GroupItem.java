package com.dornera.universaltoolbox.model;

import java.util.List;

import lombok.Data;
import model.FileItem;

/**
 * 清理列表里的一组文件
 */
@Data
public class GroupItem {
    private String title;
    private long totalSize;
    private boolean checked;
    private List<FileItem> items;
}
