package com.bytedance.msdk.api.adapter.base;

import com.bytedance.msdk.api.ad.custom.adapter.core.BaseAdapter;

/**
 * AbstractAdapter 是继承自 {@link BaseAdapter} 的抽象广告适配器。
 *
 * @see BaseAdapter
 */
public abstract class AbstractAdapter extends BaseAdapter {
}
