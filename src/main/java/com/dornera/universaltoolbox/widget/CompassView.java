/*
 * Draws a compass dial whose graduations turn against a heading passed to setDirectionAngle. That
 * method stores the heading and schedules a redraw when it changes. onDraw keeps its Canvas in a
 * field, moves the origin to the view centre and then calls the helpers in a fixed order. The
 * outer arcs, top marker, heading number and coloured arc are painted in screen orientation. The
 * canvas is then rotated by minus the heading, and the north markers and tick ring are painted so
 * they turn with the dial. All helpers paint through the canvas field.
 */
package com.dornera.universaltoolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dornera.universaltoolbox.R;

import util.DensityUtil;

/**
 * 指南针 View
 */
public class CompassView extends View {

    /**
     * Heading in degrees. onDraw rotates the dial by its negative and drawDegreeText prints its
     * integer part.
     */
    public float directionAngle = 0;

    /**
     * Heading at the last scheduled redraw, so repeated identical readings cause no extra
     * invalidation.
     */
    public float last_directionAngle = 0;

    /**
     * Canvas of the onDraw call in progress. Every draw helper paints through this field, so the
     * helpers are only usable from within onDraw.
     */
    public Canvas canvas;

    /**
     * Field initializers run after super() returns, so getContext() is already set when these
     * sizes are converted to pixels once per instance.
     */
    public final int cardinalTextSize = DensityUtil.spToPx(CompassView.this.getContext(), 11);        // 基数字体大小
    public final int degreeTextSize = DensityUtil.spToPx(CompassView.this.getContext(), 60);         // 角度数字字体大小
    public final int numberTextSize = DensityUtil.spToPx(CompassView.this.getContext(), 7);          // 度数表示字体大小
    public final int outerRadius = DensityUtil.dpToPx(CompassView.this.getContext(), 113);           // 外围线框圆形半径
    public final int ringRadius = outerRadius + DensityUtil.dpToPx(CompassView.this.getContext(), 34);      // 数字环形线框圆形半径
    public final int arcStrokeWidth = DensityUtil.dpToPx(CompassView.this.getContext(), 2);           // 弧形画笔宽度
    public final int thinStrokeWidth = DensityUtil.dpToPx(CompassView.this.getContext(), 1);          // 线条画笔宽度
    public final int tickLength = DensityUtil.dpToPx(CompassView.this.getContext(), 11);             // 接线长度
    public final int tickWidth = DensityUtil.dpToPx(CompassView.this.getContext(), 1.1f);             // 接线宽度（小）
    public final int majorTickWidth = DensityUtil.dpToPx(CompassView.this.getContext(), 1.3f);        // 接线宽度（大）
    public final int needleWidth = DensityUtil.dpToPx(CompassView.this.getContext(), 19);            // 角度指针宽度
    public final int pointerWidth = DensityUtil.dpToPx(CompassView.this.getContext(), 22);            // 指针宽度
    public final int tickOffset = DensityUtil.dpToPx(CompassView.this.getContext(), 6);              // 外线偏移量

    public final Rect textBounds = new Rect();

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 实时测量指南针角度变化
     */
    public void setDirectionAngle(float directionAngle) {
        // The value is stored even when unchanged. The comparison only decides whether to queue a
        // redraw, and postInvalidateDelayed may be called off the UI thread.
        this.directionAngle = directionAngle;

        if (last_directionAngle != directionAngle) {
            postInvalidateDelayed(0);
            last_directionAngle = directionAngle;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;

        // 背景颜色
        canvas.drawColor(CompassView.this.getResources().getColor(R.color.backgroundColor));

        // Every helper below treats (0,0) as the compass centre.
        canvas.translate(this.canvas.getWidth() / 2, this.canvas.getHeight() / 2);

        // 外层定位圆弧
        drawOuterArcs();
        // 顶部深灰色指针
        drawTopPointer();
        // 角度数字
        drawDegreeText();
        // 角度弧形
        drawAngleArcs();

        // 刻度线逆时针旋转
        canvas.rotate(-directionAngle, 0, 0);

        // 参考指针
        drawPointers();

        // 绘制刻度
        drawTicks();
    }

    /**
     * 外层定位圆线条
     */
    public final void drawOuterArcs() {
        Paint arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.argb(255, 50, 50, 50));
        arcPaint.setStrokeWidth(thinStrokeWidth);

        // 两段定位圆弧
        RectF distanceOval = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);
        // Android arcs run clockwise from the positive x axis. The first arc spans -83° to 57° and
        // the second 123° to 263°, leaving a 14° opening at the top around 270° for the top
        // pointer and a 66° opening at the bottom.
        int startAngle = -83;
        int angleOffset = 140;

