package com.talvenex.tong.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvenex.tong.bean.AppAuthBean
import com.talvenex.tong.bean.CustomUpdateBean
import com.talvenex.tong.bean.LoginTokenBean
import com.talvenex.tong.bean.MainConfigBean
import com.talvenex.tong.bean.NewsFlashBean
import com.talvenex.tong.bean.TtsVoiceBean
import com.talvenex.tong.bean.WhiteUrlBean

/**
 * The app's stored state: login token, downloaded configuration, news flashes, voices, search
 * history and a few flags. Everything but the pending updates lives in one preferences file, so
 * it survives a restart.
 */
object AppDataStore {

    private const val PREFS_NAME = "app_data_store"
    private const val KEY_LOGIN_TOKEN = "login_token"
    private const val KEY_TOKEN = "token"
    private const val KEY_MAIN_CONFIG = "main_config"
    private const val KEY_WHITE_URL = "white_url"
    private const val KEY_NEWS_FLASH = "news_flash"
    private const val KEY_VOICES = "voices"
    private const val KEY_AUTH_LIST = "auth_list"
    private const val KEY_HISTORY = "search_history"
    private const val KEY_FEEDBACK_TIME = "feedback_time"
    private const val KEY_LOCATION_ASKED = "location_asked"
    private const val KEY_TEST_ENV = "test_env"

    private val gson = Gson()

    private var prefs: SharedPreferences? = null

    val instance: AppDataStore
        get() = this

    /** Updates found by the update check and not yet shown; kept for this run only. */
    val pendingUpdates: MutableList<CustomUpdateBean> = mutableListOf()

    /** Set when an update must be offered; cleared once the dialog was shown. */
    var isUpdateRequired: Boolean = false

    /** The test-environment switch of the About page. */
    var isEnabled: Boolean
        get() = prefs().getBoolean(KEY_TEST_ENV, false)
        set(value) {
            prefs().edit().putBoolean(KEY_TEST_ENV, value).apply()
        }

    /** Opens the store; every other member opens it on first use as well. */
    fun init() {
        prefs()
    }

    private fun prefs(): SharedPreferences {
        return prefs ?: Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).also { prefs = it }
    }

    private fun putJson(key: String, value: Any?) {
        if (value == null) {
            prefs().edit().remove(key).apply()
        } else {
            prefs().edit().putString(key, gson.toJson(value)).apply()
        }
    }

    private fun <T> getList(key: String, itemType: Class<T>): MutableList<T>? {
        val json = prefs().getString(key, null) ?: return null
        return gson.fromJson(json, TypeToken.getParameterized(MutableList::class.java, itemType).type)
    }

    // ---- login ----

    /** Stores the login token; null signs the user out. */
    fun saveLoginToken(token: LoginTokenBean?) {
        putJson(KEY_LOGIN_TOKEN, token)
    }

    fun getLoginToken(): LoginTokenBean? {
        val json = prefs().getString(KEY_LOGIN_TOKEN, null) ?: return null
        return gson.fromJson(json, LoginTokenBean::class.java)
    }

    fun saveLoginInfo(token: LoginTokenBean?) {
        clearUserCache(token)
    }

    /** Replaces the signed-in user's cached login (null after a logout); the stored authorized-H5 list goes. */
    fun clearUserCache(token: LoginTokenBean?) {
        saveLoginToken(token)
        saveAuthList(null)
    }

    /** A null token signs the user out (clearUserCache): the login token that UserSession reads goes too. */
    fun setToken(token: String?) {
        prefs().edit().putString(KEY_TOKEN, token).apply()
        if (token == null) clearUserCache(null)
    }

    fun getToken(): String? = prefs().getString(KEY_TOKEN, null)

    fun saveAuthList(list: List<AppAuthBean>?) {
        putJson(KEY_AUTH_LIST, list)
    }

    fun getAuthList(): MutableList<AppAuthBean> = getList(KEY_AUTH_LIST, AppAuthBean::class.java) ?: mutableListOf()

    // ---- configuration ----

    fun saveMainConfig(config: MainConfigBean?) {
        putJson(KEY_MAIN_CONFIG, config)
    }

    fun getMainConfig(): MainConfigBean? {
        val json = prefs().getString(KEY_MAIN_CONFIG, null) ?: return null
        return gson.fromJson(json, MainConfigBean::class.java)
    }

    fun saveWhiteUrl(whiteUrl: WhiteUrlBean?) {
        putJson(KEY_WHITE_URL, whiteUrl)
    }

    // ---- news flashes ----

    fun saveNewsFlash(list: List<NewsFlashBean>?) {
        putJson(KEY_NEWS_FLASH, list)
    }

    fun saveNews(list: List<NewsFlashBean>?) {
        saveNewsFlash(list)
    }

    fun getNewsFlashList(): MutableList<NewsFlashBean>? = getList(KEY_NEWS_FLASH, NewsFlashBean::class.java)

    fun getList(): MutableList<NewsFlashBean>? = getNewsFlashList()

    // ---- voices ----

    fun saveVoices(list: List<TtsVoiceBean>?) {
        putJson(KEY_VOICES, list)
    }

    fun getVoices(): MutableList<TtsVoiceBean>? = getList(KEY_VOICES, TtsVoiceBean::class.java)

    // ---- updates ----

    fun clearUpdateRequest() {
        isUpdateRequired = false
    }

    fun clearUpdateCache() {
        pendingUpdates.clear()
    }

    // ---- search history ----

    /** Puts the keyword first; an earlier entry of it moves up instead of repeating. */
    fun addHistory(keyword: String) {
        val keys = historyKeys()
        keys.remove(keyword)
        keys.add(0, keyword)
        putJson(KEY_HISTORY, keys)
    }

    fun historyKeys(): MutableList<String> = getList(KEY_HISTORY, String::class.java) ?: mutableListOf()

    fun clearHistory() {
        putJson(KEY_HISTORY, null)
    }

    // ---- feedback ----

    fun updateFeedbackTime() {
        prefs().edit().putLong(KEY_FEEDBACK_TIME, System.currentTimeMillis()).apply()
    }

    /** 0 until the first feedback was sent. */
    fun getLastFeedbackTime(): Long = prefs().getLong(KEY_FEEDBACK_TIME, 0L)

    // ---- location permission ----

    fun isAsked(): Boolean = prefs().getBoolean(KEY_LOCATION_ASKED, false)

    fun markAsked() {
        prefs().edit().putBoolean(KEY_LOCATION_ASKED, true).apply()
    }
}
