package com.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 首选项便捷类
 */
public class SharedPrefs {

    /**
     * One editor per instance collects all puts. Nothing is saved until apply, and reads do not
     * see the new values before that.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPrefs(String prefsName) {
        prefs = Utils.getApp().getSharedPreferences(prefsName,
            Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    /**
     * Each call builds a new instance with its own editor, so puts made through one instance are
     * not visible through another until applied.
     */
    public static SharedPrefs open(String prefsName) {
        return new SharedPrefs(prefsName);
    }

    public void apply() {
        editor.apply();
    }

    /**
     * Uses its own editor and applies at once. Puts pending in the shared editor are kept and get
     * written if apply runs later.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    public boolean getBoolean(String key,
                               boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * The default is an int and widens to long.
     */
    public long getLong(String key, int defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public SharedPrefs putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    public SharedPrefs putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public SharedPrefs putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public SharedPrefs putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public SharedPrefs putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }
}
