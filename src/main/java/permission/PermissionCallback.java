package permission;

import java.util.List;

public interface PermissionCallback {

    /**
     * @param permissions 已授予的权限
     * @param all         申请的权限是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions 被拒绝的权限
     * @param never       是否被永久拒绝（只能去设置页打开）
     */
    void onDenied(List<String> permissions, boolean never);
}
