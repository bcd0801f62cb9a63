// 替身: 号码认证 SDK 的字符串工具 StringUtils（时间格式化）
package com.pellalix.prd.sms.auth.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(timeMillis));
    }
}
