/*
 * Shows one live broadcast described by the LiveDataItemBeanDetail passed in the "data" extra.
 * onCreate binds the header, host avatar, blurred cover background, title panels and a fixed
 * comment list, then showInputDialog picks the M3U8 or RTMP pull URL by the "type" extra and
 * starts the VideoView, asking for mobile-data consent first unless it was already given today.
 * The share button builds a dialog whose six listeners send title, intro and shareurl through the
 * WeChat helper, the Umeng ShareAction for QQ, QZONE and SINA, or the system chooser. Three of
 * those listeners first request storage permission and resume in the PermissionGen success
 * handlers for codes 101 to 103. shareListener closes the progress message and the share dialog
 * when a share ends, and qqgetcode, set in onActivityResult, decides how a QQ or Qzone cancel is
 * reported. The player follows the activity's pause, resume, destroy and back events, and any
 * MainApplication.LiveEvent posted on EventBus closes the screen.
 */
package com.talvenex.tong.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveCommetItemBean;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.ui.video.VerifiedActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.maple.msdialog.AlertDialog;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRActivity extends BaseActivity {
    private String URL_VOD = "rtmp://58.200.131.2:1935/livetv/dftv";

    private Button btnlivetostartlive;

    /**
     * Set at the end of onCreate from CommonUtils.getNetWorkType: only a return value of 1 makes
     * it true, and true lets showInputDialog start playback without the mobile-data consent check.
     */
    private boolean iswifi = false;

    private ImageView btn_news_list_back;
    private int selectposition = 0;

    private ListView listviewcommet;
    private LiveItemAdapter adapter;
    private RelativeLayout relatielive;
    private RelativeLayout relativeback;

    private RelativeLayout relativestartplay;
    private EditText edtinputmsg;

    //头部关闭键和分享键
    private Button btnliveuserclose;
    private Button btnliveusershare;

    private LinearLayout linearliveperson;
    private ImageView person_avatar;
    private TextView txvpersonnickname;

    private ImageView imvshowtitleall;

    private RelativeLayout relativelivetop;
    private RelativeLayout relativelivebottom;

    private LinearLayout lineartitledown;
    private LinearLayout lineartitleall;

    private TextView txvlivetitle;
    private TextView txvliveviewnumber;

    private TextView txvtitleall;
    private TextView txvtitleintro;

    private String shareurl;
    /**
     * The SINA listener compares this field with its own initial value: while the two match, a
     * bundled drawable is used as the thumbnail instead of loading this address as a network
     * image.
     */
    private String shareimg = "http://share.example/logo1.png";

    /**
     * Read from the "data" extra in onCreate and dereferenced there without a null check, so the
     * launching intent has to supply it; the titles, host, cover and pull URLs all come from it.
     */
    LiveDataItemBean.LiveDataItemBeanDetail liveDataItemBeanDetail;

    /**
     * Assigned only when the share button is tapped. The share listeners, the permission success
     * handlers and every shareListener callback hide, show or dismiss its window, so all of them
     * rely on the dialog already existing.
     */
    private TimeConfirmDialog alertDialog;
    /**
     * Stays null until showInputDialog, or the consent dialog's confirm button, looks it up; the
     * lifecycle overrides check for null because playback may not have been set up yet, for
     * example while the consent dialog is still open.
     */
    VideoView player;

    /**
     * Holds the last resultCode seen in onActivityResult and starts at -1; shareListener.onCancel
     * reports a QQ or Qzone cancel as success only when this value is 0.
     */
    private int qqgetcode = -1;
    String title;
    String intro;
    /**
     * Taken from the "type" extra with default 0; the value 1 selects the M3U8 pull URL, and any
     * other value selects the RTMP pull URL.
     */
    int type = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setrighthuaenable(false);
        super.onCreate(savedInstanceState);

        // In immersive mode the layout runs under a transparent status bar with dark icons, with
        // extra vendor-specific calls for the two device checks; otherwise the status bar is
        // hidden before the layout is set.
        if (Config.ISImmerse) {
            setContentView(R.layout.activity_liver);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }

            ImmersionBar.with(this).statusBarDarkFont(true)
                    .init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            setContentView(R.layout.activity_liver);
        }

        // Registered here and unregistered in onDestroy, so onMessageEvent can only close this
        // screen while it is alive.
        EventBus.getDefault().register(this);

        liveDataItemBeanDetail = (LiveDataItemBean.LiveDataItemBeanDetail) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);

        relativeback = findViewById(R.id.relativeback);
        // bringToFront moves each overlay to the end of its parent's child order, so it is drawn
        // above the siblings that the layout declares after it.
        relativeback.bringToFront();

        btn_news_list_back = findViewById(R.id.btn_news_list_back);
        btn_news_list_back.bringToFront();

        relatielive = findViewById(R.id.relatielive);

        relativestartplay = findViewById(R.id.relativestartplay);
        relativestartplay.bringToFront();
        // Tapping the start-play area opens CameraActivity without passing any extras.
        relativestartplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveRActivity.this, CameraActivity.class);
                startActivity(intent);
            }
        });

        edtinputmsg = findViewById(R.id.edtinputmsg);
        edtinputmsg.bringToFront();
        edtinputmsg.setSingleLine(true);

        listviewcommet = findViewById(R.id.listviewcommet);
        listviewcommet.bringToFront();

        relativelivetop = findViewById(R.id.relativelivetop);
        relativelivetop.bringToFront();

        txvlivetitle = findViewById(R.id.txvlivetitle);
        imvshowtitleall = findViewById(R.id.imvshowtitleall);
        txvliveviewnumber = findViewById(R.id.txvliveviewnumber);

        linearliveperson = findViewById(R.id.linearliveperson);
        linearliveperson.bringToFront();
        person_avatar = findViewById(R.id.person_avatar);
        txvpersonnickname = findViewById(R.id.txvpersonnickname);

        lineartitleall = findViewById(R.id.lineartitleall);
        lineartitleall.bringToFront();
        txvtitleall = findViewById(R.id.txvtitleall);
        txvtitleintro = findViewById(R.id.txvtitleintro);
        lineartitledown = findViewById(R.id.lineartitledown);

        relativelivebottom = findViewById(R.id.relativelivebottom);
        relativelivebottom.bringToFront();

        // title is the live title followed by the share suffix. It feeds the full-title panel and
        // every share action. shareurl is the live page's web address for this live id, and every
        // share channel sends it as the link.
        title = liveDataItemBeanDetail.title + getResources().getString(R.string.live_share_text);
        // intro is set only from the app's share text resource. Every share branch below still
        // tests it for null or empty and then falls back to that same resource string.
        intro = getResources().getString(R.string.app_start_sharetext);
        shareurl = "https://share.example/parse?targetzgt=http://live.example/live/live.html?" + liveDataItemBeanDetail.liveId;

        // The host avatar is cropped to a circle and cached on disk in all forms. It shows the
        // placeholder while it loads and also when the load fails.
        RequestOptions mRequestOptions = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_placeholder)
                .placeholder(R.drawable.default_placeholder).transforms(new CircleCrop());
        Glide.with(this).asBitmap()
                .load(liveDataItemBeanDetail.hostFilePath).apply(mRequestOptions).into(person_avatar);

        // The header shows at most 11 characters. A longer live title shows the first 11
        // characters of the combined title, which come from the live title, plus "..." and keeps
        // the expand arrow: a 15-character title shows 11 characters followed by the ellipsis. A
        // title of 11 characters or fewer is shown whole and the arrow is hidden. A null or empty
        // title blanks both texts and hides the arrow.
        String pgtitle = liveDataItemBeanDetail.title;
        if (pgtitle != null && !pgtitle.equals("")) {
            txvtitleall.setText(title);
            if (pgtitle.length() > 11) {
                String shorttitle = title.substring(0, 11) + "...";
                txvlivetitle.setText(shorttitle);
            } else {
                txvlivetitle.setText(pgtitle);
                imvshowtitleall.setVisibility(View.GONE);
            }
        } else {
            txvtitleall.setText("");
            txvlivetitle.setText("");
            imvshowtitleall.setVisibility(View.GONE);
        }

        // The full-title panel shows the live's own intro from the bean, and an empty string when
        // the intro is null or empty.
        String length = liveDataItemBeanDetail.intro;
        if (length != null && !length.equals("")) {
            txvtitleintro.setText(length);
        } else {
            txvtitleintro.setText("");
        }

        // Gray mode removes all saturation from the avatar. Otherwise dark mode dims the avatar to
        // 70 percent opacity. Only the avatar view is changed here.
        if (Config.isappgray) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(colorMatrix);
            person_avatar.setColorFilter(grayColorFilter);
        } else {
            boolean darkMode = CommonUtils.getDarkModeStatus(this);
            if (darkMode) {
                person_avatar.setAlpha(0.7f);
            }
        }


        if (liveDataItemBeanDetail.hostName != null && !liveDataItemBeanDetail.hostName.equals("")) {
            String nickname = liveDataItemBeanDetail.hostName;
            txvpersonnickname.setText(nickname);
        } else {
            txvpersonnickname.setText("");
        }

        // The cover bitmap goes through the CommonUtils blur helper and then getTransparentBitmap
        // with 125 before it becomes relatielive's background. No error image is set, so a failed
        // load leaves the background as it was.
        Glide.with(this).asBitmap().load(liveDataItemBeanDetail.coverImgFilePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                resource = CommonUtils.blurImageAmeliorate(resource, LiveRActivity.this);
                resource = CommonUtils.getTransparentBitmap(resource, 125);
                Drawable drawable = new BitmapDrawable(resource);
                relatielive.setBackground(drawable);
            }

            public void onLoadFailed(Bitmap errorDrawable) {
            }
        });

        // Opening the full-title panel hides the comment input, the comment list and the bottom
        // bar. The lineartitledown click reverses exactly these four visibility changes.
        imvshowtitleall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineartitleall.setVisibility(View.VISIBLE);

                edtinputmsg.setVisibility(View.GONE);
                listviewcommet.setVisibility(View.GONE);
                relativelivebottom.setVisibility(View.GONE);

            }
        });

        lineartitledown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineartitleall.setVisibility(View.GONE);

                edtinputmsg.setVisibility(View.VISIBLE);
                listviewcommet.setVisibility(View.VISIBLE);
                relativelivebottom.setVisibility(View.VISIBLE);

            }
        });

        btnliveuserclose = findViewById(R.id.btnliveuserclose);
        btnliveuserclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnliveusershare = findViewById(R.id.btnliveusershare);
        // Each tap builds a fresh set of listeners and a fresh dialog, and the dialog replaces
        // alertDialog. The listeners read title, intro and shareurl when they run, not when they
        // are built.
        btnliveusershare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // WxUrlShare takes no callback, so this path hides the dialog window
                        // before the call and dismisses the dialog right after it, instead of
                        // leaving that to shareListener. Without WeChat installed, it only shows a
                        // toast and keeps the dialog open.
                        if (CommonUtils.isWeChatAppInstalled(LiveRActivity.this)) {
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            if (intro != null && !intro.equals("")) {
                                WxShareAndLoginUtils.WxUrlShare(LiveRActivity.this.getApplicationContext(), shareurl, title, intro, R.drawable.share_sina_img, 0); //0 朋友圈，1好友
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(LiveRActivity.this.getApplicationContext(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_sina_img, 0); //0 朋友圈，1好友
                            }

                            alertDialog.dismiss();

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                        }
                    }
                };

                View.OnClickListener listener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same flow as the first listener, with a different thumbnail drawable and
                        // the other scene value passed to WxUrlShare.
                        if (CommonUtils.isWeChatAppInstalled(LiveRActivity.this)) {
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            if (intro != null && !intro.equals("")) {
                                WxShareAndLoginUtils.WxUrlShare(LiveRActivity.this.getApplicationContext(), shareurl, title, intro, R.drawable.share_weixin_img, 1); //0 朋友圈，1好友
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(LiveRActivity.this.getApplicationContext(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_weixin_img, 1); //0 朋友圈，1好友
                            }

                            alertDialog.dismiss();

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                        }
                    }
                };

                View.OnClickListener listener4 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without write-storage permission, it requests both storage permissions
                        // under code 102 and stops. doSomething4 repeats this QQ share once the
                        // permissions are granted, and a denial does nothing, so the user has to
                        // tap again.
                        if (ContextCompat.checkSelfPermission(LiveRActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(
                                    LiveRActivity.this)
                                    .addRequestCode(102)
                                    .permissions(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            if (CommonUtils.isQQClientAvailable(LiveRActivity.this)) {
                                // The progress message shown here is closed by
                                // shareListener.onStart for every platform except SINA.
                                CommonUtils.showDialog(LiveRActivity.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                UMWeb web = new UMWeb(shareurl);
                                web.setTitle(title);//标题
                                UMImage image = new UMImage(LiveRActivity.this, R.drawable.logo);//本地图片

                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                // compressStyle is assigned twice in a row, so only the second
                                // value, QUALITY, is in effect when the image is shared.
                                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                                image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

                                web.setThumb(image);  //缩略图
                                if (intro != null && !intro.equals("")) {
                                    web.setDescription(intro);//描述
                                } else {
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                                }

                                new ShareAction(LiveRActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener).withMedia(web)
                                        .share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                            }


                        }
                    }
                };

                View.OnClickListener listener6 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Qzone path checks permission like the QQ path but uses request code
                        // 103, so doSomething6 resumes it. After permission is granted, it shares
                        // the same web link with a thumbnail drawn from a bundled drawable.
                        if (ContextCompat.checkSelfPermission(LiveRActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(
                                    LiveRActivity.this)
                                    .addRequestCode(103)
                                    .permissions(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            if (CommonUtils.isQQClientAvailable(LiveRActivity.this)) {
                                CommonUtils.showDialog(LiveRActivity.this, getResources().getString(R.string.share_doing));

                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                UMWeb web = new UMWeb(shareurl);
                                web.setTitle(title);//标题
                                Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                UMImage image = new UMImage(LiveRActivity.this, bitmap);//本地图片

                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                                image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

                                web.setThumb(image);  //缩略图
                                if (intro != null && !intro.equals("")) {
                                    web.setDescription(intro);//描述
                                } else {
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                                }

                                new ShareAction(LiveRActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener).withMedia(web)
                                        .share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                            }

                        }
                    }
                };

                View.OnClickListener listener8 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // SINA shares the thumbnail image as the media, with "title shareurl" as
                        // the text, and the description is set on that image. Because onStart
                        // skips SINA, the progress message stays up until onResult, onError or
                        // onCancel closes it.
                        if (CommonUtils.isSinaInstalled(LiveRActivity.this)) {
                            CommonUtils.showDialog(LiveRActivity.this, getResources().getString(R.string.share_doing));

                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            UMWeb web = new UMWeb(shareurl);
                            web.setTitle(title);//标题
                            UMImage image;
                            if (shareimg.equals("http://share.example/logo1.png")) {
                                Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_sina_img));
                                image = new UMImage(LiveRActivity.this, bitmap);//本地图片
                            } else {
                                image = new UMImage(LiveRActivity.this, shareimg);//网络图片
                            }
                            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

                            web.setThumb(image);  //缩略图
                            if (intro != null && !intro.equals("")) {
                                image.setDescription(intro);//描述
                            } else {
                                image.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                            }

                            new ShareAction(LiveRActivity.this).withText(title + " " + shareurl).setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(shareListener).withMedia(image)
                                    .share();
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                        }


                    }
                };

                View.OnClickListener listener10 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The system-share path also needs storage permission and uses request
                        // code 101, so doSomething2 resumes it. Once permission is held, it opens
                        // the chooser directly.
                        if (ContextCompat.checkSelfPermission(LiveRActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(
                                    LiveRActivity.this)
                                    .addRequestCode(101)
                                    .permissions(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            if (intro != null && !intro.equals("")) {
                                systemsharetext(LiveRActivity.this, title, intro);
                            } else {
                                systemsharetext(LiveRActivity.this, title, getResources().getString(R.string.app_start_sharetext));
                            }

                        }
                    }
                };

                // The six listeners are handed over in this fixed order. The returned dialog is
                // kept in alertDialog because the share paths and shareListener reach it later.
                alertDialog = CommonUtils.showShareDialog(LiveRActivity.this, listener, listener2, listener4, listener6, listener8, listener10);
            }
        });


        btnlivetostartlive = findViewById(R.id.btnlivetostartlive);
        btnlivetostartlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user reaches CreateLiveActivity only when the stored
                // "userisverified" preference equals "1", and goes to VerifiedActivity otherwise.
                // A logged-out user is sent to a login screen chosen by the stored "logintype".
                if (isLogin()) {
                    if (Prefs.getString("userisverified", "").equals("1")) {
                        Intent intent = new Intent(LiveRActivity.this, CreateLiveActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LiveRActivity.this, VerifiedActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = null;
                    // logintype 0 or 1 opens LoginActivity with no type. 2 and 3 open
                    // PwdLoginActivity with type 1 and type 2. 4 opens LoginActivity with type 5.
                    // For example, logintype 3 starts PwdLoginActivity with type 2, close 1 and
                    // livetype 1.
                    if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                        intent = new Intent(LiveRActivity.this, LoginActivity.class);
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent = new Intent(LiveRActivity.this, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    } else if (Prefs.getInt("logintype", 0) == 3) {
                        intent = new Intent(LiveRActivity.this, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    } else if (Prefs.getInt("logintype", 0) == 4) {
                        intent = new Intent(LiveRActivity.this, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    intent.putExtra("close", 1);
                    intent.putExtra("livetype", 1);
                    if (Prefs.getInt("logintype", 0) == 2 || Prefs.getInt("logintype", 0) == 3) {
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent.putExtra("backlogin", 1);
                    }
                    // Any exception from startActivity is caught and ignored, so a failed launch
                    // leaves the user on this screen without a message.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });

        edtinputmsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed, and it always returns true. When no user
                // is logged in, a login prompt appears first. Other actions return false, so the
                // editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!isLogin()) {
                        DarkDialog dialogconfirm = new DarkDialog(LiveRActivity.this);
                        // The prompt cannot be cancelled, so only its two buttons close it. Its
                        // login button uses the same logintype routing as the start-live button,
                        // without the livetype extra.
                        dialogconfirm.setCancelable(false)
                                .setTitle(getResources().getString(R.string.you_not_login))
                                .setMessage(getResources().getString(R.string.you_not_login_event))
                                .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogconfirm.dialog.dismiss();
                                    }
                                })
                                .setRightButton(getResources().getString(R.string.status_login), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogconfirm.dialog.dismiss();
                                        Intent intent = null;
                                        if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                                            intent = new Intent(LiveRActivity.this, LoginActivity.class);
                                        } else if (Prefs.getInt("logintype", 0) == 2) {
                                            intent = new Intent(LiveRActivity.this, PwdLoginActivity.class);
                                            intent.putExtra("type", 1);
                                        } else if (Prefs.getInt("logintype", 0) == 3) {
                                            intent = new Intent(LiveRActivity.this, PwdLoginActivity.class);
                                            intent.putExtra("type", 2);
                                        } else if (Prefs.getInt("logintype", 0) == 4) {
                                            intent = new Intent(LiveRActivity.this, LoginActivity.class);
                                            intent.putExtra("type", 5);
                                        }
                                        intent.putExtra("close", 1);
                                        if (Prefs.getInt("logintype", 0) == 2 || Prefs.getInt("logintype", 0) == 3) {
                                        } else if (Prefs.getInt("logintype", 0) == 2) {
                                            intent.putExtra("backlogin", 1);
                                        }
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                        }
                                    }
                                }).show();

                    }
                    return true;
                }
                return false;
            }

        });


        // The comment list is filled with seven entries built here in code. Four of them share one
        // nickname and one message.
        List<LiveCommetItemBean> list = new ArrayList<>();
        LiveCommetItemBean bean = new LiveCommetItemBean();
        bean.nickname = "大白兔";
        bean.msg = "哈哈哈哈哈";
        LiveCommetItemBean bean1 = new LiveCommetItemBean();
        bean1.nickname = "万籁俱寂";
        bean1.msg = "哈哈哈哈哈12";
        LiveCommetItemBean bean2 = new LiveCommetItemBean();
        bean2.nickname = "起风了";
        bean2.msg = "哈哈哈哈哈123";
        LiveCommetItemBean bean3 = new LiveCommetItemBean();
        bean3.nickname = "白芷";
        bean3.msg = "哈哈哈哈哈1234";
        LiveCommetItemBean bean4 = new LiveCommetItemBean();
        bean4.nickname = "白芷";
        bean4.msg = "哈哈哈哈哈1234";
        LiveCommetItemBean bean5 = new LiveCommetItemBean();
        bean5.nickname = "白芷";
        bean5.msg = "哈哈哈哈哈1234";
        LiveCommetItemBean bean6 = new LiveCommetItemBean();
        bean6.nickname = "白芷";
        bean6.msg = "哈哈哈哈哈1234";

        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);

        adapter = new LiveItemAdapter(list, this);
        listviewcommet.setAdapter(adapter);
        // getCount() - 1 selects the last row so the list opens scrolled to its end; with the
        // seven entries above this is index 6.
        listviewcommet.setSelection(adapter.getCount() - 1);//设置选中项

        relativeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        selectposition = getIntent().getIntExtra("position", 0);
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Any network type other than 1, including no network at all, leaves iswifi false and
        // routes playback through the consent check.
        int i = CommonUtils.getNetWorkType(this);
        if (i == 1) {
            iswifi = true;
        } else {
            iswifi = false;
        }
        // Playback setup runs last, after every view and listener above has been bound.
        showInputDialog();
    }

    /**
     * Starts playback along one of three paths. With iswifi it plays at once. On other networks it
     * also plays at once if consent was stored today, and otherwise it waits for the traffic
     * dialog's confirm button. Each path looks up the player, sets the pull URL chosen by type,
     * attaches a new controller and starts it.
     */
    private void showInputDialog() {
        if (iswifi) {
            player = findViewById(R.id.player);
            //1.创建StandardVideoController实例
            StandardVideoController controller = new StandardVideoController(this);

            // type 1 plays pullM3u8Url and passes false as the controller's second argument. Any
            // other type plays pullRtmpUrl and passes true. A null URL for the chosen type returns
            // before the controller is attached and start is called.
            if (type == 1) {
                if (liveDataItemBeanDetail.pullM3u8Url == null) {
                    return;
                }
                player.setUrl(liveDataItemBeanDetail.pullM3u8Url);
                controller.addDefaultControlComponent("", false);
            } else {
                if (liveDataItemBeanDetail.pullRtmpUrl == null) {
                    return;
                }
                player.setUrl(liveDataItemBeanDetail.pullRtmpUrl);
                controller.addDefaultControlComponent("", true);
            }

            //3.设置控制器
            player.setVideoController(controller);
            player.start();
        } else {
            // Consent counts only when novshowlocation equals "true" and CommonUtils.isToday
            // accepts the stored novshowdate. For example, consent saved yesterday brings the
            // dialog back today.
            Boolean canplay = false;
            String novshowlocation = Prefs.getString("novshowlocation", "");
            String novshowdate = Prefs.getString("novshowdate", "");
            if (novshowlocation.equals("true")) {
                boolean istoday = CommonUtils.isToday(novshowdate);
                if (istoday) {
                    canplay = true;
                }
            }
            if (!canplay) {
                // The dialog cannot be cancelled and has only a confirm button, so on mobile data
                // the stream plays only after the user confirms.
                AlertDialog dialogconfirm = new AlertDialog(this);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.traffic_reminder))
                        .setMessage(getResources().getString(R.string.traffic_reminder_text))
                        .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogconfirm.dialog.dismiss();
                                // Consent is stored as the flag plus the current time, formatted
                                // with this pattern in the default time zone. This is the format
                                // that CommonUtils.isToday later reads back.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                java.util.Date date = new Date(System.currentTimeMillis());
                                Prefs.putString("novshowlocation", "true");
                                Prefs.putString("novshowdate", sdf.format(date));

                                // Same URL choice and null checks as the other two paths; a null
                                // URL returns from the click handler after consent has been
                                // stored.
                                player = findViewById(R.id.player);
                                //1.创建StandardVideoController实例
                                StandardVideoController controller = new StandardVideoController(LiveRActivity.this);
                                if (type == 1) {
                                    if (liveDataItemBeanDetail.pullM3u8Url == null) {
                                        return;
                                    }
                                    player.setUrl(liveDataItemBeanDetail.pullM3u8Url);
                                    controller.addDefaultControlComponent("", false);
                                } else {
                                    if (liveDataItemBeanDetail.pullRtmpUrl == null) {
                                        return;
                                    }
                                    player.setUrl(liveDataItemBeanDetail.pullRtmpUrl);
                                    controller.addDefaultControlComponent("", true);
                                }
                                //3.设置控制器
                                player.setVideoController(controller);
                                player.start();
                            }
                        }).show();
            } else {
                // Consent from today: the stream plays straight away, without the dialog.
                player = findViewById(R.id.player);
                //1.创建StandardVideoController实例
                StandardVideoController controller = new StandardVideoController(this);
                if (type == 1) {
                    if (liveDataItemBeanDetail.pullM3u8Url == null) {
                        return;
                    }
                    player.setUrl(liveDataItemBeanDetail.pullM3u8Url);
                    controller.addDefaultControlComponent("", false);
                } else {
                    if (liveDataItemBeanDetail.pullRtmpUrl == null) {
                        return;
                    }
                    player.setUrl(liveDataItemBeanDetail.pullRtmpUrl);
                    controller.addDefaultControlComponent("", true);
                }
                //3.设置控制器
                player.setVideoController(controller);
                player.start();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // player is null until showInputDialog has run one of its player paths, so pause is
        // skipped before then.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player after the activity returns to the foreground; the null check covers
        // the time before the player has been looked up.
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from EventBus before the player is released stops any further LiveEvent
        // from reaching this finished activity.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity handles it only when no player exists
        // or the player's onBackPressed returns false.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method whose request code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is stored before the call to UMShareAPI, so any shareListener callback
        // triggered by that call already sees the new value.
        qqgetcode = resultCode;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @PermissionSuccess(requestCode = 101)
    public void doSomething2() {
        if (intro != null && !intro.equals("")) {
            systemsharetext(this, title, intro);
        } else {
            systemsharetext(this, title, getResources().getString(R.string.app_start_sharetext));
        }

    }

    @PermissionFail(requestCode = 101)
    public void doSomething3() {
    }

    @PermissionSuccess(requestCode = 102)
    public void doSomething4() {
        if (CommonUtils.isQQClientAvailable(LiveRActivity.this)) {
            CommonUtils.showDialog(LiveRActivity.this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            UMImage image = new UMImage(LiveRActivity.this, R.drawable.logo);//本地图片

            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

            web.setThumb(image);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);//描述
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            }

            new ShareAction(LiveRActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener).withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }

    }

    @PermissionFail(requestCode = 102)
    public void doSomething5() {
    }

    @PermissionSuccess(requestCode = 103)
    public void doSomething6() {
        if (CommonUtils.isQQClientAvailable(LiveRActivity.this)) {
            CommonUtils.showDialog(LiveRActivity.this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题

            Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
            UMImage image = new UMImage(LiveRActivity.this, bitmap);//本地图片

            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

            web.setThumb(image);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);//描述
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            }

            new ShareAction(LiveRActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(shareListener).withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }

    }

    @PermissionFail(requestCode = 103)
    public void doSomething7() {
    }

    /**
     * A single callback serves the QQ, Qzone and SINA shares. Every end state makes the hidden
     * dialog window visible again, shows a toast and dismisses the dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The progress message closes when the share starts, except for SINA, where it stays
            // until a result, error or cancel arrives.
            if (platform != SHARE_MEDIA.SINA) {
                CommonUtils.closeDialog();
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            // Undoes the hide done before the share, so the dialog window is visible again just
            // before it is dismissed.
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // The failure toast appends the throwable's message to the fixed failure text.
            Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // For the platform names "qq" and "qqzone", a cancel is shown as success when
            // qqgetcode is 0. A last result code of 0 therefore gives the success toast, while -1
            // or any other value gives the cancel toast. Every other platform always gets the
            // cancel toast.
            if (platform.getName().equals("qq")) {
                if (qqgetcode == 0) {
                    Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else if (platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(LiveRActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }

            alertDialog.dismiss();
        }
    };

    private void systemsharetext(Context context, String title, String contentstring) {
        // The shared text is title, three spaces, then shareurl. The same string goes into the
        // text, subject, "sms_body" and "Kdescription" extras, and the chooser lets the user pick
        // the target app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + "   " + shareurl);
        intent.putExtra(Intent.EXTRA_SUBJECT, title + "   " + shareurl);
        intent.putExtra("sms_body", title + "   " + shareurl);
        intent.putExtra("Kdescription", title + "   " + shareurl);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    public boolean isLogin() {
        // Queries the LocalUser table on every call and looks only at the first row returned.
        List<LocalUser> users = ((MainApplication) getApplication()).getDaoSession().getLocalUserDao().queryBuilder().list();
        if (users.size() == 0) {
            return false;
        }
        LocalUser localUser = users.get(0);
        // No rows, a null first row, or a null or empty uuid all count as logged out; any
        // non-empty uuid counts as logged in.
        if (localUser == null || localUser.getUuid() == null || localUser.getUuid().isEmpty() || localUser.getUuid().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread. Every LiveEvent closes this screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LiveEvent event) {
        finish();
    }
}
