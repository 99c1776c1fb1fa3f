/*
 * Concrete binding for the same layout that copies the news bean's topic text into one TextView.
 * setNewsBean stores the bean, raises bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, and when either bit is set it writes
 * the text, or null when there is no bean. Construction maps seven slots: the root at 0, five id'd
 * views at 1 to 5, and the text view at 6.
 */
package com.talvenex.tong.databinding;

/** Binds layout activity_record_article_news: view 6 shows newsBean.getsYS_TOPIC(). */
public class ActivityRecordArticleNewsBindingImpl extends ActivityRecordArticleNewsBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 5 are found by view id. Slot 6 has no entry here and is filled by mapBindings
    // without an id.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.talvenex.tong.R.id.titleBar, 1);
    sViewsWithIds.put(com.talvenex.tong.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.talvenex.tong.R.id.banner, 3);
    sViewsWithIds.put(com.talvenex.tong.R.id.tvImageIndex, 4);
    sViewsWithIds.put(com.talvenex.tong.R.id.webView, 5);
  }

  @androidx.annotation.NonNull
  private final android.view.View mboundView0;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView6;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityRecordArticleNewsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // 7 slots are the root plus the six child slots used in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityRecordArticleNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hjq.bar.TitleBar) bindings[1]
        , (com.android.base.widgets.CustomRefreshView) bindings[2]
        , (com.youth.banner.Banner) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.webkit.WebView) bindings[5]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the mapping tags on the two views kept only in this class before setRootTag records
    // the binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit. The 0x3 mask in executeBindings covers it together with the
      // newsBean bit 0x1.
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
    // Only the newsBean id is accepted. Any other id returns false and changes nothing.
    if (com.talvenex.tong.BR.newsBean == variableId) {
      setNewsBean((com.talvenex.tong.bean.NewsBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNewsBean(@androidx.annotation.Nullable com.talvenex.tong.bean.NewsBean newsBean) {
    // The field is written before the flag is raised, so the next binding pass reads the new bean.
    this.mNewsBean = newsBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.newsBean);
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
    com.talvenex.tong.bean.NewsBean newsBeanV6 = mNewsBean;
    String text6 = null;
    // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is
    // written. When the flags are 0, the TextView is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      if (newsBeanV6 != null) {
        text6 = newsBeanV6.getsYS_TOPIC();
      }
      // text6 stays null when the bean is null, so the TextView is cleared rather than keeping old
      // text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, text6);
    }
  }
}
