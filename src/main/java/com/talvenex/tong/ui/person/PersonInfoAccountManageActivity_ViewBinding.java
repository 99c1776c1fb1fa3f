/*
 * Fills the activity's eleven @BindView fields by looking up each id in a root view and casting it
 * to the declared widget type. The one-argument constructor uses the window's decor view as that
 * root. unbind clears the target and every field, and a second call throws because target is
 * already null.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;

public class PersonInfoAccountManageActivity_ViewBinding implements Unbinder {
  private PersonInfoAccountManageActivity target;

  /**
   * The decor view can resolve these ids only after the content view has been set, so this
   * constructor must run after setContentView.
   */
  public PersonInfoAccountManageActivity_ViewBinding(PersonInfoAccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails at once if an id is missing or has the wrong type, and the quoted
   * field name appears in that error. The assignments therefore must match the fields declared in
   * the activity.
   */
  public PersonInfoAccountManageActivity_ViewBinding(PersonInfoAccountManageActivity target, View source) {
    this.target = target;

    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.image_personinfoeditphone = Utils.findRequiredViewAsType(source, R.id.image_personinfoeditphone, "field 'image_personinfoeditphone'", ImageView.class);
    target.image_personinfoeditwhat = Utils.findRequiredViewAsType(source, R.id.image_personinfoeditwhat, "field 'image_personinfoeditwhat'", ImageView.class);
    target.image_personinfoeditemail = Utils.findRequiredViewAsType(source, R.id.image_personinfoeditemail, "field 'image_personinfoeditemail'", ImageView.class);
    target.text_personeditphone = Utils.findRequiredViewAsType(source, R.id.text_personeditphone, "field 'text_personeditphone'", TextView.class);
    target.text_personeditwhat = Utils.findRequiredViewAsType(source, R.id.text_personeditwhat, "field 'text_personeditwhat'", TextView.class);
    target.text_personeditemail = Utils.findRequiredViewAsType(source, R.id.text_personeditemail, "field 'text_personeditemail'", TextView.class);
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.relative_image_personinfoeditphone = Utils.findRequiredViewAsType(source, R.id.relative_image_personinfoeditphone, "field 'relative_image_personinfoeditphone'", RelativeLayout.class);
    target.relative_image_personinfoeditwhat = Utils.findRequiredViewAsType(source, R.id.relative_image_personinfoeditwhat, "field 'relative_image_personinfoeditwhat'", RelativeLayout.class);
    target.relative_image_personinfoeditemail = Utils.findRequiredViewAsType(source, R.id.relative_image_personinfoeditemail, "field 'relative_image_personinfoeditemail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonInfoAccountManageActivity target = this.target;
    // target doubles as the bound flag: it is null only after a first unbind, so a repeated call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each view field back to null so the activity stops holding references to views after
    // unbinding.
    target.image_back = null;
    target.image_personinfoeditphone = null;
    target.image_personinfoeditwhat = null;
    target.image_personinfoeditemail = null;
    target.text_personeditphone = null;
    target.text_personeditwhat = null;
    target.text_personeditemail = null;
    target.relative_image_back = null;
    target.relative_image_personinfoeditphone = null;
    target.relative_image_personinfoeditwhat = null;
    target.relative_image_personinfoeditemail = null;
  }
}
