/*
 * Runs the forgot-password screen, where a user proves who they are with a code sent either to a
 * phone number or to an email address. The "type" intent extra picks the flow: 0 for phone, 1 for
 * email. init binds the views and shows one of two form panels, and text watchers enable the
 * get-code and submit buttons as the input becomes valid. Get-code calls getphoneused, which
 * requests a code after a 500 ms delay, and submit posts the phone or email with the code; results
 * come back through mHandler, which either shows an error or starts the 60-second TimeCount that
 * locks the get-code button. When the code is verified, the token is saved and
 * RegisterSetPwdActivity opens, and EventBus events can close the screen or change the area code.
 */
package com.talvenex.tong.ui.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import com.talvenex.tong.ui.login.SelectAreaCodeActivity;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the bound views of both panels. Only the panel chosen by type is shown and given
 * listeners, so the other panel's buttons stay unwired.
 */
public class RegisterForgetPwdActivity extends BaseActivity{
    @BindView(R.id.linearback)
    LinearLayout linearback;
    @BindView(R.id.btngetcode)
    Button btngetcode;

    @BindView(R.id.login_code)
    MaterialEditText login_code;
    @BindView(R.id.btnlogin)
    Button btnlogin;

    public RegisterApi api;
    //判断是通过手机号还是email找回密码
    private int type=0;

    /**
     * Container of the phone form. It is made visible only when type is 0.
     */
    @BindView(R.id.confindpwdphone)
    ConstraintLayout confindpwdphone;

    /**
     * Container of the email form. It is made visible only when type is 1.
     */
    @BindView(R.id.confindpwdemail)
    ConstraintLayout confindpwdemail;

    @BindView(R.id.login_phone)
    MaterialEditText login_phone;

    /**
     * Tapping this row opens the area code picker. The chosen code comes back as a LocationEvent,
     * handled in onMessageEvent below.
     */
    @BindView(R.id.relativejumpquhao)
    RelativeLayout relativejumpquhao;

    /**
     * Shows the area code with a leading plus sign, such as "+86". The code drops the first
     * character with substring(1) to get the digits, so it expects this text to be non-empty.
     */
    @BindView(R.id.text_quhao)
    TextView text_quhao;

    //email
    @BindView(R.id.login_uemail)
    MaterialEditText login_uemail;

    @BindView(R.id.btngetcode1)
    Button btngetcode1;

    @BindView(R.id.login_code1)
    MaterialEditText login_code1;

    @BindView(R.id.btnlogin1)
    Button btnlogin1;

    @BindView(R.id.image_back)
    ImageView image_back;

