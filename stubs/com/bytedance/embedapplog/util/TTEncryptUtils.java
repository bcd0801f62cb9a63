// 替身: 穿山甲埋点库的加密工具 TTEncryptUtils（原为原生加密，这里没有，a() 回 null 表示不可加密）
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {
    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
