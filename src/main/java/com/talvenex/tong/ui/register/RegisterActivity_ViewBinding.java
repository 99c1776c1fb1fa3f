/*
 * Binds 25 views from the layout to fields of RegisterActivity and releases them again. The
 * one-argument constructor uses the activity's window decor view as the lookup root and passes it
 * to the two-argument constructor, which fills each field by id and expected type. unbind later
 * nulls the same fields. The fields are valid only between construction and unbind, and unbind may
 * run once per instance.
 */
package com.talvenex.tong.ui.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so an id anywhere in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here, which lets the same field lookups run against a view other
   * than the window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class. The quoted field name only feeds that error message, so a layout missing any one of
    // these 25 ids fails the whole bind.
    target.linearback = Utils.findRequiredViewAsType(source, R.id.linearback, "field 'linearback'", LinearLayout.class);
    target.conregistphone = Utils.findRequiredViewAsType(source, R.id.conregistphone, "field 'conregistphone'", ConstraintLayout.class);
    target.conregistemail = Utils.findRequiredViewAsType(source, R.id.conregistemail, "field 'conregistemail'", ConstraintLayout.class);
    target.lienaremaillogin = Utils.findRequiredViewAsType(source, R.id.lienaremaillogin, "field 'lienaremaillogin'", LinearLayout.class);
    target.lienarwxlogin = Utils.findRequiredViewAsType(source, R.id.lienarwxlogin, "field 'lienarwxlogin'", LinearLayout.class);
    target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", MaterialEditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
    target.login_uemail = Utils.findRequiredViewAsType(source, R.id.login_uemail, "field 'login_uemail'", MaterialEditText.class);
    target.login_code1 = Utils.findRequiredViewAsType(source, R.id.login_code1, "field 'login_code1'", MaterialEditText.class);
    target.textuseragreement = Utils.findRequiredViewAsType(source, R.id.textuseragreement, "field 'textuseragreement'", TextView.class);
    target.textuserprivacy = Utils.findRequiredViewAsType(source, R.id.textuserprivacy, "field 'textuserprivacy'", TextView.class);
    target.textuseragreement1 = Utils.findRequiredViewAsType(source, R.id.textuseragreement1, "field 'textuseragreement1'", TextView.class);
    target.textuserprivacy1 = Utils.findRequiredViewAsType(source, R.id.textuserprivacy1, "field 'textuserprivacy1'", TextView.class);
    target.btngetcode = Utils.findRequiredViewAsType(source, R.id.btngetcode, "field 'btngetcode'", Button.class);
    target.btngetcode1 = Utils.findRequiredViewAsType(source, R.id.btngetcode1, "field 'btngetcode1'", Button.class);
    target.text_quhao = Utils.findRequiredViewAsType(source, R.id.text_quhao, "field 'text_quhao'", TextView.class);
    target.relativejumpquhao = Utils.findRequiredViewAsType(source, R.id.relativejumpquhao, "field 'relativejumpquhao'", RelativeLayout.class);
    target.linearviewlogin = Utils.findRequiredViewAsType(source, R.id.linearviewlogin, "field 'linearviewlogin'", LinearLayout.class);
    target.linearll1 = Utils.findRequiredViewAsType(source, R.id.linearll1, "field 'linearll1'", LinearLayout.class);
    target.linearll2 = Utils.findRequiredViewAsType(source, R.id.linearll2, "field 'linearll2'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.imvwl = Utils.findRequiredViewAsType(source, R.id.imvwl, "field 'imvwl'", ImageView.class);
    target.imvml = Utils.findRequiredViewAsType(source, R.id.imvml, "field 'imvml'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws instead of quietly repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even if a
    // later line fails.
    this.target = null;

    // Each field is nulled so the activity stops referencing its views, and code that reads these
    // fields after unbinding must expect null.
    target.linearback = null;
    target.conregistphone = null;
    target.conregistemail = null;
    target.lienaremaillogin = null;
    target.lienarwxlogin = null;
    target.btnlogin1 = null;
    target.btnlogin = null;
    target.login_phone = null;
    target.login_code = null;
    target.login_uemail = null;
    target.login_code1 = null;
    target.textuseragreement = null;
    target.textuserprivacy = null;
    target.textuseragreement1 = null;
    target.textuserprivacy1 = null;
    target.btngetcode = null;
    target.btngetcode1 = null;
    target.text_quhao = null;
    target.relativejumpquhao = null;
    target.linearviewlogin = null;
    target.linearll1 = null;
    target.linearll2 = null;
    target.image_back = null;
    target.imvwl = null;
    target.imvml = null;
  }
}
