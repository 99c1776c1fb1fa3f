/*
 * Assigns the activity's bound view fields from views found by id under a root view, and clears
 * them again. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the
 * view has another type. unbind nulls every field and may be called only once.
 */
package com.talvenex.tong.ui.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.etsy.android.grid.StaggeredGridView;

public class VideoAndEventListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private VideoAndEventListActivity target;

  public VideoAndEventListActivity_ViewBinding(VideoAndEventListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAndEventListActivity_ViewBinding(VideoAndEventListActivity target, View source) {
    this.target = target;

    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_grid_view, "field 'newsList'", StaggeredGridView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.news_list_back, "field 'backImg'", ConstraintLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.news_list_webview, "field 'webview'", WebView.class);
    target.news_list_empty = Utils.findRequiredViewAsType(source, R.id.news_list_empty, "field 'news_list_empty'", LinearLayout.class);
    target.news_list_empty1 = Utils.findRequiredViewAsType(source, R.id.news_list_empty1, "field 'news_list_empty1'", LinearLayout.class);
    target.progressBarLoadingNews = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingNews, "field 'progressBarLoadingNews'", ProgressBar.class);
    target.condnlist = Utils.findRequiredViewAsType(source, R.id.condnlist, "field 'condnlist'", ConstraintLayout.class);
    target.imvnetworkfail = Utils.findRequiredViewAsType(source, R.id.imvnetworkfail, "field 'imvnetworkfail'", ImageView.class);
    target.imvnodata = Utils.findRequiredViewAsType(source, R.id.imvnodata, "field 'imvnodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAndEventListActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsList = null;
    target.backImg = null;
    target.webview = null;
    target.news_list_empty = null;
    target.news_list_empty1 = null;
    target.progressBarLoadingNews = null;
    target.condnlist = null;
    target.imvnetworkfail = null;
    target.imvnodata = null;
  }
}
