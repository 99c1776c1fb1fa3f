/*
 * Places RecyclerView items on a circle around the view's center, each at angle pos * itemSpacing
 * - scrollOffset degrees, and rotates each item by that angle. Angle 0 is straight up, and angles
 * grow clockwise. A horizontal drag turns its pixels into degrees of arc and clamps the offset
 * between 0 and the angle of the last item. It then scraps every view and lays out again those
 * items whose angle falls within one turn.
 */
package com.talvenex.tong.utils;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class TurntableLayoutManager extends RecyclerView.LayoutManager {

    private static int MAX_ANGLE = 360;

    /**
     * Computed when the object is created, from the app's screen width rather than the
     * RecyclerView's width.
     */
    private int radius = ScreenUtils.getAppScreenWidth() / 2 - SizeUtils.dp2px(80);
    private int itemSpacing;
    /**
     * Degrees, kept between 0 and getMaxScroll(); itemSpacing is in degrees as well.
     */
    private float scrollOffset = 0;
    private int centerX, centerY;
    private int childWidth, childHeight;

    public TurntableLayoutManager(int itemSpacing) {
        super();
        this.itemSpacing = itemSpacing;
    }

    /**
     * Arc length: with radius 300, 90 degrees gives 2π·300/4 ≈ 471 px; pixelsToAngle is the
     * inverse, up to truncation.
     */
    private int angleToPixels(float angle) {
        return (int) (Math.PI * 2 * radius * angle / 360);
    }

    private float pixelsToAngle(int pixels) {
        return (float) (pixels * 360 / (Math.PI * 2 * radius));
    }

    private int getMaxScroll() {
        // The offset at which the last item sits at angle 0: five items 30 degrees apart give 120.
        return (getItemCount() - 1) * itemSpacing;
    }

    private boolean isWithinTurn(int pos) {
        // One turn of angles, starting half a turn before the top, or at the first item if nearer.
        float angle = pos * itemSpacing - scrollOffset;
        // At offset 200 with spacing 30 the window runs from -180 to 180, so positions 1 to 12 are
        // laid out.
        float start = Math.max(-scrollOffset, -MAX_ANGLE / 2f);
        return angle >= start && angle < start + MAX_ANGLE;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private void measureChildSize(RecyclerView.Recycler recycler) {
        // Only position 0 is measured, and its size is used for every item.
        View view = recycler.getViewForPosition(0);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        childWidth = getDecoratedMeasuredWidth(view);
        childHeight = getDecoratedMeasuredHeight(view);
        removeAndRecycleView(view, recycler);
    }

    private void layoutItem(RecyclerView.Recycler recycler, int pos) {
        float curAngle = pos * itemSpacing - scrollOffset;
        Log.d("curAngle", "curAngle: " + pos);
        // sin and cos put angle 0 at the top (y = centerY - radius) and 90 at the right.
        int x = centerX + (int) (radius * Math.sin(Math.toRadians(curAngle)));
        int y = centerY - (int) (radius * Math.cos(Math.toRadians(curAngle)));

        View view = recycler.getViewForPosition(pos);
        addView(view);
        measureChildWithMargins(view, 0, 0);

        layoutDecorated(view, x - childWidth / 2, y - childHeight / 2, x + childWidth / 2, y + childHeight / 2);
        view.setRotation(curAngle);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 没有条目时无法测量子View
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        measureChildSize(recycler);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            // Only items within one turn at the current offset are placed: itemSpacing 30 at offset 0
            // lays out positions 0 to 11.
            if (isWithinTurn(i)) {
                layoutItem(recycler, i);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        float deltaAngle = pixelsToAngle(dx);

        // Clamping example: with max 120 and offset 110, a drag of 20 degrees becomes 10 degrees,
        // and dx is recomputed so the RecyclerView learns it consumed less.
        if (scrollOffset + deltaAngle > getMaxScroll()) {
            deltaAngle = getMaxScroll() - scrollOffset;
            dx = angleToPixels(deltaAngle);
        } else if (scrollOffset + deltaAngle < 0) {
            deltaAngle = -scrollOffset;
            dx = angleToPixels(deltaAngle);
        }

        scrollOffset += deltaAngle;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            int pos = getPosition(child);
            if (Math.abs(pos * itemSpacing + scrollOffset) >= 50) {
                removeAndRecycleView(child, recycler);
            }
        }
        // Everything still attached goes to scrap, so the loop below can reuse those views when it
        // asks the recycler for positions.
        detachAndScrapAttachedViews(recycler);
        // All views are rebuilt at the new offset, keeping those within one turn around it.
        for (int i = 0; i < getItemCount(); ++i) {
            if (isWithinTurn(i))
                layoutItem(recycler, i);
        }

        return dx;
    }
}
