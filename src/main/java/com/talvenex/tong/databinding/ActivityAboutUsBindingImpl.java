/*
 * Connects the inflated activity_about_us views to the binding's fields and runs the rebind cycle
 * for a layout with nothing to bind. The constructor maps four views, clears their tags and calls
 * invalidateAll. The rebind it requests reaches executeBindings, which only clears the dirty flag
 * so that hasPendingBindings turns false.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

/** Binds layout activity_about_us: holds its views; the layout has no variables. */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ActivityAboutUsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // 4 is the number of mapped views: the root in slot 0, then titleBar, contentText and
    // footerText in slots 1 to 3. sViewsWithIds is null because each view is found through its
    // binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TitleBar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]);
    ((android.view.View) bindings[0]).setTag(null);
    // The tags only served to locate the views during mapBindings, and clearing them leaves each
    // view's tag empty.
    this.titleBar.setTag(null);
    this.contentText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, and setting it marks one binding pass as pending even though there
      // are no variables.
      mDirtyFlags = 0x1L;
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
    // No variable id matches this layout, so any setVariable call reports that the variable was
    // not taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
