/*
 * Decodes an incoming SparseArray into a PluginValueSet and dispatches on its event code. Code
 * 123101 hands the Bundle under key 0 to the subclass's onBundleReceived. Code -99999986 returns
 * the SparseArray of a value set built on the first such request and reused afterwards. Null input
 * and any other code return null.
 */
package com.bytedance.sdk.openadsdk.bridge.plugin;

import valueset.SparseValueSet;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 事件处理抽象函数
 * <p>
 * 123101 事件将其中的 Bundle 交给子类处理，-99999986 请求返回缓存的 ValueSet
 */
public abstract class BundleEventFunction implements Function {

    /**
     * Null until the first -99999986 request, then cached for the life of this instance.
     */
    private PluginValueSet valueSet;

    @Override
    public Object apply(Object o) {
        return handleEvent((SparseArray) o);
    }

    public abstract void onBundleReceived(Bundle bundle);

    public Object handleEvent(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        PluginValueSet set = SparseValueSet.from(args).build();
        int event = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        switch (event) {
            case 123101:
                onBundleReceived(set.objectValue(0, Bundle.class));
                break;
            case -99999986:
                if (valueSet != null) {
                    return valueSet.sparseArray();
                }
                valueSet = createValueSet();
                return valueSet.sparseArray();
        }
        return null;
    }


    private PluginValueSet createValueSet() {
        return SparseValueSet.create().build();
    }
}
