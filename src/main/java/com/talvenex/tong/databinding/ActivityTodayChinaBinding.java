/*
 * View binding for activity_today_china. It finds the refresh view, the recycler and the title bar
 * by id and wraps them with the root FrameLayout. inflate adds the root to the parent only when
 * asked, then calls bind. bind checks the three ids in order and throws a NullPointerException
 * that names the first one missing.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_today_china: the refreshable list with the title bar over it. */
public final class ActivityTodayChinaBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final com.android.base.widgets.CustomRefreshView refreshView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  private ActivityTodayChinaBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull com.android.base.widgets.CustomRefreshView refreshView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull com.hjq.bar.TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityTodayChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityTodayChinaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated layout root is returned. The parent, when given, still
    // shapes the layout params.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_today_china, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityTodayChinaBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last id looked up, so the error message names the missing view.
    int id;
    missingId: {
      id = com.talvenex.tong.R.id.refreshView;
      com.android.base.widgets.CustomRefreshView refreshView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.titleBar;
      com.hjq.bar.TitleBar titleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityTodayChinaBinding((android.widget.FrameLayout) rootView, refreshView, recyclerView, titleBar);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
