// 替身: 穿山甲广告 SDK 的表达式解析 ExpressionFactory（只认取值表达式: 按名字从数据里取）
package com.bytedance.adsdk.expression.parser;

import org.json.JSONObject;

public class ExpressionFactory {
    public interface Expression {
        Object evaluate(JSONObject data);
    }

    public static Expression parse(String expression) {
        return data -> data.opt(expression.trim());
    }
}
