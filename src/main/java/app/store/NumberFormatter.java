package app.store;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 播放量、浏览量的显示：一万以下原样，一万起用“万”，一亿起用“亿”，小数只留一位（舍去，不进位）
 */
public class NumberFormatter {

    public static String format(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        DecimalFormat format = new DecimalFormat("0.#");
        format.setRoundingMode(RoundingMode.DOWN);
        if (count < 100000000) {
            return format.format(count / 10000.0) + "万";
        }
        return format.format(count / 100000000.0) + "亿";
    }
}
