/*
 * Binds a NewsBean to a screen whose root is a ConstraintLayout. setBean and invalidateAll set
 * bits in dirtyFlags and request a rebind, and executeBindings later copies the bean's middle
 * picture, abstract and topic into an image view and two text views. dirtyFlags is the only state
 * shared between the setters and executeBindings, and every read or write of it happens under the
 * instance lock. The abstract's text view is hidden whenever the abstract is null or empty.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class ActivityChinaDrinkBindingImpl extends ActivityChinaDrinkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views with no binding expressions to their slots 4 to 9 in the bindings array;
   * slots 0 to 3 hold the root and the views found through their layout tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivBg, 5);
    sViewsWithIds.put(R.id.cirCleMenu, 6);
    sViewsWithIds.put(R.id.ivCircleSmall, 7);
    sViewsWithIds.put(R.id.recycler, 8);
    sViewsWithIds.put(R.id.tvMore, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bit 0x1
   * means the bean changed and bit 0x2 means a full rebind was asked for.
   */
  private long dirtyFlags = -1;

  public ActivityChinaDrinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indexes 0 to 9, the highest index used by sViewsWithIds and the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityChinaDrinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts fix the slot layout: 6 and 8 are RecyclerViews, 1, 4, 5 and 7 are ImageViews, and
    // 2, 3 and 9 are TextViews.
    super(bindingComponent, root, 0, (RecyclerView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[2]
        );
    // The tags only served to find these views during mapping, so they are cleared once the views
    // are held.
    this.bottomImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.sourceView.setTag(null);
    setRootTag(root);
    // Ends with a full invalidation, so the bean's current value, null until setBean is called,
    // reaches the views on the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work, whether it came from setBean, from
        // invalidateAll or from the initial -1.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so a pending 0x1 is replaced by 0x2. Both bits fall inside the
        // 0x3 mask that executeBindings checks, so the pending bean update still runs.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // The layout observes no fields, so a change notification never triggers a rebind here.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void setBean(@Nullable NewsBean Bean) {
    // The bean is stored, then flagged with bit 0x1. notifyPropertyChanged informs listeners on
    // this binding, and requestRebind schedules executeBindings.
    this.bean = Bean;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // BR.bean is the variable id of bean
    notifyPropertyChanged(com.talvenex.tong.BR.bean);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.bean is bean's id. Any other id returns false, telling the caller the variable does not belong
    // to this layout.
    if (com.talvenex.tong.BR.bean == variableId) {
      setBean((NewsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits in one locked step. A setBean that arrives during the pass raises
    // them again and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String bottomImageA_picMiddle = null;
    java.lang.String bottomImageA_abstract = null;
    java.lang.String sourceViewSYS_TOPIC = null;
    // A null bean leaves all three strings null. Both texts are then set to null, the image loader
    // gets a null address and the abstract's view is hidden.
    com.talvenex.tong.bean.NewsBean bean = this.bean;
    boolean beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE = false;
    int beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE1 = 0;

    // Either bit 0x1 (new bean) or 0x2 (full rebind) forces every value to be recomputed, since
    // there is only one variable.
    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.a_picMiddle
          bottomImageA_picMiddle = bean.getA_picMiddle();
          // read bean.a_abstract
          bottomImageA_abstract = bean.getA_abstract();
          // read bean.sYS_TOPIC
          sourceViewSYS_TOPIC = bean.getsYS_TOPIC();
        }


        // read TextUtils.isEmpty(bean.a_abstract)
        beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE = TextUtils.isEmpty(bottomImageA_abstract);


        if((dirtyFlags & 0x3L) != 0) {
            if(beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // hide the abstract when it is empty
        beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE1 = ((beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE) ? (8) : (0));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.loadFullImage(this.bottomImage, bottomImageA_picMiddle);
      TextViewBindingAdapter.setText(this.titleView, bottomImageA_abstract);
      // Example: an abstract of null or "" makes isEmpty true and the visibility 8 (GONE), while
      // "Trade fair" gives 0 (VISIBLE).
      this.titleView.setVisibility(beanGetA_abstractJavaLangStringEmptyViewGONEViewVISIBLE1);
      TextViewBindingAdapter.setText(this.sourceView, sourceViewSYS_TOPIC);
    }
  }
}
