/*
 * Centered dialog that lists the cached news-flash items from AppDataStore under today's date and
 * hands the list to TtsHelper to be read aloud. initViews fills the three date views, builds the
 * adapter, starts the TTS engine only when there are items, and wires two entry points. Tapping a
 * row plays from that row, and tapping tvTime plays from the first item. Both paths dismiss the
 * dialog and record a click through StatsTracker before calling setNews.
 */
package com.talvenex.tong.dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.base.dialog.BaseDialog;
import com.android.base.widgets.decoration.SpacingItemDecoration;
import com.talvenex.tong.R;
import com.talvenex.tong.adapters.RefreshListAdapter;
import com.talvenex.tong.bean.NewsFlashBean;
import com.talvenex.tong.databinding.NewsFlashDialogBinding;
import com.talvenex.tong.utils.AppDataStore;
import com.talvenex.tong.utils.StatsTracker;
import com.talvenex.tong.utils.TtsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;
import java.util.List;

public class NewsFlashDialog extends BaseDialog<NewsFlashDialogBinding> {

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Always starts playback at index 0 of the adapter's current data, unlike the row listener,
     * which passes the tapped position.
     */
    private void onPlayFirstClicked(RefreshListAdapter newsAdapter, View view) {
        dismiss();
        StatsTracker.INSTANCE.trackNewsFlashClick();
        List<NewsFlashBean> data = newsAdapter.getData();
        TtsHelper.getInstance().setNews(data, 0);
    }

    public static NewsFlashDialog newInstance() {
        Bundle args = new Bundle();
        NewsFlashDialog dialog = new NewsFlashDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @NonNull
    @Override
    public NewsFlashDialogBinding inflateBinding() {
        return NewsFlashDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        dataBinding.ivArrow.setOnClickListener(this::onCloseClicked);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 turns January's 0 into 1 and the label reads 1月.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        dataBinding.tvSource.setText(String.valueOf(currentYear));
        dataBinding.tvContent.setText(currentMonth + "月");
        dataBinding.tvTitle.setText(currentDay + "日");

        List<NewsFlashBean> newsFlashList = AppDataStore.INSTANCE.getNewsFlashList();
        int dividerColor = Color.parseColor("#E5E5E5");
        dataBinding.recycler.addItemDecoration(new SpacingItemDecoration(1f, dividerColor));
        RefreshListAdapter<NewsFlashBean> newsAdapter = new RefreshListAdapter<>(R.layout.item_news_flash);
        dataBinding.recycler.setAdapter(newsAdapter);
        // A null or empty list calls dismiss() without returning, so the listeners below are still
        // attached to an adapter holding no rows.
        if (newsFlashList != null && !newsFlashList.isEmpty()) {
            newsAdapter.setList(newsFlashList);
            TtsHelper.getInstance().initEngine();
        } else {
            dismiss();
        }
        // The position goes straight to setNews as the start index, so tapping the third row
        // passes 2.
        newsAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            dismiss();
            List<NewsFlashBean> data = newsAdapter.getData();
            StatsTracker.INSTANCE.trackNewsFlashClick();
            TtsHelper.getInstance().setNews(data, position);
        });

        dataBinding.tvTime.setOnClickListener(view -> onPlayFirstClicked(newsAdapter, view));
    }

}
