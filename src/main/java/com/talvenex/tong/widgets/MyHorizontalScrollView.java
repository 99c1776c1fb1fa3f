/*
 * A HorizontalScrollView with only the code and XML-inflation constructors; its scrolling is the
 * platform's own.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The feedback screen's horizontal picture row.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
