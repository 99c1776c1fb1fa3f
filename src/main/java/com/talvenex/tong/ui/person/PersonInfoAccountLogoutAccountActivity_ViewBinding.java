/*
 * Looks up the views of an account-logout screen by resource ID, stores each in the matching field
 * of the activity, and clears them all on unbind(). The one-argument constructor forwards to the
 * two-argument form with the window's decor view as the root to search. Many fields and IDs share
 * names with the account-binding screen, but each lookup resolves only within the root passed in,
 * so the two screens never share views.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class PersonInfoAccountLogoutAccountActivity_ViewBinding implements Unbinder {
    private PersonInfoAccountLogoutAccountActivity target;

    public PersonInfoAccountLogoutAccountActivity_ViewBinding(PersonInfoAccountLogoutAccountActivity target) {
        // The decor view covers the activity's whole window, so this form works only once the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException if its ID is absent under source or the
     * view is not of the named class.
     */
    public PersonInfoAccountLogoutAccountActivity_ViewBinding(PersonInfoAccountLogoutAccountActivity target, View source) {
        this.target = target;

        target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
        target.text_showbindingtext = Utils.findRequiredViewAsType(source, R.id.text_showbindingtext, "field 'text_showbindingtext'", TextView.class);
        target.conregistphone = Utils.findRequiredViewAsType(source, R.id.conregistphone, "field 'conregistphone'", ConstraintLayout.class);
        target.conregistemail = Utils.findRequiredViewAsType(source, R.id.conregistemail, "field 'conregistemail'", ConstraintLayout.class);
        // These TextView fields are distinct from text_showbindingtext above, and each needs its
        // own ID in the layout.
        target.textbindedtext = Utils.findRequiredViewAsType(source, R.id.textbindedtext, "field 'textbindedtext'", TextView.class);
        target.textbindedtext1 = Utils.findRequiredViewAsType(source, R.id.textbindedtext1, "field 'textbindedtext1'", TextView.class);
        target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
        target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
        target.textbindedshow = Utils.findRequiredViewAsType(source, R.id.textbindedshow, "field 'textbindedshow'", TextView.class);
        target.textbindedshow1 = Utils.findRequiredViewAsType(source, R.id.textbindedshow1, "field 'textbindedshow1'", TextView.class);
        // Unlike the binding screen, only the code inputs are bound as MaterialEditText here;
        // there is no phone or email input field.
        target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
        target.login_code1 = Utils.findRequiredViewAsType(source, R.id.login_code1, "field 'login_code1'", MaterialEditText.class);
        target.btngetcode = Utils.findRequiredViewAsType(source, R.id.btngetcode, "field 'btngetcode'", Button.class);
        target.btngetcode1 = Utils.findRequiredViewAsType(source, R.id.btngetcode1, "field 'btngetcode1'", Button.class);
        // The back arrow image is bound in addition to its RelativeLayout container bound first.
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonInfoAccountLogoutAccountActivity target = this.target;
        // Throws on a second call, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releasing the target before clearing its fields keeps a partly cleared binder from being
        // reused.
        this.target = null;

        // Each field assigned in the constructor is set back to null so the activity stops
        // referring to its destroyed views.
        target.relative_image_back = null;
        target.text_showbindingtext = null;
        target.conregistphone = null;
        target.conregistemail = null;
        target.textbindedtext = null;
        target.textbindedtext1 = null;
        target.btnlogin = null;
        target.btnlogin1 = null;
        target.textbindedshow = null;
        target.textbindedshow1 = null;
        target.login_code = null;
        target.login_code1 = null;
        target.btngetcode = null;
        target.btngetcode1 = null;
        target.image_back = null;
    }
}
