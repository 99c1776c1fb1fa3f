/*
 * A plain view binding that inflates R.layout.item_view_drag_visibility and finds two required
 * children under the root LinearLayout, a LineArrowView and a TextView. Both inflate overloads end
 * in bind, which returns the holder only when each child is found.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;
import com.talvenex.tong.widget.LineArrowView;

public final class LineArrowItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineArrowView lineArrowView;

    @NonNull
    public final TextView tvMoreText;

    private LineArrowItemBinding(@NonNull LinearLayout rootView, @NonNull LineArrowView lineArrowView,
                                 @NonNull TextView tvMoreText) {
        this.rootView = rootView;
        this.lineArrowView = lineArrowView;
        this.tvMoreText = tvMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The layout is inflated unattached so parent's layout params still apply. It is added
        // afterwards only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_drag_visibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineArrowItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump out with id still holding the missing
        // view's id, so the single throw after the block can name it. For example, an absent
        // lineArrowView produces the resource name of R.id.lineArrowView.
        missingId: {
            id = R.id.lineArrowView;
            LineArrowView lineArrowView = ViewBindings.findChildViewById(rootView, id);
            if (lineArrowView == null) {
                break missingId;
            }

            id = R.id.tv_more_text;
            TextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type fails here.
            return new LineArrowItemBinding((LinearLayout) rootView, lineArrowView, tvMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
