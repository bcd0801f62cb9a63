/*
 * Draws a semicircular protractor whose needle follows the finger. The angle runs from 0 at the
 * left end through 90 straight up to 180 at the right, and is printed in a round knob. onDraw
 * reads the view size and derives radius and centerOffset. It then paints the half-disc, ticks,
 * labels, outline and needle around the middle of the diameter, and finally the knob text. Touches
 * go through moveNeedleTo, which uses the sizes from the previous onDraw to project the finger
 * onto the arc, set needleTip and angle, and request a redraw.
 */
package com.dornera.universaltoolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dornera.universaltoolbox.R;

public class CycleRulerView extends View {

    // 指针端点（相对圆心）
    public RulerPoint needleTip;

    /**
     * Half the view width, set in each onDraw, so the semicircle spans the full width.
     */
    public float radius;
    public float tickLength;
    public float numberTextSize;
    /**
     * Vertical margin recomputed in onDraw. The semicircle centre lies at viewHeight -
     * centerOffset.
     */
    public float centerOffset;

    /**
     * Integer degrees set by moveNeedleTo and printed by drawAngleText.
     */
    public int angle; // 当前角度
    public int viewWidth;
    public int viewHeight;
    public float knobOuterRadius, knobInnerRadius, knobStrokeWidth;
    public float angleTextSize, unitTextSize;

    public CycleRulerView(Context context) {
        super(context);
        initSizes(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes(context);
    }

    /**
     * Converts fixed dp sizes to pixels with the default display's metrics. Every constructor
     * calls this.
     */
    public final void initSizes(Context context) {
        // 获取显示指标
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // dp 转 px
        tickLength      = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        numberTextSize  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
        knobOuterRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        knobInnerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        knobStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        angleTextSize   = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        unitTextSize    = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RulerPoint p;
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                p = new RulerPoint(event.getX(), event.getY() );
                handleTouchDown(p);
                break;

            case MotionEvent.ACTION_MOVE:
                p = new RulerPoint(event.getX(), event.getY());
                handleTouchMove(p);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                p = new RulerPoint(event.getX(), event.getY());
                handleTouchUp(p);
                break;
        }
        return true;
    }

    public final void handleTouchDown(RulerPoint p) {
        // 按下时也直接对准手指
        moveNeedleTo(p);
    }

    public final void handleTouchMove(RulerPoint p) {
        // 每次移动都直接跟随手指
        moveNeedleTo(p);
    }

    public final void handleTouchUp(RulerPoint p) {
        // 抬起时保持最后位置
    }

    /**
     * 将针头移动到给定触点 p（画布坐标系：原点在控件左上角）
     * 并根据这点计算角度与画布重绘。
     */
    public final void moveNeedleTo(RulerPoint p) {
        // Same centre as onDraw's translate, so the values from the last onDraw are needed. Before
        // any draw these sizes are zero.
        float arcCenterX = viewWidth / 2f;                     // 与 drawArc 一致：以宽度中心为左右中轴
        float arcCenterY = viewHeight - centerOffset;     // 与 drawArc 一致：以底部为基准

        // 触摸点在圆心水平线以下时，压到水平线上
        if (p.getY() > arcCenterY)
            p.setY(arcCenterY);

        // The clamp above makes dy at most zero, keeping the needle on the upper half. It also
        // changes the caller's point in place.
        float dx = p.getX() - arcCenterX;
        float dy = p.getY() - arcCenterY;

        // 把针头限制到半径 radius 上
        double norm = Math.sqrt(dx * dx + dy * dy);
        // Dividing by the distance gives a unit vector. Scaling it by radius puts the tip on the
        // rim however far away the finger is.
        double ux = dx / norm, uy = dy / norm;
        float px = (float) (ux * radius);
        float py = (float) (uy * radius);

        needleTip = new RulerPoint(px, py);

        // 左侧为 0°，正上方为 90°，右侧为 180°
        double tan = Math.atan(dy/dx);
        // atan of dy/dx lies in -90..90. For a touch up and to the left (dx = -1, dy = -1),
        // atan(1) = 45, which is kept. For up and to the right (dx = 1, dy = -1), atan(-1) = -45,
        // and adding 180 gives 135. Straight up gives dx = 0, so float division gives -Infinity,
        // atan gives -90, and dx >= 0 turns that into 90.
        int arcAngle = (int) Math.round(tan / Math.PI * 180);

        angle = arcAngle;
        if (dx >= 0) {
            angle = arcAngle + 180;
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();

        radius = viewWidth / 2f;


        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The half-disc is viewWidth/2 tall, and the leftover height is split evenly. For 800 by
        // 1000 this gives centerOffset 300, circle bounds 300..1100 in y, and a centre at 700,
        // which equals viewHeight - centerOffset.
        centerOffset = (viewHeight - viewWidth / 2f) / 2f;
        RectF backgroundRect = new RectF(0, centerOffset, 0 + viewWidth, 0 + viewWidth + centerOffset);
        canvas.drawArc(backgroundRect, 180, 180, true, backgroundPaint);

        //画出边缘颜色
        Paint paint= new Paint();
        paint.setAntiAlias(true);
        // SRC_OUT scales the source by one minus the destination alpha, so the translucent black
        // shows where the half-disc left the canvas empty.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x40000000);
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), paint);


