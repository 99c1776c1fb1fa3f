/*
 * Fills the view fields of PersonInfoConsolidatedAccountActivity from its layout and clears them
 * again on unbind, following the same pattern as the unbinding screen's binder but covering more
 * fields. Most views come in pairs whose ids differ only by a trailing 1, and both members of each
 * pair are looked up separately. Every lookup is required, so the layout must contain all of the
 * ids, and each view must have the declared type, or construction fails.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;

public class PersonInfoConsolidatedAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the bindings as
   * already cleared.
   */
  private PersonInfoConsolidatedAccountActivity target;

  public PersonInfoConsolidatedAccountActivity_ViewBinding(
      PersonInfoConsolidatedAccountActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's layout must
    // already be set when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoConsolidatedAccountActivity_ViewBinding(
      PersonInfoConsolidatedAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or its view has a different type, naming the
    // field in the error; views assigned before the failure stay assigned.
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.text_showbindingtext = Utils.findRequiredViewAsType(source, R.id.text_showbindingtext, "field 'text_showbindingtext'", TextView.class);
    target.conregistphone = Utils.findRequiredViewAsType(source, R.id.conregistphone, "field 'conregistphone'", ConstraintLayout.class);
    target.conregistemail = Utils.findRequiredViewAsType(source, R.id.conregistemail, "field 'conregistemail'", ConstraintLayout.class);
    target.image_conaccountpic = Utils.findRequiredViewAsType(source, R.id.image_conaccountpic, "field 'image_conaccountpic'", ImageView.class);
    target.image_conaccountpic1 = Utils.findRequiredViewAsType(source, R.id.image_conaccountpic1, "field 'image_conaccountpic1'", ImageView.class);
    target.text_conaccountnickname = Utils.findRequiredViewAsType(source, R.id.text_conaccountnickname, "field 'text_conaccountnickname'", TextView.class);
    target.text_conaccountnickname1 = Utils.findRequiredViewAsType(source, R.id.text_conaccountnickname1, "field 'text_conaccountnickname1'", TextView.class);
    target.text_conaccountregisttype = Utils.findRequiredViewAsType(source, R.id.text_conaccountregisttype, "field 'text_conaccountregisttype'", TextView.class);
    target.text_conaccountregisttype1 = Utils.findRequiredViewAsType(source, R.id.text_conaccountregisttype1, "field 'text_conaccountregisttype1'", TextView.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.btnback = Utils.findRequiredViewAsType(source, R.id.btnback, "field 'btnback'", Button.class);
    target.txvlocaluser = Utils.findRequiredViewAsType(source, R.id.txvlocaluser, "field 'txvlocaluser'", TextView.class);
    target.txvlocaluser1 = Utils.findRequiredViewAsType(source, R.id.txvlocaluser1, "field 'txvlocaluser1'", TextView.class);
    target.relativeconaccount = Utils.findRequiredViewAsType(source, R.id.relativeconaccount, "field 'relativeconaccount'", RelativeLayout.class);
    target.relativeconaccount1 = Utils.findRequiredViewAsType(source, R.id.relativeconaccount1, "field 'relativeconaccount1'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonInfoConsolidatedAccountActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound by the constructor so the activity no longer holds references to
    // these views.
    target.relative_image_back = null;
    target.text_showbindingtext = null;
    target.conregistphone = null;
    target.conregistemail = null;
    target.image_conaccountpic = null;
    target.image_conaccountpic1 = null;
    target.text_conaccountnickname = null;
    target.text_conaccountnickname1 = null;
    target.text_conaccountregisttype = null;
    target.text_conaccountregisttype1 = null;
    target.btnlogin = null;
    target.btnback = null;
    target.txvlocaluser = null;
    target.txvlocaluser1 = null;
    target.relativeconaccount = null;
    target.relativeconaccount1 = null;
    target.image_back = null;
  }
}
