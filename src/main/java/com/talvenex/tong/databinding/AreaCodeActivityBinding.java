/*
 * Holds typed references to the views of the activity_area_code layout, so callers skip repeated
 * id lookups. Both inflate overloads inflate that layout and hand its root to bind. bind finds
 * each required child by id and either builds the holder or throws an exception naming the first
 * child it could not find. getRoot then returns the ConstraintLayout root.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.talvenex.tong.R;

public final class AreaCodeActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final QuickSideBarTipsView tipsView;
    @NonNull
    public final QuickSideBarView sideBarView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView textArea;
    @NonNull
    public final TextView tipText;

    private AreaCodeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
            @NonNull QuickSideBarTipsView tipsView, @NonNull QuickSideBarView sideBarView,
            @NonNull RecyclerView recycler, @NonNull TextView textArea, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.tipsView = tipsView;
        this.sideBarView = sideBarView;
        this.recycler = recycler;
        this.textArea = textArea;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no container layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreaCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false and attaches below with addView. The parent is still handed to the
        // inflater so the root's layout params are built for that parent.
        View root = inflater.inflate(R.layout.activity_area_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreaCodeActivityBinding bind(@NonNull View rootView) {
        // id is moved forward before each lookup, so when a lookup returns null it still holds
        // that view's id. For example, if the recycler is absent, the nested checks fall through
        // with id equal to R.id.recycler.
        int id = R.id.image_back;
        ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_back);
        if (backImage != null) {
            id = R.id.quickSideBarTipsView;
            QuickSideBarTipsView tipsView = (QuickSideBarTipsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.quickSideBarTipsView);
            if (tipsView != null) {
                id = R.id.quickSideBarView;
                QuickSideBarView sideBarView = (QuickSideBarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.quickSideBarView);
                if (sideBarView != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
                    if (recycler != null) {
                        id = R.id.textarea;
                        TextView textArea = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textarea);
                        if (textArea != null) {
                            id = R.id.tvTip;
                            TextView tipText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTip);
                            if (tipText != null) {
                                // Reached only when all six children were found.
                                return new AreaCodeActivityBinding((ConstraintLayout) rootView, backImage, tipsView,
                                        sideBarView, recycler, textArea, tipText);
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first failed lookup into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
