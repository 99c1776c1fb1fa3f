/*
 * Adapts a WebView to sit inside a pull-to-refresh layout. Refresh is allowed only while the page
 * is at the top, horizontal scrolling is pinned to zero, and parents are kept from taking move
 * events until vertical scrolling hits an edge. With type 2, a long horizontal drag closes the
 * stored activity. Scroll changes and the type 2 drag read the references from setrlayout without
 * null checks, so the matching overloads must be called first.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.utils.CommonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SpecialWebView extends WebView {
    private float startx;
    private float starty;
    private AppCompatActivity activity;
    private RefreshLayout refreshLayout;
    private int type;

    public SpecialWebView(Context context) {
        super(context);
    }

    public SpecialWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SpecialWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Stores the refresh layout toggled on each scroll change and the mode that onTouchEvent
     * compares with 2.
     */
    public void setrlayout(RefreshLayout rl,int type) {
        this.refreshLayout = rl;
        this.type = type;
    }

    public void setrlayout(AppCompatActivity activity ){
        this.activity = activity;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Resets the horizontal offset to 0 while keeping the vertical one.
        scrollTo(0,t);
        if (getScrollY() == 0) {
            refreshLayout.setEnableRefresh(true);

        } else {
            refreshLayout.setEnableRefresh(false);
        }
    }
    private float offsetx,offsety;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startx = event.getX();
                starty = event.getY();
                // Moving from 0 to 1 makes onScrollChanged see a non-zero offset and disable
                // refresh as the touch starts.
                if(getScrollY()<=0){
                    scrollTo(0,1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offsetx = Math.abs(event.getX()-startx);
                offsety = Math.abs(event.getY()-starty);
                if(offsetx>0){

                    if(type==2) {
                       getParent().requestDisallowInterceptTouchEvent(true);
                        // E.g. if 160 converts to 480 pixels, a drag 500 pixels sideways from the
                        // down point finishes the activity set by the one-argument setrlayout.
                        if(offsetx> CommonUtils.dip2px(getContext(),160)){
                            activity.finish();

                        }
                    }else
                        getParent().requestDisallowInterceptTouchEvent(true);

                }
                else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if(clampedY){
            // When vertical scrolling is clamped at an edge, the parent may intercept again, which
            // lets the refresh layout take a pull.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

}
