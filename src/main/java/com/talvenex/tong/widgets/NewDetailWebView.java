/*
 * A WebView meant to sit inside a scrolling or pull-to-refresh parent. It claims the touch stream
 * while the user drags, and releases it once the page is clamped at its top or bottom edge, so the
 * parent can then react. The drag start point is recorded on each press.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NewDetailWebView extends WebView {

    private float startx;
    private float starty;
    private float offsetx;
    private float offsety;
    private RefreshLayout refreshLayout;

    public NewDetailWebView(Context context) {
        super(context);
    }

    public NewDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDetailWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setrlayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollTo(l, t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startx = event.getX();
            starty = event.getY();
        }
        // 滑动时不让父View拦截手势
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offsetx = Math.abs(event.getX() - startx);
            offsety = Math.abs(event.getY() - starty);
            // Every move event stops the parent from intercepting, so the page scrolls instead of
            // the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY) {
        // clampedY means the vertical scroll hit a limit. Handing interception back lets the
        // parent take the rest of the gesture, such as a refresh pull at the top.
        if (clampedY) {//说明平滑滚动到顶部或者底部
            //requestDisallowInterceptTouchEvent用于当子view需要申明存在时，告诉所有父类的ViewGroup不要拦截当前手势，交给子view直接处理
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
