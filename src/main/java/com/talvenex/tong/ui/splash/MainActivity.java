/*
 * Runs the app's launch screen. It hides the system bars, picks the top artwork for gray or dark
 * mode, and starts two requests at once: a gray-mode switch and the launch-image metadata. The
 * launch-image callbacks post codes to mHandler, which calls initData on the UI thread for codes
 * 1, 2 and 4. initData either shows the privacy dialog or, after a delay, shows an ad with
 * MyCountDownTimer or routes straight on. Routing ends in handleLogin, except when the launch
 * intent names a news item or web page; then Config.isummessage makes onResume call handleLogin on
 * return.
 */
package com.talvenex.tong.ui.splash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.ItemData;
import com.talvenex.tong.bean.LaunchImageData;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.news.NewsDetailActivity;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.PictureUtil;
import com.talvenex.tong.utils.StringUtils;
import com.talvenex.tong.widgets.SystemBarTintManager;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Splash activity whose state is shared by network callbacks, mHandler, delayed runnables and the
 * countdown timer. All of these touch views, which Android requires on the UI thread.
 */
public class MainActivity extends BaseActivity {
    /**
     * Log tag passed to CommonUtils.tongLog in handleLogin.
     */
    String tag = "MainActivity";


    ConstraintLayout conall;
    RelativeLayout restart_skip_count_down;
    /**
     * conad is the ad container and conmain the plain splash content; every branch that shows one
     * hides the other.
     */
    ConstraintLayout conad;
    LinearLayout conmain;

