/*
 * Runs the login screen. It offers four ways in: a phone number with an SMS code, one-key carrier
 * authorization through the JVerification SDK, WeChat login, and links to password or email login,
 * plus a skip option and a language toggle. Background work (the SMS request, the code-login
 * thread and the one-key token exchange) reports back only through mHandler messages 1 to 4. Those
 * messages hide the loading view, start the resend countdown, complete the login or offer
 * registration. Authorization callbacks never call onekeylogin directly: each posts a
 * LocationEvent with code -100 carrying the token, and the EventBus subscriber routes it there.
 * Both successful login paths clear the same local tables, store the token and user rows, and
 * leave through the same navigation in message 3.
 */
package com.talvenex.tong.ui.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.login.LoginApi;
import com.talvenex.tong.api.register.RegisterApi;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.bean.LoginStatus;
import com.talvenex.tong.bean.SendEmail;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.Userinfo;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.live.CreateLiveActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.register.RegisterActivity;
import com.talvenex.tong.ui.splash.MainActivity;
import com.talvenex.tong.ui.video.VerifiedActivity;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.StringUtils;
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

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    /**
     * WeChat API handle created in handleWXLogin and reused by TestReceiver. handleWXLogin builds
     * it before registering the receiver, so it is never null when a broadcast arrives.
     */
    private IWXAPI api;
    /**
     * The same id is used to create the API and in every registerApp call, including the
     * receiver's re-registration, so these calls must keep passing one value.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public String tag = "LoginActivity";
    /**
     * Phone number input. onCreate caps it at 11 characters, and the LocationEvent handler lifts
     * that cap for area codes other than +86.
     */
    @BindView(R.id.login_uemail)
    MaterialEditText login_uemail;
    /**
     * Container whose layout changes are watched in onCreate to detect the soft keyboard; it is
     * hidden while the keyboard is up.
     */
    @BindView(R.id.linearviewlogin)
    LinearLayout linearviewlogin;
    @BindView(R.id.textchangepwdlogin)
    TextView textchangepwdlogin;
    /**
     * SMS code input. Its watcher enables the login button at 6 or more characters, while the
     * click handler accepts exactly 6.
     */
    @BindView(R.id.login_code)
    MaterialEditText login_code;
    /**
     * Starts disabled. The phone watcher turns it on and off, and TimeCount blocks clicks through
     * setClickable during the 60 second resend wait.
     */
    @BindView(R.id.btngetcode)
    Button btngetcode;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.texttoregist)
    RelativeLayout texttoregist;
    /**
     * Email login entry. It is disabled both while the keyboard is shown and while the one-key
     * authorization page is open.
     */
    @BindView(R.id.lienaremaillogin)
    LinearLayout lienaremaillogin;
    /**
     * One-key login entry. It is disabled together with the email and WeChat entries while the
     * keyboard is shown.
     */
    @BindView(R.id.lienarnopwdlogin)
    LinearLayout lienarnopwdlogin;
    /**
     * WeChat login entry. It is also disabled during one-key authorization and re-enabled by that
     * flow's first callback.
     */
    @BindView(R.id.lienarwxlogin)
    LinearLayout lienarwxlogin;
    private RegisterApi registerApi;
    private LoginApi loginApi;
    /**
     * Set to 1 by the bottom label of the one-key page just before that page is dismissed. The
     * skip row reads it to reopen the page instead of skipping, and resets it to 0.
     */
    int type = 0;
    /**
     * Display language, decided in onCreate. It chooses the agreement link labels and the label
     * set in getPortraitConfig, and any value other than "zh" is treated as English.
     */
    String args = "zh";
    /**
     * Refreshed on each one-key tap (true only for network type 1). It only chooses which of two
     * unavailable messages the dialog shows.
     */
    boolean iswifi;

    /**
     * Skip row; see handleSkipLogin for its two roles.
     */
    @BindView(R.id.linearjumplogin)
    LinearLayout linearjumplogin;
    /**
     * Area code row; tapping it opens SelectAreaCodeActivity.
     */
    @BindView(R.id.relativejumpquhao)
    RelativeLayout relativejumpquhao;
    @BindView(R.id.textuseragreement)
    TextView textuseragreement;
    /**
     * Area code label such as "+86". Every check strips its first character with substring(1,
     * length), so it must always hold at least one character.
     */
    @BindView(R.id.text_quhao)
    TextView text_quhao;

    /**
     * Resend countdown. A new one is built on each successful SMS send in message 2, and onDestroy
     * cancels whichever is current.
     */
    private TimeCount timec;
    @BindView(R.id.textuserprivacy)
    TextView textuserprivacy;
    @BindView(R.id.imagetop)
    ImageView imagetop;
    /**
     * The icons here and at the next two fields get the gray drawable variants in gray mode;
     * otherwise they keep the layout's images.
     */
    @BindView(R.id.imvwl)
    ImageView imvwl;
    @BindView(R.id.imvml)
    ImageView imvml;
    @BindView(R.id.imvnopl)
    ImageView imvnopl;
    @BindView(R.id.txvnewuser)
    TextView txvnewuser;
    /**
     * Close icon. Only in dark mode, outside gray mode, is it switched to the guanbig drawable.
     */
    @BindView(R.id.imv_close)
    ImageView imv_close;
    /**
     * Language toggle row; handleChangeLanguage flips the stored language and restarts the app.
     */
    @BindView(R.id.linearchangelanguage)
    LinearLayout linearchangelanguage;
    @BindView(R.id.linearll1)
    LinearLayout linearll1;

    /**
     * Sets up the screen in a fixed order: layout, permission request, view binding, theme,
     * reachability probes, language, bus registration, one-key prelogin, intent extras, then
     * listeners. The bus must be registered before the prelogin callback and the personinfo event
     * can post, because both deliver events to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflation has to happen before ButterKnife.bind, because binding looks the annotated ids
        // up in this layout.
        X2C.setContentView(this, R.layout.activity_login);
        // Requests phone state access with code 121. The answer arrives through
        // onRequestPermissionsResult at doSomething1 or doFailSomething1.
        PermissionGen.with(this).addRequestCode(121).permissions(
                Manifest.permission.READ_PHONE_STATE).request();
        ButterKnife.bind(this);
        // Gray mode overrides dark mode here, as it does in getPortraitConfig; dark mode alone
        // changes only the close icon.
        if (Config.isappgray) {
            txvnewuser.setTextColor(Color.parseColor("#5C5C5C"));
            imagetop.setBackgroundResource(R.drawable.chinatongh);
            imvnopl.setBackgroundResource(R.drawable.nopwdloginh);
            imvwl.setBackgroundResource(R.drawable.wechatfriedh);
            imvml.setBackgroundResource(R.drawable.mailloginh);

        } else {
            if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                imv_close.setBackgroundResource(R.drawable.guanbig);
            }
        }
        // Network types 1 and 2 set isnetflag. That suppresses the unreachable alert whatever the
        // probes later report.
        if (CommonUtils.getNetWorkType(LoginActivity.this) == 1 || CommonUtils.getNetWorkType(LoginActivity.this) == 2) {
            isnetflag = true;
        }
        // Runs two reachability probes in sequence, each reporting through a Comparable that
        // serves only as a callback for its Boolean result. The first probe's result decides which
        // branch runs the second. A true result sets isurl1flag or isurl2flag, and any set flag
        // blocks showalert. Example: network type 0, first probe false, second probe false shows
        // the alert; network type 0 with first probe true never does.
        CommonUtils.isNetWorkAvailable("https://jsonplaceholder.typicode.com/users", new Comparable<Boolean>() {
            @Override
            public int compareTo(@NonNull Boolean aBoolean) {
                if (aBoolean) {
                    isurl1flag = true;
                    CommonUtils.isNetWorkAvailable("https://github.com/user/repo/master/db.json", new Comparable<Boolean>() {
                        @Override
                        public int compareTo(@NonNull Boolean aBoolean) {
                            if (aBoolean) {
                                isurl2flag = true;
                                if (!isnetflag && !isurl1flag) {
                                    if (!isurl2flag) {
                                        showalert();
                                    }
                                }
                            } else {
                                if (!isnetflag && !isurl1flag) {
                                    if (!isurl2flag) {
                                        showalert();
                                    }
                                }
                            }
                            return 0;
                        }

                    });
                } else {
                    CommonUtils.isNetWorkAvailable("https://github.com/user/repo/master/db.json", new Comparable<Boolean>() {
                        @Override
                        public int compareTo(@NonNull Boolean aBoolean) {
                            if (aBoolean) {
                                isurl2flag = true;
                                if (!isnetflag && !isurl1flag) {
                                    if (!isurl2flag) {
                                        showalert();
                                    }
                                }
                            } else {
                                // This is the only branch in which all three flags can still be
                                // false, so it is the only place where showalert can actually run.
                                if (!isnetflag && !isurl1flag) {
                                    if (!isurl2flag) {
                                        showalert();
                                    }
                                }
                            }
                            return 0;
                        }

                    });
                }
                return 0;
            }

        });
        try {
            // The first stored I18nLanguage row decides the language: "zh" keeps Chinese and any
            // other name switches to English. With no rows, the "language" preference is read
            // instead, and "not set" or any value other than "en" leaves args at "zh". Any
            // exception, such as a null language name, also ends at "zh".
            List<I18nLanguage> list = ((MainApplication) getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
            if (list.size() > 0) {
                if (list.get(0).getLanguage_name().equals("zh")) {
                    args = "zh";
                } else {
                    args = "en";
                }
            } else {
                LanguageUtils.getSystemLanguage();
                if (Prefs.getString("language", "not set").equals("en")) {
                    args = "en";
                } else if (Prefs.getString("language", "not set").equals("zh")) {
                    args = "zh";
                }
            }
        } catch (Exception e) {
            args = "zh";
        }
        // Registered before anything posts to the bus, so this activity receives its own
        // LoginEvent and LocationEvent posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Caches whether one-key login is possible now. The one-key tap repeats this check rather
        // than trusting the cached value.
        if (!JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {
            networkenalbe = false;
        } else {
            networkenalbe = true;
        }
        // Prefetches one-key data with a 10000 ms timeout. When the screen was opened with type 5,
        // the callback opens the authorization page itself, at most once per activity because
        // isonkeyloginflag is set first. Result codes 7001 and 2005 show the one_key_error dialog
        // whatever the type.
        JVerificationInterface.preLogin(MainApplication.getContext(), 10000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                if (getIntent().getIntExtra("type", 0) == 5) {
                    if (!isonkeyloginflag) {
                        isonkeyloginflag = true;
                        setUIConfig(false);
                        JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                            @Override
                            public void onResult(final int code, String content, String operator) {
                                // Only result 6000 continues. The content string travels as the
                                // city field of a LocationEvent with code -100 to onMessageEvent,
                                // which passes it to onekeylogin, and the page is then dismissed;
                                // other results are ignored. The other three loginAuth callbacks
                                // in this class follow the same rule.
                                if (code == 6000) {
                                    MainApplication.LocationEvent locationEvent = new MainApplication.LocationEvent();
                                    locationEvent.setCode(-100);
                                    locationEvent.setCity(content);
                                    EventBus.getDefault().post(locationEvent);
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }

                            }
                        }, new AuthPageEventListener() {
                            @Override
                            public void onEvent(int cmd, String msg) {

                            }
                        });

                    }

                }
                if (code == 7001 || code == 2005) {
                    DarkDialog dialogconfirm = null;
                    // Any exception while building or showing the dialog is swallowed, so the
                    // callback always returns normally.
                    try {
                        dialogconfirm = new DarkDialog(LoginActivity.this);
                        DarkDialog finalDialogconfirm = dialogconfirm;
                        dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.one_key_error)).setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Captures the effectively final copy, because the anonymous
                                // listener cannot refer to the reassigned local.
                                finalDialogconfirm.dialog.dismiss();
                            }
                        }).show();
                    } catch (Exception e) {

                    }
                }

            }

        });

        MainApplication.setmActivity(this);
        // A non-empty msg extra is shown as a toast. Only without it does personinfo 1 post a
        // LoginEvent, which this already-registered activity receives at once, so it answers with
        // finish().
        if (getIntent().getStringExtra("msg") != null && !getIntent().getStringExtra("msg").equals("")) {
            ToastUtils.showShort(getIntent().getStringExtra("msg"));
        } else if (getIntent().getIntExtra("personinfo", 0) == 1) {
            //传递事件
            EventBus.getDefault().post(new MainApplication.LoginEvent());
        }

        // Matches the 11-digit length the +86 checks require; onMessageEvent widens the cap for
        // other area codes.
        login_uemail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // These helpers only attach listeners. handleWXLogin also registers the broadcast receiver
        // that onDestroy releases. The send-code listener attached later in onCreate replaces the
        // one set by handleGetCode, because a view keeps only its latest click listener.
        handleWXLogin();
        handleSkipLogin();
        handleJumpQuHao();
        handleGetCode();
        handlePwdAndRegister();
        handleChangeLanguage();
        // Treats a rise of the container's bottom edge by more than a quarter of the root view
        // height as the keyboard opening. The container and linearll1 are hidden and the alternate
        // login and agreement links are disabled; any other move restores them unless the
        // on-screen Y check matches. Example: a root height of 2000 px gives a 500 px threshold,
        // so the bottom moving from 1800 to 1200 hides them, while a move to 1500 shows them
        // again.
        linearviewlogin.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                                      @Override
                                                      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                                                          // Passes where either bottom is 0 are skipped, so
                                                          // only real size changes of a laid-out view count;
                                                          // unchanged bottoms are skipped just below.
                                                          if (oldBottom != 0 && bottom != 0) {
                                                              int[] loc = new int[2];
                                                              //获取加载动作控件所在Y值
                                                              linearviewlogin.getLocationOnScreen(loc);
                                                              if (oldBottom != bottom) {
                                                                  if (oldBottom - bottom > getWindow().getDecorView().getRootView().getHeight() / 4) {  //获取焦点弹起来的时候
                                                                      linearviewlogin.setVisibility(View.INVISIBLE);
                                                                      linearll1.setVisibility(View.INVISIBLE);
                                                                      lienaremaillogin.setEnabled(false);
                                                                      lienarnopwdlogin.setEnabled(false);
                                                                      lienarwxlogin.setEnabled(false);
                                                                      textuseragreement.setEnabled(false);
                                                                      textuserprivacy.setEnabled(false);

                                                                  } else if (loc[1] == 1164) {
                                                                      linearviewlogin.setVisibility(View.INVISIBLE);
                                                                      linearll1.setVisibility(View.INVISIBLE);
                                                                      lienaremaillogin.setEnabled(false);
                                                                      lienarnopwdlogin.setEnabled(false);
                                                                      lienarwxlogin.setEnabled(false);
                                                                      textuseragreement.setEnabled(false);
                                                                      textuserprivacy.setEnabled(false);
                                                                  } else {
                                                                      linearviewlogin.setVisibility(View.VISIBLE);
                                                                      linearll1.setVisibility(View.VISIBLE);
                                                                      lienaremaillogin.setEnabled(true);
                                                                      lienarnopwdlogin.setEnabled(true);
                                                                      lienarwxlogin.setEnabled(true);
                                                                      textuseragreement.setEnabled(true);
                                                                      textuserprivacy.setEnabled(true);
                                                                  }
                                                                  // Redraws the view that reported the change, so the
                                                                  // new visibility and enabled states show
                                                                  // immediately.
                                                                  v.invalidate();   //刷新当前view
                                                              }
                                                          }
                                                      }
                                                  }
        );

        // loginApi must be initialised with this activity before any login. Both the code-login
        // thread and onekeylogin call it for the user data request.
        registerApi = new RegisterApi();
        loginApi = new LoginApi();
        loginApi.init(this);

        // Both buttons stay disabled until the text watchers see valid input.
        btngetcode.setEnabled(false);
        btnlogin.setEnabled(false);

        // Link labels follow args: "zh" gets the Chinese labels and every other value the English
        // ones.
        if (args.equals("zh")) {

            textuseragreement.setText("《用户协议》");
            textuserprivacy.setText("《用户隐私》");
        } else {
            textuseragreement.setText("《user agreement》");
            textuserprivacy.setText("《user privacy》");
        }
        // Both agreement links open the same in-app web activity, passing the page address under
        // the "url" key.
        textuseragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("url", "http://www.app.example/service.html");
                jumpNextActivity(ForeignToolsShowWeb.class, map);
            }
        });
        textuserprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("url", "http://www.app.example/privacy.html");
                jumpNextActivity(ForeignToolsShowWeb.class, map);
            }
        });
        login_uemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-evaluates the send-code button after every edit of the phone field. For area code
            // 86 it needs exactly 11 characters that pass CommonUtils.isPhoneNumber; any other
            // code needs just one character. Example: "+86" with "1380013" stays gray, while "+44"
            // with "7" becomes active. The active drawable is the gray-mode one when
            // Config.isappgray is set.
            @Override
            public void afterTextChanged(Editable s) {
                if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) {
                    if (login_uemail.getText().toString().length() == 11) {
                        //用户手机区号是中国的
                        //判断手机号是否正确
                        if (CommonUtils.isPhoneNumber(login_uemail.getText().toString())) {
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
                    } else {
                        btngetcode.setEnabled(false);
                        btngetcode.setBackgroundResource(R.drawable.codegraybtn);
                    }

                } else {
                    if (login_uemail.getText().toString().length() > 0) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs only when the code field changes, so editing the phone afterwards leaves the
            // login button as it was. For area code 86 it needs an 11-character phone; other codes
            // need a non-empty phone; both need at least 6 code characters.
            @Override
            public void afterTextChanged(Editable s) {
                if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")) {
                    if (login_uemail.getText().toString().length() == 11 && login_code.getText().toString().length() >= 6) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    } else if (login_uemail.getText().toString().length() != 11 || login_code.getText().toString().length() < 6) {
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }

                } else {
                    if (login_uemail.getText().toString().length() > 0 && login_code.getText().toString().length() >= 6) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    } else if (login_uemail.getText().toString().length() == 0 || login_code.getText().toString().length() < 6) {
                        btnlogin.setEnabled(false);
                        btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                    }
                }


            }
        });


        // Checks run in order: empty phone, then the length and format checks that apply only to
        // area code 86. Only when all pass does getphoneused send the request, so other area codes
        // go straight through once the phone is non-empty.
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is tested first, which also keeps the later 86 checks from running
                // on an empty field.
                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")
                        && login_uemail.getText().length() != 11) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")
                        && !CommonUtils.isPhoneNumber(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else {


                    getphoneused();

                }
            }
        });
        // Checks run in order: empty phone, empty code, the 86 length check, the 86 format check,
        // then a code of exactly 6 characters. Because the watcher allows longer codes, a
        // 7-character code enables the button but is rejected here with error_code_length_error.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (login_uemail.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));
                } else if (login_code.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.register_input_email_code));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")
                        && login_uemail.getText().length() != 11) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                } else if (text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()).equals("86")
                        && !CommonUtils.isPhoneNumber(login_uemail.getText().toString())) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                } else if (login_code.getText().length() != 6) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.error_code_length_error));
                } else {

                    // The loading view stays up until mHandler handles message 1 or 3. Every
                    // outcome of the thread below sends one of these.
                    showLoading(getStr(R.string.status_logining));
                    hideKeyboardFrom(LoginActivity.this);

                    // After 2000 ms a new thread sends the request, because loginbyphonecode
                    // returns the response directly. Results go back only through mHandler
                    // messages.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            new Thread() {
                                @Override
                                public void run() {
                                    String result;
                                    Map<String, String> map1 = new HashMap<String, String>();
                                    // For "+86" the number is sent as typed. Otherwise the area
                                    // code digits without "+" are put in front; for example,
                                    // "+852" and "91234567" become "85291234567".
                                    if (text_quhao.getText().toString().equals("+86")) {
                                        map1.put("code", login_code.getText().toString());
                                        map1.put("phone", login_uemail.getText().toString());

                                    } else {
                                        map1.put("code", login_code.getText().toString());
                                        map1.put("phone", text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_uemail.getText().toString());

                                    }
                                    result = loginApi.loginbyphonecode(map1);


                                    try {
                                        Gson gson = new Gson();
                                        LoginStatus loginStatus = gson.fromJson(result, LoginStatus.class);

                                        // Success requires code 0 and the exact fixed message
                                        // string. Any other reply is turned into text by
                                        // ErrcodeUtils and shown through message 1. A null or
                                        // malformed body throws inside the try and ends as
                                        // network_fail.
                                        if (loginStatus.code == 0 && loginStatus.msg.equals("成功")) {


                                            MainApplication application = (MainApplication) getApplication();
                                            DaoSession daoSession = application.getDaoSession();
                                            application.getDaoMaster();
                                            // Clears the local user, language, city, history and
                                            // read-news tables before the new account is stored.
                                            // Because the language table is emptied, the next
                                            // onCreate falls back to the language preference.
                                            daoSession.getLocalUserDao().deleteAll();
                                            daoSession.getI18nLanguageDao().deleteAll();
                                            daoSession.getChooseCityDao().deleteAll();
                                            daoSession.getHistoryDataDao().deleteAll();
                                            daoSession.getNewsReadDao().deleteAll();
                                            // The session token is the prefix followed directly by
                                            // the token; for example, prefix "P-" and token "abc"
                                            // give "P-abc". It is kept in Config for the running
                                            // process and in preferences under "token".
                                            Config.TOKEN = loginStatus.data.tokenPrefix + loginStatus.data.token;
                                            Prefs.putString("token", Config.TOKEN);
                                            // Fetches the profile with the returned id. Only a
                                            // code 0 reply is stored: Userinfo is replaced and a
                                            // LocalUser row is inserted with the fixed key 1 after
                                            // its table was emptied above. A non-zero code reports
                                            // status_login_error.
                                            String res = loginApi.getUserData(loginStatus.data.userId);
                                            Gson gson1 = new Gson();
                                            LoginBean loginBeanres = gson1.fromJson(res, LoginBean.class);
                                            if (loginBeanres.code == 0) {
                                                Config.loginBean1 = loginBeanres;
                                                daoSession.getUserinfoDao().deleteAll();
                                                Userinfo userinfo = new Userinfo();
                                                userinfo.setUserPhone(loginBeanres.data.userPhone);
                                                userinfo.setUserEmail(loginBeanres.data.userEmail);
                                                daoSession.insert(userinfo);
                                                Config.uuid = loginBeanres.data.userId;
                                                daoSession.insert(new LocalUser(1L, loginBeanres.data.userId, loginBeanres.data.userName, loginBeanres.data.signature, loginBeanres.data.iconImg, loginBeanres.data.userEmail));
                                                // This path stores logintype 1; onekeylogin stores 4
                                                // for one-key logins.
                                                Prefs.putInt("logintype", 1);
                                                Message message = new Message();
                                                message.what = 3;
                                                mHandler.sendMessage(message);

                                            } else {
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = getStr(R.string.status_login_error);
                                                mHandler.sendMessage(message);
                                            }
                                        } else {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = ErrcodeUtils.getReturnMsg(LoginActivity.this, loginStatus.code, loginStatus.msg);
                                            mHandler.sendMessage(message);

                                        }
                                    } catch (Exception e) {
                                        // Any exception in parsing or storing, including a null
                                        // field in the reply, is reported as network_fail and
                                        // logged.
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = getResources().getString(R.string.network_fail);

                                        mHandler.sendMessage(message);
                                        e.printStackTrace();

                                    }

                                }
                            }.start();


                        }
                    }, 2000);

                }
            }
        });
    }

    /**
     * Opens the area code picker with type 1. This activity applies an area code only when a
     * LocationEvent with code -1 arrives.
     */
    public void handleJumpQuHao() {
        relativejumpquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SelectAreaCodeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

    }

    public void handleGetCode() {
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    /**
     * Flips the saved language between "zh" and "en" and restarts the app.
     */
    public void handleChangeLanguage() {
        linearchangelanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String local = LanguageUtils.getSystemLanguage();
                // When nothing is saved, the default comes from the system language: zh, zhCN or
                // zhTW give "zh"; en, enGB or enUS give "en"; anything else gives "zh". A saved or
                // default "en" switches to "zh", and everything else switches to "en". Example:
                // system "enUS" with nothing saved gives default "en", so "zh" is stored.
                if (StringUtils.isEquals(Prefs.getString("language", StringUtils.isEquals(local, "zh") ||
                        StringUtils.isEquals(local, "zhCN") || StringUtils.isEquals(local, "zhTW") ? "zh" : StringUtils.isEquals(local, "en") ||
                        StringUtils.isEquals(local, "enGB") || StringUtils.isEquals(local, "enUS") ? "en" : "zh"), "en")) {

                    Prefs.putString("language", "zh");

                } else {

                    Prefs.putString("language", "en");
                }
                // Starting MainActivity with NEW_TASK and CLEAR_TASK removes every existing
                // activity, this one included, so all screens are rebuilt in the new language.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Attaches the register, one-key, password and email listeners. The register jump passes the
     * same empty map on every tap.
     */
    public void handlePwdAndRegister() {
        Map<String, String> map = new HashMap<String, String>();
        texttoregist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jumpNextActivity(RegisterActivity.class, map);

            }
        });
        lienarnopwdlogin.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Only network type 1 counts as Wi-Fi; every other
                                                    // type, including 2, sets false.
                                                    if (CommonUtils.getNetWorkType(LoginActivity.this) == 1) {
                                                        iswifi = true;
                                                    } else {
                                                        iswifi = false;
                                                    }
                                                    //判断网络状况，发起不同的一键登录授权
                                                    if (!JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {
                                                        networkenalbe = false;
                                                    } else {
                                                        networkenalbe = true;
                                                    }
                                                    // Availability is rechecked on every tap. When
                                                    // one-key login is available but phone state access
                                                    // is missing, request 120 is sent, and doSomething
                                                    // opens the page after a grant; a denial has no
                                                    // visible effect. When it is unavailable, a dialog
                                                    // explains why, with the text chosen by iswifi.
                                                    if (networkenalbe) {
                                                        if (ContextCompat.checkSelfPermission(com.talvenex.tong.ui.login.LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                                            PermissionGen.with(com.talvenex.tong.ui.login.LoginActivity.this).addRequestCode(120).permissions(
                                                                    Manifest.permission.READ_PHONE_STATE).request();
                                                        } else {
                                                            ToastUtils.showShort(getResources().getString(R.string.login_onekey));
                                                            try {
                                                                // Email and WeChat entries are disabled before the
                                                                // page opens. The first result or page event,
                                                                // whichever comes first, re-enables them.
                                                                lienaremaillogin.setEnabled(false);
                                                                lienarwxlogin.setEnabled(false);
                                                                setUIConfig(false);
                                                                JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                                                                    @Override
                                                                    public void onResult(final int code, String content, String operator) {
                                                                        lienaremaillogin.setEnabled(true);
                                                                        lienarwxlogin.setEnabled(true);
                                                                        if (code == 6000) {
                                                                            MainApplication.LocationEvent locationEvent = new MainApplication.LocationEvent();
                                                                            locationEvent.setCode(-100);
                                                                            locationEvent.setCity(content);
                                                                            EventBus.getDefault().post(locationEvent);
                                                                            JVerificationInterface.dismissLoginAuthActivity();
                                                                        }

                                                                    }
                                                                }, new AuthPageEventListener() {
                                                                    @Override
                                                                    public void onEvent(int cmd, String msg) {
                                                                        lienaremaillogin.setEnabled(true);
                                                                        lienarwxlogin.setEnabled(true);
                                                                    }
                                                                });
                                                            } catch (Exception e) {
                                                                e.printStackTrace();

                                                            }


                                                        }
                                                    } else {

                                                        // Both dialogs are identical apart from the message
                                                        // resource: onekey_error_text for Wi-Fi and
                                                        // onekey_error_text1 otherwise.
                                                        if (iswifi) {

                                                            DarkDialog dialogconfirm = new DarkDialog(LoginActivity.this);
                                                            dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.onekey_error_text)).setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialogconfirm.dialog.dismiss();
                                                                }
                                                            }).show();

                                                        } else {
                                                            DarkDialog dialogconfirm = new DarkDialog(LoginActivity.this);
                                                            dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.onekey_error_text1)).setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialogconfirm.dialog.dismiss();
                                                                }
                                                            }).show();
                                                        }
                                                    }
                                                }
                                            }
        );

        // Password login opens PwdLoginActivity with type 1; the email entry below opens the same
        // activity with type 2. Both send backlogin 1 and forward close and frommain only when
        // they equal 1.
        textchangepwdlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PwdLoginActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("backlogin", 1);
                if (getIntent().getIntExtra("close", 0) == 1) {
                    intent.putExtra("close", 1);
                }
                if (getIntent().getIntExtra("frommain", 0) == 1) {
                    intent.putExtra("frommain", 1);
                }
                startActivity(intent);
            }
        });
        lienaremaillogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.showShort(getResources().getString(R.string.login_email));

                Intent intent = new Intent(LoginActivity.this, PwdLoginActivity.class);
                if (getIntent().getIntExtra("close", 0) == 1) {
                    intent.putExtra("close", 1);
                }
                if (getIntent().getIntExtra("frommain", 0) == 1) {
                    intent.putExtra("frommain", 1);
                }
                intent.putExtra("backlogin", 1);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Attaches the skip row's listener. The row has two roles: after the one-key page's bottom
     * label set type to 1, a tap reopens one-key login instead of skipping.
     */
    public void handleSkipLogin() {
        linearjumplogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    type = 0;
                    setUIConfig(false);
                    JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                        @Override
                        public void onResult(final int code, String content, String operator) {
                            if (code == 6000) {
                                MainApplication.LocationEvent locationEvent = new MainApplication.LocationEvent();
                                locationEvent.setCode(-100);
                                locationEvent.setCity(content);
                                EventBus.getDefault().post(locationEvent);
                                JVerificationInterface.dismissLoginAuthActivity();
                            }

                        }
                    }, new AuthPageEventListener() {
                        @Override
                        public void onEvent(int cmd, String msg) {

                        }
                    });
                } else {
                    // Otherwise the tap skips login and records isSkipLogin in the private tmpData
                    // preferences. Exits: close 1 with frommain 1 goes to MainTabsActivity, and
                    // close 1 alone just finishes. Without close, a first skip goes to
                    // MainTabsActivity and any later skip just finishes. isSkip is read before the
                    // flag is written, so the first skip is still seen as first.
                    SharedPreferences tmpSharedPreferences = getSharedPreferences("tmpData", Context.MODE_PRIVATE);
                    boolean isSkip = tmpSharedPreferences.getBoolean("isSkipLogin", false);
                    if (!isSkip) {
                        SharedPreferences.Editor editor1 = tmpSharedPreferences.edit();
                        editor1.putBoolean("isSkipLogin", true);
                        editor1.commit();

                    }
                    if (getIntent().getIntExtra("close", 0) == 1) {
                        if (getIntent().getIntExtra("frommain", 0) == 1) {
                            finishWithNextActivity(MainTabsActivity.class);
                        } else {
                            finish();
                        }
                    } else {
                        if (isSkip) {

                            finish();
                        } else {
                            SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                            editor.putBoolean("isSkipLogin", true);
                            editor.commit();
                            finishWithNextActivity(MainTabsActivity.class);
                        }
                    }

                }
                // Hiding the keyboard runs after both branches; failures are only logged.
                try {
                    KeyboardUtils.hideSoftInput(login_uemail);
                    KeyboardUtils.hideSoftInput(login_code);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Registers the app with the WeChat API and listens for the refresh broadcast so it can
     * register again. The receiver stays registered until onDestroy.
     */
    public void handleWXLogin() {
        api = WXAPIFactory.createWXAPI(LoginActivity.this, APP_ID, false);
        api.registerApp(APP_ID);
        testReceiver = new TestReceiver();
        registerReceiver(testReceiver, new IntentFilter(
                "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));// 需要注册的广播
        lienarwxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nnnumber is a static field read by WXEntryActivity. It is set to -1 for livetype
                // 1, and to 1 when close is 1 without frommain 1; in every other case it keeps
                // whatever value it already had.
                if (!api.isWXAppInstalled()) {
                    showToast(ctxt, "您还未安装微信客户端");
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.login_weixin));
                    if (getIntent().getIntExtra("livetype", 0) == 1) {
                        WXEntryActivity.nnnumber = -1;
                    } else {
                        if (getIntent().getIntExtra("close", 0) == 1) {
                            if (getIntent().getIntExtra("frommain", 0) == 1) {
                            } else {
                                WXEntryActivity.nnnumber = 1;
                            }
                        }
                    }
                    // Starts WeChat login with the application context. The result is handled
                    // outside this activity, through WXEntryActivity.
                    WxShareAndLoginUtils.WxLogin(getApplicationContext());
                }
            }
        });
    }


    /**
     * Analytics sessions pair this onResume call with the onPause below.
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
     * Releases what onCreate acquired: the bus registration, the WeChat receiver, the keyboard,
     * the one-key prelogin cache and any running countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (testReceiver != null) {
            unregisterReceiver(testReceiver); // 取消广播接收器
        }
        KeyboardUtils.hideSoftInput(login_uemail);
        KeyboardUtils.hideSoftInput(login_code);
        JVerificationInterface.clearPreLoginCache();
        if (timec != null) {
            timec.cancel();
        }
    }

    /**
     * Built during activity construction on the main thread, so it is bound to the main looper;
     * worker threads and network callbacks use it to reach the UI. Messages: 1 reports failure, 2
     * starts the resend countdown, 3 finishes a login, and 4 offers registration.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // An empty message 1, as sent by transport failures, only hides the loading view. One
            // carrying text also shows that text in an error dialog.
            if (msg.what == 1) {
                hideLoading();
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            } else if (msg.what == 2) {
                // A 60000 ms countdown with 1000 ms ticks; TimeCount's first tick also hides the
                // loading view.
                timec = new TimeCount(60000, 1000);
                ToastUtils.showShort(getResources().getString(R.string.duanxinfasongchenggong));
                timec.start();
            } else if (msg.what == 3) {
                showToast(ctxt, getStr(R.string.status_login_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        //传递事件
                        EventBus.getDefault().post(new MainApplication.LoginEvent());
                        if (getIntent().getIntExtra("livetype", 0) == 1) {
                            if (Prefs.getString("userisverified", "").equals("1")) {
                                Intent intent = new Intent(LoginActivity.this, CreateLiveActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, VerifiedActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            if (getIntent().getIntExtra("close", 0) == 1) {
                                if (getIntent().getIntExtra("frommain", 0) == 1) {
                                    finishWithNextActivity(MainTabsActivity.class);
                                } else {
                                    finish();
                                }
                            } else {
                                finishWithNextActivity(MainTabsActivity.class);
                            }
                        }
                    }
                }, 500);

            } else if (msg.what == 4) {
                // Sent by onekeylogin for the unknown-account reply. The dialog offers cancel or a
                // jump to RegisterActivity, and this screen stays open in both cases.
                hideLoading();
                Object obj = msg.obj;
                DarkDialog dialogconfirm = new DarkDialog(LoginActivity.this);
                dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.onekey_login_regist_alert)).setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogconfirm.dialog.dismiss();
                    }
                }).setRightButton(getResources().getString(R.string.jump), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogconfirm.dialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                        startActivity(intent);
                    }
                }).show();
            }

        }

    };

    /**
     * Requests an SMS code. The loading text names the receiving number, built as in the login
     * thread: the bare number for "+86", otherwise the area code digits plus the number.
     */
    private void getphoneused() {

        if (text_quhao.getText().toString().equals("+86")) {
            showLoading(getStr(R.string.register_sending_code) + login_uemail.getText().toString());

        } else {
            showLoading(getStr(R.string.register_sending_code) + text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_uemail.getText().toString());

        }
        // After 500 ms the number is URL-encoded into a GET query. A reply with code 0 and the
        // fixed message sends message 2, any other reply sends an ErrcodeUtils message, and
        // transport errors send an empty message 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = null;
                if (text_quhao.getText().toString().equals("+86")) {
                    url = "https://api.app.example/ams/auth/login/sendCodeToPhone?phone=" + Uri.encode(login_uemail.getText().toString());
                } else {
                    url = "https://api.app.example/ams/auth/login/sendCodeToPhone?phone=" +
                            Uri.encode(text_quhao.getText().toString().substring(1, text_quhao.getText().toString().length()) + login_uemail.getText().toString());
                }
                OkHttpClientManager mOkHttpHelper = OkHttpClientManager.getinstance(LoginActivity.this);
                mOkHttpHelper.get(url, new BaseCallback() {


                    @Override
                    public void onFailure(Request request, Exception e) {
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            SendEmail sendEmail = gson.fromJson(result, SendEmail.class);
                            if (sendEmail.code == 0 && sendEmail.msg.equals("成功")) {
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            } else {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = ErrcodeUtils.getReturnMsg(LoginActivity.this, sendEmail.code, sendEmail.msg);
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
                    public void onError(String url, int statusCode, Exception e) {
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onError(Response response, int httpStatusCode, Exception e, String responseString) {
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
            }
        }, 500);
    }

    /**
     * Exchanges the one-key token for a session. A null or empty token shows one_key_login_error
     * at once. Otherwise, after 500 ms, the token is posted as phoneToken. A successful reply goes
     * through the same storing steps as the code login but records logintype 4.
     */
    private void onekeylogin(String token) {

        if (token == null || token.equals("")) {
            showErrMsg(getStr(R.string.failure), getResources().getString(R.string.one_key_login_error));
        } else {
            showLoading(getResources().getString(R.string.status_logining));
            //登陆
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String url = "https://api.app.example/ams/auth/login/phoneLocal";
                    Map<String, String> map1 = new HashMap<String, String>();
                    map1.put("phoneToken", token);

                    OkHttpClientManager mOkHttpHelper = OkHttpClientManager.getinstance(LoginActivity.this);
                    mOkHttpHelper.post(url, map1, new BaseCallback() {


                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                Gson gson = new Gson();
                                LoginStatus loginStatus = gson.fromJson(result, LoginStatus.class);

                                // Same success rule as the code login: code 0 plus the exact fixed
                                // message.
                                if (loginStatus.code == 0 && loginStatus.msg.equals("成功")) {

                                    MainApplication application = (MainApplication) getApplication();
                                    DaoSession daoSession = application.getDaoSession();
                                    application.getDaoMaster();
                                    daoSession.getLocalUserDao().deleteAll();
                                    daoSession.getI18nLanguageDao().deleteAll();
                                    daoSession.getChooseCityDao().deleteAll();
                                    daoSession.getHistoryDataDao().deleteAll();
                                    daoSession.getNewsReadDao().deleteAll();
                                    Config.TOKEN = loginStatus.data.tokenPrefix + loginStatus.data.token;
                                    Prefs.putString("token", Config.TOKEN);
                                    String res = loginApi.getUserData(loginStatus.data.userId);
                                    Gson gson1 = new Gson();
                                    LoginBean loginBeanres = gson1.fromJson(res, LoginBean.class);
                                    if (loginBeanres.code == 0) {
                                        //已注册
                                        Prefs.putInt("logintype", 4);
                                        Config.loginBean1 = loginBeanres;
                                        daoSession.getUserinfoDao().deleteAll();
                                        Userinfo userinfo = new Userinfo();
                                        userinfo.setUserPhone(loginBeanres.data.userPhone);
                                        userinfo.setUserEmail(loginBeanres.data.userEmail);
                                        daoSession.insert(userinfo);
                                        Config.uuid = loginBeanres.data.userId;
                                        daoSession.insert(new LocalUser(1L, loginBeanres.data.userId, loginBeanres.data.userName, loginBeanres.data.signature, loginBeanres.data.iconImg, loginBeanres.data.userEmail));
                                        Message message = new Message();
                                        message.what = 3;
                                        mHandler.sendMessage(message);

                                    } else {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = getStr(R.string.status_login_error);
                                        mHandler.sendMessage(message);
                                    }
                                } else {
                                    //提示注册
                                    if (loginStatus.msg.equals("用户不存在")) {
                                        Message message = new Message();
                                        message.what = 4;
                                        message.obj = ErrcodeUtils.getReturnMsg(LoginActivity.this, loginStatus.code, loginStatus.msg);
                                        mHandler.sendMessage(message);

                                    } else {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = ErrcodeUtils.getReturnMsg(LoginActivity.this, loginStatus.code, loginStatus.msg);
                                        mHandler.sendMessage(message);
                                    }
                                }
                            } catch (Exception e) {
                                // Parse or storage exceptions are reported as network_fail, as in
                                // the code-login thread.
                                Message message = new Message();
                                message.what = 1;
                                message.obj = getResources().getString(R.string.network_fail);

                                mHandler.sendMessage(message);
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onError(String url, int statusCode, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(Response response, int httpStatusCode, Exception e, String responseString) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onRequestBefore() {

                        }
                    });
                }
            }, 500);
        }

    }

    /**
     * Any LoginEvent on the bus finishes this screen, including the ones this activity posts
     * itself in onCreate and message 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        finish();
    }

    /**
     * The event's city field carries different data depending on the code: -1 brings an area code
     * string, and -100 brings a one-key token from a loginAuth callback. Events with any other
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent event) {
        if (event.getCode() == (-1)) {
            // "+86" restores the 11-character cap; any other code effectively removes it with
            // Integer.MAX_VALUE. Filters act only on later edits, so text already in the field
            // keeps its length.
            if (event.getCity().equals("+86")) {
                login_uemail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                login_uemail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
            }
            text_quhao.setText(event.getCity());

        } else if (event.getCode() == (-100)) {
            onekeylogin(event.getCity());
        }

    }

    /**
     * Drives the resend countdown on the send-code button. It changes clickability rather than the
     * enabled state, so the phone watcher's enabled flag is left alone.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btngetcode.setText(getResources().getString(R.string.register_get_code));
            btngetcode.setClickable(true);
            if (Config.isappgray) {
                btngetcode.setBackgroundResource(R.drawable.codehuibtn);
            } else {
                btngetcode.setBackgroundResource(R.drawable.coderedbtn);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick hides the loading view, blocks clicks and shows whole seconds left by
            // integer division; for example, 42500 ms displays 42.
            hideLoading();
            btngetcode.setClickable(false);
            btngetcode.setBackgroundResource(R.drawable.codegraybtn);
            btngetcode.setText(millisUntilFinished / 1000 + "秒后可发送");
        }
    }


    /**
     * Null until handleWXLogin assigns it; onDestroy unregisters it only when set.
     */
    private LoginActivity.TestReceiver testReceiver = null;
    /**
     * Result of the latest one-key availability check, written in onCreate and on each one-key
     * tap.
     */
    private boolean networkenalbe = true;
    /**
     * Ensures the prelogin callback opens the page for type 5 at most once.
     */
    private boolean isonkeyloginflag = false;
    /**
     * These three flags collect the reachability results from onCreate. Once any of them is true,
     * the unreachable alert can no longer appear.
     */
    boolean isnetflag = false;
    boolean isurl1flag = false;
    boolean isurl2flag = false;


    /**
     * Installs the page style just before authorization. Every loginAuth call in this class comes
     * right after this call, so the page reflects args, gray mode and dark mode as they are at
     * that moment.
     */
    private void setUIConfig(boolean is) {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(is));
    }


    /**
     * Builds the one-key authorization page. The SDK navigation bar is hidden; a custom arrow
     * (relativeLayout) only closes the page, and the privacy page's return control
     * (relativeLayout1) finishes this activity. A bottom label sets type to 1 before closing. Six
     * builder chains cover "zh" or English, each in gray, dark or normal style; they differ in
     * background, return, logo and button images, text colours and agreement labels.
     */
    private JVerifyUIConfig getPortraitConfig(boolean is) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Sizes are in dp, converted by dip2px: a 100 x 50 dp container with a 20 dp left margin,
        // holding a 7 x 14 dp arrow centred vertically.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 100f), CommonUtils.dip2px(this, 50f));
        l.setMargins(CommonUtils.dip2px(this, 20f), 0, 0, 0);
        relativeLayout.setLayoutParams(l);

        Button button = new Button(this);
        // Gray mode always uses the plain back arrow; otherwise dark mode picks backg.
        if (Config.isappgray) {
            button.setBackgroundResource(R.drawable.back);
        } else {
            if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                button.setBackgroundResource(R.drawable.backg);
            } else {
                button.setBackgroundResource(R.drawable.back);
            }
        }
        RelativeLayout.LayoutParams lbtn = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 7f), CommonUtils.dip2px(this, 14f));

        lbtn.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        button.setLayoutParams(lbtn);

        relativeLayout.addView(button);

        RelativeLayout relativeLayout1 = new RelativeLayout(this);
        RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 100f), CommonUtils.dip2px(this, 50f));
        l1.setMargins(CommonUtils.dip2px(this, 20f), 0, 0, 0);
        relativeLayout1.setLayoutParams(l1);

        // A second arrow with the same sizing, kept separate because relativeLayout1 is handed to
        // the privacy page while relativeLayout goes to the authorization page.
        Button button1 = new Button(this);
        if (Config.isappgray) {
            button1.setBackgroundResource(R.drawable.back);
        } else {
            if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                button1.setBackgroundResource(R.drawable.backg);
            } else {
                button1.setBackgroundResource(R.drawable.back);
            }
        }
        RelativeLayout.LayoutParams lbtn1 = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 7f), CommonUtils.dip2px(this, 14f));

        lbtn1.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        button1.setLayoutParams(lbtn1);

        relativeLayout1.addView(button1);


        // Unlike the custom arrow, this listener finishes LoginActivity itself.
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout relativeLayoutlang = new RelativeLayout(this);

        RelativeLayout.LayoutParams llang = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 300f), CommonUtils.dip2px(this, 30f));
        llang.setMargins(0, 0, CommonUtils.dip2px(this, 15f), 0);
        llang.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        relativeLayoutlang.setLayoutParams(llang);


        // Label for the bottom strip. It is dark gray (#333333) in gray and normal modes and white
        // in dark mode.
        TextView mPhoneNotMinelang = new TextView(this);
        mPhoneNotMinelang.setText(getResources().getString(R.string.register_more_login));
        if (Config.isappgray) {
            mPhoneNotMinelang.setTextColor(Color.parseColor("#333333"));
        } else {
            if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                mPhoneNotMinelang.setTextColor(Color.parseColor("#ffffff"));

            } else {
                mPhoneNotMinelang.setTextColor(Color.parseColor("#333333"));
            }
        }
        mPhoneNotMinelang.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        TextView mPhoneNotMine = new TextView(this);
        mPhoneNotMine.setText(getResources().getString(R.string.chang_language));
        if (Config.isappgray) {
            mPhoneNotMine.setTextColor(Color.parseColor("#5c5c5c"));
        } else {
            if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                mPhoneNotMine.setTextColor(Color.parseColor("#ffffff"));

            } else {
                mPhoneNotMine.setTextColor(Color.parseColor("#5c5c5c"));
            }
        }
        mPhoneNotMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        params5.addRule(RelativeLayout.CENTER_VERTICAL, 1);

        mPhoneNotMine.setLayoutParams(params5);


        relativeLayoutlang.addView(mPhoneNotMine);

        // A full-width 30 dp strip pinned to the bottom. The second setMargins call replaces the
        // zero margins, leaving it 90 dp above the bottom edge, with the label centred inside.
        RelativeLayout relativeLayoutbottom = new RelativeLayout(this);
        RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(this, 30f));

        l2.setMargins(0, 0, 0, 0);
        l2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        l2.setMargins(0, 0, 0, CommonUtils.dip2px(this, 90f));
        relativeLayoutbottom.setLayoutParams(l2);


        RelativeLayout.LayoutParams lbottomtext = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lbottomtext.addRule(RelativeLayout.CENTER_IN_PARENT, -1);


        mPhoneNotMinelang.setLayoutParams(lbottomtext);

        relativeLayoutbottom.addView(mPhoneNotMinelang);

        // Any args value other than "zh" takes the English branch. Within each language, gray mode
        // is checked before dark mode.
        if (args.equals("zh")) {
            if (Config.isappgray) {
                // Image settings take drawable names as strings, the same names this class uses as
                // resources, such as chinatongh and back.
                builder
                        .setAuthBGImgPath("null")
                        .setStatusBarColorWithNav(true)
                        .setStatusBarHidden(false)
                        .setStatusBarTransparent(false)
                        .setNavColor(Color.WHITE)
                        .setNavText("")
                        .setNavTextColor(Color.WHITE)
                        .setNavTransparent(false)
                        .setNavHidden(true)
                        .setNavReturnImgPath("back")
                        .setNavReturnBtnWidth(7)
                        .setNavReturnBtnHeight(14)
                        .setLogoImgPath("chinatongh")
                        .setLogoWidth(115)//标志宽度
                        .setLogoHeight(62)//标志高度
                        .setLogoOffsetY(63)
                        .setLogoHidden(false)//标志是否隐藏

                        .setSloganTextColor(0xff999999)
                        .setSloganOffsetY(215)
                        .setSloganTextSize(15)//标语字体大小

                        .setNumberColor(0xff333333)

                        .setNumberSize(20)//号码的字体大小
                        .setNumFieldOffsetY(185)
                        .setLogBtnText(getResources().getString(R.string.register_local_number_login))
                        .setLogBtnTextColor(Color.WHITE)
                        .setLogBtnImgPath("onekeyloginh")
                        .setLogBtnOffsetY(329)
                        .setLogBtnWidth(305)
                        .setLogBtnHeight(47)
                        .setPrivacyOffsetX(15)
                        .setPrivacyTextWidth(290)
                        .setPrivacyTextCenterGravity(true)

                        .setAppPrivacyOne("《用户协议》", "http://www.app.example/service.html")

                        .setAppPrivacyTwo("《用户隐私》", "http://www.app.example/privacy.html")
                        .enableHintToast(true, Toast.makeText(LoginActivity.this, getResources().getString(R.string.onekey_login_alert),
                                Toast.LENGTH_SHORT))

                        .setAppPrivacyColor(0xffbdc0cb, 0xff333333)

                        .setPrivacyWithBookTitleMark(true)
                        .setPrivacyTextSize(11)
                        .setUncheckedImgPath("umcsdk_uncheck_image")
                        .setPrivacyCheckboxHidden(false)
                        .setPrivacyStatusBarColorWithNav(true)
                        .setPrivacyNavColor(Color.WHITE)
                        .setPrivacyNavReturnBtn(relativeLayout1)
                        .setCheckedImgPath("umcsdk_check_image")

                        .addCustomView(relativeLayoutbottom, false, new JVerifyUIClickCallback() {

                            // Tapping the bottom label sets type to 1 and closes the page, so the
                            // next tap on the skip row reopens one-key login instead of skipping.
                            @Override
                            public void onClicked(Context context, View view) {
                                type = 1;
                                JVerificationInterface.dismissLoginAuthActivity();

                            }
                        })
                        .addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {

                            // The custom back arrow only dismisses the authorization page and
                            // leaves this screen open.
                            @Override
                            public void onClicked(Context context, View view) {
                                JVerificationInterface.dismissLoginAuthActivity();

                            }
                        });
            } else {
                // The dark variant switches to the nopwdblack background, the backg arrow and
                // white slogan, number and privacy text.
                if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                    builder
                            .setAuthBGImgPath("nopwdblack")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("backg")
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)//标志宽度
                            .setLogoHeight(62)//标志高度
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)//标志是否隐藏

                            .setSloganTextColor(Color.WHITE)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)//标语字体大小

                            .setNumberColor(Color.WHITE)

                            .setNumberSize(20)//号码的字体大小
                            .setNumFieldOffsetY(185)
                            .setLogBtnText(getResources().getString(R.string.register_local_number_login))
                            .setLogBtnTextColor(Color.WHITE)
                            .setLogBtnImgPath("onekeylogin")
                            .setLogBtnOffsetY(329)
                            .setLogBtnWidth(305)
                            .setLogBtnHeight(47)
                            .setPrivacyOffsetX(15)
                            .setPrivacyTextWidth(290)
                            .setPrivacyTextCenterGravity(true)

                            .setAppPrivacyOne("《用户协议》", "http://www.app.example/service.html")

                            .setAppPrivacyTwo("《用户隐私》", "http://www.app.example/privacy.html")
                            .enableHintToast(true, Toast.makeText(LoginActivity.this, getResources().getString(R.string.onekey_login_alert),
                                    Toast.LENGTH_SHORT))

                            .setAppPrivacyColor(0xffbdc0cb, Color.WHITE)

                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .setUncheckedImgPath("umcsdk_uncheck_image")
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(relativeLayout1)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(relativeLayoutbottom, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            })
                            .addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            });
                } else {
                    builder
                            .setAuthBGImgPath("null")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("back")
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)//标志宽度
                            .setLogoHeight(62)//标志高度
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)//标志是否隐藏

                            .setSloganTextColor(0xff999999)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)//标语字体大小

                            .setNumberColor(0xff333333)

                            .setNumberSize(20)//号码的字体大小
                            .setNumFieldOffsetY(185)
                            .setLogBtnText(getResources().getString(R.string.register_local_number_login))
                            .setLogBtnTextColor(Color.WHITE)
                            .setLogBtnImgPath("onekeylogin")
                            .setLogBtnOffsetY(329)
                            .setLogBtnWidth(305)
                            .setLogBtnHeight(47)
                            .setPrivacyOffsetX(15)
                            .setPrivacyTextWidth(290)
                            .setPrivacyTextCenterGravity(true)

                            .setAppPrivacyOne("《用户协议》", "http://www.app.example/service.html")

                            .setAppPrivacyTwo("《用户隐私》", "http://www.app.example/privacy.html")
                            .enableHintToast(true, Toast.makeText(LoginActivity.this, getResources().getString(R.string.onekey_login_alert),
                                    Toast.LENGTH_SHORT))

                            .setAppPrivacyColor(0xffbdc0cb, 0xff333333)

                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .setUncheckedImgPath("umcsdk_uncheck_image")
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(relativeLayout1)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(relativeLayoutbottom, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            })
                            .addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            });
                }

            }
        } else {
            // The English branches repeat the Chinese ones, with only the agreement labels
            // changed.
            if (Config.isappgray) {
                builder
                        .setAuthBGImgPath("null")
                        .setStatusBarColorWithNav(true)
                        .setStatusBarHidden(false)
                        .setStatusBarTransparent(false)
                        .setNavColor(Color.WHITE)
                        .setNavText("")
                        .setNavTextColor(Color.WHITE)
                        .setNavTransparent(false)
                        .setNavHidden(true)
                        .setNavReturnImgPath("back")
                        .setNavReturnBtnWidth(7)
                        .setNavReturnBtnHeight(14)
                        .setLogoImgPath("chinatongh")
                        .setLogoWidth(115)//标志宽度
                        .setLogoHeight(62)//标志高度
                        .setLogoOffsetY(63)
                        .setLogoHidden(false)//标志是否隐藏

                        .setSloganTextColor(0xff999999)
                        .setSloganOffsetY(215)
                        .setSloganTextSize(15)//标语字体大小

                        .setNumberColor(0xff333333)

                        .setNumberSize(20)//号码的字体大小
                        .setNumFieldOffsetY(185)
                        .setLogBtnText(getResources().getString(R.string.register_local_number_login))
                        .setLogBtnTextColor(Color.WHITE)
                        .setLogBtnImgPath("onekeyloginh")
                        .setLogBtnOffsetY(329)
                        .setLogBtnWidth(305)
                        .setLogBtnHeight(47)
                        .setPrivacyOffsetX(15)
                        .setPrivacyTextWidth(290)
                        .setPrivacyTextCenterGravity(true)

                        .setAppPrivacyOne("《user agreement》", "http://www.app.example/service.html")

                        .setAppPrivacyTwo("《user privacy》", "http://www.app.example/privacy.html")
                        .enableHintToast(true, Toast.makeText(LoginActivity.this, getResources().getString(R.string.onekey_login_alert),
                                Toast.LENGTH_SHORT))

                        .setAppPrivacyColor(0xffbdc0cb, 0xff333333)

                        .setPrivacyWithBookTitleMark(true)
                        .setPrivacyTextSize(11)
                        .setUncheckedImgPath("umcsdk_uncheck_image")
                        .setPrivacyCheckboxHidden(false)
                        .setPrivacyStatusBarColorWithNav(true)
                        .setPrivacyNavColor(Color.WHITE)
                        .setPrivacyNavReturnBtn(relativeLayout1)
                        .setCheckedImgPath("umcsdk_check_image")
                        .addCustomView(relativeLayoutbottom, false, new JVerifyUIClickCallback() {

                            @Override
                            public void onClicked(Context context, View view) {
                                type = 1;
                                JVerificationInterface.dismissLoginAuthActivity();

                            }
                        })
                        .addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {

                            @Override
                            public void onClicked(Context context, View view) {
                                JVerificationInterface.dismissLoginAuthActivity();

                            }
                        });
            } else {
                if (CommonUtils.getDarkModeStatus(LoginActivity.this)) {
                    builder
                            .setAuthBGImgPath("nopwdblack")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("backg")
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)//标志宽度
                            .setLogoHeight(62)//标志高度
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)//标志是否隐藏

                            .setSloganTextColor(Color.WHITE)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)//标语字体大小

                            .setNumberColor(Color.WHITE)

                            .setNumberSize(20)//号码的字体大小
                            .setNumFieldOffsetY(185)
                            .setLogBtnText(getResources().getString(R.string.register_local_number_login))
                            .setLogBtnTextColor(Color.WHITE)
                            .setLogBtnImgPath("onekeylogin")
                            .setLogBtnOffsetY(329)
                            .setLogBtnWidth(305)
                            .setLogBtnHeight(47)
                            .setPrivacyOffsetX(15)
                            .setPrivacyTextWidth(290)
                            .setPrivacyTextCenterGravity(true)

                            .setAppPrivacyOne("《user agreement》", "http://www.app.example/service.html")

                            .setAppPrivacyTwo("《user privacy》", "http://www.app.example/privacy.html")
                            .enableHintToast(true, Toast.makeText(LoginActivity.this, getResources().getString(R.string.onekey_login_alert),
                                    Toast.LENGTH_SHORT))

                            .setAppPrivacyColor(0xffbdc0cb, Color.WHITE)

                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .setUncheckedImgPath("umcsdk_uncheck_image")
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(relativeLayout1)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(relativeLayoutbottom, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            })
                            .addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            });
                } else {
                    builder
                            .setAuthBGImgPath("null")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("back")
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)//标志宽度
                            .setLogoHeight(62)//标志高度
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)//标志是否隐藏

                            .setSloganTextColor(0xff999999)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)//标语字体大小

                            .setNumberColor(0xff333333)

                            .setNumberSize(20)//号码的字体大小
                            .setNumFieldOffsetY(185)
                            .setLogBtnText(getResources().getString(R.string.register_local_number_login))
                            .setLogBtnTextColor(Color.WHITE)
                            .setLogBtnImgPath("onekeylogin")
                            .setLogBtnOffsetY(329)
                            .setLogBtnWidth(305)
                            .setLogBtnHeight(47)
                            .setPrivacyOffsetX(15)
                            .setPrivacyTextWidth(290)
                            .setPrivacyTextCenterGravity(true)

                            .setAppPrivacyOne("《user agreement》", "http://www.app.example/service.html")

                            .setAppPrivacyTwo("《user privacy》", "http://www.app.example/privacy.html")
                            .enableHintToast(true, Toast.makeText(LoginActivity.this, getResources().getString(R.string.onekey_login_alert),
                                    Toast.LENGTH_SHORT))

                            .setAppPrivacyColor(0xffbdc0cb, 0xff333333)

                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .setUncheckedImgPath("umcsdk_uncheck_image")
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(relativeLayout1)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(relativeLayoutbottom, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            })
                            .addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {

                                @Override
                                public void onClicked(Context context, View view) {
                                    JVerificationInterface.dismissLoginAuthActivity();

                                }
                            });
                }
            }
        }
        // The config is built once per setUIConfig call; nothing is cached between calls.
        return builder.build();
    }

    /**
     * Passes results to PermissionGen, which calls the annotated method matching the request code:
     * 121 comes from onCreate and 120 from the one-key tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * After request 121 fails, each of four permissions is checked on its own, and every missing
     * one gets its own toast.
     */
    @PermissionFail(requestCode = 121)
    public void doFailSomething1() {
        if (ContextCompat.checkSelfPermission(com.talvenex.tong.ui.login.LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(com.talvenex.tong.ui.login.LoginActivity.this, getResources().getString(R.string.location_no_ok), Toast.LENGTH_SHORT).show();

        }
        if (ContextCompat.checkSelfPermission(com.talvenex.tong.ui.login.LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(com.talvenex.tong.ui.login.LoginActivity.this, getResources().getString(R.string.save_no_ok), Toast.LENGTH_SHORT).show();
        }
        if (ContextCompat.checkSelfPermission(com.talvenex.tong.ui.login.LoginActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(com.talvenex.tong.ui.login.LoginActivity.this, getResources().getString(R.string.camera_no_ok), Toast.LENGTH_SHORT).show();
        }
        if (ContextCompat.checkSelfPermission(com.talvenex.tong.ui.login.LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(com.talvenex.tong.ui.login.LoginActivity.this, getResources().getString(R.string.onekey_no_ok), Toast.LENGTH_SHORT).show();
        }
    }

    @PermissionSuccess(requestCode = 121)
    public void doSomething1() {
    }

    /**
     * After request 120 is granted, phone state access is checked again and, if present, the
     * authorization page opens. Unlike the tap path, this shows no toast and leaves the other
     * login entries enabled.
     */
    @PermissionSuccess(requestCode = 120)
    public void doSomething() {

        if (ContextCompat.checkSelfPermission(com.talvenex.tong.ui.login.LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            setUIConfig(false);
            JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                @Override
                public void onResult(final int code, String content, String operator) {
                    if (code == 6000) {
                        MainApplication.LocationEvent locationEvent = new MainApplication.LocationEvent();
                        locationEvent.setCode(-100);
                        locationEvent.setCity(content);
                        EventBus.getDefault().post(locationEvent);
                        JVerificationInterface.dismissLoginAuthActivity();
                    }

                }
            }, new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {

                }
            });
        }
    }

    @PermissionFail(requestCode = 120)
    public void doSomething3() {
    }

    /**
     * Shows the app_fangwen_error dialog with a single confirm button. Exceptions while building
     * or showing it are swallowed, so the screen stays as it was.
     */
    private void showalert() {
        DarkDialog dialogconfirm = null;
        try {
            dialogconfirm = new DarkDialog(LoginActivity.this);
            DarkDialog finalDialogconfirm = dialogconfirm;
            dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.app_fangwen_error)).setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialogconfirm.dialog.dismiss();
                }
            }).show();
        } catch (Exception e) {

        }
    }

    /**
     * Registered in handleWXLogin for the WeChat refresh action. Each broadcast registers the app
     * again with the same id.
     */
    public class TestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // 将该app注册到微信
            api.registerApp(APP_ID);

        }

    }

}
