/*
 * Looks up seven views of a ForeignIndexFragment inside a given root view, stores them in the
 * fragment's fields, and clears them again on unbind. The constructor must receive the view that
 * holds all seven IDs. Unbind may run only once per binding, because it drops its own reference to
 * the fragment before nulling the fields.
 */
package com.talvenex.tong.ui.foreign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.etsy.android.grid.StaggeredGridView;

public class ForeignIndexFragment_ViewBinding implements Unbinder {
  private ForeignIndexFragment target;

  /**
   * Each lookup casts to the stated class and throws with a message naming the field if the ID is
   * missing or the view is of another class. A layout change that drops or retypes one of these
   * views therefore breaks construction.
   */
  public ForeignIndexFragment_ViewBinding(ForeignIndexFragment target, View source) {
    this.target = target;

    target.newsGridView = Utils.findRequiredViewAsType(source, R.id.global_index_grid_view, "field 'newsGridView'", StaggeredGridView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.global_foreign_news_list_webview, "field 'webview'", WebView.class);
    target.news_list_empty = Utils.findRequiredViewAsType(source, R.id.news_list_empty, "field 'news_list_empty'", LinearLayout.class);
    target.news_list_empty1 = Utils.findRequiredViewAsType(source, R.id.news_list_empty1, "field 'news_list_empty1'", LinearLayout.class);
    target.progressBarLoadingNews = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingNews, "field 'progressBarLoadingNews'", ProgressBar.class);
    target.imvnetworkfail = Utils.findRequiredViewAsType(source, R.id.imvnetworkfail, "field 'imvnetworkfail'", ImageView.class);
    target.imvnodata = Utils.findRequiredViewAsType(source, R.id.imvnodata, "field 'imvnodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForeignIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any second unbind call fails the check above.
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
