package com.talvenex.tong.widget.flip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

/**
 * Lays the pages of a flip feed on top of each other, each filling the list. Scrolling by one page
 * length turns one page: the page on top gets the turn angle (0..180) in its
 * {@link LayoutParams#degree}, which {@link FlipDrawer} draws as a half folding over the axis.
 */
public class FlipLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0, VERTICAL = 1;

    private final int orientation;
    /** Scrolled distance in pixels; page i is fully shown at i * page length. */
    private int offset;
    /** Page asked for before the list had a size, applied at the next layout. */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public FlipLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public FlipLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlipLayoutManager, defStyleAttr, defStyleRes);
        orientation = a.getInt(R.styleable.FlipLayoutManager_android_orientation, VERTICAL);
        a.recycle();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    private int pageSize() {
        return orientation == VERTICAL ? getHeight() : getWidth();
    }

    private int maxOffset() {
        return Math.max(0, getItemCount() - 1) * pageSize();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || pageSize() == 0) {
            return;
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * pageSize();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = Math.min(Math.max(offset, 0), maxOffset());
        int size = pageSize();
        int current = offset / size;
        int degree = (offset % size) * 180 / size;
        int next = current + 1;
        if (degree == 0 || next >= getItemCount()) {
            addPage(recycler, current, 0);
        } else if (degree < 90) {
            // the current page folds away over the next one
            addPage(recycler, next, 0);
            addPage(recycler, current, degree);
        } else {
            // the next page's half comes down over the current one
            addPage(recycler, current, 0);
            addPage(recycler, next, degree - 180);
        }
    }

    private void addPage(RecyclerView.Recycler recycler, int position, int degree) {
        View view = recycler.getViewForPosition(position);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.degree = degree;
        lp.orientation = orientation;
        addView(view);
        measureChildWithMargins(view, 0, 0);
        layoutDecoratedWithMargins(view, 0, 0, getWidth(), getHeight());
        view.invalidate();
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.min(Math.max(offset + delta, 0), maxOffset());
        int consumed = target - offset;
        offset = target;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * pageSize();
        pendingPosition = pageSize() == 0 ? position : RecyclerView.NO_POSITION;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        FlipSmoothScroller scroller = new FlipSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int delta = targetPosition * pageSize() - offset;
        int direction = Integer.signum(delta);
        return orientation == VERTICAL ? new PointF(0, direction) : new PointF(direction, 0);
    }

    /** The distance that shows the view's page fully. */
    public int[] calculateSnapDistance(View targetView) {
        int delta = getPosition(targetView) * pageSize() - offset;
        return orientation == VERTICAL ? new int[]{0, delta} : new int[]{delta, 0};
    }

    /** The page nearest to being fully shown. */
    @Nullable
    public View findSnapView() {
        int size = pageSize();
        if (size == 0) {
            return null;
        }
        return findViewByPosition((offset + size / 2) / size);
    }

    /** The page a fling of the given distance ends on: the next or the previous one. */
    public int findTargetPosition(int[] distance) {
        int size = pageSize();
        if (size == 0 || getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int d = orientation == VERTICAL ? distance[1] : distance[0];
        int current = offset / size;
        int target = d > 0 ? current + 1 : d < 0 ? current : (offset + size / 2) / size;
        return Math.min(Math.max(target, 0), getItemCount() - 1);
    }

    /** Where a page is in its turn: its angle and the axis it turns about. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int degree;
        public int orientation;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(@NonNull ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
