/*
 * Declares a typed view holder for the activity_china_drink layout. It holds nine public final
 * view references (two RecyclerViews, four ImageViews and three TextViews) plus a bindable
 * NewsBean. The static bind overloads attach to a root that is already inflated, and the inflate
 * overloads build the view tree from the layout. The shorter overloads fill in the default binding
 * component and delegate to the longer ones. A concrete subclass supplies setBean.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;

public abstract class ActivityChinaDrinkBinding
  extends ViewDataBinding
{
  /**
   * Stays null until a subclass assigns it, and getBean returns it unchanged.
   */
  @Bindable
  protected NewsBean bean;
  @NonNull
  public final ImageView bottomImage;
  @NonNull
  public final RecyclerView bottomRecycler;
  @NonNull
  public final ImageView centerImage;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final TextView sourceView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final RecyclerView topRecycler;
  
  protected ActivityChinaDrinkBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView topRecycler, ImageView leftImage, ImageView centerImage, ImageView rightImage, ImageView bottomImage, RecyclerView bottomRecycler, TextView titleView, TextView timeView, TextView sourceView)
  {
    super(bindingComponent, root, localFieldCount);
    this.topRecycler = topRecycler;
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
    this.bottomRecycler = bottomRecycler;
    this.titleView = titleView;
    this.timeView = timeView;
    this.sourceView = sourceView;
  }
  
  public static ActivityChinaDrinkBinding bind(@NonNull View root)
  {
    // Uses the component registered with DataBindingUtil, so callers need not supply one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityChinaDrinkBinding bind(@NonNull View root, @Nullable Object bindingComponent)
  {
    // The cast assumes root was inflated from activity_china_drink. The layout id tells the
    // library which binding to build for that root.
    return (ActivityChinaDrinkBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_china_drink);
  }
  
  @NonNull
  public static ActivityChinaDrinkBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Same as the two-argument form, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityChinaDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Delegates to the four-argument form, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ActivityChinaDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent)
  {
    // When attachToParent is false, parent only supplies layout parameters and the returned root
    // is not added to it.
    return (ActivityChinaDrinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_china_drink, parent, attachToParent, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static ActivityChinaDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)
  {
    // Inflates with no parent and without attaching, so the root receives no parent layout
    // parameters.
    return (ActivityChinaDrinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_china_drink, null, false, bindingComponent);
  }
  
  @Nullable
  public NewsBean getBean()
  {
    return this.bean;
  }
  
  public abstract void setBean(@Nullable NewsBean bean);
}
