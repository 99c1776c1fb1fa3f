/*
 * Declares the typed binding for the item_record_china layout: it exposes the tvTime view and
 * holds two bindable variables, item and position. Every inflate and bind overload goes to
 * ViewDataBinding with that layout id. The concrete subclass supplies tvTime from its slot array
 * and implements both setters and the view updates.
 */
package com.talvenex.tong.databinding;

/** Binding for layout item_record_china: a column row: its name and the link to its tab, with the item and position variables. */
public abstract class ItemRecordChinaBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass fills this from slot 2, which is found by id; no binding expression writes to
   * this view.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvTime;

  /**
   * The subclass's setItem writes this field, and its executeBindings reads the column name from
   * it.
   */
  @androidx.databinding.Bindable
  protected com.talvenex.tong.bean.NewsChannelBean.ChannelBean mItem;

  /**
   * setPosition stores the value here, but the subclass's executeBindings never reads it, so it
   * changes no view.
   */
  @androidx.databinding.Bindable
  protected int mPosition;

  /**
   * The subclass passes 0 as _localFieldCount and the TextView cast from slot 2 as tvTime.
   */
  protected ItemRecordChinaBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  public abstract void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsChannelBean.ChannelBean item);

  @androidx.annotation.Nullable
  public com.talvenex.tong.bean.NewsChannelBean.ChannelBean getItem() {
    return mItem;
  }

  /**
   * Takes a primitive int, so position has no null state, unlike item.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @androidx.annotation.NonNull
  public static ItemRecordChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemRecordChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRecordChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Under LayoutInflater rules, attachToRoot true adds the new view to root; false uses root
    // only for layout params.
    return androidx.databinding.ViewDataBinding.<ItemRecordChinaBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_record_china, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRecordChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemRecordChinaBinding>inflateInternal(inflater, com.talvenex.tong.R.layout.item_record_china, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_record_china rather than inflating a new one.
   */
  public static ItemRecordChinaBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordChinaBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The view must be the root of an item_record_china inflation, or the lookup and cast cannot
    // produce this type.
    return (ItemRecordChinaBinding) bind(component, view, com.talvenex.tong.R.layout.item_record_china);
  }
}
