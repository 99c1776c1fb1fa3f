/*
 * Binds a StraitLinkBean.HotNewsBean to a section row. Of its views, only the source text is
 * driven by data, and it shows the bean's column name. setHotNews, called directly or through
 * setVariable with BR.item, stores the bean and sets 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock and writes the name when either
 * bit is set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.StraitLinkBean;

public class ItemLinkHotNewsV2BindingImpl extends ItemLinkHotNewsV2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The more-text view and the RecyclerView are located by id into slots 2 and 3; tvSource, in
    // slot 1, is found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMore, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  public ItemLinkHotNewsV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemLinkHotNewsV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is kept here. Slots 3, 2 and 1 go to the parent constructor, and of those
    // only tvSource, the bound view, has its tag cleared.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvSource.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHotNews(@Nullable StraitLinkBean.HotNewsBean hotNews) {
    this.mHotNews = hotNews;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id BR.item is the same variable id that setVariable matches.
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
    StraitLinkBean.HotNewsBean hotNews = this.mHotNews;
    String hotNewsColName = null;

    // A null bean leaves the column name null, and that null is still written to tvSource. For
    // example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set on the
    // first pass.
    if ((dirtyFlags & 0x3L) != 0) {
        if (hotNews != null) {
            // read hotNews.colName
            hotNewsColName = hotNews.getCol_name();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvSource, hotNewsColName);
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
    if (com.talvenex.tong.BR.item == variableId) {
      setHotNews((StraitLinkBean.HotNewsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning replaces a pending 0x1, but 0x2 alone passes the 0x3 mask, so the reread is not
      // skipped.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