        //画布平移（原点移动到半圆圆心）
        canvas.save();
        // From here on, (0,0) is the middle of the diameter. The later restore returns to view
        // coordinates for drawAngleText.
        canvas.translate(viewWidth/2, viewHeight - centerOffset);

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.zts));
        linePaint.setStrokeWidth(2);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(numberTextSize);
        textPaint.setColor(getResources().getColor(R.color.zts));

        // 刻度线
        for (int i = 1; i < 180; i++) {
            // polarToPoint works in math orientation, and the line below negates both coordinates.
            // This puts 1° near the left, 90° at the top and 179° near the right, matching
            // moveNeedleTo.
            RulerPoint tipOuter = polarToPoint(radius, i);
            float endCircleX = tipOuter.getX();
            float endCircleY = tipOuter.getY();

            RulerPoint tipInner;
            float startCircleX, startCircleY;
            // Default ticks are half of tickLength. Multiples of 10 get full length and a number,
            // and other multiples of 5 get three quarters.
            float r = radius - tickLength / 2f;
            if (i % 5 == 0) {
                if ((i & 1) == 0) {
                    String numberStr = String.valueOf(i);
                    // Labels sit tickLength plus 1.25 text sizes inside the rim, just within the
                    // longest ticks.
                    Path textPath = createTextPath(numberStr, textPaint, i, radius - tickLength - numberTextSize * 5f / 4f);
                    canvas.drawTextOnPath(numberStr, textPath, 0, 0, textPaint);
                    r = radius - tickLength;
                    tipInner = polarToPoint(r, i);
                } else {
                    r = radius - tickLength * 3f / 4f;
                    tipInner = polarToPoint(r, i);
                }
                startCircleX = tipInner.getX();
                startCircleY = tipInner.getY();
            } else {
                tipInner = polarToPoint(r, i);
                startCircleX = tipInner.getX();
                startCircleY = tipInner.getY();
            }
            canvas.drawLine(-startCircleX, -startCircleY, -endCircleX, -endCircleY, linePaint);
        }

        // 底部半弧
        Paint br = new Paint();
        br.setAntiAlias(true);
        br.setColor(getResources().getColor(R.color.zts));
        br.setStrokeWidth(2);
        br.setStyle(Paint.Style.STROKE);
        RectF bottomRect = new RectF();
        bottomRect.left = -viewWidth / 2f;
        // Since 2·centerOffset = viewHeight - viewWidth/2, the top reduces to -viewWidth/2 and the
        // bottom to viewWidth/2, a circle of that radius around the origin. useCenter adds both
        // radii, closing the diameter.
        bottomRect.top = centerOffset * 2f - viewHeight;
        bottomRect.right = viewWidth / 2f;
        bottomRect.bottom = viewHeight - centerOffset * 2f;
        canvas.drawArc(bottomRect, 180, 180, true, br);

        // 中轴
        canvas.drawLine(0, 0, 0, -tickLength, linePaint);

        // 针头
        if (needleTip != null) {
            // needleTip stays null until the first touch.
            canvas.drawLine(0, 0, needleTip.getX(), needleTip.getY(), linePaint);
        }

        canvas.restore();

        // 角度显示
        drawAngleText(canvas);
    }

    public final void drawAngleText(Canvas canvas) {
        String angleText = String.valueOf(angle);
        String unitText  = String.valueOf(angle % 10);

        // 角度文字画笔
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(angleTextSize);
        // measureText gives the advance used for horizontal centring. getTextBounds gives the
        // height that places the baseline half below the knob centre.
        float angleW = textPaint.measureText(angleText);
        Rect bounds = new Rect();
        textPaint.getTextBounds(angleText, 0, angleText.length(), bounds);

        Paint unitTextPaint = new Paint();
        unitTextPaint.setAntiAlias(true);
        unitTextPaint.setColor(0xff666666);
        unitTextPaint.setTextSize(unitTextSize);
        unitTextPaint.measureText(unitText);
        Rect boundsU = new Rect();
        unitTextPaint.getTextBounds(unitText, 0, unitText.length(), boundsU);

        // 外圈
        Paint outer = new Paint();
        outer.setColor(Color.WHITE);
        outer.setAntiAlias(true);
        outer.setStyle(Paint.Style.FILL);

        // 边框
        Paint stroke = new Paint();
        stroke.setAntiAlias(true);
        stroke.setColor(0xff999999);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(knobStrokeWidth);

        // With 800 by 1000 the knob centre is (400, 600), 100px above the diameter at 700.
        canvas.drawCircle(viewWidth / 2, (viewHeight) * 3 / 5, knobOuterRadius, outer);
        canvas.drawCircle(viewWidth / 2, (viewHeight) * 3 / 5, knobInnerRadius, outer);
        canvas.drawCircle(viewWidth / 2, (viewHeight) * 3 / 5, knobOuterRadius, stroke);

        //内圈
        stroke.setColor(getResources().getColor(R.color.zts));
        canvas.drawCircle(viewWidth / 2, (viewHeight) * 3 / 5, knobInnerRadius, stroke);
        stroke.setColor(0xff757575);

        // 角度
        canvas.drawText(angleText, viewWidth / 2 - angleW / 2, (viewHeight) * 3 / 5 + bounds.height() / 2, textPaint);
    }

    /**
     * Returns (len·cos, len·sin) for an angle in degrees, with y positive upward. Drawing code
     * negates both to get the screen position.
     */
    public final RulerPoint polarToPoint(float len, double angle) {
        float tipX = (float) (len * Math.cos(angle / 180 * Math.PI));
        float tipY = (float) (len * Math.sin(angle / 180 * Math.PI));
        return new RulerPoint(tipX, tipY);
    }

    /**
     * Builds a straight segment as long as the text's width, centred on the label point and
     * tangent to the arc, for drawTextOnPath. At 90° angle2 is 0 and the segment is horizontal. At
     * 30° angle2 is 60, so the rise is 0.866 and the run 0.5 of the width. Segments left of the
     * top rise to the right, and those from the top onward fall to the right, so text reads
     * clockwise.
     */
    public final Path createTextPath(String text, Paint textPaint, double angle, float len) {
        double angle2 = 90 - angle;
        angle2 = Math.abs(angle2);
        double diameter = textPaint.measureText(text);
        float verticalDiameter = (float) Math.abs(diameter * Math.sin(angle2 / 180 * Math.PI));
        float textPathOffset = Math.abs((float) (diameter * Math.cos(angle2 / 180 * Math.PI)));
        RulerPoint start = polarToPoint(len, angle);
        RulerPoint p1 = new RulerPoint(), p2 = new RulerPoint();
        if (angle < 90) {
            p1.setX(-start.getX() + textPathOffset / 2);
            p1.setY(-start.getY() - verticalDiameter / 2);
            p2.setX(-start.getX() - textPathOffset / 2);
            p2.setY(-start.getY() + verticalDiameter / 2);
        } else {
            p1.setX(-start.getX() + textPathOffset / 2);
            p1.setY(-start.getY() + verticalDiameter / 2);
            p2.setX(-start.getX() - textPathOffset / 2);
            p2.setY(-start.getY() - verticalDiameter / 2);
        }
        Path path = new Path();
        path.moveTo(p2.getX(), p2.getY());
        path.lineTo(p1.getX(), p1.getY());
        return path;
    }

    // 自定义点
    public class RulerPoint {
        /**
         * Non-static inner class, so each instance holds its enclosing view. Its public fields are
         * mutable.
         */
        public float x;
        public float y;

        public RulerPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public RulerPoint() { }

        public float getX() { return x; }
        public float getY() { return y; }

        public void setX(float x) { this.x = x; }
        public void setY(float y) { this.y = y; }

        @Override
        public String toString() {
            return "[x:" + x + ", y:" + y + "]";
        }
    }
}
