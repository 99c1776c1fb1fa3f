/*
 * Intercepts a move only when the finger is left of where it went down and the first child cannot
 * scroll further right; from then on onTouchEvent owns the gesture. Each move adds half the
 * finger's travel to dragLength. setDragLength clamps it, applies it as a negative translationX
 * and reports it to both listener kinds, but sends new text only when the trigger line is crossed.
 * On release, an animator runs the length back to 0 through the same setDragLength.
 */
package com.talvenex.tong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talvenex.tong.R;

/**
 * Wraps a horizontal list: dragging on past the list's end pulls the list to the left (at half
 * the finger's speed, up to a maximum). Past the trigger length the text turns from "drag for
 * more" to "release for more", and letting go there triggers the action; the list then springs
 * back.
 */
public class DragToActionLayout extends FrameLayout {

    /** Drag events with the lengths in pixels. */
    public interface OnDragListener {
        void onDragged(float dragLength, float maxDragLength, float trigLength);

        void onTextChanged(String text);

        void onTriggered();
    }

    /** The same events as OnDragListener, with the progress as a share of the trigger length. */
    public interface DragListener {
        void openTopicList();

        void updateText(String text);

        void onDragProgress(float distance, float percent, float offset);
    }

    private OnDragListener onDragListener;
    private DragListener dragListener;

    /**
     * These are fixed at 100 dp and 60 dp, so the trigger always lies inside the maximum; at
     * density 2 they are 200 px and 120 px.
     */
    private final float maxDragLength;
    private final float trigLength;
    private float downX;
    private float lastX;
    private float dragLength;
    private boolean dragging;
    /**
     * Remembers which side of the trigger the last length was on, so text is sent once per
     * crossing rather than on every move.
     */
    private boolean overTrigger;

    public DragToActionLayout(Context context) {
        this(context, null);
    }

    public DragToActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maxDragLength = 100 * density;
        trigLength = 60 * density;
    }

    public void setOnDragListener(OnDragListener listener) {
        this.onDragListener = listener;
    }

    public void setOnDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * The list is the first child. With no child, a drag is never intercepted.
     */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = content();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                // a drag toward the end while the list is already at its end
                if (child != null && ev.getX() < downX && !child.canScrollHorizontally(1)) {
                    // lastX restarts here, so the first handled move counts from this event; the
                    // travel between the down and this move is not added.
                    lastX = ev.getX();
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // dx is positive while the finger moves left. For example, a 40 px leftward move
                // adds 20 px to dragLength, and moving back right shrinks it toward 0.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                setDragLength(dragLength + dx / 2f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only an up at or past trigLength fires the action, never a cancel. dragging is
                // cleared first, so later gestures fall back to the default handling until
                // intercepted again.
                if (ev.getAction() == MotionEvent.ACTION_UP && dragLength >= trigLength) {
                    if (onDragListener != null) {
                        onDragListener.onTriggered();
                    }
                    if (dragListener != null) {
                        dragListener.openTopicList();
                    }
                }
                // The spring back runs after every release, triggered or not. Its frames go
                // through setDragLength, so listeners see the length fall to 0 and, if it was over
                // the trigger, get the "drag for more" text again.
                springBack();
                return true;
            default:
                return true;
        }
    }

    private void setDragLength(float length) {
        // Clamps to 0..maxDragLength, which keeps the drag from going negative or past the limit.
        dragLength = Math.max(0f, Math.min(maxDragLength, length));
        View child = content();
        if (child != null) {
            child.setTranslationX(-dragLength);
        }
        if (onDragListener != null) {
            onDragListener.onDragged(dragLength, maxDragLength, trigLength);
        }
        if (dragListener != null) {
            // The percent stops at 1 past the trigger. The third value is the room left before the
            // maximum, for example 200 - 90 = 110.
            dragListener.onDragProgress(dragLength, Math.min(1f, dragLength / trigLength), maxDragLength - dragLength);
        }
        boolean over = dragLength >= trigLength;
        if (over != overTrigger) {
            overTrigger = over;
            String text = getResources().getString(over ? R.string.drag_release_text : R.string.drag_more_text);
            if (onDragListener != null) {
                onDragListener.onTextChanged(text);
            }
            if (dragListener != null) {
                dragListener.updateText(text);
            }
        }
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(dragLength, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setDragLength((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
