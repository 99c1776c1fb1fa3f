package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.m0_2;
import b.o0_2;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.talvenex.tong.R;

/**
 * View binding for activity_area_code. It has no bindable variables; it only holds the views found
 * in the layout.
 */
public final class AreaCodeActivityBinding implements o0.c_2 {

    @m0_2
    private final ConstraintLayout rootView;
    @m0_2
    public final ImageView backImage;
    @m0_2
    public final QuickSideBarTipsView tipsView;
    @m0_2
    public final QuickSideBarView sideBarView;
    @m0_2
    public final RecyclerView recycler;
    @m0_2
    public final TextView textArea;
    @m0_2
    public final TextView tipText;

    private AreaCodeActivityBinding(@m0_2 ConstraintLayout rootView, @m0_2 ImageView backImage,
            @m0_2 QuickSideBarTipsView tipsView, @m0_2 QuickSideBarView sideBarView,
            @m0_2 RecyclerView recycler, @m0_2 TextView textArea, @m0_2 TextView tipText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.tipsView = tipsView;
        this.sideBarView = sideBarView;
        this.recycler = recycler;
        this.textArea = textArea;
        this.tipText = tipText;
    }

    @Override
    @m0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @m0_2
    public static AreaCodeActivityBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static AreaCodeActivityBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and attaching afterwards makes the root passed to bind the layout's
        // own root. Inflating with attach set to true would return the parent instead. As a
        // result, attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_area_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static AreaCodeActivityBinding bind(@m0_2 View rootView) {
        // id always holds the view currently being looked up, so the exception names the first
        // missing view.
        int id = R.id.image_back;
        ImageView backImage = (ImageView) o0.d_2.a(rootView, R.id.image_back);
        if (backImage != null) {
            id = R.id.quickSideBarTipsView;
            QuickSideBarTipsView tipsView = (QuickSideBarTipsView) o0.d_2.a(rootView, R.id.quickSideBarTipsView);
            if (tipsView != null) {
                id = R.id.quickSideBarView;
                QuickSideBarView sideBarView = (QuickSideBarView) o0.d_2.a(rootView, R.id.quickSideBarView);
                if (sideBarView != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) o0.d_2.a(rootView, R.id.recycler);
                    if (recycler != null) {
                        id = R.id.textarea;
                        TextView textArea = (TextView) o0.d_2.a(rootView, R.id.textarea);
                        if (textArea != null) {
                            id = R.id.tvTip;
                            TextView tipText = (TextView) o0.d_2.a(rootView, R.id.tvTip);
                            if (tipText != null) {
                                // The cast requires the layout's root to be a ConstraintLayout.
                                return new AreaCodeActivityBinding((ConstraintLayout) rootView, backImage, tipsView,
                                        sideBarView, recycler, textArea, tipText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is null. The other views are not checked
        // after the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
