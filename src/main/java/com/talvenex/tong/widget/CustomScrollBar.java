/*
 * Draws a rounded track and a rounded thumb whose width and position come from a RecyclerView's
 * horizontal scroll range, extent and offset. Both the scroll listener and a first posted check
 * call update, which stores two fractions and invalidates; onDraw turns them into pixels of the
 * view's current width.
 */
package com.talvenex.tong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal scroll indicator under a list: the thumb's width is the visible share of the
 * list and it moves with the list's scroll.
 */
public class CustomScrollBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * ratio is the thumb's share of the track width (0..1); offset is how far the thumb has moved
     * across the free space, 0 at the start and 1 at the end.
     */
    private float ratio = 1f;
    private float offset;

    public CustomScrollBar(Context context) {
        this(context, null);
    }

    public CustomScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        thumbPaint.setColor(0xFFC8161D);
    }

    /** Follows the list's horizontal scrolling. */
    public void attachRecyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // The posted run measures once after layout, so the thumb is right before the user scrolls
        // at all.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                update(recyclerView);
            }
        });
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int scrolled = rv.computeHorizontalScrollOffset();
        // With nothing to scroll (no range, or content that fits), the thumb fills the whole
        // track.
        if (range <= 0 || extent >= range) {
            ratio = 1f;
            offset = 0f;
        } else {
            // Example: range 1000, extent 250 and scrolled 375 give ratio 0.25 and offset 375/750
            // = 0.5. On a 200 px view, the thumb is 50 px wide and starts at (200-50)*0.5 = 75.
            ratio = (float) extent / range;
            offset = (float) scrolled / (range - extent);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        float thumb = w * ratio;
        float left = (w - thumb) * offset;
        rect.set(left, 0, left + thumb, h);
        canvas.drawRoundRect(rect, r, r, thumbPaint);
    }
}
