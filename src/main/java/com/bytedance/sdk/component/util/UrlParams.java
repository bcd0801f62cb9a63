/*
 * Extracts URL-decoded query parameters found after the first '?' into a JSONObject of strings,
 * returning an empty object when there is no '?'.
 */
package com.bytedance.sdk.component.util;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UrlParams {
    // 解析'?'之后的查询参数，${...}形式的值整体保留
    public static JSONObject parseQuery(String uriLike) {
        JSONObject params = new JSONObject();
        try {
            int queryIndex = uriLike.indexOf('?');
            if (queryIndex == -1) {
                return params;
            }
            String query = uriLike.substring(queryIndex + 1);
            // The key is a run of characters other than & and =. The value is either a whole
            // ${...} block, which may contain &, or everything up to the next &. For example,
            // "a=1&b=${x&y}" gives a="1" and b="${x&y}". A repeated key keeps its last value, and
            // a decode error stops parsing but keeps the pairs already read.
            Pattern pattern = Pattern.compile("([^&=]+)=((?:\\$\\{[^}]+\\})|[^&]+)");
            Matcher matcher = pattern.matcher(query);
            while (matcher.find()) {
                String key = URLDecoder.decode(matcher.group(1), "UTF-8");
                String value = URLDecoder.decode(matcher.group(2), "UTF-8");
                params.put(key, value);
            }
        } catch (Throwable ignored) {
        }
        return params;

    }

}
