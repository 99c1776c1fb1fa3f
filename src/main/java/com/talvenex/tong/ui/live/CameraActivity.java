/*
 * Runs the host side of a live broadcast: it publishes camera video and audio over RTMP with the
 * yasea SrsPublisher, shows room chat received over a WebSocket, and offers settings, sharing and
 * an end-live action. onCreate reads the room details from the "data" intent extra and asks for
 * camera and microphone permission; the publisher is built once both are held. It then binds the
 * views and, two seconds later, opens the chat socket. Socket callbacks post each incoming frame
 * to mHandler, which parses it with Gson and appends rows to the comment list on the main thread.
 * Sockets opened through connected() send a join frame, every opened socket starts a 30 s
 * heartbeat, and a failed send reconnects. isshowerrorflag, set when the host confirms ending the
 * live, silences the RTMP-disconnect dialog and the socket retries.
 */
package com.talvenex.tong.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.talvenex.tong.api.HostConfig;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.ChatBean;
import com.talvenex.tong.bean.LiveCommetItemBean;
import com.talvenex.tong.bean.LiveGetBean;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.faucamp.simplertmp.RtmpHandler;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seu.magicfilter.utils.MagicFilterType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torbedor.we.x2c.X2C;

import java.io.IOException;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import net.ossrs.yasea.SrsCameraView;
import net.ossrs.yasea.SrsEncodeHandler;
import net.ossrs.yasea.SrsPublisher;
import net.ossrs.yasea.SrsRecordHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Acts as its own listener for the publisher's encode, RTMP and record events and for the three
 * top-bar buttons. Most RTMP and record callbacks are empty, and the exception callbacks all go
 * through handleException.
 */
