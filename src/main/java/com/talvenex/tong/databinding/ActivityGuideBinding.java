/*
 * Binds the activity_guide layout to typed fields. inflate creates the view tree, and bind checks
 * it for the required banner child and wraps the root as a ConstraintLayout. Callers keep the
 * returned object and read banner and getRoot from it.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;
import com.youth.banner.Banner;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Banner banner;
    private ActivityGuideBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Banner banner2) {
        this.rootLayout = constraintLayout;
        this.banner = banner2;
    }
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view) {
        // Searches the root's children for R.id.banner. A layout without that id yields null,
        // which ends in the exception below.
        Banner banner2 = (Banner) ViewBindings.findChildViewById( view, R.id.banner );
        if (banner2 != null) {
            return new ActivityGuideBinding( (ConstraintLayout) view, banner2 );
        }
        throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( R.id.banner ) ) );
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate( layoutInflater, null, false );
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root is always inflated unattached, so the parent only supplies layout params.
        // Attaching happens on the next line, and z true with a null viewGroup throws there.
        View inflate = layoutInflater.inflate( R.layout.activity_guide, viewGroup, false );
        if (z) {
            viewGroup.addView( inflate );
        }
        return bind( inflate );
    }
}
