// 代替手势密码库 (patternlock) 的圆点画笔接口 DotPainter: 按是否选中画一个点
package patternlock;

import android.graphics.Canvas;

public interface DotPainter {
    void draw(Canvas canvas, Dot dot, boolean isSelected);
}
