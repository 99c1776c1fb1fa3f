/*
 * Full-width bottom sheet asking the user to accept two agreements before continuing. initViews
 * builds the consent text as a SpannableString with two clickable, recolored ranges, each opening
 * SimpleWebActivity with a page string resource. The caller learns about agreement through an
 * OnAgreeListener given to setListener.
 */
package com.talvenex.tong.dialogs;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.android.base.dialog.BaseDialog;
import com.talvenex.tong.R;
import com.talvenex.tong.databinding.DialogLoginPrivateBinding;
import com.talvenex.tong.modules.login.SimpleWebActivity;

/**
 * Bottom consent sheet. Only tvAgree reports agreement; tvDisagree dismisses without any
 * callback.
 */
public class PrivacyDialog extends BaseDialog<DialogLoginPrivateBinding> {

    public interface OnAgreeListener {
        void onAgree();
    }

    /**
     * Read only when tvAgree is tapped, so setListener may be called any time before that; if it
     * is null, agreeing just dismisses.
     */
    private OnAgreeListener listener;


    private void onAgreeClicked(View view) {
        if (listener != null) {
            listener.onAgree();
        }
        dismiss();
    }

    private void onDisagreeClicked(View view) {
        dismiss();
    }

    public static PrivacyDialog newInstance() {
        Bundle args = new Bundle();
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public DialogLoginPrivateBinding inflateBinding() {
        return DialogLoginPrivateBinding.inflate(getLayoutInflater());
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isMatchParentWidth() {
        return true;
    }

    @Override
    protected void initViews() {
        dataBinding.tvAgree.setOnClickListener(this::onAgreeClicked);
        dataBinding.tvDisagree.setOnClickListener(this::onDisagreeClicked);

        // Attached to the first bracketed title (offsets 18 to 24) and opens the page named by
        // R.string.service_html.
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SimpleWebActivity.start(requireContext(), getString(R.string.service_html));
            }

            // Overriding without calling super drops ClickableSpan's default link color and
            // underline, which is why a separate ForegroundColorSpan colors each range.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Attached to the second bracketed title (offsets 25 to 31) and opens the page named by
        // R.string.privacy_html.
        ClickableSpan serviceClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击后的处理逻辑
                SimpleWebActivity.start(requireContext(), getString(R.string.privacy_html));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 取消下划线
            }
        };
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // the links would not respond.
        dataBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        String text = "进入下一步前，请先阅读并同意中国通的《用户协议》、《隐私协议》";
        SpannableString spannableString = new SpannableString(text);
        // Offsets are character indices into text: 《 sits at 18 and 》 at 23, so the exclusive end
        // 24 covers the whole 《用户协议》. The second title runs from 25 to 30, and its end of 31
        // equals the text length. Any change to the wording means recomputing all four ranges.
        spannableString.setSpan(privacyClick, 18, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_color4)), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceClick, 25, 31, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_color4)), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dataBinding.tvContent.setText(spannableString);
    }
}
