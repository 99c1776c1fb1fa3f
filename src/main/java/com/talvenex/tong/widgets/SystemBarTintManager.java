package com.talvenex.tong.widgets;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvenex.tong.utils.CommonUtils;

/**
 * Colours an activity's status bar and picks dark or light status-bar icons.
 */
public class SystemBarTintManager {

    private final Window window;
    private boolean enabled;
    private int color;

    public SystemBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    /** Turns the tint on (the colour set is used) or off (the theme's colour stays). */
    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public void setStatusBarTintColor(int color) {
        this.color = color;
        if (enabled) {
            window.setStatusBarColor(color);
        }
    }

    /** Dark icons on a light bar (dark true) or light icons; also on MIUI and Flyme. */
    public void setStatusBarDarkMode(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? (flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        decor.setSystemUiVisibility(flags);
        if (CommonUtils.isXiaomi()) {
            CommonUtils.setXiaomiStatusBar(activity.getWindow(), dark);
        } else if (CommonUtils.isMeizu()) {
            CommonUtils.setMeizuStatusBar(activity.getWindow(), dark);
        }
    }
}
