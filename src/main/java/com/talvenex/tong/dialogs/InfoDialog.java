/*
 * Centered dialog that puts the installed app's version name into the layout's content binding
 * variable and closes when tvConfirm is tapped.
 */
package com.talvenex.tong.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.android.base.dialog.BaseDialog;
import com.talvenex.tong.databinding.NewestVersionDialogBinding;
import com.blankj.utilcode.util.AppUtils;

/**
 * Shows the content returned by AppUtils.getAppVersionName(). tvConfirm only dismisses, and nothing is reported back to
 * the caller.
 */
public class InfoDialog extends BaseDialog<NewestVersionDialogBinding> {

    private void onCloseClicked(View view) {
        dismiss();
    }

    public static InfoDialog newInstance() {
        Bundle args = new Bundle();
        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews() {
        // The version is read each time the views are set up, so it matches the running package;
        // the layout decides how the content variable is displayed.
        dataBinding.setContent(AppUtils.getAppVersionName());
        dataBinding.tvConfirm.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public NewestVersionDialogBinding inflateBinding() {
        return NewestVersionDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
