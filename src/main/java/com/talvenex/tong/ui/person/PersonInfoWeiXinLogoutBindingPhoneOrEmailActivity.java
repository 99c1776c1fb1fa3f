/*
 * Runs an account-cancellation flow in two modes chosen by the launching intent: the user proves a
 * phone number or an email address with a 6-digit code, and the app then cancels the account on
 * the server. A code request goes through getphoneused, and a successful send starts a 60-second
 * TimeCount countdown on the matching button. Submitting chains three HTTP posts: bind the
 * contact, check the account, then cancel, each started only from the previous call's success
 * callback. All callbacks report through mHandler by message code: 1 error, 3 blocking dialog, 4
 * cancelled, 5 cancel refused, anything else code sent. EventBus events set the area code and
 * close the screen.
 */
package com.talvenex.tong.ui.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.register.RegisterApi;
import com.talvenex.tong.bean.AccountLogoutBean;
import com.talvenex.tong.bean.LogoutBean;
import com.talvenex.tong.bean.SendEmail;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.ui.login.SelectAreaCodeActivity;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.widgets.DarkDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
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

public class PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity extends BaseActivity {

    /**
     * Phone digits without the area code; the area code lives in text_quhao and is joined on only
     * when it is not 86.
     */
    @BindView(R.id.login_phone)
    MaterialEditText login_phone;
    @BindView(R.id.image_back)
    ImageView image_back;

    /**
     * Area-code label, expected as a one-character prefix plus digits such as "+86". Every check
     * calls substring(1) to drop the prefix, so "+852" is compared and sent as "852".
     */
    @BindView(R.id.text_quhao)
    TextView text_quhao;
    @BindView(R.id.linearback)
    LinearLayout linearback;

    @BindView(R.id.btngetcode)
    Button btngetcode;

    @BindView(R.id.login_code)
    MaterialEditText login_code;

    @BindView(R.id.conregistphone)
    ConstraintLayout conregistphone;

    @BindView(R.id.btnlogin)
    Button btnlogin;

    @BindView(R.id.relativejumpquhao)
    RelativeLayout relativejumpquhao;

    String isRegister;

    String args;

    /**
     * Countdown for the active get-code button. It is replaced on each successful send and
     * cancelled in onDestroy so no tick touches views after teardown.
     */
    private TimeCount timec;

    /**
     * Mode read from the intent extra "type": 0 shows the phone form, any other value shows the
     * email form. TimeCount and mHandler read this field to choose the button and message to show.
     * In getphoneused a parameter of the same name hides this field.
     */
    int type = 0;

    @BindView(R.id.txvweixinothertext)
    TextView txvweixinothertext;

    @BindView(R.id.conregistemail)
    ConstraintLayout conregistemail;

    @BindView(R.id.login_uemail)
    MaterialEditText login_uemail;

    @BindView(R.id.btngetcode1)
    Button btngetcode1;

    @BindView(R.id.login_code1)
    MaterialEditText login_code1;

    @BindView(R.id.btnlogin1)
    Button btnlogin1;

    RegisterApi api = null;

