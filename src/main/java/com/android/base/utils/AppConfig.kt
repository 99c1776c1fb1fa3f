/*
 * Keeps user settings and backend configuration in SharedPrefs files: the shake toggle, privacy
 * consent, the language code, and the backend FuncControllerBean stored as JSON through JsonUtils.
 * Reads open the file on each call and fall back to a default when the key is missing, so callers
 * can ask before anything was saved. Several short functions are other names for getLanguage,
 * isAppGrayTheme, getIndexTopTab and saveThemeList, so they always agree with them.
 */
package com.android.base.utils

import android.text.TextUtils
import com.android.base.beans.FuncControllerBean
import com.android.base.beans.ItemData
import com.blankj.utilcode.util.LogUtils

/**
 * 记录备份下key值的一些配置文件
 */

/**
 * 记录其他key值-用户配置
 */
object AppConfig {

        /**
         * CONFIG_FILE holds consent, language, FuncController and HomeTabFlag, while the shake
         * flag and the old theme list each live in their own file.
         */
        private const val CONFIG_FILE = "base_config_file"
        private const val THEME_GRAY = "theme_gray"
        private const val SHAKE_FILE = "base_shake_file"

        /**
         * 是否响应摇一摇操作
         */
        fun isShakeEnabled(): Boolean {
            val prefs = SharedPrefs.open(SHAKE_FILE)
            // Shake stays on until setShakeEnabled(false) is saved.
            return prefs.getBoolean("enableShake", true)
        }

        fun setShakeEnabled(boolean: Boolean) {
            val prefs = SharedPrefs.open(SHAKE_FILE)
            prefs.putBoolean("enableShake", boolean).apply()
        }

        /**
         * 是否已同意隐私协议: the SDKs that collect data start only after consent.
         */
        fun isAgreePrivacy(): Boolean {
            // Consent counts as refused until setAgreePrivacy(true) has been stored.
            return SharedPrefs.open(CONFIG_FILE).getBoolean("agreePrivacy", false)
        }

        fun setAgreePrivacy(agree: Boolean) {
            SharedPrefs.open(CONFIG_FILE).putBoolean("agreePrivacy", agree).apply()
        }

        /**
         * App语言国际化
         */
        fun setLanguageChinese() {
            val prefs = SharedPrefs.open(CONFIG_FILE)
            prefs.putString("language", "zh").apply()
        }

        fun resetLanguageToEnglish() {
            val prefs = SharedPrefs.open(CONFIG_FILE)
            prefs.putString("language", "en").apply()
        }

        fun setLanguageTraditional() {
            val prefs = SharedPrefs.open(CONFIG_FILE)
            prefs.putString("language", "ztw").apply()
        }

        fun getLanguage(defaultValue: String = "zh"): String {
            val prefs = SharedPrefs.open(CONFIG_FILE)
            val strResult = prefs.getString("language", defaultValue)
            // The "ztw" that setLanguageTraditional stores is handed out as "fan". "zh" and "en"
            // come back as stored, and an unset key gives defaultValue, so getLanguage("en") on a
            // fresh install returns "en".
            if(TextUtils.equals("ztw",strResult)) return "fan"
            return strResult
        }


        //==========================================================================================

        /**
         * 主题灰度显示-弃用
         */
        @Deprecated("2023-03-27过期方法，为方便使用，可以使用新接口", replaceWith = ReplaceWith("isAppGrayTheme()"))
        fun isGrayTheme(): Boolean {
            val spThemeGray = SharedPrefs.open(THEME_GRAY)
            val dictList = spThemeGray.getString("theme", "")
            // Only the first item's dictValue is read, and gray needs the exact text "true":
            // "TRUE" or "1" leave it off.
            if (TextUtils.isEmpty(dictList)) return false
            val dataList = JsonUtils.gsonConverter.fromJsonList(dictList, ItemData::class.java)
            if (!dataList.isNullOrEmpty()) {
                return TextUtils.equals(dataList[0].dictValue, "true")
            }
            return false
        }

