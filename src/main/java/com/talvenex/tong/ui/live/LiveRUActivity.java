/*
 * Shows one live stream for a host's live item passed in the intent, with overlay controls for
 * closing, sharing, going live and typing a comment. onCreate reads the intent extras, binds the
 * overlays and wires their listeners, then calls showInputDialog, which starts the VideoView at
 * once on Wi-Fi or after a once-per-day mobile-data reminder. The share buttons build an in-dialog
 * share for six targets; three of them first need storage permission, and PermissionGen routes the
 * grant back to annotated methods that repeat the same share. Share outcomes come back through
 * shareListener, which reads qqgetcode set in onActivityResult. The player follows the activity
 * lifecycle, and any LiveEvent posted on EventBus closes the screen.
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

/**
 * Holds the live item, share texts and player as fields so the click listeners, permission
 * callbacks and shareListener created in onCreate can all read them later.
 */
public class LiveRUActivity extends BaseActivity {

    private RelativeLayout relativeback;
    private RelativeLayout relativestartplay;
    private LiveItemAdapter adapter;
    private EditText edtinputmsg;
    private ListView listviewcommet;
    private RelativeLayout relativelivetop;
    private ImageView person_avatar;
    /**
     * txvliveviewnumber is looked up in onCreate but no text is set on it here, so it keeps
     * whatever the layout gives it.
     */
    private TextView txvpersonnickname,txvliveviewnumber;
    private RelativeLayout relativelivebottom;
    private Button btnliveuserclose,btnlivetostartlive,btnliveusershare;
    private ImageView btn_news_list_back;
    /**
     * Built in onCreate from the live item's liveId and used unchanged by every share path and by
     * systemsharetext.
     */
    private String shareurl;
    /**
     * Stays null until a showInputDialog branch reaches the play path, so onPause, onResume and
     * onDestroy check it before use.
     */
    VideoView player;
    private String URL_VOD  = "rtmp://203.0.113.2:1935/livetv/dftv";
    /**
     * Assigned only when the share button opens the share dialog; every share listener, permission
     * callback and shareListener method dereferences it, so they rely on that dialog having been
     * opened first.
     */
    private TimeConfirmDialog alertDialog;
    private LinearLayout linearliveperson;
    /**
     * True only when CommonUtils.getNetWorkType returns 1; decides whether showInputDialog plays
     * at once or checks the data reminder first.
     */
    private boolean iswifi=false;
    private int selectposition = 0;
    /**
     * Deserialized from the "data" extra; onCreate reads its fields without a null check, so the
     * caller must always pass it.
     */
    LiveDataItemBean.LiveDataItemBeanDetail liveDataItemBeanDetail;
    private String shareimg = "https://proxy.example/parse?target=http://media.example/logo1.png";
    /**
     * Overwritten with every resultCode that reaches onActivityResult, and read only in
     * shareListener.onCancel.
     */
    private int qqgetcode =-1;//-1为失败，0为成功
    /**
     * From the "type" intent extra, default 0; 1 selects pullM3u8Url for playback and any other
     * value selects pullRtmpUrl.
     */
    int type=0;


