/*
 * Draws a dot as three concentric filled circles in the on or off color, with the outer two made
 * translucent by masking the color's alpha byte. Colors are set through chainable setters.
 */
package ripple;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;

import patternlock.Dot;
import patternlock.DotPainter;

public class ConcentricPainter implements DotPainter {
    public final Paint paint = new Paint();

    @ColorInt
    public int colorOff;
    @ColorInt
    public int colorOn;

    public ConcentricPainter() {
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, Dot dot, boolean isSelected) {
        int count = canvas.save();

        // The bitwise AND keeps the RGB bits and masks alpha, so an opaque color ends up with
        // alpha 0x14 (20 of 255) here and 0x43 (67) for the middle circle; an already translucent
        // color is masked, not scaled.
        paint.setColor(0x14FFFFFF&colorFor(isSelected));
        canvas.drawCircle(dot.getX(), dot.getY(), dot.getRadius(), paint);

        paint.setColor(0x43FFFFFF&colorFor(isSelected));
        canvas.drawCircle(dot.getX(), dot.getY(), dot.getRadius() * 2f / 3f, paint);

        paint.setColor(colorFor(isSelected));
        // Radii step down by thirds, so radius 30 gives circles of 30, 20 and 10; the opaque one
        // is smallest and drawn last, on top.
        canvas.drawCircle(dot.getX(), dot.getY(), dot.getRadius() / 3f, paint);
        canvas.restoreToCount(count);
    }

    @ColorInt
    public final int colorFor(boolean isSelected) {
        return isSelected ? getColorOn() : getColorOff();
    }

    @ColorInt
    public int getColorOn() {
        return colorOn;
    }

    @ColorInt
    public int getColorOff() {
        return colorOff;
    }

    public ConcentricPainter setColorOff(@ColorInt int color){
        this.colorOff = color;
        return this;
    }

    public ConcentricPainter setColorOn(@ColorInt int color){
        this.colorOn = color;
        return this;
    }
}
