/*
 * Configures the status and navigation bars of an Activity or Fragment through ImmersionBar. Each
 * method starts a chain with ImmersionBar.with and applies it with init. Activity variants take
 * the status bar color either as a color resource id or as a hex string, and most of them also set
 * the icon shade and keyboard handling. The Auto variants choose black or white from the dark-mode
 * check, and setFullScreen controls whether the bars are shown.
 */
package com.android.base.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.base.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

/**
 * 状态栏工具类 基于ImmersionBar
 */
public class StatusBarUtils {

    /**
     * 默认状态栏
     * @param activity
     * @param statusColorId 状态栏背景色
     * @param isDarkFont true为黑色,false为白色
     */
    public static void setStatusBarColor(Activity activity, int statusColorId, boolean isDarkFont) {
        // Same setup with keyboard handling off.
        setStatusBarColorWithKeyboard(activity, statusColorId, isDarkFont, false);
    }

    /**
     * 默认状态栏
     * @param activity
     * @param statusColorId 状态栏背景色
     * @param isDarkFont    true为黑色,false为白色
     * @param isKeyboard    在底部有输入框的页面,需要开启监听
     */
    public static void setStatusBarColorWithKeyboard(Activity activity, int statusColorId, boolean isDarkFont, boolean isKeyboard) {
        // statusBarColor(int) takes a color resource id, not an ARGB value;
        // setFragmentStatusBarColor uses statusBarColorInt for raw values.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(statusColorId)
                .keyboardEnable(isKeyboard)
                .statusBarDarkFont(isDarkFont) //状态栏字体是深色，不写默认为亮色
                .init();
    }

    public static void setStatusBarColorHex(Activity activity, String statusColor, boolean isDarkFont) {
        // String-color variant with keyboard handling off.
        setStatusBarColorHexWithKeyboard(activity, statusColor, isDarkFont, false);
    }

    public static void setStatusBarColorHexWithKeyboard(Activity activity, String statusColor, boolean isDarkFont, boolean isKeyboard) {
        // statusBarColor(String) parses the text as a color, in the form "#ffffff" used by
        // setStatusBarWhite.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(statusColor)
                .keyboardEnable(isKeyboard)
                .statusBarDarkFont(isDarkFont) //状态栏字体是深色，不写默认为亮色
                .init();
    }

    public static void setStatusBarKeyboardListener(Activity activity, String statusColorId, boolean isDarkFont, boolean isKeyboard, OnKeyboardListener onKeyboardListener) {
        // statusColorId is a String here and goes to the string overload; the listener is told
        // when the soft keyboard opens and closes.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(statusColorId)
                .keyboardEnable(isKeyboard)
                .statusBarDarkFont(isDarkFont) //状态栏字体是深色，不写默认为亮色
                .setOnKeyboardListener(onKeyboardListener)
                .init();
    }

    /**
     * 设置状态栏为黑色且白色字体
     * @param activity
     */
    public static void setStatusBarBlack(Activity activity) {
        // Black background with light icons, keyboard handling off.
        setStatusBarColorHex(activity, "#000000", false);
    }

    /**
     * 设置Fragment状态栏颜色
     * @param fragment
     * @param statusColorId 状态栏颜色值
     * @param isKeyboard    是否开启键盘监听
     */
    public static void setFragmentStatusBarColor(Fragment fragment, int statusColorId, boolean isKeyboard) {
        // statusColorId is a raw color int here, not a resource id; with the color transform off
        // the color is used as given, and the navigation bar is set from R.color.black.
        ImmersionBar.with(fragment)
                .statusBarColorTransformEnable(false)
                .statusBarColorInt(statusColorId)
                .keyboardEnable(isKeyboard)
                .navigationBarColor(R.color.black)
                .init();
    }

    public static void setFragmentStatusBarAuto(Fragment fragment) {
        // 获取当前是否为夜间模式
        boolean isDarkMode = ContextExtKt.isDarkMode(fragment.requireActivity());
        String navigationBarColor = isDarkMode ? "#000000" : "#ffffff"; // 黑色或白色
        // 如果状态栏颜色是白色，则需要改变状态栏图标颜色为暗色以确保可见性
        boolean isDarkFont = !isDarkMode; // 白色背景时使用暗色图标，黑色背景时使用亮色图标
        // Only the navigation bar color and icon shade are set here; the status bar color and
        // fitsSystemWindows are not touched.
        ImmersionBar.with(fragment)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(navigationBarColor) // 导航栏颜色根据模式动态设置
                .statusBarDarkFont(isDarkFont) // 状态栏图标颜色动态调整
                .init();
    }

    /**
     * 设置状态栏为主题色
     * @param activity
     */
    public static void setStatusBarPrimary(Activity activity) {
        // Primary theme color with light icons, keyboard handling off.
        setStatusBarColor(activity, R.color.colorPrimary, false);
    }


    public static void clearStatusBarFit(Activity activity) {
        // Turning fitsSystemWindows off lets the content extend under the status bar; nothing else
        // is set.
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .init();
    }
    public static void setStatusBarDarkFontNoFit(Activity activity, boolean isDarkFont) {
        // Same as clearStatusBarFit but also sets the icon shade.
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .statusBarDarkFont(isDarkFont) //状态栏字体是深色，不写默认为亮色
                .init();
    }

    /**
     * 根据夜间模式设置状态栏
     * @param activity
     */
    public static void setStatusBarAuto(Activity activity) {
        // 获取当前是否为夜间模式
        boolean isDarkMode = ContextExtKt.isDarkMode(activity);
        // 根据模式设置状态栏背景颜色
        String statusBarColor = isDarkMode ? "#000000" : "#ffffff"; // 黑色或白色
        // 如果状态栏颜色是白色，则需要改变状态栏图标颜色为暗色以确保可见性
        boolean isDarkFont = !isDarkMode; // 白色背景时使用暗色图标，黑色背景时使用亮色图标
        // Dark mode gives a black bar with light icons; light mode a white bar with dark icons.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(statusBarColor) // 状态栏颜色动态设置
                .keyboardEnable(false)
                .statusBarDarkFont(isDarkFont) //状态栏字体是深色，不写默认为亮色
                .init();
    }

    /**
     * 状态栏白色背景字体黑色，输入框弹起来影响布局
     * @param activity
     */
    public static void setStatusBarWhite(Activity activity) {
        // White bar, dark icons, keyboard handling on.
        setStatusBarColorHexWithKeyboard(activity, "#ffffff", true, true);
    }

    /**
     * @param activity
     * @param showBar true-显示状态栏和导航栏 false-隐藏状态栏和导航栏
     */
    public static void setFullScreen(Activity activity, boolean showBar) {
        // showBar true keeps both bars visible and false hides both; fullScreen(true) lays content
        // out under the navigation bar in either case.
        ImmersionBar.with(activity)
                .fullScreen(true)
                .hideBar(showBar ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_BAR)
                .init();
    }

}
