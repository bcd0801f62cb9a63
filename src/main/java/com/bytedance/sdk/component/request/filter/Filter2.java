package com.bytedance.sdk.component.request.filter;

public interface Filter2 extends Condition {
}
