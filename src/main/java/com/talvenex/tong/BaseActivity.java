/*
 * Base for the app's screens, which picks a theme from dark mode and Config flags on creation,
 * sets up the status bar, wraps the window content in a swipe-detecting layout and registers
 * itself with MainApplication as the current activity. While started or resumed it listens to the
 * accelerometer, and a strong shake opens a three-choice dialog. It resolves the app language
 * before the base context is attached, and keeps a static live-instance count that drives
 * Config.isbase. Subclasses get helpers for alerts, toasts, keyboard hiding and navigation.
 */
package com.talvenex.tong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.person.PersonInfoFeedBackActivity;
import com.talvenex.tong.utils.AppLanguageUtils;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.OnRequestResultListener;
import com.talvenex.tong.utils.StringUtils;
import com.talvenex.tong.widgets.SolveClickTouchConflictPageLayout;
import com.talvenex.tong.widgets.SystemBarTintManager;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in the constructor and handed to MainApplication there and again in onResume; its
     * handleMessage body is empty, so messages sent through sendUIMessage lead to no further
     * action in this class.
     */
    protected Handler mUiHandler = null;
    // 线程池
    public static ScheduledExecutorService executor;
    // 当前Activity是否处于活动状态
    public boolean active = false;
    /**
     * Read only inside onCreate, so setrighthuaenable must run before this class's onCreate to
     * change the wrapping; later calls have no effect on the current screen.
     */
    public boolean isflah = true;
    /**
     * Same timing rule as isflah; when both flags are true, onCreate wraps the content twice and
     * the second layout, with vertical swipes enabled, ends up outermost.
     */
    public boolean isflahs = true;
    Context mmcontext;

    private OnRequestResultListener mOnItemClickListener;

    public SolveClickTouchConflictPageLayout solveClickTouchConflictLayout;

    public BaseActivity() {
        // Handler() with no Looper argument binds to the thread constructing the activity, which
        // for platform-created activities is the main thread.
        mUiHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
            }

        };

        MainApplication.setHandler(mUiHandler);

        // Registration happens at construction as well as in onResume, so MainApplication holds
        // whichever activity was constructed or resumed last.
        MainApplication.setmNowForegroundClass(getClass());
        MainApplication.setmActivity(this);

        // ctxt is a field initializer, so it is already assigned from MainApplication.getContext()
        // when this constructor body runs.
        inflater = (LayoutInflater) ctxt
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        width = CommonUtils.getScreenWidth(ctxt);
        height = CommonUtils.getScreenHeight(ctxt);
        // The static executor is replaced with a new two-thread pool every time any subclass is
        // constructed.
        executor = Executors.newScheduledThreadPool(2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Gray takes precedence over dark mode: with Config.isappgray set, both branches pick the
        // gray theme.
        if (CommonUtils.getDarkModeStatus(this)) {
            if (Config.isappgray) {
                setTheme(R.style.tool_lite_gray);
            } else {
                setTheme(R.style.tool_lite_dark);
            }
        } else {
            if (Config.isappgray) {
                setTheme(R.style.tool_lite_gray);
            } else {
                setTheme(R.style.tool_lite_class);
            }
        }
        if (Config.ISImmerse) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
        }

        // The theme is set before super.onCreate so the appcompat base applies it to the window.
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        if (isflah) {
            // The decor view's existing first child is removed and re-added inside the new layout,
            // so everything the window shows now sits under the swipe detector.
            ViewGroup viewRoot = (ViewGroup) getWindow().getDecorView();
            View childView = viewRoot.getChildAt(0);


            // 创建一个可以解决点击事件冲突的布局
            solveClickTouchConflictLayout = new SolveClickTouchConflictPageLayout(
                    this);

            solveClickTouchConflictLayout.bringToFront();

            // 清除原来的内容
            viewRoot.removeAllViews();
            // 将刚才root中的内容，添加到控件容器上
            solveClickTouchConflictLayout.addView(childView);

            // 将该控件添加到容器上
            viewRoot.addView(solveClickTouchConflictLayout);

            // 设置滑动监听，从左向右滑动时返回
            solveClickTouchConflictLayout
                    .setmSetOnSlideListener(new SolveClickTouchConflictPageLayout.OnSlideListener() {

                        @Override
                        public void onUpToDownSlide() {

                        }

                        @Override
                        public void onRightToLeftSlide() {
                            // do nothing
                        }

                        @Override
                        public void onLeftToRightSlide() {
                            // A left-to-right swipe acts like the back button.
                            onBackPressed();

                        }

                        @Override
                        public void onDownToUpSlide() {
                            // do nothing
                        }
                    });

        }
        if (isflahs) {

            ViewGroup viewRoot = (ViewGroup) getWindow().getDecorView();
            View childView = viewRoot.getChildAt(0);
            // 创建一个可以解决点击事件冲突的布局
            solveClickTouchConflictLayout = new SolveClickTouchConflictPageLayout(
                    this);

            solveClickTouchConflictLayout.bringToFront();

            if (isflahs) {
                // The only difference from the block above: vertical swipe handling is switched on
                // for this layout.
                solveClickTouchConflictLayout.setUpDown(true);
            }

            // 清除原来的内容
            viewRoot.removeAllViews();
            // 将刚才root中的内容，添加到控件容器上
            solveClickTouchConflictLayout.addView(childView);

            // 将该控件添加到容器上
            viewRoot.addView(solveClickTouchConflictLayout);

            // 设置滑动监听，从左向右滑动时返回
            solveClickTouchConflictLayout
                    .setmSetOnSlideListener(new SolveClickTouchConflictPageLayout.OnSlideListener() {

                        @Override
                        public void onUpToDownSlide() {

                        }

                        @Override
                        public void onRightToLeftSlide() {
                            // do nothing
                        }

                        @Override
                        public void onLeftToRightSlide() {
                            onBackPressed();
                        }

                        @Override
                        public void onDownToUpSlide() {
                            // do nothing
                        }
                    });

        }
        // Config.isbase is true from create and resume until the last live activity is destroyed.
        Config.isbase = true;
        // Incremented once per onCreate and decremented once per onDestroy; Config.isbase drops to
        // false only at zero, e.g. two screens created and one destroyed leaves a count of 1 and
        // isbase true.
        sLiveCount++;
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
        isto = true;
        // A new tint manager is built here and again in onResume, painting the status bar light
        // gray with dark icons.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.parseColor("#f0f0f0"));
        tintManager.setStatusBarDarkMode(true, this);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册加速度传感器监听器
        if (sensor != null) {
            // Registered in both onStart and onResume and removed in onPause and onDestroy; the
            // listener receives events only while a registration holds.
            sensorManager.registerListener(sensorEventListener, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        active = false;
        // sensorManager is assigned in onCreate, so this call relies on onCreate having completed.
        sensorManager.unregisterListener(sensorEventListener);
        isto = false;
        // The clamp keeps the count from going negative if destroys ever outnumber creates.
        if (--sLiveCount <= 0) {
            sLiveCount = 0;
            Config.isbase = false;
        }
    }

    private static int sLiveCount = 0;

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this instance so a screen returning to the foreground becomes
        // MainApplication's current activity again.
        MainApplication.setHandler(mUiHandler);
        MainApplication.setmNowForegroundClass(getClass());
        MainApplication.setmActivity(this);
        Config.isbase = true;
        isto = true;
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.parseColor("#f0f0f0"));
        tintManager.setStatusBarDarkMode(true, this);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册加速度传感器监听器
        if (sensor != null) {
            sensorManager.registerListener(sensorEventListener, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Shared by the shake detector to compute the time and acceleration change between two
     * accepted samples.
     */
    private long lastUpdateTime; // 传感器上一次更新时间
    private float lastX; // 三个方向上的加速度
    private float lastY;
    private float lastZ;

    private SensorManager sensorManager;
    private Sensor sensor;
    private Vibrator vibrator;
    private static final int UPTATE_INTERVAL_TIME = 60;// 传感器更新间隔（毫秒）
    /**
     * Threshold on the scaled speed computed in onSensorChanged.
     */
    private static final int SPEED_SHRESHOLD = 150;
    AlertDialog alertDialog = null;
    private SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            long currentTime = System.currentTimeMillis();
            long timeInterval = (currentTime - lastUpdateTime); // 传感器动作间隔时间
            // Samples arriving under 60 ms after the last accepted one are dropped without
            // updating the stored values.
            if (timeInterval < UPTATE_INTERVAL_TIME)
                return;
            lastUpdateTime = currentTime;

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;
            // Speed is the size of the acceleration change per millisecond times 100, e.g. a
            // change of 120 over 80 ms gives 120/80*100 = 150, which just triggers, while 60 over
            // the same 80 ms gives 75 and does not.
            double speed = (Math.sqrt(deltaX * deltaX + deltaY * deltaY
                    + deltaZ * deltaZ) / timeInterval) * 100;
            if (speed >= SPEED_SHRESHOLD) {
                try {
                    // Shake handling runs only while Config.yaoyiyaoflag is set; Config.number
                    // counts strong shakes, and only the first after a reset vibrates and shows
                    // the dialog, since later shakes push the count past 1 until a dialog button
                    // puts it back to 0.
                    if (Config.yaoyiyaoflag) {
                        Config.number++;
                        if (Config.number == 1) {

                            vibrator.vibrate(500); // 摇动：设置振动
                            if (alertDialog == null) {
                                // Feedback choice: closes the dialog, resets the counter and opens
                                // the feedback screen unless Config.isjumpfeedback is set,
                                // retrying with Config.activity as the context if starting from
                                // this activity throws.
                                View.OnClickListener feedbackListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View paramView) {
                                        alertDialog.dismiss();
                                        alertDialog = null;
                                        Config.number = 0;
                                        if (!Config.isjumpfeedback) {
                                            try {
                                                Intent person = new Intent(
                                                        BaseActivity.this,
                                                        PersonInfoFeedBackActivity.class);
                                                startActivity(person);
                                            } catch (Exception e) {
                                                Intent person = new Intent(
                                                        Config.activity,
                                                        PersonInfoFeedBackActivity.class);
                                                startActivity(person);
                                            }

                                        }
                                    }
                                };
                                // Reset choice: turns shake detection off both in preferences and
                                // in Config, then asks the main tabs activity to refresh if
                                // Config.activity is one; a failed cast is swallowed.
                                View.OnClickListener resetListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View paramView) {
                                        alertDialog.dismiss();
                                        alertDialog = null;
                                        Prefs.putBoolean("yaoyiyao", false);
                                        Config.yaoyiyaoflag = false;
                                        Config.number = 0;
                                        try {
                                            ((MainTabsActivity) Config.activity)
                                                    .setrefresh();
                                        } catch (Exception e) {

                                        }

                                    }
                                };
                                // Plain close: only dismisses and resets the counter, so the next
                                // strong shake shows the dialog again.
                                View.OnClickListener dismissListener = new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        alertDialog.cancel();
                                        alertDialog = null;
                                        Config.number = 0;
                                    }
                                };
                                try {
                                    if (alertDialog == null) {
                                        // If showing the dialog on this activity throws, the catch
                                        // below tries again with Config.activity.
                                        alertDialog = CommonUtils.showChoiceDialog(
                                                BaseActivity.this, feedbackListener,
                                                resetListener, dismissListener);
                                    }

                                } catch (Exception e) {
                                    if (alertDialog == null) {
                                        alertDialog = CommonUtils
                                                .showChoiceDialog(
                                                        Config.activity,
                                                        feedbackListener,
                                                        resetListener,
                                                        dismissListener);
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 设置当前语言
     */
    public void setLanguage(Locale locale) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // API 17 and later use setLocale; older versions assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // Updates this Resources object in place, so strings looked up afterwards use the new
        // locale.
        resources.updateConfiguration(config, dm);
    }

    public void sendUIMessage(Message msg) {
        if (mUiHandler != null) {
            mUiHandler.sendMessage(msg);
        }
    }

    public void sendUIMessage(int what, Object obj) {
        // Packs what and obj into a fresh Message and delegates to the overload above.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        sendUIMessage(msg);
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public void hideKeyboardFrom(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view a new unattached View stands in, whose window token is not tied
            // to any window.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public String getStr(int id) {
        return getResources().getString(id);
    }


    public void showErrMsg(String errTitle, String errMsg) {


        // Shows a red banner for one second.
        Alerter.create(this)
                .setTitle(errTitle)
                .setText(errMsg)
                .setBackgroundColorRes(R.color.TongRed)
                .setDuration(1000)
                .show();


    }


    public static Alert loadingAlerter = null;

    /**
     * show the loading dialog .
     */
    public void showLoading(String text) {
        // The progress banner lasts up to 300000 ms, five minutes, unless hideLoading is called
        // first.
        Alerter.create(this)
                .setTitle(text)
                .enableProgress(true)
                .setDuration(300000)
                .setBackgroundColorRes(R.color.TongRed)
                .setProgressColorRes(R.color.TongRed)
                .show();

    }

    public void hideLoading() {
        // Hides whichever Alerter banner is showing, so it also removes an error banner.
        Alerter.hide();
    }


    public static Toast mtoast;

    /**
     * One static Toast is reused: a later call only changes its text, so rapid messages replace
     * one another instead of queueing, and the Context from the first call stays with it.
     */
    public static void showToast(Context mContext, String text) {
        if (mtoast != null) {
            mtoast.setText(text);
        } else {
            mtoast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        }
        mtoast.show();
    }

    public SystemBarTintManager tintManager = null;

    /**
     * Running this task only blocks its thread for five seconds.
     */
    public class Task extends TimerTask {
        public void run() {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public Context ctxt = MainApplication.getContext();

    public LayoutInflater inflater = null;
    public static String tag = "BaseActivity";
    private boolean isto;
    int width = 0;
    int height = 0;

    /**
     * Built once at class load from the external storage root.
     */
    public static String pathLoginStaffCache = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "huofu"
            + File.separator + "ImageCache" + File.separator;
    public static String pathApkDownloadCache = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "huofu"
            + File.separator + "lastedVersion.apk";

    public void jumpNextActivity(Class<?> cls) {
        // Comparing class names makes a jump to the current screen's own class a no-op.
        if (getClass().getName().equals(cls.getName())) {
            // 如果跳转对象是自己，则不跳转
            return;
        }

        Intent intent = new Intent(BaseActivity.this, cls);
        BaseActivity.this.startActivity(intent);

    }

    public void jumpNextActivity(Class<?> cls, Map<String, String> map) {
        if (getClass().getName().equals(cls.getName())) {
            // 如果跳转对象是自己，则不跳转
            return;
        }

        Intent intent = new Intent(BaseActivity.this, cls);

        // Every map entry becomes a string extra under its own key.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }

        BaseActivity.this.startActivity(intent);

    }

    public void finishWithNextActivity(Class<?> cls) {
        try {
            String classStr = getClass().getName();
            String clsStr = cls.getName();
            try {
                // When the target is this activity's own class, only an empty runnable is posted,
                // so the activity neither restarts nor finishes.
                if (classStr.equals(clsStr)) {

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                        }
                    });
                } else {
                    // The next screen is started before this one finishes.
                    startActivity(new Intent(BaseActivity.this, cls));
                    finish();

                }
            } catch (Exception e) {
                CommonUtils.tongLog(tag,
                        "finishWithNextActivity error:" + e.getMessage());
            }
        } catch (Exception e) {
            CommonUtils.tongLog(tag,
                    "finishWithNextActivity error:" + e.getMessage());
        }

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, wrapping the incoming context with the stored or system-derived
        // language so resources load in that language from the start.
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, getAppLanguage(newBase)));
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change, not only a locale change, re-applies the app language.
        onLanguageChange();
    }

    private void onLanguageChange() {

        //此处更新需设为中文语言或者英文语言，不然会出现切换语言后遇到切换失败情况
        if (getAppLanguage(this).equals("zh")) {
            setLanguage(Locale.SIMPLIFIED_CHINESE);
        } else if (getAppLanguage(this).equals("en")) {
            setLanguage(Locale.ENGLISH);
        }

    }


    /**
     * 获取当前App语言设置
     *
     * @return
     */
    private String getAppLanguage(Context context) {
        String language = "";

        String systemLanguage = LanguageUtils.getSystemLanguage();

        // "not set" marks a language never stored, in which case the system language decides.
        language = Prefs.getString("language", "not set");

        if (language.equals("not set")) {
            // System Chinese variants map to "zh" and English variants to "en", and the result is
            // saved so later calls read it from preferences; any other system language returns an
            // empty string unsaved, so it is checked again on the next call.
            if (StringUtils.isEquals(systemLanguage, "zh") || StringUtils.isEquals(systemLanguage, "zhCN") || StringUtils.isEquals(systemLanguage, "zhTW")) {
                language = "zh";
                Prefs.putString("language", language);
            } else if (StringUtils.isEquals(systemLanguage, "en") || StringUtils.isEquals(systemLanguage, "enGB") || StringUtils.isEquals(systemLanguage, "enUS")) {
                language = "en";
                Prefs.putString("language", language);
            } else {
                language = "";
            }
        } else if (StringUtils.isEquals(language, "zh")) {//如果语言是中文

        } else if (StringUtils.isEquals(language, "en")) {//如果语言是英文

        }

        return language;
    }




    /**
     * 设置是否启用左右滑动切换
     */
    public void setrighthuaenable(boolean flag) {
        // Takes effect only if called before onCreate wraps the window.
        this.isflah = flag;
    }

    /**
     * 设置是否启用上下滑动切换
     */
    public void setshangxiahuaenable(boolean flag) {
        this.isflahs = flag;
    }

    public void setOnSweepListener(OnRequestResultListener onSweepListener) {
        this.mOnItemClickListener = onSweepListener;
    }

    public void setActivity(Context context) {
        this.mmcontext = context;
    }

}
