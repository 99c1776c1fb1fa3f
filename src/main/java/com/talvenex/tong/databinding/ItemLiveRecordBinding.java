/*
 * Base binding for the item_live_record layout, exposing a cover image and a title text view, with
 * a LiveRecordBean as its one variable. A subclass implements setLiveRecord, which stores the
 * record for getLiveRecord and refreshes the two views. Callers obtain an instance from inflate,
 * for a fresh view tree, or from bind, for an already inflated view. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveRecordBean;

public abstract class ItemLiveRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @Bindable
  protected LiveRecordBean liveRecord;

  /**
   * The subclass locates cover and title and passes them in, so this constructor only keeps the
   * references.
   */
  protected ItemLiveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }

  public abstract void setLiveRecord(@Nullable LiveRecordBean liveRecord);

  @Nullable
  public LiveRecordBean getLiveRecord() {
    return liveRecord;
  }

  @NonNull
  public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the new view to root and only taking layout parameters
    // from it.
    return (ItemLiveRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the returned root view to a hierarchy.
    return (ItemLiveRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_record, null, false, component);
  }

  public static ItemLiveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from item_live_record, because that layout id selects the binding.
    return (ItemLiveRecordBinding)ViewDataBinding.bind(component, view, R.layout.item_live_record);
  }
}
