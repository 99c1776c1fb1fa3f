/*
 * Shows a web page whose address arrives in the launching Intent's "url" extra, with a bundled
 * loading page displayed first. An AsyncTask reads the extra in the background. Its UI-thread step
 * installs a custom client and loads the address, but only when the address is valid. A stored
 * preference flag can also trigger a one-time cache wipe.
 */
package com.talvenex.tong.ui.person;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.R;
import com.pixplicity.easyprefs.library.Prefs;
import com.torbedor.we.x2c.X2C;

public class TongWebView extends BaseActivity {

    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局
        X2C.setContentView(this, R.layout.content_tong_web_view);
        wv = (WebView) findViewById(R.id.webview_tong);
        wv.loadUrl("file:///android_asset/loading.html");
        new MyTask().execute();
        // A stored flag of "2" clears the WebView cache, and resetting it to "1" means the wipe
        // runs once per request.
        if(Prefs.getString("cleanwebview","").equals("2")){
            wv.clearCache(true);
            Prefs.putString("cleanwebview","1");
        }
    }

    private class MyTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
          String url = getIntent().getStringExtra("url");
            return url;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A missing or invalid address leaves the loading asset page on screen with the
            // default client still in place.
            if (s != null && URLUtil.isValidUrl(s)) {
                wv.setWebViewClient(new WebViewController());
                wv.loadUrl(s);
            }
        }
    }


    public class WebViewController extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL without "http" in it, such as a "tel:" link, is consumed and never loaded.
            // Every other URL loads in this same view.
            if (!url.contains("http")) {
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
    }

}
