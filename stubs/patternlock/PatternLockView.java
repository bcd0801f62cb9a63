// 代替手势密码库 (patternlock) 的图案锁控件: 3×3 个点，手指按下后依次划过的点被选中并连线，
// 抬起时把选中点的序号 (0-8，从左到右、从上到下) 交给监听器
package patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public interface OnPatternListener {
        void onComplete(PatternLockView view, List<Integer> pattern);
    }

    public final List<Dot> dots = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DotPainter dotPainter;
    private OnPatternListener listener;
    private float fingerX;
    private float fingerY;
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setDotPainter(DotPainter dotPainter) {
        this.dotPainter = dotPainter;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        selected.clear();
        drawing = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dots.clear();
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2f;
        float top = (h - cell * 3) / 2f;
        for (int i = 0; i < 9; i++) {
            dots.add(new Dot(i, left + cell * (i % 3 + 0.5f), top + cell * (i / 3 + 0.5f), cell / 3f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < selected.size(); i++) {
            Dot a = dots.get(selected.get(i - 1));
            Dot b = dots.get(selected.get(i));
            canvas.drawLine(a.getX(), a.getY(), b.getX(), b.getY(), linePaint);
        }
        if (drawing && !selected.isEmpty()) {
            Dot last = dots.get(selected.get(selected.size() - 1));
            canvas.drawLine(last.getX(), last.getY(), fingerX, fingerY, linePaint);
        }
        if (dotPainter != null) {
            for (Dot dot : dots) {
                dotPainter.draw(canvas, dot, selected.contains(dot.getIndex()));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
                hit();
                drawing = false;
                if (!selected.isEmpty() && listener != null) {
                    listener.onComplete(this, new ArrayList<>(selected));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        for (Dot dot : dots) {
            float dx = fingerX - dot.getX();
            float dy = fingerY - dot.getY();
            if (dx * dx + dy * dy <= dot.getRadius() * dot.getRadius() && !selected.contains(dot.getIndex())) {
                selected.add(dot.getIndex());
            }
        }
    }
}
