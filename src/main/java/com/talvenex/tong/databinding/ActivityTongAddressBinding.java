/*
 * Wraps the views of the activity_tong_address layout so callers reach them as typed fields
 * instead of calling findViewById. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up the five child views by id in a fixed order and builds the instance only when all
 * of them are present. Otherwise it throws, naming the first id it could not find. getRoot returns
 * the LinearLayout root to the caller.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_tong_address: title bar, search box, the sectioned list with its letter side bar and the touched letter. */
public final class ActivityTongAddressBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Reached only through getRoot. bind casts the inflated root to LinearLayout, so a different
   * root type in the layout fails there with a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final android.widget.EditText etSearch;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final com.bigkoo.quicksidebar.QuickSideBarView quickSideBar;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLetter;

  private ActivityTongAddressBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.hjq.bar.TitleBar titleBar, @androidx.annotation.NonNull android.widget.EditText etSearch, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull com.bigkoo.quicksidebar.QuickSideBarView quickSideBar, @androidx.annotation.NonNull android.widget.TextView tvLetter) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.quickSideBar = quickSideBar;
    this.tvLetter = tvLetter;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout params
    // and the next step does any attaching. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_tong_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityTongAddressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id is set before each lookup. When break leaves the labeled block, id still holds the lookup
    // that failed, and the message below names that view.
    int id;
    missingId: {
      id = com.talvenex.tong.R.id.titleBar;
      // findChildViewById searches the children of rootView, so the root's own id is not matched
      // here.
      com.hjq.bar.TitleBar titleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.etSearch;
      android.widget.EditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.quickSideBar;
      com.bigkoo.quicksidebar.QuickSideBarView quickSideBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quickSideBar == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.tvLetter;
      android.widget.TextView tvLetter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // Reached only when all five lookups return a view.
      return new ActivityTongAddressBinding((android.widget.LinearLayout) rootView, titleBar, etSearch, recyclerView, quickSideBar, tvLetter);
    }
    // getResourceName turns the int id into its full resource name for the message. The lookups
    // stop at the first missing view, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
