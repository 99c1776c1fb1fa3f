/*
 * Connects the views of RegisterSetPwdActivity's layout to the activity's fields and later
 * disconnects them. The constructor looks up seven views by id under a root view, checks each
 * one's type, and stores it in the matching field of the target. unbind() clears the target
 * reference and then all seven fields. It may run only once per binding.
 */
package com.talvenex.tong.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterSetPwdActivity_ViewBinding implements Unbinder {
  private RegisterSetPwdActivity target;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's window. The content view must already be set when this runs.
   */
  public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different class. The
    // quoted field name is what that error message reports.
    target.edittextFirst = Utils.findRequiredViewAsType(source, R.id.register_step_three_email_code, "field 'edittextFirst'", MaterialEditText.class);
    target.edittextAgain = Utils.findRequiredViewAsType(source, R.id.register_step_three_email_code_again, "field 'edittextAgain'", MaterialEditText.class);
    target.txvemptyempty = Utils.findRequiredViewAsType(source, R.id.txvemptyempty, "field 'txvemptyempty'", TextView.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.linearback = Utils.findRequiredViewAsType(source, R.id.linearback, "field 'linearback'", LinearLayout.class);
    target.linearjump = Utils.findRequiredViewAsType(source, R.id.linearjump, "field 'linearjump'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterSetPwdActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextFirst = null;
    target.edittextAgain = null;
    target.txvemptyempty = null;
    target.btnlogin = null;
    target.linearback = null;
    target.linearjump = null;
    target.image_back = null;
  }
}
