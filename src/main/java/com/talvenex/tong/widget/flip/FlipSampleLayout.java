/*
 * FrameLayout that draws itself through a FlipDrawer, folding when its layout params carry a
 * non-zero degree and drawing normally otherwise.
 */
package com.talvenex.tong.widget.flip;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FlipSampleLayout extends FrameLayout implements FlipContent {

    private FlipDrawer drawer;

    public FlipSampleLayout(@NonNull Context context) {
        super(context);
    }

    public FlipSampleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipSampleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created lazily by whichever of draw or onSizeChanged runs first, since both need it.
     */
    private void ensureDrawer() {
        if (drawer == null) {
            drawer = new FlipDrawer(this);
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Calls super.draw, not draw, so the drawer paints the plain layout without re-entering
        // drawFlip.
        super.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        ensureDrawer();
        if (drawer.drawFlip(canvas)) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ensureDrawer();
        // Moves the fold line to the padded centre after every resize.
        drawer.updateBounds(w, h);
    }
}
