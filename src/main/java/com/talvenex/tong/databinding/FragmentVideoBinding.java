package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import b.m0_2;
import b.o0_2;
import com.talvenex.tong.R;
import com.google.android.material.tabs.TabLayout;
import o0.c_2;
import o0.d_2;

/**
 * View binding for the fragment_video layout. It holds the root LinearLayout, the tab strip and
 * the pager, and looks each view up once when the binding is built.
 */
public final class FragmentVideoBinding implements c_2 {
    @m0_2
    private final LinearLayout root;

    @m0_2
    public final TabLayout tabLayout;

    @m0_2
    public final ViewPager viewPager;

    private FragmentVideoBinding(@m0_2 LinearLayout root, @m0_2 TabLayout tabLayout,
                                 @m0_2 ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @m0_2
    public LinearLayout getRoot() {
        return root;
    }

    @m0_2
    public static FragmentVideoBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static FragmentVideoBinding inflate(@m0_2 LayoutInflater inflater,
                                               @o0_2 ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that attaching is decided here. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static FragmentVideoBinding bind(@m0_2 View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it wanted, so
        // the exception below names exactly that resource.
        missingId:
        {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) d_2.a(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = (ViewPager) d_2.a(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException.
            return new FragmentVideoBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
