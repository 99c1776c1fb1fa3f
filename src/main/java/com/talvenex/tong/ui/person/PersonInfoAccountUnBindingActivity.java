/*
 * Shows one login identifier, either a phone number or an email address depending on the "type"
 * extra, and lets the user split it off the current account with a single POST. onCreate sets up
 * the window and views, reads the first LocalUser's uuid as userid, and wires the back button plus
 * the button for the chosen mode through initphone or initemail. Each button shows a loading
 * dialog, waits 500 ms, posts splitType and userId, and turns the response into a what code for
 * mHandler, which runs on the main thread. On success mHandler clears local tables and the token,
 * posts LoginEvent and finishes; the EventBus registration made in onCreate is removed in
 * onDestroy.
 */
package com.talvenex.tong.ui.person;

import android.app.Dialog;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.LogoutBean;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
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
 * The BindView fields stay null until ButterKnife.bind runs in onCreate, so no view may be touched
 * before that call.
 */
public class PersonInfoAccountUnBindingActivity extends BaseActivity {
    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    @BindView(R.id.text_showbindingtext)
    TextView text_showbindingtext;

    @BindView(R.id.conregistphone)
    ConstraintLayout conregistphone;
    @BindView(R.id.conregistemail)
    ConstraintLayout conregistemail;

