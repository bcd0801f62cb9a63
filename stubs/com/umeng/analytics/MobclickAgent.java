// 代替友盟统计 (com.umeng.analytics) 的 MobclickAgent: 不做统计，调用什么也不做
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}
