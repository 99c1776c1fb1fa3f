/*
 * Shows a web page taken from the "url" intent extra in a custom WebView, with a second WebView
 * showing a bundled loading page while each page loads. Link navigation stays in the view for
 * pages whose host matches the start URL; other http links go to outside apps through ACTION_VIEW,
 * and same-host pages receive the uuid and dark-mode flag through injected JavaScript calls. Pages
 * call back through the "app" bridge to store a chosen city, open news or topic screens, or raise
 * the keyboard. For type extras 1 and 2, a background thread fetches the start page to read its
 * title, and a share dialog posts that title and URL through the share SDK or a system chooser,
 * with SDK results reported to one shared listener. Leaving from the first history entry with type
 * 2 runs a login check that picks the next screen.
 */
package com.talvenex.tong.ui.foreign;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.news.NewsDetailActivity;
import com.talvenex.tong.ui.news.SpecialMoreActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.StringUtils;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.ForeignToolsShowWebView;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several parties share state in the fields here: the UI thread, the WebViewClient callbacks, the
 * title thread and the JavaScript bridge. The three boolean flags below work together to decide
 * whether a finished page should pop the keyboard, and both back paths (the button and the
 * hardware key) set them the same way.
 */
public class ForeignToolsShowWeb extends BaseActivity {
    @BindView(R.id.foreign_tools_webview)
    ForeignToolsShowWebView wv;
    @BindView(R.id.foreign_tools_webview_status)
    WebView wvStatus;
    @BindView(R.id.foreign_detail_btn_back)
    LinearLayout btnBack;
    @BindView(R.id.image_back)
    ImageView image_back;
    /**
     * Set by onLoadResource while the current page URL is the newCity index2.html page and no back
     * navigation is pending. onPageFinished consumes it, clearing it before clicking the first
     * input and toggling the soft keyboard.
     */
    private boolean isshouwkeyboard = false;
    /**
     * Set true right after goBack by either back path, so that returning to the index2 page does
     * not pop the keyboard again. A resource load while the current URL is the index.html page is
     * the only thing that clears it.
     */
    private boolean isback = false;
    /**
     * Set together with isback on each back navigation and cleared together with it in
     * onLoadResource. onPageFinished also clears it, instead of raising the keyboard, when the
     * keyboard flag is set.
     */
    private boolean istoback = false;
    @BindView(R.id.news_detail_btn_share)
    LinearLayout btnShare;
    @BindView(R.id.imvshare)
    ImageView imvshare;
    private String shareurl;
    /**
     * Filled by the title thread in init from the fetched page. It falls back to the
     * app_share_event_title string when the fetch fails or getTitle returns empty, and the share
     * paths use it as the title.
     */
    String h5title;
    /**
     * Recreated on each tap of the share button. Share handlers hide its decor view while the SDK
     * works, and shareListener shows it again and dismisses it once a result arrives.
     */
    private TimeConfirmDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init binds the @BindView fields, since ButterKnife
        // looks them up by id in the content view.
        X2C.setContentView(this, R.layout.foreign_tools_show_webview);
        // Config.ISImmerse alone chooses whether the status bar is shown.
        if (Config.ISImmerse)
            BarUtils.setStatusBarVisibility(this, true);
        else
            BarUtils.setStatusBarVisibility(this, false);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every return to the screen, so the page follows a theme change made elsewhere.
        // The boolean concatenates into the script, giving DarkApp(true) or DarkApp(false).
        this.wv.loadUrl("javascript:DarkApp(" + CommonUtils.getDarkModeStatus(this) + ")");
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the window goes away, so it is not left open over the next
        // screen.
        KeyboardUtils.hideSoftInput(this.wv);
        super.onDestroy();
    }

    /**
     * Order matters here. Views are bound first; then the icon theme, share button, back button,
     * refresh handler and cache purge are set; then the WebViewClient and bridge are attached to
     * wv and the start URL is loaded, while the status view shows the loading page.
     */
    public void init() {
        ButterKnife.bind(this);
        // The back and share icons are swapped to their alternate drawables only when the app is
        // not in gray mode and dark mode is on; otherwise the layout's icons stay.
        if (!Config.isappgray) {
            boolean ad = CommonUtils.getDarkModeStatus(this);
            if (ad) {
                image_back.setBackgroundResource(R.drawable.backg);
                imvshare.setBackgroundResource(R.drawable.sharenewg);
            }
        }
        CommonUtils.viewIncreasedClickedArea(btnBack, 400, 400, 400, 400);
        // Only type extras 1 and 2 get the share button and the title fetch. A missing extra reads
        // as 0 and, like any other value, leaves the button as the layout set it.
        if (this.getIntent().getIntExtra("type", 0) == 2 || this.getIntent().getIntExtra("type", 0) == 1) {
            // The fetch runs on its own thread because network I/O on the Android main thread
            // throws NetworkOnMainThreadException. h5title is written from this thread when it
            // ends.
            Thread t = new Thread() {
                public void run() {
                    String response = null;
                    try {
                        String url = ForeignToolsShowWeb.this.getIntent().getStringExtra("url");
                        if (!StringUtils.isEmpty(url) && !StringUtils.isEquals(url, null)) {
                            if (url.indexOf("http") == -1) {
                                url = "http://" + url;
                            }
                        }
                        // Any exception from this call or the fetch is caught and leaves response
                        // null. getTitle turns null into an empty string, and so into the fallback
                        // title.
                        response = getHtmlContent(com.talvenex.tong.api.HostConfig.url(url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both null and empty titles fall back to the string resource, so a failed
                    // fetch still yields a share title.
                    h5title = getTitle(response);
                    if (h5title == null || h5title.equals("")) {
                        h5title = getResources().getString(R.string.app_share_event_title);
                    }
                }
            };
            t.start();
            shareurl = getIntent().getStringExtra("url");
            btnShare.setVisibility(View.VISIBLE);
            // Each tap builds six fresh listeners and a new dialog through showShareDialog,
            // replacing alertDialog.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two WeChat listeners differ only in the drawable and the final int
                    // passed to WxUrlShare. Both check that the client is installed first, and
                    // otherwise only show a toast.
                    View.OnClickListener wechatshareonclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.isWeChatAppInstalled(ForeignToolsShowWeb.this)) {

                                // The dialog window is hidden before the share call and dismissed
                                // after it; no shareListener is passed on this path.
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, h5title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_sina_img, 0);
                                alertDialog.dismiss();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    View.OnClickListener wechatfmdsshareonclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.isWeChatAppInstalled(ForeignToolsShowWeb.this)) {

                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                WxShareAndLoginUtils.WxUrlShare(getApplicationContext(), shareurl, h5title, getResources().getString(R.string.app_start_sharetext), R.drawable.share_weixin_img, 1);
                                alertDialog.dismiss();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.weixin_no_install));
                            }
                        }
                    };
                    View.OnClickListener qqshareonclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Storage permission gates this path. When it is missing, the tap only
                            // requests both storage permissions under code 902, and PermissionGen
                            // runs doSomething2, which repeats this share, once the user grants
                            // them.
                            if (ContextCompat.checkSelfPermission(ForeignToolsShowWeb.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionGen.with(ForeignToolsShowWeb.this)
                                        .addRequestCode(902)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(ForeignToolsShowWeb.this)) {
                                    // The progress dialog shown here is closed by
                                    // shareListener.onStart for this platform. The share dialog
                                    // stays hidden until a result callback restores and dismisses
                                    // it.
                                    CommonUtils.showDialog(ForeignToolsShowWeb.this, getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                    UMWeb web = new UMWeb(shareurl);
                                    web.setTitle(h5title);//标题
                                    UMImage image = new UMImage(ForeignToolsShowWeb.this, R.drawable.logo_share);//资源文件
                                    // Both compressStyle lines run in order, so QUALITY is the
                                    // value the image keeps.
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                                    image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                                    // shareListener receives the start, result, error and cancel
                                    // events for this share.
                                    new ShareAction(ForeignToolsShowWeb.this).setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(shareListener)//回调监听器
                                            .withMedia(web)
                                            .share();
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }
                        }
                    };

                    View.OnClickListener qzoneshareonclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same flow as the QQ path, but under code 903 with the
                            // SHARE_MEDIA.QZONE platform; doSomething4 repeats the share after a
                            // grant.
                            if (ContextCompat.checkSelfPermission(ForeignToolsShowWeb.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionGen.with(ForeignToolsShowWeb.this)
                                        .addRequestCode(903)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                if (CommonUtils.isQQClientAvailable(ForeignToolsShowWeb.this)) {
                                    CommonUtils.showDialog(ForeignToolsShowWeb.this, getResources().getString(R.string.share_doing));
                                    alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
                                    UMWeb web = new UMWeb(shareurl);
                                    web.setTitle(h5title);//标题
                                    // The thumbnail comes from a bitmap converted from the
                                    // drawable, rather than from a resource id.
                                    Bitmap b = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
                                    UMImage image = new UMImage(ForeignToolsShowWeb.this, b);//资源文件
                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                                    image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
                                    new ShareAction(ForeignToolsShowWeb.this).setPlatform(SHARE_MEDIA.QZONE)
                                            .setCallback(shareListener)//回调监听器
                                            .withMedia(web)
                                            .share();
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
                                }
                            }
                        }
                    };

                    View.OnClickListener sinashareonclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No permission check is made on this path, unlike the QQ, Qzone and
                            // system paths.
                            if (CommonUtils.isSinaInstalled(ForeignToolsShowWeb.this)) {
                                CommonUtils.showDialog(ForeignToolsShowWeb.this, getResources().getString(R.string.share_doing));
                                alertDialog.getWindow().getDecorView().setVisibility(View.GONE);

                                UMWeb web1 = new UMWeb(shareurl);
                                web1.setTitle(h5title);
                                // Only a text body is sent, built from h5title, a space and
                                // shareurl; for title T and URL U it is "T U".
                                // shareListener.onStart skips closing the progress dialog for
                                // SINA, so it stays until a result, error or cancel arrives.
                                new ShareAction(ForeignToolsShowWeb.this).
                                        withText(h5title + " " + shareurl).
                                        setPlatform(SHARE_MEDIA.SINA).
                                        setCallback(shareListener)
                                        .share();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.sina_no_install));
                            }
                        }
                    };

                    View.OnClickListener systemsharetextonclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same permission gate as the QQ paths, under code 901. A grant runs
                            // doSomething, which calls systemsharetext.
                            if (ContextCompat.checkSelfPermission(ForeignToolsShowWeb.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionGen.with(ForeignToolsShowWeb.this)
                                        .addRequestCode(901)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request();
                            } else {
                                systemsharetext(ForeignToolsShowWeb.this, h5title, shareurl);
                            }
                        }
                    };
                    // Storing the dialog in alertDialog lets every handler and shareListener hide,
                    // show and dismiss the same window.
                    alertDialog = CommonUtils.showShareDialog(ForeignToolsShowWeb.this, wechatshareonclick, wechatfmdsshareonclick, qqshareonclick, qzoneshareonclick, sinashareonclick, systemsharetextonclick);
                }
            });

        }
        // Shares its logic with onKeyDown. With history, it steps back and marks both back flags.
        // At the first entry, any non-zero type sets Config.isummessage, type 2 also runs
        // handleLogin, and the activity then finishes.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) {
                    wv.goBack();
                    isback = true;
                    KeyboardUtils.hideSoftInput(wv);
                    istoback = true;
                } else {
                    KeyboardUtils.hideSoftInput(wv);
                    if (getIntent().getIntExtra("type", 0) != 0) {
                        Config.isummessage = true;
                        if (getIntent().getIntExtra("type", 0) == 2) {
                            handleLogin();
                        }
                    }
                    finish();
                }
            }
        });
        // Raises the back button above the WebView in its parent, so it stays drawn on top and can
        // receive touches.
        btnBack.bringToFront();
        RefreshLayout mRefreshLayout = (RefreshLayout) findViewById(R.id.foreign_tools_refresh_layout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                wv.loadUrl(getIntent().getStringExtra("url"));
                refreshlayout.finishRefresh();
            }
        });
        // A stored "2" triggers one cache clear that includes disk files. Writing "1" afterwards
        // means the clear runs once, until something stores "2" again.
        if (Prefs.getString("cleanwebview", "").equals("2")) {
            wv.clearCache(true);
            Prefs.putString("cleanwebview", "1");
        }
        MainApplication.setmActivity(this);
        // Hands the WebView the solveClickTouchConflictLayout field inherited by this activity.
        wv.setrlayout(solveClickTouchConflictLayout);
        wv.setWebViewClient(new WebViewController());

        // 设置与Js交互的权限
        wv.getSettings().setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The status view is loaded with a bundled asset page whose file name comes from a string
        // resource. It is shown again on each page start and hidden on each finish.
        wvStatus.loadUrl("file:///android_asset/" + getStr(R.string.loading_html));
        String url = getIntent().getStringExtra("url");
        // Same prefix rule as the title thread; a null or empty extra passes through unchanged.
        if (!StringUtils.isEmpty(url) && !StringUtils.isEquals(url, null)) {
            if (url.indexOf("http") == -1) {
                url = "http://" + url;
            }
        }
        wv.loadUrl(url);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setUseWideViewPort(true);

        wv.getSettings().setGeolocationEnabled(true);

        wv.getSettings().setDatabaseEnabled(true);

        wv.getSettings().setBlockNetworkImage(false);
        // Mixed-content modes exist from Lollipop on, so older versions skip the call. The literal
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allow mixing http and https content
            wv.getSettings().setMixedContentMode(0);
        }

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, GeolocationPermissions.Callback callback) {

                final String geoOrigin = origin;
                final GeolocationPermissions.Callback geoCallback = callback;
                // Asks the user about each geolocation request. Allow grants it; deny or
                // dismissing the dialog refuses it. Retain is false, so the WebView does not
                // remember the answer and asks again next time.
                new AlertDialog.Builder(ForeignToolsShowWeb.this)
                        .setMessage(geoOrigin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                geoCallback.invoke(geoOrigin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        })
                        .show();

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Exposes WebViewJavaScriptInterface to page scripts as window.app. On API 17 and later,
        // only its @JavascriptInterface methods are callable, and WebView runs them on its own
        // background thread rather than the UI thread.
        wv.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");
    }

    /**
     * Reads the whole city.json asset into one string, sizing the buffer from available() and
     * decoding as UTF-8. An IOException is printed and gives null; saveCity is the caller.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("city.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Keeps link navigation inside the app only for URLs on the start host. It also shows and
     * hides the loading view around each page, drives the keyboard flags, and pushes the uuid and
     * dark mode into finished pages.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL without "http" in it, such as tel: or custom-scheme links, is consumed and
            // nothing loads.
            if (!url.contains("http")) {
                return true;
            }
            // Links to other hosts open through ACTION_VIEW in whatever app handles them, and this
            // WebView stays on the current page.
            if (!isStartHost(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Same-host URLs are loaded by hand and the method returns true, so the WebView does
            // not also load the URL itself.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 显示载入动画
            wvStatus.setVisibility(View.VISIBLE);
            // Reloads the loading page so its animation starts again for each navigation.
            wvStatus.loadUrl("file:///android_asset/" + getStr(R.string.loading_html));
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Checked for every resource the page requests, so the flags change early in a load,
            // before onPageFinished reads them.
            if (view != null && view.getUrl() != null) {
                // The index2 page asks for the keyboard only when the load did not come from a
                // back navigation.
                if (view.getUrl().equals("https://app.example/newCity/index2.html") && !isback) {
                    isshouwkeyboard = true;
                } else if(view.getUrl().equals("https://app.example/newCity/index.html")){
                    isback=false;
                    istoback=false;
                }
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Raises the keyboard once per flagged load: the flag is cleared first, then the first
            // input element is clicked through script and the soft keyboard is toggled. On a page
            // with no input, objs[0] is undefined and the click fails inside the page script only.
            if (isshouwkeyboard && !isback) {
                isshouwkeyboard = false;
                if (!istoback) {
                    wv.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName('input'); " +
                            "objs[0].click()" +
                            "})()");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    istoback = false;
                }
            }
            // Only pages on the start host get ZgtApp with Config.uuid; this class sends it to no
            // other host.
            if (isStartHost(url)) {
                wv.loadUrl("javascript:ZgtApp('" + Config.uuid + "')");
            }
            // Dark mode is pushed after each finished page, and then the loading view is hidden.
            wv.loadUrl("javascript:DarkApp(" + CommonUtils.getDarkModeStatus(ForeignToolsShowWeb.this) + ")");
            wvStatus.setVisibility(View.GONE);
        }

        /**
         * 证书校验失败时不继续加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }


    private boolean isStartHost(String url) {
        String start = getIntent().getStringExtra("url");
        if (start == null || url == null) {
            return false;
        }
        if (start.indexOf("http") == -1) {
            start = "http://" + start;
        }
        String host = Uri.parse(start).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * The hardware back key follows the back button's rules. With history, the key is consumed
     * after goBack and both back flags are set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            wv.goBack();
            isback = true;
            KeyboardUtils.hideSoftInput(wv);
            istoback = true;
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getIntent().getIntExtra("type", 0) != 0) {
                Config.isummessage = true;
                if (this.getIntent().getIntExtra("type", 0) == 2) {
                    handleLogin();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Bridge object exposed to pages as "app". Its methods use the outer activity's wv,
     * preferences and navigation, and the ones that store a city finish the activity.
     */
    public class WebViewJavaScriptInterface {
        private Context context;

        /**
         * The context is used only for the toast in saveCity.
         */
        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 页面选择城市后保存城市及省份编号
         */
        @JavascriptInterface
        public void saveCity(String save) throws JSONException {
            // Stores the chosen name, then resolves province_id and city_id in one of three ways:
            // fixed ids for six names matched by contains; ids derived from city.json for names
            // equal to an entry's regionName or regionShortName; or city_id 66666 when nothing
            // matched. Each normal return posts MainApplication.MessageEvent and finishes the
            // activity.
            Toast.makeText(context,"城市已经切换为:"+save,Toast.LENGTH_LONG).show();
            Prefs.putString("city_name", save);
            boolean success = false;
            String json = ForeignToolsShowWeb.this.loadJSONFromAsset();
            // The asset is parsed before the fixed-name checks, so a malformed city.json throws
            // JSONException out of this call even for those names.
            JSONArray jsonarray = new JSONArray(json);
            Prefs.getBoolean("isReady", false);
            // Uses contains, not equals, so a longer string holding the name still matches. The
            // checks run in this order, and the first hit wins.
            if (save.contains("北京")) {
                // Writes city_id 0 with a fixed province_id and returns before the JSON scan.
                Prefs.putLong("city_id", 0);
                Prefs.putLong("province_id", 1);
                EventBus.getDefault().post(new MainApplication.MessageEvent());
                ForeignToolsShowWeb.this.finish();
                return;
            } else if (save.contains("天津")) {
                Prefs.putLong("city_id", 0);
                Prefs.putLong("province_id", 2);
                EventBus.getDefault().post(new MainApplication.MessageEvent());
                ForeignToolsShowWeb.this.finish();
                return;
            } else if (save.contains("重庆")) {
                Prefs.putLong("city_id", 0);
                Prefs.putLong("province_id", 22);
                EventBus.getDefault().post(new MainApplication.MessageEvent());
                ForeignToolsShowWeb.this.finish();
                return;
            } else if (save.contains("上海")) {
                Prefs.putLong("city_id", 0);
                Prefs.putLong("province_id", 9);
                EventBus.getDefault().post(new MainApplication.MessageEvent());
                ForeignToolsShowWeb.this.finish();
                return;
            } else if (save.contains("广州")) {
                Prefs.putLong("city_id", 234);
                Prefs.putLong("province_id", 19);
                EventBus.getDefault().post(new MainApplication.MessageEvent());
                ForeignToolsShowWeb.this.finish();
                return;
            } else if (save.contains("深圳")) {
                Prefs.putLong("city_id", 236);
                Prefs.putLong("province_id", 19);
                EventBus.getDefault().post(new MainApplication.MessageEvent());
                ForeignToolsShowWeb.this.finish();
                return;
            }
            // Each candidate is stored as three parts joined by "R": an ancestor's regionId, that
            // ancestor's regionName, and the matched entry's regionId.
            List<String> city = new ArrayList();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject object = (JSONObject) jsonarray.get(i);
                String regionCode = object.getString("regionId");
                int level = object.getInt("level");
                String regionName = object.getString("regionName");
                String regionShortName = object.getString("regionShortName");
                String regionSuberiorCode = object.getString("regionSuperiorCode");
                // Entries with level 0 are never matched by name, though they can still be found
                // as parents below.
                if (level != 0) {//level:province  city  county
                    if (save.equals(regionName) || save.equals(regionShortName)) {
                        // Counts the parents found for this match. It stays 0 when no entry's
                        // regionCode equals the match's regionSuperiorCode.
                        int restartflag = 0;

                        for (int j = 0; j < jsonarray.length(); j++) {

                            JSONObject restart = (JSONObject) jsonarray.get(j);
                            String get_regionCode = restart.getString("regionCode");
                            String get_regionId = restart.getString("regionId");
                            String get_regionSuperiorCode = restart.getString("regionSuperiorCode");
                            String get_regionName = restart.getString("regionName");
                            // The parent is the entry whose regionCode equals the matched entry's
                            // regionSuperiorCode.
                            if (get_regionCode.equals(regionSuberiorCode)) {
                                // For level 3, the stored ancestor is one step further up: entries
                                // whose regionCode equals the parent's regionSuperiorCode. For
                                // example, a level-3 match with regionId 305 whose parent points
                                // to regionCode P1, where P1 has regionId 19 and name X, adds
                                // "19RXR305".
                                if (level == 3) {
                                    for (int n = 0; n < jsonarray.length(); n++) {
                                        JSONObject county = (JSONObject) jsonarray.get(n);
                                        String county_regionCode = county.getString("regionCode");
                                        String county_regionId = county.getString("regionId");
                                        String county_regionName = county.getString("regionName");
                                        if (county_regionCode.equals(get_regionSuperiorCode)) {
                                            city.add(county_regionId + "R" + county_regionName + "R" + regionCode);
                                        }
                                    }
                                } else {
                                    // For other levels, the parent itself is stored: a parent with
                                    // regionId 19 named X, for a match with regionId 234, gives
                                    // "19RXR234".
                                    city.add(get_regionId + "R" + get_regionName + "R" + regionCode);
                                }

                                restartflag = restartflag + 1;
                            }
                        }

                        // A match with no parent writes province_id 0, which the selection below
                        // overwrites if any candidate was collected.
                        if (restartflag == 0) {
                            Prefs.putLong("province_id", 0);
                        }
                        // Any name match counts, with or without a parent, so the 66666 fallback
                        // is skipped.
                        success = true;
                    }
                }
            }
            // With several candidates, those whose ancestor name is 北京, 上海, 天津 or 重庆 are preferred
            // and reduced to "ancestorIdRmatchId"; otherwise the first candidate is used. For
            // ["7RXR300", "9R上海R301"], the pick is "9R301", giving province_id 9 and city_id 301.
            if (city.size() > 1) {
                List<String> get_province = new ArrayList();
                for (int k = 0; k < city.size(); k++) {
                    String[] l = city.get(k).split("R");
                    if (l[1].equals("北京") || l[1].equals("上海") || l[1].equals("天津") || l[1].equals("重庆")) {

                        get_province.add(l[0] + "R" + l[2]);
                    }
                }
                if (get_province.isEmpty()) {
                    String[] f = city.get(0).split("R");
                    get_province.add(f[0] + "R" + f[2]);
                }
                String[] l = get_province.get(0).split("R");
                // Both ids go through Integer.parseInt, so a non-numeric regionId throws
                // NumberFormatException out of the bridge call.
                Prefs.putLong("province_id", Integer.parseInt(l[0]));
                Prefs.putLong("city_id", Integer.parseInt(l[1]));
            } else if (!city.isEmpty()) {
                String[] l = city.get(0).split("R");
                Prefs.putLong("province_id", Integer.parseInt(l[0]));
                Prefs.putLong("city_id", Integer.parseInt(l[2]));
            }


            // With no match, city_id gets 66666 and province_id keeps whatever was stored before.
            if (!success) {
                Prefs.putLong("city_id", 66666);
            }
            // Hides the keyboard that the page may have raised, then notifies listeners and closes
            // the screen.
            KeyboardUtils.hideSoftInput(wv);
            EventBus.getDefault().post(new MainApplication.MessageEvent());
            finish();
        }


        /**
         * Takes either "id,date" or a bare id. With a comma, the date part must be at least ten
         * characters: a value shaped yyyy-MM-dd yields the path pieces yyyy-MM and dd, followed by
         * content_ plus the id, while a shorter value throws StringIndexOutOfBoundsException. A
         * bare id records analytics event 10051 and opens SpecialMoreActivity with the id as both
         * query and name.
         */
        @JavascriptInterface
        public void getSpecialId(String id) throws JSONException {
            String[] newid = id.split(",");
            if (newid.length > 1) {
                Intent intent = new Intent();
                String times = newid[1];
                intent.putExtra("url", "http://news.example/" + times.substring(0, 7) + "/" + times.substring(8, 10) + "/content_" + newid[0] + ".html");
                intent.putExtra("id", newid[0]);
                intent.setClass(ForeignToolsShowWeb.this, NewsDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ForeignToolsShowWeb.this.startActivity(intent);
            } else {
                Intent intent = new Intent();
                MobclickAgent.onEvent(ForeignToolsShowWeb.this, "10051");
                intent.putExtra("url", "https://app.example/zgtZt/navmore.html?" + id);
                intent.putExtra("name", id);
                intent.setClass(ForeignToolsShowWeb.this, SpecialMoreActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ForeignToolsShowWeb.this.startActivity(intent);
            }
        }

        /**
         * The page passes the string "true" to focus the WebView and toggle the soft keyboard; any
         * other value does nothing.
         */
        @JavascriptInterface
        public void saveCityGo(String save) {

            if (save.equals("true")) {
                wv.requestFocus(View.FOCUS_DOWN);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


    }

    /**
     * Chooses the screen that follows when this page closes with type 2. A first run, marked by
     * iisinstall 0, creates the database tables and opens a login screen. Otherwise, a set
     * isSkipLogin or a stored LocalUser with a non-empty uuid goes to MainTabsActivity, while no
     * user, an empty uuid or any query exception opens a login screen.
     */
    void handleLogin() {
        // 获取对象
        MainApplication myapp = (MainApplication) getApplication();
        DaoSession daoSession = myapp.getDaoSession();
        DaoMaster daoMaster = myapp.getDaoMaster();
        // isSkipLogin is read from the private SharedPreferences file tmpData, not through Prefs.
        SharedPreferences sp = getSharedPreferences("tmpData", Context.MODE_PRIVATE);
        if (Prefs.getInt("iisinstall", 0) == 0) {
            // The true flag asks for create-if-not-exists, so existing tables are kept.
            DaoMaster.createAllTables(daoMaster.getDatabase(), true);
            Intent intent = null;
            // logintype picks the screen and its type extra. 0 or 1 opens LoginActivity with no
            // type; 2 and 3 open PwdLoginActivity with type 1 and 2; 4 opens LoginActivity with
            // type 5. The same mapping recurs in the branches below.
            if (Prefs.getInt("logintype", 0) == 1 || Prefs.getInt("logintype", 0) == 0) {
                intent = new Intent(this, LoginActivity.class);
            } else if (Prefs.getInt("logintype", 0) == 2) {
                intent = new Intent(this, PwdLoginActivity.class);
                intent.putExtra("type", 1);
            } else if (Prefs.getInt("logintype", 0) == 3) {
                intent = new Intent(this, PwdLoginActivity.class);
                intent.putExtra("type", 2);
            } else if (Prefs.getInt("logintype", 0) == 4) {
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", 5);
            }
            // All three extras are set on the first-run path. The later paths add only backlogin
            // and frommain, and only when logintype is not 0.
            intent.putExtra("close", 1);
            intent.putExtra("backlogin", 1);
            intent.putExtra("frommain", 1);
            // iisinstall is set to 1 before leaving, so later calls skip table creation and take
            // the login checks instead.
            Prefs.putInt("iisinstall", 1);
            startActivity(intent);
            finish();
            return;
        } else if (sp.getBoolean("isSkipLogin", false)) {
            this.finishWithNextActivity(MainTabsActivity.class);
            return;
        } else {
            try {
                // 登陆判断
                List<LocalUser> users = daoSession.getLocalUserDao().queryBuilder().list();
                // No stored user means not logged in; otherwise only the first LocalUser is
                // examined.
                if (users.size() == 0) {
                    Intent intent = null;
                    CommonUtils.tongLog(tag, this.getResources().getString(R.string.status_not_login));
                    if (Prefs.getInt("logintype", 0) == 0) {
                        intent = new Intent(this, LoginActivity.class);
                    } else {
                        if (Prefs.getInt("logintype", 0) == 1) {
                            intent = new Intent(this, LoginActivity.class);
                        } else if (Prefs.getInt("logintype", 0) == 2) {
                            intent = new Intent(this, PwdLoginActivity.class);
                            intent.putExtra("type", 1);
                        } else if (Prefs.getInt("logintype", 0) == 3) {
                            intent = new Intent(this, PwdLoginActivity.class);
                            intent.putExtra("type", 2);
                        } else if (Prefs.getInt("logintype", 0) == 4) {
                            intent = new Intent(this, LoginActivity.class);
                            intent.putExtra("type", 5);
                        }
                        intent.putExtra("backlogin", 1);
                        intent.putExtra("frommain", 1);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    LocalUser user = users.get(0);
                    // A null user, or a missing or empty uuid, counts as logged out.
                    if (user == null || user.getUuid() == null || user.getUuid().isEmpty() || user.getUuid().length() <= 0) {
                        CommonUtils.tongLog(tag, this.getResources().getString(R.string.status_not_login));
                        Intent intent = null;
                        if (Prefs.getInt("logintype", 0) == 0) {
                            intent = new Intent(this, LoginActivity.class);
                        } else {
                            if (Prefs.getInt("logintype", 0) == 1) {
                                intent = new Intent(this, LoginActivity.class);
                            } else if (Prefs.getInt("logintype", 0) == 2) {
                                intent = new Intent(this, PwdLoginActivity.class);
                                intent.putExtra("type", 1);
                            } else if (Prefs.getInt("logintype", 0) == 3) {
                                intent = new Intent(this, PwdLoginActivity.class);
                                intent.putExtra("type", 2);
                            } else if (Prefs.getInt("logintype", 0) == 4) {
                                intent = new Intent(this, LoginActivity.class);
                                intent.putExtra("type", 5);
                            }
                            intent.putExtra("backlogin", 1);
                            intent.putExtra("frommain", 1);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        CommonUtils.tongLog(tag, this.getResources().getString(R.string.status_login));
                        this.finishWithNextActivity(MainTabsActivity.class);
                    }
                }
            } catch (Exception e) {
                // Any failure while querying is treated as logged out and opens the login screen
                // chosen by logintype.
                Intent intent = null;
                CommonUtils.tongLog(tag, this.getResources().getString(R.string.status_not_login));
                if (Prefs.getInt("logintype", 0) == 0) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    if (Prefs.getInt("logintype", 0) == 1) {
                        intent = new Intent(this, LoginActivity.class);
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent = new Intent(this, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    } else if (Prefs.getInt("logintype", 0) == 3) {
                        intent = new Intent(this, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    } else if (Prefs.getInt("logintype", 0) == 4) {
                        intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("frommain", 1);
                }
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * Holds the resultCode from the latest onActivityResult. It starts at -1, so with no result
     * yet, shareListener.onCancel shows the cancel text.
     */
    private int qqgetcode = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        qqgetcode = resultCode;
        // Forwarding lets the share SDK complete a pending share and report it to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One listener serves every SDK share from this screen. Each end state closes the progress
     * dialog, shows the share dialog's window again and then dismisses it, so alertDialog must be
     * set when these run.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // For SINA, the progress dialog stays up through the start event and is closed only by
            // a later callback.
            if (platform != SHARE_MEDIA.SINA) {
                CommonUtils.closeDialog();
            }

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(ForeignToolsShowWeb.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        // The error toast appends the throwable's message to the failure text.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            Toast.makeText(ForeignToolsShowWeb.this, getResources().getString(R.string.share_fail) + t.getMessage(), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtils.closeDialog();
            alertDialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            // For the qq and qqzone platform names, the result code saved in qqgetcode decides the
            // toast: 0 shows the success text, and anything else the cancel text.
            if (platform.getName().equals("qq") || platform.getName().equals("qqzone")) {
                if (qqgetcode == 0) {
                    Toast.makeText(ForeignToolsShowWeb.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ForeignToolsShowWeb.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ForeignToolsShowWeb.this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
            }

            alertDialog.dismiss();
        }
    };

    /**
     * Sends one plain-text ACTION_SEND through a chooser titled 分享到. The same text, made of the
     * title, three spaces and the shareurl field, goes into the text, subject, sms_body and
     * Kdescription extras, so receiving apps that read any of them get it.
     */
    private void systemsharetext(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + "   " + shareurl);
        intent.putExtra(Intent.EXTRA_SUBJECT, title + "   " + shareurl);
        intent.putExtra("sms_body", title + "   " + shareurl);
        intent.putExtra("Kdescription", title + "   " + shareurl);
        startActivity(Intent.createChooser(intent, "分享到"));// 系统弹出框中的标题
    }

    /**
     * PermissionGen matches the request code to the annotated methods below. On a grant, 901 runs
     * the system share, 902 the QQ share and 903 the Qzone share.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The denial handlers do nothing, so a refused request ends the attempt with nothing shared.
     */
    @PermissionFail(requestCode = 901)
    public void doSomething1() {
    }

    @PermissionSuccess(requestCode = 901)
    public void doSomething() {
        systemsharetext(this, h5title, shareurl);
    }

    @PermissionFail(requestCode = 902)
    public void doSomething3() {
    }
    /**
     * Repeats the QQ share from the listener once storage access is granted, with the same
     * thumbnail and description.
     */
    @PermissionSuccess(requestCode = 902)
    public void doSomething2() {
        if (CommonUtils.isQQClientAvailable(this)) {
            CommonUtils.showDialog(this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(h5title);//标题
            UMImage image = new UMImage(this, R.drawable.logo_share);//资源文件
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色
            web.setThumb(image);  //缩略图
            web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            new ShareAction(ForeignToolsShowWeb.this).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener)//回调监听器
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
     * Repeats the Qzone share after a grant for request 903, with the bitmap thumbnail.
     */
    @PermissionSuccess(requestCode = 903)
    public void doSomething4() {
        if (CommonUtils.isQQClientAvailable(this)) {
            CommonUtils.showDialog(this, getResources().getString(R.string.share_doing));
            alertDialog.getWindow().getDecorView().setVisibility(View.GONE);
            UMWeb web = new UMWeb(shareurl);
            web.setTitle(h5title);//标题
            Bitmap b = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_qq_img));
            UMImage image = new UMImage(this, b);//资源文件
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色
            web.setThumb(image);  //缩略图
            web.setDescription(getResources().getString(R.string.app_start_sharetext));//描述
            new ShareAction(ForeignToolsShowWeb.this).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(shareListener)//回调监听器
                    .withMedia(web)
                    .share();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.qq_no_install));
        }
    }

    /**
     * Fetches a page body with a GET and a 6000 ms connect timeout. A 200 reply is read fully and
     * decoded with the platform default charset; 301 or 302 recurses on the Location header; any
     * other code, or an IOException or MalformedURLException inside the try, gives null. A
     * malformed httpUrl fails in new URL before the try and is thrown to the caller.
     */
    public static String getHtmlContent(String httpUrl) throws Exception {

        URL url;
        HttpURLConnection conn = null;
        String response = "";
        url = new URL(httpUrl);
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6000);
            conn.setRequestMethod("GET");
            // HttpURLConnection does not follow redirects that switch protocol, such as http to
            // https. Those arrive as 301 or 302 and are followed by the recursive call below.
            conn.setInstanceFollowRedirects(true);// 自动跳转
            int code = conn.getResponseCode();
            if (code == 200) {
                response = new String(readStream(conn.getInputStream()));
            }else if(conn.getResponseCode()==HttpURLConnection.HTTP_MOVED_PERM||conn.getResponseCode()==HttpURLConnection.HTTP_MOVED_TEMP){//如果获取的状态码是301或者302
                String redirectUrl = conn.getHeaderField("Location");// 获取重定向的地址
                return getHtmlContent(redirectUrl);

            } else {
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnect runs on every exit from the try, including returns from the redirect
            // branch.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, closes the input and returns
     * all bytes; an empty stream gives an empty array.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        inputStream.close();
        bos.close();
        return bos.toByteArray();
    }

    /**
     * Returns the text between the last '>' before the first "</title>" and that tag. For
     * "<head><title>Hi</title>", the prefix is "<head><title>Hi" and the result is "Hi"; for
     * "<title>a>b</title>", it is "b". Null, empty, or text without a lowercase "</title>" gives
     * "", as does any exception.
     */
    public static String getTitle(String result) {
        String htmlcontent = "";
        try {
            if (!TextUtils.isEmpty(result)) {
                int titleLocation = result.indexOf("</title>");
                if (titleLocation >= 0) {
                    htmlcontent = result.substring(0, titleLocation);
                } else {
                    return htmlcontent;
                }
                // lastIndexOf keeps only what follows the nearest preceding tag end, so attributes
                // on the title tag do not reach the result.
                int titleStartLocation = htmlcontent.lastIndexOf(">");
                if (titleStartLocation >= 0) {
                    htmlcontent = htmlcontent.substring(titleStartLocation + 1, htmlcontent.length());
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            return "";
        }

        return htmlcontent;
    }
}
