/*
 * View binding for horizontal_more_view_footer that holds the root LinearLayout and one
 * HorizontalMoreDataView. inflate always inflates with attachToParent set to false and then adds
 * the root to parent itself when asked. Both inflate overloads finish in bind, which looks the
 * child up by id and fails with a NullPointerException naming the missing id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;
import com.talvenex.tong.widget.HorizontalMoreDataView;

public final class HorizontalMoreViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalMoreDataView horizonView;

  private HorizontalMoreViewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalMoreDataView horizonView) {
    this.rootView = rootView;
    this.horizonView = horizonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalMoreViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalMoreViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.horizontal_more_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalMoreViewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out to the error path below, while a found one returns
    // from inside.
    missingId: {
      id = R.id.horzonView;
      HorizontalMoreDataView horizonView = ViewBindings.findChildViewById(rootView, id);
      if (horizonView == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a LinearLayout.
      return new HorizontalMoreViewFooterBinding((LinearLayout) rootView, horizonView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