    /**
     * Skip label; MyCountDownTimer rewrites its text on every tick.
     */
    TextView start_skip_count_down;
    NewsApiManager apiManager;
    AlertDialog alertDialog;
    ItemData itemData;
    private AlertDialog dialog;
    /**
     * Parsed launch-image response, null until the request succeeds. Once parsed, its imgList is
     * sorted widest first, and the ad click handler, initData and getImageCacheAsyncTask read it.
     */
    LaunchImageData launchImageResult;
    int index = 0;
    private ImageView imagelaunch;
    private ImageView topimgshouw;
    private ImageView imagelaunchbottom;
    /**
     * True once the launch-image response carried data. Handler code 2 resets it, and initData
     * shows the ad container only when it is set.
     */
    private boolean flag = false;
    private MyCountDownTimer mCountDownTimer;
    public SystemBarTintManager tintManager = null;
    /**
     * Set when the ad is tapped and a web page is opened; it stops the skip tap and the timer's
     * onFinish from also calling handleLogin.
     */
    private boolean flagclickurl = false;
    /**
     * True only when the preference keyed by the widest image URL holds "1". It selects the
     * initData paths that check for an ad.
     */
    private boolean isgetimg = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_splash);
        apiManager = new NewsApiManager();
          // Starts the gray-mode lookup on a background thread; its result arrives later on the UI
          // thread and re-applies the top artwork that is set further down.
          new MyItemTask().execute();

        // Lays content behind the status bar with stable insets. Together with the transparent
        // color and ImmersionBar below, this makes the splash draw full screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        // Vendor-specific status bar helpers, called with dark text enabled; other devices rely
        // only on the tint manager below.
        if (CommonUtils.isXiaomi()) {
            CommonUtils.setXiaomiStatusBar(this.getWindow(), true);
        } else if (CommonUtils.isMeizu()) {
            //如果是魅族手机，使用魅族的方式改变状态栏文字颜色
            CommonUtils.setMeizuStatusBar(this.getWindow(), true);
        }

        // Tints the status bar area light grey with dark icons.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.parseColor("#f0f0f0"));
        tintManager.setStatusBarDarkMode(true, this);
        int flag2 = Build.VERSION.SDK_INT;

        //不是任务栈根且由桌面图标启动时，直接finish()掉
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    // Finishes only when Config.activity is non-null; when it is null, this
                    // instance proceeds as a normal splash even though it is not the task root.
                    if (Config.activity != null) {
                        finish();
                        return;
                    }
                }
            }
        }
        try {
            // Removes a leftover installer file from the app's picture directory on every launch;
            // any failure is ignored and startup continues.
            File file = new File(PictureUtil.getMyPetRootDirectory() + "/"+"app-releaseall.apk");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
        // Copies the saved token and the shake setting into Config statics for later screens; the
        // defaults are an empty token and true.
        Config.TOKEN = Prefs.getString("token", "");
        Config.yaoyiyaoflag = Prefs.getBoolean("yaoyiyao", true);
        conmain = (LinearLayout) findViewById(R.id.conmain);
        conad = (ConstraintLayout) findViewById(R.id.conad);
        conall = (ConstraintLayout) findViewById(R.id.coall);
        topimgshouw = (ImageView) findViewById(R.id.topimgshouw);
        imagelaunchbottom = (ImageView) findViewById(R.id.imagelaunchbottom);
        // Chooses gray artwork when Config.isappgray is already true, otherwise dark or light
        // artwork by the system night mode. MyItemTask repeats this choice once the server flag is
        // known.
        if (Config.isappgray) {
            imagelaunchbottom.setBackgroundResource(R.drawable.adbottomh);
            CommonUtils.setTtImage(this, topimgshouw, R.drawable.topwhiteh);
        } else {

            if (CommonUtils.getDarkModeStatus(this)) {
                CommonUtils.setTtImage(this, topimgshouw, R.drawable.topblack);
            } else {
                CommonUtils.setTtImage(this, topimgshouw, R.drawable.topwhite);
            }
        }
        topimgshouw.bringToFront();
        conad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a launch image with a non-empty link has been parsed.
                if(launchImageResult == null ||launchImageResult.data == null || launchImageResult.data.linkUrl == null||launchImageResult.data.linkUrl.equals("")){

                }else {
                    // Marked before leaving, so that the skip tap and the timer's onFinish skip
                    // handleLogin. The page opens in a new task with type 2 and the splash
                    // finishes.
                    flagclickurl = true;
                    Intent intent = new Intent(MainActivity.this, ForeignToolsShowWeb.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("url", launchImageResult.data.linkUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(intent);
                    finish();
                }
            }
        });
        start_skip_count_down = (TextView) findViewById(R.id.start_skip_count_down);
        restart_skip_count_down = (RelativeLayout) findViewById(R.id.restart_skip_count_down);
        // Both skip controls stay hidden until initData decides to show an ad.
        start_skip_count_down.setVisibility(View.GONE);
        restart_skip_count_down.setVisibility(View.GONE);
        imagelaunch = (ImageView) findViewById(R.id.imagelaunch);
        // Fetches the launch-image metadata. The callbacks below post handler codes instead of
        // touching views, so view work happens in mHandler on the UI thread.
        OkHttpClientManager.getinstance(MainActivity.this).get("https://api.newsapp.example//biz/launchImage/getLaunchImage/2/1", new BaseCallback() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            launchImageResult = new Gson().fromJson(response, LaunchImageData.class);
                            // Accepts only code 0 together with the fixed success message.
                            // Anything else posts code 2, which shows the plain splash and still
                            // runs initData.
                            if (launchImageResult.code == 0 && launchImageResult.msg.equals("成功")) {
                                 if(launchImageResult.data!=null) {
                                     flag = true;
                                     List<LaunchImageData.LaunchImageListDetailData> list = launchImageResult.data.imgList;
                                     //按分辨率宽度从大到小排序
                                     Collections.sort(list, new Comparator<LaunchImageData.LaunchImageListDetailData>() {
                                         @Override
                                  public int compare(LaunchImageData.LaunchImageListDetailData item, LaunchImageData.LaunchImageListDetailData t1) {
                                      String strArray[] = item.resolution.split("\\*");
                                      String strArray2[] = t1.resolution.split("\\*");
                                      int i = Integer.parseInt(strArray[0]) - Integer.parseInt(strArray2[0]);
                                             if (i > 0) {
                                                 return -1;
                                             }
                                             if (i < 0) {
                                                 return 1;
                                             }
                                             return 0;
                                         }

                          });
                                     launchImageResult.data.imgList = list;
                                     // Config.downimgurl now holds the widest image URL.
                                     Config.downimgurl = launchImageResult.data.imgList.get(0).fileFullPath;
                                 }
                                    // A preference stored under the image URL itself marks that
                                    // image; only "1" sets isgetimg. Both branches post code 1, so
                                    // initData runs either way and only its chosen path differs.
                                    if (Prefs.getString(launchImageResult.data.imgList.get(0).fileFullPath, "0").equals("1")) {
                                         isgetimg = true;
                                        mHandler.sendEmptyMessage(1);
                                    } else {
                                        Config.downimgurl = launchImageResult.data.imgList.get(0).fileFullPath;
                                        mHandler.sendEmptyMessage(1);
                                    }

                            }else{
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            // Parsing, sorting or indexing errors fall back to the plain splash
                            // through code 2.
                            mHandler.sendEmptyMessage(2);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e, String errorMsg) {

                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // Code 4 still runs initData, then shows a network error toast.
                        mHandler.sendEmptyMessage(4);
                    }
                }
        );
        // Seeds a default city name, and province id 1, whenever these are missing from
        // preferences.
        if (Prefs.getString("city_name", "").equals("")) {
            Prefs.putString("city_name", "北京");
        }
        if (Prefs.getLong("province_id", 0) == 0) {
            Prefs.putLong("province_id", 1L);
        }
        Typeface mFace = Typeface.createFromAsset(getAssets(), "fonts/LingWaiSCMedium.ttf");


        // Overrides the refresh library's static header texts with localized strings. Because they
        // are statics, they affect every ClassicsHeader used afterwards in the process.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.refreshing_release_to_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.refresing_success);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.refresing_failed);


    }

    /**
     * Loads the "major_events" item list off the UI thread and turns on gray mode when the first
     * entry's dictValue is "true".
     */
    private class MyItemTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            // Runs on the background thread, so this call may block.
            String str = apiManager.getItemList(""+"major_events");
            try {
                // Parsing happens before the null check. Gson returns null for a null string, so
                // itemData is null in that case, and any exception returns null.
                itemData = new Gson().fromJson(str, ItemData.class);
                if (str == null) {
                    return null;
                }
                // Only codes 0 and -1 produce a non-null return, but onPostExecute reads the
                // itemData field directly and does not use this value.
                if (itemData.code == 0 || itemData.code == -1) {
                    return itemData;
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (itemData != null && itemData.data != null){
                // Checks only the first entry. The flag is only ever set to true here, never
                // cleared.
                if(!itemData.data.isEmpty() && "true".equals(itemData.data.get(0).dictValue)){
                    Config.isappgray = true;

                }
            try {
                // Repeats the artwork choice from onCreate, because the gray flag may have changed
                // since then; any exception is caught and ignored.
                if (Config.isappgray) {
                    imagelaunchbottom.setBackgroundResource(R.drawable.adbottomh);
                    CommonUtils.setTtImage(MainActivity.this, topimgshouw, R.drawable.topwhiteh);
                } else {

                    if (CommonUtils.getDarkModeStatus(MainActivity.this)) {
                        CommonUtils.setTtImage(MainActivity.this, topimgshouw, R.drawable.topblack);
                    } else {
                        CommonUtils.setTtImage(MainActivity.this, topimgshouw, R.drawable.topwhite);
                    }
                }
            }catch (Exception e){

            }
            }



        }
    }

    /**
     * Runs from mHandler once the launch-image request settles. Until "isp" is "2" it shows the
     * consent dialog. After consent: with isgetimg and flag set, it shows the full ad after 2 s
     * with a 5 s countdown. With isgetimg set but flag clear, it waits 3 s and re-checks flag.
     * Without isgetimg, it routes after 2 s with no ad.
     */
    void initData() {
        // Any value other than "2", including the default "1", leads to the consent dialog.
        if (Prefs.getString("isp", "1").equals("2")) {
            if (isgetimg) {
            if (flag) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        conad.setVisibility(View.VISIBLE);
                        conmain.setVisibility(View.GONE);
                        String imgurl = launchImageResult.data.imgList.get(0).fileFullPath;
                        // Uses GIF decoding when the URL contains "gif" anywhere; otherwise it
                        // loads a bitmap.
                        if (imgurl.contains("gif")) {
                            Glide.with(MainActivity.this).asGif().load(imgurl).into(imagelaunch);
                        } else {
                            Glide.with(MainActivity.this).asBitmap().load(imgurl).into(imagelaunch);
                        }
                        // Gray mode removes all color with saturation 0; in dark mode the ad is
                        // instead dimmed to 70% opacity.
                        if (Config.isappgray) {
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);
                            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                            //设置ImageView的图像过滤效果
                            imagelaunch.setColorFilter(f);
                        } else if (CommonUtils.getDarkModeStatus(MainActivity.this)) {
                            imagelaunch.setAlpha(0.7f);
                        }
                        imagelaunch.bringToFront();
                        restart_skip_count_down.setVisibility(View.VISIBLE);

                        start_skip_count_down.setVisibility(View.VISIBLE);
                        start_skip_count_down.setText("5s" + getResources().getString(R.string.jumpad));

                        start_skip_count_down.bringToFront();
                        restart_skip_count_down.bringToFront();

                        start_skip_count_down.setEnabled(true);
                        // The whole skip area takes taps. It cancels the timer so onFinish cannot
                        // route a second time, then routes by the launch intent's "type" extra.
                        restart_skip_count_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                }
                                // A "type" of 1 opens a news detail using "newsid"; any other
                                // non-zero value opens the "url" extra in the web screen. The
                                // splash stays open, and Config.isummessage makes onResume call
                                // handleLogin when the user returns.
                                int value = getIntent().getIntExtra("type", 0);
                                if (getIntent().getIntExtra("type", 0) != 0) {
                                    Config.isummessage = true;
                                    if (value == 1) {
                                        Intent it = new Intent();
                                        it.putExtra("type", 1);
                                        it.putExtra("id", getIntent().getStringExtra("newsid"));
                                        it.setClass(MainActivity.this, NewsDetailActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MainActivity.this.startActivity(it);
                                    } else {
                                        Intent intent = new Intent(MainActivity.this, ForeignToolsShowWeb.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("url", getIntent().getStringExtra("url"));
                                        MainActivity.this.startActivity(intent);
                                    }
                                } else {
                                    // After an ad tap, the web page has already replaced the
                                    // splash, so nothing more happens.
                                    if (flagclickurl) {
                                    } else {
                                        handleLogin();
                                    }
                                }
                            }
                        });
                        // Runs 5000 ms with a tick each second; the label starts at "5s", and
                        // onFinish routes when the countdown ends.
                        mCountDownTimer = new MyCountDownTimer(5 * 1000, 1000);
                        mCountDownTimer.start();
                    }
                }, 2000);
            }else{
                // Reads flag when the runnable runs, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flag) {
                            conad.setVisibility(View.VISIBLE);
                            conmain.setVisibility(View.GONE);

                            start_skip_count_down.setVisibility(View.VISIBLE);
                            start_skip_count_down.setText("5s" + getResources().getString(R.string.jumpad));

                            start_skip_count_down.bringToFront();

                            // The label is disabled, so taps do not reach its listener while the
                            // 3-second timer runs.
                            start_skip_count_down.setEnabled(false);
                            start_skip_count_down.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    handleLogin();
                                }
                            });
                            mCountDownTimer = new MyCountDownTimer(3 * 1000, 1000);
                            mCountDownTimer.start();
                        } else {
                            int value = getIntent().getIntExtra("type", 0);
                            if (getIntent().getIntExtra("type", 0) != 0) {
                                Config.isummessage = true;
                                if (value == 1) {
                                    Intent it = new Intent();
                                    it.putExtra("type", 1);
                                    it.putExtra("id", getIntent().getStringExtra("newsid"));
                                    it.setClass(MainActivity.this, NewsDetailActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MainActivity.this.startActivity(it);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, ForeignToolsShowWeb.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("url", getIntent().getStringExtra("url"));
                                    MainActivity.this.startActivity(intent);
                                }
                            } else {
                                handleLogin();
                            }

                        }
                    }
                },3000);
            }
            }else {
                // Routes after 2 seconds without showing an ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int value = getIntent().getIntExtra("type", 0);
                        if (getIntent().getIntExtra("type", 0) != 0) {
                            Config.isummessage = true;
                            if (value == 1) {
                                Intent it = new Intent();
                                it.putExtra("type", 1);
                                it.putExtra("id", getIntent().getStringExtra("newsid"));
                                it.setClass(MainActivity.this, NewsDetailActivity.class);
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MainActivity.this.startActivity(it);
                            } else {
                                Intent intent = new Intent(MainActivity.this, ForeignToolsShowWeb.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("url", getIntent().getStringExtra("url"));
                                MainActivity.this.startActivity(intent);
                            }
                        } else {
                            handleLogin();
                        }
                    }
                },2000);
            }
        } else {
            // Link spans for the privacy policy and the service terms in the dialog text; each one
            // opens its page in the web screen through a "url" map entry.
            ClickableSpan yhxyClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {// 点击隐私协议
                    Map<String, String> map = new HashMap<>();
                    map.put("url", "http://newsapp.example/docs/privacy.html");
                    jumpNextActivity(ForeignToolsShowWeb.class, map);
                }
            };
            ClickableSpan fwtkClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {// 点击服务条款
                    Map<String, String> map = new HashMap<>();
                    map.put("url", "http://newsapp.example/docs/service.html");
                    jumpNextActivity(ForeignToolsShowWeb.class, map);
                }
            };
            // Arguments in order: a service-terms handler, refuse, agree, then the two spans. How
            // the dialog places them is up to CommonUtils.
            alertDialog = CommonUtils.showChoiceDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 点击服务条款
                    Map<String, String> map = new HashMap<>();
                    map.put("url", "http://newsapp.example/docs/service.html");
                    jumpNextActivity(ForeignToolsShowWeb.class, map);
                }
            }, new View.OnClickListener() {
                // 拒绝
                @Override
                public void onClick(View v) {
                    // Refusing leaves "isp" unchanged, so the dialog appears again on the next
                    // launch. The activity finishes 1 second later, after the toast.
                    alertDialog.dismiss();
                    ToastUtils.showShort("您拒绝了隐私协议，无法进入应用");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }, new View.OnClickListener() {// 同意
                @Override
                public void onClick(View v) {
                    // Storing "2" before routing makes later launches skip the dialog. This path
                    // goes straight to handleLogin, with no ad.
                    Prefs.putString("isp", "2");
                    alertDialog.dismiss();
                    handleLogin();
                }
            }, fwtkClick, yhxyClick);
        }
    }

    /**
     * Applies a saved language, or derives one from the system language when none is saved.
     * Chinese variants set simplified Chinese and save "zh". English variants only save "en" and
     * leave the locale as it is. Any other system language saves nothing, so detection repeats on
     * each call.
     */
    void checkI18n() {
        //自动判断国际化
        String curLang = LanguageUtils.getSystemLanguage();
        String savedLang = Prefs.getString("language", "not set");
        if (savedLang.equals("not set")) {
            if (StringUtils.isEquals(curLang, "zh") || StringUtils.isEquals(curLang, "zhCN") || StringUtils.isEquals(curLang, "zhTW")) {
                setLanguage(Locale.SIMPLIFIED_CHINESE);
                Prefs.putString("language", "zh");
            } else if (StringUtils.isEquals(curLang, "en") || StringUtils.isEquals(curLang, "enGB") || StringUtils.isEquals(curLang, "enUS")) {
                Prefs.putString("language", "en");
            }
        } else {
            // A saved value other than "zh" or "en" leaves the locale unchanged.
            if (StringUtils.isEquals(savedLang, "zh"))
                setLanguage(Locale.SIMPLIFIED_CHINESE);
            else if (StringUtils.isEquals(savedLang, "en"))
                setLanguage(Locale.ENGLISH);
        }
    }

    /**
     * Final routing step: the first-install flag, then the skip-login flag, then the local user
     * table decide between a login screen and MainTabsActivity. Paths to a login screen call
     * startActivity and finish; paths to the main tabs use finishWithNextActivity.
     */
    void handleLogin() {
        MainApplication application = (MainApplication) getApplication();
        DaoSession daoSession = application.getDaoSession();
        DaoMaster daoMaster = ((MainApplication) this.getApplication()).getDaoMaster();
        // Read through the platform API as the named file "tmpData", not through Prefs.
        SharedPreferences prefs = getSharedPreferences("tmpData", MODE_PRIVATE);
        // First run (iisinstall 0) creates all DAO tables if they are absent, then always sends
        // the user to a login screen, whatever users are stored.
        if (Prefs.getInt("iisinstall", 0) == 0) {
            DaoMaster.createAllTables(daoMaster.getDatabase(), true);
            Intent intent = null;
            // logintype selects the screen: 0 or 1 gives LoginActivity, 2 gives PwdLoginActivity
            // with type 1, 3 gives PwdLoginActivity with type 2, and 4 gives LoginActivity with
            // type 5.
            if (Prefs.getInt("logintype", 0) == 0 || Prefs.getInt("logintype", 0) == 1) {
                intent = new Intent(MainActivity.this, LoginActivity.class);
            } else if (Prefs.getInt("logintype", 0) == 2) {
                intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                intent.putExtra("type", 1);
            } else if (Prefs.getInt("logintype", 0) == 3) {
                intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                intent.putExtra("type", 2);
            } else if (Prefs.getInt("logintype", 0) == 4) {
                intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.putExtra("type", 5);
            }
            // Only this first-run path adds "close"; the later paths add "backlogin" and
            // "frommain", but not for logintype 0.
            intent.putExtra("close", 1);
            intent.putExtra("backlogin", 1);
            intent.putExtra("frommain", 1);
            // Set before the login screen starts, so the next launch takes the stored-user checks
            // even if login is abandoned.
            Prefs.putInt("iisinstall", 1);
            startActivity(intent);
            finish();
        } else {
            // isSkipLogin goes straight to the main tabs without checking users.
            if (prefs.getBoolean("isSkipLogin", false)) {
                finishWithNextActivity(MainTabsActivity.class);
            } else {
                //判断是否登录了，如果没有登录的话，跳登录页面，否则直接进入主页面
                try {
                    // Only the first stored LocalUser is used; an empty table counts as not logged
                    // in.
                    List<LocalUser> users = daoSession.getLocalUserDao().queryBuilder().list();
                    if (users.size() == 0) {
                        CommonUtils.tongLog(tag, getResources().getString(R.string.status_not_login));
                        Intent intent = null;
                        // logintype 0 opens LoginActivity without the backlogin and frommain
                        // extras that the other types receive.
                        if (Prefs.getInt("logintype", 0) == 0) {
                            intent = new Intent(MainActivity.this, LoginActivity.class);
                        } else {
                            if (Prefs.getInt("logintype", 0) == 1) {
                                intent = new Intent(MainActivity.this, LoginActivity.class);
                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                                intent.putExtra("type", 1);
                            } else if (Prefs.getInt("logintype", 0) == 3) {
                                intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                                intent.putExtra("type", 2);
                            } else if (Prefs.getInt("logintype", 0) == 4) {
                                intent = new Intent(MainActivity.this, LoginActivity.class);
                                intent.putExtra("type", 5);
                            }
                            intent.putExtra("backlogin", 1);
                            intent.putExtra("frommain", 1);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        LocalUser user = users.get(0);
                        // A null user, or a missing or empty uuid, counts as logged out.
                        if ((user == null) || (user.getUuid() == null) || (user.getUuid().isEmpty()) || (!(user.getUuid().length() > 0))) {//用户uid为空，跳转登录页面
                            CommonUtils.tongLog(tag, getResources().getString(R.string.status_not_login));
                            Intent intent = null;
                            if (Prefs.getInt("logintype", 0) == 0) {
                                intent = new Intent(MainActivity.this, LoginActivity.class);
                            } else {
                                if (Prefs.getInt("logintype", 0) == 1) {
                                    intent = new Intent(MainActivity.this, LoginActivity.class);
                                } else if (Prefs.getInt("logintype", 0) == 2) {
                                    intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                                    intent.putExtra("type", 1);
                                } else if (Prefs.getInt("logintype", 0) == 3) {
                                    intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                                    intent.putExtra("type", 2);
                                } else if (Prefs.getInt("logintype", 0) == 4) {
                                    intent = new Intent(MainActivity.this, LoginActivity.class);
                                    intent.putExtra("type", 5);
                                }
                                intent.putExtra("backlogin", 1);
                                intent.putExtra("frommain", 1);
                            }
                            startActivity(intent);
                            finish();
                        } else {//用户uid不为空，跳转主页面
                            CommonUtils.tongLog(tag, getResources().getString(R.string.status_login));
                            finishWithNextActivity(MainTabsActivity.class);
                        }
                    }
                } catch (Exception e) {
                    // Any database error falls back to a login screen chosen by logintype, as
                    // above.
                    CommonUtils.tongLog(tag, getResources().getString(R.string.status_not_login));
                    Intent intent = null;
                    if (Prefs.getInt("logintype", 0) == 0) {
                        intent = new Intent(MainActivity.this, LoginActivity.class);
                    } else {
                        if (Prefs.getInt("logintype", 0) == 1) {
                            intent = new Intent(MainActivity.this, LoginActivity.class);
                        } else if (Prefs.getInt("logintype", 0) == 2) {
                            intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                            intent.putExtra("type", 1);
                        } else if (Prefs.getInt("logintype", 0) == 3) {
                            intent = new Intent(MainActivity.this, PwdLoginActivity.class);
                            intent.putExtra("type", 2);
                        } else if (Prefs.getInt("logintype", 0) == 4) {
                            intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("type", 5);
                        }
                        intent.putExtra("backlogin", 1);
                        intent.putExtra("frommain", 1);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
        // Set when the splash opened a news item or web page from the launch intent. The flag is
        // cleared before handleLogin, so the routing runs once per return.
        if (Config.isummessage) {
            Config.isummessage = false;
            handleLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onFinish cannot start another screen after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    // 设置状态栏是否半透明
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * whichever thread posts. Code 1 runs initData. Code 2 switches to the plain splash, clears
     * flag and runs initData. Code 3 only shows the ad container. Code 4 runs initData and then
     * shows a network error toast.
     */
    @SuppressLint("HandlerLeak")
    //消息处理handle
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                initData();
            } else if (msg.what == 2) {
                // Clearing flag before initData forces initData onto its no-ad paths.
                flag = false;
                conad.setVisibility(View.GONE);
                conmain.setVisibility(View.VISIBLE);
                initData();
            } else if (msg.what == 3) {
                conad.setVisibility(View.VISIBLE);
                conmain.setVisibility(View.GONE);

            } else if (msg.what == 4) {
                initData();
                ToastUtils.showShort(getResources().getString(R.string.network_error_text));
            }
        }
    };

    /**
     * Drives the skip label and routes when the countdown ends; the skip tap and onDestroy cancel
     * it.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds come from integer division: 4998 ms shows "4s " before the label, and below
            // 1000 ms only the label remains.
            if (millisUntilFinished < 1000) {
                start_skip_count_down.setText(getResources().getString(R.string.jumpad));
            } else {
                start_skip_count_down.setText(millisUntilFinished / 1000 + "s " + getResources().getString(R.string.jumpad));
            }
        }

        @Override
        public void onFinish() {
            // Same launch-intent routing as the skip tap; with type 0 it calls handleLogin unless
            // the ad was tapped.
            int value = getIntent().getIntExtra("type", 0);
            if (getIntent().getIntExtra("type", 0) != 0) {
                Config.isummessage = true;
                if (value == 1) {
                    Intent it = new Intent();
                    it.putExtra("type", 1);
                    it.putExtra("id", getIntent().getStringExtra("newsid"));
                    it.setClass(MainActivity.this, NewsDetailActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(it);
                } else {
                    Intent intent = new Intent(MainActivity.this, ForeignToolsShowWeb.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    MainActivity.this.startActivity(intent);
                }
            } else if (!flagclickurl) {
                handleLogin();
            }
        }
    }

    /**
     * Looks up an image URL in Glide's cache only, with no network fetch, and posts handler code 1
     * when the lookup ends.
     */
    public class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {

        private final Context context;

        public getImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            // Takes the URL as the first argument; target.get() blocks this background thread
            // until the cache lookup finishes.
            String imageUrl = params[0];
            FutureTarget<File> target = null;
            try {
                target = Glide.with(context)
                        .downloadOnly()
                        .load(imageUrl)
                        .onlyRetrieveFromCache(true)
                        .submit();
                return target.get();
            } catch (Exception e) {
                // A cache miss surfaces here as an exception and becomes null.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            // Reads the first image of launchImageResult, so a parsed response with a non-empty
            // list is required. Every branch posts code 1; a cache hit additionally sets isgetimg
            // when the URL's preference is "1".
            if (result == null) {
                Config.downimgurl = launchImageResult.data.imgList.get(0).fileFullPath;
                mHandler.sendEmptyMessage(1);
            } else {
                if (Prefs.getString(launchImageResult.data.imgList.get(0).fileFullPath, "0").equals("1")) {
                    isgetimg = true;
                    mHandler.sendEmptyMessage(1);
                } else {
                    Config.downimgurl = launchImageResult.data.imgList.get(0).fileFullPath;
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    }
}
