/*
 * Binds six views of the ForeignToolsShowWeb screen to its fields and releases them on unbind. Two
 * separate web views are bound: wv as the custom ForeignToolsShowWebView and wvStatus as a plain
 * WebView.
 */
package com.talvenex.tong.ui.foreign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.talvenex.tong.widgets.ForeignToolsShowWebView;

public class ForeignToolsShowWeb_ViewBinding implements Unbinder {
  private ForeignToolsShowWeb target;

  /**
   * Uses the window's decor view as the root, so it must run after the content view has been set,
   * or every required lookup fails.
   */
  public ForeignToolsShowWeb_ViewBinding(ForeignToolsShowWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForeignToolsShowWeb_ViewBinding(ForeignToolsShowWeb target, View source) {
    this.target = target;

    // The element with this ID must be a ForeignToolsShowWebView or a subclass, or the cast check
    // throws.
    target.wv = Utils.findRequiredViewAsType(source, R.id.foreign_tools_webview, "field 'wv'", ForeignToolsShowWebView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.foreign_detail_btn_back, "field 'btnBack'", LinearLayout.class);
    target.wvStatus = Utils.findRequiredViewAsType(source, R.id.foreign_tools_webview_status, "field 'wvStatus'", WebView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.news_detail_btn_share, "field 'btnShare'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.imvshare = Utils.findRequiredViewAsType(source, R.id.imvshare, "field 'imvshare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForeignToolsShowWeb target = this.target;
    // A second unbind throws here, since target is nulled just below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.btnBack = null;
    target.wvStatus = null;
    target.btnShare = null;
    target.image_back = null;
    target.imvshare = null;
  }
}
