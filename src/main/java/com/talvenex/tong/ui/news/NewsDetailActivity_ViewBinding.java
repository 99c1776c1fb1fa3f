/*
 * Fills the view fields of NewsDetailActivity by looking up each one by id in a root view, and
 * clears them again in unbind. The activity's content must be set before construction, since every
 * lookup is required and the one-argument form searches the window's decor view.
 */
package com.talvenex.tong.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.talvenex.tong.widgets.NewDetailWebView;

/**
 * As an Unbinder, it holds the activity only until unbind, which drops that reference and every
 * view field.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that as its already-cleared check.
   */
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below fails with an error naming the field when its id is absent from source or
   * the view has another type, so the layout must contain all seventeen views.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.news_detail_btn_back, "field 'btnBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'tvTitle'", TextView.class);
    target.news_detail_zuozhe = Utils.findRequiredViewAsType(source, R.id.news_detail_zuozhe, "field 'news_detail_zuozhe'", TextView.class);
    // Looked up as the NewDetailWebView subclass, so the layout must use that class for this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_detail_webview, "field 'webView'", NewDetailWebView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.news_detail_intro, "field 'tvIntro'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.news_detail_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.news_detail_source, "field 'tvSource'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.news_detail_btn_share, "field 'btnShare'", LinearLayout.class);
    target.progressBarLoadingNews = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingNews, "field 'progressBarLoadingNews'", ProgressBar.class);
    target.news_list_empty = Utils.findRequiredViewAsType(source, R.id.news_list_empty, "field 'news_list_empty'", LinearLayout.class);
    target.news_list_empty1 = Utils.findRequiredViewAsType(source, R.id.news_list_empty1, "field 'news_list_empty1'", LinearLayout.class);
    target.cvbn = Utils.findRequiredViewAsType(source, R.id.cvbn, "field 'cvbn'", ConstraintLayout.class);
    target.scwebview = Utils.findRequiredViewAsType(source, R.id.scwebview, "field 'scwebview'", ScrollView.class);
    target.imvnewdback = Utils.findRequiredViewAsType(source, R.id.imvnewdback, "field 'imvnewdback'", ImageView.class);
    target.imvnewdshare = Utils.findRequiredViewAsType(source, R.id.imvnewdshare, "field 'imvnewdshare'", ImageView.class);
    target.imvnetworkfail = Utils.findRequiredViewAsType(source, R.id.imvnetworkfail, "field 'imvnetworkfail'", ImageView.class);
    target.imvnodata = Utils.findRequiredViewAsType(source, R.id.imvnodata, "field 'imvnodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object is still
    // referenced.
    target.btnBack = null;
    target.tvTitle = null;
    target.news_detail_zuozhe = null;
    target.webView = null;
    target.tvIntro = null;
    target.tvPublishTime = null;
    target.tvSource = null;
    target.btnShare = null;
    target.progressBarLoadingNews = null;
    target.news_list_empty = null;
    target.news_list_empty1 = null;
    target.cvbn = null;
    target.scwebview = null;
    target.imvnewdback = null;
    target.imvnewdshare = null;
    target.imvnetworkfail = null;
    target.imvnodata = null;
  }
}
