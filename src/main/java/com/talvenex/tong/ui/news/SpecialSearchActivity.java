/*
 * Search screen that shares SpecialMoreActivity's layout and web setup. It shows a page in a
 * SpecialWebView under a pull-to-refresh header, with a second WebView as a loading overlay.
 * onCreate inflates the layout and runs init(), which binds the views, styles the status bar,
 * configures the web view and loads the "url" intent extra. WebViewController keeps same-host
 * links in place, opens other hosts externally, and injects the device uuid and dark-mode flag
 * when a page finishes. Page script calls app.getSpecialId() to close this screen or to open a
 * topic in SpecialActivity.
 */
package com.talvenex.tong.ui.news;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.R;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.widgets.SpecialWebView;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbedor.we.x2c.X2C;

import org.json.JSONException;

public class SpecialSearchActivity extends BaseActivity {


    @BindView(R.id.special_tools_webview)
    SpecialWebView wv;
    @BindView(R.id.special_tools_webview_status)
    WebView wvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as SpecialMoreActivity, so the bound ids and the refresh layout
        // id match that screen.
        X2C.setContentView(this, R.layout.activity_specialmore);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Sends the dark-mode flag again on every resume, so the page follows a theme change made
        // while the activity was paused.
        wv.loadUrl("javascript:DarkApp(" + CommonUtils.getDarkModeStatus(this) + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    public void init() {
        ButterKnife.bind(this);
        // Immersive mode draws under a transparent status bar with dark icons, with vendor calls
        // for Xiaomi and Meizu; otherwise the status bar is hidden.
        if (Config.ISImmerse) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            BarUtils.setStatusBarVisibility(this, false);
        }


        RefreshLayout mScrollView = findViewById(R.id.special_tools_refresh_layout);
        mScrollView.setRefreshHeader(new ClassicsHeader(this));
        mScrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the page and ends the refresh animation immediately rather than when
                // loading completes.
                wv.reload();
                refreshlayout.finishRefresh();
            }
        });

        wv.setrlayout(mScrollView, 1);
        // A stored "2" triggers one cache wipe, and "1" is written back so the wipe does not run
        // again until "2" is set anew.
        if (Prefs.getString("cleanwebview", "").equals("2")) {
            wv.clearCache(true);
            Prefs.putString("cleanwebview", "1");
        }
        wv.setWebViewClient(new WebViewController());
        wv.getSettings().setJavaScriptEnabled(true);
        wvStatus.loadUrl("file:///android_asset/" + getStr(R.string.loading_html));
        wv.loadUrl(this.getIntent().getStringExtra("url"));
        wv.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
                // Allows location for every requesting origin without prompting; false means the
                // grant is not kept.
                callback.invoke(s, true, false);
                super.onGeolocationPermissionsShowPrompt(s, callback);

            }
        });


        // The page reaches getSpecialId through the global name app.
        wv.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");

        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
                callback.invoke(s, true, false);
                super.onGeolocationPermissionsShowPrompt(s, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Reloading after the interface is attached lets the loaded page see app, since added
        // objects only appear in pages loaded afterwards.
        wv.reload();
    }


    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.contains("http")) {
                return true;
            }
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            wvStatus.setVisibility(View.VISIBLE);
            wvStatus.loadUrl("file:///android_asset/" + getStr(R.string.loading_html));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the overlay and passes the device uuid to the page's ZgtApp and the dark-mode
            // status to DarkApp once the page, and so those functions, exist.
            wvStatus.setVisibility(View.GONE);
            wv.loadUrl("javascript:ZgtApp('" + Config.uuid + "')");
            wv.loadUrl("javascript:DarkApp(" + CommonUtils.getDarkModeStatus(SpecialSearchActivity.this) + ")");
        }
    }


    public  class WebViewJavaScriptInterface {

        private Context context;

        /**
         * 必需
         * 此处一定要注意使用@JavascriptInterface，4.2以后必须加上@JavascriptInterface。
         */
        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void getSpecialId(String specialId) throws JSONException {

            if(specialId!=null&&specialId.equals("2")){
                finish();
            } else {
                Intent intent = new Intent(SpecialSearchActivity.this, SpecialActivity.class);
                intent.putExtra("url", "https://parser.example/parse?targetzgt=https://portal.example/topice.html?"+specialId);
                String[] parts = specialId.split("&", -1);
                intent.putExtra("typename", parts.length > 1 ? parts[1] : "");
                intent.putExtra("type", 2);
                startActivity(intent);

            }

        }
    }

}
