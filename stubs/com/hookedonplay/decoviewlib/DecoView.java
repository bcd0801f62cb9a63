// 代替 DecoView 库 (com.hookedonplay.decoviewlib) 的 DecoView: 画出各序列的圆弧，按事件的延时与时长播放动画并回调监听
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {

    // 移动事件未设置时长时使用
    private static final long DEFAULT_DURATION = 3000L;

    private final List<SeriesItem> series = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(final DecoEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                execute(event);
            }
        }, event.getDelay());
    }

    private void execute(final DecoEvent event) {
        final DecoEvent.ExecuteEventListener listener = event.getListener();
        if (listener != null) {
            listener.onEventStart(event);
        }
        final SeriesItem target = event.getIndex() >= 0 ? series.get(event.getIndex()) : null;
        long duration = event.getDuration();
        ValueAnimator animator;
        if (event.getEventType() == DecoEvent.EventType.EVENT_SHOW) {
            for (SeriesItem item : series) {
                if (event.isAll() || item == target) {
                    item.setVisible(true);
                }
            }
            invalidate();
            animator = ValueAnimator.ofFloat(0f, 1f);
        } else {
            final float from = target.getPosition();
            final float to = event.getPosition();
            if (duration < 0) {
                duration = DEFAULT_DURATION;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    target.setPosition(from + (to - from) * fraction, fraction);
                    invalidate();
                }
            });
        }
        animator.setDuration(Math.max(duration, 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEventEnd(event);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = 0;
        for (SeriesItem item : series) {
            inset = Math.max(inset, item.getLineWidth() / 2f);
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        for (SeriesItem item : series) {
            if (!item.isVisible()) {
                continue;
            }
            paint.setColor(item.getColor());
            paint.setStrokeWidth(item.getLineWidth());
            // 从正上方顺时针画到当前值
            canvas.drawArc(arcBounds, -90f, 360f * item.getDisplayPercent(), false, paint);
        }
    }
}