    /**
     * Builds the whole screen in one pass: window styling, intent data, view binding, listeners,
     * the comment list, the network check and finally playback through showInputDialog, which
     * needs liveDataItemBeanDetail, type and iswifi already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setrighthuaenable(false);//不能滑动退出
        super.onCreate(savedInstanceState);
        // In immersive mode the content is laid out under a transparent status bar with dark
        // icons, with vendor-specific calls for the two device families CommonUtils detects;
        // otherwise the status bar is hidden before the layout is set.
        if (Config.ISImmerse) {
            setContentView(R.layout.activity_liveru);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(this.getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(this.getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            setContentView(R.layout.activity_liveru);
        }
        // Registered here and unregistered in onDestroy, so onMessageEvent can close this screen
        // while it exists.
        EventBus.getDefault().register(this);
        liveDataItemBeanDetail = (LiveDataItemBean.LiveDataItemBeanDetail) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type",0);
        // Each overlay is brought to the front so it is drawn above the player view that shares
        // the same parent layout.
        relativeback=(RelativeLayout) findViewById(R.id.relativeback);
        relativeback.bringToFront();
        btn_news_list_back = (ImageView)findViewById(R.id.btn_news_list_back);
        btn_news_list_back.bringToFront();
        relativestartplay=(RelativeLayout)findViewById(R.id.relativestartplay);
        relativestartplay.bringToFront();
        // Opens CameraActivity on top, leaving this screen and its player in the back stack.
        relativestartplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent6 = new Intent(LiveRUActivity.this,CameraActivity.class);
                startActivity(intent6);

            }
        });
        edtinputmsg=(EditText)findViewById(R.id.edtinputmsg);
        edtinputmsg.bringToFront();
        edtinputmsg.setSingleLine(true);//设置单行输入
        listviewcommet=(ListView)findViewById(R.id.listviewcommet);
        listviewcommet.bringToFront();
        relativelivetop=(RelativeLayout)findViewById(R.id.relativelivetop);
        relativelivetop.bringToFront();
        txvliveviewnumber=(TextView)findViewById(R.id.txvliveviewnumber);
        person_avatar = (ImageView)findViewById(R.id.person_avatar);
        txvpersonnickname=(TextView)findViewById(R.id.txvpersonnickname);
        relativelivebottom=(RelativeLayout)findViewById(R.id.relativelivebottom);
        relativelivebottom.bringToFront();
        // The title doubles as the share title. shareurl is the user live page's web address for
        // this live id.
        title = liveDataItemBeanDetail.title+getResources().getString(R.string.live_share_text);
        // intro is filled from a fixed string resource, so the empty-intro fallbacks in the share
        // paths use that same resource.
        intro = getResources().getString(R.string.app_start_sharetext);
        shareurl = "https://share.example/parse?targetzgt=http://live.example/live/user_live.html?"+liveDataItemBeanDetail.liveId;
        // Placeholder and error drawables are the same, so a missing or failed hostFilePath shows
        // the default image, cropped to a circle like a loaded avatar.
        RequestOptions requestOptions1 = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_placeholder).placeholder(R.drawable.default_placeholder);
        requestOptions1 = requestOptions1.transforms(new CircleCrop());
        //加载主播头像
        Glide.with(this).asBitmap().load(liveDataItemBeanDetail.hostFilePath).apply(requestOptions1).into(person_avatar);
        // Grey mode removes all colour from the avatar by setting saturation to 0; otherwise, in
        // dark mode, the avatar is dimmed to 70% opacity.
        if(Config.isappgray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            person_avatar.setColorFilter(f);
        } else {
            if(CommonUtils.getDarkModeStatus(this)) {
                person_avatar.setAlpha((float) 0.7);
            }
        }
        // Names longer than six characters are cut to their first six plus "...", e.g. "ABCDEFGH"
        // shows as "ABCDEF..."; exactly six shows unchanged; null or empty shows an empty label.
        if(liveDataItemBeanDetail.hostName!=null && !liveDataItemBeanDetail.hostName.equals("")) {
            if(liveDataItemBeanDetail.hostName.length()>6) {
                txvpersonnickname.setText(liveDataItemBeanDetail.hostName.substring(0,6)+"...");
            } else {
                txvpersonnickname.setText(liveDataItemBeanDetail.hostName+"");
            }
        } else {
            txvpersonnickname.setText("");
        }

        btnliveuserclose = (Button)findViewById(R.id.btnliveuserclose);
        btnliveuserclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnliveusershare=(Button)findViewById(R.id.btnliveusershare);
        // Each tap builds six fresh listeners that capture the current shareurl, title and intro,
        // then opens the share dialog with them and stores it in alertDialog for the callbacks.
        btnliveusershare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener wxsessionClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share dialog is hidden rather than dismissed while the share runs,
                        // then dismissed once the call returns; this path passes 0 as the last
                        // argument where the next listener passes 1.
                        if (CommonUtils.isWeChatAppInstalled(LiveRUActivity.this) == true) {
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            if (intro != null && !intro.equals("")) {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, intro, R.drawable.share_sina_img, 0);
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_sina_img, 0);
                            }
                            alertDialog.dismiss();
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                        }
                    }
                };
                View.OnClickListener wxmomentsClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.isWeChatAppInstalled(LiveRUActivity.this) == true) {
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            if (intro != null && !intro.equals("")) {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, intro, R.drawable.share_weixin_img, 1);
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_weixin_img, 1);
                            }
                            alertDialog.dismiss();
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                        }
                    }
                };
                // Without write storage permission this asks for write and read with request code
                // 102 and does nothing else; the share then runs from doSomething4 once
                // PermissionGen reports the grant.
                View.OnClickListener qqClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(LiveRUActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(LiveRUActivity.this)
                                    .addRequestCode(102).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        } else {
                            if (CommonUtils.isQQClientAvailable(LiveRUActivity.this) == true) {
                                // A progress dialog is shown and the share dialog hidden;
                                // shareListener later closes the progress dialog, shows the share
                                // dialog again and dismisses it.
                                CommonUtils.showDialog(LiveRUActivity.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                UMWeb web = new UMWeb(shareurl);
                                web.setTitle(title);//标题
                                UMImage image = new UMImage(LiveRUActivity.this, R.drawable.logo);
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                image.compressStyle = UMImage.CompressStyle.QUALITY;
                                image.compressFormat = Bitmap.CompressFormat.PNG;
                                web.setThumb(image);  //缩略图
                                if (intro != null && !intro.equals("")) {
                                    web.setDescription(intro);//描述
                                } else {
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                                }
                                new ShareAction(LiveRUActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener).withMedia(web).share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                            }
                        }
                    }
                };
                // Same flow as the previous listener but with request code 103, a bitmap thumbnail
                // from share_qq_img and SHARE_MEDIA.QZONE; the grant path continues in
                // doSomething6.
                View.OnClickListener qqzoneClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(LiveRUActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(LiveRUActivity.this)
                                    .addRequestCode(103).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        } else {
                            if (CommonUtils.isQQClientAvailable(LiveRUActivity.this) == true) {
                                CommonUtils.showDialog(LiveRUActivity.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                UMWeb web = new UMWeb(shareurl);
                                web.setTitle(title);//标题
                                Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                UMImage image = new UMImage(LiveRUActivity.this, bitmap);
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                image.compressStyle = UMImage.CompressStyle.QUALITY;
                                image.compressFormat = Bitmap.CompressFormat.PNG;
                                web.setThumb(image);  //缩略图
                                if (intro != null && !intro.equals("")) {
                                    web.setDescription(intro);//描述
                                } else {
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                                }
                                new ShareAction(LiveRUActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener).withMedia(web).share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                            }
                        }
                    }
                };
                // Needs no storage permission; it shares the image with the title and shareurl as
                // text, and because shareListener.onStart skips closing the progress dialog for
                // SINA, that dialog stays up until a result, error or cancel arrives.
                View.OnClickListener sinaClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.isSinaInstalled(LiveRUActivity.this) == true) {
                            CommonUtils.showDialog(LiveRUActivity.this, getResources().getString(R.string.share_doing));
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            UMWeb web = new UMWeb(shareurl);
                            web.setTitle(title);//标题
                            UMImage image;
                            if (!shareimg.equals("http://cdn.example/logo1.png")) {
                                image = new UMImage(LiveRUActivity.this, shareimg);
                            } else {
                                Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_sina_img));
                                image = new UMImage(LiveRUActivity.this, bitmap);
                            }
                            image.compressStyle = UMImage.CompressStyle.SCALE;
                            image.compressStyle = UMImage.CompressStyle.QUALITY;
                            image.compressFormat = Bitmap.CompressFormat.PNG;
                            web.setThumb(image);  //缩略图
                            if (intro != null && !intro.equals("")) {
                                image.setDescription(intro);//描述
                            } else {
                                image.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                            }
                            new ShareAction(LiveRUActivity.this)
                                    .withText(title + " " + shareurl)
                                    .setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(image).share();

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                        }
                    }
                };
                // Uses request code 101; with permission already held it shares plain text through
                // the system chooser and never hides or dismisses the share dialog.
                View.OnClickListener systemClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(LiveRUActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(LiveRUActivity.this)
                                    .addRequestCode(101).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        } else {
                            if (intro != null && !intro.equals("")) {
                                systemsharetext(LiveRUActivity.this, title, intro);
                            } else {
                                systemsharetext(LiveRUActivity.this, title, getResources().getString(R.string.app_start_sharetext));
                            }
                        }
                    }
                };
                alertDialog = CommonUtils.showShareDialog(LiveRUActivity.this, wxsessionClickListener, wxmomentsClickListener, qqClickListener, qqzoneClickListener, sinaClickListener, systemClickListener);
            }
        });
        btnlivetostartlive =(Button)findViewById(R.id.btnlivetostartlive);
        // Logged-in users who are verified (pref "userisverified" equal to "1") go to
        // CreateLiveActivity and this screen closes; unverified users go to VerifiedActivity and
        // this screen stays.
        btnlivetostartlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogin()) {
                    if(Prefs.getString("userisverified","").equals("1")) {
                        Intent intent1 = new Intent(LiveRUActivity.this,CreateLiveActivity.class);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(LiveRUActivity.this, VerifiedActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    // For logged-out users the stored "logintype" picks the login screen: 0 or 1
                    // gives LoginActivity, 2 gives PwdLoginActivity with type 1, 3 gives
                    // PwdLoginActivity with type 2, and 4 gives LoginActivity with type 5.
                    Intent intent1 = null;
                    if(Prefs.getInt("logintype", 0)==1 || Prefs.getInt("logintype", 0)==0) {
                        intent1 = new Intent(LiveRUActivity.this, LoginActivity.class);
                    } else if(Prefs.getInt("logintype", 0)==2) {
                        intent1 = new Intent(LiveRUActivity.this, PwdLoginActivity.class);
                        intent1.putExtra("type",1);
                    } else if(Prefs.getInt("logintype", 0)==3) {
                        intent1 = new Intent(LiveRUActivity.this, PwdLoginActivity.class);
                        intent1.putExtra("type",2);
                    } else if(Prefs.getInt("logintype", 0)==4) {
                        intent1 = new Intent(LiveRUActivity.this, LoginActivity.class);
                        intent1.putExtra("type",5);
                    }
                    // Every login intent also carries close=1 and livetype=1.
                    intent1.putExtra("close",1);
                    intent1.putExtra("livetype",1);
                    if(Prefs.getInt("logintype", 0)!=2 && Prefs.getInt("logintype", 0)!=3) {
                        if(Prefs.getInt("logintype", 0)==2) {
                            intent1.putExtra("backlogin", 1);
                        }
                    }
                    // Any exception thrown by startActivity is caught and ignored, so the tap then
                    // has no visible effect.
                    try {
                        startActivity(intent1);
                    } catch (Exception e) {

                    }
                }
            }
        });
        //输入法发送键：未登录时提示登录
        edtinputmsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                boolean flag = false;
                if (arg1 == EditorInfo.IME_ACTION_SEND) {
                    if(!isLogin()) {
                        DarkDialog dialogconfirm = new DarkDialog(LiveRUActivity.this);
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
                                        Intent intent1 = null;
                                        if(Prefs.getInt("logintype", 0)==1 || Prefs.getInt("logintype", 0)==0) {
                                            intent1 = new Intent(LiveRUActivity.this, LoginActivity.class);
                                        } else if(Prefs.getInt("logintype", 0)==2) {
                                            intent1 = new Intent(LiveRUActivity.this, PwdLoginActivity.class);
                                            intent1.putExtra("type",1);
                                        } else if(Prefs.getInt("logintype", 0)==3) {
                                            intent1 = new Intent(LiveRUActivity.this, PwdLoginActivity.class);
                                            intent1.putExtra("type",2);
                                        } else if(Prefs.getInt("logintype", 0)==4) {
                                            intent1 = new Intent(LiveRUActivity.this, LoginActivity.class);
                                            intent1.putExtra("type",5);
                                        }
                                        intent1.putExtra("close",1);
                                        if(Prefs.getInt("logintype", 0)!=2 && Prefs.getInt("logintype", 0)!=3) {
                                            if(Prefs.getInt("logintype", 0)==2) {
                                                intent1.putExtra("backlogin", 1);
                                            }
                                        }
                                        try {
                                            startActivity(intent1);
                                        } catch (Exception e) {

                                        }
                                    }
                                }).show();
                    }
                    flag = true;
                }
                return flag;
            }
        });
        // The comment list is filled with seven fixed entries built here, not loaded from the live
        // item.
        List<LiveCommetItemBean> itemlist = new ArrayList<>();
        LiveCommetItemBean liveCommetItemBean = new LiveCommetItemBean();
        liveCommetItemBean.nickname = "大白兔";
        liveCommetItemBean.msg = "哈哈哈哈哈";
        LiveCommetItemBean liveCommetItemBean1 = new LiveCommetItemBean();
        liveCommetItemBean1.nickname = "万籁俱寂";
        liveCommetItemBean1.msg = "哈哈哈哈哈12";
        LiveCommetItemBean liveCommetItemBean2 = new LiveCommetItemBean();
        liveCommetItemBean2.nickname = "起风了";
        liveCommetItemBean2.msg = "哈哈哈哈哈123";
        LiveCommetItemBean liveCommetItemBean3 = new LiveCommetItemBean();
        liveCommetItemBean3.nickname = "白芷";
        liveCommetItemBean3.msg = "哈哈哈哈哈1234";
        LiveCommetItemBean liveCommetItemBean4 = new LiveCommetItemBean();
        liveCommetItemBean4.nickname = "白芷";
        liveCommetItemBean4.msg = "哈哈哈哈哈1234";
        LiveCommetItemBean liveCommetItemBean5 = new LiveCommetItemBean();
        liveCommetItemBean5.nickname = "白芷";
        liveCommetItemBean5.msg = "哈哈哈哈哈1234";
        LiveCommetItemBean liveCommetItemBean6 = new LiveCommetItemBean();
        liveCommetItemBean6.nickname = "白芷";
        liveCommetItemBean6.msg = "哈哈哈哈哈1234";
        itemlist.add(liveCommetItemBean);
        itemlist.add(liveCommetItemBean1);
        itemlist.add(liveCommetItemBean2);
        itemlist.add(liveCommetItemBean3);
        itemlist.add(liveCommetItemBean4);
        itemlist.add(liveCommetItemBean5);
        itemlist.add(liveCommetItemBean6);
        adapter = new LiveItemAdapter(itemlist, LiveRUActivity.this);
        listviewcommet.setAdapter(adapter);
        // Selecting the last index (6 for these seven entries) scrolls the list so the final entry
        // is visible at the bottom.
        listviewcommet.setSelection(adapter.getCount() - 1);
        relativeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Build.VERSION.SDK_INT above 8 swaps in a thread policy that permits all operations, so
        // StrictMode flags nothing on this thread afterwards.
        selectposition = getIntent().getIntExtra("position", 0);
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

        // The network type is read once here; a later switch between Wi-Fi and mobile data does
        // not change iswifi or restart playback.
        if(CommonUtils.getNetWorkType(LiveRUActivity.this) == 1) {
            iswifi = true;
        } else {
            iswifi = false;
        }
        showInputDialog();
    }

    //wifi下直接播放；否则当天未确认过时先弹出流量提醒
    private void showInputDialog() {
        if(iswifi) {
            player = (VideoView) findViewById(R.id.player);
            StandardVideoController controller = new StandardVideoController(this);
            if(type==1) {
                if(liveDataItemBeanDetail.pullM3u8Url==null) {
                    return;
                }
                player.setUrl(liveDataItemBeanDetail.pullM3u8Url);
                // The second argument to addDefaultControlComponent is false on the M3U8 path and
                // true on the RTMP path.
                controller.addDefaultControlComponent("", false);
            } else {
                if(liveDataItemBeanDetail.pullRtmpUrl==null) {
                    return;
                }
                player.setUrl(liveDataItemBeanDetail.pullRtmpUrl);
                controller.addDefaultControlComponent("", true);
            }

            player.setVideoController(controller);
            player.start();
        } else {
            // The reminder is skipped only when "novshowlocation" is "true" and
            // CommonUtils.isToday accepts the stored "novshowdate" string; a missing pref reads as
            // an empty string and so fails the first test.
            String novshowlocation = Prefs.getString("novshowlocation", "");
            String novshowdate = Prefs.getString("novshowdate", "");
            boolean novshowloca = false;
            if (novshowlocation.equals("true") && CommonUtils.isToday(novshowdate)) {
                novshowloca = true;
            } else {
                novshowloca = false;
            }
            if (novshowloca) {
                player = (VideoView) findViewById(R.id.player);
                StandardVideoController controller = new StandardVideoController(this);
                if(type==1) {
                    if(liveDataItemBeanDetail.pullM3u8Url==null) {
                        return;
                    }
                    player.setUrl(liveDataItemBeanDetail.pullM3u8Url);
                    controller.addDefaultControlComponent("", false);
                } else {
                    if(liveDataItemBeanDetail.pullRtmpUrl==null) {
                        return;
                    }
                    player.setUrl(liveDataItemBeanDetail.pullRtmpUrl);
                    controller.addDefaultControlComponent("", true);
                }
                player.setVideoController(controller);
                player.start();
            } else {
                // The dialog is non-cancelable and its only button confirms; tapping it saves the
                // flag and the current time in the shown date pattern, so later visits the same
                // day, as isToday judges it, play without asking.
                AlertDialog dialogconfirm = new AlertDialog(this);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.traffic_reminder))
                        .setMessage(getResources().getString(R.string.traffic_reminder_text))
                        .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogconfirm.dialog.dismiss();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                String str = formatter.format(curDate);
                                Prefs.putString("novshowlocation", "true");
                                Prefs.putString("novshowdate", str);
                                player = (VideoView) findViewById(R.id.player);
                                StandardVideoController controller = new StandardVideoController(LiveRUActivity.this);
                                if(type==1) {
                                    if(liveDataItemBeanDetail.pullM3u8Url==null) {
                                        return;
                                    }
                                    player.setUrl(liveDataItemBeanDetail.pullM3u8Url);
                                    controller.addDefaultControlComponent("", false);
                                } else {
                                    if(liveDataItemBeanDetail.pullRtmpUrl==null) {
                                        return;
                                    }
                                    player.setUrl(liveDataItemBeanDetail.pullRtmpUrl);
                                    controller.addDefaultControlComponent("", true);
                                }
                                player.setVideoController(controller);
                                player.start();
                            }
                        }).show();
            }
        }
    }

    /**
     * Set in onCreate and read by every share path; they are package-private fields rather than
     * locals so the listeners and permission callbacks can reach them.
     */
    String title;
    String intro;

