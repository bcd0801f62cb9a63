// 代替 XBanner 库 (com.stx.xhb.androidx) 的翻页效果: 只有默认效果 (普通滑动)
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default
}