        @Deprecated("2023-03-27过期方法，为方便使用，可以使用新接口", replaceWith = ReplaceWith("saveFunControlBean()"))
        fun saveThemeList(mutableList: MutableList<ItemData>?) {
            // A null or empty list keeps the theme list already stored rather than clearing it.
            if (mutableList.isNullOrEmpty()) return
            LogUtils.eTag("dataListByType", JsonUtils.gsonConverter.toJson(mutableList))
            val spThemeGray = SharedPrefs.open(THEME_GRAY)
            spThemeGray.putString("theme", JsonUtils.gsonConverter.toJson(mutableList)).apply()
        }

        /** The stored language code, as getLanguage() returns it. */
        fun getCurrentLanguage(): String = getLanguage()

        fun currentLanguage(): String = getLanguage()

        fun getLanguageOrDefault(): String = getLanguage()

        /** Language code sent with the home index request. */
        fun getIndexLanguage(): String = getLanguage()

        val indexTopTab: Int
            /**
             * The JvmName keeps this getter from clashing on the JVM with the getIndexTopTab()
             * function, so Java calls it as indexTopTabValue().
             */
            @JvmName("indexTopTabValue") get() = getIndexTopTab()

        fun isGrayMode(): Boolean = isAppGrayTheme()

        /**
         * The list is copied into a mutable list so it goes through saveThemeList and its
         * null-or-empty skip.
         */
        fun saveItemList(list: List<ItemData>?) = saveThemeList(list?.toMutableList())

        /** Saves the backend config; null clears it. */
        fun saveConfig(item: FuncControllerBean?) {
            val prefs = SharedPrefs.open(CONFIG_FILE)
            // Null stores an empty string, which getFuncController reads back as null, because
            // fromJson returns null for empty text.
            prefs.putString("FuncController", if (item == null) "" else JsonUtils.gsonConverter.toJson(item)).apply()
        }

        //==========================================================================================

        // 优化-存储后台应用配置信息
        fun isAppGrayTheme(): Boolean {
            // With no saved config, the app is not gray.
            return getFuncController()?.isAppGrayTheme() ?: false
        }

        fun saveFuncController(item: FuncControllerBean?) {
            // Unlike saveConfig, null is ignored here, so the earlier config stays.
            if (item == null) return
            LogUtils.eTag("FuncController", JsonUtils.gsonConverter.toJson(item))
            val spThemeGray = SharedPrefs.open(CONFIG_FILE)
            spThemeGray.putString("FuncController", JsonUtils.gsonConverter.toJson(item)).apply()
        }

        fun getFuncController(): FuncControllerBean? {
            val spThemeGray = SharedPrefs.open(CONFIG_FILE)
            val beanString = spThemeGray.getString("FuncController", "")
            // An empty or missing entry gives null, and every caller below treats that as no
            // config.
            val beanObj = JsonUtils.gsonConverter.fromJson(beanString, FuncControllerBean::class.java)
            return beanObj
        }

        /**
         * 获取指定(默认首页)顶部tab
         */
        fun getIndexTopTab(): Int {
            // Without a config the default top tab is 2; otherwise the backend's indexTopTabNum is
            // converted to Int.
            val bean = getFuncController() ?: return 2
            return bean.indexTopTabNum.toInt()
        }

        fun isCustomerServiceShown(): Boolean {
            return AppConfig.getFuncController()?.isShowCustomerService() ?: false
        }

        /**
         *  App首页 Top Tab 页的标签显示/隐藏
         */
        @Deprecated("过期方法")
        fun saveHomeTabFlag(mutableList: MutableList<ItemData>?) {
            // A null or empty list is skipped, so HomeTabFlag keeps its last value.
            if (mutableList.isNullOrEmpty()) return
            LogUtils.eTag("dataListByType", JsonUtils.gsonConverter.toJson(mutableList))
            val spThemeGray = SharedPrefs.open(CONFIG_FILE)
            spThemeGray.putString("HomeTabFlag", JsonUtils.gsonConverter.toJson(mutableList)).apply()
        }
    }
