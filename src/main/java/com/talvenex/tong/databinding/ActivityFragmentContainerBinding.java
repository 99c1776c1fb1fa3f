/*
 * Gives typed access to the views of the activity_fragment_container layout, whose root is a
 * ConstraintLayout holding a FrameLayout container and a TitleBar. Both inflate overloads end in
 * bind, which finds each view once and keeps it in a final field.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, because LayoutInflater returns the
    // parent rather than the new view when it attaches. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id naming the first
    // absent view. If fl_container is found but titleBar is not, the message names titleBar.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFragmentContainerBinding((ConstraintLayout) rootView, flContainer,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
