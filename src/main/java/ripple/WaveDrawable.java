/*
 * Draws a pulsing ripple centered in its bounds: a fixed circle at startScale times maxRadius, an
 * expanding translucent circle, and an optional offset ring. createAnimator runs two endlessly
 * repeating animators together, one moving the scale from startScale to 1 and one fading alpha
 * from 128 to 0. Each property change invalidates the drawable so that draw runs again.
 */
package ripple;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/**
 * 脉冲波纹效果
 */
public class WaveDrawable extends Drawable {
    public Interpolator scaleInterpolator;
    public Interpolator alphaInterpolator;
    public long duration = 2000L;
    public boolean running = true;
    /**
     * When true, draw skips the extra ring and shows only the base and expanding circles.
     */
    public boolean noFade = false;
    public int alpha = 128;
    public Paint wavePaint;
    public Paint ringPaint;
    public Paint fillPaint;
    public int maxRadius;
    public int color;
    public AnimatorSet animatorSet;
    /**
     * startScale is the fixed circle's scale and the animation's starting point; endScale is the
     * expanding circle's current scale, updated on each animation frame.
     */
    public float startScale;
    public float endScale;

    public WaveDrawable(int color, int maxRadius, float startScale) {
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.animatorSet = new AnimatorSet();
        this.color = color;
        this.maxRadius = maxRadius;
        this.endScale = startScale;
        this.startScale = startScale;
    }

    @SuppressLint("WrongConstant")
    public final Animator createAnimator() {

        // ObjectAnimator reaches setWaveScale through the property name waveScale, so renaming
        // that setter stops the expansion.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this, "waveScale", startScale, 1F);
        scaleAnimator.setDuration(duration);
        if (scaleInterpolator != null) {
            scaleAnimator.setInterpolator(scaleInterpolator);
        }
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.RESTART);

        // Targets setAlpha(int) through the name alpha; both animators share duration and repeat
        // mode, so the fade restarts in step with each pulse.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(this, "alpha", 128, 0);
        alphaAnimator.setDuration(duration);
        if (alphaInterpolator != null) {
            alphaAnimator.setInterpolator(alphaInterpolator);
        }
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 同时播放；先停掉上一次的动画，免得重复叠加
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        return animatorSet;
    }

    public void setWaveScale(float scale) {
        endScale = scale;
        invalidateSelf();
    }

    public void setScaleInterpolator(Interpolator interpolator) {
        scaleInterpolator = interpolator;
    }

    public void start() {
        running = true;
        createAnimator().start();
    }

    @Override
    public void draw(Canvas canvas) {
        if (running) {
            Rect rect = getBounds();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            fillPaint.setAlpha(alpha);

            wavePaint.setStyle(Paint.Style.FILL);
            wavePaint.setColor(color);

            // The base circle keeps the color's own alpha, because wavePaint never receives the
            // animated alpha.
            canvas.drawCircle(rect.centerX(), rect.centerY(), maxRadius * startScale, wavePaint);
            canvas.drawCircle(rect.centerX(), rect.centerY(), maxRadius * endScale, fillPaint);

            if (!noFade) {
                // The ring sits half the scale range away from the expanding circle: outside it
                // and dimmer before the midpoint, inside it and brighter after. With startScale
                // 0.5 the midpoint is 0.75 and the offset 0.25, so endScale 0.6 puts the ring at
                // 0.85 times maxRadius, with alpha reduced by 64 and clamped at 0.
                if (endScale < (startScale + 1f) / 2f) {
                    ringPaint.setStyle(Paint.Style.FILL);
                    ringPaint.setColor(color);
                    ringPaint.setAlpha(Math.max(alpha - 64, 0));
                    canvas.drawCircle(rect.centerX(), rect.centerY(), maxRadius * (endScale + (1f - startScale) / 2f), ringPaint);
                } else {
                    ringPaint.setStyle(Paint.Style.FILL);
                    ringPaint.setColor(color);
                    ringPaint.setAlpha(alpha + 64);
                    canvas.drawCircle(rect.centerX(), rect.centerY(), maxRadius * (endScale - (1f - startScale) / 2f), ringPaint);
                }
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the expanding circle's paint takes the filter; the base circle and the ring are
        // drawn without it.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
