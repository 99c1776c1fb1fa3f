/*
 * Shows live items in a vertically swiped pager, one LiveFragment per item, built by
 * VerticalLiveViewPagerAdapter. In onCreate the "lilltype" extra picks the list: 0 shows the
 * shared Config.daralist from the "position" extra, and any other value shows a one-item list
 * holding the serialized "data" extra. MainApplication.SweepEvent and LiveEvent travel over
 * EventBus: a type 4 event rebuilds the pager from Config.daralist, a LiveEvent closes the screen,
 * and the activity posts type 3 and type 1 events itself. Config.localposition and
 * Config.realposition are set at start and reset to 0 on back and on destroy. The rest is sharing
 * (system chooser, QQ, QZone), entered through PermissionGen callbacks and reported back through
 * the Umeng share listener.
 */
package com.talvenex.tong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.OnRequestResultListener;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.talvenex.tong.widgets.VerticalViewPager2;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRequestResultListener so a caller can step selectposition back and forth through
 * onResult.
 */
public class LiveViewActivity extends BaseActivity implements OnRequestResultListener {


    private RelativeLayout relativeback;

    /**
     * Every use is null-checked; a QQ share hides this dialog's window, and shareListener shows it
     * again and dismisses it.
     */
    private TimeConfirmDialog alertDialog;
    VerticalViewPager2 vvpBackPlay;
    private VerticalLiveViewPagerAdapter pagerAdapter;
    private List<String> urlList;
    /**
     * Set from CommonUtils.getNetWorkType in onCreate, where a result of 1 counts as Wi-Fi; read
     * only by showInputDialog.
     */
    private boolean iswifi = false;
    /**
     * Both start from the "position" extra. selectposition is moved by onResult and used when a
     * type 4 event rebuilds the pager, while nselectposition follows onPageSelected and is
     * mirrored into Config.realposition.
     */
    private int selectposition = 0,nselectposition = 0;
    private ImageView btn_news_list_back;

