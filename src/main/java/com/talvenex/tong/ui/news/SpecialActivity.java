/*
 * Shows a topic page in a WebView whose URL and title arrive as intent extras, with back, search
 * and pull-to-refresh controls, and, when the int extra type is 2, a share button. init binds the
 * views, styles the status bar and wires the clicks. It then configures the WebView, its
 * link-handling client and a JavaScript bridge named app, through which the page opens news detail
 * or more-list screens. Sharing goes through a dialog built on each click; the QQ, Qzone and
 * system routes first ask for storage permission and resume in the PermissionSuccess methods after
 * a grant. The shared shareListener restores and dismisses the dialog, and it reads qqgetcode,
 * which onActivityResult fills.
 */
package com.talvenex.tong.ui.news;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.R;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.SpecialWebView;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torbedor.we.x2c.X2C;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;

/**
 * Behaviour depends on the int extra type, read with a default of 0: only type 2 gets the share
 * button and calls wv.setrlayout(this) in onResume.
 */
public class SpecialActivity extends BaseActivity {
    /**
     * Not bound by ButterKnife; initclidk looks it up by id, so it stays null until initclidk
     * runs, and init must call initclidk before handing it to wv.setrlayout.
     */
    RefreshLayout refreshLayout;
    @BindView(R.id.imvspecialsearch)
    ImageView imvspecialsearch;
    @BindView(R.id.imvspecialshare)
    ImageView imvspecialshare;
    @BindView(R.id.special_tools_webview)
    SpecialWebView wv;
    @BindView(R.id.special_tools_webview_status)
    WebView wvStatus;
    @BindView(R.id.text_specialtext)
    TextView text_specialtext;
    @BindView(R.id.special_detail_btn_back)
    ImageView btnBack;
    @BindView(R.id.relativeback)
    RelativeLayout relativeback;
    @BindView(R.id.relativesearch)
    RelativeLayout relativesearch;
    @BindView(R.id.relativeshare)
    RelativeLayout relativeshare;
    /**
     * Share target URL and title; both stay empty unless type is 2, when init copies them from the
     * url and typename extras. Every share route reads these fields rather than the intent.
     */
    private String shareurl = "";
    /**
     * Share dialog returned by CommonUtils.showShareDialog; it is null until the share button is
     * first clicked and is replaced on every click. The dialog listeners and the shareListener
     * callbacks hide, show and dismiss it, so they depend on a share having started from it.
     */
    private TimeConfirmDialog alertDialog;
    String h5title = "";
    /**
     * Last result code seen by onActivityResult, starting at -1. For QQ and Qzone, onCancel treats
     * a stored 0 as success and shows the success toast instead of the cancel toast.
     */
    private int qqgetcode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            setrighthuaenable(false);
        } else {
            setrighthuaenable(false);
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init binds the views with ButterKnife and
        // then uses them straight away.
        X2C.setContentView(this, R.layout.activity_legacy_special);
        setActivity(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume to keep the analytics session in step
        // with the lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (getIntent().getIntExtra("type", 0) == 2) {
            wv.setrlayout(this);
        }
        // Re-sends the dark-mode flag on every resume, so a theme change made while this screen
        // was paused reaches the page; the boolean turns the script into DarkApp(true) or
        // DarkApp(false).
        wv.loadUrl("javascript:DarkApp(" +CommonUtils.getDarkModeStatus(this)+ ")");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs once from onCreate, and its order matters: it binds the views, styles them, wires the
     * clicks (which also creates refreshLayout), then configures and loads the WebView and finally
     * reloads it.
     */
    public void init() {
        ButterKnife.bind(this);
        // The dark icon drawables are swapped in only when gray mode is off and dark mode is on;
        // in every other case the layout's default drawables remain.
        if (!com.talvenex.tong.utils.Config.isappgray) {
            if (CommonUtils.getDarkModeStatus(this)){
                btnBack.setBackgroundResource(R.drawable.backg);
                imvspecialsearch.setBackgroundResource(R.drawable.specialsearchg);
                imvspecialshare.setBackgroundResource(R.drawable.sharenewg);
            }
        }
        CommonUtils.viewIncreasedClickedArea(btnBack, 200, 200, 200, 200);
       // With ISImmerse the content draws under a transparent status bar with a dark font, with
       // extra vendor calls for Xiaomi and Meizu; otherwise the status bar is hidden.
       if (Config.ISImmerse) {
           getWindow().getDecorView().setSystemUiVisibility(
                   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
           getWindow().setStatusBarColor(Color.TRANSPARENT);
           if (CommonUtils.isXiaomi()) {
               CommonUtils.setXiaomiStatusBar(this.getWindow(), true);
           } else if (CommonUtils.isMeizu()) {
               CommonUtils.setMeizuStatusBar(this.getWindow(), true);
           }
           ImmersionBar.with(this)
                   .statusBarDarkFont(true)
                   .init();
       }else{
           BarUtils.setStatusBarVisibility(this, false);
       }

        //设置页面title
        text_specialtext.setText(getIntent().getStringExtra("typename"));
        // Must run before wv.setrlayout further down, because it is where refreshLayout gets
        // assigned.
        initclidk();
        if (getIntent().getIntExtra("type", 0) == 2) {
            // INVISIBLE keeps the search slot's space in the title bar, unlike GONE.
            relativesearch.setVisibility(View.INVISIBLE);
            relativeshare.setVisibility(View.VISIBLE);
            // The page URL doubles as the share URL, and the title shown in the bar is reused as
            // the share title.
            shareurl = getIntent().getStringExtra("url");
            h5title = getIntent().getStringExtra("typename");
            // The dialog and its six listeners are rebuilt on every click. alertDialog is assigned
            // before any listener can run, because the listeners only fire from inside that
            // dialog.
            relativeshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //微信好友分享
                    View.OnClickListener wechatFriendListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //微信分享
                            if (CommonUtils.isWeChatAppInstalled(SpecialActivity.this)) {
                                // The dialog is hidden and then dismissed right after the WeChat
                                // call; unlike the QQ, Qzone and Sina routes, no progress dialog
                                // or shareListener is involved.
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                // The last argument is 0 here and 1 in the moments listener, and
                                // the thumbnail drawable differs between the two.
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(),
                                        shareurl, h5title,
                                    getResources().getString(R.string.app_start_sharetext),
                                        R.drawable.share_sina_img,0);

                                alertDialog.dismiss();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    //微信朋友圈分享
                    View.OnClickListener wechatMomentsListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //微信朋友圈分享
                            if (CommonUtils.isWeChatAppInstalled(SpecialActivity.this)) {
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(),
                                        shareurl, h5title,
                                        getResources().getString(R.string.app_start_sharetext),
                                        R.drawable.share_weixin_img,1);
                                alertDialog.dismiss();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }

                        }
                    };
                    //分享到QQ
                    View.OnClickListener qqListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //QQ分享
                            if (ContextCompat.checkSelfPermission(SpecialActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionGen
                                        .with(SpecialActivity.this)
                                        .addRequestCode(1902)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(SpecialActivity.this)) {
                                    // The progress dialog opened here is closed by shareListener,
                                    // already in onStart for QQ.
                                    CommonUtils.showDialog(SpecialActivity.this, getResources().getString(R.string.share_doing));
                                    // The share dialog is hidden rather than dismissed, so
                                    // shareListener can make it visible again and then dismiss it
                                    // when the share ends.
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                    UMWeb web = new UMWeb(shareurl);
                                    web.setTitle(h5title);
                                    UMImage image = new UMImage(SpecialActivity.this, R.drawable.logo_share);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                                    image.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    // The callback routes the start, success, error and cancel
                                    // events to shareListener.
                                    new ShareAction(SpecialActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }

                        }
                    };
                    //QQ空间分享
                    View.OnClickListener qzoneListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                           //QQ空间分享
                            if (ContextCompat.checkSelfPermission(SpecialActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionGen
                                        .with(SpecialActivity.this)
                                        .addRequestCode(1903)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(SpecialActivity.this)) {
                                    CommonUtils.showDialog(SpecialActivity.this, getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                    UMWeb web = new UMWeb(shareurl);
                                    web.setTitle(h5title);
                                    // The Qzone thumbnail is first turned into a Bitmap from a
                                    // drawable, whereas the QQ route passes the resource id to
                                    // UMImage.
                                    Bitmap shareimg = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                    UMImage image = new UMImage(SpecialActivity.this, shareimg);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                                    image.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    new ShareAction(SpecialActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }

                        }
                    };
                    //分享到新浪微博
                    View.OnClickListener sinaListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                               //新浪微博分享
                         if (CommonUtils.isSinaInstalled(SpecialActivity.this)) {
                            // For Sina, shareListener.onStart leaves this progress dialog open, so
                            // it closes only on result, error or cancel.
                            CommonUtils.showDialog(SpecialActivity.this, getResources().getString(R.string.share_doing));
                            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                            UMWeb web = new UMWeb(shareurl);
                            web.setTitle(h5title);
                            new com.umeng.socialize.ShareAction(SpecialActivity.this)
                                    .withText(h5title + " " + shareurl)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(shareListener).share();
                        }else {
                           ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                         }

                        }
                    };
                    //系统分享
                    View.OnClickListener systemListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                             //系统分享
                            if (ContextCompat.checkSelfPermission(SpecialActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionGen.with(SpecialActivity.this)
                                        .addRequestCode(1901)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                systemsharetext(SpecialActivity.this, h5title, shareurl);
                            }


                        }
                    };

                    // The listeners are passed by position in this order: WeChat friend, WeChat
                    // moments, QQ, Qzone, Sina, system.
                    alertDialog = CommonUtils.showShareDialog(SpecialActivity.this, wechatFriendListener, wechatMomentsListener,
                            qqListener, qzoneListener, sinaListener, systemListener);

                }
            });
        }

        wv.setrlayout(refreshLayout, getIntent().getIntExtra("type", 0));
        LogUtils.d(this, "|=1111=>|" + getIntent().getIntExtra("type", 0));
        // A stored value of "2" triggers one cache clear that includes disk files, and the flag is
        // then set to "1" so later opens skip it; a missing key reads as an empty string and
        // clears nothing.
        if (Prefs.getString("cleanwebview", "").equals("2")){
            wv.clearCache(true);
            Prefs.putString("cleanwebview","1");
        }
        // Link routing, certificate errors and the script injection after each load are handled by
        // WebViewController.
        wv.setWebViewClient(new WebViewController());


        wv.getSettings().setJavaScriptEnabled(true);
        // Loading starts before the remaining settings and the bridge are added; the reload at the
        // end of init loads the page again with all of them in place.
        wv.loadUrl(getIntent().getStringExtra("url"));

        wv.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        LogUtils.d(this, "|=222=>|" + getIntent().getStringExtra("url"));
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });


        // Exposes WebViewJavaScriptInterface to page scripts as window.app; on Android an added
        // interface becomes visible to pages loaded after the call, which the final reload
        // provides.
        wv.addJavascriptInterface(new SpecialActivity.WebViewJavaScriptInterface(this), "app");

        LogUtils.d(this, "|333=>|" + getIntent().getStringExtra("url"));
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location access to the requesting origin without asking the user; the
                // third argument, false, means the grant is not kept for later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {


                return super.onConsoleMessage(consoleMessage);
            }
        });


        // Reloads so the first page sees the app bridge, the chrome client and the final settings.
        wv.reload();

    }

    /**
     * Wires the back and search clicks and builds the pull-to-refresh header; it also assigns
     * refreshLayout, which init uses right after this call.
     */
    public void initclidk() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back icon and its surrounding layout both close the screen, so a tap anywhere in
        // that slot works.
        relativeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens SearchNewsActivity with no extras.
        relativesearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SpecialActivity.this, SearchNewsActivity.class);
                startActivity(intent);
            }
        });
        //设置刷新
        refreshLayout = (RefreshLayout) findViewById(R.id.special_tools_refresh_layout);
        ClassicsHeader refreshHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called right after the reload starts, so the header closes
                // without waiting for the page to finish loading.
                wv.reload();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Registered on the WebView as app. Page scripts call its JavascriptInterface methods, which
     * the WebView runs on a background thread, not the UI thread.
     */
    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {

            this.context = context;

        }

        @JavascriptInterface
        public void getSpecialId(String name) throws JSONException {
            // The input is split on commas. Two or more parts open a news detail screen, and a
            // single part, including an empty string, opens the topic's more list.
            String[] s = name.split(",");

            if (s.length > 1) {
                Intent intent = new Intent();
                // s[1] needs at least 10 characters: characters 0 to 6 and 8 to 9 form two path
                // segments, and character 7 is dropped. For "42,ABCDEFGxHI" the URL ends in
                // /ABCDEFG/HI/content_42.html; a shorter s[1] throws
                // StringIndexOutOfBoundsException.
                String curl = "http://content.example/" + s[1].substring(0,7)+"/"+s[1].substring(8,10) + "/content_" + s[0] + ".html";
                intent.putExtra("url", curl);
                intent.putExtra("id", s[0]);
                intent.setClass(SpecialActivity.this, NewsDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SpecialActivity.this.startActivity(intent);

            } else {
                //打开专题的更多列表
                Intent intent = new Intent();
                MobclickAgent.onEvent(SpecialActivity.this, "10051");
                // The whole raw name becomes the query string and is also passed as the name
                // extra; for name "abc" the query is abc.
                intent.putExtra("url", "https://topics.example/special/navmore.html?" + name);
                intent.putExtra("name", name);
                intent.setClass(SpecialActivity.this, SpecialMoreActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SpecialActivity.this.startActivity(intent);
            }
        }

    }

    /**
     * Keeps navigation inside this WebView only for links on the host of the starting url extra.
     */
    public class WebViewController extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // links without "http" are swallowed, links to other sites open in the browser, the rest load in this WebView
            if (!(url.contains("http"))) {
                // The check is a substring match, so any URL that contains http anywhere passes
                // it; any other link, such as a tel: link, is consumed and nothing opens.
                return true;
            }
            // Hosts are compared with the starting URL's host. If the start page is on host A, a
            // link on host A loads here, while a link on host B opens in an outside app through
            // ACTION_VIEW.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // The link is loaded here directly, and returning true keeps the WebView from also
            // handling it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any page with a certificate error stops loading, and the user gets no message.
            handler.cancel();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs after every finished page, so each new page gets the uuid through ZgtApp and
            // the dark-mode flag through DarkApp; the calls take effect only on pages that define
            // those functions.
            wv.loadUrl("javascript:ZgtApp('" + com.talvenex.tong.utils.Config.uuid + "')");
            wv.loadUrl("javascript:DarkApp(" +CommonUtils.getDarkModeStatus(SpecialActivity.this)+ ")");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is stored before the result goes to UMShareAPI; onCancel reads it for QQ and
        // Qzone.
        qqgetcode = resultCode;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used by the QQ, Qzone and Sina routes and by the permission-success methods. Each of the
     * three end callbacks closes the progress dialog, shows the share dialog again, shows a toast
     * and dismisses the dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Sina keeps the progress dialog open after the share starts; every other platform
            // closes it here.
            if (platform != SHARE_MEDIA.SINA) {
                CommonUtils.closeDialog();
            }
        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);

            Toast.makeText(SpecialActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();

        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // The Throwable's message is appended directly after the fail text.
            Toast.makeText(SpecialActivity.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // Platform names are compared as strings. For qq or qqzone, a stored result code of 0
            // turns a cancel into the success toast, and any other value, such as the initial -1,
            // gives the cancel toast.
            if (platform.getName().equals("qq") || platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {

                    Toast.makeText(SpecialActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {

                    Toast.makeText(SpecialActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {

                Toast.makeText(SpecialActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }

            alertDialog.dismiss();


        }
    };

    /**
     * Builds a plain-text ACTION_SEND in which EXTRA_TEXT, EXTRA_SUBJECT, sms_body and
     * Kdescription all carry the title, three spaces and the shareurl field, e.g. "Topic" and a
     * URL give "Topic   " followed by the URL. The chooser titled 分享到 lets the user pick the
     * target app.
     */
    private void systemsharetext(Context context, String title, String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_TEXT, title +"   "+shareurl);
        share_intent.putExtra(Intent.EXTRA_SUBJECT, title+"   "+shareurl);
        share_intent.putExtra("sms_body", title +"   "+shareurl);
        share_intent.putExtra("Kdescription", title+"   "+shareurl);
        share_intent = Intent.createChooser(share_intent, "分享到");
        startActivity(share_intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches the request code and outcome to the PermissionSuccess or
        // PermissionFail method below, so codes 1901, 1902 and 1903 resume the share that asked
        // for permission.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1901)
    public void doSomething() {
        // Resumes the system share once storage permission is granted for code 1901.
        systemsharetext(SpecialActivity.this, h5title, shareurl);
    }

    @PermissionFail(requestCode = 1901)
    public void doSomething1() {
    }

    @PermissionSuccess(requestCode = 1902)
    public void doSomething2() {
        // Repeats the QQ listener's share after a grant for 1902. It relies on alertDialog being
        // set, which holds because only the dialog's QQ button asks with this code.
        if (CommonUtils.isQQClientAvailable(SpecialActivity.this)) {
            CommonUtils.showDialog(SpecialActivity.this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(h5title);
            UMImage image = new UMImage(SpecialActivity.this, R.drawable.logo_share);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
            web.setDescription(getResources().getString(R.string.app_start_sharetext));
            new ShareAction(SpecialActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }

    @PermissionFail(requestCode = 1902)
    public void doSomething3() {
    }

    @PermissionSuccess(requestCode = 1903)
    public void doSomething4() {
        // Repeats the Qzone share after a grant for 1903, using the same bitmap thumbnail as the
        // Qzone listener.
        if (CommonUtils.isQQClientAvailable(SpecialActivity.this)) {
            CommonUtils.showDialog(SpecialActivity.this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(h5title);
            Bitmap shareimg = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
            UMImage image = new UMImage(SpecialActivity.this, shareimg);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
            web.setDescription(getResources().getString(R.string.app_start_sharetext));
            new ShareAction(SpecialActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }
    @PermissionFail(requestCode = 103)
    public void doSomething5() {
    }
}
