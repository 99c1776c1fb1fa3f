/*
 * Lets the signed-in user ask the server to cancel their account, running a chain of checks before
 * the final cancellation call. Confirming the dialog reads the first stored LocalUser and posts
 * its id to a time check. The reply is handled by code and registration type: type 2 fetches a
 * third-party record and posts its unionId to a second check, then to cancellation, while types 1
 * and 0 open a follow-up screen. Each network outcome becomes a Message for mHandler, which hides
 * the loading indicator and then shows errors, dialogs, toasts or screens.
 */
package com.talvenex.tong.ui.person;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.AccountLogoutBean;
import com.talvenex.tong.bean.LogoutBean;
import com.talvenex.tong.bean.WeixindataBean;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the state shared between the confirm handler's nested network callbacks and mHandler: uuid
 * and accountLogoutBean are written in the callbacks and read later, when mHandler opens the next
 * screen.
 */
public class PersonInfoAccountLogoutActivity extends BaseActivity {
    PersonApiManager apiManager;
    /**
     * Source of the LocalUser read on confirm, and of every table cleared after a successful
     * cancellation.
     */
    DaoSession daoSession;
    DaoMaster master;
    /**
     * Parsed third-party record from the registerType 2 lookup; its data.unionId is the key sent
     * to the second check.
     */
    WeixindataBean sendEmailResult;
    /**
     * Kept as a field rather than a local because mHandler reads data.userPhone for what 6 and
     * data.userEmail for what 7 after the callback that parsed it has returned.
     */
    AccountLogoutBean accountLogoutBean;
    MainApplication myApp;
    /**
     * Filled by ButterKnife.bind in onCreate; all three bound views are null before that call.
     */
    @BindView(R.id.image_back)
    ImageView image_back;


    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    @BindView(R.id.btnaccountlogout)
    Button btnaccountlogout;

    /**
     * Id of the user being cancelled, set when the confirm button is tapped and passed as the
     * "userid" extra by what 2, 6 and 7.
     */
    private String uuid;
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With Config.ISImmerse the content is laid out under a transparent status bar
        // (LAYOUT_FULLSCREEN with LAYOUT_STABLE), and dark status-bar text is requested through
        // the device-specific helpers and ImmersionBar; otherwise the status bar is hidden before
        // the layout is inflated.
        if (Config.ISImmerse) {
            X2C.setContentView(this, R.layout.activity_personinfo_accountlogout);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The device-specific helpers are tried one at a time, and only on matching devices;
            // ImmersionBar then applies dark font on every device.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_personinfo_accountlogout);
        }
        // The manager is initialised with this activity before the views are bound.
        apiManager = new PersonApiManager();
        apiManager.init(this);
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Must run before any access to image_back, relative_image_back or btnaccountlogout, since
        // ButterKnife assigns them here.
        ButterKnife.bind(this);
        // The dark-mode back icon is swapped in only when the app is not in gray mode; in gray
        // mode the layout's default background stays.
        if ((!(com.talvenex.tong.utils.Config.isappgray)) && CommonUtils.getDarkModeStatus(this)) {
            image_back.setBackgroundResource(R.drawable.backg);

        }
        // Enlarges the back icon's touch area by 200 on each side; the listener that closes the
        // screen is set on relative_image_back, not on the icon.
        CommonUtils.viewIncreasedClickedArea(image_back, 200, 200, 200, 200);
        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // daoSession is fetched here, before any listener can fire, because both the confirm
        // handler and the cleanup after success use it.
        myApp = (MainApplication) getApplication();

        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();
        // Pairs with the unregister in onDestroy, and enables both onMessageEvent subscribers,
        // including the LoginEvent one that finishes this screen.
        EventBus.getDefault().register(this);

        // In gray mode the logout button takes the gray button background.
        if (Config.isappgray) {
            btnaccountlogout.setBackgroundResource(R.drawable.loginhuibtn);
        }

