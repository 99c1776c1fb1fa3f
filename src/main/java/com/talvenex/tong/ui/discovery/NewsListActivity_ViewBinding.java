/*
 * Binds NewsListActivity's annotated view fields and clears them. The constructor looks up each
 * view by its resource id in the source view and assigns it to the matching field of the target.
 * unbind sets those fields back to null and detaches the target, so a second call throws
 * IllegalStateException. The one-argument constructor uses the activity's window decor view as the
 * source, which requires the content view to be set first.
 */
package com.talvenex.tong.ui.discovery;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import com.etsy.android.grid.StaggeredGridView;

public class NewsListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value marks the bindings as cleared.
     */
    private NewsListActivity target;

    public NewsListActivity_ViewBinding(NewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // text names the field in that error.
        target.newsList = Utils.findRequiredViewAsType(source, R.id.news_grid_view, "field 'newsList'", StaggeredGridView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.news_list_back, "field 'backImg'", ConstraintLayout.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_list_title, "field 'newsTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.news_list_webview, "field 'webview'", WebView.class);
        target.btn_news_list_back = Utils.findRequiredViewAsType(source, R.id.btn_news_list_back, "field 'btn_news_list_back'", ImageView.class);
        target.news_list_empty = Utils.findRequiredViewAsType(source, R.id.news_list_empty, "field 'news_list_empty'", LinearLayout.class);
        target.news_list_empty1 = Utils.findRequiredViewAsType(source, R.id.news_list_empty1, "field 'news_list_empty1'", LinearLayout.class);
        target.progressBarLoadingNews = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingNews, "field 'progressBarLoadingNews'", ProgressBar.class);
        target.condnlist = Utils.findRequiredViewAsType(source, R.id.condnlist, "field 'condnlist'", ConstraintLayout.class);
        target.imvnetworkfail = Utils.findRequiredViewAsType(source, R.id.imvnetworkfail, "field 'imvnetworkfail'", ImageView.class);
        target.imvnodata = Utils.findRequiredViewAsType(source, R.id.imvnodata, "field 'imvnodata'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        // Fails fast on a second unbind instead of silently nulling the fields again.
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
        target.condnlist = null;
        target.imvnetworkfail = null;
        target.imvnodata = null;
    }
}
