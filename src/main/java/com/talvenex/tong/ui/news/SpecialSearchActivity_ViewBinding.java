/*
 * Butter Knife binding for SpecialSearchActivity. The constructors look up the web view and its
 * loading overlay by id, from the given view or the window's decor view, and assign them to the
 * activity. unbind() nulls both fields and throws IllegalStateException on a repeated call.
 */
package com.talvenex.tong.ui.news;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.talvenex.tong.widgets.SpecialWebView;

public class SpecialSearchActivity_ViewBinding implements Unbinder {
  private SpecialSearchActivity target;

  public SpecialSearchActivity_ViewBinding(SpecialSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSearchActivity_ViewBinding(SpecialSearchActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view's type does not match.
    target.wv = Utils.findRequiredViewAsType(source, R.id.special_tools_webview, "field 'wv'", SpecialWebView.class);
    target.wvStatus = Utils.findRequiredViewAsType(source, R.id.special_tools_webview_status, "field 'wvStatus'", WebView.class);
  }

  @Override
  public void unbind() {
    SpecialSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.wvStatus = null;
  }
}