        // The logout button only opens a confirmation that cannot be dismissed by back or outside
        // touch; nothing is sent until its right-hand button is pressed.
        btnaccountlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is final so the left button's listener can reach its inner dialog and
                // dismiss it.
                final DarkDialog dialogconfirm = new DarkDialog(PersonInfoAccountLogoutActivity.this);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.info))
                        .setMessage(getResources().getString(R.string.logout_alert_text))
                        .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogconfirm.dialog.dismiss();
                            }
                        })
                        .setRightButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Takes the first stored LocalUser as the current user; with an
                                // empty table get(0) throws IndexOutOfBoundsException, and no
                                // request is sent.
                                LocalUser localUser = (LocalUser) daoSession.getLocalUserDao().queryBuilder().list().get(0);
                                uuid = localUser.getUuid();
                                // The indicator shown here is removed by the next message mHandler
                                // handles, because handleMessage calls hideLoading before it looks
                                // at what.
                                showLoading(getStr(R.string.loading));

                                // Capacity 16 only presizes the map; it carries the single userId
                                // form field.
                                HashMap<String, String> params = new HashMap<String, String>(16);
                                params.put("userId", localUser.getUuid());

                                // Step one, the time check. Its code and data.registerType decide
                                // whether the flow continues and which path it takes.
                                OkHttpClientManager.getinstance(PersonInfoAccountLogoutActivity.this).post("https://service.example/ams/account/cancel/check/sensitive/time", params,
                                        new BaseCallback() {

                                            @Override
                                            public void onRequestBefore() {
                                                // An empty what=1 has no text attached, so mHandler
                                                // only runs hideLoading and shows no dialog.
                                                mHandler.sendEmptyMessage(1);
                                            }

                                            // Transport failure posts an empty what=1, so the
                                            // indicator is hidden without an error dialog.
                                            @Override
                                            public void onFailure(Request request, Exception e) {
                                                mHandler.sendEmptyMessage(1);


                                            }

                                            @Override
                                            public void onSuccess(String resultBody) {

                                                try {

                                                    // A parse error, a null msg or a null data all throw
                                                    // inside this try and end in the network_fail
                                                    // message below.
                                                    accountLogoutBean = new Gson().fromJson(resultBody, AccountLogoutBean.class);
                                                    // 统一判断时间 接口
                                                    if (accountLogoutBean.code == 0 && accountLogoutBean.msg.equals("成功")) {


                                                        // On code 0 with the success msg, the path depends
                                                        // on registerType: 2 continues with the third-party
                                                        // check, 1 posts what 6, 0 posts what 7, and any
                                                        // other value posts nothing. Example: code 0,
                                                        // registerType 1 → what 6 → the follow-up screen
                                                        // opens with userid=uuid and name=userPhone.
                                                        if (accountLogoutBean.data.registerType == 2) {

                                                            // Step two for type 2: fetch the user's third-party
                                                            // record, with the user id appended as the last path
                                                            // segment.
                                                            OkHttpClientManager.getinstance(PersonInfoAccountLogoutActivity.this).get("https://service.example/ams/user/getUserThirdByUserId/" + localUser.getUuid(), new BaseCallback() {

                                                                @Override
                                                                public void onFailure(Request request, Exception e) {
                                                                    // Failure here also posts an empty what=1, which
                                                                    // only hides the indicator.
                                                                    mHandler.sendEmptyMessage(1);
                                                                }

                                                                @Override
                                                                public void onSuccess(String resultBody) {
                                                                    try {

                                                                        // A response that is not code 0 with the success msg
                                                                        // is shown through ErrcodeUtils in the else branch;
                                                                        // parse errors fall to the catch and network_fail.
                                                                        sendEmailResult = new Gson().fromJson(resultBody, WeixindataBean.class);
                                                                        if (sendEmailResult.code == 0 && sendEmailResult.msg.equals("成功")) {

                                                                            // unionId and userId are sent together to the second
                                                                            // check, whose LogoutBean.data is a boolean verdict.
                                                                            HashMap<String, String> params = new HashMap<String, String>(16);
                                                                            params.put("unionId", sendEmailResult.data.unionId);
                                                                            params.put("userId", localUser.getUuid());


                                                                            // This callback's onRequestBefore is empty, so it
                                                                            // posts nothing and the indicator state stays as it
                                                                            // was.
                                                                            OkHttpClientManager.getinstance(PersonInfoAccountLogoutActivity.this).post("https://service.example/ams/account/cancel/check/weChatApp", params,
                                                                                    new BaseCallback() {

                                                                                        @Override
                                                                                        public void onRequestBefore() {
                                                                                        }

                                                                                        @Override
                                                                                        public void onFailure(Request request, Exception e) {
                                                                                            mHandler.sendEmptyMessage(1);


                                                                                        }

                                                                                        @Override
                                                                                        public void onSuccess(String resultBody) {
                                                                                            try {

                                                                                                LogoutBean logoutBean = new Gson().fromJson(resultBody, LogoutBean.class);
                                                                                                // On code 0 with the success msg, data true proceeds
                                                                                                // to the actual cancellation and false posts what 5,
                                                                                                // the failure toast.
                                                                                                if (logoutBean.code == 0 && logoutBean.msg.equals("成功")) {

                                                                                                    if (logoutBean.data == true) {

                                                                                                        HashMap<String, String> params = new HashMap<String, String>(16);
                                                                                                        params.put("userId", localUser.getUuid());

                                                                                                        // Step three, the cancellation itself: data true
                                                                                                        // becomes what 4, which clears local state, and data
                                                                                                        // false becomes what 5.
                                                                                                        OkHttpClientManager.getinstance(PersonInfoAccountLogoutActivity.this).post("https://service.example/ams/account/cancel", params,
                                                                                                                new BaseCallback() {

                                                                                                                    @Override
                                                                                                                    public void onRequestBefore() {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onFailure(Request request, Exception e) {
                                                                                                                        mHandler.sendEmptyMessage(1);

                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onSuccess(String resultBody) {

                                                                                                                        try {
                                                                                                                            LogoutBean logoutBean = new Gson().fromJson(resultBody, LogoutBean.class);
                                                                                                                            // The same code 0 and success-msg test as the
                                                                                                                            // earlier steps decides between the boolean result
                                                                                                                            // and an error dialog.
                                                                                                                            if (logoutBean.code == 0 && logoutBean.msg.equals("成功")) {
                                                                                                                                if (logoutBean.data == true) {
                                                                                                                                    mHandler.sendEmptyMessage(4);
                                                                                                                                } else {
                                                                                                                                    mHandler.sendEmptyMessage(5);
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Non-success codes are turned into display text by
                                                                                                                                // ErrcodeUtils from both the code and the server
                                                                                                                                // msg; mHandler shows that text in a failure dialog.
                                                                                                                                Message msg = new Message();
                                                                                                                                msg.what = 1;
                                                                                                                                msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutActivity.this, logoutBean.code, logoutBean.msg);
                                                                                                                                mHandler.sendMessage(msg);
                                                                                                                            }

                                                                                                                        } catch (Exception e) {
                                                                                                                            // A response that cannot be parsed is reported as
                                                                                                                            // network_fail rather than as the server's own
                                                                                                                            // message.
                                                                                                                            Message msg = new Message();
                                                                                                                            msg.what = 1;
                                                                                                                            msg.obj = getResources().getString(R.string.network_fail);
                                                                                                                            mHandler.sendMessage(msg);
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // Both onError overloads post an empty what=1, so
                                                                                                                    // these errors only hide the loading indicator.
                                                                                                                    @Override
                                                                                                                    public void onError(String s, int i, Exception e) {
                                                                                                                        mHandler.sendEmptyMessage(1);
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onError(Response response, int i, Exception e, String s) {
                                                                                                                        mHandler.sendEmptyMessage(1);
                                                                                                                    }
                                                                                                                });


                                                                                                    } else {
                                                                                                        // The second check returned false, so no
                                                                                                        // cancellation request is sent and the failure toast
                                                                                                        // is shown.
                                                                                                        mHandler.sendEmptyMessage(5);

                                                                                                    }
                                                                                                } else {

                                                                                                    // The second check's error code and msg are mapped
                                                                                                    // to display text in the same way as at every other
                                                                                                    // step.
                                                                                                    Message msg = new Message();
                                                                                                    msg.what = 1;
                                                                                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutActivity.this, logoutBean.code, logoutBean.msg);
                                                                                                    mHandler.sendMessage(msg);

                                                                                                }

                                                                                            } catch (Exception e) {
                                                                                                // The stack trace is printed before the generic
                                                                                                // network_fail message is posted.
                                                                                                e.printStackTrace();
                                                                                                Message msg = new Message();
                                                                                                msg.what = 1;
                                                                                                msg.obj = getResources().getString(R.string.network_fail);
                                                                                                mHandler.sendMessage(msg);
                                                                                            }
                                                                                        }

                                                                                        @Override
                                                                                        public void onError(String s, int i, Exception e) {
                                                                                            mHandler.sendEmptyMessage(1);
                                                                                        }

                                                                                        @Override
                                                                                        public void onError(Response response, int i, Exception e, String s) {
                                                                                            mHandler.sendEmptyMessage(1);
                                                                                        }
                                                                                    });


                                                                        } else {

                                                                            // The record lookup did not succeed, so the server's
                                                                            // code and msg are mapped to a failure dialog and
                                                                            // the chain stops here.
                                                                            Message msg = new Message();
                                                                            msg.what = 1;
                                                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutActivity.this, sendEmailResult.code, sendEmailResult.msg);
                                                                            mHandler.sendMessage(msg);

                                                                        }

                                                                    } catch (Exception e) {
                                                                        // A parse failure of the record (for example a null
                                                                        // data) lands here, and the flow ends with
                                                                        // network_fail.
                                                                        Message msg = new Message();
                                                                        msg.what = 1;
                                                                        msg.obj = getResources().getString(R.string.network_fail);
                                                                        mHandler.sendMessage(msg);
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                // Errors from the record lookup post an empty
                                                                // what=1, like every other onError in the chain.
                                                                @Override
                                                                public void onError(String s, int i, Exception e) {
                                                                    mHandler.sendEmptyMessage(1);
                                                                }

                                                                @Override
                                                                public void onError(Response response, int i, Exception e, String s) {
                                                                    mHandler.sendEmptyMessage(1);
                                                                }

                                                                @Override
                                                                public void onRequestBefore() {
                                                                }
                                                            });
                                                        } else if (accountLogoutBean.data.registerType == 1) {

                                                            mHandler.sendEmptyMessage(6);


                                                        } else if (accountLogoutBean.data.registerType == 0) {

                                                            mHandler.sendEmptyMessage(7);
                                                        }


                                                    } else if (accountLogoutBean.code == 10146) {
                                                        // Code 10146 becomes what 3, the failure toast, with
                                                        // no further requests.
                                                        Message msg = new Message();
                                                        msg.what = 3;
                                                        mHandler.sendMessage(msg);

                                                    } else if (accountLogoutBean.code == 10147) {

                                                        // Code 10147 becomes what 2, the dialog offering to
                                                        // bind a phone or an email. Example: code 10147 →
                                                        // what 2 → the phone button opens the binding screen
                                                        // with only userid=uuid.
                                                        mHandler.sendEmptyMessage(2);

                                                    } else {

                                                        // Any other code from the time check is mapped
                                                        // through ErrcodeUtils and shown in a failure
                                                        // dialog.
                                                        Message msg = new Message();
                                                        msg.what = 1;
                                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutActivity.this, accountLogoutBean.code, accountLogoutBean.msg);
                                                        mHandler.sendMessage(msg);

                                                    }

                                                } catch (Exception e) {
                                                    // Outer catch for the first response: any exception
                                                    // while parsing or branching ends the flow with
                                                    // network_fail.
                                                    Message msg = new Message();
                                                    msg.what = 1;
                                                    msg.obj = getResources().getString(R.string.network_fail);
                                                    mHandler.sendMessage(msg);
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(String s, int i, Exception e) {
                                                mHandler.sendEmptyMessage(1);
                                            }

                                            @Override
                                            public void onError(Response response, int i, Exception e, String s) {
                                                mHandler.sendEmptyMessage(1);
                                            }

                                        });

                            }
                        }).show();

            }
        });

    }

    /**
     * Built with the activity on the main thread, so callbacks post their results here and all UI
     * work runs on that thread. Every message first hides the loading indicator. Codes: 1 is error
     * text, 2 the bind dialog, 3 and 5 the failure toast, 4 success with cleanup, 6 and 7 the
     * follow-up screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            hideLoading(); //关闭加载框
            if (msg.what == 1) {
                // Empty what=1 messages from onRequestBefore, onFailure and onError skip the
                // dialog and only hide the indicator.
                if (msg.obj != null) {
                    showErrMsg(getResources().getString(R.string.failure), (String) msg.obj);
                }
            } else if (msg.what == 2) {
                //请绑定手机或邮箱
                final DarkDialog dialogconfirm = new DarkDialog(PersonInfoAccountLogoutActivity.this);
                // Both buttons open the same binding screen with the "userid" extra; only the
                // email button adds type 1, and the phone button sends no type extra.
                dialogconfirm.setCancelable(true)
                        .setTitle(getResources().getString(R.string.info))
                        .setMessage(getResources().getString(R.string.person_account_weixin_noother_text))
                        .setLeftButton(getResources().getString(R.string.phone), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PersonInfoAccountLogoutActivity.this, PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.class);
                                intent.putExtra("userid",uuid);
                                startActivity(intent);
                            }
                        })
                        .setRightButton(getResources().getString(R.string.email), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PersonInfoAccountLogoutActivity.this, PersonInfoWeiXinLogoutBindingPhoneOrEmailActivity.class);
                                intent.putExtra("type",1);
                                intent.putExtra("userid",uuid);
                                startActivity(intent);
                            }
                        })
                        .show();
            } else if (msg.what == 3) {
                // Code 10146 from the time check ends here as a short failure toast.
                ToastUtils.showShort(getResources().getString(R.string.person_logout_fail));
            } else if (msg.what == 4) {
                ToastUtils.showShort(getResources().getString(R.string.person_logout_success));
                // The 500 ms delay lets the success toast show before cleanup. The LoginEvent
                // posted first also reaches this activity's own subscriber, which calls finish, so
                // finish may run twice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 退出登录状态
                        EventBus.getDefault().post(new MainApplication.LoginEvent());
                        MainApplication mainApp = (MainApplication) getApplication();
                        mainApp.getDaoMaster();
                        // Deletes the stored user, language, chosen-city, history and news-read
                        // tables, then blanks the token both in Config and in Prefs.
                        daoSession.getLocalUserDao().deleteAll();
                        daoSession.getI18nLanguageDao().deleteAll();
                        daoSession.getChooseCityDao().deleteAll();
                        daoSession.getHistoryDataDao().deleteAll();
                        daoSession.getNewsReadDao().deleteAll();
                        Config.TOKEN = "";
                        Prefs.putString("token", "");
                        // Closes this screen once cleanup is done; the LoginEvent subscriber also
                        // finishes it.
                        PersonInfoAccountLogoutActivity.this.finish();
                    }
                }, 500);


            } else if (msg.what == 5) {
                ToastUtils.showShort(getResources().getString(R.string.person_logout_fail));

            } else if (msg.what == 6) {
                // The follow-up screen for registerType 1 receives the phone number from the kept
                // accountLogoutBean.
                Intent intent = new Intent(PersonInfoAccountLogoutActivity.this, PersonInfoAccountLogoutAccountActivity.class);
                intent.putExtra("userid",uuid);
                intent.putExtra("name",accountLogoutBean.data.userPhone);
                startActivity(intent);
            }else if (msg.what == 7){
                // For registerType 0 the same screen is opened with type 1 and the email in place
                // of the phone number.
                Intent intent = new Intent(PersonInfoAccountLogoutActivity.this, PersonInfoAccountLogoutAccountActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("userid",uuid);
                intent.putExtra("name",accountLogoutBean.data.userEmail);
                startActivity(intent);
            }

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        String city = Prefs.getString("city_name", "北京");
        if (city.length() > 3) {
            city = city.substring(0, 3) + "...";
        } else {
            city = Prefs.getString("city_name", "北京");
        }
    }

    private Dialog mDialog = null;

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent onResume and onPause calls bracket the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to a destroyed
        // activity; it pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Any LoginEvent, including the one posted after a successful cancellation, closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        this.finish();
    }
}
