// 替身: GroMore 聚合广告 SDK 各广告回调的公共标记接口 AdCallback
package com.bytedance.msdk.core.callback;

public interface AdCallback {
}
