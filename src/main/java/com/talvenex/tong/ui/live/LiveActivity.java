/*
 * Shows a VideoView with a StandardVideoController attached and starts a stream in it. On networks
 * other than Wi-Fi, a traffic dialog gates playback. onCreate sets up the status bar and back
 * control and records the network type, then calls showInputDialog. That method takes the address
 * from the "url" extra when the "type" extra is 1, and from URL_VOD otherwise. The Prefs keys
 * novshowlocation and novshowdate persist across launches: confirming the dialog writes both, and
 * later launches on the same day skip it. player stays null until playback actually starts, so
 * every lifecycle hook checks it first.
 */
package com.talvenex.tong.ui.live;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.R;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.blankj.utilcode.util.BarUtils;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.maple.msdialog.AlertDialog;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plays one video stream in a VideoView. On Wi-Fi playback starts at once. On
 * other networks a traffic reminder must be confirmed first, at most once per calendar day.
 */
public class LiveActivity extends BaseActivity {

    /**
     * This address is played when the "type" extra is anything other than 1, including when the
     * extra is absent and defaults to 0.
     */
    private String URL_VOD = "rtmp://203.0.113.10/hls/android-test-1";

    /**
     * Assigned only in showInputDialog's direct start paths or in the dialog's confirm handler, so
     * it is still null while the traffic dialog is open.
     */
    VideoView player;

    private RelativeLayout relativeback;

    private ImageView btn_news_list_back;
    /**
     * Set once in onCreate from the network type and not updated if the connection changes during
     * playback.
     */
    private boolean iswifi = false;


