/*
 * Converts camelCase names to lower snake_case, optionally dropping the first character before
 * converting.
 */
package com.bytedance.sdk.component.util;

import android.text.TextUtils;

public class SnakeCase {
    /**
     * Each ASCII uppercase letter is lowered by adding 32 and gets an underscore before it unless
     * it is the first output character; all other characters are copied. For example, "UserId"
     * becomes "user_id" and "URL" becomes "u_r_l".
     */
    public static String toSnakeCase(String input) {
        if (TextUtils.isEmpty(input)) return "";
        try {
            StringBuilder snakeCase = new StringBuilder();
            final int len = input.length();
            for (int i = 0; i < len; i++) {
                char nextLetter = input.charAt(i);
                if (nextLetter >= 'A' && nextLetter <= 'Z') {
                    if (snakeCase.length() > 0) {
                        snakeCase.append('_');
                    }
                    snakeCase.append((char) (nextLetter + 32));
                } else {
                    snakeCase.append(nextLetter);
                }
            }

            return snakeCase.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }
    /**
     * removePrefix drops exactly one leading character, so "mName" becomes "name", and "m" becomes
     * "", which returns "".
     */
    public static String toSnakeCase(String input, boolean removePrefix) {
        if (TextUtils.isEmpty(input)) return "";
        return toSnakeCase(removePrefix ? input.substring(1) : input);
    }
}