    private IWXAPI wxapi;
    private static final String APP_ID="YOUR_WECHAT_APP_ID";
    /**
     * Builds the screen, binds views, registers for EventBus, reads the mode and wires only the
     * listeners of the chosen form. Each network step runs later, from the button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X2C.setContentView(this, R.layout.activity_personinfoweixinlogoutbindingphoneoremail);
        MainApplication.setmActivity(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Binding must follow setContentView, because the @BindView fields stay null until then
        // and every line below uses them.
        ButterKnife.bind(this);
        api = new RegisterApi();

        // Registration lets the @Subscribe methods receive area-code and close events. It is
        // paired with the unregister in onDestroy so a finished activity gets no more events.
        EventBus.getDefault().register(this);

        // The dark back-button background is applied only when the gray-theme flag is off and the
        // device reports dark mode.
        if (!Config.isappgray) {
            if (CommonUtils.getDarkModeStatus(this)) {
                image_back.setBackgroundResource(R.drawable.backg);
            }
        }

        isRegister = getIntent().getStringExtra("isRegister");

        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The language comes from the first stored I18nLanguage row: "zh" stays "zh" and any other
        // name becomes "en". With no rows, the "language" preference decides, and args stays null
        // if that preference holds neither value.
        List<I18nLanguage> datas = ((MainApplication)getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
        if(datas.size() > 0) {
            I18nLanguage language2 = datas.get(0);
            if(language2.getLanguage_name().equals("zh")){
                args = "zh";
            }else {
                args = "en";
            }
        }else {
            LanguageUtils.getSystemLanguage();
            if (Prefs.getString("language", "not set").equals("en")) {
                args = "en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                args = "zh";
            }
        }

        // A missing extra defaults to 0, so the phone form is the default.
        type = getIntent().getIntExtra("type", 0);
        if(type == 0) {
            conregistphone.setVisibility(View.VISIBLE);
            conregistemail.setVisibility(View.GONE);
            // An 11-character limit fits the 86 rule the validators apply.
            // onMessageEvent(LocationEvent) resets this limit whenever another area code is
            // picked.
            login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

            // Only the visible form gets listeners. The hidden form's buttons keep the disabled
            // state set in the layout and never react.
            initphone();

            txvweixinothertext.setText(getResources().getString(R.string.weixin_logout_binding_phone));
        }else {
            conregistphone.setVisibility(View.GONE);
            conregistemail.setVisibility(View.VISIBLE);

            initemail();

            txvweixinothertext.setText(getResources().getString(R.string.weixin_logout_binding_email));
        }

        // The back area just closes the screen. Requests already posted still deliver to mHandler
        // afterwards.
        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Wires the phone form. Two text watchers gate the buttons, the get-code button calls
     * getphoneused(1), and the submit button runs the bind, check and cancel chain. All area-code
     * rules use the text_quhao label as it is when each listener fires.
     */
    private void initphone() {
        // Both buttons start disabled. Only the watchers below enable them once the input looks
        // complete.
        btngetcode.setEnabled(false);
        btnlogin.setEnabled(false);

        // Submit validates in a fixed order and shows the first failing message: empty phone,
        // empty code, then for area code 86 a length other than 11 and a failed
        // CommonUtils.isPhoneNumber, and last a code length other than 6. Other area codes skip
        // the phone checks, so any non-empty number passes.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_phone.getText().toString().equals("")) {
                    // Example: with "+86" and a 10-digit phone and a full code, the empty checks
                    // pass and the length check below shows the length error.
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (login_code.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));

                } else if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && login_phone.getText().length() != 11)) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));

                }else if((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && !CommonUtils.isPhoneNumber(login_phone.getText().toString()))){
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else if (login_code.getText().length() != 6) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {

                    // The loading dialog stays up until mHandler handles a message, because
                    // handleMessage always calls hideLoading first.
                    showLoading(getStr(R.string.loading));
                    hideKeyboardFrom(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this);
                    // The request waits 500 ms on the main thread's Handler. The field values are
                    // read when the runnable runs, not when the button was tapped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The bind request carries phone, code and the "userid" extra sent as
                            // userId.
                            Map params = new HashMap<>();
                            // For 86 the bare number is sent. Otherwise the area code without its
                            // prefix goes in front: "+852" and "12345678" become "85212345678".
                            if(text_quhao.getText().toString().equals("+86")){
                                params.put("phone",login_phone.getText().toString());
                                params.put("code",login_code.getText().toString());
                                params.put("userId",getIntent().getStringExtra("userid"));
                            }else {
                                params.put("phone",text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                                params.put("code",login_code.getText().toString());
                                params.put("userId",getIntent().getStringExtra("userid"));
                            }

                            // This is the first of three chained posts. Each later post is started
                            // only from the previous one's onSuccess, so a failure at any step
                            // stops the chain and reports through mHandler.
                            OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).post("https://api.service.example/ams/account/cancel/wechart/bind/phone", params, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    // An empty message 1 only hides the loading dialog, because
                                    // handleMessage shows an error only when msg.obj is set.
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    try {
                                        Gson gson = new Gson();
                                        LogoutBean loginBean = gson.fromJson(data, LogoutBean.class);

                                        // A step counts as successful only when code is 0 and msg
                                        // equals the exact literal the server sends. Any other
                                        // pair goes to ErrcodeUtils for a display message.
                                        if (loginBean.code == 0 && loginBean.msg.equals("成功")) {
                                            // A false data flag on a successful reply ends the
                                            // flow with the no-phone message and no further
                                            // request.
                                            if(loginBean.data){
                                                //调用注销情况检测接口
                                                Map params = new HashMap<>();
                                                // This map shadows the outer one and holds only
                                                // userId. The cancel post nested below reuses it, so
                                                // cancel sends userId alone.
                                                params.put("userId",getIntent().getStringExtra("userid"));

                                                // The check step's reply is parsed as
                                                // AccountLogoutBean. Its code picks one of three
                                                // paths: cancel, the blocking dialog, or an error.
                                                OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).post("https://api.service.example/ams/account/cancel/check/sensitive/time", params, new BaseCallback() {
                                                    @Override
                                                    public void onRequestBefore() {
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {
                                                        mHandler.sendEmptyMessage(1);
                                                    }

                                                    @Override
                                                    public void onSuccess(String data) {
                                                        try {
                                                            Gson gson = new Gson();
                                                            AccountLogoutBean loginBean = gson.fromJson(data, AccountLogoutBean.class);

                                                            // On a success code the same userId-only params go
                                                            // to the cancel endpoint. Its LogoutBean data flag
                                                            // then decides between message 4 (cancelled) and 5
                                                            // (refused).
                                                            if (loginBean.code == 0 && loginBean.msg.equals("成功")) {
                                                                //调用注销接口
                                                                OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).post("https://api.service.example/ams/account/cancel", params, new BaseCallback() {
                                                                    @Override
                                                                    public void onRequestBefore() {
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Request request, Exception e) {
                                                                        mHandler.sendEmptyMessage(1);
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(String data) {
                                                                        try {
                                                                            Gson gson = new Gson();
                                                                            LogoutBean loginBean = gson.fromJson(data, LogoutBean.class);

                                                                            // Only a success code with data true counts as a
                                                                            // completed cancellation. A success code with data
                                                                            // false produces message 5 and its toast.
                                                                            if (loginBean.code == 0 && loginBean.msg.equals("成功")) {

                                                                                if(loginBean.data){
                                                                                    // Message 4 makes mHandler clear local data and the
                                                                                    // token after a short delay, then close.
                                                                                    mHandler.sendEmptyMessage(4);
                                                                                }else {
                                                                                    mHandler.sendEmptyMessage(5);
                                                                                }
                                                                            } else {
                                                                                // The server code and text are turned into a display
                                                                                // string by ErrcodeUtils and shown as a failure
                                                                                // dialog.
                                                                                Message msg = new Message();
                                                                                msg.what = 1;
                                                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, loginBean.code, loginBean.msg);
                                                                                mHandler.sendMessage(msg);
                                                                            }

                                                                        } catch (Exception e) {
                                                                            // A parse failure, for example a body that is not
                                                                            // JSON or lacks msg, is reported as a network
                                                                            // failure, not a server error.
                                                                            Message msg = new Message();
                                                                            msg.what = 1;
                                                                            msg.obj = getResources().getString(R.string.network_fail);
                                                                            mHandler.sendMessage(msg);
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(String errMsg, int statuscode, Exception error) {
                                                                        mHandler.sendEmptyMessage(1);
                                                                    }

                                                                    @Override
                                                                    public void onError(Response response, int code, Exception error, String data) {
                                                                        mHandler.sendEmptyMessage(1);
                                                                    }
                                                                });


                                                            } else if(loginBean.code == 10146){
                                                                // Code 10146 from the check step leads to message 3.
                                                                // The cancel post is not made, and a dialog the user
                                                                // must confirm is shown instead.
                                                                Message msg = new Message();
                                                                msg.what = 3;
                                                                mHandler.sendMessage(msg);
                                                            } else {
                                                                Message msg = new Message();
                                                                msg.what = 1;
                                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, loginBean.code, loginBean.msg);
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

                                                    // Both onError overloads send an empty message 1, so
                                                    // HTTP and transport errors only hide the loading
                                                    // dialog without a message.
                                                    @Override
                                                    public void onError(String errMsg, int statuscode, Exception error) {
                                                        mHandler.sendEmptyMessage(1);
                                                    }

                                                    @Override
                                                    public void onError(Response response, int code, Exception error, String data) {
                                                        mHandler.sendEmptyMessage(1);
                                                    }
                                                });
                                            }else {
                                                // A bind reply whose data is false shows the
                                                // no-phone message and stops before the check step.
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = getResources().getString(R.string.person_account_weixin_no_phone);
                                                mHandler.sendMessage(msg);
                                            }
                                        } else {
                                            // A server failure on the bind step shows the mapped
                                            // error and stops the chain there.
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, loginBean.code, loginBean.msg);
                                            mHandler.sendMessage(msg);
                                        }

                                    } catch (Exception e) {
                                        // The stack trace is printed and the user sees only the
                                        // generic network-failure text.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(msg);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String errMsg, int statuscode, Exception error) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Response response, int code, Exception error, String data) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            });
                        }
                    }, 500);
                }
            }
        });

        // This watcher controls only the get-code button. The submit button is re-evaluated only
        // when the code field changes.
        login_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // With area code 86 the button enables only for exactly 11 characters that pass
                // CommonUtils.isPhoneNumber. Any other length or a failed format check grays it.
                if(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")){
                    if(login_phone.getText().toString().length() == 11){
                        if(!CommonUtils.isPhoneNumber(login_phone.getText().toString())){
                            btngetcode.setEnabled(false);
                            btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                        }else {
                            btngetcode.setEnabled(true);

                            // The gray-theme flag picks between two enabled backgrounds. The
                            // disabled background is the same in both themes.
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
                }else {
                    // Outside 86 any non-empty input enables the get-code button, with no length
                    // or format check.
                    if(login_phone.getText().toString().length() > 0){
                        btngetcode.setEnabled(true);

                        if (Config.isappgray) {
                            btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                        } else {
                            btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                        }
                    }else {
                        btngetcode.setEnabled(false);
                        btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                    }
                }
            }
        });

        // Enables submit from both fields' lengths, but it runs only on edits to the code field.
        // Editing the phone afterwards leaves the submit button as it was.
        login_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // For 86: an 11-character phone and a code of 6 or more characters enable submit.
                // The else-if covers every other case, so one branch always applies.
                if(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")){
                    if((login_phone.getText().toString().length() == 11)&&(login_code.getText().toString().length() >= 6)){
                        btnlogin.setEnabled(true);
                        if(Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        }else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    }else if((login_phone.getText().toString().length() != 11) || (login_code.getText().toString().length() < 6)){
                        // Either condition is enough to disable submit, for example a 10-character
                        // phone with a 6-character code.
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }else {
                    // Outside 86 only a non-empty phone and at least 6 code characters are needed.
                    if((login_phone.getText().toString().length() > 0)&&(login_code.getText().toString().length() >= 6)){
                        btnlogin.setEnabled(true);
                        if(Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        }else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    }else if((login_phone.getText().toString().length() == 0) || (login_code.getText().toString().length() < 6)){
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }
            }
        });

        // Repeats the watcher's phone checks before sending, because the area code can change
        // after the watcher last ran.
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && login_phone.getText().length() != 11) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                } else if ((text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && !CommonUtils.isPhoneNumber(login_phone.getText().toString()))) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else {
                    // Argument 1 selects the SMS path in getphoneused. This is separate from the
                    // email value 2 and from the activity's own type field.
                    getphoneused(1);
                }
            }
        });

        // Opens the area-code picker with type 6. The chosen code comes back as a LocationEvent
        // with code -6, handled in onMessageEvent.
        relativejumpquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentjump = new Intent(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, SelectAreaCodeActivity.class);
                intentjump.putExtra("type", 6);
                startActivity(intentjump);
            }
        });

    }

    /**
     * Wires the email form the same way as initphone: watchers gate the two buttons, get-code
     * calls getphoneused(2), and submit runs the same three-step chain with email instead of
     * phone.
     */
    private void initemail() {
        btngetcode1.setEnabled(false);
        btnlogin1.setEnabled(false);

        // The get-code button enables only for non-empty text that passes CommonUtils.isEmail, and
        // grays out otherwise.
        login_uemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(login_uemail.getText().toString().length() > 0){
                    if(!CommonUtils.isEmail(login_uemail.getText().toString())){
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
                }else {
                    btngetcode1.setEnabled(false);
                    btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
                }
            }
        });

        // Submit enables only for a non-empty email and a code of exactly 6 characters. This is
        // stricter than the phone form's "6 or more". It still runs only on code edits.
        login_code1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                    if((login_uemail.getText().toString().length() > 0)&&(login_code1.getText().toString().length() == 6)){
                        btnlogin1.setEnabled(true);
                        if(Config.isappgray) {
                            btnlogin1.setBackgroundResource(R.drawable.loginhuibtn);
                        }else {
                            btnlogin1.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    }else {
                        btnlogin1.setEnabled(false);
                        btnlogin1.setBackgroundResource(R.drawable.logingraybtn);
                    }
              
            }
        });

        // Checks emptiness and then CommonUtils.isEmail again before sending, so input edited
        // after the watcher ran is still validated.
        btngetcode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (!CommonUtils.isEmail(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                } else {
                    // Argument 2 sends the code by email.
                    getphoneused(2);
                }
            }
        });


        // Validates in order: empty email, empty code, email format, then code length exactly 6.
        // Only the first failure is shown.
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_email_input));
                } else if (login_code1.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));

                } else if ((!CommonUtils.isEmail(login_uemail.getText().toString()))) {

                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                } else if (login_code1.getText().length() != 6) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {

                    // Same flow as the phone submit: loading dialog, hidden keyboard, then the
                    // chain starts after 500 ms.
                    showLoading(getStr(R.string.loading));
                    hideKeyboardFrom(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sends email, code and userId. Unlike the phone path, no area code is
                            // involved.
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("email", login_uemail.getText().toString());
                            params.put("code", login_code1.getText().toString());
                            params.put("userId",getIntent().getStringExtra("userid"));

                            // Step one posts to the bind-email endpoint. The check and cancel
                            // steps nested below are the same calls as in the phone path.
                            OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).post("https://api.service.example/ams/account/cancel/wechart/bind/email", params, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    try {
                                        Gson gson = new Gson();
                                        LogoutBean loginBean = gson.fromJson(data, LogoutBean.class);

                                        // Same success rule as the phone path: code 0 with the
                                        // exact literal msg, then a true data flag to continue.
                                        if (loginBean.code == 0 && loginBean.msg.equals("成功")) {
                                            if(loginBean.data){
                                                //调用注销情况检测接口
                                                Map params = new HashMap<>();
                                                // The inner map again holds only userId and is
                                                // passed to both the check post and the cancel post.
                                                params.put("userId",getIntent().getStringExtra("userid"));

                                                OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).post("https://api.service.example/ams/account/cancel/check/sensitive/time", params, new BaseCallback() {
                                                    @Override
                                                    public void onRequestBefore() {
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {
                                                        mHandler.sendEmptyMessage(1);
                                                    }

                                                    @Override
                                                    public void onSuccess(String data) {
                                                        try {
                                                            Gson gson = new Gson();
                                                            AccountLogoutBean loginBean = gson.fromJson(data, AccountLogoutBean.class);

                                                            // A success code goes on to the cancel post. 10146
                                                            // shows the blocking dialog, and any other code is
                                                            // mapped to an error.
                                                            if (loginBean.code == 0 && loginBean.msg.equals("成功")) {
                                                                //调用注销接口
                                                                OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).post("https://api.service.example/ams/account/cancel", params, new BaseCallback() {
                                                                    @Override
                                                                    public void onRequestBefore() {
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Request request, Exception e) {
                                                                        mHandler.sendEmptyMessage(1);
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(String data) {
                                                                        try {
                                                                            Gson gson = new Gson();
                                                                            LogoutBean loginBean = gson.fromJson(data, LogoutBean.class);

                                                                            if (loginBean.code == 0 && loginBean.msg.equals("成功")) {

                                                                                // Data true gives message 4, which clears local
                                                                                // state and closes. False gives message 5, which
                                                                                // only shows a toast.
                                                                                if(loginBean.data){
                                                                                    mHandler.sendEmptyMessage(4);
                                                                                }else {
                                                                                    mHandler.sendEmptyMessage(5);
                                                                                }
                                                                            } else {
                                                                                Message msg = new Message();
                                                                                msg.what = 1;
                                                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, loginBean.code, loginBean.msg);
                                                                                mHandler.sendMessage(msg);
                                                                            }

                                                                        } catch (Exception e) {
                                                                            Message msg = new Message();
                                                                            msg.what = 1;
                                                                            msg.obj = getResources().getString(R.string.network_fail);
                                                                            mHandler.sendMessage(msg);
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(String errMsg, int statuscode, Exception error) {
                                                                        mHandler.sendEmptyMessage(1);
                                                                    }

                                                                    @Override
                                                                    public void onError(Response response, int code, Exception error, String data) {
                                                                        mHandler.sendEmptyMessage(1);
                                                                    }
                                                                });


                                                            } else if(loginBean.code == 10146){
                                                                // Message 3 needs no obj because the dialog text is
                                                                // a fixed resource.
                                                                Message msg = new Message();
                                                                msg.what = 3;
                                                                mHandler.sendMessage(msg);
                                                            } else {
                                                                Message msg = new Message();
                                                                msg.what = 1;
                                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, loginBean.code, loginBean.msg);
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
                                                    public void onError(String errMsg, int statuscode, Exception error) {
                                                        mHandler.sendEmptyMessage(1);
                                                    }

                                                    @Override
                                                    public void onError(Response response, int code, Exception error, String data) {
                                                        mHandler.sendEmptyMessage(1);
                                                    }
                                                });
                                            }else {
                                                // An unsuccessful email bind shows the no-email
                                                // message and stops the chain.
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = getResources().getString(R.string.person_account_weixin_no_email);
                                                mHandler.sendMessage(msg);
                                            }
                                        } else {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, loginBean.code, loginBean.msg);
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
                                public void onError(String errMsg, int statuscode, Exception error) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Response response, int code, Exception error, String data) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            });
                        }
                    }, 500);
                }
            }
        });
    }


    /**
     * Lets the analytics agent record this screen's resume. It is paired with onPause below.
     */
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

    /**
     * Requests a verification code: 1 sends by SMS and any other value by email. It shows a
     * loading dialog naming the target, then sends a GET after 500 ms. Success posts message 2,
     * and mHandler starts the countdown in response.
     */
    private void getphoneused(int type) {
        // The loading text names the full target: "+86" shows the bare number, while "+852" and
        // "12345678" show "85212345678".
        if(type == 1) {
            if (text_quhao.getText().toString().equals("+86")) {
                showLoading(getStr(R.string.register_sending_code) + login_phone.getText().toString());
            } else {
                showLoading(getStr(R.string.register_sending_code) + text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
            }
        }else {
            showLoading(getStr(R.string.register_sending_code) + login_uemail.getText().toString());
        }
        // The delay runs on the main thread's Handler. The field values used in the URL are read
        // when the runnable fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // This is the method's parameter, not the activity's mode field, so the caller
                // picks the channel.
                if (type == 1) {
                    String url;
                    if (text_quhao.getText().toString().equals("+86")) {
                        // The number is passed through Uri.encode so the query stays well formed.
                        // A non-86 number is sent with its area-code digits in front.
                        url = "https://api.service.example/ams/account/cancel/wechart/bind/sendCodeToPhone?phone=" + Uri.encode(login_phone.getText().toString());
                    }else{
                        url = "https://api.service.example/ams/account/cancel/wechart/bind/sendCodeToPhone?phone=" + Uri.encode(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                    }
                    // The reply is parsed as SendEmail on both channels.
                    OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).get(url, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                Gson gson = new Gson();
                                SendEmail sendEmailBean = gson.fromJson(data, SendEmail.class);

                                // Only a success code with the exact literal msg starts the
                                // countdown. Everything else shows a mapped error.
                                if (sendEmailBean.code == 0 && sendEmailBean.msg.equals("成功")) {
                                    Message msg = new Message();
                                    // Code 2 has no branch of its own and is handled by
                                    // handleMessage's final else.
                                    msg.what = 2;
                                    msg.obj = sendEmailBean.msg;
                                    mHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, sendEmailBean.code, sendEmailBean.msg);
                                    mHandler.sendMessage(msg);
                                }

                            } catch (Exception e) {
                                // A parse failure shows the network-failure text, and the button
                                // stays clickable because no countdown starts.
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String errMsg, int statuscode, Exception error) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int code, Exception error, String data) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                } else {
                    // the address is encoded so characters such as '+' or '&' reach the server unchanged
                    OkHttpClientManager.getinstance(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this).get("https://api.service.example/ams/account/cancel/wechart/bind/sendCodeToEmail?email=" + Uri.encode(login_uemail.getText().toString()), new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                Gson gson = new Gson();
                                SendEmail sendEmailBean = gson.fromJson(data, SendEmail.class);

                                if (sendEmailBean.code == 0 && sendEmailBean.msg.equals("成功")) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = sendEmailBean.msg;
                                    mHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this, sendEmailBean.code, sendEmailBean.msg);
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
                        public void onError(String errMsg, int statuscode, Exception error) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int code, Exception error, String data) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Drives the resend cooldown. Each tick hides the loading dialog, locks the active button and
     * shows the remaining seconds; onFinish restores the label, the clickability and the themed
     * background. The button is chosen from the activity's type field.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hiding the loading dialog on every tick is harmless once it is already hidden,
            // because mHandler has usually hidden it before the timer starts.
            hideLoading();
            if(type == 0) {
                btngetcode.setClickable(false);
                // The label shows whole seconds remaining: 42500 ms left shows "42" followed by
                // the fixed suffix.
                btngetcode.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode.setBackgroundResource(R.drawable.codegraybtn);
            }else {
                btngetcode1.setClickable(false);
                btngetcode1.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
            }
        }

        /**
         * The countdown restores clickability but not the enabled state, which the text watchers
         * control separately.
         */
        @Override
        public void onFinish() {
            if(type == 0) {
                btngetcode.setText(getResources().getString(R.string.register_get_code));
                btngetcode.setClickable(true);

                if (Config.isappgray) {
                    btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                } else {
                    btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                }
            }else {
                btngetcode1.setText(getResources().getString(R.string.register_get_code));
                btngetcode1.setClickable(true);

                if (Config.isappgray) {
                    btngetcode1.setBackgroundResource(R.drawable.codehuibtn);
                } else {
                    btngetcode1.setBackgroundResource(R.drawable.coderedbtn);
                }
            }
        }


    }

    public class TestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            wxapi.registerApp(APP_ID);
        }

    }

    /**
     * Closes on a LoginEvent, including the one this activity posts itself after a cancellation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent loginEvent) {
        finish();
    }

    private TestReceiver testReceiver = null;
    /**
     * Unregisters from EventBus and cancels any running countdown so neither touches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timec != null)
            timec.cancel();
        if(testReceiver != null)
            unregisterReceiver(testReceiver);
    }
    /**
     * Closes on a RegisterEvent the same way as on a LoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.RegisterEvent loginEvent) {
        finish();
    }

    /**
     * Receives the area code picked in SelectAreaCodeActivity. Only events with code -6 are
     * handled, and getCity holds the code text such as "+852".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent locationEvent) {

        // The length limit changes with the area code: 11 for "+86", otherwise effectively none.
        // Text already entered is not cut back when the limit is set.
        if(locationEvent.getCode() == -6) {
            if (locationEvent.getCity().equals("+86")) {
                login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }else {
                login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
            }

            // Setting the label does not re-run the text watchers, so the button states update
            // only on the next edit.
            text_quhao.setText(locationEvent.getCity());
        }
    }

    /**
     * Makes the email-sent dialog appear once for this activity instance. Later successful sends
     * only restart the countdown.
     */
    private boolean isfirstsendemail = false;
    /**
     * Created on the thread that builds the activity, so every message from the network callbacks
     * is handled on that thread and UI calls in handleMessage are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message first closes the loading dialog, whatever its code.
            hideLoading();
            if (msg.what == 1) {
                hideLoading();
                // sendEmptyMessage(1) carries no obj, so transport failures close the loading
                // dialog silently. Only messages that carry a text show the failure dialog.
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            } else if (msg.what == 3) {
                // The dialog cannot be cancelled, so confirming is the only way out. Confirming
                // posts LoginEvent and closes this screen without cancelling the account.
                final DarkDialog dialogconfirm = new DarkDialog(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.info))
                        .setMessage(getResources().getString(R.string.weixin_logout_binding_no_logout))
                        .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The post runs on the main thread, so the MAIN-mode subscriber
                                // here finishes the activity during this call. The finish call
                                // after it is repeated, not needed.
                                dialogconfirm.dialog.dismiss();
                                EventBus.getDefault().post(new MainApplication.LoginEvent());
                                finish();
                            }
                        }).show();
            } else if (msg.what == 4) {
                // The success toast appears at once. The cleanup waits 500 ms.
                ToastUtils.showShort(getResources().getString(R.string.person_logout_success));

                // The delayed cleanup still runs after the LoginEvent finishes this activity,
                // because finish only schedules teardown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Other screens subscribed to LoginEvent react before the local tables are
                        // cleared.
                        EventBus.getDefault().post(new MainApplication.LoginEvent());
                        MainApplication app = (MainApplication) getApplication();
                        app.getDaoMaster();
                        DaoSession ds = app.getDaoSession();
                        // Removes the stored user, language, city, history and read-news rows, so
                        // later screens start without saved account data.
                        ds.getLocalUserDao().deleteAll();
                        ds.getI18nLanguageDao().deleteAll();
                        ds.getChooseCityDao().deleteAll();
                        ds.getHistoryDataDao().deleteAll();
                        ds.getNewsReadDao().deleteAll();
                        // The in-memory token and the stored "token" preference are both cleared,
                        // so neither path keeps the old session.
                        Config.TOKEN = "";
                        Prefs.putString("token","");
                        finish();
                    }
                }, 500);
            }else if (msg.what == 5) {
                // The refusal shows only a toast. The screen stays open and the user can try
                // again.
                ToastUtils.showShort(getResources().getString(R.string.person_logout_fail));
            }else {
                // Reached for code 2, meaning a successful send. The email reminder appears only
                // when the mode field is exactly 1, and only the first time.
                if(type == 1) {
                    if(!isfirstsendemail) {
                        isfirstsendemail = true;
                        final DarkDialog dialogconfirm = new DarkDialog(PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.this);
                        dialogconfirm.setCancelable(false)
                                .setTitle(getResources().getString(R.string.info))
                                .setMessage(getResources().getString(R.string.send_email_text))
                                .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                }).show();
                    }
                }

                // Phone mode confirms an SMS send with a toast instead of a dialog.
                if(type == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.duanxinfasongchenggong));
                }

                // Starts a 60-second cooldown that ticks once per second, locking the active
                // get-code button until onFinish.
                timec = new TimeCount(60000, 1000);
                timec.start();
            }
        }
    };
}
