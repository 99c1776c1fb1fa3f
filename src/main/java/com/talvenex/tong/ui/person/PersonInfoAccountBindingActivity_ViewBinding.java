/*
 * Binds an account-binding screen's view fields to widgets found by resource ID and clears them
 * again on request. Either constructor ends in the two-argument one, which fills each field of the
 * target activity in turn. unbind() then nulls the stored target and every field. The binding is
 * single-use: unbind() may succeed only once, after which the binder holds nothing.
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

public class PersonInfoAccountBindingActivity_ViewBinding implements Unbinder {
    private PersonInfoAccountBindingActivity target;

    public PersonInfoAccountBindingActivity_ViewBinding(PersonInfoAccountBindingActivity target) {
        // With no root given, the activity's window decor view is searched, so the activity must
        // already have its content view set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any lookup that finds no view, or one of another type, throws an IllegalStateException,
     * leaving earlier fields assigned and later ones untouched.
     */
    public PersonInfoAccountBindingActivity_ViewBinding(PersonInfoAccountBindingActivity target, View source) {
        this.target = target;

        // Each call casts the found view to the Class argument; the quoted string is only used to
        // name the field if the lookup fails.
        target.relative_image_back = Utils.findRequiredViewAsType(source, R.id.relative_image_back, "field 'relative_image_back'", RelativeLayout.class);
        target.text_showbindingtext = Utils.findRequiredViewAsType(source, R.id.text_showbindingtext, "field 'text_showbindingtext'", TextView.class);
        target.conregistphone = Utils.findRequiredViewAsType(source, R.id.conregistphone, "field 'conregistphone'", ConstraintLayout.class);
        target.conregistemail = Utils.findRequiredViewAsType(source, R.id.conregistemail, "field 'conregistemail'", ConstraintLayout.class);
        target.btnlogin1 = Utils.findRequiredViewAsType(source, R.id.btnlogin1, "field 'btnlogin1'", Button.class);
        target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
        // These fields need the material edit text library's class, or a subclass, declared in the
        // layout at each ID.
        target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", MaterialEditText.class);
        target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", MaterialEditText.class);
        target.login_uemail = Utils.findRequiredViewAsType(source, R.id.login_uemail, "field 'login_uemail'", MaterialEditText.class);
        target.login_code1 = Utils.findRequiredViewAsType(source, R.id.login_code1, "field 'login_code1'", MaterialEditText.class);
        target.btngetcode = Utils.findRequiredViewAsType(source, R.id.btngetcode, "field 'btngetcode'", Button.class);
        target.btngetcode1 = Utils.findRequiredViewAsType(source, R.id.btngetcode1, "field 'btngetcode1'", Button.class);
        // TextView and RelativeLayout here must match the layout's widget types exactly or by
        // subclass, since the cast is checked.
        target.text_quhao = Utils.findRequiredViewAsType(source, R.id.text_quhao, "field 'text_quhao'", TextView.class);
        target.relativejumpquhao = Utils.findRequiredViewAsType(source, R.id.relativejumpquhao, "field 'relativejumpquhao'", RelativeLayout.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonInfoAccountBindingActivity target = this.target;
        // A null target signals a repeated unbind(), which is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first means the binder no longer keeps the activity
        // reachable.
        this.target = null;

        // Every field set in the constructor is reset here, so both lists must change together
        // when a view is added or removed.
        target.relative_image_back = null;
        target.text_showbindingtext = null;
        target.conregistphone = null;
        target.conregistemail = null;
        target.btnlogin1 = null;
        target.btnlogin = null;
        target.login_phone = null;
        target.login_code = null;
        target.login_uemail = null;
        target.login_code1 = null;
        target.btngetcode = null;
        target.btngetcode1 = null;
        target.text_quhao = null;
        target.relativejumpquhao = null;
        target.image_back = null;
    }
}
