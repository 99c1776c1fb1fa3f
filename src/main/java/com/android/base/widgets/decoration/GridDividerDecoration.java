/*
 * Lays out equal gaps around GridLayoutManager items and, when a color is set, paints them with
 * the divider drawable. getItemOffsets gives each item insets so that every column keeps the same
 * width and every gap equals the spacing. onDraw then draws a bar across each row gap and beside
 * each item that does not end in the last span, placing the bars from the insets set earlier.
 */
package com.android.base.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends ItemDecorationBase {

    public GridDividerDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The casts assume the RecyclerView uses a GridLayoutManager; SpacingItemDecoration
        // creates this class only for one.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = gridLayoutManager.getSpanCount();
        if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) { //竖向
            if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) { //第一行 设置顶部间距
                outRect.top = verticalSpacing;
            }
            // Every item gets a bottom inset, so the gap between two rows is exactly
            // verticalSpacing; only the first row adds a top inset.
            outRect.bottom = verticalSpacing;
            if (lp.getSpanSize() == spanCount) {//item占据了单行的1/1  左右边距设置相同即可  不需要均分
                outRect.right = outRect.left = horizontalSpacing;
            } else { // 左边=(n-spanIndex)/n*间距，右边=(n+1)/n*间距-左边  n为列数
                // Example with n = 3 and spacing 30: span 0 gets left 30 and right 10, span 1 gets
                // 20 and 20, span 2 gets 10 and 30. Each item loses 40 in total, so the columns
                // stay equal, and each inner gap is 10 + 20 = 30, the same as the outer edges.
                float leftRatio = (float) (spanCount - lp.getSpanIndex()) / spanCount;
                outRect.left = (int) (leftRatio * horizontalSpacing);
                outRect.right = (int) ((float) horizontalSpacing * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {//横向
            if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) { //第一列 设置左侧间距
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            if (lp.getSpanSize() == spanCount) {//item占据了单列的1/1  上下边距设置相同即可  不需要均分
                outRect.bottom = outRect.top = verticalSpacing;
            } else { // 上边=(n-spanIndex)/n*间距，下边=(n+1)/n*间距-上边  n为行数
                // Same split as the vertical case, applied along the rows; e.g. with n = 2 and
                // spacing 20, span 0 gets top 20 and bottom 10, and span 1 gets 10 and 20.
                float leftRatio = (float) (spanCount - lp.getSpanIndex()) / spanCount;
                outRect.top = (int) (leftRatio * verticalSpacing);
                outRect.bottom = (int) ((float) verticalSpacing * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        // Nothing is painted when the color was 0 (divider null) or no children are attached; the
        // offsets still apply.
        if (divider == null || gridLayoutManager.getChildCount() == 0) {
            return;
        }
        int spanCount = gridLayoutManager.getSpanCount();
        final int childCount = parent.getChildCount();
        if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {//竖向画线
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                // The summed left and right insets scaled by n/(n+1) come back to about
                // horizontalSpacing, so this offset only corrects rounding; e.g. n = 3, spacing
                // 30: insets 40, 40·3/4 = 30, (30 + 1 − 30)/2 = 0.5.
                float leftOffset = ((float) (gridLayoutManager.getLeftDecorationWidth(child) + gridLayoutManager.getRightDecorationWidth(child)) * spanCount / (spanCount + 1) + (1) - horizontalSpacing) / 2;
                // Evaluated in int before widening to float; with a bottom inset equal to
                // verticalSpacing, (s + 1 − s)/2 is 0.
                float topOffset = (gridLayoutManager.getBottomDecorationHeight(child) + 1 - verticalSpacing) / 2;//上下取一半进行叠加
                int viewPosition = parent.getChildAdapterPosition(child);//判断item所在行
                int spanSize = spanSizeLookup.getSpanSize(viewPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(viewPosition, gridLayoutManager.getSpanCount());
                boolean isFirstRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(viewPosition, spanCount) == 0;

                if (!isFirstRow && spanIndex == 0) { //非第一行的第一列item,在顶部画整行横线
                    int left = gridLayoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - gridLayoutManager.getLeftDecorationWidth(child);
                    // The bar fills the gap above this row, which is the previous row's bottom
                    // inset of verticalSpacing, since rows after the first have no top inset.
                    int top = (int) (child.getTop() - topOffset) - verticalSpacing;
                    int bottom = top + verticalSpacing;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if ((spanIndex + spanSize) == spanCount) { //最后一列 无需画右边
                    continue;
                }
                // The bar starts at the child's right edge and spans the gap formed by this item's
                // right inset plus the next item's left inset.
                int left = (int) (child.getRight() + leftOffset);
                int right = left + horizontalSpacing;//except latest column,all else above the column should be drawn as vertical
                // First-row bars start at the child's top so they do not reach into the top edge
                // inset.
                int top = isFirstRow ? child.getTop() : (int) (child.getTop() - topOffset);
                int bottom = (int) (child.getBottom() + topOffset); //画至底部
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {//横向画线
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                // Like topOffset in the vertical case, this is evaluated in int, and with a right
                // inset equal to horizontalSpacing it is 0.
                float rightOffset = (gridLayoutManager.getRightDecorationWidth(child) + 1 - horizontalSpacing) / 2;//左右取一半进行叠加
                float bottomOffset = ((float) (gridLayoutManager.getTopDecorationHeight(child) + gridLayoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - verticalSpacing) / 2;
                int viewPosition = parent.getChildAdapterPosition(child);//判断item所在列
                int spanSize = spanSizeLookup.getSpanSize(viewPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(viewPosition, gridLayoutManager.getSpanCount());
                boolean isFirstColumn = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(viewPosition, spanCount) == 0;
                if (!isFirstColumn && spanIndex == 0) {//非第一列的首行item,在左边画整列竖线
                    // Fills the gap left of this column, mirroring the row bar of the vertical
                    // case.
                    int left = (int) (child.getLeft() - rightOffset) - horizontalSpacing;
                    int right = left + horizontalSpacing;
                    int top = gridLayoutManager.getRightDecorationWidth(child);
                    int bottom = parent.getHeight() - gridLayoutManager.getTopDecorationHeight(child);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if ((spanIndex + spanSize) == spanCount) { //最后一行 无需画下面
                    continue;
                }
                // Bar below the item, spanning the gap to the next span; first-column bars do not
                // extend into the left edge inset.
                int left = isFirstColumn ? child.getLeft() : (int) (child.getLeft() - rightOffset);
                int right = (int) (child.getRight() + rightOffset); //画至右边
                int top = (int) (child.getBottom() + bottomOffset);/*except latest row,all else more right of the row should be drawn as vertical*/
                int bottom = top + verticalSpacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
