/*
 * Inflates the global tab's layout, binds its views with ButterKnife, then at once hides the
 * loading bar and shows the first empty block; nothing is requested. The Unbinder that bind
 * returns is held until onDestroyView, which releases the view references.
 */
package com.talvenex.tong.ui.foreign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.etsy.android.grid.StaggeredGridView;
import com.talvenex.tong.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The legacy "global" tab: its grid, web view, loading bar and empty states. It has no list of
 * its own to load, so it shows its empty state.
 */
public class ForeignIndexFragment extends Fragment {

    StaggeredGridView newsGridView;
    WebView webview;
    LinearLayout news_list_empty;
    LinearLayout news_list_empty1;
    ProgressBar progressBarLoadingNews;
    ImageView imvnetworkfail;
    ImageView imvnodata;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_foreign_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        progressBarLoadingNews.setVisibility(View.GONE);
        news_list_empty.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding, since unbinding the same bindings a second time throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
