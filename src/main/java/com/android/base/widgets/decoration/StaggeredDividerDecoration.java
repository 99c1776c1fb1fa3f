/*
 * Computes equal spacing insets for StaggeredGridLayoutManager items, using the same edge split as
 * the grid decoration but reading span data from StaggeredGridLayoutManager.LayoutParams.
 * Full-span items get the full spacing on both sides of the cross axis. Nothing is painted, and
 * countRowItems stands apart as a row-index helper.
 */
package com.android.base.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerDecoration extends ItemDecorationBase {

    public StaggeredDividerDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = gridLayoutManager.getSpanCount();
        int itemSpanSize = lp.isFullSpan() ? gridLayoutManager.getSpanCount() : 1;
        if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) { //竖向
            // A normal item counts as first row when its adapter position equals its span index,
            // e.g. with 2 spans, positions 0 and 1 in spans 0 and 1; a full-span item counts only
            // at position 0.
            if (position == (lp.isFullSpan() ? 0 : lp.getSpanIndex())) { //第一行 设置顶部间距
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            if (lp.isFullSpan()) {//item占据了单行的1/1  左右边距设置相同即可  不需要均分
                outRect.right = outRect.left = horizontalSpacing;
            } else { // 左边=(n-spanIndex)/n*间距，右边=(n+1)/n*间距-左边  n为列数
                // Example with n = 2 and spacing 20: span 0 gets left 20 and right 10, span 1 gets
                // 10 and 20, so the inner and outer gaps are all 20.
                float leftRatio = (float) (spanCount - lp.getSpanIndex()) / spanCount;
                outRect.left = (int) (leftRatio * horizontalSpacing);
                outRect.right = (int) ((float) horizontalSpacing * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {//横向
            if (position == (lp.isFullSpan() ? 0 : lp.getSpanIndex())) { //第一列 设置左侧间距
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            if (lp.isFullSpan()) {//item占据了单列的1/1  上下边距设置相同即可  不需要均分
                outRect.bottom = outRect.top = verticalSpacing;
            } else { // 上边=(n-spanIndex)/n*间距，下边=(n+1)/n*间距-上边  n为行数
                float leftRatio = (float) (spanCount - lp.getSpanIndex()) / spanCount;
                outRect.top = (int) (leftRatio * verticalSpacing);
                outRect.bottom = (int) ((float) verticalSpacing * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

    /**
     * Draws nothing, so only the offsets take effect.
     */
    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    /**
     * Returns the zero-based row of the item at position, assuming every item spans itemSpanSize:
     * it packs the preceding items into rows, then adds a row if this item does not fit in what
     * remains. E.g. position 5, spanCount 2, size 1 gives 2, and spanCount 3, size 2, position 2
     * gives 2, since each row holds one item.
     */
    public int countRowItems(int position, int spanCount, int itemSpanSize) {
        int rowCount = 0;
        int curCount = 0;
        for (int i = 0; i < position; i++) {
            curCount += itemSpanSize;
            if (curCount == spanCount) {
                rowCount++;
                curCount = 0;
            } else if (curCount > spanCount) {
                rowCount++;
                curCount = itemSpanSize;
            }
        }
        //处理最后一个的情况
        if (curCount + itemSpanSize > spanCount) {
            rowCount++;
        }
        return rowCount;
    }
}
