/*
 * Fills item_tong_address from a SectionTongAddressBean. setItem, or setVariable with BR.item,
 * stores the section and sets dirty bit 0x1. executeBindings then writes getSection() into the
 * header TextView. The RecyclerView is located by id rather than by binding tag, and no value is
 * bound to it here. The dirty flags are read and cleared under the instance lock. The
 * constructor's invalidateAll makes a first pass happen before any section is given.
 */
package com.talvenex.tong.databinding;

/** Binds layout item_tong_address: view 1 shows item.getSection(). */
public class ItemTongAddressBindingImpl extends ItemTongAddressBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The list has an id but no binding expression, so it is mapped through this table into slot
    // 2. Slots 0 and 1 come from binding tags.
    sViewsWithIds.put(com.talvenex.tong.R.id.recyclerView, 2);
  }

  @androidx.annotation.NonNull
  private final android.view.View mboundView0;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemTongAddressBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // Three slots: the root at 0, the header text at 1 and the list at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTongAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A plain assignment replaces the -1 start value with the full-invalidation bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each setItem until
      // the next pass clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Only BR.item is accepted. A value that is not a SectionTongAddressBean throws at the cast.
    if (com.talvenex.tong.BR.item == variableId) {
      setItem((com.talvenex.tong.bean.tong.TongAddressBean.SectionTongAddressBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable com.talvenex.tong.bean.tong.TongAddressBean.SectionTongAddressBean item) {
    this.mItem = item;
    synchronized(this) {
      // Example: the constructor leaves 0x2, and this call makes it 0x3. The next pass sees 0x3 &
      // 0x3 as non-zero and rewrites the header.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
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
    com.talvenex.tong.bean.tong.TongAddressBean.SectionTongAddressBean itemV1 = mItem;
    String text1 = null;
    // A null section leaves text1 null, so the header is cleared rather than left showing the
    // previous item.
    if ((dirtyFlags & 0x3L) != 0) {
      if (itemV1 != null) {
        text1 = itemV1.getSection();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
    }
  }
}
