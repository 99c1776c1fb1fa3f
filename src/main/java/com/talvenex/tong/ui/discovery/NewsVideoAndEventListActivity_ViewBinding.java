/*
 * Binds the activity's view fields to views from its layout, Butter Knife style. The constructor
 * looks up each of twelve view IDs under a root view and stores the result in the matching
 * activity field. unbind() later sets those same fields back to null and drops the activity
 * reference. Binding must happen once before unbind, and unbind can only succeed once.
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

public class NewsVideoAndEventListActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind(); null here means the bindings were already
     * cleared.
     */
    private NewsVideoAndEventListActivity target;

    public NewsVideoAndEventListActivity_ViewBinding(NewsVideoAndEventListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewsVideoAndEventListActivity_ViewBinding(NewsVideoAndEventListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.newsList = Utils.findRequiredViewAsType(source, R.id.news_grid_view, "field 'newsList'", StaggeredGridView.class);
        // backImg is looked up as a ConstraintLayout, so the activity field must accept that type.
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
        target.news_list_search = Utils.findRequiredViewAsType(source, R.id.news_list_search, "field 'news_list_search'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NewsVideoAndEventListActivity target = this.target;
        // A second unbind() call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views, so the activity holds none of them after unbind.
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
        target.news_list_search = null;
    }
}
