/*
 * Runs the final confirmation step of account cancellation, using a one-time code sent to the
 * account's bound phone or email, chosen by the "type" intent extra. The phone or email section is
 * shown and wired up; the get-code button calls getphoneused, and the confirm button posts the
 * code to a check endpoint and then to the cancel endpoint. All network callbacks report back
 * through mHandler with an integer code, so the UI changes happen on the main thread. The handler
 * shows errors, starts the 60-second resend countdown in TimeCount, or, after a successful cancel,
 * clears the local tables and token and finishes. The "name" extra is the phone number or email
 * address used both for display and in requests, and "userid" is the id sent as userId.
 */
package com.talvenex.tong.ui.person;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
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
import com.talvenex.tong.bean.LogoutBean;
import com.talvenex.tong.bean.SendEmail;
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

public class PersonInfoAccountLogoutAccountActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.btngetcode)
    Button btngetcode;
    @BindView(R.id.login_code)
    MaterialEditText login_code;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.btngetcode1)
    Button btngetcode1;
    @BindView(R.id.login_code1)
    MaterialEditText login_code1;
    @BindView(R.id.btnlogin1)
    Button btnlogin1;
    @BindView(R.id.textbindedtext)
    TextView textbindedtext;
    @BindView(R.id.textbindedtext1)
    TextView textbindedtext1;
    @BindView(R.id.textbindedshow)
    TextView textbindedshow;
    @BindView(R.id.textbindedshow1)
    TextView textbindedshow1;
    @BindView(R.id.text_showbindingtext)
    TextView text_showbindingtext;
    @BindView(R.id.conregistemail)
    ConstraintLayout conregistemail;
    @BindView(R.id.conregistphone)
    ConstraintLayout conregistphone;
    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    private Dialog mDialog = null;
    /**
     * Current resend countdown; replaced each time a code is sent successfully and cancelled in
     * onDestroy so it cannot tick on a destroyed activity.
     */
    private TimeCount timec;
    DaoSession daoSession;
    PersonApiManager apiManager;
    MainApplication myApp;
    DaoMaster master;
    /**
     * Uuid of the first stored local user, read in onCreate; the cancel requests send the "userid"
     * intent extra instead.
     */
    private String userid;
    /**
     * Mode flag taken from the intent: 0 selects the phone section, any other value the email
     * section; mHandler and TimeCount read it to decide which button and message to use.
     */
    int type = 0;
    /**
     * Set after the first email-sent dialog so later resends in the same activity instance only
     * restart the countdown.
     */
    private boolean isfirstsendemail = false;
    /**
     * Sets the layout and status bar, binds views, loads the stored user, registers for events and
     * then fills in the phone or email section; ButterKnife.bind must follow setContentView, and
     * the section setup must follow bind because it uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive mode draws the layout under a transparent status bar with dark icons, using
        // vendor-specific calls on the devices CommonUtils detects; otherwise the status bar is
        // just hidden.
        if(Config.ISImmerse){
            X2C.setContentView(this, R.layout.activity_personinfo_accountlogoutaccount);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置透明状态栏背景色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if(CommonUtils.isXiaomi()){
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            }else if(CommonUtils.isMeizu()){
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }else{
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_personinfo_accountlogoutaccount);
        }
        apiManager=new PersonApiManager();
        apiManager.init(this);
        // A permit-all thread policy means StrictMode applies no checks or penalties to disk or
        // network access made on the main thread.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        ButterKnife.bind(this);
        // Gray mode swaps both code buttons to gray drawables; the dark back arrow is used only
        // when gray mode is off and the system is in dark mode.
        if(Config.isappgray){
            btngetcode.setBackgroundResource(R.drawable.codehuibtn);
            btngetcode1.setBackgroundResource(R.drawable.codehuibtn);

        }else if(CommonUtils.getDarkModeStatus(PersonInfoAccountLogoutAccountActivity.this)){
            image_back.setBackgroundResource(R.drawable.backg);
        }
        myApp = (MainApplication) getApplication();
        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();
        // At least one LocalUser row must exist: an empty list makes get(0) throw
        // IndexOutOfBoundsException and the activity fails to start.
        List<LocalUser> localusers = daoSession.getLocalUserDao().queryBuilder().list();
        LocalUser localuser = localusers.get(0);
        userid=localuser.getUuid();
        // Registration lets the LoginEvent subscriber at the end of the class finish this screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        type=getIntent().getIntExtra("type",0);//type=0表示手机弹窗，type=1表示邮箱弹窗
        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only one of the two sections is visible and wired, so only one code field, confirm
        // button and get-code button are ever active.
        if(type==0) {
            conregistphone.setVisibility(View.VISIBLE);
            conregistemail.setVisibility(View.GONE);
            initphone();
        }else {
            conregistphone.setVisibility(View.GONE);
            conregistemail.setVisibility(View.VISIBLE);
            initemail();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        String cityname=Prefs.getString("city_name","北京");
        if(cityname.length()>3){
            cityname=Prefs.getString("city_name","北京").substring(0,3)+"...";
        }else {
            cityname=Prefs.getString("city_name","北京");
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 统计时长
    }

    /**
     * Unregisters before super.onDestroy and stops the countdown, whose callbacks would otherwise
     * keep touching the views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(timec!=null){
            timec.cancel();
        }
        super.onDestroy();
    }
    /**
     * Shows the masked phone number and wires the phone section: a watcher enables the confirm
     * button, the get-code button requests an SMS code, and the confirm button runs the two-step
     * check-then-cancel request.
     */
    private void initphone() {
        String name=getIntent().getStringExtra("name");
        //隐藏手机号第4到7位
        StringBuilder sb = new StringBuilder();
        // Characters at indices 3 to 6 become asterisks, so "13812345678" shows as "138****5678";
        // a 5-character value gives "123**", and anything shorter than 4 is shown unchanged. The
        // "name" extra must be present, because a null would throw on length().
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if(i>=3 && i<=6) {
                sb.append('*');
            }else {
                sb.append(c);
            }
        }
        textbindedshow.setText(sb.toString());
        login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button is enabled only when exactly 6 characters are entered; 5 or 7
                // characters leave it disabled with the gray drawable, and gray mode picks a
                // different enabled drawable.
                if (login_code.getText().toString().length()==6) {
                    btnlogin.setEnabled(true);
                    if(Config.isappgray){
                        btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                    }else {
                        btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                    }
                } else {
                    btnlogin.setEnabled(false);
                    btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                }
            }
        });
        btngetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Argument 1 selects the phone branch of getphoneused; its own numbering is
                // independent of the type field.
                getphoneused(1);
            }
        });
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading indicator appears immediately and the request starts 500 ms later on
                // the main looper; every outcome ends in an mHandler message, whose first action
                // is to hide the indicator.
                showLoading(getStr(R.string.loading));
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        Map<String, String>params=new HashMap<String,String>();
                        params.put("code",login_code.getText().toString());
                        params.put("phone",getIntent().getStringExtra("name"));
                        params.put("userId",getIntent().getStringExtra("userid"));
                        // The first request sends the code, phone and userId to the check
                        // endpoint; the cancel request is sent only if that check succeeds, so an
                        // incorrect code never reaches the cancel endpoint.
                        OkHttpClientManager.getinstance(PersonInfoAccountLogoutAccountActivity.this).post("https://api.service.example/ams/account/cancel/check/phone", params, new BaseCallback() {
                            @Override
                            public void onRequestBefore() {

                            }
                            @Override
                            public void onFailure(Request request, Exception e) {
                                // A failure sends an empty message 1 with a null obj, so the
                                // handler only hides the loading indicator and shows no error
                                // dialog.
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onSuccess(String arg0) {
                                // Success requires both code 0 and msg exactly equal to "成功"; a
                                // null msg throws here and is caught below as a network failure.
                                try {
                                    LogoutBean news =new Gson().fromJson(arg0,LogoutBean.class);
                                    if(news.code==0&&news.msg.equals("成功")){
                                        // The check result is a boolean in data: true goes on to
                                        // cancel, false ends with message 4, the cancel-failed
                                        // toast.
                                        if(news.data){
                                            Map<String, String>params=new HashMap<String,String>();
                                            params.put("userId",getIntent().getStringExtra("userid"));
                                            // Second step: posts only userId; data true leads to
                                            // message 3, which clears local data and closes the
                                            // screen, and data false leads to message 4.
                                            OkHttpClientManager.getinstance(PersonInfoAccountLogoutAccountActivity.this).post("https://api.service.example/ams/account/cancel", params, new BaseCallback() {
                                                @Override
                                                public void onRequestBefore() {

                                                }
                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                    mHandler.sendEmptyMessage(1);
                                                }

                                                @Override
                                                public void onSuccess(String arg0) {
                                                    try {
                                                        LogoutBean news =new Gson().fromJson(arg0,LogoutBean.class);
                                                        if(news.code==0&&news.msg.equals("成功")){
                                                            if(news.data){
                                                                mHandler.sendEmptyMessage(3);
                                                            }else {
                                                                mHandler.sendEmptyMessage(4);
                                                            }
                                                        }else {
                                                            Message msg = new Message();
                                                            msg.what = 1;
                                                            // A server error code or other msg is turned into
                                                            // readable text by ErrcodeUtils and carried in obj,
                                                            // so the handler shows it in an error dialog.
                                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutAccountActivity.this, news.code,news.msg);
                                                            mHandler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        // Unparseable JSON or a missing field reaches this
                                                        // catch, and the user sees the generic network
                                                        // failure text instead.
                                                        Message msg = new Message();
                                                        msg.what = 1;
                                                        msg.obj = getResources().getString(R.string.network_fail);
                                                        mHandler.sendMessage(msg);
                                                    }
                                                }

                                                @Override
                                                public void onError(String arg0, int arg1, Exception arg2) {
                                                    // Both onError variants behave like onFailure: the
                                                    // loading indicator is hidden and no message is
                                                    // shown.
                                                    mHandler.sendEmptyMessage(1);
                                                }


                                                @Override
                                                public void onError(Response arg0, int arg1, Exception e, String arg3) {
                                                    mHandler.sendEmptyMessage(1);
                                                }
                                            });
                                        }else {

                                            mHandler.sendEmptyMessage(4);
                                        }
                                    }else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutAccountActivity.this, news.code,news.msg);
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
                            public void onError(String arg0, int arg1, Exception arg2) {
                                mHandler.sendEmptyMessage(1);
                            }


                            @Override
                            public void onError(Response arg0, int arg1, Exception e, String arg3) {
                                mHandler.sendEmptyMessage(1);
                            }
                        });
                    }
                }, 500);
            }
        });
    }
    /**
     * Same flow as initphone for the email section: the address is shown unmasked, the code is
     * checked at the email endpoint with an "email" parameter, and then the same cancel endpoint
     * is called.
     */
    private void initemail() {
        String name=getIntent().getStringExtra("name");
        textbindedshow1.setText(name);
        login_code1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Same six-character rule as the phone field, applied to the email code field and
                // its confirm button.
                if (login_code1.getText().toString().length()==6) {
                    btnlogin1.setEnabled(true);
                    if(Config.isappgray){
                        btnlogin1.setBackgroundResource(R.drawable.loginhuibtn);
                    }else {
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
                // Argument 2 selects the email branch of getphoneused, since any value other than
                // 1 goes there.
                getphoneused(2);
            }
        });
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(getStr(R.string.loading));
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        Map<String, String>params=new HashMap<String,String>();
                        params.put("code",login_code1.getText().toString());
                        params.put("email",getIntent().getStringExtra("name"));
                        params.put("userId",getIntent().getStringExtra("userid"));
                        // The check call differs from the phone version only in endpoint and
                        // parameter name; the response handling and the following cancel call
                        // match initphone exactly.
                        OkHttpClientManager.getinstance(PersonInfoAccountLogoutAccountActivity.this).post("https://api.service.example/ams/account/cancel/check/email", params, new BaseCallback() {
                            @Override
                            public void onRequestBefore() {

                            }
                            @Override
                            public void onFailure(Request request, Exception e) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onSuccess(String arg0) {
                                try {
                                    LogoutBean news =new Gson().fromJson(arg0,LogoutBean.class);
                                    if(news.code==0&&news.msg.equals("成功")){
                                        // data true goes on to the cancel request; false ends with
                                        // message 4.
                                        if(news.data){
                                            Map<String, String>params=new HashMap<String,String>();
                                            params.put("userId",getIntent().getStringExtra("userid"));
                                            OkHttpClientManager.getinstance(PersonInfoAccountLogoutAccountActivity.this).post("https://api.service.example/ams/account/cancel", params, new BaseCallback() {
                                                @Override
                                                public void onRequestBefore() {

                                                }
                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                    mHandler.sendEmptyMessage(1);
                                                }

                                                @Override
                                                public void onSuccess(String arg0) {
                                                    try {
                                                        LogoutBean news =new Gson().fromJson(arg0,LogoutBean.class);
                                                        if(news.code==0&&news.msg.equals("成功")){
                                                            if(news.data){
                                                                mHandler.sendEmptyMessage(3);
                                                            }else {
                                                                mHandler.sendEmptyMessage(4);
                                                            }
                                                        }else {
                                                            Message msg = new Message();
                                                            msg.what = 1;
                                                            msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutAccountActivity.this, news.code,news.msg);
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
                                                public void onError(String arg0, int arg1, Exception arg2) {
                                                    mHandler.sendEmptyMessage(1);
                                                }


                                                @Override
                                                public void onError(Response arg0, int arg1, Exception e, String arg3) {
                                                    mHandler.sendEmptyMessage(1);
                                                }
                                            });
                                        }else {

                                            mHandler.sendEmptyMessage(4);
                                        }
                                    }else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutAccountActivity.this, news.code,news.msg);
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
                            public void onError(String arg0, int arg1, Exception arg2) {
                                mHandler.sendEmptyMessage(1);
                            }


                            @Override
                            public void onError(Response arg0, int arg1, Exception e, String arg3) {
                                mHandler.sendEmptyMessage(1);
                            }
                        });
                    }
                }, 500);
            }
        });
    }
    /**
     * Requests a cancellation code for the "name" extra: 1 sends it by SMS, any other value by
     * email. This parameter shadows the type field, so inside the runnable "type" means this 1 or
     * 2, not the field's 0 or 1.
     */
    private void getphoneused(int type) {
        if(type==1){
            showLoading(getStr(R.string.register_sending_code)+getIntent().getStringExtra("name"));
        }else {
            showLoading(getStr(R.string.register_sending_code)+getIntent().getStringExtra("name"));
        }
        // Like the confirm flows, the GET request starts 500 ms after the loading text appears,
        // and its outcome comes back to mHandler.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if(type==1){
                    String url2="https://api.service.example/ams/account/cancel/sendCodeToPhone?phone="+Uri.encode(getIntent().getStringExtra("name"));
                    OkHttpClientManager.getinstance(PersonInfoAccountLogoutAccountActivity.this).get(url2, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }
                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String arg0) {
                            try {
                                SendEmail news =new Gson().fromJson(arg0,SendEmail.class);
                                // Message 2 starts the countdown and the sent notice; the msg text
                                // placed in obj is not read by the handler for this code.
                                if(news.code==0&&news.msg.equals("成功")){
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = news.msg;
                                    mHandler.sendMessage(msg);
                                }else {
                                    // A server error becomes message 1 with readable text, so the
                                    // error dialog appears and no countdown starts, leaving the
                                    // button usable.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutAccountActivity.this, news.code,news.msg);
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

                        // Transport errors send an empty message 1, which only hides the loading
                        // indicator.
                        @Override
                        public void onError(String arg0, int arg1, Exception arg2) {

                            mHandler.sendEmptyMessage(1);
                        }


                        @Override
                        public void onError(Response arg0, int arg1, Exception e, String arg3) {

                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }else {
                    // Email branch: same handling as the phone branch, only the endpoint and the
                    // query parameter name change.
                    String url2="https://api.service.example/ams/account/cancel/sendCodeToEmail?email="+Uri.encode(getIntent().getStringExtra("name"));
                    OkHttpClientManager.getinstance(PersonInfoAccountLogoutAccountActivity.this).get(url2, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }
                        @Override
                        public void onFailure(Request request, Exception e) {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String arg0) {
                            try {
                                SendEmail news =new Gson().fromJson(arg0,SendEmail.class);
                                if(news.code==0&&news.msg.equals("成功")){

                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = news.msg;
                                    mHandler.sendMessage(msg);
                                }else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountLogoutAccountActivity.this, news.code,news.msg);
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
                        public void onError(String arg0, int arg1, Exception arg2) {

                            mHandler.sendEmptyMessage(1);
                        }


                        @Override
                        public void onError(Response arg0, int arg1, Exception e, String arg3) {

                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Created on the main thread during construction, so it uses the main looper and every message
     * from a network callback is handled there, which is what allows the view updates below.
     * Codes: 1 error with optional text, 2 code sent, 3 account cancelled, 4 cancel refused.
     */
    private Handler mHandler=new Handler(){
        public void handleMessage(android.os.Message msg){
            // Hiding first means every outcome, including code 4 and empty messages, clears the
            // loading indicator.
            hideLoading();
            if (msg.what==1){
                hideLoading();
                // Only messages that carry text show the error dialog; an empty message 1 from a
                // transport failure shows nothing more.
                if(msg.obj!=null)
                    showErrMsg(getStr(R.string.failure),(String) msg.obj);
            }else if(msg.what==3){
                hideLoading();
                // After the success toast, cleanup waits 500 ms.
                ToastUtils.showShort(getResources().getString(R.string.person_logout_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Announcing the logout; because this activity is registered and the post
                        // is on the main thread, its own LoginEvent subscriber also calls
                        // finish(), while the cleanup below still runs to the end.
                        EventBus.getDefault().post(new MainApplication.LoginEvent());
                        MainApplication myApp = (MainApplication) getApplication();
                        DaoMaster master = myApp.getDaoMaster();
                        // Wipes the locally stored user, language, chosen city, history and
                        // news-read tables, so the next start has no stored user.
                        daoSession.getLocalUserDao().deleteAll();
                        daoSession.getI18nLanguageDao().deleteAll();
                        daoSession.getChooseCityDao().deleteAll();
                        daoSession.getHistoryDataDao().deleteAll();
                        daoSession.getNewsReadDao().deleteAll();
                        // Clears both the in-memory token and the persisted one so neither this
                        // run nor a later one reuses the cancelled account's token.
                        Config.TOKEN = "";
                        Prefs.putString("token", "");
                        finish();
                    }
                },500);

            }else if(msg.what==4){
                // The server answered normally but data was false; only a toast is shown and the
                // screen stays open.
                ToastUtils.showShort(getResources().getString(R.string.person_logout_fail));
            }else if(msg.what==2){
                // This uses the type field, not getphoneused's argument: in email mode (1) a
                // one-time dialog confirms the mail was sent; in phone mode (0) a toast is shown
                // on every send. Other type values get neither, but still get the countdown.
                if(type==1){
                    if(!isfirstsendemail){
                        isfirstsendemail=true;
                        DarkDialog dialogconfirm = new DarkDialog(PersonInfoAccountLogoutAccountActivity.this);
                        dialogconfirm
                                .setCancelable(false)
                                .setTitle(getResources().getString(R.string.info))
                                .setMessage(getResources().getString(R.string.send_email_text))
                                .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
                // The phone toast is not limited by isfirstsendemail, so it appears on every
                // successful SMS send.
                if(type==0)
                    ToastUtils.showShort(getResources().getString(R.string.duanxinfasongchenggong));
                // 60 000 ms in 1 000 ms steps gives a one-minute lock on the active get-code
                // button.
                timec = new TimeCount(60000, 1000);
                timec.start();
            }
        }
    };
    /**
     * Drives the resend lock on whichever get-code button the type field selects: each tick
     * disables it and shows the seconds left, and finishing restores its label, clickability and
     * drawable.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if(type==0){
                btngetcode.setText(getResources().getString(R.string.register_get_code));
                btngetcode.setClickable(true);
                if(Config.isappgray){
                    btngetcode.setBackgroundResource(R.drawable.codehuibtn);
                }else {
                    btngetcode.setBackgroundResource(R.drawable.coderedbtn);
                }

            }else {
                btngetcode1.setText(getResources().getString(R.string.register_get_code));
                btngetcode1.setClickable(true);
                if(Config.isappgray){
                    btngetcode1.setBackgroundResource(R.drawable.codehuibtn);
                }else {
                    btngetcode1.setBackgroundResource(R.drawable.coderedbtn);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            hideLoading();
            if(type==0){
                btngetcode.setClickable(false);
                // Integer division truncates, so 42 500 ms remaining shows as "42秒后可发送", and the
                // label counts down once per second.
                btngetcode.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode.setBackgroundResource(R.drawable.codegraybtn);
            }else {
                btngetcode1.setClickable(false);
                btngetcode1.setText(millisUntilFinished / 1000 + "秒后可发送");
                btngetcode1.setBackgroundResource(R.drawable.codegraybtn);
            }
        }

    }
    /**
     * Finishes this screen whenever a LoginEvent is posted, including the one this activity posts
     * itself after a successful cancellation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        finish();
    }
}
