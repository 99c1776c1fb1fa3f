package com.talvenex.tong.utils;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The legacy news detail's chrome client: the loading bar follows the page's progress and hides
 * when the page has loaded.
 */
public class NewsDetailWebChromeClient extends WebChromeClient {

    private ProgressBar progressBar;

    public void setProgress(Activity activity, WebView webView, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
