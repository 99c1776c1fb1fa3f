/*
 * Connects a person-page fragment's view fields to the widgets found under a given root view, and
 * later clears them. The constructor looks up each widget by its resource ID and stores it
 * directly in the matching field of the target, so the fragment must expose those fields and the
 * layout must contain every ID. unbind() reverses this: it drops the reference to the target and
 * sets every bound field back to null. A second call to unbind() throws, so the owner must call it
 * exactly once after binding.
 */
package com.talvenex.tong.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.talvenex.tong.widget.SwitchButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implementing Unbinder lets the fragment keep this one object and release all of its view fields
 * through a single call.
 */
public class PersonIndexFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding; a null value here is how unbind() tells
     * that clearing has already happened.
     */
    private PersonIndexFragment target;

    /**
     * Every lookup below is required, so an ID missing from source, or a view that is not of the
     * expected class, stops construction with an IllegalStateException; fields assigned before
     * that point stay set.
     */
    public PersonIndexFragment_ViewBinding(PersonIndexFragment target, View source) {
        this.target = target;

        // The quoted third argument serves only as the field name in that error message; the Class
        // argument decides the type the found view is cast to.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'imageAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.person_user_nickname, "field 'tvNickname'", TextView.class);
        target.tvNickSignatrue = Utils.findRequiredViewAsType(source, R.id.person_user_signature, "field 'tvNickSignatrue'", TextView.class);
        target.tvMyCollection = Utils.findRequiredViewAsType(source, R.id.person_my_collection_count, "field 'tvMyCollection'", TextView.class);
        target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.person_my_comment_count, "field 'tvMyComment'", TextView.class);
        target.tvMyFavourite = Utils.findRequiredViewAsType(source, R.id.person_my_favourite_count, "field 'tvMyFavourite'", TextView.class);
        target.tvMySubscribe = Utils.findRequiredViewAsType(source, R.id.person_my_subscribe_count, "field 'tvMySubscribe'", TextView.class);
        // These rows are FlexboxLayout containers rather than buttons, so the fragment's field
        // types and the layout's widgets must both be FlexboxLayout or a subclass of it.
        target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.person_btn_about_us, "field 'btnAboutUs'", FlexboxLayout.class);
        target.btnChangePwd = Utils.findRequiredViewAsType(source, R.id.person_btn_change_pwd, "field 'btnChangePwd'", FlexboxLayout.class);
        target.btnCleanCache = Utils.findRequiredViewAsType(source, R.id.person_btn_clean_cache, "field 'btnCleanCache'", FlexboxLayout.class);
        target.btnCheckHistory = Utils.findRequiredViewAsType(source, R.id.person_btn_check_browse_history, "field 'btnCheckHistory'", FlexboxLayout.class);
        target.btnSwitchLanguage = Utils.findRequiredViewAsType(source, R.id.person_btn_set_language, "field 'btnSwitchLanguage'", FlexboxLayout.class);
        target.btnCheckUpdate = Utils.findRequiredViewAsType(source, R.id.person_btn_check_update, "field 'btnCheckUpdate'", FlexboxLayout.class);
        // The logout target is a ConstraintLayout container; its label is bound separately as a
        // TextView further down.
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.person_logout_cardview, "field 'btnLogout'", ConstraintLayout.class);
        target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.person_check_user_protocol, "field 'tvUserProtocol'", TextView.class);
        target.tvPrivacyInfo = Utils.findRequiredViewAsType(source, R.id.person_check_privacy_info, "field 'tvPrivacyInfo'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.person_app_version, "field 'tvAppVersion'", TextView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.person_logout_textview, "field 'tvLogout'", TextView.class);
        // From here on the field names match the resource IDs exactly, so renaming either side
        // means changing both this lookup and its message string.
        target.image_personmore = Utils.findRequiredViewAsType(source, R.id.image_personmore, "field 'image_personmore'", ImageView.class);
        target.person_cartview_round_container = Utils.findRequiredViewAsType(source, R.id.person_cartview_round_container, "field 'person_cartview_round_container'", ConstraintLayout.class);
        target.person_btn_account_manager = Utils.findRequiredViewAsType(source, R.id.person_btn_account_manager, "field 'person_btn_account_manager'", FlexboxLayout.class);
        target.person_btn_account_zhuxiao = Utils.findRequiredViewAsType(source, R.id.person_btn_account_zhuxiao, "field 'person_btn_account_zhuxiao'", FlexboxLayout.class);
        target.person_btn_business_cooperation = Utils.findRequiredViewAsType(source, R.id.person_btn_business_cooperation, "field 'person_btn_business_cooperation'", FlexboxLayout.class);
        target.person_btn_feedback = Utils.findRequiredViewAsType(source, R.id.person_btn_feedback, "field 'person_btn_feedback'", FlexboxLayout.class);
        target.person_btn_zhibo = Utils.findRequiredViewAsType(source, R.id.person_btn_zhibo, "field 'person_btn_zhibo'", FlexboxLayout.class);
        // SwitchButton is the app's own widget class, and the layout must place a view assignable
        // to it at this ID.
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
        // The remaining lookups bind ImageView fields, one per ID, with the same required check.
        target.ivpcl = Utils.findRequiredViewAsType(source, R.id.ivpcl, "field 'ivpcl'", ImageView.class);
        target.ivpbh = Utils.findRequiredViewAsType(source, R.id.ivpbh, "field 'ivpbh'", ImageView.class);
        target.ivpcc = Utils.findRequiredViewAsType(source, R.id.ivpcc, "field 'ivpcc'", ImageView.class);
        target.ivpcp = Utils.findRequiredViewAsType(source, R.id.ivpcp, "field 'ivpcp'", ImageView.class);
        target.ivpam = Utils.findRequiredViewAsType(source, R.id.ivpam, "field 'ivpam'", ImageView.class);
        target.ivpaz = Utils.findRequiredViewAsType(source, R.id.ivpaz, "field 'ivpaz'", ImageView.class);
        target.ivcooperate = Utils.findRequiredViewAsType(source, R.id.ivcooperate, "field 'ivcooperate'", ImageView.class);
        target.ivfeedback = Utils.findRequiredViewAsType(source, R.id.ivfeedback, "field 'ivfeedback'", ImageView.class);
        target.ivshake = Utils.findRequiredViewAsType(source, R.id.ivshake, "field 'ivshake'", ImageView.class);
        target.ivplas = Utils.findRequiredViewAsType(source, R.id.ivplas, "field 'ivplas'", ImageView.class);
        target.ivpu = Utils.findRequiredViewAsType(source, R.id.ivpu, "field 'ivpu'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the field can be nulled before the views are
        // cleared through the local.
        PersonIndexFragment target = this.target;
        // A null target means unbind() has already run, so a repeated call fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping this reference means the binder no longer keeps the fragment reachable.
        this.target = null;

        // Nulling each field lets the detached views be collected while the fragment itself lives
        // on; any later read of these fields returns null.
        target.imageAvatar = null;
        target.tvNickname = null;
        target.tvNickSignatrue = null;
        target.tvMyCollection = null;
        target.tvMyComment = null;
        target.tvMyFavourite = null;
        target.tvMySubscribe = null;
        target.btnAboutUs = null;
        target.btnChangePwd = null;
        target.btnCleanCache = null;
        target.btnCheckHistory = null;
        target.btnSwitchLanguage = null;
        target.btnCheckUpdate = null;
        target.btnLogout = null;
        target.tvUserProtocol = null;
        target.tvPrivacyInfo = null;
        target.tvAppVersion = null;
        target.tvLogout = null;
        target.image_personmore = null;
        target.person_cartview_round_container = null;
        target.person_btn_account_manager = null;
        target.person_btn_account_zhuxiao = null;
        target.person_btn_business_cooperation = null;
        target.person_btn_feedback = null;
        target.person_btn_zhibo = null;
        target.switch_button = null;
        target.ivpcl = null;
        target.ivpbh = null;
        target.ivpcc = null;
        target.ivpcp = null;
        target.ivpam = null;
        target.ivpaz = null;
        target.ivcooperate = null;
        target.ivfeedback = null;
        target.ivshake = null;
        target.ivplas = null;
        // This list must mirror the constructor's, since a field bound above but left out here
        // would keep its view reachable after unbinding.
        target.ivpu = null;
    }
}