public class CameraActivity extends BaseActivity implements SrsEncodeHandler.SrsEncodeListener, RtmpHandler.RtmpListener,
        SrsRecordHandler.SrsRecordListener, View.OnClickListener {

    private static final String TAG = "CameraActivity";
    private SrsPublisher mPublisher;
    private Button mCameraSwitchBtn;
    private Button mEncoderBtn;
    private Button mPublishBtn;
    private EditText mRempUrlEt;
    /**
     * Room details from the "data" extra. liveId and roomNo go into every chat frame, roomNo also
     * into the end-live call and the block-word dialog, and pushRtmpUrl becomes rtmpUrl.
     */
    private LiveGetBean.LiveDataItemBeanDetail liveDataItemBeanDetail;
    private ImageView person_avatar;
    private TextView txvpersonnickname, txvliveviewnumber;
    private ListView listviewcommet;
    private EditText edtinputmsg;
    private Button btnliveuserset, btnliveuserclose, btnliveusershare;
    /**
     * Replaced by a new LiveItemAdapter each time a chat row is handled, rather than notified of
     * changes.
     */
    private LiveItemAdapter adapter = null;
    private NewsApiManager apiManager;
    /**
     * Default only; onCreate overwrites it with pushRtmpUrl before checkcamera can publish to it.
     */
    private String rtmpUrl = "rtmp://203.0.113.10/live/123456";
    private String shareurl;
    private LinearLayout linearliveperson;
    /**
     * alertDialog holds whichever of the settings or share dialogs was opened last, and
     * shareListener reveals and dismisses it. alertDialog1 is the block-word dialog, closed by
     * mHandler's what 1.
     */
    private TimeConfirmDialog alertDialog, alertDialog1;
    /**
     * While it still equals its initial text, the SINA share uses a bundled drawable as the image
     * instead of loading this URL.
     */
    private String shareimg = "http://static.example/logo1.png";                // 分享图片

    /**
     * Last resultCode seen by onActivityResult, -1 until one arrives; onCancel reads it for QQ and
     * QZONE shares.
     */
    private int qqgetcode = -1;


    /**
     * Set by connected() and replaced by each reconnect path; it is read from the main thread, the
     * Timer thread and the socket's callback threads.
     */
    WebSocketClient mWebSocketClient = null;
    /**
     * Created anew by each startHeartbeat, which only the onOpen callbacks call, so it is null
     * until a socket has opened; this is why the close handlers check it.
     */
    private Timer timer;
    /**
     * Loaded by isLogin from the first local user row; isLogin leaves it unchanged when the table
     * is empty.
     */
    LocalUser user = null;

    /**
     * Set true only when the host confirms ending the live. After that, onRtmpDisconnected shows
     * no dialog, and a closing or failing socket is not replaced.
     */
    private boolean isshowerrorflag = false;
    // True from startPublish until handleException stops the stream.
    private boolean publishing = false;

    /**
     * Callbacks for shares started with ShareAction. Each outcome closes the progress dialog,
     * makes the hidden share dialog visible again and then dismisses it, and toasts the outcome.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            // For SINA the progress dialog stays open through the share and is closed later by the
            // result, error or cancel callback.
            if (!platform.getName().equals(SHARE_MEDIA.SINA.getName())) {
                CommonUtils.closeDialog();
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            // The share buttons set the dialog's decor view to GONE when a share starts; it is
            // restored here before dismiss.
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(CameraActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(CameraActivity.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // QQ and QZONE cancels are checked against qqgetcode. A resultCode of 0 from the last
            // onActivityResult is shown as success; anything else, including the initial -1, is
            // shown as cancel.
            if (platform.getName().equals("qq") || platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    Toast.makeText(CameraActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CameraActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(CameraActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }
            alertDialog.dismiss();
        }
    };
    String intro;
    String title;


    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, the main thread. Socket callbacks use it to reach the views. They post what 2,
     * and mHandler is also passed to showLiveBlockwordsetDialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1: block words were saved, so the loading view and the block-word dialog are
            // closed.
            if (msg.what == 1) {
                hideLoading();
                ToastUtils.showShort(getResources().getString(R.string.set_blockword_success));
                alertDialog1.dismiss();
            } else if(msg.what == 2){
                // Each frame is parsed into a ChatBean. A present roomCount replaces the viewer
                // count, shown with a fixed suffix.
                String message=(String)msg.obj;
                ChatBean chatBean=new Gson().fromJson(message,ChatBean.class);
                if(chatBean.roomCount!=null){
                    txvliveviewnumber.setText(chatBean.roomCount+"人");
                }
                // Frames are grouped by userId: null lists nothing, empty marks a room notice, and
                // any other value is a user's message.
                if(chatBean.userId!=null){
                    if(chatBean.userId.equals("")){
                        // A room notice with action 3 opens a modal dialog. Because it is not
                        // cancelable, its only button, which finishes the activity, is the way
                        // out.
                        if(chatBean.action==3){
                            // 直播间异常
                            final DarkDialog dialogconfirm = new DarkDialog(CameraActivity.this);
                            dialogconfirm.setCancelable(false)
                                    .setTitle(getResources().getString(R.string.info))
                                    .setMessage(getResources().getString(R.string.live_exception_text))
                                    .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                            dialogconfirm.dialog.dismiss();
                                        }
                                    }).show();
                        }else{
                            // Other room notices are listed with userName as the nickname.
                            LiveCommetItemBean bean=new LiveCommetItemBean();
                            bean.msg=chatBean.message;
                            bean.nickname=chatBean.userName;
                            list.add(bean);
                            // A fresh adapter is set for every handled row, and the list scrolls
                            // to the last one, getCount() - 1; with 5 rows that is position 4. A
                            // null listviewcommet only skips the view update, and the row still
                            // stays in list.
                            if (adapter == null) {
                                adapter = new LiveItemAdapter(list, CameraActivity.this);
                                if (listviewcommet != null) {
                                    listviewcommet.setAdapter(adapter);
                                    listviewcommet.setSelection(adapter.getCount() - 1);
                                }
                            } else {
                                adapter = new LiveItemAdapter(list, CameraActivity.this);
                                if (listviewcommet != null) {
                                    listviewcommet.setAdapter(adapter);
                                    listviewcommet.setSelection(adapter.getCount() - 1);
                                }
                            }
                        }
                    }else{
                        // Only frames with a non-empty userId and a non-empty message go further;
                        // others are dropped without updating the view.
                        if(chatBean.userId!=null&&!chatBean.userId.equals("")&&chatBean.message!=null&&!chatBean.message.equals("")){
                            // Skips only the host's own join notice: the row is added unless
                            // userId equals the loaded uuid and the text contains the room-entry
                            // phrase. User messages are listed with an empty nickname.
                            if(!chatBean.userId.equals(user.getUuid()) || !chatBean.message.contains("进入该直播间")){
                                LiveCommetItemBean bean=new LiveCommetItemBean();
                                bean.msg=chatBean.message;
                                bean.nickname="";
                                list.add(bean);
                            }
                            // The adapter is reset and the list rescrolled even when the row above
                            // was skipped.
                            if (adapter == null) {
                                adapter = new LiveItemAdapter(list, CameraActivity.this);
                                if (listviewcommet != null) {
                                    listviewcommet.setAdapter(adapter);
                                    listviewcommet.setSelection(adapter.getCount() - 1);
                                }
                            } else {
                                adapter = new LiveItemAdapter(list, CameraActivity.this);
                                if (listviewcommet != null) {
                                    listviewcommet.setAdapter(adapter);
                                    listviewcommet.setSelection(adapter.getCount() - 1);
                                }
                            }
                        }
                    }
                }
            } else if (msg.what == 3) {
                // what 3 closes the loading view and toasts the string in msg.obj; what 4 and what
                // 5 open and close the loading view.
                hideLoading();
                String result = (String) msg.obj;
                ToastUtils.showShort(result);
            } else if (msg.what == 4) {
                showLoading(getString(R.string.loading));
            } else if (msg.what == 5) {
                hideLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Config.ISImmerse selects a layout drawn behind a transparent status bar with dark icons,
        // plus vendor-specific status bar calls for two device makers; otherwise the status bar is
        // hidden. Both branches inflate the same layout through X2C.
        if (com.talvenex.tong.utils.Config.ISImmerse) {
            X2C.setContentView(this, R.layout.activity_camera);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {//小米
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {//魅族
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            // 禁止状态栏
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_camera);
        }
        // EventBus rejects a subscriber with no @Subscribe method, and onMessageEvent supplies
        // one; onDestroy unregisters.
        EventBus.getDefault().register(this);
        apiManager = new NewsApiManager();
        // Called for its side effect: it loads user before any frame is built. The returned flag
        // is ignored here.
        isLogin();
        // Resets the shared block-word list to empty, so until entries are added every message
        // passes getwordcount.
        com.talvenex.tong.utils.Config.list =new ArrayList<>();
        // The "data" extra must be present. rtmpUrl is read from it just below, and init and every
        // frame dereference it.
        liveDataItemBeanDetail = (LiveGetBean.LiveDataItemBeanDetail) getIntent().getSerializableExtra("data");
        // The socket connects 2000 ms after creation, unless the screen is gone by then. By then
        // init() has created list, which incoming frames are appended to.
        Handler han =new Handler();
        han.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    connected();
                }
            }
        },2000);
        // Must come before checkcamera, which publishes to rtmpUrl at once when both permissions
        // are already held.
        rtmpUrl = liveDataItemBeanDetail.pushRtmpUrl;

        checkcamera();
        // Posted after register, so this activity's own onMessageEvent also receives it.
        EventBus.getDefault().post(new MainApplication.LiveEvent());
        // findViewById in checkcamera already works before init because setContentView ran above;
        // init binds the overlay views.
        init();
    }


    /**
     * Binds the overlay views, loads the host avatar and name, prepares the share text and URL,
     * and wires the chat input. Its send action passes login, empty-text and block-word checks
     * before sendMessage.
     */
    private void init() {
        person_avatar = (ImageView) findViewById(R.id.person_avatar);
        txvpersonnickname = (TextView) findViewById(R.id.txvpersonnickname);
        txvliveviewnumber = (TextView) findViewById(R.id.txvliveviewnumber);
        listviewcommet = (ListView) findViewById(R.id.listviewcommet);
        edtinputmsg = (EditText) findViewById(R.id.edtinputmsg);
        btnliveuserset = (Button) findViewById(R.id.btnliveuserset);
        btnliveuserclose = (Button) findViewById(R.id.btnliveuserclose);
        btnliveusershare = (Button) findViewById(R.id.btnliveusershare);
        linearliveperson = (LinearLayout) findViewById(R.id.linearliveperson);

        btnliveuserset.setOnClickListener(this);
        btnliveuserclose.setOnClickListener(this);
        btnliveusershare.setOnClickListener(this);

        //加载头像
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_head_pic)
                .placeholder(R.drawable.default_head_pic)
                .transforms(new CircleCrop());

        // Glide loads hostFilePath as a circle-cropped bitmap and shows the default head picture
        // while loading and on error.
        Glide.with(this).asBitmap().load(liveDataItemBeanDetail.hostFilePath).apply(options).into(person_avatar);
        // In gray mode a matrix with saturation 0 draws the avatar in grayscale; otherwise dark
        // mode dims it to 70% opacity.
        if (com.talvenex.tong.utils.Config.isappgray) {
            //将彩色图转换成黑白
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorfilter = new ColorMatrixColorFilter(cm);
            person_avatar.setColorFilter(colorfilter);
        } else {
            if(CommonUtils.getDarkModeStatus(this)){
                person_avatar.setAlpha(0.7f);
            }
        }
        KeyboardUtils.hideSoftInput(edtinputmsg);
        // A null or empty hostName leaves the name blank and keeps the box at its layout size.
        if (liveDataItemBeanDetail.hostName != null && !liveDataItemBeanDetail.hostName.equals("")) {
            // Names over 12 characters show the first 12 plus "..."; a 20-character name shows
            // characters 0 to 11 and the ellipsis.
            if (liveDataItemBeanDetail.hostName.length() > 12) {
                txvpersonnickname.setText(liveDataItemBeanDetail.hostName.substring(0, 12)+"...");

                // The person box is sized to the shown name. The width is the name measured at a
                // 16 dp text size plus 155 raw pixels, the height is 40 dp, and there is a 15 dp
                // left margin, centered vertically. A name measuring 200 px gets a 355 px wide
                // box.
                Paint pnt=new Paint();
                pnt.setTextSize(CommonUtils.dip2px(this,16));
                int ItemTWidth=(int)pnt.measureText(liveDataItemBeanDetail.hostName.substring(0, 12)+"...");

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ItemTWidth+155, CommonUtils.dip2px(this,40));
                lp.setMargins(CommonUtils.dip2px(this,15), 0, 0, 0);
                lp.addRule(RelativeLayout.CENTER_VERTICAL,1);
                linearliveperson.setLayoutParams(lp);
            } else {
                txvpersonnickname.setText(liveDataItemBeanDetail.hostName);

                Paint pnt=new Paint();
                pnt.setTextSize(CommonUtils.dip2px(this,16));
                int ItemTWidth=(int)pnt.measureText(liveDataItemBeanDetail.hostName);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ItemTWidth+155, CommonUtils.dip2px(this,40));
                lp.setMargins(CommonUtils.dip2px(this,15), 0, 0, 0);
                lp.addRule(RelativeLayout.CENTER_VERTICAL,1);
                linearliveperson.setLayoutParams(lp);
            }
        } else {
            txvpersonnickname.setText("");
        }

        // title is a fixed share headline, and intro comes from resources. shareurl appends liveId
        // to a fixed share page address.
        title = "我在中国通上正在直播，快来围观吧";
        intro = getResources().getString(R.string.app_start_sharetext);
        shareurl="https://share.example/parse?targetzgt=http://live.example/live/user_live.html?"+liveDataItemBeanDetail.liveId;
        // list must exist before mHandler adds rows; the socket that feeds it starts 2 s after
        // onCreate.
        list = new ArrayList<>();
        // Until the first tap the field cannot take focus, so the soft keyboard stays closed when
        // the screen opens; the click listener below makes it focusable.
        edtinputmsg.setFocusable(false);
        edtinputmsg.setFocusableInTouchMode(false);
        edtinputmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtinputmsg.setFocusable(true);
                edtinputmsg.setFocusableInTouchMode(true);
            }
        });
        edtinputmsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME send action is handled, and it is always consumed by returning
                // true, even when nothing is sent. Other actions return false so default handling
                // runs.
                if(i== EditorInfo.IME_ACTION_SEND){
                    // Needs a logged-in user and non-empty text. Any match from Config.list blocks
                    // the text and shows the block-word toast.
                    if(isLogin()){
                        if(edtinputmsg.getText().toString()!=null&&!edtinputmsg.getText().toString().equals("")){
                            if(getwordcount(edtinputmsg.getText().toString(),com.talvenex.tong.utils.Config.list)==0){
                                // The text stays in the field when the frame could not be sent.
                                if (sendMessage(2,edtinputmsg.getText().toString())) {
                                    KeyboardUtils.hideSoftInput(edtinputmsg);
                                    edtinputmsg.setText("");
                                }
                            }else{
                                ToastUtils.showShort(getResources().getString(R.string.live_send_text_error_by_blockword));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        KeyboardUtils.hideSoftInput(edtinputmsg);

        // Raises the input and the comment list above their siblings, including the camera view,
        // in their parent's drawing order.
        edtinputmsg.bringToFront();
        listviewcommet.bringToFront();
    }


    /**
     * Dispatches the three top-bar buttons: settings, end live and share.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnliveuserset:
                // The settings dialog takes three listeners in order: the first does nothing, the
                // second cycles cameras, and the third opens the block-word editor.
                alertDialog = CommonUtils.showLivesetDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cycles through the device cameras: with two cameras, id 0 goes to 1 and
                        // id 1 wraps to 0.
                        mPublisher.switchCameraFace((mPublisher.getCamraId() + 1) % Camera.getNumberOfCameras());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取屏幕信息
                        WindowManager windowManager = getWindowManager();
                        // The block-word dialog gets the shared Config.list, the screen width,
                        // roomNo, the API manager and mHandler. It is kept in alertDialog1 for
                        // mHandler's what 1.
                        alertDialog1 = CommonUtils.showLiveBlockwordsetDialog(CameraActivity.this, com.talvenex.tong.utils.Config.list, windowManager.getDefaultDisplay().getWidth(),liveDataItemBeanDetail.roomNo,apiManager,mHandler);
                    }
                });
                break;
            case R.id.btnliveuserclose:
                // Ending the live needs confirmation; the left button only closes this dialog.
                final DarkDialog dialogconfirm = new DarkDialog(CameraActivity.this);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.info))
                        .setMessage(getResources().getString(R.string.live_user_finish_text))
                        .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogconfirm.dialog.dismiss();
                            }
                        })
                        .setRightButton(getResources().getString(R.string.confirm1), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Set first, so the disconnect dialog and the socket reconnects
                                // that the teardown below can trigger stay silent.
                                isshowerrorflag=true;
                                // The close notice is sent while the socket is still open; it is
                                // closed just below.
                                sendMessage(3,"关闭直播");
                                // Notifies the server on a background thread; the activity may
                                // finish before that call completes.
                                finsilive();
                                // mPublisher exists only once both permissions are granted.
                                if (CameraActivity.this.mPublisher != null) {
                                    CameraActivity.this.mPublisher.stopPublish();
                                }
                                CameraActivity.this.mWebSocketClient.close();
                                if (CameraActivity.this.timer != null) {
                                    CameraActivity.this.timer.cancel();
                                }
                                // task was assigned when the activity was constructed, so it is
                                // non-null even if no socket ever opened.
                                CameraActivity.this.task.cancel();
                                finish();
                            }
                        }).show();
                break;
            case R.id.btnliveusershare:
                // alertDialog now holds the share dialog, which shareListener reveals and
                // dismisses. It takes six listeners in order: WxUrlShare scene 0, WxUrlShare scene
                // 1, QQ, QZONE, SINA and the system chooser.
                alertDialog = CommonUtils.showShareDialog(CameraActivity.this, new View.OnClickListener() { // 微信好友分享
                    @Override
                    public void onClick(View view) {
                        // Shares through WxUrlShare with scene 0 and the share_sina_img drawable,
                        // and dismisses the dialog right away without going through shareListener.
                        // A blank intro falls back to the default share text.
                        if(CommonUtils.isWeChatAppInstalled(CameraActivity.this)){
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            if (intro != null && !intro.equals("")) {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, intro, R.drawable.share_sina_img, 0);
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_sina_img, 0);
                            }
                            alertDialog.dismiss();
                        }else{
                            ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                        }
                    }
                }, new View.OnClickListener() { // 微信朋友圈分享
                    @Override
                    public void onClick(View view) {
                        if(CommonUtils.isWeChatAppInstalled(CameraActivity.this)){
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            if (intro != null && !intro.equals("")) {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, intro, R.drawable.share_weixin_img, 1);
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_weixin_img, 1);
                            }
                            alertDialog.dismiss();
                        }else{
                            ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                        }
                    }
                }, new View.OnClickListener() { // QQ好友分享
                    @Override
                    public void onClick(View view) {
                        // Without storage permission this only requests it under code 102; the
                        // share runs on a tap made while the permission is held.
                        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(CameraActivity.this)
                                    .addRequestCode(102)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            if (CommonUtils.isQQClientAvailable(CameraActivity.this)) {
                                // Shows the progress dialog and hides the share dialog, then
                                // shares a web link with the logo thumbnail; shareListener closes
                                // both when the share ends.
                                CommonUtils.showDialog(CameraActivity.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                String shareUrl = shareurl;
                                UMWeb umWeb = new UMWeb(shareUrl);
                                umWeb.setTitle(title);
                                UMImage thumb = new UMImage(CameraActivity.this, R.drawable.logo);
                                // The second assignment overrides the first, so QUALITY
                                // compression is used, with PNG as the format.
                                thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                                umWeb.setThumb(thumb);
                                if (intro != null && !intro.equals("")) {
                                    umWeb.setDescription(intro);
                                } else {
                                    umWeb.setDescription(getResources().getString(R.string.app_start_sharetext));
                                }
                                new ShareAction(CameraActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener)
                                        .withMedia(umWeb)
                                        .share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                            }
                        }
                    }
                }, new View.OnClickListener() { // QQ空间分享
                    @Override
                    public void onClick(View view) {
                        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(CameraActivity.this)
                                    .addRequestCode(103)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            if (CommonUtils.isQQClientAvailable(CameraActivity.this)) {
                                CommonUtils.showDialog(CameraActivity.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                String shareUrl = shareurl;
                                UMWeb umWeb = new UMWeb(shareUrl);
                                umWeb.setTitle(title);
                                // Works like the QQ share, but the thumbnail is a bitmap made from
                                // the share_qq_img drawable, the target is QZONE, and the
                                // permission request uses code 103.
                                Bitmap bmp = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                UMImage thumb = new UMImage(CameraActivity.this, bmp);
                                thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                                umWeb.setThumb(thumb);
                                if (intro != null && !intro.equals("")) {
                                    umWeb.setDescription(intro);
                                } else {
                                    umWeb.setDescription(getResources().getString(R.string.app_start_sharetext));
                                }
                                new ShareAction(CameraActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener)
                                        .withMedia(umWeb)
                                        .share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                            }
                        }
                    }
                }, new View.OnClickListener() { // 微博分享
                    @Override
                    public void onClick(View view) {
                        // SINA needs no storage permission here. It sends title and shareurl as
                        // text, together with an image whose description is intro or the default
                        // text.
                        if (CommonUtils.isSinaInstalled(CameraActivity.this)) {
                            CommonUtils.showDialog(CameraActivity.this, getResources().getString(R.string.share_doing));
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            String shareUrl = shareurl;
                            UMWeb umWeb = new UMWeb(shareUrl);
                            umWeb.setTitle(title);
                            UMImage image;
                            // An unchanged shareimg means the bundled share_sina_img drawable is
                            // used; any other value is loaded as a URL image.
                            if(shareimg.equals("http://static.example/logo1.png")){
                                Bitmap bmp = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_sina_img));
                                image = new UMImage(CameraActivity.this, bmp);
                            }else{
                                image = new UMImage(CameraActivity.this, shareimg);
                            }
                            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                            image.compressFormat = Bitmap.CompressFormat.PNG;
                            umWeb.setThumb(image);
                            if (intro != null && !intro.equals("")) {
                                image.setDescription(intro);
                            } else {
                                image.setDescription(getResources().getString(R.string.app_start_sharetext));
                            }
                            new ShareAction(CameraActivity.this)
                                    .withText(title + " " + shareurl)
                                    .setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                                    .withMedia(image)
                                    .share();
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                        }
                    }
                }, new View.OnClickListener() { // 系统分享
                    @Override
                    public void onClick(View view) {
                        // System share: requests storage under code 101 when it is missing, else
                        // opens the chooser through systemsharetext.
                        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen.with(CameraActivity.this)
                                    .addRequestCode(101)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            if (intro != null && !intro.equals("")) {
                                systemsharetext(CameraActivity.this, title, intro);
                            } else {
                                systemsharetext(CameraActivity.this, title, getResources().getString(R.string.app_start_sharetext));
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * The exception is swallowed, which also covers a publisher that is still null before
     * permissions are granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mPublisher.resumeRecord();
        }  catch (Exception e){
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Same swallowing as onResume: a null publisher or a failing pause is ignored.
            mPublisher.pauseRecord();
        }  catch (Exception e){
        }
    }

    @Override
    protected void onDestroy() {
        // The heartbeat, the socket and the stream are stopped after unregistering. A null
        // publisher only skips the remaining calls inside the try.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (mWebSocketClient != null) {
                mWebSocketClient.close();
            }
            // stopRecord sits in the same try, so if stopPublish throws, recording is not stopped.
            mPublisher.stopPublish();
            mPublisher.stopRecord();
        }  catch (Exception e){
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Encoding and recording are stopped before the orientation changes. Any exception
            // ends the block at that step without being reported.
            mPublisher.stopEncode();
            mPublisher.stopRecord();
            mPublisher.setScreenOrientation(newConfig.orientation);
            // Encoding restarts only while publishing; any failure in this block is swallowed.
            if (publishing) {
                mPublisher.startEncode();
            }
            mPublisher.startCamera();
        }catch (Exception e){
        }
    }

    /**
     * Only shows a toast; a weak network does not stop publishing.
     */
    @Override
    public void onNetworkWeak() {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_waek), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEncodeIllegalArgumentException(IllegalArgumentException e) {
        // Encode, RTMP and record exceptions all go through handleException.
        handleException(e);
    }

    /**
     * Shows the error message, stops publishing and recording, and clears publishing. A failure
     * while doing so is ignored.
     */
    private void handleException(Exception e) {
        try {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            mPublisher.stopPublish();
            mPublisher.stopRecord();
            // publishing is cleared only after both stops return; if one throws, it keeps its
            // value.
            publishing = false;
        } catch (Exception e1) {
        }
    }

    @Override
    public void onNetworkResume() {
    }

    @Override
    public void onRtmpConnecting(String msg) {
    }

    @Override
    public void onRtmpConnected(String msg) {
    }

    @Override
    public void onRtmpVideoStreaming() {

    }

    @Override
    public void onRtmpAudioStreaming() {

    }

    @Override
    public void onRtmpStopped() {
    }

    @Override
    public void onRtmpDisconnected() {
        // Shows the room-exception dialog unless the host chose to end the live. Its button
        // finishes the screen, closes the socket and stops publishing, and any failure while
        // building the dialog is ignored.
        if(!isshowerrorflag) {
            try {
                // 直播间异常
                final DarkDialog dialogconfirm = new DarkDialog(CameraActivity.this);
                dialogconfirm.setCancelable(false)
                        .setTitle(getResources().getString(R.string.info))
                        .setMessage(getResources().getString(R.string.live_by_user_error))
                        .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // finish() only schedules destruction, so the calls after it still
                                // run.
                                finish();
                                mWebSocketClient.close();
                                mPublisher.stopPublish();
                                dialogconfirm.dialog.dismiss();
                            }
                        }).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRtmpVideoFpsChanged(double fps) {
    }

    @Override
    public void onRtmpVideoBitrateChanged(double bitrate) {
    }

    @Override
    public void onRtmpAudioBitrateChanged(double bitrate) {
    }

    @Override
    public void onRtmpSocketException(SocketException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIOException(IOException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIllegalArgumentException(IllegalArgumentException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIllegalStateException(IllegalStateException e) {
        handleException(e);
    }

    @Override
    public void onRecordPause() {
    }

    @Override
    public void onRecordResume() {
    }

    @Override
    public void onRecordStarted(String msg) {
    }

    @Override
    public void onRecordFinished(String msg) {
    }

    @Override
    public void onRecordIOException(IOException e) {
        handleException(e);
    }

    @Override
    public void onRecordIllegalArgumentException(IllegalArgumentException e) {
        handleException(e);
    }

    /**
     * Requests CAMERA (code 7110) first, then RECORD_AUDIO (code 8110). The publisher is built
     * here when both are already granted, else by the success handler once both are. Until then
     * mPublisher stays null, and the lifecycle methods swallow the resulting exceptions.
     */
    private void checkcamera() {
        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(CameraActivity.this)
                    .addRequestCode(7110)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        } else {
            if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionGen.with(CameraActivity.this)
                        .addRequestCode(8110)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request();
            } else {
                // 初始化推流
                mPublisher = new SrsPublisher((SrsCameraView) findViewById(R.id.glsurfaceview_camera));
                mPublisher.setEncodeHandler(new SrsEncodeHandler(this));
                mPublisher.setRecordHandler(new SrsRecordHandler(this));
                mPublisher.setRtmpHandler(new RtmpHandler(this));
                // Portrait output swaps the preview's width and height: 1920x1080 in, 1080x1920
                // out.
                mPublisher.setPreviewResolution(1920, 1080);
                mPublisher.setOutputResolution(1080, 1920);
                mPublisher.setVideoHDMode();
                mPublisher.switchCameraFilter(MagicFilterType.BEAUTY);
                mPublisher.startCamera();
                // publishing is set before startPublish, so from here on onConfigurationChanged
                // restarts encoding.
                publishing = true;
                mPublisher.startPublish(rtmpUrl);
                mPublisher.startCamera();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess method registered
        // for the request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs after CAMERA is granted through code 7110. This path uses 1280x720 / 720x1280, starts
     * the camera and publishes to rtmpUrl.
     */
    @PermissionSuccess(requestCode = 7110)
    public void doSomething() {
        // RECORD_AUDIO is checked again, so when this is reached from code 8110 it goes straight
        // to building the publisher.
        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(CameraActivity.this)
                    .addRequestCode(8110)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request();
        } else {
            // 初始化推流
            mPublisher = new SrsPublisher((SrsCameraView) findViewById(R.id.glsurfaceview_camera));
            mPublisher.setEncodeHandler(new SrsEncodeHandler(this));
            mPublisher.setRecordHandler(new SrsRecordHandler(this));
            mPublisher.setRtmpHandler(new RtmpHandler(this));
            mPublisher.setPreviewResolution(1280, 720);
            mPublisher.setOutputResolution(720, 1280);
            mPublisher.setVideoHDMode();
            mPublisher.switchCameraFilter(MagicFilterType.BEAUTY);
            mPublisher.startCamera();
            publishing = true;
            mPublisher.startPublish(rtmpUrl);
        }
    }

    /** Runs after RECORD_AUDIO is granted through code 8110; CAMERA was granted before it. */
    @PermissionSuccess(requestCode = 8110)
    public void onAudioGranted() {
        doSomething();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept for shareListener.onCancel, then passed on to UMShareAPI.
        qqgetcode = resultCode;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a plain-text ACTION_SEND made of title, three spaces and shareurl. The same text goes
     * into EXTRA_TEXT, EXTRA_SUBJECT and two more keys, and the system chooser opens. The text
     * uses the title argument and the shareurl field.
     */
    private void systemsharetext(Context context, String title, String desc) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + "   " + shareurl);
        intent.putExtra(Intent.EXTRA_SUBJECT, title + "   " + shareurl);
        intent.putExtra("sms_body", title + "   " + shareurl);
        intent.putExtra("Kdescription", title + "   " + shareurl);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Back goes through the same confirmation and teardown as the close button and never finishes
     * the screen directly.
     */
    @Override
    public void onBackPressed() {
        //监听返回
        final DarkDialog dialogconfirm = new DarkDialog(CameraActivity.this);
        dialogconfirm.setCancelable(false)
                .setTitle(getResources().getString(R.string.info))
                .setMessage(getResources().getString(R.string.live_user_finish_text))
                .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogconfirm.dialog.dismiss();
                    }
                })
                .setRightButton(getResources().getString(R.string.confirm1), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isshowerrorflag=true;
                        sendMessage(3,"关闭直播");
                        finsilive();
                        if (CameraActivity.this.mPublisher != null) {
                            CameraActivity.this.mPublisher.stopPublish();
                        }
                        CameraActivity.this.mWebSocketClient.close();
                        if (CameraActivity.this.timer != null) {
                            CameraActivity.this.timer.cancel();
                        }
                        CameraActivity.this.task.cancel();
                        finish();
                    }
                }).show();
    }

    /**
     * Reads the first LocalUser row through the DAO session. An empty table returns false and
     * leaves user as it was; otherwise the result is true only for a non-empty uuid.
     */
    public boolean isLogin() {
        //判断是否登陆，是返回true，否返回false
        List<LocalUser> listLocal = ((MainApplication) getApplication()).getDaoSession().getLocalUserDao().queryBuilder().list();
        if (listLocal.size() == 0) {
            return false;
        } else {
            user = listLocal.get(0);
        }
        return user != null && user.getUuid() != null && !user.getUuid().isEmpty() && user.getUuid().length() > 0;
    }

    /**
     * Comment rows shown by LiveItemAdapter; created in init and appended by mHandler on the main
     * thread.
     */
    List<LiveCommetItemBean>  list;

    /**
     * Creates and connects the chat socket once. If a client already exists, for example one made
     * by sendMessage's failure path, this does nothing, and no join frame goes out.
     */
    private void connected() {
        URI uri = null;
        try {
            uri = new URI(HostConfig.url("ws://203.0.113.10:8009/ws"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // A copy is needed because uri is reassigned, and anonymous classes may only capture
        // effectively final locals.
        final URI finalUri = uri;
        if(mWebSocketClient==null) {
            mWebSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // timer is assigned only in the onOpen callbacks, so it stays null until a
                    // socket has opened. A client opened earlier by a failed send may have started
                    // a heartbeat already.
                    startHeartbeat();
                    // The heartbeat's first run has zero delay on the Timer thread, so a heartbeat
                    // frame may reach the socket before this join frame.
                    sendMessage(1, "");
                }

                @Override
                public void onMessage(String message) {
                    // Frames arrive on the socket's thread and are posted as what 2, so parsing
                    // and view updates run on the main thread.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = message;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // The replacement client's own onClose and onError are empty, so a dropped
                    // connection is retried once from here and not again. A socket closed because
                    // the host ended the live or the screen went away is not retried.
                    if (isshowerrorflag || isFinishing() || isDestroyed()) {
                        return;
                    }
                    // Inside this callback the field still refers to the dropped client, which is
                    // closed before the field is replaced.
                    mWebSocketClient.close();

                    mWebSocketClient = new WebSocketClient(finalUri) {
                        @Override
                        public void onOpen(ServerHandshake handshakedata) {
                            // The dropped socket's heartbeat is replaced.
                            startHeartbeat();
                            sendMessage(1, "");
                        }

                        @Override
                        public void onMessage(String message) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = message;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                        }

                        @Override
                        public void onError(Exception ex) {
                        }
                    };
                    // The replacement rejoins the room when it opens.
                    mWebSocketClient.connect();
                }

                @Override
                public void onError(Exception ex) {
                    // onError uses the same guard and builds the same one-shot replacement as
                    // onClose.
                    if (isshowerrorflag || isFinishing() || isDestroyed()) {
                        return;
                    }
                    mWebSocketClient.close();

                    mWebSocketClient = new WebSocketClient(finalUri) {
                        @Override
                        public void onOpen(ServerHandshake handshakedata) {
                            // The dropped socket's heartbeat is replaced.
                            startHeartbeat();
                            sendMessage(1, "");
                        }

                        @Override
                        public void onMessage(String message) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = message;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                        }

                        @Override
                        public void onError(Exception ex) {
                        }
                    };
                    mWebSocketClient.connect();
                }
            };
            // connect returns at once; onOpen later starts the heartbeat and sends the join frame.
            mWebSocketClient.connect();
        }

    }

    /**
     * Initialized at construction, so the close handlers can cancel it without a null check;
     * startHeartbeat replaces it.
     */
    TimerTask task = heartbeat();

    /** A new heartbeat task (action 9); each opened socket schedules its own. */
    private TimerTask heartbeat() {
        return new TimerTask() {
            @Override
            public void run() {
                // 定时发送心跳
                sendMessage(9, "");
            }
        };
    }

    /**
     * Cancels the running heartbeat Timer, if any, and schedules a fresh task (a TimerTask runs
     * only once) with zero delay, repeating every 30 * 1000 ms = 30 s.
     */
    private void startHeartbeat() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = heartbeat();
        // The task runs on the Timer's own thread, so sendMessage is also called off the main
        // thread.
        timer.schedule(task, 0, 30 * 1000);
    }

    /**
     * type selects the frame: 1 join (action 1), 2 chat (action 2), 3 close notice (action 3), 4
     * chat with offline = 1, and anything else is a heartbeat (action 9). Every frame carries this
     * room's liveId and roomNo, so liveDataItemBeanDetail must be set. Returns whether the frame
     * went out.
     */
    private boolean sendMessage(int type,String msg) {
        try {
            if (type == 1) {
                ChatBean chatbean = new ChatBean();
                chatbean.action = 1;
                chatbean.liveId = liveDataItemBeanDetail.liveId;
                chatbean.roomNo = liveDataItemBeanDetail.roomNo;
                chatbean.atUser = "";
                // The join frame carries the user's uuid, or the device token with an android
                // prefix when logged out. userName is cleared after this branch, so it goes out
                // empty either way.
                if (isLogin()) {
                    chatbean.userId = user.getUuid();
                    chatbean.userName = user.getName();
                } else {
                    chatbean.userId = "android" + com.talvenex.tong.utils.Config.devicetoken;
                    chatbean.userName = "";
                }
                chatbean.message = "";
                chatbean.userName = "";
                String str = new Gson().toJson(chatbean);
                mWebSocketClient.send(str);
            }else if(type==2){
                ChatBean chatbean = new ChatBean();
                chatbean.action = 2;
                chatbean.liveId = liveDataItemBeanDetail.liveId;
                chatbean.roomNo = liveDataItemBeanDetail.roomNo;
                chatbean.atUser = "";
                chatbean.userId ="";
                chatbean.message=msg;
                chatbean.userId ="";
                chatbean.message=msg;
                // isLogin reloads user for every frame it builds.
                if (isLogin()) {
                    if(user.getName()!=null&&!user.getName().equals("")) {
                        chatbean.userName=user.getName();
                    }else if(com.talvenex.tong.utils.Config.loginBean1.data.userPhone!=null&&!com.talvenex.tong.utils.Config.loginBean1.data.userPhone.equals("")) {
                        chatbean.userName=com.talvenex.tong.utils.Config.loginBean1.data.userPhone;
                    }else {
                        // Masks the local part of the email. For a length L over 3, the last
                        // floor(L/2) characters become stars: abcde (5) gives abc**, and abcdef
                        // (6) gives abc***. Lengths 1 and 2 become that many stars, and 3 or 0
                        // become three stars. An address without @ leaves one array element, so
                        // reading index 1 throws into the catch.
                        String[] str_array = com.talvenex.tong.utils.Config.loginBean1.data.userEmail.split("@");
                        if(str_array[0].length()>3){
                            if(str_array[0].length()%2==1){
                                int alt=(str_array[0].length()-1)/2;
                                int tmp=str_array[0].length()-alt;
                                String starstr="";
                                for (int m=0;m<alt;m++){
                                    starstr+="*";
                                }
                                chatbean.userName=str_array[0].substring(0,tmp)+starstr+"@"+str_array[1];
                            }else{
                                int alt=str_array[0].length()/2;
                                int tmp=str_array[0].length()-alt;
                                String starstr="";
                                for (int m=0;m<alt;m++){
                                    starstr+="*";
                                }
                                chatbean.userName=str_array[0].substring(0,tmp)+starstr+"@"+str_array[1];
                            }
                        }else if(str_array[0].length()==1){
                            chatbean.userName="*@"+str_array[1];
                        }else if(str_array[0].length()==2){
                            chatbean.userName="**@"+str_array[1];
                        }else {
                            chatbean.userName="***@"+str_array[1];
                        }
                    }
                } else {
                    chatbean.userName="";
                }
                String str = new Gson().toJson(chatbean);
                mWebSocketClient.send(str);
            }else if(type==3){
                ChatBean chatbean = new ChatBean();
                chatbean.action = 3;
                chatbean.liveId = liveDataItemBeanDetail.liveId;
                chatbean.roomNo = liveDataItemBeanDetail.roomNo;
                chatbean.atUser = "";
                if (isLogin()) {
                    chatbean.userId = user.getUuid();
                    chatbean.userName = user.getName();
                } else {
                    chatbean.userId = "android" + com.talvenex.tong.utils.Config.devicetoken;
                    chatbean.userName = "";
                }
                chatbean.message = msg;
                chatbean.userName = "";
                String str = new Gson().toJson(chatbean);
                mWebSocketClient.send(str);
            }else if(type==4){
                ChatBean chatbean = new ChatBean();
                chatbean.action = 2;
                chatbean.liveId = liveDataItemBeanDetail.liveId;
                chatbean.roomNo = liveDataItemBeanDetail.roomNo;
                chatbean.atUser = "";
                chatbean.userId ="";
                chatbean.message=msg;
                chatbean.userId ="";
                chatbean.message=msg;
                chatbean.offline = 1;
                if (isLogin()) {
                    if(user.getName()!=null&&!user.getName().equals("")) {
                        chatbean.userName=user.getName();
                    }else if(com.talvenex.tong.utils.Config.loginBean1.data.userPhone!=null&&!com.talvenex.tong.utils.Config.loginBean1.data.userPhone.equals("")) {
                        chatbean.userName=com.talvenex.tong.utils.Config.loginBean1.data.userPhone;
                    }else {
                        String[] str_array = com.talvenex.tong.utils.Config.loginBean1.data.userEmail.split("@");
                        if(str_array[0].length()>3){
                            if(str_array[0].length()%2==1){
                                int alt=(str_array[0].length()-1)/2;
                                int tmp=str_array[0].length()-alt;
                                String starstr="";
                                for (int m=0;m<alt;m++){
                                    starstr+="*";
                                }
                                chatbean.userName=str_array[0].substring(0,tmp)+starstr+"@"+str_array[1];
                            }else{
                                int alt=str_array[0].length()/2;
                                int tmp=str_array[0].length()-alt;
                                String starstr="";
                                for (int m=0;m<alt;m++){
                                    starstr+="*";
                                }
                                chatbean.userName=str_array[0].substring(0,tmp)+starstr+"@"+str_array[1];
                            }
                        }else if(str_array[0].length()==1){
                            chatbean.userName="*@"+str_array[1];
                        }else if(str_array[0].length()==2){
                            chatbean.userName="**@"+str_array[1];
                        }else {
                            chatbean.userName="***@"+str_array[1];
                        }
                    }
                } else {
                    chatbean.userName="";
                }
                String str = new Gson().toJson(chatbean);
                mWebSocketClient.send(str);
            }else{
                ChatBean chatbean = new ChatBean();
                chatbean.action = 9;
                chatbean.liveId = liveDataItemBeanDetail.liveId;
                chatbean.roomNo = liveDataItemBeanDetail.roomNo;
                chatbean.atUser = "";
                chatbean.userId ="";
                chatbean.message=msg;
                chatbean.userName = user.getName();
                String str = new Gson().toJson(chatbean);
                mWebSocketClient.send(str);
            }
            // true only means send returned without throwing.
            return true;
        } catch (Exception e) {
            // Any failure while building or sending a frame lands here, including a send on a
            // socket that is not open. A fresh client is connected, and the frame that failed is
            // not resent; false tells the caller. Unlike the onOpen in connected(), this onOpen
            // does not send the join frame (type 1).
            URI uri = null;
            try {
                uri = new URI(HostConfig.url("ws://203.0.113.10:8009/ws"));
            } catch (URISyntaxException e1) {
                e1.printStackTrace();
            }
            // This client replaces nothing on close or error; a later failed send makes another
            // one.
            mWebSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // The previous heartbeat is replaced, so two don't run at once after this
                    // reconnect.
                    startHeartbeat();
                }

                @Override
                public void onMessage(String message) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = message;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                }

                @Override
                public void onError(Exception ex) {
                }
            };
            // connect runs in the background, so false reaches the caller before the new socket
            // opens.
            mWebSocketClient.connect();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts list entries that occur anywhere in word as substrings, not whole words: with entries
     * ab and x, abc counts 1. An empty entry matches every word, and an empty list gives 0.
     */
    private int getwordcount(String word,List<String> list){
        int count=0;
        for(int i=0;i<list.size();i++){
            if(word.indexOf(list.get(i)) != -1){
                count++;
            }
        }
        return  count;
    }

    /**
     * Runs livefinish for roomNo on a plain background thread, so the network call stays off the
     * main thread; its result is not read.
     */
    private void finsilive(){
        new Thread(){
            public void run() {
                apiManager.livefinish(liveDataItemBeanDetail.roomNo);
            }
        }.start();
    }

    /**
     * Empty handler; it lets register succeed and receives the LiveEvent this activity posts in
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LiveEvent event) {

    }

    public static int PORT = 8009;
}
