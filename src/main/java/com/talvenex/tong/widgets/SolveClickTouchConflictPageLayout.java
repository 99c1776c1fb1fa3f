/*
 * Wraps page content in a RelativeLayout that claims horizontal drags from its children and turns
 * released swipes into callbacks. onInterceptTouchEvent records the down point and starts
 * intercepting once horizontal travel reaches the touch slop. onTouchEvent then reads that stored
 * point when the finger lifts to pick a direction. dispatchTouchEvent stops ancestors from
 * intercepting, so this layout rather than an enclosing pager decides the gesture. The flag set
 * through setUpDown suppresses callbacks and enabled changes while swipes are still consumed.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.talvenex.tong.utils.CommonUtils;

/**
 * 解决Viewpager和子View中的TouchListener冲突,使其互不干扰.
 */

public class SolveClickTouchConflictPageLayout extends RelativeLayout {
    /**
     * Down position of the current gesture, written only in onInterceptTouchEvent and read by
     * onTouchEvent on release.
     */
    private float touchDownX, touchDownY;
    private boolean mScrolling;
    private Context context;
    /**
     * When true, recognized swipes are still consumed but fire no callback and leave the enabled
     * state untouched.
     */
    private boolean istopdown = false;

    public void setUpDown(boolean upDown) {
        this.istopdown = upDown;
    }

    public SolveClickTouchConflictPageLayout(Context context, AttributeSet attrs,
                                                 int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public SolveClickTouchConflictPageLayout(Context context) {
        this(context, null);
    }

    public SolveClickTouchConflictPageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true hands the rest of the gesture to this layout's onTouchEvent and sends
        // children a cancel. Only horizontal distance counts, so a vertical drag of any length
        // stays with the child.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = Math.abs(touchDownX - ev.getX());
                // The slop is in pixels for this display; e.g. with a slop of 16, a move 20 pixels
                // sideways from the down point starts interception.
                if (diffX >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                } else {
                    mScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
            default:
                break;
        }
        return mScrolling;
    }

    float x2 = 0, y2 = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down keeps the later move and up events of the gesture coming here
                // when no child took them.
                return true;
            case MotionEvent.ACTION_UP:
                x2 = event.getX();
                y2 = event.getY();

                // 当手指松开的时候，x坐标移动的距离>80dp,则视为左右滑动
                if (touchDownX - x2 > CommonUtils.dip2px(getContext(), 80)) {
                    if(!istopdown) {
                        // Turns the layout back on after a vertical swipe switched it off.
                        setEnabled(true);
                        if (mOnSlideListener != null) {
                            mOnSlideListener.onRightToLeftSlide();
                        }
                    }
                    return true;
                } else if (touchDownX - x2 < -CommonUtils.dip2px(getContext(), 80)) {
                    if(!istopdown) {
                        setEnabled(true);
                        if (mOnSlideListener != null) {
                            mOnSlideListener.onLeftToRightSlide();
                        }
                    }
                    return true;
                } else if (touchDownY - y2 > CommonUtils.dip2px(getContext(), 20)) {
                    if(!istopdown) {
                        setEnabled(false);
                    }
                    return true;
                } else if (touchDownY - y2 < -CommonUtils.dip2px(getContext(), 20)) {
                    if(!istopdown) {
                        // A downward release also asks ancestors not to intercept, in addition to
                        // disabling the layout.
                        requestDisallowInterceptTouchEvent(true);
                        setEnabled(false);
                    }
                    return true;
                }
                // A release under every threshold falls through to the default handling.
                return super.onTouchEvent(event);

        }
        return super.onTouchEvent(event);
    }

    /**
     * Receiver of the horizontal swipe callbacks; while it is null those callbacks are skipped.
     */
    private OnSlideListener mOnSlideListener;

    public interface OnSlideListener {
        //左右滑动
        void onRightToLeftSlide();//从右向左滑动

        void onLeftToRightSlide();//从左向右滑动

        void onUpToDownSlide();//从上到下滑动

        void onDownToUpSlide();//从下到上滑动
    }

    public OnSlideListener getOnSlideListener() {
        return mOnSlideListener;
    }

    public void setmSetOnSlideListener(OnSlideListener mOnSlideListener) {
        this.mOnSlideListener = mOnSlideListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event before children see it, so ancestors cannot take over a gesture
        // that reaches this layout. getParent() is dereferenced, so the view must be attached.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
