package com.talvenex.tong.ui.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.widget.SwitchButton;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The legacy person tab: the signed-in user's header (avatar, nickname, signature, from the
 * stored LocalUser) and the shake switch, refreshed by getUserData.
 */
public class PersonIndexFragment extends Fragment {

    ImageView imageAvatar;
    TextView tvNickname;
    TextView tvNickSignatrue;
    TextView tvMyCollection;
    TextView tvMyComment;
    TextView tvMyFavourite;
    TextView tvMySubscribe;
    FlexboxLayout btnAboutUs;
    FlexboxLayout btnChangePwd;
    FlexboxLayout btnCleanCache;
    FlexboxLayout btnCheckHistory;
    FlexboxLayout btnSwitchLanguage;
    FlexboxLayout btnCheckUpdate;
    ConstraintLayout btnLogout;
    TextView tvUserProtocol;
    TextView tvPrivacyInfo;
    TextView tvAppVersion;
    TextView tvLogout;
    ImageView image_personmore;
    ConstraintLayout person_cartview_round_container;
    FlexboxLayout person_btn_account_manager;
    FlexboxLayout person_btn_account_zhuxiao;
    FlexboxLayout person_btn_business_cooperation;
    FlexboxLayout person_btn_feedback;
    FlexboxLayout person_btn_zhibo;
    SwitchButton switch_button;
    ImageView ivpcl;
    ImageView ivpbh;
    ImageView ivpcc;
    ImageView ivpcp;
    ImageView ivpam;
    ImageView ivpaz;
    ImageView ivcooperate;
    ImageView ivfeedback;
    ImageView ivshake;
    ImageView ivplas;
    ImageView ivpu;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        getUserData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows the stored user (or the signed-out header) and the shake switch; no-op without a view. */
    public void getUserData() {
        if (tvNickname == null) {
            return;
        }
        switch_button.setChecked(Config.yaoyiyaoflag);
        List<LocalUser> users = ((MainApplication) requireActivity().getApplication()).getDaoSession()
                .getLocalUserDao().queryBuilder().list();
        LocalUser user = users.isEmpty() ? null : users.get(0);
        if (user == null) {
            tvNickname.setText(R.string.status_not_login);
            tvNickSignatrue.setText("");
            imageAvatar.setImageResource(R.drawable.default_avatar);
            return;
        }
        tvNickname.setText(user.getName());
        tvNickSignatrue.setText(user.getSignature());
        Glide.with(this).load(user.getIcon_img()).placeholder(R.drawable.default_avatar).into(imageAvatar);
    }
}
