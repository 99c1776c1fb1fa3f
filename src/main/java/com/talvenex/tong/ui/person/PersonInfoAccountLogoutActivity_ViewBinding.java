/*
 * Binds the activity's three views by id from a source view into its fields, and nulls them again
 * in unbind. The one-argument constructor uses the window's decor view as the source;
 * findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;

public class PersonInfoAccountLogoutActivity_ViewBinding implements Unbinder {
  private PersonInfoAccountLogoutActivity target;

  public PersonInfoAccountLogoutActivity_ViewBinding(
      PersonInfoAccountLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoAccountLogoutActivity_ViewBinding(
      PersonInfoAccountLogoutActivity target, View source) {
    this.target = target;

    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.btnaccountlogout = Utils.findRequiredViewAsType(source, R.id.btnaccountlogout, "field 'btnaccountlogout'", Button.class);
  }

  @Override
  public void unbind() {
    PersonInfoAccountLogoutActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.relative_image_back = null;
    target.btnaccountlogout = null;
  }
}
