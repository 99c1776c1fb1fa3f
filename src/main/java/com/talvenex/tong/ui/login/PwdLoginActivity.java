/*
 * Signs a user in by phone and password, by email and password, or through the JVerification
 * one-key page, and also wires WeChat login, registration, password recovery and a language
 * switch. onCreate picks one of three layouts from the "type" extra, and initpwd or initemail then
 * attach that screen's listeners; it also starts a one-key pre-fetch and runs two reachability
 * probes. The three login paths handled here (phone, email and onekeylogin) end the same way: the
 * server token goes into Config and Prefs, several greenDAO tables are cleared and refilled from
 * the profile, and a Message is sent to mHandler. mHandler's what 1, 2 or 4 selects success
 * navigation, an error report or a register prompt. One-key tokens come back through EventBus as a
 * LocationEvent with code -1000, and area-code labels arrive with code -2. The fields type, args
 * and the network flags are shared by these callbacks, and onCreate must set args before initpwd,
 * initemail or getPortraitConfig read it.
 */
package com.talvenex.tong.ui.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.bean.LoginStatus;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.Userinfo;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.live.CreateLiveActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.register.RegisterActivity;
import com.talvenex.tong.ui.register.RegisterForgetPwdActivity;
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

public class PwdLoginActivity extends BaseActivity {
    @BindView(R.id.imagyanjing)
    ImageView imagyanjing;
    /**
     * Visibility state of the login_code password toggle; it flips on each tap of relativepwd, but
     * only while that field holds text.
     */
    private boolean isflag = false;
    @BindView(R.id.imagyanjing1)
    ImageView imagyanjing1;
    /**
     * Same toggle state as isflag, but for login_code1 on the email screen, flipped by
     * relativepwd1.
     */
    private boolean isflag1 = false;
    @BindView(R.id.login_phone)
    MaterialEditText login_phone;
    @BindView(R.id.login_uemail)
    MaterialEditText login_uemail;
    @BindView(R.id.login_code)
    MaterialEditText login_code;
    @BindView(R.id.login_code1)
    MaterialEditText login_code1;
    public String tag = "LoginActivity";
    /**
     * Screen mode. It starts from the "type" extra: 1 is the password screen, 2 is email, and any
     * other value is the one-key screen. Switching from password to email sets it to 4, so the
     * email back button knows to return instead of leaving. That return sets it back to 1, and so
     * does a tap on the one-key page's bottom row.
     */
    private int type = 0;
    LoginApi loginApi;
    /**
     * UI language code, either "zh" or "en", resolved once in onCreate. initpwd, initemail, the
     * one-key screen setup and getPortraitConfig all call args.equals, so it must be non-null
     * before any of them runs.
     */
    String args = null;
    @BindView(R.id.text_quhao)
    TextView text_quhao;

