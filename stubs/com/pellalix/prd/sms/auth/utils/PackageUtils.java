// 替身: 号码认证 SDK 的包信息工具 PackageUtils（包名、签名摘要、版本名）
package com.pellalix.prd.sms.auth.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** 第一个签名的 MD5（十六进制），取不到时为空串 */
    @SuppressWarnings("deprecation")
    public static String getSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return "";
            return DeviceUtil.md5(info.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
