/*
 * Looks up each view LoginActivity needs from its layout, stores it in the activity's fields, and
 * clears them all on unbind. Build it after the content view is set, because each lookup is
 * required and fails at once if the ID is absent or the view has another type. unbind may run only
 * once; a second call throws.
 */
package com.talvenex.tong.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * attached.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field text only labels the error raised for a missing or mistyped view, so keep
    // it in step if a field is renamed.
    target.linearjumplogin = Utils.findRequiredViewAsType(source, R.id.linearjumplogin, "field 'linearjumplogin'", LinearLayout.class);
    target.linearchangelanguage = Utils.findRequiredViewAsType(source, R.id.linearchangelanguage, "field 'linearchangelanguage'", LinearLayout.class);
    target.text_quhao = Utils.findRequiredViewAsType(source, R.id.text_quhao, "field 'text_quhao'", TextView.class);
    target.relativejumpquhao = Utils.findRequiredViewAsType(source, R.id.relativejumpquhao, "field 'relativejumpquhao'", RelativeLayout.class);
    // login_uemail and login_code are checked as MaterialEditText, so their fields must be
    // declared as that type or a supertype.
    target.login_uemail = Utils.findRequiredViewAsType(source, R.id.login_uemail, "field 'login_uemail'", MaterialEditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
    target.btngetcode = Utils.findRequiredViewAsType(source, R.id.btngetcode, "field 'btngetcode'", Button.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.textchangepwdlogin = Utils.findRequiredViewAsType(source, R.id.textchangepwdlogin, "field 'textchangepwdlogin'", TextView.class);
    // texttoregist is fetched as a RelativeLayout, so the field and the layout element must both
    // agree with that type.
    target.texttoregist = Utils.findRequiredViewAsType(source, R.id.texttoregist, "field 'texttoregist'", RelativeLayout.class);
    target.lienarnopwdlogin = Utils.findRequiredViewAsType(source, R.id.lienarnopwdlogin, "field 'lienarnopwdlogin'", LinearLayout.class);
    target.lienarwxlogin = Utils.findRequiredViewAsType(source, R.id.lienarwxlogin, "field 'lienarwxlogin'", LinearLayout.class);
    target.lienaremaillogin = Utils.findRequiredViewAsType(source, R.id.lienaremaillogin, "field 'lienaremaillogin'", LinearLayout.class);
    target.textuseragreement = Utils.findRequiredViewAsType(source, R.id.textuseragreement, "field 'textuseragreement'", TextView.class);
    target.textuserprivacy = Utils.findRequiredViewAsType(source, R.id.textuserprivacy, "field 'textuserprivacy'", TextView.class);
    target.linearviewlogin = Utils.findRequiredViewAsType(source, R.id.linearviewlogin, "field 'linearviewlogin'", LinearLayout.class);
    target.linearll1 = Utils.findRequiredViewAsType(source, R.id.linearll1, "field 'linearll1'", LinearLayout.class);
    // imv_close and the image fields that follow are ImageViews; if the layout changes one to
    // another widget type, the failure shows here, not later when the field is used.
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
    target.txvnewuser = Utils.findRequiredViewAsType(source, R.id.txvnewuser, "field 'txvnewuser'", TextView.class);
    target.imagetop = Utils.findRequiredViewAsType(source, R.id.imagetop, "field 'imagetop'", ImageView.class);
    target.imvnopl = Utils.findRequiredViewAsType(source, R.id.imvnopl, "field 'imvnopl'", ImageView.class);
    target.imvwl = Utils.findRequiredViewAsType(source, R.id.imvwl, "field 'imvwl'", ImageView.class);
    target.imvml = Utils.findRequiredViewAsType(source, R.id.imvml, "field 'imvml'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The guard below throws on a second call, because the first call sets this.target to null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, so the activity holds no view
    // references after unbinding; a newly bound field needs a matching line.
    target.linearjumplogin = null;
    target.linearchangelanguage = null;
    target.text_quhao = null;
    target.relativejumpquhao = null;
    target.login_uemail = null;
    target.login_code = null;
    target.btngetcode = null;
    target.btnlogin = null;
    target.textchangepwdlogin = null;
    target.texttoregist = null;
    target.lienarnopwdlogin = null;
    target.lienarwxlogin = null;
    target.lienaremaillogin = null;
    target.textuseragreement = null;
    target.textuserprivacy = null;
    target.linearviewlogin = null;
    target.linearll1 = null;
    target.imv_close = null;
    target.txvnewuser = null;
    target.imagetop = null;
    target.imvnopl = null;
    target.imvwl = null;
    target.imvml = null;
  }
}
