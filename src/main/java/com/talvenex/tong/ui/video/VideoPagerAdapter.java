/*
 * Serves a fixed, caller-supplied list of views as ViewPager pages. instantiateItem adds the view
 * for that position to the container at index 0 and returns the view itself as its key,
 * isViewFromObject matches keys by identity, and destroyItem removes the same view.
 */
package com.talvenex.tong.ui.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VideoPagerAdapter extends PagerAdapter {

    private List<View> views;

    public VideoPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)   {

        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)  {
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
