/*
 * Links a row of MyAlphaView children to a ViewPager so each child acts as the tab for one page.
 * Tapping a child jumps the pager to that page, and paging crossfades the icons of the two pages
 * being scrolled between. setViewPager must be called after the children are in place, because it
 * checks them against the adapter, collects them into a list and attaches the listeners. The click
 * and scroll listeners then both write the shared currentItem index.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyAlphaIndicator extends LinearLayout {
    private ViewPager viewPager;
    private int childCount;
    private List<MyAlphaView> alphaViews = new ArrayList<>();
    private int currentItem = 0;
    private static final String STATE_INSTANCE = "instance_state";
    private static final String STATE_ITEM = "state_item";

    public MyAlphaIndicator(Context context) {
        this(context, null);
    }

    public MyAlphaIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAlphaIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setViewPager(ViewPager mViewPager) {
        viewPager = mViewPager;
        init();
    }

    /**
     * Throws if the pager is null, if the child count differs from the adapter's page count, or if
     * any child is not a MyAlphaView. The pager must already have an adapter.
     */
    private void init() {
        if (viewPager == null)
            throw new IllegalArgumentException("参数不能为空");
        childCount = getChildCount();
        if (viewPager.getAdapter().getCount() != childCount)
            throw new IllegalArgumentException("LinearLayout的子View数量必须和ViewPager条目数量一致");
        // 把子View添加进集合便于管理
        for (int i = 0; i < childCount; i++) {
            if (!(getChildAt(i) instanceof MyAlphaView))
                throw new IllegalArgumentException("AlphaIndicator的子View必须是AlphaView");
            MyAlphaView child = (MyAlphaView) getChildAt(i);
            alphaViews.add(child);
            // Each listener captures its child's index, which is also the page that child selects.
            child.setOnClickListener(new MyOnClickListener(i));
        }
        // ViewPager滑动监听
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // 设置当前页面为选中状态
        alphaViews.get(currentItem).setIconAlpha(1.0f);
    }

    // 被点击设置setIconAlpha
    private class MyOnClickListener implements OnClickListener {
        private int currentIndex;

        public MyOnClickListener(int i) {
            this.currentIndex = i;
        }

        @Override
        public void onClick(View v) {
            // Clears every tab before lighting the tapped one, then moves the pager without a
            // scroll animation.
            resetState();
            alphaViews.get(currentIndex).setIconAlpha(1.0f);
            viewPager.setCurrentItem(currentIndex, false);
            currentItem = currentIndex;
        }

    }

    // 滑动时设置setIconAlpha
    private class MyOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With an offset between 0 and 1, the pager sits between position and position + 1.
            // Scrolling from page 1 toward page 2 with offset 0.3 sets tab 1 to 0.7 and tab 2 to
            // 0.3. A zero offset means the page has settled, and the alphas are left as they are.
            if (positionOffset > 0) {
                // 左边页面
                alphaViews.get(position).setIconAlpha(1 - positionOffset);
                // 右边页面
                alphaViews.get(position + 1).setIconAlpha(positionOffset);
            }
            currentItem = position;
        }
    }

    // 重置状态
    private void resetState() {
        for (int i = 0; i < childCount; i++)
            alphaViews.get(i).setIconAlpha(0.0f);
    }


}
