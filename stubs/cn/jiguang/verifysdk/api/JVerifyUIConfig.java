// Stand-in for cn.jiguang.verifysdk.api.JVerifyUIConfig (JVerification SDK, not on Maven Central):
// the look of the carrier's sign-in page. The page is never shown in this build, so the builder only
// keeps the settings (by setter name) and the custom views.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String path) { return put("authBGImgPath", path); }
        public Builder setStatusBarColorWithNav(boolean with) { return put("statusBarColorWithNav", with); }
        public Builder setStatusBarHidden(boolean hidden) { return put("statusBarHidden", hidden); }
        public Builder setStatusBarTransparent(boolean transparent) { return put("statusBarTransparent", transparent); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavTextColor(int color) { return put("navTextColor", color); }
        public Builder setNavTransparent(boolean transparent) { return put("navTransparent", transparent); }
        public Builder setNavHidden(boolean hidden) { return put("navHidden", hidden); }
        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }
        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }
        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoOffsetY(int offsetY) { return put("logoOffsetY", offsetY); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setSloganOffsetY(int offsetY) { return put("sloganOffsetY", offsetY); }
        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumberSize(Number size) { return put("numberSize", size); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("numFieldOffsetY", offsetY); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogBtnImgPath(String path) { return put("logBtnImgPath", path); }
        public Builder setLogBtnOffsetY(int offsetY) { return put("logBtnOffsetY", offsetY); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setPrivacyOffsetX(int offsetX) { return put("privacyOffsetX", offsetX); }
        public Builder setPrivacyTextWidth(int width) { return put("privacyTextWidth", width); }
        public Builder setPrivacyTextCenterGravity(boolean center) { return put("privacyTextCenterGravity", center); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return put("appPrivacyColor", new int[]{baseColor, clauseColor}); }
        public Builder enableHintToast(boolean enable, Toast toast) { return put("hintToast", enable ? toast : null); }
        public Builder setPrivacyWithBookTitleMark(boolean with) { return put("privacyWithBookTitleMark", with); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setUncheckedImgPath(String path) { return put("uncheckedImgPath", path); }
        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return put("privacyCheckboxHidden", hidden); }
        public Builder setPrivacyStatusBarColorWithNav(boolean with) { return put("privacyStatusBarColorWithNav", with); }
        public Builder setPrivacyNavColor(int color) { return put("privacyNavColor", color); }
        public Builder setPrivacyNavReturnBtn(View view) { return put("privacyNavReturnBtn", view); }

        /**
         * The finishFlag argument is ignored in this stub, while in the JVerification SDK a true
         * flag closes the sign-in page after the custom view is clicked; here no page is shown.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            if (callback != null) {
                view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            }
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
