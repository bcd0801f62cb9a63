package model;

import android.content.pm.ApplicationInfo;

import java.util.List;

import lombok.Data;

/**
 * 应用管理里的一组应用（用户应用 / 系统应用）
 */
@Data
public class AppGroup {
    private String name;
    private int type;
    private List<ApplicationInfo> apps;
    private int count;
}
