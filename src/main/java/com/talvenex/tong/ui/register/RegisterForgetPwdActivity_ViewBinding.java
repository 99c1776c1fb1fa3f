/*
 * Binds 14 views of RegisterForgetPwdActivity to its fields by id and type, and clears them again
 * in unbind. The single-argument constructor uses the window's decor view as the search root,
 * while the two-argument form accepts any root view. The fields are usable only between
 * construction and unbind, which may run once.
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

public class RegisterForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields, and set to null once unbind has run.
   */
  private RegisterForgetPwdActivity target;

  public RegisterForgetPwdActivity_ViewBinding(RegisterForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterForgetPwdActivity_ViewBinding(RegisterForgetPwdActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout must contain all 14
    // ids listed here.
    target.linearback = Utils.findRequiredViewAsType(source, R.id.linearback, "field 'linearback'", LinearLayout.class);
    target.confindpwdphone = Utils.findRequiredViewAsType(source, R.id.confindpwdphone, "field 'confindpwdphone'", ConstraintLayout.class);
    target.confindpwdemail = Utils.findRequiredViewAsType(source, R.id.confindpwdemail, "field 'confindpwdemail'", ConstraintLayout.class);
    target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", MaterialEditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
    target.login_uemail = Utils.findRequiredViewAsType(source, R.id.login_uemail, "field 'login_uemail'", MaterialEditText.class);
    target.login_code1 = Utils.findRequiredViewAsType(source, R.id.login_code1, "field 'login_code1'", MaterialEditText.class);
    target.btngetcode = Utils.findRequiredViewAsType(source, R.id.btngetcode, "field 'btngetcode'", Button.class);
    target.btngetcode1 = Utils.findRequiredViewAsType(source, R.id.btngetcode1, "field 'btngetcode1'", Button.class);
    target.text_quhao = Utils.findRequiredViewAsType(source, R.id.text_quhao, "field 'text_quhao'", TextView.class);
    target.relativejumpquhao = Utils.findRequiredViewAsType(source, R.id.relativejumpquhao, "field 'relativejumpquhao'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterForgetPwdActivity target = this.target;
    // Guards against a second call, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field ends the activity's hold on these views.
    target.linearback = null;
    target.confindpwdphone = null;
    target.confindpwdemail = null;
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
    target.image_back = null;
  }
}
