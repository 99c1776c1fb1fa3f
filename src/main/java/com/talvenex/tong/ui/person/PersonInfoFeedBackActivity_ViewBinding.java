/*
 * Wires thirteen views of the feedback screen into the fields of PersonInfoFeedBackActivity: the
 * back image and its container, five question-type buttons, a picture row inside a
 * MyHorizontalScrollView, two text inputs, the submit button and a length counter. The constructor
 * assigns each field from the given root, and unbind sets the same thirteen fields back to null.
 * Each lookup must find a view with the expected id and class, otherwise it throws. A second
 * unbind throws IllegalStateException, because the target reference is cleared on the first call.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.talvenex.tong.widgets.MyHorizontalScrollView;

public class PersonInfoFeedBackActivity_ViewBinding implements Unbinder {
  private PersonInfoFeedBackActivity target;

  public PersonInfoFeedBackActivity_ViewBinding(PersonInfoFeedBackActivity target) {
    // Uses the window decor view as the root, so all thirteen ids must be present somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here. Every id below must resolve inside it to the listed class.
   */
  public PersonInfoFeedBackActivity_ViewBinding(PersonInfoFeedBackActivity target, View source) {
    this.target = target;

    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    // The five question-type buttons are bound one by one as separate fields, btnquestiontype1
    // through btnquestiontype5.
    target.btnquestiontype1 = Utils.findRequiredViewAsType(source, R.id.btnquestiontype1, "field 'btnquestiontype1'", Button.class);
    target.btnquestiontype2 = Utils.findRequiredViewAsType(source, R.id.btnquestiontype2, "field 'btnquestiontype2'", Button.class);
    target.btnquestiontype3 = Utils.findRequiredViewAsType(source, R.id.btnquestiontype3, "field 'btnquestiontype3'", Button.class);
    target.btnquestiontype4 = Utils.findRequiredViewAsType(source, R.id.btnquestiontype4, "field 'btnquestiontype4'", Button.class);
    target.btnquestiontype5 = Utils.findRequiredViewAsType(source, R.id.btnquestiontype5, "field 'btnquestiontype5'", Button.class);
    target.lineargetpicture = Utils.findRequiredViewAsType(source, R.id.lineargetpicture, "field 'lineargetpicture'", LinearLayout.class);
    // Bound as MyHorizontalScrollView, so the layout must declare that exact widget class for
    // hosc.
    target.hosc = Utils.findRequiredViewAsType(source, R.id.hosc, "field 'hosc'", MyHorizontalScrollView.class);
    // Two distinct EditText fields, edt_order_note_text and edt_order_note_contact_text, each with
    // its own id.
    target.edt_order_note_text = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edt_order_note_text'", EditText.class);
    target.edt_order_note_contact_text = Utils.findRequiredViewAsType(source, R.id.edt_order_note_contact_text, "field 'edt_order_note_contact_text'", EditText.class);
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
    target.text_edittextlength = Utils.findRequiredViewAsType(source, R.id.text_edittextlength, "field 'text_edittextlength'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoFeedBackActivity target = this.target;
    // Stops a repeated unbind from nulling fields of a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were assigned, thirteen in all.
    target.image_back = null;
    target.relative_image_back = null;
    target.btnquestiontype1 = null;
    target.btnquestiontype2 = null;
    target.btnquestiontype3 = null;
    target.btnquestiontype4 = null;
    target.btnquestiontype5 = null;
    target.lineargetpicture = null;
    target.hosc = null;
    target.edt_order_note_text = null;
    target.edt_order_note_contact_text = null;
    target.btnsubmit = null;
    target.text_edittextlength = null;
  }
}
