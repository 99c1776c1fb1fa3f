/*
 * Holds direct view references for fragment_video_tab, whose root is itself a CustomRefreshView,
 * using plain view binding with no bound variables. inflate always inflates unattached, adds the
 * root to the parent by hand when asked, and then passes the root to bind. bind looks up each
 * required child by id and either builds the holder or throws an error naming the missing id.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

public final class FragmentVideoTabBinding implements ViewBinding {
  @NonNull
  private final CustomRefreshView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public final View view;

  private FragmentVideoTabBinding(@NonNull CustomRefreshView rootView,
      @NonNull RecyclerView recycler, @NonNull CustomRefreshView refreshView,
      @NonNull View view) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshView = refreshView;
    this.view = view;
  }

  @Override
  @NonNull
  public CustomRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_video_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the id of the absent view, so one throw
    // covers every check. For example, if recycler exists but view does not, id is R.id.view when
    // the message is built.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup happens here, so a rootView that is not a CustomRefreshView fails with
      // ClassCastException instead of the missing-id error.
      CustomRefreshView refreshView = (CustomRefreshView) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentVideoTabBinding((CustomRefreshView) rootView, recycler, refreshView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
