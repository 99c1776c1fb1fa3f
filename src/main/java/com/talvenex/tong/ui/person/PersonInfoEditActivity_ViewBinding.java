/*
 * Fills PersonInfoEditActivity's eleven view fields by resource id, and sets them back to null on
 * unbind. Utils.findRequiredViewAsType fails when an id is missing or has the wrong view type, so
 * the layout must contain every one of these views with the matching class.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;

public class PersonInfoEditActivity_ViewBinding implements Unbinder {
  private PersonInfoEditActivity target;

  /**
   * Searches the window's decor view, which gives access to the whole activity layout. It is only
   * usable after the content view has been set.
   */
  public PersonInfoEditActivity_ViewBinding(PersonInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that is used in the error raised when the view is
   * missing or its type doesn't match.
   */
  public PersonInfoEditActivity_ViewBinding(PersonInfoEditActivity target, View source) {
    this.target = target;

    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.image_personedit_avatar = Utils.findRequiredViewAsType(source, R.id.image_personedit_avatar, "field 'image_personedit_avatar'", ImageView.class);
    target.image_personinfoeditavater = Utils.findRequiredViewAsType(source, R.id.image_personinfoeditavater, "field 'image_personinfoeditavater'", ImageView.class);
    target.image_personinfoeditnickname = Utils.findRequiredViewAsType(source, R.id.image_personinfoeditnickname, "field 'image_personinfoeditnickname'", ImageView.class);
    target.image_personinfoeditsignature = Utils.findRequiredViewAsType(source, R.id.image_personinfoeditsignature, "field 'image_personinfoeditsignature'", ImageView.class);
    target.text_personeditnickname = Utils.findRequiredViewAsType(source, R.id.text_personeditnickname, "field 'text_personeditnickname'", TextView.class);
    target.text_personeditsignature = Utils.findRequiredViewAsType(source, R.id.text_personeditsignature, "field 'text_personeditsignature'", TextView.class);
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.relative_image_personinfoeditavater = Utils.findRequiredViewAsType(source, R.id.relative_image_personinfoeditavater, "field 'relative_image_personinfoeditavater'", RelativeLayout.class);
    target.relative_image_personinfoeditnickname = Utils.findRequiredViewAsType(source, R.id.relative_image_personinfoeditnickname, "field 'relative_image_personinfoeditnickname'", RelativeLayout.class);
    target.relative_image_personinfoeditsignature = Utils.findRequiredViewAsType(source, R.id.relative_image_personinfoeditsignature, "field 'relative_image_personinfoeditsignature'", RelativeLayout.class);
  }

  /**
   * target is cleared before the fields, so a second call throws IllegalStateException. After
   * unbind, the activity's view fields are null.
   */
  @Override
  public void unbind() {
    PersonInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.image_personedit_avatar = null;
    target.image_personinfoeditavater = null;
    target.image_personinfoeditnickname = null;
    target.image_personinfoeditsignature = null;
    target.text_personeditnickname = null;
    target.text_personeditsignature = null;
    target.relative_image_back = null;
    target.relative_image_personinfoeditavater = null;
    target.relative_image_personinfoeditnickname = null;
    target.relative_image_personinfoeditsignature = null;
  }
}
