/*
 * onCreateView inflates the tab, binds its views with ButterKnife, attaches every row's listener,
 * fills the header through getUserData and labels the version. The signed-in state is never
 * cached: currentUser reads the LocalUser table on each call, and both the guarded rows and
 * getUserData go through it. State shared with other screens sits in Prefs ("logintype",
 * "userisverified", "language", "yaoyiyao") and in Config's token and shake flag. logout wipes the
 * local tables and the token, posts LoginEvent and redraws the header as signed out.
 */
package com.talvenex.tong.ui.person;

import android.content.Intent;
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.pixplicity.easyprefs.library.Prefs;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.dialogs.ContactDialog;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.modules.person.setting.AboutUsActivity;
import com.talvenex.tong.ui.live.CreateLiveActivity;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.register.RegisterSetPwdActivity;
import com.talvenex.tong.ui.video.VerifiedActivity;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The legacy person tab: the signed-in user's header (avatar, nickname, signature, from the
 * stored LocalUser) and the shake switch, refreshed by getUserData; each row opens the legacy
 * screen of its job, the account rows only for a signed-in user (else the login screen).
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

    /**
     * Held until onDestroyView, whose unbind also nulls the bound fields that getUserData tests.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        setClickListeners();
        getUserData();
        tvAppVersion.setText("v" + AppUtils.getAppVersionName());
        return view;
    }

    private void setClickListeners() {
        // These three rows go through openSignedIn, which sends a signed-out user to login with
        // livetype 0.
        person_cartview_round_container.setOnClickListener(v -> openSignedIn(PersonInfoEditActivity.class));
        person_btn_account_manager.setOnClickListener(v -> openSignedIn(PersonInfoAccountManageActivity.class));
        person_btn_account_zhuxiao.setOnClickListener(v -> openSignedIn(PersonInfoAccountLogoutActivity.class));
        btnChangePwd.setOnClickListener(v -> {
            LocalUser user = currentUser();
            if (user == null) {
                openLogin(0);
                return;
            }
            // "setpwd" is the set-password screen's change-password mode (no skip, "done" toast)
            startActivity(new Intent(getActivity(), RegisterSetPwdActivity.class)
                    .putExtra("setpwd", "1").putExtra("uuid", user.getUuid()));
        });
        // Feedback, about, cooperation and the two policy pages open for everyone, signed in or
        // not.
        person_btn_feedback.setOnClickListener(v -> startActivity(new Intent(getActivity(), PersonInfoFeedBackActivity.class)));
        btnAboutUs.setOnClickListener(v -> AboutUsActivity.Companion.launch(requireContext()));
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        person_btn_business_cooperation.setOnClickListener(v -> ContactDialog.newInstance().showDefault(getChildFragmentManager()));
        tvUserProtocol.setOnClickListener(v -> openWeb(R.string.service_html));
        tvPrivacyInfo.setOnClickListener(v -> openWeb(R.string.privacy_html));
        person_btn_zhibo.setOnClickListener(v -> {
            // as the live list's start button: a verified user creates a live, others verify first
            if (currentUser() == null) {
                // livetype 1 marks a login started from this row, where the account rows pass 0.
                openLogin(1);
            } else {
                // Any value other than "1" under "userisverified", including the empty default,
                // leads to VerifiedActivity.
                startActivity(new Intent(getActivity(), Prefs.getString("userisverified", "").equals("1")
                        ? CreateLiveActivity.class : VerifiedActivity.class));
            }
        });
        btnCleanCache.setOnClickListener(v -> {
            CleanUtils.cleanInternalCache();
            // the legacy web views clear their cache on the next start when this is "2"
            Prefs.putString("cleanwebview", "2");
            ToastUtils.showShort(R.string.person_clean_cache_success);
        });
        btnSwitchLanguage.setOnClickListener(v -> {
            // as the legacy login screen: toggle, then restart from the legacy splash in a new task
            Prefs.putString("language", Prefs.getString("language", "zh").equals("en") ? "zh" : "en");
            // NEW_TASK with CLEAR_TASK drops every activity of the current task, so the app
            // restarts from the splash screen with nothing to go back to.
            startActivity(new Intent(getActivity(), com.talvenex.tong.ui.splash.MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
        btnCheckUpdate.setOnClickListener(v -> {
            // Under any other host activity, the update row does nothing.
            if (getActivity() instanceof MainTabsActivity) {
                ((MainTabsActivity) getActivity()).checkUpdate();
            }
        });
        btnLogout.setOnClickListener(v -> logout());
        switch_button.setOnCheckedChangeListener((button, checked) -> {
            // The stored value and the in-memory flag are set together; getUserData shows the
            // in-memory one.
            Prefs.putBoolean("yaoyiyao", checked);
            Config.yaoyiyaoflag = checked;
        });
    }

    /** The stored user, or null when nobody is signed in. */
    private LocalUser currentUser() {
        List<LocalUser> users = ((MainApplication) requireActivity().getApplication()).getDaoSession()
                .getLocalUserDao().queryBuilder().list();
        // Only the first row counts: no rows, or a first row with a null or empty uuid, means
        // signed out.
        return users.isEmpty() || users.get(0).getUuid() == null || users.get(0).getUuid().isEmpty() ? null : users.get(0);
    }

    private void openSignedIn(Class<?> screen) {
        if (currentUser() == null) {
            openLogin(0);
        } else {
            startActivity(new Intent(getActivity(), screen));
        }
    }

    /**
     * Takes a string resource id and sends that string's text as the page address.
     */
    private void openWeb(int url) {
        startActivity(new Intent(getActivity(), TongWebView.class).putExtra("url", getString(url)));
    }

    /** The login screen of the last login type, as the legacy screens choose it. */
    private void openLogin(int livetype) {
        // For example, logintype 2 opens PwdLoginActivity with type 1 and logintype 3 opens it
        // with type 2. Logintype 4 opens LoginActivity with type 5, and any other value, 0 by
        // default, opens LoginActivity with no type.
        int type = Prefs.getInt("logintype", 0);
        Intent intent = new Intent(getActivity(), type == 2 || type == 3 ? PwdLoginActivity.class : LoginActivity.class);
        if (type == 2 || type == 3) {
            intent.putExtra("type", type - 1);
        } else if (type == 4) {
            intent.putExtra("type", 5);
        }
        // Both extras go to either login screen, whatever the type.
        intent.putExtra("close", 1);
        intent.putExtra("livetype", livetype);
        startActivity(intent);
    }

    /** The legacy sign-out: the local tables and both copies of the token go, then LoginEvent. */
    private void logout() {
        DaoSession daoSession = ((MainApplication) requireActivity().getApplication()).getDaoSession();
        // Emptying the LocalUser table is what makes currentUser return null from here on.
        daoSession.getLocalUserDao().deleteAll();
        daoSession.getI18nLanguageDao().deleteAll();
        daoSession.getChooseCityDao().deleteAll();
        daoSession.getHistoryDataDao().deleteAll();
        daoSession.getNewsReadDao().deleteAll();
        Config.TOKEN = "";
        Prefs.putString("token", "");
        // Posted before the redraw below, which then shows the signed-out header because the user
        // table is already empty.
        EventBus.getDefault().post(new MainApplication.LoginEvent());
        getUserData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards a repeated onDestroyView, since unbinding twice throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows the stored user (or the signed-out header) and the shake switch; no-op without a view. */
    public void getUserData() {
        // tvNickname stands in for all bound views: it is null before onCreateView binds them and
        // after unbind, so this public method can be called at any time.
        if (tvNickname == null) {
            return;
        }
        // Shows Config's in-memory flag, not the stored "yaoyiyao" value.
        switch_button.setChecked(Config.yaoyiyaoflag);
        LocalUser user = currentUser();
        if (user == null) {
            tvNickname.setText(R.string.status_not_login);
            tvNickSignatrue.setText("");
            imageAvatar.setImageResource(R.drawable.default_avatar);
            return;
        }
        tvNickname.setText(user.getName());
        tvNickSignatrue.setText(user.getSignature());
        // The default avatar also shows while the image loads.
        Glide.with(this).load(user.getIcon_img()).placeholder(R.drawable.default_avatar).into(imageAvatar);
    }
}
