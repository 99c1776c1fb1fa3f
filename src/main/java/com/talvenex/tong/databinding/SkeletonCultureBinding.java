/*
 * A view binding for R.layout.skeleton_culture that exposes only the root LinearLayout: inflate
 * creates the tree, and bind wraps its root.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenex.tong.R;

public final class SkeletonCultureBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private SkeletonCultureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonCultureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonCultureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is inflated unattached and added afterwards only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.skeleton_culture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonCultureBinding bind(@NonNull View rootView) {
        // The null check runs despite the @NonNull annotation, so a null from a Java caller fails
        // at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast.
        return new SkeletonCultureBinding((LinearLayout) rootView);
    }
}
