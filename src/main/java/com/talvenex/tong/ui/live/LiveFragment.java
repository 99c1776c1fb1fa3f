/*
 * Runs one page of a live-room pager. It reads a live record from the fragment arguments, picks
 * one of two layouts by its liveType, and wires the header, host badge, chat box, share sheet and
 * buttons. Half a second later it starts playback, chosen from the record's status and type: a
 * pulled live stream, a trailer that may hand over to that stream, or recorded files fetched
 * through NewsApiManager and played in order. Chat runs over a single WebSocket whose
 * socket-thread callbacks post to mHandler; on the main thread, mHandler turns ChatBean JSON into
 * comment lines, the viewer count, the blocked-word list and the end-of-live dialogs. isLogin
 * fills user, userinfo and daoSession, so it must run before any code that reads them. isclose
 * gates the delayed connect and play tasks, which is why the close button, back press and
 * onDestroy set it before leaving.
 */
package com.talvenex.tong.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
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

import butterknife.BindView;

import com.talvenex.tong.BaseFragment;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.HostConfig;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.ChatBean;
import com.talvenex.tong.bean.LiveCommetItemBean;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.bean.LiveViewBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.Userinfo;
import com.talvenex.tong.model.VeritifyDataDao;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.ui.video.VerifiedActivity;
import com.talvenex.tong.utils.BaseTimer;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kr.co.namee.permissiongen.PermissionGen;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The share button casts the host activity to LiveViewActivity, so this page only works inside
 * that activity. selectposition, read from the arguments, ties this page to a pager slot. onResume
 * compares that slot with Config.realposition before resuming playback.
 */
