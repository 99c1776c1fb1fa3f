/*
 * Binds the fragment_tts_play layout without data variables. inflate builds the view tree, and
 * bind looks up six ImageViews by id under the root, failing at the first one that is absent. The
 * constructor is private, so bind is the only way to get an instance, and each field it stores is
 * non-null. getRoot hands back the same ConstraintLayout the lookups started from.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;

public final class FragmentTtsPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLash;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivType;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments can be null.
   */
  private FragmentTtsPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLash, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivLash = ivLash;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivType = ivType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtsPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attach false: the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // the view bind must search; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tts_play, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtsPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error report below with id still
    // holding the id that was not found. A full pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLash;
      ImageView ivLash = ViewBindings.findChildViewById(rootView, id);
      if (ivLash == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new FragmentTtsPlayBinding((ConstraintLayout) rootView, ivClose, ivIcon, ivLash,
          ivNext, ivPlay, ivType);
    }
    // getResourceName gives the package:type/entry form, so a missing ivNext is reported as
    // com.talvenex.tong:id/ivNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
