/*
 * View binding for the image activity layout. inflate loads the layout and hands its root to bind.
 * bind looks up the pager, the back button and the page count by id, then returns them together
 * with the root cast to FrameLayout. The lookups run in a fixed order and stop at the first
 * missing view, which raises a NullPointerException naming that resource.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_image: the image pager with back button and page count. */
public final class ImageActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPageCount;

  private ImageActivityBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager, @androidx.annotation.NonNull android.widget.ImageView ivBack, @androidx.annotation.NonNull android.widget.TextView tvPageCount) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.tvPageCount = tvPageCount;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params that a parent would supply
    // are not applied to the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, then added by hand. parent must therefore be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImageActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the id that failed.
    // The checks run as viewPager, ivBack, then tvPageCount, so only the first missing view is
    // reported.
    missingId: {
      id = com.talvenex.tong.R.id.viewPager;
      androidx.viewpager.widget.ViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.ivBack;
      android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.tvPageCount;
      android.widget.TextView tvPageCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new ImageActivityBinding((android.widget.FrameLayout) rootView, viewPager, ivBack, tvPageCount);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
