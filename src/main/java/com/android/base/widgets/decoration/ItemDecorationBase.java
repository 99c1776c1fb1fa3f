/*
 * Shared base for the per-layout delegates: it holds the pixel spacings and builds a ColorDrawable
 * divider only for a nonzero color.
 */
package com.android.base.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    protected int horizontalSpacing;
    protected int verticalSpacing;
    protected Drawable divider;

    public ItemDecorationBase(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // With color 0, divider stays null, and the subclasses' onDraw then paints nothing.
        if (color != 0) {
            divider = new ColorDrawable(color);
        }
    }

    //设置间距
    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
