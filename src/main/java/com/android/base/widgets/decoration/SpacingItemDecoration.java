/*
 * RecyclerView decoration that takes spacing in dp, converts it to pixels with SizeUtils, and
 * hands all work to a delegate chosen by the layout manager type. The delegate is built on the
 * first getItemOffsets or onDraw call and then kept, so a layout manager swapped in later keeps
 * the first choice.
 */
package com.android.base.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int color;
    private ItemDecorationBase decoration;

    public SpacingItemDecoration(float horizontalSpacing, float verticalSpacing) {
        this.horizontalSpacing = SizeUtils.dp2px(horizontalSpacing);
        this.verticalSpacing = SizeUtils.dp2px(verticalSpacing);
        // The fully transparent color parses to 0, so ItemDecorationBase creates no divider and
        // only spacing is applied.
        this.color = Color.parseColor("#00000000");
    }

    public SpacingItemDecoration(float spacing) {
        //grid横向没有间隔
        this.verticalSpacing = SizeUtils.dp2px(spacing);
        this.color = Color.parseColor("#00000000");
    }

    public SpacingItemDecoration(float horizontalSpacing, float verticalSpacing, int color) {
        this(horizontalSpacing, verticalSpacing);
        this.color = color;
    }

    public SpacingItemDecoration(float spacing, int color) {
        //grid横向没有间隔
        this.verticalSpacing = SizeUtils.dp2px(spacing);
        this.color = color;
    }

    private ItemDecorationBase createDecoration(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested before the
        // linear fallback.
        if (layoutManager instanceof GridLayoutManager) {
            return new GridDividerDecoration(horizontalSpacing, verticalSpacing, color);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return new StaggeredDividerDecoration(horizontalSpacing, verticalSpacing, color);
        } else {
            return new LinearDividerDecoration(horizontalSpacing, verticalSpacing, color);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (decoration == null) {
            // Created lazily because the layout manager is only known once the RecyclerView calls
            // in.
            decoration = createDecoration(parent.getLayoutManager());
        }
        decoration.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (decoration == null) {
            decoration = createDecoration(parent.getLayoutManager());
        }
        decoration.onDraw(c, parent, state);
        super.onDraw(c, parent, state);
    }
}
