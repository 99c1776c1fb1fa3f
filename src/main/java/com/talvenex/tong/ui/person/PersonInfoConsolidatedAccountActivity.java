/*
 * Shows two accounts side by side so the user can merge them: the account already signed in
 * (loginBean1, taken from Config) and a second account. The second account is looked up by phone
 * and code (type 0) or email and code (type 1), or taken ready-made from Config.userBean1 (type
 * 2). Network callbacks never touch views; they post Messages to mHandler, whose what-2 branch
 * fills both cards. Tapping a card sets mainid and otherid, and the confirm button posts them to
 * the merge endpoint. On success the token, the local user row and Userinfo are rewritten, and
 * selecttype flips to 1 so that leaving the screen posts a RegisterEvent instead of simply
 * closing.
 */
package com.talvenex.tong.ui.person;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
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
import com.talvenex.tong.api.login.LoginApi;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.ConsolidateAccountBean;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.bean.LoginStatus;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.Userinfo;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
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
 * 合并账户页面
 */
public class PersonInfoConsolidatedAccountActivity extends BaseActivity {
    private Dialog mDialog = null;
    PersonApiManager apiManager;
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call
     * runs; btnlogin confirms the merge and btnback cancels it.
     */
    @BindView(R.id.btnback)
    Button btnback;

