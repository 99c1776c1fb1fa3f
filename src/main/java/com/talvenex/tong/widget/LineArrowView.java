package com.talvenex.tong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The arrow beside "more" at the end of a dragged list: a vertical line that bends into a "<"
 * as the drag progress grows from 0 to 1.
 */
public class LineArrowView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress;

    public LineArrowView(Context context) {
        this(context, null);
    }

    public LineArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF999999);
    }

    /** Bends the line; values are clamped to 0..1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Back to the straight line. */
    public void reset() {
        setProgress(0f);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float stroke = paint.getStrokeWidth();
        float right = w - stroke;
        float tipX = right - (right - stroke) * progress;
        path.reset();
        path.moveTo(right, stroke);
        path.lineTo(tipX, h / 2f);
        path.lineTo(right, h - stroke);
        canvas.drawPath(path, paint);
    }
}
