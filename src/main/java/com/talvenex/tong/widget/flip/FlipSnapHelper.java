/*
 * Snaps a RecyclerView driven by FlipLayoutManager. The snap view, fling target position and final
 * snap distance all come from that manager, while any other layout manager gets null or -1,
 * meaning no snap. Flings animate through a LinearSmoothScroller built in createScroller, which
 * takes its Context from the RecyclerView kept by attachToRecyclerView.
 */
package com.talvenex.tong.widget.flip;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class FlipSnapHelper extends SnapHelper {

    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Kept so createScroller can reach a Context; it becomes null after detaching.
        this.recyclerView = recyclerView;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (layoutManager instanceof FlipLayoutManager) {
            return ((FlipLayoutManager) layoutManager).calculateSnapDistance(targetView);
        }
        return null;
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null means no snapping scroller is started for the fling.
        if (recyclerView == null || layoutManager == null) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is about 0.042, so 1000 px takes about
                // 42 ms before the cap below.
                return 20f / displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Caps linear time at 250 ms; calculateTimeForDeceleration divides this by about
                // 0.3356, so a decelerating snap lasts at most about 745 ms.
                return Math.min(250, super.calculateTimeForScrolling(dx));
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Checks the layoutManager captured from createScroller, not the scroller's
                // current one.
                if (!(layoutManager instanceof FlipLayoutManager)) {
                    return;
                }
                int[] out = calculateDistanceToFinalSnap(layoutManager, targetView);
                if (out == null) {
                    return;
                }
                final int dx = out[0];
                final int dy = out[1];
                // Same decelerating snap as FlipSmoothScroller, but timed with the faster, capped
                // speed above.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }
        };
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof FlipLayoutManager) {
            return ((FlipLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager instanceof FlipLayoutManager) {
            // calculateScrollDistance turns the fling velocity into an {x, y} distance, which the
            // manager maps to an adapter position.
            return ((FlipLayoutManager) layoutManager).findTargetPosition(
                    calculateScrollDistance(velocityX, velocityY));
        }
        // -1 is RecyclerView.NO_POSITION, which tells SnapHelper there is no target.
        return -1;
    }
}