    @BindView(R.id.textbindedtext)
    TextView textbindedtext;
    @BindView(R.id.textbindedtext1)
    TextView textbindedtext1;

    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.btnlogin1)
    Button btnlogin1;
    @BindView(R.id.image_back)
    ImageView image_back;
    /**
     * Set once in onCreate from the first LocalUser row and sent as userId in every split request
     * from either mode.
     */
    private String userid;
    DaoMaster master;
    DaoSession daoSession;
    MainApplication myApp;
    PersonApiManager apiManager;

    private Dialog mDialog = null;
    /**
     * Read from the "type" extra with a default of 0, so a missing extra selects the phone layout
     * and any value other than 0 selects the email layout.
     */
    int type = 0; //0未手机合并 1未邮箱合并

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches set the same layout; the immersive branch draws under a transparent status
        // bar with dark icons and adds vendor calls for Xiaomi and Meizu, while the other branch
        // hides the status bar before the layout is set.
        if (Config.ISImmerse) {
            X2C.setContentView(this, R.layout.activity_personinfo_accountunbinding);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_personinfo_accountunbinding);
        }
        apiManager = new PersonApiManager();
        apiManager.init(this);
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Binding must come after setContentView, because the generated binder looks each view up
        // in the window's decor view and throws if one is missing.
        ButterKnife.bind(this);
        // Gray mode swaps both action buttons to the gray background; the dark-mode back icon is
        // only applied when gray mode is off.
        if (Config.isappgray) {
            btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
            btnlogin1.setBackgroundResource(R.drawable.loginhuibtn);
        } else {
            if (CommonUtils.getDarkModeStatus(this)) {
                image_back.setBackgroundResource(R.drawable.backg);
            }
        }
        myApp = (MainApplication) getApplication();
        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();
        // At least one LocalUser row must exist, since an empty list makes get(0) throw and
        // onCreate fail.
        List<LocalUser> loaclusers = daoSession.getLocalUserDao().queryBuilder().list();
        userid = loaclusers.get(0).getUuid();
        // Registration lets the LoginEvent subscriber at the end of the class close this screen,
        // including when the event is posted by this screen after a successful split.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 0);
        relative_image_back.setOnClickListener(new View.OnClickListener() {  //返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the section for the chosen mode becomes visible, and only that section's button
        // receives a click listener.
        if (type == 0) { //0未手机合并 1未邮箱合并
            conregistphone.setVisibility(View.VISIBLE);
            conregistemail.setVisibility(View.GONE);

            text_showbindingtext.setText(getResources().getString(R.string.unbinding_phone));
            initphone();

        } else {
            conregistphone.setVisibility(View.GONE);
            conregistemail.setVisibility(View.VISIBLE);

            text_showbindingtext.setText(getResources().getString(R.string.unbinding_email));
            initemail();

        }
    }

    /**
     * Stored city names longer than 3 characters are cut to their first 3 followed by "...", so a
     * 5-character name becomes 3 characters and three dots; shorter names are kept whole.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent messageEvent) {
        String temp = "";
        String cityName = "";
        if (Prefs.getString("city_name", "北京").length() > 3) {
            temp = Prefs.getString("city_name", "北京").substring(0, 3);
            cityName = temp + "...";
        } else {
            cityName = Prefs.getString("city_name", "北京");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Paired with the MobclickAgent.onPause call so the analytics library can time each visit to
     * this page.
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

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate; without it EventBus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Created during field initialisation on the main thread with no explicit looper, so it binds
     * to the main looper and every message is handled there, whatever thread the HTTP callback
     * used. what 1 means failure, 2 means the server answered normally but returned data false,
     * and 3 means the split succeeded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                // Empty messages from onFailure and the Response onError carry no text, so they
                // only dismiss the loading dialog.
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            } else if (msg.what == 3) {
                hideLoading();
                ToastUtils.showShort(PersonInfoAccountUnBindingActivity.this.getResources().getString(R.string.unbinding_success));
                //成功
                //登出

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MainApplication) getApplication()).getDaoMaster();
                        daoSession.getLocalUserDao().deleteAll();
                        daoSession.getI18nLanguageDao().deleteAll();
                        daoSession.getChooseCityDao().deleteAll();
                        daoSession.getHistoryDataDao().deleteAll();
                        daoSession.getNewsReadDao().deleteAll();
                        Config.TOKEN = "";
                        Prefs.putString("token", "");
                        EventBus.getDefault().post(new MainApplication.LoginEvent());
                        finish();
                    }
                }, 500);


            } else if (msg.what == 2) {
                hideLoading();
                ToastUtils.showShort(PersonInfoAccountUnBindingActivity.this.getResources().getString(R.string.unbinding_fail));
            }
        }
    };

    /**
     * Masks the characters at indices 3 to 6 of the "name" extra, so 13812345678 shows as
     * 138****5678. A name of 3 characters or fewer shows unchanged, and a 5-character name masks
     * only indices 3 and 4. The extra must be present, because a null name throws on length().
     */
    private void initphone() {
        String str= getIntent().getStringExtra("name");
        StringBuilder sb= new StringBuilder();
        for(int i=0;i<str.length();i++)
        {
            char c=str.charAt(i);
            if(i>=3&&i<=6)
            {
                c= '*';
            }
            sb.append(c);
        }
        textbindedtext.setText(sb.toString());
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getStr(R.string.loading));
                // Each tap schedules its own request 500 ms after the loading dialog appears, and
                // the button stays enabled during that time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("splitType", "1");  // 1：手机号 0：邮箱
                        params.put("userId", userid);
                        OkHttpClientManager.getinstance(PersonInfoAccountUnBindingActivity.this).post("https://api.service.example/ams/account/split", params, new BaseCallback() {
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
                                    LogoutBean json = gson.fromJson(response, LogoutBean.class);

                                    // Success needs both code 0 and msg equal to the exact success
                                    // text. A null msg throws here and is caught below as a
                                    // network failure; otherwise data picks what 3 for a completed
                                    // split or what 2 for a refused one.
                                    if (json.code == 0 && json.msg.equals("成功")) {
                                        if (json.data) {
                                            mHandler.sendEmptyMessage(3);
                                        } else {
                                            mHandler.sendEmptyMessage(2);
                                        }
                                    } else {
                                        // Any other code or message is turned into display text by
                                        // ErrcodeUtils, and mHandler shows that text in the
                                        // failure dialog.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountUnBindingActivity.this, json.code, json.msg);
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    // Unparseable JSON or a null field ends up here and is
                                    // reported with the generic network-failure text.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = PersonInfoAccountUnBindingActivity.this.getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(msg);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e, String path) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onError(String ttt, int errorCode, Exception e) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = PersonInfoAccountUnBindingActivity.this.getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                            }
                        });
                    }
                }, 500);
            }
        });
    }

    /**
     * Follows the same flow as initphone, but shows the address unmasked and sends splitType 0;
     * the callback maps each response to the same mHandler codes.
     */
    private void initemail() {
        String str= getIntent().getStringExtra("name");
        textbindedtext1.setText(str);
        btnlogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getStr(R.string.loading));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("splitType", "0");  // 1：手机号 0：邮箱
                        params.put("userId", userid);
                        OkHttpClientManager.getinstance(PersonInfoAccountUnBindingActivity.this).post("https://api.service.example/ams/account/split", params, new BaseCallback() {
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
                                    LogoutBean json = gson.fromJson(response, LogoutBean.class);

                                    // Uses the same success test as the phone path: code 0 and a
                                    // matching msg, after which data chooses what 3 or what 2.
                                    if (json.code == 0 && json.msg.equals("成功")) {
                                        if (json.data) {
                                            mHandler.sendEmptyMessage(3);
                                        } else {
                                            mHandler.sendEmptyMessage(2);
                                        }
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountUnBindingActivity.this, json.code, json.msg);
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = PersonInfoAccountUnBindingActivity.this.getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(msg);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e, String path) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onError(String ttt, int errorCode, Exception e) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = PersonInfoAccountUnBindingActivity.this.getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(msg);
                            }
                        });
                    }
                }, 500);
            }
        });
    }

    /**
     * register LoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent messageEvent) {
        // Runs on the main thread; any LoginEvent closes this screen, whichever component posted
        // it.
        PersonInfoAccountUnBindingActivity.this.finish();
    }
}
