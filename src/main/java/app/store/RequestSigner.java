/*
 * Generates random nonce strings and request signatures. sign merges userId, the stored secret,
 * timestamp and nonce with the caller's parameters. It then sorts the entries by key, ignoring
 * case, joins them as key=value& pairs and hashes the result with HashUtil.
 */
package app.store;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hash.HashUtil;

public class RequestSigner {
    /**
     * Draws each character with SecureRandom and rebuilds the whole string until at least two
     * digits appear. length must therefore be at least 2, since shorter strings can never end the
     * loop.
     */
    public static String randomString(boolean numericOnly, int length) {
        // The lowercase letters in this set exclude l and o; the uppercase letters are complete.
        String characters = "1234567890abcdefghijkmnpqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        if (numericOnly) {
            // In numeric-only mode every character is a digit, so any length of 2 or more passes
            // on the first try.
            characters = "1234567890";
        }
        SecureRandom random = new SecureRandom();
        boolean valid = false;
        String out = "";
        while (!valid) {
            out = "";
            int numberCount = 0;
            int charactersLength = characters.length();
            for (int i = 0; i < length; i++) {
                int position = random.nextInt(charactersLength);
                char c = characters.charAt(position);
                // 统计数字个数
                if (c >= '0' && c <= '9') {
                    numberCount++;
                }
                out += characters.charAt(position);
            }
            // 判定是否满足规则
            valid = numberCount >= 2; // 至少要 2 个字符是数字

        }
        return out;
    }

    /**
     * Caller parameters are added after the fixed keys, so a caller key equal to one of them
     * overrides it. Example: params {Page=1} sorts as nonce, Page, secret, timestamp, userId and
     * joins as "nonce=N&Page=1&secret=S&timestamp=T&userId=U&". Keys keep their own case in the
     * output. A null value becomes "null" through String.valueOf.
     */
    public static String sign(Context context, Map<String, String> params, String userId, String timestamp, String nonce) {
        HashMap<String, String> allParams = new HashMap<>();
        allParams.put("userId", userId);
        allParams.put("secret", WallPaperPrefs.getInstance(context).getSecret());
        allParams.put("timestamp", timestamp);
        allParams.put("nonce", nonce);

        // 添加传入的其他参数
        if (params != null && params.size() > 0) {
            allParams.putAll(params);
        }

        // 转换为 List 进行排序
        List<Map.Entry<String, String>> entries = new ArrayList<>(allParams.entrySet());

        // 使用 entrySet 排序，按照 key 的字典序
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Keys that differ only in case compare as equal; Collections.sort is stable, so
                // such keys keep their HashMap iteration order.
                return o1.getKey().toString().toLowerCase().compareTo(o2.getKey().toLowerCase());
            }
        });

        // 拼接待签名的字符串
        StringBuilder signStr = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            signStr.append(key).append("=").append(value).append("&");
        }
        // The trailing ampersand after the last pair is part of the hashed string.
        return HashUtil.hash("" + signStr);
    }
}
