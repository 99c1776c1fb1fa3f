/*
 * Lets a signed-in user attach a phone number or an email address to the account stored as the
 * first local user row, or merge with another account that already uses that phone or email. The
 * intent extra type picks the phone form (0) or the email form (anything else), and initphone or
 * initemail wires that form's watchers and buttons. Asking for a code first queries the server for
 * whether the phone or email is already bound; the answer sets isphonebind or isemailbind and
 * picks the bind or merge code request, and the submit button later reads the same flag to choose
 * between binding and merging. Network results end in mHandler, whose what codes drive the loading
 * dialog, error dialogs, the 60-second resend countdown and the move to the next screen.
 */
package com.talvenex.tong.ui.person;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.ConsolidateAccountBean;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.bean.LogoutBean;
import com.talvenex.tong.bean.SendEmail;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.ui.login.SelectAreaCodeActivity;
import com.talvenex.tong.ui.register.RegisterSetPwdActivity;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.widgets.DarkDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoAccountBindingActivity extends BaseActivity {
    /**
     * Assigned only by the UserDataEvent subscriber below.
     */
    LoginBean loginBean1;
    @BindView(R.id.text_showbindingtext)
    TextView text_showbindingtext;
    @BindView(R.id.conregistphone)
    ConstraintLayout conregistphone;
    @BindView(R.id.conregistemail)
    ConstraintLayout conregistemail;
    @BindView(R.id.text_quhao)
    TextView text_quhao;
    @BindView(R.id.relativejumpquhao)
    RelativeLayout relativejumpquhao;
    @BindView(R.id.login_phone)
    MaterialEditText login_phone;
    @BindView(R.id.login_code)
    MaterialEditText login_code;
    @BindView(R.id.login_uemail)
    MaterialEditText login_uemail;
    @BindView(R.id.login_code1)
    MaterialEditText login_code1;
    @BindView(R.id.btngetcode)
    Button btngetcode;
    @BindView(R.id.btngetcode1)
    Button btngetcode1;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.btnlogin1)
    Button btnlogin1;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    private Dialog mDialog = null;
    /**
     * The session and master come from MainApplication; onCreate uses the session once to read the
     * local user table.
     */
    DaoSession daoSession;
    DaoMaster master;
    MainApplication myApp;
    /**
     * Uuid of the first LocalUser row, read once in onCreate; sent as userId on both bind requests
     * and passed as uuid to the password screen after an email bind.
     */
    private String userid;
    int type = 0;  //0 手机绑定    1邮箱绑定
    /**
     * Guards the one-time email notice dialog: it flips to true the first time a code-sent message
     * arrives in email mode, so later resends in the same activity instance only restart the
     * countdown and show no dialog.
     */
    private boolean isfirstsendemail = false;
    /**
     * Written by the checkByPhone callback before any code is sent, then read by the btnlogin
     * click to choose the merge request (true) or the bind request (false).
     */
    boolean isphonebind = false;     //当前绑定的手机号是否绑定过其他账号id
    /**
     * Written by the checkByEmail callback, which also picks the merge or bind code request from
     * it; btnlogin1 reads it again to choose the matching submit request.
     */
    boolean isemailbind = false;      //当前绑定的邮箱号是否绑定过其他账号id
    PersonApiManager apiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches inflate the same layout through X2C; the immersive branch draws under a
        // transparent status bar with dark icons and calls the vendor-specific status bar helpers
        // first, while the other branch hides the status bar before inflating.
        if (Config.ISImmerse){
            X2C.setContentView(PersonInfoAccountBindingActivity.this, R.layout.activity_personinfo_accountbinding);
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content extend beneath the status
            // bar while keeping the reported insets steady when system bars show or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()){
                //小米
                CommonUtils.setXiaomiStatusBar(getWindow(),true);
            }else if (CommonUtils.isMeizu()){
                //魅族
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            // ImmersionBar runs after the vendor calls and applies dark status bar text on top of
            // the transparent bar set above.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }else{
            BarUtils.setStatusBarVisibility(this,false);
            X2C.setContentView(PersonInfoAccountBindingActivity.this, R.layout.activity_personinfo_accountbinding);
        }
        apiManager = new PersonApiManager();
        apiManager.init(this);
        if (Build.VERSION.SDK_INT > 8) {
            // permitAll lifts every StrictMode thread check, disk and network access included, for
            // the thread running onCreate, which is the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // ButterKnife.bind must run after the layout is set and before any @BindView field is
        // touched; the dark-mode background change and the type branch below both depend on it.
        ButterKnife.bind(this);
        // The alternative back icon is applied only when the app is not in its gray mode and the
        // system reports dark mode.
        if (!Config.isappgray && CommonUtils.getDarkModeStatus(this)) {
            image_back.setBackgroundResource(R.drawable.backg);
        }
        myApp = (MainApplication) getApplication();
        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();
        // Expects at least one LocalUser row: with an empty table get(0) throws
        // IndexOutOfBoundsException and the activity fails to start. Only the first row's uuid is
        // used, whatever other rows exist.
        List<LocalUser> userlist = daoSession.getLocalUserDao().queryBuilder().list();
        userid = userlist.get(0).getUuid();
        // Registered here and unregistered in onDestroy; the @Subscribe methods below handle the
        // message, login, register, user-data and area-code events while the activity exists.
        EventBus.getDefault().register(this);
        // A missing extra defaults to 0, so the phone form appears unless the caller passes a
        // nonzero value; any nonzero value, not only 1, selects the email form.
        type = getIntent().getIntExtra("type", 0);
        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only one of the two forms is visible at a time, and only its init method runs, so the
        // other form's buttons keep no listeners.
        if (type == 0){
            conregistphone.setVisibility(View.VISIBLE);
            conregistemail.setVisibility(View.GONE);
            text_showbindingtext.setText(getResources().getString(R.string.binding_phone));
            // Caps the number at 11 characters to match the default +86 label; the LocationEvent
            // subscriber swaps this filter when another area code is chosen.
            login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            initphone();
        }else{
            conregistphone.setVisibility(View.GONE);
            conregistemail.setVisibility(View.VISIBLE);
            text_showbindingtext.setText(getResources().getString(R.string.binding_email));
            initemail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        // With no stored city_name the literal default is used; a name longer than three
        // characters is cut to its first three plus "...", e.g. a five-character name keeps
        // characters 0 to 2. The result stays in a local variable.
        if (Prefs.getString("city_name", "北京").length() > 3) {
            String city = Prefs.getString("city_name", "北京").substring(0, 3) + "...";
        } else {
            String city = Prefs.getString("city_name", "北京");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered before super so no subscriber runs during teardown, and the
        // countdown is cancelled so its ticks stop writing to the code buttons once the activity
        // is gone.
        EventBus.getDefault().unregister(this);
        if (timec != null) {
            timec.cancel();
        }
        super.onDestroy();
    }

    /**
     * Phone form setup: both buttons start disabled until the watchers enable them; btngetcode
     * runs the availability check that leads to a code request, and btnlogin submits a merge or a
     * bind depending on isphonebind.
     */
    private void initphone() {
        btngetcode.setEnabled(false);
        btnlogin.setEnabled(false);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty phone, empty code,
                // then, for the 86 prefix only, an 11-character length and the CommonUtils phone
                // format, and finally a code of exactly 6 characters for every prefix.
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (login_code.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));
                }else if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) && login_phone.getText().length() != 11) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                }else if ((text_quhao.getText().toString().substring(1,text_quhao.getText().toString().length()).equals("86"))&&!CommonUtils.isPhoneNumber(login_phone.getText().toString())){
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                }else if (login_code.getText().length()!=6){
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {
                    // isphonebind reflects the latest checkByPhone answer: true sends the merge
                    // request at once, false sends the bind request after a 500 ms delay.
                    if (isphonebind){
                        showLoading(getStr(R.string.loading));
                        // The keyboard is hidden after the loading dialog appears, so the input is
                        // locked while the request runs.
                        hideKeyboardFrom(PersonInfoAccountBindingActivity.this);
                        Map<String, String> params = new HashMap<>();
                        // For the exact label "+86" the bare number is sent; for any other label
                        // the digits after the plus come first, e.g. "+852" and "91234567" give
                        // "85291234567".
                        params.put("phone", text_quhao.getText().toString().equals("+86") ? login_phone.getText().toString() : text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                        params.put("code", login_code.getText().toString());
                        // The merge request sends the phone in the same composed form as the code
                        // request, and sends no userId.
                        OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).post("https://api.service.example/ams/account/merge/userByPhone", params, new BaseCallback() {
                            @Override
                            public void onRequestBefore() {
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                // Transport failures send what 1 with no obj, which only hides the
                                // loading dialog and shows no error text.
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onSuccess(String responseString) {
                                try {
                                    ConsolidateAccountBean resultbean = new Gson().fromJson(responseString, ConsolidateAccountBean.class);
                                    // Success requires both code 0 and the exact msg literal; any
                                    // other combination becomes user-facing text through
                                    // ErrcodeUtils and is shown as a failure dialog via what 1.
                                    if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                                        // what 4 opens the consolidated-account screen with the
                                        // composed phone number and the code.
                                        mHandler.sendEmptyMessage(4);
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    // Any exception while parsing or reading the reply lands here,
                                    // for example a null msg making equals throw, or an empty body
                                    // for which Gson returns null; all show the generic network
                                    // failure text.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(msg);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String responseString, int statusCode, Exception e) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onError(Response response, int statusCode, Exception e, String responseString) {
                                mHandler.sendEmptyMessage(1);
                            }
                        });
                    }else {
                        showLoading(getStr(R.string.loading));
                        hideKeyboardFrom(PersonInfoAccountBindingActivity.this);
                        // The bind request is posted 500 ms later on a Handler bound to the main
                        // looper, since onClick runs there; the fields are read when the runnable
                        // runs, not at click time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> params = new HashMap<>();
                                String uphone = "";
                                if (text_quhao.getText().toString().equals("+86")) {
                                    params.put("phone", login_phone.getText().toString());
                                    params.put("code", login_code.getText().toString());
                                    // Unlike the merge request, the bind request also carries the
                                    // local userid.
                                    params.put("userId", userid);
                                    uphone = login_phone.getText().toString();
                                }else{
                                    // Same composition as the code request, so "+1" and "5551234"
                                    // would send "15551234"; uphone holds the same string.
                                    params.put("phone", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString());
                                    params.put("code", login_code.getText().toString());
                                    params.put("userId", userid);
                                    uphone = text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString();
                                }
                                OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).post("https://api.service.example/ams/account/bind/phone", params, new BaseCallback() {
                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        mHandler.sendEmptyMessage(1);
                                    }

                                    @Override
                                    public void onSuccess(String responseString) {
                                        try {
                                            // Bind replies are parsed as LogoutBean, checking only
                                            // code and msg; any body data is ignored here.
                                            LogoutBean resultbean = new Gson().fromJson(responseString, LogoutBean.class);
                                            if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                                                // what 3 ends the phone flow with a toast and finish
                                                // after 500 ms.
                                                mHandler.sendEmptyMessage(3);
                                            } else {
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                                                mHandler.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = getResources().getString(R.string.network_fail);
                                            mHandler.sendMessage(msg);
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(String responseString, int statusCode, Exception e) {
                                        mHandler.sendEmptyMessage(1);
                                    }

                                    @Override
                                    public void onError(Response response, int statusCode, Exception e, String responseString) {
                                        mHandler.sendEmptyMessage(1);
                                    }
                                });
                            }
                        }, 500);
                    }
                }
            }
        });
        // Enables btngetcode only for a plausible number: with the 86 prefix, exactly 11
        // characters that pass isPhoneNumber; with any other prefix, at least one character.
        // Enabled buttons get the gray-theme or red background per Config.isappgray; disabled ones
        // always get the gray drawable.
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The area-code label is reread on every edit, so a prefix change takes effect the
                // next time the phone text changes.
                if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86"))) {
                    if (login_phone.getText().toString().length() == 11){
                        if (!CommonUtils.isPhoneNumber(login_phone.getText().toString())){
                            btngetcode.setEnabled(false);
                            btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                        }else{
                            btngetcode.setEnabled(true);
                            if (Config.isappgray) {
                                btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                            } else {
                                btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                            }
                        }
                    }else {
                        btngetcode.setEnabled(false);
                        btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                    }
                }else{
                    if (login_phone.getText().toString().length() > 0) {
                        btngetcode.setEnabled(true);
                        if (Config.isappgray) {
                            btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                        } else {
                            btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                        }
                    } else {
                        btngetcode.setEnabled(false);
                        btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                    }
                }
            }
        });
        // Drives btnlogin from both fields but runs only when the code field changes; with the 86
        // prefix it needs an 11-character phone and at least 6 code characters, otherwise any
        // non-empty phone and at least 6. The click handler then insists on exactly 6.
        login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86"))) {
                    if ((login_phone.getText().toString().length() == 11) && (login_code.getText().toString().length() >= 6)) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    }else if ((login_phone.getText().toString().length() != 11) || (login_code.getText().toString().length() < 6)) {
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }else {
                    // Here the phone only needs to be non-empty, matching the btngetcode watcher's
                    // rule for non-86 prefixes.
                    if ((login_phone.getText().toString().length() > 0) && (login_code.getText().toString().length() >= 6)) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    } else if ((login_phone.getText().toString().length() == 0) || (login_code.getText().toString().length() < 6)) {
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }
            }
        });
        // Repeats the phone checks from the watcher, then shows a loading text with the composed
        // number and asks the server whether that number already belongs to an account; the code
        // request follows only after the answer.
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) && (login_phone.getText().length() != 11)) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                } else if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86"))&&(!CommonUtils.isPhoneNumber(login_phone.getText().toString()))) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else {
                    String uphone = "";
                    // Only the exact label "+86" skips the prefix; the loading text and the
                    // checked number use the same composed string.
                    if (text_quhao.getText().toString().equals("+86")) {
                        showLoading(getStr(R.string.register_sending_code) + login_phone.getText().toString());
                        uphone = login_phone.getText().toString();
                    } else {
                        showLoading(getStr(R.string.register_sending_code) + text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString());
                        uphone = text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString();
                    }
                    // The composed number is appended to the path as it stands, without encoding.
                    OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).get("https://api.service.example/ams/account/checkByPhone/" + uphone, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String responseString) {
                            try {
                                // A reply with code 0 and the expected msg decides between the two
                                // send-code paths through data; any other reply ends the flow with
                                // an error dialog and no code is sent.
                                LogoutBean resultbean = new Gson().fromJson(responseString, LogoutBean.class);
                                if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                                    // data true sends what 8 (merge code), false sends what 9
                                    // (bind code); the flag is set before either message, so a
                                    // later submit picks the request matching the code the server
                                    // sent.
                                    if (resultbean.data){
                                        //已绑定
                                        isphonebind = true;
                                        mHandler.sendEmptyMessage(8);
                                    }else{
                                        //未绑定
                                        isphonebind = false;
                                        mHandler.sendEmptyMessage(9);
                                    }
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String responseString, int statusCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int statusCode, Exception e, String responseString) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }

            }
        });
        // Opens the area-code picker with type 5; text_quhao and the phone length filter change
        // only when a LocationEvent with code -5 arrives.
        relativejumpquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonInfoAccountBindingActivity.this, SelectAreaCodeActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
    }

    /**
     * Email form setup mirroring initphone: btngetcode1 needs non-empty text that passes
     * CommonUtils.isEmail, btnlogin1 needs a non-empty email and exactly 6 code characters, and
     * the submit path again splits on the bound flag set by the check request.
     */
    private void initemail() {
        btngetcode1.setEnabled(false);
        btnlogin1.setEnabled(false);
        login_uemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button outright; non-empty text still has to pass
                // isEmail before it enables.
                if (login_uemail.getText().toString().length() > 0) {
                    if (!CommonUtils.isEmail(login_uemail.getText().toString())){
                        btngetcode1.setEnabled(false);
                        btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
                    }else {
                        btngetcode1.setEnabled(true);
                        if (Config.isappgray) {
                            btngetcode1.setBackgroundResource(R.drawable.codehuibtn);
                        } else {
                            btngetcode1.setBackgroundResource(R.drawable.coderedbtn);
                        }
                    }
                } else {
                    btngetcode1.setEnabled(false);
                    btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
                }
            }
        });
        login_code1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 6 code characters here, unlike the phone form's at least 6; the email is
                // only checked for being non-empty, and isEmail is checked again on click.
                if ((login_uemail.getText().toString().length() > 0) && (login_code1.getText().toString().length() == 6)) {
                    btnlogin1.setEnabled(true);
                    if (Config.isappgray) {
                        btnlogin1.setBackgroundResource(R.drawable.loginhuibtn);
                    } else {
                        btnlogin1.setBackgroundResource(R.drawable.loginredbtn);
                    }
                } else {
                    btnlogin1.setEnabled(false);
                    btnlogin1.setBackgroundResource(R.drawable.logingraybtn);
                }
            }
        });
        btngetcode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failure: empty text, then the isEmail format
                // check.
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (!CommonUtils.isEmail(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                } else {
                    showLoading(getStr(R.string.register_sending_code) + login_uemail.getText().toString());
                    // The check answer is handled inside the callback: data true calls
                    // getphoneused1(2) for a merge code and false calls getphoneused(2) for a bind
                    // code, with no handler message in between as in the phone flow.
                    OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).get("https://api.service.example/ams/account/checkByEmail/" + login_uemail.getText().toString(), new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String responseString) {
                            try {
                                LogoutBean resultbean = new Gson().fromJson(responseString, LogoutBean.class);
                                if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                                    if (resultbean.data){
                                        //已绑定
                                        isemailbind = true;
                                        // The flag is set before the merge code request goes out,
                                        // so btnlogin1 later sends the matching merge request.
                                        getphoneused1(2);
                                    }else{
                                        //未绑定
                                        isemailbind = false;
                                        getphoneused(2);
                                    }
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String responseString, int statusCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int statusCode, Exception e, String responseString) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        });
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty email, empty code, isEmail format, then a code of
                // exactly 6 characters.
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_email_input));
                } else if (login_code1.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));
                }else if (!CommonUtils.isEmail(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                }else if (login_code1.getText().length() != 6) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {
                    // isemailbind true sends the merge request at once; false sends the bind
                    // request after 500 ms, the same split as the phone form.
                    if (isemailbind){
                        showLoading(getStr(R.string.loading));
                        hideKeyboardFrom(PersonInfoAccountBindingActivity.this);
                        Map<String, String> params = new HashMap<>();
                        // The merge request carries only the email and the code, no userId.
                        params.put("email", login_uemail.getText().toString());
                        params.put("code", login_code1.getText().toString());
                        OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).post("https://api.service.example/ams/account/merge/userByEmail", params, new BaseCallback() {
                            @Override
                            public void onRequestBefore() {
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onSuccess(String responseString) {
                                try {
                                    // Merge replies are parsed as ConsolidateAccountBean; only
                                    // code and msg are checked before what 4 opens the
                                    // consolidated-account screen.
                                    ConsolidateAccountBean resultbean = new Gson().fromJson(responseString, ConsolidateAccountBean.class);
                                    if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                                        mHandler.sendEmptyMessage(4);
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(msg);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String responseString, int statusCode, Exception e) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onError(Response response, int statusCode, Exception e, String responseString) {
                                mHandler.sendEmptyMessage(1);
                            }
                        });
                    }else {
                        showLoading(getStr(R.string.loading));
                        hideKeyboardFrom(PersonInfoAccountBindingActivity.this);
                        // As in the phone form, the fields are read when this runnable fires 500
                        // ms later, not at click time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> params = new HashMap<>();
                                params.put("email", login_uemail.getText().toString());
                                params.put("code", login_code1.getText().toString());
                                // The bind request adds the local userid next to the email and the
                                // code.
                                params.put("userId", userid);
                                OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).post("https://api.service.example/ams/account/bind/email", params, new BaseCallback() {
                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        mHandler.sendEmptyMessage(1);
                                    }

                                    @Override
                                    public void onSuccess(String responseString) {
                                        try {
                                            LogoutBean resultbean = new Gson().fromJson(responseString, LogoutBean.class);
                                            if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                                                // In email mode what 3 moves on to
                                                // RegisterSetPwdActivity instead of finishing.
                                                mHandler.sendEmptyMessage(3);
                                            } else {
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                                                mHandler.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = getResources().getString(R.string.network_fail);
                                            mHandler.sendMessage(msg);
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(String responseString, int statusCode, Exception e) {
                                        mHandler.sendEmptyMessage(1);
                                    }

                                    @Override
                                    public void onError(Response response, int statusCode, Exception e, String responseString) {
                                        mHandler.sendEmptyMessage(1);
                                    }
                                });
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    private void getphoneused(int xx){
        String url = "";
        String uphone = "";
        if (xx == 1) {
            if (text_quhao.getText().toString().equals("+86")) {
                uphone = login_phone.getText().toString();
            } else {
                uphone = text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString();
            }
        }
        if (xx == 1) {
            if (text_quhao.getText().toString().equals("+86")) {
                // The bare number for "+86", otherwise the area digits followed by the number,
                // matching the form used by the check and bind requests.
                url = "https://api.service.example/ams/account/bind/sendCodeToPhone?phone=" + Uri.encode(login_phone.getText().toString());
            } else {
                url = "https://api.service.example/ams/account/bind/sendCodeToPhone?phone=" + Uri.encode(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
            }
            OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).get(url, new BaseCallback() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        SendEmail resultbean = new Gson().fromJson(responseString, SendEmail.class);
                        // On success msg.obj carries the server msg, but the branch that handles
                        // what 2 does not read obj.
                        if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = resultbean.msg;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = getResources().getString(R.string.network_fail);
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String responseString, int statusCode, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onError(Response response, int statusCode, Exception e, String responseString) {
                    mHandler.sendEmptyMessage(1);
                }
            });
        }else{
            (OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this)).get("https://api.service.example/ams/account/bind/sendCodeToEmail?email=" + Uri.encode(login_uemail.getText().toString()), new BaseCallback() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        // The email variant parses the same SendEmail shape and follows the same
                        // success and error routing as the phone variant above.
                        SendEmail resultbean = new Gson().fromJson(responseString, SendEmail.class);
                        if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = resultbean.msg;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = getResources().getString(R.string.network_fail);
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String responseString, int statusCode, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onError(Response response, int statusCode, Exception e, String responseString) {
                    mHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Same structure as getphoneused but calls the merge variants of the send-code endpoints; it
     * is chosen when the check found the phone or email already bound. xx 1 means phone, any other
     * value email.
     */
    private void getphoneused1(int xx){
        String url = "";
        String uphone = "";
        if (xx == 1) {
            if (text_quhao.getText().toString().equals("+86")) {
                uphone = login_phone.getText().toString();
            } else {
                uphone = text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString();
            }
        }
        if (xx == 1) {
            if (text_quhao.getText().toString().equals("+86")) {
                // Encoded the same way as in getphoneused, so a merge code goes to exactly the
                // string that the merge request later sends.
                url = "https://api.service.example/ams/account/merge/sendCodeToPhone?phone=" + Uri.encode(login_phone.getText().toString());
            } else {
                url = "https://api.service.example/ams/account/merge/sendCodeToPhone?phone=" + Uri.encode(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
            }
            OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this).get(url, new BaseCallback() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        SendEmail resultbean = new Gson().fromJson(responseString, SendEmail.class);
                        // Both merge send-code variants share this rule: code 0 plus the expected
                        // msg literal yields what 2, anything else yields an error dialog.
                        if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = resultbean.msg;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = getResources().getString(R.string.network_fail);
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String responseString, int statusCode, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onError(Response response, int statusCode, Exception e, String responseString) {
                    mHandler.sendEmptyMessage(1);
                }
            });
        }else{
            (OkHttpClientManager.getinstance(PersonInfoAccountBindingActivity.this)).get("https://api.service.example/ams/account/merge/sendCodeToEmail?email=" + Uri.encode(login_uemail.getText().toString()), new BaseCallback() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        SendEmail resultbean = new Gson().fromJson(responseString, SendEmail.class);
                        if (resultbean.code == 0 && resultbean.msg.equals("成功")) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = resultbean.msg;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountBindingActivity.this, resultbean.code, resultbean.msg);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = getResources().getString(R.string.network_fail);
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String responseString, int statusCode, Exception e) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onError(Response response, int statusCode, Exception e, String responseString) {
                    mHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage runs on the UI thread whichever thread a callback posts from.
     * Codes: 1 error, 3 bind done, 4 merge done, 8 to 11 pick a send-code request, anything else
     * means a code was sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                // A null obj, as sent by transport failures, hides the loading dialog without
                // showing a message.
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            }else if (msg.what == 3){
                hideLoading();
                // The branch follows the form type: the phone form ends here, the email form
                // continues to password setup.
                if (type == 0){
                    ToastUtils.showShort(getResources().getString(R.string.binding_success));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },500);
                }else{
                    // Hands the email, the code and the uuid, with type 2, to the password screen;
                    // this activity is not finished and stays beneath it.
                    Intent mainintent = new Intent(PersonInfoAccountBindingActivity.this, RegisterSetPwdActivity.class);
                    mainintent.putExtra("email", login_uemail.getText().toString());
                    mainintent.putExtra("type", 2);
                    mainintent.putExtra("code", login_code1.getText().toString());
                    mainintent.putExtra("uuid", userid);
                    startActivity(mainintent);
                }
            }else if (msg.what == 8){
                // 8 and 9 come from the phone check and pass xx 1; 10 and 11 select the email
                // variants with xx 2.
                getphoneused1(1);
            }else if (msg.what == 9){
                getphoneused(1);
            }else if (msg.what == 10){
                getphoneused1(2);
            }else if (msg.what == 11){
                getphoneused(2);
            }else if (msg.what == 4){
                hideLoading();
                Intent intent = new Intent(PersonInfoAccountBindingActivity.this,PersonInfoConsolidatedAccountActivity.class);
                // Only when type is 1 is a type extra added, with the email as name; otherwise
                // name is the phone composed the same way as in the merge request, and no type
                // extra is set.
                if (type == 1){
                    intent.putExtra("type",1);
                    intent.putExtra("name", login_uemail.getText().toString());
                    intent.putExtra("code",login_code1.getText().toString());
                }else{
                    if (text_quhao.getText().toString().equals("+86")) {
                        intent.putExtra("name", login_phone.getText().toString());
                    } else {
                        intent.putExtra("name", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                    }
                    intent.putExtra("code",login_code.getText().toString());
                }
                startActivity(intent);
            }else {
                // Reached by what 2 from the send-code callbacks and by any code not matched
                // above.
                hideLoading();
                if (type == 1&&(!isfirstsendemail)){
                    isfirstsendemail = true;
                    // Non-cancelable notice with a single confirm button that only dismisses it,
                    // shown at most once per activity instance.
                    final DarkDialog dialogconfirm = new DarkDialog(PersonInfoAccountBindingActivity.this);
                    dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.send_email_text)).setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogconfirm.dialog.dismiss();
                        }
                    }).show();
                }
                if (type == 0) {
                    // The phone form shows a toast instead of a dialog on every successful send.
                    ToastUtils.showShort(getResources().getString(R.string.duanxinfasongchenggong));
                }
                // 60000 ms total with 1000 ms ticks, so the active code button stays unclickable
                // for about one minute; timec is replaced on each send.
                timec = new TimeCount(60000, 1000);
                timec.start();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        // A login or register event anywhere in the app closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.RegisterEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.UserDataEvent event) {
        // Keeps the latest login bean from the event; it replaces any earlier value.
        loginBean1 = event.getLoginBean1();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent event) {
        // Only code -5 is handled: "+86" restores the 11-character cap, any other label lifts it
        // with Integer.MAX_VALUE, and then the label itself is shown in text_quhao.
        if (event.getCode() == -5){
            if (event.getCity().equals("+86")){
                login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }else{
                login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
            }
            text_quhao.setText(event.getCity());
        }
    }

    /**
     * Holds the running countdown so onDestroy can cancel it; null until the first code is sent.
     */
    private TimeCount timec;

    /**
     * Drives the resend cooldown on whichever code button belongs to the current form, chosen by
     * type on every callback.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (type == 0) {
                btngetcode.setText(getResources().getString(R.string.register_get_code));
                btngetcode.setClickable(true);
                if (Config.isappgray) {
                    btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                } else {
                    btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                }
            } else {
                btngetcode1.setText(getResources().getString(R.string.register_get_code));
                btngetcode1.setClickable(true);
                if (Config.isappgray) {
                    btngetcode1.setBackgroundResource(R.drawable.codehuibtn);
                } else {
                    btngetcode1.setBackgroundResource(R.drawable.coderedbtn);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 倒计时触发
            // Integer division floors the seconds, e.g. 45300 ms left shows 45 followed by the
            // suffix; the gray background and the unclickable state are reapplied on every tick.
            if (type == 0) {
                btngetcode.setClickable(false);
                btngetcode.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode.setBackgroundResource(R.drawable.codegraybtn);
            } else {
                btngetcode1.setClickable(false);
                btngetcode1.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
            }
        }
    }
}
