/*
 * Centered contact dialog whose views act as buttons: tvConfirm and ivIcon both just dismiss,
 * tvTip opens the phone dialer with a fixed number, and tvContent copies a fixed email address to
 * the clipboard and shows a short toast. All four handlers are attached in initViews, once the
 * binding exists.
 */
package com.talvenex.tong.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.android.base.dialog.BaseDialog;
import com.talvenex.tong.databinding.DialogBusynessBinding;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;

public class ContactDialog extends BaseDialog<DialogBusynessBinding> {

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Static because dialing and copying need no dialog state; the dialog stays open after either
     * action.
     */
    private static void onCallPhoneClicked(View view) {
        PhoneUtils.dial("13000000000");
    }

    private static void onCopyEmailClicked(View view) {
        ClipboardUtils.copyText("contact@mail.example");
        ToastUtils.showShort("邮箱已复制剪切板");
    }

    /**
     * The arguments are an empty Bundle, and this class reads nothing back from them.
     */
    public static ContactDialog newInstance() {
        Bundle args = new Bundle();
        ContactDialog dialog = new ContactDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public DialogBusynessBinding inflateBinding() {
        return DialogBusynessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        dataBinding.tvConfirm.setOnClickListener(this::onCloseClicked);
        dataBinding.ivIcon.setOnClickListener(this::onCancelClicked);
        dataBinding.tvTip.setOnClickListener(ContactDialog::onCallPhoneClicked);
        dataBinding.tvContent.setOnClickListener(ContactDialog::onCopyEmailClicked);
    }
}
