/*
 * Wires fifteen views of this screen into the fields of
 * PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity. They are two ConstraintLayout containers,
 * four MaterialEditText inputs, four buttons, two TextViews, a LinearLayout, a RelativeLayout and
 * the back image. The constructor fills the fields from a root view, and unbind nulls the same
 * fifteen again. Each lookup requires the id to exist with the exact class, otherwise it throws
 * with the field named. unbind works once only, because the target reference is cleared before the
 * fields.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity_ViewBinding implements Unbinder {
  private PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity target;

  public PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity_ViewBinding(
      PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity target) {
    // Delegates with the window decor view as root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every one of the fifteen ids must resolve under the given source, or construction stops at the
   * first failure.
   */
  public PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity_ViewBinding(
      PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity target, View source) {
    this.target = target;

    target.linearback = Utils.findRequiredViewAsType(source, R.id.linearback, "field 'linearback'", LinearLayout.class);
    // conregistphone and conregistemail are separate ConstraintLayout containers, each bound by
    // its own id.
    target.conregistphone = Utils.findRequiredViewAsType(source, R.id.conregistphone, "field 'conregistphone'", ConstraintLayout.class);
    target.conregistemail = Utils.findRequiredViewAsType(source, R.id.conregistemail, "field 'conregistemail'", ConstraintLayout.class);
    target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    // login_phone, login_code, login_uemail and login_code1 are bound as MaterialEditText, so the
    // layout must use that widget class for all four ids.
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", MaterialEditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
    target.login_uemail = Utils.findRequiredViewAsType(source, R.id.login_uemail, "field 'login_uemail'", MaterialEditText.class);
    target.login_code1 = Utils.findRequiredViewAsType(source, R.id.login_code1, "field 'login_code1'", MaterialEditText.class);
    // btngetcode and btngetcode1 are two independent Button fields with separate ids.
    target.btngetcode = Utils.findRequiredViewAsType(source, R.id.btngetcode, "field 'btngetcode'", Button.class);
    target.btngetcode1 = Utils.findRequiredViewAsType(source, R.id.btngetcode1, "field 'btngetcode1'", Button.class);
    target.text_quhao = Utils.findRequiredViewAsType(source, R.id.text_quhao, "field 'text_quhao'", TextView.class);
    target.relativejumpquhao = Utils.findRequiredViewAsType(source, R.id.relativejumpquhao, "field 'relativejumpquhao'", RelativeLayout.class);
    target.txvweixinothertext = Utils.findRequiredViewAsType(source, R.id.txvweixinothertext, "field 'txvweixinothertext'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity target = this.target;
    // A second unbind throws IllegalStateException here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen fields, matching the assignments in the constructor.
    target.linearback = null;
    target.conregistphone = null;
    target.conregistemail = null;
    target.btnlogin1 = null;
    target.btnlogin = null;
    target.login_phone = null;
    target.login_code = null;
    target.login_uemail = null;
    target.login_code1 = null;
    target.btngetcode = null;
    target.btngetcode1 = null;
    target.text_quhao = null;
    target.relativejumpquhao = null;
    target.txvweixinothertext = null;
    target.image_back = null;
  }
}
