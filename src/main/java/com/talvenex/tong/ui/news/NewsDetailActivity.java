/*
 * Shows one news article in a WebView. A background request fetches the article JSON by the "id"
 * intent extra, Gson maps it to GetNewsDetail, and parse wraps the HTML body in a page shell,
 * loads it, then fills the title, intro, source and time views on a posted runnable. After each
 * page load, MyWebViewClient injects script that reports the first image, widens images and passes
 * wifi, uuid and dark-mode flags to the page, while three JavaScript bridges let the page open
 * full-screen video, record the share image and open a large image. The share button builds a
 * dialog whose per-platform listeners share shareurl, title and intro, and shareListener restores
 * and dismisses that dialog when a share ends. Fields written by the load path (gresult, shareurl,
 * title, intro, shareimg) are read by the share path, so sharing is refused until a load has
 * succeeded.
 */
package com.talvenex.tong.ui.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.TextPaint;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.GetNewsDetail;
import com.talvenex.tong.ui.live.LiveActivity;
import com.talvenex.tong.ui.news.bigImages.BigImgActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.NewsDetailWebChromeClient;
import com.talvenex.tong.utils.StringUtils;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.NewDetailWebView;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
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

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.news_detail_btn_back)
    LinearLayout btnBack;
    @BindView(R.id.news_detail_title)
    TextView tvTitle;
    @BindView(R.id.news_detail_zuozhe)
    TextView news_detail_zuozhe;
    @BindView(R.id.news_detail_webview)
    NewDetailWebView webView;
    @BindView(R.id.news_detail_intro)
    TextView tvIntro;
    @BindView(R.id.news_detail_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.news_detail_source)
    TextView tvSource;
    @BindView(R.id.news_detail_btn_share)
    LinearLayout btnShare;
    /**
     * Empty means the loaded content never mentioned video. parse makes it non-empty for any
     * content containing "video", and onPageFinished only sends isWifi to the page when it is
     * non-empty; parse1 embeds it as the player source.
     */
    String videoUrl = "";
    /**
     * Last playback position delivered by NotifyVideoTimeEvent; parse1 writes it into the
     * generated player script as the video's starting currentTime.
     */
    float nowPlayTime = 0;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    /**
     * Receives parse's return value from MyTask, which is the empty string in every case.
     */
    String result = "";
    String title = "";
    String intro = "";
    /**
     * Tap counter shared by the title and intro click listeners, so taps on either view add up;
     * the third tap shows shareurl in a toast and resets it to 0.
     */
    int count = 0;
    private int IMAGE_HALFWIDTH = 50;
    /**
     * Image URL the page reports through img.getimage after each load; the Sina listener compares
     * it with the fallback address to decide whether to use a bundled drawable instead.
     */
    private String shareimg = "";
    /**
     * Raw JSON of the last fetch that returned a body, cleared to empty on the failure branches;
     * the share button refuses to open the dialog while it is empty.
     */
    private String gresult = "";

    /**
     * Sent to the page as isWifi(...) in onPageFinished; MyTask1 only updates it for content that
     * mentions video, so otherwise it keeps its previous value, starting at true.
     */
    private boolean iswifi = true;

    /**
     * Stays null until MyTask1 parses a response; parse's posted runnable and onResume's re-parse
     * check it before reading data.
     */
    private GetNewsDetail newsDetail = null;

    /**
     * Dark-mode state in effect when parse last built the page; onResume compares it with the
     * current state to decide whether the page must be rebuilt with or without the dark script.
     */
    private boolean parsedDarkMode = false;

    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;


    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;

    @BindView(R.id.cvbn)
    ConstraintLayout cvbn;

    @BindView(R.id.scwebview)
    ScrollView scwebview;

    @BindView(R.id.imvnewdback)
    ImageView imvnewdback;

    @BindView(R.id.imvnewdshare)
    ImageView imvnewdshare;

    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;

    @BindView(R.id.imvnodata)
    ImageView imvnodata;

    /**
     * Set each time the share button opens the dialog; the listeners created in that same click
     * read the field when clicked, after the assignment has happened.
     */
    private TimeConfirmDialog alertDialog;

    private AlertDialog alertDialog1;

    /**
     * Public link built from data.id in MyTask1; every share path, the system share text and the
     * triple-tap toast read it, so it stays empty until a fetch succeeds.
     */
    private String shareurl = "";

    /**
     * Last resultCode seen by onActivityResult; shareListener.onCancel reports a QQ or Qzone
     * cancel as success when it is 0. Starting at -1 means no result yet is reported as a cancel.
     */
    private int qqgetcode = -1;

    float x2 = 0;

    float y2 = 0;


    NewsApiManager newsApiManager;
    Context mCtxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X2C.setContentView(this, R.layout.activity_news_detail);
        mCtxt = getApplicationContext();
        // init must run before dealEvents because init performs the ButterKnife binding that
        // provides the views dealEvents attaches listeners to. mCtxt keeps the application context
        // used by the triple-tap toasts.
        init();
        dealEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, and onStart runs again
        // after every onStop while the only unregister is in onDestroy, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The blank page replaces the current document before destroy; after destroy the WebView
        // can no longer be used, so the order matters.
        webView.loadUrl("about:blank");
        webView.destroy();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        webView.onResume();
        // Rebuilds the page only if the dark-mode setting changed while the activity was away,
        // because parse decides whether the dark script is part of the shell; the DarkApp call
        // below then tells whichever page is loaded the current mode.
        if (newsDetail != null && parsedDarkMode != CommonUtils.getDarkModeStatus(this)) {
            parse(newsDetail.data.content);
        }
        webView.loadUrl("javascript:DarkApp(" + CommonUtils.getDarkModeStatus(this) + ")");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        webView.onPause();
    }

    /**
     * Binds views, swaps dark-mode icons, configures the WebView and refresh layout, and starts
     * MyTask1. Starting the task before the WebView settings are applied is harmless:
     * onPostExecute runs on the main thread, so it can't run until init and the rest of onCreate
     * have returned.
     */
    public void init() {
        MainApplication.setmActivity(this);
        ButterKnife.bind(this);
        // Dark icons are used only when Config.isappgray is false and dark mode is on; in every
        // other case the layout's own drawables stay.
        if (!Config.isappgray) {
            if (CommonUtils.getDarkModeStatus(this)) {
                imvnewdback.setBackgroundResource(R.drawable.backg);
                imvnewdshare.setBackgroundResource(R.drawable.sharenewg);
                imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
                imvnodata.setBackgroundResource(R.drawable.nodatag);
            }
        }
        newsApiManager = new NewsApiManager();
        // This manager is used later only for the setWebNewDetail post after a successful fetch.
        newsApiManager.init(this, "http://news-portal.example/m/");
        if (Build.VERSION.SDK_INT > 8) {
            // permitAll lifts every thread-policy check on the main thread, including network
            // access; StrictMode exists only from API 9, hence the version test.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        CommonUtils.viewIncreasedClickedArea(btnBack, 100, 100, 100, 100);
        new MyTask1().execute();
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the injected calls (DarkApp, isWifi, ZgtApp, the image script)
        // and for the three bridges registered below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);// 支持缩放
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // LOAD_NO_CACHE makes each load fetch resources from the network instead of the WebView
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        scwebview.setNestedScrollingEnabled(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }


        });
