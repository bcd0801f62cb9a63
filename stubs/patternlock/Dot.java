// 代替手势密码库 (patternlock) 的圆点 Dot: 九宫格里一个点的圆心、半径和序号
package patternlock;

public class Dot {
    private final int index;
    private final float x;
    private final float y;
    private final float radius;

    public Dot(int index, float x, float y, float radius) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public int getIndex() {
        return index;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRadius() {
        return radius;
    }
}
