/*
 * Plain data bean that holds feature switches: screen display, the customer-service entry, the
 * gray app theme, and a top-tab count for the index page.
 */
package com.android.base.beans;

public class FuncControllerBean {
    private boolean screenDisplay;

    /**
     * 是否显示客服跳转
     */
    private boolean isShowCustomerService;

    /**
     * 是否启用应用灰色效果
     */
    private boolean isAppGrayTheme;

    /**
     * Kept as a String, so callers parse the count themselves; it stays null until it is set.
     */
    private String indexTopTabNum;

    public String getIndexTopTabNum() {
        return indexTopTabNum;
    }

    public boolean isAppGrayTheme() {
        return isAppGrayTheme;
    }

    public boolean isScreenDisplay() {
        return screenDisplay;
    }

    /**
     * 客服功能控制
     */
    public boolean isShowCustomerService() {
        return isShowCustomerService;
    }

    /**
     * The setter names drop the "is" prefix of their fields but write the same fields that the
     * getters read.
     */
    public void setAppGrayTheme(boolean appGrayTheme) {
        isAppGrayTheme = appGrayTheme;
    }

    public void setIndexTopTabNum(String indexTopTabNum) {
        this.indexTopTabNum = indexTopTabNum;
    }

    public void setScreenDisplay(boolean screenDisplay) {
        this.screenDisplay = screenDisplay;
    }

    public void setShowCustomerService(boolean showCustomerService) {
        isShowCustomerService = showCustomerService;
    }
}
