// 替身: GroMore 聚合广告 SDK 自定义适配器的基类 BaseAdapter
package com.bytedance.msdk.api.ad.custom.adapter.core;

public abstract class BaseAdapter {
}
