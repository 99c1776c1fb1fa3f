/*
 * Sizes a ViewPager to the height of its pages and caches one height per page index, so a page
 * seen before is shown at its stored height without measuring again. resetPages must run first to
 * mark pages as unmeasured. selectPage runs on each page switch: it stores the height measured for
 * the page being left and applies the cached height of the target. onMeasure measures the children
 * for unmeasured pages and always hands ViewPager an exact height.
 */
package com.android.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {

    /**
     * Tallest child height from the latest onMeasure of an unmeasured page; saveHeight copies it
     * into pageHeights.
     */
    private int currentHeight = 0;

    /**
     * Page whose height saveHeight records next; it is updated only at the end of selectPage, so
     * it names the page being left.
     */
    private int lastPosition = 0;
    private int currentPosition = 0;

    private HashMap<Integer, Integer> pageHeights = new LinkedHashMap<>();
    private HashMap<Integer, Boolean> pageMeasured = new LinkedHashMap<>();

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void saveHeight() {
        // Only the first height recorded for a page is kept, and later visits reuse it.
        if (!pageMeasured.get(lastPosition)) {
            pageMeasured.put(lastPosition, true);
            pageHeights.put(lastPosition, currentHeight);
        }
    }

    /*
    重置位置，并把前pageSize页标记为未测量
     */
    public void resetPages(int pageSize) {
        currentHeight = 0;
        lastPosition = 0;
        currentPosition = 0;

        for (int i = 0; i < pageSize; ++i) {
            pageMeasured.put(i, false);
        }
    }

    public void selectPage(int index) {
        this.currentPosition = index;

        // index must be below the pageSize given to resetPages, because pageMeasured.get(index) is
        // unboxed.
        if (pageMeasured.size() > 0) {
            saveHeight();

            if (pageMeasured.get(index)) {
                int height = 0;
                if (pageHeights.get(index) != null) {
                    height = pageHeights.get(index);
                }

                // The params must be LinearLayout.LayoutParams or null, otherwise the cast throws.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                } else {
                    layoutParams.height = height;
                }
                setLayoutParams(layoutParams);
            }

            lastPosition = index;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = pageMeasured.size();
        int height = 0;

        // With empty maps (resetPages never called), height stays 0 and the pager is measured at
        // exactly 0.
        if (size > 0) {
            if (pageMeasured.get(currentPosition)) {
                height = pageHeights.get(currentPosition);
            } else {
                // Measures every attached child with an unbounded height and keeps the tallest, so
                // the result covers the tallest page ViewPager currently holds, not only the
                // current one.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                    int h = child.getMeasuredHeight();
                    if (h > height) {
                        height = h;
                    }
                }
                currentHeight = height;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
