/*
 * Holds direct references to the image and the RecyclerView of the dialog_live_record layout, and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * The inflate overloads end in inflateInternal with R.layout.dialog_live_record, and the bind
 * overloads end in ViewDataBinding.bind with the same id.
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

import com.talvenex.tong.R;

public abstract class DialogLiveRecordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The views arrive already resolved from the inflated layout and are kept in final fields, so
   * this binding always refers to the same two view objects.
   */
  protected DialogLiveRecordBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView image, RecyclerView recycler) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and moves to the two-argument overload, which inflates with a
    // null parent and attachToRoot false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent supplies the root's layout params
    // but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.dialog_live_record, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.dialog_live_record, null, false, bindingComponent);
  }

  public static DialogLiveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (DialogLiveRecordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_live_record);
  }
}
