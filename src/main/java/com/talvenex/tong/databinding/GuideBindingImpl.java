/*
 * Fills two text views of the guide layout from a TongCommonBean and leaves the back button and
 * the list to callers. setBean or setVariable stores the bean and sets bit 0x1, while
 * invalidateAll sets bit 0x2. requestRebind then schedules executeBindings, which snapshots and
 * clears the flags under the lock. If either bit is set, it writes the mod name to view 2 and the
 * introduction to view 4.
 */
package com.talvenex.tong.databinding;

/** Binds layout guide: view 2 shows bean.getModName(), view 4 the city's guide (bean.getIntroduction()). */
public class GuideBindingImpl extends GuideBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the back button and the list are found by id, in slots 1 and 3. Slots 0, 2 and 4 come
    // from binding tags, so mapBindings is sized 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.talvenex.tong.R.id.ivBack, 1);
    sViewsWithIds.put(com.talvenex.tong.R.id.recyclerView, 3);
  }

  @androidx.annotation.NonNull
  private final android.view.View mboundView0;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView2;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView4;

  private long mDirtyFlags = -1L;

  public GuideBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags with 0x2 still covers a pending 0x1, because executeBindings tests
      // 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    if (com.talvenex.tong.BR.bean == variableId) {
      // A value of another type throws ClassCastException, and an id other than bean returns
      // false.
      setBean((com.talvenex.tong.bean.tong.TongCommonBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBean(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongCommonBean bean) {
    this.mBean = bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talvenex.tong.bean.tong.TongCommonBean beanV2 = mBean;
    String text2 = null;
    String text4 = null;
    // For example, setBean(null) leaves both texts null, so both views are given null text. With a
    // bean set, each getter's result is written as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      if (beanV2 != null) {
        text2 = beanV2.getModName();
        text4 = beanV2.getIntroduction();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, text4);
    }
  }
}
