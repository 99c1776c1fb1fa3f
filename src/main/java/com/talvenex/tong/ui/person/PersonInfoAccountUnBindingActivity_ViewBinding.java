/*
 * Connects the activity's annotated view fields to the inflated layout and later releases them.
 * The one-argument constructor searches the window's decor view, each lookup finds a view by id
 * and casts it to the field's type, and unbind nulls every field once and refuses a second call.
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

public class PersonInfoAccountUnBindingActivity_ViewBinding implements Unbinder {
  private PersonInfoAccountUnBindingActivity target;

  /**
   * Uses the decor view as the search root, so the layout must already be set on the window when
   * this constructor runs.
   */
  public PersonInfoAccountUnBindingActivity_ViewBinding(
      PersonInfoAccountUnBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoAccountUnBindingActivity_ViewBinding(PersonInfoAccountUnBindingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name goes into that error message.
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.text_showbindingtext = Utils.findRequiredViewAsType(source, R.id.text_showbindingtext, "field 'text_showbindingtext'", TextView.class);
    target.conregistphone = Utils.findRequiredViewAsType(source, R.id.conregistphone, "field 'conregistphone'", ConstraintLayout.class);
    target.conregistemail = Utils.findRequiredViewAsType(source, R.id.conregistemail, "field 'conregistemail'", ConstraintLayout.class);
    target.textbindedtext = Utils.findRequiredViewAsType(source, R.id.textbindedtext, "field 'textbindedtext'", TextView.class);
    target.textbindedtext1 = Utils.findRequiredViewAsType(source, R.id.textbindedtext1, "field 'textbindedtext1'", TextView.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonInfoAccountUnBindingActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_image_back = null;
    target.text_showbindingtext = null;
    target.conregistphone = null;
    target.conregistemail = null;
    target.textbindedtext = null;
    target.textbindedtext1 = null;
    target.btnlogin = null;
    target.btnlogin1 = null;
    target.image_back = null;
  }
}
