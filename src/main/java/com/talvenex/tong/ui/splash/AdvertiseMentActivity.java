/*
 * Runs a full-screen splash screen. On Android M and later it first asks for storage, location and
 * phone-state permissions and creates the spread ad manager only once they are granted; below M
 * the ad is requested at once. The ad manager's callbacks drive the rest: the custom-notify
 * callback adds a delayed skip button and a per-second countdown, while failure, close, user close
 * and prepare-close all go through jump() to handleLogin(). handleLogin() picks the next screen
 * from preferences and the local user table, then finishes the splash.
 */
package com.talvenex.tong.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvenex.tong.AdViewBaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.utils.PermissionListener;
import com.kuaiyou.loader.AdViewSpreadManager;
import com.kuaiyou.loader.loaderInterface.AdViewSpreadListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class
AdvertiseMentActivity extends AdViewBaseActivity implements AdViewSpreadListener {

    /**
     * Stays null until requestSpreadAd runs, which is why onDestroy checks it before destroying.
     */
    private AdViewSpreadManager adSpreadBIDView = null;
    /**
     * Number of countdown ticks already shown. It starts at 1, so the first tick displays the
     * total minus one, and it only ever increases.
     */
    private int count = 1;
    public String[] permissions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this order cannot be
        // swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advertisement);
       permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRunTimePermission(permissions, new PermissionListener() {
                @Override
                public void onGranted(List<String> grantedPermission) {
                    // The list variant just delegates, so both granted callbacks end in
                    // requestSpreadAd.
                    onGranted();
                }

                @Override
                public void onGranted() {
                    requestSpreadAd();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    // Only the first denied permission is named in the toast, and no ad is
                    // requested on this path.
                    Toast.makeText(AdvertiseMentActivity.this, deniedPermission.get(0) + getResources().getString(R.string.adview_authority_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            requestSpreadAd();
        }

    }

    private void requestSpreadAd() {
        // The ad is drawn into the spreadlayout container, and every ad callback below can only
        // arrive after this manager exists.
        adSpreadBIDView = new AdViewSpreadManager(this, "YOUR_ADVIEW_APP_ID", (RelativeLayout) findViewById(R.id.spreadlayout));

        adSpreadBIDView.setBackgroundColor(Color.WHITE);
        adSpreadBIDView.setSpreadNotifyType(1);
        adSpreadBIDView.setOnAdViewListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to the superclass, so the default back handling never starts and the
        // splash is not left with the back key. All other keys go through normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onAdReceived() {

    }

    @Override
    public void onAdFailedReceived(String error) {
        // A failed ad moves straight on to the next screen instead of waiting.
        jump();
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdNotifyCustomCallback(int ruleTime, int delayTime) {
        // Builds a skip button and a countdown text view inside the ad's parent layout. The button
        // is hidden at first and becomes clickable after ruleTime seconds. The text starts at
        // ruleTime + delayTime and counts down once per second.
        TextView tv1 = new TextView(this);
        Button btn1 = new Button(this);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams rlLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Gives the button an id so the text view's LEFT_OF rule can place the countdown beside
        // it.
        btn1.setId(123123);
        btn1.setText("Skip");
        tv1.setText("" + (ruleTime + delayTime));
        rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlLayoutParams1.addRule(RelativeLayout.LEFT_OF, btn1.getId());
        // Fires after ruleTime * 1000 ms. From then on the button is visible, and clicking it
        // cancels the ad.
        adSpreadBIDView.getParentLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                btn1.setVisibility(View.VISIBLE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adSpreadBIDView.cancelAd();
                    }
                });
            }
        }, ruleTime * 1000);
        // countdown shown beside the skip button, updated once per second
        adSpreadBIDView.getParentLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Worked example with ruleTime 3 and delayTime 2: the text starts at "5". The
                // ticks then show 4, 3, 2 and 1 as count goes from 1 to 5. At the fifth tick 5 - 5
                // = 0, so nothing is reposted and "1" stays on screen.
                if ((ruleTime + delayTime) - count >= 1) {
                    tv1.setText("" + ((ruleTime + delayTime) - count));
                    count++;
                    adSpreadBIDView.getParentLayout().postDelayed(this, 1000);
                }
            }
        }, 1000);
        adSpreadBIDView.getParentLayout().addView(btn1, rlLayoutParams);
        adSpreadBIDView.getParentLayout().addView(tv1, rlLayoutParams1);
        // The button is added invisible so it takes its place in the layout but stays hidden until
        // the ruleTime runnable shows it.
        btn1.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() { //收屏后执行跳转操作
        jump();
    }

    @Override
    public void onAdClosedByUser() {
        jump();
    }

    @Override
    public void onAdSpreadPrepareClosed() {
        // Every way the ad can end leads to the same navigation in jump().
        jump();

    }

    private void jump() {
        handleLogin();
    }

    /**
     * Checks three things in order: first launch, the skip-login flag, then the first stored
     * LocalUser. Each branch starts exactly one activity and finishes the splash so it leaves the
     * back stack.
     */
    void handleLogin(){
        MainApplication application = (MainApplication) getApplication();
        DaoSession daoSession = application.getDaoSession();
        DaoMaster engine = application.getDaoMaster();
        SharedPreferences tmpData = getSharedPreferences("tmpData", Context.MODE_PRIVATE);
        if (Prefs.getInt("iisinstall", 0) == 0){//第一次打开
            // The true argument creates only tables that don't exist yet, so existing data is
            // kept.
            DaoMaster.createAllTables(engine.getDatabase(), true);
            Intent intent = null;
            // logintype maps as follows: 0 or 1 opens LoginActivity; 2 opens PwdLoginActivity with
            // type 1; 3 opens PwdLoginActivity with type 2; 4 opens LoginActivity with type 5.
            if (Prefs.getInt("logintype",0) == 1 || Prefs.getInt("logintype",0) == 0){
                intent = new Intent(this, LoginActivity.class);
            }else if (Prefs.getInt("logintype",0) == 2){
                intent = new Intent(this, PwdLoginActivity.class);
                intent.putExtra("type", 1);
            }else if (Prefs.getInt("logintype",0) == 3){
                intent = new Intent(this, PwdLoginActivity.class);
                intent.putExtra("type", 2);
            }else if (Prefs.getInt("logintype",0) == 4){
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", 5);
            }
            // Only the first-launch path adds the close extra.
            intent.putExtra("close",1);
            intent.putExtra("backlogin", 1);
            intent.putExtra("frommain", 1);

            // The flag is stored before leaving, so every later launch skips this branch.
            Prefs.putInt("iisinstall", 1);

            startActivity(intent);
            finish();
            return;
        }

        // Read from the tmpData file, not from Prefs, and checked only after the first-launch
        // branch.
        if (tmpData.getBoolean("isSkipLogin", false)){//允许跳过登录
            Intent intent = new Intent(this, MainTabsActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        try {
            // Any failure while querying falls through to the catch block, which chooses the same
            // login screen as an empty table.
            List<LocalUser> data = daoSession.getLocalUserDao().queryBuilder().list();
            if (data.size() == 0){
                Intent intent = null;
                // Unlike first launch, a logintype of 0 gets no backlogin or frommain extras here.
                if (Prefs.getInt("logintype",0) == 0){
                    intent = new Intent(this, LoginActivity.class);
                }else {
                    if (Prefs.getInt("logintype",0) == 1){
                        intent = new Intent(this, LoginActivity.class);
                    }else if (Prefs.getInt("logintype",0) == 2){
                        intent = new Intent(this, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    }else if (Prefs.getInt("logintype",0) == 3){
                        intent = new Intent(this, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    }else if (Prefs.getInt("logintype",0) == 4){
                        intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("frommain", 1);
                }
                startActivity(intent);
                finish();
                return;
            }
            LocalUser localUser = data.get(0);
            // Only the first row is examined; a null or empty uuid counts as not logged in.
            if (localUser != null && localUser.getUuid() != null && !localUser.getUuid().isEmpty() && localUser.getUuid().length() > 0) {
                Intent intent = new Intent(this, MainTabsActivity.class);
                startActivity(intent);
                finish();
                return;
            }else {
                Intent intent = null;
                if (Prefs.getInt("logintype",0) == 0){
                    intent = new Intent(this, LoginActivity.class);
                }else {
                    if (Prefs.getInt("logintype",0) == 1){
                        intent = new Intent(this, LoginActivity.class);
                    }else if (Prefs.getInt("logintype",0) == 2){
                        intent = new Intent(this, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    }else if (Prefs.getInt("logintype",0) == 3){
                        intent = new Intent(this, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    }else if (Prefs.getInt("logintype",0) == 4){
                        intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("frommain", 1);
                }
                startActivity(intent);
                finish();
                return;
            }
        }catch (Exception e){
            // Repeats the empty-table choice, so a database error lands on a login screen instead
            // of crashing the splash.
            Intent intent = null;
            if (Prefs.getInt("logintype",0) == 0){
                intent = new Intent(this, LoginActivity.class);
            }else {
                if (Prefs.getInt("logintype",0) == 1){
                    intent = new Intent(this, LoginActivity.class);
                }else if (Prefs.getInt("logintype",0) == 2){
                    intent = new Intent(this, PwdLoginActivity.class);
                    intent.putExtra("type", 1);
                }else if (Prefs.getInt("logintype",0) == 3){
                    intent = new Intent(this, PwdLoginActivity.class);
                    intent.putExtra("type", 2);
                }else if (Prefs.getInt("logintype",0) == 4){
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("type", 5);
                }
                intent.putExtra("backlogin", 1);
                intent.putExtra("frommain", 1);
            }
            startActivity(intent);
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is still null when permissions were denied, so it is destroyed only if
        // requestSpreadAd ran.
        if (adSpreadBIDView != null)
            adSpreadBIDView.destroy();
    }
}
