/*
 * Wires the views of a DiscoveryIndexFragment layout into that fragment's fields. The constructor
 * looks up each id in the source view and assigns it, and unbind clears the same seven fields.
 * findRequiredViewAsType throws when an id is missing or refers to a view of another type, so the
 * layout must contain all seven views.
 */
package com.talvenex.tong.ui.discovery;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.etsy.android.grid.StaggeredGridView;

public class DiscoveryIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DiscoveryIndexFragment target;

  public DiscoveryIndexFragment_ViewBinding(DiscoveryIndexFragment target, View source) {
    this.target = target;

    target.newsGridView = Utils.findRequiredViewAsType(source, R.id.discovery_index_grid_view, "field 'newsGridView'", StaggeredGridView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.discovery_news_list_webview, "field 'webview'", WebView.class);
    target.news_list_empty = Utils.findRequiredViewAsType(source, R.id.news_list_empty, "field 'news_list_empty'", LinearLayout.class);
    target.news_list_empty1 = Utils.findRequiredViewAsType(source, R.id.news_list_empty1, "field 'news_list_empty1'", LinearLayout.class);
    target.progressBarLoadingNews = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingNews, "field 'progressBarLoadingNews'", ProgressBar.class);
    target.imvnetworkfail = Utils.findRequiredViewAsType(source, R.id.imvnetworkfail, "field 'imvnetworkfail'", ImageView.class);
    target.imvnodata = Utils.findRequiredViewAsType(source, R.id.imvnodata, "field 'imvnodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoveryIndexFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsGridView = null;
    target.webview = null;
    target.news_list_empty = null;
    target.news_list_empty1 = null;
    target.progressBarLoadingNews = null;
    target.imvnetworkfail = null;
    target.imvnodata = null;
  }
}