//        在指定上下文中定位目标的对象注入本地接口
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this, webView), "app");
        // The names "app", "img" and "imgbug" become window objects in page script; parse1's
        // player calls app.toggleFullScreen and onPageFinished's injected script calls
        // img.getimage.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface1(this, webView), "img");
        webView.addJavascriptInterface(new WebViewJavaScriptInterface2(this, webView), "imgbug");
        RefreshLayout rlayout = (RefreshLayout) findViewById(R.id.news_detail_refresh_layout);
        ClassicsHeader header = new ClassicsHeader(this);
        rlayout.setRefreshHeader(header);
        // The refresh animation is ended immediately, before the request returns; the new
        // MyTask1's onPostExecute rebuilds the page when the response arrives.
        rlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout rfl) {
                new MyTask1().execute();
                rfl.finishRefresh();
            }
        });
        webView.setrlayout(rlayout);
        // The bar is brought above the WebView and shown; it is handed to
        // NewsDetailWebChromeClient together with the WebView, and MyTask1's failure branches hide
        // it.
        progressBarLoadingNews.bringToFront();
        progressBarLoadingNews.setVisibility(View.VISIBLE);
        NewsDetailWebChromeClient newsDetailWebChromeClient = new NewsDetailWebChromeClient();
        newsDetailWebChromeClient.setProgress(this, webView, progressBarLoadingNews);
        webView.setWebChromeClient(newsDetailWebChromeClient);
        // MyWebViewClient handles page-finished script injection, link routing and SSL errors.
        webView.setWebViewClient(new MyWebViewClient());
        CommonUtils.viewIncreasedClickedArea(btnShare, 400, 400, 400, 400);
        CommonUtils.viewIncreasedClickedArea(btnBack, 400, 400, 400, 400);
    }

    /**
     * Wraps the article body in a page shell and loads it, then fills the header views on a posted
     * runnable. Two choices select one of four shells: intent extra "tttype" equal to 0 adds the
     * ztxgAhref script, and dark mode adds the DarkApp script, which is why onResume re-parses
     * after a mode change. The return value is always the empty string.
     */
    public String parse(String result) {
        LogUtils.v(this, "新闻LL|19|");
        // Recorded before building so onResume can tell whether the shell chosen below still
        // matches the current mode.
        parsedDarkMode = CommonUtils.getDarkModeStatus(this);
        result = result.replaceAll("\r\n", "");
        int beginContent = result.indexOf("content");
        int beginTitle = result.indexOf("publish_time");
        // The loop keeps the src of the last span match found; any earlier matches are
        // overwritten.
        if (result.contains("videofile")) {
            Pattern pattern = Pattern.compile(".*<span[^>]*src=\"([^\"]*)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                this.videoUrl = matcher.group(1);
            }
        }
        // Every "videofile" body also contains "video", so this fixed non-empty marker replaces
        // any extracted src; after parse only whether videoUrl is empty matters, which
        // onPageFinished uses to decide on sending isWifi.
        if (result.contains("video")) {
            this.videoUrl = "1234";
        }
        // A missing "tttype" extra reads as 0, so the ztxgAhref script is included unless the
        // caller passes another value.
        if (getIntent().getIntExtra("tttype", 0) == 0) {
            if (CommonUtils.getDarkModeStatus(this))
                result = "<head><meta name='viewport' content='width=device-width'><meta name='content-type' content='text/html; charset=utf-8'><meta http-equlv='Content-Type' content='text/html;charset=utf-8'> </head>"
                        + "<style> body{word-wrap:break-word;} </style><body>" + result
                        + "</body><script src='https://static-assets.example/zgtZt/js/zepto.min.js'></script><script src='https://static-assets.example/zgtZt/js/ztxg.js'></script>" +
                        "<script src='https://static-assets.example/zgtZt/js/DarkApp.js'></script>" +
                        "<script src='https://static-assets.example/zgtZt/js/ztxgAhref.js'></script>";
            else
                result = "<head><meta name='viewport' content='width=device-width'><meta name='content-type' content='text/html; charset=utf-8'><meta http-equlv='Content-Type' content='text/html;charset=utf-8'> </head>"
                        + "<style> body{word-wrap:break-word;} </style><body>" + result
                        + "</body><script src='https://static-assets.example/zgtZt/js/zepto.min.js'></script><script src='https://static-assets.example/zgtZt/js/ztxg.js'></script>" +
                        "<script src='https://static-assets.example/zgtZt/js/ztxgAhref.js'></script>";
        } else {
            if (CommonUtils.getDarkModeStatus(this))
                result = "<head><meta name='viewport' content='width=device-width'><meta name='content-type' content='text/html; charset=utf-8'><meta http-equlv='Content-Type' content='text/html;charset=utf-8'> </head>"
                        + "<style> body{word-wrap:break-word;} </style><body>" + result
                        + "</body><script src='https://static-assets.example/zgtZt/js/zepto.min.js'></script><script src='https://static-assets.example/zgtZt/js/ztxg.js'></script>" +
                        "<script src='https://static-assets.example/zgtZt/js/DarkApp.js'></script>";
            else
                result = "<head><meta name='viewport' content='width=device-width'><meta name='content-type' content='text/html; charset=utf-8'><meta http-equlv='Content-Type' content='text/html;charset=utf-8'> </head>"
                        + "<style> body{word-wrap:break-word;} </style><body>" + result
                        + "</body><script src='https://static-assets.example/zgtZt/js/zepto.min.js'></script><script src='https://static-assets.example/zgtZt/js/ztxg.js'></script>";
        }
        // With a null base URL the document has no origin of its own, so every script in the shell
        // is loaded by absolute address.
        webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        // A zero delay still defers the header update to a later main-loop message, after
        // loadDataWithBaseURL has been issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newsDetail != null) {
                    //判断简介为空时，隐藏简介
                    if (newsDetail.data.intro == null || newsDetail.data.intro.equals("")) {
                        tvIntro.setVisibility(View.GONE);
                    } else {
                        // Intros over 70 characters are cut: a 100-character intro shows its first
                        // 70 characters plus "...", while the intro field below keeps the full
                        // text for sharing.
                        if (newsDetail.data.intro.length() > 70) {
                            tvIntro.setText(newsDetail.data.intro.substring(0, 70) + "...");
                        } else {
                            tvIntro.setText(newsDetail.data.intro);
                        }
                    }
                    intro = newsDetail.data.intro;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // publishTime is read by fixed positions: characters 0 to 9 as the date and 11
                    // to 18 as the clock time, with the character at index 10 replaced by a space;
                    // a value shorter than 19 characters throws StringIndexOutOfBoundsException.
                    String publish_time = (newsDetail.data.publishTime.substring(0, 10) + " " + newsDetail.data.publishTime.substring(11, 19));
                    String guobiao = null;
                    try {
                        // The eight-hour shift is applied before only the first ten characters
                        // (the date) are displayed, so a clock time of 20:30:00 becomes 04:30:00
                        // and the shown date moves to the next day.
                        Date date = simpleDateFormat.parse(publish_time);
                        long ts = date.getTime();
                        //实际等于ts=ts+1000*60*60*8
                        guobiao = simpleDateFormat.format(ts + 1000 * 60 * 60 * 8);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvPublishTime.setText(guobiao.substring(0, 10));
                    String source = newsDetail.data.source;
                    // The author is appended after the source and date with the author label only
                    // when it is non-null and not blank after trimming; otherwise the separate
                    // author view is cleared and only source and date are shown.
                    if (newsDetail.data.author != null && !newsDetail.data.author.equals("") && !newsDetail.data.author.trim().equals("")) {
                        String author = newsDetail.data.author;
                        tvSource.setText(source + "    " + guobiao.substring(0, 10) + "    " + getResources().getString(R.string.author) + author);
                    } else {
                        news_detail_zuozhe.setText("");
                        tvSource.setText(source + "    " + guobiao.substring(0, 10));
                    }
                    title = newsDetail.data.title;
                    tvTitle.setText(newsDetail.data.title);
                    // This local map shadows the newsDetail field for the rest of the block; it
                    // carries the id extra, title, intro and shareurl as parameters of the
                    // analytics event.
                    Map<String, String> newsDetail = new HashMap<String, String>();
                    newsDetail.put("news_detailid", getIntent().getStringExtra("id"));
                    newsDetail.put("news_title", title);
                    newsDetail.put("news_intro", intro);
                    newsDetail.put("news_url", shareurl);
                    MobclickAgent.onEvent(NewsDetailActivity.this, "10060", newsDetail);
                }
            }
        }, 0);

        return "";

    }

    /**
     * Page builder used by MyTask2. When the body mentions "videofile" and a span src is found, it
     * builds a player page whose source is that src, whose start time is nowPlayTime and whose
     * full-screen button calls app.toggleFullScreen with the src and current time, then appends
     * the original body. If "videofile" is present but no src matches, the body is loaded without
     * any shell. Other bodies get a plain shell.
     */
    public String parse1(String result) {
        result = result.replaceAll("\r\n", "");
        int beginContent = result.indexOf("content");
        int beginTitle = result.indexOf("publish_time");
        if (result.contains("videofile")) {
            Pattern pattern = Pattern.compile(".*<span[^>]*src=\"([^\"]*)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(result);
            if (matcher.find()) {
                this.videoUrl = matcher.group(1);
                result = "<html><head><meta name='viewport'content='width=device-width, initial-scale=1.0'><meta name='content-type' content='text/html; charset=utf-8'><meta http-equlv='Content-Type' content='text/html;charset=utf-8'><link rel='stylesheet'href='https://cdn.jsdelivr.net/npm/openplayerjs@1.12.1/dist/openplayer.min.css'><style>img{width:100%}</style></head><body><video class='op-player op-player__media'controls><source src='"
                        + videoUrl
                        + "'type='video/mp4'></video><script src='https://cdn.jsdelivr.net/npm/openplayerjs@1.12.1/dist/openplayer.min.js'></script><script>var id=document.querySelector('.op-player').id;var player=OpenPlayer.instances[id];var element=document.querySelector('.op-controls__fullscreen');document.querySelector('.op-player__media').currentTime ="
                        + nowPlayTime
                        + ";element.onclick=function(){app.toggleFullScreen('"
                        + videoUrl
                        + "',document.querySelector('.op-player__media').currentTime)}</script>"
                        + result + "</body></html>";
            }
        } else {
            result = "<head><meta name='viewport' content='width=device-width'>"
                    + "<meta name='content-type' content='text/html; charset=utf-8'>"
                    + "<meta http-equlv='Content-Type' content='text/html;charset=utf-8'> </head>"
                    + "<style> body{word-wrap:break-word;} video {max-width:100%;height:auto}</style><body>" + result + "</body>"
                    + "<script src='https://media-hub.example/zt/js/zepto.min.js'></script> "
                    + "<script src='https://media-hub.example/zt/js/ztxg.js'></script>";
        }

        webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the newsDetail field rather than MyTask2's local copy; MyTask2 fills these
                // same views itself right after calling parse1.
                if (newsDetail != null) {
                    tvIntro.setText(newsDetail.data.intro);
                    intro = newsDetail.data.intro;
                    tvPublishTime.setText(newsDetail.data.publishTime.substring(0, 10));
                    tvSource.setText(newsDetail.data.source);
                    if (newsDetail.data.author != null && !newsDetail.data.author.equals("")) {
                        news_detail_zuozhe.setText(getResources().getString(R.string.author) + newsDetail.data.author);
                    } else {
                        news_detail_zuozhe.setText("");
                    }
                    title = newsDetail.data.title;
                    tvTitle.setText(newsDetail.data.title);
                }
            }
        }, 0);
        return "";
    }

    /**
     * Prepares text for embedding inside a quoted script string in HTML: each double quote becomes
     * a backslash followed by a quote, and CRLF or LF line breaks become <br>. Null or empty input
     * returns the empty string. For example, a"b, a newline, then c becomes a\"b<br>c.
     */
    public static String changeHtm(String textStr) {
        String result = null;
        if (null != textStr && !"".equals(textStr) && !textStr.isEmpty()) {
            if (-1 != textStr.indexOf("：")) {
                textStr = textStr.replaceAll("：", "\\：");
            }
            if (-1 != textStr.indexOf(":")) {

                textStr = textStr.replaceAll(":", "\\:");
            }
            if (-1 != textStr.indexOf("'")) {

                textStr = textStr.replaceAll("'", "\\'");
            }
            if (-1 != textStr.indexOf("\"")) {

                // In a replaceAll replacement a backslash escapes the next character; this literal
                // is the four characters \\\" which the replacement turns into a single backslash
                // followed by a quote.
                textStr = textStr.replaceAll("\"", "\\\\\\\"");
            }
            // CRLF is replaced before LF so each pair yields one <br>; the other order would leave
            // a carriage return in front of every <br>.
            if (-1 != textStr.indexOf("\r\n")) {

                textStr = textStr.replaceAll("\r\n", "<br>");
            }
            if (-1 != textStr.indexOf("\n")) {

                result = textStr.replaceAll("\n", "<br>");
            } else {

                result = textStr;

            }
        } else {

            result = "";
        }
        return result;
    }


    /**
     * Runs on the main thread and only stores the time, which takes effect the next time parse1
     * builds a player page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.NotifyVideoTimeEvent event) {
        this.nowPlayTime = event.time;
    }


    /**
     * Attaches the back and share click handlers to views bound in init.
     */
    public void dealEvents() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "type" extra reads as 0; any other value sets Config.isummessage
                // before closing, the same rule onBackPressed applies.
                if (getIntent().getIntExtra("type", 0) != 0) {
                    Config.isummessage = true;
                }
                NewsDetailActivity.this.finish();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // gresult is non-empty only after a fetch returned a body that wasn't rejected, so
                // this blocks sharing before any article has loaded and after MyTask1's failure
                // branches.
                if (!gresult.equals("")) {

                    //单击了微信好友后触发的事件
                    View.OnClickListener weChatFriendListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isWeChatAppInstalled(NewsDetailActivity.this)) {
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
                    //单击了微信朋友圈后触发的事件
                    View.OnClickListener weChatMomentsListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isWeChatAppInstalled(NewsDetailActivity.this)) {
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
                    //单击了QQ后触发的事件
                    View.OnClickListener qqListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without write-storage permission no share is attempted; a grant for
                            // request code 102 reaches doSomething2, which repeats this share
                            // path.
                            if (ContextCompat.checkSelfPermission(NewsDetailActivity.this,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                    .PERMISSION_GRANTED) {
                                PermissionGen.with(NewsDetailActivity.this)
                                        .addRequestCode(102)
                                        .permissions(android.Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE, android.Manifest
                                                .permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(NewsDetailActivity.this)) {
                                    // The progress dialog opened here is closed by
                                    // shareListener.onStart for QQ, while the share dialog window
                                    // stays hidden until onResult, onError or onCancel shows and
                                    // dismisses it.
                                    CommonUtils.showDialog(NewsDetailActivity.this, getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                    UMWeb web = new UMWeb(shareurl);
                                    web.setTitle(title);//标题
                                    UMImage imageurl = new UMImage(NewsDetailActivity.this, R.drawable.logo);
                                    imageurl.compressStyle = UMImage.CompressStyle.SCALE;
                                    imageurl.compressStyle = UMImage.CompressStyle.QUALITY;
                                    imageurl.compressFormat = Bitmap.CompressFormat.PNG;
                                    web.setThumb(imageurl);  //缩略图
                                    if (intro != null && !intro.equals("")) {
                                        web.setDescription(intro);
                                    } else {
                                        web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    }

                                    new ShareAction(NewsDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }


                        }
                    };
                    //单击了QQ空间后触发的事件
                    View.OnClickListener qzoneListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as the QQ listener with request code 103, which leads to
                            // doSomething4; the thumbnail is the share_qq_img drawable converted
                            // to a bitmap instead of a resource id.
                            if (ContextCompat.checkSelfPermission(NewsDetailActivity.this,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                    .PERMISSION_GRANTED) {
                                PermissionGen.with(NewsDetailActivity.this)
                                        .addRequestCode(103)
                                        .permissions(android.Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE, android.Manifest
                                                .permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(NewsDetailActivity.this)) {
                                    CommonUtils.showDialog(NewsDetailActivity.this, getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                    UMWeb web = new UMWeb(shareurl);
                                    web.setTitle(title);//标题
                                    Drawable drawable = getResources().getDrawable(R.drawable.share_qq_img);
                                    Bitmap bitmap = CommonUtils.drawableToBitamp(drawable);
                                    UMImage imageurl = new UMImage(NewsDetailActivity.this, bitmap);
                                    imageurl.compressStyle = UMImage.CompressStyle.SCALE;
                                    imageurl.compressStyle = UMImage.CompressStyle.QUALITY;
                                    imageurl.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
                                    web.setThumb(imageurl);  //缩略图
                                    if (intro != null && !intro.equals("")) {
                                        web.setDescription(intro);
                                    } else {
                                        web.setDescription(getResources().getString(R.string.app_start_sharetext));
                                    }

                                    new ShareAction(NewsDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }

                            }
                        }
                    };
                    //单击了新浪微博后触发的事件
                    View.OnClickListener sinaListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The thumbnail is the bundled drawable when shareimg equals the
                            // fallback address that getimage stores for pages without images, and
                            // otherwise the page's first image URL. Unlike QQ, the shared media is
                            // the image itself with title and shareurl as text, and the progress
                            // dialog stays up until a result callback because onStart skips Sina.
                            if (CommonUtils.isSinaInstalled(NewsDetailActivity.this)) {
                                CommonUtils.showDialog(NewsDetailActivity.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                UMWeb web = new UMWeb(shareurl);
                                web.setTitle(title);//标题
                                UMImage imageurl = null;
                                if (shareimg.equals("http://static-assets.example/logo1.png")) {
                                    Drawable drawable = getResources().getDrawable(R.drawable.share_sina_img);
                                    Bitmap bitmap = CommonUtils.drawableToBitamp(drawable);
                                    imageurl = new UMImage(NewsDetailActivity.this, bitmap);
                                } else {
                                    imageurl = new UMImage(NewsDetailActivity.this, shareimg);
                                }
                                imageurl.compressStyle = UMImage.CompressStyle.SCALE;
                                imageurl.compressStyle = UMImage.CompressStyle.QUALITY;
                                imageurl.compressFormat = Bitmap.CompressFormat.PNG;
                                web.setThumb(imageurl);  //缩略图
                                if (intro != null && !intro.equals("")) {
                                    imageurl.setDescription(intro);
                                } else {
                                    imageurl.setDescription(getResources().getString(R.string.app_start_sharetext));
                                }
                                new ShareAction(NewsDetailActivity.this).withText(title + " " + shareurl).setPlatform(SHARE_MEDIA.SINA)
                                        .setCallback(shareListener)
                                        .withMedia(imageurl)
                                        .share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                            }
                        }
                    };
                    //单击了系统分享后触发的事件
                    View.OnClickListener systemListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Request code 101 leads to doSomething, which performs the same
                            // system share once the permission is granted.
                            if (ContextCompat.checkSelfPermission(NewsDetailActivity.this,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                    .PERMISSION_GRANTED) {
                                PermissionGen.with(NewsDetailActivity.this)
                                        .addRequestCode(101)
                                        .permissions(android.Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE, android.Manifest
                                                .permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (intro != null && !intro.equals("")) {
                                    systemsharetext(NewsDetailActivity.this, title, intro);
                                } else {
                                    systemsharetext(NewsDetailActivity.this, title, getResources().getString(R.string.app_start_sharetext));
                                }
                            }


                        }
                    };
                    // The dialog is created after all six listeners exist; they read alertDialog
                    // only when clicked, by which time it holds this dialog.
                    alertDialog = CommonUtils.showShareDialog(NewsDetailActivity.this, weChatFriendListener, weChatMomentsListener, qqListener, qzoneListener, sinaListener, systemListener);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.nodata_no_shareto));
                }


            }
        });
    }

    /**
     * Turns stray double quotes inside string values into apostrophes. After each colon followed
     * by a quote it scans forward, replacing every quote not followed by a comma or closing brace
     * and stopping at the first one that is. For {"a":"say "hi" now"} the result is {"a":"say 'hi'
     * now"}; keys are untouched because scans start only after a colon.
     */
    private static String toJsonString(String jsonString) {
        String result = "";
        char a[] = jsonString.toCharArray();
        for (int i = 0, length = a.length; i < length; i++) {
            if (a[i] == ':' && a[i + 1] == '\"') {
                for (int j = i + 2; j < length; j++) {
                    if (a[j] == '"') {
                        if (a[j + 1] != ',' && a[j + 1] != '}') {
                            a[j] = '\'';
                        } else if (a[j + 1] == ',' || a[j + 1] == '}') {
                            break;
                        }
                    }
                }
            }
        }
        result = new String(a);
        return result;
    }

    /**
     * Like toJsonString, but all whitespace is removed first, including inside values, stray
     * quotes become the typographic right quote, and the scan starts one character later. For
     * {"a": "x"y"} the whitespace removal gives {"a":"x"y"} and the result is {"a":"x”y"}.
     */
    private static String jsonString(String jsonString) {
        jsonString = jsonString.replaceAll("\\s*", "");
        String result = "";

        char a[] = jsonString.toCharArray();
        for (int i = 0, length = a.length; i < length; i++) {
            if (a[i] == ':' && a[i + 1] == '\"') {
                for (int j = i + 3; j < length; j++) {
                    if (a[j] == '"') {
                        if (a[j + 1] != ',' && a[j + 1] != '}') {
                            a[j] = '”';
                        } else if (a[j + 1] == ',' || a[j + 1] == '}') {
                            break;
                        }
                    }
                }
            }
        }

        result = new String(a);
        return result;
    }


    /**
     * Callbacks for shares started through ShareAction (QQ, Qzone, Sina). WeChat shares don't go
     * through this listener; the only other place that makes the dialog visible again is the
     * WeiXinEvent handler.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        public void onStart(SHARE_MEDIA platform) {
            // Sina keeps the progress dialog up until a result callback; the other platforms close
            // it as soon as the share starts.
            if (platform != SHARE_MEDIA.SINA) {
                CommonUtils.closeDialog();
            }
        }


        @Override
        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        public void onResult(SHARE_MEDIA platform) {
            // Closes the progress dialog, shows the hidden share dialog window again, reports
            // success and dismisses the dialog.
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(NewsDetailActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }


        @Override
        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(NewsDetailActivity.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }


        @Override
        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // For the platform names "qq" and "qqzone" the toast depends on qqgetcode: 0 from the
            // last onActivityResult shows the success text, any other value the cancel text.
            if (platform.getName().equals("qq") || platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    Toast.makeText(NewsDetailActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(NewsDetailActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(NewsDetailActivity.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }
            alertDialog.dismiss();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is stored before forwarding, so it is already set if the share library
        // calls onCancel during this forwarding; UMShareAPI needs the result to finish its flow
        // and call shareListener.
        qqgetcode = resultCode;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 调用系统分享
     */
    private void systemsharetext(Context context, String title, String sharedText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "   " + sharedText + "   " + shareurl);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title + "   " + shareurl);
        sendIntent.putExtra("sms_body", title + "   " + shareurl);
        sendIntent.putExtra("Kdescription", title + "   " + shareurl);
        startActivity(Intent.createChooser(sendIntent, "分享到"));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // PermissionGen calls the @PermissionSuccess or @PermissionFail method whose requestCode
        // matches: 101 for the system share, 102 for QQ, 103 for Qzone.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Reached after the grant for request 101; repeats the system share with the same intro
     * fallback as the click listener.
     */
    @PermissionSuccess(requestCode = 101)
    public void doSomething() {//系统分享
        if (intro != null && !intro.equals("")) {
            systemsharetext(this, title, intro);
        } else {
            systemsharetext(this, title, getResources().getString(R.string.app_start_sharetext));
        }
    }

    /**
     * Refusals for codes 101, 102 and 103 go to empty methods, so a denied permission simply ends
     * the share attempt without a message.
     */
    @PermissionFail(requestCode = 101)
    public void doSomething1() {
    }

    /**
     * Same steps as the QQ click listener, run after permission 102 is granted; alertDialog is the
     * dialog from that click, with its window still visible at this point.
     */
    @PermissionSuccess(requestCode = 102)
    public void doSomething2() {//QQ好友分享
        if (CommonUtils.isQQClientAvailable(this)) {
            CommonUtils.showDialog(this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            UMImage imageurl = new UMImage(this, R.drawable.logo);
            imageurl.compressStyle = UMImage.CompressStyle.SCALE;
            imageurl.compressStyle = UMImage.CompressStyle.QUALITY;
            imageurl.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(imageurl);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));
            }
            new ShareAction(NewsDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }

    @PermissionFail(requestCode = 102)
    public void doSomething3() {
    }

    /**
     * Same steps as the Qzone click listener, run after permission 103 is granted.
     */
    @PermissionSuccess(requestCode = 103)
    public void doSomething4() {//QQ空间好友分享
        if (CommonUtils.isQQClientAvailable(this)) {
            CommonUtils.showDialog(this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(title);//标题
            Drawable drawable = getResources().getDrawable(R.drawable.share_qq_img);
            Bitmap bitmap = CommonUtils.drawableToBitamp(drawable);
            UMImage imageurl = new UMImage(this, bitmap);
            imageurl.compressStyle = UMImage.CompressStyle.SCALE;
            imageurl.compressStyle = UMImage.CompressStyle.QUALITY;
            imageurl.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(imageurl);  //缩略图
            if (intro != null && !intro.equals("")) {
                web.setDescription(intro);
            } else {
                web.setDescription(getResources().getString(R.string.app_start_sharetext));
            }

            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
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

    /**
     * Wraps inputText to layoutWidth minus x on both sides and draws it at (x, y) with 1.5 line
     * spacing; for layoutWidth 720 and x 40 the wrap width is 640. The canvas stays translated
     * afterwards, so later drawing on it is offset unless the caller saves and restores it.
     */
    public void drawText(Canvas canvas, TextPaint mPaint, String inputText, int x, int y, int layoutWidth) {
        int xRect = Math.round(x);
        int yRect = Math.round(y);
        StaticLayout mStaticLayout = new StaticLayout(inputText, mPaint, layoutWidth - xRect * 2,
                Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.0f, false);
        canvas.translate(xRect, yRect);
        mStaticLayout.draw(canvas);
    }


    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size over a white background;
     * layout with its own size places it at the bitmap origin before draw. A view with zero width
     * or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth(), h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // 非常重要，不要忘记设置位置拉伸大小
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Fetch keyed on the "url" extra: it drops the first 25 and last 5 characters, appends ".json"
     * and requests that path under the news portal base through HostConfig.url; for a 40-character
     * url the kept part is characters 25 to 34. onPostExecute shows the bundled nodata page
     * whenever doInBackground returns null.
     */
    private class MyTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                String shareurl = getIntent().getStringExtra("url");
                //替换url
                String double_bi_intent = shareurl.substring(25, shareurl.length() - 5);
                String url = double_bi_intent + ".json";
                if (!NetworkUtils.isConnected())
                    return null;
                OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(com.talvenex.tong.api.HostConfig.url("http://news-portal.example/m/" + url))
                        .get()
                        .build();

                String result = httpClient.newCall(request).execute().body().string();
                if (StringUtils.isBlank(result) || StringUtils.isEmpty(result)) {
                    return null;
                } else if (result.indexOf("message") != -1 && result.indexOf("statu") != -1) {
                    return null;
                }
                return result;
            } catch (IOException e) {
                CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
                return null;
            }

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (result == null || "".equals(result)) {
                webView.loadUrl("file:///android_asset/nodata.html");
            } else {
                toJsonString(result.toString());
                NewsDetailActivity.this.result = parse(result.toString());
            }

        }

    }

    /**
     * Main fetch, started by init and by pull-to-refresh: it requests the article by the "id"
     * extra with a 60-second read timeout and applies the same rejection rules as MyTask. The
     * blocking execute call runs on the AsyncTask background thread.
     */
    private class MyTask1 extends AsyncTask {


        @Override
        protected Object doInBackground(Object[] params) {
            try {

                if (!NetworkUtils.isConnected())
                    return null;
                OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(com.talvenex.tong.api.HostConfig.url("https://api.media-hub.example/news/newsTong/info/" + getIntent().getStringExtra("id")))
                        .get()
                        .build();

                String result = httpClient.newCall(request).execute().body().string();
                if (StringUtils.isBlank(result) || StringUtils.isEmpty(result)) {
                    return null;
                } else if (result.indexOf("message") != -1 && result.indexOf("statu") != -1) {
                    return null;
                }
                return result;
            } catch (IOException e) {
                CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
                return null;
            }

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            LogUtils.v(NewsDetailActivity.this, "新闻LL|11|");
            // No usable body: header views are cleared, WebView and progress bar hidden, the first
            // empty view (news_list_empty) shown and a network-error toast raised.
            if (result == null || "".equals(result)) {
                gresult = "";
                webView.loadUrl("file:///android_asset/nodata.html");
                tvIntro.setText("");
                tvPublishTime.setText("");
                tvSource.setText("");
                news_detail_zuozhe.setText("");
                tvTitle.setText("");
                progressBarLoadingNews.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                news_list_empty.setVisibility(View.VISIBLE);
                news_list_empty1.setVisibility(View.GONE);
                ToastUtils.showShort(getResources().getString(R.string.network_error_text));
            } else {
                try {

                    gresult = result.toString();
                    Gson gson = new Gson();
                    newsDetail = gson.fromJson(result.toString(), GetNewsDetail.class);
                    // A response that parses but has no data shows the second empty view and
                    // closes the activity; gresult is cleared first so nothing can be shared
                    // meanwhile.
                    if (newsDetail.data == null) {
                        gresult = "";
                        webView.loadUrl("file:///android_asset/nodata.html");
                        tvIntro.setText("");
                        tvPublishTime.setText("");
                        tvSource.setText("");
                        news_detail_zuozhe.setText("");
                        tvTitle.setText("");
                        progressBarLoadingNews.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.GONE);
                        news_list_empty1.setVisibility(View.VISIBLE);
                        finish();
                        return;
                    }

                    // shareurl is built from the response's data.id, not from the id extra.
                    if (getIntent().getStringExtra("id").contains("-")) {
                        shareurl = "https://media-hub.example/parse?targetzgt=http://share-portal.example/detail.html?" + newsDetail.data.id;
                    } else {
                        shareurl = "https://media-hub.example/parse?targetzgt=http://share-portal.example/detail.html?" + newsDetail.data.id;
                    }
                    LogUtils.v(NewsDetailActivity.this, "新闻LL|12|");
                    // For content mentioning video, iswifi becomes true only when getNetWorkType
                    // returns 1; onPageFinished later passes it to the page.
                    if (newsDetail.data.content.contains("videofile") || newsDetail.data.content.contains("video")) {
                        if (CommonUtils.getNetWorkType(NewsDetailActivity.this) == 1) {
                            iswifi = true;
                        } else {
                            iswifi = false;
                        }
                        LogUtils.v(NewsDetailActivity.this, "新闻LL|13|");
                    }
                    LogUtils.v(NewsDetailActivity.this, "新闻LL|14|");
                    webView.setVisibility(View.VISIBLE);
                    LogUtils.v(NewsDetailActivity.this, "新闻LL|15|");
                    news_list_empty.setVisibility(View.GONE);
                    LogUtils.v(NewsDetailActivity.this, "新闻LL|16|");
                    news_list_empty1.setVisibility(View.GONE);
                    LogUtils.v(NewsDetailActivity.this, "新闻LL|17|");
                    // The progress bar is shown again before parse loads the new page.
                    progressBarLoadingNews.setVisibility(View.VISIBLE);

                    parse(newsDetail.data.content);
                    LogUtils.v(NewsDetailActivity.this, "新闻LL|18|");
                    // The title and intro listeners share count, so tapping title, intro, title in
                    // that order also shows the link and resets count to 0.
                    tvIntro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            count += 1;
                            if (count == 3) {
                                count = 0;
                                showToast(mCtxt, "文章的链接是" + shareurl);
                            }
                        }
                    });
                    tvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            count += 1;
                            if (count == 3) {
                                count = 0;
                                showToast(mCtxt, "文章的链接是" + shareurl);
                            }
                        }
                    });
                    // Article metadata posted through setWebNewDetail; provinceId and cityId are
                    // serialised to JSON text with Gson while the other fields go in as they are.
                    Map newsDetail1 = new HashMap<>();
                    Gson gsons = new Gson();
                    newsDetail1.put("title", newsDetail.data.title);
                    newsDetail1.put("articleId", newsDetail.data.id);
                    newsDetail1.put("publishTime", newsDetail.data.publishTime);//发布时间
                    newsDetail1.put("typeId", newsDetail.data.typeId);//一级分类id
                    newsDetail1.put("typeName", newsDetail.data.typeName);//一级分类名称
                    newsDetail1.put("provinceId", gsons.toJson(newsDetail.data.provinceId));//地区id
                    newsDetail1.put("cityId", gsons.toJson(newsDetail.data.cityId));//地区id
                    newsApiManager.setWebNewDetail("http://tools.media-hub.example/zhanyi/share", newsDetail1);
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    gresult = "";
                    progressBarLoadingNews.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.GONE);
                    news_list_empty1.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(getResources().getString(R.string.network_error_text));
                }
            }
        }
    }

    /**
     * Fetch against a different host and port with a 15-second timeout that builds the page with
     * parse1; on failure it only clears the header texts and leaves view visibility as it was.
     */
    private class MyTask2 extends AsyncTask {


        @Override
        protected Object doInBackground(Object[] params) {
            try {
                String shareurl = getIntent().getStringExtra("url");
                //替换url
                String double_bi_intent = shareurl.substring(25, shareurl.length() - 5);
                String url = double_bi_intent + ".json";
                if (!NetworkUtils.isConnected())
                    return null;
                OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(com.talvenex.tong.api.HostConfig.url("http://media-hub.example:8010/news/newsTong/info/" + getIntent().getStringExtra("id")))
                        .get()
                        .build();

                String result = httpClient.newCall(request).execute().body().string();
                if (StringUtils.isBlank(result) || StringUtils.isEmpty(result)) {
                    return null;
                } else if (result.indexOf("message") != -1 && result.indexOf("statu") != -1) {
                    return null;
                }
                return result;
            } catch (IOException e) {
                CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
                return null;
            }

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (result == null || "".equals(result)) {
                gresult = "";
                webView.loadUrl("file:///android_asset/nodata.html");
                tvIntro.setText("");
                tvPublishTime.setText("");
                tvSource.setText("");
                tvTitle.setText("");

            } else {
                try {

                    gresult = result.toString();
                    Gson gson = new Gson();
                    // This local variable shadows the field, so onResume's re-parse and parse1's
                    // posted runnable still see the field's earlier value.
                    GetNewsDetail newsDetail = gson.fromJson(result.toString(), GetNewsDetail.class);
                    parse1(newsDetail.data.content);
                    tvIntro.setText(newsDetail.data.intro);
                    intro = newsDetail.data.intro;
                    tvPublishTime.setText(newsDetail.data.publishTime.substring(0, 10));
                    tvSource.setText(newsDetail.data.source);
                    title = newsDetail.data.title;
                    tvTitle.setText(newsDetail.data.title);
                    tvIntro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            count += 1;
                            if (count == 3) {
                                count = 0;
                                showToast(mCtxt, "文章的链接是" + shareurl);
                            }
                        }
                    });
                    tvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            count += 1;
                            if (count == 3) {
                                count = 0;
                                showToast(mCtxt, "文章的链接是" + shareurl);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Exposed to page script as window.app. Bridge methods run on the WebView's JavaScript thread,
     * not the main thread; the position goes to FullScreenVideo as text, so 12.5 seconds arrives
     * as "12.5".
     */
    public class WebViewJavaScriptInterface {
        private Context context;
        WebView wv;

        public WebViewJavaScriptInterface(Context context, WebView wv) {
            this.context = context;
            this.wv = wv;
        }

        /**
         * 供javascript调用的方法
         */
        @JavascriptInterface
        public void toggleFullScreen(String src, float nowTime) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("url", src);
            params.put("nowTime", Float.toString(nowTime));
            jumpNextActivity(FullScreenVideo.class, params);
        }
    }

    /**
     * Exposed as window.img; getimage is called by the script that onPageFinished injects after
     * every load.
     */
    public class WebViewJavaScriptInterface1 {
        private Context context;
        WebView wv;

        public WebViewJavaScriptInterface1(Context context, WebView wv) {
            this.context = context;
            this.wv = wv;
        }

        /**
         * 供javascript调用的方法
         */
        @JavascriptInterface
        public void getimage1(String url) {


        }

        /**
         * 供javascript调用的方法
         */
        @JavascriptInterface
        public void getimage(String url) {
            // An empty URL means the page had no images, so the fallback address is stored; the
            // Sina listener checks for exactly that address to choose its bundled drawable.
            if (url.equals(""))
                shareimg = "http://static-assets.example/logo1.png";
            else
                shareimg = url;

        }
    }

    /**
     * Exposed as window.imgbug; getimgbug opens BigImgActivity with a one-item list and position
     * 0, and ignores a null URL.
     */
    public class WebViewJavaScriptInterface2 {
        private Context context;

        public WebViewJavaScriptInterface2(Context context, WebView wv) {
            this.context = context;
        }

        /**
         * 供javascript调用的方法
         */
        @JavascriptInterface
        public void getimgbug(String url) {

            if (url != null) {
                ArrayList<String> mImgsUrl = new ArrayList<>();
                mImgsUrl.add(url);
                Intent intent = new Intent(NewsDetailActivity.this, BigImgActivity.class);
                intent.putStringArrayListExtra("imgData", mImgsUrl);
                intent.putExtra("clickPosition", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * 继承Webviewclient拦截Url
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The injected script passes the first image src, or an empty string when there are
            // none, to img.getimage, and makes every image full width with automatic height. It
            // runs for every finished load, including the bundled nodata page and about:blank.
            webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); if(objs.length==0){window.img.getimage('');}else{var img = objs[0];   window.img.getimage(img.src);for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%';     img.style.width = '100%'; img.style.height = 'auto'; }}})()");
            //如果遇到有视频的新闻，调用js方法，告诉网页是否是非wifi退出，有视频视频不自动跳转
            //判断的条件是上次的时间与当前时间超过一天，则重新询问
            if (!videoUrl.equals("")) {
                // The question is skipped only when novshowlocation holds the text "true" and
                // novshowdate passes CommonUtils.isToday; any other stored values leave it shown.
                String tempshow = Prefs.getString("novshowlocation", "");
                String tempdate = Prefs.getString("novshowdate", "");
                boolean wanshow = false;
                if (tempshow.equals("true") && CommonUtils.isToday(tempdate)) {
                    wanshow = true;
                }
                if (!wanshow) {
                    webView.loadUrl("javascript:isWifi(" + iswifi + ")");
                }
            }
            // ZgtApp receives Config.uuid as a quoted string and DarkApp the current dark-mode
            // boolean; both calls are sent after every finished load.
            webView.loadUrl("javascript:ZgtApp('" + Config.uuid + "')");
            webView.loadUrl("javascript:DarkApp(" + CommonUtils.getDarkModeStatus(NewsDetailActivity.this) + ")");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These substrings are matched anywhere in the URL, so a link containing "mp4" or
            // "m3u8" opens LiveActivity with type 1 and is never loaded in this WebView.
            if (url.contains("hls") || url.contains("rtmp") || url.contains("m3u8") || url.contains("mp4") || url.contains("rtsp")) {
                Intent intent = new Intent(NewsDetailActivity.this, LiveActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            // An http link opens in an external viewer when there is no "url" extra or its host
            // differs from that extra's host; same-host links and URLs without "http" load here.
            // Every branch returns true, so the WebView never navigates on its own.
            String articleUrl = getIntent().getStringExtra("url");
            if (url.contains("http") && (articleUrl == null || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(articleUrl).getHost()))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }


    }

    @Override
    public void onBackPressed() {
        // Blanks the page first, applies the same Config.isummessage rule as the back button, then
        // finishes directly instead of calling super.onBackPressed.
        webView.loadUrl("about:blank");
        if (getIntent().getIntExtra("type", 0) != 0) {
            Config.isummessage = true;
        }
        this.finish();

    }

    /**
     * Makes the share dialog's window visible again without dismissing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.WeiXinEvent event) {
        alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
    }

    /**
     * Reads the framework's private ActivityThread.mActivities map by reflection and collects each
     * record's activity field. A reflective failure is caught after printing the stack trace and
     * the list gathered so far is returned, so the result can be empty or partial.
     */
    public List<Activity> getAllActivitys() {
        List<Activity> mList = new ArrayList<>();
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThreadObj = method.invoke(null);
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map<Object, Object> mActivities = (Map<Object, Object>) mActivitiesField.get(activityThreadObj);
            for (Map.Entry<Object, Object> entry : mActivities.entrySet()) {
                Object value = entry.getValue();
                Class activityRecordClass = value.getClass();
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(value);
                mList.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

}
