package com.talvenex.tong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The legacy generic web page's WebView: while the page itself scrolls sideways, the screen's
 * swipe-back layout (setrlayout) does not take the gesture.
 */
public class ForeignToolsShowWebView extends WebView {

    private SolveClickTouchConflictPageLayout pageLayout;

    public ForeignToolsShowWebView(Context context) {
        super(context);
    }

    public ForeignToolsShowWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForeignToolsShowWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setrlayout(SolveClickTouchConflictPageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageLayout != null && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (canScrollHorizontally(1) || canScrollHorizontally(-1))) {
            // the request runs up through every parent, the swipe-back layout among them
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
