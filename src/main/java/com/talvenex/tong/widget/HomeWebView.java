package com.talvenex.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.smtt.sdk.WebView;

public class HomeWebView extends WebView {
    private ScrollXListener scrollListener;

    public HomeWebView(Context context) {
        super(context);
    }

    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float touchStartX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                Log.d("onTouchEvent", "startX: " + touchStartX);
                Log.d("onTouchEvent", "endX: " + endX);
                Log.d("onTouchEvent", "(endX - startX): " + (endX - touchStartX));
                // Only a rightward drag from press to release that is longer than the
                // SizeUtils.dp2px(100.0F) threshold counts as a swipe. The listener must be set before
                // then, since it is called without a null check.
                if ((endX - touchStartX) > SizeUtils.dp2px(100.0F)) {
                    scrollListener.onSwipeRight();
                }
                break;

        }
        // Every event is still passed on, so the page keeps receiving taps and scrolls whether or
        // not a swipe fired.
        return super.dispatchTouchEvent(event);
    }

    public void setOnScrollXListener(ScrollXListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollXListener {
        void onSwipeRight();
    }
}
