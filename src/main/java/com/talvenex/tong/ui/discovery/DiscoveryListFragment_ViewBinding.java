/*
 * Assigns the grid and the WebView found by id in the inflated layout to DiscoveryListFragment's
 * bound fields, throwing if either is missing or of another type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.talvenex.tong.ui.discovery;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.etsy.android.grid.StaggeredGridView;

public class DiscoveryListFragment_ViewBinding implements Unbinder {
  private DiscoveryListFragment target;

  public DiscoveryListFragment_ViewBinding(DiscoveryListFragment target, View source) {
    this.target = target;

    target.newsGridView = Utils.findRequiredViewAsType(source, R.id.discovery_index_grid_view, "field 'newsGridView'", StaggeredGridView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.discovery_news_list_webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    DiscoveryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsGridView = null;
    target.webview = null;
  }
}
