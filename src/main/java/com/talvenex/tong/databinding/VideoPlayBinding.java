/*
 * Declares the video play screen's binding type over activity_video_play. It holds a cover
 * ImageView, a RecyclerView and a CustomRefreshView as public final fields, set by a subclass
 * constructor. The inflate overloads chain down to ViewDataBinding.inflateInternal, and the bind
 * overloads to ViewDataBinding.bind, each with R.layout.activity_video_play. It declares no
 * bindable variables.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;

public abstract class VideoPlayBinding extends ViewDataBinding {
  protected VideoPlayBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivCover, RecyclerView recycler, CustomRefreshView refreshView) {
    super(bindingComponent, root, localFieldCount);
    this.ivCover = ivCover;
    this.recycler = recycler;
    this.refreshView = refreshView;
  }

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomRefreshView refreshView;

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, plus the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // One of the two calls that name the layout for inflation; the other is the component-only
    // overload below.
    return ViewDataBinding.<VideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static VideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from activity_video_play for the cast to hold.
    return (VideoPlayBinding)ViewDataBinding.bind(component, view, R.layout.activity_video_play);
  }
}