    /**
     * 0 means list mode backed by Config.daralist; the scroll-end toasts also fire only when this
     * is 0.
     */
    int ltype;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The immersive layout (activity_video) is drawn under a transparent status bar with dark
        // icons, with extra calls for Xiaomi and Meizu; otherwise the status bar is hidden and
        // activity_live is used.
        if (Config.ISImmerse) {
            setContentView(R.layout.activity_video);
            //布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置背景色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if(CommonUtils.isXiaomi()){
                CommonUtils.setXiaomiStatusBar(getWindow(),true);
            }
            else if(CommonUtils.isMeizu()){
                CommonUtils.setMeizuStatusBar(getWindow(),true);
            }

            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            setContentView(R.layout.activity_live);
        }
        // A permitAll thread policy removes StrictMode checks, so network and disk work on the
        // main thread are not flagged; the same policy is set again after the adapter is attached.
        if (Build.VERSION.SDK_INT > 8) {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        }
        // Must be paired with the unregister in onDestroy; from here on, the type 4 SweepEvent and
        // the LiveEvent handlers below receive posts.
        EventBus.getDefault().register(this);
        relativeback = (RelativeLayout) findViewById(R.id.relativeback);
        relativeback.setVisibility(View.GONE);
        vvpBackPlay = (VerticalViewPager2) findViewById(R.id.vvp_back_play);
        // Brought to the front so the back controls are drawn above the pager, which is declared
        // in the same layout.
        relativeback.bringToFront();
        btn_news_list_back = (ImageView) findViewById(R.id.btn_news_list_back);
        btn_news_list_back.bringToFront();

        relativeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        selectposition = getIntent().getIntExtra("position", 0);
        nselectposition = getIntent().getIntExtra("position", 0);
        page = getIntent().getIntExtra("page", 0);
        ltype = getIntent().getIntExtra("lilltype", 0);
        // Published as statics so other screens can read the starting index; reset to 0 when this
        // screen goes away.
        Config.localposition = selectposition;
        Config.realposition = nselectposition;

        pagerAdapter = new VerticalLiveViewPagerAdapter(getSupportFragmentManager());
        // Keeps up to 10 pages on each side of the current one alive, so their fragments are
        // created ahead of time and not destroyed on every swipe.
        vvpBackPlay.setOffscreenPageLimit(10);
        LogUtils.d(LiveViewActivity.this,"|11=>|"+ltype);
        if(ltype==0){
            LogUtils.d(LiveViewActivity.this,"|22=>|"+ltype);
            // The adapter keeps this list by reference, so later changes to Config.daralist change
            // the page count the adapter reports.
            pagerAdapter.setUrlList(Config.daralist);
            if (page > 1) {
                // Posts a type 3 SweepEvent after 500 ms, but only when the "page" extra is above
                // 1; e.g. page 2 posts it, while page 0 or 1 does not.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainApplication.SweepEvent event = new MainApplication.SweepEvent();
                        event.setType(3);
                        EventBus.getDefault().post(event);
                    }
                }, 500);
            }
        }else {
            LogUtils.d(LiveViewActivity.this,"|33=>|"+ltype);
             // Replaces the adapter made above with one over a single-element list; if the "data"
             // extra is absent, that element is null.
             pagerAdapter = new VerticalLiveViewPagerAdapter(getSupportFragmentManager());
            List<LiveDataItemBean.LiveDataItemBeanDetail> list = new ArrayList<>();
            list.add((LiveDataItemBean.LiveDataItemBeanDetail) getIntent().getSerializableExtra("data"));
            pagerAdapter.setUrlList(list);
        }


        vvpBackPlay.setAdapter(pagerAdapter);
        vvpBackPlay.setCurrentItem(selectposition);
        //主线程中访问网络
        if (android.os.Build.VERSION.SDK_INT > 8) {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        }
        if (CommonUtils.getNetWorkType(LiveViewActivity.this) == 1) {
            iswifi = true;
        } else {
            iswifi = false;
        }
    }


    /**
     * Both branches do the same check and differ only in the log line: off Wi-Fi, when the stored
     * "novshowlocation" preference is "true", the stored "novshowdate" value is passed to
     * CommonUtils.isToday.
     */
    private void showInputDialog() {
        if (getIntent().getIntExtra("type", 0) == 1) {
            LogUtils.d(LiveViewActivity.this,"|44=>|"+ltype);
            if (!iswifi) {
                String novshowlocation = Prefs.getString("novshowlocation", "");
                String novshowdate = Prefs.getString("novshowdate", "");
                if (novshowlocation.equals("true")) {
                    CommonUtils.isToday(novshowdate);
                }
            }
        } else {
            LogUtils.d(LiveViewActivity.this,"|55=>|"+ltype);
            if (!iswifi) {
                String novshowlocation = Prefs.getString("novshowlocation", "");
                String novshowdate = Prefs.getString("novshowdate", "");
                if (novshowlocation.equals("true")) {
                    CommonUtils.isToday(novshowdate);
                }
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared indexes so the next screen that opens starts from 0.
        Config.realposition = 0;
        Config.localposition = 0;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Clearing the adapter drops the pager's current pages before the activity finishes.
        vvpBackPlay.setAdapter(null);
        super.onBackPressed();
        Config.realposition = 0;
        Config.localposition = 0;
    }

    public void setneirong(String title, String intro, String url) {

    }

    /**
     * Code 0 steps back and stops at index 0. Code 1 steps forward, but at the last index of
     * Config.newsItemBean.data.dataList it posts a type 1 SweepEvent instead. With 5 items, index
     * 3 becomes 4, while index 4 posts the event. Any other code does nothing.
     */
    @Override
    public void onResult(int code) {
        if (code == 0) {
            if (selectposition == 0) {
                return;
            } else {
                selectposition = selectposition - 1;

            }

        } else if (code == 1) {
            if (selectposition == Config.newsItemBean.data.dataList.size() - 1) {
                MainApplication.SweepEvent event = new MainApplication.SweepEvent();
                event.setType(1);
                EventBus.getDefault().post(event);
            } else {
                selectposition = selectposition + 1;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.SweepEvent event) {
        // Type 4 rebuilds the adapter from the current Config.daralist and returns to
        // selectposition; the page-change listener is attached only on this path.
        if (event.getType() == 4) {
            pagerAdapter = new VerticalLiveViewPagerAdapter(getSupportFragmentManager());
            vvpBackPlay.setOffscreenPageLimit(10);
            pagerAdapter.setUrlList(Config.daralist);

            vvpBackPlay.setAdapter(pagerAdapter);
            vvpBackPlay.setCurrentItem(selectposition);
            vvpBackPlay.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Records the page that is now shown, for code that reads Config.realposition.
                    nselectposition = position;
                    Config.realposition = nselectposition;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Tell the user there is nothing more when at the end of the list
                    if (Config.daralist.size() == 1 && state == 0 && ltype == 0) {
                        ToastUtils.showShort(getResources().getString(R.string.live_no_more_data));
                    } else if (vvpBackPlay.getCurrentItem() == Config.daralist.size() - 1 & state == ViewPager.SCROLL_STATE_DRAGGING && ltype == 0) {
                        ToastUtils.showShort(getResources().getString(R.string.live_no_more_data));
                    }
                }


            });
        }
    }

    int page;
    String intro, title;
    /**
     * PermissionGen sends the outcome to the method annotated with the matching request code (101,
     * 102 or 103).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request 101 shares plain text through the system chooser, using the default share text when
     * intro is null or empty.
     */
    @PermissionSuccess(requestCode = 101)
    public void doSomething2() {
        if (intro != null && !intro.equals("")) {
            systemsharetext(LiveViewActivity.this, title, intro);
        } else {
            systemsharetext(LiveViewActivity.this, title, getResources().getString(R.string.app_start_sharetext));
        }
    }

    /**
     * A denied permission for request codes 101, 102 or 103 does nothing.
     */
    @PermissionFail(requestCode = 101)
    public void doSomething3() {

    }
    @PermissionFail(requestCode = 102)
    public void doSomething5() {

    }
    @PermissionFail(requestCode = 103)
    public void doSomething7() {

    }

    /**
     * onStart closes the progress dialog except for Sina. The result, error and cancel callbacks
     * each close it, show alertDialog's window again, show a toast, then dismiss alertDialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            if (platform != SHARE_MEDIA.SINA) {
                CommonUtils.closeDialog();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            if (alertDialog != null) alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(LiveViewActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            if (alertDialog != null) alertDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            if (alertDialog != null) alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(LiveViewActivity.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            if (alertDialog != null) alertDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            if (alertDialog != null) alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // For QQ and QZone cancels, a result code of 0 from the last onActivityResult shows
            // the success toast; any other value, including the initial -1, shows the cancel
            // toast.
            if (platform.getName().equals("qq") || platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    Toast.makeText(LiveViewActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {

                    Toast.makeText(LiveViewActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {

                Toast.makeText(LiveViewActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }

            if (alertDialog != null) alertDialog.dismiss();
        }
    };
    /**
     * Starts at -1, so a cancel before any activity result takes the cancel-toast branch.
     */
    private int qqgetcode = -1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored before forwarding to UMShareAPI, so a share callback raised during that
        // forwarding reads the new code.
        qqgetcode = resultCode;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Becomes the target of the QQ and QZone web shares and is appended to every system-share
     * text.
     */
    private String shareurl;
    @PermissionSuccess(requestCode = 102)
    public void doSomething4() {
        // Request 102 shares a web link to QQ with the app logo as the thumbnail, after showing a
        // progress dialog and hiding alertDialog.
        if (CommonUtils.isQQClientAvailable(this)) {
            CommonUtils.showDialog(LiveViewActivity.this, getResources().getString(R.string.share_doing));
            if (alertDialog != null) alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            UMImage thumb = new UMImage(this, R.drawable.logo);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            // The later assignment wins, so the thumbnail uses QUALITY compression with PNG
            // format.
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;
            thumb.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(thumb);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);//描述
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            }
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                    .withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }
    private String shareimg = "http://cdn.example/logo1.png";

    /**
     * Request 103 is the QZone version of the QQ share, with a bitmap made from share_qq_img as
     * the thumbnail.
     */
    @PermissionSuccess(requestCode = 103)
    public void doSomething6() {
        if (CommonUtils.isQQClientAvailable(this)) {
            CommonUtils.showDialog(LiveViewActivity.this, getResources().getString(R.string.share_doing));
            if (alertDialog != null) alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
            UMImage thumb = new UMImage(this, bitmap);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;
            thumb.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(thumb);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);//描述
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            }
            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                    .withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }
    /**
     * The text body joins title, description and link with three spaces between them; the subject,
     * "sms_body" and "Kdescription" extras carry only the title and link.
     */
    private void systemsharetext(Context context, String title, String dec) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "   " + dec + "   " + shareurl);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title + "   " + shareurl);
        sendIntent.putExtra("sms_body", title + "   " + shareurl);
        sendIntent.putExtra("Kdescription", title + "   " + shareurl);
        startActivity(Intent.createChooser(sendIntent, "分享到"));
    }


    /**
     * Any LiveEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LiveEvent event) {
        finish();
    }



}
