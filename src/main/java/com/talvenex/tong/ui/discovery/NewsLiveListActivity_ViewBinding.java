/*
 * Fills the view fields of NewsLiveListActivity from a view tree and clears them again on unbind.
 * ButterKnife.bind(this) in the activity's init creates one of these against the window's decor
 * view. Each lookup throws if the id is missing or the view has another type.
 */
package com.talvenex.tong.ui.discovery;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.etsy.android.grid.StaggeredGridView;

public class NewsLiveListActivity_ViewBinding implements Unbinder {
    private NewsLiveListActivity target;

    /**
     * Uses the activity's decor view as the search root, so any view in the window can be found.
     */
    public NewsLiveListActivity_ViewBinding(NewsLiveListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps the target for unbind, then assigns each field by id. findRequiredViewAsType puts the
     * quoted field name into its exception message when a view is absent or of the wrong type.
     */
    public NewsLiveListActivity_ViewBinding(NewsLiveListActivity target, View source) {
        this.target = target;

        target.newsList = Utils.findRequiredViewAsType(source, R.id.news_grid_view, "field 'newsList'", StaggeredGridView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.news_list_back, "field 'backImg'", LinearLayout.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_list_title, "field 'newsTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.news_list_webview, "field 'webview'", WebView.class);
        target.btn_news_list_back = Utils
                .findRequiredViewAsType(source, R.id.btn_news_list_back, "field 'btn_news_list_back'", ImageView.class);
        target.news_list_empty = Utils
                .findRequiredViewAsType(source, R.id.news_list_empty, "field 'news_list_empty'", LinearLayout.class);
        target.news_list_empty1 = Utils
                .findRequiredViewAsType(source, R.id.news_list_empty1, "field 'news_list_empty1'", LinearLayout.class);
        target.progressBarLoadingNews = Utils
                .findRequiredViewAsType(source, R.id.progressBarLoadingNews, "field 'progressBarLoadingNews'", ProgressBar.class);
        target.cdm = Utils.findRequiredViewAsType(source, R.id.cdm, "field 'cdm'", ConstraintLayout.class);
        target.imvnetworkfail = Utils.findRequiredViewAsType(source, R.id.imvnetworkfail, "field 'imvnetworkfail'", ImageView.class);
        target.imvnodata = Utils.findRequiredViewAsType(source, R.id.imvnodata, "field 'imvnodata'", ImageView.class);
        target.news_list_search = Utils.findRequiredViewAsType(source, R.id.news_list_search, "field 'news_list_search'", LinearLayout.class);
        target.linearnewstopbg = Utils.findRequiredViewAsType(source, R.id.linearnewstopbg, "field 'linearnewstopbg'", RelativeLayout.class);
    }

    /**
     * The first call clears target, so a second call throws. Nulling each field releases the
     * activity's references to its views.
     */
    @Override
    public void unbind() {
        NewsLiveListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsList = null;
        target.backImg = null;
        target.newsTitle = null;
        target.webview = null;
        target.btn_news_list_back = null;
        target.news_list_empty = null;
        target.news_list_empty1 = null;
        target.progressBarLoadingNews = null;
        target.cdm = null;
        target.imvnetworkfail = null;
        target.imvnodata = null;
        target.news_list_search = null;
        target.linearnewstopbg = null;
    }
}
