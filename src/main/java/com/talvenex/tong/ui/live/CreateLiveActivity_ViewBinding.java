/*
 * Connects eleven views of the create-live screen to fields on CreateLiveActivity and nulls them
 * again on unbind. Construction stops with an exception at the first missing or wrongly typed
 * view. Unbind is one-shot, and the activity's view fields are null afterwards.
 */
package com.talvenex.tong.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  private CreateLiveActivity target;

  /**
   * Roots every lookup at the decor view, so call this only after setContentView has attached a
   * layout that contains all eleven IDs.
   */
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an ID is absent or the found view is not the given class, and
   * its message names the field. For example, a missing button reports "field 'btncreatelive'".
   */
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target, View source) {
    this.target = target;

    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.imvcover = Utils.findRequiredViewAsType(source, R.id.imvcover, "field 'imvcover'", ImageView.class);
    target.txvcover = Utils.findRequiredViewAsType(source, R.id.txvcover, "field 'txvcover'", TextView.class);
    target.edt_live_title_text = Utils.findRequiredViewAsType(source, R.id.edt_live_title_text, "field 'edt_live_title_text'", EditText.class);
    target.text_editlivetextlength = Utils.findRequiredViewAsType(source, R.id.text_editlivetextlength, "field 'text_editlivetextlength'", TextView.class);
    target.cb_liveshoulocation = Utils.findRequiredViewAsType(source, R.id.cb_liveshoulocation, "field 'cb_liveshoulocation'", CheckBox.class);
    target.txvshowlocation = Utils.findRequiredViewAsType(source, R.id.txvshowlocation, "field 'txvshowlocation'", TextView.class);
    target.btncreatelive = Utils.findRequiredViewAsType(source, R.id.btncreatelive, "field 'btncreatelive'", Button.class);
    target.relativelocation = Utils.findRequiredViewAsType(source, R.id.relativelocation, "field 'relativelocation'", RelativeLayout.class);
    target.relativelocationall = Utils.findRequiredViewAsType(source, R.id.relativelocationall, "field 'relativelocationall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateLiveActivity target = this.target;
    // Nulling target before the views means a repeated unbind fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the activity object
    // itself lives on.
    target.relative_image_back = null;
    target.image_back = null;
    target.imvcover = null;
    target.txvcover = null;
    target.edt_live_title_text = null;
    target.text_editlivetextlength = null;
    target.cb_liveshoulocation = null;
    target.txvshowlocation = null;
    target.btncreatelive = null;
    target.relativelocation = null;
    target.relativelocationall = null;
  }
}
