/*
 * Wraps the skeleton_news layout's LinearLayout root, with no child view references. inflate
 * creates the view and hands it to bind, which only checks the root and wraps it.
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

public final class SkeletonNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonNewsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout itself. A true attachToParent
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.skeleton_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonNewsBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", instead of failing later with a less
    // clear error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires skeleton_news to have a LinearLayout root; any other root type throws
    // ClassCastException.
    return new SkeletonNewsBinding((LinearLayout) rootView);
  }
}
