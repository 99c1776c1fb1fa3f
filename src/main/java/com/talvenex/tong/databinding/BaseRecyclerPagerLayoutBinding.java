/*
 * Holds the LinearLayout, RecyclerView and ViewPager that a subclass resolves and passes to the
 * constructor. The field named viewPager2 has the type androidx.viewpager.widget.ViewPager.
 */
package com.talvenex.tong.databinding;

/** Binding for a layout not named by any caller: the views its Impl passes up. */
public abstract class BaseRecyclerPagerLayoutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewPager2;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields.
   */
  protected BaseRecyclerPagerLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.LinearLayout llView, androidx.recyclerview.widget.RecyclerView recycler, androidx.viewpager.widget.ViewPager viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
    this.recycler = recycler;
    this.viewPager2 = viewPager2;
  }
}