    @Override
    protected void onPause() {
        super.onPause();
        if(player!=null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(player!=null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(player!=null) {
            player.release();
        }
    }
    @Override
    public void onBackPressed() {
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Denial of the system-share request leaves the user where they were, with no message.
     */
    @PermissionFail(requestCode = 101)
    public void doSomething3() {
    }
    /**
     * Runs the same system text share that the system share listener runs when permission is
     * already held.
     */
    @PermissionSuccess(requestCode = 101)
    public void doSomething2() {
        if (intro != null && !intro.equals("")) {
            systemsharetext(LiveRUActivity.this, title, intro);
        } else {
            systemsharetext(LiveRUActivity.this, title, getResources().getString(R.string.app_start_sharetext));
        }
    }

    @PermissionFail(requestCode = 102)
    public void doSomething5() {
    }

    /**
     * Repeats the QQ share from qqClickListener after the grant, using the logo drawable as
     * thumbnail and relying on alertDialog still being set from the share button.
     */
    @PermissionSuccess(requestCode = 102)
    public void doSomething4() {
        if (CommonUtils.isQQClientAvailable(LiveRUActivity.this) == true) {
            CommonUtils.showDialog(LiveRUActivity.this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            UMImage image;
            image = new UMImage(LiveRUActivity.this, R.drawable.logo);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);//描述
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            }
            new ShareAction(LiveRUActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener).withMedia(web).share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }

    @PermissionFail(requestCode = 103)
    public void doSomething7() {
    }

    /**
     * Repeats the QZONE share from qqzoneClickListener after the grant, with the share_qq_img
     * bitmap as thumbnail.
     */
    @PermissionSuccess(requestCode = 103)
    public void doSomething6() {
        if (CommonUtils.isQQClientAvailable(LiveRUActivity.this) == true) {
            CommonUtils.showDialog(LiveRUActivity.this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
            UMImage image = new UMImage(LiveRUActivity.this, bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);//描述
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            }
            new ShareAction(LiveRUActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(shareListener).withMedia(web).share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is stored before forwarding to UMShareAPI, so any shareListener callback
        // raised during that forwarding already sees it in qqgetcode.
        qqgetcode = resultCode;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by every in-app share target; each end callback closes the progress dialog, shows the
     * hidden share dialog again, toasts the outcome and dismisses the dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // For every platform except SINA the progress dialog closes as soon as the share
            // starts; for SINA it stays until the end callback.
            if (platform != SHARE_MEDIA.SINA) {
                CommonUtils.closeDialog();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(LiveRUActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // The failure toast appends the throwable's message directly to the share_fail text.
            Toast.makeText(LiveRUActivity.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // For platforms named "qq" or "qqzone" a cancel is reported as success when the last
            // onActivityResult code was 0; e.g. qqgetcode 0 gives the success toast, while -1 or
            // any other code gives the cancel toast.
            if (platform.getName().equals("qq") || platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    Toast.makeText(LiveRUActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LiveRUActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(LiveRUActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }
            alertDialog.dismiss();
        }
    };
    /**
     * Every extra carries the title, three spaces and shareurl, e.g. title "Foo" with id 123 gives
     * "Foo   " followed by the address ending in "user_live.html?123". The chooser lets the user
     * pick any app that accepts text/plain.
     */
    private void systemsharetext(Context context, String title, String text){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, title+"   "+shareurl);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title+"   "+shareurl);
        shareIntent.putExtra("sms_body", title+"   "+shareurl);
        shareIntent.putExtra("Kdescription", title+"   "+shareurl);
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }
    /**
     * Reads every LocalUser row and looks only at the first; the user counts as logged in only
     * when that row exists and has a non-null, non-empty uuid.
     */
    public boolean isLogin() {
        List<LocalUser> localUserList = ((MainApplication) getApplication()).getDaoSession().getLocalUserDao().queryBuilder().list();
        if (localUserList.size() == 0) {
            return false;
        } else {
            LocalUser localUser = localUserList.get(0);
            if (localUser == null || localUser.getUuid() == null || localUser.getUuid().isEmpty() || localUser.getUuid().length() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the main thread for every LiveEvent posted on the default bus, and closes this
     * screen whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LiveEvent event) {
        finish();
    }
}
