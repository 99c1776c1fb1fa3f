/*
 * Runs an identity check in two steps: a form for name, id number and phone, then a confirmation
 * panel with a 3-second countdown. After the countdown, or a tap once it ends, the current local
 * user is marked verified in preferences and in the VeritifyData table, and CreateLiveActivity is
 * opened. onCreate must set the layout and bind the views before init() attaches the click
 * handlers and the text watcher. The args language code chosen in onCreate is later read by the
 * inner TimeCount to pick the countdown label language. The timer is kept in timec so onDestroy
 * can cancel it.
 */
package com.talvenex.tong.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.VeritifyData;
import com.talvenex.tong.model.VeritifyDataDao;
import com.talvenex.tong.ui.live.CreateLiveActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.torbedor.we.x2c.X2C;

import java.util.List;

/**
 * @description 个人认证页面
 */
public class VerifiedActivity extends BaseActivity {

    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.relative_image_close)
    RelativeLayout relative_image_close;
    @BindView(R.id.image_close)
    ImageView image_close;

    @BindView(R.id.relativeverifiedstep1)
    LinearLayout relativeverifiedstep1;
    @BindView(R.id.relativeverifiedstep3)
    RelativeLayout relativeverifiedstep3;

    @BindView(R.id.btnverfiedstep1)
    Button btnverfiedstep1;
    @BindView(R.id.btnverfiedstep3)
    Button btnverfiedstep3;

    @BindView(R.id.everified_name)
    MaterialEditText everified_name;
    @BindView(R.id.everified_idnumber)
    MaterialEditText everified_idnumber;
    @BindView(R.id.everified_pnumber)
    MaterialEditText everified_pnumber;

    /**
     * Language code, either "zh" or "en", set in both branches of the language lookup in onCreate
     * and read by TimeCount for the button text.
     */
    String        args    = null;
    int           type    = 0;
    DaoSession    daoSession;
    /**
     * Created only when step 1 passes validation; null until then, which is why onDestroy checks
     * it before cancelling.
     */
    private TimeCount timec;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In immersive mode the layout extends under a transparent status bar with dark icons;
        // otherwise the status bar is simply hidden. Both branches set the same layout.
        if(Config.ISImmerse) {
            X2C.setContentView(this, R.layout.activity_verified);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Vendor-specific status-bar helpers from CommonUtils are tried in turn, and
            // ImmersionBar then applies dark status-bar text for every device.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
        else{
            BarUtils.setStatusBarVisibility(this,false);
            X2C.setContentView(this, R.layout.activity_verified);

        }

        daoSession = ((MainApplication) getApplication()).getDaoSession();
        // Language comes from the first I18nLanguage row when one exists: a name of exactly "zh"
        // gives "zh", anything else gives "en".
        List<I18nLanguage>  i18nLanguagelist  = daoSession.getI18nLanguageDao().queryBuilder().list();
        if(i18nLanguagelist.size()>0) {
            if (i18nLanguagelist.get(0).getLanguage_name().equals("zh"))
                args = "zh";
            else
                args = "en";
        }
        else {
            LanguageUtils.getSystemLanguage();

            // With no stored language row, only a stored "language" preference of "en" yields
            // English; a missing preference reads as "not set" and falls to "zh".
            if( Prefs.getString("language","not set").equals("en")) {
                args="en";
            }
            else {
                args="zh";
            }
        }
        if (Build.VERSION.SDK_INT > 8)
        {
            // permitAll lifts the thread policy, so the DAO queries in the click handlers and the
            // timer's onFinish can run synchronously on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()  .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Binding must come after setContentView, which creates the views, and before the button
        // and image calls below and init(), which would otherwise use null fields.
        ButterKnife.bind(this);

        // Gray mode gives both step buttons the gray background; dark-mode icons for back and
        // close are swapped only when gray mode is off.
        if(Config.isappgray)
        {
            btnverfiedstep1.setBackgroundResource(R.drawable.loginhuibtn);
            btnverfiedstep3.setBackgroundResource(R.drawable.loginhuibtn);
        }
        else {
            if(CommonUtils.getDarkModeStatus(this))
            {
                image_back.setBackgroundResource(R.drawable.backg);

                image_close.setBackgroundResource(R.drawable.guanbig);

            }

        }
        init();
    }
    /**
     * Wires all listeners; it relies on ButterKnife.bind having filled the fields and on
     * daoSession being set.
     */
    private void init()
    {

        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnverfiedstep1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All three checks run on trimmed text. On success the form is replaced by the
                // confirmation panel, back is swapped for close, and the countdown starts with the
                // confirm button not clickable.
                if(!everified_name.getText().toString().trim().equals("")
                        && CommonUtils.isPhoneNumber(everified_pnumber.getText().toString().trim())
                        && CommonUtils.isshenfenzhenghao(everified_idnumber.getText().toString().trim()))
                {
                    relativeverifiedstep1.setVisibility(View.GONE);
                    relativeverifiedstep3.setVisibility(View.VISIBLE);
                    relative_image_back.setVisibility(View.GONE);
                    relative_image_close.setVisibility(View.VISIBLE);
                    btnverfiedstep3.setClickable(false);
                    // Counts 3000 ms in 1000 ms ticks; TimeCount.onFinish then records the
                    // verification and leaves, so the user does not need to tap.
                    timec = new TimeCount(3000, 1000);
                    timec.start();

                }
                else {
                    // The id number message takes priority over the phone message, and only one
                    // message is shown per tap. The watcher below disables this button while the
                    // name is empty, once any field has changed.
                    if(!CommonUtils.isshenfenzhenghao(everified_idnumber.getText().toString().trim()))
                    {
                         showErrMsg(getStr(R.string.info), getStr(R.string.error_format_idnumber_tips));
                         return;
                    }
                    if(!CommonUtils.isPhoneNumber(everified_pnumber.getText().toString().trim()))
                    {
                         showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));

                    }
                }
            }
        });
        relative_image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs the same persistence steps as TimeCount.onFinish; it only takes effect once
        // onFinish makes the button clickable again.
        btnverfiedstep3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sets the "userisverified" preference to "1" before touching the database.
                Prefs.putString("userisverified", "1");
                List<LocalUser> userDataList = daoSession
                        .getLocalUserDao()
                        .queryBuilder()
                        .list();
                 daoSession
                        .getUserinfoDao()
                        .queryBuilder()
                        .list();
                 // Takes the first LocalUser row as the current user; with no rows, get(0) throws
                 // IndexOutOfBoundsException.
                 LocalUser user = userDataList.get(0);
                List<VeritifyData> verificationlist= daoSession.getVeritifyDataDao()
                        .queryBuilder()
                        .where(VeritifyDataDao.Properties.Userid.eq(String.valueOf(user.getUuid())))
                        .build().list();
                // A row is inserted only when none exists for this user uuid, so repeated calls
                // add no duplicates. The new id is the total row count plus one: with 4 rows, the
                // new row gets id 5.
                if(verificationlist.size()==0)
                {
                    daoSession.getVeritifyDataDao()
                            .insert(new VeritifyData(daoSession.getVeritifyDataDao()
                                    .queryBuilder()
                                    .list().size() + 1,
                                    String.valueOf(user.getUuid())));
                        }
                Intent in = new Intent(VerifiedActivity.this,CreateLiveActivity.class);

                startActivity(in);
                finish();

            }
        });

        // One watcher is shared by all three fields, so a change in any of them re-evaluates the
        // whole form.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only lengths are checked here; the format checks run on click. For example, a
                // name "A", an 18-character id and an 11-character phone enable the button, while
                // a 10-character phone disables it.
                if(everified_name.getText().toString().trim().length()>0
                        &&everified_idnumber.getText().toString().trim().length()==18
                        &&everified_pnumber.getText().toString().trim().length()==11)
                {
                    btnverfiedstep1.setEnabled(true);
                    // In gray mode an enabled button keeps the gray background, so only the
                    // enabled state shows readiness.
                    if(Config.isappgray)
                    {
                        btnverfiedstep1.setBackgroundResource(R.drawable.loginhuibtn);

                    }
                    else {
                        btnverfiedstep1.setBackgroundResource(R.drawable.loginredbtn);

                    }
                }
                else {
                    btnverfiedstep1.setEnabled(false);
                    // A disabled button always uses the gray-button drawable, whatever the app
                    // mode.
                    btnverfiedstep1.setBackgroundResource(R.drawable.logingraybtn);

                }
            }
        };
        everified_pnumber.addTextChangedListener(watcher);
        everified_name.addTextChangedListener(watcher);
        everified_idnumber.addTextChangedListener(watcher);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from firing after the activity is destroyed, which would
        // otherwise write to the database and start CreateLiveActivity from a finished screen.
        if (timec != null) {
            timec.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so it can reach the bound buttons, args and daoSession of the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {

            hideLoading();

            // Clickability is re-asserted on every tick, so the confirm button stays inert until
            // onFinish.
            btnverfiedstep3.setClickable(false);
            // Integer division truncates the remaining milliseconds: 2999 ms shows as 2, so the
            // label counts down by whole seconds.
            if(args.equals("zh"))
                btnverfiedstep3.setText(millisUntilFinished / 1000+"s"+"后返回");
            else
                btnverfiedstep3.setText("Return after "+millisUntilFinished / 1000+"s");

            if(Config.isappgray)
            {
                btnverfiedstep3.setBackgroundResource(R.drawable.loginhuibtn);
            }
            else{
                btnverfiedstep3.setBackgroundResource(R.drawable.loginredbtn);
            }
        }
        @Override
        public void onFinish() {

            // On finish the button shows a plain return label in the chosen language and becomes
            // clickable again.
            if(args.equals("zh"))
                btnverfiedstep3.setText("返回");
            else
                btnverfiedstep3.setText("return");

            btnverfiedstep3.setClickable(true);
            if(Config.isappgray)
            {
                btnverfiedstep3.setBackgroundResource(R.drawable.loginhuibtn);
            }
            else{
                btnverfiedstep3.setBackgroundResource(R.drawable.loginredbtn);
            }

            // Mirrors the confirm button's handler: the preference flag, the first LocalUser, and
            // a VeritifyData insert only when none exists for that uuid, with id equal to row
            // count + 1.
            Prefs.putString("userisverified", "1");
            List<LocalUser> userDataList = daoSession
                    .getLocalUserDao()
                    .queryBuilder()
                    .list();
            daoSession
                    .getUserinfoDao()
                    .queryBuilder()
                    .list();
            LocalUser user = userDataList.get(0);
            List<VeritifyData> verificationlist= daoSession.getVeritifyDataDao()
                    .queryBuilder()
                    .where(VeritifyDataDao.Properties.Userid.eq(String.valueOf(user.getUuid())))
                    .build().list();
            if(verificationlist.size()==0)
            {
                daoSession.getVeritifyDataDao()
                        .insert(new VeritifyData(daoSession.getVeritifyDataDao()
                                .queryBuilder()
                                .list().size() + 1,
                                String.valueOf(user.getUuid())));
                daoSession.getVeritifyDataDao()
                        .queryBuilder()
                        .where(VeritifyDataDao.Properties.Userid.eq(String.valueOf(user.getUuid())))
                        .build().list();
            }

            // Navigation and finish() happen automatically at the end of the countdown, so the
            // verified screen closes without user input.
            Intent in = new Intent(VerifiedActivity.this,CreateLiveActivity.class);
            startActivity(in);
            finish();
        }

    }
}
