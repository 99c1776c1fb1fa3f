/*
 * Binds a PersonMallsBean to a mall row: the icon goes into imgCover through loadImage and the
 * name into tvName. setMall, reached from setVariable with BR.item, stores the bean and sets bit
 * 1; invalidateAll sets bit 2. executeBindings takes and clears the flags under the instance lock,
 * then writes both views if either bit is set.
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
import com.talvenex.tong.bean.PersonMallsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ItemMallBindingImpl extends ItemMallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root is held only so its layout tag can be cleared; it is not passed to the base class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit starts set; the constructor's invalidateAll then replaces this with 2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider has an id but no expression and takes slot 3. Slot 0 is the root, 1 the image
    // and 2 the name.
    sViewsWithIds.put(R.id.line, 3);
  }

  public ItemMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imgCover.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setMall(@Nullable PersonMallsBean mall) {
    // Stored before the flag, so a pass that sees bit 1 reads this bean.
    this.mMall = mall;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses BR.item, the same id that setVariable routes here.
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PersonMallsBean mall = this.mMall;
    String mallIcon = null;
    String mallName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null mall both values stay null and are still passed to loadImage and setText.
        if (mall != null) {
            // read mall.icon
            mallIcon = mall.getIcon();
            // read mall.name
            mallName = mall.getName();
        }
    }
    // Either bit 1 or bit 2 rewrites both views together.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.loadImage(this.imgCover, mallIcon);
        TextViewBindingAdapter.setText(this.tvName, mallName);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id BR.item is the mall variable; any other id is reported as not set.
    if (com.talvenex.tong.BR.item == variableId) {
      setMall((PersonMallsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: bit 2 alone already covers both views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }
}
