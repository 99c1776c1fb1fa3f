/*
 * Grid whose height grows to fit all of its content, so it can sit inside a scrolling parent
 * without scrolling itself. onMeasure measures the children against a very large AT_MOST limit,
 * then copies the measured height into the layout params.
 */
package com.talvenex.tong.ui.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.etsy.android.grid.StaggeredGridView;

/**
 * 高度随内容完全展开的 StaggeredGridView
 */
public class MyCustomStaggerGridView extends StaggeredGridView {

    public MyCustomStaggerGridView(Context context) {
        super(context);
    }

    public MyCustomStaggerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomStaggerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting right by 2 keeps the size clear of the top bits that MeasureSpec uses for the
        // mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        // 设置自定义 GridView 完全显示
        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs layout params already set by the parent, since their height is written here.
        params.height = getMeasuredHeight();
    }

    protected void setSelectionInt(int position) {
        throw new AbstractMethodError();
    }
}
