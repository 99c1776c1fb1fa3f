/*
 * Finds the four child views of an inflated header layout by id and holds them together with its
 * root LinearLayout. Both inflate overloads inflate the layout unattached, add the root to the
 * parent only when asked, and then hand it to bind. bind looks up each id in turn and throws on
 * the first one it cannot find, so a returned binding has every field set.
 */
package com.talvenex.tong.databinding;

/** View binding for header_tong_address: the current city and the grid of recent cities. */
public final class HeaderTongAddressBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCurCityTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCurCity;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvHistoryTitle;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  private HeaderTongAddressBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvCurCityTitle, @androidx.annotation.NonNull android.widget.TextView tvCurCity, @androidx.annotation.NonNull android.widget.TextView tvHistoryTitle, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvHistory) {
    this.rootView = rootView;
    this.tvCurCityTitle = tvCurCityTitle;
    this.tvCurCity = tvCurCity;
    this.tvHistoryTitle = tvHistoryTitle;
    this.rvHistory = rvHistory;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderTongAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind receives the layout's own root
    // rather than the parent. Passing attachToParent true needs a non-null parent, since
    // parent.addView is then called.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.header_tong_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HeaderTongAddressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was missing.
    // The block returns only when all four views are found.
    missingId: {
      id = com.talvenex.tong.R.id.tvCurCityTitle;
      android.widget.TextView tvCurCityTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurCityTitle == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.tvCurCity;
      android.widget.TextView tvCurCity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurCity == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.tvHistoryTitle;
      android.widget.TextView tvHistoryTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.rvHistory;
      androidx.recyclerview.widget.RecyclerView rvHistory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new HeaderTongAddressBinding((android.widget.LinearLayout) rootView, tvCurCityTitle, tvCurCity, tvHistoryTitle, rvHistory);
    }
    // Example: if rvHistory is absent, id is R.id.rvHistory, and the message ends with that id's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