    @BindView(R.id.btnlogin)
    Button btnlogin;

    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.image_conaccountpic)
    ImageView image_conaccountpic;

    /**
     * conregistphone is the chooser shown at start; mHandler's what-3 branch hides it and shows
     * conregistemail once the merge succeeds.
     */
    @BindView(R.id.conregistphone)
    ConstraintLayout conregistphone;

    @BindView(R.id.conregistemail)
    ConstraintLayout conregistemail;

    @BindView(R.id.image_conaccountpic1)
    ImageView image_conaccountpic1;

    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;

    /**
     * relativeconaccount is the card filled from loginBean1 and relativeconaccount1 is the card
     * filled from userbean; tapping one makes that card's account the main account.
     */
    @BindView(R.id.relativeconaccount)
    RelativeLayout relativeconaccount;

    @BindView(R.id.relativeconaccount1)
    RelativeLayout relativeconaccount1;

    @BindView(R.id.text_conaccountnickname)
    TextView text_conaccountnickname;

    @BindView(R.id.text_conaccountregisttype)
    TextView text_conaccountregisttype;

    @BindView(R.id.text_showbindingtext)
    TextView text_showbindingtext;

    @BindView(R.id.text_conaccountnickname1)
    TextView text_conaccountnickname1;

    @BindView(R.id.text_conaccountregisttype1)
    TextView text_conaccountregisttype1;
    /**
     * txvlocaluser is made visible when the loginBean1 card is tapped; both labels switch to a
     * gray background in gray mode.
     */
    @BindView(R.id.txvlocaluser)
    TextView txvlocaluser;
    @BindView(R.id.txvlocaluser1)
    TextView txvlocaluser1;
    /**
     * The second account's profile. It is set by the user-info response (types 0 and 1) or from
     * Config.userBean1 (type 2), and it must be assigned before mHandler gets what 2.
     */
    private LoginBean userbean; // 个人信息参数
    /**
     * Uuid of the first LocalUser row, read once in onCreate.
     */
    private String userid;
    MainApplication myApp;
    /**
     * Read from the "type" intent extra: 0 looks up by phone, 1 by email, 2 uses the preloaded
     * bean; any other value sends no request and leaves the cards unfilled.
     */
    int type = 0;// 合并账户类型
    DaoMaster master;
    DaoSession daoSession;
    /**
     * 0 until mHandler handles what 3, then 1; the back icon and onBackPressed post RegisterEvent
     * only when this is nonzero.
     */
    private int selecttype = 0;// 返回类型
    /**
     * mainid and otherid start empty and are filled only by a card tap; the confirm button refuses
     * to send while either is still "".
     */
    private String mainid = "";// 保存用户id
    private String otherid = "";
    /**
     * The signed-in account, copied from Config.loginBean1 in onCreate and replaced whenever a
     * UserDataEvent arrives.
     */
    LoginBean loginBean1;
    private LoginApi loginApi;

    /**
     * Sets up the window and content, binds views, reads the local user and intent extras, then
     * calls init(). init() must run last because it reads type and loginBean1 and attaches
     * listeners to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive mode lays content under a transparent status bar; the content view is set
        // first so the window flags apply to the inflated layout.
        if (Config.ISImmerse) {
            X2C.setContentView(this, R.layout.activity_personinfo_consolidatedaccount);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Device-specific helpers switch the status bar icons to dark on systems where the
            // standard flag alone has no effect.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            // ImmersionBar then applies dark status bar text for all other devices as well.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            // The non-immersive path hides the status bar entirely before inflating the layout.
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_personinfo_consolidatedaccount);
        }
        apiManager = new PersonApiManager();
        apiManager.init(this);

        // Lifts every StrictMode thread check for the main thread, so disk or network work done
        // there is not reported; StrictMode only exists from API 9, hence the version check.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Binding has to follow setContentView, since ButterKnife looks the views up in the
        // inflated layout, and precede every view access below.
        ButterKnife.bind(this);
        // Gray mode desaturates both avatars with a saturation-0 ColorMatrix, which renders them
        // in grayscale; each ImageView gets its own filter object.
        if (Config.isappgray) {
            txvlocaluser.setTextColor(Color.parseColor("#5C5C5C"));
            txvlocaluser1.setTextColor(Color.parseColor("#5C5C5C"));
            txvlocaluser.setBackgroundResource(R.drawable.localuserh);
            txvlocaluser1.setBackgroundResource(R.drawable.localuserh);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            image_conaccountpic.setColorFilter(filter);
            ColorMatrix matrix1 = new ColorMatrix();
            matrix1.setSaturation(0);
            ColorMatrixColorFilter filter1 = new ColorMatrixColorFilter(matrix1);
            image_conaccountpic1.setColorFilter(filter1);
        } else {
            // In dark mode the avatars are drawn at 70% opacity and the back icon uses a dark-mode
            // drawable.
            if (CommonUtils.getDarkModeStatus(this)) {
                image_back.setBackgroundResource(R.drawable.backg);
                image_conaccountpic.setAlpha((float) 0.7);
                image_conaccountpic1.setAlpha((float) 0.7);
            }
        }
        myApp = (MainApplication) getApplication();
        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();
        loginApi = new LoginApi();
        // Expects at least one LocalUser row; list().get(0) throws IndexOutOfBoundsException on an
        // empty table.
        userid = daoSession.getLocalUserDao().queryBuilder().list().get(0).getUuid();
        // Registration here is paired with unregister in onDestroy; it enables the LoginEvent,
        // UserDataEvent and MessageEvent subscribers below.
        EventBus.getDefault().register(this);

        type = getIntent().getIntExtra("type", 0);
        // Closing via the back icon follows the same rule as onBackPressed: after a successful
        // merge (selecttype 1) it first posts RegisterEvent.
        relative_image_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(selecttype == 0) {
                    finish();
                }else {
                    //合并成功，发送注册事件
                    EventBus.getDefault().post(new MainApplication.RegisterEvent());
                    finish();
                }
            }
        });

        // The chooser container starts visible and the success container starts hidden.
        conregistphone.setVisibility(View.VISIBLE);
        conregistemail.setVisibility(View.GONE);
        // loginBean1 must be set here before init(), because the handler's what-2 branch reads
        // loginBean1.data; the log line already dereferences it, so Config.loginBean1 has to be
        // non-null.
        loginBean1 = Config.loginBean1;
        LogUtils.d(this, "|loginbean==>|" + loginBean1.toString());
        init();
    }

    /**
     * Shortens the stored city name (default "北京") to its first three characters plus "...", but
     * only when it is longer than three. A five-character name becomes three characters plus
     * "..."; a name of three characters or fewer is kept as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MainApplication.MessageEvent event) {

        String text_show = "";
        if (Prefs.getString("city_name", "北京").length() > 3) {
            text_show = Prefs.getString("city_name", "北京").substring(0, 3) + "...";
        } else {
            text_show = Prefs.getString("city_name", "北京");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Analytics session tracking; onResume and onPause must stay paired so that page durations are
     * measured.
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
     * Unregisters before super.onDestroy so that no event is delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts loading the second account according to type, then attaches the card and button
     * listeners. The requests run asynchronously, so the listeners are attached before any profile
     * data arrives.
     */
    private void init() {
        // Type 0 sends the phone number and verification code taken from the "name" and "code"
        // intent extras.
        if (type == 0) {
            //判断合并时哪个接口
            Map<String, String> addFriendApply_params = new HashMap<>();
            addFriendApply_params.put("phone", getIntent().getStringExtra("name"));
            addFriendApply_params.put("code", getIntent().getStringExtra("code"));

            // Two chained requests: the merge-by-phone call returns the other account's userId,
            // and a second GET fetches that account's extended profile.
            OkHttpClientManager.getinstance(this)
                    .post("https://api.service.example/ams/account/merge/userByPhone", addFriendApply_params, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            // sendEmptyMessage(1) leaves obj null, so the handler hides the
                            // loading indicator without showing a dialog.
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                // A JSON body that lacks msg or data makes the checks below throw
                                // NullPointerException; the catch turns that into the network_fail
                                // message.
                                final ConsolidateAccountBean consolidateAccountBean = new Gson().fromJson(result, ConsolidateAccountBean.class);
                                // Success needs both code 0 and the exact msg literal "成功";
                                // anything else goes to the error-message branch.
                                if (consolidateAccountBean.code == 0 && consolidateAccountBean.msg.equals("成功")) {
                                    //返回成功，调用个人信息
                                    OkHttpClientManager.getinstance(PersonInfoConsolidatedAccountActivity.this)
                                            .get("https://api.service.example/ams/user/userExtendInfo/" + consolidateAccountBean.data.userId, new BaseCallback() {
                                                @Override
                                                public void onRequestBefore() {
                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                    sendNetworkFail();
                                                }

                                                @Override
                                                public void onSuccess(String result) {

                                                    try {
                                                        // The parsed profile goes straight into the userbean
                                                        // field, which the handler reads when it receives
                                                        // what 2.
                                                        userbean = new Gson().fromJson(result, LoginBean.class);
                                                        if (userbean.code == 0 && userbean.msg.equals("成功")) {
                                                            // what 2 has no branch of its own in mHandler, so it
                                                            // reaches the final else, which fills both account
                                                            // cards.
                                                            mHandler.sendEmptyMessage(2);
                                                        } else {
                                                            Message msg = new Message();
                                                            msg.what = 1;
                                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoConsolidatedAccountActivity.this,
                                                                    userbean.code, userbean.msg);
                                                            mHandler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        Message msg = new Message();
                                                        msg.what = 1;
                                                        msg.obj = PersonInfoConsolidatedAccountActivity.this.getResources().getString(R.string.network_fail);
                                                        mHandler.sendMessage(msg);
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response response, int errorCode, Exception e, String result) {
                                                    sendNetworkFail();
                                                }

                                                @Override
                                                public void onError(String url, int code, Exception e) {
                                                    sendNetworkFail();
                                                }
                                            });
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    // ErrcodeUtils turns the server's code and msg into display
                                    // text, which the handler shows as a failure dialog.
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoConsolidatedAccountActivity.this,
                                            consolidateAccountBean.code, consolidateAccountBean.msg);
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = PersonInfoConsolidatedAccountActivity.this.getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e, String result) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(String url, int code, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });

        } else if (type == 1) {
            // Type 1 follows the same chain as type 0, except that the "name" extra is sent as
            // "email" to the merge-by-email endpoint.
            Map<String, String> addFriendApply_params = new HashMap<>();
            addFriendApply_params.put("email", getIntent().getStringExtra("name"));
            addFriendApply_params.put("code", getIntent().getStringExtra("code"));

            OkHttpClientManager.getinstance(this)
                    .post("https://api.service.example/ams/account/merge/userByEmail", addFriendApply_params, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                final ConsolidateAccountBean consolidateAccountBean = new Gson().fromJson(result, ConsolidateAccountBean.class);
                                if (consolidateAccountBean.code == 0 && consolidateAccountBean.msg.equals("成功")) {
                                    //返回成功，调用个人信息
                                    OkHttpClientManager.getinstance(PersonInfoConsolidatedAccountActivity.this)
                                            .get("https://api.service.example/ams/user/userExtendInfo/" + consolidateAccountBean.data.userId, new BaseCallback() {
                                                @Override
                                                public void onRequestBefore() {
                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                    sendNetworkFail();
                                                }

                                                @Override
                                                public void onSuccess(String result) {

                                                    try {
                                                        userbean = new Gson().fromJson(result, LoginBean.class);
                                                        if (userbean.code == 0 && userbean.msg.equals("成功")) {
                                                            mHandler.sendEmptyMessage(2);
                                                        } else {
                                                            Message msg = new Message();
                                                            msg.what = 1;
                                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoConsolidatedAccountActivity.this,
                                                                    userbean.code, userbean.msg);
                                                            mHandler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        Message msg = new Message();
                                                        msg.what = 1;
                                                        msg.obj = PersonInfoConsolidatedAccountActivity.this.getResources().getString(R.string.network_fail);
                                                        mHandler.sendMessage(msg);
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response response, int errorCode, Exception e, String result) {
                                                    sendNetworkFail();
                                                }

                                                @Override
                                                public void onError(String url, int code, Exception e) {
                                                    sendNetworkFail();
                                                }
                                            });
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoConsolidatedAccountActivity.this,
                                            consolidateAccountBean.code, consolidateAccountBean.msg);
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = PersonInfoConsolidatedAccountActivity.this.getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e, String result) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(String url, int code, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
        } else if (type == 2) {
            // Type 2 sends no request: the second account comes from Config.userBean1, which the
            // log line dereferences, so it must be non-null.
            userbean = Config.userBean1;
            LogUtils.d(this, "|userbean==>|" + userbean.toString());
            mHandler.sendEmptyMessage(2);
        }

        // Makes the loginBean1 account the main account: its card is highlighted (color depends on
        // gray and dark mode) and the other card is dimmed. Its userId goes to mainid and
        // userbean's goes to otherid.
        relativeconaccount.setOnClickListener(new View.OnClickListener() {// 本地

            @Override
            public void onClick(View view) {
                btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                txvlocaluser.setVisibility(View.VISIBLE);
                if (Config.isappgray) {
                    text_conaccountnickname.setTextColor(Color.parseColor("#333333"));
                    text_conaccountregisttype.setTextColor(Color.parseColor("#5a5a5a"));
                } else {
                    if (CommonUtils.getDarkModeStatus(PersonInfoConsolidatedAccountActivity.this)) {
                        text_conaccountnickname.setTextColor(Color.parseColor("#d8d8d8"));
                        text_conaccountregisttype.setTextColor(Color.parseColor("#d8d8d8"));
                    } else {
                        text_conaccountnickname.setTextColor(Color.parseColor("#333333"));
                        text_conaccountregisttype.setTextColor(Color.parseColor("#5a5a5a"));
                    }
                }

                // #999999 marks the account that is not chosen as main.
                text_conaccountnickname1.setTextColor(Color.parseColor("#999999"));
                text_conaccountregisttype1.setTextColor(Color.parseColor("#999999"));

                // Each id is overwritten only when its bean and data are present; otherwise mainid
                // or otherid keeps its previous value, possibly "".
                if (loginBean1 != null)
                    if (loginBean1.data != null)
                        mainid = loginBean1.data.userId;

                if (userbean != null)
                    if (userbean.data != null)
                        otherid = userbean.data.userId;
            }
        });

        // Mirror of the first card: userbean becomes the main account and loginBean1 the merged
        // one, with the highlight colors swapped.
        relativeconaccount1.setOnClickListener(new View.OnClickListener() {// 云端

            @Override
            public void onClick(View view) {
                btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                if (Config.isappgray) {
                    text_conaccountnickname1.setTextColor(Color.parseColor("#333333"));
                    text_conaccountregisttype1.setTextColor(Color.parseColor("#5a5a5a"));
                } else {
                    if (CommonUtils.getDarkModeStatus(PersonInfoConsolidatedAccountActivity.this)) {
                        text_conaccountnickname1.setTextColor(Color.parseColor("#d8d8d8"));
                        text_conaccountregisttype1.setTextColor(Color.parseColor("#d8d8d8"));
                    } else {
                        text_conaccountnickname1.setTextColor(Color.parseColor("#333333"));
                        text_conaccountregisttype1.setTextColor(Color.parseColor("#5a5a5a"));
                    }
                }

                text_conaccountnickname.setTextColor(Color.parseColor("#999999"));
                text_conaccountregisttype.setTextColor(Color.parseColor("#999999"));

                if (userbean != null)
                    if (userbean.data != null)
                        mainid = userbean.data.userId;

                if (loginBean1 != null)
                    if (loginBean1.data != null)
                        otherid = loginBean1.data.userId;
            }
        });

        // Sends the merge. The loading indicator shown here is hidden on every path, right away
        // when an id is missing or through mHandler what 1 or 3 after the request.
        btnlogin.setOnClickListener(new View.OnClickListener() {// 确定合并

            @Override
            public void onClick(View view) {
                showLoading(getStr(R.string.loading));
                // Both ids are empty until a card has been tapped, so pressing confirm first shows
                // the user_data_exception dialog.
                if(!mainid.equals("") && !otherid.equals("")) {
                    Map<String, String> addFriendApply_params = new HashMap<>();
                    // userMainId is the account kept as main and userId the account merged into
                    // it; the two card listeners decide which is which.
                    addFriendApply_params.put("userMainId", mainid);
                    addFriendApply_params.put("userId", otherid);

                    OkHttpClientManager.getinstance(PersonInfoConsolidatedAccountActivity.this)
                            .post("https://api.service.example/ams/account/merge", addFriendApply_params, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        LoginStatus loginstatus = new Gson().fromJson(result, LoginStatus.class);
                                        if (loginstatus.code == 0 && loginstatus.msg.equals("成功")) {
                                            // The stored token is prefix plus token with no
                                            // separator added: a prefix "X " and a token "abc"
                                            // give "X abc". It is also saved to Prefs under
                                            // "token".
                                            Config.TOKEN = loginstatus.data.tokenPrefix + loginstatus.data.token;
                                            Prefs.putString("token", Config.TOKEN);
                                            MainApplication myApp = (MainApplication) getApplication();
                                            DaoSession daoSession = myApp.getDaoSession();

                                            // The first LocalUser row is reused and rewritten with
                                            // the merged account's userId and profile rather than
                                            // a new row being inserted.
                                            LocalUser localUser = daoSession.getLocalUserDao().queryBuilder().list().get(0);
                                            // getUserData returns the profile JSON as a String, so
                                            // the profile is already available when the local user
                                            // fields are set just below.
                                            String userdata = loginApi.getUserData(loginstatus.data.userId);
                                            // This local variable shadows the loginBean1 field;
                                            // only Config.loginBean1 receives the new profile
                                            // here.
                                            LoginBean loginBean1 = new Gson().fromJson(userdata, LoginBean.class);
                                            localUser.setUuid(loginstatus.data.userId);
                                            // When the profile is missing, only the uuid is
                                            // updated and the name, signature, icon and email keep
                                            // their old values.
                                            if (loginBean1 != null && loginBean1.data != null) {
                                                Config.loginBean1 = loginBean1;
                                                localUser.setName(loginBean1.data.userName);
                                                localUser.setSignature(loginBean1.data.signature);
                                                localUser.setIcon_img(loginBean1.data.iconImg);
                                                localUser.setEmail(loginBean1.data.userEmail);

                                                // deleteAll followed by one insert leaves exactly
                                                // one Userinfo row, holding the merged account's
                                                // phone and email.
                                                daoSession.getUserinfoDao().deleteAll();
                                                Userinfo userinfo = new Userinfo();
                                                userinfo.setUserPhone(loginBean1.data.userPhone);
                                                userinfo.setUserEmail(loginBean1.data.userEmail);
                                                daoSession.insert(userinfo);
                                            }
                                            // Config.uuid and the LocalUser row are both updated
                                            // before what 3 is posted, so both reflect the merged
                                            // account by the time the UI reports success.
                                            Config.uuid = loginstatus.data.userId;
                                            daoSession.getLocalUserDao().update(localUser);
                                            // what 3 shows the success toast, swaps the containers
                                            // and sets selecttype to 1.
                                            mHandler.sendEmptyMessage(3);
                                        } else {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoConsolidatedAccountActivity.this,
                                                    loginstatus.code, loginstatus.msg);
                                            mHandler.sendMessage(msg);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = PersonInfoConsolidatedAccountActivity.this.getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(msg);
                                    }
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e, String result) {
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(String url, int code, Exception e) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            });
                }else {
                    // No request is sent in this branch, so loading is hidden here directly before
                    // the failure dialog.
                    hideLoading();
                    showErrMsg(getStr(R.string.failure), getResources().getString(R.string.user_data_exception));
                }
            }
        });

        // Cancel posts LoginEvent; this activity is subscribed to it as well, so its own
        // onMessageEvent(LoginEvent) also calls finish.
        btnback.setOnClickListener(new View.OnClickListener() {// 取消

            @Override
            public void onClick(View view) {
                //取消合并，通知回到登录界面
                EventBus.getDefault().post(new MainApplication.LoginEvent());
                finish();
            }
        });
    }

    /**
     * Masks the characters at indices 3 through 6 of the "name" extra: "abcdefghijk" becomes
     * "abc****hijk". A string of three characters or fewer stays unchanged, and a missing extra
     * throws NullPointerException at str.length().
     */
    private void initphone() {
        String str = getIntent().getStringExtra("name");
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
    }

    /**
     * Reads the same "name" extra that type 1 sends as the email address.
     */
    private void initemail() {
        String str = getIntent().getStringExtra("name");
    }

    /**
     * Posts what 1 with the network_fail text; the user-info callbacks use it for every transport
     * or HTTP failure.
     */
    private void sendNetworkFail() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = getResources().getString(R.string.network_fail);
        mHandler.sendMessage(msg);
    }

    /**
     * Triggered by cancel or by any other LoginEvent poster; it closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MainApplication.LoginEvent event) {
        finish();
    }

    /**
     * Swaps in a newer copy of the signed-in account; later card taps and any later what-2 refresh
     * read this value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.UserDataEvent loginEvent) {
        loginBean1 = loginEvent.getLoginBean1();
    }

    /**
     * The system back key behaves like the back icon: after a successful merge it posts
     * RegisterEvent before finishing.
     */
    @Override
    public void onBackPressed() {
        if(selecttype == 0) {
            finish();
        }else {
            //合并成功，发送注册事件
            EventBus.getDefault().post(new MainApplication.RegisterEvent());
            finish();
        }
    }

    // 1: 失败提示，3: 合并成功，4: 合并失败，其他: 显示两个账户的信息
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the main thread and is the only place where network results reach the views: 1
        // is a failure, 3 merge success, 4 merge failure, and any other value (2 in practice)
        // fills the two account cards.
        @Override
        public void handleMessage(android.os.Message mmsg) {
            if (mmsg.what == 1) {
                hideLoading();
                // An empty message (obj null) only hides the loading indicator; a String obj is
                // also shown in a failure dialog.
                if (mmsg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) mmsg.obj);
                }

            } else if (mmsg.what == 3) {
                // Success replaces the chooser with the success container and sets selecttype to
                // 1, which changes what happens on back.
                hideLoading();
                ToastUtils.showShort(getResources().getString(R.string.consolidated_ssuccess));
                conregistphone.setVisibility(View.GONE);
                conregistemail.setVisibility(View.VISIBLE);
                selecttype = 1;

            } else if (mmsg.what == 4) {
                // Only hides loading and shows the consolidated_sfail toast; the containers and
                // selecttype stay as they are.
                hideLoading();
                ToastUtils.showShort(getResources().getString(R.string.consolidated_sfail));
            } else {

                // Only userbean and its data are null-checked; loginBean1.data is dereferenced
                // directly, so the signed-in account must have data by this point.
                if (userbean != null && userbean.data != null) {
                    // A null or empty icon URL loads default_head_pic instead; both paths crop to
                    // a circle and use default_placeholder while loading and on error.
                    if (userbean.data.iconImg != null && !userbean.data.iconImg.equals("")) {
                        RequestOptions options1 = new RequestOptions()
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.default_placeholder)
                                .placeholder(R.drawable.default_placeholder).transforms(new CircleCrop());
                        Glide.with(PersonInfoConsolidatedAccountActivity.this).asBitmap().load(userbean.data.iconImg)
                                .apply(options1).into(image_conaccountpic1);
                    } else {
                        RequestOptions options1 = new RequestOptions()
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.default_placeholder)
                                .placeholder(R.drawable.default_placeholder).transforms(new CircleCrop());
                        Glide.with(PersonInfoConsolidatedAccountActivity.this).asBitmap().load(R.drawable.default_head_pic)
                                .apply(options1).into((ImageView) image_conaccountpic1);
                    }

                    // Same avatar rule for the signed-in account's card, drawn into
                    // image_conaccountpic.
                    if (loginBean1.data.iconImg != null && !loginBean1.data.iconImg.equals("")) {
                        RequestOptions options1 = new RequestOptions()
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.default_placeholder)
                                .placeholder(R.drawable.default_placeholder).transforms(new CircleCrop());
                        Glide.with(PersonInfoConsolidatedAccountActivity.this).asBitmap().load(loginBean1.data.iconImg)
                                .apply(options1).into(image_conaccountpic);
                    } else {
                        RequestOptions options1 = new RequestOptions()
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.default_placeholder)
                                .placeholder(R.drawable.default_placeholder).transforms(new CircleCrop());
                        Glide.with(PersonInfoConsolidatedAccountActivity.this).asBitmap().load(R.drawable.default_head_pic)
                                .apply(options1).into((ImageView) image_conaccountpic);
                    }

                    // An empty or null nickname falls back to the "no nickname set" string.
                    if (loginBean1.data.userName != null && !loginBean1.data.userName.equals("")) {
                        text_conaccountnickname.setText(loginBean1.data.userName);
                    } else {
                        text_conaccountnickname.setText(getResources().getString(R.string.person_account_consolidated_no_set_nickname));
                    }

                    if (userbean.data.userName != null && !userbean.data.userName.equals("")) {
                        text_conaccountnickname1.setText(userbean.data.userName);
                    } else {
                        text_conaccountnickname1.setText(getResources().getString(R.string.person_account_consolidated_no_set_nickname));
                    }

                    // The label is the first ten characters of createTime followed by the "to"
                    // text, a channel word and the "registing" text. registerType 0 selects email,
                    // 1 phone, and any other value the wechat string. A createTime shorter than
                    // ten characters throws StringIndexOutOfBoundsException.
                    if (loginBean1.data.registerType == 0) {
                        text_conaccountregisttype.setText(loginBean1.data.createTime.substring(0, 10) + getResources().getString(R.string.to)
                                + getResources().getString(R.string.email) + getResources().getString(R.string.registing));
                    } else if (loginBean1.data.registerType == 1) {
                        text_conaccountregisttype.setText(loginBean1.data.createTime.substring(0, 10) + getResources().getString(R.string.to)
                                + getResources().getString(R.string.phone) + getResources().getString(R.string.registing));
                    } else {
                        text_conaccountregisttype.setText(loginBean1.data.createTime.substring(0, 10) + getResources().getString(R.string.to)
                                + getResources().getString(R.string.wechat) + getResources().getString(R.string.registing));
                    }

                    // Same registration label rule applied to the second account.
                    if (userbean.data.registerType == 0) {
                        text_conaccountregisttype1.setText(userbean.data.createTime.substring(0, 10) + getResources().getString(R.string.to)
                                + getResources().getString(R.string.email) + getResources().getString(R.string.registing));
                    } else if (userbean.data.registerType == 1) {
                        text_conaccountregisttype1.setText(userbean.data.createTime.substring(0, 10) + getResources().getString(R.string.to)
                                + getResources().getString(R.string.phone) + getResources().getString(R.string.registing));
                    } else {
                        text_conaccountregisttype1.setText(userbean.data.createTime.substring(0, 10) + getResources().getString(R.string.to)
                                + getResources().getString(R.string.wechat) + getResources().getString(R.string.registing));
                    }
                } else {
                    // Without userbean data the cards keep their layout defaults and only a debug
                    // log is written.
                    LogUtils.d(PersonInfoConsolidatedAccountActivity.this, "|这是报错的地方|");
                }
            }
        }
    };
}
