/*
 * Binds one illustrated-book list item: a ColumnTypeBean supplies an icon URL for the ImageView
 * and a name for the TextView, and a third TextView (tvNum) is exposed without any binding.
 * setVariable or setColumnType stores the bean and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. Both paths request a rebind, and executeBindings reads and clears the flags under a
 * lock before it updates the views. The private constructor maps four views and then invalidates
 * everything, so the first frame binds even if no bean is ever set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemIllustratedBookBindingImpl extends ItemIllustratedBookBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvNum has an id but no binding tag, so it is looked up by id at index 3; the root, the icon
    // and the name are tagged at indexes 0 to 2.
    sViewsWithIds.put(R.id.tvNum, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView iconView;

  @NonNull
  private final TextView nameView;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public ItemIllustratedBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemIllustratedBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything; bit 0x1 is kept for the bean.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the BR.item id is accepted, and it is cast to ColumnTypeBean, so a value of another
    // type throws ClassCastException; any other id returns false.
    if (com.talvenex.tong.BR.item == variableId) {
      setColumnType((ColumnTypeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColumnType(@Nullable ColumnTypeBean columnType) {
    this.columnType = columnType;
    synchronized(this) {
      // Marks the bean as changed; the lock guards against a concurrent executeBindings that swaps
      // the flags.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset together under the lock, so changes made while binding run
      // in a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.talvenex.tong.bean.ColumnTypeBean columnType = this.columnType;
    java.lang.String columnTypeCol_name = null;
    java.lang.String columnTypeCol_icon = null;

    // 0x3 covers both bits: after setColumnType only, the flags are 0x1, and 0x1 & 0x3 is
    // non-zero, so the views refresh.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves both strings null, and those nulls are passed to the image loader and
        // to setText.
        if (columnType != null) {
          // read columnType.col_name
          columnTypeCol_name = columnType.getCol_name();
          // read columnType.col_icon
          columnTypeCol_icon = columnType.getCol_icon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.loadFullImage(this.iconView, columnTypeCol_icon);
      TextViewBindingAdapter.setText(this.nameView, columnTypeCol_name);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