        this.canvas.drawArc(distanceOval, startAngle, angleOffset, false, arcPaint);
        this.canvas.drawArc(distanceOval, 123, angleOffset, false, arcPaint);
    }

    /**
     * 指南针顶部深灰色箭头
     */
    public final void drawTopPointer() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 50, 50, 50));

        // Height of an equilateral triangle with side needleWidth, rounded to whole pixels. The
        // subtracted term is evaluated as (needleWidth/2*needleWidth)/2, so a width of 40 gives
        // sqrt(1600 - 400) + 0.5 ≈ 35.1, truncated to 35.
        int righttriangleH = (int) (Math.sqrt(needleWidth * needleWidth - needleWidth / 2 * needleWidth / 2) + 0.5);

        Path bottomNeedle = new Path();
        // The base sits just inside the ring line and the apex points outward. Because it is drawn
        // before the rotation, this marker stays fixed at the top as the reading mark.
        bottomNeedle.moveTo(-(needleWidth / 2), (-ringRadius + thinStrokeWidth));
        bottomNeedle.lineTo((needleWidth) / 2, (-ringRadius + thinStrokeWidth));
        bottomNeedle.lineTo(0, (-ringRadius - righttriangleH + thinStrokeWidth));
        bottomNeedle.close();
        this.canvas.drawPath(bottomNeedle, paint);
    }

    /**
     * 角度数字绘制
     */
    public final void drawDegreeText() {
        // The cast truncates, so a heading of 359.8 shows as 359.
        String text = String.valueOf((int) directionAngle);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.editTextColor));
        paint.setTextSize(degreeTextSize);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        // Because ascent is negative, this equals -(ascent + descent)/2, which places the middle
        // of the text box on y = 0.
        float offY = -fontMetricsInt.descent + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2;
        // Only the number is measured, so the number is centred and the appended degree sign hangs
        // to its right.
        float offSetX = paint.measureText(text);

        this.canvas.drawText(text + "°", -offSetX / 2, offY, paint);
    }

    /**
     * 角度弧线绘制（红+灰）
     */
    public final void drawAngleArcs() {
        // Rotating by -90° makes arc angle 0 point up, so the angles below are clockwise from the
        // top. The +90° at the end restores the frame before onDraw applies its own rotation.
        this.canvas.rotate(-90, 0, 0);

        Paint scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setColor(Color.argb(255, 253, 57, 0));
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(arcStrokeWidth);

        Paint scalePaint2 = new Paint();
        scalePaint2.setAntiAlias(true);
        scalePaint2.setColor(Color.argb(255, 155, 155, 155));
        scalePaint2.setStyle(Paint.Style.STROKE);
        scalePaint2.setStrokeWidth(arcStrokeWidth);

        RectF distanceOval = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        // redArc is where north sits in this frame. A heading of 90 gives redArc 270, taking the
        // else branch, so red runs from 270° to 359°. A heading of 270 gives redArc 90, so red
        // runs from 1° to about 91°. Either way red covers the shorter side between the top marker
        // and north, and a small gap at the top stays unpainted.
        float redArc = 360.0f - directionAngle;

        if (redArc < 180.0f) {
            this.canvas.drawArc(distanceOval, 1, redArc, false, scalePaint);
            this.canvas.drawArc(distanceOval, redArc, 359 - redArc, false, scalePaint2);
        } else {
            this.canvas.drawArc(distanceOval, redArc, 359 - redArc, false, scalePaint);
            this.canvas.drawArc(distanceOval, 1, redArc, false, scalePaint2);
        }

        this.canvas.rotate(90, 0, 0);
    }

    /**
     * 参考指针绘制
     */
    public final void drawPointers() {
        // Runs after onDraw's rotation, so both triangles turn with the dial and mark north. The
        // wider white one is painted first and the narrower red one on the same base, leaving a
        // white rim around the red.
        int righttriangleH = 0;

        // 顶部白色指针
        Paint topWhitePaint = new Paint();
        topWhitePaint.setAntiAlias(true);
        topWhitePaint.setColor(Color.argb(255, 255, 255, 255));

        righttriangleH = (int) (Math.sqrt(pointerWidth * pointerWidth - pointerWidth / 2 * pointerWidth / 2) + 0.5);

        Path northnNpointer = new Path();
        northnNpointer.moveTo(-(pointerWidth / 2), (-outerRadius + arcStrokeWidth));
        northnNpointer.lineTo((pointerWidth) / 2, (-outerRadius + arcStrokeWidth));
        northnNpointer.lineTo(0, (-outerRadius - righttriangleH + arcStrokeWidth));
        northnNpointer.close();
        this.canvas.drawPath(northnNpointer, topWhitePaint);

        // 红色指针（叠在白色指针上）
        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(Color.argb(255, 253, 57, 0));

        righttriangleH = (int) (Math.sqrt(needleWidth * needleWidth - needleWidth / 2 * needleWidth / 2) + 0.5);

        Path northSpointer = new Path();
        northSpointer.moveTo(-(needleWidth / 2), (-outerRadius + arcStrokeWidth));
        northSpointer.lineTo((needleWidth) / 2, (-outerRadius + arcStrokeWidth));
        northSpointer.lineTo(0, (-outerRadius - righttriangleH + arcStrokeWidth));
        northSpointer.close();
        this.canvas.drawPath(northSpointer, redPaint);
    }

    /**
     * Each of the 360 steps draws at the top of the current frame and then rotates 1° clockwise,
     * so step i lands i degrees clockwise from north. Multiples of 90 get a major tick and a
     * cardinal label, other multiples of 30 get a major tick and their number, other even degrees
     * get a thin tick, and odd degrees get nothing.
     */
    public final void drawTicks() {
        // 细刻度线画笔
        Paint thinTickPaint = new Paint();
        thinTickPaint.setAntiAlias(true);
        thinTickPaint.setStyle(Paint.Style.FILL);
        thinTickPaint.setStrokeWidth(tickWidth);
        thinTickPaint.setColor(Color.argb(255, 107, 107, 107));

        Paint majorTickPaint = new Paint();
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStyle(Paint.Style.FILL);
        majorTickPaint.setStrokeWidth(majorTickWidth);
        majorTickPaint.setColor(Color.argb(255, 155, 155, 155));

        // 基本方向字体绘制
        Paint cardinalTextPaint = new Paint();
        cardinalTextPaint.setAntiAlias(true);
        cardinalTextPaint.setTextSize(cardinalTextSize);

        // 数字绘制
        Paint numberTextPaint = new Paint();
        numberTextPaint.setAntiAlias(true);
        numberTextPaint.setColor(Color.argb(255, 107, 107, 107));
        numberTextPaint.setTextSize(numberTextSize);

        for (int i = 0; i < 360; i++) {
            if (i % 90 == 0) { // 大的刻度线与基本方位
                this.canvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickLength + tickOffset, majorTickPaint);

                cardinalTextPaint.setColor(Color.argb(255, 107, 107, 107));
                // All four cardinal labels are measured with the same character, so they share one
                // width and height for centring.
                cardinalTextPaint.getTextBounds("北", 0, 1, textBounds);
                int textOffsetH = textBounds.width();
                int textOffsetY = textBounds.height();

                String text = "北";

                if (i == 0) {
                    // North alone is red. Every label's baseline sits one text height plus about
                    // 1.6 tickOffset below the inner tick end, inside the ring, and turns with the
                    // dial.
                    cardinalTextPaint.setColor(Color.argb(255, 253, 57, 0));

                    // 北方向为红色文字
                    this.canvas.drawText(text, -(textOffsetH) / 2,
                            ((textOffsetY - outerRadius) + tickLength + (int) (tickOffset * 1.6 + 0.5)), cardinalTextPaint);

                } else {
                    cardinalTextPaint.setColor(Color.argb(255, 107, 107, 107));

                    if (i    == 90) {
                        text = "东";

                        this.canvas.drawText(text, -(textOffsetH) / 2,
                                ((textOffsetY - outerRadius) + tickLength + (int) (tickOffset * 1.6 + 0.5)), cardinalTextPaint);
                    } else if (i == 180) {
                        text = "南";

                        this.canvas.drawText(text, -(textOffsetH) / 2,
                                ((textOffsetY - outerRadius) + tickLength + (int) (tickOffset * 1.6 + 0.5)), cardinalTextPaint);
                    } else if (i == 270) {
                        text = "西";

                        this.canvas.drawText(text, -(textOffsetH) / 2,
                                ((textOffsetY - outerRadius) + tickLength + (int) (tickOffset * 1.6 + 0.5)), cardinalTextPaint);
                    }
                }
            } else if (i % 30 == 0) {
                this.canvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickLength + tickOffset, majorTickPaint);

                // The degree value itself is the label, centred on its tick by measured width.
                String angle = String.valueOf(i);

                numberTextPaint.getTextBounds(angle, 0, angle.length(), textBounds);
                int textOffsetH = textBounds.width();
                int textOffsetY = textBounds.height();

                this.canvas.drawText(angle, -(textOffsetH) / 2,
                        ((textOffsetY - outerRadius) + tickLength + (int) (tickOffset * 1.6 + 0.5)), numberTextPaint);
            } else if (i % 2 == 0) {
                this.canvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickLength + tickOffset, thinTickPaint);
            }

            this.canvas.rotate(1, 0, 0);
        }
    }
}
