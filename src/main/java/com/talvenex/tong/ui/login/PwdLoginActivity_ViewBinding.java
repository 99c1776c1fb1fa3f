/*
 * Looks up each view PwdLoginActivity needs from one layout, stores it in the activity's fields,
 * and clears them on unbind. Every lookup is required, so the layout must contain each ID with the
 * stated widget type, including numbered twins such as relativefindpwd1 and textuseragreement2.
 * Any gap fails construction with an exception naming the field. unbind sets the same fields to
 * null and may run only once.
 */
package com.talvenex.tong.ui.login;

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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // The decor view is the search root, so construct this only after the activity's layout is
    // set; passing a different view limits the lookups to that view's subtree.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target, View source) {
    // Saved so unbind can reach the same activity later.
    this.target = target;

    // Each call checks the view's class against the given type; the quoted field text appears only
    // in the error raised for a missing or mistyped view.
    target.linearjumplogin = Utils.findRequiredViewAsType(source, R.id.linearjumplogin, "field 'linearjumplogin'", LinearLayout.class);
    target.linearchangelanguage = Utils.findRequiredViewAsType(source, R.id.linearchangelanguage, "field 'linearchangelanguage'", LinearLayout.class);
    target.text_quhao = Utils.findRequiredViewAsType(source, R.id.text_quhao, "field 'text_quhao'", TextView.class);
    target.relativejumpquhao = Utils.findRequiredViewAsType(source, R.id.relativejumpquhao, "field 'relativejumpquhao'", RelativeLayout.class);
    // The four input fields are checked as MaterialEditText, so a layout swap to a plain EditText
    // would fail the type check here.
    target.login_uemail = Utils.findRequiredViewAsType(source, R.id.login_uemail, "field 'login_uemail'", MaterialEditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", MaterialEditText.class);
    target.login_code1 = Utils.findRequiredViewAsType(source, R.id.login_code1, "field 'login_code1'", MaterialEditText.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.textchangepwdlogin = Utils.findRequiredViewAsType(source, R.id.textchangepwdlogin, "field 'textchangepwdlogin'", TextView.class);
    // texttoregist is checked as a RelativeLayout, so its field must be RelativeLayout or a
    // supertype.
    target.texttoregist = Utils.findRequiredViewAsType(source, R.id.texttoregist, "field 'texttoregist'", RelativeLayout.class);
    target.lienarnopwdlogin = Utils.findRequiredViewAsType(source, R.id.lienarnopwdlogin, "field 'lienarnopwdlogin'", LinearLayout.class);
    target.lienarwxlogin = Utils.findRequiredViewAsType(source, R.id.lienarwxlogin, "field 'lienarwxlogin'", LinearLayout.class);
    target.lienaremaillogin = Utils.findRequiredViewAsType(source, R.id.lienaremaillogin, "field 'lienaremaillogin'", LinearLayout.class);
    target.textuseragreement = Utils.findRequiredViewAsType(source, R.id.textuseragreement, "field 'textuseragreement'", TextView.class);
    target.textuserprivacy = Utils.findRequiredViewAsType(source, R.id.textuserprivacy, "field 'textuserprivacy'", TextView.class);
    target.relativefindpwd = Utils.findRequiredViewAsType(source, R.id.relativefindpwd, "field 'relativefindpwd'", RelativeLayout.class);
    // The three ConstraintLayout containers use the androidx class; a ConstraintLayout of any
    // other package under these IDs would not pass the check.
    target.conpwdlogin = Utils.findRequiredViewAsType(source, R.id.conpwdlogin, "field 'conpwdlogin'", ConstraintLayout.class);
    target.conemaillogin = Utils.findRequiredViewAsType(source, R.id.conemaillogin, "field 'conemaillogin'", ConstraintLayout.class);
    target.connopwdlogin = Utils.findRequiredViewAsType(source, R.id.connopwdlogin, "field 'connopwdlogin'", ConstraintLayout.class);
    target.linearback = Utils.findRequiredViewAsType(source, R.id.linearback, "field 'linearback'", LinearLayout.class);
    // Numbered twins like relativefindpwd1 are distinct IDs, so each must appear in the layout
    // alongside its unnumbered partner.
    target.relativefindpwd1 = Utils.findRequiredViewAsType(source, R.id.relativefindpwd1, "field 'relativefindpwd1'", RelativeLayout.class);
    target.textuseragreement1 = Utils.findRequiredViewAsType(source, R.id.textuseragreement1, "field 'textuseragreement1'", TextView.class);
    target.textuserprivacy1 = Utils.findRequiredViewAsType(source, R.id.textuserprivacy1, "field 'textuserprivacy1'", TextView.class);
    target.textuseragreement2 = Utils.findRequiredViewAsType(source, R.id.textuseragreement2, "field 'textuseragreement2'", TextView.class);
    target.textuserprivacy2 = Utils.findRequiredViewAsType(source, R.id.textuserprivacy2, "field 'textuserprivacy2'", TextView.class);
    target.linearjumplogin1 = Utils.findRequiredViewAsType(source, R.id.linearjumplogin1, "field 'linearjumplogin1'", LinearLayout.class);
    target.textphone = Utils.findRequiredViewAsType(source, R.id.textphone, "field 'textphone'", TextView.class);
    target.relativepwd = Utils.findRequiredViewAsType(source, R.id.relativepwd, "field 'relativepwd'", RelativeLayout.class);
    // imagyanjing and imagyanjing1 are ImageViews bound separately, and each is cleared on its own
    // line in unbind.
    target.imagyanjing = Utils.findRequiredViewAsType(source, R.id.imagyanjing, "field 'imagyanjing'", ImageView.class);
    target.relativepwd1 = Utils.findRequiredViewAsType(source, R.id.relativepwd1, "field 'relativepwd1'", RelativeLayout.class);
    target.imagyanjing1 = Utils.findRequiredViewAsType(source, R.id.imagyanjing1, "field 'imagyanjing1'", ImageView.class);
    target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
    target.linearviewlogin = Utils.findRequiredViewAsType(source, R.id.linearviewlogin, "field 'linearviewlogin'", LinearLayout.class);
    target.linearll2 = Utils.findRequiredViewAsType(source, R.id.linearll2, "field 'linearll2'", LinearLayout.class);
    target.linearli = Utils.findRequiredViewAsType(source, R.id.linearli, "field 'linearli'", LinearLayout.class);
    // imv_close and imv_closee are separate IDs that differ by one letter; if both are ImageViews,
    // swapping them in the layout binds the wrong view without any error.
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
    target.imv_closee = Utils.findRequiredViewAsType(source, R.id.imv_closee, "field 'imv_closee'", ImageView.class);
    target.txvnewuser = Utils.findRequiredViewAsType(source, R.id.txvnewuser, "field 'txvnewuser'", TextView.class);
    target.imagetop = Utils.findRequiredViewAsType(source, R.id.imagetop, "field 'imagetop'", ImageView.class);
    target.imvnopl = Utils.findRequiredViewAsType(source, R.id.imvnopl, "field 'imvnopl'", ImageView.class);
    target.imvwl = Utils.findRequiredViewAsType(source, R.id.imvwl, "field 'imvwl'", ImageView.class);
    target.imvml = Utils.findRequiredViewAsType(source, R.id.imvml, "field 'imvml'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before setting the field to null, so the clearing below still
    // reaches the activity.
    PwdLoginActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields bound in the constructor, in the same order, so the activity drops
    // each view reference; a field bound but not listed here would keep its view alive.
    target.linearjumplogin = null;
    target.linearchangelanguage = null;
    target.text_quhao = null;
    target.relativejumpquhao = null;
    target.login_uemail = null;
    target.login_code = null;
    target.login_phone = null;
    target.login_code1 = null;
    target.btnlogin = null;
    target.textchangepwdlogin = null;
    target.texttoregist = null;
    target.lienarnopwdlogin = null;
    target.lienarwxlogin = null;
    target.lienaremaillogin = null;
    target.textuseragreement = null;
    target.textuserprivacy = null;
    target.relativefindpwd = null;
    target.conpwdlogin = null;
    target.conemaillogin = null;
    target.connopwdlogin = null;
    target.linearback = null;
    target.relativefindpwd1 = null;
    target.textuseragreement1 = null;
    target.textuserprivacy1 = null;
    target.textuseragreement2 = null;
    target.textuserprivacy2 = null;
    target.linearjumplogin1 = null;
    target.textphone = null;
    target.relativepwd = null;
    target.imagyanjing = null;
    target.relativepwd1 = null;
    target.imagyanjing1 = null;
    target.btnlogin1 = null;
    target.linearviewlogin = null;
    target.linearll2 = null;
    target.linearli = null;
    target.imv_close = null;
    target.imv_closee = null;
    target.txvnewuser = null;
    target.imagetop = null;
    target.imvnopl = null;
    target.imvwl = null;
    target.imvml = null;
  }
}
