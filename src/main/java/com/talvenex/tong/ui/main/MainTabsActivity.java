/*
 * Hosts the app's four-tab main screen: a ViewPager of news, discovery, foreign and person
 * fragments, with faded bottom icons kept in step with the selected page. onCreate picks a theme,
 * requests location permission, wires the tab clicks and registers a shake detector. When a token
 * and a local user exist, it also refreshes the stored profile from the server. The pager itself
 * is built only when the location permission callback runs, whether the permission was granted or
 * refused. Static state in Config carries shared flags such as plugin loading, shake enablement
 * and the current activity. The class also offers helpers for alerts, popups, navigation, language
 * switching, update checks, storage permission requests and loading or closing a plugin APK.
 */
package com.talvenex.tong.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.HostConfig;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.LocalUserDao;
import com.talvenex.tong.model.Userinfo;
import com.talvenex.tong.service.LocationService;
import com.talvenex.tong.ui.discovery.DiscoveryIndexFragment;
import com.talvenex.tong.ui.foreign.ForeignIndexFragment;
import com.talvenex.tong.ui.news.NewsIndexFragment;
import com.talvenex.tong.ui.person.PersonIndexFragment;
import com.talvenex.tong.ui.person.PersonInfoFeedBackActivity;
import com.talvenex.tong.utils.AppLanguageUtils;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.StringUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.widgets.MyAlphaIndicator;
import com.talvenex.tong.widgets.MyAlphaView;
import com.talvenex.tong.widgets.SystemBarTintManager;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.tapadoo.alerter.Alerter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.torbedor.we.x2c.X2C;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

public class MainTabsActivity extends AppCompatActivity {
    /**
     * Context used for toasts. It is assigned only in the location permission callbacks: the
     * application context on grant, MainApplication.getContext() on refusal.
     */
    public Context ctxt;
    /**
     * Screen height in pixels. It is set in the permission callbacks and used as the height of the
     * error popup.
     */
    public int height;
    MyAlphaIndicator alphaIndicator;
    MainApplication myApp;
    /**
     * Screen width in pixels. It is set in the permission callbacks and used as the width of the
     * error popup.
     */
    public int width;
    /**
     * 返回键响应
     */
    @Override
    public void onBackPressed() {
        // While a plugin is marked as loaded, back closes the plugin instead of leaving the
        // screen. loadPathToPlugin1 clears the flag whatever happens, so the next press takes the
        // exit path.
        if (Config.loadpluin) {
            loadPathToPlugin1(this);
        } else {
            // Leaving needs two presses within 2000 ms. A first press at 10000 stores that time. A
            // second press at 11500 (gap 1500) exits. One at 12500 (gap 2500) only shows the toast
            // again and restarts the window.
            if (System.currentTimeMillis() - firstPressedTime < 2000) {
                super.onBackPressed();
                Config.isummessage = false;
            } else {
                CommonUtils.showToast(ctxt, "再按一次退出");
                firstPressedTime = System.currentTimeMillis();
            }
        }
    }
    /**
     * Single popup shared by every showDialogErrorTwoOptions call. It is created on the first call
     * and only given new content afterwards.
     */
    public PopupWindow popShowErrorTwoOptions = null;
    private Vibrator vibrator; //振动器
    // 搖一搖
    private SensorManager sensorManager;// 加速度感应器
    private Sensor sensor;
    /**
     * Time of the last accepted sensor sample. It starts at 0, so the first sample gives a huge
     * interval and a speed near zero, and only seeds lastX, lastY and lastZ.
     */
    private long lastUpdateTime;
    /**
     * Previous accelerometer reading for each axis, subtracted from each new sample to get the
     * shake delta.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * Window in milliseconds within which COUNTS taps on the global tab must fall to open the
     * registration id dialog.
     */
    static final long DURATION = 3000;
    /**
     * Time of the last back press that did not exit; 0 until the first press.
     */
    public long firstPressedTime = 0;
    /**
     * Tab fragments. They are created in the permission callbacks only when still null, before the
     * pager gets its adapter.
     */
    public NewsIndexFragment newsFragment = null;
    public DiscoveryIndexFragment discoveryFragment = null;
    public ForeignIndexFragment foreignFragment = null;
    public PersonIndexFragment personFragment = null;
    public LayoutInflater inflater;
    Bundle saved = null;
    DaoSession daoSession;
    /**
     * Pages in tab order: news at 0, discovery at 1, foreign at 2, person at 3. MainAdapter reads
     * this list directly for items and count.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    static final int COUNTS = 10;
    /**
     * Sliding window of the last COUNTS tap times on the global tab, with the oldest at index 0.
     */
    long[] mHits = new long[COUNTS];
    public SystemBarTintManager tintManager = null;

    /**
     * Pager adapter over the fragments list. It never destroys pages and records each page's
     * fragment-manager tag by position, so the tab fragments stay alive and can be found again.
     */
    private class MainAdapter extends FragmentPagerAdapter {

        private FragmentManager mFragmentManager;

        public MainAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds each fragment's tag from this id. Using the hash code
            // ties the tag to the fragment instance rather than to its index.
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            Fragment f = (Fragment) object;
            // A fragment whose tag is still recorded keeps its place. One whose tag was dropped by
            // notifyFragmentByPosition gets POSITION_NONE, which makes the pager rebuild that page
            // on the next data change.
            if (tags.indexOfValue(f.getTag()) > -1) {
                return super.getItemPosition(object);
            }
            return POSITION_NONE;
        }

