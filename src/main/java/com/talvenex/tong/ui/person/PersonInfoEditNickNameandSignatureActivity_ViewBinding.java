/*
 * Wires the seven views of the nickname and signature editor into the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one accepts any root view. Each lookup fails with an exception if an id
 * is missing or the view has a different type.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;

public class PersonInfoEditNickNameandSignatureActivity_ViewBinding implements Unbinder {
  private PersonInfoEditNickNameandSignatureActivity target;

  public PersonInfoEditNickNameandSignatureActivity_ViewBinding(
      PersonInfoEditNickNameandSignatureActivity target) {
    // Delegates to the two-argument constructor, using the whole window decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoEditNickNameandSignatureActivity_ViewBinding(
      PersonInfoEditNickNameandSignatureActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message when a lookup fails.
    target.text_editnstext = Utils.findRequiredViewAsType(source, R.id.text_editnstext, "field 'text_editnstext'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.relative_text_editnssave = Utils.findRequiredViewAsType(source, R.id.relative_text_editnssave, "field 'relative_text_editnssave'", RelativeLayout.class);
    target.editinput = Utils.findRequiredViewAsType(source, R.id.editinput, "field 'editinput'", EditText.class);
    target.text_edittextlength = Utils.findRequiredViewAsType(source, R.id.text_edittextlength, "field 'text_edittextlength'", TextView.class);
    target.text_save = Utils.findRequiredViewAsType(source, R.id.text_save, "field 'text_save'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoEditNickNameandSignatureActivity target = this.target;
    // Unbinding can happen only once. The target reference is cleared before the fields so that a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the seven fields assigned in the constructor, so that the views can be
    // released.
    target.text_editnstext = null;
    target.image_back = null;
    target.relative_image_back = null;
    target.relative_text_editnssave = null;
    target.editinput = null;
    target.text_edittextlength = null;
    target.text_save = null;
  }
}
