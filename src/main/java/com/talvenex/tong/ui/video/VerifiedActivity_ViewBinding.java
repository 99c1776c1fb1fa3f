/*
 * Fills the eleven @BindView fields of VerifiedActivity by finding each id in a source view and
 * casting it to the declared type, and unbind() clears them again. Binding must run after the
 * layout has been set, and unbind may be called only once.
 */
package com.talvenex.tong.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Holds the bound activity so unbind can reach its fields; a null target means the bindings were
 * already cleared.
 */
public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of a different type, fails here rather than
   * later as a null field. The quoted field name is used in that failure message.
   */
  public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
    this.target = target;

    target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.relative_image_close = Utils.findRequiredViewAsType(source, R.id.relative_image_close, "field 'relative_image_close'", RelativeLayout.class);
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.relativeverifiedstep1 = Utils.findRequiredViewAsType(source, R.id.relativeverifiedstep1, "field 'relativeverifiedstep1'", LinearLayout.class);
    target.relativeverifiedstep3 = Utils.findRequiredViewAsType(source, R.id.relativeverifiedstep3, "field 'relativeverifiedstep3'", RelativeLayout.class);
    target.btnverfiedstep1 = Utils.findRequiredViewAsType(source, R.id.btnverfiedstep1, "field 'btnverfiedstep1'", Button.class);
    target.btnverfiedstep3 = Utils.findRequiredViewAsType(source, R.id.btnverfiedstep3, "field 'btnverfiedstep3'", Button.class);
    target.everified_name = Utils.findRequiredViewAsType(source, R.id.everified_name, "field 'everified_name'", MaterialEditText.class);
    target.everified_idnumber = Utils.findRequiredViewAsType(source, R.id.everified_idnumber, "field 'everified_idnumber'", MaterialEditText.class);
    target.everified_pnumber = Utils.findRequiredViewAsType(source, R.id.everified_pnumber, "field 'everified_pnumber'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before the fields are nulled, so a second call
    // hits the null check.
    VerifiedActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.relative_image_back = null;
    target.image_back = null;
    target.relative_image_close = null;
    target.image_close = null;
    target.relativeverifiedstep1 = null;
    target.relativeverifiedstep3 = null;
    target.btnverfiedstep1 = null;
    target.btnverfiedstep3 = null;
    target.everified_name = null;
    target.everified_idnumber = null;
    target.everified_pnumber = null;
  }
}
