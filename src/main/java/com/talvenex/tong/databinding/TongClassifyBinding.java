/*
 * Holds the views of the tong_classify layout for view binding. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, and hands it to bind. bind looks up the
 * back icon, search bar, category list and pager by id in a fixed order. It stops at the first id
 * not found and throws a NullPointerException that names it.
 */
package com.talvenex.tong.databinding;

/** View binding for tong_classify: back and search bar above the category list beside the module pager. */
public final class TongClassifyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final android.widget.TextView searchBar;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClassify;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private TongClassifyBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView ivBack, @androidx.annotation.NonNull android.widget.TextView searchBar, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvClassify, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchBar = searchBar;
    this.rvClassify = rvClassify;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TongClassifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TongClassifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and the
    // addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.tong_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TongClassifyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and the code after the block turns it into a resource name for the message.
    missingId: {
      id = com.talvenex.tong.R.id.ivBack;
      android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.searchBar;
      android.widget.TextView searchBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.rvClassify;
      androidx.recyclerview.widget.RecyclerView rvClassify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvClassify == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a LinearLayout.
      return new TongClassifyBinding((android.widget.LinearLayout) rootView, ivBack, searchBar, rvClassify, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
