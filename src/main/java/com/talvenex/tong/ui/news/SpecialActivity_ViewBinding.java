/*
 * Butter Knife binding for SpecialActivity. The constructors look up nine views by id in a source
 * view and store each one, cast to its declared type, in a field of the activity. unbind() drops
 * the activity reference and nulls those same fields. Construction has to happen after the
 * activity's layout is set, because every lookup is required and fails if the view is not there
 * yet.
 */
package com.talvenex.tong.ui.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.talvenex.tong.widgets.SpecialWebView;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception that names the field when the id is absent or the view
    // has another type, so a bad layout fails here instead of leaving the field null.
    target.wv = Utils.findRequiredViewAsType(source, R.id.special_tools_webview, "field 'wv'", SpecialWebView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.special_detail_btn_back, "field 'btnBack'", ImageView.class);
    target.wvStatus = Utils.findRequiredViewAsType(source, R.id.special_tools_webview_status, "field 'wvStatus'", WebView.class);
    target.text_specialtext = Utils.findRequiredViewAsType(source, R.id.text_specialtext, "field 'text_specialtext'", TextView.class);

    target.relativeback = Utils.findRequiredViewAsType(source, R.id.relativeback, "field 'relativeback'", RelativeLayout.class);
    target.relativesearch = Utils.findRequiredViewAsType(source, R.id.relativesearch, "field 'relativesearch'", RelativeLayout.class);
    target.relativeshare = Utils.findRequiredViewAsType(source, R.id.relativeshare, "field 'relativeshare'", RelativeLayout.class);
    target.imvspecialsearch = Utils.findRequiredViewAsType(source, R.id.imvspecialsearch, "field 'imvspecialsearch'", ImageView.class);
    target.imvspecialshare = Utils.findRequiredViewAsType(source, R.id.imvspecialshare, "field 'imvspecialshare'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind() call fails the null check above instead
    // of silently running again.
    this.target = null;

    target.wv = null;
    target.btnBack = null;
    target.wvStatus = null;
    target.text_specialtext = null;
    target.relativeback = null;
    target.relativesearch = null;
    target.relativeshare = null;
    target.imvspecialsearch = null;
    target.imvspecialshare = null;
  }
}
