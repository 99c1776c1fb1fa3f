/*
 * View binding for activity_record_tab. It finds four required child views by id and wraps them
 * with the root LinearLayout. inflate always inflates without attaching, adds the root to the
 * parent itself only when asked, then hands the root to bind. bind checks the ids in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names that resource.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_record_tab: back, tabs and search in a row above the column pager. */
public final class ActivityRecordTabBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivSearch;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private ActivityRecordTabBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView ivBack, @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout, @androidx.annotation.NonNull android.widget.ImageView ivSearch, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.ivSearch = ivSearch;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityRecordTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityRecordTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the layout params while
    // still returning the layout's own root.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_record_tab, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityRecordTabBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id keeps the last id tried, so the error below names the view that was not found.
    int id;
    // The labeled block lets any failed lookup break straight to the error path.
    missingId: {
      id = com.talvenex.tong.R.id.ivBack;
      android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.ivSearch;
      android.widget.ImageView ivSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRecordTabBinding((android.widget.LinearLayout) rootView, ivBack, tabLayout, ivSearch, viewPager);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