public class LiveFragment extends BaseFragment {
    /**
     * Argument key under which the caller stores the serialized LiveDataItemBeanDetail.
     * getLayoutId and initView both read the record back through this key.
     */
    public static final String URL = "URL";
    /**
     * Counts taps on the start-live button in the meet layout. Only the tap that brings it to
     * exactly 10 runs the login and verification checks. Every later tap just toasts, because the
     * count then stays above 10.
     */
    int startLiveCount=0;
    /**
     * Set the first time a stream that was not live on entry (type other than 2) reports play
     * state 2, 3 or 7. It stops later state changes from opening the chat connection again.
     */
    boolean isAppointmentStartLive=false;//是否预约直播
    /**
     * True only when liveObject.isChat is not 1. startLive reads it to decide whether to reveal
     * the chat list and input once a deferred stream begins playing.
     */
    boolean isChatEnable=false;//聊天是否开启
    /**
     * Set in onStop and cleared in onResume. The keepalive task finishes the activity for an ended
     * or removed live only while this is true.
     */
    boolean isFragmentStop = false;
    String tag = "liveFragment";
    /**
     * Last play state reported by the live stream listener. isLiveStreamAvailable and its interval
     * callback read it to decide whether the stream is still sitting in state 1 or 6.
     */
    int nowPlayState = 0;
    //记录重试次数
    int countCalcIsStreamOn = 1;
    /**
     * Reset value for both retryTime and countCalcIsStreamOn. With 1, the first
     * isLiveStreamAvailable call drops retryTime to 0 and starts polling. The second call drops it
     * to -1 and gives up for that round.
     */
    final int retryTimeValue = 1;
    /**
     * Decremented once per isLiveStreamAvailable call. Reaching -1 marks the stream as
     * unavailable, after which it goes back to retryTimeValue.
     */
    int retryTime = 1;
    /**
     * Interval timer used only by isLiveStreamAvailable. It is killed in onStop and in the give-up
     * branch of that method.
     */
    BaseTimer playerTimer = new BaseTimer();
    @BindView(R.id.player)
    VideoView player;
    private String URL_VOD = "rtmp://58.200.131.2:1935/livetv/dftv";
    private boolean iswifi = false;
    /**
     * Pager slot of this page, read from the "position" argument in initView. onResume resumes
     * playback only when it matches Config.realposition.
     */
    private int selectposition = 0;
    /**
     * Last roomCount string received over the chat socket. It is empty until the first room update
     * arrives, and tapping the host name toasts it.
     */
    String personTotalNum = "";//总观看次数
    /**
     * Filled by isLogin from the first LocalUser row. The sendMessage branches and the start-live
     * buttons read it right after calling isLogin.
     */
    LocalUser user = null;
    /**
     * Default share image. The Sina listener compares shareimg against the same literal. While it
     * is unchanged, that listener shares a bundled drawable instead of passing a remote picture to
     * the share library.
     */
    private String shareimg = "http://img.example/logo1.png";//默认分享图片
    /**
     * Share sheet returned by CommonUtils.showShareDialog. Each platform listener hides its window
     * while the external app is in front. shareListener makes it visible again before dismissing
     * it.
     */
    private TimeConfirmDialog alertDialog;//分享对话框
    /**
     * Built in loadData by appending liveObject.liveId as the whole query string. The meet and
     * user-live layouts use different target pages.
     */
    private String shareurl;//分享url
    /**
     * Compared with 0 only in shareListener.onCancel for QQ and Qzone, where 0 turns a cancel
     * callback into a success toast.
     */
    private int qqgetcode = -1;
    @BindView(R.id.btn_news_list_back)
    ImageView btn_news_list_back;//直播返回
    @BindView(R.id.person_avatar)
    ImageView person_avatar;//直播人头像
    @BindView(R.id.txvtitleall)
    TextView txvtitleall;//全部title
    @BindView(R.id.txvtitleintro)
    TextView txvtitleintro;//简介
    @BindView(R.id.txvlivetitle)
    TextView txvlivetitle;//直播title
    @BindView(R.id.txvpersonnickname)
    TextView txvpersonnickname;//直播主播名称
    @BindView(R.id.txvliveviewnumber)
    TextView txvliveviewnumber;//点击人数
    @BindView(R.id.imvshowtitleall)
    ImageView imvshowtitleall;
    @BindView(R.id.lineartitleall)
    LinearLayout lineartitleall;
    @BindView(R.id.lineartitledown)
    LinearLayout lineartitledown;
    @BindView(R.id.btnlivetostartlive)
    Button btnlivetostartlive;
    @BindView(R.id.relativeback)
    RelativeLayout relativeback;
    @BindView(R.id.listviewcommet)
    ListView listviewcommet;
    /**
     * Backing data of the comment ListView. mHandler appends each chat or room line to it and
     * builds a fresh LiveItemAdapter over the whole list.
     */
    List<LiveCommetItemBean> list;
    @BindView(R.id.edtinputmsg)
    EditText edtinputmsg;
    @BindView(R.id.relativelivetop)
    RelativeLayout relativelivetop;
    @BindView(R.id.relativelivebottom)
    RelativeLayout relativelivebottom;
    @BindView(R.id.btnliveuserclose)
    Button btnliveuserclose;
    @BindView(R.id.btnliveusershare)
    Button btnliveusershare;
    @BindView(R.id.relativeaaa)
    RelativeLayout relativeaaa;
    @BindView(R.id.linearliveperson)
    LinearLayout linearliveperson;
    @BindView(R.id.playernoshow)
    ImageView playernoshow;
    @BindView(R.id.relativestartplay)
    RelativeLayout relativestartplay;
    @BindView(R.id.relativeshownumber)
    RelativeLayout relativeshownumber;
    @BindView(R.id.relatielive)
    RelativeLayout relatielive;
    /**
     * The single chat socket. connectWS creates a client only while this is null, and onDestroy
     * and onBackPressed set it back to null after closing it.
     */
    WebSocketClient mWebSocketClient;
    /**
     * Share title and description, both set in loadData. intro starts as the app's share text
     * resource. Only the meet layout replaces it, with liveObject.intro when that is non-empty.
     */
    String title;
    String intro;
    /**
     * Index of the recorded file now playing when a finished live has several files. The
     * completion listener advances it and resets it to 0 after the last file.
     */
    int number = 0;
    /**
     * iscloseflag and iserrorflag latch the first close==1 and offline==1 notices, so each
     * end-of-live dialog is scheduled only once. The keepalive task also reads both flags.
     */
    private boolean iscloseflag = false;
    private boolean iserrorflag = false;
    /**
     * Set when the page is torn down. The delayed connect task, the delayed playback task and the
     * recorded-file callback check it and do nothing once it is true.
     */
    private boolean isclose = false;
    /**
     * Blurred-background pieces: picture is the Glide result, bnew is a transparent copy of
     * picture, and drawable wraps bnew as the room background. onDestroy recycles bnew and drops
     * drawable.
     */
    Drawable drawable;
    Bitmap bnew;
    Bitmap bimmap;
    Bitmap picture;
    /**
     * Assigned as a side effect of isLogin. The start-live buttons query VeritifyDataDao through
     * it, so isLogin must already have run; loadData calls it before wiring those buttons.
     */
    DaoSession daoSession;//数据库
    /**
     * Created in loadData. The type 1 playback path calls it on a worker thread to fetch the
     * recorded-file list.
     */
    private NewsApiManager apiManager;
    /**
     * Filled by isLogin from the first Userinfo row. Its phone and email are used as fallback
     * display names in sendMessage.
     */
    private Userinfo userinfo;
    /**
     * Live record from the arguments. Almost every method reads status, liveType, isChat,
     * isRecord, roomNo and the media paths from it, so it must be set before loadData runs.
     */
    private LiveDataItemBean.LiveDataItemBeanDetail liveObject;
    /**
     * The record is read here because the layout has to be chosen before the view exists. liveType
     * "meet" gives activity_liver; any other value gives activity_liveru. loadData later wires the
     * matching one of its two branches.
     */
    @Override
    protected int getLayoutId() {
        //取传值
        liveObject = (LiveDataItemBean.LiveDataItemBeanDetail) getArguments().getSerializable(URL);
        //1直播类型meet为演示
        if(liveObject.liveType.equals("meet")){
            return R.layout.activity_liver;
        }else{
            //2直播类型live为用户直播
            return R.layout.activity_liveru;
        }
    }
    /**
     * Reads the record again together with the pager slot; loadData and onResume rely on both.
     */
    @Override
    protected void initView() {
        Log.e(tag,"URL");
        liveObject = (LiveDataItemBean.LiveDataItemBeanDetail) getArguments().getSerializable(URL);
        //位置
        selectposition = getArguments().getInt("position");
    }
    /**
     * Blocked words taken from the server's sensitiveWords field. The list starts empty in
     * loadData, so nothing is blocked until a message carrying a list arrives. Each later list
     * replaces the previous one whole.
     */
    private List<String> wordlist;
    //开启连接子线程
    public void connectWSThread(){
        //子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only hops back to the UI thread. The Handler below is
                // therefore built on the main looper, and the connect runs there one second later.
                // getActivity() must still return an activity when the thread starts.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isclose is checked after the delay, so a page closed within that
                                // second opens no socket. connectWS also skips if a client already
                                // exists.
                                if (!isclose) {
                                    connectWS();//连接
                                }
                            }
                        }, 1000);
                    }
                });
            }
        }).start();
    }
    /**
     * Playback mode set in loadData: 1 for status 7 or 8, and 2 for every other status. Type 2
     * connects chat at once; type 1 waits until startLive sees the stream play.
     */
    private int type;
    /**
     * Main setup. It derives type, creates the API manager and the two lists, and calls isLogin
     * first so daoSession and user exist for the button handlers. It connects chat for type 2,
     * sets chat visibility from type and isChat, then wires one of two layouts. Both layouts end
     * by scheduling playback 500ms later.
     */
    @Override
    protected void loadData() {
        //1:已结束 2:直播中 4:预告 8：预约 7:暂停
        if (liveObject.status == 7 || liveObject.status == 8) {
            // Example: status 8 gives type 1, so chat and the counter start hidden; status 2 gives
            // type 2, so chat connects right away and both are shown.
            type = 1;
        } else {
            type = 2;
        }
        // All three must exist before any callback fires. mHandler appends to list, and
        // getwordcount scans wordlist on every send.
        apiManager = new NewsApiManager();
        wordlist = new ArrayList<String>();
        list = new ArrayList<LiveCommetItemBean>();
        //判断是否登录
        isLogin();
        //2直播
        if (type == 2) {
            //连接
            connectWSThread();
        }
        //type为1时隐藏聊天与人数
        if (type == 1) {
            // Type 1 hides chat and the counter. For deferred lives, startLive reveals them once
            // the stream plays.
            listviewcommet.setVisibility(View.GONE);
            edtinputmsg.setVisibility(View.GONE);
            txvliveviewnumber.setText("0人");
            relativeshownumber.setVisibility(View.GONE);
        } else {
            listviewcommet.setVisibility(View.VISIBLE);
            edtinputmsg.setVisibility(View.VISIBLE);
            txvliveviewnumber.setText("0人");
            relativeshownumber.setVisibility(View.VISIBLE);
        }
        //1聊天、评论开关
        if(liveObject.isChat==1){
            //meet关闭
            if(liveObject.liveType.equals("meet")){
                // Chat switch. isChat 1 with liveType meet disables chat and hides it. isChat 1
                // with any other type leaves isChatEnable false but keeps the visibility set
                // above. Any other isChat value enables chat.
                isChatEnable=false;
                edtinputmsg.setVisibility(View.GONE);
                listviewcommet.setVisibility(View.GONE);
            }
        }else{
            isChatEnable=true;
        }

        // From here the meet layout is wired. The else branch repeats most of it for the user-live
        // layout. It uses a fixed share title and larger badge metrics, and it has no tap counter,
        // title panel, blurred background or host-name tap.
        if(liveObject.liveType.equals("meet")) {
            // Each bringToFront moves a view to the top of its parent's drawing order. Later calls
            // therefore end above earlier ones, and all of them end above siblings not raised
            // here.
            relativeback.bringToFront();
            btn_news_list_back.bringToFront();
            //突破直播限制
            relativestartplay.bringToFront();
            // Tapping the start-play area opens CameraActivity whatever the live status is.
            relativestartplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    startActivity(intent);
                }
            });
            edtinputmsg.bringToFront();
            // Single-line mode lets the keyboard's action key reach the editor action listener
            // below instead of inserting a line break.
            edtinputmsg.setSingleLine(true);
            //隐藏键盘
            KeyboardUtils.hideSoftInput(edtinputmsg);
            listviewcommet.bringToFront();
            relativelivetop.bringToFront();
            linearliveperson.bringToFront();
            lineartitleall.bringToFront();
            relativelivebottom.bringToFront();
            // The meet share title joins the live title with the app's share suffix. The user-live
            // branch uses a fixed sentence instead.
            title = liveObject.title + "," + getResources().getString(R.string.live_share_text);
            intro = getResources().getString(R.string.app_start_sharetext);
            //分享链接
            shareurl = "https://share.example/parse?targetzgt=http://live.example/live/live.html?" + liveObject.liveId;
            String titleName = liveObject.title;
            if (titleName != null && !title.equals("")) {
                // The full title goes into the expandable header. When the title is missing or
                // empty, the header, the short title and the expand arrow are all cleared or
                // hidden.
                txvtitleall.setText(titleName);
                if (titleName.length() > 11) {
                    txvlivetitle.setText(title.substring(0, 12) + "...");
                } else {
                    txvlivetitle.setText(titleName);
                    imvshowtitleall.setVisibility(View.VISIBLE);
                }
            } else {
                txvtitleall.setText("");
                txvlivetitle.setText("");
                imvshowtitleall.setVisibility(View.GONE);
            }
            String introName = liveObject.intro;
            if (introName != null && !introName.equals("")) {
                intro = introName;
                txvtitleintro.setText(introName);
            } else {
                txvtitleintro.setText("");
            }
            //人画像*********************************************** 设置圆形图片
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_head_pic)
                    .placeholder(R.drawable.default_head_pic).transforms(new CircleCrop());
            // Glide loads the host picture as a circle-cropped bitmap. It shows the default head
            // picture while loading and when the load fails.
            Glide.with(this).asBitmap().load(liveObject.hostFilePath).apply(options).into(person_avatar);
            //灰度处理人头像
            if(Config.isappgray){
                //灰度处理
                ColorMatrix cm = new ColorMatrix();
                // App-wide gray mode takes priority over dark mode. Saturation 0 turns the avatar
                // grayscale; without gray mode, dark mode only lowers its opacity to 0.7.
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                person_avatar.setColorFilter(f);
            }else{
                //如果是暗黑模式  人头像进行半透明处理
                if(CommonUtils.getDarkModeStatus(getActivity())) {
                    person_avatar.setAlpha((float) 0.7);
                }
            }
            if (liveObject.hostName != null && !liveObject.hostName.equals("")) {
                // Badge width is computed in raw pixels. Names over 12 characters are cut to 12
                // plus an ellipsis and measured with a paint set to 12dp in pixels. The badge adds
                // 95px of padding: a measured 180px text gives a 275px badge, 23dp high, 15dp from
                // the left and placed below the top bar.
                if (liveObject.hostName.length() > 12) {
                    //截取
                    txvpersonnickname.setText(liveObject.hostName.substring(0, 12) + "...");
                    Paint paint=new Paint();
                    paint.setTextSize(CommonUtils.dip2px(getActivity(),12.0f));//字号像素
                    //利用paint测量字符串宽度，单位为像素
                    int textwidth=(int)paint.measureText(liveObject.hostName.substring(0, 12) + "...");
                    int width=65+30+textwidth;
                    //得到自定义的RelativeLayout.LayoutParams实例
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, CommonUtils.dip2px(getActivity(),23f));
                    //给LayoutParams实例对象设置相应的属性
                    layoutParams.setMargins(CommonUtils.dip2px(getActivity(),15f),0,0,0);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,1);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.relativelivetop);
                    linearliveperson.setLayoutParams(layoutParams);
                } else {
                    // Names of up to 12 characters are measured whole, with the same 95px padding
                    // written as 45 + 50.
                    txvpersonnickname.setText(liveObject.hostName);
                    Paint paint=new Paint();
                    paint.setTextSize(CommonUtils.dip2px(getActivity(),12.0f));//字号像素
                    //利用paint测量字符串宽度，单位为像素
                    int textwidth=(int)paint.measureText(liveObject.hostName);
                    int width=45+50+textwidth;
                    //得到自定义的RelativeLayout.LayoutParams实例
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, CommonUtils.dip2px(getActivity(),23f));
                    //给LayoutParams实例对象设置相应的属性
                    layoutParams.setMargins(CommonUtils.dip2px(getActivity(),15f),0,0,0);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,1);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.relativelivetop);
                    //设置布局显示的位置
                    linearliveperson.setLayoutParams(layoutParams);
                }
            } else {
                // Without a host name the badge shrinks to a fixed 70px and shows no text.
                txvpersonnickname.setText("");
                Paint paint=new Paint();
                paint.setTextSize(CommonUtils.dip2px(getActivity(),12.0f));//字号像素
                int width=70;
                //得到自定义的RelativeLayout.LayoutParams实例
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, CommonUtils.dip2px(getActivity(),23f));
                //给LayoutParams实例对象设置相应的属性
                layoutParams.setMargins(CommonUtils.dip2px(getActivity(),15f),0,0,0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,1);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.relativelivetop);
                //设置布局显示的位置
                linearliveperson.setLayoutParams(layoutParams);
            }
            // getImagePath only starts an asynchronous Glide load. The blurred bitmap arrives
            // later through mHandler with what 1, and an exception here just leaves the layout's
            // own background.
            try {
                //获取背景图片
                getImagePath(liveObject.coverImgFilePath, getActivity());
            } catch (Exception ex) {

            }
            //点击人物
            txvpersonnickname.setOnClickListener(new View.OnClickListener() {
                // Shows personTotalNum, which stays empty until the first room update sets it.
                @Override
                public void onClick(View v) {
                    //显示观看次数
                    Log.e(tag, "clicked app端观看总次数：" + personTotalNum);
                    ToastUtils.showLong("app端观看总次数：" + personTotalNum);
                }
            });
            //聊天框头  输入框
            edtinputmsg.setFocusable(false);
            // The input starts unfocusable so the keyboard does not open with the page. Its click
            // listener turns focus back on.
            edtinputmsg.setFocusableInTouchMode(false);
            edtinputmsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtinputmsg.setFocusable(true);
                    edtinputmsg.setFocusableInTouchMode(true);
                }
            });
            edtinputmsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the IME send action is handled. Returning true consumes that action
                    // even when nothing is sent; every other action returns false and falls
                    // through to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        //聊天完成检测是否登录
                        if (isLogin()) {
                            // isLogin here also refreshes user and userinfo, which sendMessage
                            // reads for the display name. An empty box is ignored without a
                            // message.
                            if (edtinputmsg.getText().toString() != null && !edtinputmsg.getText().toString().equals("")) {
                                //检测违禁词
                                if(getwordcount(edtinputmsg.getText().toString(),wordlist)==0){
                                    // The message is sent only when no blocked word occurs
                                    // anywhere in the text as a substring. For example, with
                                    // wordlist [ab] the text "xaby" is refused with a toast.
                                    // sendMessage itself also hides the keyboard and clears the
                                    // box.
                                    sendMessage(2, edtinputmsg.getText().toString());//发送消息
                                    KeyboardUtils.hideSoftInput(edtinputmsg);
                                    edtinputmsg.setText("");
                                }else{
                                    ToastUtils.showLong(getString(R.string.live_send_text_error_by_blockword));
                                }
                            }
                        } else {
                            // Not logged in: a non-cancelable dialog offers login. The route comes
                            // from the saved logintype preference: 0 or 1 opens LoginActivity; 2
                            // and 3 open PwdLoginActivity with type 1 or 2; 4 opens LoginActivity
                            // with type 5. The intent also gets close 1.
                            DarkDialog dialogconfirm = new DarkDialog(getActivity());
                            dialogconfirm.setCancelable(false)
                                    .setTitle(getResources().getString(R.string.you_not_login))
                                    .setMessage(getResources().getString(R.string.you_not_login_event))
                                    .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogconfirm.dialog.dismiss();//退出dialog
                                        }
                                    })
                                    .setRightButton(getResources().getString(R.string.status_login), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogconfirm.dialog.dismiss();//退出dialog
                                            Intent intent = null;
                                            //1:手机号登陆 2:邮箱密码登陆 3:手机号密码登陆 4:微信登陆
                                            if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                                                intent = new Intent(getActivity(), LoginActivity.class);
                                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                                intent = new Intent(getActivity(), PwdLoginActivity.class);
                                                intent.putExtra("type", 1);
                                            } else if (Prefs.getInt("logintype", 0) == 3) {
                                                intent = new Intent(getActivity(), PwdLoginActivity.class);
                                                intent.putExtra("type", 2);
                                            } else if (Prefs.getInt("logintype", 0) == 4) {
                                                //第三方
                                                intent = new Intent(getActivity(), LoginActivity.class);
                                                intent.putExtra("type", 5);
                                            }
                                            intent.putExtra("close", 1);
                                            if (Prefs.getInt("logintype", 0) == 2 || Prefs.getInt("logintype", 0) == 3) {
                                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                                intent.putExtra("backlogin", 1);
                                            }
                                            // Any exception thrown while starting the login screen
                                            // is caught and ignored.
                                            try {
                                                startActivity(intent);
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }).show();
                        }
                        return true;
                    }
                    return false;
                }
            });
            //直播title***************************************
            relativeaaa.setOnClickListener(new View.OnClickListener() {
                // Header tap toggles the full-title panel and swaps the arrow drawable. On
                // collapse, chat is shown again only where it is allowed: with isChat 1 for
                // non-meet lives not in status 7, otherwise for any status except 7 and 8. The
                // bottom bar always reappears on collapse.
                @Override
                public void onClick(View v) {
                    if (lineartitleall.getVisibility() == View.GONE) {
                        imvshowtitleall.setBackgroundResource(R.drawable.livearrowup);
                        lineartitleall.setVisibility(View.VISIBLE);
                    } else {
                        imvshowtitleall.setBackgroundResource(R.drawable.livearrowdown);
                        lineartitleall.setVisibility(View.GONE);
                        if (liveObject.isChat == 1) {
                            //演示或暂停时不显示聊天
                            if(!liveObject.liveType.equals("meet") && liveObject.status!=7){
                                edtinputmsg.setVisibility(View.VISIBLE);
                                listviewcommet.setVisibility(View.VISIBLE);
                            }

                        } else {
                            //7、8下关闭
                            if(liveObject.status!=7 && liveObject.status!=8){
                                edtinputmsg.setVisibility(View.VISIBLE);
                                listviewcommet.setVisibility(View.VISIBLE);
                            }

                        }
                        relativelivebottom.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The panel's own collapse handle repeats the collapse half of the header toggle.
            lineartitledown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imvshowtitleall.setBackgroundResource(R.drawable.livearrowdown);
                    lineartitleall.setVisibility(View.GONE);
                    if (liveObject.isChat == 1) {
                        //演示  关闭
                        if(!liveObject.liveType.equals("meet") && liveObject.status!=7){
                            edtinputmsg.setVisibility(View.VISIBLE);
                            listviewcommet.setVisibility(View.VISIBLE);
                        }

                    } else {
                        //开启聊天
                        if(liveObject.status!=7 && liveObject.status!=8){
                            edtinputmsg.setVisibility(View.VISIBLE);
                            listviewcommet.setVisibility(View.VISIBLE);
                        }
                    }
                    relativelivebottom.setVisibility(View.VISIBLE);
                }
            });
            // Close sends the leave message before closing the socket, because sendMessage drops
            // action 3 once the socket is not open. Setting isclose then stops any pending delayed
            // connect or playback before the activity finishes.
            btnliveuserclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(3, "");//离开  发送关闭消息
                    try {
                        //关闭websocket
                        mWebSocketClient.close();
                    } catch (Exception ex) {
                    }
                    //释放视频
                    if (player != null) {
                        player.release();
                    }
                    isclose = true;
                    getActivity().finish();
                }
            });
            // Share flow: the host activity receives title, intro and URL, six platform listeners
            // are built, and showShareDialog shows the sheet. The sheet is kept in alertDialog,
            // which those listeners and shareListener use.
            btnliveusershare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置头部  与 filed
                    ((LiveViewActivity) getActivity()).setneirong(title, intro, shareurl);
                    //分享实现
                    View.OnClickListener weixinlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The two WeChat buttons differ only in the icon resource and the last
                            // argument, 0 here and 1 in the next listener. An empty intro falls
                            // back to the app's share text, as in the other listeners.
                            if (CommonUtils.isWeChatAppInstalled(getActivity())) {
                                // Hiding the sheet's decor view keeps it invisible while the share
                                // app is in front. This path dismisses the sheet directly
                                // afterwards, without waiting for a callback.
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                if (intro != null && !intro.equals("")) {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, intro, R.drawable.share_sina_img, 0);
                                } else {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_sina_img, 0);
                                }
                                alertDialog.dismiss();//关闭dialog
                            } else {
                                //没有安装微信
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    View.OnClickListener pengyouquanlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isWeChatAppInstalled(getActivity())) {
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                if (intro != null && !intro.equals("")) {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, intro, R.drawable.share_weixin_img, 1);
                                } else {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_weixin_img, 1);
                                }
                                alertDialog.dismiss();//关闭dialog
                            } else {
                                //没有安装微信
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    View.OnClickListener qqlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without storage permission, this tap only requests write and read
                            // storage under request code 102. The share itself is not started by
                            // the same tap.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //对权限进行判断
                                PermissionGen.with(getActivity())
                                        .addRequestCode(102)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(getActivity())) {
                                    // A progress dialog is shown here. shareListener closes it in
                                    // onStart for QQ, and in each result callback.
                                    CommonUtils.showDialog(getActivity(), getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                    //链接
                                    UMWeb web = new UMWeb(shareurl);
                                    //标题:
                                    web.setTitle(title);
                                    //分享icon
                                    UMImage image = new UMImage(getActivity(), R.drawable.logo);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长度巨大的图
                                    image.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(image);
                                    if (intro != null && !intro.equals("")) {
                                        //描述
                                        web.setDescription(intro);
                                    } else {
                                        //描述
                                        web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    }
                                    // The outcome arrives in shareListener. That listener uses
                                    // alertDialog, which is already set by the time this button
                                    // can be tapped.
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                                } else {
                                    //没有安装QQ
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }
                        }
                    };
                    // Same as the QQ listener, but with request code 103 and the Qzone platform.
                    // Its thumbnail is a Bitmap made from the share_qq_img drawable instead of a
                    // resource id.
                    View.OnClickListener qqqqqzonelistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //对权限进行判断
                                PermissionGen.with(getActivity())
                                        .addRequestCode(103)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(getActivity())) {
                                    //获得对话框
                                    CommonUtils.showDialog(getActivity(), getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                    //分享链接
                                    UMWeb web = new UMWeb(shareurl);
                                    //标题:shareTitle
                                    web.setTitle(title);
                                    //缩略图
                                    Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                    UMImage image = new UMImage(getActivity(), bitmap);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长度巨大的图
                                    image.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(image);
                                    if (intro != null && !intro.equals("")) {
                                        //描述
                                        web.setDescription(intro);
                                    } else {
                                        //描述
                                        web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    }
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withMedia(web).share();
                                } else {
                                    //没有安装QQ
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }
                        }
                    };
                    View.OnClickListener sinalistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sina share: ShareAction receives the image and a text made of the
                            // title, a space and the URL. The description is set on the image. The
                            // progress dialog stays up past onStart for this platform and closes
                            // in a result callback.
                            if (CommonUtils.isSinaInstalled(getActivity())) {
                                //获得对话框
                                CommonUtils.showDialog(getActivity(), getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                UMWeb web = new UMWeb(shareurl);
                                //标题
                                web.setTitle(title);
                                UMImage image;
                                // While shareimg still holds its default value, a bundled drawable
                                // is turned into a Bitmap and used. Any other value is handed to
                                // UMImage as an image address string.
                                if (shareimg.equals("http://img.example/logo1.png")) {
                                    //本地化
                                    Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_sina_img));
                                    image = new UMImage(getActivity(), bitmap);
                                } else {
                                    image = new UMImage(getActivity(), shareimg);
                                }
                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长度巨大的图
                                image.compressFormat = Bitmap.CompressFormat.PNG;
                                web.setThumb(image);
                                if (intro != null && !intro.equals("")) {
                                    //描述
                                    image.setDescription(intro);
                                } else {
                                    //描述
                                    image.setDescription(getResources().getString(R.string.app_start_sharetext));
                                }
                                new ShareAction(getActivity()).withText(title + " " + shareurl).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(image).share();
                            } else {
                                //没有安装微博
                                ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                            }
                        }
                    };
                    View.OnClickListener tongzhilanlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // System share needs storage permission under request code 101, like
                            // the QQ buttons. Once permission is granted it opens the Android
                            // chooser through systemsharetext.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //对权限进行判断
                                PermissionGen.with(getActivity())
                                        .addRequestCode(101)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                //短信
                                if (intro != null && !intro.equals("")) {
                                    systemsharetext(getActivity(), title, intro);
                                } else {
                                    systemsharetext(getActivity(), title, getResources().getString(R.string.app_start_sharetext));
                                }
                            }
                        }
                    };
                    //分享显示界面
                    alertDialog = CommonUtils.showShareDialog(getActivity(), weixinlistener, pengyouquanlistener, qqlistener, qqqqqzonelistener, sinalistener, tongzhilanlistener);
                }
            });
            // In the meet layout every tap toasts that personal live is not open yet. Only the
            // tenth tap goes further. A logged-in user with no VeritifyData row for their uuid
            // goes to VerifiedActivity; one with a row goes to CreateLiveActivity.
            btnlivetostartlive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showLong("个人直播功能暂未开放，敬请期待");
                    startLiveCount++;
                    if(startLiveCount==10){
                        if ((isLogin())) {
                            // Any exception from the database query is swallowed, so that tap then
                            // opens nothing.
                            try {
                                //用户实名认证  0.未认证 1.认证
                                int ishavecode = daoSession.getVeritifyDataDao().queryBuilder().where(VeritifyDataDao.Properties.Userid.eq(String.valueOf(user.getUuid()))).build().list().size();
                                if (ishavecode == 0) {
                                    //去实名认证
                                    Intent intent = new Intent(getActivity(), VerifiedActivity.class);
                                    startActivity(intent);
                                } else {
                                    //去开启直播
                                    Intent intent = new Intent(getActivity(), CreateLiveActivity.class);
                                    startActivity(intent);
                                }
                            } catch (Exception ex) {
                            }
                        } else {
                            // The logged-out route uses the same logintype mapping as the chat
                            // dialog, and also adds livetype 1 to the intent.
                            Intent intent = null;
                            //1:手机号登陆 2:邮箱密码登陆 3:手机号密码登陆 4:微信登陆
                            if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                                intent = new Intent(getActivity(), LoginActivity.class);
                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                intent = new Intent(getActivity(), PwdLoginActivity.class);
                                intent.putExtra("type", 1);
                            } else if (Prefs.getInt("logintype", 0) == 3) {
                                intent = new Intent(getActivity(), PwdLoginActivity.class);
                                intent.putExtra("type", 2);
                            } else if (Prefs.getInt("logintype", 0) == 4) {
                                //第三方
                                intent = new Intent(getActivity(), LoginActivity.class);

                                intent.putExtra("type", 5);
                            }
                            intent.putExtra("close", 1);
                            intent.putExtra("livetype", 1);
                            if (Prefs.getInt("logintype", 0) == 2 || Prefs.getInt("logintype", 0) == 3) {

                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                intent.putExtra("backlogin", 1);
                            }
                            try {
                                startActivity(intent);
                            } catch (Exception ex) {

                            }
                        }
                    }

                }
            });
            //返回
            relativeback.setOnClickListener(new View.OnClickListener() {
                // Back here only finishes the activity. The leave message and the socket close
                // then come from onDestroy.
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            //允许在主线程访问网络
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // iswifi is true only when getNetWorkType returns 1.
            if (CommonUtils.getNetWorkType(getActivity()) == 1) {
                iswifi = true;
            } else {
                iswifi = false;
            }
            //播放
            //非结束
            if (!isclose) {
                //子线程
                new Thread(new Runnable() {
                    // Same worker-to-UI hop as connectWSThread, with a 500ms delay.
                    // handleLiveCoreMatters then runs on the main thread, unless isclose was set
                    // in the meantime.
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isclose) {
                                                //拉流请求
                                                handleLiveCoreMatters();
                                            }
                                        }
                                    }, 500);
                                } catch (Exception ex) {

                                }
                            }
                        });
                    }
                }).start();
            }
        }else{
            // User-live layout. The steps follow the meet branch, minus the title panel, blurred
            // background, host-name tap and tap counter.
            relativeback.bringToFront();
            btn_news_list_back.bringToFront();
            //突破直播限制
            relativestartplay.bringToFront();
            relativestartplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    startActivity(intent);
                }
            });
            edtinputmsg.bringToFront();
            edtinputmsg.setSingleLine(true);
            //隐藏键盘
            KeyboardUtils.hideSoftInput(edtinputmsg);
            listviewcommet.bringToFront();
            relativelivetop.bringToFront();
            relativelivebottom.bringToFront();

            // Fixed share title for user lives. It does not include the live's own title.
            title =  "我在中国通上正在直播，快来围观吧";
            intro = getResources().getString(R.string.app_start_sharetext);
            //分享链接
            shareurl = "https://share.example/parse?targetzgt=http://live.example/live/user_live.html?" + liveObject.liveId;
            //人画像*********************************************** 设置圆形图片
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_head_pic)
                    .placeholder(R.drawable.default_head_pic).transforms(new CircleCrop());
            Glide.with(this).asBitmap().load(liveObject.hostFilePath).apply(options).into(person_avatar);
            //灰度处理人头像
            if(Config.isappgray){
                //灰度处理
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                person_avatar.setColorFilter(f);
            }else{
                //如果是暗黑模式  人头像进行半透明处理
                if(CommonUtils.getDarkModeStatus(getActivity())) {
                    person_avatar.setAlpha((float) 0.7);
                }
            }
            // Badge metrics for this layout: 16dp text, 155px padding (105 + 50) and a 40dp
            // height, centered vertically with no BELOW rule. For example, a measured 200px name
            // gives a 355px badge.
            if (liveObject.hostName != null && !liveObject.hostName.equals("")) {
                if (liveObject.hostName.length() > 12) {
                    //截取
                    txvpersonnickname.setText(liveObject.hostName.substring(0, 12) + "...");
                    Paint paint=new Paint();
                    paint.setTextSize(CommonUtils.dip2px(getActivity(),16.0f));//字号像素
                    //利用paint测量字符串宽度，单位为像素
                    int textwidth=(int)paint.measureText(liveObject.hostName.substring(0, 12) + "...");
                    int width=105+50+textwidth;
                    //得到自定义的RelativeLayout.LayoutParams实例
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, CommonUtils.dip2px(getActivity(),40f));
                    //给LayoutParams实例对象设置相应的属性
                    layoutParams.setMargins(CommonUtils.dip2px(getActivity(),15f),0,0,0);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,1);
                    linearliveperson.setLayoutParams(layoutParams);
                } else {
                    txvpersonnickname.setText(liveObject.hostName);
                    Paint paint=new Paint();
                    paint.setTextSize(CommonUtils.dip2px(getActivity(),16.0f));//字号像素
                    //利用paint测量字符串宽度，单位为像素
                    int textwidth=(int)paint.measureText(liveObject.hostName);
                    int width=105+50+textwidth;
                    //得到自定义的RelativeLayout.LayoutParams实例
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, CommonUtils.dip2px(getActivity(),40f));
                    //给LayoutParams实例对象设置相应的属性
                    layoutParams.setMargins(CommonUtils.dip2px(getActivity(),15f),0,0,0);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,1);
                    //设置布局显示的位置
                    linearliveperson.setLayoutParams(layoutParams);
                }
            } else {
                // An empty name gets a fixed 70px badge. Unlike the two cases above, it is also
                // placed below the top bar.
                txvpersonnickname.setText("");
                Paint paint=new Paint();
                paint.setTextSize(CommonUtils.dip2px(getActivity(),16.0f));//字号像素
                int width=70;
                //得到自定义的RelativeLayout.LayoutParams实例
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, CommonUtils.dip2px(getActivity(),40f));
                //给LayoutParams实例对象设置相应的属性
                layoutParams.setMargins(CommonUtils.dip2px(getActivity(),15f),0,0,0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,1);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.relativelivetop);
                //设置布局显示的位置
                linearliveperson.setLayoutParams(layoutParams);
            }

            //聊天框头  输入框
            edtinputmsg.setFocusable(false);
            edtinputmsg.setFocusableInTouchMode(false);
            edtinputmsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtinputmsg.setFocusable(true);
                    edtinputmsg.setFocusableInTouchMode(true);
                }
            });
            // Send handling matches the meet branch: login check, empty check, blocked-word check,
            // then action 2.
            edtinputmsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        //聊天完成检测是否登录
                        if (isLogin()) {
                            if (edtinputmsg.getText().toString() != null && !edtinputmsg.getText().toString().equals("")) {
                                //检测违禁词
                                if(getwordcount(edtinputmsg.getText().toString(),wordlist)==0){
                                    sendMessage(2, edtinputmsg.getText().toString());//发送消息
                                    KeyboardUtils.hideSoftInput(edtinputmsg);
                                    edtinputmsg.setText("");
                                }else{
                                    ToastUtils.showLong(getResources().getString(R.string.live_send_text_error_by_blockword));
                                }

                            }
                        } else {
                            DarkDialog dialogconfirm = new DarkDialog(getActivity());
                            dialogconfirm.setCancelable(false)
                                    .setTitle(getResources().getString(R.string.you_not_login))
                                    .setMessage(getResources().getString(R.string.you_not_login_event))
                                    .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogconfirm.dialog.dismiss();//退出dialog
                                        }
                                    })
                                    .setRightButton(getResources().getString(R.string.status_login), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogconfirm.dialog.dismiss();//退出dialog
                                            Intent intent = null;
                                            //1:手机号登陆 2:邮箱密码登陆 3:手机号密码登陆 4:微信登陆
                                            if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                                                intent = new Intent(getActivity(), LoginActivity.class);
                                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                                intent = new Intent(getActivity(), PwdLoginActivity.class);
                                                intent.putExtra("type", 1);
                                            } else if (Prefs.getInt("logintype", 0) == 3) {
                                                intent = new Intent(getActivity(), PwdLoginActivity.class);
                                                intent.putExtra("type", 2);
                                            } else if (Prefs.getInt("logintype", 0) == 4) {
                                                //第三方
                                                intent = new Intent(getActivity(), LoginActivity.class);
                                                intent.putExtra("type", 5);
                                            }
                                            intent.putExtra("close", 1);
                                            if (Prefs.getInt("logintype", 0) == 2 || Prefs.getInt("logintype", 0) == 3) {
                                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                                intent.putExtra("backlogin", 1);
                                            }
                                            try {
                                                startActivity(intent);
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }).show();
                        }
                        return true;
                    }
                    return false;
                }
            });
            //隐藏键盘
            KeyboardUtils.hideSoftInput(edtinputmsg);

            // Close works as in the meet branch, except that the client is checked for null
            // instead of being closed inside a try.
            btnliveuserclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(3, "");//离开  发送关闭消息
                    //关闭websocket
                    if (mWebSocketClient != null) {
                        mWebSocketClient.close();
                    }
                    //释放视频
                    if (player != null) {
                        player.release();
                    }
                    isclose = true;
                    getActivity().finish();
                }
            });
            btnliveusershare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置头部  与 filed
                    ((LiveViewActivity) getActivity()).setneirong(title, intro, shareurl);
                    //分享实现
                    View.OnClickListener weixinlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isWeChatAppInstalled(getActivity())) {
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                if (intro != null && !intro.equals("")) {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, intro, R.drawable.share_sina_img, 0);
                                } else {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_sina_img, 0);
                                }
                                alertDialog.dismiss();//关闭dialog
                            } else {
                                //没有安装微信
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    View.OnClickListener pengyouquanlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isWeChatAppInstalled(getActivity())) {
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                if (intro != null && !intro.equals("")) {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, intro, R.drawable.share_weixin_img, 1);
                                } else {
                                    //分享
                                    WxShareAndLoginUtils.WxUrlShare(getActivity(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_weixin_img, 1);
                                }
                                alertDialog.dismiss();//关闭dialog
                            } else {
                                //没有安装微信
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    View.OnClickListener qqlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //对权限进行判断
                                PermissionGen.with(getActivity())
                                        .addRequestCode(102)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(getActivity())) {
                                    CommonUtils.showDialog(getActivity(), getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                    //链接
                                    UMWeb web = new UMWeb(shareurl);
                                    //标题:
                                    web.setTitle(title);
                                    //分享icon
                                    UMImage image = new UMImage(getActivity(), R.drawable.logo);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长度巨大的图
                                    image.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(image);
                                    if (intro != null && !intro.equals("")) {
                                        //描述
                                        web.setDescription(intro);
                                    } else {
                                        //描述
                                        web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    }
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                                } else {
                                    //没有安装QQ
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }
                        }
                    };
                    View.OnClickListener qqqqqzonelistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //对权限进行判断
                                PermissionGen.with(getActivity())
                                        .addRequestCode(103)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(getActivity())) {
                                    //获得对话框
                                    CommonUtils.showDialog(getActivity(), getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                    //分享链接
                                    UMWeb web = new UMWeb(shareurl);
                                    //标题:shareTitle
                                    web.setTitle(title);
                                    //缩略图
                                    Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                    UMImage image = new UMImage(getActivity(), bitmap);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长度巨大的图
                                    image.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(image);
                                    if (intro != null && !intro.equals("")) {
                                        //描述
                                        web.setDescription(intro);
                                    } else {
                                        //描述
                                        web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    }
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withMedia(web).share();
                                } else {
                                    //没有安装QQ
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }
                        }
                    };
                    View.OnClickListener sinalistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isSinaInstalled(getActivity())) {
                                //获得对话框
                                CommonUtils.showDialog(getActivity(), getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);//设置dialog透明
                                UMWeb web = new UMWeb(shareurl);
                                //标题
                                web.setTitle(title);
                                UMImage image;
                                if (shareimg.equals("http://img.example/logo1.png")) {
                                    //本地化
                                    Bitmap bitmap = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_sina_img));
                                    image = new UMImage(getActivity(), bitmap);
                                } else {
                                    image = new UMImage(getActivity(), shareimg);
                                }
                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长度巨大的图
                                image.compressFormat = Bitmap.CompressFormat.PNG;
                                web.setThumb(image);
                                if (intro != null && !intro.equals("")) {
                                    //描述
                                    image.setDescription(intro);
                                } else {
                                    //描述
                                    image.setDescription(getResources().getString(R.string.app_start_sharetext));
                                }
                                new ShareAction(getActivity()).withText(title + " " + shareurl).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(image).share();
                            } else {
                                //没有安装微博
                                ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                            }
                        }
                    };
                    View.OnClickListener tongzhilanlistener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //对权限进行判断
                                PermissionGen.with(getActivity())
                                        .addRequestCode(101)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                //短信
                                if (intro != null && !intro.equals("")) {
                                    systemsharetext(getActivity(), title, intro);
                                } else {
                                    systemsharetext(getActivity(), title, getResources().getString(R.string.app_start_sharetext));
                                }
                            }
                        }
                    };
                    //分享显示界面
                    alertDialog = CommonUtils.showShareDialog(getActivity(), weixinlistener,
                            pengyouquanlistener, qqlistener, qqqqqzonelistener, sinalistener, tongzhilanlistener);
                }
            });
            // In this layout the start-live button acts on every tap, with no counter. The
            // verification query runs without a try, right after isLogin has filled user and
            // daoSession.
            btnlivetostartlive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((isLogin())) {
                        //用户实名认证  0.未认证 1.认证
                        int ishavecode = daoSession.getVeritifyDataDao().queryBuilder().where(VeritifyDataDao.Properties.Userid.eq(String.valueOf(user.getUuid()))).build().list().size();
                        if (ishavecode == 0) {
                            //去实名认证
                            Intent intent = new Intent(getActivity(), VerifiedActivity.class);
                            startActivity(intent);
                        } else {
                            //去开启直播
                            Intent intent = new Intent(getActivity(), CreateLiveActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = null;
                        //1:手机号登陆 2:邮箱密码登陆 3:手机号密码登陆 4:微信登陆
                        if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                            intent = new Intent(getActivity(), LoginActivity.class);
                        } else if (Prefs.getInt("logintype", 0) == 2) {
                            intent = new Intent(getActivity(), PwdLoginActivity.class);
                            intent.putExtra("type", 1);
                        } else if (Prefs.getInt("logintype", 0) == 3) {
                            intent = new Intent(getActivity(), PwdLoginActivity.class);
                            intent.putExtra("type", 2);
                        } else if (Prefs.getInt("logintype", 0) == 4) {
                            //第三方
                            intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("type", 5);
                        }
                        intent.putExtra("close", 1);
                        intent.putExtra("livetype", 1);
                        if (Prefs.getInt("logintype", 0) == 2 || Prefs.getInt("logintype", 0) == 3) {

                        } else if (Prefs.getInt("logintype", 0) == 2) {
                            intent.putExtra("backlogin", 1);
                        }
                        try {
                            startActivity(intent);
                        } catch (Exception ex) {

                        }
                    }

                }
            });
            //返回
            relativeback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            //允许在主线程访问网络
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            if (CommonUtils.getNetWorkType(getActivity()) == 1) {
                iswifi = true;
            } else {
                iswifi = false;
            }
            //播放
            //非结束
            if (!isclose) {
                //子线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isclose) {
                                                //拉流请求
                                                handleLiveCoreMatters();
                                            }
                                        }
                                    }, 500);
                                } catch (Exception ex) {

                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }
    /**
     * Plays the trailer once with a non-live controller, using liveObject.coverVedioFilePath as
     * the source. When the trailer reports play state 5, the listener releases the player and
     * shows the cover with a wait toast. With isNeedStartLive it then installs a live controller
     * and calls startLive.
     */
    private void playTrailer(String url , boolean isNeedStartLive){
        StandardVideoController controller = new StandardVideoController(context);
        controller.addDefaultControlComponent("", false);
        player.setVideoController(controller);
        player.setUrl(liveObject.coverVedioFilePath);
        playTrailerStateListenrt = new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }
            @Override
            public void onPlayStateChanged(int playState) {
                if(playState==5){
                    // The listener removes itself first, so the live stream's later state changes
                    // do not rerun this branch.
                    player.removeOnStateChangeListener(playTrailerStateListenrt);
                    if (player != null) {
                        player.release();
                    }
                    //显示占位
                    showCoverPic();
                    ToastUtils.showLong("直播马上开始，请稍等片刻，感谢您的等待");
                    if(isNeedStartLive){
                        //初始化控制器
                        StandardVideoController controller = new StandardVideoController(context);
                        controller.addDefaultControlComponent("", true);
                        player.setVideoController(controller);//设置控制器
                        startLive();
                    }
                }
            }
        };
        player.addOnStateChangeListener(playTrailerStateListenrt);
        player.start();

    }
    /**
     * Kept in a field so the trailer listener can remove itself from the player.
     */
    VideoView.OnStateChangeListener playTrailerStateListenrt = null;
    /**
     * Starts the pulled live stream. Without pullRtmpUrl it returns at once and the cover stays
     * up. Its state listener drives stall detection and, for deferred lives, the late chat
     * connection. Any exception during setup is swallowed.
     */
    private void startLive(){
        if(liveObject.pullRtmpUrl==null){
            return ;
        }

        try {
            //初始化控制器
            StandardVideoController controller = new StandardVideoController(context);
            player.setUrl(liveObject.pullRtmpUrl);
            controller.addDefaultControlComponent("", true);
            //播放状态监听
            player.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    Log.i(tag, "当前状态为:" + playerState);
                    if (playerState == 11) {
                        player.isFullScreen();
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    Log.i(tag, "当前状态为:" + playState);
                    nowPlayState = playState;
                    // States 1 and 6 start a stall check. Without a network it only toasts. With a
                    // network, retryTime is reset so isLiveStreamAvailable begins a fresh round.
                    if (playState == 1 || playState == 6) {
                        if (!NetworkUtils.isAvailable()) {
                            ToastUtils.showLong("无可用网络，请检查网络");
                        } else {
                            retryTime = retryTimeValue;
                            isLiveStreamAvailable();
                        }
                    } else if (playState == 3 || playState == 7 || playState == 2) {
                        //预约直播开始播放后再连接聊天
                        if(type!=2 && !isAppointmentStartLive){
                            // Deferred lives open chat here, once, when the stream first reports
                            // state 2, 3 or 7. The counter reappears with "0人"; the chat list and
                            // input reappear only if isChatEnable.
                            isAppointmentStartLive = true;
                            connectWSThread();
                            txvliveviewnumber.setText("0人");
                            relativeshownumber.setVisibility(View.VISIBLE);
                            //聊天可以
                            if(isChatEnable){
                                //聊天控制
                                edtinputmsg.setVisibility(View.VISIBLE);
                                listviewcommet.setVisibility(View.VISIBLE);
                            }
                        }
                        // Any of these states replaces the cover placeholder with the player view.
                        if (player != null) {
                            player.setVisibility(View.VISIBLE);
                            playernoshow.setVisibility(View.GONE);
                        }
                    }
                }
            });
            player.setVideoController(controller);
            player.start();
        }catch (Exception ex){

        }
    }
    /**
     * Type 1 fetches the recorded-file list on a worker thread, because getLiveview returns the
     * response body directly as a string. The parsed bean is handed to the overload on the UI
     * thread. Type 2 goes straight to the overload with null.
     */
    private void handleLiveCoreMatters(){
        if(type == 1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //回顾视频接口
                    String res = apiManager.getLiveview(liveObject.liveId);
                    Gson gsonsub = new Gson();
                    LiveViewBean bean = gsonsub.fromJson(res, LiveViewBean.class);
                    // The page may be gone by the time the request returns. Without an activity
                    // there is no UI thread to post to, so the result is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isclose) {
                                handleLiveCoreMatters(bean);
                            }
                        }
                    });
                }
            }).start();
        } else {
            handleLiveCoreMatters(null);
        }
    }
    /**
     * Chooses what to play. Type 1 with status 8 plays the trailer and then the live stream, or
     * shows the cover and then the live stream. Any other type 1 case needs recorded data: with
     * isRecord 1 it shows the trailer or the cover image only; otherwise the recorded files play.
     * Type 2 shows the cover and then starts the live stream.
     */
    private void handleLiveCoreMatters(LiveViewBean fakeSetNickBean){
        if (liveObject.liveType.equals("live")){
            // User lives get screen scale type 3; meet lives keep the player's default scaling.
            player.setScreenScaleType(3);
        }
        if (type == 1){

            // Status 8: a trailer, when set, plays first and startLive follows its completion.
            // Without a trailer the cover shows while the live stream is tried at once.
            if (liveObject.status == 8){
                if(liveObject.coverVedioFilePath!=null && !liveObject.coverVedioFilePath.equals("")){
                    ToastUtils.showLong("正在自动播放主播方设置的预告片");
                    playTrailer(liveObject.coverVedioFilePath , true);
                }else {
                    //显示占位
                    showCoverPic();
                    startLive();
                }
            }else{
                // A missing response or data list stops here, leaving the layout's initial state
                // on screen.
                if(fakeSetNickBean==null || fakeSetNickBean.data==null){
                    return;
                }
                //播放预告片，若无预告片则显示封面图
                if (liveObject.isRecord ==1){
                    if(liveObject.coverVedioFilePath!=null && !liveObject.coverVedioFilePath.equals("")){
                        //直播已结束但未设置录播,将为您展示预告片
                        ToastUtils.showLong("直播方并未设置录播，将为您展示预告片");
                        playTrailer(liveObject.coverVedioFilePath , false);
                    }else{
                        //直播已结束但未设置录播,将为您展示封面图
                        ToastUtils.showLong("直播方并未设置录播，将为您展示封面图");
                        //显示占位
                        player.setVisibility(View.GONE);
                        playernoshow.setVisibility(View.VISIBLE);
                        CommonUtils.setImage(getActivity(), playernoshow, liveObject.coverImgFilePath);
                    }
                }else{
                    //显示占位
                    showCoverPic();
                    //结束时间在两小时以内
                    if(judgeEndTimeTwoHoursLess(liveObject.liveEndTime.substring(0,19))){
                        // The wait hint appears only when judgeEndTimeTwoHoursLess says the live
                        // ended less than two hours ago.
                        ToastUtils.showLong("直播已结束，正在努力为您加载录播视频，请耐心等待哦");
                    }
                    // One file: a fixed host string in its URL gets a port appended. The player is
                    // then released, given a non-live controller and started on that URL. State 3
                    // swaps the cover for the player.
                    if(fakeSetNickBean.data.size()==1){
                        String url = fakeSetNickBean.data.get(0).fileUrl;
                        if(url.contains("203.0.113.20")){
                            String addport_url = url.replace("203.0.113.20", "203.0.113.20:9000");
                            url = addport_url;
                        }
                        try{
                            StandardVideoController controller = new StandardVideoController(context);
                            controller.addDefaultControlComponent("", false);
                            player.release();
                            player.setVideoController(controller);//设置控制器
                            player.setUrl(url);
                            player.start();
                            player.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                                @Override
                                public void onPlayerStateChanged(int playerState) {
                                }
                                @Override
                                public void onPlayStateChanged(int playState) {
                                    if(playState==3){
                                        if (player != null) {
                                            player.setVisibility(View.VISIBLE);
                                            playernoshow.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }catch (Exception ex){
                            Log.e("",ex.getMessage());
                        }
                    }else if (fakeSetNickBean.data.size()>1){
                        // Several files play in order, starting at index 0. finalSetNickBean gives
                        // the anonymous listener an effectively final reference to the bean.
                        number=0;
                        String url = fakeSetNickBean.data.get(number).fileUrl;
                        if(url.contains("203.0.113.20")){
                            String addport_url = url.replace("203.0.113.20", "203.0.113.20:9000");
                            url = addport_url;
                            Log.e(tag,"第"+number+"次回顾视频地址："+url);
                        }
                        try{
                            StandardVideoController controller = new StandardVideoController(context);
                            controller.addDefaultControlComponent("", false);
                            player.setVideoController(controller);//设置控制器
                            player.setUrl(url);
                            player.start();
                            LiveViewBean finalSetNickBean = fakeSetNickBean;
                            player.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                                @Override
                                public void onPlayerStateChanged(int playerState) {

                                }
                                @Override
                                public void onPlayStateChanged(int playState) {
                                    if(playState==3){
                                        if (player != null) {
                                            player.setVisibility(View.VISIBLE);
                                            playernoshow.setVisibility(View.GONE);
                                        }
                                    }
                                    // Trace with 3 files: the first two completions move number to
                                    // 1 and then 2, each releasing the player and starting the
                                    // next URL. The third completion makes number 3, equal to the
                                    // size, so a finish toast shows. File 0 is then loaded without
                                    // starting, and number goes back to 0.
                                    if(playState==5){
                                        number++;
                                        if(number<=finalSetNickBean.data.size()-1){
                                            String url = finalSetNickBean.data.get(number).fileUrl;
                                            if(url.contains("203.0.113.20")){
                                                String addport_url = url.replace("203.0.113.20", "203.0.113.20:9000");
                                                url = addport_url;
                                                Log.e(tag,"第"+number+"次回顾视频地址："+url);
                                            }
                                            if (player != null) {
                                                player.release();
                                                player.setUrl(url);
                                                player.start();
                                            }
                                        }else if(number==finalSetNickBean.data.size()){
                                            ToastUtils.showLong("录播视频播放完成");
                                            ToastUtils.showLong("录播视频播放完成");
                                            String url = finalSetNickBean.data.get(0).fileUrl;
                                            if(url.contains("203.0.113.20")){
                                                String addport_url = url.replace("203.0.113.20", "203.0.113.20:9000");
                                                url = addport_url;
                                                Log.e(tag,"第"+number+"次回顾视频地址："+url);
                                            }
                                            if (player != null) {
                                                player.release();
                                                player.setUrl(url);
                                                number=0;
                                            }
                                        }
                                    }
                                }
                            });
                        }catch (Exception ex){

                        }
                    }

                }
            }

        }else{
            //显示占位
            showCoverPic();
            startLive();
        }
    }

    /**
     * Hides the player and loads the cover image into the placeholder view. The playback listeners
     * reverse this once the stream plays.
     */
    private void showCoverPic(){
        player.setVisibility(View.GONE);
        playernoshow.setVisibility(View.VISIBLE);
        CommonUtils.setImage(getActivity(), playernoshow, liveObject.coverImgFilePath);
    }


    //判断直播流是否可用
    public void isLiveStreamAvailable() {
        // Stall check. With retryTimeValue 1, the first call drops retryTime to 0 and starts a
        // 6000ms interval. The callback counts countCalcIsStreamOn up from 1, and at 6 (five
        // ticks, about 30s) it calls again if the state is still 1 or 6. That second call drops
        // retryTime to -1: it shows the cover with a wait toast, resets both counters and kills
        // the timer.
        retryTime--;
        //超时  重试超时  停止计时器
        if (retryTime == -1) {
            //不可用
            if(player!=null){
                //显示占位
                player.setVisibility(View.GONE);
                playernoshow.setVisibility(View.VISIBLE);
                CommonUtils.setImage(getActivity(), playernoshow, liveObject.coverImgFilePath);
                // The toast wording depends on whether the stall came from state 6 or state 1.
                if (nowPlayState == 6) {
                    ToastUtils.showLong("直播马上继续，请稍等片刻，感谢您的等待");
                    ToastUtils.showLong("直播马上继续，请稍等片刻，感谢您的等待");
                } else if (nowPlayState == 1) {
                    ToastUtils.showLong("直播马上开始，请稍等片刻，感谢您的等待");
                    ToastUtils.showLong("直播马上开始，请稍等片刻，感谢您的等待");
                }
            }
            //再次开启
            retryTime = retryTimeValue;
            countCalcIsStreamOn = retryTimeValue;
            playerTimer.killTimer();
        } else {
            // The counter is reset so each round needs five more ticks before it rechecks.
            countCalcIsStreamOn = retryTimeValue;
            //设置时间间隔
            int spaceTime = 6000;
            playerTimer.startInterval(spaceTime, new BaseTimer.TimerCallBack() {
                @Override
                public void callback() {
                    countCalcIsStreamOn++;
                    if(countCalcIsStreamOn==6) {
                        if (nowPlayState == 1 || nowPlayState == 6) {
                            isLiveStreamAvailable();
                        }
                    }
                }
            });
        }

    }

    //判断滑动到哪个Fragment,到此暂停 除此播放
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager visibility callback. It can arrive before the views are bound, hence the return on
        // a null player. Visible: unmute, then resume if playing or start if not. Hidden: pause if
        // playing, otherwise mute and release.
        super.setUserVisibleHint(isVisibleToUser);
        if (player == null) {
            return;
        }
        if (isVisibleToUser) {
            //这里的代码会在视图可见时执行
            if (player != null) {
                if (player.isPlaying()) {
                    //取消静音
                    player.setMute(false);
                    player.resume();
                } else {
                    //取消静音
                    player.setMute(false);
                    player.start();
                }
            }
        } else {
            //这里的代码会在视图不可见时执行
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.setMute(true);
                    player.release();
                }
            }
        }
    }

    /**
     * 调用系统分享
     */
    private void systemsharetext(Context context, String share_title, String share_description) {
        // Sends plain text through ACTION_SEND and a chooser titled "分享到". The text is the title
        // and shareurl separated by three spaces. The same text goes into the text, subject,
        // sms_body and Kdescription extras.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, share_title + "   " + shareurl);
        intent.putExtra(Intent.EXTRA_SUBJECT, share_title + "   " + shareurl);
        intent.putExtra("sms_body", share_title + "   " + shareurl);
        intent.putExtra("Kdescription", share_title + "   " + shareurl);

        // createChooser forces the app picker instead of a saved default handler.
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    //判断是否登陆
    public boolean isLogin() {
        //获取dao
        daoSession = ((MainApplication) getActivity().getApplication()).getDaoSession();
        List<LocalUser> localUsers = daoSession.getLocalUserDao().queryBuilder().list();
        List<Userinfo> listusers = daoSession.getUserinfoDao().queryBuilder().list();
        if (localUsers.size() == 0) {
            return false;
        } else {
            user = localUsers.get(0);
            userinfo = listusers.get(0);
            if (user != null && user.getUuid() != null && !user.getUuid().isEmpty() && user.getUuid().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Share callbacks for the QQ, Qzone and Sina buttons. Each final outcome closes the progress
     * dialog, makes the hidden sheet visible, shows a toast and dismisses the sheet.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // For Sina the progress dialog stays open until a result callback closes it.
            if (share_media != SHARE_MEDIA.SINA) {
                //分享打开
                CommonUtils.closeDialog();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            //分享结果  关闭dialog
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);//设置dialog显示
            //分享成功
            Toast.makeText(getActivity(), getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            //分享结果  关闭dialog
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);//设置dialog显示
            //分享失败 Toast
            Toast.makeText(getActivity(), getResources().getString(R.string.share_fail) + throwable.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            //分享结果  关闭dialog
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);//设置dialog显示
            //分享取消
            if (share_media.getName().equals("qq") || share_media.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    //分享成功
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    //分享取消
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {
                //分享取消
                Toast.makeText(getActivity(), getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }
            alertDialog.dismiss();
        }
    };

    //连接websocket
    private void connectWS() {
        // Opens the chat socket once. HostConfig.url maps the configured address, and a bad URI
        // leaves uri null. The client's callbacks run on its own thread, which is why incoming
        // messages are passed through mHandler.
        URI uri = null;
        try {
            uri = new URI(HostConfig.url("ws://203.0.113.10:8009/ws"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // This guard keeps repeated connectWSThread calls from replacing a client that already
        // exists.
        if (mWebSocketClient == null) {
            mWebSocketClient = new WebSocketClient(uri) {
                //开启
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.e(tag, "ws onOpen ");
                    // On open, the keepalive timer starts at once with a 30000ms period, then the
                    // join message is sent.
                    timer = new Timer();
                    timer.schedule(task,0,30000);
                    sendMessage(1, "");
                }
                //接收服务器消息
                @Override
                public void onMessage(String message) {
                    Log.e(tag, "ws收到消息 onMessage: " + message);
                    // A welcome with an empty user name gets a guest label built from the current
                    // time in milliseconds modulo 1000000, so the label number is below 1000000.
                    if(message.contains("欢迎用户 [] 进入该直播间")){
                        message = message.replace("欢迎用户 [] ","欢迎用户 [游客"+System.currentTimeMillis()%1000000L+"]");
                    }

                    // what 2 routes the raw JSON to the chat branch of mHandler.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = message;
                    mHandler.sendMessage(msg);
                }
                //链接关闭
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.e(tag, "ws onClose ");
                    if (mWebSocketClient != null) {
                        mWebSocketClient.close();
                    }
                }
                //报错 链接
                @Override
                public void onError(Exception ex) {
                    // An error closes the client and cancels the keepalive timer and task. The
                    // mWebSocketClient field keeps its value here, so connectWS will not build a
                    // second client.
                    Log.e(tag, "ws连接出错 onError: " + ex.getMessage());
                    if (mWebSocketClient != null) {
                        mWebSocketClient.close();
                    }
                    if(timer!=null){
                        timer.cancel();
                    }
                    if(task!=null){
                        task.cancel();
                    }
                }
            };
            //连接
            mWebSocketClient.connect();
        }
    }

    //发消息给服务器
    private void sendMessage(int type, String message) {
        // Serializes a ChatBean with Gson and sends it. type 1 is join, 2 is chat, 3 is leave, and
        // any other value is keepalive (action 9). Any exception, including one from a null
        // client, is caught; only a failed chat message shows a toast.
        try {
            //1开始
            if (type == 1) {
                ChatBean chatBean = new ChatBean();
                chatBean.action = 1;
                chatBean.liveId = liveObject.liveId;
                chatBean.roomNo = liveObject.roomNo;
                chatBean.atUser = "";
                // Display name order: the user's name, then the phone number, then a masked email.
                if (isLogin()) {
                    chatBean.userId = user.getUuid();
                    if (user.getName() != null && !user.getName().equals("")) {
                        chatBean.userName = user.getName();
                    } else {
                        if (userinfo.userPhone != null && !userinfo.userPhone.equals("")) {
                            chatBean.userName = userinfo.userPhone;
                        } else {
                            // The email mask keeps the first part of the local part and stars the
                            // rest. Odd length: "abcde" keeps 3 and stars 2, giving "abc**". Even
                            // length: "abcd" keeps 2 and stars 2, giving "ab**". Lengths 1 and 2
                            // become one or two stars, and any other length up to 3 becomes three
                            // stars. The domain after the @ is kept.
                            String[] strs = userinfo.userEmail.split("@");
                            if (strs[0].length() > 3) {
                                if (strs[0].length() % 2 == 1) {
                                    int indexindex = (strs[0].length() - 1) / 2;
                                    int suoluelength = strs[0].length() - indexindex;
                                    String xingstr = "";
                                    for (int i = 0; i < indexindex; i++) {
                                        xingstr = xingstr + "*";
                                    }
                                    chatBean.userName = strs[0].substring(0, suoluelength) + xingstr + "@" + strs[1];
                                } else {
                                    int indexindex = (strs[0].length()) / 2;
                                    int suoluelength = strs[0].length() - indexindex;
                                    String xingstr = "";
                                    for (int i = 0; i < indexindex; i++) {
                                        xingstr = xingstr + "*";
                                    }
                                    chatBean.userName = strs[0].substring(0, suoluelength) + xingstr + "@" + strs[1];
                                }
                            } else {
                                if (strs[0].length() == 1) {
                                    chatBean.userName = "*@" + strs[1];
                                } else if (strs[0].length() == 2) {
                                    chatBean.userName = "**@" + strs[1];
                                } else {
                                    chatBean.userName = "***@" + strs[1];
                                }
                            }
                        }
                    }
                } else {
                    // Guests join with an id made from "android" and the device token, and a guest
                    // name built from milliseconds modulo 1000000.
                    chatBean.userId = "android" + Config.devicetoken;
                    chatBean.userName = "游客"+System.currentTimeMillis()%1000000L;
                }
                chatBean.message = "";
                Gson gson = new Gson();
                String str = gson.toJson(chatBean);
                mWebSocketClient.send(str);
            } else if (type == 2) {
                //2聊天
                ChatBean chatBean = new ChatBean();
                chatBean.action = 2;
                chatBean.liveId = liveObject.liveId;
                chatBean.roomNo = liveObject.roomNo;
                chatBean.atUser = "";
                // Chat messages carry no userId, only a display name; a guest sends the plain
                // guest name.
                chatBean.userId = "";
                chatBean.message = message;
                //用户名称  发送给对方的  1.昵称2.手机号3.邮箱
                if (isLogin()) {
                    if (user.getName() != null && !user.getName().equals("")) {
                        chatBean.userName = user.getName();
                    } else {
                        if (userinfo.userPhone != null && !userinfo.userPhone.equals("")) {
                            chatBean.userName = userinfo.userPhone;
                        } else {
                            String[] strs = userinfo.userEmail.split("@");
                            //邮箱名长度大于3时隐藏后半部分
                            if (strs[0].length() > 3) {
                                if (strs[0].length() % 2 == 1) {
                                    int indexindex = (strs[0].length() - 1) / 2;
                                    int suoluelength = strs[0].length() - indexindex;
                                    String xingstr = "";
                                    for (int i = 0; i < indexindex; i++) {
                                        xingstr = xingstr + "*";
                                    }
                                    chatBean.userName = strs[0].substring(0, suoluelength) + xingstr + "@" + strs[1];
                                } else {
                                    int indexindex = (strs[0].length()) / 2;
                                    int suoluelength = strs[0].length() - indexindex;
                                    String xingstr = "";
                                    for (int i = 0; i < indexindex; i++) {
                                        xingstr = xingstr + "*";
                                    }
                                    chatBean.userName = strs[0].substring(0, suoluelength) + xingstr + "@" + strs[1];
                                }
                            } else {
                                if (strs[0].length() == 1) {
                                    chatBean.userName = "*@" + strs[1];
                                } else if (strs[0].length() == 2) {
                                    chatBean.userName = "**@" + strs[1];
                                } else {
                                    chatBean.userName = "***@" + strs[1];
                                }
                            }
                        }
                    }
                } else {
                    chatBean.userName = "游客";
                }
                Gson gson = new Gson();
                String str = gson.toJson(chatBean);
                mWebSocketClient.send(str);
                // Any caller of action 2 also gets the keyboard hidden and the input box cleared.
                KeyboardUtils.hideSoftInput(edtinputmsg);
                edtinputmsg.setText("");//置空输入框
            } else if (type == 3) {
                //3离开
                ChatBean chatBean = new ChatBean();
                chatBean.action = 3;
                chatBean.liveId = liveObject.liveId;
                chatBean.roomNo = liveObject.roomNo;
                chatBean.atUser = "";
                if (isLogin()) {
                    chatBean.userId = user.getUuid();
                    if (user.getName() != null && !user.getName().equals("")) {
                        chatBean.userName = user.getName();
                    } else {
                        if (userinfo.userPhone != null && !userinfo.userPhone.equals("")) {
                            chatBean.userName = userinfo.userPhone;
                        } else {
                            String[] strs = userinfo.userEmail.split("@");
                            if (strs[0].length() > 3) {
                                if (strs[0].length() % 2 == 1) {
                                    int indexindex = (strs[0].length() - 1) / 2;
                                    int suoluelength = strs[0].length() - indexindex;
                                    String xingstr = "";
                                    for (int i = 0; i < indexindex; i++) {
                                        xingstr = xingstr + "*";
                                    }
                                    chatBean.userName = strs[0].substring(0, suoluelength) + xingstr + "@" + strs[1];
                                } else {
                                    int indexindex = (strs[0].length()) / 2;
                                    int suoluelength = strs[0].length() - indexindex;
                                    String xingstr = "";
                                    for (int i = 0; i < indexindex; i++) {
                                        xingstr = xingstr + "*";
                                    }
                                    chatBean.userName = strs[0].substring(0, suoluelength) + xingstr + "@" + strs[1];
                                }
                            } else {
                                if (strs[0].length() == 1) {
                                    chatBean.userName = "*@" + strs[1];
                                } else if (strs[0].length() == 2) {
                                    chatBean.userName = "**@" + strs[1];
                                } else {
                                    chatBean.userName = "***@" + strs[1];
                                }
                            }
                        }
                    }
                } else {
                    chatBean.userId = "android" + Config.devicetoken;
                    chatBean.userName = "";
                }
                chatBean.message = message;
                // Whatever name was chosen above, the leave message is sent with an empty
                // userName.
                chatBean.userName = "";
                Gson gson = new Gson();
                String str = gson.toJson(chatBean);
                //发送之前判断一下是否为空
                if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
                    mWebSocketClient.send(str);
                }
            } else {
                //9保活
                ChatBean chatBean = new ChatBean();
                chatBean.action = 9;
                chatBean.liveId = liveObject.liveId;
                chatBean.roomNo = liveObject.roomNo;
                chatBean.atUser = "";
                chatBean.userId = "";
                chatBean.message = message;
                // Keepalive carries the user's name only when isLogin has already filled user.
                chatBean.userName = user != null ? user.getName() : "";
                Gson gson = new Gson();
                String str = gson.toJson(chatBean);
                mWebSocketClient.send(str);
            }
        } catch (Exception ex) {
            ex.getMessage();
            if (type == 2) {
                ToastUtils.showShort("消息发送失败，请稍后重试");
            }
            try {
                new URI("ws://203.0.113.10:8009/ws");
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            ex.printStackTrace();
        }
    }

    private Timer timer;
    /**
     * Runs on the Timer thread every 30 seconds from onOpen. It sends a keepalive, then toasts and
     * finishes the activity if an offline or close notice has arrived while the fragment is
     * stopped. onError and onDestroy cancel it.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            sendMessage(9, "");
            if((iserrorflag==true|| iscloseflag==true) && isFragmentStop){
                //当前直播结束或者下架
                ToastUtils.showLong("直播已结束或者下架，请关注中国通更多精彩直播内容");
                getActivity().finish();
            }
        }
    };

    //处理websocket消息
    private Handler mHandler = new Handler() {
        // what 1 applies the blurred cover as the room background. Any other what is parsed as
        // ChatBean JSON: offline and close notices first, then word lists, chat lines and room
        // updates.
        @Override
        public void handleMessage(Message msg) {
            Log.e(tag, "mHandler:" + "处理websocket消息了:" + "类型为" + msg.what + "内容为:" + msg.obj);
            if (msg.what == 1) {
                //高斯模糊
                if (picture == null) {
                    // Without a blurred picture, the placeholder drawable is used. Otherwise
                    // CommonUtils.getTransparentBitmap with 60 makes the copy that becomes the
                    // background; any failure there is ignored.
                    relatielive.setBackgroundResource(R.drawable.tongplaceholder);
                } else {
                    try {
                        //图片处理
                        bnew = CommonUtils.getTransparentBitmap(picture, 60);
                        drawable = new BitmapDrawable(bnew);
                        //图片
                        relatielive.setBackground(drawable);
                    } catch (Exception ex) {

                    }
                }
            } else {
                //聊天  通知
                String temp = (String) msg.obj;
                Gson gsontemp = new Gson();
                ChatBean chatentity = gsontemp.fromJson(temp, ChatBean.class);
                // offline 1 ends handling of the message. The first one schedules, 10 seconds
                // later, a non-cancelable dialog whose button finishes the activity; the same task
                // mutes, pauses and releases the player. Later offline notices only return.
                if (chatentity.offline == 1) {
                    if (iserrorflag==false) {
                        iserrorflag = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final DarkDialog dialogconfirm = new DarkDialog(getActivity());
                                    //直播已结束
                                    dialogconfirm.setCancelable(false)
                                            .setTitle(getResources().getString(R.string.info))
                                            .setMessage(getResources().getString(R.string.live_by_user_error))
                                            .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    getActivity().finish();
                                                    dialogconfirm.dialog.dismiss();
                                                }
                                            }).show();
                                    if (player != null) {
                                        //静音
                                        player.setMute(true);
                                        player.pause();
                                        //释放视频
                                        player.release();
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }, 10000);
                    }
                    return;
                }
                // close 1 works the same way, but uses the removal text and dismisses the dialog
                // before finishing.
                if(chatentity.close==1){
                    if (iscloseflag==false) {
                        iscloseflag = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final DarkDialog dialogconfirm = new DarkDialog(getActivity());
                                    //下架
                                    dialogconfirm.setCancelable(false)
                                            .setTitle(getResources().getString(R.string.info))
                                            .setMessage(getResources().getString(R.string.live_by_user_finish))
                                            .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogconfirm.dialog.dismiss();
                                                    getActivity().finish();
                                                }
                                            }).show();
                                    if (player != null) {
                                        //静音
                                        player.setMute(true);
                                        player.pause();
                                        //释放视频
                                        player.release();
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }, 10000);
                    }
                    return;
                }
                // Messages are told apart by their user fields. No userId and no userName carries
                // only a word list. An empty userId with a null userName is a chat line. Anything
                // else is a room update with a count, optional welcome text and a word list.
                if (chatentity.userId == null && chatentity.userName == null) {
                    if (chatentity.sensitiveWords != null) {
                        wordlist = chatentity.sensitiveWords;
                    }
                } else {
                    if(StringUtils.isEmpty(chatentity.userId) && chatentity.userName == null){
                        if (chatentity.sensitiveWords != null) {
                            wordlist = chatentity.sensitiveWords;
                        }
                        // Each line rebuilds the adapter over the whole list and scrolls to the
                        // last item, so the newest message stays visible.
                        LiveCommetItemBean tempitem = new LiveCommetItemBean();
                        tempitem.msg = chatentity.message;
                        tempitem.nickname = chatentity.userName;
                        list.add(tempitem);
                        //listview
                        if (adapter == null) {
                            //列表初始化
                            adapter = new LiveItemAdapter(list, getActivity());
                            //设置
                            if (listviewcommet != null) {
                                listviewcommet.setAdapter(adapter);
                                //设置listivew的滑动
                                listviewcommet.setSelection(adapter.getCount() - 1);
                            }
                        } else {
                            adapter = new LiveItemAdapter(list, getActivity());
                            //设置
                            if (listviewcommet != null) {
                                listviewcommet.setAdapter(adapter);
                                //设置listivew的滑动
                                listviewcommet.setSelection(adapter.getCount() - 1);
                            }
                        }
                    }else {
                        Log.e(tag, "直播间人数:" + chatentity.roomCount);
                        if (txvliveviewnumber != null) {
                            // roomCount is parsed as an int and shortened: 1234 gives "1.2k人",
                            // 23456 gives "2.3w人", 123456 gives "12.3w人". Below 1000, or from
                            // 1000000 up, the raw count plus "人" is shown.
                            int totalnum = Integer.parseInt(chatentity.roomCount);
                            //保存app端观看直播总次数------
                            personTotalNum = chatentity.roomCount;
                            txvliveviewnumber.setOnClickListener(null);
                            txvliveviewnumber.setText(chatentity.roomCount + "人");
                            if (totalnum >= 1000 && totalnum < 10000) {
                                String str1 = totalnum / 1000 % 10 + "." + totalnum / 100 % 10;
                                txvliveviewnumber.setText(str1 + "k人");
                            } else if (totalnum >= 10000 && totalnum < 100000) {
                                String str1 = totalnum / 10000 % 10 + "." + totalnum / 1000 % 10;
                                txvliveviewnumber.setText(str1 + "w人");
                            } else if (totalnum >= 100000 && totalnum < 1000000) {
                                String str1 = totalnum / 10000 % 100 + "." + totalnum / 1000 % 10;
                                txvliveviewnumber.setText(str1 + "w人");
                            }
                        }
                        if (chatentity.message != null && !chatentity.message.equals("")) {
                            //设置listview
                            //增加欢迎语句
                            LiveCommetItemBean tempitem = new LiveCommetItemBean();
                            // Room updates add their message text with an empty nickname.
                            tempitem.msg = chatentity.message;
                            tempitem.nickname = "";
                            list.add(tempitem);
                            if (adapter == null) {
                                //列表初始化
                                adapter = new LiveItemAdapter(list, getActivity());
                                //设置
                                if (listviewcommet != null) {
                                    listviewcommet.setAdapter(adapter);
                                    //设置listivew的滑动
                                    listviewcommet.setSelection(adapter.getCount() - 1);
                                }
                            } else {
                                adapter = new LiveItemAdapter(list, getActivity());
                                //设置
                                if (listviewcommet != null) {
                                    listviewcommet.setAdapter(adapter);
                                    //设置listivew的滑动
                                    listviewcommet.setSelection(adapter.getCount() - 1);
                                }
                            }
                        }
                        //处理违禁词汇
                        if (chatentity.sensitiveWords != null) {
                            wordlist = chatentity.sensitiveWords;
                        }
                    }
                }
            }
        }
    };

    //获取背景图片  并且处理图片
    private String getImagePath(String path, Context context) {
        // Loads path as a bitmap through Glide with a radius-100 blur. On success it stores the
        // result in picture and posts what 1, so the handler sets the room background. The method
        // returns null in every case.
        Glide.with(context).asBitmap().load(path).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //顶层图片
                picture = resource;
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        });
        return null;
    }
    /**
     * Created lazily by mHandler and replaced on every new line; onDestroy does not touch it.
     */
    private LiveItemAdapter adapter;

    //检测字符串当中是否有敏感词汇
    private int getwordcount(String str, List<String> strlist) {
        // Counts how many list entries occur anywhere in str, not how many times they occur.
        // Banned [a, b] with text "aab" gives 2, and an empty list gives 0.
        int count = 0;
        for (int i = 0; i < strlist.size(); i++) {
            if (str.indexOf(strlist.get(i)) != -1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onResume() {
        // Resumes only the page whose slot equals Config.realposition, so pages kept by the pager
        // but not shown stay silent. isFragmentStop is cleared first for the keepalive task.
        super.onResume();
        isFragmentStop = false;
        if (selectposition == Config.realposition) {
            if (player != null) {
                if (player.isPlaying()) {
                    //取消静音
                    player.setMute(false);
                    player.resume();
                } else {
                    //取消静音
                    player.setMute(false);
                    player.start();
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Stopping kills the stall timer and mutes the player. The player is released only if it
        // was not playing.
        super.onStop();
        isFragmentStop = true;
        if (playerTimer != null) {
            playerTimer.killTimer();
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.setMute(true);
            } else {
                //静音
                player.setMute(true);
                player.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: isclose is set first so delayed tasks bail out. The leave message goes
        // next, while the socket may still be open. Then come the bitmaps, Glide, the timer and
        // task, and the player. The socket is closed last and set to null.
        Log.e("zzl", 11 + "" + "");
        isclose = true;
        sendMessage(3, "");
        super.onDestroy();
        if (bimmap != null) {
            bimmap.recycle();
        }
        if (bnew != null) {
            bnew.recycle();
        }
        if (drawable != null) {
            drawable = null;
        }
        //清除缩略图
        try {
            // Glide cleanup can throw once the activity is gone, so errors here are ignored.
            Glide.with(getActivity()).clear(relatielive);
        } catch (Exception ex) {

        }
        try {
            //清除内存缓存
            Glide.get(getActivity()).getBitmapPool().clearMemory();
        } catch (Exception ex) {

        }
        if(timer!=null){
            timer.cancel();
        }
        if(task!=null){
            task.cancel();
        }
        //释放视频
        if (player != null) {
            player.release();
        }
        if (mWebSocketClient != null) {
            //关闭websocket
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
    }

    /**
     * Returns the index of the last item whose liveId equals uuid, or 0 when nothing matches. The
     * result alone cannot tell a match at index 0 from no match.
     */
    private int getcount(String uuid, List<LiveDataItemBean.LiveDataItemBeanDetail> list) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).liveId.equals(uuid)) {
                index = i;
            }
        }
        return index;
    }

    //判断结束时间距今是否不足两小时
    private boolean judgeEndTimeTwoHoursLess(String liveEndTime) {
        //格式化日期时间,通过结束时间和当前时间判断
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Parses the first 19 characters as a timestamp with a T separator, then reformats it to
        // minutes, dropping the seconds. Eight hours are added before comparing with now. It
        // returns true when now minus that value is under two hours, which includes end times
        // still in the future. Example: a shifted end 90 minutes ago gives 5400000 < 7200000, so
        // true.
        Date date = null;
        try {
            date = format.parse(liveEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTime = format1.format(date);
//获得活动的时间戳
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");//时间格式化模板
        Date init_date = null;
        try {
            init_date = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The eight-hour shift is applied to the minute-rounded value before the two-hour
        // comparison.
        Long time = init_date.getTime()+8*60*60*1000;

//获取当前时间
        Calendar cal = Calendar.getInstance();//取得当前日历
        long currentStamp = cal.getTimeInMillis();

//比较时间
        if (((currentStamp-time)<(2*60*60*1000))) {
            return true;
        }
        return false;
    }

    /**
     * A back press does the same leave, socket close, release and finish as the close button, then
     * returns the base class result.
     */
    @Override
    public boolean onBackPressed() {
        //用户离开直播间
        sendMessage(3, "");
        if (mWebSocketClient != null) {
            //关闭websocket
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
        //释放视频
        if (player != null) {
            player.release();
        }
        isclose = true;
        getActivity().finish();
        return super.onBackPressed();
    }
}
