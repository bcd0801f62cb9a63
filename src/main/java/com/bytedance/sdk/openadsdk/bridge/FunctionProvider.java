/*
 * Supplies a Function by integer type; BridgeDispatcher asks it for the type given in a request
 * and for type 4.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * 按类型提供 Function 实例
 *
 */
public interface FunctionProvider {

    Function<SparseArray<Object>, Object> getFunction(int adType);
}
