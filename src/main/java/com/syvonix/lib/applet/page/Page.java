package com.syvonix.lib.applet.page;

import android.view.View;

import com.google.gson.Gson;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.input.TextEditor;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.INativeView;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.FinAppletContainer;
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams;
import com.syvonix.lib.applet.page.view.TabBarView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import kotlin.Pair;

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
    public Pair<Integer, Integer> getSelectedTextRange() {
        TextEditor editor = currentPageCore.getTextEditorManager().shownEditor();
        if (editor == null) return null;
        return new Pair<>(editor.getEditText().getSelectionStart(), editor.getEditText().getSelectionEnd());
    }

    private FinAppletContainer container() {
        return ((FinAppHomeActivity) currentPageCore.getContext()).getFinAppletContainer();
    }

    public AppConfig getAppConfig() {
        return container().getAppConfig();
    }

    /** Shows or hides the red dot of the tab bar's tab [index]. */
    public void setVisibility(int index, boolean show) {
        TabBarView bar = container().getTabBar();
        if (bar != null) bar.setRedDot(index, show);
    }

    /** Shows or hides the tab bar. */
    public void toggleRedDot(boolean show, boolean animation) {
        TabBarView bar = container().getTabBar();
        if (bar != null) bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStyle(String color, String selectedColor, String backgroundColor, String borderStyle) {
        TabBarView bar = container().getTabBar();
        if (bar != null) bar.setStyle(color, selectedColor, backgroundColor, borderStyle);
    }

    public void setItem(int index, String text, String iconPath, String selectedIconPath) {
        TabBarView bar = container().getTabBar();
        if (bar != null) bar.setItem(index, text, iconPath, selectedIconPath);
    }

    /** Hands a task (JSON: nativeViewId, eventName, data) to the native view it names; no such view answers fail. */
    public void invokeNativeViewTask(String params, final ICallback callback) {
        JSONObject json;
        try {
            json = new JSONObject(params);
        } catch (JSONException e) {
            if (callback != null) callback.onFail();
            return;
        }
        Pair<INativeView, View> nativeView = currentPageCore.getNativeViews().get(json.optString("nativeViewId"));
        if (nativeView == null) {
            if (callback != null) callback.onFail();
            return;
        }
        JSONObject data = json.optJSONObject("data");
        @SuppressWarnings("unchecked")
        Map<String, Object> dataMap = data == null ? null : new Gson().fromJson(data.toString(), Map.class);
        nativeView.getFirst().onInvokeNativeViewTask(currentPageCore.getContext(),
                new InvokeNativeViewTaskParams(json.optString("eventName", null), dataMap),
                nativeView.getSecond(), new INativeView.ICallback() {
                    @Override
                    public void onSuccess(Map<String, ?> result) {
                        if (callback != null) callback.onSuccess(result == null ? null : new JSONObject(result));
                    }

                    @Override
                    public void onFail(Map<String, ?> result) {
                        if (callback == null) return;
                        if (result == null) callback.onFail();
                        else callback.onFail(new JSONObject(result));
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
