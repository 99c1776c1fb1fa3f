/*
 * Creates dialogs centered on screen, which setCancelable(false) keeps the back key and outside
 * touches from dismissing. The int named layout is handed to Dialog as its theme resource id. The
 * five-argument constructor also sets the window width to 80% of the display.
 */
package com.talvenex.tong.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class TimeConfirmDialog extends Dialog {

    private static int default_width = 160;
    private static int default_height = 120;




    public TimeConfirmDialog(Context context, int layout) {
        this(context, default_width, default_height, layout);
    }

    public TimeConfirmDialog(Context context, int width, int height,
                         int layout) {
        super(context, layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        setCancelable(false);
        window.setAttributes(layoutParams);
    }

    public TimeConfirmDialog(Context context, int width, int height,
                         int layout, int style) {
        super(context, layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Display display =getWindow().getWindowManager().getDefaultDisplay();
        // 定义宽度
        layoutParams.width = (int)(display.getWidth()*0.8);
        layoutParams.gravity = Gravity.CENTER;
        setCancelable(false);
        window.setAttributes(layoutParams);
    }

}
