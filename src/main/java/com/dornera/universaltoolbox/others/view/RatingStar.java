package com.dornera.universaltoolbox.others.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DensityUtil;

/**
 * 五颗星的评分条：点第几颗星就亮到第几颗，回调点中的位置（0 起，4 为五星）
 */
public class RatingStar extends View {
    public static final int STAR_COUNT = 5;
    public final int starSize = DensityUtil.dpToPx(getContext(), 32);
    public final int starGap = DensityUtil.dpToPx(getContext(), 8);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();
    public int rating = -1;
    public OnRatingChangeListener listener;

    public RatingStar(Context context) {
        this(context, null);
    }

    public RatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 以 (0,0) 为中心、半径为 starSize/2 的五角星
        float outer = starSize / 2f, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (r * Math.cos(angle)), y = (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - STAR_COUNT * starSize - (STAR_COUNT - 1) * starGap) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i <= rating ? 0xFFFFB300 : 0xFFDDDDDD);
            canvas.save();
            canvas.translate(left + i * (starSize + starGap) + starSize / 2f, getHeight() / 2f);
            canvas.drawPath(starPath, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float left = (getWidth() - STAR_COUNT * starSize - (STAR_COUNT - 1) * starGap) / 2f;
            int position = (int) ((event.getX() - left) / (starSize + starGap));
            rating = Math.max(0, Math.min(STAR_COUNT - 1, position));
            invalidate();
            if (listener != null) {
                listener.onRatingChanged(rating);
            }
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(int rating);
    }
}
