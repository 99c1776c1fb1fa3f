/*
 * Holds the title bar, tab layout and ViewPager2 of the tong_dh layout. inflate builds the tree,
 * optionally attaches it to a parent, then calls bind. bind finds the three views by id in order
 * and fails with a NullPointerException that names the first one not found.
 */
package com.talvenex.tong.databinding;

/** View binding for tong_dh: title bar, tabs and pager. */
public final class TongDhBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private TongDhBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.hjq.bar.TitleBar titleBar, @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TongDhBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TongDhBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only supplies layout params. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.tong_dh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TongDhBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // A view that is not found breaks out of this labeled block, leaving id set to the id that
    // failed.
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

      id = com.talvenex.tong.R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new TongDhBinding((android.widget.LinearLayout) rootView, titleBar, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
