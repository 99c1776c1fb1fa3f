/*
 * Inflates the activity_main layout and keeps its LinearLayout root together with the ViewPager2
 * and BottomNavigationView looked up by id. Both inflate methods end in bind, which checks each
 * required view in turn and throws NullPointerException naming the resource of the first id it
 * cannot find.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_main: the page pager above the bottom navigation. */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @androidx.annotation.NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navView;

  private ActivityMainBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @androidx.annotation.NonNull com.google.android.material.bottomnavigation.BottomNavigationView navView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.navView = navView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root gets layout params from parent and is added just
    // below; attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id keeps the last id tried, so after a break the error names the view that failed: if
    // viewPager is found but nav_view is not, it reports R.id.nav_view.
    int id;
    missingId: {
      id = com.talvenex.tong.R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.nav_view;
      com.google.android.material.bottomnavigation.BottomNavigationView navView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((android.widget.LinearLayout) rootView, viewPager, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
