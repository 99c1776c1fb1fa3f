/*
 * Smooth scroller for FlipLayoutManager. While the target is off screen it steps toward it along
 * computeScrollVectorForPosition. Once the target is found it scrolls by the manager's snap
 * distance. Both moves use decelerating motion.
 */
package com.talvenex.tong.widget.flip;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

final class FlipSmoothScroller extends LinearSmoothScroller {

    public FlipSmoothScroller(Context context) {
        super(context);
    }

    private void runScroll(Action action, int dx, int dy) {
        // Time scales with the larger axis distance; a zero time leaves the action unchanged.
        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
    }

    @Override
    protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
        if (getChildCount() == 0) { // 如果没有子项无法判断
            stop();
            return;
        }
        PointF targetVector = computeScrollVectorForPosition(getTargetPosition());
        // A null or zero vector gives no direction, so the scroller jumps straight to the target
        // position and stops.
        if (targetVector == null || (targetVector.x == 0 && targetVector.y == 0)) {
            action.jumpTo(getTargetPosition());
            stop();
            return;
        }
        mTargetVector = targetVector;
        // The components serve directly as pixel distances after truncation to int, e.g. a vector
        // (0, 1) steps dy = 1.
        mInterimTargetDx = (int) targetVector.x;
        mInterimTargetDy = (int) targetVector.y;
        runScroll(action, mInterimTargetDx, mInterimTargetDy);
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        // Other layout managers get no final adjustment.
        if (!(getLayoutManager() instanceof FlipLayoutManager)) {
            return;
        }
        int[] out = ((FlipLayoutManager) getLayoutManager()).calculateSnapDistance(targetView);
        // out[0] is the horizontal distance and out[1] the vertical one.
        runScroll(action, out[0], out[1]);
    }

}
