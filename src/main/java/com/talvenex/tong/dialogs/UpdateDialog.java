/*
 * Centered update prompt built from a CustomUpdateBean passed in the arguments. initViews shows
 * the version and change notes, clears the stored update cache, deletes any earlier download with
 * the same file name, and blocks cancelling for a forced update. Tapping textView4 starts
 * AppDownloader. Its progress callback swaps the button row for a progress bar, and a failed or
 * finished download restores the buttons.
 */
package com.talvenex.tong.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.android.base.dialog.BaseDialog;
import com.talvenex.tong.bean.CustomUpdateBean;
import com.talvenex.tong.databinding.DialogUpdateBinding;
import com.talvenex.tong.utils.AppDataStore;
import com.talvenex.tong.utils.AppDownloader;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding> {

    /**
     * Update status that marks a forced update: it hides the later (textView1) and close
     * (imageView1) controls and turns off back-press and outside-tap cancelling.
     */
    private int forceUpdateStatus = 2;

    final void updateButtonsVisibility(CustomUpdateBean data) {
        if (data.getUpdateStatus() == forceUpdateStatus) {
            dataBinding.imageView1.setVisibility(View.GONE);
            dataBinding.textView1.setVisibility(View.GONE);
        } else {
            dataBinding.imageView1.setVisibility(View.VISIBLE);
            dataBinding.textView1.setVisibility(View.VISIBLE);
        }
    }

    private void onLaterClicked(View view) {
        AppDownloader.getInstance().cancel();
        dismiss();
    }

    private void onCancelClicked(View view) {
        AppDownloader.getInstance().cancel();
        dismiss();
    }

    private void onDownloadProgress(CustomUpdateBean data, int progress, int total) {
        // A progress of -1 is treated as a failed download. textView1 is shown first and then
        // hidden again by updateButtonsVisibility if the update is forced, so a forced update
        // never offers the later option.
        if (progress == -1) {
            dataBinding.textView4.setVisibility(View.VISIBLE);
            dataBinding.textView1.setVisibility(View.VISIBLE);
            dataBinding.progressBar.setVisibility(View.GONE);
            updateButtonsVisibility(data);
            ToastUtils.showShort("下载失败，请重试...");
        } else {
            // Here textView1 is hidden after updateButtonsVisibility runs, so it stays gone during
            // a download even for an optional update.
            updateButtonsVisibility(data);
            dataBinding.textView4.setVisibility(View.GONE);
            dataBinding.textView1.setVisibility(View.GONE);
            dataBinding.progressBar.setVisibility(View.VISIBLE);
            dataBinding.progressBar.setProgress(progress);
            // At 100 the full bar stays on screen for 1000 ms before ProgressResetTask restores
            // the button row.
            if (progress == 100) {
                // 下载完成
                ThreadUtils.runOnUiThreadDelayed(new ProgressResetTask(this, data), 1000);
            }
        }

    }

    private void onUpdateClicked(CustomUpdateBean data, View view) {
        AppDownloader.getInstance().setContext(requireContext()).setListener((progress, total) -> onDownloadProgress(data, progress, total)).download(data.getDownloadUrl());
    }

    class ProgressResetTask implements Runnable {
        final UpdateDialog updateDialog;
        final CustomUpdateBean bean;

        ProgressResetTask(UpdateDialog updateDialog, CustomUpdateBean bean) {
            this.updateDialog = updateDialog;
            this.bean = bean;
        }

        @Override
        public void run() {
            updateDialog.dataBinding.textView4.setVisibility(View.VISIBLE);
            updateDialog.dataBinding.textView1.setVisibility(View.VISIBLE);
            updateDialog.dataBinding.progressBar.setVisibility(View.GONE);
            updateDialog.updateButtonsVisibility(this.bean);
        }
    }

    public static UpdateDialog newInstance(CustomUpdateBean data) {
        Bundle args = new Bundle();
        args.putSerializable("updateBean", data);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public DialogUpdateBinding inflateBinding() {
        return DialogUpdateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Requires creation through newInstance(data); without those arguments this line or the
        // ones after it throw.
        CustomUpdateBean data = (CustomUpdateBean) getArguments().getSerializable("updateBean");
        AppDataStore.INSTANCE.clearUpdateCache();
        String title = "是否升级到" + data.getVersionName() + "版本？";
        dataBinding.textView3.setText(title);
        dataBinding.textView2.setText(data.getModifyContent());
        setCancelable(data.getUpdateStatus() != forceUpdateStatus);

        dataBinding.textView1.setOnClickListener(this::onLaterClicked);
        dataBinding.imageView1.setOnClickListener(this::onCancelClicked);
        // 获取文件名
        String fileName = data.getDownloadUrl().substring(data.getDownloadUrl().lastIndexOf("/") + 1);
        // 内部缓存目录中文件
        File downloadedFile = new File(requireContext().getCacheDir(), fileName);
        // 文件存在就删除
        if (downloadedFile.exists()) {
            // Removes a leftover file named after the URL text following the last slash, so a URL
            // ending in /app.apk maps to app.apk. With no slash, lastIndexOf gives -1 and the
            // whole URL becomes the name.
            downloadedFile.delete();
        }
        updateButtonsVisibility(data);
        dataBinding.progressBar.setMax(100);
        dataBinding.textView4.setOnClickListener(view -> onUpdateClicked(data, view));
    }

    @Override
    public void onDestroy() {
        // Cancels the download when the dialog is destroyed, covering exits other than the two
        // buttons, such as a back press on an optional update.
        AppDownloader.getInstance().cancel();
        super.onDestroy();
    }
}
