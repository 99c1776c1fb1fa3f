/*
 * Gives typed access to the views of an inflated activity_channel_record_v2 tree: the LinearLayout
 * root and six children found by id. Both inflate overloads end in bind, which looks up each child
 * under the root and builds the object only when all six are present; otherwise it throws naming
 * the first id it could not find. All fields are final and set once by the private constructor, so
 * a binding never changes which views it points to.
 */
package com.talvenex.tong.databinding;

/** View binding for activity_channel_record_v2: title bar, and in the refresh layout the recommend card stack with its indicators, the more button and the channel list. */
public final class ActivityChannelRecordV2Binding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final com.android.base.widgets.CustomRefreshView refreshLayout;

  @androidx.annotation.NonNull
  public final com.talvenex.tong.widget.cardstackview.CardStackView cardStackView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView indicatorRecyclerView;

  @androidx.annotation.NonNull
  public final android.widget.TextView moreButton;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityChannelRecordV2Binding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.hjq.bar.TitleBar titleBar, @androidx.annotation.NonNull com.android.base.widgets.CustomRefreshView refreshLayout, @androidx.annotation.NonNull com.talvenex.tong.widget.cardstackview.CardStackView cardStackView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView indicatorRecyclerView, @androidx.annotation.NonNull android.widget.TextView moreButton, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.cardStackView = cardStackView;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityChannelRecordV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityChannelRecordV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs in order to cast it to LinearLayout. Attaching is then done separately with addView. A
    // true attachToParent requires a non-null parent.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.activity_channel_record_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityChannelRecordV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. The only way to leave
    // the block normally is the return at its end.
    missingId: {
      id = com.talvenex.tong.R.id.titleBar;
      com.hjq.bar.TitleBar titleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.refreshLayout;
      com.android.base.widgets.CustomRefreshView refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.cardStackView;
      com.talvenex.tong.widget.cardstackview.CardStackView cardStackView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.indicatorRecyclerView;
      androidx.recyclerview.widget.RecyclerView indicatorRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.moreButton;
      android.widget.TextView moreButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = com.talvenex.tong.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChannelRecordV2Binding((android.widget.LinearLayout) rootView, titleBar, refreshLayout, cardStackView, indicatorRecyclerView, moreButton, recyclerView);
    }
    // Checks run in field order, so only the first missing view is reported. For example, with
    // titleBar present and refreshLayout absent, the message names refreshLayout even if later
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