    /**
     * Receiver for the WeChat refresh broadcast. handleWXLogin unregisters any previous instance
     * before registering a new one, and onDestroy unregisters the current one, so at most one
     * stays registered.
     */
    private TestReceiver testReceiver = null;
    /**
     * The same constant goes to createWXAPI, to the registerApp call in handleWXLogin and to the
     * re-registration in TestReceiver, so all three must agree.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信ID
    private IWXAPI api; // 第三方app和微信通信的openapi接口
    @BindView(R.id.textchangepwdlogin)
    TextView textchangepwdlogin;
    @BindView(R.id.textphone)
    TextView textphone;
    @BindView(R.id.relativejumpquhao)
    RelativeLayout relativejumpquhao;
    @BindView(R.id.relativefindpwd)
    RelativeLayout relativefindpwd;
    @BindView(R.id.relativefindpwd1)
    RelativeLayout relativefindpwd1;
    @BindView(R.id.relativepwd)
    RelativeLayout relativepwd;
    @BindView(R.id.relativepwd1)
    RelativeLayout relativepwd1;
    @BindView(R.id.linearback)
    LinearLayout linearback;
    @BindView(R.id.lienaremaillogin)
    LinearLayout lienaremaillogin;
    @BindView(R.id.lienarnopwdlogin)
    LinearLayout lienarnopwdlogin;
    @BindView(R.id.lienarwxlogin)
    LinearLayout lienarwxlogin;
    @BindView(R.id.conpwdlogin)
    ConstraintLayout conpwdlogin;
    @BindView(R.id.conemaillogin)
    ConstraintLayout conemaillogin;
    @BindView(R.id.connopwdlogin)
    ConstraintLayout connopwdlogin;
    @BindView(R.id.txvnewuser)
    TextView txvnewuser;
    @BindView(R.id.btnlogin1)
    Button btnlogin1;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.textuseragreement)
    TextView textuseragreement;
    @BindView(R.id.textuserprivacy)
    TextView textuserprivacy;
    @BindView(R.id.texttoregist)
    RelativeLayout texttoregist;
    @BindView(R.id.imagetop)
    ImageView imagetop;
    @BindView(R.id.imvnopl)
    ImageView imvnopl;
    @BindView(R.id.imvwl)
    ImageView imvwl;
    @BindView(R.id.imvml)
    ImageView imvml;
    @BindView(R.id.linearchangelanguage)
    LinearLayout linearchangelanguage;
    @BindView(R.id.textuseragreement1)
    TextView textuseragreement1;
    @BindView(R.id.textuserprivacy1)
    TextView textuserprivacy1;
    @BindView(R.id.textuseragreement2)
    TextView textuseragreement2;
    @BindView(R.id.textuserprivacy2)
    TextView textuserprivacy2;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.imv_closee)
    ImageView imv_closee;
    /**
     * Recomputed on each one-key tap from network type 1. It only chooses which of two error texts
     * the "one-key unsupported" dialog shows.
     */
    boolean iswifi;
    @BindView(R.id.linearll2)
    LinearLayout linearll2;
    @BindView(R.id.linearviewlogin)
    LinearLayout linearviewlogin;
    @BindView(R.id.linearli)
    LinearLayout linearli;
    @BindView(R.id.linearjumplogin)
    LinearLayout linearjumplogin;
    @BindView(R.id.linearjumplogin1)
    LinearLayout linearjumplogin1;
    /**
     * Holds the result of JVerificationInterface.checkVerifyEnable. The one-key tap refreshes it
     * before deciding between the auth page and an error dialog, so the value set in onCreate only
     * matters until the first tap.
     */
    private boolean networkenalbe = true;
    /**
     * True when CommonUtils reports network type 1 or 2. The probe callbacks raise the
     * access-error alert only while this stays false.
     */
    boolean isnetflag = false;
    /**
     * Set when the first reachability probe reports true. Once set, no alert can come from the
     * probe chain.
     */
    boolean isurl1flag = false;
    /**
     * Set when the second probe reports true. It is checked together with isnetflag and isurl1flag
     * right after being assigned.
     */
    boolean isurl2flag = false;
    /**
     * Builds the screen in a fixed order: inflate and bind views, apply gray or dark drawables,
     * check the network, handle the "msg" and "personinfo" extras, start the one-key pre-fetch,
     * register with EventBus and add keyboard-detection listeners. It then creates LoginApi,
     * resolves args and shows the layout chosen by type. Listener setup in initpwd and initemail
     * reads args and uses loginApi, so those two steps must stay ahead of the type switch at the
     * end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // X2C inflates activity_pwdlogin. ButterKnife.bind must come after it, because binding
        // looks up the ids in the inflated layout and every @BindView field is null until then.
        X2C.setContentView(this, R.layout.activity_pwdlogin);
        ButterKnife.bind(this);

        //判断是否为灰色模式
        if (Config.isappgray) {

            // Gray mode swaps the top image, the three login-option icons and the new-user text
            // color for gray versions. Dark mode is only checked when gray is off, and it changes
            // just the two close icons.
            txvnewuser.setTextColor(Color.parseColor("#5C5C5C"));
            imagetop.setBackgroundResource(R.drawable.chinatongh);
            imvnopl.setBackgroundResource(R.drawable.nopwdloginh);
            imvwl.setBackgroundResource(R.drawable.wechatfriedh);
            imvml.setBackgroundResource(R.drawable.mailloginh);
        } else {
            //判断是否为暗黑模式
            if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {
                imv_close.setBackgroundResource(R.drawable.guanbig);
                imv_closee.setBackgroundResource(R.drawable.guanbig);
            }
        }
        // Network types 1 and 2 count as connected. Any other value leaves isnetflag false, so the
        // probe results below decide whether the alert shows.
        if (CommonUtils.getNetWorkType(PwdLoginActivity.this) == 1 ||
                CommonUtils.getNetWorkType(PwdLoginActivity.this) == 2) {
            isnetflag = true;
        }

        // Two reachability probes run in sequence: the second starts only from inside the first
        // probe's callback. A probe that returns true sets its flag before the check, so the alert
        // can only come from a false-false chain. Example: network type 0 and both probes false
        // give !false && !false && !false, which calls showalert once. Network type 1 with both
        // probes false shows nothing.
        CommonUtils.isNetWorkAvailable("https://jsonplaceholder.typicode.com/users", new Comparable<Boolean>() {
            @Override
            public int compareTo(Boolean aBoolean) {
                if (aBoolean) {
                    isurl1flag = true;
                    CommonUtils.isNetWorkAvailable("https://github.com/user/repo/master/db.json", new Comparable<Boolean>() {
                        @Override
                        public int compareTo(Boolean aBoolean) {
                            if (aBoolean) {
                                isurl2flag = true;
                                if (!isnetflag && !isurl1flag && !isurl2flag) {
                                    showalert();
                                }
                            } else {
                                if (!isnetflag && !isurl1flag && !isurl2flag) {
                                    showalert();
                                }
                            }
                            return 0;
                        }
                    });
                } else {
                    // The first probe failed, so isurl1flag stays false. Whether the alert shows
                    // now depends only on isnetflag and this second probe's result.
                    CommonUtils.isNetWorkAvailable("https://github.com/user/repo/master/db.json", new Comparable<Boolean>() {
                        @Override
                        public int compareTo(Boolean aBoolean) {
                            if (aBoolean) {
                                isurl2flag = true;
                                if (!isnetflag && !isurl1flag && !isurl2flag) {
                                    showalert();
                                }
                            } else {
                                if (!isnetflag && !isurl1flag && !isurl2flag) {
                                    showalert();
                                }
                            }
                            return 0;
                        }
                    });
                }
                return 0;
            }
        });

        // A non-empty "msg" extra is toasted 500 ms later. Only when "msg" is missing or empty is
        // the "personinfo" extra consulted.
        if (getIntent().getStringExtra("msg") != null && !getIntent().getStringExtra("msg").equals("")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getIntent().getStringExtra("msg"));
                }
            }, 500);
        } else {
            if (getIntent().getIntExtra("personinfo", 0) == 1) {
                // This LoginEvent is posted before the EventBus.register call further down. This
                // activity's own LoginEvent handler therefore misses it, and only subscribers
                // registered earlier receive it.
                EventBus.getDefault().post(new MainApplication.LoginEvent());
            }
        }
        //判断是否支持一键登录功能
        if (!JVerificationInterface.checkVerifyEnable(PwdLoginActivity.this)) {
            // This is only a first value; the one-key click handler recomputes networkenalbe
            // before it is read.
            networkenalbe = false;
        } else {
            networkenalbe = true;
        }
        //一键登录预取号
        JVerificationInterface.preLogin(MainApplication.getContext(), 10000, new PreLoginListener() {

            // Pre-fetch result, requested with a 10000 timeout argument on the application
            // context. Codes 7001 and 2005 raise the one_key_error dialog, and any other code
            // shows nothing. The "type" check below runs regardless of the code.
            @Override
            public void onResult(int code, String content) {

                if (code == 7001 || code == 2005) {
                    try {
                        // Building and showing the dialog sits in a try block, so any exception
                        // from it is printed and the callback carries on to the type check.
                        DarkDialog dialogconfirm = new DarkDialog(PwdLoginActivity.this);
                        dialogconfirm.setCancelable(false)
                                .setTitle(PwdLoginActivity.this.getResources().getString(R.string.info))
                                .setMessage(PwdLoginActivity.this.getResources().getString(R.string.one_key_error))
                                .setLeftButton(PwdLoginActivity.this.getResources().getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                })
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A "type" extra of 5 opens the auth page immediately after pre-fetch. setUIConfig
                // always precedes loginAuth in this class so that the page uses the layout from
                // getPortraitConfig.
                if (getIntent().getIntExtra("type", 0) == 5) {
                    //调起一键登录认证界面
                    setUIConfig(false);
                    JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                        @Override
                        public void onResult(final int code, final String content, String operator) {
                            // On 6000 the content string is posted as a LocationEvent with code
                            // -100, and the auth page is dismissed. This class's own LocationEvent
                            // handler acts only on codes -2 and -1000.
                            if (code == 6000) {
                                MainApplication.LocationEvent event = new MainApplication.LocationEvent();
                                event.setCode(-100);
                                event.setCity(content);
                                EventBus.getDefault().post(event);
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
        });
        // Pairs with the unregister in onDestroy. It is needed for both onMessageEvent handlers,
        // including the -1000 event that starts onekeylogin.
        EventBus.getDefault().register(this);

        // Hides and disables the password screen's bottom options while the keyboard is up. A rise
        // of the bottom edge by more than a quarter of the root view height counts as keyboard
        // shown. For example, root height 2000 gives a threshold of 500, so bottom moving from
        // 1800 to 1200 (600) hides them. Layouts with a zero old or new bottom are skipped, and so
        // are unchanged bottoms.
        linearll2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                //底部上移超过窗口高度的1/4时，认为软键盘弹起
                if (oldBottom != 0 && bottom != 0) {
                    int[] location = new int[2];
                    linearviewlogin.getLocationOnScreen(location); //获取在屏幕上的绝对坐标
                    if (oldBottom != bottom) {

                        if ((oldBottom - bottom) > (getWindow().getDecorView().getRootView().getHeight() / 4)) {
                            linearviewlogin.setVisibility(View.INVISIBLE);
                            linearll2.setVisibility(View.INVISIBLE);
                            lienaremaillogin.setEnabled(false);
                            lienarnopwdlogin.setEnabled(false);
                            lienarwxlogin.setEnabled(false);
                            textuseragreement.setEnabled(false);
                            textuserprivacy.setEnabled(false);

                        } else {
                            // Smaller changes still hide the options when linearviewlogin sits at
                            // exactly screen y 1164. Otherwise everything is shown and re-enabled.
                            // This is how the options come back when the keyboard closes: bottom
                            // grows, so oldBottom - bottom is negative and below the threshold.
                            if (location[1] == 1164) {
                                linearviewlogin.setVisibility(View.INVISIBLE);
                                linearll2.setVisibility(View.INVISIBLE);
                                lienaremaillogin.setEnabled(false);
                                lienarnopwdlogin.setEnabled(false);
                                lienarwxlogin.setEnabled(false);
                                textuseragreement.setEnabled(false);
                                textuserprivacy.setEnabled(false);
                            } else {
                                linearviewlogin.setVisibility(View.VISIBLE);
                                linearll2.setVisibility(View.VISIBLE);
                                lienaremaillogin.setEnabled(true);
                                lienarnopwdlogin.setEnabled(true);
                                lienarwxlogin.setEnabled(true);
                                textuseragreement.setEnabled(true);
                                textuserprivacy.setEnabled(true);
                            }
                        }
                        v.invalidate();

                    }
                }
            }
        });

        // Same keyboard detection for the email screen. It hides only linearli and disables that
        // row's two agreement links, using linearli's own position and an exact y of 1216 as the
        // second hiding case.
        linearli.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r,
                                       int b, int oldl, int oldt, int oldr,
                                       int oldb) {
                //底部上移超过窗口高度的1/4时，认为软键盘弹起
                if (oldb != 0 && b != 0) {
                    if (oldb != b) {
                        int[] location = new int[2];
                        linearli.getLocationOnScreen(location); //获取在屏幕上的绝对坐标

                        if ((oldb - b) > (getWindow().getDecorView().getRootView().getHeight() / 4)) {
                            //隐藏此view
                            linearli.setVisibility(View.INVISIBLE);
                            textuseragreement1.setEnabled(false);
                            textuserprivacy1.setEnabled(false);

                        } else {
                            if (location[1] == 1216) {
                                linearli.setVisibility(View.INVISIBLE);
                                textuseragreement1.setEnabled(false);
                                textuserprivacy1.setEnabled(false);
                            } else {
                                linearli.setVisibility(View.VISIBLE);
                                textuseragreement1.setEnabled(true);
                                textuserprivacy1.setEnabled(true);
                            }
                        }
                        v.invalidate();
                    }
                }
            }
        });
        // LoginApi is initialised with this activity here. The click handlers call its
        // loginbypassword, login and getUserData, and onekeylogin also calls getUserData.
        loginApi = new LoginApi();
        loginApi.init(this);
        MainApplication.setmActivity(this);
        type = getIntent().getIntExtra("type", 0);
        // A stored I18nLanguage row takes priority over everything: a first-row language_name of
        // "zh" gives zh, and any other name gives en. The login success paths delete these rows,
        // so after a login the next onCreate falls through to the Prefs and system-language branch
        // below.
        List<I18nLanguage> i18nLanguage_list = ((MainApplication) getApplication()).getDaoSession().getI18nLanguageDao()
                .queryBuilder()
                .list();
        if (i18nLanguage_list.size() > 0) {

            if (i18nLanguage_list.get(0).getLanguage_name().equals("zh")) {

                args = "zh";
            } else {

                args = "en";
            }
        } else {
            LanguageUtils.getSystemLanguage();
            // Without a stored language row, the Prefs values "en" and "zh" set args. For the
            // default "not set", or any other value, args follows the system language, normalized
            // as in handleChangeLanguage.
            if (Prefs.getString("language", "not set").equals("en")) {

                args = "en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                args = "zh";
            } else {
                String systemLanguage = LanguageUtils.getSystemLanguage();
                args = (StringUtils.isEquals(systemLanguage, "en")
                        || StringUtils.isEquals(systemLanguage, "enGB")
                        || StringUtils.isEquals(systemLanguage, "enUS")) ? "en" : "zh";
            }

        }
        // Type 1 caps phone input at 11 characters. A later code -2 LocationEvent replaces this
        // filter depending on the chosen area code.
        if (type == 1) {

            conpwdlogin.setVisibility(View.VISIBLE);
            conemaillogin.setVisibility(View.GONE);
            login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            initpwd();
        } else if (type == 2) {

            conpwdlogin.setVisibility(View.GONE);
            conemaillogin.setVisibility(View.VISIBLE);
            initemail();
        } else {

            // Any other type, including 0 and 5, shows the one-key screen. Only its agreement
            // links and its back row get listeners here; initpwd and initemail are not called, so
            // none of the password or email controls are wired in this mode.
            conpwdlogin.setVisibility(View.GONE);
            conemaillogin.setVisibility(View.GONE);
            connopwdlogin.setVisibility(View.VISIBLE);
            // Only args decides the label text. Both links open ForeignToolsShowWeb with a fixed
            // page address in the "url" parameter.
            if (args.equals("zh")) {
                textuseragreement2.setText("《用户协议》");
                textuserprivacy2.setText("《用户隐私》");
            } else {
                textuseragreement2.setText("《user agreement》");
                textuserprivacy2.setText("《user privacy》");
            }
            textuseragreement2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("url", "http://portal.example/docs/service.html");
                    jumpNextActivity(ForeignToolsShowWeb.class, parameters);
                }
            });
            textuserprivacy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("url", "http://portal.example/docs/privacy.html");
                    jumpNextActivity(ForeignToolsShowWeb.class, parameters);
                }
            });
            // The one-key screen's back row just finishes. It skips the backlogin and close
            // routing that the other back paths use.
            linearjumplogin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }

    }

    /**
     * Opens SelectAreaCodeActivity with type 2. text_quhao, the area label, changes only in the
     * code -2 branch of the LocationEvent handler.
     */
    public void handleJumpQuHao() {
        relativejumpquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(PwdLoginActivity.this, SelectAreaCodeActivity.class);
                i.putExtra("type", 2);
                startActivity(i);
            }
        });

    }

    /**
     * Flips the saved "language" pref between "en" and "zh", then restarts at MainActivity. If no
     * pref is saved, the normalized system language stands in as the current value. zh, zhCN and
     * zhTW map to zh; en, enGB and enUS map to en; anything else maps to zh. Example: no pref and
     * system enUS give current value en, so "zh" is written. A saved "zh" always becomes "en".
     */
    public void handleChangeLanguage() {

        linearchangelanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String language = LanguageUtils.getSystemLanguage();
                if (
                        !StringUtils.isEquals(language, "zh")
                                && !StringUtils.isEquals(language, "zhCN")
                                && !StringUtils.isEquals(language, "zhTW")
                ) {
                    if (StringUtils.isEquals(language, "en")
                            || StringUtils.isEquals(language, "enGB")
                            || StringUtils.isEquals(language, "enUS")) {
                        language = "en";
                    } else {
                        language = "zh";
                    }
                } else {
                    language = "zh";
                }
                if (StringUtils.isEquals(Prefs.getString("language", language), "en")) {
                    Prefs.putString("language", "zh");
                } else {
                    Prefs.putString("language", "en");
                }
                Intent intent = new Intent(PwdLoginActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, including
                // this one, so the restarted flow reads the new pref from scratch.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires the password screen's register, switch-method, forgot-password and switch-to-email
     * controls. The parameters map is created empty once and passed unchanged on every register
     * tap.
     */
    public void handlePwdAndRegister() {
        Map<String, String> parameters = new HashMap<>();
        texttoregist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpNextActivity(RegisterActivity.class, parameters);
            }
        });
        //密码登录界面，切换登录方式
        textchangepwdlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing depends on the extras. With close=1 it always opens LoginActivity with
                // close=1, copying backlogin and frommain when they equal 1. Without close,
                // backlogin=0 opens LoginActivity with close=1, copying frommain, and backlogin=1
                // only finishes this activity.
                if (getIntent().getIntExtra("close", 0) == 1) {
                    Intent i = new Intent(PwdLoginActivity.this, LoginActivity.class);
                    i.putExtra("close", 1);
                    if (getIntent().getIntExtra("backlogin", 0) == 1) {
                        i.putExtra("backlogin", 1);
                    }
                    if (getIntent().getIntExtra("frommain", 0) == 1) {
                        i.putExtra("frommain", 1);
                    }
                    startActivity(i);
                    PwdLoginActivity.this.finish();
                } else {
                    if (getIntent().getIntExtra("backlogin", 0) == 0) {
                        Intent i = new Intent(PwdLoginActivity.this, LoginActivity.class);
                        i.putExtra("close", 1);
                        if (getIntent().getIntExtra("backlogin", 0) == 1) {
                            i.putExtra("backlogin", 1);
                        }
                        if (getIntent().getIntExtra("frommain", 0) == 1) {
                            i.putExtra("frommain", 1);
                        }
                        startActivity(i);
                        PwdLoginActivity.this.finish();
                    } else {
                        PwdLoginActivity.this.finish();
                    }
                }
            }
        });
        //密码登录界面，忘记密码
        relativefindpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone screen's forgot-password link passes no type extra. The email screen's
                // link passes type 1.
                Intent i = new Intent(PwdLoginActivity.this, RegisterForgetPwdActivity.class);
                startActivity(i);
            }
        });

        //密码登录界面，更改登录方式"跳转到邮箱登录"
        lienaremaillogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(getResources().getString(R.string.login_email));
                // type 4 records that email was reached from here, so the email back button
                // returns to this screen. initemail runs again on every switch, and each run adds
                // listeners to the email views once more.
                type = 4;
                conpwdlogin.setVisibility(View.GONE);
                conemaillogin.setVisibility(View.VISIBLE);
                connopwdlogin.setVisibility(View.GONE);
                initemail();
            }
        });

    }

    /**
     * Wires the phone-plus-password button: the enable rule comes from a TextWatcher on the
     * password field, and submission runs on a background thread.
     */
    public void handleLogin() {

        // Only edits to the password field re-check the button; editing the phone number alone
        // changes nothing. For area 86 the phone must be exactly 11 characters, while other areas
        // accept any non-empty phone. Both cases need a password of at least 6 characters.
        // Example: "+86", an 11-digit phone and a 6-character password enable the button, but a
        // 10-digit phone leaves it grey.
        login_code.addTextChangedListener(new TextWatcher() {   //为密码框设置监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {


                // substring(1) drops the first character of the area label, so "+86" compares as
                // "86". The label must hold at least one character, or substring throws.
                if (text_quhao.getText().toString()
                        .substring(1,
                                text_quhao.getText().toString().length()).equals("86")) {
                    if (login_phone.getText().toString().length() == 11 && login_code.getText().toString().length() >= 6) {
                        btnlogin.setEnabled(true);
                        if (Config.isappgray) {
                            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                        } else {
                            btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    } else if (login_phone.getText().toString().length() != 11 || login_code.getText().toString().length() < 6) {
                        // The else-if is the exact negation of the first test, so every edit sets
                        // the button one way or the other.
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
        // The checks run in this order, and each failure reports through showErrMsg and stops:
        // empty phone, then empty password. For area 86 come a length other than 11 and a failed
        // isPhoneNumber. Last is a password under 6 characters, which also clears the password
        // field. Only after all of them pass does the request start.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_phone.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_phone_input));

                } else if (login_code.getText().toString().equals("")) {
                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_email_pwd));

                } else {
                    if (text_quhao.getText().toString()
                            .substring(1,
                                    text_quhao.getText().toString().length()).equals("86")) {
                        if (login_phone.getText().length() != 11) {
                            showErrMsg(getStr(R.string.info), getStr(R.string.error_phone_code_length_error));
                            return;
                        }
                        if (!CommonUtils.isPhoneNumber(login_phone.getText().toString())) {
                            showErrMsg(getStr(R.string.info), getStr(R.string.error_format_phone_tips));
                            return;
                        }
                    }
                    if (login_code.getText().toString().length() < 6) {
                        login_code.setText("");
                        showErrMsg(getStr(R.string.error_length), getStr(R.string.error_length_email_tips));
                        return;
                    }
                    // The keyboard hide and showLoading happen at once. The 2000 ms delay only
                    // postpones reading the fields, so the values sent are whatever the fields
                    // hold when the runnable runs.
                    hideKeyboardFrom(PwdLoginActivity.this);
                    showLoading(getStr(R.string.status_logining));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final Map<String, String> parameters1 = new HashMap<>();
                            // Area +86 sends the phone exactly as typed. Any other area adds the
                            // label minus its first character in front: "+44" with "7700900" sends
                            // "447700900".
                            if (text_quhao.getText().toString().equals("+86")) {
                                parameters1.put("password", login_code.getText().toString());
                                parameters1.put("phone", login_phone.getText().toString());
                            } else {
                                parameters1.put("password", login_code.getText().toString());
                                parameters1.put("phone", text_quhao.getText().toString()
                                        .substring(1,
                                                text_quhao.getText().toString().length()) + login_phone.getText().toString());
                            }

                            // loginbypassword is a blocking call, so it runs on a new thread.
                            // Results reach the UI only through mHandler, which belongs to the
                            // main thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    String result = loginApi.loginbypassword(parameters1);
                                    try {
                                        LoginStatus loginStatus = new Gson().fromJson(result, LoginStatus.class);
                                        // Success needs both code 0 and a msg of exactly "成功". Any
                                        // other pair becomes what 2, with text from
                                        // ErrcodeUtils.getReturnMsg.
                                        if (loginStatus.code == 0 && loginStatus.msg.equals("成功")) {
                                            MainApplication app = (MainApplication) getApplication();
                                            DaoSession daoSession = app.getDaoSession();
                                            app.getDaoMaster();
                                            // Five local tables are cleared before the profile
                                            // fetch: local user, language, chosen city, history
                                            // and read news. Clearing them means no data from a
                                            // previous account survives this login.
                                            daoSession.getLocalUserDao().deleteAll();
                                            daoSession.getI18nLanguageDao().deleteAll();
                                            daoSession.getChooseCityDao().deleteAll();
                                            daoSession.getHistoryDataDao().deleteAll();
                                            daoSession.getNewsReadDao().deleteAll();

                                            // The token is stored as prefix plus token in both
                                            // Config.TOKEN and the "token" pref before getUserData
                                            // runs. If the profile fetch then fails, the new token
                                            // stays saved and the cleared tables stay empty.
                                            Config.TOKEN = loginStatus.data.tokenPrefix + loginStatus.data.token;
                                            Prefs.putString("token", Config.TOKEN);

                                            // The profile is fetched by the userId from the login
                                            // reply. Only a profile code of 0 commits anything
                                            // further.
                                            String result1 = loginApi.getUserData(loginStatus.data.userId);
                                            LoginBean loginBean1 = new Gson().fromJson(result1, LoginBean.class);
                                            if (loginBean1.code == 0) {
                                                // logintype records which path signed in: 2 here, 3
                                                // for email and 4 for onekeylogin.
                                                Prefs.putInt("logintype", 2);
                                                Config.loginBean1 = loginBean1;
                                                daoSession.getUserinfoDao().deleteAll();

                                                Userinfo userinfo = new Userinfo();
                                                userinfo.setUserPhone(loginBean1.data.userPhone);
                                                userinfo.setUserEmail(loginBean1.data.userEmail);

                                                daoSession.insert(userinfo);
                                                Config.uuid = loginBean1.data.userId;
                                                // LocalUser always uses key 1L. Since its table was
                                                // cleared above, exactly one local user row exists
                                                // after this insert.
                                                daoSession.insert(new LocalUser(1L, loginBean1.data.userId, loginBean1.data.userName, loginBean1.data.signature, loginBean1.data.iconImg, loginBean1.data.userEmail));
                                                Message message = new Message();
                                                message.what = 1;

                                                mHandler.sendMessage(message);
                                            } else {
                                                // A profile code other than 0 reports
                                                // status_login_error, even though the login itself
                                                // succeeded.
                                                Message message = new Message();
                                                message.what = 2;
                                                message.obj = getStr(R.string.status_login_error);//"登录失败";

                                                mHandler.sendMessage(message);
                                            }
                                        } else {
                                            hideLoading();
                                            Message message = new Message();
                                            message.what = 2;
                                            message.obj = ErrcodeUtils.getReturnMsg(PwdLoginActivity.this, loginStatus.code, loginStatus.msg);

                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        // Any exception ends here as a network_fail message,
                                        // including a null result (Gson then returns null and the
                                        // field access fails) and malformed JSON.
                                        hideLoading();
                                        Message message = new Message();
                                        message.what = 2;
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
     * Skip routing: backlogin=0 opens LoginActivity, passing close=1 when present. backlogin=1
     * with Config.activity null calls finishWithNextActivity(MainTabsActivity.class). In every
     * case this activity then finishes and the four input fields hide the soft keyboard.
     */
    public void handleSkipLogin() {
        linearjumplogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIntent().getIntExtra("backlogin", 0) == 0) {

                    Intent i = new Intent(PwdLoginActivity.this, LoginActivity.class);
                    if (getIntent().getIntExtra("close", 0) == 1) {
                        i.putExtra("close", 1);

                    }
                    startActivity(i);
                } else if (Config.activity == null) {
                    finishWithNextActivity(MainTabsActivity.class);
                }
                PwdLoginActivity.this.finish();
                KeyboardUtils.hideSoftInput(login_phone);
                KeyboardUtils.hideSoftInput(login_uemail);
                KeyboardUtils.hideSoftInput(login_code);
                KeyboardUtils.hideSoftInput(login_code1);
            }
        });
    }

    /**
     * Creates the WeChat API and registers APP_ID. initpwd can run several times after returning
     * from the email screen, so any earlier TestReceiver is unregistered before the new one is
     * registered.
     */
    public void handleWXLogin() {
        api = WXAPIFactory.createWXAPI(PwdLoginActivity.this, APP_ID, false);
        if (testReceiver != null) {
            unregisterReceiver(testReceiver);
        }
        testReceiver = new TestReceiver();

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //动态监听微信启动广播，重新注册到微信
        registerReceiver(testReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        lienarwxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat app installed, only a toast appears and no login starts.
                if (!api.isWXAppInstalled()) {
                    BaseActivity.showToast(ctxt, "您还未安装微信客户端");
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.login_weixin));
                    // Before WxLogin starts, WXEntryActivity.nnnumber is set: -1 when livetype=1,
                    // 1 when close=1 without frommain=1. In every other case it keeps whatever
                    // value it already had.
                    if (getIntent().getIntExtra("livetype", 0) == 1) {
                        WXEntryActivity.nnnumber = -1;
                    } else {
                        if (getIntent().getIntExtra("close", 0) == 1) {
                            if (getIntent().getIntExtra("frommain", 0) != 1) {
                                WXEntryActivity.nnnumber = 1;
                            }
                        }
                    }
                    WxShareAndLoginUtils.WxLogin(getApplicationContext());
                }
            }
        });

    }


    /**
     * MobclickAgent.onResume here pairs with MobclickAgent.onPause in onPause, so both must stay
     * in place together.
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
     * Releases what onCreate and handleWXLogin set up: the EventBus registration, the WeChat
     * receiver if one exists, the soft keyboard on all four inputs and the one-key pre-fetch
     * cache.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (testReceiver != null) {
            unregisterReceiver(testReceiver);
        }
        KeyboardUtils.hideSoftInput(login_phone);
        KeyboardUtils.hideSoftInput(login_uemail);
        KeyboardUtils.hideSoftInput(login_code);
        KeyboardUtils.hideSoftInput(login_code1);
        JVerificationInterface.clearPreLoginCache();

    }

    /**
     * Calls registerApp with APP_ID again each time the refresh broadcast registered in
     * handleWXLogin arrives. It reads the api field, which handleWXLogin assigns before it
     * registers the receiver.
     */
    public class TestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    }

    /**
     * Builds the password screen. btnlogin starts disabled until the handleLogin watcher enables
     * it. The handle methods then wire WeChat, skip, login, area code, register and language,
     * followed by the agreement links, the visibility toggle and the one-key switch. Called from
     * onCreate for type 1, and again each time the email back button returns with type 4.
     */
    private void initpwd() {

        btnlogin.setEnabled(false);


        handleWXLogin();

        handleSkipLogin();
        handleLogin();
        handleJumpQuHao();
        handlePwdAndRegister();

        //语言
        handleChangeLanguage();
        //服务协议

        if (args.equals("zh")) {

            textuseragreement.setText("《用户协议》");
            textuserprivacy.setText("《用户隐私》");
        } else {

            textuseragreement.setText("《user agreement》");
            textuserprivacy.setText("《user privacy》");
        }
        // Both agreement links open ForeignToolsShowWeb with a fixed page address as the "url"
        // parameter. Only their labels depend on args.
        textuseragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("url", "http://portal.example/docs/service.html");//服务条款
                jumpNextActivity(ForeignToolsShowWeb.class, parameters);
            }
        });
        textuserprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("url", "http://portal.example/docs/privacy.html");//隐私条款
                jumpNextActivity(ForeignToolsShowWeb.class, parameters);
            }
        });
        //密码登录界面，密码输入框左侧眼睛符号点击事件
        relativepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens while the password is empty. isflag true shows the open-eye
                // drawable and sets the input type to TYPE_TEXT_VARIATION_PASSWORD alone. false
                // shows the closed eye and restores TYPE_CLASS_TEXT combined with that same
                // variation.
                if (login_code.getText() != null && !login_code.getText().toString().equals("")) {
                    if (!isflag) {

                        isflag = true;
                        imagyanjing.setBackgroundResource(R.drawable.yanjingkai);
                        login_code.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {

                        isflag = false;
                        imagyanjing.setBackgroundResource(R.drawable.yanjingbi);

                        login_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    }
                }
            }
        });
        //密码登录界面，更改登录方式"一键登录"
        lienarnopwdlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // iswifi and networkenalbe are both recomputed on every tap. If one-key is
                // supported but READ_PHONE_STATE is missing, the tap only requests it with code
                // 122, and doSomething continues after a grant. With the permission already held,
                // the auth page opens directly.
                if (CommonUtils.getNetWorkType(PwdLoginActivity.this) == 1) {
                    iswifi = true;
                } else {

                    iswifi = false;
                }
                if (!JVerificationInterface.checkVerifyEnable(PwdLoginActivity.this)) {
                    networkenalbe = false;
                } else {
                    networkenalbe = true;
                }


                if (networkenalbe) {

                    if (ContextCompat.checkSelfPermission(PwdLoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {

                        PermissionGen.with(PwdLoginActivity.this)
                                .addRequestCode(122)
                                .permissions(
                                        Manifest.permission.READ_PHONE_STATE
                                )
                                .request();

                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.login_onekey));
                        //调起一键登录认证界面
                        setUIConfig(false);
                        // Email and WeChat options are disabled while the auth page is open. They
                        // are re-enabled by every verify result and every page event, whatever the
                        // code.
                        lienaremaillogin.setEnabled(false);
                        lienarwxlogin.setEnabled(false);
                        JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                            @Override
                            public void onResult(final int code, final String content, String operator) {
                                lienaremaillogin.setEnabled(true);
                                lienarwxlogin.setEnabled(true);

                                // Code 6000 posts the content as a -1000 LocationEvent.
                                // onMessageEvent then hands it to onekeylogin as the phone token.
                                if (code == 6000) {
                                    final MainApplication.LocationEvent location = new MainApplication.LocationEvent();
                                    location.setCode(-1000);
                                    location.setCity(content);
                                    EventBus.getDefault().post(location);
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
                    }
                } else {
                    // Unsupported one-key shows a DarkDialog with onekey_error_text when iswifi is
                    // set, and onekey_error_text1 otherwise.
                    if (iswifi == true) {

                        DarkDialog dialogconfirm = new DarkDialog(PwdLoginActivity.this);
                        dialogconfirm.setCancelable(false)
                                .setTitle(PwdLoginActivity.this.getResources().getString(R.string.info))
                                .setMessage(PwdLoginActivity.this.getResources().getString(R.string.onekey_error_text))
                                .setLeftButton(PwdLoginActivity.this.getResources().getString(R.string.confirm), new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {

                        DarkDialog dialogconfirm = new DarkDialog(PwdLoginActivity.this);
                        dialogconfirm.setCancelable(false)
                                .setTitle(PwdLoginActivity.this.getResources().getString(R.string.info))
                                .setMessage(PwdLoginActivity.this.getResources().getString(R.string.onekey_error_text1))
                                .setLeftButton(PwdLoginActivity.this.getResources().getString(R.string.confirm), new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Builds the email screen. btnlogin1 starts disabled until the login_code1 watcher enables it.
     * Called from onCreate for type 2 and on each switch from the password screen.
     */
    private void initemail() {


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
            public void onClick(View v) {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("url", "http://portal.example/docs/service.html");//服务条款
                jumpNextActivity(ForeignToolsShowWeb.class, parameters);
            }
        });
        textuserprivacy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("url", "http://portal.example/docs/privacy.html");//隐私条款
                jumpNextActivity(ForeignToolsShowWeb.class, parameters);
            }
        });
        //邮箱登录界面，返回
        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 4 means this screen was opened from the password screen. Back then restores
                // type 1, shows the password layout and reruns initpwd. Any other type leaves the
                // screen with the same backlogin routing as handleSkipLogin, but without hiding
                // the keyboard.
                if (type == 4) {
                    //返回密码登录
                    type = 1;
                    conpwdlogin.setVisibility(View.VISIBLE);
                    conemaillogin.setVisibility(View.GONE);
                    connopwdlogin.setVisibility(View.GONE);
                    initpwd();
                } else {
                    if (getIntent().getIntExtra("backlogin", 0) == 0) {

                        Intent i = new Intent(PwdLoginActivity.this, LoginActivity.class);
                        if (getIntent().getIntExtra("close", 0) == 1) {
                            i.putExtra("close", 1);

                        }
                        startActivity(i);
                    } else if (Config.activity == null) {
                        finishWithNextActivity(MainTabsActivity.class);
                    }
                    PwdLoginActivity.this.finish();
                }
            }
        });
        //邮箱登录界面，找回密码
        relativefindpwd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the phone screen's forgot-password link, this one passes type 1 to
                // RegisterForgetPwdActivity.
                Intent i = new Intent(PwdLoginActivity.this, RegisterForgetPwdActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
            }
        });
        login_code1.addTextChangedListener(new TextWatcher() {   //为密码框设置监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //只有当邮箱和密码都有数据时，才将登陆按钮点亮
                if (login_uemail.getText().toString().length() > 0 && login_code1.getText().toString().length() >= 6) {
                    // The email is only checked for being non-empty here; isEmail runs on click.
                    // As on the phone screen, only edits to the password field re-run this rule.
                    btnlogin1.setEnabled(true);
                    if (Config.isappgray) {
                        btnlogin1.setBackgroundResource(R.drawable.loginhuibtn);
                    } else {
                        btnlogin1.setBackgroundResource(R.drawable.loginredbtn);
                    }
                } else if (login_uemail.getText().toString().length() <= 0 || login_code1.getText().toString().length() < 6) {
                    btnlogin1.setEnabled(false);
                    btnlogin1.setBackgroundResource(R.drawable.logingraybtn);

                }
            }
        });

        //邮箱登录界面，密码输入框左侧眼睛符号点击事件
        relativepwd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same two-state toggle as the password screen, driven by isflag1 and
                // imagyanjing1. It has no effect while login_code1 is empty.
                if (login_code1.getText() != null && !login_code1.getText().toString().equals("")) {
                    if (!isflag1) {

                        isflag1 = true;
                        imagyanjing1.setBackgroundResource(R.drawable.yanjingkai);
                        login_code1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {

                        isflag1 = false;
                        imagyanjing1.setBackgroundResource(R.drawable.yanjingbi);

                        login_code1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    }
                }
            }
        });

        //邮箱登录界面，登录
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order of checks: empty email, empty password, isEmail format, then a password
                // under 6 characters, which also clears it. Each failure reports through
                // showErrMsg and stops. The request starts 2000 ms after showLoading.
                if (login_uemail.getText().toString().equals("")) {

                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_email_input));
                } else if (login_code1.getText().toString().equals("")) {

                    showErrMsg(getStr(R.string.info), getStr(R.string.warning_email_pwd));
                } else {

                    if (!CommonUtils.isEmail(login_uemail.getText().toString())) {

                        showErrMsg(getStr(R.string.info), getStr(R.string.error_format_email_tips));
                        return;
                    }
                    if (login_code1.getText().toString().length() < 6) {
                        login_code1.setText("");
                        showErrMsg(getStr(R.string.error_length), getStr(R.string.error_length_email_tips));
                        return;
                    }
                    hideKeyboardFrom(PwdLoginActivity.this);
                    showLoading(getStr(R.string.status_logining));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final Map<String, String> parameters1 = new HashMap<>();

                            // Both fields are read when the delayed runnable runs, not at tap
                            // time.
                            parameters1.put("password", login_code1.getText().toString());
                            parameters1.put("email", login_uemail.getText().toString());

                            new Thread() {
                                @Override
                                public void run() {
                                    // login sends email and password. The rest mirrors the phone
                                    // path, except that logintype is 3 and Config.uuid is set
                                    // before Userinfo is rebuilt.
                                    String result = loginApi.login(parameters1);
                                    try {

                                        LoginStatus loginStatus = new Gson().fromJson(result, LoginStatus.class);
                                        if (loginStatus.code == 0 && loginStatus.msg.equals("成功")) {
                                            MainApplication app = (MainApplication) getApplication();
                                            DaoSession daoSession = app.getDaoSession();
                                            app.getDaoMaster();
                                            daoSession.getLocalUserDao().deleteAll();
                                            daoSession.getI18nLanguageDao().deleteAll();
                                            daoSession.getChooseCityDao().deleteAll();
                                            daoSession.getHistoryDataDao().deleteAll();
                                            daoSession.getNewsReadDao().deleteAll();
                                            Config.TOKEN = loginStatus.data.tokenPrefix + loginStatus.data.token;
                                            Prefs.putString("token", Config.TOKEN);
                                            String result1 = loginApi.getUserData(loginStatus.data.userId);
                                            LoginBean loginBean1 = new Gson().fromJson(result1, LoginBean.class);
                                            if (loginBean1.code == 0) {
                                                Prefs.putInt("logintype", 3);
                                                Config.loginBean1 = loginBean1;
                                                Config.uuid = loginBean1.data.userId;
                                                daoSession.getUserinfoDao().deleteAll();

                                                Userinfo userinfo = new Userinfo();
                                                userinfo.setUserPhone(loginBean1.data.userPhone);
                                                userinfo.setUserEmail(loginBean1.data.userEmail);

                                                daoSession.insert(userinfo);

                                                daoSession.insert(new LocalUser(1L, loginBean1.data.userId, loginBean1.data.userName, loginBean1.data.signature, loginBean1.data.iconImg, loginBean1.data.userEmail));
                                                Message message = new Message();
                                                message.what = 1;
                                                mHandler.sendMessage(message);
                                            } else {
                                                Message message = new Message();
                                                message.what = 2;
                                                message.obj = getStr(R.string.status_login_error);//"登录失败";

                                                mHandler.sendMessage(message);
                                            }
                                        } else {
                                            hideLoading();
                                            Message message = new Message();
                                            message.what = 2;
                                            message.obj = ErrcodeUtils.getReturnMsg(PwdLoginActivity.this, loginStatus.code, loginStatus.msg);

                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        // As in the phone path, an exception hides the loading
                                        // view and reports network_fail.
                                        hideLoading();
                                        Message message = new Message();
                                        message.what = 2;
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
     * Every LoginEvent posted while this activity is registered finishes it. That includes the one
     * mHandler posts after this screen's own successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        finish();
    }

    /**
     * Back does not call super. It routes like handleSkipLogin and then always finishes.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getIntExtra("backlogin", 0) == 0) {

            Intent i = new Intent(PwdLoginActivity.this, LoginActivity.class);
            if (getIntent().getIntExtra("close", 0) == 1) {
                i.putExtra("close", 1);

            }
            startActivity(i);
            finish();
        } else if (Config.activity == null) {
            finishWithNextActivity(MainTabsActivity.class);
        }
        finish();
    }

    /**
     * A Handler built during field initialisation, on the main thread, so messages from the login
     * threads and from onekeylogin's callback are handled there. what 1 is success, 2 is an error
     * with optional text in obj, 4 is an unknown-user one-key result. Any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                showToast(PwdLoginActivity.this.ctxt, getStr(R.string.status_login_success));
                // After 500 ms the loading view goes and a LoginEvent is posted, which also
                // reaches this activity's handler and finishes it. Navigation then follows:
                // livetype=1 opens CreateLiveActivity when the "userisverified" pref is "1" and
                // VerifiedActivity otherwise. frommain=1 calls
                // finishWithNextActivity(MainTabsActivity.class). Any other case only finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();

                        EventBus.getDefault().post(new MainApplication.LoginEvent());

                        if (getIntent().getIntExtra("livetype", 0) == 1) {
                            if (Prefs.getString("userisverified", "").equals("1")) {
                                Intent i = new Intent(PwdLoginActivity.this, CreateLiveActivity.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(PwdLoginActivity.this, VerifiedActivity.class);
                                startActivity(i);
                            }
                            finish();
                        } else if (getIntent().getIntExtra("frommain", 0) == 1) {

                            finishWithNextActivity(MainTabsActivity.class);
                        } else {

                            finish();
                        }


                    }
                }, 500);

            } else if (message.what == 2) {

                // obj is null when onekeylogin's failure callbacks send an empty what 2, so
                // showErrMsg receives a null text in that case.
                hideLoading();
                showErrMsg(getStr(R.string.error), (String) message.obj);

            } else if (message.what == 4) {
                // The server text is shown first when there is one. 2000 ms later a dialog offers
                // to open RegisterActivity; its cancel button only dismisses.
                if (message.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) message.obj);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        DarkDialog dialogconfirm = new DarkDialog(PwdLoginActivity.this);
                        dialogconfirm.setCancelable(false)
                                .setTitle(PwdLoginActivity.this.getResources().getString(R.string.info))
                                .setMessage(PwdLoginActivity.this.getResources().getString(R.string.onekey_login_regist_alert))
                                .setLeftButton(PwdLoginActivity.this.getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                })
                                .setRightButton(PwdLoginActivity.this.getResources().getString(R.string.jump), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                        Intent i = new Intent(PwdLoginActivity.this, RegisterActivity.class);
                                        startActivity(i);
                                    }
                                })
                                .show();
                    }
                }, 2000);


            }


        }
    };

    /**
     * Code -2 carries an area label in city. "+86" restores the 11-character phone limit, and any
     * other label lifts it with Integer.MAX_VALUE; the label is then shown in text_quhao. Code
     * -1000 carries a one-key token for onekeylogin. Every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent event) {
        if (event.getCode() == -2) {
            if (event.getCity().equals("+86")) {
                login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                login_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
            }
            text_quhao.setText(event.getCity());
        } else if (event.getCode() == -1000) {
            onekeylogin(event.getCity());
        }
    }

    /**
     * Builds the page layout and installs it through setCustomUIWithConfig. The isLandscape
     * argument is handed straight to getPortraitConfig.
     */
    private void setUIConfig(boolean isLandscape) {
        JVerifyUIConfig uiConfig = getPortraitConfig(isLandscape);

        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    //竖屏配置
    private JVerifyUIConfig getPortraitConfig(boolean isLandscape) {

        // The config comes from six hand-written branches: args zh or en, each with gray, dark or
        // normal styling. Sizes and offsets are identical across all six. They differ in the
        // privacy labels, in gray mode's logo and button images, and in dark mode's background,
        // return icon and white text colors. A layout change therefore has to be repeated in every
        // branch.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        // left is a 100x30 dp container with a 20 dp start margin, holding a vertically centered
        // 7x14 dp back button. It goes onto the auth page, where a tap only dismisses that page.
        RelativeLayout left = new RelativeLayout(this);
        RelativeLayout.LayoutParams leftParams;
        leftParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 100), CommonUtils.dip2px(this, 30));
        leftParams.setMargins(CommonUtils.dip2px(this, 20), 0, 0, 0);
        left.setLayoutParams(leftParams);
        Button leftButton = new Button(this);
        if (Config.isappgray) {
            leftButton.setBackgroundResource(R.drawable.back);
        } else {
            //判断是否为暗黑模式
            if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {
                leftButton.setBackgroundResource(R.drawable.backg);
            } else {

                leftButton.setBackgroundResource(R.drawable.back);
            }
        }
        RelativeLayout.LayoutParams leftButtonParams;
        leftButtonParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 7), CommonUtils.dip2px(this, 14));
        leftButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftButton.setLayoutParams(leftButtonParams);
        left.addView(leftButton);


        // landif is built like left but becomes the privacy page's return button. Its own click
        // listener finishes this activity instead of dismissing the page.
        RelativeLayout landif = new RelativeLayout(this);
        RelativeLayout.LayoutParams landiParams;
        landiParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 100), CommonUtils.dip2px(this, 30));
        landiParams.setMargins(CommonUtils.dip2px(this, 20), 0, 0, 0);
        landif.setLayoutParams(landiParams);
        Button landiButton = new Button(this);

        if (Config.isappgray) {
            landiButton.setBackgroundResource(R.drawable.back);
        } else {
            //判断是否为暗黑模式
            if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {
                landiButton.setBackgroundResource(R.drawable.backg);
            } else {

                landiButton.setBackgroundResource(R.drawable.back);
            }
        }
        RelativeLayout.LayoutParams landiButtonParams;
        landiButtonParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 7), CommonUtils.dip2px(this, 14));
        landiButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        landiButton.setLayoutParams(landiButtonParams);
        landif.addView(landiButton);
        // This is the only custom view here whose click finishes PwdLoginActivity.
        landif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PwdLoginActivity.this.finish();

            }
        });

        //其他登录方式

        TextView logintochange_textvoew = new TextView(this);

        // The "more login" text sits centered in bottomLayout. Tapping that custom view sets type
        // to 1 and dismisses the auth page.
        logintochange_textvoew.setText(getResources().getString(R.string.register_more_login));

        if (Config.isappgray) {
            logintochange_textvoew.setTextColor(Color.parseColor("#333333"));

        } else {
            //判断是否为暗黑模式
            if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {

                logintochange_textvoew.setTextColor(Color.parseColor("#ffffff"));
            } else {
                logintochange_textvoew.setTextColor(Color.parseColor("#333333"));
            }
        }
        // COMPLEX_UNIT_DIP makes the 14 a size in density-independent pixels, so text scales with
        // screen density.
        logintochange_textvoew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);


        //切换语言界面


        RelativeLayout changephonenumMethod = new RelativeLayout(this);

        RelativeLayout.LayoutParams changemethodParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 300), CommonUtils.dip2px(this, 30));

        changemethodParams.setMargins(0, 0, CommonUtils.dip2px(this, 15), 0);
        changemethodParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        changephonenumMethod.setLayoutParams(changemethodParams);
        TextView changephonenumtips = new TextView(this);

        changephonenumtips.setText(getResources().getString(R.string.chang_language));

        if (Config.isappgray) {
            changephonenumtips.setTextColor(Color.parseColor("#5c5c5c"));

        } else {
            //判断是否为暗黑模式
            if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {

                changephonenumtips.setTextColor(Color.parseColor("#ffffff"));
            } else {
                changephonenumtips.setTextColor(Color.parseColor("#5c5c5c"));
            }
        }
        changephonenumtips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        RelativeLayout.LayoutParams changephonenumtipsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        changephonenumtipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        changephonenumtipsParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        changephonenumtips.setLayoutParams(changephonenumtipsParams);

        changephonenumMethod.addView(changephonenumtips);

        // bottomLayout spans the full width at 30 dp high and is pinned to the bottom of the auth
        // page.
        RelativeLayout bottomLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams bottomLayoutParams;
        bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(this, 30));
        bottomLayoutParams.setMargins(0, 0, 0, 0);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // This second setMargins replaces the zero margins set above, leaving a 90 dp bottom
        // margin.
        bottomLayoutParams.setMargins(0, 0, 0, CommonUtils.dip2px(this, 90));

        bottomLayout.setLayoutParams(bottomLayoutParams);
        RelativeLayout.LayoutParams logo_tv_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, so this rule centers the text inside
        // bottomLayout.
        logo_tv_Params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        logintochange_textvoew.setLayoutParams(logo_tv_Params);
        bottomLayout.addView(logintochange_textvoew);


        // args only switches the privacy labels between Chinese and English. The linked pages and
        // every other setting stay the same.
        if (args.equals("zh")) {
            if (Config.isappgray) {
                // Gray zh: same colors and geometry as normal mode, but with the chinatongh logo
                // and the onekeyloginh button image.
                uiConfigBuilder
                        .setAuthBGImgPath("null")
                        .setStatusBarColorWithNav(true)
                        .setStatusBarHidden(false)
                        .setStatusBarTransparent(false)
                        .setNavColor(Color.WHITE)
                        .setNavText("")
                        .setNavTextColor(Color.WHITE)
                        .setNavTransparent(false)
                        .setNavHidden(true)
                        .setNavReturnImgPath("back")//返回按钮图标
                        .setNavReturnBtnWidth(7)
                        .setNavReturnBtnHeight(14)
                        .setLogoImgPath("chinatongh")
                        .setLogoWidth(115)
                        .setLogoHeight(62)
                        .setLogoOffsetY(63)
                        .setLogoHidden(false)
                        .setSloganTextColor(0xFF999999)
                        .setSloganOffsetY(215)
                        .setSloganTextSize(15)
                        .setNumberColor(0xFF333333)
                        .setNumberSize(20)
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
                        .setAppPrivacyOne("《用户协议》", "http://portal.example/docs/service.html")
                        .setAppPrivacyTwo("《用户隐私》", "http://portal.example/docs/privacy.html")
                        .setAppPrivacyColor(0xFFBDC0CB, 0xFF333333)
                        .setPrivacyWithBookTitleMark(true)
                        .setPrivacyTextSize(11)
                        .enableHintToast(true, Toast.makeText(this, getResources().getString(R.string.onekey_login_alert), Toast.LENGTH_SHORT))
                        .setUncheckedImgPath("umcsdk_uncheck_image")
                        .setPrivacyCheckboxHidden(false)
                        .setPrivacyStatusBarColorWithNav(true)
                        .setPrivacyNavColor(Color.WHITE)
                        .setPrivacyNavReturnBtn(landif)
                        .setCheckedImgPath("umcsdk_check_image")
                        .addCustomView(bottomLayout, false, new JVerifyUIClickCallback() {
                            // Sets type to 1 and dismisses the page. No layout is switched here,
                            // so the screen underneath stays as it was.
                            @Override
                            public void onClicked(Context cxt, View v) {
                                type = 1;
                                JVerificationInterface.dismissLoginAuthActivity();
                            }
                        })
                        .addCustomView(left, false, new JVerifyUIClickCallback() {
                            @Override
                            public void onClicked(Context cxt, View v) {

                                JVerificationInterface.dismissLoginAuthActivity();
                            }
                        });
            } else {
                //判断是否为暗黑模式
                if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {
                    // Dark zh: the nopwdblack background, the backg return icon, and white slogan,
                    // number and privacy base color replace the normal values.
                    uiConfigBuilder
                            .setAuthBGImgPath("nopwdblack")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("backg")//返回按钮图标
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)
                            .setLogoHeight(62)
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)
                            .setSloganTextColor(Color.WHITE)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)
                            .setNumberColor(Color.WHITE)
                            .setNumberSize(20)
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
                            .setAppPrivacyOne("《用户协议》", "http://portal.example/docs/service.html")
                            .setAppPrivacyTwo("《用户隐私》", "http://portal.example/docs/privacy.html")
                            .setAppPrivacyColor(0xFFBDC0CB, Color.WHITE)
                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .enableHintToast(true, Toast.makeText(this, getResources().getString(R.string.onekey_login_alert), Toast.LENGTH_SHORT))
                            .setUncheckedImgPath("umcsdk_uncheck_image")//勾选框弹框按钮未勾选图片路径
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(landif)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(bottomLayout, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            })
                            .addCustomView(left, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {

                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            });
                } else {
                    uiConfigBuilder
                            .setAuthBGImgPath("null")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("back")//返回按钮图标
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)
                            .setLogoHeight(62)
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)
                            .setSloganTextColor(0xFF999999)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)
                            .setNumberColor(0xFF333333)
                            .setNumberSize(20)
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
                            .setAppPrivacyOne("《用户协议》", "http://portal.example/docs/service.html")
                            .setAppPrivacyTwo("《用户隐私》", "http://portal.example/docs/privacy.html")
                            .setAppPrivacyColor(0xFFBDC0CB, 0xFF333333)
                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .enableHintToast(true, Toast.makeText(this, getResources().getString(R.string.onekey_login_alert), Toast.LENGTH_SHORT))
                            .setUncheckedImgPath("umcsdk_uncheck_image")//勾选框弹框按钮未勾选图片路径
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(landif)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(bottomLayout, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            })
                            .addCustomView(left, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {

                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            });
                }

            }
        } else {
            // The English branches repeat the gray, dark and normal settings above, with English
            // privacy labels and a different builder call order.
            if (Config.isappgray) {
                uiConfigBuilder
                        .setAuthBGImgPath("null")
                        .setStatusBarColorWithNav(true)
                        .setStatusBarHidden(false)
                        .setStatusBarTransparent(false)
                        .setNavColor(Color.WHITE)
                        .setNavText("")
                        .setNavTextColor(Color.WHITE)
                        .setNavTransparent(false)
                        .setNavHidden(true)
                        .setNavReturnImgPath("back")//返回按钮图标
                        .setNavReturnBtnWidth(7)
                        .setNavReturnBtnHeight(14)
                        .setLogoImgPath("chinatongh")
                        .setLogoWidth(115)
                        .setLogoHeight(62)
                        .setLogoOffsetY(63)
                        .setLogoHidden(false)
                        .setSloganTextColor(0xFF999999)
                        .setSloganOffsetY(215)
                        .setSloganTextSize(15)
                        .setNumberColor(0xFF333333)
                        .setNumberSize(20)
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
                        .setAppPrivacyOne("《user agreement》", "http://portal.example/docs/service.html")
                        .setAppPrivacyTwo("《user privacy》", "http://portal.example/docs/privacy.html")
                        .enableHintToast(true, Toast.makeText(this, getResources().getString(R.string.onekey_login_alert), Toast.LENGTH_SHORT))
                        .setAppPrivacyColor(0xFFBDC0CB, 0xFF333333)
                        .setPrivacyWithBookTitleMark(true)
                        .setPrivacyTextSize(11)
                        .setUncheckedImgPath("umcsdk_uncheck_image")
                        .setPrivacyCheckboxHidden(false)
                        .setPrivacyStatusBarColorWithNav(true)
                        .setPrivacyNavColor(Color.WHITE)
                        .setPrivacyNavReturnBtn(landif)
                        .setCheckedImgPath("umcsdk_check_image")
                        .addCustomView(bottomLayout, false, new JVerifyUIClickCallback() {
                            @Override
                            public void onClicked(Context cxt, View v) {
                                type = 1;
                                JVerificationInterface.dismissLoginAuthActivity();
                            }
                        })
                        .addCustomView(left, false, new JVerifyUIClickCallback() {
                            @Override
                            public void onClicked(Context cxt, View v) {

                                JVerificationInterface.dismissLoginAuthActivity();
                            }
                        });
            } else {

                //判断是否为暗黑模式
                if (CommonUtils.getDarkModeStatus(PwdLoginActivity.this)) {
                    uiConfigBuilder
                            .setAuthBGImgPath("nopwdblack")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("backg")//返回按钮图标
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)
                            .setLogoHeight(62)
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)
                            .setSloganTextColor(Color.WHITE)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)
                            .setNumberColor(Color.WHITE)
                            .setNumberSize(20)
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
                            .setAppPrivacyOne("《user agreement》", "http://portal.example/docs/service.html")
                            .setAppPrivacyTwo("《user privacy》", "http://portal.example/docs/privacy.html")
                            .enableHintToast(true, Toast.makeText(this, getResources().getString(R.string.onekey_login_alert), Toast.LENGTH_SHORT))
                            .setAppPrivacyColor(0xFFBDC0CB, Color.WHITE)
                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .setUncheckedImgPath("umcsdk_uncheck_image")//勾选框弹框按钮未勾选图片路径
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(landif)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(bottomLayout, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            })
                            .addCustomView(left, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {

                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            });
                } else {

                    uiConfigBuilder
                            .setAuthBGImgPath("null")
                            .setStatusBarColorWithNav(true)
                            .setStatusBarHidden(false)
                            .setStatusBarTransparent(false)
                            .setNavColor(Color.WHITE)
                            .setNavText("")
                            .setNavTextColor(Color.WHITE)
                            .setNavTransparent(false)
                            .setNavHidden(true)
                            .setNavReturnImgPath("back")//返回按钮图标
                            .setNavReturnBtnWidth(7)
                            .setNavReturnBtnHeight(14)
                            .setLogoImgPath("chinatong")
                            .setLogoWidth(115)
                            .setLogoHeight(62)
                            .setLogoOffsetY(63)
                            .setLogoHidden(false)
                            .setSloganTextColor(0xFF999999)
                            .setSloganOffsetY(215)
                            .setSloganTextSize(15)
                            .setNumberColor(0xFF333333)
                            .setNumberSize(20)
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
                            .setAppPrivacyOne("《user agreement》", "http://portal.example/docs/service.html")
                            .setAppPrivacyTwo("《user privacy》", "http://portal.example/docs/privacy.html")
                            .enableHintToast(true, Toast.makeText(this, getResources().getString(R.string.onekey_login_alert), Toast.LENGTH_SHORT))
                            .setAppPrivacyColor(0xFFBDC0CB, 0xFF333333)
                            .setPrivacyWithBookTitleMark(true)
                            .setPrivacyTextSize(11)
                            .setUncheckedImgPath("umcsdk_uncheck_image")//勾选框弹框按钮未勾选图片路径
                            .setPrivacyCheckboxHidden(false)
                            .setPrivacyStatusBarColorWithNav(true)
                            .setPrivacyNavColor(Color.WHITE)
                            .setPrivacyNavReturnBtn(landif)
                            .setCheckedImgPath("umcsdk_check_image")
                            .addCustomView(bottomLayout, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {
                                    type = 1;
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            })
                            .addCustomView(left, false, new JVerifyUIClickCallback() {
                                @Override
                                public void onClicked(Context cxt, View v) {

                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            });
                }
            }
        }

        // The builder holds exactly one of the six branch configurations, since the if-else chain
        // always takes one path.
        return uiConfigBuilder.build();
    }

    /**
     * Passes the result to PermissionGen, which calls the method annotated with the matching
     * request code, here 122.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs after READ_PHONE_STATE is granted for request 122 and rechecks the permission before
     * opening the auth page. Unlike the direct path, it shows no toast and leaves the email and
     * WeChat options enabled.
     */
    @PermissionSuccess(requestCode = 122)
    public void doSomething() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            setUIConfig(false);
            JVerificationInterface.loginAuth(MainApplication.getContext(), false, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, String operator) {
                    if (code == 6000) {
                        final MainApplication.LocationEvent location = new MainApplication.LocationEvent();
                        location.setCode(-1000);
                        location.setCity(content);
                        EventBus.getDefault().post(location);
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

    /**
     * A denial of request 122 runs nothing, so that one-key tap simply has no visible effect.
     */
    @PermissionFail(requestCode = 122)
    public void doSomething3() {


    }

    /**
     * 一键登录
     *
     * @param phoneToken
     */

    private void onekeylogin(String phoneToken) {


        // A null or empty token reports one_key_login_error through showErrMsg. Otherwise, after
        // showLoading and a 500 ms delay, the token is posted as phoneToken through
        // OkHttpClientManager.
        if (phoneToken != null && !phoneToken.equals("")) {

            showLoading(getResources().getString(R.string.status_logining));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("phoneToken", phoneToken);

                    // Every outcome returns through mHandler. onFailure and both onError overloads
                    // send an empty what 2 with no text.
                    OkHttpClientManager.getinstance(PwdLoginActivity.this).post("https://api.portal.example/ams/auth/login/phoneLocal", parameters, new BaseCallback() {


                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(2);
                        }

                        @Override
                        public void onSuccess(String result) {

                            try {
                                LoginStatus loginStatus = new Gson().fromJson(result, LoginStatus.class);
                                // Success rules and the local reset match the password paths, with
                                // logintype 4. A failed reply whose msg is exactly "用户不存在" becomes
                                // what 4, the register prompt; any other failure becomes what 2.
                                if (loginStatus.code == 0 && loginStatus.msg.equals("成功")) {
                                    MainApplication app = (MainApplication) getApplication();
                                    DaoSession daoSession = app.getDaoSession();
                                    app.getDaoMaster();
                                    daoSession.getLocalUserDao().deleteAll();
                                    daoSession.getI18nLanguageDao().deleteAll();
                                    daoSession.getChooseCityDao().deleteAll();
                                    daoSession.getHistoryDataDao().deleteAll();
                                    daoSession.getNewsReadDao().deleteAll();
                                    Config.TOKEN = loginStatus.data.tokenPrefix + loginStatus.data.token;
                                    Prefs.putString("token", Config.TOKEN);
                                    String result1 = loginApi.getUserData(loginStatus.data.userId);
                                    LoginBean loginBean1 = new Gson().fromJson(result1, LoginBean.class);
                                    if (loginBean1.code == 0) {
                                        Prefs.putInt("logintype", 4);
                                        Config.loginBean1 = loginBean1;
                                        daoSession.getUserinfoDao().deleteAll();

                                        Userinfo userinfo = new Userinfo();
                                        userinfo.setUserPhone(loginBean1.data.userPhone);
                                        userinfo.setUserEmail(loginBean1.data.userEmail);

                                        daoSession.insert(userinfo);

                                        Config.uuid = loginBean1.data.userId;
                                        daoSession.insert(new LocalUser(1L, loginBean1.data.userId, loginBean1.data.userName, loginBean1.data.signature, loginBean1.data.iconImg, loginBean1.data.userEmail));
                                        Message message = new Message();
                                        message.what = 1;

                                        mHandler.sendMessage(message);
                                    } else {
                                        Message message = new Message();
                                        message.what = 2;
                                        message.obj = getStr(R.string.status_login_error);//"登录失败";

                                        mHandler.sendMessage(message);
                                    }
                                } else {
                                    if (loginStatus.msg.equals("用户不存在")) {
                                        Message message = new Message();
                                        message.what = 4;
                                        message.obj = ErrcodeUtils.getReturnMsg(PwdLoginActivity.this, loginStatus.code, loginStatus.msg);

                                        mHandler.sendMessage(message);
                                    } else {
                                        Message message = new Message();
                                        message.what = 2;
                                        message.obj = ErrcodeUtils.getReturnMsg(PwdLoginActivity.this, loginStatus.code, loginStatus.msg);

                                        mHandler.sendMessage(message);
                                    }

                                }
                            } catch (Exception e) {
                                // Parse errors, including a null result, become network_fail in
                                // what 2. hideLoading is not called on this path; mHandler's what
                                // 2 branch calls it.
                                Message message = new Message();
                                message.what = 2;
                                message.obj = getResources().getString(R.string.network_fail);

                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e, String strError) {
                            mHandler.sendEmptyMessage(2);
                        }

                        @Override
                        public void onError(String result, int code, Exception e) {
                            mHandler.sendEmptyMessage(2);
                        }

                    });

                }
            }, 500);
        } else {

            showErrMsg(getStr(R.string.failure), getResources().getString(R.string.one_key_login_error));
        }

    }

    /**
     * Shows the app_fangwen_error DarkDialog, built with setCancelable(false), when the
     * reachability probes call for it. Any exception while building or showing it is ignored.
     */
    private void showalert() {

        try {
            DarkDialog dialogconfirm = new DarkDialog(PwdLoginActivity.this);
            dialogconfirm.setCancelable(false)
                    .setTitle(PwdLoginActivity.this.getResources().getString(R.string.info))
                    .setMessage(PwdLoginActivity.this.getResources().getString(R.string.app_fangwen_error))
                    .setLeftButton(PwdLoginActivity.this.getResources().getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogconfirm.dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {


        }
    }
}