    /**
     * Refreshed from the "email" intent extra every time the activity starts.
     */
    public String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init runs, because init binds views with ButterKnife and
        // needs them in the content view.
        X2C.setContentView(this,R.layout.activity_register_forget_password);
        // Registered here and unregistered in onDestroy, so the three onMessageEvent subscribers
        // get events only while the activity exists.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on the first create, so a changed intent extra is picked
        // up again.
        email=getIntent().getStringExtra("email");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void init(){
        MainApplication.setmActivity(this);
        api=new RegisterApi();
        // Binding must happen before any bound field is used; image_back is the first one, two
        // lines down.
        ButterKnife.bind(this);
        // The alternate back icon is used only when dark mode is on and the gray theme flag is
        // off.
        if(!Config.isappgray&& CommonUtils.getDarkModeStatus(this)){
            image_back.setBackgroundResource(R.drawable.backg);
        }
        // A missing extra gives 0, so the phone flow is the default. A value other than 0 or 1
        // changes no visibility and wires neither panel.
        type=getIntent().getIntExtra("type",0);
        // Going back finishes the screen and hides the keyboard for all four input fields, since
        // any one of them may have focus.
        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                KeyboardUtils.hideSoftInput(login_phone);
                KeyboardUtils.hideSoftInput(login_uemail);
                KeyboardUtils.hideSoftInput(login_code);
                KeyboardUtils.hideSoftInput(login_code1);
            }
        });

        if(type==0){
            //手机找回
            confindpwdphone.setVisibility(View.VISIBLE);
            confindpwdemail.setVisibility(View.GONE);
            // Limits the number to 11 characters for the default area code. The LocationEvent
            // handler swaps this filter when the area code changes.
            login_phone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
            initphone();
        }else if(type==1){
            confindpwdphone.setVisibility(View.GONE);
            confindpwdemail.setVisibility(View.VISIBLE);
            initemail();
        }
        getIntent().getStringExtra("isRegister");
    }

    /**
     * Wires the phone panel. Both buttons start disabled, and only the text watchers below turn
     * them on. The watchers just gate the buttons, so each click handler checks every field again
     * itself.
     */
    private void initphone(){
        btngetcode.setEnabled(false);
        btnlogin.setEnabled(false);

        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows its message and
                // stops, so only one error appears per tap.
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.warning_phone_input));
                } else if (login_code.getText().toString().equals("")) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.register_input_email_code));
                }else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && login_phone.getText().length() != 11) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_phone_code_length_error));
                }  else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && CommonUtils.isPhoneNumber(login_phone.getText().toString()) == false) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_format_phone_tips));
                } else if ( login_code.getText().length() != 6) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_code_length_error));
                } else {
                    showLoading(RegisterForgetPwdActivity.this.getStr(R.string.loading));
                    hideKeyboardFrom(RegisterForgetPwdActivity.this);
                    // The request runs 500 ms later on a Handler made on the main thread, after
                    // the loading dialog and keyboard hiding. The field values are read when the
                    // runnable runs, not when the button was tapped.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Map<String, String> map = new HashMap<>();
                            // For "+86" the bare number is sent. Any other code is put in front
                            // without its plus, so "+852" with "91234567" sends "85291234567".
                            if (text_quhao.getText().toString().equals("+86")) {
                                map.put("phone", login_phone.getText().toString());
                                map.put("code", login_code.getText().toString());
                            } else {
                                map.put("phone", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                                map.put("code", login_code.getText().toString());
                            }
                            // Sends phone and code to the forget-password-by-phone endpoint.
                            // Failures go to mHandler with what 1, while the success path starts
                            // the next activity directly.
                            OkHttpClientManager.getinstance(RegisterForgetPwdActivity.this).post("https://api.service.example/ams/auth/forgetPasswordByPhone", map, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onSuccess(String response) {
                                    //code=0 忘记密码 code!=0 提示错误code
                                    try {
                                        // A null response, or a null msg or data field, throws
                                        // inside this try. It then lands in the catch and shows
                                        // the network failure text.
                                        LoginStatus pic = new Gson().fromJson(response, LoginStatus.class);
                                        // Success needs code 0 and also msg equal to the fixed
                                        // literal. A code of 0 with any other msg goes to the
                                        // error branch.
                                        if (pic.code == 0 && pic.msg.equals("成功")) {
                                            // The token is the prefix joined to the token. It is
                                            // kept in Config.TOKEN and also saved in Prefs under
                                            // "token".
                                            Config.TOKEN=pic.data.tokenPrefix+pic.data.token;
                                            Prefs.putString("token",Config.TOKEN);
                                            // Passes the same phone string that was sent in the
                                            // request, built the same way, plus the code and the
                                            // server's userId under "uuid".
                                            Intent intent = new Intent(RegisterForgetPwdActivity.this, RegisterSetPwdActivity.class);
                                            if (text_quhao.getText().toString().equals("+86")) {
                                                intent.putExtra("phone", login_phone.getText().toString());
                                            } else {
                                                intent.putExtra("phone", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_phone.getText().toString());
                                            }
                                            intent.putExtra("code", login_code.getText().toString());
                                            intent.putExtra("uuid", pic.data.userId);
                                            startActivity(intent);
                                        } else {
                                            // In mHandler, what 1 means failure: it hides the
                                            // loading dialog and shows obj as the error text.
                                            Message message = new Message();
                                            message.what = 1;
                                            // The error text comes from ErrcodeUtils, built from
                                            // the server's code and msg.
                                            message.obj = ErrcodeUtils.getReturnMsg(RegisterForgetPwdActivity.this, pic.code, pic.msg);
                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = RegisterForgetPwdActivity.this.getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String errorMsg, int statusCode, Exception e) {
                                    // An empty message with what 1 has a null obj, so the handler
                                    // only hides the loading dialog and shows no error box.
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Response response, int code, Exception e, String msg) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {

                                }
                            });
                        }
                    }, 500);
                }
            }
        });

        // Decides whether the get-code button is enabled, each time the phone number changes.
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With the "+86" code, the button turns on only for 11 characters that also pass
                // isPhoneNumber. With any other code, any non-empty number turns it on.
                if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) {
                    if (login_phone.getText().toString().length() == 11) {
                        if (CommonUtils.isPhoneNumber(login_phone.getText().toString()) == false) {
                            btngetcode.setEnabled(false);
                            btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                        } else {
                            btngetcode.setEnabled(true);
                            // Config.isappgray chooses between two enabled-button drawables.
                            // codegraybtn is the one used for the disabled state.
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
                } else {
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

        // Decides whether submit is enabled. It runs only when the code field changes, so editing
        // the phone afterwards does not re-check this; the submit click handler checks the phone
        // again.
        login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) {
                    // For example, an 11-digit number and a 6-character code enable submit.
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
                } else {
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

        // Applies the same phone checks as submit, without the code checks, and then asks for a
        // code by SMS through getphoneused(1).
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.warning_phone_input));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && login_phone.getText().length() != 11) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_phone_code_length_error));
                }  else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86") && CommonUtils.isPhoneNumber(login_phone.getText().toString()) == false) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_format_phone_tips));
                } else {
                    getphoneused(1);
                }
            }
        });


        // Passes "type" 4 to the picker. The picked code is not returned as an activity result; it
        // arrives as a LocationEvent.
        relativejumpquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RegisterForgetPwdActivity.this, SelectAreaCodeActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires the email panel the same way as the phone panel: both buttons start disabled, watchers
     * enable them, and the click handlers check every field again.
     */
    private void initemail(){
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
                // Get-code turns on only for non-empty text that passes isEmail.
                if ((login_uemail.getText().toString().length()) > 0) {
                    if ((CommonUtils.isEmail(login_uemail.getText().toString())) == false) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the phone flow, which allows six or more characters, the code here must
                // be exactly 6 characters, and the email must only be non-empty, not valid.
                if ((login_uemail.getText().toString().length()) > 0 && login_code1.getText().toString().length() == 6) {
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

        // Checks that the email is non-empty and valid, then asks for a code by email through
        // getphoneused(2).
        btngetcode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.warning_phone_input));
                } else if (CommonUtils.isEmail(login_uemail.getText().toString()) == false) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_format_email_tips));
                } else {
                    getphoneused(2);
                }
            }
        });

        // Runs the checks in order, stopping at the first one that fails, then posts the email and
        // code after the same 500 ms delay used in the phone flow.
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.warning_email_input));
                } else if (login_code1.getText().toString().equals("")) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.register_input_email_code));
                } else if (CommonUtils.isEmail(login_uemail.getText().toString()) == false) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_format_email_tips));
                } else if (login_code1.getText().length() != 6) {
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.info),RegisterForgetPwdActivity.this.getStr(R.string.error_code_length_error));
                } else {
                    showLoading(RegisterForgetPwdActivity.this.getStr(R.string.loading));
                    hideKeyboardFrom(RegisterForgetPwdActivity.this);
                    // Like the phone flow, this reads the field values when the delayed runnable
                    // runs.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Map<String, String> map = new HashMap<>();
                            map.put("email", login_uemail.getText().toString());
                            map.put("code", login_code1.getText().toString());
                            // Sends email and code to the forget-password-by-email endpoint. Every
                            // failure callback here, including onFailure, reports through mHandler
                            // with what 1.
                            OkHttpClientManager.getinstance(RegisterForgetPwdActivity.this).post("https://api.service.example/ams/auth/forgetPasswordByEmail", map, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    //code=0 忘记密码code!=0 提示错误code
                                    try {
                                        LoginStatus pic = new Gson().fromJson(response, LoginStatus.class);
                                        if (pic.code == 0 && pic.msg.equals("成功")) {
                                            // On success, the token is saved in both places, the
                                            // same way as in the phone flow.
                                            Config.TOKEN=pic.data.tokenPrefix+pic.data.token;
                                            Prefs.putString("token",Config.TOKEN);
                                            Intent intent = new Intent(RegisterForgetPwdActivity.this, RegisterSetPwdActivity.class);
                                            intent.putExtra("email", login_uemail.getText().toString());
                                            // Tells RegisterSetPwdActivity that this is the email
                                            // flow. The phone flow sends no "type" extra.
                                            intent.putExtra("type", 1);
                                            intent.putExtra("code", login_code1.getText().toString());
                                            intent.putExtra("uuid", pic.data.userId);
                                            startActivity(intent);
                                        } else {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = ErrcodeUtils.getReturnMsg(RegisterForgetPwdActivity.this, pic.code, pic.msg);
                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = RegisterForgetPwdActivity.this.getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String errorMsg, int statusCode, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Response response, int code, Exception e, String msg) {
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
     * Asks the server to send a verification code. mType 1 sends to the phone; any other value, 2
     * from the email panel, sends to the email address. A sent code gives what 2 to mHandler, and
     * every failure gives what 1.
     */
    private void getphoneused(int mType){
        if (mType==1) {
            if(text_quhao.getText().toString().equals("+86")) {
                // The loading text ends with where the code is going, built the same way as the
                // phone number that is sent.
                showLoading(RegisterForgetPwdActivity.this.getStr(R.string.register_sending_code) + login_phone.getText().toString());
            }else{
                showLoading(RegisterForgetPwdActivity.this.getStr(R.string.register_sending_code) +text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString());
            }
        }else{
            showLoading(RegisterForgetPwdActivity.this.getStr(R.string.register_sending_code)+login_uemail.getText().toString());
        }
        // Like the submit paths, the request waits 500 ms so the loading dialog can show first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(mType==1){
                    String rigsterphoneurl;
                    if(text_quhao.getText().toString().equals("+86")){
                        // Uri.encode percent-escapes the number before it goes into the query
                        // string. The plus from the area code is already dropped by substring(1).
                        rigsterphoneurl="https://api.service.example/ams/auth/forgetPassword/sendCodeToPhone?phone="+Uri.encode(login_phone.getText().toString());
                    }else{
                        rigsterphoneurl="https://api.service.example/ams/auth/forgetPassword/sendCodeToPhone?phone="+Uri.encode(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length())+login_phone.getText().toString());
                    }
                    OkHttpClientManager.getinstance(RegisterForgetPwdActivity.this).get(rigsterphoneurl, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            //code=0 发送成功 code!=0 提示错误code
                            try {
                                // Both get-code paths parse the reply into SendEmail and follow
                                // the same success rule: code 0 and the fixed msg literal.
                                SendEmail pic = new Gson().fromJson(response, SendEmail.class);
                                //发送提示成功
                                if (pic.code == 0 && pic.msg.equals("成功")) {
                                    Message message = new Message();
                                    // What 2 makes mHandler show a toast and start the countdown.
                                    // obj is set but the handler does not read it for this case.
                                    message.what = 2;
                                    message.obj = pic.msg;
                                    mHandler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = ErrcodeUtils.getReturnMsg(RegisterForgetPwdActivity.this, pic.code, pic.msg);
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj =RegisterForgetPwdActivity.this.getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String errorMsg, int statusCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int code, Exception e, String msg) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }else{
                    // Same as the phone branch, but the email goes into the query string after
                    // Uri.encode.
                    OkHttpClientManager.getinstance(RegisterForgetPwdActivity.this).get("https://api.service.example/ams/auth/forgetPassword/sendCodeToEmail?email=" + Uri.encode(login_uemail.getText().toString()), new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            //code=0 发送成功 code!=0 提示错误code
                            try {
                                SendEmail pic = new Gson().fromJson(response, SendEmail.class);
                                //发送提示成功
                                if (pic.code == 0 && pic.msg.equals("成功")) {
                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = pic.msg;
                                    mHandler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = ErrcodeUtils.getReturnMsg(RegisterForgetPwdActivity.this, pic.code, pic.msg);
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj =RegisterForgetPwdActivity.this.getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String errorMsg, int statusCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int code, Exception e, String msg) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * The handler is created while the activity is built on the main thread, so every message runs
     * on the main thread and can touch views. What 1 means an error; any other what value means a
     * code was sent.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if(msg.what==1){
                hideLoading();
                // Messages sent with sendEmptyMessage carry a null obj, so only the loading dialog
                // is hidden.
                if (msg.obj!=null){
                    showErrMsg(RegisterForgetPwdActivity.this.getStr(R.string.failure),(String) msg.obj);
                }
            }else{
                ToastUtils.showShort(RegisterForgetPwdActivity.this.getResources().getString(R.string.duanxinfasongchenggong));
                // Starts a new 60-second countdown that ticks every second: 60000 ms total with a
                // 1000 ms interval gives about 60 ticks.
                timec = new RegisterForgetPwdActivity.TimeCount(60000, 1000);
                timec.start();
            }
        }
    };

    /**
     * Kept as a field so onDestroy can cancel the running countdown.
     */
    private RegisterForgetPwdActivity.TimeCount timec;
    /**
     * Locks the get-code button of the active panel during the countdown and unlocks it when time
     * runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The loading dialog is hidden on every tick, so it closes at the first tick.
            hideLoading();
            // Type picks which panel's button to lock. It uses setClickable, not setEnabled, so
            // the enabled state set by the watchers is left as it is.
            if (type == 0) {
                btngetcode.setClickable(false);
                // The remaining seconds come from integer division, so 59500 ms shows 59, followed
                // by the fixed suffix.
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
            // Puts back the original label, clickability and enabled drawable on the same button
            // that onTick locked.
            if (type == 0) {
                btngetcode.setText(RegisterForgetPwdActivity.this.getResources().getString(R.string.register_get_code));
                btngetcode.setClickable(true);
                if (Config.isappgray) {
                    btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                } else {
                    btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                }
            } else {
                btngetcode1.setText(RegisterForgetPwdActivity.this.getResources().getString(R.string.register_get_code));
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
     * A login event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels the timer, so no later callback changes the views
        // of a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timec != null) {
            timec.cancel();
        }
        KeyboardUtils.hideSoftInput(login_phone);
        KeyboardUtils.hideSoftInput(login_uemail);
        KeyboardUtils.hideSoftInput(login_code);
        KeyboardUtils.hideSoftInput(login_code1);
    }

    /**
     * A register event also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.RegisterEvent event){
        finish();
    }

    /**
     * Only events with code -3 are applied. getCity carries the picked area code, including its
     * plus sign.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent event) {
        if (event.getCode() == -3) {
            // With "+86" the number is limited to 11 characters again; with any other code there
            // is no practical limit.
            if(event.getCity().equals("+86")) {
                login_phone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
            }else{
                login_phone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.MAX_VALUE) });
            }
            // The new area code is shown after the filter changes. The phone text already typed is
            // not checked again until the next edit.
            text_quhao.setText(event.getCity());
        }
    }
}
