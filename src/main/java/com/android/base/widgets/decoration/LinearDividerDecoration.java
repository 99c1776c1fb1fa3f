/*
 * Gives the items of a LinearLayoutManager list even spacing and, when a color is set, draws a bar
 * in each gap between consecutive attached children. getItemOffsets puts the spacing before every
 * item and also after the last adapter item. onDraw places its bars from those same insets.
 */
package com.android.base.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends ItemDecorationBase {

    public LinearDividerDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a LinearLayoutManager; SpacingItemDecoration picks this class for any
        // manager that is not a grid.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {//竖向
            // Only the adapter's last position gets the trailing inset, and every item gets a top
            // inset, so each gap between two items is exactly verticalSpacing.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) { //最后一个画底部线
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = outRect.right = horizontalSpacing; //均分
        } else {//横向
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) { //最后一个画右侧线
                outRect.right = horizontalSpacing;
            }
            outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing; //均分
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (!(divider == null || layoutManager.getChildCount() == 0)) {
            final int childCount = parent.getChildCount();
            if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {//竖向
                // Stops one short of childCount, so no bar follows the last attached child,
                // whether or not it is the adapter's last item.
                for (int i = 0; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Computed in int; with a top inset equal to verticalSpacing it is (s + 1 −
                    // s)/2 = 0, so the bar sits right under the child.
                    float topOffset = (layoutManager.getTopDecorationHeight(child) + 1 - verticalSpacing) / 2;//上下取一半进行叠加
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    // The bar covers the next child's top inset, running from this child's bottom
                    // edge down by verticalSpacing.
                    int top = (int) (child.getBottom() + topOffset);
                    int bottom = top + verticalSpacing;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            } else {//横向
                for (int i = 0; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Same int rounding as topOffset; the bar then fills the next child's left
                    // inset.
                    float leftOffset = (layoutManager.getLeftDecorationWidth(child) + 1 - horizontalSpacing) / 2;
                    int left = (int) (child.getRight() + leftOffset);
                    int right = left + horizontalSpacing;
                    // The vertical extent runs from the top inset down to the parent height less
                    // that same inset.
                    int top = layoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