        /**
         * Left empty so that pages outside the offscreen limit keep their fragment instead of
         * having it detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不销毁
        }

        /**
         * Map from position to tag. instantiateItem fills it; getItemPosition and
         * getFragmentByPosition read it.
         */
        protected SparseArray<String> tags = new SparseArray<String>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either reuses the fragment already found under its tag or adds the
            // one from getItem. Its tag is then stored under this position.
            Fragment fragment = (Fragment) super.instantiateItem(container,
                    position);
            String tag = fragment.getTag();
            tags.put(position, tag);
            return fragment;
        }

        public Fragment getFragmentByPosition(int position) {
            // No tag is stored for a page that has not been instantiated yet, so the lookup finds
            // no fragment for it.
            return mFragmentManager.findFragmentByTag(tags.get(position));
        }

        public List<Fragment> getFragments() {
            return mFragmentManager.getFragments();
        }

        public void notifyFragmentByPosition(int position) {
            // Drops the tag held at this index of the sparse array. The notify call then makes
            // getItemPosition report POSITION_NONE for that fragment, so its page is recreated.
            tags.removeAt(position);
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

    }
    /**
     * Assigned only in the location permission callbacks. The tab click handlers wrap their use of
     * it in try blocks, since a tap can arrive before it is set.
     */
    CustomViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gray mode overrides both light and dark. Whenever Config.isappgray is set, the gray
        // theme is used; otherwise the theme follows the system dark mode. The theme has to be set
        // before the layout is inflated below.
        if (CommonUtils.getDarkModeStatus(this)) {
            if (Config.isappgray) {
                setTheme(R.style.tool_lite_gray);
            } else setTheme(R.style.tool_lite_dark);
        } else {
            if (Config.isappgray) {
                setTheme(R.style.tool_lite_gray);
            } else
                setTheme(R.style.tool_lite_class);
        }
        // Publishes this activity to the application, and a few lines down to Config.activity. The
        // shake dialog and setrefresh depend on that reference, and onDestroy clears it.
        MainApplication.setmActivity(this);
        // ButterKnife.bind below needs the views this call inflates, so the order must stay.
        X2C.setContentView(this, R.layout.activity_main_bottom_tabs);

        myApp = (MainApplication) getApplication();
        daoSession = myApp.getDaoSession();
        Config.activity = this;
        ButterKnife.bind(this);
        // Request code 100 sends the answer to doSomething on grant or to doFailSomething on
        // refusal. Both build the fragments and the pager, so the main content appears only after
        // the user answers.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request();


        // Immersive mode lays the content under a transparent status bar. Otherwise the status bar
        // is hidden entirely.
        if (Config.ISImmerse) {
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            getWindow().setStatusBarColor(0);
            // Device-specific helpers switch the status bar to dark icons on the matching devices;
            // other devices get no extra call.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else {
                //Meizu
                if (CommonUtils.isMeizu()) {
                    CommonUtils.setMeizuStatusBar(getWindow(), true);
                }
            }
        } else {
            BarUtils.setStatusBarVisibility(this, false);
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //状态栏
        tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        // Tints the status bar area light gray and asks for dark icons on it.
        tintManager.setStatusBarTintColor(Color.parseColor("#f0f0f0"));//通知栏所需颜色
        tintManager.setStatusBarDarkMode(true, this);



        // A device without an accelerometer leaves sensor null and gets no shake detection. The
        // listener registered here is removed again in onDestroy.
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册监听器
        if (sensor != null) {
            // SENSOR_DELAY_GAME delivers frequent samples; onSensorChanged throttles them to at
            // most one every 60 ms.
            sensorManager.registerListener(sensorEventListener, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
        if (savedInstanceState != null) {
            saved = savedInstanceState;
        }
        List<LocalUser> localUser = daoSession.getLocalUserDao().queryBuilder().list();
        String tokentoken= Prefs.getString("token","");
        // The profile refresh runs only when a local user row exists and both Config.TOKEN and the
        // saved token are non-empty. Otherwise no request is sent.
        if (localUser.size()>0&& !Config.TOKEN.equals("")&&!tokentoken.equals(""))
        {
            LocalUser user1 = localUser.get(0);
            // Asks for extended info on the first local user's uuid. The failure and error
            // callbacks are empty, so a failed request leaves the local data as it was.
            OkHttpClientManager.getinstance(this).get("https://api.newsapp.example/ams/user/userExtendInfo/" + user1.getUuid(), new BaseCallback() {

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onError(Response response, int code, Exception e, String error) {

                }

                @Override
                public void onSuccess(String response) {
                    try {
                        Gson gson = new Gson();
                        LoginBean bean = gson.fromJson(response, LoginBean.class);
                        // A reply is applied only when its code is 0 and its message is "成功". Any
                        // other reply, or an exception while parsing or saving, is caught below
                        // and ignored.
                        if (bean.code == 0 && bean.msg.equals("成功")) {
                            myApp = (MainApplication) getApplication();
                            daoSession = myApp.getDaoSession();
                            daoSession.getUserinfoDao();
                            // Saves email and phone as a new Userinfo row, and caches the whole
                            // reply and the user id in Config for other screens.
                            Userinfo userinfo = new Userinfo(bean.data.userEmail, bean.data.userPhone);
                            daoSession.insert(userinfo);
                            Config.loginBean1=bean;
                            Config.uuid = bean.data.userId;
                            LocalUserDao localUserDao = daoSession.getLocalUserDao();
                            List<LocalUser> localUser = localUserDao.queryBuilder().list();
                            // Copies email, icon, name and signature onto the first local user
                            // row, then has the person tab reload its data from it.
                            if (localUser.size() > 0) {
                                LocalUser user = localUser.get(0);
                                user.setEmail(bean.data.userEmail);
                                user.setIcon_img(bean.data.iconImg);
                                user.setName(bean.data.userName);
                                user.setSignature(bean.data.signature);
                                localUserDao.update(user);
                                personFragment.getUserData();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String jsonData, int code, Exception e) {

                }
            });
        }
        final MyAlphaView alphaglobal = (MyAlphaView) findViewById(R.id.alphaglobal);
        final MyAlphaView alphaView = (MyAlphaView) findViewById(R.id.alphanews);
        // Each tab click lights its own icon, dims the other three and jumps to its page without
        // animation. News is page 0, discovery 1 and person 3; page 2 is reached through the
        // global tab's continuousClick.
        alphaView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    alphaView.setIconAlpha(1.0f);
                    MyAlphaView alphaView1 = (MyAlphaView) findViewById(R.id.alphaglobal);
                    MyAlphaView alphaView3 = (MyAlphaView) findViewById(R.id.alphadiscovery);
                    MyAlphaView alphaView4 = (MyAlphaView) findViewById(R.id.alphaperson);

                    alphaView1.setIconAlpha(0);
                    alphaView3.setIconAlpha(0);
                    alphaView4.setIconAlpha(0);
                    viewPager.setCurrentItem(0, false);
                    // Each tab reports its own analytics event id when clicked.
                    MobclickAgent.onEvent(MainTabsActivity.this,"10010");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        final MyAlphaView alphadiscovery = (MyAlphaView) findViewById(R.id.alphadiscovery);
        alphadiscovery.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    alphadiscovery.setIconAlpha(1.0f);
                    MyAlphaView alphaView2 = (MyAlphaView) findViewById(R.id.alphanews);
                    MyAlphaView alphaView1 = (MyAlphaView) findViewById(R.id.alphaglobal);
                    MyAlphaView alphaView4 = (MyAlphaView) findViewById(R.id.alphaperson);

                    alphaView2.setIconAlpha(0);
                    alphaView1.setIconAlpha(0);
                    alphaView4.setIconAlpha(0);
                    viewPager.setCurrentItem(1, false);
                    MobclickAgent.onEvent(MainTabsActivity.this,"10020");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        final   MyAlphaView alphaperson= (MyAlphaView) findViewById(R.id.alphaperson);
        alphaperson.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    alphaperson.setIconAlpha(1.0f);
                    MyAlphaView alphaView2 = (MyAlphaView) findViewById(R.id.alphanews);
                    MyAlphaView alphaView1 = (MyAlphaView) findViewById(R.id.alphaglobal);
                    MyAlphaView alphaView3 = (MyAlphaView) findViewById(R.id.alphadiscovery);

                    alphaView2.setIconAlpha(0);
                    alphaView1.setIconAlpha(0);
                    alphaView3.setIconAlpha(0);
                    viewPager.setCurrentItem(3, false);
                    MobclickAgent.onEvent(MainTabsActivity.this,"10040");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // 事件监听

        alphaglobal.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The global tab goes to page 2 through continuousClick, which also counts taps
                // toward the hidden dialog.
                MobclickAgent.onEvent(MainTabsActivity.this,"10030");
                continuousClick(COUNTS, DURATION);
            }
        });


    }

    /**
     * 连续点击：在 time 毫秒内点击满 count 次时显示推送设备标识
     */
    private void continuousClick(int count, long time) {
        // 点击时间左移一位，记录本次点击时间
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // Shifts the window left one slot so the oldest tap drops out, then stores this tap as the
        // newest. With COUNTS at 10, index 0 then holds the tap nine taps back.
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // True when all 10 stored taps fall within the last 3000 ms. Taps 300 ms apart put the
        // oldest 2700 ms back and pass; taps 400 ms apart give 3600 ms and fail. The window is
        // then cleared, so another full run of taps is needed.
        if (mHits[0] >= SystemClock.uptimeMillis() - time) {
            mHits = new long[count];
            try {
                ((MyAlphaView) findViewById(R.id.alphaglobal)).setIconAlpha(1.0f);
                MyAlphaView alphaView2 = (MyAlphaView) findViewById(R.id.alphanews);
                MyAlphaView alphaView3 = (MyAlphaView) findViewById(R.id.alphadiscovery);
                MyAlphaView alphaView4 = (MyAlphaView) findViewById(R.id.alphaperson);
                alphaView2.setIconAlpha(0);
                alphaView3.setIconAlpha(0);
                alphaView4.setIconAlpha(0);
                viewPager.setCurrentItem(2, false);
                // The push registration id is fetched only while the cached value is empty; later
                // runs reuse it.
                if (Config.devicetoken.equals("")) {
                    Config.devicetoken = PushAgent.getInstance(this).getRegistrationId();
                }
                // The dialog shows the registration id as selectable text so it can be copied. It
                // cannot be cancelled and closes only through its confirm button.
                final DarkDialog dialogconfirm = new DarkDialog(this);
                ((TextView) dialogconfirm.dialog.getWindow().findViewById(R.id.txt_msg)).setTextIsSelectable(true);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.info))
                        .setMessage(Config.devicetoken)
                        .setLeftButton(getResources().getString(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogconfirm.dialog.dismiss();
                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Fewer than 10 quick taps only switch to page 2.
            try {
                ((MyAlphaView) findViewById(R.id.alphaglobal)).setIconAlpha(1.0f);
                MyAlphaView alphaView2 = (MyAlphaView) findViewById(R.id.alphanews);
                MyAlphaView alphaView3 = (MyAlphaView) findViewById(R.id.alphadiscovery);
                MyAlphaView alphaView4 = (MyAlphaView) findViewById(R.id.alphaperson);
                alphaView2.setIconAlpha(0);
                alphaView3.setIconAlpha(0);
                alphaView4.setIconAlpha(0);
                viewPager.setCurrentItem(2, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a two-second drop-down alert over the given activity, gray in gray mode and red
     * otherwise. Concatenating with an empty string turns a null argument into the text "null"
     * instead of throwing.
     */
    public void showErrMsg(String text, String eninfo, Activity activity) {
        if (Config.isappgray) {
            Alerter.create(activity).setTitle("" + text).setText("" + eninfo).setBackgroundColorRes(R.color.TongGray).setDuration(2000).show();
        }else
        Alerter.create(activity).setTitle("" + text).setText("" + eninfo).setBackgroundColorRes(R.color.TongRed).setDuration(2000).show();

    }
    /**
     * The loading alert has a progress indicator and no duration set here; hideLoading is the call
     * meant to remove it.
     */
    public void showLoading(String text, Activity activity) {
        if (Config.isappgray) {
            Alerter.create(activity).setTitle("" + text).enableProgress(true).setBackgroundColorRes(R.color.TongGray).setProgressColorRes(R.color.TongGray).show();
        }else
            Alerter.create(activity).setTitle("" + text).enableProgress(true).setBackgroundColorRes(R.color.TongRed).setProgressColorRes(R.color.TongRed).show();

    }
    /**
     * An exception thrown while hiding the alert is caught and ignored.
     */
    public void hideLoading() {
        try {
            Alerter.hide();
        } catch (Exception ee) {

        }
    }

    /**
     * Needs inflater, width and height, which only the location permission callbacks set. Each
     * call inflates a fresh layout, sets the message, the confirm label and its listener, then
     * reuses the one PopupWindow. The returned EditText lets the caller read the user's input when
     * the confirm listener fires.
     */
    public EditText showDialogErrorTwoOptions(String text, OnClickListener listener1, String text1, View view) {
        {
            View v = inflater.inflate(R.layout.dialg_show_error, null);
            // pop编辑窗口
            TextView tv_dialog_error_content = (TextView) v.findViewById(R.id.tv_dialog_error_content);
            Button btn_dialog_error_close = (Button) v.findViewById(R.id.btn_dialog_error_close);
            Button btn_dialog_error_sure = (Button) v.findViewById(R.id.btn_dialog_error_sure);
            EditText tv_dialog_edittext = (EditText) v.findViewById(R.id.tv_dialog_edittext);
            tv_dialog_error_content.setText(text);
            btn_dialog_error_close.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closes the shared popup. Only the confirm button carries the caller's
                    // listener.
                    popShowErrorTwoOptions.dismiss();
                }
            });
            btn_dialog_error_sure.setText(text1);
            btn_dialog_error_sure.setOnClickListener(listener1);
            if (popShowErrorTwoOptions == null) {
                // The size is fixed at the first call; later calls keep it even if width or height
                // change.
                popShowErrorTwoOptions = new PopupWindow(v, width, height, true);
            }
            popShowErrorTwoOptions.setContentView(v);
            popShowErrorTwoOptions.setFocusable(true); //设置PopupWindow可获得焦点
            popShowErrorTwoOptions.setOutsideTouchable(true); //设置PopupWindow外部可触摸
            popShowErrorTwoOptions.setAnimationStyle(R.style.smallToBig);
            // Sets a background drawable on the popup together with the outside-touch setting
            // above.
            popShowErrorTwoOptions.setBackgroundDrawable(new BitmapDrawable());//要为popWindow设置一个背景才有效
            // Places the popup at the top-left corner of the window that holds the given view.
            popShowErrorTwoOptions.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            return tv_dialog_edittext;
        }
    }

    /**
     * Does nothing when asked to open this same activity class, so repeated taps cannot stack a
     * second copy.
     */
    public void jumpNextActivity(Class<?> targetActivity) {
        if (!getClass().getName().equals(targetActivity.getName())) {
            startActivity(new Intent(this, targetActivity));
        }
    }

    /**
     * Same guard as above. Each map entry becomes a string extra under its own key.
     */
    public void jumpNextActivity(Class<?> targetActivity,
                                    Map<String, String> map) {
        if(!getClass().getName().equals(targetActivity.getName())) {
            Intent intent = new Intent(this, targetActivity);
            // Map.Entry遍历Map，存放到intent里
            for (Map.Entry<String, String> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            startActivity(intent);
        }
    }

    /**
     * The shake choice dialog. It is non-null while shown, which stops a second one from being
     * built, and each of its buttons resets it to null.
     */
    AlertDialog alertDialog = null;

    /**
     * 搖一搖
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {


        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        public void onSensorChanged(SensorEvent event) {
            long currentTime = System.currentTimeMillis();
            long diffTime = (currentTime - lastUpdateTime);
            // Samples that arrive less than 60 ms after the last accepted one are dropped without
            // updating any state.
            if (diffTime < UPTATE_INTERVAL_TIME) {
                return;
            }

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
            // Speed is the change in acceleration per millisecond, times 100. A change of 18 over
            // 60 ms gives 18 / 60 * 100 = 30, which just reaches SPEED_SHRESHOLD. A change of 10
            // gives about 16.7 and is ignored.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                    + deltaZ * deltaZ)
                    / diffTime * 100;
            if (speed >= SPEED_SHRESHOLD) {
                try {
                    // A shake counts only while shaking is enabled in Config and the isbase flag
                    // is off.
                    if (Config.yaoyiyaoflag) {
                        if (!Config.isbase) {
                            // Config.number counts shakes since the dialog last closed. Only the
                            // shake that makes it 1 vibrates and opens the dialog; later shakes
                            // just raise the count until a button resets it to 0.
                            Config.number = Config.number + 1;
                            if (Config.number == 1) {

                                vibrator.vibrate(300); //其中300ms表示震动时长：300ms(即0.3秒)
                                //弹出选择窗口
                                if (alertDialog == null) {
                                    // Opens the feedback screen unless Config.isjumpfeedback is
                                    // set. If starting it from this activity throws, it retries
                                    // from Config.activity.
                                    OnClickListener userfeed = new OnClickListener() {
                                        public void onClick(View v) {
                                            alertDialog.dismiss();
                                            alertDialog = null;
                                            Config.number = 0;
                                            if (!Config.isjumpfeedback) {
                                                try {
                                                    Intent register = new Intent(MainTabsActivity.this, PersonInfoFeedBackActivity.class);
                                                    startActivity(register);
                                                } catch (Exception e) {
                                                    Intent register = new Intent(Config.activity, PersonInfoFeedBackActivity.class);
                                                    startActivity(register);
                                                }
                                            }

                                        }
                                    };
                                    // Turns shaking off for good by saving false under "yaoyiyao"
                                    // and clearing the flag. It then refreshes the person tab
                                    // through the activity held in Config.
                                    OnClickListener updateyaoyiyao = new OnClickListener() {


                                        public void onClick(View v) {
                                            alertDialog.dismiss();
                                            alertDialog = null;
                                            Prefs.putBoolean("yaoyiyao", false);
                                            Config.yaoyiyaoflag = false;
                                            Config.number = 0;
                                           ((MainTabsActivity)Config.activity).setrefresh();
                                        }
                                    };
                                    // Just closes the dialog and resets the shake count, so the
                                    // next shake can show it again.
                                    OnClickListener close = new OnClickListener() {


                                        public void onClick(View v) {
                                            alertDialog.dismiss();
                                            alertDialog.cancel();
                                            alertDialog = null;
                                            Config.number = 0;
                                        }
                                    };
                                    try {
                                        // No dialog is shown while the activity is finishing. If
                                        // showing it from this activity throws, it is tried again
                                        // with Config.activity as the context.
                                        if (!isFinishing()) {
                                            if(alertDialog==null)
                                            alertDialog = CommonUtils.showChoiceDialog(MainTabsActivity.this, userfeed, updateyaoyiyao, close);
                                        }

                                    } catch (Exception e) {
                                        if (!isFinishing()) {
                                            if(null != Config.activity) {
                                                if(alertDialog==null)
                                                alertDialog = CommonUtils.showChoiceDialog(Config.activity, userfeed, updateyaoyiyao, close);
                                            }

                                        }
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
    };


    @Override

    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops shake callbacks and clears Config.activity so it no longer points at this
        // destroyed activity. It also stops the location service that the permission callback may
        // have started.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Intent it = new Intent(this, LocationService.class);
        Config.activity = null;
        Config.islocationchangeflag = false;
        stopService(it);
    }

    /**
     * Runs from the permission callbacks, and only when the app's version code is at least 26.
     * XUpdate fetches the version file and calls the custom prompter when an update is available.
     * Today's date is saved under today_checked_tag right after the check is started, not when it
     * finishes.
     */
    public void checkUpdate() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        {
            XUpdate.newBuild(this)
                    .updateUrl(HostConfig.url("https://newsapp.example/app_files/fullupdate/android_version.json"))
                    .updatePrompter(new IUpdatePrompter() {
                        @Override
                        public void showPrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy, PromptEntity promptEntity) {
                            // Keeps the entity and proxy in fields so the update can still be
                            // driven after this callback returns.
                            updateEntity1 = updateEntity;
                            updateProxy1 = updateProxy;
                            StringBuilder sb = null;
                            sb = new StringBuilder(UpdateUtils.getDisplayUpdateInfo(MainTabsActivity.this, updateEntity));


                            View.OnClickListener onIgnore = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            };


                            // The question shows the new version name in place of %s.
                            String title = "是否升级到%s版本？";
                            title = String.format(title, updateEntity.getVersionName());

                            // The dialog receives whether the update may be ignored, along with
                            // the entity and proxy it needs to act on the user's choice.
                            dialog = CommonUtils.showShareDialog(MainTabsActivity.this, title, sb.toString(), updateEntity.isIgnorable(), updateEntity, updateProxy);

                        }
                    }).update();
            Prefs.putString("today_checked_tag", formatter.format(curDate));
        }
    }

    private TimeConfirmDialog dialog;
    IUpdateProxy updateProxy1;
    UpdateEntity updateEntity1;

    /**
     * With no saved choice, a system language of zh, zhCN or zhTW selects simplified Chinese, and
     * en, enGB or enUS selects English; the choice is then saved. Any other system language
     * changes neither locale nor preference. A saved "zh" or "en" is applied directly.
     */
    void checkI18n() {
        String lang = LanguageUtils.getSystemLanguage();
        if (Prefs.getString("language", "not set").equals("not set")) {


            if (StringUtils.isEquals(lang, "zh") || StringUtils.isEquals(lang, "zhCN") || StringUtils.isEquals(lang, "zhTW")) {
                setLanguage(Locale.SIMPLIFIED_CHINESE);
                Prefs.putString("language", "zh");
            } else if (StringUtils.isEquals(lang, "en") || StringUtils.isEquals(lang, "enGB") || StringUtils.isEquals(lang, "enUS")) {
                setLanguage(Locale.ENGLISH);
                Prefs.putString("language", "en");
            }

        } else if (Prefs.getString("language", "not set").equals("zh")) {
            setLanguage(Locale.SIMPLIFIED_CHINESE);
        } else if (Prefs.getString("language", "not set").equals("en")) {
            setLanguage(Locale.ENGLISH);
        }

    }

    /**
     * Writes the locale into the resources' configuration and applies it with updateConfiguration,
     * so strings looked up afterwards come from that locale.
     */
    public void setLanguage(Locale aa) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // 判断版本，如果是4.2以上的版本，需要设置，反之，不需要
            configuration.setLocale(aa);
        } else {
            configuration.locale = aa;
        }

        // 配置结束后，调用updateConfiguration 更新配置
        resources.updateConfiguration(configuration, dm);
    }


    // 退出插件：调用插件实例的 onDestroy 并清除插件加载标记
    private void loadPathToPlugin1(Activity activity) {
        // Builds a class loader and a separate resource set for plugin.apk in the private plugin
        // directory, and loads the class of the first activity listed in that APK. It then shuts
        // the plugin down by reflectively calling onDestroy on Config.instance, whose class is
        // Config.localClass.
        File fileRelease = activity.getDir("plugin", MODE_PRIVATE);
        String pathPlugin = new File(fileRelease, "plugin.apk").getAbsolutePath();
        File fileDex = activity.getDir("dex", MODE_PRIVATE);
        DexClassLoader mDexClassLoader = new DexClassLoader(pathPlugin, fileDex.getAbsolutePath(), null, activity.getClassLoader());
        PackageManager pm = activity.getPackageManager();
        PackageInfo mPackageInfo = pm.getPackageArchiveInfo(pathPlugin, PackageManager.GET_ACTIVITIES);
        try {
            Class mLoadClass = mDexClassLoader.loadClass(mPackageInfo.activities[0].name);
            AssetManager mAssetManager = (AssetManager) AssetManager.class.newInstance();
            Method mAddAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            mAddAssetPath.setAccessible(true);
            mAddAssetPath.invoke(mAssetManager, pathPlugin);
            Resources mResources = new Resources(mAssetManager, activity.getResources().getDisplayMetrics(), activity.getResources().getConfiguration());
            Method unloadMethod = Config.localClass.getDeclaredMethod("onDestroy");
            unloadMethod.setAccessible(true);
            unloadMethod.invoke(Config.instance);
            // The flag is cleared here and also in the catch block, so a failed shutdown cannot
            // keep the back button stuck in the plugin path.
            Config.loadpluin = false;

        } catch (Exception e) {
            e.printStackTrace();
            Config.loadpluin = false;
        }
    }



    /**
     * Reloads the person tab. personFragment must already exist, which means a location permission
     * callback has run.
     */
    public void setrefresh()
    {
        personFragment.getUserData();
    }



    /**
     * Copies the file at pathInSdCard into the private plugin directory as plugin.apk, deleting
     * any older copy first. If either stream fails to open, the exception is printed and the copy
     * loop is skipped.
     */
    public void loadPlugin(Activity activity,String pathInSdCard)
    {
        File fileRelease=activity.getDir("plugin",Context.MODE_PRIVATE);
        String pathPlugin=new File(fileRelease,"plugin.apk").getAbsolutePath();
        File file=new File(pathPlugin);
        if(file!=null&&file.exists())
            file.delete();

        FileInputStream fis=null;
        FileOutputStream fos=null;
        try {
            fis=new FileInputStream(new File(pathInSdCard));//从sd卡上加载插件
            fos=new FileOutputStream(pathPlugin);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Copies in 1024-byte chunks until read returns -1 at end of file.
        byte[] buffer=new byte[1024];
        int len=0;
        try {
            while(fis!=null&&fos!=null&&(len=fis.read(buffer))!=-1){
                fos.write(buffer,0,len);
            }
            new File(pathPlugin).exists();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // The output stream is closed before the input stream. An IOException while closing is
            // printed, not thrown.
            try {
                if(fos!=null)
                    fos.close();
                if(fis!=null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the app language after a configuration change, such as a system locale switch,
        // which would otherwise replace it.
        super.onConfigurationChanged(newConfig);
        onLanguageChange();
    }



    /**
     * A saved or derived "zh" selects simplified Chinese and "en" selects English. An empty result
     * leaves the locale untouched.
     */
    private void onLanguageChange() {
        if (getAppLanguage(this).equals("zh")) {
            setLanguage(Locale.SIMPLIFIED_CHINESE);
        } else if (getAppLanguage(this).equals("en")) {
            setLanguage(Locale.ENGLISH);

        }

    }

    /**
     * Returns the saved language, or derives it on first use: zh, zhCN or zhTW become "zh" and en,
     * enGB or enUS become "en", which is also saved. Any other system language returns "" without
     * saving, so the check repeats next time. Any other stored value is returned unchanged.
     */
    private String getAppLanguage(Context context) {
        String lang = LanguageUtils.getSystemLanguage();
        String myLanguage = Prefs.getString("language", "not set");
        if (myLanguage.equals("not set")) {
            if (StringUtils.isEquals(lang, "zh") || StringUtils.isEquals(lang, "zhCN") || StringUtils.isEquals(lang, "zhTW")) {
                Prefs.putString("language", "zh");
                myLanguage = "zh";
            } else if (StringUtils.isEquals(lang, "en") || StringUtils.isEquals(lang, "enGB") || StringUtils.isEquals(lang, "enUS")) {
                Prefs.putString("language", "en");
                myLanguage = "en";
            } else {
                myLanguage = "";
            }
        }
        return myLanguage;
    }




    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the app language before the superclass attaches it, so the
        // activity's resources start in that locale.
        newBase = AppLanguageUtils.attachBaseContext(newBase, getAppLanguage(newBase));
        super.attachBaseContext(newBase);

    }

    /**
     * The three storage requests differ only in request code, and the code picks the callback:
     * 2000 leads to getget, 3000 to getget1 and 4000 to getget2. A refusal shows a toast and calls
     * CommonUtils.colose.
     */
    public void per()
    {
        // 获取权限
        PermissionGen.with(this)
                .addRequestCode(2000)
                .permissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE


                )
                .request();
    }
    public void per1()
    {
        // 获取权限
        PermissionGen.with(this)
                .addRequestCode(3000)
                .permissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE


                )
                .request();
    }
    public void per2()
    {
        // 获取权限
        PermissionGen.with(this)
                .addRequestCode(4000)
                .permissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE


                )
                .request();
    }
    /**
     * Passes every permission result, including code 100 from onCreate, to the method annotated
     * with that request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 使用PermissionGen库需要重写onRequestPermissionsResult方法
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 2000)
    public void doSomething2()
    {
        CommonUtils.getget(this);
    }
    @PermissionFail(requestCode = 2000)
    public void doSomething3()
    {
        // The toast says storage was refused, so the update cannot be installed.
        Toast.makeText(this,"拒绝了存储权限，无法安装更新",Toast.LENGTH_SHORT).show();
        CommonUtils.colose();

    }
    @PermissionSuccess(requestCode = 3000)
    public void doSomething4()
    {
        CommonUtils.getget1(this);
    }
    @PermissionFail(requestCode = 3000)
    public void doSomething5()
    {
        // The toast says storage was refused, so resources cannot be installed.
        Toast.makeText(this,"拒绝了存储权限，无法安装资源",Toast.LENGTH_SHORT).show();
        CommonUtils.colose();

    }


    @PermissionSuccess(requestCode = 4000)
    public void doSomething6()
    {
        CommonUtils.getget2(this);
    }
    @PermissionFail(requestCode = 4000)
    public void doSomething7()
    {
        Toast.makeText(this,"拒绝了存储权限，无法安装资源",Toast.LENGTH_SHORT).show();
        CommonUtils.colose();

    }
    /**
     * Runs when location permission is granted. It starts the location service and offers the
     * location settings when Config.ISLocation is false. It then builds the fragments, pager and
     * indicator. doFailSomething repeats the same setup, so the UI appears either way.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // All three branches below start LocationService, so with fine location granted the
            // service starts whatever the two saved values hold.
            String noshowlocation = Prefs.getString("noshowlocation", "");//有这个位置信息权限
            String nowdate = Prefs.getString("noshowdate", "");
            if (noshowlocation.equals("")) {
                startService(new Intent(this, LocationService.class));
            } else if (noshowlocation.equals("true") && CommonUtils.isToday(nowdate)) {
                startService(new Intent(this, LocationService.class));
            } else
                startService(new Intent(this, LocationService.class));
        }
        // The right button opens the system location settings; the left one only closes the
        // dialog, which cannot be cancelled otherwise.
        if (!Config.ISLocation)
            new com.maple.msdialog.AlertDialog(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.tool_tips))
                    .setMessage(getResources().getString(R.string.location_no_start))

                    .setLeftButton(getResources().getString(R.string.cancel_operation), null)
                    .setRightButton(getResources().getString(R.string.jump), new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).show();
        ctxt = getApplicationContext();
        if (newsFragment == null)
            newsFragment = new NewsIndexFragment();
        if (discoveryFragment == null)
            discoveryFragment = new DiscoveryIndexFragment();
        if (foreignFragment == null)
            foreignFragment = new ForeignIndexFragment();
        if (personFragment == null)
            personFragment = new PersonIndexFragment();

        // Adds the four pages in tab order, which is the order the adapter's positions follow.
        fragments.add(newsFragment);
        fragments.add(discoveryFragment);
        fragments.add(foreignFragment);
        fragments.add(personFragment);
        width = CommonUtils.getScreenWidth(this);
        height = CommonUtils.getScreenHeight(this);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (android.os.Build.VERSION.SDK_INT > 8) {
            // Permits all StrictMode thread checks for the thread this callback runs on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        viewPager.disableScroll(false);
        // Keeps one page on each side of the current one prepared. Because destroyItem is empty,
        // pages farther away also stay in place.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));// 设置适配器
        // 设置指示器
        alphaIndicator = (MyAlphaIndicator) findViewById(R.id.alphaIndicator);
        // 需要设置点击事件的View
        final MyAlphaView alphaView = (MyAlphaView) findViewById(R.id.alphanews);
        final MyAlphaView alphaglobal = (MyAlphaView) findViewById(R.id.alphaglobal);
        final MyAlphaView alphaView1 = (MyAlphaView) findViewById(R.id.alphadiscovery);
        final MyAlphaView alphaView2 = (MyAlphaView) findViewById(R.id.alphaperson);
        // 默认是第一个 设置透明为1
        try {
            // Page 0 is shown first, so its icon starts fully opaque. A failure here is ignored.
            alphaIndicator.setAlpha(1.0f);
            alphaView.setIconAlpha(1.0f);
        } catch (Exception e) {
        }
        // 一般要和ViewPager结合
        try {
            // Ties the indicator to pager scrolling. Any exception is swallowed, so the pager
            // still works without it.
            alphaIndicator.setViewPager(viewPager);
        } catch (Exception e) {
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dims all four icons, then lights the one for the new page, so swipes and
                // code-driven jumps keep the icons in step. For example, selecting page 2 lights
                // the global icon.
                alphaView.setIconAlpha(0);
                alphaglobal.setIconAlpha(0);
                alphaView1.setIconAlpha(0);
                alphaView2.setIconAlpha(0);
                if (position == 0) {
                    alphaView.setIconAlpha(1.0f);
                } else if (position == 1) {
                    alphaView1.setIconAlpha(1.0f);
                } else if (position == 2)
                    alphaglobal.setIconAlpha(1.0f);
                else if (position == 3) {
                    alphaView2.setIconAlpha(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // The update check is skipped when the app's version code is below 26.
        if (AppUtils.getAppVersionCode() >= 26) {
            checkUpdate();
        }
    }

    /**
     * Runs when location permission is refused. It shows a toast for each of location, storage and
     * camera that is still not granted. It then does the same setup as doSomething, but without
     * starting the location service.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {


        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getResources().getString(R.string.location_no_ok), Toast.LENGTH_SHORT).show();

        }
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getResources().getString(R.string.save_no_ok), Toast.LENGTH_SHORT).show();

        }

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getResources().getString(R.string.camera_no_ok), Toast.LENGTH_SHORT).show();

        }
        if (!Config.ISLocation)
            new com.maple.msdialog.AlertDialog(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.tool_tips))
                    .setMessage(getResources().getString(R.string.location_no_start))

                    .setLeftButton(getResources().getString(R.string.cancel_operation), null)
                    .setRightButton(getResources().getString(R.string.jump), new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).show();
        // Unlike the grant path, which uses getApplicationContext, this path takes the context
        // from MainApplication.
        ctxt = MainApplication.getContext();
        if (newsFragment == null)
            newsFragment = new NewsIndexFragment();
        if (discoveryFragment == null)
            discoveryFragment = new DiscoveryIndexFragment();
        if (foreignFragment == null)
            foreignFragment = new ForeignIndexFragment();
        if (personFragment == null)
            personFragment = new PersonIndexFragment();

        // Same tab order as in doSomething: news, discovery, foreign, person.
        fragments.add(newsFragment);
        fragments.add(discoveryFragment);
        fragments.add(foreignFragment);
        fragments.add(personFragment);
        width = CommonUtils.getScreenWidth(this);
        height = CommonUtils.getScreenHeight(this);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        viewPager.disableScroll(false);
        // Here the adapter is set before the offscreen limit, the reverse of doSomething.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));// 设置适配器
        viewPager.setOffscreenPageLimit(1);
        // 设置指示器
        alphaIndicator = (MyAlphaIndicator) findViewById(R.id.alphaIndicator);
        // 需要设置点击事件的View
        final MyAlphaView alphaView = (MyAlphaView) findViewById(R.id.alphanews);
        final MyAlphaView alphaglobal = (MyAlphaView) findViewById(R.id.alphaglobal);
        final MyAlphaView alphaView1 = (MyAlphaView) findViewById(R.id.alphadiscovery);
        final MyAlphaView alphaView2 = (MyAlphaView) findViewById(R.id.alphaperson);
        // 默认是第一个 设置透明为1
        try {
            alphaIndicator.setAlpha(1.0f);
            alphaView.setIconAlpha(1.0f);
        } catch (Exception e) {
        }
        // 一般要和ViewPager结合
        try {
            alphaIndicator.setViewPager(viewPager);
        } catch (Exception e) {
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Same icon logic as in doSomething: all four icons are dimmed, then the one for
                // the selected page is lit.
                alphaView.setIconAlpha(0);
                alphaglobal.setIconAlpha(0);
                alphaView1.setIconAlpha(0);
                alphaView2.setIconAlpha(0);
                if (position == 0) {
                    alphaView.setIconAlpha(1.0f);
                } else if (position == 1) {
                    alphaView1.setIconAlpha(1.0f);
                } else if (position == 2)
                    alphaglobal.setIconAlpha(1.0f);
                else if (position == 3) {
                    alphaView2.setIconAlpha(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Same version code gate as on the grant path.
        if (AppUtils.getAppVersionCode() >= 26) {
            checkUpdate();
        }

    }

    /**
     * Minimum gap in milliseconds between accelerometer samples that onSensorChanged accepts.
     */
    private static final int UPTATE_INTERVAL_TIME = 60;
    /**
     * Shake threshold, in the units computed by onSensorChanged: change in acceleration per
     * millisecond, times 100.
     */
    private static final int SPEED_SHRESHOLD = 30;//这个值越大需要越大的力气来摇晃手机
}
