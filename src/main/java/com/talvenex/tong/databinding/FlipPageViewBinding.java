/*
 * View binding for flip_page_view, whose root must be a FlipSampleLayout holding a background
 * ConstraintLayout, an icon image and a title text. Both inflate overloads end in bind, which
 * looks up each child by id in turn and throws as soon as one is missing. No observable state or
 * rebinding is involved.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;
import com.talvenex.tong.widget.flip.FlipSampleLayout;

public final class FlipPageViewBinding implements ViewBinding {
  @NonNull
  private final FlipSampleLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  private FlipPageViewBinding(@NonNull FlipSampleLayout rootView,
      @NonNull ConstraintLayout layoutBackground, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FlipSampleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached, with no layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the layout's own root
    // as the return value; inflating with true would return the parent instead, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.flip_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipPageViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the missing view's id, so the
    // error after the block can name it, and reaching the return means all three views were found.
    missingId: {
      id = R.id.bg;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.icImage;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FlipSampleLayout.
      return new FlipPageViewBinding((FlipSampleLayout) rootView, layoutBackground, imageIcon,
          textTitle);
    }
    // getResourceName turns the int id into its package-qualified resource name, so a missing
    // title view is reported by the full name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