    /**
     * Read from the "position" extra, with 0 as the default when the extra is absent.
     */
    private int selectposition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setrighthuaenable(false);
        super.onCreate(savedInstanceState);
        // In immersive mode the layout is set first and then drawn under a transparent status bar
        // with dark icons, with vendor-specific calls for two device makers. Otherwise the status
        // bar is hidden before the layout is inflated.
        if(Config.ISImmerse){
            setContentView(R.layout.activity_live);
            //透明状态栏  可以设置状态栏为图片
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if(CommonUtils.isXiaomi()){
                // 小米状态栏解决方案
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if(CommonUtils.isMeizu()){
                // 魅族状态栏图标黑色方案
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }else{
            BarUtils.setStatusBarVisibility(this, false);
            setContentView(R.layout.activity_live);
        }

        relativeback = (RelativeLayout)findViewById(R.id.relativeback);
        // Raised so the back area draws above its sibling views in the layout, such as the player.
        relativeback.bringToFront();

        btn_news_list_back = (ImageView)findViewById(R.id.btn_news_list_back);
        btn_news_list_back.bringToFront();

        // Tapping the back area finishes the activity directly, without going through
        // onBackPressed and the player's own back handling.
        relativeback.setOnClickListener((new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }));
        selectposition = getIntent().getIntExtra("position",0);

        if (android.os.Build.VERSION.SDK_INT > 8) {
            // Replaces the calling thread's StrictMode policy with one that permits everything, so
            // StrictMode flags no violations on that thread afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // iswifi is true only when getNetWorkType returns 1. Every other value leads to the
        // traffic-reminder path in showInputDialog.
        if(CommonUtils.getNetWorkType(this)==1){
            iswifi = true;
        }else{
            iswifi = false;
        }
        showInputDialog();
    }

    /**
     * All six start paths share the same steps: find the player, set the address, attach a new
     * controller with the default components, and start. The "type" extra picks the address, and
     * iswifi decides whether the daily reminder check runs.
     */
    private void showInputDialog() {
        if(getIntent().getIntExtra("type",0)==1){
            if(iswifi){
                player = findViewById(R.id.player);
                player.setUrl(getIntent().getStringExtra("url"));
                StandardVideoController controller = new StandardVideoController(this);
                // Every start passes true as the second argument.
                controller.addDefaultControlComponent("custom ijk", true);
                player.setVideoController(controller);
                player.start();
            }else{
                // Both keys default to an empty string, so on a first launch the flag is not
                // "true" and the dialog appears.
                String novshowlocation = Prefs.getString("novshowlocation", "");
                String novshowdate = Prefs.getString("novshowdate", "");
                boolean novshowlocationnotbool = false;
                if (novshowlocation.equals("true")) { //跳过
                    // The dialog is skipped only when the flag is "true" and isToday accepts the
                    // stored time. For example, a confirmation earlier today skips it now, while a
                    // confirmation from yesterday shows it again.
                    if (CommonUtils.isToday(novshowdate)) {
                        novshowlocationnotbool = true; //今天内的某个时刻。
                    } else {
                        novshowlocationnotbool = false;
                    }
                }else{
                    novshowlocationnotbool = false;
                }
                if(novshowlocationnotbool == false){
                    // Not cancelable and with only a confirm button set, so from this path
                    // playback starts only in the confirm handler.
                    final AlertDialog dialogconfirm = new AlertDialog(this);
                    dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.traffic_reminder)).setMessage(getResources().getString(R.string.traffic_reminder_text))
                            .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogconfirm.dialog.dismiss();
                                    // isToday receives this exact formatted string on later
                                    // launches, so the check depends on this pattern.
                                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");// 设置日期格式
                                    Date date=new Date(System.currentTimeMillis());
                                    // Written before playback starts, so the skip holds for the
                                    // rest of the day even if the stream then fails to play.
                                    Prefs.putString("novshowlocation","true");
                                    Prefs.putString("novshowdate",sdf.format(date));
                                    player = findViewById(R.id.player);
                                    player.setUrl(getIntent().getStringExtra("url"));
                                    // LiveActivity.this is needed here because inside the
                                    // listener, this refers to the anonymous OnClickListener.
                                    StandardVideoController controller = new StandardVideoController(LiveActivity.this);
                                    controller.addDefaultControlComponent("custom ijk", true);
                                    player.setVideoController(controller);
                                    player.start();
                                }
                            }).show();
                }else{
                    player = findViewById(R.id.player);
                    player.setUrl(getIntent().getStringExtra("url"));
                    StandardVideoController controller = new StandardVideoController(this);
                    controller.addDefaultControlComponent("custom ijk",  true);
                    player.setVideoController(controller);
                    player.start();
                }
            }
        }else{
            if(iswifi){
                player = findViewById(R.id.player);
                // Same flow as the "url" branch, but with the fixed URL_VOD address.
                player.setUrl(URL_VOD);
                StandardVideoController controller = new StandardVideoController(this);
                controller.addDefaultControlComponent("custom ijk",  true);
                player.setVideoController(controller);
                player.start();
            }else{

                // Reads and writes the same two keys as the "url" branch, so a confirmation in
                // either branch skips the dialog in both for the rest of that day.
                String novshowlocation = Prefs.getString("novshowlocation", "");
                String novshowdate = Prefs.getString("novshowdate", "");
                boolean novshowlocationnotbool = false;
                if (novshowlocation.equals("true")) { //跳过
                    if (CommonUtils.isToday(novshowdate)) {
                        novshowlocationnotbool = true; //今天内的某个时刻。
                    } else {
                        novshowlocationnotbool = false;
                    }
                }else{
                    novshowlocationnotbool = false;
                }
                if(novshowlocationnotbool == false){
                    final AlertDialog dialogconfirm = new AlertDialog(this);
                    dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.traffic_reminder)).setMessage(getResources().getString(R.string.traffic_reminder_text))
                            .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogconfirm.dialog.dismiss();
                                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");// 设置日期格式
                                    Date date=new Date(System.currentTimeMillis());
                                    Prefs.putString("novshowlocation","true");
                                    Prefs.putString("novshowdate",sdf.format(date));
                                    player = findViewById(R.id.player);
                                    player.setUrl(URL_VOD);
                                    StandardVideoController controller = new StandardVideoController(LiveActivity.this);
                                    controller.addDefaultControlComponent("custom ijk",  true);
                                    player.setVideoController(controller);
                                    player.start();
                                }
                            }).show();
                }else{
                    player = findViewById(R.id.player);
                    player.setUrl(URL_VOD);
                    StandardVideoController controller = new StandardVideoController(this);
                    controller.addDefaultControlComponent("custom ijk",  true);
                    player.setVideoController(controller);
                    player.start();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The guard is needed because onPause can arrive while the dialog is still up and player
        // has not been assigned.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从后台回到前台时继续播放
        if (player != null) {
            // Resumes only a player that was started; if the dialog is still waiting, nothing
            // plays until the user confirms.
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player on destroy; it is skipped when playback never started, for example
            // when the dialog was never confirmed.
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // 播放器未处理返回键时才关闭页面
        if (player == null || !player.onBackPressed()) {
            // With no player yet, the back key goes straight to the default handling.
            super.onBackPressed();
        }
    }
}
