/*
 * Decides, for each touch gesture, whether the parents may take it over. On down it forbids
 * interception. On each move it keeps the gesture only if the drag is mostly horizontal and the
 * list can still scroll that way. On up or cancel it releases the parents again. Distances are
 * measured from the down point, not from the previous move.
 */
package com.talvenex.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside a ViewPager2 page: while the list can still scroll in the drag's
 * direction it keeps the drag, at its ends the pager takes it.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Blocking at once keeps the parents from intercepting the first moves before this
                // view has decided.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                // A drag with |dy| >= |dx| counts as vertical and is always released to the
                // parents, even while the list could still scroll.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // dx < 0 drags toward the end of the list
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(dx < 0 ? 1 : -1));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event still reaches the list's own handling whatever was decided for the parents.
        return super.dispatchTouchEvent(ev);
    }
}
