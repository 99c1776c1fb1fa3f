/*
 * Runs the sign-up screen, which registers an account either with a phone number and SMS code or
 * with an email address and emailed code, and also offers a WeChat login entry. The field type
 * picks which of the two forms is shown, and initphone or initemail wires that form's watchers and
 * buttons. getphoneused sends a code, and the submit buttons send a POST; both wait 500 ms and
 * report back by posting Messages to mHandler. mHandler hides the loading view, shows errors, or
 * starts the 60-second resend countdown in TimeCount. A successful registration stores the token
 * and opens RegisterSetPwdActivity, and EventBus login or register events close this screen.
 */
package com.talvenex.tong.ui.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.talvenex.tong.bean.LoginStatus;
import com.talvenex.tong.bean.SendEmail;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.login.SelectAreaCodeActivity;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Selects the visible form: 0 for the phone form, 1 for the email form. The back button,
     * mHandler and TimeCount all read it, so it must change together with the two layouts'
     * visibility.
     */
    int type = 0;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.btngetcode)
    Button btngetcode;
    @BindView(R.id.btngetcode1)
    Button btngetcode1;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.btnlogin1)
    Button btnlogin1;
    @BindView(R.id.lienaremaillogin)
    LinearLayout lienaremaillogin;
    @BindView(R.id.lienarwxlogin)
    LinearLayout lienarwxlogin;
    @BindView(R.id.login_phone)
    MaterialEditText login_phone;
    @BindView(R.id.login_uemail)
    MaterialEditText login_uemail;
    @BindView(R.id.login_code)
    MaterialEditText login_code;
    @BindView(R.id.login_code1)
    MaterialEditText login_code1;
    @BindView(R.id.textuseragreement)
    TextView textuseragreement;
    @BindView(R.id.textuserprivacy)
    TextView textuserprivacy;
    @BindView(R.id.linearviewlogin)
    LinearLayout linearviewlogin;
    @BindView(R.id.linearll1)
    LinearLayout linearll1;
    @BindView(R.id.linearll2)
    LinearLayout linearll2;
    @BindView(R.id.conregistemail)
    ConstraintLayout conregistemail;
    @BindView(R.id.conregistphone)
    ConstraintLayout conregistphone;
    @BindView(R.id.linearback)
    LinearLayout linearback;
    @BindView(R.id.relativejumpquhao)
    RelativeLayout relativejumpquhao;
    @BindView(R.id.text_quhao)
    TextView text_quhao;
    @BindView(R.id.textuseragreement1)
    TextView textuseragreement1;
    @BindView(R.id.textuserprivacy1)
    TextView textuserprivacy1;
    @BindView(R.id.imvwl)
    ImageView imvwl;
    @BindView(R.id.imvml)
    ImageView imvml;
    /**
     * Created on each WeChat tap; TestReceiver calls registerApp on it again when the refresh
     * broadcast arrives.
     */
    private IWXAPI wxapi;
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Stays null until the WeChat entry is tapped; onDestroy unregisters it only when it is set.
     */
    private TestReceiver testReceiver = null;
    RegisterApi api = null;
    String isRegister;
    /**
     * Resend countdown started by mHandler after a code is sent; kept so onDestroy can cancel it.
     */
    private TimeCount timec;
    /**
     * Either "zh" or "en", chosen in onCreate. initphone and initemail read it to pick the
     * agreement and privacy link texts, so it must be set before initphone runs.
     */
    String args;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        X2C.setContentView(this, R.layout.activity_register);
        MainApplication.setmActivity(this);
        ButterKnife.bind(this);
        // In the gray app theme the WeChat and mail icons get their gray drawables; otherwise only
        // the back arrow changes, and only when the system reports dark mode.
        if (Config.isappgray) {
            imvwl.setBackgroundResource(R.drawable.wechatfriedh);
            imvml.setBackgroundResource(R.drawable.mailloginh);
        }else {
            if (CommonUtils.getDarkModeStatus(this)) {
                image_back.setBackgroundResource(R.drawable.backg);
            }
        }
        api=new RegisterApi();
        // Registered here and unregistered in onDestroy; the three onMessageEvent subscribers
        // receive events only between those two calls.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT > 8) {
            // permitAll lifts every StrictMode thread-policy check for the main thread, so disk or
            // network work there is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Hides the phone form's footer while the soft keyboard is up. A shrink of the view's
        // bottom by more than a quarter of the root view height counts as the keyboard opening.
        // For a root height of 2000 px the threshold is 500, so a bottom moving from 1800 to 1100
        // (a drop of 700) hides it. The reverse move gives a negative difference and shows the
        // footer again.
        linearviewlogin.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
                if (oldBottom != 0 && bottom != 0) {

                    int [] i = new int[2];
                    linearviewlogin.getLocationOnScreen(i);

                    if (oldBottom != bottom) {
                        if ((oldBottom - bottom) >  (getWindow().getDecorView().getRootView().getHeight() / 4)) {
                            linearviewlogin.setVisibility(View.INVISIBLE);
                            linearll1.setVisibility(View.INVISIBLE);
                            // While the footer is hidden, the email and WeChat entries and both
                            // links are disabled too; the else branch re-enables them.
                            lienaremaillogin.setEnabled(false);
                            lienarwxlogin.setEnabled(false);
                            textuseragreement.setEnabled(false);
                            textuserprivacy.setEnabled(false);
                        } else {
                            linearviewlogin.setVisibility(View.VISIBLE);
                            linearll1.setVisibility(View.VISIBLE);
                            lienaremaillogin.setEnabled(true);
                            lienarwxlogin.setEnabled(true);
                            textuseragreement.setEnabled(true);
                            textuserprivacy.setEnabled(true);
                        }

                        v.invalidate();
                    }

                }

            }
        });
        // Same quarter-of-root-height rule as above, applied to the email form's footer linearll2
        // and its two links.
        linearll2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom != 0 && bottom != 0) {

                    int [] i = new int[2];
                    linearviewlogin.getLocationOnScreen(i);

                    if (oldBottom != bottom) {
                        if ((oldBottom - bottom) >  (getWindow().getDecorView().getRootView().getHeight() / 4)) {
                            linearll2.setVisibility(View.INVISIBLE);
                            textuseragreement1.setEnabled(false);
                            textuserprivacy1.setEnabled(false);
                        } else {
                            linearll2.setVisibility(View.VISIBLE);
                            textuseragreement1.setEnabled(true);
                            textuserprivacy1.setEnabled(true);
                        }

                        v.invalidate();
                    }

                }
            }
        });
        isRegister = getIntent().getStringExtra("isRegister");
        // Reads every stored I18nLanguage row, but only the first decides: language_name "zh"
        // gives "zh", and any other name gives "en".
        List<I18nLanguage> i18nLanguages = ((MainApplication) getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
        if (i18nLanguages.size() > 0) {
            if (i18nLanguages.get(0).getLanguage_name().equals("zh")) {
                args = "zh";
            } else {
                args = "en";
            }
        } else {

            LanguageUtils.getSystemLanguage();
            // Without a stored row, the "language" preference decides: "en" sets English, and
            // "zh" or any other value sets Chinese.
            if (Prefs.getString("language", "not set").equals("en")) {
                args = "en";
            } else {
                args = "zh";
            }
        }
        // Must run after args is set, because it picks the link texts from args.
        initphone();
    }


    /**
     * Wires the phone form: its length filter, the link texts and handlers, the back, email,
     * WeChat, submit and send-code buttons, and the watchers that enable those buttons. It also
     * runs again when the user returns from the email form, which resets both phone buttons to
     * disabled.
     */
    private void initphone() {
        // Limits the number field to 11 characters only while the dialing code reads "+86"; any
        // other code gives Integer.MAX_VALUE, in effect no limit. The LocationEvent handler
        // applies the same rule when the code changes.
        InputFilter[] filters = {new InputFilter.LengthFilter(text_quhao.getText().toString().equals("+86") ? 11 : Integer.MAX_VALUE)};
        login_phone.setFilters(filters);
        // Both buttons start disabled; only the text watchers below enable them.
        btngetcode.setEnabled(false);
        btnlogin.setEnabled(false);
        if (args.equals("zh")) {
            textuseragreement.setText("《用户协议》");
            textuserprivacy.setText("《用户隐私》");
        } else {
            textuseragreement.setText("《user agreement》");
            textuserprivacy.setText("《user privacy》");
        }

        // Both links open ForeignToolsShowWeb with the page address passed in the "url" parameter.
        textuseragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("url", "http://web.example/service.html");
                jumpNextActivity(ForeignToolsShowWeb.class, params);
            }
        });
        textuserprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("url", "http://web.example/privacy.html");
                jumpNextActivity(ForeignToolsShowWeb.class, params);
            }
        });
        // On the phone form the back button hides the keyboard for all four inputs and closes the
        // screen; on the email form it only switches back to the phone form.
        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    KeyboardUtils.hideSoftInput(login_phone);
                    KeyboardUtils.hideSoftInput(login_uemail);
                    KeyboardUtils.hideSoftInput(login_code);
                    KeyboardUtils.hideSoftInput(login_code1);
                    RegisterActivity.this.finish();
                } else if (type == 1) {
                    type = 0;
                    conregistemail.setVisibility(View.GONE);
                    conregistphone.setVisibility(View.VISIBLE);
                    // initphone reapplies the filter for the chosen dialing code and disables
                    // both phone buttons; setting the text again lets the watchers re-enable them.
                    initphone();
                    login_phone.setText(login_phone.getText());
                    login_code.setText(login_code.getText());
                }

            }
        });
        lienaremaillogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(getResources().getString(R.string.regist_email));
                // type is set before the views switch, so from here on the back button, mHandler
                // and TimeCount act on the email form.
                type = 1;
                conregistemail.setVisibility(View.VISIBLE);
                conregistphone.setVisibility(View.GONE);
                initemail();
            }
        });
        lienarwxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The API object is created, the app id registered and the refresh receiver
                // registered before the install check. So the receiver is in place even when the
                // "client not installed" toast is shown.
                wxapi = WXAPIFactory.createWXAPI(RegisterActivity.this, APP_ID, false);
                wxapi.registerApp(APP_ID);
                testReceiver = new TestReceiver();
                registerReceiver(testReceiver, new IntentFilter(
                        "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
                if (!wxapi.isWXAppInstalled()) {
                    showToast(ctxt, "您还未安装微信客户端");
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.regist_weixin));
                    // WXEntryActivity.nnnumber is set to 1 only when the launching intent has
                    // close equal to 1 and frommain not equal to 1.
                    if (getIntent().getIntExtra("close", 0) == 1 && getIntent().getIntExtra("frommain", 0) != 1) {
                        WXEntryActivity.nnnumber = 1;
                    }
                    WxShareAndLoginUtils.WxLogin(getApplicationContext());
                }
            }
        });
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure. First an empty number,
                // then an empty code. Then, for dialing code 86 only, a length other than 11 and a
                // number rejected by CommonUtils.isPhoneNumber. Last comes a code that is not
                // exactly 6 characters.
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (login_code.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && login_phone.getText().length() != 11) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && !CommonUtils.isPhoneNumber(login_phone.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else if (login_code.getText().length() != 6) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {
                    showLoading(getStr(R.string.loading));
                    hideKeyboardFrom(RegisterActivity.this);
                    // The request goes out 500 ms after the loading view and the keyboard hide are
                    // requested.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> params = new HashMap<>();
                            // With +86 the number is sent as typed. For other codes the code's
                            // digits are put in front, for example "+852" and "91234567" give
                            // "85291234567". The device token goes along as phoneUuid in both
                            // cases.
                            if (text_quhao.getText().toString().equals("+86")) {
                                params.put("phone", login_phone.getText().toString());
                                params.put("code", login_code.getText().toString());
                                params.put("phoneUuid", Config.devicetoken);
                            }else {
                                params.put("phone", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                                params.put("code", login_code.getText().toString());
                                params.put("phoneUuid", Config.devicetoken);
                            }
                            OkHttpClientManager.getinstance(RegisterActivity.this).post("https://api.example/ams/auth/registerByPhone", params, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    // A what-1 message with no obj only hides the loading view;
                                    // mHandler shows a dialog only when obj is set.
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        Gson gson = new Gson();
                                        LoginStatus loginstatus = gson.fromJson(response, LoginStatus.class);
                                        // Success needs both code 0 and the message text "成功". Any
                                        // other reply is mapped to a user text by ErrcodeUtils and
                                        // shown through mHandler.
                                        if (loginstatus.code == 0 && loginstatus.msg.equals("成功")) {
                                            // The session token is the prefix joined to the token,
                                            // kept both in Config.TOKEN and in the "token"
                                            // preference.
                                            Config.TOKEN = loginstatus.data.tokenPrefix + loginstatus.data.token;
                                            Prefs.putString("token", Config.TOKEN);
                                            // RegisterSetPwdActivity gets the same phone value
                                            // that was sent, the code, and the returned userId as
                                            // "uuid".
                                            Intent intent = new Intent(RegisterActivity.this, RegisterSetPwdActivity.class);
                                            if (text_quhao.getText().toString().equals("+86")) {
                                                intent.putExtra("phone", login_phone.getText().toString());
                                                intent.putExtra("code", login_code.getText().toString());
                                                intent.putExtra("uuid", loginstatus.data.userId);
                                                startActivity(intent);
                                            }else {
                                                intent.putExtra("phone", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                                                intent.putExtra("code", login_code.getText().toString());
                                                intent.putExtra("uuid", loginstatus.data.userId);
                                                startActivity(intent);
                                            }
                                        } else {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = ErrcodeUtils.getReturnMsg(RegisterActivity.this, loginstatus.code, loginstatus.msg);
                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String request, int errorCode, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e, String method) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            });
                        }
                    }, 500);

                }
            }
        });
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For dialing code 86 the send button is enabled only at exactly 11 characters
                // that pass CommonUtils.isPhoneNumber; for any other code one or more characters
                // is enough. Disabled states use the gray drawable, and enabled states use the
                // gray-theme or red drawable.
                if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) {
                    if (login_phone.getText().toString().length() == 11) {
                        if (!CommonUtils.isPhoneNumber(login_phone.getText().toString())) {
                            btngetcode.setEnabled(false);
                            btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                        } else {
                            btngetcode.setEnabled(true);
                            if (Config.isappgray) {
                                btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                            } else {
                                btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                            }
                        }
                    } else {
                        btngetcode.setEnabled(false);
                        btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                    }
                }else {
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

        login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button depends on both fields. With dialing code 86 it needs an
                // 11-character number and a code of at least 6 characters; otherwise a non-empty
                // number and at least 6 characters. The click handler still demands exactly 6.
                if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) {
                    if (login_phone.getText().toString().length() == 11 && login_code.getText().toString().length() >= 6) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    } else if (login_phone.getText().toString().length() != 11 || login_code.getText().toString().length() < 6) {
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }else {
                    if (login_phone.getText().toString().length() > 0 && login_code.getText().toString().length() >= 6) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    } else if (login_phone.getText().toString().length() == 0 || login_code.getText().toString().length() < 6) {
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }
            }
        });
        // Repeats the submit button's number checks, without the code checks, then asks the server
        // to send an SMS code with getphoneused(1).
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && login_phone.getText().length() != 11) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && !CommonUtils.isPhoneNumber(login_phone.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else {
                    getphoneused(1);
                }
            }
        });
        //跳转国家选择
        relativejumpquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SelectAreaCodeActivity is started with type 3. In this class the dialing code
                // label changes only in the LocationEvent handler, which acts on event code -3.
                Intent intent = new Intent(RegisterActivity.this, SelectAreaCodeActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

    }

    /**
     * Wires the email form's link texts, watchers and buttons, and starts both of its buttons
     * disabled. It runs each time the email entry is tapped.
     */
    private void initemail() {
        btngetcode1.setEnabled(false);
        btnlogin1.setEnabled(false);
        if (args.equals("zh")) {
            textuseragreement1.setText("《用户协议》");
            textuserprivacy1.setText("《用户隐私》");
        } else {
            textuseragreement1.setText("《user agreement》");
            textuserprivacy1.setText("《user privacy》");
        }

        textuseragreement1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("url", "http://web.example/service.html");
                jumpNextActivity(ForeignToolsShowWeb.class, params);
            }
        });
        textuserprivacy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("url", "http://web.example/privacy.html");
                jumpNextActivity(ForeignToolsShowWeb.class, params);
            }
        });
        login_uemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button needs a non-empty address that passes CommonUtils.isEmail.
                if (login_uemail.getText().toString().length() > 0) {
                    if (!CommonUtils.isEmail(login_uemail.getText().toString())) {
                        btngetcode1.setEnabled(false);
                        btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
                    } else {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Unlike the phone form, submit here needs a code of exactly 6 characters, with
                // any non-empty address.
                if (login_uemail.getText().toString().length() > 0 && login_code1.getText().toString().length() == 6) {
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
            public void onClick(View view) {
                // Validates the address, then asks for an emailed code with getphoneused(2).
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (!CommonUtils.isEmail(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                } else {
                    getphoneused(2);
                }
            }
        });
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: empty address, empty code, invalid address, then a code length
                // other than 6. Only when all pass is the POST sent, after the same 500 ms delay
                // as the phone flow.
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_email_input));
                } else if (login_code1.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));
                } else if (!CommonUtils.isEmail(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                } else if (login_code1.getText().length() != 6) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {
                    showLoading(getStr(R.string.loading));
                    hideKeyboardFrom(RegisterActivity.this);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> params = new HashMap<>();
                            params.put("email", login_uemail.getText().toString());
                            params.put("code", login_code1.getText().toString());
                            OkHttpClientManager.getinstance(RegisterActivity.this).post("https://api.example/ams/auth/registerByEmail", params, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        Gson gson = new Gson();
                                        LoginStatus loginstatus = gson.fromJson(response, LoginStatus.class);
                                        // Same success rule as the phone flow: code 0 and the
                                        // message "成功".
                                        if (loginstatus.code == 0 && loginstatus.msg.equals("成功")) {
                                            Config.TOKEN = loginstatus.data.tokenPrefix + loginstatus.data.token;
                                            Prefs.putString("token", Config.TOKEN);
                                            Intent intent = new Intent(RegisterActivity.this, RegisterSetPwdActivity.class);
                                            // Passes the extra type 1 along with the address, the
                                            // code and the userId as "uuid".
                                            intent.putExtra("email", login_uemail.getText().toString());
                                            intent.putExtra("type", 1);
                                            intent.putExtra("code", login_code1.getText().toString());
                                            intent.putExtra("uuid", loginstatus.data.userId);
                                            startActivity(intent);
                                        } else {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = ErrcodeUtils.getReturnMsg(RegisterActivity.this, loginstatus.code, loginstatus.msg);
                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String request, int errorCode, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e, String method) {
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
     * Makes the email-sent dialog appear only once per screen instance; later sends skip it but
     * still start the countdown.
     */
    private boolean isfirstsendemail = false;
    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on the main thread's looper. What 1 is a failure: the loading view is hidden, and
     * obj is shown if present. Any other what means a code was sent: in email mode the first time
     * shows a dialog, in phone mode a toast shows. In both modes a new 60-second countdown with
     * 1-second ticks starts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            } else {
                if (type == 1) {
                    if (!isfirstsendemail) {
                        isfirstsendemail = true;
                        final DarkDialog dialogconfirm = new DarkDialog(RegisterActivity.this);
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
                if (type == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.duanxinfasongchenggong));
                }
                timec = new TimeCount(60 * 1000, 1000);
                timec.start();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page resume to MobclickAgent; onPause below reports the matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 发送验证码到手机号或邮箱
     */
    private void getphoneused(int type) {
        // The destination shown is the number as typed for +86; otherwise it is the code's digits
        // followed by the number.
        if (type == 1) {
            if (text_quhao.getText().toString().equals("+86")) {
                showLoading(getStr(R.string.register_sending_code)+login_phone.getText().toString());
            }else {
                showLoading(getStr(R.string.register_sending_code)+text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString());
            }
        } else {
            showLoading(getStr(R.string.register_sending_code)+login_uemail.getText().toString());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    String url = "";
                    if (text_quhao.getText().toString().equals("+86")) {
                        // Uri.encode percent-escapes every character other than letters, digits
                        // and a few marks, so the number cannot break the query string.
                        url = "https://api.example/ams/auth/register/sendCodeToPhone?phone=" + Uri.encode(login_phone.getText().toString());
                    }else {
                        url = "https://api.example/ams/auth/register/sendCodeToPhone?phone=" + Uri.encode(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                    }
                    OkHttpClientManager.getinstance(RegisterActivity.this).get(url, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                Gson gson = new Gson();
                                SendEmail sendEmail = gson.fromJson(response, SendEmail.class);
                                // A success reply becomes what 2 with the message as obj; mHandler
                                // then starts the countdown.
                                if (sendEmail.code == 0 && sendEmail.msg.equals("成功")) {
                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = sendEmail.msg;
                                    mHandler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = ErrcodeUtils.getReturnMsg(RegisterActivity.this, sendEmail.code, sendEmail.msg);
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String request, int errorCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e, String method) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                } else {
                    // In the email branch the address is escaped with Uri.encode, and the reply is
                    // handled with the same rules as the phone branch.
                    OkHttpClientManager.getinstance(RegisterActivity.this).get("https://api.example/ams/auth/register/sendCodeToEmail?email=" + Uri.encode(login_uemail.getText().toString()), new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                Gson gson = new Gson();
                                SendEmail sendEmail = gson.fromJson(response, SendEmail.class);
                                if (sendEmail.code == 0 && sendEmail.msg.equals("成功")) {
                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = sendEmail.msg;
                                    mHandler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = ErrcodeUtils.getReturnMsg(RegisterActivity.this, sendEmail.code, sendEmail.msg);
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String request, int errorCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e, String method) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * A LoginEvent posted anywhere on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        RegisterActivity.this.finish();
    }

    /**
     * Drives the resend countdown on the current form's button. Each tick and the finish read type
     * at that moment, so switching forms mid-countdown moves later updates to the other form's
     * button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hiding the loading view on each tick removes it once the countdown runs, since
            // mHandler's success path does not hide it.
            hideLoading();
            if (type == 0) {
                // setClickable, not setEnabled, blocks the button, so the text watchers that call
                // setEnabled do not unblock it. The label shows whole seconds: 60000 ms gives 60,
                // and 59400 gives 59.
                btngetcode.setClickable(false);
                btngetcode.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode.setBackgroundResource(R.drawable.codegraybtn);
            } else {
                btngetcode1.setClickable(false);
                btngetcode1.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
            }
        }

        @Override
        public void onFinish() {
            // Restores the send label, the clickability and the theme's active drawable, whatever
            // the field contents are.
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
    }

    /**
     * Calls registerApp again each time the refresh broadcast arrives; wxapi is assigned before
     * this receiver is registered, so it is set by then.
     */
    public class TestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            wxapi.registerApp(APP_ID);
        }
    }

    /**
     * Unregisters from EventBus and cancels the latest countdown so its ticks stop touching views.
     * It also unregisters the WeChat receiver if one was registered, and hides the keyboard for
     * all four inputs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timec != null) {
            timec.cancel();
        }
        if (testReceiver != null) {
            unregisterReceiver(testReceiver);
        }
        KeyboardUtils.hideSoftInput(login_phone);
        KeyboardUtils.hideSoftInput(login_uemail);
        KeyboardUtils.hideSoftInput(login_code);
        KeyboardUtils.hideSoftInput(login_code1);
    }

    /**
     * A RegisterEvent also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.RegisterEvent event) {
        RegisterActivity.this.finish();
    }

    /**
     * Code -3 carries a new dialing code in getCity(). The length filter is set before the label,
     * with the same rule as initphone: 11 characters for "+86", otherwise Integer.MAX_VALUE.
     * Filters do not re-check text already in the field, and the watchers run again only on the
     * next edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent event) {
        if (event.getCode() == -3) {
            if (event.getCity().equals("+86")) {
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                login_phone.setFilters(filters);
            }else {
                InputFilter[] filters = {new InputFilter.LengthFilter(Integer.MAX_VALUE)};
                login_phone.setFilters(filters);
            }
            text_quhao.setText(event.getCity());
        }
    }

}
