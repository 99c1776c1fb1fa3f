/*
 * Builds a dialog's view tree in code: a rounded vertical panel holding a title, a message and a
 * horizontal row of buttons, coloured once at construction from the dark-mode setting. The setters
 * return this so calls can be chained before show. The title and the message stay hidden until
 * they are given non-empty text. Buttons share the row's width equally, and a click runs the
 * caller's listener and then dismisses the dialog.
 */
package com.talvenex.tong.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenex.tong.R;
import com.talvenex.tong.utils.CommonUtils;

/**
 * A confirm dialog with title, message and up to two buttons, drawn dark in dark mode. A button
 * runs its listener and then closes the dialog; the dialog itself is the public field dialog.
 */
public class DarkDialog {

    public Dialog dialog;

    private final Context context;
    /**
     * Read only here, so a mode change afterwards does not recolour a dialog that already exists.
     */
    private final boolean dark;
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttons;

    public DarkDialog(Context context) {
        this.context = context;
        this.dark = CommonUtils.getDarkModeStatus(context);
        int pad = CommonUtils.dip2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // With 16dp of padding the bottom gets 8dp, and the buttons below add their own 12dp
        // padding.
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? 0xFF2B2B2B : 0xFFFFFFFF);
        bg.setCornerRadius(CommonUtils.dip2px(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(dark ? 0xFFFFFFFF : 0xFF222222);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        // The message carries the id txt_msg, so it can be found by that id in the dialog's
        // content.
        messageView.setId(R.id.txt_msg);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        messageView.setTextColor(dark ? 0xFFCCCCCC : 0xFF555555);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A GradientDrawable with no colour set draws nothing, so only the rounded panel
            // shows.
            window.setBackgroundDrawable(new GradientDrawable());
            // The width is 80% of the screen, for example 864px on a 1080px screen; the height
            // follows the content.
            window.setLayout((int) (CommonUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public DarkDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DarkDialog setTitle(String title) {
        titleView.setText(title);
        // Null or empty text hides the view, so an unset title takes no space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DarkDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DarkDialog setLeftButton(String text, View.OnClickListener listener) {
        // Index 0 puts this button before any button already in the row. Each call adds a new
        // button rather than replacing the old one.
        addButton(text, listener, 0);
        return this;
    }

    public DarkDialog setRightButton(String text, View.OnClickListener listener) {
        // Appends at the end of the row, so after one call to each setter the right button sits
        // after the left one whatever the order of the calls.
        addButton(text, listener, buttons.getChildCount());
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener, int index) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        int pad = CommonUtils.dip2px(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(dark ? 0xFFFFFFFF : 0xFF1E6FD9);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the button simply close the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // Width 0 with weight 1 splits the row evenly: two buttons each get half, three get a
        // third each.
        buttons.addView(button, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        dialog.show();
    }
}
