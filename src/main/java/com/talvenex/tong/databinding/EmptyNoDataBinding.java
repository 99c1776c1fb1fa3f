/*
 * Gives typed access to the empty_no_data layout, a LinearLayout root that holds an image view and
 * a text view. inflate inflates the layout without attaching it, adds the root to the parent
 * itself when asked, and passes the root to bind. bind looks up each required child by id, and if
 * one is absent it throws with the resource name of that id. The container field is the root view
 * itself, not a looked-up child.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;

public final class EmptyNoDataBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvText;

    private EmptyNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull LinearLayout llContainer, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llContainer = llContainer;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.empty_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNoDataBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out with id still holding the id that was
        // not found, so the code after the block can name it.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // llContainer is the root cast to LinearLayout, so it and getRoot return the same
            // object; a root of any other type throws ClassCastException.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new EmptyNoDataBinding((LinearLayout) rootView, ivImage, llContainer, tvText);
        }
        // Reached only through a break. For example, a layout without tvText leaves id at
        // R.id.tvText, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
