/*
 * Gives typed access to the five child views of activity_tong_news plus its LinearLayout root.
 * Both inflate overloads inflate the layout and then call bind. bind resolves titleBar, tabLayout,
 * ivExpand, viewPager and rvTabGrid by id in that order and stops at the first one it cannot find.
 * Every field is final and set once in the private constructor, so an instance exists only for a
 * root where all five views were found.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_tong_news: title bar, tabs with the expand button, and the pager under the tab grid. */
public final class ActivityTongNewsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivExpand;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabGrid;

  private ActivityTongNewsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.hjq.bar.TitleBar titleBar, @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout, @androidx.annotation.NonNull android.widget.ImageView ivExpand, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvTabGrid) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.ivExpand = ivExpand;
    this.viewPager = viewPager;
    this.rvTabGrid = rvTabGrid;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityTongNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityTongNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the view is added to parent
    // below only on request. A true attachToParent with a null parent fails at addView.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_tong_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityTongNewsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each assignment to id comes before its lookup, so after a break the value names the view
    // that was missing.
    int id;
    missingId: {
      id = com.talvenex.tong.R.id.titleBar;
      com.hjq.bar.TitleBar titleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.ivExpand;
      android.widget.ImageView ivExpand = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.rvTabGrid;
      androidx.recyclerview.widget.RecyclerView rvTabGrid = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvTabGrid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTongNewsBinding((android.widget.LinearLayout) rootView, titleBar, tabLayout, ivExpand, viewPager, rvTabGrid);
    }
    // Only the first missing id is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
