package com.syvonix.lib.applet.page;

/** A page the applet shows: its core (path, web view, how it was opened). */
public class Page {

    private final PageCore currentPageCore;

    /** Whether the page's menu offers to share it (showShareMenu/hideShareMenu of the applet). */
    private boolean shareMenuShown = false;

    /** Asks the user before the page is left, while the applet wants it. */
    private final AlertController alertController;

    public Page(PageCore currentPageCore) {
        this.currentPageCore = currentPageCore;
        this.alertController = new AlertController(currentPageCore);
    }

    public void showShareMenu() {
        shareMenuShown = true;
    }

    public void hideShareMenu() {
        shareMenuShown = false;
    }

    public boolean isShareMenuShown() {
        return shareMenuShown;
    }

    /** Where the selection of the input whose keyboard is up starts and ends, if one is up. */
    public kotlin.Pair<Integer, Integer> getSelectedTextRange() {
        com.syvonix.lib.applet.input.TextEditor editor = currentPageCore.getTextEditorManager().shownEditor();
        if (editor == null) return null;
        return new kotlin.Pair<>(editor.getEditText().getSelectionStart(), editor.getEditText().getSelectionEnd());
    }

    private com.syvonix.lib.applet.main.FinAppletContainer container() {
        return ((com.syvonix.lib.applet.main.FinAppHomeActivity) currentPageCore.getContext()).getFinAppletContainer();
    }

    public com.syvonix.lib.applet.config.AppConfig getAppConfig() {
        return container().getAppConfig();
    }

    /** Shows or hides the red dot of the tab bar's tab [index]. */
    public void setVisibility(int index, boolean show) {
        com.syvonix.lib.applet.page.view.TabBarView bar = container().getTabBar();
        if (bar != null) bar.setRedDot(index, show);
    }

    /** Shows or hides the tab bar. */
    public void toggleRedDot(boolean show, boolean animation) {
        com.syvonix.lib.applet.page.view.TabBarView bar = container().getTabBar();
        if (bar != null) bar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void setStyle(String color, String selectedColor, String backgroundColor, String borderStyle) {
        com.syvonix.lib.applet.page.view.TabBarView bar = container().getTabBar();
        if (bar != null) bar.setStyle(color, selectedColor, backgroundColor, borderStyle);
    }

    public void setItem(int index, String text, String iconPath, String selectedIconPath) {
        com.syvonix.lib.applet.page.view.TabBarView bar = container().getTabBar();
        if (bar != null) bar.setItem(index, text, iconPath, selectedIconPath);
    }

    /** The native views the page shows (live pusher, live player, camera), by their id, with their component. */
    private final java.util.Map<String, kotlin.Pair<com.syvonix.lib.applet.interfaces.INativeView, android.view.View>> nativeViews = new java.util.HashMap<>();

    /** Hands a task (JSON: nativeViewId, eventName, data) to the native view it names; no such view answers fail. */
    public void invokeNativeViewTask(String params, final com.syvonix.lib.applet.interfaces.ICallback callback) {
        org.json.JSONObject json;
        try {
            json = new org.json.JSONObject(params);
        } catch (org.json.JSONException e) {
            if (callback != null) callback.onFail();
            return;
        }
        kotlin.Pair<com.syvonix.lib.applet.interfaces.INativeView, android.view.View> nativeView = nativeViews.get(json.optString("nativeViewId"));
        if (nativeView == null) {
            if (callback != null) callback.onFail();
            return;
        }
        org.json.JSONObject data = json.optJSONObject("data");
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> dataMap = data == null ? null : new com.google.gson.Gson().fromJson(data.toString(), java.util.Map.class);
        nativeView.getFirst().onInvokeNativeViewTask(currentPageCore.getContext(),
                new com.syvonix.lib.applet.model.InvokeNativeViewTaskParams(json.optString("eventName", null), dataMap),
                nativeView.getSecond(), new com.syvonix.lib.applet.interfaces.INativeView.ICallback() {
                    @Override
                    public void onSuccess(java.util.Map<String, ?> result) {
                        if (callback != null) callback.onSuccess(result == null ? null : new org.json.JSONObject(result));
                    }

                    @Override
                    public void onFail(java.util.Map<String, ?> result) {
                        if (callback == null) return;
                        if (result == null) callback.onFail();
                        else callback.onFail(new org.json.JSONObject(result));
                    }
                });
    }

    public AlertController getAlertController() {
        return alertController;
    }

    public String getPagePath() {
        return currentPageCore.getPagePath();
    }

    public PageCore getCurrentPageCore() {
        return currentPageCore;
    }
}
